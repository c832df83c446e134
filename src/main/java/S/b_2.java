package S;

import O.i_2;

import P.d_2;

import X.f;

/**
 * Adds axis-keyed lookups and access to the data to c_2.
 */
public interface b_2 extends c_2 {
    f d(i_2.a_2 axis);

    boolean e(i_2.a_2 axis);

    d_2 getData();
}
