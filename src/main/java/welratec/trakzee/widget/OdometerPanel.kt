/*
 * Renders a digit string as a left-to-right row of one-character text views split by thin vertical
 * dividers on an odometer background. Each setValue call removes the old views and rebuilds the
 * row.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import kotlin.math.roundToInt

class OdometerPanel : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        this.orientation = HORIZONTAL
        // LTR keeps digits in reading order in right-to-left locales.
        this.layoutDirection = LAYOUT_DIRECTION_LTR
    }

    fun setValue(value:String){
        this.removeAllViews()
        // Under 8 characters pads with zeros to 7, e.g. "1234" becomes "0001234"; 7 characters get
        // no zeros, longer values stay as they are.
        val padded = if (value.length < 8) {
            val zeros = 7 - value.length
            "0".repeat(zeros) + value
        } else value

        padded.forEachIndexed { index, digit ->
            val tv = AppCompatTextView(context).apply {
                text = digit.toString()
                setPadding(10,0,10,0)
                setTextColor(ContextCompat.getColor(context, R.color.odometer_text))
                // The DIP unit keeps the text at 12dp whatever the user's font scale.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
            }
            this.addView(tv)
            // Thin separator between digits
            if (index < padded.length - 1) {
                val divider = View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            0.5f,
                            resources.displayMetrics
                        )).roundToInt(),
                        (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f - 1,
                            resources.displayMetrics
                        )).roundToInt()
                    )
                    setBackgroundColor(ContextCompat.getColor(context, R.color.odometer_divider))
                }
                this.addView(divider)
            }
        }
        gravity = Gravity.CENTER
        // setPadding takes raw pixels, so this padding does not scale with density.
        setPadding(8, 6, 8, 6)
        background = ContextCompat.getDrawable(context,R.drawable.bg_odometer)
        invalidate()
    }
}
