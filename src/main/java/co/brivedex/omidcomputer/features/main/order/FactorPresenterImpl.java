/*
 * Drives a factor screen. Each call asks the repository for an observable, runs the request on the
 * IO scheduler and delivers results on the Android main thread, where they are passed to the view.
 * Both requests share one CompositeDisposable, and unsubscribe clears it to drop any request still
 * running. A response whose success equals 1 goes to the view's result method. Any other value
 * shows the server's user message instead, and transport errors show the generic server error.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.order.OrderServicesResponse;

import core.mvp.base.network.ApiObserver;
import core.mvp.base.network.MessageResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FactorPresenterImpl implements FactorPresenter {

    /**
     * Holds the subscription of every request started here. Using clear rather than dispose keeps
     * it usable, so requests made after unsubscribe are still tracked.
     */
    private final CompositeDisposable disposables;
    private final FactorView view;
    private final FactorRepository repository;
    private final Context context;

    public FactorPresenterImpl(Context context, FactorView view,
                               FactorRepository factorRepository) {
        disposables = new CompositeDisposable();
        this.view = view;
        this.repository = factorRepository;
        this.context = context;
        // Registers itself with the view during construction, so the view has its presenter as
        // soon as this object exists.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadFactorList(int order_id) {
        // The repository only builds the observable. The scheduler calls below decide where the
        // request and the callbacks run, and callbacks must reach views on the main thread.
        repository.getFactorList(context, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OrderServicesResponse>(context) {
                    @Override
                    protected void onRequestFinish() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onResponse(OrderServicesResponse orderServicesResponse) {
                        // Only 1 counts as success, so 0 or any other code shows the user message
                        // from the same response.
                        if (orderServicesResponse.getSuccess() == 1) {
                            view.showFactor(orderServicesResponse);

                        } else {
                            view.showMessage("" + orderServicesResponse.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());


                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the disposable here lets unsubscribe cancel this request before
                        // its callbacks reach the view.
                        disposables.add(d);
                    }
                });

    }

    @Override
    public void verifyFactor(int order_id) {
        repository.verifyFactor(context, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MessageResponse>(context) {
                    @Override
                    protected void onRequestFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResponse(MessageResponse verifyResponse) {
                        if (verifyResponse.getSuccess() == 1) {
                            view.showVerifyResult(verifyResponse);

                        } else {
                            view.showMessage("" + verifyResponse.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }


}
