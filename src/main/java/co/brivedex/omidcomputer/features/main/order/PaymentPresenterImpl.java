/*
 * Runs the four checkout requests for a CheckoutView: payment, coupon discount, bank list and
 * wallet transactions, each through the PaymentDataSource. Every request runs on the IO scheduler
 * and calls back on the main thread. Replies with success code 1 go to the matching view method,
 * while other codes show the server message. Thrown errors all end in the same showFailure call
 * and a log line. The methods are independent and may be called in any order, and all their
 * subscriptions share one CompositeDisposable that unsubscribe clears.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;
import co.brivedex.omidcomputer.model.order.PaymentRequest;
import co.brivedex.omidcomputer.model.order.PriceChangeResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentPresenterImpl implements PaymentPresenter {
    private final CheckoutView view;
    private final Context context;
    private final PaymentDataSource repository;
    /**
     * Shared by all four requests, so unsubscribe cancels whichever of them are still running.
     */
    private final CompositeDisposable disposables;


    public PaymentPresenterImpl(Context context, CheckoutView view, PaymentDataSource repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void requestPayment(int serviceId, PaymentRequest request) {
        repository.sendPaymentRequest(context, serviceId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BankUrlResponse>(context) {
                    @Override
                    protected void onResponse(BankUrlResponse bankUrlResponse) {
                        // Code 1 hands the bank URL reply to showPaymentResult. Any other code,
                        // for example 0, shows getUser_message, where a null message prints as
                        // null.
                        if (bankUrlResponse.getSuccess() == 1) {
                            view.showPaymentResult(bankUrlResponse);
                        } else {
                            view.showMessage("" + bankUrlResponse.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {
                        // The payment request uses the general progress pair, which is separate
                        // from the discount and transaction indicators.
                        view.showProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showFailure();

                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void applyDiscount(int serviceId, String request) {
        repository.sendDiscount(context, serviceId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PriceChangeResponse>(context) {
                    @Override
                    protected void onResponse(PriceChangeResponse priceChangeResponse) {
                        // On code 1 the price change reply goes to showDiscount; otherwise only
                        // the server message is shown.
                        if (priceChangeResponse.getSuccess() == 1) {
                            view.showDiscount(priceChangeResponse);
                        } else {
                            view.showMessage("" + priceChangeResponse.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {
                        // The discount has its own progress pair, so a coupon check neither shows
                        // nor hides the payment indicator.
                        view.showDiscountProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A thrown error gives the same showFailure as the other three requests,
                        // so the view cannot tell which request failed.
                        view.showFailure();

                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideDiscountProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadBankList() {
        // The bank list request calls no progress methods at all, because its start and finish
        // hooks are empty.
        repository.getBankList(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BankListResponse>(context) {
                    @Override
                    protected void onResponse(BankListResponse bankListResponse) {
                        // Code 1 shows the banks; any other code shows the server message.
                        if (bankListResponse.getSuccess() == 1) {
                            view.showBankList(bankListResponse);
                        } else {
                            view.showMessage("" + bankListResponse.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showFailure();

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
    public void loadTransactions() {
        // Wallet transactions are requested with only the context and no id.
        repository.getTransactions(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<WalletTransactionsResponse>(context) {
                    @Override
                    protected void onResponse(WalletTransactionsResponse walletTransactionsResponse) {
                        if (walletTransactionsResponse.getSuccess() == 1) {
                            view.showTransactions(walletTransactionsResponse);
                        } else {
                            view.showMessage("" + walletTransactionsResponse.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {
                        // Transactions use a third, separate progress pair.
                        view.showTransactionsProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showFailure();

                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideTransactionsProgress();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding each disposable here is what lets unsubscribe stop this request
                        // before its reply arrives.
                        disposables.add(d);
                    }
                });
    }

}
