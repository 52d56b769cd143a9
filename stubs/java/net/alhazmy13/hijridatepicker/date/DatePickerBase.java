// Stand-in helper for the date dialogs of net.alhazmy13.hijridatepicker (HijriDatePicker library, served by no
// registry here); the library has no such class: it is the shared body of the two stand-in dialogs.
package net.alhazmy13.hijridatepicker.date;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A dialog of three pickers (day, month 1-12, year) that reports the date, month 0-based, on OK.
 */
public abstract class DatePickerBase extends DialogFragment
        implements NumberPicker.OnValueChangeListener, DialogInterface.OnClickListener {

    protected int year, month, day;
    private NumberPicker[] pickers;

    protected abstract int minYear();

    protected abstract int maxYear();

    protected abstract int monthLength(int year, int month);

    /** Moves year/month/day into the allowed range (nothing to do by default). */
    protected void clamp() {
    }

    /** Tells the caller's listener the chosen date. */
    protected abstract void onDateSet();

    protected void init(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        clamp();
        year = Math.max(minYear(), Math.min(maxYear(), year));
        int[][] ranges = {{1, 31, day}, {1, 12, month + 1}, {minYear(), maxYear(), year}};
        pickers = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(getActivity());
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
            pickers[i].setValue(ranges[i][2]);
            pickers[i].setOnValueChangedListener(this);
            row.addView(pickers[i]);
        }
        onValueChange(null, 0, 0);
        return new AlertDialog.Builder(getActivity()).setView(row)
                .setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).create();
    }

    /** Reads the pickers, keeps the day within the month and the date in range, and shows the result. */
    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        year = pickers[2].getValue();
        month = pickers[1].getValue() - 1;
        day = pickers[0].getValue();
        clamp();
        pickers[2].setValue(year);
        pickers[1].setValue(month + 1);
        pickers[0].setMaxValue(monthLength(year, month));
        day = Math.min(day, pickers[0].getMaxValue());
        pickers[0].setValue(day);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onValueChange(null, 0, 0);
        onDateSet();
    }
}
