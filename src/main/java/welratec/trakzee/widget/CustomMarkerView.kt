/*
 * Chart tooltip that fills two labels from arrays the caller passes in. The index depends on the
 * chart kind: pie charts round a Float stored in the entry's data, grouped charts use an Int
 * stored there, and other charts use the entry's x. Each index must be in range for its array.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Bitmap
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.R
import kotlin.math.roundToInt

class CustomMarkerView(
    context: Context,
    layoutResource: Int,
    private val value: Array<out String?>,
    private val tooltipValueArray: ArrayList<*>,
    bitmap: Bitmap,
    private val isGroupChart: Boolean,
    private val isPieChart:Boolean = false
) : ChartMarkerTooltip(context, layoutResource, bitmap) {
    override fun getOffset(): MPPointF {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the touched point.
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }

    // runs every time the MarkerView is redrawn
    override fun refreshContent(e: Entry, highlight: Highlight) {
        val content = this.findViewById<DashboardLabelTextView>(R.id.tvContent)
        val tooltipText = this.findViewById<DashboardLabelTextView>(R.id.tvTooltipText)
        if (value.isNotEmpty()) {
            content.text = when {
                isPieChart -> value[(e.data as Float).roundToInt()]
                isGroupChart -> value[e.data as Int]
                else -> value[e.x.toInt()]
            }
        }
        if (tooltipValueArray.size > 0) {
            tooltipText.text = when {
                // Grouped charts skip the array and show the raw y value; for example, y 12.5
                // becomes "12.5".
                isPieChart -> tooltipValueArray[(e.data as Float).roundToInt()] as CharSequence?
                isGroupChart -> "" + e.y
                else -> tooltipValueArray[e.x.toInt()] as CharSequence?
            }
        }
        super.refreshContent(e, highlight)
    }
}
