/*
 * Stores one long value as a Realm object, with no JSON mapping. It can be created empty or with
 * the value set through realmSet$index.
 */
package model;

import io.realm.model_IndexRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Index extends RealmObject implements model_IndexRealmProxyInterface {

    /**
     * Primitive long, so an Index made with the no-argument constructor holds 0.
     */
    private long index;

    public Index() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Index(long index) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$index(index);
    }

    public long getIndex() {
        return realmGet$index();
    }

    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public void realmSet$index(long index) {
        this.index = index;
    }
}
