package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The BRS rating of the signed-in student: name, photo id and the member entries.
 */
public class MemberInfo {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("photo")
    private String photo;

    @Expose
    @SerializedName("members")
    private List<Member> members;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public List<Member> getMembers() {
        return members;
    }
}
