/*
 * Shows a summary of a service request passed as a Parceler-wrapped "Request" argument: tracking
 * code, creation time, category title, scheduled date and a state line. onCreate unwraps the
 * request. onCreateView binds the views through ButterKnife, fills them, wires the click listeners
 * and builds the presenter. onResume subscribes the presenter, posts an OrderFlags event and traps
 * the back key, and onPause unsubscribes it. The toolbar menu view, layer_next and the back key
 * each finish the host activity, while btnDetail opens DetailOrderActivity for the request.
 */
package co.brivedex.omidcomputer.features.fragment.order.request;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.order.DetailOrderActivity;
import co.brivedex.omidcomputer.features.main.order.OrderSequenceActivity;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.order.RequestService;
import co.brivedex.omidcomputer.model.order.OrderFlags;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.UiUtils;

/**
 * Serves as the view for its presenter and as the single click listener for the bound controls.
 */
public class FragmentOrderSqRegister extends Fragment implements OrderSqRegisterView, View.OnClickListener {
    private final String TAG = FragmentOrderSqRegister.class.getSimpleName();

    private FragmentActivity activity;
    private OrderSqRegisterPresenter presenter;
    private Unbinder unbinder;
    /**
     * Label strings set by the ButterKnife binding from string resources; fillViews puts each one
     * before a value.
     */
    String serviceKind, serviceDateReg, serviceState, requestNumber;
    private RequestService requestService;
    /**
     * Read from the host activity in fillViews, so it stays null when no request was passed, and
     * then a btnDetail click does nothing.
     */
    private CategoryModel.Results category;

    Button btnDetail;
    Button btnPeygiri;
    RelativeLayout layer_next;
    TextView txtServiceDate;
    TextView txtServiceState;
    TextView txtServiceKind;
    TextView txtPeygiri;
    TextView txtTime;

    /**
     * Builds an indeterminate wait dialog on the attached activity that cannot be cancelled, so
     * onAttach must already have set activity.
     */
    private void prepareProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }


    private void bindListeners() {
        // toolbarMenuView is a static field of OrderSequenceActivity, so it has to be assigned
        // before this fragment's view is created.
        OrderSequenceActivity.toolbarMenuView.setOnClickListener(v -> {
            UiUtils.finishActivity(activity);
        });
        layer_next.setOnClickListener(this);
        btnDetail.setOnClickListener(this);
        btnPeygiri.setOnClickListener(this);

    }

    @SuppressLint("SetTextI18n")
    private void fillViews() {
        // Without a request argument the views keep their layout text and category stays null.
        if (requestService != null) {
            // The cast needs an OrderSequenceActivity host whenever a request is present.
            category =  ((OrderSequenceActivity)getActivity()).getCategory();
            txtPeygiri.setText(requestNumber + " " + requestService.getResults().getTracking_code());
            txtTime.setText(requestService.getResults().getCreated_at() + " ");
            txtServiceKind.setText(serviceKind + " " + category.getTitle());

            // With a start time the line reads label, do_date, from time and to time joined by " -
            // ", for example "label 2 - 10 - 12". Otherwise only the date follows the label.
            if (requestService.getResults().getDo_time_from()!=null)
                txtServiceDate.setText(serviceDateReg + " " + requestService.getResults().getDo_date()+" - "+requestService.getResults().getDo_time_from()+
                        " - "+requestService.getResults().getDo_time_to());
            else
            txtServiceDate.setText(serviceDateReg + " " + requestService.getResults().getDo_date());
            // The state line always shows this fixed text after the label, whatever the request
            // holds.
            txtServiceState.setText(serviceState + "  در حال بررسی ");

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws IllegalStateException if unbind runs a
        // second time.
        unbinder.unbind();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_order_sq_request, container, false);
        // Binding must come before fillViews and bindListeners, because both read the bound views
        // and label strings.
        unbinder = ButterKnife.bind(this, view);
        // Uses the activity stored in onAttach, which the fragment lifecycle runs before
        // onCreateView.
        prepareProgressDialog();
        fillViews();
        bindListeners();

        // Built after the views are filled; the presenter's constructor registers itself back
        // through setPresenter(presenter).
        presenter = new OrderSqRegisterPresenterImpl(activity, this,
                OrderSqRegisterComponentProvider.getInstance());


        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast means the host has to be a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        super.onAttach(activity);
    }


    @Override
    public void setPresenter(OrderSqRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume, so subscriptions live only while the fragment is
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
        AppClass.getModel().post(new OrderFlags(false, false, 4,
                activity.getResources().getString(R.string.sq_register)));

        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key's down event is consumed and finishes the activity; its up
                // event and all other keys fall through.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    UiUtils.finishActivity(activity);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing arguments bundle makes this throw NullPointerException, so callers must always
        // supply arguments.
        requestService = org.parceler.Parcels.unwrap(getArguments().getParcelable("Request"));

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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping layer_next finishes the host activity, the same as back.
            case R.id.layer_next:

                UiUtils.finishActivity(activity);
                break;
            case R.id.btnDetail:


                // Both values come from fillViews. The call passes the request id, the category
                // title, icon and cover, plus false and "0".
                if (requestService != null && category != null) {
                    ActivityNavigator.startActivityWithDetails(activity, DetailOrderActivity.class, false, requestService.getResults().getRequest_id()
                            , category.getTitle(), category.getIcon(), category.getCover()
                            , "0");
                }
                break;

        }
    }
}
