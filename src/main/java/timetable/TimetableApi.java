/*
 * Declares the timetable endpoints for Retrofit; each method issues a GET on subscription and
 * emits the parsed JSON list. The paths start with "/", so they resolve from the host root of the
 * base URL and not from any base path.
 */
package timetable;

import retrofit2.http.GET;
import retrofit2.http.Path;

import app.model.Place;
import app.model.Room2;
import app.schedule.model2.GroupItemsContainer;
import app.schedule.model2.LearningCourse;
import schedule.ExamDay;
import schedule.LessonDay;

import java.util.List;

import io.reactivex.Observable;

public interface TimetableApi {

    @GET("/api/v1/education/exam_timetable")
    Observable<List<app.schedule.model2.ExamDay>> getExamTimetable();

    @GET("/api/v1/education/employee/timetable/campus")
    Observable<List<Place>> getCampusTimetable();

    @GET("/api/v1/education/timetable/academic_calendar")
    Observable<List<GroupItemsContainer>> getAcademicCalendar();

    @GET("/api/v1/education/moodle_timetable")
    Observable<List<LearningCourse>> getMoodleTimetable();

    /**
     * With encoded = true, campusCode is inserted as given, without URL-encoding, so the caller
     * must pass a value that is already encoded.
     */
    @GET("/api/v1/education/employee/timetable/campus/{campusCode}/schedule")
    Observable<List<Room2>> getCampusSchedule(@Path(value = "campusCode", encoded = true) String campusCode);

    @GET("/api/v1/education/teacher/timetable")
    Observable<List<LessonDay>> getTeacherTimetable();

    @GET("/api/v1/education/teacher/timetable/exams")
    Observable<List<ExamDay>> getTeacherExams();

    @GET("/api/v1/education/timetable")
    Observable<List<app.schedule.model2.LessonDay>> getTimetable();

}
