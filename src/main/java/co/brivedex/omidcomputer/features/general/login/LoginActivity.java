/*
 * Collects a phone number and asks the presenter to send a one-time code to it. A text watcher
 * enables the login text only while the field is non-empty; tapping that text or pressing Go, Done
 * or Enter validates the number and calls presenter.sendPhoneNumber. On onCodeSent the number
 * moves on to LoginConfirmActivity and this screen finishes. An SMS broadcast receiver is
 * registered in onCreate and unregistered in onDestroy, and the presenter follows onResume and
 * onPause.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.NewUserResponse;
import co.brivedex.omidcomputer.services.SmsBroadcastReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;

import common.app.base.storage.UserPreferences;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginView {

    /**
     * Assigned by ButterKnife.bind through LoginActivity_ViewBinding, together with the other
     * views and both colours.
     */
    ScrollView viewgroup;

    EditText edt_username;

    TextView txt_login;

    ProgressBar progressBarSubmit;

    /**
     * Login text colours for the enabled and disabled states, resolved once when the views are
     * bound.
     */
    int colorPrimary;
    int colorDisableBtn;

    private LoginActivity activity;
    LoginPresenter presenter;
    private UserPreferences preferences;
    private UiUtils uiHelper;
    private SmsBroadcastReceiver receiver;



    /**
     * Sends the raw field text; both callers run validateUsername first.
     */
    private void requestOtp() {
        presenter.sendPhoneNumber(edt_username.getText().toString());
    }

    /**
     * Called from onCreate after binding and after the presenter exists. setupListeners runs
     * before the key extra is copied into the field, so that setText passes through the watcher
     * and enables the login text for a prefilled number.
     */
    private void setupScreen() {
        if (this.preferences == null) {
            this.preferences = new UserPreferences(this.activity);
        }

        if (this.uiHelper == null) {
            this.uiHelper = new UiUtils();
        }

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(activity.getString(R.string.get_data));
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        startEntryAnimation();
        setupListeners();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("key");
            edt_username.setText(value);
        }


    }

    private void setupListeners() {
        txt_login.setOnClickListener(this);
        edt_username.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginEnabled(s.length() > 0);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Acts only on an IME Go or Done action or an Enter key-down; anything else returns false
        // so the field handles it normally. A handled action returns true whether validation
        // passed or not.
        edt_username.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_GO &&
                    actionId != EditorInfo.IME_ACTION_DONE &&
                    (event == null || event.getAction() != KeyEvent.ACTION_DOWN ||
                            event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {

                return false;
            }

            UiUtils.hideKeyboard(activity);
            if (!validateUsername()) {
                UiUtils.showSnackbar(activity, edt_username, activity.getResources().getString(R.string.error_fields_required) + "", R.color.bg_SnkBar);

            } else {
                requestOtp();
            }


            return true;

        });
    }

    private void startEntryAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_left);
        this.viewgroup.startAnimation(animation);
    }

    /**
     * Accepts only text that starts with 09 and is exactly 11 characters long; the other
     * characters are not checked. An empty field gets error_field_required, any other failure,
     * such as a 10-character entry starting with 09, gets error_phone_check, and a passing number
     * has its error cleared.
     */
    private boolean validateUsername() {
        String number = edt_username.getText().toString();
        if (number.isEmpty()) {
            this.edt_username.setError(activity.getString(R.string.error_field_required));
        } else {
            edt_username.setError(null);
            if (number.startsWith("09")) {
                edt_username.setError(null);
                if (number.length() == 11) {
                    edt_username.setError(null);
                    return true;
                }
            }

            this.edt_username.setError(activity.getString(R.string.error_phone_check));
        }

        return false;
    }


    /**
     * Besides enabling the view, switches its colour between colorPrimary and colorDisableBtn.
     */
    private void setLoginEnabled(boolean enable) {
        txt_login.setEnabled(enable);
        txt_login.setTextColor(enable ? colorPrimary : colorDisableBtn);
    }

    @Override
    public void showServerError() {
        UiUtils.showSnackbar(activity, edt_username, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCodeSent(NewUserResponse mData) {
        // key carries the typed number; whichPage is 0 when the response's newUser is 0 and 1 for
        // any other value.
        Intent intent = new Intent(activity, LoginConfirmActivity.class);
        intent.putExtra("key", edt_username.getText().toString());
        intent.putExtra("whichPage", mData.getResults().getNewUser() == 0 ? 0 : 1);
        activity.startActivity(intent);
        // Finishing removes this screen from the back stack.
        activity.finish();
    }

    @Override
    public void showMessage(String msg) {
        UiUtils.showSnackbar(activity, edt_username, msg, R.color.bg_SnkBar);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void hideProgress() {
        progressBarSubmit.setVisibility(View.GONE);
        txt_login.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding txt_login while the bar shows keeps it from being tapped again.
     */
    @Override
    public void showProgress() {
        progressBarSubmit.setVisibility(View.VISIBLE);
        txt_login.setVisibility(View.GONE);
    }


    /**
     * The keyboard is hidden after super has handled back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UiUtils.hideKeyboard(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_login:
                // Clears any old error first; validateUsername sets a new one if the number fails.
                edt_username.setError(null);
                if (!validateUsername()) {
                    UiUtils.showSnackbar(activity, edt_username, activity.getResources().getString(R.string.error_fields_required) + "", R.color.bg_SnkBar);
                } else {
                    requestOtp();
                }
                break;


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        activity = this;
        ButterKnife.bind(this);

        // Created before setupScreen, whose listeners call the presenter.
        presenter = new LoginPresenterImpl(this, this, LoginRepository.getInstance());
        setupScreen();
        // Registered here and unregistered in onDestroy; the two must stay paired, because
        // unregisterReceiver throws for a receiver that was never registered.
        receiver = new SmsBroadcastReceiver();
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);

        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }


    /**
     * Unsubscribing on pause and subscribing on resume ties the presenter's work to the visible
     * part of the lifecycle.
     */
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }
}
