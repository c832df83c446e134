package response;

/**
 * The state of an order: checking, created, processing, paid, declined, refunded or revoked.
 */
public class OrderStatusResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
