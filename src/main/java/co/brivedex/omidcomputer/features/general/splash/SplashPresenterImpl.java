package co.brivedex.omidcomputer.features.general.splash;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.AppVersionResponse;

import g.b.y.a;
import g.b.y.b_2;

/**
 * Runs the update check and routes its result to the view. Subscriptions are collected in
 * disposables and cleared by b() when the view pauses.
 */
public class SplashPresenterImpl implements SplashPresenter {
    private final a disposables;
    private final Context context;
    private final SplashView view;
    private final SplashRepository repository;

    public SplashPresenterImpl(Context context, SplashView view, SplashRepository repository) {
        disposables = new a();
        this.context = context;
        this.view = view;
        this.repository = repository;

        // Registers itself with the view, so the view's presenter field points to this instance.
        this.view.a(this);
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        disposables.a();
    }

    @Override
    public void checkUpdate() {
        checkForUpdate();
    }

    private void checkForUpdate() {
        repository.fetchUpdate(context)
            .subscribeOn(g.b.f0.b_2.b())
            .observeOn(g.b.x.b.a.a())
            .subscribe(new e.a.a.c.c_2<AppVersionResponse>(context) {
                @Override
                protected void a() {
                }

                @Override
                protected void a(AppVersionResponse response) {
                    // success 1 passes the whole response to showUpdate. Otherwise the server
                    // message is shown; "" + turns a null message into the text "null".
                    if (response.getSuccess() == 1)
                        view.showUpdate(response);
                    else {
                        view.showMessage("" + response.getUser_message());
                    }
                }

                @Override
                protected void a(Throwable error) {
                    // Any failure goes to showError, which still moves on to the next screen.
                    view.showError();
                    Log.d("onError", ": " + error.getMessage());
                }

                @Override
                protected void b() {
                }

                @Override
                public void onSubscribe(b_2 disposable) {
                    // Kept so that b() can dispose the pending request.
                    disposables.c(disposable);

                }
            });

    }
}
