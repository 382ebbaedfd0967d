package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.order.OrderServicesResponse;

import g.b.y.a;
import g.b.y.b_2;

import lib.mvp.base.network.ApiCallback;
import lib.mvp.base.network.BaseResponse;

/**
 * Tracks every request in one container so unsubscribe cancels all of them.
 */
public class FactorPresenterImpl implements FactorPresenter {

    private final a disposables;
    private final FactorView view;
    private final FactorRepository repository;
    private final Context context;

    public FactorPresenterImpl(Context context, FactorView view,
                               FactorRepository factorRepository) {
        disposables = new a();
        this.view = view;
        this.repository = factorRepository;
        this.context = context;
        // Registers itself with the view, so constructing it is enough to wire the view up.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Disposes all tracked requests; later results of those calls are never delivered.
        disposables.a();
    }

    @Override
    public void loadFactorList(int order_id) {
        repository.getFactorList2(context, order_id)
                .subscribeOn(g.b.f0.b_2.b())
                .observeOn(g.b.x.b.a.a())
                .subscribe(new ApiCallback<OrderServicesResponse>(context) {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onSuccess(OrderServicesResponse orderServicesResponse) {
                        // Only success equal to 1 counts as a factor; otherwise the server message
                        // is shown, with "" + turning a null into "null".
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
                    protected void onStart() {
                        view.showLoading();

                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        // Adding each subscription is what lets unsubscribe cancel it.
                        disposables.c(d);
                    }
                });

    }

    @Override
    public void verifyFactor(int order_id) {
        repository.verifyFactor2(context, order_id)
                .subscribeOn(g.b.f0.b_2.b())
                .observeOn(g.b.x.b.a.a())
                .subscribe(new ApiCallback<BaseResponse>(context) {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseResponse verifyResponse) {
                        // Same success==1 rule as loadFactorList.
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
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        disposables.c(d);
                    }
                });

    }


}
