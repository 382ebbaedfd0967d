/*
 * Pays for orders that are waiting for payment through the payment screen's three ways: bank
 * gateway, cash and wallet. It also charges the wallet. Each test checks the backend's payments,
 * order status, pay type and balance, and the result screen. Gateway flows leave the app. The
 * browse helper fetches the bank URL over HTTP without following redirects, reads the 302's
 * Location, and resolves that link to the app activity that handles it; the resulting intent is
 * what the result screen is launched with. The payment screen asks for banks first and for the
 * wallet 50 ms later, so tests wait with idleFor(50) before using the wallet.
 */
package co.brivedex.omidcomputer.features.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.features.main.WalletActivity;
import co.brivedex.omidcomputer.model.order.PaymentRequest;
import core.mvp.base.network.ApiClient;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.State;

/** Pay for an order (cash, bank gateway or wallet) and charge the wallet. */
public class PaymentJobTest extends JobTest {

    private static final String MOBILE = "09122220000";

    @Test
    public void payThroughTheBankGateway() throws IOException {
        signIn(MOBILE);
        // A balance of 200,000 is below the 1,500,000 price, so the wallet option shows
        // creditisNotOk.
        server.user(MOBILE).balance = 200000;
        int id = awaitingPayment();
        DetailOrderActivity detail = launch(DetailOrderActivity.class,
                new Intent(app, DetailOrderActivity.class).putExtra("id", id).putExtra("state", "0"));
        click(detail.findViewById(R.id.txtPaymentOrder));
        PaymentActivity pay = follow(detail, PaymentActivity.class);
        idleFor(50); // the screen asks for the wallet 50 ms after the banks
        click(pay.findViewById(R.id.layout_creditpayment));
        String shown = texts(pay);
        assertTrue(shown, shown.contains("1,500,000") && shown.contains("200,000") && shown.contains(pay.creditisNotOk));
        // The rows helper lays the list out so the adapter's item count can be read; the backend
        // lists two banks.
        assertEquals(2, rows(pay.findViewById(R.id.rvShetabGateWays)).getAdapter().getItemCount());

        discount(pay, "NOPE");
        assertTrue(texts(pay), texts(pay).contains("کد تخفیف معتبر نیست"));
        // The valid code lowers the price from 1,500,000 to 1,200,000. The wallet line follows it
        // with the raw number "1200000".
        discount(pay, "OFF20");
        assertTrue(texts(pay), texts(pay).contains("1,200,000"));
        assertEquals("the wallet is charged the new price", pay.getString(R.string.msgPriceCredits, "1200000"),
                ((TextView) pay.findViewById(R.id.txtCreditPrice)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.LoadingDiscont).getVisibility());

        click(pay.findViewById(R.id.layout_shetabpayment));
        // Position 1 is the second of the two gateways.
        pick(pay.findViewById(R.id.rvShetabGateWays), 1);
        click(pay.findViewById(R.id.layer_next));
        assertEquals(View.GONE, pay.findViewById(R.id.layout_loading).getVisibility());
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Visiting the bank page settles the payment on the server side. It also yields the intent
        // the browser would hand back to the app.
        Intent back = browse(browser.getDataString());
        // The only payment recorded so far.
        State.Payment paid = server.payments.values().iterator().next();
        assertEquals(1200000, paid.amount);
        assertEquals(46, server.order(id).status);
        // Gateway payment records pay_type 49; cash records 48 and wallet records 50 in the next
        // test.
        assertEquals(49, server.order(id).pay_type);

        ResponsePaymentActivity result = launch(ResponsePaymentActivity.class, back);
        shown = texts(result);
        assertTrue(shown, shown.contains("پرداخت با موفقیت انجام شد") && shown.contains(paid.au));
        // After a gateway payment, the result button goes to MainActivity, which then opens
        // RateServiceActivity for the same order.
        click(result.findViewById(R.id.payment_btn));
        MainActivity main = follow(result, MainActivity.class);
        assertEquals(id, follow(main, RateServiceActivity.class).getIntent().getIntExtra("id", 0));
    }

    /**
     * Cash and wallet end on the result screen with the stand-in's message; the wallet pays the price. A bank list
     * without banks and a balance not yet loaded refuse the gateway and the wallet.
     */
    @Test
    public void payCashOrFromTheWallet() {
        signIn(MOBILE);
        server.user(MOBILE).balance = 2000000;
        // With no banks in the backend data, choosing the gateway and pressing next shows
        // BanksEmpty.
        server.data.remove("banks");
        int cash = awaitingPayment();
        int wallet = awaitingPayment();

        PaymentActivity pay = payment(cash);
        // Next with no way of paying chosen shows selectWayPayment and stays on the screen.
        click(pay.findViewById(R.id.layer_next));
        assertTrue(texts(pay), texts(pay).contains(pay.getString(R.string.selectWayPayment)));
        click(pay.findViewById(R.id.layout_shetabpayment));
        click(pay.findViewById(R.id.layer_next));
        assertTrue(texts(pay), texts(pay).contains(pay.getString(R.string.BanksEmpty)));
        click(pay.findViewById(R.id.layout_cashpayment));
        click(pay.findViewById(R.id.layer_next));
        ResponsePaymentActivity result = follow(pay, ResponsePaymentActivity.class);
        assertTrue(texts(result), texts(result).contains("پرداخت نقدی ثبت شد"));
        assertEquals(48, server.order(cash).pay_type);
        assertEquals(46, server.order(cash).status);
        click(result.findViewById(R.id.payment_btn));
        // From the cash result, the button opens RateServiceActivity directly, with the order id.
        assertEquals(cash, follow(result, RateServiceActivity.class).getIntent().getIntExtra("id", 0));

        ShadowChoreographer.setPaused(true); // drawn frames would move the clock on to the wallet request
        pay = payment(wallet);
        pay.findViewById(R.id.layout_creditpayment).performClick(); // before the balance is in
        pay.findViewById(R.id.layer_next).performClick();
        assertEquals("no payment before the balance is in", 42, server.order(wallet).status);
        ShadowChoreographer.setPaused(false);
        idleFor(50); // the screen asks for the wallet 50 ms after the banks
        click(pay.findViewById(R.id.layout_creditpayment));
        // The charge link starts WalletActivity, but the test stays on the payment screen to pay.
        click(pay.findViewById(R.id.txtCharge));
        assertEquals(WalletActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        click(pay.findViewById(R.id.layer_next));
        result = follow(pay, ResponsePaymentActivity.class);
        assertTrue(texts(result), texts(result).contains("پرداخت از کیف پول انجام شد"));
        assertEquals(50, server.order(wallet).pay_type);
        // The wallet pays the raw price from the "logo" extra: 2,000,000 − 1,500,000 leaves
        // 500,000.
        assertEquals(2000000 - 1500000, server.user(MOBILE).balance);
    }

    /** A gateway return that did not settle (the bank page opened again) shows the bank's message and a failure mark. */
    @Test
    public void failedGatewayReturnIsShownAsFailure() throws IOException {
        signIn(MOBILE);
        int id = awaitingPayment();
        // Asks the API directly, without the UI, for a bank URL for pay type 49 and the bank named
        // "bank_one".
        String bank = ApiClient.getClient(app).create(ApiInterface.class)
                .setPaymentRequest(id, PaymentRequest.create(49, "bank_one")).blockingFirst().getResults().getBankUrl();
        // The first visit's link is discarded; only the second visit's link reaches the result
        // screen.
        browse(bank);
        ResponsePaymentActivity result = launch(ResponsePaymentActivity.class, browse(bank));
        assertTrue(texts(result), texts(result).contains("این پرداخت قابل انجام نیست"));
        ImageButton mark = result.findViewById(R.id.payment_sucess);
        // The failure mark is checked by the resource its drawable was created from.
        assertEquals(R.drawable.failed, shadowOf(mark.getDrawable()).getCreatedFromResId());
        result.onBackPressed();
        assertNull("a result link names no order to rate", shadowOf(result).getNextStartedActivity());
    }

    /** Charging needs a gateway and an amount; through the gateway it raises the balance and lists the charge. */
    @Test
    public void chargeTheWallet() throws IOException {
        signIn(MOBILE);
        WalletActivity wallet = launch(WalletActivity.class);
        assertFalse("no wait dialog is left", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(wallet), texts(wallet).contains(wallet.getString(R.string.chargeEmpty)));

        // Opens the charge dialog, whose confirm button checks its inputs in order: first a
        // gateway, then an amount.
        click(wallet.findViewById(R.id.charge_money_bag));
        Dialog charge = ShadowDialog.getLatestDialog();
        click(charge.findViewById(R.id.btnPaymentConfirm));
        assertEquals(wallet.getString(R.string.selectBank), ShadowToast.getTextOfLatestToast());
        pick(charge.findViewById(R.id.rvGateways), 0);
        click(charge.findViewById(R.id.btnPaymentConfirm));
        assertEquals(wallet.getString(R.string.setPrice), ShadowToast.getTextOfLatestToast());
        ((EditText) charge.findViewById(R.id.edtChargeAmount)).setText("500000");
        // With a gateway and 500000 entered, confirm starts a browser intent to the bank page.
        click(charge.findViewById(R.id.btnPaymentConfirm));
        Intent browser = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        ResponsePaymentActivity result = launch(ResponsePaymentActivity.class, browse(browser.getDataString()));
        assertTrue(texts(result), texts(result).contains("کیف پول با موفقیت شارژ شد"));
        assertEquals(500000, server.user(MOBILE).balance);
        // A fresh launch loads the new balance and the charge history, where the charge appears
        // with a plus sign.
        wallet = launch(WalletActivity.class);
        String shown = texts(wallet);
        assertTrue(shown, shown.contains("500,000") && shown.contains("شارژ کیف پول") && shown.contains("+500,000"));
    }

    /** An accepted order whose worker asks for payment (42). */
    private int awaitingPayment() {
        // The order is placed, accepted and then asked for payment, in that order. The payment
        // tests start from the resulting status 42.
        int id = placeOrder(MOBILE, 1);
        server.workerAccept(id);
        server.workerAskPayment(id);
        return id;
    }

    /** The payment screen as the order detail opens it: the shown price and the raw one. */
    private PaymentActivity payment(int id) {
        return launch(PaymentActivity.class, new Intent(app, PaymentActivity.class).putExtra("id", id)
                .putExtra("title", "1,500,000ریال").putExtra("logo", "1500000"));
    }

    private void discount(PaymentActivity pay, String code) {
        ((EditText) pay.findViewById(R.id.edtGiftCode)).setText(code);
        // This tap sends the code, and its answer shows either the new price or the invalid-code
        // message.
        click(pay.findViewById(R.id.txtGiftCode));
    }

    private static RecyclerView rows(RecyclerView list) {
        // Measuring and laying out at 1080×1920 creates the view holders the lookups below need.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private void pick(RecyclerView gateways, int position) {
        // Picks a gateway by clicking the radio button in the row at that adapter position.
        click(rows(gateways).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radioButton));
    }

    /** Opens the bank page as the browser would; the stand-in settles and sends the browser to the app's link. */
    private Intent browse(String url) throws IOException {
        HttpURLConnection bank = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the response code stays 302 and the Location header can
        // be read.
        bank.setInstanceFollowRedirects(false);
        assertEquals(302, bank.getResponseCode());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(bank.getHeaderField("Location")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolves the link the way Android would for a browsable VIEW intent. setClassName then
        // makes it an explicit intent that launch() can start.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        return link.setClassName(app, target.activityInfo.name);
    }
}
