// Stand-in for the interface that Realm's annotation processor generates for ru.zalrenix.mobileportal.profile.payload.Group: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface ru_zalrenix_mobileportal_profile_payload_GroupRealmProxyInterface {
    public String realmGet$adGroupName();
    public void realmSet$adGroupName(String value);
    public String realmGet$contractName();
    public void realmSet$contractName(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$place();
    public void realmSet$place(String value);
}
