/*
 * Shows a vehicle's battery usage on two charts. A stacked running/idle bar chart and two text
 * summaries come from the tooltip widget data passed in the intent. A battery-percentage chart
 * comes from the view model: onCreate asks it to load data for the vehicle id, styles the combined
 * chart, then observes the result. On success it inserts an extra point at each charging-run start
 * before rendering. The renderer builds bars from buildBatteryEntries, styles them with
 * styleBarDataSet and overlays a filled stepped line from createChargingLineData that marks
 * charging spans.
 */
package welratec.trakzee.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetBatteryUsageBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.ChartBatteryValue
import welratec.trakzee.models.ChartValueV2
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.viewmodel.BatteryChartViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomizeTooltip
import welratec.trakzee.widget.DashboardLabelTextView
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish
import welratec.trakzee.widget.dashboard.LogWidget

class BatteryUsageActivity :
    BaseActivity<ActivityTooltipWidgetBatteryUsageBinding>(ActivityTooltipWidgetBatteryUsageBinding::inflate) {

    private val viewModel by viewModels<BatteryChartViewModel>()

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem(screenId = "Battery Usage Screen")

    /**
     * Filled from intent extras in onCreate; each keeps its default (0, empty string, 0L) when the
     * extra is absent.
     */
    private var vehicleId = 0
    private var vehicleNumber = ""
    private var imeiNo: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vehicleId = intent.getIntExtra("vehicle_id", 0)
        vehicleNumber = intent.getStringExtra("vehicle_number") ?: ""
        imeiNo = intent.getLongExtra("imeiNo", 0L)

        // API 33 and later use the typed overload, older versions cast with as?. A missing or
        // wrongly typed extra falls back to an empty WidgetTooltipDataV2, so the code below needs
        // no null checks on it.
        val jsonData: WidgetTooltipDataV2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
        } ?: WidgetTooltipDataV2()

        // Widgets are matched by keyItem and any other key is ignored; if a key repeats, the later
        // widget overwrites the labels. A null widget list leaves every label as the layout set
        // it.
        jsonData.widgets?.forEach { widget ->

            if (widget.keyItem == "running") {
                binding.label3.text = widget.label
                binding.label9.text = "${widget.value} ${widget.unit}"
            }
            if (widget.keyItem == "idle") {
                binding.label2.text = widget.label
                binding.label6.text = "${widget.value} ${widget.unit}"
            }

            // The axes are styled before any data is set. An empty chartData list hides the bar
            // chart and shows label7 in its place.
            if (widget.keyItem == "battery_chart") {
                binding.label4.text = widget.yLabel
                configureUsageChart()
                if (widget.chartData.isNotEmpty()) {
                    renderUsageBarChart(widget.chartData)
                    binding.barChart.visibility = View.VISIBLE
                    binding.label7.visibility = View.GONE
                } else {
                    binding.barChart.visibility = View.GONE
                    binding.label7.visibility = View.VISIBLE
                }
            }
        }

        binding.label10.text = jsonData.label
        binding.icon.setImageResource(Utility.getCategoryIcon(jsonData.categoryId))

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // vehicleId is 0 here when the intent carried no vehicle_id extra.
        viewModel.loadBatteryChart(vehicleId)

        hideProgressHud()

        configureBatteryChart()

        viewModel.batteryChart.observe(this) { result ->
            hideProgress()

            // A null result is skipped, and a Result that is neither Success nor Error changes
            // nothing.
            result?.let { chartData ->

                when (result) {
                    is Result.Success -> {
                        val data = result.data

                        binding.label8.text = data.yLabel

                        val chartData = ArrayList<ChartBatteryValue>()

                        // Insert an extra point where charging starts
                        for(index in 0..data.batteryPercentage.size - 1){
                            // The index > 0 test means the first sample never gets an extra point,
                            // even when it is charging. Example: charging flags [on, on, off, on]
                            // gain exactly one extra point, placed before the last sample.
                            if(index > 0 && data.batteryPercentage[index].isCharging &&
                                !data.batteryPercentage[index-1].isCharging
                            ){
                                // The extra point goes before the first charging sample of a run.
                                // Its millis is one more than that sample's, so the list is not
                                // strictly time-ordered there. Example: [A off, B on at 1000]
                                // becomes [A, extra at 1001, B at 1000].
                                chartData.add(
                                    ChartBatteryValue(isCharging = true, isTemp = true, millis = data.batteryPercentage[index].millis + 1)
                                )
                                chartData.add(data.batteryPercentage[index])
                            } else {
                                chartData.add(data.batteryPercentage[index])
                            }
                        }

                        // The widened list replaces the original, so both the axis labels and the
                        // chart entries count the inserted points and their indices stay aligned.
                        data.batteryPercentage = chartData

                        renderBatteryChart(data)
                    }

                    is Result.Error -> {
                        result.showResultError(this@BatteryUsageActivity)
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Draws one stacked bar per sample at x = list index, with running below idle. The x labels
     * come from each sample's millis through CustomizeTooltip's formatter. A null list does
     * nothing.
     */
    private fun renderUsageBarChart(chartData: ArrayList<ChartValueV2>?) {

        chartData?.let { chartData ->
            binding.barChart.setNoDataText("")
            binding.barChart.setExtraOffsets(0f, 0f, 0f, 4f)
            // Drops the previous data set so a repeated render does not keep old bars.
            binding.barChart.clear()

            val timeStamps = ArrayList<String>()
            chartData.forEach { timeStamp ->
                timeStamps.add(timeStamp.millis.toString())
            }

            binding.barChart.axisRight.isEnabled = false
            binding.barChart.xAxis.valueFormatter =
                CustomizeTooltip.DateValueFormatter(timeStamps, sessionHelper)

            // Create BarEntries
            val barEntries: ArrayList<BarEntry> = ArrayList()
            for (i in chartData.indices) {
                // The stack order must match the two colours set below: the first colour goes to
                // running, the second to idle. The marker's stackIndex indexes this same array.
                val values = floatArrayOf(
                    chartData[i].running.toFloat(),
                    chartData[i].idle.toFloat()
                )
                barEntries.add(BarEntry(i.toFloat(), values))
            }

            binding.barChart.isDoubleTapToZoomEnabled = false
            binding.barChart.setPinchZoom(false)
            binding.barChart.setScaleYEnabled(false)
            binding.barChart.setScaleXEnabled(false)
            binding.barChart.setTouchEnabled(true)
            val barDataSet = BarDataSet(barEntries, "")
            barDataSet.highLightAlpha = 255
            barDataSet.barShadowColor = ContextCompat.getColor(applicationContext, R.color.z)
            val data = BarData(barDataSet)
            // Each bar takes 0.4 of the one-unit gap between sample indices.
            data.barWidth = 0.4f
            barDataSet.setColors(
                listOf(
                    ContextCompat.getColor(applicationContext, R.color.A6),
                    ContextCompat.getColor(applicationContext, R.color.z6)
                )
            )
            barDataSet.valueTextColor = R.color.F2
            barDataSet.isHighlightEnabled = true

            // The marker image is drawn into a bitmap of the drawable's intrinsic size. If the
            // drawable cannot be loaded, no marker is attached and taps show nothing.
            val drawable = ContextCompat.getDrawable(applicationContext, R.drawable.K1)
            val canvas = Canvas()
            drawable?.let {
                val bitmap = Bitmap.createBitmap(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(bitmap)

                it.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )

                it.draw(canvas)

                val markerView =
                    CustomMarkerView(
                        applicationContext, R.layout.E6,
                        bitmap,
                        R.drawable.A
                    )
                // The marker gets its chart so the library can keep the tooltip inside the chart's
                // bounds.
                markerView.chartView = binding.barChart
                binding.barChart.marker = markerView
            }

            barDataSet.setDrawValues(false)
            binding.barChart.data = data

            // Animates both axes over 2000 ms each.
            binding.barChart.animateXY(2000, 2000)
            binding.barChart.invalidate()
        }
    }

    /**
     * Builds a combined chart: one bar per battery sample, plus a filled stepped line at 0 or 100
     * behind it that shades charging spans. The x axis is then padded from the data's xMax.
     */
    private fun renderBatteryChart(chartData: ChartBatteryUsage) {

        binding.combinedChart.setNoDataText("")
        // Raises the library's limit on how many entries may show values; values are switched off
        // on both data sets anyway.
        binding.combinedChart.setMaxVisibleValueCount(10000000)
        binding.combinedChart.setExtraOffsets(0f, 0f, 0f, 4f)
        binding.combinedChart.clear()
        binding.combinedChart.axisRight.isEnabled = false
        binding.combinedChart.isDoubleTapToZoomEnabled = false
        binding.combinedChart.setPinchZoom(true)
        binding.combinedChart.setScaleYEnabled(false)
        binding.combinedChart.setScaleXEnabled(false)
        binding.combinedChart.setTouchEnabled(true)

        // One label per sample, inserted points included, so label i matches the bar at x = i.
        val timeStamps = ArrayList<String>()
        chartData.batteryPercentage.forEach {
            timeStamps.add(it.millis.toString())
        }
        binding.combinedChart.xAxis.valueFormatter = DateValueFormatter(timeStamps, sessionHelper)

        // The Triple holds, in order, bar entries, charging line points and the percentage strings
        // handed to the marker.
        val chartDataElements = buildBatteryEntries(chartData)
        val entriesBattery = chartDataElements.first
        val entriesCharging = chartDataElements.second
        val batteryPercentage = chartDataElements.third

        val combinedData = CombinedData()

        val barDataSet = BarDataSet(entriesBattery, "")
        styleBarDataSet(barDataSet)

        val barData = BarData(barDataSet)
        barData.barWidth = 0.6f
        combinedData.setData(barData)
        // The line colour is transparent and its width is 0, so only the fill under the charging
        // points shows.
        combinedData.setData(createChargingLineData(entriesCharging, android.R.color.transparent))

        val drawable = ContextCompat.getDrawable(applicationContext, R.drawable.K1)
        val canvas = Canvas()
        drawable?.let {
            val bitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(bitmap)

            it.setBounds(
                0,
                0,
                it.intrinsicWidth,
                it.intrinsicHeight
            )

            it.draw(canvas)

            // The percentage strings are passed in bar order, so their indices match the bars' x
            // values.
            val markerView =
                LogWidget.CustomMarkerView(
                    applicationContext, R.layout.E6, batteryPercentage,
                    bitmap,
                    R.drawable.A
                )
            markerView.chartView = binding.combinedChart
            binding.combinedChart.marker = markerView
        }
        // Pads both ends of the x axis. xMax covers the charging line as well, so a run start on
        // the last sample (index 4) puts an entry at 4.5 and the axis maximum at 4.75.
        binding.combinedChart.xAxis.axisMinimum = -(0.2f)
        binding.combinedChart.xAxis.axisMaximum = combinedData.xMax + 0.25f
        binding.combinedChart.data = combinedData
        binding.combinedChart.animateXY(2000, 2000)
        binding.combinedChart.invalidate()
    }

    /**
     * Builds the charging overlay. STEPPED mode holds each y value until the next x, and the fill
     * makes every span at 100 a full-height band. Icons are drawn only for entries that carry a
     * drawable, which buildBatteryEntries gives only to run-start points, offset by (7, 15).
     */
    private fun createChargingLineData(
        entriesCharging: java.util.ArrayList<Entry>,
        color: Int
    ): LineData {
        val dataSet = LineDataSet(entriesCharging, "")
        val lineData = LineData()
        dataSet.setColor(ContextCompat.getColor(this, color))
        dataSet.isDrawFilled = true
        dataSet.setDrawIcons(true)
        dataSet.lineWidth = 0f
        dataSet.fillColor = ContextCompat.getColor(this, R.color.y6)
        dataSet.valueTextColor = R.color.F2
        dataSet.isHighlightEnabled = true
        dataSet.mode = LineDataSet.Mode.STEPPED
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        dataSet.iconsOffset = MPPointF(7f, 15f)
        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        lineData.addDataSet(dataSet)
        return lineData
    }

    /**
     * Every bar gets one colour; highlighting is kept so the marker can open on a tapped bar.
     */
    private fun styleBarDataSet(barDataSet: BarDataSet) {
        barDataSet.highLightAlpha = 255
        barDataSet.barShadowColor = ContextCompat.getColor(applicationContext, R.color.z)
        barDataSet.color = ContextCompat.getColor(applicationContext, R.color.I)
        barDataSet.valueTextColor = R.color.F2
        barDataSet.isHighlightEnabled = true
        barDataSet.setDrawValues(false)
    }

    /**
     * Walks the samples once. Each sample yields a bar (x = index, y = batteryPercent parsed as a
     * float), its percentage string, and one charging line point that is 0 when not charging and
     * 100 when charging. Example: flags [off, on, on, off] give line points (0,0), (1.5,100 with
     * icon), (2,100), (3,0).
     */
    private fun buildBatteryEntries(chartData: ChartBatteryUsage): Triple<ArrayList<BarEntry>, ArrayList<Entry>, ArrayList<String>> {
        val entriesBattery = java.util.ArrayList<BarEntry>()
        val entriesCharging = java.util.ArrayList<Entry>()
        val batteryPercentage = java.util.ArrayList<String>()

        // True while no sample has been seen yet or the previous sample was not charging, so the
        // next charging sample starts a run.
        var disableChargingEnd = true

        for (index in 0..<chartData.batteryPercentage.size) {
            val currentIndex = index.toFloat()
            entriesBattery.add(
                BarEntry(currentIndex, chartData.batteryPercentage[index].batteryPercent.toFloat())
            )
            batteryPercentage.add(chartData.batteryPercentage[index].batteryPercent)


            if (chartData.batteryPercentage[index].isCharging) {
                // The first charging point of a run carries the charging icon
                if (disableChargingEnd) {
                    // A run's first point is moved half a unit right and carries the charging
                    // icon. Because the activity inserts an extra charging point before each run
                    // that follows a non-charging sample, that extra point usually receives this
                    // icon.
                    entriesCharging.add(
                        Entry(
                            currentIndex + 0.5f, 100f, ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.q1
                            )
                        )
                    )
                } else {
                    entriesCharging.add(
                        Entry(currentIndex, 100f)
                    )
                }

                // Every later sample in the same run takes the plain branch until a non-charging
                // sample resets the flag.
                disableChargingEnd = false
            } else {

                entriesCharging.add(Entry(currentIndex, 0f))

                disableChargingEnd = true
            }
        }
        return Triple(entriesBattery, entriesCharging, batteryPercentage)
    }

    /**
     * Maps an x-axis value to a time label by rounding it to the nearest sample index and
     * formatting that sample's millis with the session's time pattern. Indices outside the label
     * list give an empty label; for example, with 5 labels, 4.4 maps to index 4 and 4.6 maps to
     * index 5, which is blank.
     */
    class DateValueFormatter(alLabels: ArrayList<String>, helper: SessionHelper) :
        IndexAxisValueFormatter() {
        private val labels = alLabels
        private val sessionHelper = helper

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val dateString =
                if ((value.roundToInt() > -1) && (value.roundToInt() < labels.size) && (value.roundToInt() == value.roundToInt())) {
                    val formatter: DateFormat =
                        SimpleDateFormat(DateUtility.timeFormatPattern(sessionHelper))
                    formatter.format(Date(labels[value.roundToInt()].toLong()))
                } else {
                    ""
                }
            return dateString
        }
    }


    /**
     * Styles the battery chart once before data arrives. The left axis is fixed to 0..100 with
     * five labels, and the x axis forces exactly six evenly spaced labels. Those label positions
     * usually fall between sample indices, so DateValueFormatter rounds each one to the nearest
     * sample.
     */
    private fun configureBatteryChart() {
        val xAxis: XAxis = binding.combinedChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)

        xAxis.yOffset = 8f
        xAxis.setLabelCount(6, true)

        val yAxis: YAxis = binding.combinedChart.axisLeft
        yAxis.setDrawGridLines(true)
        yAxis.axisLineColor =
            ContextCompat.getColor(applicationContext, com.welratec.report.R.color.m)
        yAxis.xOffset = 10f
        yAxis.granularity = 1f
        yAxis.setLabelCount(5)
        yAxis.axisMaximum = 100f
        yAxis.valueFormatter = YAxisValueFormatterInEnglish()

        binding.combinedChart.legend.isWordWrapEnabled = true
        binding.combinedChart.description.isEnabled = false
        binding.combinedChart.axisRight.isEnabled = false
        binding.combinedChart.axisLeft.axisMinimum = 0f
        binding.combinedChart.axisRight.axisMinimum = 0f
        binding.combinedChart.legend.isEnabled = false
        binding.combinedChart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.E4, null)
        binding.combinedChart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.m0, null)
        binding.combinedChart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.E4, null)
        binding.combinedChart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.m0, null)
        binding.combinedChart.axisLeft.minWidth = 40f
        binding.combinedChart.invalidate()
    }

    /**
     * Styles the usage bar chart like the battery chart, but the y axis has no fixed maximum and
     * two labels. Horizontal zoom is capped at 10x, and x granularity 1 keeps labels on whole
     * sample indices.
     */
    private fun configureUsageChart() {
        val xAxis: XAxis = binding.barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)

        xAxis.yOffset = 8f
        xAxis.xOffset = 8f
        xAxis.granularity = 1f
        xAxis.setLabelCount(6, true)

        val yAxis: YAxis = binding.barChart.axisLeft
        yAxis.setDrawGridLines(true)
        yAxis.axisLineColor =
            ContextCompat.getColor(applicationContext, com.welratec.report.R.color.m)
        yAxis.xOffset = 8f
        yAxis.granularity = 1f
        yAxis.valueFormatter = YAxisValueFormatterInEnglish()
        yAxis.setLabelCount(2)

        binding.barChart.legend.isWordWrapEnabled = true
        binding.barChart.description.isEnabled = false
        binding.barChart.axisRight.isEnabled = false
        binding.barChart.axisRight.axisMinimum = 0f
        binding.barChart.legend.isEnabled = false
        binding.barChart.viewPortHandler.setMaximumScaleX(10F)
        binding.barChart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.E4, null)
        binding.barChart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.m0, null)
        binding.barChart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.E4, null)
        binding.barChart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.m0, null)
        binding.barChart.axisLeft.minWidth = 40f
        binding.barChart.invalidate()
    }

    /**
     * A tooltip drawn centred above the tapped point with the given background. For a stacked bar
     * it shows the highlighted segment's value; for example, yVals [3, 5] with stackIndex 1 shows
     * 5. For any other entry it shows the entry's x value, rounded to a whole number.
     */
    class CustomMarkerView(context: Context, layoutResource: Int, bitmap: Bitmap, bgMarkerView: Int) :
        ChartMarkerTooltip(context, layoutResource, bitmap) {
        private val backgroundResId = bgMarkerView

        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val tvContent = findViewById<DashboardLabelTextView>(R.id.Gn0)
            if (e is BarEntry) {
                tvContent.text = Utils.formatNumber(e.yVals[highlight.stackIndex], 0, false)
            } else {
                tvContent.text = Utils.formatNumber(e.x, 0, false)
            }
            tvContent.background = ContextCompat.getDrawable(context, backgroundResId)
            super.refreshContent(e, highlight)
        }
    }
}
