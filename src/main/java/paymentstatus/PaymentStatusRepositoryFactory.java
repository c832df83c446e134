package paymentstatus;

import javax.inject.Provider;

/**
 * Builds a new PaymentStatusRepository on every get, asking the API provider each time.
 */
public final class PaymentStatusRepositoryFactory implements Provider<PaymentStatusRepository> {
    private final Provider<PaymentStatusApi> apiProvider;

    private PaymentStatusRepositoryFactory(Provider<PaymentStatusApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public PaymentStatusRepository get() {
        return new PaymentStatusRepository(apiProvider.get());
    }

    public static PaymentStatusRepositoryFactory create(Provider<PaymentStatusApi> apiProvider) {
        return new PaymentStatusRepositoryFactory(apiProvider);
    }
}
