/*
 * Stand-in for the PersianDatePicker library (ir.hamsaa.persiandatepicker), which is not served
 * to this build. Only the members the app calls are here.
 */
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * A dialog with year, month and day wheels in the Persian (Solar Hijri) calendar. The day wheel
 * always fits the chosen month (Esfand has 30 days in leap years). Every setter returns this
 * dialog; show() opens it. An empty button text hides that button; a max year of 0 or less means
 * the current Persian year.
 */
public class PersianDatePickerDialog {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Context context;
    private String positiveText = "تایید";
    private String negativeText = "انصراف";
    private String todayText = "امروز";
    private boolean todayVisible;
    private PersianCalendar initDate;
    private int maxYear;
    private int minYear = 1300;
    private Integer actionTextColor;
    private Typeface typeface;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveText = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setInitDate(PersianCalendar date) {
        initDate = date;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PersianCalendar today = new PersianCalendar();
        int lastYear = maxYear > 0 ? maxYear : today.getPersianYear();
        int firstYear = Math.min(minYear, lastYear);
        PersianCalendar start = initDate != null ? initDate : today;

        final NumberPicker year = new NumberPicker(context);
        final NumberPicker month = new NumberPicker(context);
        final NumberPicker day = new NumberPicker(context);
        year.setMinValue(firstYear);
        year.setMaxValue(lastYear);
        year.setWrapSelectorWheel(false);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setDisplayedValues(MONTH_NAMES);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) ->
                day.setMaxValue(PersianCalendar.monthLength(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        setWheels(year, month, day, start);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // Day, month, year from right to left, as the date is read in Persian.
        wheels.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        wheels.addView(year, params);
        wheels.addView(month, new LinearLayout.LayoutParams(params));
        wheels.addView(day, new LinearLayout.LayoutParams(params));
        if (typeface != null) {
            for (NumberPicker wheel : new NumberPicker[]{year, month, day}) {
                for (int i = 0; i < wheel.getChildCount(); i++) {
                    if (wheel.getChildAt(i) instanceof TextView) {
                        ((TextView) wheel.getChildAt(i)).setTypeface(typeface);
                    }
                }
            }
        }

        final boolean[] picked = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    picked[0] = true;
                    if (listener != null) {
                        PersianCalendar date = new PersianCalendar();
                        date.setPersianDate(year.getValue(), month.getValue(), day.getValue());
                        listener.onDateSelected(date);
                    }
                })
                .setNegativeButton(negativeText, null)
                .setOnDismissListener(dialog -> {
                    if (!picked[0] && listener != null) {
                        listener.onDismissed();
                    }
                });
        if (todayVisible) {
            builder.setNeutralButton(todayText, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(shown -> {
            // The today button moves the wheels to today and leaves the dialog open.
            Button todayButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            if (todayButton != null) {
                todayButton.setOnClickListener(v -> setWheels(year, month, day, new PersianCalendar()));
            }
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button == null) continue;
                if (actionTextColor != null) button.setTextColor(actionTextColor);
                if (typeface != null) button.setTypeface(typeface);
            }
        });
        dialog.show();
    }

    private static void setWheels(NumberPicker year, NumberPicker month, NumberPicker day, PersianCalendar date) {
        year.setValue(Math.max(year.getMinValue(), Math.min(date.getPersianYear(), year.getMaxValue())));
        month.setValue(date.getPersianMonth());
        day.setMaxValue(PersianCalendar.monthLength(year.getValue(), month.getValue()));
        day.setValue(Math.min(date.getPersianDay(), day.getMaxValue()));
    }
}
