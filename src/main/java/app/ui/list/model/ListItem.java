/*
 * Implemented by all six act row classes, each returning a fixed number.
 */
package app.ui.list.model;

/**
 * A row of ItemAdapter; the view type picks its holder (0 to 5).
 */
public interface ListItem {

    int getViewType();
}
