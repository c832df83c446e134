/*
 * Gson model of task metadata. The three Object lists deserialize into Gson's generic forms, such
 * as maps for JSON objects, and only the lifetime list has a getter.
 */
package model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskMetadata {
    @SerializedName("taskLifetime")
    @Expose
    private List<TaskLifetime> taskLifetimes = null;
    @SerializedName("priorities")
    @Expose
    private List<Object> priorities = null;
    @SerializedName("services")
    @Expose
    private List<Object> services = null;
    @SerializedName("statuses")
    @Expose
    private List<Object> statuses = null;

    public List<TaskLifetime> getTaskLifetimes() {
        return taskLifetimes;
    }

    /**
     * Inner, non-static class that holds the "comments" text of one lifetime entry.
     */
    public class TaskLifetime {

        @SerializedName("comments")
        @Expose
        private String comments;

        public String getComments() {
            return comments;
        }
    }
}
