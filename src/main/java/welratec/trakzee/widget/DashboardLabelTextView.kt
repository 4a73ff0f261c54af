/*
 * A text view that passes any text reaching the two-argument setText through
 * Utility.translateLabel with "3015". It hands the result, not the raw text, to the base class.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import welratec.trakzee.extra.Utility

open class DashboardLabelTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var exResult = Utility.translateLabel("3015", text?.toString())
        super.setText(exResult, type)
    }
}
