/*
 * Checkout presenter contract: pay or apply a coupon for an id, and load the banks and wallet
 * transactions.
 */
package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.order.PaymentRequest;

import core.mvp.base.BasePresenter;

public interface PaymentPresenter extends BasePresenter {
    void requestPayment(int orderId, PaymentRequest request);

    void applyDiscount(int orderId, String code);

    void loadBankList();

    void loadTransactions();
}
