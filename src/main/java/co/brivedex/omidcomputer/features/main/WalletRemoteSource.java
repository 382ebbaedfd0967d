/*
 * Performs the wallet requests: each method builds an ApiInterface from ApiClient.getClient with
 * the caller's context and returns its Observable as is.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.PaymentLink;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class WalletRemoteSource implements WalletDataSource {

    private static WalletRemoteSource instance = null;

    private WalletRemoteSource() {
    }

    /**
     * Creates the instance on first use and returns the same object on each later call.
     */
    public static WalletRemoteSource getInstance() {

        if (instance == null) {
            instance = new WalletRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<BankListResponse> getBankList(Context context) {
        return ApiClient.getClient(context).create(ApiInterface.class).getBankList();
    }

    @Override
    public Observable<BankUrlResponse> chargeWallet(Context context, PaymentLink paymentLink) {
        // Charging goes through setWalletChargeRequest with the PaymentLink unchanged.
        return ApiClient.getClient(context).create(ApiInterface.class).setWalletChargeRequest(paymentLink);

    }

    @Override
    public Observable<WalletTransactionsResponse> getTransactions(Context context) {
        // Transaction history comes from getTransactions with no parameters.
        return ApiClient.getClient(context).create(ApiInterface.class).getTransactions();

    }
}
