/*
 * Immutable holder that pairs a bank's display title and logo URL with the BankIconProvider they
 * came from. All three fields are final, set once in the constructor and marked non-null.
 */
package app.bank;

import app.bankmodel.BankIconProvider;

import androidx.annotation.NonNull;

public class BankItem{

    @NonNull
    private final String title;
    @NonNull
    private final String logoUrl;

    @NonNull
    private final BankIconProvider bank;

    public BankItem(@NonNull String title, @NonNull String logoUrl,@NonNull BankIconProvider bank) {
        this.title = title;
        this.logoUrl = logoUrl;
        this.bank = bank;
    }

    @NonNull
    public String getLogoUrl() {
        return logoUrl;
    }

    @NonNull
    public BankIconProvider getBank() {
        return bank;
    }

    @NonNull
    public String getTitle() {
        return title;
    }
}
