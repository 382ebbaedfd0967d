package co.brivedex.omidcomputer.features.fragment;

/**
 * The model argument is taken but not kept.
 */
public class BundlPresenterImpl implements BundlPresenter {

  private final BundlView view;
  private final g.b.y.a disposables;
    public BundlPresenterImpl(BundlView view, BundlModel bs) {
        this.view = view;

        // Holds subscriptions so b can drop them all at once.
        disposables = new g.b.y.a();

        view.a(this);
    }

    @Override
    public void a() {
    }

    @Override
    public void loadSlide(int id) {
        requestSlide(id);
    }

    @Override
    public void b() {
        disposables.a();
    }

    /**
     * Tells the view to show the slide right away; the id is not used yet.
     */
    public void requestSlide(int id) {

        view.showSlide();

    }


}
