package co.brivedex.omidcomputer.features.main;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.PaymentLink;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;

import core.library.base.network.ApiObserver;

import g.b.y.a;
import g.b.y.b_2;

/**
 * Wallet presenter; one disposable container holds every request so stop() cancels them together.
 */
public class WalletPresenterImpl implements WalletPresenter {

    private final WalletView view;
    private final WalletDataSource dataSource;
    private final a disposables;
    private final Context context;

    public WalletPresenterImpl(Context context, WalletView view, WalletDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;

        // Set up before setPresenter so the view can call back at once.
        disposables = new a();
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        disposables.a();
    }

    @Override
    public void loadTransactions() {

        // Transaction loading is hidden in onRequestFinish; on failure hideLoading runs too.
        dataSource.getTransactions3(context)
                .subscribeOn(g.b.f0.b_2.b())
                .observeOn(g.b.x.b.a.a())
                .subscribe(new ApiObserver<WalletTransactionsResponse>(context) {
                    @Override
                    protected void onRequestStart() {
                        view.showTransactionsLoading();
                    }

                    @Override
                    protected void onResponse(WalletTransactionsResponse walletTransactionsResponse) {
                        // Only success == 1 shows transactions; other values show the user
                        // message.
                        if (walletTransactionsResponse.getSuccess() == 1) {
                            view.showTransactions(walletTransactionsResponse);
                        } else {
                            view.showMessage(walletTransactionsResponse.getUser_message() + "");

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {

                        view.hideLoading();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideTransactionsLoading();
                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        disposables.c(d);

                    }
                });
    }

    @Override
    public void loadBankList() {

        dataSource.getBankList3(context)
                .subscribeOn(g.b.f0.b_2.b())
                .observeOn(g.b.x.b.a.a())
                .subscribe(new ApiObserver<BankListResponse>(context) {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onResponse(BankListResponse bankListResponse) {
                        if (bankListResponse.getSuccess() == 1) {
                            // Bank list reaches the view only on success == 1.
                            view.showBankList(bankListResponse);
                        } else {
                            view.showMessage(bankListResponse.getUser_message() + "");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {

                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        disposables.c(d);

                    }
                });

    }

    @Override
    public void chargeWallet(PaymentLink paymentLink) {

        // The charge result reaches the view only when success == 1; otherwise the server's
        // message is shown.
        dataSource.chargeWallet(context, paymentLink)
                .subscribeOn(g.b.f0.b_2.b())
                .observeOn(g.b.x.b.a.a())
                .subscribe(new ApiObserver<BankUrlResponse>(context) {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onResponse(BankUrlResponse chargeResponse) {
                        if (chargeResponse.getSuccess() == 1) {

                            view.showChargeResult(chargeResponse);
                        } else {
                            view.showMessage(chargeResponse.getUser_message() + "");

                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Failure only hides loading and logs; the user sees no message.
                        view.hideLoading();
                        Log.d("onError", ": " + e.getMessage());


                    }

                    @Override
                    protected void onRequestFinish() {

                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        disposables.c(d);

                    }
                });


    }
}
