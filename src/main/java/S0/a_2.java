/*
 * Holds the upstream disposable in an atomic reference shared by three final methods: onSubscribe
 * passes it to R0.c_2.c and, on true, calls a(); c() compares the reference with b_2.DISPOSED.
 */
package S0;

import D0.b_2;

import java.util.concurrent.atomic.AtomicReference;

import x0.c_2;

public abstract class a_2 implements c_2, A0.c_2 {
    final AtomicReference<A0.c_2> c = new AtomicReference<>();

    // Runs once the upstream disposable has been set.
    protected void a() {}

    @Override
    public final boolean c() {
        return c.get() == b_2.DISPOSED;
    }

    @Override
    public final void dispose() {
        b_2.a(c);
    }

    @Override
    public final void onSubscribe(A0.c_2 disposable) {
        if (R0.c_2.c(c, disposable, getClass())) {
            a();
        }
    }
}
