/*
 * Moves the act of subscribing to the source onto a scheduler. subscribeActual hands the
 * downstream the wrapper a_2 first, then schedules a b_2 task whose run subscribes the source with
 * that wrapper on the scheduler's thread. The wrapper holds two disposables: its own
 * AtomicReference slot, which b fills with the scheduled task's disposable, and d, which
 * onSubscribe fills with the upstream's. Disposing the wrapper disposes both, so it cancels the
 * pending task or the running upstream, whichever exists. Items, errors and completion pass
 * straight through.
 */
package L0;

import java.util.concurrent.atomic.AtomicReference;

import A0.Disposable;
import D0.DisposableHelper;
import x0.ObservableSource;
import x0.Observer;
import x0.Scheduler;

/**
 * Subscribes to the source on the specified Scheduler.
 *
 * @param <T> the value type
 */
public final class t_2<T> extends AbstractObservableWithUpstream<T, T> {

    final Scheduler d;

    public t_2(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.d = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        a_2<T> subscribeOnObserver = new a_2<>(observer);
        // The downstream gets its disposable before any scheduling, so it can cancel even before
        // the source has been subscribed.
        observer.onSubscribe(subscribeOnObserver);
        subscribeOnObserver.b(d.scheduleDirect(new b_2(subscribeOnObserver)));
    }

    final class b_2 implements Runnable {

        private final a_2<T> c;

        b_2(a_2<T> observer) {
            this.c = observer;
        }

        @Override
        public void run() {
            source.subscribe(c);
        }
    }

    static final class a_2<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        final Observer<? super T> c;

        final AtomicReference<Disposable> d;

        a_2(Observer<? super T> downstream) {
            this.c = downstream;
            this.d = new AtomicReference<>();
        }

        @Override
        public void onNext(T t) {
            c.onNext(t);
        }

        @Override
        public void dispose() {
            // Both slots are disposed because at dispose time either the task may still be pending
            // or the upstream may already be running.
            DisposableHelper.dispose(d);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reads only the wrapper's own slot, the one b fills, not the upstream slot d.
            return DisposableHelper.isDisposed(get());
        }

        void b(Disposable disposable) {
            DisposableHelper.i(this, disposable);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            DisposableHelper.i(d, disposable);
        }

        @Override
        public void onError(Throwable throwable) {
            c.onError(throwable);
        }

        @Override
        public void onComplete() {
            c.onComplete();
        }
    }
}
