package core.mvp.base;

/**
 * Presenter lifecycle shared by every screen: subscribe() from onResume, unsubscribe() from
 * onPause.
 */
public interface BasePresenter {

    /**
     * Runs on every onResume, so may run many times per presenter.
     */
    void subscribe();

    void unsubscribe();
}
