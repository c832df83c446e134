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

    public String a() {
        return amount;
    }

    public String b() {
        return documentDate;
    }

    public String c() {
        return documentNumber;
    }

    public String d() {
        return typePayment;
    }

    public String e() {
        return typeWork;
    }
}
