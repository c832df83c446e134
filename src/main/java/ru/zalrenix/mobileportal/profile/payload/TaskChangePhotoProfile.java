/*
 * Represents one profile-photo change request read by Gson: an int id, a photo GUID, a status, a
 * creation date and a comment. Its equals treats two objects as equal whenever their ids match.
 * This lets list lookups such as contains or indexOf find a request by id even after its other
 * fields change.
 */
package ru.zalrenix.mobileportal.profile.payload;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskChangePhotoProfile {
    @Expose
    @SerializedName("comment")
    private String comment;
    public String getComment() {
        return comment;
    }
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * A primitive int, so a request whose JSON lacks "id" gets 0. Two such requests then compare
     * equal.
     */
    @Expose
    @SerializedName("id")
    private int id;
    public int getId() {
        return id;
    }

    @Expose
    @SerializedName("photoGuid")
    private String photoGuid;
    public String getPhotoGuid() {
        return photoGuid;
    }

    @Expose
    @SerializedName("status")
    private String status;
    public String getStatus() {
        return status;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Rejects null and objects of other types, since instanceof is false for null.
        if (!(obj instanceof TaskChangePhotoProfile)) {
            return false;
        }
        // Only the id is compared. For example, two requests with id 7, one "new" and one "done",
        // are equal.
        return ((TaskChangePhotoProfile) obj).getId() == id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setPhotoGuid(String photoGuid) {
        this.photoGuid = photoGuid;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
