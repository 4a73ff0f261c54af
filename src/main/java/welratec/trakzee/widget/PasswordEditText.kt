/*
 * Keeps restricted characters out of a text field and caps its length. The init block calls
 * readStyledAttributes, which reads the maximum length and installs the restricted-character
 * filter ahead of a length filter. That filter strips restricted characters from each insertion
 * and shows a toast that lists them, cancelling the previous toast first.
 */
package welratec.trakzee.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.welratec.report.detail.extra.BaseReportConstants
import welratec.trakzee.R

open class PasswordEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    /**
     * Keeps the value 100 only when no attribute set is passed; with attributes, a missing
     * maxLength attribute gives 50 instead.
     */
    private var maxLength = 100
    private var lastToast: Toast? = null

    /**
     * Must stay above the init block, because initializers run in declaration order and
     * readStyledAttributes installs this filter.
     */
    internal var filter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterInput(this, source, start, end, dest, dstart, dend)
    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(
                attrs, R.styleable.PasswordEditText, 0, 0
            )
            try {
                maxLength = ta.getInt(R.styleable.PasswordEditText_maxLength, 50)

            } finally {
                ta.recycle()
            }
        }
        // Assigning replaces the whole filter array, so any filter set earlier is dropped;
        // restricted characters are removed before the length cap counts the text.
        filters = arrayOf(filter, InputFilter.LengthFilter(maxLength))
    }

    init {
        readStyledAttributes(context, attrs)
    }

    companion object {

        // Rejects restricted characters and tells the user which ones are not allowed.
        private fun PasswordEditText.filterInput(
                mPasswordEditText: PasswordEditText,
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            // Only the inserted range start until end is scanned; the existing text in dest is
            // never checked.
            for (i in start until end) {
                if (String(BaseReportConstants.restrictedCharacters).contains(source[i].toString())) {
                    mPasswordEditText.lastToast?.cancel()

                    mPasswordEditText.lastToast = Toast.makeText(
                            mPasswordEditText.context,
                        mPasswordEditText.context.getString(R.string.restricted_characters_message) + " " +
                                BaseReportConstants.restrictedCharacters.joinToString(
                                    " "
                                ),
                            Toast.LENGTH_LONG
                    )
                    mPasswordEditText.lastToast?.show()
                    // On the first hit, the whole inserted range comes back with every restricted
                    // character removed; for example, if x were restricted, pasting "axbx" inserts
                    // "ab".
                    return source.subSequence(start, end).filterNot { BaseReportConstants.restrictedCharacters.contains(it) }
                }
            }
            // Null tells the framework to accept the insertion unchanged.
            return null
        }
    }
}
