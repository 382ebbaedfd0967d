/*
 * Runs the wallet screen: it shows the balance and the transaction history and lets the user
 * charge the wallet through a bank gateway. onCreate binds the views, builds a WalletPresenter and
 * asks it for transactions and the bank list, and the presenter replies through the WalletView
 * callbacks. Tapping charge opens PaymentDialog with the banks; confirming takes the selected bank
 * and the entered amount, calls chargeWallet, and the bank URL it returns is opened through
 * UiUtils.openUrl. An empty-state view takes the list's place when there are no transactions.
 */
package co.brivedex.omidcomputer.features.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.WalletTransactionAdapter;
import co.brivedex.omidcomputer.customview.dialog.PaymentDialog;
import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.PaymentLink;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WalletActivity extends AppCompatActivity implements View.OnClickListener, WalletView, PaymentDialog.OnPaymentConfirmListener {
    /**
     * These views are set by WalletActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    RecyclerView rvTransaction;
    TextView txtMoney;
    LinearLayout chargeLayout;

    TextView toolbar_title;
    ImageView toolbar_back;
    /**
     * Both strings come from resources during binding: wallet is used as the toolbar title, and
     * unitPrice follows the balance.
     */
    String wallet, unitPrice;

    private WalletActivity activity;
    private WalletPresenter presenter;
    private ProgressDialog progressDialog;

    private PaymentDialog paymentDialog;
    private final String TAG = WalletActivity.class.getSimpleName();

    /**
     * Starts empty and is replaced by showBankList. Each entry has a selected flag, which
     * onConfirm reads after the user picks a bank in the dialog.
     */
    private List<BankListResponse.Bank> bankList = new ArrayList<>();
    /**
     * An empty string means no bank has been found selected; otherwise it holds the unique code of
     * the last selected bank onConfirm saw.
     */
    private String selectedBank = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        activity = this;
        // Binds against the content view, so it must come after setContentView and before
        // initView, which uses the bound views and strings.
        ButterKnife.bind(this);
        initView();
        setClickListeners();

        // The presenter is made after the listeners are set; the listeners use it only when
        // tapped.
        presenter = new WalletPresenterImpl(activity, this, WalletRemoteSource.getInstance());
        presenter.loadTransactions();
        presenter.loadBankList();

    }

    private void initView() {

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        // The dialog reports back through onConfirm, since this activity is its listener.
        paymentDialog = new PaymentDialog(activity, this, Glide.with(activity));

        rvTransaction.setLayoutManager(new LinearLayoutManager(activity));

        // wallet is already set here because binding filled it in onCreate.
        toolbar_title.setText(wallet);

    }

    private void setClickListeners() {
        chargeLayout.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.unsubscribe();

    }

    @Override
    public void onResume() {
        super.onResume();


        presenter.subscribe();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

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
    public void showServerError() {
        UiUtils.showSnackbar(activity, rvTransaction, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);
    }

    @Override
    public void setPresenter(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBankList(BankListResponse bankListResponse) {
        // The list is replaced only when results are not null; if the getters throw, the exception
        // is dropped and the earlier list stays.
        try {

            if (bankListResponse.getResults() != null)
                bankList = bankListResponse.getResults().getBanks();

        } catch (Exception e) {
        }
    }

    @Override
    public void showChargeResult(BankUrlResponse bankUrlResponse) {
        // Closes the payment dialog before opening the bank URL returned by chargeWallet.
        paymentDialog.dismiss();
        UiUtils.openUrl(activity, bankUrlResponse.getResults().getBankUrl());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTransactions(WalletTransactionsResponse walletTransactionsResponse) {
        // For example, a balance of 1500 is passed to formatPrice as "1500", and two spaces and
        // the unit text follow the result.
        txtMoney.setText(UiUtils.formatPrice("" + walletTransactionsResponse.getResults().getWalletInventory()) + "  " + unitPrice);

        // A list that is not empty hides the empty view (status 2) and gets a new adapter; an
        // empty list shows the "no charges" state (status 0).
        if (walletTransactionsResponse.getResults().getTransactions().size() > 0) {
            showEmptyState(2);
            WalletTransactionAdapter transactionAdapter = new WalletTransactionAdapter(activity);
            transactionAdapter.setItems(walletTransactionsResponse.getResults().getTransactions());
            rvTransaction.setAdapter(transactionAdapter);
            rvTransaction.setNestedScrollingEnabled(false);
        } else {
            showEmptyState(0);
        }
    }


    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(activity, rvTransaction, message, R.color.bg_SnkBar);
    }

    @Override
    public void showTransactionsLoading() {
        progressDialog.show();
    }

    @Override
    public void hideTransactionsLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // Scans every bank. If more than one is flagged, the last flagged one wins: with A and C
        // selected and B not, C's code is used.
        for (int i = 0; i < bankList.size(); i++) {
            if (bankList.get(i).isSelected()) {
                selectedBank = bankList.get(i).getUniqueCode();
            }
        }
        // Checked in order: no bank, then an empty amount, each shows its own toast; only a bank
        // and an amount together call chargeWallet.
        if (selectedBank.equals(""))
            Toast.makeText(activity, activity.getResources().getString(R.string.selectBank), Toast.LENGTH_SHORT).show();
        else if (!paymentDialog.getAmount().equals(""))
            presenter.chargeWallet(PaymentLink.create(
                    paymentDialog.getAmount(),
                    selectedBank
            ));
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.setPrice), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // R.id.toolbar_menu is the id of the toolbar_back image, so this case is the back
            // button.
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.charge_money_bag:
                // With no banks loaded, it shows a toast and asks for the list again, so a later
                // tap can open the dialog once showBankList has filled it.
                if (bankList != null && bankList.size() > 0) {
                    paymentDialog.show();
                    paymentDialog.showGateways(bankList);
                } else {
                    Toast.makeText(activity, "\u062f\u0631\u06af\u0627\u0647\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f !", Toast.LENGTH_SHORT).show();
                    presenter.loadBankList();
                }
                break;


        }
    }


    /**
     * Status 0 is no charges, 1 is no internet, and 2 hides the view. The view is made visible
     * first, and case 2 hides it again; any other value leaves it visible with whatever it showed
     * before.
     */
    private void showEmptyState(int status) {
        empty_view.setVisibility(View.VISIBLE);
        switch (status) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.chargeEmpty));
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
