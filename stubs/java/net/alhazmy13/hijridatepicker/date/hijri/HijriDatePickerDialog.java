// Stand-in for net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog (HijriDatePicker library, served by
// no registry here): only the members the app calls.
package net.alhazmy13.hijridatepicker.date.hijri;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import net.alhazmy13.hijridatepicker.date.DatePickerBase;

/**
 * A date dialog in Umm al-Qura (Hijri) dates, shown with the support FragmentManager.
 */
public class HijriDatePickerDialog extends DatePickerBase {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;

    /** @param monthOfYear 0-based Hijri month */
    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        dialog.init(year, monthOfYear, dayOfMonth);
        return dialog;
    }

    @Override
    protected int minYear() {
        return 1300;
    }

    @Override
    protected int maxYear() {
        return 1500;
    }

    @Override
    protected int monthLength(int year, int month) {
        return new UmmalquraCalendar(year, month, 1).lengthOfMonth();
    }

    @Override
    protected void onDateSet() {
        if (listener != null) {
            listener.onDateSet(this, year, month, day);
        }
    }
}
