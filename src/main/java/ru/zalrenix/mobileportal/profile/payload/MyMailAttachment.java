/*
 * Describes one attachment of a MyMail message: content type, id, modification time, name, size
 * and a web link. Gson reads it from JSON, and the getters and setters access the fields directly
 * with no extra logic.
 */
package ru.zalrenix.mobileportal.profile.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyMailAttachment {
    @Expose
    @SerializedName("contentType")
    private String contentType;
    public String getContentType() {
        return contentType;
    }

    @Expose
    @SerializedName("id")
    private String id;
    public String getId() {
        return id;
    }

    /**
     * Kept as the raw JSON string. Nothing here converts it to a date.
     */
    @Expose
    @SerializedName("lastModifiedDateTime")
    private String lastModifiedDateTime;
    public String getLastModifiedDateTime() {
            return lastModifiedDateTime;
    }

    @Expose
    @SerializedName("name")
    private String name;
    public String getName() {
        return name;
    }

    /**
     * A primitive int, so a missing "size" reads as 0. Sizes above the int range cannot be held
     * here.
     */
    @Expose
    @SerializedName("size")
    private int size;
    public int getSize() {
        return size;
    }

    @Expose
    @SerializedName("webLink")
    private String webLink;
    public String getWebLink() {
        return webLink;
    }

    /**
     * Sets the name with no check. Null or empty values are stored as given.
     */
    public void setName(String name) {
        this.name = name;
    }
    public void setSize(int size) {
        this.size = size;
    }
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setLastModifiedDateTime(String lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
    }
    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }
}
