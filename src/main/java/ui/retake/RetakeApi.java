/*
 * Declares the Retrofit HTTP endpoints for retakes: submit a RecordRetake, fetch available places
 * for a Grade, and delete a record by lazNumber. Each call returns an RxJava Observable.
 */
package ui.retake;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;
import ru.zalrenix.mobileportal.gradebook.payload.RecordRetake;
import ru.zalrenix.mobileportal.gradebook.payload.Retake;

public interface RetakeApi {

    @POST("/api/v1/education/retake")
    Observable<RecordRetake> submitRetake(@Body RecordRetake retake);

    @POST("/api/v1/education/retake/place")
    Observable<List<Retake.RetakePlace>> getRetakePlaces(@Body Grade grade);

    /**
     * encoded = true inserts lazNumber into the path as given, without URL-encoding it.
     */
    @DELETE("/api/v1/education/retake/{lazNumber}")
    Observable<RecordRetake> deleteRetake(@Path(encoded = true, value = "lazNumber") String lazNumber);

}
