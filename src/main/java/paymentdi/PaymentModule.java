package paymentdi;

import androidx.annotation.NonNull;

import app.bankdata.BankUseCase;

import paymentstatus.PaymentStatusApi;
import paymentstatus.PaymentStatusRepository;

import retrofit2.Retrofit;

import ru.zalrenix.mobileportal.MyApplication;

import sbp.PaymentRepository;

/**
 * Module for the SBP bank list. Its package-private provide methods are called by the factories
 * in this package and build a new object on every call.
 */
public class PaymentModule {

    @NonNull
    PaymentRepository providePaymentRepository(MyApplication application) {
        return new PaymentRepository(application);
    }

    @NonNull
    PaymentStatusApi providePaymentStatusApi(Retrofit retrofit) {
        return retrofit.create(PaymentStatusApi.class);
    }

    @NonNull
    BankUseCase providePaymentStatusPresenter(PaymentRepository paymentRepository, PaymentStatusRepository statusRepository) {
        return new BankUseCase(paymentRepository, statusRepository);
    }
}
