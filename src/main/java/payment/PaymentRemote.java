/*
 * Declares the three server calls of the payment flow as RxJava types. They are a stream of
 * contract lists, a stream that answers an order request with its status, and a single order-state
 * lookup by id.
 */
package payment;

import api.PaymentStatusRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import model.Contract;

import response.OrderStatusResponse;

import status.PaymentStatus;

/**
 * The finance calls of the portal server: the contracts, creating an order, and an order's state.
 */
public interface PaymentRemote {
    Observable<List<Contract>> observeFinances();

    Observable<PaymentStatus> observeContract(PaymentStatusRequest request);

    Single<OrderStatusResponse> getState(String orderId);
}
