/*
 * Gson model listing the DatePeriod entries of one group, identified by both a display name and a
 * separate id string.
 */
package app.schedule.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupItemsContainer {

    @Expose
    @SerializedName("group")
    private String group;

    @Expose
    @SerializedName("groupId")
    private String groupId;

    /**
     * Null if the key is missing; the getter returns this list itself.
     */
    @Expose
    @SerializedName("items")
    private List<DatePeriod> items;

    public String getGroup() {
        return this.group;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public List<DatePeriod> getItems() {
        return this.items;
    }
}
