package core.mvp.base.network;

import android.content.Context;

import io.reactivex.Observer;

/**
 * Observer of one API call: onRequestStart when it is made, onResponse with the result,
 * onFailure on an error, and onRequestFinish after either. Subclasses keep their own onSubscribe.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    protected final Context context;

    public ApiObserver(Context context) {
        this.context = context;
        // Runs in this constructor, before a subclass's own fields are set and before the call is
        // subscribed.
        onRequestStart();
    }

    protected void onRequestStart() {
    }

    protected void onResponse(T result) {
    }

    protected void onFailure(Throwable e) {
    }

    protected void onRequestFinish() {
    }

    @Override
    public void onNext(T result) {
        // A result does not finish the request; only onComplete or onError do.
        onResponse(result);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        // Finish always follows onFailure, so the finish step sees the failure already handled.
        onRequestFinish();
    }

    @Override
    public void onComplete() {
        onRequestFinish();
    }
}
