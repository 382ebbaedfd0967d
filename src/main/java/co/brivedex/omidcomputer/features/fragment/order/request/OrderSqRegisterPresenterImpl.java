/*
 * The presenter registers itself with its view in the constructor and keeps a CompositeDisposable
 * for its subscriptions. subscribe starts nothing. unsubscribe clears the container, which stays
 * usable afterwards.
 */
package co.brivedex.omidcomputer.features.fragment.order.request;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class OrderSqRegisterPresenterImpl implements OrderSqRegisterPresenter {

    /**
     * Holds subscriptions started by the presenter so unsubscribe() can clear them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OrderSqRegisterPresenterImpl(Context context, OrderSqRegisterView view,
                                        OrderSqRegisterComponent component) {

        // Sets the fragment's presenter field during this constructor, before onCreateView assigns
        // the same object.
        view.setPresenter(this);

    }


    @Override
    public void subscribe() {


    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }


}
