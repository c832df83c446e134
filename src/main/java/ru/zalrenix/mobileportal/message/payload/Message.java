/*
 * Message record that Gson maps to and from JSON and that Realm can store as a RealmObject. Each
 * public getter and setter goes through a matching realmGet$ or realmSet$ accessor, and on this
 * class those accessors read and write the plain fields. A Realm proxy subclass overrides those
 * accessors, so the same getters then reach stored data. The constructor lets such a proxy attach
 * its Realm context when it is created.
 */
package ru.zalrenix.mobileportal.message.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_zalrenix_mobileportal_message_payload_MessageRealmProxyInterface;

/**
 * The accessor interface is implemented directly, so every realmGet$/realmSet$ pair below is
 * required by it.
 */
public class Message extends RealmObject implements ru_zalrenix_mobileportal_message_payload_MessageRealmProxyInterface {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("firebaseMessageId")
    private String firebaseMessageId;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("sender")
    private String sender;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("clickAction")
    private String clickAction;

    @Expose
    @SerializedName("attachmentUrl")
    private String attachmentUrl;

    @Expose
    @SerializedName("attachmentType")
    private String attachmentType;

    /**
     * Boxed Boolean, so a key missing from the JSON leaves it null rather than false; callers of
     * getDeleted must handle null.
     */
    @Expose
    @SerializedName("isDeleted")
    private Boolean isDeleted;

    /**
     * Carries no Gson annotations, so a Gson built with excludeFieldsWithoutExposeAnnotation
     * neither reads nor writes it; it is set through setTime.
     */
    private String time;

    public Message() {
        // Only a proxy instance takes this branch; a plain new Message() skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters and setters call the accessors instead of the fields, so a proxy's overridden
     * accessors take effect through them.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getFirebaseMessageId() {
        return realmGet$firebaseMessageId();
    }

    public void setFirebaseMessageId(String firebaseMessageId) {
        realmSet$firebaseMessageId(firebaseMessageId);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    /**
     * Named getDeleted/setDeleted, while the JSON key and the accessor use isDeleted.
     */
    public Boolean getDeleted() {
        return realmGet$isDeleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getSender() {
        return realmGet$sender();
    }

    public void setSender(String sender) {
        realmSet$sender(sender);
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public String getClickAction() {
        return realmGet$clickAction();
    }

    public void setClickAction(String clickAction) {
        realmSet$clickAction(clickAction);
    }

    public String getAttachmentUrl() {
        return realmGet$attachmentUrl();
    }

    public void setAttachmentUrl(String attachmentUrl) {
        realmSet$attachmentUrl(attachmentUrl);
    }

    public String getAttachmentType() {
        return realmGet$attachmentType();
    }

    public void setAttachmentType(String attachmentType) {
        realmSet$attachmentType(attachmentType);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    /**
     * Each accessor on this class only reads or writes its field, with no checks or conversion.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String s) {
        id = s;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String s) {
        date = s;
    }

    @Override
    public Boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(Boolean aBoolean) {
        isDeleted = aBoolean;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String s) {
        title = s;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String s) {
        text = s;
    }

    @Override
    public String realmGet$sender() {
        return sender;
    }

    @Override
    public void realmSet$sender(String s) {
        sender = s;
    }

    @Override
    public String realmGet$firebaseMessageId() {
        return firebaseMessageId;
    }

    @Override
    public void realmSet$firebaseMessageId(String s) {
        firebaseMessageId = s;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public void realmSet$subject(String s) {
        subject = s;
    }

    @Override
    public String realmGet$clickAction() {
        return clickAction;
    }

    @Override
    public void realmSet$clickAction(String s) {
        clickAction = s;
    }

    @Override
    public String realmGet$attachmentUrl() {
        return attachmentUrl;
    }

    @Override
    public void realmSet$attachmentUrl(String s) {
        attachmentUrl = s;
    }

    @Override
    public String realmGet$attachmentType() {
        return attachmentType;
    }

    @Override
    public void realmSet$attachmentType(String s) {
        attachmentType = s;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(String s) {
        time = s;
    }
}
