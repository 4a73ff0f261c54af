package com.calrelin.safelib.utils;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

class CommonMethods$1 implements TimePickerDialog.OnTimeSetListener {
    TextView timeTextView;
    EditText timeEditText;
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        String minuts1 = String.format("%02d", minute);
        String hours1 = String.format("%02d", hour);
        if (timeTextView != null)
            timeTextView.setText(hours1 + ":" + minuts1);
        if (timeEditText != null)
            timeEditText.setText(hours1 + ":" + minuts1);
    }
}
