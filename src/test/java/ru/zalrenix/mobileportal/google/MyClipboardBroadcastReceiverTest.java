/*
 * Checks that the clipboard receiver ignores an intent whose code is empty: nothing reaches the
 * clipboard and the notification it names stays posted.
 */
package ru.zalrenix.mobileportal.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyClipboardBroadcastReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private void post(int id) {
        // On API 26 and later a notification needs an existing channel; creating one with the same
        // id on every call only updates it.
        notifications.createNotificationChannel(new NotificationChannel("otp", "otp", NotificationManager.IMPORTANCE_HIGH));
        notifications.notify(id, new Notification.Builder(context, "otp").setSmallIcon(android.R.drawable.ic_dialog_info).build());
    }

    private Intent copy(String code, int id) {
        // Builds the intent handed to the receiver, with the code under OTP and the notification
        // to clear under NOTIFICATION_ID.
        return new Intent(Intent.ACTION_PASTE).putExtra("OTP", code).putExtra("NOTIFICATION_ID", id);
    }

    @Test
    public void anEmptyCodeCopiesNothingAndKeepsTheNotification() {
        post(8);
        new MyClipboardBroadcastReceiver().onReceive(context, copy("", 8));
        assertFalse(clipboard.hasPrimaryClip());
        // One active notification means id 8 was not cancelled.
        assertEquals(1, notifications.getActiveNotifications().length);
    }
}
