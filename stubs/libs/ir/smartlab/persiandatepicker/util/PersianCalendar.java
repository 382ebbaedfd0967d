// Stand-in for ir.smartlab.persiandatepicker.util.PersianCalendar, which is not served here: today's Persian
// (Solar Hijri) date, counted in days from a known Nowruz with the 33-year leap rule.
package ir.smartlab.persiandatepicker.util;

import java.util.Calendar;
import java.util.TimeZone;

public class PersianCalendar {

    // 1 Farvardin 1403 fell on 2024-03-20, day 19802 after 1970-01-01.
    private static final int BASE_YEAR = 1403;
    private static final long BASE_DAY = 19802;

    private int persianYear;
    private int persianMonth;
    private int persianDay;

    public PersianCalendar() {
        Calendar now = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        setEpochDay(utc.getTimeInMillis() / 86400000L);
    }

    private void setEpochDay(long day) {
        int year = BASE_YEAR;
        long start = BASE_DAY;
        while (day < start) {
            year--;
            start -= yearLength(year);
        }
        while (day >= start + yearLength(year)) {
            start += yearLength(year);
            year++;
        }
        int dayOfYear = (int) (day - start);
        persianYear = year;
        if (dayOfYear < 186) {
            persianMonth = dayOfYear / 31 + 1;
            persianDay = dayOfYear % 31 + 1;
        } else {
            persianMonth = (dayOfYear - 186) / 30 + 7;
            persianDay = (dayOfYear - 186) % 30 + 1;
        }
    }

    private static int yearLength(int year) {
        return (25 * year + 11) % 33 < 8 ? 366 : 365;
    }

    public int getPersianYear() {
        return persianYear;
    }

    public int getPersianMonth() {
        return persianMonth;
    }

    public int getPersianDay() {
        return persianDay;
    }
}
