/*
 * Callbacks the payment presenter drives on the main thread: one success method per request, plus
 * a failure path and a message path that all requests share.
 */
package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;
import co.brivedex.omidcomputer.model.order.PriceChangeResponse;

import core.mvp.base.BaseView;

public interface CheckoutView extends BaseView<PaymentPresenter> {

    void showFailure();

    void showBankList(BankListResponse bankListResponse);

    void showDiscount(PriceChangeResponse priceChange);

    void showMessage(String s);

    /**
     * Paired with hideProgress around the payment request only; the discount and transaction
     * requests each have their own progress pair.
     */
    void showProgress();

    void showPaymentResult(BankUrlResponse bankUrlResponse);

    void showTransactions(WalletTransactionsResponse walletTransactionsResponse);

    void hideProgress();

    void hideDiscountProgress();

    void showTransactionsProgress();

    void hideTransactionsProgress();

    void showDiscountProgress();

}
