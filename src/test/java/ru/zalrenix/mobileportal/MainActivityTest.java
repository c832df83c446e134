/*
 * Drives MainActivity under Robolectric against the server that AppHarness runs, signing in by
 * login and checking the shell's per-screen controls, the push badge, device token registration,
 * topic syncing and the retry of refused portal calls. The server starts once before the class and
 * stops after it, so records for a login build up across the tests in this class. The tests that
 * touch them wait for counts or read the last state. The TopicChanges shadow only replaces
 * FirebaseMessaging in the test that names it in @Config; the other tests use the library as
 * configured.
 */
package ru.zalrenix.mobileportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.zalrenix.mobileportal.google.MyFirebaseMessagingService;
import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One login shared by several tests, so its server records (devices, applications, mail flag)
     * carry over from test to test within the class.
     */
    private static final String STUDENT = "100234@students.university.example";

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test, so every signIn in this class talks to the same server
        // instance.
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    /** Records the topic changes the app asks FCM for. */
    @Implements(FirebaseMessaging.class)
    public static class TopicChanges {
        /**
         * Static so the test can read what the shadow recorded; nothing clears it automatically,
         * which is why the topic test clears it before signing in. A set, so subscribing twice to
         * one topic leaves one "+topic" entry.
         */
        static final Set<String> changes = new HashSet<>();

        @Implementation
        protected Task<Void> subscribeToTopic(String topic) {
            changes.add("+" + topic);
            // An already completed task lets whatever the app chains onto it run without a real
            // FCM connection.
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> unsubscribeFromTopic(String topic) {
            changes.add("-" + topic);
            return Tasks.forResult(null);
        }
    }

    private static int scrollFlags(MainActivity main) {
        // The cast holds only while the toolbar's parent is an AppBarLayout, whose LayoutParams
        // carry the scroll flags.
        return ((AppBarLayout.LayoutParams) main.binding.toolbar.getLayoutParams()).getScrollFlags();
    }

    private static MyFirebaseMessagingService pushService() {
        // A fresh service is built and created on each call; tests then call its message and token
        // hooks directly instead of going through FCM.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** Sends a portal request the way the app does and returns the response it gets. */
    private static Response<Void> send(Call<Void> call) {
        // A one-element array lets the anonymous callback store its result; it ends up holding
        // either the Response or the Throwable.
        Object[] result = new Object[1];
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                result[0] = response;
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                result[0] = t;
            }
        });
        // enqueue returns at once, so this blocks until either callback has filled the slot.
        AppHarness.waitUntil(() -> result[0] != null);
        // When onFailure ran, the slot holds a Throwable and this unchecked cast throws
        // ClassCastException, so a failed call surfaces as a test error instead of a response.
        return (Response<Void>) result[0];
    }

    @Test
    public void theStudentShellShowsItsControlsPerScreen() throws Exception {
        MainActivity main = AppHarness.signIn(STUDENT).get();
        NavController nav = AppHarness.nav(main);
        assertEquals(View.VISIBLE, main.binding.bottomNav.getVisibility());
        assertEquals(View.GONE, main.binding.spinner.getVisibility());
        // On the first screen the toolbar scrolls away with the content and comes back on any
        // upward scroll.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS, scrollFlags(main));

        nav.navigate(R.id.timeTableFragment);
        // In this sequence the spinner is shown only on the timetable screen.
        assertEquals(View.VISIBLE, main.binding.spinner.getVisibility());

        nav.navigate(R.id.profileFragment);
        assertEquals(View.GONE, main.binding.spinner.getVisibility());
        // Profile pins the toolbar instead of letting it scroll.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL, scrollFlags(main));

        nav.navigate(R.id.messagesFragment);
        // The messages screen hides the bottom navigation altogether.
        assertEquals(View.GONE, main.binding.bottomNav.getVisibility());
    }

    @Test
    public void theTeacherJournalShowsItsButton() throws Exception {
        MainActivity main = AppHarness.signIn("petrova.an@university.example").get();
        // The fab is INVISIBLE rather than GONE before the journal opens, so the assertion is
        // exact about which hidden state is used.
        assertEquals(View.INVISIBLE, main.binding.fab.getVisibility());
        AppHarness.nav(main).navigate(R.id.teacherJournalFragment);
        assertEquals(View.VISIBLE, main.binding.fab.getVisibility());
    }

    @Test
    public void aPushRaisesTheBadgeOnTheProfileItem() throws Exception {
        MainActivity main = AppHarness.signIn(STUDENT).get();
        assertNull(main.binding.bottomNav.getBadge(R.id.profileFragment));
        Bundle data = new Bundle();
        data.putString("title", "Новая оценка");
        // A RemoteMessage built from a bundle holding only a title is handed straight to the
        // service.
        pushService().onMessageReceived(new RemoteMessage(data));
        // Lets posted main-thread work run so the badge is updated before it is read.
        AppHarness.idle();
        // One push on a badge that did not exist gives a count of 1.
        assertEquals(1, main.binding.bottomNav.getBadge(R.id.profileFragment).getNumber());
    }

    @Test
    public void theFcmTokenIsRegisteredWithThePortalAndReplacedWhenItChanges() throws Exception {
        String login = "sidorov.pp@university.example";
        MainActivity main = AppHarness.signIn(login).get();
        // The session's instance id is what the portal should store as DeviceId.
        String deviceId = main.userSession.getInstanceId();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Registration runs after sign-in completes, so the test waits for exactly one device
        // record for this login.
        AppHarness.waitUntil(() -> AppHarness.server.records(login, "devices").size() == 1);
        JsonElement device = AppHarness.server.records(login, "devices").get(0);
        assertEquals(token, device.getAsJsonObject().get("firebaseId").getAsString());
        assertEquals(deviceId, device.getAsJsonObject().get("DeviceId").getAsString());

        pushService().onNewToken("renewed-token");
        // The new token must replace the stored one: still a single device record, now with the
        // renewed firebaseId, not a second record added.
        AppHarness.waitUntil(() -> {
            JsonArray devices = AppHarness.server.records(login, "devices");
            return devices.size() == 1 && "renewed-token".equals(devices.get(0).getAsJsonObject().get("firebaseId").getAsString());
        });
    }

    @Test
    @Config(shadows = TopicChanges.class, instrumentedPackages = "com.google.firebase.messaging")
    public void topicsAreSyncedByDifferenceAndMailNotificationsTurnedOn() throws Exception {
        // Seeds the stored topics before sign-in; commit writes synchronously, so the app reads
        // this set when it syncs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("SERIALIZED_SUBSCRIBTIONS", new HashSet<>(Arrays.asList("blog", "grp-old"))).commit();
        TopicChanges.changes.clear();
        MainActivity main = AppHarness.signIn(STUDENT).get();
        // Worked example: stored {blog, grp-old} against the wanted {blog, news, blog_students,
        // grp-ivt-21}. The three new topics are subscribed (+) and grp-old is unsubscribed (-).
        // blog is in both sets, so no call is made for it.
        assertEquals(new HashSet<>(Arrays.asList("+grp-ivt-21", "+news", "+blog_students", "-grp-old")), TopicChanges.changes);
        // The stored set afterwards equals the wanted set, so the next sign-in starts from it.
        assertEquals(new HashSet<>(Arrays.asList("blog", "news", "blog_students", "grp-ivt-21")), main.userSession.getSubscriptions());
        // The mail notification flag reaches the server asynchronously, so the test waits for it
        // to become true.
        AppHarness.waitUntil(() -> new JsonPrimitive(true).equals(AppHarness.server.record(STUDENT, "mailNotifications")));
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheCallRetriedUntilTheProviderRefusesToo() throws Exception {
        MainActivity main = AppHarness.signIn("petrova.an@university.example").get();
        // With a null argument the refused call is expected to recover: it returns 204 and the
        // access token no longer reads "expired".
        LoginActivityTest.expireSession(main, null);
        assertEquals(204, send(main.injectedComponent.enableEmailNotifications()).code());
        assertNotEquals("expired", main.serviceGateway.getAuthState().getAccessToken());

        // With "revoked" the refresh is refused as well, and the caller gets the 401 instead of
        // the call being retried again.
        LoginActivityTest.expireSession(main, "revoked");
        assertEquals(401, send(main.injectedComponent.enableEmailNotifications()).code());
    }
}
