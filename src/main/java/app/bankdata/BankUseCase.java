/*
 * Lists SBP banks from the status repository and narrows them to those whose app the payment
 * repository reports as installed.
 */
package app.bankdata;

import app.bankmodel.BankIconProvider;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import paymentstatus.PaymentStatusRepository;

import sbp.PaymentRepository;

/**
 * The SBP banks a payment can go to.
 */
public class BankUseCase {

    private final PaymentRepository paymentRepository;
    private final PaymentStatusRepository statusRepository;

    public BankUseCase(PaymentRepository paymentRepository, PaymentStatusRepository statusRepository) {
        this.paymentRepository = paymentRepository;
        this.statusRepository = statusRepository;
    }

    /**
     * Only the banks whose app is installed, since the payment opens that app.
     */
    public Flowable<List<BankIconProvider>> getBanks() {
        // The single list is filtered once and turned into a Flowable that emits that one list and
        // then completes; a failure of the source Single reaches subscribers as an error.
        return getAllBanks()
                .map(this::installedBanks)
                .toFlowable();
    }

    public Single<List<BankIconProvider>> getAllBanks() {
        return statusRepository.getBanks();
    }

    /**
     * Keeps the server's order. Given banks A, B and C where only B is installed, the result is
     * [B]; an empty input gives an empty list.
     */
    private List<BankIconProvider> installedBanks(List<BankIconProvider> banks) {
        List<BankIconProvider> installed = new ArrayList<>();
        for (BankIconProvider bank : banks) {
            if (paymentRepository.isInstalled(bank.getPackageName())) {
                installed.add(bank);
            }
        }
        return installed;
    }
}
