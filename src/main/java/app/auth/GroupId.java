/*
 * Holds one entry of the group_ids token claim, exposing only its id.
 */
package app.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupId {
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
