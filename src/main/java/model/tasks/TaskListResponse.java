package model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "tasks" array. getTasks returns null if the key is absent.
 */
public class TaskListResponse {

    @SerializedName("tasks")
    @Expose
    private List<Task2> tasks;

    /**
     * The page these tasks belong to, as the request asked for it.
     */
    @SerializedName("page")
    @Expose
    private Integer page;

    public Lifetime getLifetime() {
        return null;
    }

    public List<Task2> getTasks() {
        return tasks;
    }

    public Integer getPage() {
        return page;
    }
}
