package com.calrelin.safelib.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

class CommonMethods$2 implements DatePickerDialog.OnDateSetListener {
    TextView dateTextView;
    EditText dateEditText;

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfmonth) {
        String month1 = String.valueOf(month + 1);
        String day = String.valueOf(year);
        String year1 = String.valueOf(dayOfmonth);
        if (year1.length() == 1)
            year1 = "0" + year1;
        if (day.length() == 1)
            day = "0" + day;
        if (month1.length() == 1)
            month1 = "0" + month1;
        // Shown as MM/dd/yyyy
        if (dateTextView != null)
            dateTextView.setText(month1 + "/" + year1 + "/" + day);
        if (dateEditText != null)
            dateEditText.setText(month1 + "/" + year1 + "/" + day);
    }
}
