/*
 * Immutable view model of one contract for the finance screens. The constructor takes the source
 * Contract, eleven prepared display strings and the payment schedule rows, and getters hand them
 * back. Note, details and footer are read from the Contract on each call rather than stored.
 * Several getters return the same value under different names.
 */
package model;

import java.util.List;

/**
 * One contract as the finance list and the payment screen show it. The texts are made by
 * UserPreferences.toItemGroups; the contract itself is the product that is paid for.
 */
public class ItemGroup {

    private final Contract product;

    private final String title;

    private final String subtitle;

    private final String hint;

    private final String date;

    private final String price;

    /**
     * Holds the paid-so-far text that toItemGroups builds from the contract balance.
     */
    private final String count;

    /**
     * Debt or next-payment text, or null when the balance covers the whole schedule.
     */
    private final String badgeText;

    /**
     * Carries the discipline name that toItemGroups passes, or null when the contract has none.
     */
    private final String links;

    private final String discountText;

    private final String amount;

    /**
     * The very list given to the constructor; SelectableItem is mutable, so selection changes made
     * through it are visible to every holder.
     */
    private final List<SelectableItem> items;

    public ItemGroup(Contract product, String title, String subtitle, String hint, String date,
                     String price, String count, String badgeText, String links,
                     String discountText, String amount, List<SelectableItem> items) {
        this.product = product;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.date = date;
        this.price = price;
        this.count = count;
        this.badgeText = badgeText;
        this.links = links;
        this.discountText = discountText;
        this.amount = amount;
        this.items = items;
    }

    public Contract getProduct() {
        return product;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Same value as getSubtitle, which toItemGroups fills with the contract's nomenclature.
     */
    public String getName() {
        return subtitle;
    }

    public String getHint() {
        return hint;
    }

    /**
     * Reads the description from the contract on every call, as getDetails does, so both need a
     * non-null product.
     */
    public String getNote() {
        return product.getDescription();
    }

    public String getDetails() {
        return product.getDescription();
    }

    /**
     * The contract group, taken from the contract object each time instead of being stored.
     */
    public String getFooter() {
        return product.getContractGroup();
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public String getLinks() {
        return links;
    }

    public String getDiscountText() {
        return discountText;
    }

    /**
     * The amount to pay, formatted by AmountFormatter, without the currency sign.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * The payment schedule; null when the contract has none.
     */
    public List<SelectableItem> getItems() {
        return items;
    }

    /**
     * Returns the same list object as getItems, so a toggle made through either is seen through
     * both.
     */
    public List<SelectableItem> getNestedItems() {
        return items;
    }
}
