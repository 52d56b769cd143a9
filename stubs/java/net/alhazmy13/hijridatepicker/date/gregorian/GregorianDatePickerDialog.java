// Stand-in for net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog (HijriDatePicker library,
// served by no registry here): only the members the app calls.
package net.alhazmy13.hijridatepicker.date.gregorian;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.alhazmy13.hijridatepicker.date.DatePickerBase;

/**
 * A Gregorian date dialog, shown with the support FragmentManager; dates before the minimum are not chosen.
 */
public class GregorianDatePickerDialog extends DatePickerBase {

    public interface OnDateSetListener {
        void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private Calendar minDate;

    /** @param monthOfYear 0-based month */
    public static GregorianDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        GregorianDatePickerDialog dialog = new GregorianDatePickerDialog();
        dialog.listener = listener;
        dialog.init(year, monthOfYear, dayOfMonth);
        return dialog;
    }

    public void setMinDate(Calendar calendar) {
        minDate = calendar;
    }

    @Override
    protected int minYear() {
        return minDate != null ? minDate.get(Calendar.YEAR) : 1900;
    }

    @Override
    protected int maxYear() {
        return 2100;
    }

    @Override
    protected int monthLength(int year, int month) {
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void clamp() {
        if (minDate != null && new GregorianCalendar(year, month, Math.min(day, monthLength(year, month))).before(minDate)) {
            init(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    protected void onDateSet() {
        if (listener != null) {
            listener.onDateSet(this, year, month, day);
        }
    }
}
