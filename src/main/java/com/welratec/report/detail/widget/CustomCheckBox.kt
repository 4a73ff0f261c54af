/*
 * A check box whose label passes through RenameLabelUtility as a String, so any spans are lost; a
 * null text is passed on unchanged.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.welratec.report.utils.RenameLabelUtility

open class CustomCheckBox
    : AppCompatCheckBox {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text?.let { RenameLabelUtility.renameLabel(it.toString()) }, type)
    }
}
