package co.brivedex.omidcomputer.features.general;

import core.mvp.base.BaseView;
import co.brivedex.omidcomputer.model.ContentResponse;

public interface WebViewContract extends BaseView<WebPresenter> {
    void showServerError();

    void showContent(ContentResponse mData);

    void showMessage(String message);

    void hideLoading();

    void showLoading();


}
