/*
 * Builds alert dialogs whose title and positive and negative button texts pass through
 * RenameLabelUtility before they reach AlertDialog.Builder.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.welratec.report.utils.RenameLabelUtility

class CustomAlertDialogBuilder : AlertDialog.Builder {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun setTitle(title: CharSequence?): AlertDialog.Builder {
        // A null title stays null; any other is turned into a String first, so styling spans are
        // lost.
        return super.setTitle(title?.let { RenameLabelUtility.renameLabel(it.toString()) })
    }

    override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder {
        // Button texts follow the same rule, and the listener is passed on unchanged.
        return super.setPositiveButton(text?.let { RenameLabelUtility.renameLabel(it.toString()) }, listener)
    }

    override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder {
        return super.setNegativeButton(text?.let { RenameLabelUtility.renameLabel(it.toString()) }, listener)
    }
}
