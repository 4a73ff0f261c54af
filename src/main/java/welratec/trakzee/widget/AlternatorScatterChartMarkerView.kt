/*
 * A chart marker tooltip for a scatter chart that fills its labels from the highlighted entry. X
 * and y become the title and label, and the time comes from the entry's ReportGraphData payload.
 * getOffset places the marker centred above the point.
 */
package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.R
import welratec.trakzee.databinding.LayScatterChartMarkerViewBinding
import welratec.trakzee.models.AlternateVoltageDetailModel

@SuppressLint("ViewConstructor")
class AlternatorScatterChartMarkerView(
    context: Context,
    layoutResource: Int, bitmap: Bitmap
) : ChartMarkerTooltip(context, layoutResource, bitmap) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        try {
            val binding = LayScatterChartMarkerViewBinding.bind(getChildAt(0))

            binding.valueText.text = context.getString(R.string.scatter_marker_value_label) + " :"
            binding.xValueText.text = context.getString(R.string.scatter_marker_x_value_label)
            // An entry whose payload is missing or of another type throws here. The catch then
            // only prints the error, and the rest of the refresh is skipped.
            val data: AlternateVoltageDetailModel.ReportGraphData = e.data as AlternateVoltageDetailModel.ReportGraphData
            binding.titleText.text = e.x.toString()
            binding.labelText.text = e.y.toString()
            binding.dateText.text = data.time

            super.refreshContent(e, highlight)
            invalidate()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getOffset(): MPPointF {
        // A marker 200 wide and 80 high gets an offset of (-100, -80), which puts its bottom
        // centre on the point.
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}
