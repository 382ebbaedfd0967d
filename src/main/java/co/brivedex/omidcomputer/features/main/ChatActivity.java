/*
 * Shows one conversation, identified by the "id" extra, and lets the user send messages in it. The
 * presenter loads messages and calls showConversation, which keeps the response so that
 * sendMessage can address the worker; a sent message triggers onMessageSent, which reloads the
 * list. While resumed, the activity raises the "Chat" flag in AppClass and listens for local
 * "ChatBroadcast" intents, each of which reloads messages; onPause undoes both and unsubscribes
 * the presenter. The send icon follows the text box, and a scroll-to-bottom button follows
 * scrolling.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.ChatAdapter;
import co.brivedex.omidcomputer.model.MessagesResponse;
import co.brivedex.omidcomputer.model.ServiceMessage;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import core.mvp.base.network.MessageResponse;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ChatActivity extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityListener, ChatView {

    /**
     * Resource string set by ChatActivity_ViewBinding; used as the prefix of the toolbar title.
     */
    String titleChat;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    TextView toolbar_title;
    ImageView toolbar_back;

    RecyclerView rvChat;
    FloatingActionButton fb_goBottom;
    ImageView imgSend;

    EditText edtChatbox;
    AVLoadingIndicatorView LoadingChat;
    AVLoadingIndicatorView LoadingView;
    /**
     * The activity itself, used as the context for the presenter, adapter and resources.
     */
    private ChatActivity activity;
    private ChatPresenter presenter;
    private ChatAdapter adapter;
    private Vibrator vibrator;

    private LinearLayoutManager layoutManager;
    /**
     * Last response from showConversation. sendMessage needs it for the worker id, so nothing is
     * sent before the first load.
     */
    private MessagesResponse chatResponse;
    /**
     * Shown in the toolbar title until the worker's name from the conversation replaces it.
     */
    private String chatKey;
    /**
     * Taken from the launching intent and parsed to an int on each load and send.
     */
    private String requestId;
    // Reloads the conversation when a new chat message is broadcast
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent
            String messageId = intent.getStringExtra("messageId");

            Log.d("Notif  : onReceive", ": " + messageId);

            // The broadcast's messageId is passed where other calls pass requestId; a missing or
            // non-numeric extra makes parseInt throw.
            presenter.loadMessages(Integer.parseInt(messageId));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding must come before loadChat, which writes to toolbar_title and rvChat.
        ButterKnife.bind(this);
        activity = this;
        // The listener callbacks onConnected and onDisconnected are empty in this activity.
        new ConnectivityReceiver().addListener(this);
        loadChat();
        setupListeners();

    }

    private void loadChat() {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            requestId = extras.getString("id");
            chatKey = extras.getString("key");
            Log.d("Notif  : request_id", ": " + extras);
            // The presenter is created only when extras are present, and the first load starts
            // right away.
            presenter = new ChatPresenterImpl(activity, this, ChatRemoteSource.getInstance());
            presenter.loadMessages(Integer.parseInt(requestId));

        }

        // With key K7, for example, the title reads titleChat followed by (K7); showConversation
        // later replaces it.
        toolbar_title.setText(titleChat + "(" + chatKey + ")");

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setItemAnimator(new DefaultItemAnimator());


    }

    private void setupListeners() {
        toolbar_back.setOnClickListener(this);
        fb_goBottom.setOnClickListener(this);
        imgSend.setOnClickListener(this);


        edtChatbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // matches needs the whole text to be newlines, so "\n\n" keeps the disabled icon
                // while "hi\n" enables it. Only the icon changes; onClick validates the text again
                // before sending.
                if (!edtChatbox.getText().toString().isEmpty() && !edtChatbox.getText().toString().matches("[\\n\\r]+")) {

                    imgSend.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent));

                } else {
                    imgSend.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent_disable));

                }

            }
        });


        // Hidden at start; only the scroll listener shows it.
        fb_goBottom.hide();

        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                layoutManager.findFirstVisibleItemPosition();

                // The end counts as reached when the last visible position is within two of the
                // item count. With 20 items, last visible 18 gives 20 >= 20 and hides the button,
                // while 17 gives 19 and does not.
                boolean endHasBeenReached = lastVisible + 2 >= totalItemCount;
                if (endHasBeenReached) {
                    //you have reached to the bottom of your recycler view
                    fb_goBottom.hide();

                } else {
                    // Away from the end, scrolling toward later items (dy > 0) shows the button
                    // and scrolling back hides it; dy 0 changes nothing.
                    if (dy > 0) {
                        if (!fb_goBottom.isShown())
                            fb_goBottom.show();
                    } else if (dy < 0) {
                        if (fb_goBottom.isShown())
                            fb_goBottom.hide();
                    }
                }
            }
        });
    }

    /**
     * آخرین
     */
    private void scrollToLatest() {
        // Does nothing before a non-empty conversation has been shown.
        if (adapter != null && adapter.getItemCount() > 0) {
            int lastPosition = adapter.getItemCount() - 1;
            layoutManager.scrollToPositionWithOffset(lastPosition, 0);
            rvChat.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * ارسال پیام
     */
    private void sendMessage(String message) {
        // Nothing is sent before a conversation with a worker is loaded; the message is addressed
        // to that worker's id.
        if (chatResponse != null && chatResponse.getResults().getWorker() != null) {
            presenter.sendMessage(new ServiceMessage(Integer.parseInt(requestId), message, chatResponse.getResults().getWorker().getId()));

        }
    }

    /**
     * نمایش خالی
     */
    private void showEmptyState(int state) {
        empty_view.setVisibility(View.VISIBLE);

        // 0 shows the empty-messages state, 1 the no-internet state and 2 hides the view; any
        // other value only makes it visible.
        switch (state) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.msgEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;

            case 2:
                empty_view.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void showServerError() {
        // Hides the send loader and reports a server error.
        LoadingChat.hide();

        UiUtils.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);

    }

    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showConversation(MessagesResponse response) {
        // Each load replaces the adapter with a new one holding the full message list.
        LoadingChat.hide();
        chatResponse = response;
        // Without a worker, a fixed title is shown instead of titleChat with the worker's last
        // name.
        if (response.getResults().getWorker() != null)
            toolbar_title.setText(titleChat + "(" + response.getResults().getWorker().getLastName() + ")");
        else
            toolbar_title.setText("چت داخلی");

        // A list with messages hides the empty view and scrolls to the last one; an empty list
        // shows state 0.
        if (response.getResults().getMessages().size() > 0) {
            showEmptyState(2);


            adapter = new ChatAdapter(activity);
            adapter.setMessages(response.getResults().getMessages());
            rvChat.setAdapter(adapter);

            scrollToLatest();
        } else
            showEmptyState(0);


    }

    @Override
    public void showMessage(String message) {

        LoadingChat.hide();
        UiUtils.showSnackbar(activity, toolbar_back, message, R.color.bg_SnkBar);
    }

    @Override
    public void hideLoading() {
        LoadingView.hide();
    }

    @Override
    public void onMessageSent(MessageResponse result) {

        // Reloads the whole conversation and clears the text box; without a requestId nothing
        // happens.
        if (requestId != null) {
            presenter.loadMessages(Integer.parseInt(requestId));
            edtChatbox.setText("");

            scrollToLatest();
        }
    }

    @Override
    public void showLoading() {
        LoadingView.show();
    }

    @Override
    public void hideSending() {
        LoadingChat.hide();

        imgSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // R.id.toolbar_menu is the view bound to toolbar_back, so the toolbar icon acts as Back.
        switch (v.getId()) {
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.img_send:
//ارسال پیام
                if (UiUtils.isValidText(edtChatbox.getText().toString())) {

                    sendMessage(edtChatbox.getText().toString());
                } else {
                    // Invalid text shakes the send icon and vibrates for 100 ms instead of
                    // sending.
                    imgSend.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
                    vibrator.vibrate(100);

                }

                break;
            case R.id.fb_goBottom:
                scrollToLatest();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
        // Cleared together with the receiver, so the flag is set only while this screen is
        // resumed.
        AppClass.disableFlag("Chat");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);

    }

    @Override
    public void showSending() {
        // showSending and hideSending swap the send icon with the loader; INVISIBLE keeps the
        // icon's space in the layout.
        LoadingChat.show();

        imgSend.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on each resume and removed on each pause, so broadcasts sent
        // while paused are not received.
        presenter.subscribe();

        AppClass.enableFlag("Chat");

        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("ChatBroadcast"));
    }


}
