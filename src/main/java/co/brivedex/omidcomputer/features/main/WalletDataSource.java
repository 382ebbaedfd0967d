/*
 * Declares the wallet's remote requests: bank list, wallet charge and transaction history, each
 * taking a Context for the client and returning an RxJava Observable.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.PaymentLink;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;

import io.reactivex.Observable;

public interface WalletDataSource {

    Observable<BankListResponse> getBankList(Context context);


    /**
     * The reply is a BankUrlResponse, which WalletPresenterImpl passes to showChargeResult on
     * success.
     */
    Observable<BankUrlResponse> chargeWallet(Context context, PaymentLink paymentLink);

    Observable<WalletTransactionsResponse> getTransactions(Context context);
}
