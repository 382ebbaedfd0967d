/*
 * Connects the chat screen to its data source: sendMessage and loadMessages each take an
 * Observable from ChatDataSource, run the request on the RxJava IO scheduler, switch to the
 * Android main thread and pass the outcome to ChatView through an ApiObserver subclass. A response
 * whose success equals 1 reaches the view's result method, any other value shows the server's user
 * message, and a thrown error shows a server error. The observer's start and finish hooks toggle
 * the view's sending or loading indicator around each request.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.MessagesResponse;
import co.brivedex.omidcomputer.model.ServiceMessage;

import core.mvp.base.network.ApiObserver;
import core.mvp.base.network.MessageResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the chat screen; every request's disposable goes into one container so
 * unsubscribe() can cancel them all together.
 */
public class ChatPresenterImpl implements ChatPresenter {

    private final ChatView view;
    private final ChatDataSource dataSource;
    /**
     * Created once in the constructor and never reassigned, so unsubscribe() reaches the
     * disposables of every request either method has started.
     */
    private final CompositeDisposable disposables;
    private final Context context;

    public ChatPresenterImpl(Context context, ChatView view, ChatDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;

        disposables = new CompositeDisposable();
        // Runs after all fields are assigned, so a view that calls back into the presenter from
        // setPresenter finds it ready.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void sendMessage(ServiceMessage serviceMessage) {
        // subscribeOn puts the network work on the IO scheduler; observeOn moves every callback to
        // the main thread, which Android requires before view widgets can be touched.
        dataSource.sendMessage(context, serviceMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MessageResponse>(context) {
                    @Override
                    protected void onRequestStart() {
                        view.showSending();
                    }

                    @Override
                    protected void onResponse(MessageResponse response) {
                        // Only the exact value 1 counts as success; a response with success 0 or 2
                        // falls to the else branch.
                        if (response.getSuccess() == 1) {
                            view.onMessageSent(response);

                        } else {
                            // Appending an empty string turns the user message into text, so a
                            // null message reaches the view as the word "null" rather than a null
                            // reference.
                            view.showMessage(response.getUser_message() + "");

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // On failure the view reports a server error; the cause goes only to the
                        // debug log.
                        view.showServerError();

                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideSending();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets unsubscribe() dispose this request before it
                        // completes.
                        disposables.add(d);

                    }
                });
    }

    @Override
    public void unsubscribe() {
        // clear() disposes every pending request but, unlike dispose(), leaves the container
        // usable, so requests started after unsubscribe() are still tracked.
        disposables.clear();
    }

    @Override
    public void loadMessages(int requestId) {
        // Uses the same success rule as sendMessage: success == 1 shows the list, anything
        // else shows the user message.
        dataSource.getMessages(context, requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiObserver<MessagesResponse>(context) {
                            @Override
                            protected void onRequestStart() {
                                // showLoading here and hideLoading in onRequestFinish bracket this
                                // request, apart from the sending indicator that sendMessage uses.
                                view.showLoading();
                            }

                            @Override
                            protected void onResponse(MessagesResponse conversation) {
                                if (conversation.getSuccess() == 1) {
                                    view.showConversation(conversation);

                                } else {
                                    view.showMessage(conversation.getUser_message() + "");

                                }
                            }

                            @Override
                            protected void onFailure(Throwable e) {
                                view.showServerError();

                                Log.d("onError", ": " + e.getMessage());
                            }

                            @Override
                            protected void onRequestFinish() {
                                view.hideLoading();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);

                            }
                        });
    }
}
