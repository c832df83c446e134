/*
 * Gson model pairing a group name string with the exams scheduled for that group.
 */
package app.schedule.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamGroup {

    /**
     * Null rather than empty when the key is absent.
     */
    @Expose
    @SerializedName("exams")
    private List<ExamItem> exams;

    @Expose
    @SerializedName("group")
    private String group;

    public List<ExamItem> getExams() {
        return this.exams;
    }

    public String getGroup() {
        return this.group;
    }
}
