/*
 * Describes an extra payment by its amount, its supporting document and its payment and work
 * kinds. All are strings that stay null when absent, and it shares no fields with the act DTOs.
 */
package app.elrinor.dto;

/**
 * One additional amount of a month as the server sends it.
 */
public class AdditionalAmountDto {

    private String amount;
    private String documentDate;
    private String documentNumber;
    private String typePayment;
    private String typeWork;

    public String getAmount() {
        return amount;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getTypePayment() {
        return typePayment;
    }

    public String getTypeWork() {
        return typeWork;
    }
}
