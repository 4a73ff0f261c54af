/*
 * The chart is styled once in init. Each setData builds one line point per row at x equal to the
 * row's index, with the temperature parsed from text. It also gives the x-axis the rows' dateTime
 * strings, so the label at index i is row i's time. The chart's data is replaced as a whole on
 * every call, then redrawn.
 */
package welratec.trakzee.widget.reportchart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.databinding.LayBatteryReportChartBinding
import welratec.trakzee.models.BatteryGraphModel

/**
 * Line chart of a battery's temperature over the report rows, one point per row in row order,
 * labelled with the row's date and time; the y-axis title is the temperature unit.
 */
class BatteryReportChart(context: Context, attrs: AttributeSet? = null) :
    BaseReportChart<List<BatteryGraphModel>>(context, attrs) {

    /**
     * The layout is inflated without a parent and attached by addView in init.
     */
    private val binding = LayBatteryReportChartBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        binding.chart.description.isEnabled = false
        binding.chart.axisRight.isEnabled = false
        binding.chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.chart.xAxis.setDrawGridLines(false)
        // A granularity of 1 keeps x labels on whole indices, which are the positions the index
        // formatter has labels for.
        binding.chart.xAxis.granularity = 1f
        binding.chart.axisLeft.textColor = ContextCompat.getColor(context, R.color.chart_axis_text)
        binding.chart.xAxis.textColor = ContextCompat.getColor(context, R.color.chart_axis_text)
    }

    override fun setData(data: List<BatteryGraphModel>) {
        // Text that does not parse still gets a point, at 0. For example, "31.5" gives 31.5 and
        // "N/A" gives 0.
        val entries = data.mapIndexed { i, row -> Entry(i.toFloat(), row.temperarture.toFloatOrNull() ?: 0f) }
        val set = LineDataSet(entries, context.getString(R.string.battery_temperature)).apply {
            color = ContextCompat.getColor(context, R.color.temperature_line)
            lineWidth = 1.5f
            setDrawCircles(false)
            setDrawValues(false)
        }
        // Only the first row's unit is used; an empty list leaves the title empty.
        binding.verticalText.text = data.firstOrNull()?.temperatureUnit.orEmpty()
        binding.chart.xAxis.valueFormatter = IndexAxisValueFormatter(data.map { it.dateTime })
        // The line data is wrapped in a new CombinedData, which drops whatever data the chart held
        // before.
        binding.chart.data = CombinedData().apply { setData(LineData(set)) }
        binding.chart.invalidate()
    }
}
