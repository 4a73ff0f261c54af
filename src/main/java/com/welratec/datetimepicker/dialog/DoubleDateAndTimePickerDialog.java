package com.welratec.datetimepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Picks a range of two moments, "from" and "to", each on its own tab, with wheels for the day,
 * the hour and the minute (and AM/PM in twelve-hour format). OK on the first tab moves on to the
 * second; OK on the second hands both dates to the listener and closes the dialog.
 */
public class DoubleDateAndTimePickerDialog {

    /** Told of the chosen range, and each time the dialog closes. */
    public interface Listener {
        /** dates holds two Date values: from, then to. */
        void onDateSelected(List dates);

        void onClose();
    }

    private static final int DAYS_AROUND = 365;

    private final Builder builder;
    private final Calendar[] dates = new Calendar[2];
    private final List<Calendar> days = new ArrayList<>();
    private final TextView[] tabs = new TextView[2];
    private Dialog dialog;
    private NumberPicker dayWheel;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;
    private NumberPicker amPmWheel;
    private int tab;

    DoubleDateAndTimePickerDialog(Builder builder) {
        this.builder = builder;
        dates[0] = calendarOf(builder.startDate != null ? builder.startDate : new Date());
        dates[1] = calendarOf(builder.endDate != null ? builder.endDate : dates[0].getTime());
    }

    public void display() {
        Context context = builder.context;
        dialog = builder.bottomSheet ? new BottomSheetDialog(context) : new Dialog(context);
        dialog.setContentView(createView(context));
        // Back or a touch outside closes without a choice: the builder hears of it first.
        dialog.setOnCancelListener(d -> builder.cancel());
        dialog.setOnDismissListener(d -> {
            if (builder.listener != null) builder.listener.onClose();
        });
        showTab(0);
        dialog.show();
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private View createView(Context context) {
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }

        LinearLayout tabRow = new LinearLayout(context);
        String[] tabTexts = {builder.fromTabText, builder.toTabText};
        for (int i = 0; i < 2; i++) {
            final int index = i;
            tabs[i] = new TextView(context);
            tabs[i].setText(tabTexts[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(0, padding / 2, 0, padding / 2);
            tabs[i].setOnClickListener(v -> {
                readWheels();
                showTab(index);
            });
            tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (!builder.singleDate) root.addView(tabRow);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        if (builder.displayDays) {
            dayWheel = new NumberPicker(context);
            dayWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(dayWheel);
        }
        if (builder.displayHours) {
            hourWheel = new NumberPicker(context);
            hourWheel.setMinValue(builder.twelveHourFormat ? 1 : 0);
            hourWheel.setMaxValue(builder.twelveHourFormat ? 12 : 23);
            hourWheel.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
            wheels.addView(hourWheel);
        }
        if (builder.displayMinutes) {
            minuteWheel = new NumberPicker(context);
            minuteWheel.setMinValue(0);
            minuteWheel.setMaxValue(59);
            minuteWheel.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
            wheels.addView(minuteWheel);
        }
        if (builder.displayHours && builder.twelveHourFormat) {
            amPmWheel = new NumberPicker(context);
            amPmWheel.setMinValue(0);
            amPmWheel.setMaxValue(1);
            amPmWheel.setDisplayedValues(new DateFormatSymbols().getAmPmStrings());
            wheels.addView(amPmWheel);
        }
        root.addView(wheels);

        Button ok = new Button(context);
        ok.setText(builder.buttonOkText != null ? builder.buttonOkText : context.getString(android.R.string.ok));
        ok.setOnClickListener(v -> onOk());
        root.addView(ok);
        return root;
    }

    private void onOk() {
        readWheels();
        if (builder.singleDate) dates[1] = (Calendar) dates[0].clone();
        if (tab == 0 && !builder.singleDate) {
            showTab(1);
            return;
        }
        List<Date> range = new ArrayList<>();
        range.add(dates[0].getTime());
        range.add(dates[1].getTime());
        if (builder.listener != null) builder.listener.onDateSelected(range);
        close();
    }

    /** Shows the date of tab i on the wheels; with secondDateAfterFirst the "to" days start at "from". */
    private void showTab(int i) {
        tab = i;
        for (int t = 0; t < 2; t++) {
            tabs[t].setTypeface(t == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabs[t].setAlpha(t == i ? 1f : 0.5f);
        }
        Calendar date = dates[i];
        if (dayWheel != null) {
            Date first = i == 1 && builder.secondDateAfterFirst ? dates[0].getTime() : null;
            fillDays(first, date);
        }
        if (hourWheel != null) {
            int hour = date.get(Calendar.HOUR_OF_DAY);
            hourWheel.setValue(builder.twelveHourFormat ? (hour % 12 == 0 ? 12 : hour % 12) : hour);
        }
        if (minuteWheel != null) minuteWheel.setValue(date.get(Calendar.MINUTE));
        if (amPmWheel != null) amPmWheel.setValue(date.get(Calendar.HOUR_OF_DAY) < 12 ? 0 : 1);
    }

    /**
     * The day wheel runs from the lowest allowed day to the highest, daysStep days apart, and
     * stands on the day of date (or the nearest one it holds).
     */
    private void fillDays(Date first, Calendar date) {
        Calendar low = startOfDay(builder.minDate != null ? builder.minDate : around(-DAYS_AROUND));
        if (first != null && first.after(low.getTime())) low = startOfDay(first);
        Calendar high = startOfDay(builder.maxDate != null ? builder.maxDate : around(DAYS_AROUND));
        if (high.before(low)) high = (Calendar) low.clone();

        days.clear();
        List<String> labels = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault());
        int step = Math.max(1, builder.daysStep);
        int selected = 0;
        Calendar target = startOfDay(date.getTime());
        for (Calendar day = (Calendar) low.clone(); !day.after(high); day.add(Calendar.DAY_OF_YEAR, step)) {
            if (!day.after(target)) selected = days.size();
            days.add((Calendar) day.clone());
            labels.add(format.format(day.getTime()));
        }
        dayWheel.setDisplayedValues(null);
        dayWheel.setMinValue(0);
        dayWheel.setMaxValue(days.size() - 1);
        dayWheel.setDisplayedValues(labels.toArray(new String[0]));
        dayWheel.setValue(selected);
    }

    /** Puts what the wheels show into the date of the current tab; parts with no wheel stay. */
    private void readWheels() {
        Calendar date = dates[tab];
        if (dayWheel != null) {
            Calendar day = days.get(dayWheel.getValue());
            date.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }
        if (hourWheel != null) {
            int hour = hourWheel.getValue();
            if (builder.twelveHourFormat) hour = hour % 12 + (amPmWheel.getValue() == 1 ? 12 : 0);
            date.set(Calendar.HOUR_OF_DAY, hour);
        }
        if (minuteWheel != null) date.set(Calendar.MINUTE, minuteWheel.getValue());
    }

    /** The earliest of the two dates (days < 0) or the latest (days > 0), moved by days. */
    private Date around(int days) {
        Calendar c = days < 0
                ? (dates[0].before(dates[1]) ? dates[0] : dates[1])
                : (dates[0].after(dates[1]) ? dates[0] : dates[1]);
        Calendar moved = (Calendar) c.clone();
        moved.add(Calendar.DAY_OF_YEAR, days);
        return moved.getTime();
    }

    private static Calendar calendarOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static Calendar startOfDay(Date date) {
        Calendar c = calendarOf(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Sets the dialog up; display() shows it. */
    public static class Builder {
        final Context context;
        String title;
        String fromTabText;
        String toTabText;
        String buttonOkText;
        boolean bottomSheet;
        boolean secondDateAfterFirst;
        boolean singleDate;
        boolean twelveHourFormat;
        boolean displayDays = true;
        boolean displayHours = true;
        boolean displayMinutes = true;
        int daysStep = 1;
        Date startDate;
        Date endDate;
        Date minDate;
        Date maxDate;
        Listener listener;
        private DoubleDateAndTimePickerDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder fromTabText(String text) {
            fromTabText = text;
            return this;
        }

        public Builder toTabText(String text) {
            toTabText = text;
            return this;
        }

        public Builder buttonOkText(String text) {
            buttonOkText = text;
            return this;
        }

        /** Shows the picker as a bottom sheet instead of a dialog in the middle. */
        public Builder bottomSheet() {
            bottomSheet = true;
            return this;
        }

        /** The "to" date can't be on a day before the "from" date. */
        public Builder secondDateAfterFirst(boolean after) {
            secondDateAfterFirst = after;
            return this;
        }

        /** One date only: the "to" tab is hidden and both dates of the choice are the one picked. */
        public Builder setSingleDateMode(boolean single) {
            singleDate = single;
            return this;
        }

        /** Days between two entries of the day wheel. */
        public Builder daysStep(int step) {
            daysStep = step;
            return this;
        }

        public Builder twelveHourFormat(boolean twelveHour) {
            twelveHourFormat = twelveHour;
            return this;
        }

        public Builder displayDays(boolean display) {
            displayDays = display;
            return this;
        }

        public Builder displayHours(boolean display) {
            displayHours = display;
            return this;
        }

        public Builder displayMinutes(boolean display) {
            displayMinutes = display;
            return this;
        }

        /** The "from" date first shown. */
        public Builder startDate(Date date) {
            startDate = date;
            return this;
        }

        /** The "to" date first shown. */
        public Builder endDate(Date date) {
            endDate = date;
            return this;
        }

        /** No day before this one can be picked. */
        public Builder minDateRange(Date date) {
            minDate = date;
            return this;
        }

        /** No day after this one can be picked. */
        public Builder maxDateRange(Date date) {
            maxDate = date;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * True when the two dates don't make an ordered range (secondDateAfterFirst is off), so a
         * caller has no from-to range to check.
         */
        public boolean isRangeValidationSkipped() {
            return !secondDateAfterFirst;
        }

        public DoubleDateAndTimePickerDialog build() {
            dialog = new DoubleDateAndTimePickerDialog(this);
            return dialog;
        }

        public void display() {
            build().display();
        }

        public void close() {
            if (dialog != null) dialog.close();
        }

        /** Closes the dialog without a choice; the dialog calls it when the user backs out. */
        public void cancel() {
            close();
        }
    }
}
