/*
 * One entry of a contract's payment schedule as read from JSON: a date string and three amounts.
 * Getters call the realmGet$ accessors, so a Realm proxy subclass can supply stored values instead
 * of the fields.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.model_PaymentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Payment extends RealmObject implements model_PaymentRealmProxyInterface {

    /**
     * Raw string from JSON, not parsed here. Contract has its own paymentDate under the same key
     * name.
     */
    @Expose
    @SerializedName("paymentDate")
    private String paymentDate;
    /**
     * Amount, price and sale are all boxed Double. An absent key leaves null, and unboxing that
     * value in arithmetic throws NullPointerException.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("sale")
    private Double sale;

    /**
     * No defaults are assigned, so a field whose key was missing from the JSON stays null.
     */
    public Payment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Double getAmount() {
        return realmGet$amount();
    }

    public Double getPrice() {
        return realmGet$price();
    }

    public Double getSale() {
        return realmGet$sale();
    }

    public String getPaymentDate() {
        return realmGet$paymentDate();
    }

    @Override
    public Double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    @Override
    public Double realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(Double price) {
        this.price = price;
    }

    @Override
    public Double realmGet$sale() {
        return sale;
    }

    @Override
    public void realmSet$sale(Double sale) {
        this.sale = sale;
    }

    @Override
    public String realmGet$paymentDate() {
        return paymentDate;
    }

    @Override
    public void realmSet$paymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }
}
