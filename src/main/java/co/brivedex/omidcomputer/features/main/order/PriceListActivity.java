/*
 * Shows the price list for one category. The category id comes from the "id" intent extra, and a
 * PriceListPresenter backed by PriceRemoteDataSource loads it once from onCreate; the result
 * arrives in showPriceList. Views and the page title are set by ButterKnife.bind, so that call
 * must come before setupPriceList, which uses them. Server failures and messages appear as
 * snackbars anchored on the list. The progress and connectivity callbacks do nothing.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.PriceListAdapter;
import co.brivedex.omidcomputer.features.fragment.MainBundlFragment;
import co.brivedex.omidcomputer.model.order.ServicesResponse;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PriceListActivity extends AppCompatActivity implements View.OnClickListener,
        PriceView, ConnectivityReceiver.ConnectivityListener, MainBundlFragment.OnActionListener {

    TextView txtDescTitle;
    TextView txtDesc;
    TextView txtTabsare;
    TextView txtTakhalof;
    TextView toolbar_title;
    ImageView toolbar_back;
    RecyclerView rvPriceList;
    CardView cardPrice;
    /**
     * Holds this same activity. It is assigned in onCreate before setupPriceList, which passes it
     * as the context.
     */
    private PriceListActivity activity;
    private PricePresenter presenter;
    /**
     * Stays 0 when the extras are missing or lack "id", and 0 is then the id that gets loaded.
     */
    private int categoryId;
    String pageTitle;
    /**
     * Log tag taken from the class's simple name.
     */
    private final String tag = PriceListActivity.class.getSimpleName();

    @Override
    public void showFailure() {
        UiUtils.showSnackbar(activity, rvPriceList, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(PricePresenter presenter) {
        this.presenter = presenter;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showPriceList(ServicesResponse servicesResponse) {

        // An empty service list hides the whole card. A non-empty one gets a fresh adapter on each
        // call rather than updating an old one.
        if (servicesResponse.getResults().getServices().size() > 0) {
            PriceListAdapter adapter = new PriceListAdapter(activity);
            adapter.setItems(servicesResponse.getResults().getServices());
            rvPriceList.setAdapter(adapter);
            cardPrice.setVisibility(View.VISIBLE);
        } else
            cardPrice.setVisibility(View.GONE);

    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, rvPriceList, message, R.color.bg_SnkBar);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The back icon is the view with id toolbar_menu, so this branch handles the toolbar back
        // button.
        if (id == R.id.toolbar_menu) {
            onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_list);
        ButterKnife.bind(this);
        // Must be set before setupPriceList, which uses it as the context for the layout manager
        // and the presenter.
        activity = this;

        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.addListener(this);
        setupPriceList();
        setupListeners();
    }

    private void setupPriceList() {
        // get the data from the calling activity
        Bundle data = getIntent().getExtras();
        if (data != null) {
            categoryId = data.getInt("id");
            Log.d(tag, "categoryId: " + categoryId);
        }
        rvPriceList.setLayoutManager(new LinearLayoutManager(activity));
        rvPriceList.setFocusable(false);
        rvPriceList.setNestedScrollingEnabled(false);
        toolbar_title.setText(pageTitle);
        // Assigned directly here, so presenter is usable right after this line whether or not
        // setPresenter is called back.
        presenter = new PriceListPresenter(activity, this, PriceRemoteDataSource.getInstance());
        presenter.loadPriceList(categoryId);

    }

    private void setupListeners() {
        toolbar_back.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing at destroy, not on pause, keeps a load still running on pause: the list
        // is not requested again on resume, because loading only happens in onCreate.
        presenter.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with unsubscribe in onDestroy. No load is started here.
        presenter.subscribe();
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

}
