/*
 * Passes the tab title and its period rows to the base page model and adds nothing else.
 */
package uimodel;

import java.util.List;

/**
 * The academic calendar periods of one group under one tab.
 */
public class CampusDayUiModel extends ListItemUiModel {
    public CampusDayUiModel(String title, List<DateRangeUiModel> items) {
        super(title, items);
    }
}
