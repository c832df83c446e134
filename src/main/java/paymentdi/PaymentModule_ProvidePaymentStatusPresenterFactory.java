package paymentdi;

import app.bankdata.BankUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import paymentstatus.PaymentStatusRepository;
import sbp.PaymentRepository;

/**
 * Exposes PaymentModule.providePaymentStatusPresenter as a BankUseCase source.
 */
public final class PaymentModule_ProvidePaymentStatusPresenterFactory implements Provider<BankUseCase> {
    private final PaymentModule module;
    private final Provider<PaymentRepository> paymentRepositoryProvider;
    private final Provider<PaymentStatusRepository> statusRepositoryProvider;

    public PaymentModule_ProvidePaymentStatusPresenterFactory(PaymentModule module, Provider<PaymentRepository> paymentRepositoryProvider, Provider<PaymentStatusRepository> statusRepositoryProvider) {
        this.module = module;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.statusRepositoryProvider = statusRepositoryProvider;
    }

    public static PaymentModule_ProvidePaymentStatusPresenterFactory create(PaymentModule module, Provider<PaymentRepository> paymentRepositoryProvider, Provider<PaymentStatusRepository> statusRepositoryProvider) {
        return new PaymentModule_ProvidePaymentStatusPresenterFactory(module, paymentRepositoryProvider, statusRepositoryProvider);
    }

    public static BankUseCase providePaymentStatusPresenter(PaymentModule module, PaymentRepository paymentRepository, PaymentStatusRepository statusRepository) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentStatusPresenter(paymentRepository, statusRepository));
    }

    @Override
    public BankUseCase get() {
        return providePaymentStatusPresenter(this.module, this.paymentRepositoryProvider.get(), this.statusRepositoryProvider.get());
    }
}
