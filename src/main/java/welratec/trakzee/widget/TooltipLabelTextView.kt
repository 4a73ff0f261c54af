package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import welratec.trakzee.extra.Utility

class TooltipLabelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Every text assignment, including text set from XML, goes through Utility.translateLabel before it
     * is shown.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(Utility.translateLabel("2032", text.toString()), type)
    }
}
