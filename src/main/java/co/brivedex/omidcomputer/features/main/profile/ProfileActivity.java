/*
 * Shows a profile read-only and acts as the view half of a presenter pair, with links to the edit,
 * address, wallet and main screens. onCreate binds the views, builds the presenter and wires the
 * click listeners. onResume subscribes the presenter and asks it to load, and it answers through
 * showProgress, hideProgress, showProfile, showMessage and showError. onPause unsubscribes it, and
 * a regained connection asks for another load. The last loaded profile is kept so the edit screen
 * can be opened with it.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.features.main.WalletActivity;
import co.brivedex.omidcomputer.features.main.address.ManageAddressActivity;
import co.brivedex.omidcomputer.model.Profile;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import common.app.base.storage.UserPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityListener, ProfileLoadView {

    /**
     * These view fields are package-visible and never assigned in this class, because
     * ProfileActivity_ViewBinding writes them directly when ButterKnife.bind runs; they are null
     * before that call and after unbinding.
     */
    TextView toolbar_title;
    TextView toolbar_edit;
    ImageView toolbar_back;
    TextView txtName;
    TextView txtCredit;
    TextView txtCharge;
    CircleImageView imgAvatar;
    TextView txtProfileName;
    TextView txtProfileFamily;
    TextView txtProfileBirth;
    TextView txtProfileSugg;
    TextView txtProfileMobile;
    TextView txtProfilePhone;
    TextView txtProfileEmail;
    TextView txt_AddressManagment;
    AppCompatSpinner spProfileGender;
    TextView txtProfileState;
    TextView txtProfileCity;
    LinearLayout layoutName;
    LinearLayout layoutAddress;
    RelativeLayout layout_loading;

    /**
     * Both are filled from string resources in the same binding step, and showProfile uses them as
     * prefixes for the referrer and credit lines.
     */
    String suggestedCode;
    String credit;


    private ProfileLoadPresenter presenter;
    /**
     * Always the same object as this; it is set in onCreate before initData, and showProfile and
     * the navigation calls read it.
     */
    private ProfileActivity activity;

    private UserPreferences preferences;
    /**
     * Holds the last profile passed to showProfile; it is null until the first load arrives, and
     * it is what the edit button forwards.
     */
    private Profile profile;

    /**
     * Comes from the "id" extra. A value of 1 makes back close this screen, and any other value
     * sends back to MainActivity, including the 0 that is kept when no extras are present.
     */
    private int originType;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    private void initData() {
        toolbar_title.setText(activity.getResources().getString(R.string.userProfile));
        toolbar_edit.setText(activity.getResources().getString(R.string.editProfile));
        if (preferences == null)
            preferences = new UserPreferences(activity);
        // Turns off the controls inside the name and address sections, so the fields only display
        // data; changes are made in ProfileEditActivity.
        UiUtils.setViewsEnabled(false, layoutName);
        UiUtils.setViewsEnabled(false, layoutAddress);

        // getExtras returns null when the intent carries no extras, and originType then keeps its
        // default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            originType = bundle.getInt("id");
        }

    }

    private void setListeners() {
        toolbar_edit.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        txt_AddressManagment.setOnClickListener(this);
        txtCharge.setOnClickListener(this);
    }


    @Override
    public void showError() {
        UiUtils.showSnackbar(activity, toolbar_edit, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(ProfileLoadPresenter presenter) {
        this.presenter = presenter;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProfile(Profile profile) {
        this.profile = profile;
        // Optional fields fall back to empty text when null, and the referrer line appears only
        // when a referrer code exists; a null my_reagent_code leaves txtProfileSugg empty even if
        // a referrer name is present.
        Profile.Person person = profile.getResults().getPerson();

        txtName.setText("" + person.getFull_name());
        txtCredit.setText(credit + " : 0 ریال ");
        txtProfileState.setText("" + person.getProvince_label());
        txtProfileCity.setText("" + person.getCity_label());
        txtProfileName.setText(person.getFirst_name() != null ? person.getFirst_name() : "");
        txtProfileFamily.setText(person.getLast_name() != null ? person.getLast_name() : "");
        txtProfileMobile.setText(person.getMobile());
        txtProfilePhone.setText(person.getTel() != null ? "" + person.getTel() : "");
        txtProfileBirth.setText(person.getBirth_date() != null ? "" + person.getBirth_date() : "");
        txtProfileEmail.setText(person.getEmail() != null ? person.getEmail() : "");
        txtProfileSugg.setText(person.getMy_reagent_code() != null ? suggestedCode + " " + person.getReagent_full_name() : "");

        // The avatar is loaded only when present, and the next check sets the placeholder for both
        // null and empty values.
        if (profile.getResults().getAvatar() != null)
            ImageLoader.getInstance(activity).load(imgAvatar, profile.getResults().getAvatar());


        if (profile.getResults().getAvatar() == null || profile.getResults().getAvatar().equals(""))
            imgAvatar.setImageResource(R.drawable.placeholder);

        // The spinner lists the gender options sent with the profile and then selects the entry
        // that matches the person's gender label.
        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.spinercolor, person.getGender_options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProfileGender.setAdapter(adapter);
        UiUtils.selectSpinnerItem(spProfileGender, person.getGender_label());
    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, toolbar_edit, message, R.color.bg_SnkBar);
    }


    @Override
    public void hideProgress() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        layout_loading.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        // For example, when the screen is opened with id 1, back finishes and returns to the
        // caller. When it is opened with no extras, originType is 0 and MainActivity is started
        // instead.
        if (originType != 1) {
            ActivityNavigator.startActivity(this.activity, MainActivity.class, true);
        } else {
            UiUtils.finishActivity(this.activity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back-arrow field toolbar_back is bound to the toolbar_menu id, so this case
            // handles its taps.
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.toolbar_edit:
                // Passes the stored profile to the edit screen; if the button is tapped before
                // showProfile has run, that profile is null.
                ActivityNavigator.startActivityWithProfile(this.activity, ProfileEditActivity.class, false, profile);
                break;
            case R.id.txt_AddressManagment:
                ActivityNavigator.startActivity(this.activity, ManageAddressActivity.class, false);
                break;
            case R.id.txtCharge:
                ActivityNavigator.startActivity(this.activity, WalletActivity.class, false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        activity = this;
        // This must run after setContentView, since binding looks up views in the inflated layout,
        // and before initData and setListeners, which use the bound fields.
        ButterKnife.bind(this);
        new ConnectivityReceiver().addListener(this);
        presenter = new ProfilePresenterImpl(this, this, ProfileRemoteSource.getInstance());
        initData();
        setListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors subscribe in onResume, so the presenter is subscribed only between onResume and
        // onPause.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // Loading on every resume refreshes the data shown after returning from the edit, address
        // or wallet screens.
        presenter.loadData();
    }

    @Override
    public void onDisconnected() {
        // Only the edit button is disabled while offline; the other links stay active.
        toolbar_edit.setEnabled(false);
    }

    @Override
    public void onConnected() {
        toolbar_edit.setEnabled(true);
        // Asks for the data again once the connection returns.
        presenter.loadData();
    }
}
