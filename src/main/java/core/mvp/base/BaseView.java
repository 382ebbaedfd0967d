package core.mvp.base;

/**
 * A view that is handed its presenter by the presenter's constructor.
 */
public interface BaseView<P> {

    /**
     * Runs inside the presenter's constructor, so the view holds it from creation.
     */
    void setPresenter(P presenter);
}
