// Stand-in for addapp pickers' DateTimePicker: a dialog with year, month, day, hour and minute wheels (NumberPickers).
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateTimePicker extends WheelPicker {
    // index 0..4: year, month, day, hour, minute
    private final int[] start = {2000, 1, 1, 0, 0}, end = {2050, 12, 31, 23, 59}, sel = {2000, 1, 1, 0, 0};
    private final NumberPicker[] wheels = new NumberPicker[5];
    private boolean wheelMode, weightEnable;
    private OnYearMonthDayTimePickListener pickListener;
    private OnWheelListener wheelListener;

    // timeMode: the caller asks for the 24-hour clock (3); hours run over the set time range.
    public DateTimePicker(Activity activity, int timeMode) {
        // The timeMode argument is not kept, so the hour wheel always counts 0 to 23 within the
        // time range whatever mode is passed; in the library the mode chooses between the 24-hour
        // clock, the 12-hour clock and no time wheels.
        super(activity);
    }

    // With wheel mode on the numbers can only be turned, not typed.
    public void setWheelModeEnable(boolean enable) {
        wheelMode = enable;
    }

    public void setWeightEnable(boolean enable) {
        weightEnable = enable;
    }

    public void setDateRangeStart(int year, int month, int day) {
        start[0] = year;
        start[1] = month;
        start[2] = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        end[0] = year;
        end[1] = month;
        end[2] = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        start[3] = hour;
        start[4] = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        end[3] = hour;
        end[4] = minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        int[] v = {year, month, day, hour, minute};
        System.arraycopy(v, 0, sel, 0, 5);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public String getSelectedYear() {
        return text(0);
    }

    public String getSelectedMonth() {
        return text(1);
    }

    public String getSelectedDay() {
        return text(2);
    }

    public String getSelectedHour() {
        return text(3);
    }

    public String getSelectedMinute() {
        return text(4);
    }

    private String text(int i) {
        if (wheels[i] != null) sel[i] = wheels[i].getValue();
        return i == 0 ? String.valueOf(sel[i]) : String.format(Locale.US, "%02d", sel[i]);
    }

    // Lowest and highest value of wheel i, given the wheels before it.
    private int[] range(int i) {
        int days = new GregorianCalendar(sel[0], sel[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        switch (i) {
            case 0:
                return new int[]{start[0], end[0]};
            case 1:
                return new int[]{sel[0] == start[0] ? start[1] : 1, sel[0] == end[0] ? end[1] : 12};
            case 2:
                return new int[]{sel[0] == start[0] && sel[1] == start[1] ? start[2] : 1,
                        sel[0] == end[0] && sel[1] == end[1] ? Math.min(end[2], days) : days};
            case 3:
                return new int[]{start[3], end[3]};
            default:
                return new int[]{sel[3] == start[3] ? start[4] : 0, sel[3] == end[3] ? end[4] : 59};
        }
    }

    private void refresh(int from) {
        for (int i = from; i < 5; i++) {
            int[] r = range(i);
            sel[i] = Math.max(r[0], Math.min(r[1], sel[i]));
            NumberPicker p = wheels[i];
            if (p == null) continue;
            p.setMinValue(Math.min(p.getMinValue(), r[0]));
            p.setMaxValue(r[1]);
            p.setMinValue(r[0]);
            p.setValue(sel[i]);
            p.setWrapSelectorWheel(canLoop);
        }
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        for (int i = 0; i < 5; i++) {
            final int idx = i;
            NumberPicker p = new NumberPicker(activity);
            if (i > 0) p.setFormatter(v -> String.format(Locale.US, "%02d", v));
            p.setDescendantFocusability(wheelMode ? ViewGroup.FOCUS_BLOCK_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                sel[idx] = newVal;
                refresh(idx + 1);
                if (wheelListener == null) return;
                String s = text(idx);
                int index = newVal - picker.getMinValue();
                if (idx == 0) wheelListener.onYearWheeled(index, s);
                else if (idx == 1) wheelListener.onMonthWheeled(index, s);
                else if (idx == 2) wheelListener.onDayWheeled(index, s);
                else if (idx == 3) wheelListener.onHourWheeled(index, s);
                else wheelListener.onMinuteWheeled(index, s);
            });
            wheels[i] = p;
            row.addView(p, weightEnable ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        refresh(0);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (pickListener != null) pickListener.onDateTimePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay(), getSelectedHour(), getSelectedMinute());
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);

        void onHourWheeled(int index, String hour);

        void onMinuteWheeled(int index, String minute);
    }
}
