/*
 * Passes the tab title and its course rows to the base page model and adds nothing else.
 */
package uimodel;

import java.util.List;

/**
 * The Moodle courses of one type under one tab.
 */
public class LessonBlockUiModel extends ListItemUiModel {
    public LessonBlockUiModel(String title, List<ActionItem> items) {
        super(title, items);
    }
}
