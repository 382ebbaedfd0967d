/*
 * Screen callbacks for the detail presenter: the loaded record, a server message, or a failure.
 */
package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.DetailService;

import core.mvp.base.BaseView;

public interface DetailView extends BaseView<DetailPresenter> {

    void showFailure();

    void showMessage(String s);

    void showDetail(DetailService detailService);
}
