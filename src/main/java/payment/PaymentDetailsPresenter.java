/*
 * Drives the payment details screen through flows that share one CompositeDisposable. loadOrder
 * turns the stored contract into an ItemGroup invoice. loadProduct streams the stored payment
 * methods filtered by what the contract allows. createPayment posts an order and then saves it
 * locally, and selectOption writes the chosen method back with the current time. Each result
 * passes through a helper that drops it when no view is attached, so stop and destroy only need to
 * clear the view and the subscriptions.
 */
package payment;

import android.text.TextUtils;

import api.PaymentStatusRequest;

import app.bankmodel.BankIconProvider;
import app.common.ErrorMessages;
import app.storage.OrderItem;

import entity.PaymentMethodEntity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.Contract;
import model.ItemGroup;
import model.PaymentOption;
import model.PaymentOption.PaymentOptionType;

import org.joda.time.DateTime;

import payment.store.PaymentDataStore;

import status.PaymentStatus;

/**
 * Pays one contract for a PaymentDetailsView: loads the invoice and the payment methods, stores
 * the method used, and creates the order. Set model, preferences and dataStore through
 * PaymentDetailsPresenterInjector first.
 */
public class PaymentDetailsPresenter {

    /**
     * Package-private so PaymentDetailsPresenterInjector can set them, and null until it does.
     */
    PaymentModel model;
    UserPreferences preferences;
    PaymentDataStore dataStore;
    /**
     * Null before attachView and after stop or destroy; every show helper checks it before
     * calling.
     */
    private PaymentDetailsView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(PaymentDetailsView view) {
        this.view = view;
    }

    /**
     * clear disposes the running subscriptions but keeps the container usable, so loads can start
     * again after the next attachView.
     */
    public void stop() {
        this.view = null;
        disposables.clear();
    }

    /**
     * After dispose the container refuses new work: any later add disposes the added subscription
     * at once.
     */
    public void destroy() {
        this.view = null;
        disposables.dispose();
    }

    /**
     * The stored contract as the invoice; a contract that cannot be read opens the fail status.
     */
    public void loadOrder(String objectId) {
        // The contract is wrapped in a one-element list because toItemGroups takes a list, and
        // element 0 is the result. Errors go to showFailure, not showError.
        disposables.add(model.getContract(objectId)
                .map(contract -> preferences.toItemGroups(Collections.singletonList(contract)).get(0))
                .subscribe(this::showBalance, this::showFailure));
    }

    /**
     * The stored payment methods the contract allows, newest first, again after every change.
     */
    public void loadProduct(String id) {
        // Converting to a Flowable with LATEST lets switchMap follow the contract stream. Each new
        // contract drops the previous DAO subscription and restarts filtering with its own allowed
        // types. Errors here only show a message.
        disposables.add(model.getContract(id)
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(contract -> dataStore.getPaymentMethodDao().observeAll()
                        .map(entities -> toOptions(entities, contract.getAllowedPaymentTypes())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTransactions, this::showError));
    }

    /**
     * Stores the option as used now, so it comes first next time.
     */
    public void selectOption(PaymentOption option) {
        // toEntity changes and returns the option's own entity, so the timestamp set next also
        // lands in that object.
        PaymentMethodEntity entity = preferences.toEntity(option);
        entity.setLastUsedTimestamp(DateTime.now().getMillis());
        // The insert runs on the io scheduler. Success needs no UI, and only a failure reaches the
        // view.
        disposables.add(Completable.fromAction(() -> dataStore.getPaymentMethodDao().insert(entity))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, this::showError));
    }

    /**
     * Creates the order and keeps it locally for the status screen. The amount is in kopecks.
     */
    public void createPayment(Contract product, String email, long amount, String type) {
        // The server request carries the amount unchanged, while the local order stores it divided
        // by 100; for example 150050 becomes 1500.5.
        PaymentStatusRequest request = new PaymentStatusRequest(product.getContractId(),
                product.getNomenclatureCode(), email, amount, type);
        OrderItem order = new OrderItem(product.getNomenclatureCode(), product.getType(),
                product.getGlobalLearnOrganisation(), amount / 100.0);
        // The order is saved only after the server returns a status, and that status is emitted
        // once the save completes, so a failed save reaches showFailure like a failed request.
        // Loading shows on subscribe and hides on completion, error or disposal.
        disposables.add(model.observeContract(request)
                .flatMap(status -> model.saveTransactionCompletable(order).andThen(Observable.just(status)))
                .doOnSubscribe(d -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(this::showPaymentStatus, this::showFailure));
    }

    /**
     * A null allowed list lets every stored method through, and an empty one lets none through;
     * the DAO's order is kept.
     */
    private List<PaymentOption> toOptions(List<PaymentMethodEntity> entities, List<String> allowedTypes) {
        List<PaymentOption> options = new ArrayList<>();
        for (PaymentMethodEntity entity : entities) {
            if (allowedTypes == null || allowedTypes.contains(entity.getType())) {
                options.add(toOption(entity));
            }
        }
        return options;
    }

    /**
     * An SBP method with no bank scheme is the bank choice; with one it is a bank used before.
     */
    private static PaymentOption toOption(PaymentMethodEntity entity) {
        // valueOf throws for a type string other than card or sbp, and that error ends the
        // loadProduct stream through showError.
        PaymentOptionType type = PaymentOptionType.valueOf(entity.getType());
        // TextUtils.isEmpty treats null and empty alike, so either one marks the bank-choice
        // entry.
        boolean bankRequired = type == PaymentOptionType.sbp && TextUtils.isEmpty(entity.getBankSchema());
        BankIconProvider bank = null;
        if (type == PaymentOptionType.sbp) {
            // Card options keep a null bank. The bank-choice entry uses BankIconProvider.getIcon,
            // and a bank used before is rebuilt from the entity's title, logo, scheme and package
            // name.
            bank = bankRequired ? BankIconProvider.getIcon() : new BankIconProvider(entity.getTitle(),
                    entity.getBankLogo(), entity.getBankSchema(), entity.getBankPackageName());
        }
        return new PaymentOption(entity.getTitle(), bankRequired, bank, type,
                entity.getLastUsedTimestamp(), entity);
    }

    private void showBalance(ItemGroup item) {
        if (view != null) {
            view.showBalance(item);
        }
    }

    private void showTransactions(List<PaymentOption> options) {
        if (view != null) {
            view.showTransactions(options);
        }
    }

    private void showPaymentStatus(PaymentStatus status) {
        if (view != null) {
            view.showPaymentStatus(status);
        }
    }

    private void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    private void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Keeps the user on the payment screen with a message, unlike showFailure.
     */
    private void showError(Throwable e) {
        if (view != null) {
            view.showError(ErrorMessages.getMessage(e));
        }
    }

    /**
     * Opens the status screen in the fail state with the error's text.
     */
    private void showFailure(Throwable e) {
        if (view != null) {
            view.showContract(ErrorMessages.getMessage(e));
        }
    }
}
