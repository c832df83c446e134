/*
 * Callbacks a payment details screen implements to show a contract title, its transactions, a
 * payment status, loading state, errors and a balance.
 */
package payment;

import java.util.List;

import model.ItemGroup;
import model.PaymentOption;
import status.PaymentStatus;

public interface PaymentDetailsView {
    void showContract(String title);

    void showTransactions(List<PaymentOption> transactions);

    void showPaymentStatus(PaymentStatus status);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showBalance(ItemGroup item);
}
