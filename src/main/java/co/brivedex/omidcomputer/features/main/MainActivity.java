/*
 * Runs the home screen inside a navigation drawer: it puts its layout into the drawer, binds its
 * views, and makes a HomePresenter that loads the rate status, banner slides, categories and the
 * app menu, then reports back through the HomeViewContract callbacks. Banners move forward on
 * their own: a Timer ticks in the background and posts each page change to the main thread.
 * Connectivity broadcasts start a full reload, but only when the connection returns after a
 * disconnect. Each onStart checks preference keys saved by notifications and may open the chat or
 * the order list. Back closes the drawer if it is open; otherwise two presses within 3.5 seconds
 * exit the app.
 */
package co.brivedex.omidcomputer.features.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.CategoryAdapter;
import co.brivedex.omidcomputer.adapters.FragmentListPagerAdapter;
import co.brivedex.omidcomputer.customview.NavigationDrawerActivity;
import co.brivedex.omidcomputer.customview.dialog.CategoryDialog;
import co.brivedex.omidcomputer.features.fragment.MainBundlFragment;
import co.brivedex.omidcomputer.features.main.order.OrderListActivity;
import co.brivedex.omidcomputer.features.main.order.OrderSequenceActivity;
import co.brivedex.omidcomputer.features.main.order.PriceListActivity;
import co.brivedex.omidcomputer.features.main.order.RateServiceActivity;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.RequestResponse;
import co.brivedex.omidcomputer.model.TextResponse;
import co.brivedex.omidcomputer.model.home.AppMenu;
import co.brivedex.omidcomputer.model.home.SliderList;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.ShareHelper;
import co.brivedex.omidcomputer.utils.UiUtils;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import com.wang.avi.AVLoadingIndicatorView;

import common.app.base.storage.UserPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends NavigationDrawerActivity implements MainBundlFragment.OnActionListener
        , HomeViewContract, CategoryAdapter.CategoryClickListener, ConnectivityReceiver.ConnectivityListener, CategoryDialog.OnCategorySelectedListener {
    /**
     * These seven views are set when ButterKnife.bind runs in onCreate and are cleared by the
     * binding's unbind, so they are null before onCreate binds them.
     */
    ViewPager viewPager;
    CircleIndicator indicator;
    RecyclerView rvCategory;
    ImageView img_setting;
    NestedScrollView nestedScrollView;
    AVLoadingIndicatorView Loading;
    SwipeRefreshLayout Refresh;
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Both strings are filled from resources during binding; double_backpress is the text of the
     * exit snackbar.
     */
    String double_backpress;
    String strMoney;
    /**
     * Holds the same object as this; it is set in onCreate before initView, which uses it as the
     * Context.
     */
    private MainActivity activity;
    private List<Fragment> fragments;
    private FragmentListPagerAdapter bannerAdapter;
    private HomePresenter presenter;
    private CategoryAdapter categoryAdapter;

    /**
     * True only during the 3.5 seconds after a first back press; a second press in that time exits
     * the app.
     */
    private boolean exitPending = false;
    private Runnable sliderRunnable;
    private Timer sliderTimer;
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Index of the next banner page to show, not the page on screen now.
     */
    private int currentSlide = 0;
    /**
     * A Handler with no arguments binds to the looper of the thread that builds it, which for an
     * activity is the main thread, so work posted here can touch views.
     */
    private final Handler uiHandler = new Handler();

    /**
     * Starts true, so a connect event that comes without an earlier disconnect does not reload
     * anything.
     */
    private boolean isOnline = true;


    /**
     * Set by showCategories; the position values from the category grid and the category dialog
     * index into its results list.
     */
    private CategoryModel categoryModel;
    private CategoryDialog categoryDialog;
    private ProgressDialog progressDialog;
    private UserPreferences preferences;


    /**
     * Wraps the context with Calligraphy so its font settings apply to views inflated by this
     * activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onCategorySelected(int position) {
        // Opens the price list for the category at that position, passing its id and an empty
        // string as the second extra.
        ActivityNavigator.startActivityWithId(activity, PriceListActivity.class, false, categoryModel.getResults().get(position).getId(), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates without a parent and adds the view at index 0 of the drawer layout, so it is
        // drawn below the children already there.
        LayoutInflater inflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.activity_main, null, false);
        drawerLayout.addView(rootView, 0);


        preferences = new UserPreferences(this);

        // Binding must run before initView and setClickListeners, because both use the bound
        // views at once.
        ButterKnife.bind(this, rootView);

        // The activity listens for connection changes through onConnected and onDisconnected.
        connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.addListener(this);
        // This receiver is registered here and unregistered in onDestroy.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Must be set before initView, because the dialogs, layout manager and presenter built
        // there all take this field.
        activity = this;
        initView();
        setClickListeners();
    }

    // Advances the banner every 4 seconds, wrapping back to the first page
    private void startSlider() {
        // The counter runs one past the current page, so it is reset to 0 once it reaches the page
        // count. With 3 banners the pages shown are 0, 1, 2, 0 and so on.
        sliderRunnable = () -> {
            if (currentSlide >= bannerAdapter.getCount())
                currentSlide = 0;

            viewPager.setCurrentItem(currentSlide++, true);
        };
        // Each call to startSlider replaces the last Timer, and showSliders calls it on every
        // refresh. Timer ticks run on a background thread, so they are posted to the UI handler
        // before touching the ViewPager.
        if (sliderTimer != null)
            sliderTimer.cancel();
        sliderTimer = new Timer();
        sliderTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                uiHandler.post(sliderRunnable);
            }
        }, 4000, 4000);
    }

    /**
     * A stored service request id takes priority over a popup message id, and each key is written
     * back as null before navigating. With a request id, the chat opens with that id as its "id"
     * extra, and this activity finishes so it is not left under the chat.
     */
    private void checkServiceNotification() {
        String requestId = preferences.getString("serviceRequestId");
        String pId = preferences.getString("messagePopupId");
        Log.d("Notif:checkMessage", pId + " =====: " + requestId);
        if (requestId != null) {
            preferences.putString("serviceRequestId", null);
            Intent chatIntent = new Intent(getApplicationContext(), ChatActivity.class);
            chatIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            chatIntent.putExtra("id", requestId);
            startActivity(chatIntent);
            finish();
        } else if (pId != null) {
            preferences.putString("messagePopupId", null);
            ActivityNavigator.startActivity(activity, OrderListActivity.class, false);
        }
    }

    /**
     * Reads and resets the stored popup request id; its only other effect is a log line.
     */
    private void checkPopupRequest() {
        String requestId = preferences.getString("popupRequestId");
        if (requestId != null) {
            preferences.putString("popupRequestId", null);
            Log.d(TAG, "popupRequestId: " + requestId);
        }
    }


    private void setClickListeners() {
        img_setting.setOnClickListener(view -> {
            drawerLayout.openDrawer(Gravity.START);
        });

        // suggestItem is a drawer view from the base activity; tapping it closes the drawer and
        // asks the presenter for the invite text, which comes back in showInviteResult.
        suggestItem.setOnClickListener(view -> {
            drawerLayout.closeDrawer(Gravity.START);
            presenter.loadInviteFriend();
        });

        // A pull-to-refresh reloads the categories, then the sliders 50 ms later. The spinner is
        // stopped by hideCategoriesLoading, showSliders, hideLoading or onDisconnected.
        Refresh.setOnRefreshListener(() -> {

            presenter.loadCategories();

            Handler handler = new Handler();
            handler.postDelayed(() -> {
                presenter.getSlider();
            }, 50);
        });

    }

    private void initView() {

        // This dialog is shown and hidden only by the invite loading callbacks.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        categoryDialog = new CategoryDialog(activity, this);

        if (fragments == null)
            fragments = new ArrayList<>();

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        // Lays categories out as a vertical grid with two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCategory.setLayoutManager(gridLayoutManager);

        // The presenter is created here first so the rate check can run during onCreate.
        presenter = new HomePresenterImpl(activity, this, HomeRemoteSource.getInstance());
        presenter.checkRate();

        Handler handler = new Handler();
        // Spaces out the first loads: sliders are requested 150 ms after onCreate and categories
        // 150 ms after that, about 300 ms in all.
        handler.postDelayed(() -> {
            presenter.getSlider();
            handler.postDelayed(() -> presenter.loadCategories(), 150);
        }, 150);

        Log.d(TAG, "mainPresenter: 4");
        Log.d(TAG, "initView: ");
    }

    /**
     * Undoes what onResume set up: the presenter subscription, the "Main" flag and the local popup
     * receiver.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
        AppClass.disableFlag("Main");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(popupReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // A new presenter replaces the current one on each resume, and the delayed menu load goes
        // through that new instance.
        presenter = new HomePresenterImpl(activity, this, HomeRemoteSource.getInstance());

        uiHandler.postDelayed(() -> presenter.loadAppMenu(), 50);

        AppClass.enableFlag("Main");
        // This receiver is registered on every resume and unregistered on every pause.
        LocalBroadcastManager.getInstance(this).registerReceiver(popupReceiver, new IntentFilter("MainBroadcast"));
    }

    /**
     * Stops the slider: it removes any page change already posted and cancels the timer, so no
     * tick reaches the ViewPager after destroy. It also unregisters the connectivity receiver
     * registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacks(sliderRunnable);
        if (sliderTimer != null)
            sliderTimer.cancel();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a notification key saved while the app was in the background is
        // acted on when the screen comes back.
        checkServiceNotification();
        checkPopupRequest();
    }

    /**
     * Receives "MainBroadcast" local broadcasts only between onResume and onPause; it reads the
     * popup extras and logs the request id.
     */
    private BroadcastReceiver popupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String requestId = intent.getStringExtra("popupRequestId");
            intent.getStringExtra("popupStatus");
            intent.getStringExtra("messagePopupId");
            Log.d(TAG, "popupRequestId:===== " + requestId);
        }
    };

    /**
     * First press: it shows the snackbar and sets exitPending, which a delayed post clears after
     * 3.5 seconds. A second press before then calls UiUtils.exitApp.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            if (exitPending)
                UiUtils.exitApp(activity);
            else {
                UiUtils.showSnackbar(activity, viewPager, double_backpress, R.color.bg_SnkBar);
                exitPending = true;
                new Handler().postDelayed(() -> exitPending = false, 3500);
            }
        }
    }

    @Override
    public void showInviteLoading() {
        progressDialog.show();
    }

    @Override
    public void hideInviteLoading() {
        progressDialog.cancel();
    }

    /**
     * Used as the failure path: besides stopping the refresh spinner, it always shows the server
     * error snackbar.
     */
    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
        UiUtils.showSnackbar(activity, viewPager, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call builds a new adapter and clears the old one's items first. Nested scrolling is
     * turned off so the grid scrolls with the outer NestedScrollView, which is then moved to the
     * top.
     */
    @Override
    public void showCategories(CategoryModel categoryModel) {

        if (categoryAdapter != null)
            categoryAdapter.clearItems();

        this.categoryModel = categoryModel;
        categoryAdapter = new CategoryAdapter(activity, activity);
        categoryAdapter.setItems(categoryModel.getResults());
        rvCategory.setAdapter(categoryAdapter);
        rvCategory.setFocusable(false);
        rvCategory.setNestedScrollingEnabled(false);

        nestedScrollView.fullScroll(View.FOCUS_UP);

        // The drawer's price list item gets its click handler only once categories have loaded;
        // the handler uses the model passed to this call.
        priceListItem.setOnClickListener(view -> {
            categoryDialog.show();
            categoryDialog.updateCategories(categoryModel.getResults());
            drawerLayout.closeDrawer(Gravity.START);
        });
    }

    @Override
    public void showRateStatus(RequestResponse requestResponse) {
        // A value of 0 for allowToContinue opens the rate screen for the returned request id; any
        // other value leaves the screen as it is.
        if (requestResponse.getResults().getAllowToContinue() == 0)
            ActivityNavigator.startActivityWithId(activity, RateServiceActivity.class, false, requestResponse.getResults().getRequestId(), "");
    }

    @Override
    public void showInviteResult(TextResponse textResponse) {
        // Sends the server's invite text to the system share sheet, with the app name as the
        // title.
        ShareHelper.shareText(activity, activity.getResources().getString(R.string.app_name), "" + textResponse.getResults().getContent());

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showAppMenu(AppMenu appMenu) {
        profileText.setText(appMenu.getResults().getFirstName() + " " + appMenu.getResults().getLastName());

        // The wallet balance is formatted by UiUtils.formatPrice and followed by a fixed unit
        // label.
        walletPriceText.setText(UiUtils.formatPrice("" + appMenu.getResults().getWalletInventory()) + " ( \u0631\u06cc\u0627\u0644 ) ");

        // The avatar image is loaded only when the server sends one; otherwise the image view
        // keeps its current content.
        if (appMenu.getResults().getAvatar() != null)
            ImageLoader.getInstance(activity).load(avatarImage, "" + appMenu.getResults().getAvatar());
    }

    @Override
    public void showSliders(SliderList sliderList) {

        // Rebuilds the banner pages from scratch on each call: the old adapter drops its
        // fragments, the list is cleared and one fragment is made per slide.
        if (bannerAdapter != null)
            bannerAdapter.clearFragments();

        fragments.clear();

        for (int j = 0; j < sliderList.getResults().size(); j++) {
            fragments.add(MainBundlFragment.newInstance(sliderList.getResults().get(j).getId(), sliderList.getResults().get(j).getName(), sliderList.getResults().get(j).getImage()));
        }

        bannerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(bannerAdapter);
        // Keeps up to three pages on each side of the current one alive, so small banner sets are
        // not recreated while sliding.
        viewPager.setOffscreenPageLimit(3);
        indicator.setViewPager(viewPager);
        // Restarts the auto-advance timer, so a refresh does not leave two timers running.
        startSlider();
        Refresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, viewPager, message, R.color.bg_SnkBar);
    }


    @Override
    public void hideCategoriesLoading() {
        Loading.hide();
        Refresh.setRefreshing(false);
    }

    @Override
    public void showCategoriesLoading() {
        Loading.show();
    }

    @Override
    public void openOrderSequence(int position) {
        // position comes from the category grid's click and picks the category object passed to
        // the order sequence screen.
        ActivityNavigator.startActivityWithCategory(activity, OrderSequenceActivity.class, false, categoryModel.getResults().get(position));
    }

    @Override
    public void onDisconnected() {
        Log.d(TAG, "mainPresenter: 2");
        Refresh.setRefreshing(false);
        // Marks the app offline so that the next onConnected triggers a reload.
        isOnline = false;

    }

    @Override
    public void onConnected() {
        // Reloads only on a change from offline to online. For example, disconnect then connect
        // gives one reload of categories, menu and sliders, and a second connect event after that
        // does nothing.
        if (!isOnline) {
            Log.d(TAG, "mainPresenter: 1");
            presenter.loadCategories();
            presenter.loadAppMenu();
            presenter.getSlider();
            isOnline = true;
        }
    }
}
