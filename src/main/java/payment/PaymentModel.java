/*
 * Wraps a remote payment source and local storage. Remote finance lists are cached into Realm and
 * stamped with a sync time, contracts and orders are read or written locally, and status calls
 * pass through to the remote source. Callers choose between observeFinances and readFinances by
 * checking getLastSync first. observeContract, getContract and saveTransactionCompletable work on
 * the io scheduler and deliver on the main thread.
 */
package payment;

import android.util.Log;

import response.OrderStatusResponse;
import status.PaymentStatus;
import api.PaymentStatusRequest;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import model.Contract;
import model.Index;

import app.storage.DataStore;
import app.storage.OrderItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

public class PaymentModel implements PaymentRemote {

    DataStore local;
    PaymentRemote remote;

    public PaymentModel(PaymentRemote remote, DataStore local) {
        this.remote = remote;
        this.local = local;
    }

    @Override
    public Observable<List<Contract>> observeFinances() {
        // Each emitted list is written to Realm first and only then is the sync time stamped.
        return remote.observeFinances()
                .doOnNext(this::saveFinancesToDb)
                .doOnNext(this::saveSyncTime);
    }

    @Override
    public Observable<PaymentStatus> observeContract(PaymentStatusRequest request) {
        return remote.observeContract(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    public Observable<Contract> getContract(String id) {
        Contract contract = local.getObjectById(id);
        // A missing contract becomes an error emission instead of a null item, which RxJava would
        // reject.
        if (contract == null) {
            return Observable.error(new Exception("По договору нет данных"));
        }
        return Observable.just(contract)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Single<OrderStatusResponse> getState(String orderId) {
        return remote.getState(orderId);
    }


    public Index getLastSync() {
        return local.getLastSyncFinance();
    }

    public Observable<List<Contract>> readFinances() {
        List<Contract> contracts;
        try (Realm db = Realm.getDefaultInstance()) {
            // copyFromRealm detaches the results so they stay usable after try-with-resources
            // closes the instance; any failure yields an empty list instead.
            contracts = db.copyFromRealm(db.where(Contract.class).findAll());
        } catch (Exception e) {
            contracts = new ArrayList<>();
        }

        contracts = contracts == null ? new ArrayList<>() : contracts;
        return Observable.just(contracts);
    }

    public Completable saveTransactionCompletable(OrderItem order) {
        return Completable.fromAction(() -> persistTransaction(order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void persistTransaction(OrderItem order) {
        local.saveOrder(order);
    }

    private void saveFinancesToDb(List<Contract> contracts) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(obj -> writeFinances(contracts, obj));
        } catch (Exception e) {
            Log.e("PaymentModel", "Cannot save finances in db", e);
        }
    }

    private static void writeFinances(List<Contract> contracts, Realm obj) {
        // Both steps run inside one transaction, so the table is replaced by the new list and
        // contracts absent from the remote answer are dropped.
        obj.delete(Contract.class);
        obj.insertOrUpdate(contracts);
    }

    private void saveSyncTime(List<Contract> contracts) {
        local.saveLastSyncFinance(new Index(DateTime.now().getMillis()));
    }
}
