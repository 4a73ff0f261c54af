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
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.calrelin.safelib.fancydialog.FancyAlertDialog;
import com.depl.safelib.R;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CommonMethods {

    public static boolean pageStarted;


    public static void showAlertDialog(Context context, String title, String message, String message1) {
        FancyAlertDialog.showDialog(context, title, message, message1);
    }

    public static void showToast(Context myContext, String message) {
        FancyToast.makeText(myContext, message, Toast.LENGTH_SHORT, FancyToast.DEFAULT, false).show();
    }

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
            if (context == null) context = view.getContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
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
                showToast(context, context.getString(R.string.b));
                return true;
            }
        }
    }

}
