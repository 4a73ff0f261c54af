/*
 * Shows a chart marker tooltip built from the highlighted entry: the x value with a percent suffix
 * (so 42.0 reads "42.0 (%)"), the y value, and the time carried in the entry's engine temperature
 * data.
 */
package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.databinding.LayScatterChartMarkerViewBinding
import welratec.trakzee.models.EngineTemperatureDetailModel

@SuppressLint("ViewConstructor")
class ScatterChartMarkerView protected constructor() : ChartMarkerTooltip(null, 0, null) {
    private val binding by lazy {
        LayScatterChartMarkerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Centres the marker horizontally and lifts it by its full height, so it sits above the
     * touched point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // If the entry's data is not a ReportGraphData, the exception is printed and the previous
        // text stays.
        try {
            val reportGraphData = (e.data as EngineTemperatureDetailModel.ReportGraphData)
            binding.titleText.text = e.x.toString() + " (%)"
            binding.labelText.text = e.y.toString()
            binding.dateText.text = reportGraphData.time
            super.refreshContent(e, highlight)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
