/*
 * Four checkout calls: the bank list and wallet transactions take only a context. The payment and
 * discount calls also take the service id, with either a PaymentRequest body or a coupon code
 * string.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;
import co.brivedex.omidcomputer.model.order.PaymentRequest;
import co.brivedex.omidcomputer.model.order.PriceChangeResponse;

import io.reactivex.Observable;

public interface PaymentDataSource {

    Observable<BankListResponse> getBankList(Context context);

    Observable<BankUrlResponse> sendPaymentRequest(Context context, int serviceId, PaymentRequest request);

    Observable<PriceChangeResponse> sendDiscount(Context context, int serviceId, String couponCode);

    Observable<WalletTransactionsResponse> getTransactions(Context context);
}
