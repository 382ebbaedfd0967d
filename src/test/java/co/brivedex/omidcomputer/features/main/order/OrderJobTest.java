package co.brivedex.omidcomputer.features.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.customview.CalenderViewNextDate;
import co.brivedex.omidcomputer.features.fragment.order.request.FragmentOrderSqRegister;
import co.brivedex.omidcomputer.features.fragment.order.setting.FragmentOrderSqSetting;
import co.brivedex.omidcomputer.features.main.MainActivity;
import ir.smartlab.persiandatepicker.util.PersianCalendar;
import org.junit.Before;
import org.junit.Test;
import stubs.backend.State;

public class OrderJobTest extends JobTest {

    private static final String MOBILE = "09151112233";
    private State.Address home;

    @Before
    public void signedInWithAddress() {
        // A new start of the app: the order in progress lives in static fields.
        OrderSequenceActivity.model = null;
        OrderSequenceActivity.stateList = null;
        signIn(MOBILE);
        home = new State.Address();
        home.id = 7001;
        home.address = "مشهد، خیابان نمونه ۱۲";
        home.is_default = 1;
        server.user(MOBILE).addresses.add(home);
    }

    @Test
    public void ordersTwoServicesOnADateAndGetsATrackingCode() {
        MainActivity main = launch(MainActivity.class);
        click(row(main.findViewById(R.id.rvCategory), "تعمیر کامپیوتر"));
        OrderSequenceActivity order = follow(main, OrderSequenceActivity.class);

        click(row(list(order, R.id.rvOrderSelect), "لپ‌تاپ"));
        RecyclerView services = list(order, R.id.rvOrderSelect);
        click(row(services, "تعویض صفحه").findViewById(R.id.btn_add));
        click(row(services, "تعویض صفحه").findViewById(R.id.btn_add));
        click(row(services, "کیبورد").findViewById(R.id.btn_add));
        assertEquals("3", this.<TextView>view(order, R.id.txt_sum_count).getText().toString());

        click(row(services, "تعویض صفحه").findViewById(R.id.txt_detail));
        DetailServiceActivity detail = follow(order, DetailServiceActivity.class);
        assertTrue(texts(detail), texts(detail).contains("تعویض صفحه‌نمایش لپ‌تاپ"));
        assertTrue(texts(detail), texts(detail).contains("1,500,000 ریال به ازای هر عدد"));
        assertTrue(texts(detail), texts(detail).contains("قطعه با گارانتی"));

        click(view(order, R.id.layer_next));
        click(view(order, R.id.rbSelectDate));
        click(view(order, R.id.layout_calender));
        CalenderViewNextDate calendar = null;
        for (Fragment shown : order.getSupportFragmentManager().getFragments()) {
            if (shown instanceof CalenderViewNextDate) calendar = (CalenderViewNextDate) shown;
        }
        NumberPicker day = calendar.getView().findViewById(R.id.pickerDay);
        day.setValue(day.getMaxValue());
        String date = ((NumberPicker) calendar.getView().findViewById(R.id.pickerYear)).getValue() + "/"
                + ((NumberPicker) calendar.getView().findViewById(R.id.pickerMonth)).getValue() + "/" + day.getValue();
        click(calendar.getView().findViewById(R.id.btnCalenderOk));
        assertEquals(date, this.<TextView>view(order, R.id.txtDate).getText().toString());
        this.<Spinner>view(order, R.id.spSelecTime).setSelection(2);
        idle();
        click(view(order, R.id.rbGenderWoman));
        this.<EditText>view(order, R.id.edtDesc).setText("صفحه ترک خورده است");
        click(view(order, R.id.layer_next));

        click(row(list(order, R.id.rvOrderAddress), "خیابان نمونه"));
        click(view(order, R.id.layer_next));

        assertEquals(2, list(order, R.id.rvServitors).getAdapter().getItemCount());
        click(view(order, R.id.cbWeSelect));
        click(view(order, R.id.layer_next));

        assertTrue(current(order) instanceof FragmentOrderSqRegister);
        State.Order placed = server.orders(MOBILE).get(0);
        assertTrue(texts(order), texts(order).contains(String.valueOf(placed.tracking_code)));
        assertEquals(2, placed.services.size());
        assertEquals(101, placed.services.get(0).id);
        assertEquals(2, placed.services.get(0).count);
        assertEquals(102, placed.services.get(1).id);
        assertEquals(1, placed.services.get(1).count);
        assertEquals(home, placed.address);
        assertEquals(0, placed.urgent);
        assertEquals(date, placed.do_date);
        assertEquals("12:00", placed.do_time_from);
        assertEquals("14:00", placed.do_time_to);
        assertEquals(2, placed.worker_gender);
        assertEquals("صفحه ترک خورده است", placed.description);
        assertEquals(0, placed.provider_id);
        assertEquals(43, placed.status);
    }

    private Fragment current(OrderSequenceActivity order) {
        return order.getSupportFragmentManager().findFragmentById(R.id.root_frame);
    }

    /** A view of the step now shown in root_frame. */
    @SuppressWarnings("unchecked")
    private <V extends View> V view(OrderSequenceActivity order, int id) {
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
