package paymentstatus;

import app.bankmodel.BankIconProvider;

import io.reactivex.Single;

import java.util.List;

public class PaymentStatusRepository {

    private final PaymentStatusApi api;

    public PaymentStatusRepository(PaymentStatusApi api) {
        this.api = api;
    }

    public Single<List<BankIconProvider>> getBanks() {
        return api.getBanks();
    }
}
