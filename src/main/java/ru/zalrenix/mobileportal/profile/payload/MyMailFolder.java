/*
 * Describes one mail folder parsed by Gson: its id, the id of its parent, a display name, a
 * well-known name and three item counts. Getters and setters read and write the fields directly.
 * Gson leaves any absent field null, the counts included.
 */
package ru.zalrenix.mobileportal.profile.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyMailFolder {

    /**
     * Counts use boxed Integer rather than int, so a missing count reads as null instead of 0.
     * Callers doing arithmetic on them must check for null first.
     */
    @Expose
    @SerializedName("childFolderCount")
    private Integer childFolderCount;
    public Integer getChildFolderCount() {
        return childFolderCount;
    }

    @Expose
    @SerializedName("displayName")
    private String displayName;
    public String getDisplayName() {
        return displayName;
    }

    @Expose
    @SerializedName("id")
    private String id;
    public String getId() {
        return id;
    }

    /**
     * Holds the parent folder's id as text. A folder tree is rebuilt by matching it against other
     * folders' getId values.
     */
    @Expose
    @SerializedName("parentFolderId")
    private String parentFolderId;
    public String getParentFolderId() {
        return parentFolderId;
    }

    @Expose
    @SerializedName("totalItemCount")
    private Integer totalItemCount;
    public Integer getTotalItemCount() {
        return totalItemCount;
    }

    /**
     * May be null when absent. A folder with unreadItemCount 3 and totalItemCount 10 has 7 read
     * items.
     */
    @Expose
    @SerializedName("unreadItemCount")
    private Integer unreadItemCount;
    public Integer getUnreadItemCount() {
        return unreadItemCount;
    }

    /**
     * Kept as the raw string from JSON. Null when the key is absent.
     */
    @Expose
    @SerializedName("wellKnownName")
    private String wellKnownName;
    public String getWellKnownName() {
        return wellKnownName;
    }


    public void setChildFolderCount(Integer childFolderCount) {
        this.childFolderCount = childFolderCount;
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }
    public void setTotalItemCount(Integer totalItemCount) {
        this.totalItemCount = totalItemCount;
    }
    public void setUnreadItemCount(Integer unreadItemCount) {
        this.unreadItemCount = unreadItemCount;
    }
    public void setWellKnownName(String wellKnownName) {
        this.wellKnownName = wellKnownName;
    }



}
