package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.PaymentLink;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;

import g.b.l_2;

/**
 * Remote calls for the wallet; each returns a stream for the presenter to subscribe to.
 */
public interface WalletDataSource {

    l_2<BankListResponse> getBankList3(Context context);


    /**
     * Sends the payment link and gets back a BankUrlResponse.
     */
    l_2<BankUrlResponse> chargeWallet(Context context, PaymentLink paymentLink);

    l_2<WalletTransactionsResponse> getTransactions3(Context context);
}
