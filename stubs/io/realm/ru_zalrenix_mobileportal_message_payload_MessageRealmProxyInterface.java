// Stand-in for the interface that Realm's annotation processor generates for ru.zalrenix.mobileportal.message.payload.Message: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface ru_zalrenix_mobileportal_message_payload_MessageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$firebaseMessageId();
    public void realmSet$firebaseMessageId(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$sender();
    public void realmSet$sender(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$clickAction();
    public void realmSet$clickAction(String value);
    public String realmGet$attachmentUrl();
    public void realmSet$attachmentUrl(String value);
    public String realmGet$attachmentType();
    public void realmSet$attachmentType(String value);
    public Boolean realmGet$isDeleted();
    public void realmSet$isDeleted(Boolean value);
    public String realmGet$time();
    public void realmSet$time(String value);
}
