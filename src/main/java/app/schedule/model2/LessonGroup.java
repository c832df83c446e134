/*
 * Gson model pairing a group name with its lessons; the list is null if the key is absent.
 */
package app.schedule.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonGroup {

    @Expose
    @SerializedName("group")
    private String group;

    @Expose
    @SerializedName("lessons")
    private List<Lesson> lessons;

    public String getGroup() {
        return this.group;
    }

    public List<Lesson> getLessons() {
        return this.lessons;
    }
}
