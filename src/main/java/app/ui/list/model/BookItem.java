/*
 * Immutable list row for a classroom work. toActsData puts the discipline in title, the type in
 * subtitle, and the joined group hours or the raw groups text in detail. It sets date, info to the
 * place, notes to the pare, badge to the pay rate, sum to the amount and hours to the time of
 * work. Owner is always null there.
 */
package app.ui.list.model;

/**
 * A classroom-work act row.
 */
public class BookItem implements ListItem {

    private final String title;
    private final String subtitle;
    private final String detail;
    private final String date;
    private final String info;
    private final String owner;
    private final String notes;
    private final String badge;
    private final String sum;
    private final String hours;

    public BookItem(String title, String subtitle, String detail, String date, String info, String owner, String notes, String badge, String sum, String hours) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.date = date;
        this.info = info;
        this.owner = owner;
        this.notes = notes;
        this.badge = badge;
        this.sum = sum;
        this.hours = hours;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public String getDate() {
        return date;
    }

    public String getInfo() {
        return info;
    }

    public String getOwner() {
        return owner;
    }

    public String getNotes() {
        return notes;
    }

    public String getBadge() {
        return badge;
    }

    public String getSum() {
        return sum;
    }

    public String getHours() {
        return hours;
    }

    @Override
    public int getViewType() {
        // 0 is the lowest view type and belongs to classroom work only.
        return 0;
    }
}
