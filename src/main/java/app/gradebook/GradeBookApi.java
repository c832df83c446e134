package app.gradebook;

import http.GET;

import androidx.annotation.NonNull;

import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;

import reactive.Observable;

public interface GradeBookApi {

    /**
     * Fetches the whole grade book as one list of grades.
     */
    @NonNull
    @GET("/api/v1/education/gradebook")
    Observable<List<Grade>> fetchGradebook();
}
