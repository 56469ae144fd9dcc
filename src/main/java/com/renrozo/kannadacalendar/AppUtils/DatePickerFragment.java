package com.renrozo.kannadacalendar.AppUtils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shows a date picker and, on selection, writes the date as "dd-MM-yyyy" into the given TextView
 * and notifies the listener.
 */
public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {


    /**
     * These are static, so the most recent newInstance call overwrites the values for every
     * instance.
     */
    private static int year, month, day;

    private static TextView textView;
    String formattedDate;
    private OnDateSetCompleted onDateSetCompleted;

    public DatePickerFragment() {

    }

    /**
     * The selYear, selMonth and nDay values are stored but the dialog opens on today's date.
     */
    public static DatePickerFragment newInstance(int selYear, int selMonth, int nDay, TextView selectedTextView) {
        DatePickerFragment singlePickerFragment = new DatePickerFragment();

        year = selYear;
        month = selMonth;
        day = nDay;
        textView = selectedTextView;

        return singlePickerFragment;
    }

    public void setOnDateSetCompleted(OnDateSetCompleted onDateSetCompleted) {
        this.onDateSetCompleted = onDateSetCompleted;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, mYear, mMonth, mDay);
    }

    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

        Calendar cal = Calendar.getInstance();

        // The month is zero-based as the picker supplies it, e.g. (2020, 2, 7) formats as
        // "07-03-2020".
        cal.set(selectedYear, selectedMonth, selectedDay);
        SimpleDateFormat DateFor = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = DateFor.format(cal.getTime());

        // A picker restored after the screen is recreated still holds the old screen's view, so
        // the view with the same id on the current screen is written.
        TextView shownView = (TextView) getActivity().findViewById(textView.getId());
        (shownView != null ? shownView : textView).setText(formattedDate);

        // A restored picker has no listener, since only the caller of newInstance sets it.
        if (onDateSetCompleted != null) {
            onDateSetCompleted.onDateCompleted(selectedYear, selectedMonth, selectedDay);
        }

    }
}
