/*
 * The calls a web page screen must accept from its presenter: page content, a message, a server
 * error, and showing or hiding loading.
 */
package co.brivedex.omidcomputer.features.general;

import co.brivedex.omidcomputer.model.ContentResponse;

import core.mvp.base.BaseView;

public interface WebViewContract extends BaseView<WebPresenter> {
    void showServerError();

    void showContent(ContentResponse mData);

    void showMessage(String message);

    void hideLoading();

    void showLoading();


}
