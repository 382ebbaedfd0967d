/*
 * Runs the payment step for one order. It reads the order id and two price strings from the
 * launching intent, asks the presenter for the bank gateway list and the wallet balance, and
 * renders what the presenter calls back with. Tapping one of three payment layouts stores a
 * payment type; the next button then sends a request built for that type once the bank choice or
 * credit check passes. paymentType, creditAmount, bankList and the price strings are shared
 * between the click handler and the callbacks. The presenter is subscribed in onResume and
 * unsubscribed in onPause.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.PaymentGateWayAdapter;
import co.brivedex.omidcomputer.features.fragment.MainBundlFragment;
import co.brivedex.omidcomputer.features.main.WalletActivity;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;
import co.brivedex.omidcomputer.model.order.PaymentRequest;
import co.brivedex.omidcomputer.model.order.PriceChangeResponse;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.wang.avi.AVLoadingIndicatorView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PaymentActivity extends AppCompatActivity implements View.OnClickListener, CheckoutView, ConnectivityReceiver.ConnectivityListener, MainBundlFragment.OnActionListener, PaymentGateWayAdapter.PaymentCallback {

    private final String TAG = PaymentActivity.class.getSimpleName();

    /*views*/

    TextView txtTermsDesc;
    /**
     * View fields are package-visible rather than private because PaymentActivity_ViewBinding
     * assigns them in its constructor and nulls them in unbind; some map to ids with other names,
     * such as toolbar_back to R.id.toolbar_menu.
     */
    TextView txtDiscontMsg;
    TextView txtNewPrice;
    TextView txtOldPrice;
    TextView txtGiftCode;
    EditText edtGiftCode;
    TextView toolbar_title;
    ImageView toolbar_back;
    ImageView imgSelectCredit;
    ImageView imgSelectCash;
    ImageView imgSelectShetab;
    AVLoadingIndicatorView LoadingDiscont;
    AVLoadingIndicatorView LoadingCredit;
    TextView txtChargeCredit;
    TextView txtTitleCredit;
    TextView txtMsgCredit;
    TextView txtMsgCreditPrice;
    TextView txtNext;
    RelativeLayout layer_next;
    TextView txtCashPrice;
    RecyclerView rvShetabGateWays;
    ConstraintLayout layout_cashpayment;
    ConstraintLayout layout_shetabpayment;
    ConstraintLayout layout_creditpayment;
    RelativeLayout attach_Payment_Credit;
    ConstraintLayout attach_Payment_Cash;
    ConstraintLayout attach_Payment_Shetab;
    NestedScrollView nestedScrollView;

    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;

    RelativeLayout layout_loading;

    /*variables*/

    int colorTxtGiftCode;
    int colorTitle2;
    int colorNoCredit;
    int colorCredit;

    /**
     * After any payment-option click, exactly one of the three selector icons holds drawableSelect
     * and the other two hold drawableUnSelect.
     */
    Drawable drawableSelect;
    Drawable drawableUnSelect;

    String pageTitle;
    String payment;
    String cashPayment;
    String creditPayment;
    String shetabPayment;
    String unitPrice;
    String noCredit;
    String creditOk;
    String creditisNotOk;
    String msgPriceCash;

    String strSelectBank;
    String strSelectCreditCheck;
    String strSelectWayPayment;


    /**
     * title is only displayed, while price is passed to Integer.parseInt in showDiscount and
     * showTransactions, so it has to be a plain integer string.
     */
    private String title;
    private String price;
    private int orderId;
    private List<BankListResponse> gateWays;
    private PaymentGateWayAdapter gateWayAdapter;
    private PaymentPresenter presenter;
    private PaymentActivity activity;
    private String creditAmount = "0";
    /**
     * Starts empty rather than null so the selection loop in onClick and the size check in
     * onDisconnected work before the first bank response.
     */
    private List<BankListResponse.Bank> bankList = new ArrayList<>();
    /**
     * Empty means no bank chosen; the loop in onClick only overwrites it, so it keeps the last
     * code it found.
     */
    private String selectedBank = "";

    /**
     * Needs the bound views and the activity field, so onCreate calls it after ButterKnife.bind
     * and the activity assignment; it fills the price labels, sets up the gateway list and asks
     * the presenter for banks.
     */
    private void initData() {
        if (gateWays == null)
            gateWays = new ArrayList<>();


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt("id");
            title = bundle.getString("title");
            price = bundle.getString("logo");
            txtNewPrice.setText(title);
            // The cash-price message is formatted with the title string as its argument;
            // showDiscount later rewrites it with the discounted number.
            txtCashPrice.setText(activity.getResources().getString(R.string.msgPriceCash, title));
        }

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShetabGateWays.setLayoutManager(manager);


        toolbar_title.setText(pageTitle);

        /*inject presenter*/
        presenter = new PaymentPresenterImpl(activity, this, PaymentRemoteDataSource.getInstance());

        /*call service for getting bankList*/
        presenter.loadBankList();

        /*call service for getting transaction amount*/
        new Handler().postDelayed(() -> {
            // Posted 50 ms later on this thread's Handler, so the wallet request starts after
            // initData and initListeners have returned and after the bank-list request was issued.
            presenter.loadTransactions();
        }, 50);


    }

    private void initListeners() {
        toolbar_back.setOnClickListener(this);
        txtGiftCode.setOnClickListener(this);
        txtChargeCredit.setOnClickListener(this);
        layout_cashpayment.setOnClickListener(this);
        layout_creditpayment.setOnClickListener(this);
        layout_shetabpayment.setOnClickListener(this);
        layer_next.setOnClickListener(this);

        edtGiftCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty code switches the apply label to colorTxtGiftCode; clearing the
                // field returns it to colorTitle2.
                if (s.toString().length() > 0) {
                    txtGiftCode.setTextColor(colorTxtGiftCode);
                } else {
                    txtGiftCode.setTextColor(colorTitle2);
                }
            }
        });

    }

    /**
     * State 0 shows the no-banks image and text, 1 the no-internet ones, and 2 hides the empty
     * view and shows the list; any other value leaves the empty view shown with its old image and
     * text.
     */
    private void showEmptyState(int state) {
        empty_view.setVisibility(View.VISIBLE);
        rvShetabGateWays.setVisibility(View.GONE);
        if (state == 0) {
            empty_image.setImageResource(R.drawable.empty_report);
            empty_title1.setText(activity.getResources().getString(R.string.BanksEmpty));
        } else if (state == 1) {
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));

        } else if (state == 2) {
            empty_view.setVisibility(View.GONE);
            rvShetabGateWays.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailure() {
        UiUtils.showSnackbar(activity, txtGiftCode, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);

    }

    @Override
    public void setPresenter(PaymentPresenter presenter) {
        // Replaces the presenter built in initData; later clicks and lifecycle calls use whichever
        // was set last.
        this.presenter = presenter;
    }

    /**
     * An empty or missing bank list shows empty state 0, and so does any exception thrown while
     * reading the response.
     */
    @Override
    public void showBankList(BankListResponse bankListResponse) {

        try {
            // The list is stored first (empty when the response has none) so the gateway loop in
            // onClick sees the same list that the adapter shows.
            bankList = bankListResponse.getResults() != null && bankListResponse.getResults().getBanks() != null
                    ? bankListResponse.getResults().getBanks() : new ArrayList<>();
            // The adapter is rebuilt on each non-empty response, so a reload from onConnected
            // replaces the old one and its items.
            if (bankList.size() > 0) {
                showEmptyState(2);
                gateWayAdapter = new PaymentGateWayAdapter(activity, Glide.with(activity));
                gateWayAdapter.setItems(bankList);
                gateWayAdapter.setListener(this);
                rvShetabGateWays.setAdapter(gateWayAdapter);
            } else
                showEmptyState(0);
        } catch (Exception e) {
            showEmptyState(0);
        }
    }

    /**
     * Example: price "120000" and new price 100000 give a discount of 20000; txtNewPrice shows
     * formatted 100000 with the unit, txtOldPrice shows the title struck through, and the cash and
     * credit lines use the raw 100000. The gift-code field is disabled first, so a code applies
     * once per screen.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDiscount(PriceChangeResponse response) {
        //disable edtGiftCode
        edtGiftCode.setEnabled(false);

        int finalPrice = response.getResults().getNewPrice();

        txtNewPrice.setText(UiUtils.formatPrice(finalPrice + "") + " " + unitPrice);
        txtOldPrice.setVisibility(View.VISIBLE);
        // ORs the strike-through flag into the current paint flags so flags already set stay on.
        txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtOldPrice.setText(title);
        txtCashPrice.setText(activity.getResources().getString(R.string.msgPriceCash, finalPrice + ""));
        int originalPrice = Integer.parseInt(price);
        int discont = originalPrice - response.getResults().getNewPrice();
        txtDiscontMsg.setVisibility(View.VISIBLE);
        txtDiscontMsg.setText(activity.getResources().getString(R.string.msgPriceDiscont, UiUtils.formatPrice(discont + "") + " " + unitPrice));
        txtMsgCreditPrice.setText(activity.getResources().getString(R.string.msgPriceCredits, finalPrice + ""));
    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, txtGiftCode, message, R.color.bg_SnkBar);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with CalligraphyContextWrapper so views inflated from it get that
        // library's font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showProgress() {
        layout_loading.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showDiscountProgress() {
        LoadingDiscont.setVisibility(View.VISIBLE);
    }


    /**
     * 0 until a payment layout is clicked; onClick then sets 48 for the cash layout, 49 for the
     * bank layout and 50 for the credit layout.
     */
    private int paymentType;

    @Override
    public void showPaymentResult(BankUrlResponse url) {
        // The branch follows paymentType when the response arrives, not when the request was sent.
        // 48 or 50 open ResponsePaymentActivity with the order id and the server's user message;
        // 49 shows the bank URL in a snackbar and opens it; 0 does nothing.
        if (paymentType == 48 || paymentType == 50) {
            /*go to payment result page*/
            ActivityNavigator.startActivityWithId(activity, ResponsePaymentActivity.class, true, orderId, url.getUser_message());

        } else if (paymentType == 49) {
            /*redirect to bank*/
            UiUtils.showSnackbar(activity, txtGiftCode, url.getResults().getBankUrl(), R.color.bg_SnkBar);
            UiUtils.openUrl(activity, url.getResults().getBankUrl());
        }

    }

    /**
     * creditAmount is kept as a string and parsed again when a credit payment is requested. Until
     * this callback runs it is "0", so the credit branch in onClick refuses to pay before it arrives.
     */
    @Override
    public void showTransactions(WalletTransactionsResponse transactions) {
        Log.d(TAG, "getMoneyList: " + transactions.getResults().getWalletInventory());
        creditAmount = String.valueOf(transactions.getResults().getWalletInventory());
        txtTitleCredit.setText(UiUtils.formatPrice(String.valueOf(transactions.getResults().getWalletInventory())) + "  " + unitPrice);
        // Example with price "5000": a balance of 0 shows noCredit, 6000 shows creditOk and the
        // credit price line, and 5000 falls to creditisNotOk because the comparison is strict.
        if (transactions.getResults().getWalletInventory() == 0) {
            txtMsgCredit.setText(noCredit);
            txtMsgCredit.setTextColor(colorNoCredit);
        } else if (transactions.getResults().getWalletInventory() > Integer.parseInt(price)) {
            txtMsgCredit.setText(creditOk);
            txtMsgCredit.setTextColor(colorCredit);
            txtMsgCreditPrice.setText(activity.getResources().getString(R.string.msgPriceCredits, "" + title));
        } else {
            txtMsgCredit.setText(creditisNotOk);
            txtMsgCredit.setTextColor(colorNoCredit);
        }
    }

    @Override
    public void showTransactionsProgress() {
        LoadingCredit.show();

    }

    @Override
    public void hideTransactionsProgress() {
        LoadingCredit.hide();
    }

    @Override
    public void hideDiscountProgress() {
        LoadingDiscont.setVisibility(View.GONE);
    }


    /*region onClick*/

    @Override
    public void onClick(View v) {
        // The ids compared here are those the binding looked up, so toolbar_back is matched by
        // R.id.toolbar_menu and txtChargeCredit by R.id.txtCharge.
        int id = v.getId();

        if (id == R.id.toolbar_menu) {
            UiUtils.finishActivity(activity);
        } else if (id == R.id.txtCharge) {

            ActivityNavigator.startActivity(activity, WalletActivity.class, false);

        } else if (id == R.id.txtGiftCode) {


            // An invalid code only sets the field error; in both cases the page then scrolls to
            // the bottom.
            if (UiUtils.isValidInput(edtGiftCode.getText().toString())) {
                edtGiftCode.setError(null);

                /*get discount price*/
                presenter.applyDiscount(orderId, edtGiftCode.getText().toString());
            } else {

                edtGiftCode.setError(activity.getResources().getString(R.string.error_field_required));
            }
            // The scroll is posted 50 ms later, so it runs after this click handler returns.
            new Handler().postDelayed(() -> {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }, 50);
        } else if (id == R.id.layout_creditpayment) {
            // Each of the three option branches stores its type, shows only its own panel, gives
            // only its own icon the selected drawable and renames the next button.
            paymentType = 50;
            attach_Payment_Credit.setVisibility(View.VISIBLE);
            attach_Payment_Cash.setVisibility(View.GONE);
            attach_Payment_Shetab.setVisibility(View.GONE);
            imgSelectShetab.setImageDrawable(drawableUnSelect);
            imgSelectCash.setImageDrawable(drawableUnSelect);
            imgSelectCredit.setImageDrawable(drawableSelect);
            txtNext.setText(creditPayment);
            new Handler().postDelayed(() -> {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }, 50);


        } else if (id == R.id.layout_shetabpayment) {
            paymentType = 49;
            attach_Payment_Credit.setVisibility(View.GONE);
            attach_Payment_Cash.setVisibility(View.GONE);
            attach_Payment_Shetab.setVisibility(View.VISIBLE);
            imgSelectCash.setImageDrawable(drawableUnSelect);
            imgSelectCredit.setImageDrawable(drawableUnSelect);
            imgSelectShetab.setImageDrawable(drawableSelect);
            txtNext.setText(shetabPayment);
            new Handler().postDelayed(() -> {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }, 50);
        } else if (id == R.id.layout_cashpayment) {
            paymentType = 48;
            attach_Payment_Shetab.setVisibility(View.GONE);
            attach_Payment_Credit.setVisibility(View.GONE);
            attach_Payment_Cash.setVisibility(View.VISIBLE);
            imgSelectCash.setImageDrawable(drawableSelect);
            imgSelectCredit.setImageDrawable(drawableUnSelect);
            imgSelectShetab.setImageDrawable(drawableUnSelect);
            txtNext.setText(cashPayment);
            new Handler().postDelayed(() -> {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }, 50);
        } else if (id == R.id.layer_next) {
            // With no option chosen, the button only shows strSelectWayPayment.
            if (paymentType != 0) {
                if (paymentType == 48) {
                    presenter.requestPayment(orderId, PaymentRequest.create(paymentType, ""));
                } else if (paymentType == 49) {

                    // Scans the adapter's items for selected flags; if several are selected, the
                    // last one in list order wins.
                    for (int i = 0; i < bankList.size(); i++)
                        if (bankList.get(i).isSelected())
                            selectedBank = bankList.get(i).getUniqueCode();

                    if (!selectedBank.equals(""))
                        presenter.requestPayment(orderId, PaymentRequest.create(paymentType, selectedBank));
                    else
                        UiUtils.showSnackbar(activity, txtGiftCode, strSelectBank, R.color.bg_SnkBar);
                } else if (paymentType == 50) {

                    // Only a positive balance is checked here; the balance is not compared with
                    // the price.
                    if (Integer.parseInt(creditAmount) > 0)
                        presenter.requestPayment(orderId, PaymentRequest.create(paymentType, ""));
                    else
                        UiUtils.showSnackbar(activity, txtGiftCode, strSelectCreditCheck, R.color.bg_SnkBar);

                }
            } else {
                UiUtils.showSnackbar(activity, txtGiftCode, strSelectWayPayment, R.color.bg_SnkBar);
            }
        }
    }

    /*endregion onClick*/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is inflated before ButterKnife.bind fills the fields, and
        // activity is set before initData and initListeners read it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        activity = PaymentActivity.this;
        new ConnectivityReceiver().addListener(this);


        initData();
        initListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The presenter exists by now because onCreate builds it before the first onResume;
        // subscribe and unsubscribe pair with resume and pause.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onDisconnected() {
        // Once banks have loaded, the list stays visible when the connection drops; otherwise the
        // no-internet state is shown.
        showEmptyState(bankList != null && bankList.size() > 0 ? 2 : 1);
    }

    @Override
    public void onConnected() {
        // Reloading on reconnect goes through showBankList, which sets a new adapter.
        presenter.loadBankList();
    }


}
