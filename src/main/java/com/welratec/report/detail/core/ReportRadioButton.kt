/*
 * Gives a radio button the shared report look: compound-button drawable, start padding and text
 * size. Its label is still renamed through CustomRadioButton, and nothing is styled until a caller
 * runs applyStyle.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.welratec.report.R
import com.welratec.report.detail.widget.CustomRadioButton

class ReportRadioButton
    : CustomRadioButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun dimenToPixels(dimResource: Int): Int {
        // The dimension comes back in pixels, and toInt drops the fraction, so 8.9 gives 8.
        return this.resources.getDimension(dimResource).toInt()
    }

    fun applyStyle() {
        setButtonDrawable(R.drawable.report_compound_button)
        setPadding(dimenToPixels(R.dimen.report_field_padding), 0, 0, 0)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPixels(R.dimen.report_field_text_size).toFloat())
    }
}
