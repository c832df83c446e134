package payment;

import android.util.Log;

import api.OrderStatusResponse;
import api.PaymentStatus;
import api.PaymentStatusRequest;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import model.Contract;
import model.Index;

import app.storage.DataStore;
import app.storage.OrderItem;

import x0.o_2;

/**
 * Combines the remote source, the DataStore and the default Realm database for finance data.
 */
public class PaymentModel implements PaymentRemote {

    DataStore local;
    PaymentRemote remote;

    public PaymentModel(PaymentRemote remote, DataStore local) {
        this.remote = remote;
        this.local = local;
    }

    @Override
    public o_2<List<Contract>> observeFinances() {
        // saveFinancesToDb catches its own errors, so a failed write throws nothing that could
        // stop saveSyncTime from recording a sync.
        return remote.observeFinances()
                .i(this::saveFinancesToDb)
                .i(this::saveSyncTime);
    }

    @Override
    public o_2<PaymentStatus> observeContract(PaymentStatusRequest request) {
        return remote.observeContract(request)
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    public o_2<Contract> getContract(String id) {
        Contract contract = local.getObjectById(id);
        if (contract == null) {
            // A missing contract gives an Exception with a fixed message instead of a null result.
            return o_2.l(new Exception("По договору нет данных"));
        }
        return o_2.x(contract)
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    @Override
    public x0.u_2<OrderStatusResponse> getState(String orderId) {
        return remote.getState(orderId);
    }


    /**
     * Can be null. loadFinances treats null or invalid as needing a remote fetch.
     */
    public Index getLastSync() {
        return local.getLastSyncFinance();
    }

    public o_2<List<Contract>> readFinances() {
        List<Contract> contracts;
        // The Realm instance closes on exit, so the result is read inside the try. An exception or
        // a null result gives an empty list, so callers always get a list.
        try (Realm db = Realm.getDefaultInstance()) {
            contracts = db.copyFromRealm(db.where(Contract.class).findAll());
        } catch (Exception e) {
            contracts = new ArrayList<>();
        }

        contracts = contracts == null ? new ArrayList<>() : contracts;
        return o_2.x(contracts);
    }

    public x0.b_2 saveTransactionCompletable(OrderItem order) {
        return x0.b_2.c(() -> persistTransaction(order))
                .g(U0.a_2.c())
                .e(z0.a_2.c());
    }

    private void persistTransaction(OrderItem order) {
        local.saveOrder(order);
    }

    private void saveFinancesToDb(List<Contract> contracts) {
        try (Realm db = Realm.getDefaultInstance()) {
            // Failures are only logged, and callers are not told that the write failed.
            db.executeTransaction(obj -> writeFinances(contracts, obj));
        } catch (Exception e) {
            Log.e("PaymentModel", "Cannot save finances in db", e);
        }
    }

    private static void writeFinances(List<Contract> contracts, Realm obj) {
        obj.delete(Contract.class);
        obj.insertOrUpdate(contracts);
    }

    private void saveSyncTime(List<Contract> contracts) {
        local.saveLastSyncFinance(new Index(w2.b_2.K().getMillis()));
    }
}
