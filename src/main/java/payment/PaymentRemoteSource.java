/*
 * Binds each PaymentRemote method to a portal endpoint through Retrofit annotations, so one
 * Retrofit-built implementation serves both interfaces.
 */
package payment;

import api.PaymentStatusRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import model.Contract;

import response.OrderStatusResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import status.PaymentStatus;

/**
 * Retrofit API behind PaymentRemote.
 */
public interface PaymentRemoteSource extends PaymentRemote {
    @Override
    @GET("api/v2/account/finance")
    Observable<List<Contract>> observeFinances();

    /**
     * Retrofit serializes the request object as the body of the POST.
     */
    @Override
    @POST("api/v2/account/finance/order")
    Observable<PaymentStatus> observeContract(@Body PaymentStatusRequest request);

    /**
     * The orderId argument is substituted into the path segment of the same name.
     */
    @Override
    @GET("api/v2/account/finance/order/{orderId}")
    Single<OrderStatusResponse> getState(@Path("orderId") String orderId);
}
