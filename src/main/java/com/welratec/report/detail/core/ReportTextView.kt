/*
 * A two-line, ellipsized text view with report text size and padding. Its label is renamed and can
 * carry an asterisk through CustomTextView, and it can show an end icon. applyStyle sets the look
 * and applies endDrawable again.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.welratec.report.R
import com.welratec.report.detail.widget.CustomTextView

class ReportTextView
    : CustomTextView {

    // Setting it swaps the icon at once, and applyStyle applies it again.
    var endDrawable: Boolean = false
        set(value) {
            field = value
            setTextViewEndDrawable(endDrawable)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun dimenToPixels(dimResource: Int): Int {
        return this.resources.getDimension(dimResource).toInt()
    }

    fun applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPixels(R.dimen.report_field_text_size).toFloat())
        dimenToPixels(R.dimen.report_field_padding).let { dimen -> setPadding(dimen, 0, dimen, 0) }
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        setTextViewEndDrawable(endDrawable)
    }

    private fun setTextViewEndDrawable(isEndDrawable: Boolean) {
        if (isEndDrawable) {
            // The right-hand slot is used whatever the layout direction, and zero clears a slot.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.report_end_icon, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
