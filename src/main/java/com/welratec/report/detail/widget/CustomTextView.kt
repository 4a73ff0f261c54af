/*
 * A text view that renames every text it is given and, when asteriskMark is set, appends a red
 * asterisk. setHighlightedText formats a renamed pattern and colors the value inserted into it.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.welratec.report.utils.RenameLabelUtility

open class CustomTextView
    : AppCompatTextView {

    // This is a plain field: changing it alters nothing shown until the next setText.
    var asteriskMark: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Renaming runs before the asterisk is added, so the marker is never passed to
        // RenameLabelUtility.
        super.setText(applyAsterisk(text?.let { RenameLabelUtility.renameLabel(it.toString()) }), type)
    }

    private fun applyAsterisk(text: CharSequence?): CharSequence? {
        return if (text == null || !asteriskMark) {
            text
        } else {
            try {
                // "Name" becomes "Name *", and the span covers index 5, the last character.
                SpannableString(normalizeText("$text *")).apply {
                    setSpan(
                        ForegroundColorSpan(Color.RED),
                        length - 1,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                text
            }
        }
    }

    private fun normalizeText(cs: CharSequence): CharSequence {
        return cs
    }

    fun setHighlightedText(format: String, highlighted: String) {
        try {
            val formatted: String = String.format(
                RenameLabelUtility.renameLabel(format),
                highlighted
            )
            val spannable = SpannableString(formatted)

            // When there is no match this gives -1, setSpan throws, and the catch shows the raw
            // format.
            val startIndex: Int = formatted.indexOf(highlighted, 0, false)
            val endIndex = startIndex + highlighted.length

            spannable.setSpan(
                ForegroundColorSpan(Color.BLACK),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The two-argument super call skips both renaming and the asterisk.
            super.setText(spannable, TextView.BufferType.SPANNABLE)
        } catch (ex: Exception) {
            // One-argument setText dispatches to the override above, so this fallback is still
            // renamed and may get the asterisk.
            super.setText(format)
        }
    }
}
