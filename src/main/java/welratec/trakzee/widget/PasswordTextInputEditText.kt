/*
 * Restricts a Material text input field in the same way as the plain password field. Construction
 * reads a maximum length from the PasswordEditText styleable and installs two filters: a
 * restricted-character filter, then a length cap. The first filter removes restricted characters
 * from each insertion and shows a toast that lists all of them, replacing any toast still on
 * screen.
 */
package welratec.trakzee.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.welratec.report.detail.extra.BaseReportConstants
import welratec.trakzee.R

class PasswordTextInputEditText(context: Context, attrs: AttributeSet) :
    TextInputEditText(context, attrs) {
    /**
     * Overwritten during construction whenever attributes are present, with 1000 as the fallback,
     * so 100 applies only when no attributes are passed.
     */
    private var maxLength = 100
    /**
     * Held so the next warning can cancel this one instead of queuing behind it.
     */
    private var lastToast: Toast? = null

    /**
     * Declared before init so it is assigned by the time readStyledAttributes puts it in the
     * filter array.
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
                maxLength = ta.getInt(R.styleable.PasswordEditText_maxLength, 1000)

            } finally {
                ta.recycle()
            }
        }
        // This replaces any filters set before; order matters, because the length cap sees text
        // that has already had restricted characters removed.
        filters = arrayOf(
            filter,
            InputFilter.LengthFilter(maxLength)
        )
    }


    init {
        readStyledAttributes(context, attrs)
    }


    companion object {

        // Rejects restricted characters and tells the user which ones are not allowed.
        private fun PasswordTextInputEditText.filterInput(
            mPasswordTextInputEditText: PasswordTextInputEditText,
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Checks only the newly inserted characters, from start up to end.
            for (i in start until end) {
                if (String(BaseReportConstants.restrictedCharacters).contains(source[i].toString())) {
                    mPasswordTextInputEditText.lastToast?.cancel()

                    mPasswordTextInputEditText.lastToast = Toast.makeText(
                            mPasswordTextInputEditText.context,
                        mPasswordTextInputEditText.context.getString(R.string.restricted_characters_message) + " " +
                                BaseReportConstants.restrictedCharacters.joinToString(
                                    " "
                                ),
                            Toast.LENGTH_LONG
                    )
                    mPasswordTextInputEditText.lastToast?.show()
                    // Returns the inserted range without its restricted characters, so typing one
                    // restricted character alone inserts nothing.
                    return source.subSequence(start, end).filterNot { BaseReportConstants.restrictedCharacters.contains(it) }
                }
            }
            // Returning null keeps the insertion as typed.
            return null
        }
    }
}
