/*
 * Gson-mapped request body for registering a device's messaging token. Each field is written under
 * the JSON key in its annotation, and MyFirebaseMessagingService fills only firebaseId and
 * deviceId before sending.
 */
package ru.zalrenix.mobileportal.google.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FirebaseClientId {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("firebaseId")
    @Expose
    private String firebaseId;
    @SerializedName("createdDate")
    @Expose
    private Date createdDate;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * This key is capitalised as "DeviceId", unlike the others, and JSON names must match exactly.
     */
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public Integer getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
