/*
 * Follows orders through the list, detail, invoice and rules screens against the backend state,
 * and checks which actions the detail screen offers at each status. The list loads statuses first
 * and orders 50 ms later, so each launch and each filter change is followed by idleFor(50). The
 * @Before hook makes the computation scheduler run in place, so filtering finishes within those
 * waits. The main test places two orders, filters them by status, cancels one and confirms the
 * other's invoice. The table-driven test relaunches the detail screen at each status and reads the
 * visibility and enablement of cancel and pay.
 */
package co.brivedex.omidcomputer.features.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.general.WebActivity;
import co.brivedex.omidcomputer.features.main.FullscreenImageActivity;
import co.brivedex.omidcomputer.model.order.StatusListResponse;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.State;

/** Follow an order, cancel it, and approve its invoice. */
public class FollowOrderJobTest extends JobTest {

    private static final String MOBILE = "09121110000";

    /** The list filters on the computation scheduler; like the others here, it runs on the calling thread. */
    @Before
    public void filterOnCallingThread() {
        // Runs before every test, so every task sent to the computation scheduler runs
        // synchronously, in order, inside the call that posts it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Test
    public void followCancelAndApproveInvoice() {
        signIn(MOBILE);
        OrderListActivity list = launch(OrderListActivity.class);
        idleFor(50); // the list asks for the orders 50 ms after the statuses
        // Filters on status 38 while the user has no orders yet, so the empty message is expected.
        select(list, 38); // before any order
        assertTrue(texts(list), texts(list).contains(list.getString(R.string.OrderEmpty)));
        // placeOrder returns the order id that server.order(...) and tracking(...) look up.
        int waiting = placeOrder(MOBILE, 1);
        int accepted = placeOrder(MOBILE, 2);
        // After this the accepted order is no longer at status 38, which is why the filter below
        // hides it.
        server.workerAccept(accepted);
        server.order(waiting).do_date = null; // a row without a date or without its times is still filled in
        server.order(accepted).do_date = "1404/1/1";
        server.order(accepted).do_time_from = null;

        // A fresh launch makes the list fetch the two new orders.
        list = launch(OrderListActivity.class);
        idleFor(50);
        String shown = texts(list);
        assertTrue(shown, shown.contains("در انتظار تایید") && shown.contains("پذیرفته شده") && shown.contains("ثبت درخواست"));
        assertTrue(shown, shown.contains(tracking(waiting)) && shown.contains(tracking(accepted)));
        // With status 38 selected, only the waiting order is left. Row 0 opened below is therefore
        // the waiting order.
        select(list, 38);
        shown = texts(list);
        assertTrue(shown, shown.contains(tracking(waiting)) && !shown.contains(tracking(accepted)));

        openRow(list, 0);
        DetailOrderActivity detail = follow(list, DetailOrderActivity.class);
        assertTrue(texts(detail), texts(detail).contains(tracking(waiting)));
        click(detail.findViewById(R.id.txtRejOrder));
        // Confirming the cancel dialog moves the order to status 41 on the server; the detail
        // screen then returns to the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(41, server.order(waiting).status);
        list = follow(detail, OrderListActivity.class);
        idleFor(50);
        assertTrue(texts(list), texts(list).contains("لغو شده"));
        // Status 47 matches neither order, while status code 0 brings both back.
        select(list, 47);
        assertTrue(texts(list), texts(list).contains(list.getString(R.string.OrderEmpty)));
        select(list, 0);
        assertTrue(texts(list), texts(list).contains(tracking(waiting)) && texts(list).contains(tracking(accepted)));

        // Gives the first worker an avatar served from the backend's base URL, so the detail has
        // an image to open full screen.
        server.data.getAsJsonArray("workers").get(0).getAsJsonObject().addProperty("avatar", server.baseUrl() + "w.jpg");
        // The 1,400,000 total checked later matches 1,200,000 × 1 + 100,000 × 2 from these two
        // lines.
        server.workerSendInvoice(accepted, new State.Line(1, "تعویض ال‌سی‌دی", 1200000, 1),
                new State.Line(2, "اجرت نصب", 100000, 2));
        // With the filter at 0, row 0 is the accepted order; the worker details and invoice total
        // shown confirm it.
        openRow(list, 0);
        detail = follow(list, DetailOrderActivity.class);
        shown = texts(detail);
        assertTrue(shown, shown.contains("علی کاردان") && shown.contains("خدمات رایانه‌ای آزمایشی")
                && shown.contains("مشهد، خیابان امام، پلاک ۱۰") && shown.contains("1,400,000"));
        click(detail.findViewById(R.id.txtCall));
        // next checks the started intent's action and returns its data URI. Each call consumes one
        // started intent.
        assertEquals("tel:09150000001", next(detail, Intent.ACTION_DIAL));
        click(detail.findViewById(R.id.txtsms));
        assertEquals("smsto:09150000001", next(detail, Intent.ACTION_SENDTO));
        click(detail.findViewById(R.id.txtOnMap));
        // The map intent's geo URI starts with the order address's coordinates.
        assertTrue(next(detail, Intent.ACTION_VIEW).startsWith("geo:36.29,59.61"));
        click(detail.findViewById(R.id.imgAvatar));
        assertTrue(texts(follow(detail, FullscreenImageActivity.class)).contains("علی کاردان"));
        WebView bio = detail.findViewById(R.id.webview);
        assertEquals("<p>پنج سال سابقه تعمیر لپ‌تاپ.</p>", shadowOf(bio).getLastLoadDataWithBaseURL().data);
        shadowOf(app).checkActivities(true); // a link that no app opens is passed over
        assertTrue(bio.getWebViewClient().shouldOverrideUrlLoading(bio, "market://details?id=x"));
        shadowOf(app).checkActivities(false);

        click(detail.findViewById(R.id.txtShowFactor));
        FactorActivity factor = follow(detail, FactorActivity.class);
        shown = texts(factor);
        assertTrue(shown, shown.contains("تعویض ال‌سی‌دی") && shown.contains("اجرت نصب") && shown.contains("1,400,000"));
        assertTrue("the confirm is shown at 45", factor.findViewById(R.id.layer_next).isShown());
        click(factor.findViewById(R.id.layer_next));
        // The confirm tap opens a dialog whose rules link starts WebActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtRollLink));
        WebActivity rules = follow(factor, WebActivity.class);
        WebView page = rules.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("پرداخت پس از تایید فاکتور"));
        // A link that no installed app opens is let be (the system throws when nothing handles it).
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "nothing-opens-this://x"));
        shadowOf(app).checkActivities(false);

        // A second confirm tap reopens the dialog, and its confirm button sets the order to status
        // 44 and returns to the detail screen.
        click(factor.findViewById(R.id.layer_next));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRollConfirm));
        assertEquals(44, server.order(accepted).status);
        detail = follow(factor, DetailOrderActivity.class);
        assertTrue(texts(detail), texts(detail).contains("در حال انجام"));
        detail.onBackPressed();
        // Back from the detail screen lands on the order list.
        follow(detail, OrderListActivity.class);
    }

    /** Cancel while waiting, accepted, at work or with the invoice sent; pay only when asked to; confirm the invoice only at 45. */
    @Test
    public void actionsFollowTheStatus() {
        signIn(MOBILE);
        int id = placeOrder(MOBILE, 1);
        // {status, cancel shown, pay: 0 hidden, 1 shown, 2 shown but disabled}; 43 takes 38's path, 41 40's and
        // 47 46's
        int[][] rules = {{38, 1, 0}, {39, 1, 0}, {40, 0, 2}, {42, 0, 1}, {44, 1, 0}, {45, 1, 0}, {46, 0, 2}};
        // Each pass sets the server status first, then launches a new detail screen with the order
        // id and a "state" extra of "0".
        for (int[] rule : rules) {
            server.order(id).status = rule[0];
            DetailOrderActivity detail = launch(DetailOrderActivity.class,
                    new Intent(app, DetailOrderActivity.class).putExtra("id", id).putExtra("state", "0"));
            View cancel = detail.findViewById(R.id.txtRejOrder);
            View pay = detail.findViewById(R.id.txtPaymentOrder);
            String at = "status " + rule[0];
            assertEquals(at, rule[1] == 1, cancel.getVisibility() == View.VISIBLE);
            assertEquals(at, rule[2] > 0, pay.getVisibility() == View.VISIBLE);
            // The pay codes work as follows. 0 means hidden and enabled, 1 means shown and
            // enabled, and 2 means shown but disabled. For example, at status 40 pay is visible (2
            // > 0) and not enabled (2 != 2 is false).
            assertEquals(at, rule[2] != 2, pay.isEnabled());
        }
        // The invoice's confirm at 45 is in the job's test; at any other status it is hidden.
        FactorActivity factor = launch(FactorActivity.class, new Intent(app, FactorActivity.class).putExtra("id", id));
        // The loop leaves the order at status 46, so the invoice screen hides its confirm.
        assertEquals(View.GONE, factor.findViewById(R.id.layer_next).getVisibility());
    }

    private String tracking(int id) {
        // The tracking code as text, the way the list and detail screens show it.
        return String.valueOf(server.order(id).tracking_code);
    }

    /**
     * Selects the spinner position whose item has this status code. If none matches, the selection
     * stays as it was; if several match, the last one wins. The 50 ms wait then lets the list
     * fetch orders again.
     */
    private void select(OrderListActivity list, int statusCode) {
        Spinner spinner = list.findViewById(R.id.spOrderState);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((StatusListResponse.StatusItem) spinner.getItemAtPosition(i)).getStatusCode() == statusCode) spinner.setSelection(i);
        }
        idleFor(50);
    }

    private void openRow(OrderListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rvOrders);
        // Measuring and laying out at 1080×4000 makes the RecyclerView create its view holders, so
        // the lookup below can find one.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        click(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.CardView));
    }

    private String next(DetailOrderActivity from, String action) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent.getDataString();
    }
}
