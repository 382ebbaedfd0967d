package co.brivedex.omidcomputer.features.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.features.general.WebActivity;
import co.brivedex.omidcomputer.features.main.FullscreenImageActivity;
import co.brivedex.omidcomputer.model.LocationInfo;
import co.brivedex.omidcomputer.model.ServiceOrderRequest;
import co.brivedex.omidcomputer.model.order.StatusListResponse;
import core.mvp.base.network.ApiClient;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.State;

public class FollowOrderJobTest extends JobTest {

    private static final String MOBILE = "09121110000";

    /** The list filters on the computation scheduler; like the others here, it runs on the calling thread. */
    @Before
    public void filterOnCallingThread() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Test
    public void followCancelAndApproveInvoice() {
        signIn(MOBILE);
        int waiting = newOrder(1);
        int accepted = newOrder(2);
        server.workerAccept(accepted);

        OrderListActivity list = launch(OrderListActivity.class);
        later();
        String shown = texts(list);
        assertTrue(shown, shown.contains("در انتظار تایید") && shown.contains("پذیرفته شده") && shown.contains("ثبت درخواست"));
        assertTrue(shown, shown.contains(tracking(waiting)) && shown.contains(tracking(accepted)));
        select(list, 38);
        shown = texts(list);
        assertTrue(shown, shown.contains(tracking(waiting)) && !shown.contains(tracking(accepted)));

        openRow(list, 0);
        DetailOrderActivity detail = follow(list, DetailOrderActivity.class);
        assertTrue(texts(detail), texts(detail).contains(tracking(waiting)));
        click(detail.findViewById(R.id.txtRejOrder));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(41, server.order(waiting).status);
        list = follow(detail, OrderListActivity.class);
        later();
        assertTrue(texts(list), texts(list).contains("لغو شده"));
        select(list, 47);
        assertTrue(texts(list), texts(list).contains(list.getString(R.string.OrderEmpty)));
        select(list, 0);
        assertTrue(texts(list), texts(list).contains(tracking(waiting)) && texts(list).contains(tracking(accepted)));

        server.data.getAsJsonArray("workers").get(0).getAsJsonObject().addProperty("avatar", server.baseUrl() + "w.jpg");
        server.workerSendInvoice(accepted, new State.Line(1, "تعویض ال‌سی‌دی", 1200000, 1),
                new State.Line(2, "اجرت نصب", 100000, 2));
        openRow(list, 0);
        detail = follow(list, DetailOrderActivity.class);
        shown = texts(detail);
        assertTrue(shown, shown.contains("علی کاردان") && shown.contains("خدمات رایانه‌ای آزمایشی")
                && shown.contains("مشهد، خیابان امام، پلاک ۱۰") && shown.contains("1,400,000"));
        click(detail.findViewById(R.id.txtCall));
        assertEquals("tel:09150000001", next(detail, Intent.ACTION_DIAL));
        click(detail.findViewById(R.id.txtsms));
        assertEquals("smsto:09150000001", next(detail, Intent.ACTION_SENDTO));
        click(detail.findViewById(R.id.txtOnMap));
        assertTrue(next(detail, Intent.ACTION_VIEW).startsWith("geo:36.29,59.61"));
        click(detail.findViewById(R.id.imgAvatar));
        assertTrue(texts(follow(detail, FullscreenImageActivity.class)).contains("علی کاردان"));

        click(detail.findViewById(R.id.txtShowFactor));
        FactorActivity factor = follow(detail, FactorActivity.class);
        shown = texts(factor);
        assertTrue(shown, shown.contains("تعویض ال‌سی‌دی") && shown.contains("اجرت نصب") && shown.contains("1,400,000"));
        click(factor.findViewById(R.id.layer_next));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtRollLink));
        WebActivity rules = follow(factor, WebActivity.class);
        WebView page = rules.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("پرداخت پس از تایید فاکتور"));

        click(factor.findViewById(R.id.layer_next));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRollConfirm));
        assertEquals(44, server.order(accepted).status);
        detail = follow(factor, DetailOrderActivity.class);
        assertTrue(texts(detail), texts(detail).contains("در حال انجام"));
        detail.onBackPressed();
        follow(detail, OrderListActivity.class);
    }

    /** Cancel while waiting, accepted or at work; pay only when asked to; confirm the invoice only at 45. */
    @Test
    public void actionsFollowTheStatus() {
        signIn(MOBILE);
        int id = newOrder(1);
        // {status, cancel shown, pay: 0 hidden, 1 shown, 2 shown but disabled}
        int[][] rules = {{38, 1, 0}, {39, 1, 0}, {40, 0, 2}, {41, 0, 2}, {42, 0, 1}, {43, 1, 0}, {44, 1, 0},
                {45, 0, 2}, {46, 0, 2}, {47, 0, 2}};
        for (int[] rule : rules) {
            server.order(id).status = rule[0];
            DetailOrderActivity detail = launch(DetailOrderActivity.class,
                    new Intent(app, DetailOrderActivity.class).putExtra("id", id).putExtra("state", "0"));
            View cancel = detail.findViewById(R.id.txtRejOrder);
            View pay = detail.findViewById(R.id.txtPaymentOrder);
            String at = "status " + rule[0];
            assertEquals(at, rule[1] == 1, cancel.getVisibility() == View.VISIBLE);
            assertEquals(at, rule[2] > 0, pay.getVisibility() == View.VISIBLE);
            assertEquals(at, rule[2] != 2, pay.isEnabled());
            FactorActivity factor = launch(FactorActivity.class, new Intent(app, FactorActivity.class).putExtra("id", id));
            assertEquals(at, rule[0] == 45, factor.findViewById(R.id.layer_next).getVisibility() == View.VISIBLE);
        }
    }

    /** An order made as the app makes it: an address, then services/requests/new with the user's token. */
    private int newOrder(int providerId) {
        ApiInterface api = ApiClient.getClient(app).create(ApiInterface.class);
        api.addNewAddress(LocationInfo.create("", "مشهد، خیابان امام، پلاک ۱۰", 0, 1, "05100000000", 36.29, 59.61)).blockingFirst();
        ServiceOrderRequest request = new ServiceOrderRequest();
        request.setUrgent(1);
        request.setProviderId(providerId);
        request.setAddressId(server.user(MOBILE).addresses.get(0).id);
        request.setServices(Collections.singletonList(new ServiceOrderRequest.ServiceItem(101, 1)));
        return api.requestService(request).blockingFirst().getResults().getRequest_id();
    }

    /** The list asks for the orders 50 ms after the statuses. */
    private void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private String tracking(int id) {
        return String.valueOf(server.order(id).tracking_code);
    }

    private void select(OrderListActivity list, int statusCode) {
        Spinner spinner = list.findViewById(R.id.spOrderState);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((StatusListResponse.StatusItem) spinner.getItemAtPosition(i)).getStatusCode() == statusCode) spinner.setSelection(i);
        }
        later();
    }

    private void openRow(OrderListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rvOrders);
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
