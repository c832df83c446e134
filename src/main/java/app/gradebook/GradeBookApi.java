/*
 * Declares a Retrofit GET endpoint that returns the whole gradebook as a list of Grade objects
 * through an RxJava Observable.
 */
package app.gradebook;

import retrofit2.http.GET;

import androidx.annotation.NonNull;

import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;

import io.reactivex.Observable;

public interface GradeBookApi {

    @NonNull
    @GET("/api/v1/education/gradebook")
    Observable<List<Grade>> fetchGradebook();
}
