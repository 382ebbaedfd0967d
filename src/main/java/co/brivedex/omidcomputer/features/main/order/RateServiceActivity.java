/*
 * Shows the rating form for one service request and submits the user's rates. The request id comes
 * from the "id" extra, and a RatePresenterImpl backed by RateRemoteDataSource loads the items in
 * onCreate. showRateList keeps those items in serviceItems and fills the header and the list.
 * Pressing the submit text turns serviceItems into a RateRequest together with the description
 * text. A submit result, the back button or the next-time text each open MainActivity. The
 * presenter is unsubscribed on pause and subscribed on resume.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.RateServiceAdapter;
import co.brivedex.omidcomputer.features.fragment.MainBundlFragment;
import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.model.order.RateRequest;
import co.brivedex.omidcomputer.model.order.RateResponse;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import core.mvp.base.network.MessageResponse;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RateServiceActivity extends AppCompatActivity implements View.OnClickListener,
        RateView, ConnectivityReceiver.ConnectivityListener, MainBundlFragment.OnActionListener {

    TextView txtTypeReq;
    TextView txtReqNumber;
    TextView txtReqDate;
    TextView txtRegRate;
    TextView txtNextTime;
    LinearLayout layer_btn;
    EditText edtDesc;
    AVLoadingIndicatorView Loading;
    TextView toolbar_title;
    ImageView toolbar_back;
    RecyclerView rvRateList;

    private RateServiceActivity activity;
    private RatePresenter presenter;
    /**
     * Label prefixes filled from resources by the view binding; each is placed directly before its
     * server value.
     */
    String strDateReg, strRegNumber, strReqKind;
    /**
     * Stays 0 when the extras are missing or lack "id".
     */
    private int requestId;
    String pageTitle;
    /**
     * The loaded items. This is null until showRateList runs, and it is read again at submit time.
     */
    private List<RateResponse.RateItemResult> serviceItems;
    /**
     * Reused request list, created once in setupRateList and refilled on each submit.
     */
    private List<RateRequest.RateItem> selectedRates;

    @Override
    public void showFailure() {
        UiUtils.showSnackbar(activity, rvRateList, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(RatePresenter presenter) {
        this.presenter = presenter;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showRateList(RateResponse rateResponse) {
        // Kept so a submit reads each item's rate when the button is pressed, not when the list
        // arrived.
        serviceItems = rateResponse.getResults().getRateItems();
        // No separator is added between label and value, so any spacing must be in the label
        // resource.
        txtTypeReq.setText(strReqKind + rateResponse.getResults().getCategoryTitle());
        txtReqDate.setText(strDateReg + rateResponse.getResults().getCreatedAt());
        txtReqNumber.setText(strRegNumber + rateResponse.getResults().getTrackingCode());
        // A value of 1 hides the button row; any other value shows it again.
        if (rateResponse.getResults().isYouRated() == 1) {
            layer_btn.setVisibility(View.GONE);
        } else {
            layer_btn.setVisibility(View.VISIBLE);
        }

        // With an empty item list no adapter is set, so the list keeps whatever adapter it had
        // before.
        if (rateResponse.getResults().getRateItems().size() > 0) {
            RateServiceAdapter adapter = new RateServiceAdapter(activity);
            adapter.setItems(rateResponse.getResults().getRateItems());
            rvRateList.setAdapter(adapter);
        }
    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, rvRateList, message, R.color.bg_SnkBar);

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void hideProgress() {
        Loading.hide();

    }

    @Override
    public void showProgress() {
        Loading.show();
    }

    @Override
    public void showRateResult(MessageResponse response) {
        UiUtils.showSnackbar(activity, rvRateList, response.getUser_message(), R.color.bg_SnkBar);
        // Leaves this screen for MainActivity right after showing the server message.
        ActivityNavigator.startActivity(activity, MainActivity.class, true);

    }

    /**
     * Without a super call the default back behaviour never runs; back always opens MainActivity
     * instead.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.startActivity(activity, MainActivity.class, true);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.toolbar_menu) {
            onBackPressed();
        } else if (id == R.id.txtRegRate) {
            // rebuild the list so a retried submit does not send the rates twice
            selectedRates.clear();
            // Before the list has loaded, serviceItems is null and an empty rate list is still
            // sent. For example, three loaded items give three RateItems in the same order, each
            // pairing the item id with its current rate.
            if (serviceItems != null) {
                for (int i = 0; i < serviceItems.size(); i++) {
                    selectedRates.add(new RateRequest.RateItem(serviceItems.get(i).getRateItemId(), serviceItems.get(i).getRate()));
                }
            }
            presenter.setRate(requestId, RateRequest.create(selectedRates, edtDesc.getText().toString()));
        } else if (id == R.id.txtNextTime) {
            ActivityNavigator.startActivity(activity, MainActivity.class, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        // Binding fills the views and label strings, so it must run before setupRateList and
        // before any response arrives.
        ButterKnife.bind(this);

        activity = this;

        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.addListener(this);
        setupRateList();
        setupListeners();
    }

    private void setupRateList() {
        // get the data from the calling activity
        Bundle data = getIntent().getExtras();
        if (data != null) {
            requestId = data.getInt("id");
        }
        // Created only once, so the same list object survives repeated submits.
        if (selectedRates == null) {
            selectedRates = new ArrayList<>();
        }

        rvRateList.setLayoutManager(new LinearLayoutManager(activity));
        rvRateList.setFocusable(false);
        rvRateList.setNestedScrollingEnabled(false);
        toolbar_title.setText(pageTitle);
        presenter = new RatePresenterImpl(activity, this, RateRemoteDataSource.getInstance());
        presenter.loadRateList(requestId);

    }

    private void setupListeners() {
        toolbar_back.setOnClickListener(this);
        txtNextTime.setOnClickListener(this);
        txtRegRate.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with subscribe in onResume; unlike loading, these two run on every pause and
        // resume.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

}
