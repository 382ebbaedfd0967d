/*
 * Shows the user's saved addresses in a RecyclerView and lets the user add, edit or delete
 * entries. On create it binds views with ButterKnife, sets up the progress dialog and click
 * listeners, and builds an AddressListPresenter. On every resume it subscribes the presenter and
 * reloads the list, so changes made in NewAddressActivity appear when the user comes back. The
 * presenter reports back through the ManageAddressView methods to show the list, empty states,
 * progress and messages, and the adapter reports edit and delete taps through
 * AddressActionListener. The last loaded Address and the position of a pending delete are kept as
 * fields so the asynchronous delete result can remove the right row.
 */
package co.brivedex.omidcomputer.features.main.address;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.ManageAddressListAdapter;
import co.brivedex.omidcomputer.model.Address;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.UiUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ManageAddressActivity extends AppCompatActivity implements View.OnClickListener, ManageAddressView, ManageAddressListAdapter.ContactViewHolder.AddressActionListener {
    RecyclerView rvOrderAddress;
    RelativeLayout layer_next;
    TextView toolbar_title;
    ImageView toolbar_back;
    /**
     * Toolbar title text, filled from a string resource by the generated view binding rather than
     * looked up as a view.
     */
    String manageAddressList;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    private final String logTag = ManageAddressActivity.class.getSimpleName();
    private AddressPresenter presenter;
    private ManageAddressActivity activity;
    /**
     * Last result passed to showAddresses; edit, delete and the delete result all index into its
     * getResults() list.
     */
    private Address addressList;
    private ProgressDialog progressDialog;
    /**
     * Row index of the address whose delete request is in flight, recorded in onDeleteClick and
     * read when showDeleteResult arrives.
     */
    private int selectedPosition;
    /**
     * Recreated on each showAddresses call with a non-empty list, so it stays null if no load has
     * returned any addresses yet.
     */
    private ManageAddressListAdapter adapter;

    /**
     * Uses activity and the bound views, so onCreate runs it only after both are set.
     */
    private void setupViews() {

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        rvOrderAddress.setLayoutManager(new LinearLayoutManager(activity));


        toolbar_title.setText(manageAddressList);


    }

    private void setupListeners() {
        layer_next.setOnClickListener(this);

        toolbar_back.setOnClickListener(this);

    }

    /**
     * State 0 shows the no-address image and text, 1 shows the no-internet image and text, and 2
     * hides the empty view; any other value leaves the view visible with its previous contents.
     */
    private void showEmptyState(int state) {
        empty_view.setVisibility(View.VISIBLE);

        switch (state) {

            // empty state
            case 0:

                empty_image.setImageResource(R.drawable.no_address);
                empty_title1.setText(activity.getResources().getString(R.string.addressEmpty));


                break;


            // no internet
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
        UiUtils.showSnackbar(activity, rvOrderAddress, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);

    }

    @Override
    public void setPresenter(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAddresses(Address addresses) {

        // Kept so later taps and the delete result can map adapter positions back to
        // Address.Results entries.
        addressList = addresses;
        // For example, a response with three results hides the empty view and shows three rows,
        // while zero results shows empty state 0.
        if (addresses.getResults().size() > 0) {
            showEmptyState(2);
            adapter = new ManageAddressListAdapter(activity);
            adapter.setItems(addresses.getResults());
            rvOrderAddress.setAdapter(adapter);

            // The listener is attached here so edit and delete taps on the rows reach onEditClick
            // and onDeleteClick.
            adapter.setListener(this);
            rvOrderAddress.setNestedScrollingEnabled(false);


        } else
            showEmptyState(0);


    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, rvOrderAddress, message, R.color.bg_SnkBar);
    }

    @Override
    public void showDeleteResult(String message, boolean deleted) {
        if (deleted) {
            // Removes the entry at the index saved by onDeleteClick; once the last address is
            // gone, state 0 brings back the empty view, otherwise state 2 keeps it hidden.
            addressList.getResults().remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            adapter.notifyItemChanged(selectedPosition);
            adapter.notifyDataSetChanged();
            showEmptyState(addressList.getResults().size() > 0 ? 2 : 0);
        }
        // The server's message is shown whether or not the delete succeeded.
        UiUtils.showSnackbar(activity, rvOrderAddress, message, R.color.bg_SnkBar);


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font setup applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onEditClick(int position) {
        // Opens NewAddressActivity with the tapped entry so that form starts in edit mode; the
        // list reloads in onResume when the user returns.
        ActivityNavigator.startActivityWithAddress(activity, NewAddressActivity.class, false, addressList.getResults().get(position));

    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void onDeleteClick(int position) {
        // The position must be saved before the request, because the result comes back later
        // through showDeleteResult, which carries no position.
        selectedPosition = position;
        presenter.deleteAddress(addressList.getResults().get(position).getId());
    }

    @Override
    public void onClick(View v) {
        // The back arrow is bound to the R.id.toolbar_menu view, so that case handles it.
        switch (v.getId()) {


            case R.id.layer_next:
                // Opens NewAddressActivity without an address, so it starts as an empty add form.
                ActivityNavigator.startActivity(activity, NewAddressActivity.class, false);

                break;

            case R.id.toolbar_menu:
                onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_addresslist_manage);

        this.activity = ManageAddressActivity.this;

        // Binding must follow setContentView, since the generated binding looks the views up in
        // the inflated layout, and must precede setupViews, which uses them.
        ButterKnife.bind(this);

        setupViews();
        setupListeners();

        // The presenter is created once views and listeners are ready; the actual load waits until
        // onResume.
        this.presenter = new AddressListPresenter(activity, this, AddressRemoteDataSource.getInstance());
    }

    @Override
    public void onPause() {
        super.onPause();

        // This detaches from the presenter while paused. The matching presenter.subscribe() runs in
        // onResume before loading.
        this.presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.subscribe();
        // Loading on every resume refreshes the list after returning from the add or edit screen.
        presenter.loadAddresses();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(logTag, "BsketonStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(logTag, "BsketonStop: ");

    }

}
