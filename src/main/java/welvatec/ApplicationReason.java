/*
 * Gson data class for one reason, holding its name, its code and whether a comment is required.
 * Each field is read from the JSON key of the same name, and Expose keeps them when a serializer
 * is limited to exposed fields. A missing isCommentRequired reads as false.
 */
package welvatec;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reason for a timetable change application, as the reason lists of all three roles return it.
 */
public class ApplicationReason {

    @SerializedName("name")
    @Expose private String name;
    @SerializedName("code")
    @Expose private String code; // код причины
    @SerializedName("isCommentRequired")
    @Expose private boolean isCommentRequired;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isCommentRequired() {
        return isCommentRequired;
    }
}
