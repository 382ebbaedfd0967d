/*
 * Connects a profile-edit view to a remote source in three ways: it submits profile changes as
 * multipart parts, loads the list of states when initial data is requested, and loads cities for a
 * chosen state id. Each request runs on the RxJava io scheduler and reports back on the Android
 * main thread through an ApiObserver. That observer's callbacks drive the view's progress,
 * content, message and error states. Every subscription goes into one CompositeDisposable, so
 * unsubscribe has to be called when the view goes away to stop pending callbacks from reaching it.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.Profile;
import co.brivedex.omidcomputer.model.ServiceListResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileEditPresenterImpl implements ProfileEditPresenter {

  private final Context context;
  private final ProfileEditView view;
  private final ProfileEditRemoteSource repository;
  /**
   * Holds the subscriptions of all three kinds of request; clear in unsubscribe disposes them
   * together and leaves the composite usable for requests started later.
   */
  private final CompositeDisposable disposables;


  public ProfileEditPresenterImpl(Context context, ProfileEditView view, ProfileEditRemoteSource repository) {

    this.context = context;
    this.view = view;
    this.repository = repository;
    this.disposables = new CompositeDisposable();

    // The view receives this presenter as soon as the presenter is constructed, so it can call
    // saveProfile, loadInitialData or getCities on it afterwards.
    this.view.setPresenter(this);
  }


  @Override
  public void subscribe() {

  }

  @Override
  public void saveProfile(RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody tel, RequestBody birthDate, RequestBody avatarDeleted, RequestBody gender, RequestBody provinceId, RequestBody cityId, MultipartBody.Part avatar) {
    sendUpdateProfile(firstName, lastName, email, tel, birthDate, avatarDeleted, gender, provinceId, cityId, avatar);
  }

  private void sendUpdateProfile(RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody tel, RequestBody birthDate, RequestBody avatarDeleted, RequestBody gender, RequestBody provinceId, RequestBody cityId, MultipartBody.Part avatar) {

    // All ten parts go to the repository in one call, in this fixed order, together with the
    // context.
    repository.updateProfile(context, firstName, lastName, email, tel, birthDate, avatarDeleted, gender, provinceId, cityId, avatar)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<Profile>(context) {
              @Override
              public void onSubscribe(Disposable d) {
                // Each subscription is kept so that unsubscribe can cut off callbacks into a view
                // that no longer exists.
                ProfileEditPresenterImpl.this.disposables.add(d);
              }

              @Override
              protected void onResponse(Profile response) {
                // Only a success flag of 1 shows the returned user message; for any other value
                // this request gives the view no message, unlike the two fetches below.
                if (response.getSuccess() == 1) {
                  view.showMessage("" + response.getUser_message());
                }
              }

              @Override
              protected void onFailure(Throwable err) {
                // Failures show a generic server error on the view, and the throwable's message
                // goes only to the debug log.
                view.showServerError();
                Log.d("onError", ": " + err.getMessage());
              }

              @Override
              protected void onRequestStart() {
                view.showProgress();
              }

              @Override
              protected void onRequestFinish() {
                view.hideProgress();
              }
            });
  }

  @Override
  public void unsubscribe() {
    disposables.clear();
  }


  @Override
  public void loadInitialData() {
    // Only states are fetched here; cities are loaded later, when getCities is called with a
    // chosen state id.
    fetchStates();
  }

  private void fetchStates() {

    repository.fetchStates(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<ServiceListResponse>(context) {
              @Override
              public void onSubscribe(Disposable d) {
                ProfileEditPresenterImpl.this.disposables.add(d);
              }

              @Override
              protected void onResponse(ServiceListResponse response) {
                if (response.getSuccess() == 1) {
                  // The whole response object is handed to the view, which reads the state list
                  // from it.
                  view.showStates(response);
                } else {
                  view.showMessage("" + response.getUser_message());
                }
              }

              @Override
              protected void onFailure(Throwable err) {
                view.showServerError();
                Log.d("onError", ": " + err.getMessage());
              }

              // No indicator is shown when the states request starts, but showContent still runs
              // when it finishes.
              @Override
              protected void onRequestStart() {

              }

              @Override
              protected void onRequestFinish() {
                view.showContent();
              }
            });
  }

  @Override
  public void getCities(int stateId) {

    // Each call starts an independent request; a city request already in flight is not disposed
    // here, only by unsubscribe.
    repository.fetchCities(context, stateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<ItemListResponse>(context) {
              @Override
              public void onSubscribe(Disposable d) {
                ProfileEditPresenterImpl.this.disposables.add(d);
              }

              @Override
              protected void onResponse(ItemListResponse response) {
                if (response.getSuccess() == 1) {
                  view.showCities(response);
                } else {
                  view.showMessage("" + response.getUser_message());
                }
              }

              @Override
              protected void onFailure(Throwable err) {
                view.showServerError();
                Log.d("onError", ": " + err.getMessage());
              }

              @Override
              protected void onRequestStart() {
                // Unlike the states request, the cities request shows a loading indicator and then
                // switches to content when it finishes.
                view.showLoadingIndicator();
              }

              @Override
              protected void onRequestFinish() {
                view.showContent();
              }
            });
  }
}
