/*
 * A button whose text passes through RenameLabelUtility. TextView's other setText overloads end in
 * this one, so both layout texts and texts set in code are renamed, and null stays null.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.welratec.report.utils.RenameLabelUtility

open class CustomButton: AppCompatButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text?.let { RenameLabelUtility.renameLabel(it.toString()) }, type)
    }

}
