/*
 * Gson model of one task, with each field bound to its JSON key by @SerializedName and marked by
 * @Expose, which matters for a Gson instance built to skip fields without that annotation. Scalar
 * fields have setters, so a task can be built or edited in code and then serialized. The nested
 * priority and status lists are filled only by deserialization and are read through getters.
 */
package model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Task2 {

    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("creator")
    @Expose
    private String creator;
    @SerializedName("creatorEmail")
    @Expose
    private String creatorEmail;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Boxed Long, so a task whose JSON lacks "id" keeps null here rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("priority")
    @Expose
    private String priority;
    /**
     * Primitive int: when "priorityId" is absent from the JSON, the field stays 0.
     */
    @Expose
    @SerializedName("priorityId")
    private int priorityId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Like priorityId, this stays 0 when "statusId" is missing.
     */
    @Expose
    @SerializedName("statusId")
    private int statusId;
    /**
     * Filled from the JSON key "toPriorities", not "priorities". It is null when that key is
     * absent, since no default list is assigned.
     */
    @Expose
    @SerializedName("toPriorities")
    private List<Priority> priorities;
    /**
     * Filled from the JSON key "toStatuses" and is null when that key is absent.
     */
    @Expose
    @SerializedName("toStatuses")
    private List<Status> statuses;

    public String getCreated() {
        return created;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorEmail() {
        return creatorEmail;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    public List<Priority> getPriorities() {
        return priorities;
    }

    public List<Status> getStatuses() {
        return statuses;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorEmail(String creatorEmail) {
        this.creatorEmail = creatorEmail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setPriorityId(int priorityId) {
        this.priorityId = priorityId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

}
