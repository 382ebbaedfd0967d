/*
 * Shows one order and lets the user act on it. onCreate binds the views, then initData reads the
 * state, id and title extras and asks an OrderActionPresenter to load the order. The presenter
 * answers through the OrderDetailView callbacks, chiefly showOrderDetail. That method fills the
 * screen and stores the worker's phone, name and avatar, the coordinates and the total price in
 * fields. onClick later reads those fields to call, text, chat, open the map, pay or start
 * FactorActivity, while rejection goes back through the presenter. A connectivity listener reloads
 * the order when the network comes back after a drop.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.ChatActivity;
import co.brivedex.omidcomputer.model.order.OrderResponse;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import com.wang.avi.AVLoadingIndicatorView;

import core.mvp.base.network.MessageResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * One object serves as click listener, order view and connectivity listener, so all three kinds of
 * callback land in this activity.
 */
public class DetailOrderActivity extends AppCompatActivity implements
        View.OnClickListener,
        OrderDetailView,
        ConnectivityReceiver.ConnectivityListener {
    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.txtOnMap)
    TextView txtOnMap;
    @BindView(R.id.txtDateReg)
    TextView txtDateReg;
    @BindView(R.id.txtDetailNum)
    TextView txtDetailNum;
    @BindView(R.id.txtsms)
    TextView txtsms;
    @BindView(R.id.txtPaymentOrder)
    TextView txtPaymentOrder;
    @BindView(R.id.imgAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.txtRejOrder)
    TextView txtRejectOrder;

    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtServitorName)
    TextView txtServitorName;
    @BindView(R.id.txtCall)
    TextView txtCall;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtShowFactor)
    TextView txtShowFactor;
    @BindView(R.id.txtChat)
    TextView txtChat;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.txtStep)
    TextView txtStep;
    @BindView(R.id.rvServiceFactor)
    RecyclerView rvServiceFactor;
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.layout_servitor)
    CardView layout_servitor;

    @BindView(R.id.layer_Price)
    CardView layer_Price;
    @BindView(R.id.txtFactorPrice)
    TextView txtFactorPrice;
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;

    @BindView(R.id.txtServitorCompany)
    TextView txtServitorCompany;
    @BindView(R.id.txtServitorCompanyAddress)
    TextView txtServitorCompanyAddress;
    @BindView(R.id.layout_servitor_company)
    CardView layout_servitor_company;


    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;
    /**
     * These are joined with server values in showOrderDetail. For example, unitPrice is appended
     * after the formatted total.
     */
    String detailOrderTitle, unitPrice, detailService, requestNumber, descDetail, detailDateReg;
    /**
     * Read from the "id" extra and used for loading, reloading, rejecting, chat, payment and
     * FactorActivity. It stays 0 when the extras are missing.
     */
    private int orderId;
    /**
     * Holds the worker's mobile from the last detail reply, or an empty string when no worker is
     * attached. Both txtCall and txtsms use it.
     */
    private String servitorPhone;
    private String address, title, state;
    /**
     * Both values are 0 when the order has no address, and onClick treats a zero latitude as
     * having no location.
     */
    private double latitude, longitude;
    /**
     * Cleared by onDisconnected. onConnected reloads only while this is false, so a connect
     * callback without a drop before it does not fetch again.
     */
    private boolean active = true;
    /**
     * Set to this in onCreate before initData runs, because initData uses it for the layout
     * manager and the presenter.
     */
    private DetailOrderActivity activity;
    private OrderActionPresenter presenter;
    int colorWait, colorValid, colorValid2, colorReject;
    /**
     * The total from the last reply, passed to PaymentActivity. A value of 0 or below is sent as
     * "0".
     */
    private int factorPrice;
    /**
     * Used by chat and by the fullscreen avatar. avatarUrl stays null until a worker is shown, and
     * while it is null a tap on the avatar does nothing.
     */
    private String servitorName, avatarUrl;

    /**
     * Builds the presenter first, then reads the extras and starts the detail request only when a
     * Bundle exists. Without extras nothing is loaded.
     */
    private void initData() {
        rvServiceFactor.setLayoutManager(new LinearLayoutManager(activity));
        toolbar_title.setText(detailService);
        // setPresenter can later replace this instance, and every later call goes to whichever
        // presenter was set last.
        presenter = new OrderActionPresenterImpl(activity, this, OrderRemoteDataSource.getInstance());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            state = bundle.getString("state");
            orderId = bundle.getInt("id");
            title = bundle.getString("title");

            if (state.equals("1")) {

            }
            // The reply comes back through showOrderDetail on success or showFailure on a
            // transport error.
            presenter.loadOrderDetail(orderId);


        }
    }

    /*sitListener*/
    private void setClickListeners() {
        // Every listener is this activity, and onClick tells the views apart by switching on their
        // ids.
        toolbar_back.setOnClickListener(this);
        txtOnMap.setOnClickListener(this);
        txtPaymentOrder.setOnClickListener(this);
        txtRejectOrder.setOnClickListener(this);
        txtShowFactor.setOnClickListener(this);
        txtChat.setOnClickListener(this);
        txtCall.setOnClickListener(this);
        txtsms.setOnClickListener(this);
        imgAvatar.setOnClickListener(this);


    }


    /**
     * Called on each detail reply that has a worker description. It sets up the web view each
     * time, then renders the description as HTML with JavaScript and file access turned off.
     */
    private void showWebContent(String content) {
        WebSettings webSettings = webview.getSettings();
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);
        webview.clearCache(false);
        // The cache limit is 8 * 1024 * 1024 = 8,388,608 bytes, stored under the app's cache
        // directory.
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webview.getSettings().setAppCachePath(activity.getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webview.getSettings().setJavaScriptEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // setAcceptThirdPartyCookies exists only from Lollipop onward, which is why the call sits
        // behind the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }
        webSettings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
        webSettings.setPluginState(WebSettings.PluginState.ON);


        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // The spinner is made visible on every progress step and hidden only at 100.
                Loading.setVisibility(View.VISIBLE);

                // Activities and WebViews measure progress with different scales.

                activity.setProgress(progress * 100);

                // Activity progress runs from 0 to 10000, so a WebView value of 50 was passed on
                // as 5000. At 100 the page has finished and the spinner goes away.
                if (progress == 100) {
                    Loading.setVisibility(View.GONE);
                }


            }
        });

        // Load errors, SSL errors and link taps are handled by OrderWebViewClient below.
        webview.setWebViewClient(new OrderWebViewClient());
        // HTML is passed as data with UTF-8 stated twice: in the MIME type for the content and in
        // the encoding argument.
        // loadDataWithBaseURL takes the HTML as is; loadData would read '#' and '%' as URL escapes.
        webview.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
    }


    @Override
    public void showFailure() {
        // The snackbar is anchored to rvServiceFactor, the same view used by the other messages on
        // this screen.
        UiUtils.showSnackbar(activity, rvServiceFactor, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);

    }


    @Override
    public void setPresenter(OrderActionPresenter presenter) {
        // Replaces the presenter created in initData, so onResume, onDestroy and reloads go to
        // this one.
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(final OrderResponse orderResponse) {


        // Button visibility is settled in three passes, and the switch below has the last word.
        // For code 42, the first check shows reject, the else branch hides payment, then case 42
        // hides reject and enables payment. For a code outside the switch, such as 50, reject ends
        // up visible and payment hidden.
        if (orderResponse.getResults().getStatusCode() != 41) {
            txtRejectOrder.setVisibility(View.VISIBLE);
        }
        if (orderResponse.getResults().getStatusCode() == 46) {
            txtRejectOrder.setVisibility(View.GONE);

        } else {
            txtPaymentOrder.setVisibility(View.GONE);
            txtRejectOrder.setVisibility(View.VISIBLE);
        }
        // Each case sets the status colour and decides which of the reject and payment buttons is
        // shown. Where payment is shown, setEnabled decides whether it can be tapped: only case 42
        // enables it.
        switch (orderResponse.getResults().getStatusCode()) {
            case 38:
            case 43: {
                txtState.setTextColor(colorWait);
                txtRejectOrder.setVisibility(View.VISIBLE);
                txtPaymentOrder.setVisibility(View.GONE);
                break;
            }
            case 39: {
                txtState.setTextColor(colorValid2);
                txtRejectOrder.setVisibility(View.VISIBLE);
                txtPaymentOrder.setVisibility(View.GONE);
                break;
            }
            case 40:
            case 41: {
                txtState.setTextColor(colorReject);
                txtRejectOrder.setVisibility(View.GONE);
                txtPaymentOrder.setVisibility(View.VISIBLE);
                txtPaymentOrder.setEnabled(false);

                break;
            }


            case 42: {
                txtState.setTextColor(colorValid);
                txtRejectOrder.setVisibility(View.GONE);
                txtPaymentOrder.setVisibility(View.VISIBLE);
                txtPaymentOrder.setEnabled(true);
                break;
            }


            case 44: {
                txtState.setTextColor(colorValid);
                txtRejectOrder.setVisibility(View.VISIBLE);
                txtPaymentOrder.setVisibility(View.GONE);
                break;
            }

            case 45: {
                txtState.setTextColor(colorValid);
                txtRejectOrder.setVisibility(View.VISIBLE);
                txtPaymentOrder.setVisibility(View.GONE);
                break;
            }
            case 46:
            case 47: {
                txtState.setTextColor(colorValid);
                txtPaymentOrder.setVisibility(View.VISIBLE);
                txtPaymentOrder.setEnabled(false);
                txtRejectOrder.setVisibility(View.GONE);
                break;
            }


        }

        // Fallbacks when there is no worker or address: an empty phone and title, and coordinates
        // of 0.
        servitorPhone = (orderResponse.getResults().getWorker() != null ?
                orderResponse.getResults().getWorker().getMobile() : "");


        latitude = (orderResponse.getResults().getAddress() != null ?
                orderResponse.getResults().getAddress().getLat() : 0);
        longitude = (orderResponse.getResults().getAddress() != null ?
                orderResponse.getResults().getAddress().getLng() : 0);
        address = (orderResponse.getResults().getAddress() != null ?
                orderResponse.getResults().getAddress().getTitle() : "");


        // The company card shows only when a provider exists. Inside it, getAddress() and
        // getTitle() are compared with "" directly, so neither may be null.
        if (orderResponse.getResults().getProvider() == null) {
            layout_servitor_company.setVisibility(View.GONE);

        } else {
            layout_servitor_company.setVisibility(View.VISIBLE);

            // The company is known to be non-null here. getAddress() and getTitle() must not return
            // null, or equals throws.
            if (orderResponse.getResults().getProvider() != null &&
                    !orderResponse.getResults().getProvider().getAddress().equals("")) {
                txtServitorCompanyAddress.setVisibility(View.VISIBLE);
                txtServitorCompanyAddress.setText("" + orderResponse.getResults().getProvider().getAddress());
            } else txtServitorCompanyAddress.setVisibility(View.GONE);



            if (orderResponse.getResults().getProvider() != null &&
                    !orderResponse.getResults().getProvider().getTitle().equals("")) {
                txtServitorCompany.setVisibility(View.VISIBLE);
                txtServitorCompany.setText("" + orderResponse.getResults().getProvider().getTitle());
            } else txtServitorCompany.setVisibility(View.GONE);



        }
        txtDetailNum.setText(detailOrderTitle + "(" + requestNumber + " " +
                orderResponse.getResults().getTrackingCode() + ")");

        // The created-at value is shown as the server sent it, after the detailDateReg label.
        txtDateReg.setText(detailDateReg + " " + orderResponse.getResults().getCreatedAt());


        // getDescription() is dereferenced, so a null value would throw here. An empty description
        // hides the text view.
        if (!orderResponse.getResults().getDescription().equals("")) {
            txtDesc.setVisibility(View.VISIBLE);
            txtDesc.setText(descDetail + "\n" +
                    orderResponse.getResults().getDescription());
        } else {
            txtDesc.setVisibility(View.GONE);

        }

        txtAddress.setText(orderResponse.getResults().getAddress() != null ?
                orderResponse.getResults().getAddress().getAddress() : "");


        // With a worker present, the avatar, the name fields and the optional description are
        // filled and the worker card is shown. Without one, the card is hidden and avatarUrl keeps
        // its earlier value.
        if (orderResponse.getResults().getWorker() != null) {

            ImageLoader.getInstance(activity).load(imgAvatar, orderResponse.getResults().getWorker().getAvatar());
            avatarUrl = orderResponse.getResults().getWorker().getAvatar();
            servitorName = orderResponse.getResults().getWorker().getFirstName() + " " + orderResponse.getResults().getWorker().getLastName();
            txtServitorName.setText(orderResponse.getResults().getWorker().getFirstName() + " " +
                    orderResponse.getResults().getWorker().getLastName());
            // getDescription() must not be null. An empty bio hides the web view and its spinner.
            if (orderResponse.getResults().getWorker().getDescription().equals("")) {
                Loading.hide();
                webview.setVisibility(View.GONE);
            } else {
                webview.setVisibility(View.VISIBLE);
                showWebContent(orderResponse.getResults().getWorker().getDescription());
            }

            layout_servitor.setVisibility(View.VISIBLE);

        } else {
            layout_servitor.setVisibility(View.GONE);
        }


        txtState.setText(orderResponse.getResults().getStatusTitle());


        // If several steps are marked current == 1, the last one wins. If none is, txtStep keeps
        // its earlier text but still turns to colorValid.
        if (orderResponse.getResults().getSteps() != null &&
                orderResponse.getResults().getSteps().size() > 0) {
            txtStep.setTextColor(colorValid);

            for (int i = 0; i < orderResponse.getResults().getSteps().size(); i++) {
                if (orderResponse.getResults().getSteps().get(i).getCurrent() == 1) {
                    txtStep.setText(orderResponse.getResults().getSteps().get(i).getTitle());
                }
            }

        }


        // The total is stored before formatting so onClick can send the raw number to
        // PaymentActivity.
        factorPrice = orderResponse.getResults().getTotalPrice();
        txtFactorPrice.setText(UiUtils.formatPrice
                (String.valueOf(orderResponse.getResults().getTotalPrice())) +
                unitPrice);


    }

    @Override
    public void showRejectResult(MessageResponse response) {
        // After the message, this screen finishes and the order list opens with the arguments 1
        // and "".
        UiUtils.showSnackbar(activity, rvServiceFactor, response.getUser_message(), R.color.bg_SnkBar);

        UiUtils.finishActivity(activity);
        ActivityNavigator.startActivityWithId(activity, OrderListActivity.class, true, 1, "");

    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, rvServiceFactor, message, R.color.bg_SnkBar);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by Calligraphy so its font handling applies to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));

    }

    @Override
    public void showProgress() {
        // The price card is hidden while loading and brought back in hideProgress, so the two
        // views never show together.
        layout_loading.setVisibility(View.VISIBLE);
        layer_Price.setVisibility(View.GONE);

    }

    @Override
    public void hideProgress() {
        layout_loading.setVisibility(View.GONE);
        layer_Price.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressed() {

        // When the state extra is "1", back reopens the order list; any other state just finishes.
        if (state.equals("1")) {
            UiUtils.finishActivity(activity);
            ActivityNavigator.startActivityWithId(activity, OrderListActivity.class, true, 1, "");
        } else {
            UiUtils.finishActivity(activity);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case reads fields filled by showOrderDetail. A tap before the reply arrives uses
        // their defaults: an empty phone, coordinates of 0 and a price of 0.
        switch (v.getId()) {
            case R.id.toolbar_menu: {
                onBackPressed();
                break;
            }
            case R.id.txtOnMap: {
                // A latitude of exactly 0 is read as having no location, so a toast is shown
                // instead of the map.
                if (latitude != 0) {
                    UiUtils.openMap(activity, latitude, longitude, address);
                } else
                    Toast.makeText(activity, "محلی بر روی نقشه یافت نشد.", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.txtShowFactor:
                ActivityNavigator.startActivityWithDetails(activity, FactorActivity.class, false, orderId, title, "", "", "0");
                break;

            case R.id.txtRejOrder:
                // Nothing is sent until the user confirms. Choosing "yes" calls rejectOrder, and
                // the result returns through showRejectResult.
                new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).
                        setMessage(activity.getResources().getString(R.string.rejectOrderMsg)).
                        setPositiveButton(activity.getResources().
                                getString(R.string.yes), (dialog, which) ->
                        {
                            presenter.rejectOrder(orderId);
                            dialog.dismiss();
                        }).
                        setNegativeButton(activity.getResources().
                                getString(R.string.no), (dialog, which) ->
                                dialog.dismiss()).show();
                break;
            case R.id.txtCall:
                UiUtils.callPhone(activity, servitorPhone);
                break;
            case R.id.txtsms:
                UiUtils.sendSms(activity, servitorPhone);
                break;
            case R.id.txtChat:
                ActivityNavigator.startActivityWithKey(activity, ChatActivity.class, false, String.valueOf(orderId), servitorName);
                break;
            case R.id.txtPaymentOrder:
                // The formatted price text goes as the title, and the raw total goes as a string.
                // For example, 1500 is sent as "1500" and 0 as "0".
                ActivityNavigator.startActivityWithDetails(activity, PaymentActivity.class, false, orderId, txtFactorPrice.getText().toString(), factorPrice > 0 ? "" + factorPrice : "0", "", "0");
                break;
            case R.id.imgAvatar:

                // The fullscreen viewer opens only once a non-empty avatar URL has been stored.
                if (avatarUrl != null && !avatarUrl.equals(""))
                    ActivityNavigator.openFullscreenImage(activity, imgAvatar, avatarUrl, servitorName, true);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order);
        ButterKnife.bind(this);
        activity = this;
        // Registers this activity for connectivity changes, which feed onDisconnected and
        // onConnected.
        new ConnectivityReceiver().addListener(this);
        initData();
        setClickListeners();
    }


    /**
     * Controls what the worker-description web view does on load errors, SSL errors and link taps.
     */
    private class OrderWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            webview.stopLoading();
            // After an error the view is stopped and blanked, so the error page is not left on
            // screen.
            webview.loadUrl("about:blank");

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any SSL error the load is cancelled and the page is not shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Web links stay inside the view. Other schemes, such as tel: or mailto:, go to an
            // outside app.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // Returning false lets the web view load http and https links itself.
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app handles the scheme, so the link is left unopened.
            }
            // Returning true stops the web view from trying the URL, whether or not an outside app
            // opened it.
            return true;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are dropped at destroy, so a reply arriving while paused is still shown
        // on return.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        presenter.subscribe();
    }

    @Override
    public void onDisconnected() {
        // Only records the drop. The reload waits for onConnected.
        active = false;
    }

    @Override
    public void onConnected() {
        // Reloads the current orderId once per reconnect and then sets active back to true, so
        // repeated connect callbacks do not trigger more requests.
        if (!active) {
            presenter.loadOrderDetail(orderId);
            active = true;

        }
    }

}
