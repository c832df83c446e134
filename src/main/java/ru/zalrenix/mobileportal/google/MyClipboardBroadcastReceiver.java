/*
 * Handles the copy button on one-time-code notifications. On an ACTION_PASTE broadcast it puts the
 * OTP extra on the clipboard as plain text, cancels the notification whose id came with the
 * intent, and shows a short toast.
 */
package ru.zalrenix.mobileportal.google;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyClipboardBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_PASTE:
                final ClipboardManager Cb = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
                String code = intent.getStringExtra("OTP");
                // Defaults to 0 when the extra is absent. MyFirebaseMessagingService sets it to
                // the random id it posted the notification under, so cancel removes that
                // notification.
                int notificationId = intent.getIntExtra("NOTIFICATION_ID", 0);
                // A missing or empty code does nothing: the clipboard is left alone and the
                // notification stays.
                if (code != null && !code.isEmpty()) {
                    ClipData clip = ClipData.newPlainText("code", code);
                    Cb.setPrimaryClip(clip);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notificationId);
                    Toast.makeText(context, "Код скопирован", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
