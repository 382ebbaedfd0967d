package co.brivedex.omidcomputer.customview;

/**
 * The Persian date picker for an order's date: it offers dates from tomorrow on, up to the end of
 * next year, and starts on tomorrow.
 */
public class CalenderViewNextDate extends CalenderView {

    @Override
    protected void setDates(int year, int month, int day) {
        // Tomorrow's date: 1403/6/31 rolls to 1403/7/1, and 1403/12/30 in a leap year rolls to
        // 1404/1/1.
        day++;
        if (day > monthLength(year, month)) {
            day = 1;
            month++;
        }
        if (month > 12) {
            month = 1;
            year++;
        }
        minDate = new int[]{year, month, day};
        startDate = minDate;
        lastYear = year + 1;
    }
}
