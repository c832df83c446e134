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

import x0.b_2;
import x0.o_2;

public interface ProfileApi {
    /**
     * A leading slash resolves the path from the host root and ignores any path in the base URL;
     * the other endpoints have no leading slash.
     */
    @GET("/api/v2/account/finance")
    o_2<List<Contract>> getFinances();

    /**
     * encoded = true inserts folderId as given, so callers must pass it already encoded; a null
     * skip makes Retrofit throw.
     */
    @GET("api/v1/account/mail/folder/{folderId}/mails/{skip}")
    o_2<List<MyMail>> getMails(@Path(value = "folderId", encoded = true) String folderId,
                               @Path(value = "skip", encoded = true) Integer skip);

    @GET("api/v1/account/task/photo")
    o_2<List<TaskChangePhotoProfile>> getPhotoTasks();

    @DELETE("api/v1/account/photo/task/{taskId}")
    o_2<TaskChangePhotoProfile> getPhotoTask(@Path(value = "taskId", encoded = true) String taskId);

    @Multipart
    @POST("api/v1/account/photo")
    o_2<TaskChangePhotoProfile> uploadPhoto(@Part MultipartBody.Part photo);

    @POST("/api/v1/account/snils")
    b_2 updateSnils(@Body Snils snils);

    @GET("/api/v1/account/countunreadmail")
    o_2<Integer> getUnreadMailCount();

    @GET("/api/v1/account/me")
    o_2<Account> getAccount();

    @GET("api/v1/account/mail/{mailId}")
    o_2<MyMail> getMail(@Path(value = "mailId", encoded = true) String mailId);

    @GET("api/v1/account/mail/folder")
    o_2<List<MyMailFolder>> getMailFolders();

    @PUT("api/v1/account/mail/{mailId}")
    b_2 updateMail(@Path(value = "mailId", encoded = true) String mailId,
                   @Body MyMail myMail);
}
