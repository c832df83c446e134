/*
 * Wraps another RetakeApi so each call does its work on the RxJava io scheduler and delivers
 * results on the Android main thread. Each method forwards its argument unchanged to the delegate
 * and only adds the two scheduling operators.
 */
package ui.retake;

import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;
import ru.zalrenix.mobileportal.gradebook.payload.RecordRetake;
import ru.zalrenix.mobileportal.gradebook.payload.Retake;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulingRetakeApi implements RetakeApi{

    /**
     * Performs the actual requests; this class adds only threading.
     */
    private final RetakeApi delegate;

    public SchedulingRetakeApi(RetakeApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<RecordRetake> submitRetake(RecordRetake retake) {
        return delegate.submitRetake(retake)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<List<Retake.RetakePlace>> getRetakePlaces(Grade grade) {
        return delegate.getRetakePlaces(grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<RecordRetake> deleteRetake(String lazNumber) {
        return delegate.deleteRetake(lazNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }
}
