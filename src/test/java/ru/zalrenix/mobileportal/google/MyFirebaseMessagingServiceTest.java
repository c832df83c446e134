/*
 * Drives the push-message service directly under Robolectric: a message is built from key and
 * value pairs, handed to a newly created service, and the notification it posts and a counter in
 * default shared preferences are checked. The server runs for the whole class so the contact photo
 * URL in a message can be fetched for the large icon. The first test also fires the notification's
 * action and checks that the code reaches the clipboard and the notification is cleared; the
 * second shows that a mail push is posted without touching the counter.
 */
package ru.zalrenix.mobileportal.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    /**
     * Arguments alternate key, value; an odd count indexes past the end. The permission is granted
     * on every call, so each test posts with it in place.
     */
    private void receive(String... pairs) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        // A new service is created for each message, so no instance state carries over between
        // messages.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private int count() {
        // The default of 0 makes a store with no counted push read as zero.
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("SERIALIZED_NOTIFICATION_COUNT", 0);
    }

    @Test
    public void aPushBecomesANotificationWhoseCopyActionCopiesTheCode() throws Exception {
        // The returned future is not waited on here.
        AppHarness.signIn("100234@students.university.example");
        receive("title", "Код подтверждения", "body", "Ваш код 482913", "extraBody", "Код действует 5 минут",
                "android_channel_id", "Gradebook", "otpcode", "482913",
                "contactPhotoUri", AppHarness.server.getBaseUrl() + "api/v1/account/photo/petrova.an@university.example");
        Notification shown = notifications.getActiveNotifications()[0].getNotification();
        assertEquals("Gradebook", shown.getChannelId());
        assertEquals("Код подтверждения", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Код действует 5 минут", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertNotNull(shown.getLargeIcon());
        assertEquals("Скопировать код", shown.actions[0].title.toString());
        // The gradebook push raises the counter from 0 to 1.
        assertEquals(1, count());

        shown.actions[0].actionIntent.send();
        // Sending the pending intent only queues it; idle() lets it run before the clipboard and
        // notifications are checked.
        AppHarness.idle();
        assertEquals("482913", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void aMailPushIsShownButNotCounted() {
        receive("title", "Новое письмо", "android_channel_id", "mail");
        assertEquals("mail", notifications.getActiveNotifications()[0].getNotification().getChannelId());
        // The mail push differs in its channel and in carrying no code, and leaves the counter at
        // 0.
        assertEquals(0, count());
    }
}
