/*
 * A group entry from JSON carrying its name, id and percent string. It implements NamedItem by
 * returning the group name.
 */
package app.model2;

import androidx.annotation.NonNull;

import app.common.NamedItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class GroupInfo implements NamedItem {
    @Expose
    @SerializedName("group")
    private String group;

    @Expose
    @SerializedName("groupId")
    private String groupId;

    @Expose
    @SerializedName("groupPercent")
    private String groupPercent;

    public String getGroup() {
        return group;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupPercent() {
        return groupPercent;
    }

    /**
     * The text of the group's dropdown row.
     */
    @Override
    public String getName() {
        return group;
    }

    /**
     * Only groupId is compared. The argument must be a GroupInfo and this groupId must be
     * non-null, otherwise the cast or the call throws.
     */
    @Override
    public boolean equals(@NonNull Object obj) {
        return this.groupId.equals(((GroupInfo)obj).groupId);
    }

    /**
     * The hash mixes group, groupId and groupPercent, in that order, starting from the seed 17 and
     * multiplier 37.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17,37)
                .append(group)
                .append(groupId)
                .append(groupPercent)
                .toHashCode();
    }
}
