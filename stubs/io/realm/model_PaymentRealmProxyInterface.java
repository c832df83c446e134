// Stand-in for the interface that Realm's annotation processor generates for model.Payment: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface model_PaymentRealmProxyInterface {
    public String realmGet$paymentDate();
    public void realmSet$paymentDate(String value);
    public Double realmGet$amount();
    public void realmSet$amount(Double value);
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public Double realmGet$sale();
    public void realmSet$sale(Double value);
}
