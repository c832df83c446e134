/*
 * Gson model for one day of lessons: its date string and the lessons, grouped by group, beneath
 * it, in the same shape as ExamDay.
 */
package app.schedule.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonDay {

    @Expose
    @SerializedName("groups")
    private List<LessonGroup> groups;

    @Expose
    @SerializedName("lessonDate")
    private String lessonDate;

    public List<LessonGroup> getGroups() {
        return this.groups;
    }

    public String getLessonDate() {
        return this.lessonDate;
    }
}
