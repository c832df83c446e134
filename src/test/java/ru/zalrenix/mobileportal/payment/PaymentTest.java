/*
 * Tests the student's finance list and payment flows in Robolectric against the stub server. Each
 * test starts a new server, empties the Realm store and fixes the Joda clock at noon on 15
 * December 2026; the After method restores the clock, the Rx plugins and the server. Helpers for
 * the student's steps chain profile, finance list, invoice form and process or result screen, each
 * waiting for its fragment to become current. Helpers for the outside world pay through the API,
 * follow links on the stub payment page, install packages in the shadow package manager, decode QR
 * bitmaps with ZXing and read analytics events from the Robolectric log.
 */
package ru.zalrenix.mobileportal.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.bank.SbpBankListBottomSheetFragment;
import app.binding.ActionItemBinding;
import app.binding.InputFormScreenBinding;
import app.binding.ShimmerStatsBinding;
import app.binding.WebViewScreenBinding;
import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.paymentProcess.PaymentProcessFragment;
import ru.zalrenix.mobileportal.paymentProcess.PaymentProcessStatusFragment;
import ru.zalrenix.mobileportal.profile.ProfileFragment;
import testing.AppHarness;

/**
 * The student's finances and payments against the stub server (a fresh server and a fresh store per test; the
 * clock of the schedule dates is 15 December 2026, between the sample contracts' payment dates).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Used both to sign in and as the e-mail the payment form should prefill.
     */
    private static final String STUDENT = "100234@students.university.example";
    /**
     * Set by openFinances; every helper that finds fragments or views needs it to be set first.
     */
    private MainActivity activity;

    @Before
    public void freshInstall() throws Exception {
        AppHarness.startServer();
        try (Realm realm = Realm.getDefaultInstance()) {
            // Empties the store, so a list cached by an earlier test cannot be served to this
            // one's store-first read.
            realm.executeTransaction(Realm::deleteAll);
        }
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2026-12-15T12:00:00").getMillis());
    }

    @After
    public void stop() {
        DateTimeUtils.setCurrentMillisSystem();
        // Removes the computation scheduler handler the SBP test installs, which would otherwise
        // leak into later tests.
        RxJavaPlugins.reset();
        AppHarness.stopServer();
    }

    @Test
    public void theFinanceListShowsTheContractsFromTheServer() throws Exception {
        RecyclerView rows = openFinances();
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("Договор на обучение № 21-0456", text(row, R.id.titleView));
        // Sums are shown with spaces between thousands and a trailing ruble sign.
        assertEquals("170 000 ₽", text(row, R.id.priceView));
        assertEquals("Оплачено: 85 000 ₽", text(row, R.id.countView));
        assertEquals("К оплате", text(row, R.id.badgeText));
        // The badge sum is what is left to pay: 170 000 − 85 000 = 85 000.
        assertEquals("85 000 ₽", text(row, R.id.badgePriceView));
    }

    @Test
    public void theListIsReadFromTheStoreForADayAfterItsSyncThenFromTheServer() throws Exception {
        RecyclerView rows = openFinances();
        // 8 500 000 kopecks is 85 000 ₽, paid from outside the app, so the store still holds the
        // old balance.
        payAtServer("contract-0456", 8_500_000);
        rows = backFromInvoice(rows);
        // Less than a day after the sync, the list comes from the store and still shows 85 000.
        assertEquals("Оплачено: 85 000 ₽", text(rows.getChildAt(0), R.id.countView));
        // Moves the clock 25 hours ahead (15 Dec 12:00 to 16 Dec 13:00), past the day limit, so
        // the list is fetched again and shows 85 000 + 85 000 = 170 000.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2026-12-16T13:00:00").getMillis());
        assertEquals("Оплачено: 170 000 ₽", text(backFromInvoice(rows).getChildAt(0), R.id.countView));
    }

    @Test
    public void theBadgeTellsDebtByTheFirstPaymentTheBalanceDoesNotCover() throws Exception {
        // 5 January 2027: the contract paid up to its first payment owes the next on 31 January; the unpaid
        // one's only payment was due on 20 December.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2027-01-05T12:00:00").getMillis());
        RecyclerView rows = openFinances();
        assertEquals("К оплате", text(row(rows, 0), R.id.badgeText));
        // The second contract's only payment date has passed with nothing paid, so its badge
        // reports debt.
        assertEquals("Задолженность", text(row(rows, 1), R.id.badgeText));
    }

    @Test
    public void payingByCardOpensThePaymentPageWhoseRedirectShowsTheResult() throws Exception {
        InputFormScreenBinding form = openInvoice();
        // The sum defaults to the badge amount, and the e-mail defaults to the login.
        assertEquals("85 000 ₽", form.nameInput.getText().toString());
        assertEquals(STUDENT, form.passwordInput.getText().toString());
        assertEquals(List.of("Банковская карта", "Выбрать банк"), methodTitles(form));

        // A sum with kopecks reaches the server rounded to the kopeck; the button waits for the order.
        form.nameInput.setText("1 024,10 ₽");
        form.saveButton.performClick();
        // The button is turned off as soon as it is tapped and stays off while the order request
        // runs.
        assertFalse(form.saveButton.isEnabled());
        WebViewScreenBinding process = processScreen();
        String page = shadowOf(process.webView).getLastLoadedUrl();
        assertTrue(page, page.endsWith("?returnUrl=https%3A%2F%2Fm.portal.example%2Fapp%2Ffinance"));
        // The payment page without its query string is what the QR code on the process screen must
        // encode.
        String paymentUrl = page.substring(0, page.indexOf('?'));
        assertEquals(paymentUrl, qrText(process.iconPrimary));
        JsonObject order = AppHarness.server.records(STUDENT, "orders").get(0).getAsJsonObject();
        // 1 024,10 ₽ reaches the order as 102410 kopecks, with the fixed contract, nomenclature
        // code, login and card type.
        assertEquals("contract-0456 nom-edu-2026 " + STUDENT + " 102410 card", order.get("contractId").getAsString() + " "
                + order.get("nomenclatureCode").getAsString() + " " + order.get("email").getAsString() + " "
                + order.get("amount").getAsLong() + " " + order.get("paymentType").getAsString());

        // Following the page's pay link ends in a redirect; the web view client must claim it
        // (return true) for the result screen to open.
        assertTrue(followLink(process.webView, page, get(page), "pay"));
        ActionItemBinding result = resultScreen();
        assertEquals("Оплата завершена успешно", result.descriptionText.getText().toString());
        // The order is read back from the store after the screen shows, then the event is logged.
        AppHarness.waitUntil(() -> analytics().stream().anyMatch(e -> e.startsWith("Event purchase ") && e.contains("value=1024.1")));
        // The result screen's button leads back to the finance list.
        result.actionButton.performClick();
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof FinanceListFragment);
    }

    @Test
    public void theBackKeyGoesBackOnePageAndADeclinedPaymentShowsTheFailure() throws Exception {
        openInvoice().saveButton.performClick();
        WebViewScreenBinding process = processScreen();
        // The payer has gone on a page on the payment site. The web view hands its key events to its listener
        // (Robolectric's web view has no engine to do it).
        shadowOf(process.webView).setCanGoBack(true);
        // Reads the key listener the fragment set through View's private mListenerInfo field,
        // since the shadow web view does not dispatch key events.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(process.webView, "mListenerInfo"), "mOnKeyListener");
        // Both the down and the up events must be consumed, yet together they go back exactly one
        // page.
        assertTrue(keys.onKey(process.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(keys.onKey(process.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(process.webView).getGoBackInvocations());

        String page = shadowOf(process.webView).getLastLoadedUrl();
        // The decline link leads to the failure result and a purchase_fail event.
        assertTrue(followLink(process.webView, page, get(page), "decline"));
        ActionItemBinding result = resultScreen();
        assertEquals("Во время оплаты произошла ошибка", result.descriptionText.getText().toString());
        AppHarness.waitUntil(() -> analytics().stream().anyMatch(e -> e.startsWith("Event purchase_fail ")));
    }

    @Test
    public void theAmountFollowsTheChosenPaymentsAndTheButtonTheChecks() throws Exception {
        InputFormScreenBinding form = openInvoice();
        RecyclerView items = form.includedPanel.optionsList;
        AppHarness.waitUntil(() -> items.getChildCount() == 2);
        // Tapping the second payment toggles it; with nothing chosen the sum drops to 0 ₽, the sum
        // field shows an error and the button turns off.
        items.getChildAt(1).performClick();
        assertEquals("0 ₽", form.nameInput.getText().toString());
        assertEquals("Введите сумму оплаты", form.nameLayout.getError().toString());
        assertFalse(form.saveButton.isEnabled());
        // A second tap selects it again and restores 85 000 ₽.
        items.getChildAt(1).performClick();
        assertEquals("85 000 ₽", form.nameInput.getText().toString());
        assertTrue(form.saveButton.isEnabled());

        // An address without a domain is refused, and the button stays off.
        form.passwordInput.setText("100234@students");
        assertEquals("Недопустимая почта", form.passwordLayout.getError().toString());
        assertFalse(form.saveButton.isEnabled());
        // A new amount leaves the button off while the address is wrong; a minus sign is undone.
        form.nameInput.setText("90 000 ₽");
        assertFalse(form.saveButton.isEnabled());
        form.nameInput.setText("-90 000 ₽");
        assertEquals("90 000 ₽", form.nameInput.getText().toString());
        // A valid positive sum clears the sum error even while the address is still wrong.
        assertNull(form.nameLayout.getError());
        form.passwordInput.setText("payer@example.org");
        assertTrue(form.saveButton.isEnabled());
    }

    @Test
    public void sbpPaysInTheChosenInstalledBanksAppWhileTheStatusIsPolledEvery15s() throws Exception {
        // Installs a bank package so the bank sheet has exactly one installed app to offer.
        installApp("ru.sberbankmobile");
        InputFormScreenBinding form = openInvoice();
        chooseBank(form, "Сбербанк");
        assertEquals(activity.getString(R.string.button_text_process_sbp), form.saveButton.getText().toString());
        TestScheduler clock = new TestScheduler();
        // Routes the computation scheduler to a TestScheduler before the button is tapped, so the
        // status polling runs only when the test advances this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);

        form.saveButton.performClick();
        WebViewScreenBinding process = processScreen();
        // The bank app is opened through an ACTION_VIEW intent whose scheme is tied to that bank.
        Intent bankApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bankApp.getAction());
        Uri link = bankApp.getData();
        assertEquals("bank100000000111", link.getScheme());
        assertEquals("sbp", AppHarness.server.records(STUDENT, "orders").get(0).getAsJsonObject().get("paymentType").getAsString());
        // The QR code holds the same link with https in place of the bank scheme.
        assertEquals("https" + link.toString().substring(link.getScheme().length()), qrText(process.iconPrimary));
        AppHarness.waitUntil(() -> {
            // Runs the tasks that are due until the screen says it is checking the payment, which
            // means polling has started.
            clock.triggerActions();
            return "Проверяем оплату".equals(process.subtitleText.getText().toString());
        });

        get(AppHarness.server.getBaseUrl() + link.getPath().substring(1) + "/pay");
        // Fourteen seconds after the order is paid, no poll has run yet, so the process screen
        // stays.
        clock.advanceTimeBy(14, TimeUnit.SECONDS);
        AppHarness.idle();
        assertTrue(AppHarness.currentFragment(activity) instanceof PaymentProcessFragment);
        // The fifteenth second brings the poll that sees the paid order and opens the result.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("Оплата завершена успешно", resultScreen().descriptionText.getText().toString());
    }

    @Test
    public void theMethodStoreStartsWithCardAndSbpAndListsTheLastUsedFirst() throws Exception {
        installApp("ru.sberbankmobile");
        chooseBank(openInvoice(), "Сбербанк");
        // Going back and opening the invoice again shows the stored method list, with the bank
        // used last at the top.
        activity.getOnBackPressedDispatcher().onBackPressed();
        List<String> titles = methodTitles(openInvoice(list()));
        assertEquals(List.of("Сбербанк", "Банковская карта", "Выбрать банк"), titles);
    }

    // --- the student's steps

    private RecyclerView openFinances() throws Exception {
        // Signs in anew for every call, and replaces activity.
        activity = AppHarness.signIn(STUDENT).get();
        AppHarness.waitForFirstScreen(activity);
        // Opens the profile tab, where the contract row leads to the finance list.
        activity.findViewById(R.id.profileFragment).performClick();
        return listFromProfile();
    }

    /** The list loads again when the student comes back to it from an invoice. */
    private RecyclerView backFromInvoice(RecyclerView rows) {
        // Opening an invoice and coming back is what makes the list load again, through the store
        // or the server.
        openInvoice(rows);
        activity.getOnBackPressedDispatcher().onBackPressed();
        return list();
    }

    private RecyclerView listFromProfile() {
        // The contract row exists only once the profile has loaded, so both conditions are polled.
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof ProfileFragment
                && activity.findViewById(R.id.layoutContract) != null);
        activity.findViewById(R.id.layoutContract).performClick();
        return list();
    }

    private RecyclerView list() {
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof FinanceListFragment);
        // Binds the shimmer layout to the current fragment's view to reach its list.
        RecyclerView rows = ShimmerStatsBinding.bind(AppHarness.currentFragment(activity).requireView()).list;
        // Waits until at least one row is laid out, so getChildAt(0) is safe for callers.
        AppHarness.waitUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        // Scrolls first because only bound positions have a view holder.
        rows.scrollToPosition(position);
        AppHarness.waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private InputFormScreenBinding openInvoice() throws Exception {
        return openInvoice(openFinances());
    }

    /** Taps the first contract's pay button; the form once its payment methods are listed. */
    private InputFormScreenBinding openInvoice(RecyclerView rows) {
        // Child 0 is the first visible row, which is the first contract only while the list is
        // scrolled to the top.
        rows.getChildAt(0).findViewById(R.id.actionButton).performClick();
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof PaymentFragment);
        InputFormScreenBinding form = InputFormScreenBinding.bind(AppHarness.currentFragment(activity).requireView());
        // More than one method row means the method list has loaded.
        AppHarness.waitUntil(() -> form.recyclerView.getChildCount() > 1);
        return form;
    }

    private static List<String> methodTitles(InputFormScreenBinding form) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < form.recyclerView.getChildCount(); i++) {
            titles.add(text(form.recyclerView.getChildAt(i), R.id.titleView));
        }
        return titles;
    }

    /** Taps "choose a bank" and the bank in the sheet that lists the installed banks' apps (only that one). */
    private void chooseBank(InputFormScreenBinding form, String bank) {
        // Clicks every row titled with the bank choice; the loop does not stop at the first one.
        for (int i = 0; i < form.recyclerView.getChildCount(); i++) {
            if ("Выбрать банк".equals(text(form.recyclerView.getChildAt(i), R.id.titleView))) {
                form.recyclerView.getChildAt(i).performClick();
            }
        }
        Fragment payment = AppHarness.currentFragment(activity);
        // A one-element array lets the waiting lambda store the sheet it found, since a lambda
        // cannot assign a local variable.
        SbpBankListBottomSheetFragment[] sheet = new SbpBankListBottomSheetFragment[1];
        AppHarness.waitUntil(() -> (sheet[0] = (SbpBankListBottomSheetFragment) payment.getParentFragmentManager()
                .findFragmentByTag("sbp_tag")) != null && sheet[0].getView() != null
                && ((RecyclerView) sheet[0].getView()).getChildCount() > 0);
        RecyclerView banks = (RecyclerView) sheet[0].getView();
        // Only one bank app is installed, so the sheet lists exactly one bank.
        assertEquals(1, banks.getChildCount());
        assertEquals(bank, text(banks.getChildAt(0), R.id.title_text_view));
        banks.getChildAt(0).performClick();
        // After the choice the chosen bank becomes the first method row.
        AppHarness.waitUntil(() -> bank.equals(text(form.recyclerView.getChildAt(0), R.id.titleView)));
    }

    private WebViewScreenBinding processScreen() {
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof PaymentProcessFragment);
        return WebViewScreenBinding.bind(AppHarness.currentFragment(activity).requireView());
    }

    private ActionItemBinding resultScreen() {
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof PaymentProcessStatusFragment);
        return ActionItemBinding.bind(AppHarness.currentFragment(activity).requireView());
    }

    /** The browser's part: follows the page's link and hands the provider's redirect to the web view's client. */
    private static boolean followLink(WebView webView, String page, String html, String id) throws Exception {
        // Finds the anchor with the given id on the stub page and captures its href.
        Matcher href = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, href.find());
        HttpURLConnection link = (HttpURLConnection) new URL(new URL(page), href.group(1)).openConnection();
        // Redirects are not followed, so the provider's Location header can be read and handed to
        // the web view.
        link.setInstanceFollowRedirects(false);
        String location = link.getHeaderField("Location");
        link.disconnect();
        // Returns whether the app's web view client took over the redirect.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(location));
    }

    // --- the device and the outside world

    private static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registers the package with the shadow package manager, so queries for installed apps
        // find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Another device pays the contract: an order through the API, paid on its page. */
    private static void payAtServer(String contractId, long kopecks) throws Exception {
        String token = JsonParser.parseString(AppHarness.server.tokenResponse(STUDENT)).getAsJsonObject()
                .get("access_token").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("contractId", contractId);
        order.addProperty("email", STUDENT);
        order.addProperty("amount", kopecks);
        order.addProperty("paymentType", "card");
        // Creates an order through the same API the app uses, authorised with the student's token.
        HttpURLConnection post = (HttpURLConnection) new URL(AppHarness.server.getBaseUrl() + "api/v2/account/finance/order").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Bearer " + token);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(order.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The orderId in the response names the order's payment page, which the next line pays.
        String orderId = JsonParser.parseString(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("orderId").getAsString();
        get(AppHarness.server.getBaseUrl() + "pay/" + orderId + "/pay");
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 fails the test and names the URL.
            assertEquals(url, 200, connection.getResponseCode());
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET redirect with no gesture and no headers, as a browser reports a server
        // redirect.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static String qrText(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing decodes the QR code from the image's pixels; it throws if no code is found, which
        // fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static List<String> analytics() {
        List<String> events = new ArrayList<>();
        // Robolectric keeps the messages logged under the FirebaseAnalytics tag, and the tests
        // match events by their text.
        ShadowLog.getLogsForTag("FirebaseAnalytics").forEach(log -> events.add(log.msg));
        return events;
    }

    /**
     * Fails with a ClassCastException or a NullPointerException if the row has no TextView with
     * that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
