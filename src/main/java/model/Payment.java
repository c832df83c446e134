package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.F0_2;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * One entry of a contract's payment schedule, mapped from JSON by Gson. All amounts are boxed and
 * null when the key is missing.
 */
public class Payment extends RealmObject implements F0_2 {

    @Expose
    @SerializedName("paymentDate")
    private String paymentDate;
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("sale")
    private Double sale;

    public Payment() {
        // Binds the object context only when this is a Realm proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through the accessor so a managed proxy returns stored data. No relation between
     * amount, price and sale is computed here.
     */
    public Double getAmount() {
        return J();
    }

    public Double getPrice() {
        return w();
    }

    public Double getSale() {
        return e0();
    }

    public String getPaymentDate() {
        return m();
    }

    @Override
    public Double J() {
        return amount;
    }

    @Override
    public void K(Double amount) {
        this.amount = amount;
    }

    @Override
    public Double w() {
        return price;
    }

    @Override
    public void Z(Double price) {
        this.price = price;
    }

    @Override
    public Double e0() {
        return sale;
    }

    @Override
    public void N(Double sale) {
        this.sale = sale;
    }

    @Override
    public String m() {
        return paymentDate;
    }

    @Override
    public void o(String paymentDate) {
        this.paymentDate = paymentDate;
    }
}
