/*
 * Base of the day, block and period page models. Subclasses pass a title and a list of any
 * ListItem subtype, and the list reference is stored as given, without a copy.
 */
package uimodel;

import java.util.List;

/**
 * One page of the student timetable: the tab title and the rows shown on that page.
 */
public abstract class ListItemUiModel {
    private final String title;
    private final List<? extends ListItem> items;

    protected ListItemUiModel(String title, List<? extends ListItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<? extends ListItem> getItems() {
        return items;
    }
}
