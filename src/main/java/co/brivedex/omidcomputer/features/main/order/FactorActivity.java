/*
 * Shows the invoice of one order and lets the user confirm it. onCreate binds the views, initViews
 * reads the order id and title from the extras and prepares two dialogs, and a new presenter loads
 * the invoice for that id. showFactor fills in the total and either the item list or an empty
 * state, and it shows the confirm layer for one status code only. Tapping that layer opens a
 * RollDialog; its confirm calls verifyFactor, and showVerifyResult then moves on to
 * DetailOrderActivity. onResume subscribes the presenter and onPause unsubscribes it.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.annotation.SuppressLint;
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
import co.brivedex.omidcomputer.adapters.FactorAdapter;
import co.brivedex.omidcomputer.customview.dialog.RollDialog;
import co.brivedex.omidcomputer.features.general.WebActivity;
import co.brivedex.omidcomputer.model.order.OrderServicesResponse;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.wang.avi.AVLoadingIndicatorView;

import core.mvp.base.network.MessageResponse;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FactorActivity extends AppCompatActivity implements View.OnClickListener, FactorView, RollDialog.OnRollActionListener, FactorAdapter.ContactViewHolder.ItemClickListener
{

    TextView toolbar_title;
    ImageView toolbar_back;
    RecyclerView rvFactor;
    ImageView empty_image;
    TextView empty_title1;
    TextView empty_title2;
    Button empty_btn;
    View empty_view;
    AVLoadingIndicatorView Loading;
    TextView txtPrice;
    RelativeLayout layer_next;

    String unitPrice, factor;
    private ProgressDialog progressDialog;
    private RollDialog loadingDialog;
    private final String tag = FactorActivity.class.getSimpleName();
    private FactorActivity self;
    /**
     * orderId stays 0 if the extras lack "id"; both the invoice load and verifyFactor use it.
     */
    private int orderId;
    private String factorTitle, orderCode, serviceKey;
    private FactorPresenter presenter;


    private void initViews()
    {
        final Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            orderId = extras.getInt("id");
            factorTitle = extras.getString("title");
        }



        // RollDialog gets this activity as its listener, so its confirm, cancel and rules actions
        // come back to onConfirm, onCancel and onRollClicked.
        loadingDialog = new RollDialog(self, this);
        progressDialog = new ProgressDialog(self);
        progressDialog.setMessage(self.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        // The progress dialog can be closed with back or by a touch outside it, and closing it
        // does not cancel the running request.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        toolbar_title.setText(factor);

        rvFactor.setLayoutManager(new LinearLayoutManager(self));
    }

    private void setListeners()
    {

        layer_next.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);

    }

    private void showEmptyState(int state)
    {
        // The view is made visible before the switch, so only case 2 hides it; any other value
        // shows it with whatever image and text it had last.
        empty_view.setVisibility(View.VISIBLE);
        //state=0 >> there is no items
        //state=1 >> there is no internet
        //state=2 >> hide full empty
        switch (state)
        {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(self.getResources().getString(R.string.emptyFactor));
                break;

            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(self.getResources().getString(R.string.nointernet));
                break;

            case 2:
                empty_view.setVisibility(View.GONE);
                break;

        }


    }

    @Override
    public void showServerError()
    {
        // Uses the same snackbar as showMessage, with a fixed server-error string.
        UiUtils.showSnackbar(self, rvFactor, self.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(FactorPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(OrderServicesResponse.OrderServiceItem item)
    {
        // Opens the service detail for the tapped item, passing the item's id and this activity's
        // serviceKey.
        ActivityNavigator.startActivityWithId(self, DetailServiceActivity.class, false, item.getId(), serviceKey);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showFactor(OrderServicesResponse data)
    {
        // The loading indicator is hidden as soon as data arrives, before any content is set.
        Loading.hide();

        // The total price goes through UiUtils.formatPrice and is followed by the unitPrice text.
        txtPrice.setText(UiUtils.formatPrice(String.valueOf(data.getResults().getTotalPrice())) + " " + unitPrice);


        // Only a status code of exactly 45 shows the confirm layer; every other code hides it, so
        // the user cannot start verification.
        if (data.getResults().getStatusCode() == 45)
            layer_next.setVisibility(View.VISIBLE);
        else
            layer_next.setVisibility(View.GONE);

        // getServices must not be null; an empty list shows state 0 and leaves any earlier adapter
        // in place.
        if (data.getResults().getServices().size() > 0)
        {
            showEmptyState(2);
            FactorAdapter mAdapter = new FactorAdapter(self);
            mAdapter.setItems(data.getResults().getServices());
            rvFactor.setAdapter(mAdapter);
            rvFactor.setNestedScrollingEnabled(false);

            // The listener is set on the new adapter, so taps on an item reach onItemClick.
            mAdapter.setListener(this);
        }
        else
        {
            showEmptyState(0);
        }
    }

    @Override
    public void showMessage(String message)
    {
        UiUtils.showSnackbar(self, rvFactor, message, R.color.bg_SnkBar);
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void hideLoading()
    {
        // showLoading and hideLoading only toggle the progress dialog; the presenter decides when
        // they are called.
        progressDialog.dismiss();
    }

    @Override
    public void showLoading()
    {
        progressDialog.show();
    }


    @Override
    public void showVerifyResult(MessageResponse result)
    {


        // The MessageResponse is not read; every call moves to DetailOrderActivity with the order
        // id, title, code, key and the fixed value "1".
        ActivityNavigator.startActivityWithDetails(self, DetailOrderActivity.class, true, orderId, factorTitle, orderCode, serviceKey, "1");


    }

    @Override
    public void onConfirm()
    {
        // The dialog closes before verifyFactor is called with the orderId read in initViews.
        loadingDialog.dismiss();
        presenter.verifyFactor(orderId);

    }

    @Override
    public void onCancel()
    {
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {

            case R.id.toolbar_menu:
                UiUtils.finishActivity(self);
                break;


            case R.id.layer_next:
                // Tapping layer_next only opens the confirmation dialog; verification starts from
                // onConfirm.
                loadingDialog.show();
                break;


        }
    }


    //---------------------------onCreate--------------------------------------------------------------------------------------
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factor);

        self = this;
        ButterKnife.bind(this);

        initViews();
        setListeners();


        // The presenter is created after initViews, so orderId has already been read when
        // loadFactorList runs.
        presenter = new FactorPresenterImpl(self, this, FactorRepositoryImpl.getInstance());
        presenter.loadFactorList(orderId);

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Unsubscribing here pairs with subscribing in onResume, so the presenter is subscribed
        // only while the activity is in the foreground.
        presenter.unsubscribe();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Log.d(tag, "BsketonStart: ");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Log.d(tag, "BsketonStop: ");
    }


    @Override
    public void onRollClicked()
    {
        loadingDialog.dismiss();

        // Closes the dialog and opens WebActivity with the rolls title and the rollsUrl address
        // from the string resources.
        ActivityNavigator.startWebPage(self, WebActivity.class, false, self.getResources().getString(R.string.rolls), self.getResources().getString(R.string.rollsUrl));
    }
}
