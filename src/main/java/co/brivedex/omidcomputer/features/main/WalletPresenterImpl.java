/*
 * Runs the wallet screen's three requests: each takes an Observable from WalletDataSource,
 * subscribes on the IO scheduler, observes on the Android main thread and reports through
 * WalletView. A success of exactly 1 sends the response to its show method, any other value shows
 * the server's user message, and a thrown error shows the view's server error and logs the cause.
 * Only the transaction request toggles a loading indicator; the bank list and charge requests
 * leave the start and finish hooks empty.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.PaymentLink;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Wallet presenter; one disposable container holds every request so unsubscribe() cancels them
 * together.
 */
public class WalletPresenterImpl implements WalletPresenter {

    private final WalletView view;
    private final WalletDataSource dataSource;
    /**
     * Created once in the constructor and shared by all three requests, so unsubscribe() reaches
     * every pending one.
     */
    private final CompositeDisposable disposables;
    private final Context context;

    public WalletPresenterImpl(Context context, WalletView view, WalletDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;

        disposables = new CompositeDisposable();
        // The last step, so the view gets the presenter only after its fields are set.
        this.view.setPresenter(this);
    }

    /**
     * No work here; requests begin only when their own methods are called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() disposes pending requests yet keeps the container usable, so a later
        // loadTransactions or chargeWallet is still tracked.
        disposables.clear();
    }

    @Override
    public void loadTransactions() {

        // Transaction loading is hidden in onRequestFinish; on failure showServerError runs too.
        dataSource.getTransactions(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<WalletTransactionsResponse>(context) {
                    @Override
                    protected void onRequestStart() {
                        view.showTransactionsLoading();
                    }

                    @Override
                    protected void onResponse(WalletTransactionsResponse walletTransactionsResponse) {
                        // Only 1 counts as success; for example a success of 0 takes the else
                        // branch and shows the user message.
                        if (walletTransactionsResponse.getSuccess() == 1) {
                            view.showTransactions(walletTransactionsResponse);
                        } else {
                            // The empty-string concatenation makes the message text, turning a
                            // null into the word "null".
                            view.showMessage(walletTransactionsResponse.getUser_message() + "");

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {

                        view.showServerError();
                        // Throwable.getMessage() can return null, which the concatenation logs as
                        // ": null".
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideTransactionsLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }
                });
    }

    @Override
    public void loadBankList() {

        // Bank list request with no loading indicator; on success the whole BankListResponse goes
        // to showBankList.
        dataSource.getBankList(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BankListResponse>(context) {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onResponse(BankListResponse bankListResponse) {
                        if (bankListResponse.getSuccess() == 1) {
                            view.showBankList(bankListResponse);
                        } else {
                            view.showMessage(bankListResponse.getUser_message() + "");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }
                });

    }

    @Override
    public void chargeWallet(PaymentLink paymentLink) {

        // The PaymentLink is passed unchanged to the data source; on success the BankUrlResponse
        // goes to showChargeResult.
        dataSource.chargeWallet(context, paymentLink)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        // Failure shows the server error and logs the cause.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());


                    }

                    @Override
                    protected void onRequestFinish() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable here lets unsubscribe() cancel a charge request
                        // that has not yet answered.
                        disposables.add(d);

                    }
                });


    }
}
