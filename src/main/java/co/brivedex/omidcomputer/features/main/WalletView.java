/*
 * Defines how WalletPresenterImpl updates the wallet screen: showing transactions, banks and
 * charge results, messages, a server error, and the transaction loading indicator.
 */
package co.brivedex.omidcomputer.features.main;

import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;

import core.mvp.base.BaseView;

public interface WalletView extends BaseView<WalletPresenter> {
    void showTransactions(WalletTransactionsResponse transactionsResponse);

    void showBankList(BankListResponse bankList);

    void showMessage(String message);

    void showChargeResult(BankUrlResponse chargeResponse);

    void hideTransactionsLoading();

    void showTransactionsLoading();

    /**
     * Called by every failure handler in WalletPresenterImpl.
     */
    void showServerError();
}
