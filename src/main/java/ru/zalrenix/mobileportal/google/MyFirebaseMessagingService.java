/*
 * Turns Firebase Cloud Messaging data messages into system notifications and reports new
 * registration tokens to the portal backend. onCreate builds the preference store and credential
 * manager that both paths read. onMessageReceived normalises the channel id, checks the per-kind
 * enabled switch and calls showNotification. showNotification registers the channels, builds a
 * view intent carrying every data field, and can add a copy-code action and a round avatar fetched
 * through an authenticated client. It then posts the notification under a random id. onNewToken
 * uploads the token only while an access token is stored.
 */
package ru.zalrenix.mobileportal.google;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.auth.AuthInterceptor;
import app.auth.AuthenticationManager;
import app.di2.ServerAddress;
import app.common.BitmapCircles;
import app.storage.AppPreferences;
import app.storage.DataStore;
import app.storage.TokenAuthenticator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import core.ActivityComponent;
import core.ChannelHelper;
import core.ChannelType;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.InputStream;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.google.payload.FirebaseClientId;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Preference-backed store for notification switches, the badge counter, the instance id and
     * the access token; it is null until onCreate runs.
     */
    DataStore settings;
    /**
     * Supplies credentials to the AuthInterceptor and TokenAuthenticator of each HTTP client built
     * here.
     */
    AuthenticationManager credentials;

    /**
     * Registers five high-importance channels with identical lights and vibration: four named
     * after ChannelType values and a literal "mail" channel. Channels exist only from API 26,
     * hence the guard. On those versions a notification whose channel id matches none of these is
     * not shown. Android keeps an existing channel's importance and behaviour when it is created
     * again, and only its name and description update.
     */
    private void createNotificationChannels() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager == null) {
                return;
            }

            String mfuaName = getString(R.string.MailChannelName);
            String mfuaDescription = getString(R.string.MailChannelDescription);
            ChannelHelper.init();
            NotificationChannel mfuaChannel = new NotificationChannel(ChannelType.Mfua.name(), mfuaName, NotificationManager.IMPORTANCE_HIGH);
            mfuaChannel.setDescription(mfuaDescription);
            mfuaChannel.enableLights(true);
            mfuaChannel.setShowBadge(true);
            mfuaChannel.enableVibration(true);
            // Timings in milliseconds: wait 0, vibrate 100, pause 500, vibrate 100.
            mfuaChannel.setVibrationPattern(new long[]{0, 100, 500, 100});
            mfuaChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mfuaChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(mfuaChannel);


            String antiplagiatChannelName = getString(R.string.AntiplagiatChannelName);
            String antiplagiatChannelDescription = getString(R.string.AntiplagiatChannelDescription);
            ChannelHelper.init();
            NotificationChannel antiplagiatChannel = new NotificationChannel(ChannelType.Antiplagiat.name(), antiplagiatChannelName, NotificationManager.IMPORTANCE_HIGH);
            antiplagiatChannel.setDescription(antiplagiatChannelDescription);
            antiplagiatChannel.enableLights(true);
            antiplagiatChannel.setShowBadge(true);
            antiplagiatChannel.enableVibration(true);
            antiplagiatChannel.setVibrationPattern(new long[]{0, 100, 500, 100});
            antiplagiatChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            antiplagiatChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(antiplagiatChannel);

            String gradebookChannelName = getString(R.string.GradebookChannelName);
            String gradebookChannelDescription = getString(R.string.GradebookChannelDescription);
            ChannelHelper.init();
            NotificationChannel gradebookChannel = new NotificationChannel(ChannelType.Gradebook.name(), gradebookChannelName, NotificationManager.IMPORTANCE_HIGH);
            gradebookChannel.setDescription(gradebookChannelDescription);
            gradebookChannel.enableLights(true);
            gradebookChannel.enableVibration(true);
            gradebookChannel.setShowBadge(true);
            gradebookChannel.setVibrationPattern(new long[]{0, 100, 500, 100});
            gradebookChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            gradebookChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(gradebookChannel);

            String newsChannelName = getString(R.string.NewsChannelName);
            String newsChannelDescription = getString(R.string.NewsChannelDescription);
            ChannelHelper.init();
            NotificationChannel newsChannel = new NotificationChannel(ChannelType.News.name(), newsChannelName, NotificationManager.IMPORTANCE_HIGH);
            newsChannel.setDescription(newsChannelDescription);
            newsChannel.enableLights(true);
            newsChannel.setShowBadge(true);
            newsChannel.enableVibration(true);
            newsChannel.setVibrationPattern(new long[]{0, 100, 500, 100});
            newsChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            newsChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(newsChannel);

            // This channel's id is a fixed string, not a ChannelType name. onMessageReceived sends
            // ids equal to "mail", in any case, through the separate mail switch.
            String mailChannelId = "mail";
            String mailChannelName = "Входящие письма";
            String mailChannelDescription = "Уведомления в входящих письмах на почту ВУЗа";
            NotificationChannel mailChannel = new NotificationChannel(mailChannelId, mailChannelName, NotificationManager.IMPORTANCE_HIGH);
            mailChannel.setDescription(mailChannelDescription);
            mailChannel.enableLights(true);
            mailChannel.setShowBadge(true);
            mailChannel.enableVibration(true);
            mailChannel.setVibrationPattern(new long[]{0, 100, 500, 100});
            mailChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mailChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(mailChannel);
        }
    }

    /**
     * Posts one notification and returns silently if POST_NOTIFICATIONS is not granted. data is
     * the whole payload: each entry becomes an extra of the tap intent, and a key equal to
     * "otpcode", ignoring case, supplies the code for the copy action.
     */
    private void showNotification(String url, String title, String body, String extraBody, Map<String, String> data, String channelId, Uri uri) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // permission isn't granted
            return;
        }
        // The same random value serves as the notification id and the copy broadcast's request
        // code. If two messages draw the same value, the newer notification replaces the older
        // one.
        int notificationCounter = new Random().nextInt();
        createNotificationChannels();

        Intent intent;
        // Without click_action, tapping opens the portal's message page.
        if (TextUtils.isEmpty(url)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.university.example/app/message"));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        String otpCode = "";
        // If several keys match "otpcode" in different cases, the last one iterated wins.
        for (String key : data.keySet()) {
            extras.putString(key, data.get(key));
            if (key.equalsIgnoreCase("otpcode")) {
                otpCode = data.get(key);
            }
        }
        intent.putExtras(extras);

        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        // Priority, vibration and lights set here apply below API 26; from then on the channel's
        // settings govern.
        NotificationCompat.Builder builder =
            new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_edu_mail)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(contentIntent)
                .setVibrate(new long[] {0, 100, 500, 100})
                .setLights(Color.BLUE, 500, 1000);

        // The copy action is added only when the payload carried a non-empty code.
        if (!TextUtils.isEmpty(otpCode)) {
            Intent copyIntent = new Intent(getApplicationContext(), MyClipboardBroadcastReceiver.class);
            copyIntent.setAction(Intent.ACTION_PASTE);
            copyIntent.putExtra("OTP", otpCode);
            copyIntent.putExtra("NOTIFICATION_ID", notificationCounter);
            // a distinct request code keeps each notification's own code in its copy action
            builder.addAction(R.drawable.ic_content_copy, "Скопировать код", PendingIntent.getBroadcast(this, notificationCounter, copyIntent, PendingIntent.FLAG_IMMUTABLE));
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The badge shows the stored count plus one for this message. The stored count itself
            // is incremented afterwards in onMessageReceived, and only for non-mail channels.
            builder.setNumber(settings.getNotificationCount() + 1);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // Downloads the avatar synchronously, with the same 40 s timeouts and authentication as
        // the token upload. A non-2xx response leaves the large icon unset. Any exception is
        // printed and the notification is still posted.
        if (uri != null) {
            try {
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
                okHttpClientBuilder.readTimeout(40, TimeUnit.SECONDS).addInterceptor(new AuthInterceptor(credentials)).authenticator(new TokenAuthenticator(credentials)).connectTimeout(40, TimeUnit.SECONDS);
                OkHttpClient client = okHttpClientBuilder.build();

                Request request = new Request.Builder()
                        .url(uri.toString())
                        .build();
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                if (response.isSuccessful()) {
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    bitmap = BitmapCircles.cropToCircle(bitmap);
                    builder.setLargeIcon(bitmap);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // When extraBody is present it becomes the expanded text, while the collapsed view still
        // shows body.
        if (!TextUtils.isEmpty(extraBody)) {
            NotificationCompat.BigTextStyle bigtextStyle = new NotificationCompat.BigTextStyle().bigText(extraBody);
            builder.setStyle(bigtextStyle);
        }

        notificationManager.notify(notificationCounter, builder.build());
    }

    /**
     * Sends the FCM registration token together with the device id to the portal backend.
     *
     * @param token The new token.
     */
    private void sendTokenToServer(String token) {
        // Same client setup as the avatar download: 40 s read and connect timeouts, the auth
        // header from AuthInterceptor, and TokenAuthenticator consulted by OkHttp on 401 replies.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        okHttpClientBuilder.readTimeout(40, TimeUnit.SECONDS).addInterceptor(new AuthInterceptor(credentials)).authenticator(new TokenAuthenticator(credentials)).connectTimeout(40, TimeUnit.SECONDS);
        OkHttpClient client = okHttpClientBuilder.build();

        // Gson serialises the FirebaseClientId body under its @SerializedName keys.
        Retrofit restClient = new Retrofit.Builder()
                .baseUrl(ServerAddress.url("https://m.university.example:442/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        ActivityComponent apiService = restClient.create(ActivityComponent.class);
        FirebaseClientId clientId = new FirebaseClientId();
        clientId.setFirebaseId(token);
        // Only firebaseId and DeviceId are set. id, createdDate and subject stay null, and Gson's
        // default settings leave nulls out of the JSON.
        clientId.setDeviceId(settings.getInstanceId());
        // Runs asynchronously, and the outcome is only logged. onResponse fires for any HTTP
        // status, error codes included.
        apiService.sendClientId(clientId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                Log.d("MyFirebaseMessaging", "OK: Sended firebase token");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e("MyFirebaseMessaging", "onFailure: ", t);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both objects get the application context, so they do not hold a reference to the service
        // itself.
        settings = new DataStore(new AppPreferences(getApplication().getApplicationContext()));
        credentials = new AuthenticationManager(getApplication().getApplicationContext());
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages without a data payload produce no notification here.
        if (remoteMessage.getData().size() == 0) {
            return;
        }

        String url = remoteMessage.getData().get("click_action");
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String extraBody = remoteMessage.getData().get("extraBody");
        String channelId = remoteMessage.getData().get("android_channel_id");

        Uri uri = null;
        if (remoteMessage.getData().get("contactPhotoUri") != null) {
            uri = Uri.parse(remoteMessage.getData().get("contactPhotoUri"));
        }

        // Title and body fall back to empty strings; url, extraBody and channelId may stay null.
        if (title == null) title = "";
        if (body == null) body = "";

        // A valid ChannelType name maps to itself; for example, "News" stays "News". An unknown id
        // such as "mail" or "news" makes valueOf throw and is kept exactly as received. A missing
        // or empty id becomes Mfua.
        if (!TextUtils.isEmpty(channelId)) {
            try {
                ChannelType channelType = ChannelType.valueOf(channelId);
                channelId = channelType.name();
            } catch (Exception e) {
            }
        } else {
            channelId = ChannelType.Mfua.name();
        }

        // Mail messages obey only the mail switch and never change the counter. All other messages
        // obey the general switch and increment the counter even when no notification is shown.
        if (settings != null) {
            if(channelId.equalsIgnoreCase("mail")) {
                if (settings.isMailNotificationEnabled()) {
                    showNotification(url, title, body, extraBody, remoteMessage.getData(), channelId, uri);
                }
            } else {
                if (settings.isNotificationEnabled()) {
                    showNotification(url, title, body, extraBody, remoteMessage.getData(), channelId, uri);
                }
                settings.addNotificationCount(1);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The upload is skipped while no access token is stored.
        if (settings != null && settings.getAccessToken() != null) {
            sendTokenToServer(token);
        }
    }
}
