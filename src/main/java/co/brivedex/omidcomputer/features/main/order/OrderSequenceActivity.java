/*
 * Hosts a step-by-step order flow. It places the first step fragment in root_frame and highlights
 * one of five step labels as events arrive. The steps do not call this activity directly: initData
 * subscribes to a shared subject from AppClass.getModel(), and each OrderFlags event sets the
 * active step, the toolbar title, and whether the price-list and add-address cards are visible.
 * The static fields are shared with other classes in the flow. model and stateList outlive this
 * activity, because they are created only when null.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.fragment.order.select.FragmentOrderSqSelect;
import co.brivedex.omidcomputer.features.main.address.NewAddressActivity;
import co.brivedex.omidcomputer.model.ServiceOrderRequest;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.order.OrderFlags;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OrderSequenceActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Static so other classes can reach the toolbar button; initData assigns it.
     */
    public static ImageView toolbarMenuView;
    @SuppressLint("StaticFieldLeak")
    public static CardView priceListCard = null;
    /**
     * Order request built up across the steps. Because initData creates it only when null, it is
     * kept across launches of this activity.
     */
    public static ServiceOrderRequest model = null;
    public static List<ServiceOrderRequest.ServiceItem> stateList = null;
    /**
     * While true, onBackPressed ignores back presses completely.
     */
    public static boolean locked = false;
    private CategoryModel.Results category;

    TextView txt_sq_register;
    TextView txt_sq_servitor;
    TextView txt_sq_selecAddress;
    TextView txt_sq_setting;
    TextView txt_sq_select;
    HorizontalScrollView horizontalScrollView;
    TextView toolbar_title;
    CardView cv_addAddress;

    private OrderSequenceActivity activity;
    private Disposable stepEvents;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sequence);

        // category is unwrapped with Parceler from the "category" extra; the price-list click uses
        // its id.
        category = Parcels.unwrap(getIntent().getParcelableExtra("category"));


        // Binding comes before initData, which uses horizontalScrollView and the other bound
        // views.
        ButterKnife.bind(this);

        activity = this;


        initData();

        setupClicks();


        // initData has already run at this point, so the step subscription exists before the
        // fragment is placed.
        UiUtils.replaceFragment(this, R.id.root_frame, new FragmentOrderSqSelect(), "FragmentOrderSqSelect3", false);


    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so no further event reaches updateSteps on this
        // activity.
        stepEvents.dispose();


        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    private void initData() {

        if (null == stateList)
            stateList = new ArrayList<>();

        if (null == model)
            model = new ServiceOrderRequest();

        // These static views are looked up by id after setContentView, so they refer to this
        // activity's layout.
        toolbarMenuView = findViewById(R.id.toolbar_menu);
        priceListCard = findViewById(R.id.cv_priceList);

        // Posted with a 100 ms delay so the scroll runs after layout, when fullScroll has a
        // content width to work with.
        horizontalScrollView.postDelayed(() -> horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT), 100);
        // The subscription is disposed in onDestroy, so it doesn't keep this activity alive.
        stepEvents = AppClass.getModel().getSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // The subject can carry other event types; only OrderFlags events are handled
                    // here.
                    if (event instanceof OrderFlags) {
                        updateSteps(event);
                    }
                });
    }

    private void setupClicks() {
        toolbarMenuView.setOnClickListener(this);
        cv_addAddress.setOnClickListener(this);
    }

    /**
     * The count selects the highlighted label: 0 select, 1 setting, 2 selecAddress, 3 servitor, 4
     * register. For example, count 2 marks txt_sq_selecAddress active and the others inactive,
     * while txt_sq_select keeps its second flag true. Any other count leaves all labels unchanged,
     * but the title and cards below are still updated.
     */
    private void updateSteps(Object event) {
        OrderFlags flags = (OrderFlags) event;
        switch (flags.getCount()) {
            case 0:
                UiUtils.setStepActive(activity, txt_sq_select, true, true);
                UiUtils.setStepActive(activity, txt_sq_setting, false, false);
                UiUtils.setStepActive(activity, txt_sq_selecAddress, false, false);
                UiUtils.setStepActive(activity, txt_sq_servitor, false, false);
                UiUtils.setStepActive(activity, txt_sq_register, false, false);
                break;
            case 1:
                UiUtils.setStepActive(activity, txt_sq_setting, true, false);
                UiUtils.setStepActive(activity, txt_sq_select, false, true);
                UiUtils.setStepActive(activity, txt_sq_selecAddress, false, false);
                UiUtils.setStepActive(activity, txt_sq_servitor, false, false);
                UiUtils.setStepActive(activity, txt_sq_register, false, false);
                break;
            case 2:
                UiUtils.setStepActive(activity, txt_sq_selecAddress, true, false);
                UiUtils.setStepActive(activity, txt_sq_select, false, true);
                UiUtils.setStepActive(activity, txt_sq_setting, false, false);
                UiUtils.setStepActive(activity, txt_sq_servitor, false, false);
                UiUtils.setStepActive(activity, txt_sq_register, false, false);
                break;
            case 3:
                UiUtils.setStepActive(activity, txt_sq_servitor, true, false);
                UiUtils.setStepActive(activity, txt_sq_select, false, true);
                UiUtils.setStepActive(activity, txt_sq_setting, false, false);
                UiUtils.setStepActive(activity, txt_sq_selecAddress, false, false);
                UiUtils.setStepActive(activity, txt_sq_register, false, false);
                break;
            case 4:
                UiUtils.setStepActive(activity, txt_sq_register, true, false);
                UiUtils.setStepActive(activity, txt_sq_select, false, true);
                UiUtils.setStepActive(activity, txt_sq_setting, false, false);
                UiUtils.setStepActive(activity, txt_sq_selecAddress, false, false);
                UiUtils.setStepActive(activity, txt_sq_servitor, false, false);
                break;
        }
        // Concatenating with "" turns any label into text; a null label appears as the word null.
        toolbar_title.setText("" + flags.getLabel());
        // isVisible controls the price-list card and isEnabled the add-address card.
        priceListCard.setVisibility(flags.isVisible() ? View.VISIBLE : View.GONE);
        cv_addAddress.setVisibility(flags.isEnabled() ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_menu) {
            // When getFragmentManager() is null, the condition becomes 0 == 0 and the keyboard is
            // hidden. Otherwise the keyboard is hidden only when the back stack is empty; if it
            // has entries, one is popped.
            if (getFragmentManager() != null ? getFragmentManager().getBackStackEntryCount() == 0 : 0 == 0)
                UiUtils.hideKeyboard(activity);
            else
                getFragmentManager().popBackStack();
        } else if (id == R.id.cv_priceList) {
            // Opens the price list for the current category's id, with an empty string as the
            // extra value.
            ActivityNavigator.startActivityWithId(activity, PriceListActivity.class, false, category.getId(), "");
        } else if (id == R.id.cv_addAddress) {
            ActivityNavigator.startActivity(activity, NewAddressActivity.class, false);
        }
    }

    @Override
    public void onBackPressed() {
        // When not locked, back first pops the fragment back stack, and leaves the activity only
        // once the stack is empty.
        if (!locked) {
            if (getFragmentManager().getBackStackEntryCount() > 0)
                getFragmentManager().popBackStack();
            else {
                super.onBackPressed();

            }
        }
    }

    /**
     * Returns the category unwrapped from the intent in onCreate.
     */
    public CategoryModel.Results getCategory() {
        return category;
    }
}
