/*
 * Immutable list row for an additional amount. toActsData sets title to the type of work, subtitle
 * to the type of payment, number to the document number and sum to the amount. It passes the
 * document date as both detail and date, and leaves owner null.
 */
package app.ui.list.model;

/**
 * An additional-amount row, with its document number.
 */
public class ActTypeFive implements ListItem {

    private final String title;
    private final String subtitle;
    private final String detail;
    private final String owner;
    private final String number;
    private final String sum;
    private final String date;

    public ActTypeFive(String title, String subtitle, String detail, String owner, String number, String sum, String date) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.owner = owner;
        this.number = number;
        this.sum = sum;
        this.date = date;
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

    public String getOwner() {
        return owner;
    }

    public String getNumber() {
        return number;
    }

    public String getSum() {
        return sum;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getViewType() {
        // 5 is the highest view type that ListItem allows.
        return 5;
    }
}
