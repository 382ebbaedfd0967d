/*
 * Screen where the user types the SMS confirmation code and logs in; the signup variant also takes
 * a family name and an optional suggestion code. onCreate reads the phone and page type from the
 * intent extras, picks the layout, binds views, builds a LoginConfirmPresenterImpl and runs
 * initViews, which registers an SMS receiver and starts the resend countdown. A submit first
 * fetches a Firebase instance token, then packs phone, code, extra fields and token into an
 * AuthRequest for presenter.login. The presenter answers through the LoginConfirmView callbacks,
 * and on success the token is saved to UserPreferences and the profile screen opens. onResume
 * subscribes the presenter and onPause unsubscribes it.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.profile.ProfileActivity;
import co.brivedex.omidcomputer.model.AuthRequest;
import co.brivedex.omidcomputer.model.StringHolder;
import co.brivedex.omidcomputer.model.TokenResponse;
import co.brivedex.omidcomputer.services.SmsBroadcastReceiver;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import common.app.base.storage.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginConfirmActivity extends AppCompatActivity implements LoginConfirmView {

    /**
     * These package-visible view, color and string fields are assigned by
     * LoginConfirmActivity_ViewBinding when ButterKnife.bind runs in onCreate, so they are null
     * before that call.
     */
    int colorNumberConfirm;
    TextView txt_editNumber;
    TextView sms_cnt;
    TextView username;
    EditText edt_confirm;
    /**
     * Both signup fields are bound as optional views, so they can be null, and they are read only
     * when pageType is not 0.
     */
    EditText edt_SuggesCode;
    EditText edt_Family;
    ProgressBar progressBarSubmit;
    TextView txt_Confirm;
    int colorPrimary;
    int colorDisableBtn;
    String wait;

    String confirmMobile;
    String confirmSend;
    private final String logTag = LoginConfirmActivity.class.getSimpleName();
    private LoginConfirmPresenter presenter;
    private String phone;
    private String[] permissions;
    /**
     * 0 selects the code-only layout and login, any other value the signup layout with
     * validateInputs; it stays 0 when the intent has no extras.
     */
    private int pageType;
    /**
     * Set first in onCreate so that initViews and the callbacks can use it as their Context.
     */
    private LoginConfirmActivity activity;
    private UiUtils snackbarHelper;
    private UserPreferences preferences;
    private SmsBroadcastReceiver smsReceiver;

    /**
     * Sends the login request in one of two ways, chosen by pageType.
     */
    private void submitConfirm() {
        if (pageType == 0) {
            // A blank or whitespace-only code shows a snackbar and sends nothing.
            if (edt_confirm.getText().toString().trim().equals("")) {
                UiUtils.showSnackbar(activity, edt_confirm, activity.getResources().getString(R.string.check_inputs) + "", R.color.bg_SnkBar);
                return;
            }
            // The request needs the Firebase instance token, so login is only sent from this
            // completion listener; if the token task fails, the listener returns and no request or
            // progress follows.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    return;
                }
                String newToken = task.getResult().getToken();
                // The code is read at the moment the token arrives, and the two signup fields go
                // as empty strings.
                presenter.login(AuthRequest.create(phone, edt_confirm.getText().toString(), "", "",
                        newToken));

            });

        } else {
            // validateInputs already puts an error on the failing field, and this adds only a
            // general snackbar.
            if (!validateInputs()) {
                UiUtils.showSnackbar(activity, txt_editNumber, activity.getResources().getString(R.string.error_fields_required) + "", R.color.bg_SnkBar);
            } else {
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    String newToken = task.getResult().getToken();
                    // Same token-then-login flow as pageType 0, but it also sends the suggestion
                    // code and the family name.
                    presenter.login(AuthRequest.create(phone, edt_confirm.getText().toString()
                            , edt_SuggesCode.getText().toString(), edt_Family.getText().toString(),
                            newToken));

                });

            }
        }

    }

    /**
     * Restarts the countdown at 50 seconds, which is shorter than the 60 seconds set in initViews,
     * then shows a snackbar; each call starts a new CountDownTimer.
     */
    private void resendSms() {
        startCountdown(50000);

        UiUtils.showSnackbar(activity, edt_confirm, "ارسال شد.", R.color.bg_SnkBar);

    }

    @Override
    public void showServerError() {
        UiUtils.showSnackbar(activity, txt_editNumber, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(LoginConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoginSuccess(TokenResponse response) {
        // All stored preferences are cleared before the new token is saved, so no data from an
        // earlier session remains.
        preferences.clear();
        StringHolder tokenHolder = new StringHolder();
        // The holder receives the phone through onValueChanged and then the token through
        // setValue, and only then is it saved.
        tokenHolder.onValueChanged(phone);
        tokenHolder.setValue(response.getResults().getToken());
        preferences.save(tokenHolder);
        ActivityNavigator.startActivity(this, ProfileActivity.class, true);

    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, txt_editNumber, message, R.color.bg_SnkBar);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void hideProgress() {
        // hideProgress and showProgress swap the spinner and the confirm text, so only one of them
        // is visible at a time.
        progressBarSubmit.setVisibility(View.GONE);
        txt_Confirm.setVisibility(View.VISIBLE);

    }

    @Override
    public void showProgress() {
        progressBarSubmit.setVisibility(View.VISIBLE);
        txt_Confirm.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the login screen opens again with page id 0 and the
        // current phone so the number can be changed; the edit-number text also calls this method.
        ActivityNavigator.startActivityWithId(activity, LoginActivity.class, true, 0, phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activity = this;

        // Without extras, phone stays null and pageType stays 0, so the code-only layout is used.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            phone = extra.getString("key");
            pageType = extra.getInt("whichPage");
        }
        setContentView(pageType == 0 ? R.layout.activity_login_confirm : R.layout.activity_login_confirm_signup);
        // Binding must come after setContentView and before initViews, which reads the bound views
        // and strings.
        ButterKnife.bind(this);
        // The presenter constructor also calls setPresenter on this view, so the field ends up
        // holding the same instance.
        presenter = new LoginConfirmPresenterImpl(this, this, LoginConfirmRepository.getInstance());
        initViews();
        // Check if we have read sms permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            // Without RECEIVE_SMS, the message listener is set only later, in
            // onRequestPermissionsResult, and only if the user grants it.
            requestSmsPermission();
        } else {
            // Text passed on by SmsBroadcastReceiver is written into the code field, which fires
            // the text watcher and so enables the confirm button.
            SmsBroadcastReceiver.setListener(message -> {
                Log.d(logTag, "messageReceived: checkPermison");
                edt_confirm.setText(message + "");
            });
        }


    }

    /**
     * Runtime permission shenanigans
     */

    private void requestSmsPermission() {

        // Collects from permissions only those not yet granted; the array must already be filled,
        // which initViews does before this runs.
        final List<String> needPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(permission);
            }
        }

        if (!needPermissions.isEmpty()) {
            // Request code 1 is the value that onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this,
                    needPermissions.toArray(new String[needPermissions.size()]),
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        // Only the first result is read, which matches the single RECEIVE_SMS entry; a denial or
        // an empty result leaves the code to be typed by hand.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Set message listener
                SmsBroadcastReceiver.setListener(message -> {
                    Log.d(logTag, "messageReceived: onRequestPermissionsResult");
                    edt_confirm.setText(message + "");
                });
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls SmsBroadcastReceiver.disableReceiver with this activity, then unregisters the
        // receiver that initViews registered.
        SmsBroadcastReceiver.disableReceiver(activity);
        unregisterReceiver(smsReceiver);

    }

    private void initViews() {
        // Catches incoming SMS broadcasts while the activity lives; the receiver is kept in
        // smsReceiver so that onDestroy can unregister it.
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");

        registerReceiver(smsReceiver = new SmsBroadcastReceiver(), intentFilter);
        // Must be set before requestSmsPermission reads it in onCreate.
        permissions = new String[]{Manifest.permission.RECEIVE_SMS};
        // Each helper is created only if it does not exist yet.
        if (this.snackbarHelper == null)
            this.snackbarHelper = new UiUtils();

        if (this.preferences == null)
            this.preferences = new UserPreferences(this.activity);

        ProgressDialog mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setMessage(wait);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(true);
        // Relies on the bound confirm strings and on phone from the extras, so it must run after
        // both are set.
        showConfirmText();
        txt_Confirm.setOnClickListener(v -> submitConfirm());
        txt_editNumber.setOnClickListener(v -> onBackPressed());
        // Submits on the keyboard Go or Done action or on a hardware Enter key-down; returning
        // true consumes the event, and any other action falls through.
        edt_confirm.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_GO || id == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                submitConfirm();
                return true;
            }
            return false;
        });
        edt_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The confirm button is enabled only while the code field holds at least one
                // character; clearing the field disables it and greys it out.
                setConfirmEnabled(s.length() > 0);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The first countdown is 60 seconds, and the resend text stays disabled until it finishes.
        startCountdown(60000);
        // Clicks reach resendSms only after onFinish has re-enabled the text.
        sms_cnt.setOnClickListener(v -> resendSms());
    }

    /**
     * Builds one spannable line: confirmMobile in white, the phone in yellow, then confirmSend in
     * white, each followed by two spaces.
     */
    private void showConfirmText() {


        SpannableStringBuilder builder = new SpannableStringBuilder();
        confirmMobile = confirmMobile + "  ";
        SpannableString confirmMobileText = new SpannableString(confirmMobile);
        // Each span runs from 0 to the full length of its piece, trailing spaces included.
        confirmMobileText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, confirmMobile.length(), 0);
        builder.append(confirmMobileText);
        String phoneWithSpace = phone + "  ";
        SpannableString phoneText = new SpannableString(phoneWithSpace);
        phoneText.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, phoneWithSpace.length(), 0);
        builder.append(phoneText);

        confirmSend = confirmSend + "  ";
        SpannableString confirmSendText = new SpannableString(confirmSend);
        confirmSendText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, confirmSend.length(), 0);
        builder.append(confirmSendText);
        username.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the presenter's subscriptions disposes any login request still in flight when
        // the screen pauses.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    /**
     * Checks the family name, then the code, then the suggestion code, and stops at the first
     * failure so only that field shows an error; each field that passed has its error cleared.
     */
    private boolean validateInputs() {
        String familyVal = edt_Family.getText().toString();
        String confirmCode = edt_confirm.getText().toString();
        String suggesCode = edt_SuggesCode.getText().toString();
        if (familyVal.isEmpty()) {
            edt_Family.setError(activity.getString(R.string.error_field_required));
            return false;
        }
        edt_Family.setError(null);
        if (confirmCode.isEmpty()) {
            edt_confirm.setError(activity.getString(R.string.error_field_required));
            return false;
        }
        edt_confirm.setError(null);

        // A suggestion code, when given, must be longer than six characters.
        if (!suggesCode.isEmpty() && suggesCode.length() <= 6) {
            // For example "abc123" has length 6 and fails, "abc1234" passes, and an empty code is
            // allowed.
            edt_SuggesCode.setError(activity.getString(R.string.error_sugg_check));
            return false;
        }
        edt_SuggesCode.setError(null);

        return true;
    }

    /**
     * The text color switches between colorPrimary and colorDisableBtn so the enabled state is
     * visible.
     */
    private void setConfirmEnabled(boolean b) {
        txt_Confirm.setEnabled(b);
        txt_Confirm.setTextColor(b ? colorPrimary : colorDisableBtn);

    }

    /**
     * count is in milliseconds with a tick every 1000 ms; a tick shows the remaining time divided
     * by 1000 with integer division, so 49500 ms remaining shows 49.
     */
    private void startCountdown(int count) {
        new CountDownTimer(count, 1000) {
            @Override
            public void onTick(long l) {
                // The resend text is disabled on every tick and is re-enabled with its plain label
                // in onFinish.
                sms_cnt.setEnabled(false);
                sms_cnt.setText(getResources().getString(R.string.reSend) + "  ( " + l / 1000 + " ) ");
            }

            @Override
            public void onFinish() {
                sms_cnt.setEnabled(true);
                sms_cnt.setText(getResources().getString(R.string.reSend));
            }

        }.start();
    }

}
