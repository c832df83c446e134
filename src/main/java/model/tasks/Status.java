/*
 * Gson model of a status read from the JSON keys "id" and "name"; with getters only, its values
 * come from deserialization.
 */
package model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
