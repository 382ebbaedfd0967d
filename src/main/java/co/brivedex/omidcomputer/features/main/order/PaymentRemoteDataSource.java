/*
 * Sends the four checkout calls through the shared API client, reusing one instance that is
 * created lazily.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;
import co.brivedex.omidcomputer.model.order.PaymentRequest;
import co.brivedex.omidcomputer.model.order.PriceChangeResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class PaymentRemoteDataSource implements PaymentDataSource {
    private static PaymentRemoteDataSource sInstance;

    private PaymentRemoteDataSource() {
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static PaymentRemoteDataSource getInstance() {
        if (sInstance == null) {
            sInstance = new PaymentRemoteDataSource();
        }
        return sInstance;
    }


    @Override
    public Observable<BankListResponse> getBankList(Context context) {
        // Each method builds an ApiInterface for the given context and returns its observable
        // without subscribing to it; the presenter sets the threading.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .getBankList( );
    }

    @Override
    public Observable<BankUrlResponse> sendPaymentRequest(Context context, int serviceId, PaymentRequest request) {
        // The service id and the request body go through unchanged to setPaymentRequest.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .setPaymentRequest(serviceId, request);
    }

    @Override
    public Observable<PriceChangeResponse> sendDiscount(Context context, int serviceId, String request) {
        // The parameter named request here is the coupon code string, which is passed to
        // setDiscount together with the service id.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .setDiscount(serviceId, request);
    }

    @Override
    public Observable<WalletTransactionsResponse> getTransactions(Context context) {
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .getTransactions();
    }

}
