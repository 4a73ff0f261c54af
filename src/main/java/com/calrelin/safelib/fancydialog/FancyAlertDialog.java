package com.calrelin.safelib.fancydialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog with a title and one button that closes it.
 */
public class FancyAlertDialog {

    public static void showDialog(Context context, String title, String message, String buttonText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
