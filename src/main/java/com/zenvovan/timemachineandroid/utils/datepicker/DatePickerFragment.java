package com.zenvovan.timemachineandroid.utils.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.zenvovan.timemachineandroid.utils.Completion;

import java.util.Calendar;

import timber.log.Timber;

/**
 * Date picker dialog preset from initialDateString ("year-month-day", month 1-12); the chosen date
 * comes back through onCompletion in the same form.
 */
public class DatePickerFragment extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    public Completion<String> onCompletion;
    public String initialDateString;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // if date input is invalid, then default to current date
        if(initialDateString == null || initialDateString.split("-").length < 3) {
            Timber.e("null or malformed birthday date");
        }
        else {
            String[] tokens = initialDateString.split("-");
            // A token that fails to parse leaves the later fields at today's values, while fields
            // parsed before it keep their new values.
            try {
                year = Integer.parseInt(tokens[0]);
                month = Integer.parseInt(tokens[1]) - 1; // months start from 0 in java
                day = Integer.parseInt(tokens[2]);
            }
            catch (Exception e) {
                Timber.e("Error parsing existing birthday date string. It was:"+initialDateString);
            }
        }

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {
        month++; // java months start from 0; the date string uses 1-12
        if(onCompletion != null) {
            // Not zero-padded: picker month 0, day 5 gives "year-1-5".
            String primitiveDate = year+"-"+month+"-"+day;
            onCompletion.success(primitiveDate);
        }
    }
}
