package co.brivedex.omidcomputer.features.fragment.order.request;

import android.content.Context;

import g.b.y.a;

public class OrderSqRegisterPresenterImpl implements OrderSqRegisterPresenter {

    /**
     * Holds subscriptions started by the presenter so b() can clear them together.
     */
    private final a disposables = new a();

    public OrderSqRegisterPresenterImpl(Context context, OrderSqRegisterView view,
                                        OrderSqRegisterComponent component) {

        // Registers itself with the view, which replaces the view's presenter field.
        view.a(this);

    }


    @Override
    public void a() {


    }

    @Override
    public void b() {
        disposables.a();
    }


}
