// Stand-in for the interface that Realm's annotation processor generates for model.Index: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface model_IndexRealmProxyInterface {
    public long realmGet$index();
    public void realmSet$index(long value);
}
