// Stand-in for the interface that Realm's annotation processor generates for ru.zalrenix.mobileportal.profile.payload.Account: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface ru_zalrenix_mobileportal_profile_payload_AccountRealmProxyInterface {
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public RealmList<ru.zalrenix.mobileportal.profile.payload.Group> realmGet$groups();
    public void realmSet$groups(RealmList<ru.zalrenix.mobileportal.profile.payload.Group> value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$mail();
    public void realmSet$mail(String value);
    public String realmGet$mailOffice365();
    public void realmSet$mailOffice365(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$secondName();
    public void realmSet$secondName(String value);
    public String realmGet$snils();
    public void realmSet$snils(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
