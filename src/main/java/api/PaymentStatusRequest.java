/*
 * Immutable holder of five values fixed in the constructor, with no getters or setters and no
 * checks on any argument.
 */
package api;

/**
 * Asks the server to create an order for a contract. The amount is in kopecks; the payment type
 * is "card" or "sbp".
 */
public class PaymentStatusRequest {

    private final String contractId;

    private final String nomenclatureCode;

    private final String email;

    /**
     * Whole kopecks, so 150.50 rubles is passed as 15050.
     */
    private final long amount;

    private final String paymentType;

    public PaymentStatusRequest(String contractId, String nomenclatureCode, String email,
                                long amount, String paymentType) {
        this.contractId = contractId;
        this.nomenclatureCode = nomenclatureCode;
        this.email = email;
        this.amount = amount;
        this.paymentType = paymentType;
    }
}
