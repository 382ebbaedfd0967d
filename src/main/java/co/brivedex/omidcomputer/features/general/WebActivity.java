/*
 * Shows one page of server-provided HTML inside a WebView. onCreate binds the views, then
 * loadPageFromIntent creates a WebPresenterImpl and asks it to load the page named by the intent's
 * url extra. The presenter answers through the WebViewContract methods, and showContent wraps the
 * returned content in a styled HTML shell and loads it. onResume and onPause forward to the
 * presenter's subscribe and unsubscribe, so the presenter must exist before the first onResume,
 * which onCreate ensures.
 */
package co.brivedex.omidcomputer.features.general;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.ContentResponse;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WebActivity extends AppCompatActivity implements View.OnClickListener, WebViewContract, ConnectivityReceiver.ConnectivityListener {

    /**
     * These four views are assigned by ButterKnife.bind in onCreate through
     * WebActivity_ViewBinding and are null before that call; toolbar_back is the view with id
     * toolbar_menu.
     */
    TextView toolbar_title;

    ImageView toolbar_back;

    WebView webview;

    ProgressBar Loading;

    /**
     * Set to this in onCreate and used as the Context for resources, the presenter and snackbars.
     */
    private WebActivity activity;
    private WebPresenter presenter;



    /**
     * Runs once from onCreate after binding. Without extras no load starts and the title keeps its
     * layout text. The url extra goes unchanged to presenter.loadPage, which passes it to the
     * repository as the page id.
     */
    private void loadPageFromIntent() {

        Loading.setIndeterminate(true);
        // The presenter's constructor also calls setPresenter on this view, so the field receives
        // the same object twice.
        presenter = new WebPresenterImpl(activity, this, AboutRepositoryImpl.getInstance());
        // SRC_IN keeps the drawable's shape and replaces its colour with progressBar1.
        Loading.getProgressDrawable().setColorFilter(
                activity.getResources().getColor(R.color.progressBar1), android.graphics.PorterDuff.Mode.SRC_IN);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String titlePage = extras.getString("titlePage");
            String url = extras.getString("url");
            toolbar_title.setText(titlePage);
            presenter.loadPage(url);
        }
    }


    private void setupToolbarBack() {
        toolbar_back.setOnClickListener(this);
    }

    /**
     * Configures the WebView and loads mData as the body of a local HTML page; every call applies
     * the full set of settings again before loading.
     */
    private void loadHtmlContent(String mData) {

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


        webview.getSettings().setLoadsImagesAutomatically(true);
        // With false only the in-memory cache is cleared; cached files on disk stay.
        webview.clearCache(false);
        // 8 * 1024 * 1024 is 8,388,608 bytes, an 8 MiB application cache limit.
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webview.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);

        webview.getSettings().setJavaScriptEnabled(true);

        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);


        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // KITKAT_WATCH is API 20, so this runs from API 21 up, where setAcceptThirdPartyCookies
        // exists.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }


        // Sets the same directory again: the activity's getCacheDir and the application context's
        // getCacheDir name one app cache folder.
        webview.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);

        // WebView reports progress from 0 to 100 while Activity.setProgress expects 0 to 10000,
        // hence the factor; 45 becomes 4500. The bar is shown on each update and hidden only when
        // 100 arrives.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                Loading.setVisibility(View.VISIBLE);

                WebActivity.this.setProgress(progress * 100);

                if (progress == 100) {
                    Loading.setVisibility(View.GONE);
                }
            }
        });


        webview.setWebViewClient(new AppWebViewClient());
        // Declares a font from the app's assets and applies it, with justified text, to the whole
        // body.
        String customCss =
                "@font-face {" +
                        "font-family: MyFont;" +
                        "src: url(\"file:///android_asset/fonts/sans.ttf\")" +
                        "}" +
                        "body {" +
                        "font-family: MyFont;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "}";


        // mData is inserted as raw HTML, so markup in the server content is rendered rather than
        // shown as text.
        String html = "<html><head>" +
                "<style type=\"text/css\">" + customCss + "</style></head><body>" + mData + "</body></html>";

        webview.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=utf-8", "utf-8", null);
    }

    /**
     * Keeps web links inside this WebView and reacts to load and certificate errors.
     */
    private class AppWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load http and https links itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            // Otherwise allow the OS to handle it
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles the link's scheme: the link is let be.
            }

            // True stops the WebView from loading the URL itself, whether or not an app accepted
            // the intent.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // On a load error the page is stopped and replaced by about:blank, so the WebView's
            // own error page does not stay visible.
            webview.stopLoading();
            webview.loadUrl("about:blank");

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();  // Reject pages with certificate errors
        }

    }


    @Override
    public void showServerError() {
        UiUtils.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(WebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContent(ContentResponse mData) {
        // Concatenating with an empty string turns a null content into the text null instead of
        // throwing.
        loadHtmlContent(mData.getResults().getContent() + "");
    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, toolbar_back, message, R.color.bg_SnkBar);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void hideLoading() {
        Loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        Loading.setVisibility(View.VISIBLE);
    }

    /**
     * toolbar_back carries the id toolbar_menu, so tapping the back image closes the screen; other
     * ids fall through unhandled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                onBackPressed();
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
        setContentView(R.layout.activity_web);
        // Must run before loadPageFromIntent and setupToolbarBack, which use the bound views.
        ButterKnife.bind(this);
        activity = this;
        // This activity becomes the listener of a new ConnectivityReceiver; onConnected and
        // onDisconnected are empty, so connectivity changes leave the screen as it is.
        new ConnectivityReceiver().addListener(this);
        loadPageFromIntent();
        setupToolbarBack();
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Clearing the presenter's disposables here drops a load still in flight; subscribe on resume
     * does nothing, so such a page is not fetched again.
     */
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }
}
