/*
 * Walks the step-by-step order flow in OrderSequenceActivity: choosing services, settings such as
 * date, time and worker gender, the address, the provider, and finally the registered order with
 * its tracking code. It taps only visible views of the fragment now in root_frame. It then checks
 * the order the backend records. The @Before hook clears the static order state, signs in and adds
 * a home address, so each test starts from an empty order. The tests cover a full order with a
 * chosen date and time, the message each step shows when a choice is missing, and the path taken
 * when the category has no provider or one. Helpers find list rows by the text they show and find
 * views of the current step by id.
 */
package co.brivedex.omidcomputer.features.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.customview.CalenderViewNextDate;
import co.brivedex.omidcomputer.features.fragment.order.request.FragmentOrderSqRegister;
import co.brivedex.omidcomputer.features.fragment.order.setting.FragmentOrderSqSetting;
import co.brivedex.omidcomputer.features.main.MainActivity;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.State;

/** Order a service step by step, and see a service's detail. */
public class OrderJobTest extends JobTest {

    private static final String MOBILE = "09151112233";
    private State.Address home;

    @Before
    public void signedInWithAddress() {
        // As on a fresh start of the app: the order in progress lives in static fields.
        OrderSequenceActivity.model = null;
        OrderSequenceActivity.stateList = null;
        signIn(MOBILE);
        // The home address gets id 7001; the other tests add theirs with different ids.
        home = address(7001, "مشهد، خیابان نمونه ۱۲");
    }

    @Test
    public void ordersTwoServicesOnADateAndGetsATrackingCode() {
        // Adds "کوچه 1" to "کوچه 8" with ids 7101 to 7108, so the address step lists nine rows and
        // the last ones start out of view.
        for (int i = 1; i <= 8; i++) {
            address(7100 + i, "کوچه " + i);
        }
        OrderSequenceActivity order = open("تعمیر کامپیوتر");
        // Tapping a category row replaces the same list's contents with that category's services.
        tap(row(list(order, R.id.rvOrderSelect), "لپ‌تاپ"));
        RecyclerView services = list(order, R.id.rvOrderSelect);
        // Two taps on one service and one on another make the count of 3 checked below. Placed
        // services later record counts of 2 and 1.
        tap(row(services, "تعویض صفحه").findViewById(R.id.btn_add));
        tap(row(services, "تعویض صفحه").findViewById(R.id.btn_add));
        tap(row(services, "کیبورد").findViewById(R.id.btn_add));
        assertEquals("3", this.<TextView>view(order, R.id.txt_sum_count).getText().toString());

        // The detail link of a service row opens DetailServiceActivity for that service.
        tap(row(services, "تعویض صفحه").findViewById(R.id.txt_detail));
        DetailServiceActivity service = follow(order, DetailServiceActivity.class);
        String detail = texts(service);
        assertTrue(detail, detail.contains("تعویض صفحه‌نمایش لپ‌تاپ"));
        assertTrue(detail, detail.contains("1,500,000 ریال به ازای هر عدد"));
        assertTrue(detail, detail.contains("قطعه با گارانتی"));
        WebView description = service.findViewById(R.id.webview);
        assertEquals("<p>تعویض صفحه‌نمایش شکسته یا معیوب لپ‌تاپ در محل.</p>", shadowOf(description).getLastLoadDataWithBaseURL().data);
        shadowOf(app).checkActivities(true); // a link that no app opens is passed over
        assertTrue(description.getWebViewClient().shouldOverrideUrlLoading(description, "market://details?id=x"));
        shadowOf(app).checkActivities(false);
        service.onConnected(); // a reload keeps the one page (the service has no image), not two
        assertEquals(1, service.<ViewPager>findViewById(R.id.viewpager).getAdapter().getCount());
        this.<EditText>view(order, R.id.edt_search).setText("کیبورد"); // earlier picks stay

        tap(view(order, R.id.layer_next));
        tap(view(order, R.id.rbSelectDate));
        // The calendar opens as a CalenderViewNextDate fragment; the loop finds its view among the
        // activity's fragments.
        tap(view(order, R.id.layout_calender));
        View calendar = null;
        for (Fragment shown : order.getSupportFragmentManager().getFragments()) {
            if (shown instanceof CalenderViewNextDate) calendar = shown.getView();
        }
        NumberPicker day = calendar.findViewById(R.id.pickerDay);
        // Picks the last day the picker allows. The expected date is built as year/month/day
        // straight from the picker values, the same string later checked in txtDate and do_date.
        day.setValue(day.getMaxValue());
        String date = ((NumberPicker) calendar.findViewById(R.id.pickerYear)).getValue() + "/"
                + ((NumberPicker) calendar.findViewById(R.id.pickerMonth)).getValue() + "/" + day.getValue();
        tap(calendar.findViewById(R.id.btnCalenderOk));
        assertEquals(date, this.<TextView>view(order, R.id.txtDate).getText().toString());
        // Time position 2 is the slot that the register step shows as "12:00 - 14:00" and the
        // order stores as 12:00 to 14:00.
        this.<Spinner>view(order, R.id.spSelecTime).setSelection(2);
        idle();
        // This choice is the one that places worker_gender 2 on the order.
        tap(view(order, R.id.rbGenderWoman));
        this.<EditText>view(order, R.id.edtDesc).setText("صفحه ترک خورده است");
        tap(view(order, R.id.layer_next));

        // The address chosen first is out of sight when another is chosen.
        list(order, R.id.rvOrderAddress).scrollToPosition(8);
        idle();
        // Row 8 is tapped first and the home row second. The later tap must win, as placed.address
        // equals home below.
        tap(row(list(order, R.id.rvOrderAddress), "کوچه 8"));
        list(order, R.id.rvOrderAddress).scrollToPosition(0);
        idle();
        tap(row(list(order, R.id.rvOrderAddress), "خیابان نمونه"));
        // The same checkbox id, cbWeSelect, is tapped on both the address step and the provider
        // step below.
        tap(view(order, R.id.cbWeSelect));
        tap(view(order, R.id.layer_next));

        // Two providers are listed for these services.
        assertEquals(2, list(order, R.id.rvServitors).getAdapter().getItemCount());
        tap(view(order, R.id.cbWeSelect));
        tap(view(order, R.id.layer_next));

        assertTrue(current(order) instanceof FragmentOrderSqRegister);
        State.Order placed = server.orders(MOBILE).get(0);
        assertTrue(texts(order), texts(order).contains(String.valueOf(placed.tracking_code)));
        // The register step shows the date followed by the chosen time range.
        assertTrue(texts(order), texts(order).contains(date + " - 12:00 - 14:00"));
        assertEquals(2, placed.services.size());
        assertEquals(101, placed.services.get(0).id);
        assertEquals(2, placed.services.get(0).count);
        assertEquals(102, placed.services.get(1).id);
        assertEquals(1, placed.services.get(1).count);
        assertEquals(home, placed.address);
        assertEquals(1, placed.different_address_for_return);
        assertEquals(0, placed.urgent);
        assertEquals(date, placed.do_date);
        assertEquals("12:00", placed.do_time_from);
        assertEquals("14:00", placed.do_time_to);
        assertEquals(2, placed.worker_gender);
        assertEquals("صفحه ترک خورده است", placed.description);
        assertEquals(0, placed.provider_id);
        // This path ends with provider_id 0 and status 43.
        assertEquals(43, placed.status);

        tap(view(order, R.id.btnDetail));
        // btnDetail starts DetailOrderActivity with the placed order's id as its "id" extra.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(DetailOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(placed.id, next.getIntExtra("id", 0));
    }

    @Test
    public void eachMissingChoiceShowsTheAppsMessageAndStays() {
        address(7002, "خیابان دوم");
        OrderSequenceActivity order = open("تعمیر کامپیوتر");
        tap(row(list(order, R.id.rvOrderSelect), "لپ‌تاپ"));
        View plus = row(list(order, R.id.rvOrderSelect), "کیبورد").findViewById(R.id.btn_add);
        // Next stays hidden until some service count is above zero; adding then deleting brings it
        // back to hidden.
        assertFalse(view(order, R.id.layer_next).isShown());
        tap(plus);
        tap(row(list(order, R.id.rvOrderSelect), "کیبورد").findViewById(R.id.btn_delete));
        assertFalse("no service chosen, no way on", view(order, R.id.layer_next).isShown());
        tap(plus);
        tap(view(order, R.id.layer_next));
        // toolbarMenuView is a static field of the activity; tapping it goes back one step.
        tap(OrderSequenceActivity.toolbarMenuView); // back, and on again with the same service
        tap(row(list(order, R.id.rvOrderSelect), "کیبورد").findViewById(R.id.btn_add));
        tap(view(order, R.id.layer_next));

        // Tapping next on the settings step with no time choice shows selectDateError and stays on
        // FragmentOrderSqSetting.
        tap(view(order, R.id.layer_next));
        assertTrue(texts(order).contains(order.getString(R.string.selectDateError)));
        assertTrue(current(order) instanceof FragmentOrderSqSetting);
        tap(view(order, R.id.rbSelectNow));
        tap(view(order, R.id.layer_next));

        // Tapping next on the address step with no address chosen shows selectAddress.
        tap(view(order, R.id.layer_next));
        assertTrue(texts(order).contains(order.getString(R.string.selectAddress)));
        // Deleting from the order's address step goes through a confirm dialog. Both the server
        // and the list then hold one address.
        tap(row(list(order, R.id.rvOrderAddress), "خیابان دوم").findViewById(R.id.img_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, server.user(MOBILE).addresses.size());
        assertEquals(1, list(order, R.id.rvOrderAddress).getChildCount());
        tap(row(list(order, R.id.rvOrderAddress), "خیابان نمونه"));
        tap(view(order, R.id.layer_next));

        // A provider chosen and the order refused: the list is there to choose from again.
        tap(row(list(order, R.id.rvServitors), "خدمات رایانه‌ای").findViewById(R.id.radioButton));
        // Emptying the user's addresses on the server makes this submit fail. The home address is
        // put back right after, so the retry can succeed.
        server.user(MOBILE).addresses.clear();
        tap(view(order, R.id.layer_next));
        server.user(MOBILE).addresses.add(home);
        assertFalse(view(order, R.id.layout_loading).isShown());
        // A search moves the chosen provider up a row, where it stays checked when drawn again.
        this.<EditText>view(order, R.id.edt_search).setText("خدمات");
        // Two taps bring the checkbox back to where it was, forcing the rows to be drawn again.
        tap(view(order, R.id.cbWeSelect));
        tap(view(order, R.id.cbWeSelect));
        assertTrue(((RadioButton) row(list(order, R.id.rvServitors), "خدمات رایانه‌ای").findViewById(R.id.radioButton)).isChecked());
        this.<EditText>view(order, R.id.edt_search).setText("کارگاه"); // searched in the whole list, not the last result
        idle();
        row(list(order, R.id.rvServitors), "کارگاه فنی");
        this.<EditText>view(order, R.id.edt_search).setText(""); // the list loaded anew: none chosen
        tap(view(order, R.id.layer_next));
        // Tapping next with no provider chosen shows selectServitor and sends no order.
        assertTrue(texts(order).contains(order.getString(R.string.selectServitor)));
        assertTrue(server.orders(MOBILE).isEmpty());
        // The radio button picks one provider, then a tap on the other row itself; the provider_id
        // 2 below shows that the row tap is the choice that holds.
        tap(row(list(order, R.id.rvServitors), "کارگاه فنی").findViewById(R.id.radioButton));
        tap(row(list(order, R.id.rvServitors), "خدمات رایانه‌ای")); // the row, not its button
        tap(view(order, R.id.layer_next));

        State.Order placed = server.orders(MOBILE).get(0);
        // "Now" is today's Persian date by the real clock, as ICU's Persian calendar counts it (not the screen's own).
        Calendar today = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        today.setTime(new Date());
        assertEquals(2, placed.provider_id);
        assertEquals(38, placed.status);
        assertEquals(1, placed.urgent);
        // ICU's MONTH starts at zero, hence the +1. The parts are joined without zero padding, the
        // same as the y/m/d form do_date uses here.
        assertEquals(today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH),
                placed.do_date);
        assertEquals(1, placed.services.size());
        assertEquals(102, placed.services.get(0).id);
        assertEquals(1, placed.services.get(0).count);
    }

    @Test
    public void withNoOrOneProviderTheOrderIsSentAtOnce() {
        // This category's order ends with provider_id 0 and status 43, with no provider step to
        // pass.
        OrderSequenceActivity none = open("نصب نرم‌افزار");
        toProviders(none, "نصب ویندوز");
        OrderSequenceActivity one = open("تعمیر کامپیوتر");
        this.<EditText>view(one, R.id.edt_search).setText("لپ");
        this.<EditText>view(one, R.id.edt_search).setText("رومیزی"); // the search narrowed anew
        idle();
        tap(row(list(one, R.id.rvOrderSelect), "کامپیوتر رومیزی"));
        toProviders(one, "سرویس و تمیزکاری کیس");

        assertTrue(current(none) instanceof FragmentOrderSqRegister);
        assertTrue(current(one) instanceof FragmentOrderSqRegister);
        // Orders come back in the order they were placed: index 0 is from none and index 1 is from
        // one.
        List<State.Order> placed = server.orders(MOBILE);
        assertEquals(0, placed.get(0).provider_id);
        assertEquals(43, placed.get(0).status);
        assertEquals(301, placed.get(0).services.get(0).id);
        // The single provider, id 1, is set without any choice, and the order starts at status 38.
        assertEquals(1, placed.get(1).provider_id);
        assertEquals(38, placed.get(1).status);
        assertEquals(103, placed.get(1).services.get(0).id);
    }

    /**
     * Writes the address straight into the user's server state. The returned object is what
     * equality checks compare against.
     */
    private State.Address address(int id, String text) {
        State.Address address = new State.Address();
        address.id = id;
        address.address = text;
        server.user(MOBILE).addresses.add(address);
        return address;
    }

    /** The category's tile on the home grid, tapped. */
    private OrderSequenceActivity open(String category) {
        MainActivity main = launch(MainActivity.class);
        idleFor(300); // the grid loads 300 ms after start
        // The home grid is searched with the same row helper, matching the tile by its text.
        tap(row(main.findViewById(R.id.rvCategory), category));
        return follow(main, OrderSequenceActivity.class);
    }

    /** One of the service, now, at the user's address, on to the provider step. */
    private void toProviders(OrderSequenceActivity order, String service) {
        // One tap on add gives a count of 1 for the service.
        tap(row(list(order, R.id.rvOrderSelect), service).findViewById(R.id.btn_add));
        tap(view(order, R.id.layer_next));
        tap(view(order, R.id.rbSelectNow));
        tap(view(order, R.id.layer_next));
        tap(row(list(order, R.id.rvOrderAddress), "خیابان نمونه"));
        tap(view(order, R.id.layer_next));
    }

    /** A user can only tap what is shown. */
    private void tap(View view) {
        // Fails with the view named, rather than clicking a view the user could not see.
        assertTrue("not shown: " + view, view.isShown());
        click(view);
    }

    private Fragment current(OrderSequenceActivity order) {
        // The step fragment now placed in root_frame; view() and list() read only from it, so they
        // always see the current step.
        return order.getSupportFragmentManager().findFragmentById(R.id.root_frame);
    }

    /** A view of the step now shown in root_frame. */
    @SuppressWarnings("unchecked")
    private <V extends View> V view(OrderSequenceActivity order, int id) {
        // The cast is unchecked. A view of another type fails with ClassCastException where the
        // result is assigned.
        return (V) current(order).getView().findViewById(id);
    }

    private RecyclerView list(OrderSequenceActivity order, int id) {
        return view(order, id);
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Searches depth first through nested groups, matching any TextView whose text contains the
     * given text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
