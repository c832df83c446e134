/*
 * Retrofit declarations for the e-journal. They cover the student's whole journal and, for
 * teachers, the chain from disciplines to groups to lessons or one student's sheet. Two PUTs save
 * a student record and a lesson. Each @Path argument fills the brace with its own name, whatever
 * the argument order.
 */
package journalapi;

import app.model2.DisciplineInfo;
import app.model2.GroupInfo;
import app.model2.LessonDocument;
import app.model2.StudentRecord;

import discipline.Discipline;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The e-journal endpoints, for the student and for the teacher.
 */
public interface MessageApi {

    /**
     * These paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path the base URL carries, unlike the contacts API's relative path.
     */
    @GET("/api/v1/education/journal")
    Observable<List<Discipline>> getJournal();

    @GET("/api/v1/education/journal/disciplines")
    Observable<List<DisciplineInfo>> getDisciplines();

    @GET("/api/v1/education/journal/disciplines/{disciplineId}/groups")
    Observable<List<GroupInfo>> getGroups(@Path("disciplineId") String disciplineId);

    @GET("/api/v1/education/journal/disciplines/{disciplineId}/groups/{groupId}/lessons")
    Observable<List<LessonDocument>> getLessons(@Path("disciplineId") String disciplineId,
                                                @Path("groupId") String groupId);

    /**
     * Returns one Discipline rather than a list: the sheet of the student with this code.
     */
    @GET("/api/v1/education/journal/disciplines/{disciplineId}/groups/{groupId}/students/{studentCode}")
    Observable<Discipline> getStudent(@Path("disciplineId") String disciplineId,
                                      @Path("groupId") String groupId,
                                      @Path("studentCode") String studentCode);

    /**
     * Saves the mark and presence of the record with this documentId.
     */
    @PUT("/api/v1/education/journal/student")
    Observable<StudentRecord> saveStudent(@Body StudentRecord student);

    /**
     * Saves the lesson's open or closed state.
     */
    @PUT("/api/v1/education/journal/lesson")
    Observable<LessonDocument> saveLesson(@Body LessonDocument document);
}
