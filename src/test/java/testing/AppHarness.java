package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import app.di2.ServerAddress;
import io.realm.Realm;
import ru.zalrenix.mobileportal.LoginActivity;
import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import stubserver.StubServer;

/**
 * Runs the app as Android would under Robolectric, against the stub server, and does the host's part of
 * sign-in: the browser step (the provider's page is asked for the redirect, which is handed back).
 */
public final class AppHarness {

    public static StubServer server;

    private AppHarness() {}

    /** Starts the stub server with the sample data and points the app's server-address setting at it. */
    public static StubServer startServer() throws IOException {
        server = StubServer.start(Paths.get("stubs", "sample-data.json"));
        System.setProperty(ServerAddress.PROPERTY, server.getBaseUrl());
        return server;
    }

    /** Starts the stub server again on its port, which the app keeps, with the given data. */
    public static void restartServer(Path data) throws IOException {
        int port = URI.create(server.getBaseUrl()).getPort();
        server.stop();
        server = StubServer.start(data, port);
    }

    public static void stopServer() {
        System.clearProperty(ServerAddress.PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    /** A browser the sign-in can open, as a device has one. */
    private static void installBrowser() throws Exception {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, filter);
        packages.getInternalMutablePackageInfo(browser.getPackageName()).signatures = new Signature[] {new Signature("00")};
    }

    /** Types the login into the sign-in form and presses the button. */
    public static ActivityController<LoginActivity> submitLogin(String login) throws Exception {
        installBrowser();
        // A fresh install: the Realm stand-in keeps its store in memory for the whole test run.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((android.widget.TextView) activity.findViewById(R.id.email_input)).setText(login);
        activity.findViewById(R.id.submit_button).performClick();
        idle();
        return controller;
    }

    /**
     * The browser's part: opens the authorization page the app asked for, follows the provider's answer to
     * the redirect and hands it back to the sign-in screen.
     */
    public static void completeBrowserStep(Activity login) throws Exception {
        ShadowActivity shadow = shadowOf(login);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest"));
        HttpURLConnection page = (HttpURLConnection) new URL(request.toUri().toString()).openConnection();
        page.setInstanceFollowRedirects(false);
        String location = page.getHeaderField("Location");
        page.disconnect();
        Uri redirect = Uri.parse(location);
        // As AppAuth's management activity answers: the provider's error, or its response.
        Intent result = redirect.getQueryParameter("error") != null
                ? AuthorizationException.fromOAuthRedirect(redirect).toIntent()
                : new AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent();
        shadow.receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    /** Signs in through the sign-in screen and opens the main screen it starts. */
    public static ActivityController<MainActivity> signIn(String login) throws Exception {
        ActivityController<LoginActivity> controller = submitLogin(login);
        completeBrowserStep(controller.get());
        ShadowActivity shadow = shadowOf(controller.get());
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    /** Runs what is posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app's background work and main-thread posts run, the main thread's clock moving on with them,
     * until the condition holds (10 s at most).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the first screen load: runs the main thread's work for a few seconds while its data arrives. */
    public static void waitForFirstScreen(Activity activity) {
        long end = System.currentTimeMillis() + 3_000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    public static NavController nav(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The fragment the main screen's navigation host shows now. */
    public static Fragment currentFragment(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
