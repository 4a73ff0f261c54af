/*
 * Renders a digit string as a left-to-right row of boxed one-character text views in a custom
 * font, without dividers; each setValue call clears and rebuilds the row.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import welratec.trakzee.R

class OdometerPanelV2(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    fun setValue(value: String) {
        removeAllViews()

        // Same rule as OdometerPanel: under 8 characters pads with zeros to 7, so "98765" becomes
        // "0098765" and gives seven digit views.
        val paddedValue = if (value.length < 8) {
            val paddingNeeded = 7 - value.length
            "0".repeat(paddingNeeded) + value
        } else {
            value
        }

        paddedValue.forEach { digit ->
            val digitView = AppCompatTextView(context).apply {
                text = digit.toString()
                // Padding here is in raw pixels, while text size is 13dp.
                setPadding(8, 4, 8, 4)
                setTextColor(ContextCompat.getColor(context,R.color.odometer_text))
                setBackgroundResource(R.drawable.bg_odometer_digit)
                typeface = ResourcesCompat.getFont(context, R.font.odometer)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }
            addView(digitView)
        }

        gravity = Gravity.CENTER
        setPadding(8, 6, 8, 6)
        invalidate()
    }
}
