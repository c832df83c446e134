// Stand-in for the interface that Realm's annotation processor generates for model.Discipline: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface model_DisciplineRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public Long realmGet$part();
    public void realmSet$part(Long value);
}
