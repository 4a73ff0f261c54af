/*
 * Static helpers for an Android UI layer: fancy dialogs and toasts, date strings, device ID and
 * connectivity checks, and empty checks for lists and strings. Small listener and span classes
 * feed picker results into a TextView or EditText, style clickable text links, and route WebView
 * navigation through a connectivity check. The only shared state is the static pageStarted flag,
 * which the browser client sets when a page begins loading. Each listener class reads
 * package-visible fields, so the caller must set them before the listener fires.
 */
package com.calrelin.safelib.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS;
import static android.Manifest.permission.BLUETOOTH_ADVERTISE;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_PRIVILEGED;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.calrelin.safelib.fancydialog.FancyAlertDialog;
import com.depl.safelib.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CommonMethods {

    /**
     * Set to true by MyBrowserClient.onPageStarted the first time any page starts loading; nothing
     * in this class sets it back to false.
     */
    public static boolean pageStarted;


    public static void showAlertDialog(Context context, String title, String message, String message1) {
        FancyAlertDialog.showDialog(context, title, message, message1);
    }

    public static void showToast(Context myContext, String message) {
        FancyToast.makeText(myContext, message, Toast.LENGTH_SHORT, FancyToast.DEFAULT, false).show();
    }

    /**
     * Adds noOfDays to the current local time and formats the result with the default locale and
     * time zone; for example, -1 gives yesterday, and going past 31 December rolls into the next
     * year.
     */
    public static String getDateAfterDays(String format, int noOfDays) {
        Calendar myCalendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat(format);
        myCalendar.add(Calendar.DAY_OF_YEAR, noOfDays);
        return dateFormat.format(new Date(myCalendar.getTimeInMillis()));
    }

    public static String formatCurrentDate(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date d = new Date();
        return dateFormat.format(d);
    }

    private static String[] runtimePermissions = {
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            ACCESS_LOCATION_EXTRA_COMMANDS,
            BLUETOOTH_SCAN,
            BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADMIN,
            BLUETOOTH_ADVERTISE,
            BLUETOOTH_PRIVILEGED};

    private static String[] locationPermissions = {
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            ACCESS_LOCATION_EXTRA_COMMANDS,
            BLUETOOTH_SCAN,
            BLUETOOTH_CONNECT,
            BLUETOOTH_PRIVILEGED};

    /**
     * Returns the Settings.Secure ANDROID_ID, or an empty string if any exception is thrown,
     * including a null activity.
     */
    public static String getAndroidId(Activity activity) {
        String android_id;
        try {
            android_id = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            android_id = "";
        }
        return android_id;
    }

    /**
     * Returns false when there is no active network, rather than failing on the null NetworkInfo.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null)
            return activeNetwork.isConnected();
        else
            return false;
    }

    public static Boolean isListNotEmpty(ArrayList arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static Boolean isStringNotEmpty(String text) {
        if (text != null && !text.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A WebViewClient that loads every navigation itself, and only when the device reports an
     * active connected network.
     */
    public static class MyBrowserClient extends WebViewClient{
        Context context;

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!pageStarted) pageStarted = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            // Takes the context from the first WebView that navigates and reuses it afterwards.
            if (context == null) context = view.getContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // Every branch returns true, so the WebView never handles a navigation on its own;
            // this method either loads the content itself or blocks it.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // Non-http(s) values are treated as inline HTML content
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    view.getSettings().setBuiltInZoomControls(false);
                    view.loadData(url, "text/html", "UTF-8");
                    return true;
                } else {
                    view.getSettings().setBuiltInZoomControls(false);
                    view.loadUrl(url);
                    return true;
                }
            } else {
                // When offline, a toast shows the R.string.b message and the navigation is
                // dropped.
                showToast(context, context.getString(R.string.b));
                return true;
            }
        }
    }

    /**
     * Writes the picked time as zero-padded HH:mm into whichever of the two fields is set; for
     * example, hour 9 and minute 5 give "09:05".
     */
    static class TimeTextSetter implements TimePickerDialog.OnTimeSetListener {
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

    static class DateTextSetter implements DatePickerDialog.OnDateSetListener {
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

    /**
     * Copies the MaterialDatePicker header text into editText, or into textView when editText is
     * null; datePicker must be set, and textView must be set whenever editText is not.
     */
    static class PickerHeaderTextSetter implements MaterialPickerOnPositiveButtonClickListener {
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

    static class DateRangeTextSetter implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
        TextView textView;
        MaterialDatePicker datePicker;

        @Override
        public void onPositiveButtonClick(Pair selection) {
            Pair<Long, Long> selectedDates = (Pair<Long, Long>) datePicker.getSelection();
            Pair<Date, Date> rangeDate = new Pair<>(new Date(selectedDates.first), new Date(selectedDates.second));

            Date startDate = rangeDate.first;
            Date endDate = rangeDate.second;
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // MaterialDatePicker selections are UTC-midnight milliseconds, so formatting in UTC
            // keeps the day from shifting; for example, a first value of 0 prints "1970-01-01".
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            textView.setText(simpleDateFormat.format(startDate) + " - " + simpleDateFormat.format(endDate));
        }
    }

    /**
     * A clickable span that forwards clicks to clickListener when one is set, and draws the text
     * underlined in R.color.c.
     */
    static class UnderlinedLinkSpan extends ClickableSpan {
        TextView textView;
        View.OnClickListener clickListener;

        @Override
        public void onClick(@NonNull View widget) {
            if (clickListener != null)
                clickListener.onClick(widget);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint drawState) {
            super.updateDrawState(drawState);
            // Reads the color from textView's context, so textView must be set before the span is
            // drawn.
            drawState.setColor(textView.getContext().getResources().getColor(R.color.c));

            drawState.setUnderlineText(true);

        }

    }

    /**
     * A clickable span drawn in the paint's link color without an underline, which forwards clicks
     * to clickListener when one is set.
     */
    static class PlainLinkSpan extends ClickableSpan {

        View.OnClickListener clickListener;

        @Override
        public void onClick(@NonNull View widget) {
            if (clickListener != null)
                clickListener.onClick(widget);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor); // draw the text in the link color
            ds.setUnderlineText(false); // this will remove the underline of the text
        }
    }

    /**
     * Draws and behaves the same as PlainLinkSpan.
     */
    static class UncommentedPlainLinkSpan extends ClickableSpan {

        View.OnClickListener clickListener;

        @Override
        public void onClick(@NonNull View widget) {
            if (clickListener != null)
                clickListener.onClick(widget);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

}
