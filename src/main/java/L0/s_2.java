/*
 * Turns an observable source into a single-value result. The inner observer keeps the first item
 * and fails with IllegalArgumentException if a second one arrives. On completion it emits the kept
 * item, else the default, else NoSuchElementException. Each subscription builds a fresh inner
 * observer holding the downstream and the default. The flag i records that a terminal signal was
 * sent; after that, items are dropped and errors go to RxJavaPlugins.
 */
package L0;

import java.util.NoSuchElementException;

import A0.Disposable;
import D0.DisposableHelper;
import T0.RxJavaPlugins;
import x0.ObservableSource;
import x0.Observer;
import x0.Single;
import x0.SingleObserver;

/**
 * Signals the single element or a default item if the source is empty
 * or signals an IllegalArgumentException if the source has more than one item.
 *
 * @param <T> the value type
 */
public final class s_2<T> extends Single<T> {

    final ObservableSource<? extends T> a;

    final T b;

    public s_2(ObservableSource<? extends T> source, T defaultValue) {
        this.a = source;
        this.b = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> t) {
        // A new a_2 per subscription means the kept item and the done flag are never shared
        // between subscribers.
        a.subscribe(new a_2<>(t, b));
    }

    static final class a_2<T> implements Observer<T>, Disposable {

        final SingleObserver<? super T> c;

        final T d;

        Disposable f;

        /**
         * Stays null until the first onNext, so a non-null value in onNext is what reveals a
         * second item.
         */
        T g;

        boolean i;

        a_2(SingleObserver<? super T> actual, T defaultValue) {
            this.c = actual;
            this.d = defaultValue;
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
        public void onNext(T t) {
            if (i) {
                return;
            }
            if (g != null) {
                // Set before disposing and signalling, so a late onNext, onComplete or onError
                // from upstream cannot send a second terminal event.
                i = true;
                f.dispose();
                c.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            g = t;
        }

        @Override
        public void onError(Throwable t) {
            if (i) {
                RxJavaPlugins.onError(t);
                return;
            }
            i = true;
            c.onError(t);
        }

        @Override
        public void onComplete() {
            if (i) {
                return;
            }
            i = true;
            T v = g;
            // Example: an empty source with default "x" gives onSuccess("x"); with a null default
            // it gives NoSuchElementException.
            g = null;
            if (v == null) {
                v = d;
            }
            if (v != null) {
                c.onSuccess(v);
            } else {
                c.onError(new NoSuchElementException());
            }
        }
    }
}
