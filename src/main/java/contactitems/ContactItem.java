/*
 * Gson maps the title and url JSON keys onto these fields; with no setters, their values come only
 * from deserialization.
 */
package contactitems;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain Gson payload for one row of the contact us list: its title and the link it opens.
 */
public class ContactItem {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
