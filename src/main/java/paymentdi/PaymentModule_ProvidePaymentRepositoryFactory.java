package paymentdi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.zalrenix.mobileportal.MyApplication;
import sbp.PaymentRepository;

/**
 * Exposes PaymentModule.providePaymentRepository as a PaymentRepository source.
 */
public final class PaymentModule_ProvidePaymentRepositoryFactory implements Provider<PaymentRepository> {
    private final PaymentModule module;
    private final Provider<MyApplication> applicationProvider;

    public PaymentModule_ProvidePaymentRepositoryFactory(PaymentModule module, Provider<MyApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static PaymentModule_ProvidePaymentRepositoryFactory create(PaymentModule module, Provider<MyApplication> applicationProvider) {
        return new PaymentModule_ProvidePaymentRepositoryFactory(module, applicationProvider);
    }

    public static PaymentRepository providePaymentRepository(PaymentModule module, MyApplication application) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentRepository(application));
    }

    @Override
    public PaymentRepository get() {
        return providePaymentRepository(this.module, this.applicationProvider.get());
    }
}
