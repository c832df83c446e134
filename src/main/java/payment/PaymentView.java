/*
 * Callbacks the presenter uses to show finances, toggle loading and show error text.
 */
package payment;

import java.util.List;

import model.ItemGroup;

public interface PaymentView {
    void showFinances(List<ItemGroup> finances);

    void showLoading();

    void hideLoading();

    void showError(String message);
}
