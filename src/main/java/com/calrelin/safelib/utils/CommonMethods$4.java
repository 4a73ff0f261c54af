package com.calrelin.safelib.utils;

import android.widget.TextView;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class CommonMethods$4 implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    TextView textView;
    MaterialDatePicker datePicker;

    @Override
    public void onPositiveButtonClick(Pair selection) {
        Pair<Long, Long> selectedDates = (Pair<Long, Long>) datePicker.getSelection();
        Pair<Date, Date> rangeDate = new Pair<>(new Date(selectedDates.first), new Date(selectedDates.second));

        Date startDate = rangeDate.first;
        Date endDate = rangeDate.second;
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        textView.setText(simpleDateFormat.format(startDate) + " - " + simpleDateFormat.format(endDate));
    }
}
