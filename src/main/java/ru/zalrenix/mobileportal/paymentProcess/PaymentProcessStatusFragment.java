/*
 * Shows the result of a payment and records it in analytics. The status argument decides between
 * the error and success layouts, and an optional message replaces the title text. After the view
 * is built, it loads the locally stored order on the io scheduler and logs a purchase or
 * purchase-fail event for it. The action button is enabled once that load ends, whether it
 * succeeded or failed.
 */
package ru.zalrenix.mobileportal.paymentProcess;

import app.binding.ActionItemBinding;

import app.styles.BaseFragment;

import app.storage.DataStore;

import app.storage.OrderItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class PaymentProcessStatusFragment extends BaseFragment {

    private String message;
    ActionItemBinding binding;
    DataStore service;
    /**
     * Stays false when no arguments are given, so a missing bundle shows the success layout.
     */
    private boolean isFailure;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
        analytics = FirebaseAnalytics.getInstance(requireContext());
        if (getArguments() != null) {
            String status = PaymentProcessStatusFragmentArgs.fromBundle(getArguments()).getStatus();
            // Any status but "success", ignoring case, counts as failure, including null:
            // "SUCCESS" shows success, while "fail" or null show the error.
            if (status == null) {
                isFailure = true;
            } else {
                if (!status.equalsIgnoreCase("success")) {
                    isFailure = true;
                }
            }
            // May be null; the show methods below decide what the title shows then.
            message = PaymentProcessStatusFragmentArgs.fromBundle(getArguments()).getMessage();
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActionItemBinding.inflate(inflater, container, false);
        // The layout is chosen before the order load starts, so analytics later follow the same
        // isFailure flag.
        if (isFailure) {
            showError();
        } else {
            showSuccess();
        }
        setupButton();
        loadPayment();
        return binding.getRoot();
    }

    private void showSuccess() {
        binding.descriptionText.setText("Оплата завершена успешно");
        // Without a message, a default notice about the credited funds is shown.
        binding.titleText.setText(message == null ? "Вы получите уведомление о зачисление средств" : message);
    }

    private void setupButton() {
        binding.actionButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        // Navigates with the parent fragment's view, and does nothing when there is no parent.
        if (getParentFragment() != null) {
            // action back to the account screen
            Navigation.findNavController(getParentFragment().getView()).navigate(R.id.action_paymentProcessStatusFragment_to_financeListFragment);
        }
    }

    private void showError() {
        binding.descriptionText.setText("Во время оплаты произошла ошибка");
        // Without a message, the title keeps its layout text.
        if (message != null) {
            binding.titleText.setText(message);
        }
        // error icon drawable
        binding.iconView.setImageResource(R.drawable.ic_payment_error);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadPayment() {
        // The subscription is kept in the composite so it can be disposed together with any
        // others.
        disposables.add(service.getLocalOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentInfo, this::onPaymentError));
    }

    /**
     * Chooses the analytics event from the same flag that chose the layout, then enables the
     * button.
     */
    private void onPaymentInfo(OrderItem item) {
        if (isFailure) {
            logPurchaseFail(item);
        } else {
            logPurchase(item);
        }
        binding.actionButton.setEnabled(true);
    }

    /**
     * Builds the same parameter bundle as logPurchase, with currency RUB and the order amount as
     * both item price and event value, but logs it under the custom "purchase_fail" event name.
     */
    private void logPurchaseFail(OrderItem item) {
        Bundle itemBundle = new Bundle();
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getNomenclature());
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "обучение");
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, item.getUnit());
        itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, item.getAmount());
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.getType());

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "RUB");
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Bundle[]{itemBundle});
        params.putDouble(FirebaseAnalytics.Param.VALUE, item.getAmount());

        analytics.logEvent("purchase_fail", params);
    }

    /**
     * Logs the standard purchase event with one item built from the order's fields.
     */
    private void logPurchase(OrderItem item) {
        Bundle itemBundle = new Bundle();
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getNomenclature());
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "обучение");
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, item.getUnit());
        itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, item.getAmount());
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.getType());

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "RUB");
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Bundle[]{itemBundle});
        params.putDouble(FirebaseAnalytics.Param.VALUE, item.getAmount());

        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
    }

    /**
     * A failed load logs no event but still enables the button, so the user can leave the screen.
     */
    private void onPaymentError(Throwable e) {
        binding.actionButton.setEnabled(true);
    }
}
