/*
 * A radio button whose label passes through RenameLabelUtility; the null check leaves a null text
 * as it is, and any other text becomes a plain String.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.welratec.report.utils.RenameLabelUtility

open class CustomRadioButton
    : AppCompatRadioButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(if (text == null) text else RenameLabelUtility.renameLabel(text.toString()), type)
    }
}
