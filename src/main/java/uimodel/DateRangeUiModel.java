/*
 * Immutable period row: the range is its title, the status its subtitle, and view type 3 picks its
 * holder.
 */
package uimodel;

/**
 * A period row: the date range text and its status.
 */
public class DateRangeUiModel implements ListItem {
    private final String range;
    private final String status;

    public DateRangeUiModel(String range, String status) {
        this.range = range;
        this.status = status;
    }

    public String getTitle() {
        return range;
    }

    public String getSubtitle() {
        return status;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
