// Stand-in for the interface that Realm's annotation processor generates for schedule.Group2: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface schedule_Group2RealmProxyInterface {
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$groupCode();
    public void realmSet$groupCode(String value);
}
