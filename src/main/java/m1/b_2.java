package m1;

import l1.e;

import t1.p_2;

// Static facade forwarding to the implementation parts in this package.
public final class b_2 extends d_2 {

    /**
     * Arguments pass through unchanged and in the same order; no checks happen here.
     */
    static public e a(p_2 mapper, Object arg, e observable) {
        return c_2.a(mapper, arg, observable);
    }

    static public e b(e observable) {
        return c_2.b(observable);
    }

    static public Object c() {
        return d_2.c();
    }

}
