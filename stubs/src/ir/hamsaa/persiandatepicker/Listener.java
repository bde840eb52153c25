/*
 * Stand-in for the PersianDatePicker library (ir.hamsaa.persiandatepicker), which is not served
 * to this build: what a PersianDatePickerDialog reports.
 */
package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public interface Listener {
    /** The positive button was pressed; the calendar holds the picked date. */
    void onDateSelected(PersianCalendar persianCalendar);

    /** The dialog closed without a date being picked. */
    void onDismissed();
}
