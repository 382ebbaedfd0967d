/*
 * Shows the user's orders in a list that can be narrowed by status from a spinner. onCreate binds
 * the views and builds the presenter, then setupViews may request the full list and setupListeners
 * wires back, pull-to-refresh and the spinner. The presenter reports back through the
 * OrderListView methods: showOrderList, showStateFilters, and the loading, message and error
 * hooks. showOrderList keeps the unfiltered results in orders, and each spinner choice filters
 * that list into a new adapter, which onCardClick then reads from. showEmptyState switches between
 * the empty panel and the list.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.OrderListAdapter;
import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.model.order.OrderListResponse;
import co.brivedex.omidcomputer.model.order.StatusListResponse;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OrderListActivity extends AppCompatActivity implements View.OnClickListener, OrderListView, OrderListAdapter.ContactViewHolder.OrderClickListener {

    private final String tag = OrderListActivity.class.getSimpleName();
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    RecyclerView rvOrders;
    AppCompatSpinner spOrderState;
    TextView toolbar_title;
    ImageView toolbar_back;
    AVLoadingIndicatorView Loading;
    SwipeRefreshLayout Refresh;
    /**
     * history is set from a string resource during ButterKnife.bind, which runs before setupViews
     * puts it in the toolbar title.
     */
    String history;
    private OrderListActivity activity;
    private OrderListPresenter presenter;
    private OrderListAdapter adapter;
    /**
     * Latest unfiltered results from showOrderList. It stays null until the first load, and the
     * spinner listener checks for that before filtering.
     */
    private List<OrderListResponse.Order> orders;

    /**
     * Status code of the current spinner choice. In the filter callback, 0 means show every order.
     */
    private int stateId;
    /**
     * Items shown by the spinner and replaced by showStateFilters; a spinner position is an index
     * into this list.
     */
    private List<StatusListResponse.StatusItem> orderStates = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        activity = this;

        // Views must be bound before setupViews and setupListeners use them. The presenter is
        // created before setupViews because setupViews may call it.
        ButterKnife.bind(this);
        presenter = new OrderListPresenterImpl(activity, this, OrderRepositoryImpl.getInstance());
        setupViews();
        setupListeners();

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are dropped at destroy, not on pause, so a list still loading on pause is
        // shown on return.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe runs on every resume, including the first one after onCreate.
        presenter.subscribe();

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(tag, "BsketonStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(tag, "BsketonStop: ");
    }


    private void setupViews() {


        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        toolbar_title.setText(history);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvOrders.setLayoutManager(linearLayoutManager);
        rvOrders.setNestedScrollingEnabled(false);

        // The full list is requested here only when there are no extras or the "id" extra is 1.
        // Bundle.getInt returns 0 for a missing key, so extras without "id" give 0 and no request
        // is made here.
        Bundle extras = getIntent().getExtras();
        if (null == extras || extras.getInt("id") == 1)
            presenter.loadOrderList("");


    }

    private void setupListeners() {

        toolbar_back.setOnClickListener(this);


        // Pull-to-refresh reloads with the same empty argument as the first load. The spinner
        // animation is stopped later by showOrderList, showStateFilters, showServerError,
        // showMessage or hideLoading.
        Refresh.setOnRefreshListener(() -> presenter.loadOrderList(""));

        spOrderState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes orderStates, so the spinner's adapter must be the one built
                // from that same list.
                stateId = orderStates.get(position).getStatusCode();

                if (orders != null) {
                    // Filtering always starts from orders, the last full load, not from the
                    // previous filter's result. For example, with statuses [1, 2, 1] and stateId
                    // 1, two orders pass. Because observeOn comes before filter, the filtering and
                    // onSuccess both run on the main thread, so the view updates are allowed.
                    Observable.fromIterable(orders)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.computation())
                            .filter(order -> order.getStatusCode() == stateId)
                            .toList()
                            .subscribe(new SingleObserver<List<OrderListResponse.Order>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(List<OrderListResponse.Order> filteredOrders) {

                                    Log.d(tag, "onSuccess: " + filteredOrders.size());

                                    // A non-empty match gets a new adapter, so positions in
                                    // onCardClick refer to the filtered list.
                                    if (filteredOrders.size() > 0) {
                                        showEmptyState(2);
                                        adapter = new OrderListAdapter(activity);
                                        adapter.setItems(filteredOrders);
                                        adapter.notifyDataSetChanged();
                                        rvOrders.setAdapter(adapter);
                                        adapter.setListener(activity);
                                    } else {

                                        // With no match and a nonzero state, adapter is refreshed
                                        // if it exists; it is set only after a non-empty load or
                                        // an earlier filter.
                                        if (stateId != 0 && adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }

                                        // With no match the empty-orders panel is shown. If
                                        // stateId is 0, the block below replaces it with every
                                        // order.
                                        showEmptyState(0);

                                        // Example: choosing an item with status code 0 when no
                                        // order has code 0 still ends with all orders on screen.
                                        if (stateId == 0) {

                                            showEmptyState(2);
                                            adapter = new OrderListAdapter(activity);
                                            adapter.setItems(orders);
                                            rvOrders.setAdapter(adapter);
                                            adapter.setListener(activity);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first status's code; orderStates must not be empty here, or
                // get(0) throws.
                stateId = orderStates.get(0).getStatusCode();
            }
        });
    }

    /**
     * 0 shows the empty-orders panel, 1 the no-network panel, and 2 the list. Any other value
     * leaves the panel visible with whatever image and text it had before.
     */
    private void showEmptyState(int state) {
        // The panel is shown and the list hidden first, and only case 2 reverses that.
        empty_view.setVisibility(View.VISIBLE);
        rvOrders.setVisibility(View.GONE);


        switch (state) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.OrderEmpty));
                break;

            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;

            case 2:

                empty_view.setVisibility(View.GONE);
                rvOrders.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void showServerError() {
        Refresh.setRefreshing(false);
        // The snackbar is anchored to the list view and uses the shared bg_SnkBar colour.
        UiUtils.showSnackbar(activity, rvOrders, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);

    }


    @Override
    public void onCardClick(int pos) {

        int id;
        // pos indexes the list the adapter shows, which after filtering is the filtered one.
        id = adapter.getItem(pos).getId();
        // The details screen receives the order id and its service category's title, icon and
        // cover; the final argument is always "0".
        ActivityNavigator.startActivityWithDetails(activity, DetailOrderActivity.class, false, id, adapter.getItem(pos).getServiceCategory().getTitle(), adapter.getItem(pos).getServiceCategory().getIcon(), adapter.getItem(pos).getServiceCategory().getCover(), "0");

    }



    @Override
    public void setPresenter(OrderListPresenter presenter) {
        // Replaces the presenter created in onCreate.
        this.presenter = presenter;
    }

    @Override
    public void showOrderList(OrderListResponse orderListResponse) {
        Refresh.setRefreshing(false);
        if (orders != null) {
            // The previous results list is emptied in place before orders points at the new
            // results. orders always holds the latest response's list, even when it is empty.
            orders.clear();
        }
        orders = orderListResponse.getResults();
        // getResults() must not be null here. An empty list shows the empty-orders panel, and
        // later spinner filtering then finds nothing.
        if (orderListResponse.getResults().size() > 0) {

            showEmptyState(2);

            adapter = new OrderListAdapter(activity);
            adapter.setItems(orderListResponse.getResults());
            rvOrders.setAdapter(adapter);
            // The listener is attached so that card taps reach onCardClick.
            adapter.setListener(this);
        } else {
            showEmptyState(0);
        }
    }

    @Override
    public void showStateFilters(StatusListResponse statusListResponse) {
        Refresh.setRefreshing(false);
        // A null response leaves the spinner unchanged.
        if (statusListResponse != null) {

            orderStates.clear();
            // orderStates becomes the response's own list, so spinner positions map directly to
            // its items.
            orderStates = statusListResponse.getResults();

            // spinercolor2 is used for both the closed and the drop-down views. ArrayAdapter shows
            // each StatusItem through its toString.
            ArrayAdapter<StatusListResponse.StatusItem> statusAdapter =
                    new ArrayAdapter<>(activity, R.layout.spinercolor2, orderStates);

            statusAdapter.setDropDownViewResource(R.layout.spinercolor2);


            // Setting an adapter normally makes the spinner report its first item through
            // onItemSelected, which filters orders if they are already loaded.
            spOrderState.setAdapter(statusAdapter);

        }
    }

    @Override
    public void showMessage(String message) {
        Refresh.setRefreshing(false);
        UiUtils.showSnackbar(activity, rvOrders, message, R.color.bg_SnkBar);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
        // hideLoading also stops the pull-to-refresh animation, not just the loading indicator.
        Loading.hide();
    }

    @Override
    public void showLoading() {
        Loading.show();
    }

    @Override
    public void onBackPressed() {
        UiUtils.hideKeyboard(activity);
        ActivityNavigator.startActivity(activity, MainActivity.class, true);
    }

    @Override
    public void onClick(View view) {

        // The toolbar image bound as toolbar_back carries the toolbar_menu id, so that is the id
        // checked here.
        if (view.getId() == R.id.toolbar_menu) {

            UiUtils.hideKeyboard(activity);
            ActivityNavigator.startActivity(activity, MainActivity.class, true);
        }
    }
}
