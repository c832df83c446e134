/*
 * Gson model of one rated entry. It holds six strings bound to the JSON keys category, subtitle,
 * value, detail, footer and photoId. Every getter returns its field without conversion.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rated item of the BRS (a discipline, an event…); value is shown as text.
 */
public class Item {
    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Kept as a string, so any number arrives already formatted and is never parsed here.
     */
    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("detail")
    private String detail;

    @Expose
    @SerializedName("footer")
    private String footer;

    /**
     * Null when the JSON has no photoId key, and nothing here checks for that.
     */
    @Expose
    @SerializedName("photoId")
    private String photoId;

    public String getCategory() {
        return category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getValue() {
        return value;
    }

    public String getDetail() {
        return detail;
    }

    public String getFooter() {
        return footer;
    }

    public String getPhotoId() {
        return photoId;
    }
}
