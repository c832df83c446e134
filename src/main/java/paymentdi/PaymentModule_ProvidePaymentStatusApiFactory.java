package paymentdi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import paymentstatus.PaymentStatusApi;
import retrofit2.Retrofit;

/**
 * Exposes PaymentModule.providePaymentStatusApi as a PaymentStatusApi source.
 */
public final class PaymentModule_ProvidePaymentStatusApiFactory implements Provider<PaymentStatusApi> {
    private final PaymentModule module;
    private final Provider<Retrofit> retrofitProvider;

    public PaymentModule_ProvidePaymentStatusApiFactory(PaymentModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static PaymentModule_ProvidePaymentStatusApiFactory create(PaymentModule module, Provider<Retrofit> retrofitProvider) {
        return new PaymentModule_ProvidePaymentStatusApiFactory(module, retrofitProvider);
    }

    public static PaymentStatusApi providePaymentStatusApi(PaymentModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentStatusApi(retrofit));
    }

    @Override
    public PaymentStatusApi get() {
        return providePaymentStatusApi(this.module, this.retrofitProvider.get());
    }
}
