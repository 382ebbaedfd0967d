/*
 * Address step of the order flow: lists the user's saved addresses as selectable rows, lets the
 * user edit, delete or add addresses, and moves on to FragmentOrderSqServitor once one is picked.
 * An AddressListPresenter built in onCreateView does the loading and deleting, and reports back
 * through showAddresses, showDeleteResult, showProgress and the message callbacks. onResume
 * subscribes the presenter, posts this step's OrderFlags and reloads the list, so changes made in
 * NewAddressActivity appear on return; onPause unsubscribes. The chosen address id and the
 * return-address checkbox are written into the static model of OrderSequenceActivity.
 */
package co.brivedex.omidcomputer.features.fragment.order.address;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.OrderSeqAddressListSelectAdapter;
import co.brivedex.omidcomputer.features.fragment.order.servitor.FragmentOrderSqServitor;
import co.brivedex.omidcomputer.features.main.address.AddressListPresenter;
import co.brivedex.omidcomputer.features.main.address.AddressPresenter;
import co.brivedex.omidcomputer.features.main.address.AddressRemoteDataSource;
import co.brivedex.omidcomputer.features.main.address.ManageAddressView;
import co.brivedex.omidcomputer.features.main.address.NewAddressActivity;
import co.brivedex.omidcomputer.features.main.order.OrderSequenceActivity;
import co.brivedex.omidcomputer.model.Address;
import co.brivedex.omidcomputer.model.order.OrderFlags;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.wang.avi.AVLoadingIndicatorView;

public class FragmentOrderSqSelectAddress extends Fragment implements View.OnClickListener, ManageAddressView, OrderSeqAddressListSelectAdapter.ContactViewHolder.AddressSelectActionListener {

    private FragmentActivity activity;
    private final String tag = FragmentOrderSqSelectAddress.class.getSimpleName();
    private Unbinder unbinder;
    /**
     * Last list received in showAddresses; adapter row positions index into its results, and
     * submitSelection reads the selected flags from it.
     */
    private Address address;

    @BindView(R.id.rvOrderAddress)
    RecyclerView rvOrderAddress;
    @BindView(R.id.layer_next)
    RelativeLayout layer_next;
    @BindView(R.id.Loadingeee)
    AVLoadingIndicatorView Loading;
    @BindView(R.id.txtAddNewAddress)
    TextView txtAddNewAddress;
    @BindView(R.id.cbWeSelect)
    CheckBox cbAddressSelect;


    /* Empty Views */
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_title2)
    TextView empty_title2;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_btn)
    Button empty_btn;


    private OrderSeqAddressListSelectAdapter adapter;

    private AddressPresenter presenter;
    /**
     * Row whose delete request is in flight; showDeleteResult removes this index once the server
     * reports success.
     */
    private int deletePosition;
    /**
     * Set while scanning in submitSelection and reset after navigating, so each press starts from
     * false.
     */
    private boolean hasSelectedAddress = false;

    /**
     * Snackbar texts filled from string resources by the view binding, not by code in this class.
     */
    String selectAddress, addAddress;


    /**
     * Codes: 0 shows the no-address image and title, 1 the no-internet ones, and 2 hides the
     * panel; any other code only makes the panel visible with whatever it last showed.
     */
    private void showEmptyView(int errorCode) {
        empty_view.setVisibility(View.VISIBLE);
        switch (errorCode) {
            case 0:
                empty_image.setImageResource(R.drawable.no_address);
                empty_title1.setText(activity.getResources().getString(R.string.addressEmpty));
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


    /**
     * Example: with rows id 5 unselected and id 9 selected and the box checked, the model gets
     * differentAddressForReturn 1 and addressId 9, then FragmentOrderSqServitor replaces this
     * fragment in root_frame. If several rows are selected, the loop keeps the last one's id.
     */
    private void submitSelection() {
        if (cbAddressSelect.isChecked())
            OrderSequenceActivity.model.setDifferentAddressForReturn(1);
        else OrderSequenceActivity.model.setDifferentAddressForReturn(0);

        if (address != null && address.getResults().size() > 0) {
            for (int i = 0; i < address.getResults().size(); i++) {
                if (address.getResults().get(i).isSelected()) {
                    OrderSequenceActivity.model.setAddressId(address.getResults().get(i).getId());
                    hasSelectedAddress = true;

                }
            }
        } else {
            // With no list loaded or an empty one, the add-address hint is shown, and because
            // hasSelectedAddress stays false the select-address hint follows below.
            UiUtils.showSnackbar(activity, rvOrderAddress, addAddress, R.color.bg_SnkBar);
        }


        if (hasSelectedAddress) {
            UiUtils.replaceFragment(activity, R.id.root_frame, new FragmentOrderSqServitor(), "FragmentOrderSqServitor", true);
            // Reset here because the field outlives a single press; a leftover true would skip the
            // selection check next time.
            hasSelectedAddress = false;

        } else {
            UiUtils.showSnackbar(activity, rvOrderAddress, selectAddress, R.color.bg_SnkBar);
        }

        // Runs on every path, whether or not the step advanced.
        UiUtils.hideKeyboard(activity);
    }

    private void setupViews() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Vertical list; the adapter itself is attached only when showAddresses gets a non-empty
        // result.
        rvOrderAddress.setLayoutManager(new LinearLayoutManager(activity));


    }

    private void setListeners() {
        layer_next.setOnClickListener(this);
        txtAddNewAddress.setOnClickListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_sq_addresslist_select, container, false);

        unbinder = ButterKnife.bind(this, view);

        setupViews();
        setListeners();

        // Builds a new presenter each time the view is created; loading itself waits for onResume.
        presenter = new AddressListPresenter(activity, this, AddressRemoteDataSource.getInstance());
        return view;
    }


    @Override
    public void onAttach(Activity activity) {

        // The cast requires the host to be a FragmentActivity; activity is used later for
        // resources, snackbars and navigation.
        this.activity = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void setPresenter(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAddresses(final Address address) {
        this.address = address;
        // A fresh adapter is built on every load, and the listener set on it routes row edit and
        // delete clicks to onEditClick and onDeleteClick.
        if (address.getResults().size() > 0) {
            showEmptyView(2);
            adapter = new OrderSeqAddressListSelectAdapter(activity);
            adapter.setItems(address.getResults());
            rvOrderAddress.setAdapter(adapter);
            adapter.setListener(this);
        } else showEmptyView(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showServerError() {
        UiUtils.showSnackbar(activity, rvOrderAddress, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, rvOrderAddress, message, R.color.bg_SnkBar);
    }

    @Override
    public void showDeleteResult(String result, boolean status) {

        if (status) {
            // Removes the row from both the cached Address and the adapter, refreshes the list,
            // and switches to the empty view once the last address is gone.
            address.getResults().remove(deletePosition);
            adapter.removeItem(deletePosition);
            adapter.notifyItemChanged(deletePosition);
            adapter.notifyDataSetChanged();
            showEmptyView(address.getResults().size() > 0 ? 2 : 0);

        }
        // The server's message is shown whether or not the delete succeeded.
        UiUtils.showSnackbar(activity, rvOrderAddress, result, R.color.bg_SnkBar);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void hideProgress() {
        Loading.hide();
    }

    @Override
    public void onEditClick(int position) {
        // Opens NewAddressActivity with the tapped address; the reload in onResume picks up any
        // change on return.
        ActivityNavigator.startActivityWithAddress(activity, NewAddressActivity.class, false, address.getResults().get(position));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // Posts an OrderFlags object carrying this step's title string to the app model on every
        // resume, not only the first.
        AppClass.getModel().post(new OrderFlags(false, false, 2, activity.getResources().getString(R.string.sq_selecAddress)));

        presenter.loadAddresses();
    }

    @Override
    public void showProgress() {
        Loading.show();
    }

    @Override
    public void onDeleteClick(int position) {

        // Stored before the request because showDeleteResult receives no position of its own.
        deletePosition = position;
        presenter.deleteAddress(address.getResults().get(position).getId());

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


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d(tag, "BsketUserVisible: ");
        }

    }

    /**
     * layer_next tries to advance the order; txtAddNewAddress opens NewAddressActivity without an
     * address to create a new one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layer_next:
                submitSelection();
                break;
            case R.id.txtAddNewAddress:
                ActivityNavigator.startActivity(activity, NewAddressActivity.class,false);
                break;

        }
    }
}
