/*
 * Retrofit interface declaring four timetable endpoints as RxJava Observables. Three GET requests
 * return lists of ApplicationReason for teachers, students and employees. One POST sends a
 * LessonChange as the request body and returns a LessonChange.
 */
package app.timetable;

import welvatec.ApplicationReason;
import welvatec.LessonChange;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;

public interface TimetableService {

    @GET("api/v1/education/teacher/timetable/application/reason")
    Observable<List<ApplicationReason>> getTeacherReasons();

    @GET("api/v1/education/timetable/application/reason")
    Observable<List<ApplicationReason>> getStudentReasons();

    @POST("api/v1/education/timetable/application")
    Observable<LessonChange> submitTimetableApplication(@Body LessonChange lessonChange);

    @GET("api/v1/education/employee/timetable/reason")
    Observable<List<ApplicationReason>> getEmployeeReasons();
}
