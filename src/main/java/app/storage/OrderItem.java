/*
 * Realm model of one order line holding a nomenclature, type, unit and amount; values are set only
 * by the four-argument constructor and read through getters.
 */
package app.storage;

import io.realm.RealmObject;

public class OrderItem extends RealmObject {

    private String nomenclature;
    private String type;
    private String unit;
    private double amount;


    /**
     * Realm needs this no-argument constructor to create instances itself.
     */
    public OrderItem() {
    }

    public OrderItem(String nomenclature, String type, String unit, double amount) {
        this.nomenclature = nomenclature;
        this.type = type;
        this.unit = unit;
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public double getAmount() {
        return amount;
    }

    public String getNomenclature() {
        return nomenclature;
    }

    public String getType() {
        return type;
    }
}
