/*
 * Row model for one scheduled payment. Every display field is fixed at construction, and only the
 * selection flag changes. UserPreferences.toItems builds the rows, and toItemGroup adds the prices
 * of the selected rows into the amount to pay.
 */
package model;

/**
 * One payment of a contract's schedule. Selected payments are part of the amount to pay; the
 * price is what toggling the item adds or removes.
 */
public class SelectableItem {

    private final String title;

    private final String subtitle;

    private final String value;

    private final String label;

    private final String percent;

    /**
     * Boxed, so it is unboxed when added to a double. toItems always passes the unpaid rest here,
     * the same number as amount.
     */
    private final Double price;

    private final double amount;

    /**
     * Share of this payment the balance covers, 0 to 100. A payment with a zero sum counts as 100.
     */
    private final int progress;

    /**
     * The only mutable field; setSelected flips it in place on the object that ItemGroup's list
     * also holds.
     */
    private boolean selected;

    public SelectableItem(String title, String subtitle, String value, String label,
                          String percent, Double price, double amount, int progress,
                          boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.label = label;
        this.percent = percent;
        this.price = price;
        this.amount = amount;
        this.progress = progress;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getPercent() {
        return percent;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * The part still unpaid; an item with nothing left cannot be toggled.
     */
    public double getAmount() {
        return amount;
    }

    public int getProgress() {
        return progress;
    }
}
