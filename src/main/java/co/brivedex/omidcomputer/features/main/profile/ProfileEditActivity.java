/*
 * Screen that edits a profile. onCreate unwraps a Profile from the "profile" intent extra, binds
 * the views, creates the presenter and fills the form, then asks the presenter for its initial
 * data. Spinner listeners keep stateId, cityId and genderId in step with the lists that
 * showStates, showCities and populateProfile install, and choosing a state makes the presenter
 * load that state's cities. An avatar comes from the camera or the gallery through the attach
 * dialog and onActivityResult, and the birth date text comes from an app-wide subject.
 * submitProfile validates the form and hands every field to the presenter as multipart parts.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.customview.CalenderView;
import co.brivedex.omidcomputer.customview.dialog.AttachDialog;
import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.Profile;
import co.brivedex.omidcomputer.model.SelectableItem;
import co.brivedex.omidcomputer.model.ServiceListResponse;
import co.brivedex.omidcomputer.model.TextValue;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.core.ImagePickerImpl;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

import org.parceler.Parcels;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Serves as the view of ProfileEditPresenter and as the callback target for the attach dialog,
 * both image pickers and connectivity changes, whose two callbacks do nothing here.
 */
public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener,
        AttachDialog.OnAttachSelectedListener, ImagePickerCallback, ConnectivityReceiver.ConnectivityListener, ProfileEditView {
    /**
     * ProfileEditActivity_ViewBinding assigns these view fields and the four string fields below.
     * toolbar_back is bound to R.id.toolbar_menu, which is why onClick matches that id for the
     * back action.
     */
    TextView toolbar_title;
    ImageView toolbar_back;
    TextView toolbar_edit;
    TextView txtProfileBirth;
    TextView txtProfileSugg;
    EditText edtName;
    EditText edtFamily;
    EditText edtEmail;
    TextView txtMobile;
    EditText edtPhone;
    TextView txt_AddressManagment;
    AppCompatSpinner spProfileGender;
    AppCompatSpinner spProfileCity;
    AppCompatSpinner spProfileState;
    TextView txtEditAvatar;
    TextView txtDeletAvatar;
    CircleImageView imgAvatar;
    RelativeLayout layout_loading;
    AVLoadingIndicatorView Loading;
    String error_field_required;
    String error_Email_check;
    String avatarDelet;
    String suggestedCode;


    private final String tag = ProfileEditActivity.class.getSimpleName();
    private ProfileEditPresenter presenter;
    /**
     * Set to the activity itself in onCreate and used as the Context for dialogs, snackbars,
     * adapters and the image loader.
     */
    private ProfileEditActivity context;
    private AttachDialog dialog;

    /**
     * Written by setupCameraPicker and read back in onActivityResult when the camera picker has to
     * be rebuilt.
     */
    private String pickerPath;
    /**
     * Empty means no image was picked. In that case submitProfile sends no avatar part, and
     * onBackPressed, if avatarDeleted is also false, treats the screen as unchanged.
     */
    private String avatarPath = "";
    private ImagePicker galleryPicker;
    private CameraImagePicker cameraPicker;


    /**
     * Last selected ids, written by the spinner listeners and populateProfile and sent as decimal
     * strings by submitProfile. Each stays 0 until something sets it.
     */
    private int stateId;
    private int cityId;
    private int genderId;
    /**
     * Set only by confirming the delete dialog, and sent as "1" or "0".
     */
    private boolean avatarDeleted = false;

    /**
     * Stays null when no profile or person was supplied, and then showStates and showCities
     * preselect nothing.
     */
    private Profile.Person person;
    /**
     * Backing lists of the spinner adapters. The listeners index them by spinner position, so each
     * must be replaced together with its adapter.
     */
    private List<ServiceListResponse.ServiceResult> states;
    private List<ItemListResponse.Item> cities;
    private List<SelectableItem> genderOptions;
    /**
     * Created in setupViews and disposed in onDestroy.
     */
    private Disposable birthDateSubscription;

    /**
     * Reads the bound views and context, so it must run after ButterKnife.bind in onCreate.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupViews() {
        toolbar_back.setVisibility(View.VISIBLE);
        toolbar_title.setText(context.getResources().getString(R.string.editProfile));
        toolbar_edit.setText(context.getResources().getString(R.string.editProfileDone));
        toolbar_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
        dialog = new AttachDialog(context, this);
        dialog.setCanceledOnTouchOutside(true);
        galleryPicker = new ImagePicker(context);
        cameraPicker = new CameraImagePicker(this);

        // Emissions are delivered on the main thread. Only TextValue items change the birth date
        // text and any other type is ignored. Besides populateProfile, this is the only code that
        // writes txtProfileBirth.
        birthDateSubscription = AppClass.getModel()
                .getSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model instanceof TextValue) {
                        txtProfileBirth.setText(((TextValue) model).getValue());
                    }
                });
    }

    private void setupListeners() {
        toolbar_edit.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        txtEditAvatar.setOnClickListener(this);
        txtDeletAvatar.setOnClickListener(this);
        txtProfileBirth.setOnClickListener(this);

        spProfileGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // genderOptions is assigned in populateProfile together with the gender adapter,
                // so position i always refers to the list that is shown.
                genderId = genderOptions.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spProfileCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                cityId = cities.get(pos).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spProfileState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Each state choice, including a programmatic preselection in showStates, asks the
                // presenter for that state's cities. cityId is updated later, once a city from the
                // new list is selected.
                stateId = states.get(pos).getId();
                presenter.getCities(stateId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Falls back to the first state, which requires states to be non-empty.
                stateId = states.get(0).getId();
                presenter.getCities(stateId);
            }
        });
    }

    /**
     * Reached through attach dialog index 1. Its result comes back in onActivityResult with
     * PICK_IMAGE_DEVICE and then reaches onImagesChosen.
     */
    private void setupGalleryPicker() {
        galleryPicker.setImagePickerCallback(this);
        galleryPicker.allowMultiple();
        galleryPicker.pickImage();
        // The same value, 400, is passed to the camera picker, so both pickers are set up alike.
        galleryPicker.setCacheLocation(400);
        galleryPicker.shouldGenerateThumbnails(true);
    }

    /**
     * Reached through attach dialog index 0. Its result comes back with PICK_IMAGE_CAMERA.
     */
    private void setupCameraPicker() {
        cameraPicker.setDebugglable(true);
        cameraPicker.setCacheLocation(400);
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        // The returned path is kept so that onActivityResult can rebuild the camera picker with
        // it if the activity was recreated while the picker was open.
        pickerPath = cameraPicker.pickImage();
    }

    /**
     * Called from the toolbar check and from the "yes" button of the back dialog. Failed
     * validation shows a snackbar in addition to the field error and sends nothing.
     */
    private void submitProfile() {
        if (!validateInputs()) {
            UiUtils.showSnackbar(context, toolbar_edit, error_field_required, R.color.bg_SnkBar);
        } else {

            // The part is named "avatar" and carries the picked file's own name. It is passed only
            // when avatarPath is non-empty, and null goes in its place otherwise.
            MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatar", new File(avatarPath).getName(),
                    RequestBody.create(MediaType.parse("image/*"),
                            new File(avatarPath)));
            presenter.saveProfile(
                    UiUtils.toRequestBody(edtName.getText().toString()),
                    UiUtils.toRequestBody(edtFamily.getText().toString()),
                    UiUtils.toRequestBody(edtEmail.getText().toString()),
                    UiUtils.toRequestBody(edtPhone.getText().toString()),
                    UiUtils.toRequestBody(txtProfileBirth.getText().toString()),
                    UiUtils.toRequestBody(avatarDeleted ? "1" : "0"),
                    UiUtils.toRequestBody(String.valueOf(genderId)),
                    UiUtils.toRequestBody(String.valueOf(stateId)),
                    UiUtils.toRequestBody(String.valueOf(cityId)),
                    avatarPath.equals("") ? null : avatar);
        }
    }

    private boolean validateInputs() {
        String name = edtName.getText().toString();
        String family = edtFamily.getText().toString();
        String email = edtEmail.getText().toString();
        String mobile = edtPhone.getText().toString();

        if (UiUtils.isEmpty(name)) {
            edtName.setError(error_field_required);
            return false;
        } else edtName.setError(null);

        if (UiUtils.isEmpty(family)) {
            edtFamily.setError(error_field_required);
            return false;
        } else edtFamily.setError(null);

        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            edtEmail.setError(error_Email_check);
            return false;
        } else edtEmail.setError(null);


        return true;
    }

    /**
     * Seeds genderId and stateId from the person, so an untouched form resubmits the stored gender
     * and province. Any exception, such as from null results, is logged and reported as a server
     * error.
     */
    private void populateProfile(Profile profile) {
        try {

            if (profile.getResults().getPerson() != null) {
                person = profile.getResults().getPerson();
                genderId = person.getGender();
                stateId = person.getProvince_id();
                person.getCity_id();

                // A nonzero province loads its cities early so that showCities can preselect the
                // person's city label.
                if (stateId != 0) {
                    presenter.getCities(stateId);
                }

                edtName.setText(person.getFirst_name() != null ? person.getFirst_name() : "");
                edtFamily.setText(person.getLast_name() != null ? person.getLast_name() : "");
                // Shown only when my_reagent_code is non-null, as suggestedCode followed by the
                // reagent full name.
                txtProfileSugg.setText(person.getMy_reagent_code() != null ? suggestedCode + " " + person.getReagent_full_name() : "");
                txtMobile.setText(person.getMobile());
                // Tel, birth date and email treat both null and the literal text "null" as empty.
                edtPhone.setText(person.getTel() == null || person.getTel().equals("null") ? "" : "" + person.getTel());
                txtProfileBirth.setText(person.getBirth_date() == null || person.getBirth_date().equals("null") ? "" : "" + person.getBirth_date());
                edtEmail.setText(person.getEmail() == null || person.getEmail().equals("null") ? "" : person.getEmail());
                if (profile.getResults().getAvatar() != null)
                    ImageLoader.getInstance(context).load(imgAvatar, profile.getResults().getAvatar());

                // gender adapter
                ArrayAdapter<SelectableItem> spGenderAdapter = new ArrayAdapter<>(context, R.layout.spinercolor, person.getGender_options());
                genderOptions = person.getGender_options();
                spGenderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spProfileGender.setAdapter(spGenderAdapter);
                // Selects by label rather than by id, so the label must match an option's text.
                UiUtils.selectSpinnerItem(spProfileGender, person.getGender_label());
            }

        } catch (Exception e) {
            Log.d(tag, "getProfile: " + e);
            showServerError();
        }
    }

    @Override
    public void showServerError() {
        UiUtils.showSnackbar(context, toolbar_edit, context.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    /**
     * The indicator and the two location spinners are toggled as a pair: showLoadingIndicator
     * hides the spinners and showContent shows them again.
     */
    @Override
    public void showContent() {
        Loading.setVisibility(View.GONE);
        spProfileState.setVisibility(View.VISIBLE);
        spProfileCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingIndicator() {
        Loading.setVisibility(View.VISIBLE);
        spProfileState.setVisibility(View.GONE);
        spProfileCity.setVisibility(View.GONE);
    }


    @Override
    public void showCities(ItemListResponse response) {
        // Assigned before the adapter is set, so listener positions index the new list.
        cities = response.getResults();

        ArrayAdapter<ItemListResponse.Item> spAdapter = new ArrayAdapter<>(context, R.layout.spinercolor, response.getResults());
        spAdapter.setDropDownViewResource(R.layout.spinercolor);
        spProfileCity.setAdapter(spAdapter);
        if (person != null)
            UiUtils.selectSpinnerItem(spProfileCity, person.getCity_label());
    }

    @Override
    public void showStates(ServiceListResponse response) {
        states = response.getResults();

        ArrayAdapter<ServiceListResponse.ServiceResult> spAdapter = new ArrayAdapter<>(context, R.layout.spinercolor, response.getResults());
        spAdapter.setDropDownViewResource(R.layout.spinercolor);
        spProfileState.setAdapter(spAdapter);
        // Preselecting the province fires the state listener, which then loads that province's
        // cities.
        if (person != null)
            UiUtils.selectSpinnerItem(spProfileState, person.getProvince_label());
    }

    @Override
    public void showMessage(String message) {
        UiUtils.finishActivity(context);
        UiUtils.showSnackbar(context, toolbar_edit, message, R.color.bg_SnkBar);
    }

    /**
     * Every chosen image is logged, but avatarPath and the preview are both taken from the first
     * image's original path. An empty list leaves the current avatar as it is.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        Uri imageUri;
        String imagePath;
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                Log.d(tag, "onImagesChosen: " + images.get(i).getDisplayName());
                imagePath = images.get(0).getOriginalPath();
                avatarPath = imagePath;
                imageUri = Uri.fromFile(new File(imagePath));
                ImageLoader.getInstance(context).load(imgAvatar, imagePath);
            }
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onError(String message) {
    }

    /**
     * Index 0 opens the camera and index 1 the gallery. Any other index does nothing.
     */
    @Override
    public void onAttachSelected(int index) {
        switch (index) {
            case 0:
                setupCameraPicker();
                break;
            case 1:
                setupGalleryPicker();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery and camera pickers' request codes are handled here. Any other code
        // is ignored. A picker lost while the activity was recreated is rebuilt before it is given
        // the result.
        if (resultCode == RESULT_OK) {
            ImagePickerImpl picker = null;
            // A rebuilt gallery picker needs only its callback again, while a rebuilt camera
            // picker also needs pickerPath to find the photo it took.
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                if (galleryPicker == null) {
                    galleryPicker = new ImagePicker(this);
                    galleryPicker.setImagePickerCallback(this);
                }
                picker = galleryPicker;
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                picker = cameraPicker;
            } else return;
            // The picker processes the returned data and reports the images through
            // onImagesChosen.
            picker.submit(data);
        }
    }

    // handle back pressed
    @Override
    public void onBackPressed() {
        // Only a pending avatar change (a deletion or a newly picked image) brings up the save
        // prompt, so edits to text fields alone close the screen at once. "Yes" runs
        // submitProfile, which leaves the screen open if validation fails.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (!avatarDeleted && avatarPath.equals("")) {
            UiUtils.finishActivity(context);
        } else
            new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setMessage(context.getResources().getString(R.string.isProfileEdit))
                    .setPositiveButton(context.getResources().getString(R.string.yes), (dialog, which) -> {
                        submitProfile();
                        dialog.dismiss();
                    })
                    .setNegativeButton(context.getResources().getString(R.string.no), (dialog, which) -> {
                        // Leaves without saving: the base back handling finishes the screen.
                        ProfileEditActivity.super.onBackPressed();
                        UiUtils.finishActivity(context);
                        dialog.dismiss();
                    })
                    .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.toolbar_edit:
                submitProfile();
                break;
            case R.id.txtEditAvatar:
                dialog.show();
                break;
            case R.id.txtProfileBirth:
                // A new dialog fragment is shown on each tap. The date it yields reaches the field
                // only through birthDateSubscription.
                CalenderView calenderView = new CalenderView();
                calenderView.show(getSupportFragmentManager(), calenderView.getTag());
                break;
            case R.id.txtDeletAvatar:
                new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setMessage(avatarDelet)
                        .setPositiveButton(context.getResources().getString(R.string.yes), (dialog, which) -> {
                            // Sets only the flag and the placeholder image. avatarPath is left as
                            // it is, so submitProfile still attaches an image picked earlier.
                            avatarDeleted = true;
                            imgAvatar.setImageResource(R.drawable.placeholder);
                            dialog.dismiss();
                        })
                        .setNegativeButton(context.getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss())
                        .show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Profile profile = Parcels.unwrap(getIntent().getParcelableExtra("profile"));
        setContentView(R.layout.activity_profile_edit);
        context = this;
        ButterKnife.bind(this);
        presenter = new ProfileEditPresenterImpl(this, this, ProfileEditRepository.getInstance());
        setupViews();
        setupListeners();
        if (profile != null)
            populateProfile(profile);
        presenter.loadInitialData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that the font settings reach this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with presenter.subscribe in onResume, tying the presenter's subscription to the
        // foreground period.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        birthDateSubscription.dispose();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the attach dialog when the screen is no longer visible.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }
}
