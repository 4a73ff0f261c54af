/*
 * A report text view that doesn't rename its label but can show a red asterisk and a start or end
 * icon. endDrawable and asteriskMark change the icons or text as soon as they are set. applyStyle
 * sets size, alignment, padding and a two-line ellipsis, then applies the icon again, and
 * setCustomFont loads a font resource.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welratec.report.R

class ReportTextViewSimple(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    var endDrawable: Boolean = false
        set(value) {
            field = value
            setTextViewEndDrawable(endDrawable)
        }

    /**
     * True appends a red " *" to the current text on each assignment. False strips every "*" from
     * the text, including any the label had, and the plain string loses its spans.
     */
    var asteriskMark: Boolean = false
        set(value) {
            field = value
            if (value) appendAsterisk()
            else text = text.toString().replace("*", "")
        }

    private fun appendAsterisk() {
        val ssb = SpannableStringBuilder()
        try {
            ssb.append(text).append(" ")
            // This is the index just after the space: for "Name" the builder reads "Name *" and
            // the span covers index 5 only.
            val starIndex = ssb.length
            ssb.append("*")
            ssb.setSpan(
                ForegroundColorSpan(Color.RED),
                starIndex,
                ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(ssb)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun dimenToPixels(dimResource: Int): Int {
        return this.resources.getDimension(dimResource).toInt()
    }

    fun applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPixels(R.dimen.report_field_text_size).toFloat())

        textAlignment = View.TEXT_ALIGNMENT_VIEW_START

        dimenToPixels(R.dimen.report_field_padding).let { dimen -> setPadding(dimen, 0, dimen, 0) }
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        setTextViewEndDrawable(endDrawable)
    }

    private fun setTextViewEndDrawable(isEndDrawable: Boolean) {
        if (isEndDrawable) {
            //set the drawable based on layout direction
            if (resources.configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.report_end_icon, 0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.report_start_icon, 0, 0, 0)
            }
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun setCustomFont(fontResId: Int) {
        try {
            // A null font leaves the typeface unchanged, and a missing resource throws into the
            // catch.
            ResourcesCompat.getFont(context, fontResId)?.let { font ->
                typeface = font
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
