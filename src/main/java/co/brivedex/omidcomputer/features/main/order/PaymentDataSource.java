package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;
import co.brivedex.omidcomputer.model.order.PaymentRequest;
import co.brivedex.omidcomputer.model.order.PriceChangeResponse;

import g.b.l_2;

/**
 * Remote calls for checkout. Each one returns a stream that the presenter subscribes to itself.
 */
public interface PaymentDataSource {

    l_2<BankListResponse> getBankList2(Context context);

    /**
     * serviceId names the order being paid for.
     */
    l_2<BankUrlResponse> sendPaymentRequest(Context context, int serviceId, PaymentRequest request);

    /**
     * couponCode is passed to the server unchanged. No check is made here.
     */
    l_2<PriceChangeResponse> sendDiscount(Context context, int serviceId, String couponCode);

    l_2<WalletTransactionsResponse> getTransactions2(Context context);
}
