/*
 * Carries out the payment for one order, either by card in an embedded WebView or by SBP through a
 * deep link into a bank app. Arguments are read in onCreate; onCreateView then sets up the card
 * WebView or the SBP waiting state, and onViewCreated shows a QR code of the payment URL and
 * starts the chosen flow at once. While the screen is resumed, it polls the order status from the
 * injected PaymentModel every 15 seconds and shows the matching text. When a non-pending status
 * arrives, or the request fails, it navigates to the status screen with "success" or "fail"; the
 * card WebView can also navigate there itself from redirect URLs.
 */
package ru.zalrenix.mobileportal.paymentProcess;

import app.binding.WebViewScreenBinding;

import app.common.QrCodeGenerator;

import app.styles.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import process.PaymentProcessFragmentArgs;

import navargs.PaymentUrlHelper;

import response.OrderStatusResponse;

import payment.PaymentModel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class PaymentProcessFragment extends BaseFragment {

    /**
     * Used only for SBP, as the URL scheme that opens the bank app in place of https.
     */
    @Nullable
    private String bankScheme;
    @NonNull
    private String paymentUrl;
    @NonNull
    private String paymentMethod;
    @NonNull
    private String orderId;
    WebViewScreenBinding binding;
    PaymentModel service;
    /**
     * Written by applyStatus on every status update and read once in onStatusComplete to choose
     * the result screen.
     */
    private boolean paymentSucceeded = false;
    private String statusMessage = "";
    /**
     * Lower-case statuses that keep polling going; any other status, known or not, counts as final
     * and ends the stream.
     */
    private List<String> pendingStatuses = Arrays.asList("checking", "created", "processing");
    private Disposable statusSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that service is set before onResume starts polling.
        MyApplication.getAppComponent().inject(this);
        Bundle args = getArguments();
        paymentUrl = PaymentProcessFragmentArgs.fromBundle(args).getPaymentUrl();
        bankScheme = PaymentProcessFragmentArgs.fromBundle(args).getBankScheme();
        paymentMethod = PaymentProcessFragmentArgs.fromBundle(args).getPaymentMethod();
        orderId = PaymentProcessFragmentArgs.fromBundle(args).getOrderId();
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WebViewScreenBinding.inflate(inflater, container, false);
        setupListeners();
        // Only "sbp" and "card" get a setup; any other method leaves both the WebView and the
        // button row in their layout state.
        switch (paymentMethod) {
            case "sbp":
                showSbpProgress();
                break;
            case "card":
                setupWebView();
                break;

        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The QR code is drawn for every payment method, not just SBP.
        showQrCode();
        switch (paymentMethod) {
            case "sbp":
                openBankApplication();
                break;
            case "card":
                openCardPayment();
                break;
        }
    }

    private void showQrCode() {
        // The payment URL is encoded as a 300 by 300 bitmap; if generation returns null, the icon
        // keeps its layout image.
        Bitmap qrCode = QrCodeGenerator.generate(paymentUrl, 300, 300);
        if (qrCode != null) {
            binding.iconPrimary.setImageBitmap(qrCode);
        }
    }

    private void setupListeners() {
        // The button retries the current flow, reloading the card page or relaunching the bank
        // app.
        binding.primaryButton.setOnClickListener(this::onPaymentButtonClick);
    }

    private void showProgress() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    private void openCardPayment() {
        // The payment URL is combined with the app's finance return URL before loading, so the
        // bank page can redirect back when payment ends.
        String paymentUrlRedirected = PaymentUrlHelper.build(
                paymentUrl,
                "https://m.portal.example/app/finance"
        );
        binding.webView.loadUrl(paymentUrlRedirected);
        // The key listener is attached again on each call; this just replaces the previous one.
        binding.webView.setOnKeyListener((v, keyCode, event) -> onKeyBack(v, keyCode, event));
    }

    /**
     * Consumes every back key event so the fragment is not left while the WebView has focus, but
     * only the ACTION_DOWN half calls goBack, so one press moves back one page rather than two.
     */
    private static boolean onKeyBack(View v, int keyCode, KeyEvent event) {
        WebView webView = (WebView) v;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                webView.goBack();
            }
            return true;
        }
        return false;
    }

    private void openBankApplication() {
        Uri link = Uri.parse(paymentUrl.replace("https", bankScheme));
        Intent intent = new Intent(Intent.ACTION_VIEW, link);

        // If no installed app handles the link, startActivity throws; the error is caught and
        // logged rather than crashing the screen.
        try {
            startActivity(intent);
        } catch (Exception e) {
            onBankAppFailed();
            Log.e("PaymentProcessFragment", "openBankApplication: ", e);
        }
    }

    private void onBankAppFailed() {

    }

    private void showSbpProgress() {
        // The button row becomes visible so the user can reopen the bank app, while the spinner
        // shows that a status is awaited.
        binding.buttonRow.setVisibility(View.VISIBLE);
        showProgress();
    }

    private void onPaymentButtonClick(View v) {
        switch (paymentMethod) {
            case "card":
                openCardPayment();
                break;
            case "sbp":
                openBankApplication();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the URL itself. http and https URLs
            // are checked for result markers; all other schemes are handed to the system.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                if (url.startsWith("http")) {
                    // "success" is tested before "fail", so a URL containing both words leads to
                    // the success screen.
                    if (url.contains("success")) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        Bundle bundle = new PaymentProcessStatusFragmentArgs.PaymentProcessStatusFragmentArgsBuilder("success").build().toBundle();
                        try {
                            // The getView check skips navigation when the view is already gone,
                            // where requireView would throw; any other navigation error is logged.
                            if (getView() != null) {
                                // action to the payment status screen
                                Navigation.findNavController(requireView()).navigate(R.id.action_paymentProcessFragment_to_paymentProcessStatusFragment, bundle);
                            }
                        } catch (Exception e) {
                            Log.e("PaymentProcessFragment", "navigateToProcessStatusFragment: ", e);
                        }
                        return true;
                    } else if (url.contains("fail")) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        Bundle bundle = new PaymentProcessStatusFragmentArgs.PaymentProcessStatusFragmentArgsBuilder("fail").build().toBundle();
                        try {
                            if (getView() != null) {
                                // action to the payment status screen
                                Navigation.findNavController(requireView()).navigate(R.id.action_paymentProcessFragment_to_paymentProcessStatusFragment, bundle);
                            }
                        } catch (Exception e) {
                            Log.e("PaymentProcessFragment", "navigateToProcessStatusFragment: ", e);
                        }
                        return true;
                    } else {
                        // Plain pages load inside the WebView; only URLs containing the store
                        // address are blocked there.
                        return url.contains("https://play.google.com/");
                    }
                } else {
                    // Non-http links, such as bank app schemes, open through an ACTION_VIEW intent
                    // in the BROWSABLE category; the component and selector are cleared so the
                    // target is chosen from the URI alone.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        Log.e("PaymentProcessFragment", "shouldOverrideUrlLoading: ", e);
                    }
                    // The link is consumed even if starting the activity failed, so the WebView
                    // never tries to load a scheme it cannot handle.
                    return true;
                }
            }
        });

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setVisibility(View.VISIBLE);
    }

    /**
     * Goes through the generated directions, which send this status with a null message.
     */
    private void navigateToStatus(String status) {
        PaymentProcessFragmentDirections.ActionToPaymentProcessStatus directions =
                PaymentProcessFragmentDirections.actionToStatus(status);
        Navigation.findNavController(requireView()).navigate(directions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only while the screen is resumed; onPause disposes it and the next onResume
        // starts a fresh subscription.
        startPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPolling();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also stops here, since polling callbacks write to the binding of this view.
        stopPolling();
    }

    // Polls the order state every 15 seconds until it leaves the pending states
    private void startPolling() {
        // The first request fires at once and then every 15 seconds, each on the io scheduler.
        // takeUntil passes the first final status downstream and then completes, so doOnNext still
        // applies it before doOnComplete chooses the screen. For example, created, processing,
        // paid gives a spinner, then "paid" sets paymentSucceeded and the fragment navigates to
        // success; an unknown status such as "expired" is also final and leads to fail.
        statusSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .flatMapSingle(tick -> fetchOrderState(tick))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(this::isFinalStatus)
                .doOnNext(this::onStatusUpdate)
                .doOnError(this::onStatusError)
                .doOnComplete(this::onStatusComplete)
                .subscribe(PaymentProcessFragment::ignoreStatus, PaymentProcessFragment::logStatusError);
    }

    private void stopPolling() {
        if (statusSubscription != null && !statusSubscription.isDisposed()) {
            statusSubscription.dispose();
        }
    }

    /**
     * The tick count is not used; each tick just asks for the current state of the same order.
     */
    private SingleSource<OrderStatusResponse> fetchOrderState(Long tick) {
        return service.getState(orderId)
                .subscribeOn(Schedulers.io());
    }

    private boolean isFinalStatus(OrderStatusResponse status) {
        // Compared in lower case, so "PAID" and "paid" behave the same.
        return !pendingStatuses.contains(status.getStatus().toLowerCase());
    }

    /**
     * All handling lives in the doOn operators above; this consumer only completes the subscribe
     * call.
     */
    private static void ignoreStatus(OrderStatusResponse o) {
        // Intentionally ignore
    }

    private static void logStatusError(Throwable e) {
        Log.e("OrderStatus", "Error: " + e.getMessage());
    }

    private void onStatusUpdate(OrderStatusResponse status) {
        Log.d("OrderStatus", "Status: " + status.getStatus());
        applyStatus(status.getStatus());
        // statusMessage has just been set by applyStatus, so the subtitle always shows the text
        // for this update.
        binding.subtitleText.setText(statusMessage);
    }

    private void onStatusError(Throwable e) {
        // Any failed request ends polling and sends the user to the fail screen; the subscribe
        // error consumer then logs it.
        navigateToStatus("fail");
    }

    private void onStatusComplete() {
        if (paymentSucceeded) {
            navigateToStatus("success");
        } else {
            navigateToStatus("fail");
        }
    }

    /**
     * Final statuses hide the spinner; the pending ones (checking, processing, created) leave it
     * running. Only "paid" counts as success. An unrecognised status shows its raw text and leaves
     * the spinner as it was.
     */
    private void applyStatus(String status) {
        switch (status.toLowerCase()) {
            case "paid":
                paymentSucceeded = true;
                statusMessage = "Оплата завершена успешно";
                hideProgress();
                break;
            case "declined":
                paymentSucceeded = false;
                statusMessage = "Платеж отклонен";
                hideProgress();
                break;
            case "refunded":
                paymentSucceeded = false;
                statusMessage = "Произошел возврат средств";
                hideProgress();
                break;
            case "checking":
                paymentSucceeded = false;
                statusMessage = "Заказ создан и ждет оплаты";
                break;
            case "processing":
                paymentSucceeded = false;
                statusMessage = "Проводим оплату";
                break;
            case "created":
                paymentSucceeded = false;
                statusMessage = "Проверяем оплату";
                break;
            case "revoked":
                paymentSucceeded = false;
                statusMessage = "Платеж отменен";
                hideProgress();
                break;
            default:
                paymentSucceeded = false;
                statusMessage = status;
                break;
        }
    }
}
