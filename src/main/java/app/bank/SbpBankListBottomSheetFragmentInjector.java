/*
 * Writes the given BankUseCase into the fragment's package-private bankUseCase field.
 */
package app.bank;

import app.bankdata.BankUseCase;

public final class SbpBankListBottomSheetFragmentInjector {
    public static void injectBankUseCase(SbpBankListBottomSheetFragment instance, BankUseCase bankUseCase) {
        instance.bankUseCase = bankUseCase;
    }
}
