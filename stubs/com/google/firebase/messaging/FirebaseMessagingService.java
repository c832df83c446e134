// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the real one needs Google
// Play services). A plain service whose callbacks do nothing until the app overrides them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Nothing here calls this; the real service calls it for each push message that arrives.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
