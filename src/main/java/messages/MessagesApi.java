/*
 * Retrofit declaration of the paged notification feed; the offset is sent as the offset query
 * parameter.
 */
package messages;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.zalrenix.mobileportal.message.payload.Message;

public interface MessagesApi {

    /**
     * One page of the user's notifications, newest first, after the first offset of them. An empty
     * page means there are no more.
     */
    @GET("api/v1/account/messages")
    Observable<List<Message>> getMessages(@Query("offset") int offset);

}
