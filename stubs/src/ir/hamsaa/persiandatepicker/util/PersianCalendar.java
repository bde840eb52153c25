/*
 * Stand-in for the PersianDatePicker library (ir.hamsaa.persiandatepicker), which is not served
 * to this build. Only the members the app calls are here.
 */
package ir.hamsaa.persiandatepicker.util;

import java.util.GregorianCalendar;

/**
 * A calendar that also reads and sets its date in the Persian (Solar Hijri) calendar. The Persian
 * year, month (1 = Farvardin … 12 = Esfand) and day are worked out from the calendar's Gregorian
 * date, so both views of the date always agree. A new calendar holds the current time.
 * Example: 1370/05/03 is 25 July 1991, and 1403/01/01 is 20 March 2024.
 */
public class PersianCalendar extends GregorianCalendar {

    // Years of the Persian calendar at which the pattern of leap years changes, from the
    // astronomical (33-year cycle) arithmetic of the calendar; it holds for years -61 to 3177.
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    public PersianCalendar() {
        super();
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    public int getPersianMonth() {
        return toPersian()[1];
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    /**
     * Moves the calendar to the given Persian date, keeping the time of day. A month outside
     * 1..12 or a day outside the month throws IllegalArgumentException and leaves the date alone.
     */
    public void setPersianDate(int year, int month, int day) {
        if (year < BREAKS[0] || year >= BREAKS[BREAKS.length - 1]) {
            throw new IllegalArgumentException("Persian year out of range: " + year);
        }
        if (month < 1 || month > 12 || day < 1 || day > monthLength(year, month)) {
            throw new IllegalArgumentException("No such Persian date: " + year + "/" + month + "/" + day);
        }
        int[] g = civilFromDays(persianToDays(year, month, day));
        set(g[0], g[1] - 1, g[2]);
    }

    /** Days in the given Persian month: 31 in the first six, 30 in the next five, 29 or 30 in Esfand. */
    public static int monthLength(int year, int month) {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        return isPersianLeapYear(year) ? 30 : 29;
    }

    private static boolean isPersianLeapYear(int year) {
        return yearInfo(year)[0] == 0;
    }

    private int[] toPersian() {
        return daysToPersian(daysFromCivil(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH)));
    }

    /**
     * For a Persian year: {years since its last leap year (0 = leap), its Gregorian year
     * (the one its 1 Farvardin falls in), the day of March of 1 Farvardin}.
     */
    private static int[] yearInfo(int year) {
        int gregorianYear = year + 621;
        int leapsBefore = -14;
        int previous = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int next = BREAKS[i];
            jump = next - previous;
            if (year < next) break;
            leapsBefore += jump / 33 * 8 + (jump % 33) / 4;
            previous = next;
        }
        int n = year - previous;
        leapsBefore += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapsBefore++;
        int gregorianLeaps = gregorianYear / 4 - (gregorianYear / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapsBefore - gregorianLeaps;
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) leap = 4;
        return new int[]{leap, gregorianYear, march};
    }

    private static long persianToDays(int year, int month, int day) {
        int[] info = yearInfo(year);
        return daysFromCivil(info[1], 3, info[2]) + (month - 1) * 31 - month / 7 * (month - 7) + day - 1;
    }

    private static int[] daysToPersian(long days) {
        int year = civilFromDays(days)[0] - 621;
        int[] info = yearInfo(year);
        long k = days - daysFromCivil(info[1], 3, info[2]);
        if (k >= 0) {
            if (k <= 185) {
                return new int[]{year, 1 + (int) (k / 31), (int) (k % 31) + 1};
            }
            k -= 186;
        } else {
            year--;
            k += 179;
            if (info[0] == 1) k++;
        }
        return new int[]{year, 7 + (int) (k / 30), (int) (k % 30) + 1};
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date. */
    private static long daysFromCivil(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long era = Math.floorDiv(y, 400);
        long yearOfEra = y - era * 400;
        long dayOfYear = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long dayOfEra = yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear;
        return era * 146097 + dayOfEra - 719468;
    }

    /** {year, month 1..12, day} of a count of days since 1970-01-01. */
    private static int[] civilFromDays(long days) {
        days += 719468;
        long era = Math.floorDiv(days, 146097);
        long dayOfEra = days - era * 146097;
        long yearOfEra = (dayOfEra - dayOfEra / 1460 + dayOfEra / 36524 - dayOfEra / 146096) / 365;
        long dayOfYear = dayOfEra - (365 * yearOfEra + yearOfEra / 4 - yearOfEra / 100);
        long mp = (5 * dayOfYear + 2) / 153;
        int day = (int) (dayOfYear - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        long year = yearOfEra + era * 400 + (month <= 2 ? 1 : 0);
        return new int[]{(int) year, month, day};
    }
}
