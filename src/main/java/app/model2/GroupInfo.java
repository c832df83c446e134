package app.model2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import r2.b_2;

public class GroupInfo {
    @Expose
    @SerializedName("group")
    private String group;

    @Expose
    @SerializedName("groupId")
    private String groupId;

    /**
     * The percentage stays a String exactly as received.
     */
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

    @Override
    public boolean equals(@NonNull Object obj) {
        // Only groupId decides equality, while hashCode below also mixes in group and
        // groupPercent.
        return this.groupId.equals(((GroupInfo)obj).groupId);
    }

    @Override
    public int hashCode() {
        return new b_2(17,37)
                .g(group)
                .g(groupId)
                .g(groupPercent)
                .t();
    }
}
