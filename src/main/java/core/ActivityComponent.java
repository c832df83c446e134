package core;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.zalrenix.mobileportal.google.payload.FirebaseClientId;

/**
 * The portal API the shell and the push service call.
 */
public interface ActivityComponent {
    /**
     * Registers this install's FCM token with the portal.
     */
    @POST("api/v1/account/firebase")
    Call<Void> sendClientId(@Body FirebaseClientId clientId);

    /**
     * Turns on the portal's notifications about new e-mail for this user.
     */
    @POST("api/v1/account/mail/notification")
    Call<Void> enableEmailNotifications();
}
