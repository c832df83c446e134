// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the proxy
// classes Realm's annotation processor generates. None are generated here, so no model is one.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
