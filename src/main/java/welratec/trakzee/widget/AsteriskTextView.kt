/*
 * A text view that adds a red asterisk after whatever text it holds when it is built, for example
 * "Name" becomes "Name *".
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AsteriskTextView @JvmOverloads constructor(context: Context,attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    private var marker = "*"
    internal var builder: SpannableStringBuilder = SpannableStringBuilder()

    init {
        // Runs only once, at construction. Text set later with setText replaces the builder's
        // content, asterisk included.
        appendAsterisk()
    }

    private fun appendAsterisk() {
        try {
            builder.append(this.text)
            builder.append(" ")

            val start = builder.length
            builder.append(marker)
            val end = builder.length

            // Only the marker is coloured. For "Name", the span covers index 5 to 6.
            builder.setSpan(ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setText(builder)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
