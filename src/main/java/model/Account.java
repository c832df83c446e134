/*
 * Gson model of one account in a group's detail. Five string fields carry @Expose and are bound to
 * the JSON keys named by @SerializedName. The getters return those fields unchanged.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of a BRS group as its detail lists it; the id also names the photo.
 */
public class Account {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Gson leaves a field null when its key is absent from the JSON, and no getter here
     * substitutes a default.
     */
    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("email")
    private String email;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
