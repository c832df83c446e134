/*
 * Implemented by every row type so one adapter can hold mixed rows in a single list.
 */
package uimodel;

/**
 * One row of a day list. The view type picks the holder in app.adapter.ItemAdapter:
 * 0 application details, 1 action, 2 event, 3 period.
 */
public interface ListItem {
    int getViewType();
}
