/*
 * Read-only pair of an order id and a description; the class never assigns either field, so both
 * stay null until filled reflectively.
 */
package status;

/**
 * The order the server creates for a payment. The description holds the payment page's URL.
 */
public class PaymentStatus {

    private String orderId;

    private String description;

    public String getOrderId() {
        return orderId;
    }

    public String getDescription() {
        return description;
    }
}
