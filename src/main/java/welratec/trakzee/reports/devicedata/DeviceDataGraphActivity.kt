/*
 * Shows one entity's per-minute device data as a line chart over a time range taken from the
 * launching intent. onCreate calls loadDeviceData, which reads the extras, sets the title and
 * subtitle, styles the axes, asks the view model for chart data and observes the result. A
 * successful result is stored in deviceDataGraphItem and renderChart rebuilds the chart from it:
 * item i becomes the point at x = i, its minutes become the i-th bottom label, and both of its
 * fields become tooltip strings. CustomMarkerView reads those tooltip lists by the same index, so
 * the entries, labels and tooltips must stay the same length and order.
 */
package welratec.trakzee.reports.devicedata

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityDeviceDataGraphBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.DeviceDataGraphItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.DeviceDataIntervalViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomCombineChartRenderer
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish
import java.util.ArrayList

class DeviceDataGraphActivity : BaseActivity<ActivityDeviceDataGraphBinding>(ActivityDeviceDataGraphBinding::inflate) {

    private lateinit var vehicleModel: String
    private lateinit var vehicleBrand: String
    private lateinit var entityId: String
    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and outlives
     * configuration changes.
     */
    private val viewModel: DeviceDataIntervalViewModel by viewModels()
    private var lineDataSet: LineDataSet? = null
    /**
     * Last successful payload; renderChart reads it, and while it is null the chart is drawn with
     * no points.
     */
    private var deviceDataGraphItem: DeviceDataGraphItem? = null

    private fun loadDeviceData() {
        setupToolbar()
        enableHomeButton()

        // toString on the nullable extra turns a missing value into the text "null" rather than
        // failing.
        vehicleModel = intent.getStringExtra("vehicle_model").toString()
        vehicleBrand = intent.getStringExtra("vehicle_brand").toString()
        entityId = intent.getStringExtra("entity_id").toString()
        // A missing "from" or "to" extra defaults to 0 ms.
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0)

        setActionBarTitle("$vehicleBrand - $vehicleModel")
        // Both ends use the user's date format plus the time pattern, joined by a space, so the
        // subtitle shows date and time.
        setSubtitle("[ ${DateUtility.formatMillis(sessionHelper.getUserDateFormat()+" "+DateUtility.timeFormatPattern(sessionHelper), calendarFrom.timeInMillis)} - ${DateUtility.formatMillis(sessionHelper.getUserDateFormat()+" "+DateUtility.timeFormatPattern(sessionHelper), calendarTo.timeInMillis)}" + " ]")

        setupAxes()
        requestDeviceData()

        // The progress indicator is hidden for every result; kinds other than Success and Error
        // reach the empty else and change nothing else.
        viewModel.chartData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // A null payload keeps the field null, so renderChart then clears the chart
                    // and shows no points.
                    deviceDataGraphItem = result.data as DeviceDataGraphItem?
                    binding.verticalLabel.text = getString(R.string.yc)
                    binding.dashboardLabel.text = getString(R.string.gN)
                    renderChart()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }

                else -> {}
            }
        }
    }

    private fun requestDeviceData() {
        // Only the day part of each end is sent, as dd-MM-yyyy, although the subtitle also shows
        // times.
        viewModel.getDeviceDataIntervalChart(entityId, DateUtility.formatDate("dd-MM-yyyy", calendarFrom.time), DateUtility.formatDate("dd-MM-yyyy", calendarTo.time))
        hideProgressHud()
    }

    /**
     * Every setting is null-safe. Where a property is set twice the last assignment holds, so the
     * line ends up 1 wide and linear, with no fill, circles or value labels, and can still be
     * highlighted for the tooltip.
     */
    private fun styleDataSet(dataSet: LineDataSet?, color: Int) {
        dataSet?.color = ContextCompat.getColor(this, color)
        dataSet?.lineWidth = 8f
        dataSet?.setDrawFilled(false)
        dataSet?.lineWidth = 1f
        dataSet?.valueTextColor = R.color.F2
        dataSet?.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet?.isHighlightEnabled = true
        dataSet?.mode = LineDataSet.Mode.LINEAR
        dataSet?.setDrawCircles(false)
        dataSet?.setDrawValues(false)
    }

    private fun setupAxes() {
        val xAxis = binding.combinedChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.yOffset = 5f
        // Granularity 1 keeps x labels on whole indices, which is what lets
        // IndexAxisValueFormatter map each one to a minutes label.
        xAxis.granularity = 1f


        val yAxis = binding.combinedChart.axisLeft
        yAxis.setDrawGridLines(true)
        yAxis.xOffset = 5f
        yAxis.granularity = 1f
        yAxis.valueFormatter = YAxisValueFormatterInEnglish()

        binding.combinedChart.description.isEnabled = false
        // The left axis always starts at 0.
        binding.combinedChart.axisLeft.axisMinimum = 0f
        binding.combinedChart.legend.isEnabled = false
        // Horizontal zoom is capped at ten times.
        binding.combinedChart.viewPortHandler.setMaximumScaleX(10f)

        binding.combinedChart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.xAxis.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.xAxis.enableGridDashedLine(12f, 12f, 0f)
        binding.combinedChart.xAxis.setLabelCount(4, false);


        binding.combinedChart.axisLeft.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisLeft.enableGridDashedLine(12f, 12f, 0f)

        // The right axis is given transparent colours, so it takes no visible space in the chart.
        binding.combinedChart.axisRight.axisLineColor =
            ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        binding.combinedChart.axisRight.gridColor =
            ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        binding.combinedChart.axisRight.textColor =
            ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        // Empty text keeps the chart blank rather than showing a message before data arrives.
        binding.combinedChart.setNoDataText("")
        onConfigurationChanged(resources.configuration)
    }

    private fun configureChartTouch() {
        binding.combinedChart.isDoubleTapToZoomEnabled = true
        binding.combinedChart.setPinchZoom(true)
        binding.combinedChart.setTouchEnabled(true)
        // Clears any highlight left over from a previous render so no stale tooltip stays on
        // screen.
        binding.combinedChart.highlightValue(null)
        binding.combinedChart.invalidate()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    /**
     * Any exception thrown while building the chart is printed and the chart is left as it was
     * when the exception occurred.
     */
    fun renderChart() {
        try {
            binding.combinedChart.clear()
            val axisData: ArrayList<String> = ArrayList()
            val entries: ArrayList<Entry> = ArrayList()
            val tooltipMinutes: ArrayList<String> = ArrayList()
            val tooltipDataPerMinutes: ArrayList<String> = ArrayList()
            if (deviceDataGraphItem != null) {
                // Example: two items with minutes "10", "11" and values 5, 7 give points (0, 5)
                // and (1, 7), labels "10", "11", and tooltip texts ": 10", ": 11" and ": 5", ":
                // 7".
                for (i in 0 until deviceDataGraphItem!!.dataChart.size) {
                    val data = deviceDataGraphItem!!.dataChart[i]
                    tooltipMinutes.add(": ${data.minutes}")
                    tooltipDataPerMinutes.add(": ${data.dataPerMinutes}")
                    axisData.add(data.minutes)
                    val value = data.dataPerMinutes
                    entries.add(Entry(i.toFloat(), value.toFloat()))
                }
            }

            // The formatter looks labels up by x index, matching the x = i used for each entry.
            val xvalueFormatter = IndexAxisValueFormatter(axisData.toTypedArray())
            binding.combinedChart.xAxis.valueFormatter = xvalueFormatter

            binding.combinedChart.renderer = CustomCombineChartRenderer(binding.combinedChart, binding.combinedChart.animator, binding.combinedChart.viewPortHandler)

            val data = CombinedData()
            val dataSets: ArrayList<ILineDataSet> = ArrayList()
            lineDataSet = LineDataSet(entries, "")
            styleDataSet(lineDataSet, R.color.Z)
            lineDataSet?.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet?.let { dataSets.add(it) }

            val lineData = LineData(dataSets)
            data.setData(lineData)
            // The marker is attached only when this drawable can be loaded.
            val customMarkerDrawable = ContextCompat.getDrawable(this, R.drawable.H1)
            // Created without a bitmap; setBitmap below makes it draw into the marker bitmap.
            val customMarker = Canvas()
            if (customMarkerDrawable != null) {
                // Draw the marker drawable into a bitmap used by the tooltip
                val customMarkerBitmap = Bitmap.createBitmap(
                    customMarkerDrawable.intrinsicWidth,
                    customMarkerDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                customMarker.setBitmap(customMarkerBitmap)
                customMarkerDrawable.setBounds(
                    0,
                    0,
                    customMarkerDrawable.intrinsicWidth,
                    customMarkerDrawable.intrinsicHeight
                )
                // The drawable is rendered once at its intrinsic size, and the resulting bitmap is
                // handed to the tooltip.
                customMarkerDrawable.draw(customMarker)

                val mv: ChartMarkerTooltip =
                    CustomMarkerView(applicationContext, R.layout.I6, tooltipMinutes, tooltipDataPerMinutes, customMarkerBitmap)
                mv.chartView = binding.combinedChart
                binding.combinedChart.marker = mv
            }

            configureChartTouch()
            // Data is assigned after touch setup, and invalidate then redraws with the new data
            // and marker.
            binding.combinedChart.data = data

            binding.combinedChart.invalidate()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the same list instances renderChart filled, so its lookups follow the latest render.
     */
    class CustomMarkerView(
        context: Context,
        layoutResource: Int,
        private val tooltipMinutes: ArrayList<String>,
        private val tooltipDataPerMinutes: ArrayList<String>,
        bitmap: Bitmap
    ) : ChartMarkerTooltip(context, layoutResource, bitmap) {
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val tvContent = findViewById<AppCompatTextView>(R.id.la0)
            val tvMaxDuration = findViewById<AppCompatTextView>(R.id.hX)

            // The x value of each entry is its position in the tooltip lists, because entries are
            // created with x = i.
            val idx = e.x.toInt()

            // Both strings already start with ": ", added in renderChart.
            tvContent.text = tooltipMinutes[idx]
            tvMaxDuration.text = tooltipDataPerMinutes[idx]

            // The base class runs after the text is set, so it works with the updated content.
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Centres the marker horizontally over the point and puts it above it; a 200 by 80
            // marker gets offset (-100, -80).
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything, including the data request, starts from here once the base activity is
        // created.
        loadDeviceData()
    }
}
