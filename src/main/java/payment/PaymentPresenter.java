/*
 * Loads the finance list for a PaymentView, choosing cached or remote data by the last sync time.
 * Contracts are mapped to item groups off the main thread, and the results or error messages go to
 * the view. model and router must be injected and attachView called before loadFinances. stop and
 * destroy detach the view and drop running subscriptions.
 */
package payment;

import android.util.Log;

import app.common.ErrorMessages;

import model.ItemGroup;

import java.util.List;

import model.Contract;
import model.Index;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

public class PaymentPresenter {

    UserPreferences router;
    PaymentModel model;
    private PaymentView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PaymentPresenter() {
    }

    public void attachView(PaymentView view) {
        this.view = view;
    }

    public void destroy() {
        if (this.view != null) {
            this.view = null;
        }
        // dispose makes any later add dispose at once, so the presenter is not reusable after
        // destroy; stop uses clear and stays reusable.
        disposables.dispose();
    }

    public void stop() {
        if (this.view != null) {
            this.view = null;
        }
        disposables.clear();
    }

    public void loadFinances() {
        Observable<List<Contract>> remote;
        Index index = model.getLastSync();
        // finances synced less than a day ago are read from the local database only
        boolean needSync = index == null || !index.isValid() || !new DateTime(index.getIndex()).plusDays(1).isAfter(DateTime.now());

        if (!needSync) {
            remote = model.readFinances()
                    .subscribeOn(Schedulers.io());
        } else {
            remote = model.observeFinances()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::reportLoadError)
                    .onErrorResumeNext(model.readFinances().subscribeOn(Schedulers.io()));
        }

        disposables.add(remote
                .doOnSubscribe(this::showContent)
                .observeOn(Schedulers.io(), true)
                .map(this::mapFinances)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideLoading)
                .subscribe(
                        this::showFinances,
                        this::showError
                ));
    }

    private void reportLoadError(Throwable e) {
        if (this.view != null) {
            String message = ErrorMessages.getMessage(e);
            view.showError(message);
            Log.d("PaymentPresenter", "loadFinance: " + Thread.currentThread());
        }
    }

    private void showContent(Disposable __disposable) {
        view.showLoading();
    }

    private List<ItemGroup> mapFinances(List<Contract> contracts) {
        return router.toItemGroups(contracts);
    }

    private void hideLoading() {
        if (this.view != null) {
            view.hideLoading();
        }
    }

    private void showFinances(List<ItemGroup> data) {
        view.showFinances(data);
    }

    private void showError(Throwable e) {
        if (this.view != null) {
            String message = ErrorMessages.getMessage(e);
            view.showError(message);
        }
    }
}
