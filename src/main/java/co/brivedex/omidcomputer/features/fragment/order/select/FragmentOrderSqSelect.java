/*
 * Shows one level of the order catalog: either the sub-categories of a category or, for a category
 * without children, its services, with a search box that filters the list on screen. On creation
 * the fragment reads its arguments, or the host activity's category when it has none, to pick
 * which list to load. It then asks the presenter, which calls back showCategories or showServices
 * with the server's answer. Choosing a sub-category stacks a new instance of this fragment with
 * that category's id and child count as arguments, so each level reads its own arguments. The next
 * bar copies every service with a positive quantity into OrderSequenceActivity's shared stateList
 * and model, then replaces this fragment with the settings step.
 */
package co.brivedex.omidcomputer.features.fragment.order.select;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.OrderSeqSelectAdapter;
import co.brivedex.omidcomputer.adapters.OrderSeqSelectSubCategoryAdapter;
import co.brivedex.omidcomputer.features.fragment.order.setting.FragmentOrderSqSetting;
import co.brivedex.omidcomputer.features.main.order.DetailServiceActivity;
import co.brivedex.omidcomputer.features.main.order.OrderSequenceActivity;
import co.brivedex.omidcomputer.features.main.order.PriceListActivity;
import co.brivedex.omidcomputer.model.ServiceOrderRequest;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.order.OrderFlags;
import co.brivedex.omidcomputer.model.order.ProductListResponse;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * نمایش سرویس ها
 */
public class FragmentOrderSqSelect extends Fragment implements View.OnClickListener, OrderSqSelectView, OrderSeqSelectSubCategoryAdapter.ContactViewHolder.ItemSelectListener {

    // states for showEmptyState
    private static final int EMPTY_EMPTY = 0;
    private static final int EMPTY_NET = 1;
    private static final int EMPTY_HIDE = 2;

    /**
     * Bound by the generated binding as an optional view, so it can be null; each loading method
     * checks for that.
     */
    AVLoadingIndicatorView Loading;
    RecyclerView rvOrderSelect;
    RelativeLayout layer_next;
    TextView txt_sum_count;
    EditText edt_search;
    ConstraintLayout subheader;
    private final String TAG = FragmentOrderSqSelect.class.getSimpleName();
    /**
     * Set in onAttach and used as the context for the presenter, resources, navigation and the
     * keyboard helper.
     */
    private FragmentActivity activity;
    /**
     * The category held by the host activity; it decides the list when there are no arguments, and
     * its id stands in for parentId when opening the price list.
     */
    private CategoryModel.Results category;
    /**
     * Full list from the last services response; the search always filters this list rather than
     * the adapter's, so deleting characters widens the results again.
     */
    private List<ProductListResponse.Product> services;
    /**
     * Full list from the last categories response, filtered by the search for the same reason as
     * services.
     */
    private List<CategoryModel.Results> categories;
    private OrderSeqSelectAdapter orderAdapter;
    private OrderSqSelectPresenter presenter;
    TextView txt_header_titleList;
    private ArrayList<Object> pendingItems;
    TextView txt_header_count;
    /**
     * Category id from the arguments; it stays 0 on the first screen, where no arguments are set.
     */
    private int parentId;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    private OrderSeqSelectSubCategoryAdapter subCategoryAdapter;
    private boolean isLeaf;

    /**
     * Resolved from string resources by the generated binding; setSubCategoryMode switches the
     * header title and search hint between these pairs.
     */
    String str_SelectSubCategory;
    String str_hintSearch;
    String str_hintSearchSubcategory;
    String str_SelectService;

    @Override
    public void onAttach(Activity activity) {
        // Stored here, before onCreateView runs, because the presenter built there needs it as its
        // Context.
        this.activity = (FragmentActivity) activity;

        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_sq_select, container, false);
        // Fills the view and string fields through FragmentOrderSqSelect_ViewBinding; initData and
        // setupListeners use those fields, so binding must come first.
        ButterKnife.bind(this, view);

        // The presenter is built before initData because initData already calls loadCategories or
        // loadServices; its constructor also hands itself back through setPresenter.
        presenter = new OrderSqSelectPresenterImpl(activity, this, OrderSqSelectRemoteDataSource.getInstance());
        initData();
        setupListeners();
        return view;
    }

    /**
     * Returns, in the original order, the categories whose title contains the query regardless of
     * case; for example the query Print keeps a title such as Printers. An empty query keeps every
     * item.
     */
    private List<CategoryModel.Results> filterCategories(List<CategoryModel.Results> items, String query) {
        query = query.toLowerCase();
        final List<CategoryModel.Results> filteredList = new ArrayList<>();
        for (CategoryModel.Results item : items) {
            final String text = item.getTitle().toLowerCase();
            if (text.contains(query)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Same case-insensitive substring match as filterCategories, applied to service titles.
     */
    private List<ProductListResponse.Product> filterServices(List<ProductListResponse.Product> items, String query) {
        query = query.toLowerCase();
        final List<ProductListResponse.Product> filteredList = new ArrayList<>();
        for (ProductListResponse.Product item : items) {
            final String text = item.getTitle().toLowerCase();
            if (text.contains(query)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * EMPTY_HIDE hides the empty view and brings back the subheader; the other two states show the
     * empty view with a matching image and text and hide the subheader. An unknown state leaves
     * the empty view shown with its previous content. Nothing changes before the views are bound.
     */
    private void showEmptyState(int state) {
        if (empty_view != null) {
            empty_view.setVisibility(View.VISIBLE);
            subheader.setVisibility(View.GONE);

            switch (state) {
                case EMPTY_EMPTY:
                    empty_image.setImageResource(R.drawable.empty_report);
                    empty_title1.setText(activity.getResources().getString(R.string.servicesEmpty));
                    break;

                case EMPTY_NET:
                    empty_image.setImageResource(R.drawable.net);
                    empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                    break;

                case EMPTY_HIDE:
                    empty_view.setVisibility(View.GONE);
                    subheader.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    /**
     * true is category mode: the count header is hidden, and the hint and title ask for a
     * sub-category. false is service mode, with the count header shown.
     */
    private void setSubCategoryMode(boolean mode) {

        if (mode) {
            txt_header_count.setVisibility(View.GONE);
            edt_search.setHint(str_hintSearchSubcategory);
            txt_header_titleList.setText(str_SelectSubCategory);
        } else {
            txt_header_count.setVisibility(View.VISIBLE);
            edt_search.setHint(str_hintSearch);
            txt_header_titleList.setText(str_SelectService);
        }

    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The lists start empty so that the null checks in the show methods and in the search pass
        // on a fresh instance.
        if (services == null)
            services = new ArrayList<>();
        if (categories == null)
            categories = new ArrayList<>();
        if (pendingItems == null)
            pendingItems = new ArrayList<>();

        rvOrderSelect.setLayoutManager(new LinearLayoutManager(activity));


        // Requires the host to be OrderSequenceActivity; the cast fails otherwise.
        category = ((OrderSequenceActivity) getActivity()).getCategory();

        // Arguments exist only on instances opened by onSelected, which stores the chosen
        // category's id and child count.
        if (getArguments() != null) {

            parentId = getArguments().getInt("id");

            // getInt returns 0 for a missing key, so a bundle without childCnt is handled as a
            // leaf and loads services.
            int childrenCount = getArguments().getInt("childCnt");
//if parent is menu branch or root
            if (categories != null && childrenCount > 0) {
                //currently clicked category is a branch(menu)

                setSubCategoryMode(true);
                presenter.loadCategories(parentId);
            } else {
                //the clicked category is leaf
                setSubCategoryMode(false);
                presenter.loadServices(parentId);
            }
        } else {
//when does activity load the first time
            //last clicked category is a branch(menu)
            if (category.getChildren_count() > 0) {
                setSubCategoryMode(true);
                // First screen: the activity's category decides, loading its children when it has
                // any and its services otherwise.
                presenter.loadCategories(category.getId());
            } else {
                presenter.loadServices(category.getId());
                setSubCategoryMode(false);
            }
        }

    }

    private void setupListeners() {

        // The next bar is the only view routed to this fragment's onClick.
        layer_next.setOnClickListener(this);
        // The toolbar view is a static field on the activity, and setOnClickListener replaces the
        // previous listener, so the most recent onCreateView sets the one that runs.
        OrderSequenceActivity.toolbarMenuView.setOnClickListener(v -> {
            int backStackCount = getFragmentManager() != null ? getFragmentManager().getBackStackEntryCount() : 0;

            // An empty back stack means this is the first level, so the activity's back handling
            // runs; otherwise the select step's flags are posted and the previous level is popped.
            if (backStackCount == 0)
                UiUtils.handleBack(activity);
            else {
                AppClass.getModel().post(new OrderFlags(false, true, 0, activity.getResources().getString(R.string.sq_select)));
                getFragmentManager().popBackStack();
            }
        });

        OrderSequenceActivity.priceListCard.setOnClickListener(v -> {
            // parentId is 0 on the first screen, so the price list opens for the activity's
            // category there; for example, parentId 0 with category id 12 gives 12, while parentId
            // 7 gives 7.
            int id = parentId <= 0 ? category.getId() : parentId;
            ActivityNavigator.startActivityWithId(activity, PriceListActivity.class, false, id, "");

        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Non-empty text filters whichever held list has items, pushes the matches to that
                // list's adapter and scrolls to the top.
                if (editable.toString().length() > 0) {
                    if (services != null && services.size() > 0) {
                        List<ProductListResponse.Product> filteredList = filterServices(services, editable.toString());
                        orderAdapter.updateItems(filteredList);
                        rvOrderSelect.scrollToPosition(0);
                    }

                    if (categories != null && categories.size() > 0) {
                        List<CategoryModel.Results> filteredList = filterCategories(categories, editable.toString());
                        subCategoryAdapter.updateItems(filteredList);
                        rvOrderSelect.scrollToPosition(0);
                    }
                } else {
                    // Cleared text reloads the current level from the server, using the same rules
                    // as initData, instead of restoring the held list.
                    if (getArguments() != null) {

                        int id = getArguments().getInt("id");
                        int childrenCount = getArguments().getInt("childCnt");
//if parent is menu branch or root
                        if (categories != null && childrenCount > 0) {
                            //currently clicked category is a branch(menu)

                            setSubCategoryMode(true);
                            presenter.loadCategories(id);
                        } else {
                            //the clicked category is leaf
                            setSubCategoryMode(false);
                            presenter.loadServices(id);
                        }
                    } else {
//when does activity load the first time
                        //last clicked category is a branch(menu)
                        if (category.getChildren_count() > 0) {
                            isLeaf = false;
                            setSubCategoryMode(true);
                            presenter.loadCategories(category.getId());
                        } else {
                            isLeaf = true;
                            presenter.loadServices(category.getId());
                            setSubCategoryMode(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(OrderSqSelectPresenter presenter) {
        // Called from the presenter's constructor, so it stores the same object that onCreateView
        // just built.
        this.presenter = presenter;
    }

    @Override
    public void showCategories(CategoryModel categoryModel) {
        // Skipped when no view is bound.
        if (categories != null && rvOrderSelect != null) {
            if (categoryModel.getResults().size() > 0) {
                // The held list is replaced by the response's list, and the adapter is given a
                // separate copy of it.
                categories.clear();
                categories = categoryModel.getResults();

                // A fresh adapter is made for each response, with this fragment as the listener
                // that receives onSelected.
                subCategoryAdapter = new OrderSeqSelectSubCategoryAdapter(activity);
                subCategoryAdapter.setItems(new ArrayList<>(categories));
                rvOrderSelect.setAdapter(subCategoryAdapter);
                subCategoryAdapter.setListener(this);

                rvOrderSelect.setVisibility(View.VISIBLE);
            } else {
                // An empty category list only hides the list; unlike showServices, it does not
                // show the empty state.
                rvOrderSelect.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onSelected(final int position) {
        // Opens the next level as a new instance of this fragment on the back stack, so back
        // returns here.
        FragmentTransaction fragmentTransaction = null;
        if (getFragmentManager() != null)
            fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment fragment = new FragmentOrderSqSelect();
        fragmentTransaction.replace(R.id.root_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        // commit only schedules the transaction, so the arguments set below are in place before
        // the new instance runs initData.
        Bundle bundle = new Bundle();
        // position indexes the adapter's list, which a search may have filtered.
        bundle.putInt("id", subCategoryAdapter.getItem(position).getId());
        bundle.putInt("childCnt", subCategoryAdapter.getItem(position).getChildren_count());
        fragment.setArguments(bundle);
        UiUtils.hideKeyboard(activity);
    }

    @Override
    public void showServices(ProductListResponse response) {


        if (services != null && rvOrderSelect != null) {

            if (response.getResults().size() > 0) {
                // Hides the empty view that a previous empty response may have shown.
                showEmptyState(EMPTY_HIDE);

                services.clear();
                services = response.getResults();

                // The adapter receives the presenter, and a click on an item opens
                // DetailServiceActivity with that service's id and title.
                orderAdapter = new OrderSeqSelectAdapter(activity, presenter);
                // The copy holds the same Product objects as services, so goToSetting sees any
                // quantity set on them.
                orderAdapter.setSelectedItems(new ArrayList<>(services));
                rvOrderSelect.setAdapter(orderAdapter);
                orderAdapter.setListener((id, title) -> ActivityNavigator.startActivityWithId(activity, DetailServiceActivity.class, false, id, title));

                rvOrderSelect.setVisibility(View.VISIBLE);
            } else {
                rvOrderSelect.setVisibility(View.GONE);
                showEmptyState(EMPTY_EMPTY);
            }
        }
    }

    @Override
    public void showServicesLoading() {
        // Loading may be null because it is bound as optional; the other three loading methods
        // guard the same way.
        if (Loading != null) {
            Loading.show();
        }
    }

    @Override
    public void hideServicesLoading() {
        if (Loading != null) {
            Loading.hide();
        }
    }

    @Override
    public void showCategoriesLoading() {
        if (Loading != null) {
            Loading.show();
        }
    }

    @Override
    public void hideCategoriesLoading() {
        if (Loading != null) {
            Loading.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored on the list view.
        UiUtils.showSnackbar(activity, rvOrderSelect, message, R.color.bg_SnkBar);
    }

    @Override
    public void showServerError() {
        UiUtils.showSnackbar(activity, rvOrderSelect, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void showCartCount(int count) {
        // The next bar shows only while the count is positive; for example, 3 shows the bar
        // reading 3, while 0 hides it.
        if (layer_next != null && txt_sum_count != null) {
            layer_next.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            txt_sum_count.setText(count + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layer_next:
                // The keyboard is hidden before leaving for the settings step.
                UiUtils.hideKeyboard(activity);
                goToSetting();
                break;

        }
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes pending requests so that their callbacks do not reach the destroyed view.
        presenter.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The static locked flag is true only while this fragment is resumed.
        OrderSequenceActivity.locked = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        OrderSequenceActivity.locked = true;
        // Posts the select step's title and flags on every resume, including on return from a
        // later step.
        AppClass.getModel().post(new OrderFlags(false, true, 0, activity.getResources().getString(R.string.sq_select)));
        // The root view takes focus so that the key listener below receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the key-down of back and consumes it; key-up and other keys return
            // false and pass on.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    int backStackCount = getFragmentManager() != null ? getFragmentManager().getBackStackEntryCount() : 0;

                    if (backStackCount == 0)
                        UiUtils.handleBack(activity);
                    else {
                        AppClass.getModel().post(new OrderFlags(false, true, 0, activity.getResources().getString(R.string.sq_select)));
                        getFragmentManager().popBackStack();
                    }
                    return true;
                }
            }
            return false;
        });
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            Log.d(TAG, "BsketUserVisible: ");
    }

    /**
     * Fills the shared stateList anew with every service with a quantity above zero and then opens
     * the settings step.
     */
    public void goToSetting() {
        // Cleared first so that services from an earlier visit do not remain; for example,
        // quantities 2, 0 and 1 add two items.
        OrderSequenceActivity.stateList.clear();

        for (int i = 0; i < services.size(); i++) {

            if (services.get(i).getQuantity() > 0)
                OrderSequenceActivity.stateList.add(new ServiceOrderRequest.ServiceItem(services.get(i).getId(), services.get(i).getQuantity()));
        }

        // The shared order model receives the same list object as stateList.
        OrderSequenceActivity.model.setServices(OrderSequenceActivity.stateList);

        FragmentTransaction fragmentTransaction = null;
        if (getFragmentManager() != null)
            fragmentTransaction = getFragmentManager().beginTransaction();

        Fragment fragment = new FragmentOrderSqSetting();
        // Going forward slides in from the right; the last two animations play when back pops this
        // transaction.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.root_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        Bundle bundle = new Bundle();
        // The gender flag is read from the first service only.
        bundle.putInt("gender", services.get(0).getGenderImportant());
        fragment.setArguments(bundle);

    }

}
