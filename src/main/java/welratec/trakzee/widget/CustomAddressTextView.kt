/*
 * Builds the text as one spannable of title, newline and value, with null parts empty and only the
 * title bold.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** An address label: its title in bold, with the value on the line below. */
class CustomAddressTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setTitleAndValue(title: String?, value: String?) {
        val builder = SpannableStringBuilder(title.orEmpty())
        // The span stops at the title's length, so the appended newline and value stay regular.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append("\n").append(value.orEmpty())
        text = builder
    }
}
