/*
 * Retrofit declarations for the profile endpoints: finances, account, unread count, mail folders
 * and mails, photo tasks and uploads, and Snils updates. Each call returns an RxJava Observable or
 * Completable, which ProfileModel wraps with threading and caching.
 */
package app.profile;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import ru.zalrenix.mobileportal.profile.payload.Account;
import ru.zalrenix.mobileportal.profile.payload.MyMail;
import ru.zalrenix.mobileportal.profile.payload.MyMailFolder;
import ru.zalrenix.mobileportal.profile.payload.Snils;
import ru.zalrenix.mobileportal.profile.payload.TaskChangePhotoProfile;

import model.Contract;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ProfileApi {
    /**
     * A leading slash makes the path absolute to the host and drops any path in the base URL;
     * paths without one are appended to the base URL.
     */
    @GET("/api/v2/account/finance")
    Observable<List<Contract>> getFinances();

    /**
     * encoded = true puts folderId and skip into the path as given, without URL-encoding, so
     * callers must pass values that are already encoded.
     */
    @GET("api/v1/account/mail/folder/{folderId}/mails/{skip}")
    Observable<List<MyMail>> getMails(@Path(value = "folderId", encoded = true) String folderId,
                               @Path(value = "skip", encoded = true) Integer skip);

    @GET("api/v1/account/task/photo")
    Observable<List<TaskChangePhotoProfile>> getPhotoTasks();

    /**
     * Sends a DELETE for the task id and emits the task the server returns.
     */
    @DELETE("api/v1/account/photo/task/{taskId}")
    Observable<TaskChangePhotoProfile> getPhotoTask(@Path(value = "taskId", encoded = true) String taskId);

    @Multipart
    @POST("api/v1/account/photo")
    Observable<TaskChangePhotoProfile> uploadPhoto(@Part MultipartBody.Part photo);

    @POST("/api/v1/account/snils")
    Completable updateSnils(@Body Snils snils);

    @GET("/api/v1/account/countunreadmail")
    Observable<Integer> getUnreadMailCount();

    @GET("/api/v1/account/me")
    Observable<Account> getAccount();

    @GET("api/v1/account/mail/{mailId}")
    Observable<MyMail> getMail(@Path(value = "mailId", encoded = true) String mailId);

    @GET("api/v1/account/mail/folder")
    Observable<List<MyMailFolder>> getMailFolders();

    @PUT("api/v1/account/mail/{mailId}")
    Completable updateMail(@Path(value = "mailId", encoded = true) String mailId,
                   @Body MyMail myMail);
}
