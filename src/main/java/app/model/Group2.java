/*
 * Gson-mapped group entry from a lesson payload, holding a group name and an expected student
 * count. It has no setters, so its fields are filled only by deserialization.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Group2 {

    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("expectedStudents")
    @Expose
    private Long expectedStudents;

    public Long getExpectedStudents() {
        return expectedStudents;
    }

    public String getGroupName() {
        return groupName;
    }
}
