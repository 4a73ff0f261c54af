package com.calrelin.safelib.utils;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

class CommonMethods$3 implements MaterialPickerOnPositiveButtonClickListener {
    EditText editText;
    TextView textView;
    MaterialDatePicker datePicker;

    @Override
    public void onPositiveButtonClick(Object selection) {
        if (editText!=null)
            editText.setText(datePicker.getHeaderText());
        else
            textView.setText(datePicker.getHeaderText());
    }
}
