/*
 * Relays items downstream and completes as soon as an item makes the predicate return true. The
 * matching item is still delivered, because onNext emits before testing. a_2 keeps the upstream
 * disposable f and a done flag g. Once g is set, items and completion are dropped and errors go to
 * RxJavaPlugins. Example: items 1, 2, 3 with predicate x == 2 reach downstream as 1, 2, then
 * completion, and 3 is never relayed.
 */
package L0;

import A0.Disposable;
import C0.Predicate;
import D0.DisposableHelper;
import T0.RxJavaPlugins;
import x0.ObservableSource;
import x0.Observer;

/**
 * Relays the upstream items and completes after the first item that passes the predicate.
 *
 * @param <T> the value type
 */
public final class u_2<T> extends AbstractObservableWithUpstream<T, T> {

    final Predicate<? super T> d;

    public u_2(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.d = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new a_2<>(observer, d));
    }

    static final class a_2<T> implements Observer<T>, Disposable {

        final Observer<? super T> c;
        final Predicate<? super T> d;
        Disposable f;
        boolean g;

        a_2(Observer<? super T> observer, Predicate<? super T> predicate) {
            this.c = observer;
            this.d = predicate;
        }

        @Override
        public void onNext(T t) {
            if (g) {
                return;
            }
            // Emitting before the test is what makes the stopping item itself reach downstream.
            c.onNext(t);
            boolean stop;
            try {
                stop = d.test(t);
            } catch (Throwable ex) {
                // A throwing predicate stops the upstream and is routed through this class's own
                // onError. That way the g check decides whether the error reaches downstream.
                B0.a_2.b(ex);
                f.dispose();
                onError(ex);
                return;
            }
            if (stop) {
                g = true;
                // The upstream is disposed before completing, so no further items arrive after the
                // downstream is done.
                f.dispose();
                c.onComplete();
            }
        }

        @Override
        public void dispose() {
            f.dispose();
        }

        @Override
        public boolean isDisposed() {
            return f.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.f, d)) {
                this.f = d;
                c.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Guards against a second terminal event after a predicate match or an earlier error.
            if (!g) {
                g = true;
                c.onError(throwable);
            } else {
                RxJavaPlugins.onError(throwable);
            }
        }

        @Override
        public void onComplete() {
            if (!g) {
                g = true;
                c.onComplete();
            }
        }
    }
}
