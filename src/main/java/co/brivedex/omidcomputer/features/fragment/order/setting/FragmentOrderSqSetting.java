/*
 * Collects the scheduling choices for an order (urgent or dated, a two-hour window, a worker
 * gender preference and a description), writes them into the shared OrderSequenceActivity.model
 * and then shows the address fragment. onCreateView binds views, reads the optional gender
 * argument, fills the date text, time spinner and gender labels, wires listeners and creates the
 * presenter, which registers itself through setPresenter. Dates picked in the calendar dialog come
 * back asynchronously on the app-wide model subject and overwrite the shown date that submitOrder
 * later reads. onAttach must have stored the host activity before onCreateView, since the adapter
 * and resource lookups use it.
 */
package co.brivedex.omidcomputer.features.fragment.order.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.customview.CalenderViewNextDate;
import co.brivedex.omidcomputer.features.fragment.order.address.FragmentOrderSqSelectAddress;
import co.brivedex.omidcomputer.features.main.order.OrderSequenceActivity;
import co.brivedex.omidcomputer.model.TextValue;
import co.brivedex.omidcomputer.model.order.OrderFlags;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ir.smartlab.persiandatepicker.util.PersianCalendar;

/**
 * Serves as its own click listener; onClick dispatches on the clicked view's id.
 */
public class FragmentOrderSqSetting extends Fragment implements FragmentOrderSqSettingView, View.OnClickListener {
    private final String TAG = FragmentOrderSqSetting.class.getSimpleName();

    /**
     * Views from here through radioGroup are assigned by the binding class during ButterKnife.bind
     * and reset to null by its unbind.
     */
    RelativeLayout layer_next;

    LinearLayout layout_selectDate;

    LinearLayout layout_calender;

    RadioButton rbSelectDate;
    RadioButton rbSelectNow;
    RadioButton rbGenderWoman;
    RadioButton rbGenderMan;
    RadioButton rbGender;

    TextView txt_explainDate;
    TextView txt_explain;
    TextView txt_explainGender;

    TextView txtDate;
    EditText edtDesc;
    AppCompatSpinner spSelecTime;


    LinearLayout header;
    CardView layout_Gender;
    RadioGroup radioGroup;
    /**
     * Time window labels; the spinner position in this array is the index that applyTimeRange maps
     * to clock times.
     */
    String[] selectTimeList;
    /**
     * Filled from string resources by the binding; the two label builders append padding to these
     * fields in place.
     */
    String gender;
    String man;
    String woman;
    String bashad;


    /**
     * Cached in onAttach and used for the spinner adapter, resources, snackbars and the fragment
     * manager.
     */
    private FragmentActivity activity;
    private FragmentOrderSqSettingPresenter presenter;
    /**
     * Created on the first initDateAndTime call and kept afterwards; urgent orders take their date
     * from it.
     */
    private PersianCalendar selectedDate;
    /**
     * Window bounds in HH:mm form, written only by applyTimeRange and null until it first runs.
     */
    private String startTime;
    private String endTime;
    /**
     * Subscription to the model subject, disposed in onDestroyView.
     */
    private Disposable dateEvents;
    /**
     * Overwritten by the "gender" argument when one is given; only the value 0 hides the gender
     * section.
     */
    private int genderFilter = 10000000;


    /**
     * Called from the presenter's constructor, so the field is already set before onCreateView
     * assigns the same object.
     */
    @Override
    public void setPresenter(FragmentOrderSqSettingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Maps a spinner position to a two-hour window starting at 08:00, e.g. position 3 gives 14:00
     * to 16:00; positions outside 0 to 6 leave both bounds unchanged.
     */
    private void applyTimeRange(int position) {
        switch (position) {
            case 0:
                startTime = "08:00";
                endTime = "10:00";
                break;
            case 1:
                startTime = "10:00";
                endTime = "12:00";
                break;
            case 2:
                startTime = "12:00";
                endTime = "14:00";
                break;
            case 3:
                startTime = "14:00";
                endTime = "16:00";
                break;
            case 4:
                startTime = "16:00";
                endTime = "18:00";
                break;
            case 5:
                startTime = "18:00";
                endTime = "20:00";
                break;
            case 6:
                startTime = "20:00";
                endTime = "22:00";
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_sq_setting, container, false);
        // Fills the view and resource fields that every later step reads.
        ButterKnife.bind(this, root);

        if (getArguments() != null) {
            // Without the key the default above stays, so the gender section is shown.
            genderFilter = getArguments().getInt("gender", genderFilter);
        }

        initDateAndTime();
        setupListeners();

        // The constructor hands the presenter to setPresenter; the assignment keeps that same
        // reference, and loadSettings runs once per created view.
        presenter = new FragmentOrderSqSettingPresenterImpl(this, OrderSqSettingDependencyImpl.getInstance());
        presenter.loadSettings();

        return root;
    }

    /**
     * Shows today's date, listens for calendar picks, attaches the time list to the spinner,
     * builds the gender labels and hides the gender section when asked.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void initDateAndTime() {
        if (selectedDate == null) {
            selectedDate = new PersianCalendar();
        }
        // The shown day is one more than getPersianDay returns, e.g. day 14 is shown as 15; dated
        // orders later send this text as typed here or as replaced by a calendar event.
        txtDate.setText(selectedDate.getPersianYear() + "/" + selectedDate.getPersianMonth() + "/" + (selectedDate.getPersianDay() + 1));

        // Date picks from the calendar arrive as TextValue events on the shared model bus and
        // overwrite the shown date. The subscription is disposed with this view.
        dateEvents = AppClass.getModel().getSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (o instanceof TextValue) {
                txtDate.setText(((TextValue) o).getValue());
            }
        });

        // Uses the cached activity as context, so onAttach must already have run.
        ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(activity, R.layout.spinercolor, selectTimeList);
        timeAdapter.setDropDownViewResource(R.layout.spinercolor);
        spSelecTime.setAdapter(timeAdapter);

        initEmptyHook();
        // Order matters: the man label pads gender and bashad in place, and the woman label then
        // builds on those padded values.
        setupGenderManLabel();
        setupGenderWomanLabel();

        // A gender value of 0 hides the gender selection
        if (genderFilter == 0) {
            radioGroup.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
            layout_Gender.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        // Each button clears the other on every change, and the outer listener sets visibility
        // after the inner one, so the date layout follows the button the user touched: tapping
        // "now" ends with it hidden.
        rbSelectDate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rbSelectNow.setChecked(!isChecked);
            layout_selectDate.setVisibility(View.VISIBLE);
        });

        rbSelectNow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rbSelectDate.setChecked(!isChecked);
            layout_selectDate.setVisibility(View.GONE);
        });

        // Keeps startTime and endTime in step with the spinner; with nothing selected the first
        // window is used.
        spSelecTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                applyTimeRange(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                applyTimeRange(0);
            }
        });

        // All five views report to onClick.
        layer_next.setOnClickListener(this);
        txt_explain.setOnClickListener(this);
        txt_explainDate.setOnClickListener(this);
        txt_explainGender.setOnClickListener(this);
        layout_calender.setOnClickListener(this);
    }

    private void initEmptyHook() {
    }

    /**
     * Builds the label from three spans, gender and suffix in dark gray and the man text in black,
     * each padded with two spaces.
     */
    private void setupGenderManLabel() {
        SpannableStringBuilder spn = new SpannableStringBuilder();
        gender = gender + "  ";
        SpannableString genderPart = new SpannableString(gender);
        genderPart.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, gender.length(), 0);
        spn.append(genderPart);

        man = man + "  ";
        SpannableString manPart = new SpannableString(man);
        manPart.setSpan(new ForegroundColorSpan(Color.BLACK), 0, man.length(), 0);
        spn.append(manPart);

        bashad = bashad + "  ";
        SpannableString suffixPart = new SpannableString(bashad);
        suffixPart.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, bashad.length(), 0);
        spn.append(suffixPart);
        rbGenderMan.setText(spn, TextView.BufferType.SPANNABLE);
    }

    private void setupGenderWomanLabel() {
        SpannableStringBuilder spn = new SpannableStringBuilder();
        gender = "" + gender;
        SpannableString genderPart = new SpannableString(gender);
        genderPart.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, gender.length(), 0);
        spn.append(genderPart);

        woman = woman + " ";
        SpannableString womanPart = new SpannableString(woman);
        womanPart.setSpan(new ForegroundColorSpan(Color.BLACK), 0, woman.length(), 0);
        spn.append(womanPart);

        bashad = bashad + "  ";
        SpannableString suffixPart = new SpannableString(bashad);
        suffixPart.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, bashad.length(), 0);
        spn.append(suffixPart);
        rbGenderWoman.setText(spn, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops calendar events from writing into a destroyed view.
        dateEvents.dispose();
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with subscribe in onResume, so the presenter holds subscriptions only while
        // resumed.
        presenter.unsubscribe();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // Posts an OrderFlags event carrying this step's title on every resume, for listeners on
        // the shared model.
        AppClass.getModel().post(new OrderFlags(false, false, 1, activity.getResources().getString(R.string.sq_setting)));
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d(TAG, "BsketonStart: ");


    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d(TAG, "BsketonStop: ");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d(TAG, "BsketUserVisible: ");

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layer_next:
                // Next proceeds only once one timing option is checked; otherwise a snackbar
                // anchored on rbGender shows the error.
                if (!rbSelectDate.isChecked() && !rbSelectNow.isChecked()) {
                    UiUtils.showSnackbar(activity, rbGender, activity.getResources().getString(R.string.selectDateError), R.color.bg_SnkBar);
                } else {
                    UiUtils.hideKeyboard(activity);
                    submitOrder();
                }
                break;
            case R.id.txt_explainDate:
                break;
            case R.id.layout_calender:

                // The chosen date is not returned here; it arrives through the subject
                // subscription made in initDateAndTime.
                CalenderViewNextDate calendarDialog = new CalenderViewNextDate();
                calendarDialog.show(activity.getSupportFragmentManager(), calendarDialog.getTag());
                break;
        }
    }

    /**
     * Copies the form into the static order model in one pass, then replaces the content of
     * root_frame with the address fragment.
     */
    public void submitOrder() {
        OrderSequenceActivity.model.setDescription(edtDesc.getText().toString());
        OrderSequenceActivity.model.setUrgent(rbSelectNow.isChecked() ? 1 : 0);
        // A checked rbGender stores -1; otherwise woman stores 2 and anything else stores 1.
        if (!rbGender.isChecked()) {
            OrderSequenceActivity.model.setWorkerGender(rbGenderWoman.isChecked() ? 2 : 1);
        } else {
            OrderSequenceActivity.model.setWorkerGender(-1);
        }
        // Dated orders store the shown text; urgent ones format selectedDate as year/month/day.
        if (!rbSelectNow.isChecked())
            OrderSequenceActivity.model.setDoDate(txtDate.getText().toString());
        else
            OrderSequenceActivity.model.setDoDate(selectedDate.getPersianYear() + "/" + selectedDate.getPersianMonth() + "/" + selectedDate.getPersianDay());
        OrderSequenceActivity.model.setDoTimeFrom(startTime);
        OrderSequenceActivity.model.setDoTimeTo(endTime);


        UiUtils.replaceFragment(activity, R.id.root_frame, new FragmentOrderSqSelectAddress(), "FragmentOrderSqSelectAddress", true);
    }


}
