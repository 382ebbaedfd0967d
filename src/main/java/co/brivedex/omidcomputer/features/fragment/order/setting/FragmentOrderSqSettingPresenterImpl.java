/*
 * Presenter for the order settings screen: its constructor hands it to the view through
 * setPresenter, and unsubscribe clears the subscriptions kept in its composite so the view's
 * onPause can release them.
 */
package co.brivedex.omidcomputer.features.fragment.order.setting;

import io.reactivex.disposables.CompositeDisposable;

public class FragmentOrderSqSettingPresenterImpl implements FragmentOrderSqSettingPresenter {
    /**
     * Holds the subscriptions that unsubscribe releases.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FragmentOrderSqSettingPresenterImpl(FragmentOrderSqSettingView view,
                                               OrderSqSettingDependency dependency) {
        // Sets the view's presenter before this constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadSettings() {
    }
}
