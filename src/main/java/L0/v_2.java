/*
 * Relays signals unchanged but performs the upstream disposal on a given scheduler instead of on
 * the caller's thread. a_2 is itself an AtomicBoolean. dispose flips it from false to true and
 * only then schedules a_3, which disposes the upstream f. Once the flag is set, items and
 * completion are dropped and errors go to RxJavaPlugins, even before the scheduled disposal has
 * run.
 */
package L0;

import java.util.concurrent.atomic.AtomicBoolean;

import A0.Disposable;
import D0.DisposableHelper;
import T0.RxJavaPlugins;
import x0.ObservableSource;
import x0.Observer;
import x0.Scheduler;

/**
 * Cancels the upstream's disposable on a specific scheduler.
 *
 * @param <T> the value type
 */
public final class v_2<T> extends AbstractObservableWithUpstream<T, T> {
    final Scheduler d;

    public v_2(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.d = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new a_2<>(t, d));
    }

    static final class a_2<T> extends AtomicBoolean implements Observer<T>, Disposable {

        final Observer<? super T> c;

        final Scheduler d;

        Disposable f;

        a_2(Observer<? super T> actual, Scheduler scheduler) {
            this.c = actual;
            this.d = scheduler;
        }

        @Override
        public void dispose() {
            // compareAndSet lets only the first of repeated or concurrent dispose calls schedule
            // the disposal task.
            if (compareAndSet(false, true)) {
                d.scheduleDirect(new a_3());
            }
        }

        @Override
        public boolean isDisposed() {
            // Turns true as soon as dispose is called, even though the upstream itself is disposed
            // later on the scheduler.
            return get();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.f, d)) {
                this.f = d;
                c.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Drops items that arrive between dispose and the scheduled upstream disposal.
            if (!get()) {
                c.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (get()) {
                RxJavaPlugins.onError(t);
            } else {
                c.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                c.onComplete();
            }
        }

        final class a_3 implements Runnable {
            @Override
            public void run() {
                f.dispose();
            }
        }
    }
}
