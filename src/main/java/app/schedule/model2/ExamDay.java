/*
 * Gson model for one day of exams: its date string and the per-group exam lists beneath it.
 */
package app.schedule.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamDay {

    /**
     * Left null when the JSON omits the key.
     */
    @Expose
    @SerializedName("groups")
    private List<ExamGroup> groups;

    @Expose
    @SerializedName("lessonDate")
    private String lessonDate;

    public List<ExamGroup> getGroups() {
        return this.groups;
    }

    public String getLessonDate() {
        return this.lessonDate;
    }
}
