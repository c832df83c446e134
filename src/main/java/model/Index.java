package model;

import io.realm.B0_2;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Index extends RealmObject implements B0_2 {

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
        // Set through the accessor only after the context is bound, so on a proxy the value is
        // stored rather than only kept in the field.
        r0(index);
    }

    public long getIndex() {
        return N0();
    }

    @Override
    public long N0() {
        return index;
    }

    @Override
    public void r0(long index) {
        this.index = index;
    }
}
