/*
 * Filters what can be typed into an edit text: one filter drops restricted characters and warns in
 * a toast, and a LengthFilter caps the text. applyStyle or an assignment to length installs both
 * filters, while applyFilter swaps in a caller's filter instead.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.welratec.report.R
import com.welratec.report.detail.extra.BaseReportConstants

class ReportEditText
    : AppCompatEditText {

    // Kept so a new warning cancels the one showing instead of queuing behind it.
    private var toast: Toast? = null

    // Setting it replaces every installed filter with the restricted filter and a LengthFilter of
    // the new value, so a filter from applyFilter is dropped.
    var length: Int = 100
        set(value) {
            field = value
            setFilters(arrayOf(restrictedCharFilter, InputFilter.LengthFilter(length)))
        }

    // The filter reads this on each edit, so a new set works at once; an empty array keeps the
    // defaults.
    var restrictedCharacters: CharArray = BaseReportConstants.restrictedCharacters
        set(value) {
            field = if (value.isEmpty()) {
                BaseReportConstants.restrictedCharacters
            } else {
                value
            }
        }

    private val restrictedCharFilter: InputFilter

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        restrictedCharFilter = InputFilter { source, start, end, _, _, _ ->
            filterRestrictedChars(this, context, source, start, end)
        }
    }

    private fun dimenToPixels(dimResource: Int): Int {
        return this.resources.getDimension(dimResource).toInt()
    }

    fun applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPixels(R.dimen.report_field_text_size).toFloat())
        dimenToPixels(R.dimen.report_field_padding).let { dimen ->
            setPadding(dimen, 0, dimen, 0)
        }
        setFilters(arrayOf(restrictedCharFilter, InputFilter.LengthFilter(length)))
        background = null
    }

    // This replaces the restricted filter too, and the length argument isn't stored in length, so
    // a later length assignment brings the restricted filter back.
    fun applyFilter(inputFilter: InputFilter, length: Int = 100) {
        setFilters(arrayOf(inputFilter, InputFilter.LengthFilter(length)))
    }

    fun setEditTextLines(editTextLines: Int) {
        setLines(editTextLines)
    }

    companion object {
        // Drops the typed input when it holds a restricted character and lists those characters in a toast
        private fun filterRestrictedChars(
            editText: ReportEditText,
            context: Context,
            source: CharSequence,
            start: Int,
            end: Int
        ): CharSequence? {
            // Only the changed range is scanned; at the first restricted character it warns and
            // returns that range with all restricted ones removed, so pasting a&b keeps ab.
            for (i in start until end) {
                if (String(editText.restrictedCharacters).contains(source[i].toString())) {
                    editText.toast?.cancel()
                    editText.toast = Toast.makeText(
                        context,
                        context.getString(R.string.restricted_characters_message) +
                                " ${editText.restrictedCharacters.joinToString(" ")}",
                        Toast.LENGTH_LONG
                    )
                    editText.toast?.show()
                    // Only the restricted characters are dropped, so a typed one gives an empty
                    // replacement and the rest of a pasted or composed text is kept.
                    return source.subSequence(start, end).filterNot { editText.restrictedCharacters.contains(it) }
                }
            }
            // Returning null keeps the input as typed.
            return null
        }
    }
}
