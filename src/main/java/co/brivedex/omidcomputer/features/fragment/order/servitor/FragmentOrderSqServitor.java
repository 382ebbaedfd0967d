/*
 * Shows the providers that can take the order being built, lets the user pick one or leave the
 * choice open, and sends the order. On view creation the ids in OrderSequenceActivity.stateList
 * and the urgent flag go into a request, and the presenter fetches the provider list.
 * showServitors either fills a two-column grid or, for zero or one provider, sets the provider id
 * itself and sends the order at once. The shared OrderSequenceActivity.model carries the chosen
 * provider id. A successful send opens FragmentOrderSqRegister with the response, then sets model
 * to null and empties stateList.
 */
package co.brivedex.omidcomputer.features.fragment.order.servitor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.OrderSeqServitorsAdapter;
import co.brivedex.omidcomputer.features.fragment.order.request.FragmentOrderSqRegister;
import co.brivedex.omidcomputer.features.main.order.OrderSequenceActivity;
import co.brivedex.omidcomputer.model.order.RequestService;
import co.brivedex.omidcomputer.model.order.OrderFlags;
import co.brivedex.omidcomputer.model.order.ProviderListResponse;
import co.brivedex.omidcomputer.model.UrgentServicesRequest;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.UiUtils;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderSqServitor extends Fragment implements ServitorView, View.OnClickListener {
    private final String TAG = FragmentOrderSqServitor.class.getSimpleName();
    private ServitorPresenter presenter;
    private Unbinder unbinder;

    RecyclerView rvServitors;
    RelativeLayout layer_next;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    AppCompatCheckBox cbWeSelect;
    CardView selectLayout;
    RelativeLayout layout_loading;
    EditText edt_search;
    /**
     * Filled from a string resource by the view binding; shown when next is tapped with nothing
     * chosen.
     */
    String selectServitor;
    private FragmentActivity activity;
    /**
     * Last list loaded from the server. The search filter works on it, and the next tap reads the
     * isSelected flag of each provider in it to pick the provider id.
     */
    private ProviderListResponse servitorsResponse;
    /**
     * Created only when more than one provider arrives and null before that, which is why
     * hideLoading and the checkbox listener test it.
     */
    private OrderSeqServitorsAdapter adapter;
    /**
     * Ids taken from stateList when the view is created, kept so that clearing the search box can
     * send the same request again.
     */
    private final List<Integer> selectedIds = new ArrayList<>();
    /**
     * Set anew on each tap on next from the providers selected at that moment.
     */
    private boolean hasSelection = false;


    @Override
    public void showError() {

        // The snackbar is anchored on the list view and uses the generic server error text.
        UiUtils.showSnackbar(activity, rvServitors, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null; a second call without a new bind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_order_sq_servitor, container, false);

        unbinder = ButterKnife.bind(this, v);
        setupRecyclerView();
        setupListeners();
        // The presenter's constructor also hands itself to setPresenter, so the field ends up
        // holding the same object either way; it must exist before the load below.
        presenter = new ServitorPresenterImpl(activity, this, ServitorRepositoryImpl.getInstance());

        // Cleared first, so a view created again for the same fragment sends each id once.
        selectedIds.clear();
        for (int i = 0; i < OrderSequenceActivity.stateList.size(); i++) {
            selectedIds.add(OrderSequenceActivity.stateList.get(i).getId());
        }
        // The urgent flag comes from the shared order model, so the model must already be set when
        // this screen opens.
        presenter.loadServitors(new UrgentServicesRequest(OrderSequenceActivity.model.getUrgent(), selectedIds));

        return v;
    }

    @Override
    public void onAttach(Activity activity) {

        // Kept for resources, snackbars and the keyboard helper; a host that is not a
        // FragmentActivity makes this cast throw ClassCastException.
        this.activity = (FragmentActivity) activity;
        super.onAttach(activity);

    }

    @Override
    public void setPresenter(ServitorPresenter presenter) {
        this.presenter = presenter;
    }

    private void setupRecyclerView() {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.please_wait));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Two columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvServitors.setLayoutManager(layoutManager);
    }

    private void setupListeners() {

        layer_next.setOnClickListener(this);
        // Checked means no particular provider is wanted: the search is locked and provider id 0
        // is stored; unchecking unlocks the search and redraws the grid.
        cbWeSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                edt_search.setEnabled(false);
                AppClass.getModel().post(false);
                OrderSequenceActivity.model.setProviderId(0);

            } else {
                edt_search.setEnabled(true);

                // Null while fewer than two providers have been shown, so there may be no grid to
                // redraw.
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                AppClass.getModel().post(true);
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Filtering works on the whole last loaded list; clearing the box fetches the full
                // list from the server again rather than restoring the local copy.
                if (s.toString().length() > 0) {
                    // Filtering needs both a loaded, non-empty list and a grid to put it in;
                    // otherwise typing does nothing.
                    if (servitorsResponse != null && adapter != null
                            && servitorsResponse.getResults() != null && servitorsResponse.getResults().size() > 0) {
                        List<ProviderListResponse.Provider> filterList = filterServitors(
                                servitorsResponse.getResults(), s.toString()
                        );
                        adapter.updateItems(filterList);
                        rvServitors.scrollToPosition(0);
                    }

                } else {
                    // Each reload that returns more than one provider replaces the adapter, so
                    // selections made in the old grid are not carried over.
                    presenter.loadServitors(new UrgentServicesRequest(OrderSequenceActivity.model.getUrgent(), selectedIds));
                }


            }
        });

    }

    /**
     * Case-insensitive substring match on the title, keeping list order; for example "ab" keeps
     * "Cab" and "ABC" but drops "Ax". Lowercasing uses the default locale.
     */
    private List<ProviderListResponse.Provider> filterServitors(List<ProviderListResponse.Provider> providerList, String text) {
        text = text.toLowerCase();
        List<ProviderListResponse.Provider> filteredList = new ArrayList<>();

        for (ProviderListResponse.Provider provider : providerList) {
            if (provider.getTitle().toLowerCase().contains(text)) {
                filteredList.add(provider);
            }
        }
        return filteredList;
    }


    @Override
    public void onClick(View view) {
        // Only the next layer is registered with this listener.
        switch (view.getId()) {
            case R.id.layer_next:
                UiUtils.hideKeyboard(activity);

                hasSelection = false;
                if (servitorsResponse != null && servitorsResponse.getResults() != null) {
                    // Every selected provider writes its id in turn, so if several are flagged,
                    // the last one in list order is the one stored.
                    for (int i = 0; i < servitorsResponse.getResults().size(); i++) {
                        if (servitorsResponse.getResults().get(i).isSelected()) {
                            hasSelection = true;
                            OrderSequenceActivity.model.setProviderId(servitorsResponse.getResults().get(i).getId());
                        }
                    }

                }

                // Without the checkbox and without a selection, only the hint is shown and no
                // request is sent.
                if (!cbWeSelect.isChecked() && !hasSelection) {
                    UiUtils.showSnackbar(activity, rvServitors, selectServitor, R.color.bg_SnkBar);

                } else {
                    // The checkbox wins over any selected provider: the id stored by the loop is
                    // replaced with 0.
                    if (cbWeSelect.isChecked()) {
                        OrderSequenceActivity.model.setProviderId(0);
                    }

                    presenter.requestService(OrderSequenceActivity.model);
                }
                break;


        }
    }

    @Override
    public void showRequest(RequestService request) {

        Log.d(TAG, "getRequestNew: " + OrderSequenceActivity.model.getProviderId());
        // Replaces whatever sits in root_frame with the register screen; the four animations cover
        // entering, leaving and both directions of a back press.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment fragment = new FragmentOrderSqRegister();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.root_frame, fragment);
        fragmentTransaction.commit();

        Bundle bundle = new Bundle();
        // The accepted response is passed on under the key "Request", wrapped with Parceler.
        bundle.putParcelable("Request", Parcels.wrap(request));

        fragment.setArguments(bundle);

        // Resets the order flow's shared state so the next order starts empty; nothing here may
        // read model after this point.
        OrderSequenceActivity.model = null;
        OrderSequenceActivity.stateList.clear();
    }

    @Override
    public void showServitors(ProviderListResponse response) {

        // The old response's list is emptied in place; the adapter was given its own copy of the
        // list, so its items are not affected.
        if (servitorsResponse != null && servitorsResponse.getResults() != null) {
            servitorsResponse.getResults().clear();
        }
        servitorsResponse = response;

        UiUtils.hideKeyboard(activity);

        // A null response or result list changes nothing else, and the loading layer stays as it
        // was.
        if (servitorsResponse == null || servitorsResponse.getResults() == null) {
            return;
        }

        // Zero providers stores id 0 and one provider stores its id, and both fall through to send
        // the order at once; for example results [7] set provider id 7 and call requestService.
        // More than one shows the grid and waits for the user.
        if (servitorsResponse.getResults().size() == 0) {
            OrderSequenceActivity.model.setProviderId(0);
        } else if (servitorsResponse.getResults().size() == 1) {
            OrderSequenceActivity.model.setProviderId(servitorsResponse.getResults().get(0).getId());
        } else if (servitorsResponse.getResults().size() > 1) {

            // The layer is hidden here because hideLoading only hides it once an adapter exists,
            // and the adapter is created just below.
            layout_loading.setVisibility(View.GONE);
            if (response.getResults().size() > 0) {
                // Type 2 hides the empty view so the grid is visible.
                showEmptyState(2);
                adapter = new OrderSeqServitorsAdapter(activity);
                adapter.setItems(new ArrayList<>(response.getResults()));
                rvServitors.setAdapter(adapter);
                rvServitors.setNestedScrollingEnabled(false);
            } else {
                showEmptyState(0);
            }
            return;
        }

        // Reached only for zero or one provider.
        presenter.requestService(OrderSequenceActivity.model);
    }

    @Override
    public void showMessage(String message) {

        UiUtils.showSnackbar(activity, rvServitors, message, R.color.bg_SnkBar);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes any request still running, so no result reaches the view while it is paused.
        presenter.unsubscribe();
    }

    @Override
    public void hideLoading() {

        // The layer covers the list, so once a list is shown it goes after each call; a refused
        // order leaves the list to choose from again.
        if (adapter != null)
            layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls subscribe on the presenter created in onCreateView, which always runs before this.
        presenter.subscribe();

        // Each resume posts an OrderFlags carrying this step's title string to
        // AppClass.getModel().
        AppClass.getModel().post(new OrderFlags(
                false, false, 3, activity.getResources().getString(R.string.sq_servitor)));
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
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
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d(TAG, "BsketUserVisible: ");
        }
    }


    // type: 0 = empty list, 1 = no connection, 2 = hide the empty view
    private void showEmptyState(int type) {
        // Made visible first, so case 2 has to hide it again. Cases 0 and 1 set the image and
        // first title but leave the second title as it was.
        empty_view.setVisibility(View.VISIBLE);
        switch (type) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.servitorEmpty));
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
}
