/*
 * Base view for table-form input elements: subclasses supply validation, binding from a
 * TableFormItem and reading back a value string, and this class gives them shared helpers.
 * setAsteriskMark appends a red asterisk to a label. editTextInputFilter strips a fixed set of
 * characters as text enters an EditText. showToast cancels the previous toast before showing a new
 * one, so only the latest message stays on screen.
 */
package welratec.trakzee.widget.dashboard.tableform

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import welratec.trakzee.models.TableFormItem

abstract class ElementCommonProperty(context: Context) : LinearLayout(context) {

    private var lastToast: Toast? = null
    private val asteriskText = "*"
    private val labelBuilder = SpannableStringBuilder()

    abstract fun isValid(): Boolean
    abstract fun setValidation(validations: List<Int>)
    abstract fun setFormData(tableFormItem: TableFormItem)
    abstract fun getTaskFormItem(): TableFormItem?
    abstract fun getValueText(): String

    /**
     * Copies the label's current text and a space into labelBuilder, then colors only the appended
     * asterisk. For example, on a first call with label "Name", start is 5 and end is 6, so the
     * result is "Name *" with just the asterisk red.
     */
    fun setAsteriskMark(tvLabel: AppCompatTextView?) {
        labelBuilder.append(tvLabel?.text)
        labelBuilder.append(" ")
        val startTextLength = labelBuilder.length
        labelBuilder.append(asteriskText)
        val endTextLength = labelBuilder.length
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the asterisk from picking
        // up the red color.
        labelBuilder.setSpan(
            ForegroundColorSpan(Color.RED),
            startTextLength,
            endTextLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvLabel?.text = labelBuilder
    }

    /**
     * Wraps filterSpecialChars as an InputFilter. Returning null accepts the input as typed;
     * returning a sequence replaces the inserted range.
     */
    internal var editTextInputFilter = InputFilter { source, start, end, spanned, dstart, dend ->
        filterSpecialChars(
            source,
            start,
            end,
            spanned,
            dstart,
            dend
        )
    }

    // When a blocked character is typed, the source is returned without the blocked characters
    private fun filterSpecialChars(
        source: CharSequence,
        start: Int,
        end: Int,
        spanned: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Characters rejected in input: quotes, percent, ampersand, angle brackets, backslash and
        // the escaped code points listed.
        val filteredNot =
            charArrayOf('\'', '\"', '%', '&', '<', '>', '\u0024', '\uFFE5', '\u20B9', '\u20AC', '\"', '\\')
        // Only the inserted range start until end is scanned. The first blocked character found
        // returns that whole range with every blocked character removed; for example, pasting
        // "a&b<c" yields "abc".
        for (i in start until end) {
            if (String(filteredNot).contains(source[i].toString())) {
                return source.subSequence(start, end).filterNot { filteredNot.contains(it) }
            }
        }
        return null
    }

    /**
     * Subclass isValid methods may call this several times in one pass; each call replaces the
     * last toast, so the final failure message is the one left visible.
     */
    fun showToast(context: Context, message: String) {
        lastToast?.cancel()
        lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        lastToast?.show()
    }

    companion object
}
