/*
 * Presenter for one slide page: its constructor registers itself with the view through
 * setPresenter, and loadSlide passes the id to requestSlide, which calls the view's showSlide.
 * subscribe does nothing, and unsubscribe clears the held subscriptions.
 */
package co.brivedex.omidcomputer.features.fragment;

import io.reactivex.disposables.CompositeDisposable;

public class BundlPresenterImpl implements BundlPresenter {

  private final BundlView view;
  private final CompositeDisposable disposables;
    public BundlPresenterImpl(BundlView view, BundlModel model) {
        this.view = view;

        // Holds subscriptions so unsubscribe can drop them all at once.
        disposables = new CompositeDisposable();

        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void loadSlide(int id) {
        requestSlide(id);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    public void requestSlide(int id) {

        view.showSlide();

    }


}
