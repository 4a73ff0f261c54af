/*
 * Shows and hides one app-wide borderless progress dialog held in a static field. showProgress
 * first dismisses any dialog that is still showing, so at most one dialog from this class is open
 * at a time. dismissProgress closes it and clears the field. Exceptions in either method are
 * caught, so a failed show or dismiss does not propagate to the caller.
 */
package com.calrelin.safelib.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.depl.safelib.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class SFProgress {
    private static ProgressDialog progressDialog;

    /**
     * An empty hook: the message is discarded.
     */
    public static void logError(String string) {
    }

    public static void showProgress(Activity activity, Boolean setCancelable) {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // The field is cleared even when activity is finishing, so a later dismissProgress
            // finds nothing to close.
            progressDialog = null;
            // A finishing activity cannot host a new window, so no dialog is shown in that case.
            if (!activity.isFinishing()) {
                WeakReference<Activity> myActivityReference = new WeakReference<Activity>(activity);
                progressDialog = ProgressDialog.show(activity, null, null, false, setCancelable);
                // The transparent window background makes only the R.layout.c content set below
                // visible.
                Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                progressDialog.setCanceledOnTouchOutside(setCancelable);
                progressDialog.setCancelable(setCancelable);
                progressDialog.setContentView(R.layout.c);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * The context argument is not used; the static dialog is dismissed whichever activity it
     * belongs to.
     */
    public static void dismissProgress(Context context) {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        } catch (Exception e) {
            SFProgress.logError(e.getMessage());
        }
    }
}
