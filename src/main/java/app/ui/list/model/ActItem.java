/*
 * Immutable list row for a student act. ActsViewModel fills it from an AcademicArrear as follows:
 * title is the discipline, subtitle the student, status the form of control and detail the type.
 * Rank is the pay rate, info the place, sum the amount, hours the time of work, and date is the
 * date. Owner and notes are left null. Subclasses reuse all eleven fields and override only the
 * view type.
 */
package app.ui.list.model;

/**
 * An act row about one student (academic arrear).
 */
public class ActItem implements ListItem {

    private final String title;
    private final String subtitle;
    private final String status;
    private final String detail;
    private final String rank;
    private final String info;
    private final String owner;
    private final String notes;
    private final String sum;
    private final String hours;
    private final String date;

    public ActItem(String title, String subtitle, String status, String detail, String rank, String info, String owner, String notes, String sum, String hours, String date) {
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.detail = detail;
        this.rank = rank;
        this.info = info;
        this.owner = owner;
        this.notes = notes;
        this.sum = sum;
        this.hours = hours;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public String getRank() {
        return rank;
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

    public String getSum() {
        return sum;
    }

    public String getHours() {
        return hours;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getViewType() {
        // View type 1 marks academic arrears; the subclasses return 2, 3 and 4 for their own
        // holders.
        return 1;
    }
}
