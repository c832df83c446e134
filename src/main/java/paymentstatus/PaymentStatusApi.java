package paymentstatus;

import app.bankmodel.BankIconProvider;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

/**
 * The banks that take part in SBP, with their logos, schemes and app packages.
 */
public interface PaymentStatusApi {
    @GET("api/v2/account/finance/sbp/banks")
    Single<List<BankIconProvider>> getBanks();
}
