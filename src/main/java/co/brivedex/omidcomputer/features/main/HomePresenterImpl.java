/*
 * Loads the five parts of the home screen, each through its own method: the presenter asks
 * HomeDataSource for an Observable, subscribes on the IO scheduler, observes on the main thread
 * and hands the result to HomeViewContract. Every response is checked the same way: success equal
 * to 1 goes to a show method and anything else to showMessage with the server's user message.
 * Failures call the view's shared hideLoading and write the cause to the debug log; the presenter
 * itself shows no error message. Only the invite and category requests drive their own loading
 * indicators through the start and finish hooks.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.RequestResponse;
import co.brivedex.omidcomputer.model.TextResponse;
import co.brivedex.omidcomputer.model.home.AppMenu;
import co.brivedex.omidcomputer.model.home.SliderList;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Home screen presenter; all request disposables share one container, cleared in unsubscribe().
 */
public class HomePresenterImpl implements HomePresenter {

    private final HomeViewContract view;
    private final HomeDataSource dataSource;
    /**
     * Shared by all five requests; clear() in unsubscribe() disposes whichever are still pending
     * and leaves the container open for later ones.
     */
    private final CompositeDisposable disposables;
    private final Context context;

    public HomePresenterImpl(Context context, HomeViewContract view, HomeDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;

        disposables = new CompositeDisposable();
        // Called after the fields are set so the view can use the presenter at once.
        this.view.setPresenter(this);
    }

    /**
     * Does no work; each part of the home screen loads only when its own method is called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadInviteFriend() {

        // Needs only the context; a success of 1 passes the whole TextResponse to
        // showInviteResult.
        dataSource.getInviteFriend(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<TextResponse>(context) {
                    @Override
                    protected void onRequestStart() {
                        view.showInviteLoading();

                    }

                    @Override
                    protected void onResponse(TextResponse response) {
                        if (response.getSuccess() == 1) {
                            view.showInviteResult(response);


                        } else {
                            // Concatenating with an empty string makes the message text; a null
                            // message arrives as the word "null".
                            view.showMessage(response.getUser_message() + "");

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Failure calls the view's general hideLoading; the invite indicator shown
                        // in onRequestStart is hidden by onRequestFinish.
                        view.hideLoading();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideInviteLoading();
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void checkRate() {
        dataSource.getRateStatus(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<RequestResponse>(context) {
                    // The rate check shows no indicator, so both the start and finish hooks are
                    // empty.
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onResponse(RequestResponse checkRateResponse) {
                        if (checkRateResponse.getSuccess() == 1) {
                            // Only a success of 1 reaches showRateStatus; any other value shows
                            // the user message as text.
                            view.showRateStatus(checkRateResponse);

                        } else {
                            view.showMessage(checkRateResponse.getUser_message() + "");
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {

                        view.hideLoading();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }
                });
    }

    @Override
    public void getSlider() {

        // The slider request likewise leaves both hooks empty and reports a success of 1 through
        // showSliders.
        dataSource.getSliderList(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SliderList>(context) {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onResponse(SliderList sliderList) {
                        if (sliderList.getSuccess() == 1) {
                            view.showSliders(sliderList);

                        } else {
                            view.showMessage(sliderList.getUser_message() + "");
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }
                });


    }

    @Override
    public void loadCategories() {
        // Always requests parentId 0; the value goes unchanged through
        // HomeDataSource.getCategories to the interface call.
        dataSource.getCategories(context, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiObserver<CategoryModel>(context) {
                            @Override
                            protected void onRequestStart() {
                                // showCategoriesLoading here pairs with hideCategoriesLoading in
                                // onRequestFinish, separate from the invite indicator.
                                view.showCategoriesLoading();
                            }

                            @Override
                            protected void onResponse(CategoryModel categoryModel) {
                                if (categoryModel.getSuccess() == 1) {
                                    view.showCategories(categoryModel);
                                } else {
                                    view.showMessage(categoryModel.getUser_message() + "");

                                }
                            }

                            @Override
                            protected void onFailure(Throwable e) {

                                view.hideLoading();
                                // The appended marker sets this entry apart from the other onError
                                // log lines, which otherwise share the same form.
                                Log.d("onError", ": " + e.getMessage() + "+2+2+2");
                            }

                            @Override
                            protected void onRequestFinish() {
                                view.hideCategoriesLoading();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);

                            }
                        });
    }

    @Override
    public void loadAppMenu() {
        // The app menu request shows no indicator; a success of 1 passes the whole AppMenu to
        // showAppMenu.
        dataSource.getAppMenu(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AppMenu>(context) {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onResponse(AppMenu appMenu) {
                        if (appMenu.getSuccess() == 1) {

                            view.showAppMenu(appMenu);

                        } else {
                            view.showMessage(appMenu.getUser_message() + "");
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        // Carries its own marker suffix, so category and menu failures leave
                        // different log lines.
                        Log.d("onError", ": " + e.getMessage() + "+3+3+3");

                    }

                    @Override
                    protected void onRequestFinish() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }
                });

    }
}
