package actsremote;

import app.elrinor.dto.ActsDateDto;
import app.elrinor.dto.ActsMonthDto;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Portal endpoints of the teacher's acts.
 */
public interface ActsApi {

    /**
     * Each organization (course) with the months it has acts for.
     */
    @GET("api/v1/education/teacher/acts/dates")
    Observable<List<ActsDateDto>> getActsDates();

    /**
     * The acts of one organization for the month starting at date (yyyy-MM-dd'T'HH:mm:ss).
     */
    @GET("api/v1/education/teacher/acts")
    Observable<ActsMonthDto> getActsMonth(@Query("organizationId") String organizationId, @Query("date") String date);
}
