/*
 * Lists the wallet actions a view can trigger: loading transactions and banks, and charging the
 * wallet with a PaymentLink.
 */
package co.brivedex.omidcomputer.features.main;

import co.brivedex.omidcomputer.model.PaymentLink;

import core.mvp.base.BasePresenter;

public interface WalletPresenter extends BasePresenter {
    void loadTransactions();

    void loadBankList();

    void chargeWallet(PaymentLink paymentLink);


}
