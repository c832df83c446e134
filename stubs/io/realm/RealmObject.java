// Stand-in for Realm Java's io.realm.RealmObject, the base class of the app's Realm models. The
// in-memory Realm stand-in only hands out copies, which like Realm's unmanaged objects are always
// valid.
package io.realm;

public abstract class RealmObject {

    public boolean isValid() {
        return true;
    }
}
