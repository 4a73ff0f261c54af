/*
 * A switch whose label is renamed through RenameLabelUtility each time it is set; a null text is
 * passed through unchanged.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.welratec.report.utils.RenameLabelUtility

open class CustomSwitchCompat
    : SwitchCompat {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(if (text == null) text else RenameLabelUtility.renameLabel(text.toString()), type)
    }
}
