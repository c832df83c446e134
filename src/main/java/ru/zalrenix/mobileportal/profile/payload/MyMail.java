/*
 * Carries one mail message parsed by Gson: body and preview text, sender and recipients, flags,
 * received time, link and its attachments. Unlike Account, it does not extend RealmObject, so its
 * getters and setters read and write the fields directly. Fields absent from the JSON keep their
 * Java defaults. hasAttachment then reads false, while the boxed isOutgoing and isRead read null.
 */
package ru.zalrenix.mobileportal.profile.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyMail {
    /**
     * Each element is a MyMailAttachment built by Gson from the "attachments" array. The list is
     * null when the key is absent, and empty when the array is.
     */
    @Expose
    @SerializedName("attachments")
    private List<MyMailAttachment> attachments;
    public List<MyMailAttachment> getAttachments() {
        return attachments;
    }
    @Expose
    @SerializedName("body")
    private String body;
    public String getBody() {
        return body;
    }
    @Expose
    @SerializedName("bodyPreview")
    private String bodyPreview;
    public String getBodyPreview() {
        return bodyPreview;
    }

    /**
     * A primitive boolean, so a missing "hasAttachment" reads as false. It is stored apart from
     * attachments and is not derived from that list.
     */
    @Expose
    @SerializedName("hasAttachment")
    private boolean hasAttachment;

    public boolean isHasAttachment() {
        return hasAttachment;
    }

    @Expose
    @SerializedName("id")
    private String id;
    public String getId() {
        return id;
    }
    /**
     * A boxed Boolean, so it is null when the JSON lacks the key. Callers that unbox getOutgoing
     * into a boolean must check for null first.
     */
    @Expose
    @SerializedName("isOutgoing")
    private Boolean isOutgoing;
    public Boolean getOutgoing() {
        return isOutgoing;
    }
    @Expose
    @SerializedName("isRead")
    private Boolean isRead;
    /**
     * The getter for isRead, named IsRead with a capital I. Like getOutgoing, it returns null when
     * the key is missing.
     */
    public Boolean IsRead() {
        return isRead;
    }
    /**
     * The raw time string from JSON, with no parsing or time-zone handling here.
     */
    @Expose
    @SerializedName("receivedDateTime")
    private String receivedDateTime;
    public String getReceivedDateTime() {
        return receivedDateTime;
    }

    /**
     * Recipients are kept as one string, not a list. Any splitting into addresses happens outside
     * this class.
     */
    @Expose
    @SerializedName("recipients")
    private String recipients;
    public String getRecipients() { return recipients; }

    @Expose
    @SerializedName("sender")
    private String sender;
    public String getSender() {
        return sender;
    }

    @Expose
    @SerializedName("senderName")
    private String senderName;
    public String getSenderName() {
        return senderName;
    }
    @Expose
    @SerializedName("subject")
    private String subject;
    public String getSubject() {
        return subject;
    }
    @Expose
    @SerializedName("webLink")
    private String webLink;
    public String getWebLink() { return webLink; }

    public void setAttachments(List<MyMailAttachment> attachments) {
        this.attachments = attachments;
    }
    public void setBody(String body) {
        this.body = body;
    }
    public void setBodyPreview(String bodyPreview) {
        this.bodyPreview = bodyPreview;
    }
    public void setHasAttachment(boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }
    public void setId(String id) {
        this.id = id;
    }
    /**
     * Assigns the boxed field directly, so null is a valid argument that makes getOutgoing return
     * null.
     */
    public void setOutgoing(Boolean outgoing) {
        isOutgoing = outgoing;
    }
    /**
     * Setter for isRead. Its name, setRead, does not mirror the IsRead getter.
     */
    public void setRead(Boolean read) {
        isRead = read;
    }
    public void setReceivedDateTime(String receivedDateTime) {
        this.receivedDateTime = receivedDateTime;
    }
    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }
    public void setSender(String sender) {
        this.sender = sender;
    }
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

}
