/*
 * Shows the details of one service. onCreate binds the views and runs initData, which reads the id
 * and key extras, builds the presenter and asks it to load that id. The presenter answers through
 * showDetail, which fills an auto-advancing image pager, the title, the HTML description, the
 * price line and a sub-service list, or through showFailure and showMessage with a snackbar.
 * onConnected repeats the load, onResume subscribes the presenter and onDestroy unsubscribes it.
 * The Timer and Handler used for sliding are shared between startAutoSlide, showDetail and
 * onDestroy.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.DetailSubServicesAdapter;
import co.brivedex.omidcomputer.adapters.FragmentListPagerAdapter;
import co.brivedex.omidcomputer.features.fragment.MainBundlFragment;
import co.brivedex.omidcomputer.model.DetailService;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DetailServiceActivity extends AppCompatActivity implements View.OnClickListener, DetailView, ConnectivityReceiver.ConnectivityListener, MainBundlFragment.OnActionListener
{

    private final String tag = DetailServiceActivity.class.getSimpleName();
    TextView txtPriceDesc;
    TextView txtDescTitle;
    TextView txtTitle;
    WebView webview;
    AVLoadingIndicatorView Loading;
    String detailService;
    TextView toolbar_title;
    ImageView toolbar_back;
    ViewPager viewPager;
    CircleIndicator indicator;
    RecyclerView rvSubServices;
    private DetailPresenter presenter;
    /**
     * currentPage is the index the next slider tick moves to and is touched only by the slider
     * runnable; serviceId stays 0 when the extras carry no id.
     */
    private int currentPage = 0, serviceId;
    private Handler handler;
    private Runnable sliderRunnable;
    private Timer timer;
    private DetailServiceActivity activity;
    private List<Fragment> fragments;
    private FragmentListPagerAdapter pagerAdapter;
    private String serviceKey;

    // advances the image slider every 4 seconds, wrapping around at the end
    private void startAutoSlide()
    {
        // new Handler() binds to the looper of the calling thread, so the runnable, and with it
        // setCurrentItem, runs there and not on the Timer's background thread.
        handler = new Handler();
        sliderRunnable = () -> {


            // With 3 pages the ticks show pages 0, 1 and 2; once currentPage reaches 3 it resets,
            // and the next tick shows page 0 again, because the post-increment stores the index
            // after the one shown.
            if (currentPage == pagerAdapter.getCount())
            {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };
        // The first page change comes 4000 ms after scheduling and then one every 4000 ms. A new
        // showDetail cancels the Timer of the one before, and onDestroy cancels the last.
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // TimerTask.run runs on the Timer's own thread, so it only posts the runnable and
                // never touches the pager directly.
                DetailServiceActivity.this.handler.post(DetailServiceActivity.this.sliderRunnable);
            }
        }, 4000, 4000);
    }

    private void initData()
    {
        if (fragments == null)
            fragments = new ArrayList<>();

        // getInt gives 0 and getString null for a missing key; with no extras at all, serviceId
        // and serviceKey keep their defaults, 0 and null.
        final Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            serviceId = extras.getInt("id");
            serviceKey = extras.getString("key");
        }

        // activity is assigned in onCreate before initData runs; calling initData any earlier
        // would pass null here.
        rvSubServices.setLayoutManager(new LinearLayoutManager(activity));

        // detailService is filled by the view binding, so ButterKnife.bind must run before this.
        toolbar_title.setText(detailService);
        // The presenter is created here, so onResume and onDestroy, which use it, depend on initData
        // having run in onCreate.
        presenter = new DetailPresenterImpl(activity, this, ServiceRepositoryProvider.getInstance());
        presenter.loadDetail(serviceId);

    }

    private void setListeners()
    {
        toolbar_back.setOnClickListener(this);
    }


    private void loadWebContent(String content)
    {
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setSavePassword(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);
        // false clears only the in-memory cache and keeps the files on disk.
        webview.clearCache(false);
        // 8 * 1024 * 1024 caps the application cache at 8 MiB.
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webview.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setAcceptThirdPartyCookies exists only from Lollipop (API 21), hence the version check;
        // older versions keep their default behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }

        webview.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {

                // The indicator is shown on every progress callback and hidden only at 100, so a
                // load that never reaches 100 leaves it visible.
                Loading.setVisibility(View.VISIBLE);

                // Activity.setProgress uses a 0 to 10000 scale, so multiplying by 100 maps 45
                // percent to 4500.
                setProgress(newProgress * 100);
                if (newProgress == 100)
                    Loading.setVisibility(View.GONE);


            }
        });
        webview.setWebViewClient(new DetailWebViewClient());
        // The description is loaded as an inline HTML string and not as a URL.
        // loadDataWithBaseURL takes the HTML as is; loadData would read '#' and '%' as URL escapes.
        webview.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
    }


    @Override
    public void showFailure()
    {
        // The snackbar is anchored to the WebView and shows the same server-error string whatever
        // the failure was.
        UiUtils.showSnackbar(activity, webview, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }


    @Override
    public void setPresenter(DetailPresenter presenter)
    {
        // Replaces the presenter made in initData, so later onResume, onDestroy and onConnected
        // calls go to the new one.
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(DetailService detail)
    {
        // With no images, one page is still added, built from serviceKey, so the pager never ends
        // up empty.
        // A second showDetail, for example after onConnected, replaces the old pages.
        fragments.clear();
        // getImages is called without a null check, so the result must hold a non-null image list.
        if (detail.getResults().getImages().size() > 0)
        {
            for (int i = 0; i < detail.getResults().getImages().size(); i++)
            {
                // Each image value becomes one page; the 0 and the empty string are the same for
                // every page.
                fragments.add(MainBundlFragment.newInstance(0, "", detail.getResults().getImages().get(i)));

                Log.d(tag, "showDetails: " + detail.getResults().getImages().get(i));
            }
        }
        else
            fragments.add(MainBundlFragment.newInstance(0, "", serviceKey));


        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to 3 pages alive on each side of the current one, so with four or fewer images
        // no page is destroyed while sliding.
        viewPager.setOffscreenPageLimit(3);
        // The indicator takes its page count from the pager's adapter, so it is attached after
        // setAdapter.
        indicator.setViewPager(viewPager);

        startAutoSlide();

        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        txtTitle.setText(detail.getResults().getTitle() + "");
        loadWebContent(detail.getResults().getDescription());
        // The price line is the formatted preview price, the currency unit, a fixed phrase and the
        // count unit, joined by spaces.
        txtPriceDesc.setText(UiUtils.formatPrice(String.valueOf(detail.getResults().getPreview_price())) + " " + detail.getResults().getCurrency_unit() + " به ازای هر " + detail.getResults().getCount_unit());


        // Each showDetail builds a new sub-service adapter, replacing the one set before.
        DetailSubServicesAdapter mAdapter = new DetailSubServicesAdapter(activity);
        mAdapter.setItems(detail.getResults().getSubservices());
        rvSubServices.setAdapter(mAdapter);

        mAdapter.setListener(subservices -> {

        });
    }

    @Override
    public void showMessage(String message)
    {
        UiUtils.showSnackbar(activity, webview, message, R.color.bg_SnkBar);

    }


    /**
     * Keeps http and https pages inside the WebView, hands links with other schemes to other apps,
     * and stops on load or certificate errors.
     */
    private class DetailWebViewClient extends WebViewClient
    {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String urlClient)
        {
            // On a load error the page is stopped and replaced by a blank page, so the WebView's
            // own error page never shows.
            webview.stopLoading();
            webview.loadUrl("about:blank");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning false lets the WebView load http and https links itself.
            if (url.startsWith("http:") || url.startsWith("https:"))
            {
                return false;
            }
            // Any other scheme, for example a tel: or mailto: link, is sent out as an ACTION_VIEW
            // intent.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector keeps the intent implicit, so it is resolved
            // only by its data and category.
            intent.setComponent(null);
            intent.setSelector(null);
            try
            {
                view.getContext().startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                // No app handles the scheme, so the link is left unopened.
            }
            // true tells the WebView not to load the non-web link itself, whether or not an app
            // opened it.
            return true;
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            // Any certificate error cancels the load instead of going on with it.
            handler.cancel();
        }


    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Calligraphy wraps the base context so that its font handling applies to views inflated
        // in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // toolbar_back is bound to R.id.toolbar_menu, which is why the back arrow is matched
            // by that id.
            case R.id.toolbar_menu:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // layout.
        setContentView(R.layout.activity_detail_services);

        ButterKnife.bind(this);

        activity = this;

        // Registers this activity as a connectivity listener, so that onConnected can start a
        // reload.
        new ConnectivityReceiver().addListener(this);

        // initData uses the bound views and the activity field, so it runs after both are set.
        initData();

        setListeners();


    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The slider and any pending load stop with the screen; a load still running on pause is
        // shown on return.
        if (timer != null) timer.cancel();
        presenter.unsubscribe();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // presenter is non-null here only because onCreate already ran initData.
        presenter.subscribe();
    }

    @Override
    public void onDisconnected()
    {

    }

    @Override
    public void onConnected()
    {
        // Reloads the same serviceId; a successful answer goes through showDetail again,
        // rebuilding the pager and restarting the slider.
        presenter.loadDetail(serviceId);
    }


}
