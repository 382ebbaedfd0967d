package co.brivedex.omidcomputer.customview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.TextValue;
import co.brivedex.omidcomputer.utils.AppClass;

import ir.smartlab.persiandatepicker.util.PersianCalendar;

/**
 * Persian date picker (year, month, day) starting on today. On OK it posts the date as a
 * TextValue "yyyy/m/d" on the app's event bus and closes.
 */
public class CalenderView extends DialogFragment {

    NumberPicker pickerYear;
    NumberPicker pickerMonth;
    NumberPicker pickerDay;

    /** Earliest date offered, as {year, month, day}. */
    protected int[] minDate;
    /** Date shown first, as {year, month, day}. */
    protected int[] startDate;
    /**
     * The last year the year picker offers; all twelve of its months are offered.
     */
    protected int lastYear;

    /** Sets the range from today: any date from 1300 up to the end of this year, starting on today. */
    protected void setDates(int year, int month, int day) {
        minDate = new int[]{1300, 1, 1};
        startDate = new int[]{year, month, day};
        lastYear = year;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calender, container, false);
        pickerYear = view.findViewById(R.id.pickerYear);
        pickerMonth = view.findViewById(R.id.pickerMonth);
        pickerDay = view.findViewById(R.id.pickerDay);

        PersianCalendar today = new PersianCalendar();
        // This runs on every onCreateView with today's date. Subclasses change the range only by
        // overriding setDates.
        setDates(today.getPersianYear(), today.getPersianMonth(), today.getPersianDay());

        pickerYear.setMinValue(minDate[0]);
        pickerYear.setMaxValue(lastYear);
        pickerYear.setValue(startDate[0]);
        // NumberPicker clamps a value to its current range. So the month bounds go in before the
        // month value, and the day bounds before the day value.
        updateRanges();
        pickerMonth.setValue(startDate[1]);
        updateRanges();
        pickerDay.setValue(startDate[2]);

        // The day picker has no listener, since a day change can't alter any range.
        pickerYear.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        pickerMonth.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());

        view.findViewById(R.id.btnCalenderOk).setOnClickListener(v -> {
            // The parts are not zero-padded: for example "1403/7/5", not "1403/07/05".
            AppClass.getModel().post(new TextValue(pickerYear.getValue() + "/" + pickerMonth.getValue() + "/" + pickerDay.getValue()));
            dismiss();
        });
        return view;
    }

    // Keeps month and day inside the minimum date and the length of the chosen month.
    private void updateRanges() {
        int year = pickerYear.getValue();
        // For example, with minimum {1403, 7, 5}, year 1403 offers months 7-12 and month 7 offers
        // days 5-30. Any later month starts at day 1.
        pickerMonth.setMinValue(year == minDate[0] ? minDate[1] : 1);
        pickerMonth.setMaxValue(12);
        int month = pickerMonth.getValue();
        pickerDay.setMinValue(year == minDate[0] && month == minDate[1] ? minDate[2] : 1);
        // NumberPicker lowers a chosen day that is now past the max. For example, day 31 becomes
        // 30 when the month moves from 6 to 7.
        pickerDay.setMaxValue(monthLength(year, month));
    }

    // Months 1-6 have 31 days, 7-11 have 30, and the last has 30 in a leap year, else 29.
    static int monthLength(int year, int month) {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        // For example, 1403 gives (35075 + 11) % 33 = 7, so 30 days; 1402 gives 35061 % 33 = 15,
        // so 29 days.
        return (25 * year + 11) % 33 < 8 ? 30 : 29;
    }
}
