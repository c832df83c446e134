/*
 * Immutable description of one payment method on the payment screen. It carries the display title,
 * the type, an optional SBP bank and the stored PaymentMethodEntity it came from.
 * PaymentDetailsPresenter builds options from stored entities. When one is chosen,
 * UserPreferences.toEntity writes it back into that same entity with a fresh use time.
 */
package model;

import app.bankmodel.BankIconProvider;

import entity.PaymentMethodEntity;

/**
 * A payment method as the payment screen lists it. An option that needs a bank only opens the
 * bank list; choosing a bank gives a new option.
 */
public class PaymentOption {

    /**
     * Lowercase, because the names are sent and matched as "card" and "sbp".
     */
    public enum PaymentOptionType {
        card, sbp
    }

    private final String title;

    /**
     * True only for an SBP option without a bank scheme, as PaymentDetailsPresenter.toOption sets
     * it; card options built by fromTitle are always false.
     */
    private final boolean bankRequired;

    private final BankIconProvider sbp;

    private final PaymentOptionType type;

    /**
     * Milliseconds since the epoch. Zero means never used, as fromTitle passes.
     */
    private final long lastUsedTimestamp;

    /**
     * toEntity fills and returns this object itself, so changes made on selection land in the
     * entity the option already holds.
     */
    private final PaymentMethodEntity methodEntity;

    public PaymentOption(String title, boolean bankRequired, BankIconProvider sbp,
                         PaymentOptionType type, long lastUsedTimestamp,
                         PaymentMethodEntity methodEntity) {
        this.title = title;
        this.bankRequired = bankRequired;
        this.sbp = sbp;
        this.type = type;
        this.lastUsedTimestamp = lastUsedTimestamp;
        this.methodEntity = methodEntity;
    }

    /**
     * A card option with the given title, never used yet.
     */
    public static PaymentOption fromTitle(String title) {
        // The entity's type is the string card, the enum constant's name, so
        // PaymentOptionType.valueOf reads it back later.
        return new PaymentOption(title, false, null, PaymentOptionType.card, 0L,
                new PaymentMethodEntity(PaymentOptionType.card.name()));
    }

    public String getTitle() {
        return title;
    }

    public boolean isBankRequired() {
        return bankRequired;
    }

    /**
     * Null for a card.
     */
    public BankIconProvider getSbp() {
        return sbp;
    }

    public PaymentOptionType getType() {
        return type;
    }

    public long getLastUsedTimestamp() {
        return lastUsedTimestamp;
    }

    public PaymentMethodEntity getMethodEntity() {
        return methodEntity;
    }

    /**
     * An option that needs a bank is never selected itself; it only opens the bank list.
     */
    public boolean isActionOnly() {
        return bankRequired;
    }
}
