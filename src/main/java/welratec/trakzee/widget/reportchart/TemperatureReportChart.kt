/*
 * Draws a per-port temperature report as an MPAndroidChart combined chart, with an optional speed
 * or humidity line and on/off status bars for GPS, ignition, AC and door. setData stores each
 * port's readings in portDataMap, fills the port spinner and picks a port. updateChartData then
 * turns that port's readings into line and bar data sets, tooltip strings, an x-axis formatter,
 * limit lines and a marker. The radio group and spinner callbacks change the display flags and
 * tabIndex in the activity-scoped TemperatureChartViewModel and redraw. applyDataSetVisibility and
 * the marker read those same flags back, and nothing is drawn until setData has filled
 * portDataMap.
 */
package welratec.trakzee.widget.reportchart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.adapter.TemperaturePortSelectionAdapter
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.databinding.LayTemperatureReportChartBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.TemperatureGraphModel
import welratec.trakzee.viewmodel.TemperatureChartViewModel
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomCombineChartRenderer
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

/**
 * Listens to its own radio group to choose which extra series to show, and to its port spinner to
 * choose which port to draw. Both listeners are attached in setData, not in init.
 */
class TemperatureReportChart(context: Context, attrs: AttributeSet?) :
    BaseReportChart<TemperatureGraphModel>(context, attrs),
    RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Inflated without a parent; init adds its root as a child of this view.
     */
    private val binding: LayTemperatureReportChartBinding =
        LayTemperatureReportChartBinding.inflate(LayoutInflater.from(context))

    /**
     * Readings per port id. setData fills this map and updateChartData reads it under
     * viewModel.tabIndex. A later setData overwrites the ids it sees again but leaves other ids in
     * place.
     */
    private val portDataMap = Hashtable<Int, ArrayList<TemperatureGraphModel.TemperatureData>>()
    private val context: Context
    /**
     * Set by casting the constructor context, so this view can only be created with an
     * AppCompatActivity context; any other context throws ClassCastException in init.
     */
    private val activity: AppCompatActivity
    /**
     * Scoped to the activity, so tabIndex, limits, units and the six display flags outlive a
     * single setData call. They are shared with anything else in that activity that asks for this
     * view model class.
     */
    private val viewModel: TemperatureChartViewModel
    private val portAdapter: TemperaturePortSelectionAdapter

    /**
     * The last built line sets, kept as fields so applyDataSetVisibility can toggle them after
     * updateChartData builds them. speedDataSet and humidityDataSet are only rebuilt when their
     * flag is on, so they may still hold a set from an earlier draw.
     */
    private var speedDataSet: LineDataSet? = null
    private var portDataSet: LineDataSet? = null
    private var humidityDataSet: LineDataSet? = null

    /**
     * Status bar sets for the right axis, rebuilt on every updateChartData.
     */
    private var gpsBarDataSet: BarDataSet? = null
    private var ignitionBarDataSet: BarDataSet? = null
    private var acBarDataSet: BarDataSet? = null
    private var doorBarDataSet: BarDataSet? = null
    /**
     * Invoked from onItemSelected only when the user picks a port different from
     * viewModel.tabIndex, after the filters have been reset.
     */
    var onPortSelection: ((TemperatureGraphModel.PortDetail) -> Unit)? = null

    init {
        addView(binding.root)
        this.context = context

        activity = context as AppCompatActivity
        viewModel = ViewModelProvider(activity).get(TemperatureChartViewModel::class.java)

        // The adapter is attached now, but the spinner and its arrow stay hidden until setData has
        // ports to show.
        portAdapter = TemperaturePortSelectionAdapter(context).also {
            binding.temperatureChart.spPortSelection.adapter = it
        }
        binding.temperatureChart.apply {
            spPortSelection.visibility = GONE
            ivSpinnerArrow.visibility = GONE
        }
        // Axis styling is done once here; updateChartData only replaces the data, renderer,
        // formatter, marker and limit lines.
        configureChart()
    }

    /**
     * Gives every line series the same look: the given color, a line width of 1 with straight
     * segments, and no fill, circles or value labels. Highlighting is enabled so the marker can
     * appear. A null set is ignored.
     */
    private fun styleLineDataSet(dataSet: LineDataSet?, colorRes: Int) {
        dataSet?.color = ContextCompat.getColor(context, colorRes)
        dataSet?.lineWidth = 8f
        dataSet?.setDrawFilled(false)
        dataSet?.lineWidth = 1f
        dataSet?.valueTextColor = R.color.chart_value_text
        dataSet?.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet?.isHighlightEnabled = true
        dataSet?.mode = LineDataSet.Mode.LINEAR
        dataSet?.setDrawCircles(false)
        dataSet?.setDrawValues(false)
    }

    /**
     * Sets the fixed chart look: x labels at the bottom, one-unit label steps on every axis, grid
     * lines in the axis color, no description or legend, and at most 10 times horizontal zoom.
     */
    private fun configureChart() {
        binding.temperatureChart.lineChartTemperature.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setCenterAxisLabels(false)
            setAvoidFirstLastClipping(true)
            yOffset = 5f
            granularity = 1f
        }

        binding.temperatureChart.lineChartTemperature.axisLeft.apply {
            setDrawGridLines(true)
            xOffset = 5f
            granularity = 1f
            valueFormatter = YAxisValueFormatterInEnglish()
        }

        binding.temperatureChart.lineChartTemperature.axisRight.apply {
            setDrawGridLines(false)
            xOffset = 5f
            granularity = 1f
            valueFormatter = YAxisValueFormatterInEnglish()
        }
        binding.temperatureChart.lineChartTemperature.description.isEnabled = false
        // The right axis starts off; onCheckedChanged turns it on only for the speed and humidity
        // views, whose lines are bound to it.
        binding.temperatureChart.lineChartTemperature.axisRight.isEnabled = false
        binding.temperatureChart.lineChartTemperature.axisLeft.resetAxisMinimum()
        binding.temperatureChart.lineChartTemperature.axisRight.axisMinimum = 0f
        binding.temperatureChart.lineChartTemperature.legend.isEnabled = false
        binding.temperatureChart.lineChartTemperature.viewPortHandler.setMaximumScaleX(10f)

        binding.temperatureChart.lineChartTemperature.axisLeft.gridColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )

        // X Axis Color
        binding.temperatureChart.lineChartTemperature.xAxis.axisLineColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )
        binding.temperatureChart.lineChartTemperature.xAxis.textColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )
        // LeftY Axis Color
        binding.temperatureChart.lineChartTemperature.axisLeft.axisLineColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )
        binding.temperatureChart.lineChartTemperature.axisLeft.textColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )
        // Right Y Axis Color
        binding.temperatureChart.lineChartTemperature.axisRight.axisLineColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )
        binding.temperatureChart.lineChartTemperature.axisRight.textColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )

        binding.temperatureChart.lineChartTemperature.xAxis.gridColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )

        binding.temperatureChart.lineChartTemperature.axisLeft.gridColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )

        binding.temperatureChart.lineChartTemperature.axisRight.gridColor = ResourcesCompat.getColor(
            resources, R.color.chart_axis, null
        )

        // Dashes of 12 drawn and 12 blank with no phase, the same on all three axes.
        binding.temperatureChart.lineChartTemperature.xAxis.enableGridDashedLine(12f, 12f, 0f)
        binding.temperatureChart.lineChartTemperature.axisLeft.enableGridDashedLine(12f, 12f, 0f)
        binding.temperatureChart.lineChartTemperature.axisRight.enableGridDashedLine(12f, 12f, 0f)
        // An empty no-data text leaves the chart blank when updateChartData returns early for a
        // port with no readings.
        binding.temperatureChart.lineChartTemperature.setNoDataText("")

        onConfigurationChanged(resources.configuration)
    }

    /**
     * Rebuilds the whole chart for the port in viewModel.tabIndex. The reading at list position i
     * becomes x = i in every series, and the tooltip lists and the millis labels are filled in the
     * same order. An entry's x value is therefore also its index into those lists for the marker
     * and the x-axis formatter. Which series are built depends on the view model flags, so callers
     * set the flags first. Any exception is printed and swallowed, leaving the chart in whatever
     * state it had reached.
     */
    private fun updateChartData() {
        // Check if data is available
        try {
            binding.temperatureChart.lineChartTemperature.clear()
            // With no readings stored for this port id, the chart stays cleared and blank.
            val list = portDataMap[viewModel.tabIndex] ?: return

            val millis = ArrayList<String>()
            val speedEntries = ArrayList<Entry>()
            val portEntries = ArrayList<Entry>()
            val humidityEntries = ArrayList<Entry>()
            val gpsEntries = ArrayList<BarEntry>()
            val ignitionEntries = ArrayList<BarEntry>()
            val acEntries = ArrayList<BarEntry>()
            val doorEntries = ArrayList<BarEntry>()

            val tooltipTime: ArrayList<String> = ArrayList()
            val tooltipSpeed: ArrayList<String> = ArrayList()
            val tooltipPort: ArrayList<String> = ArrayList()
            val tooltipHumidity: ArrayList<String> = ArrayList()
            val tooltipGps: ArrayList<String> = ArrayList()
            val tooltipIgnition: ArrayList<String> = ArrayList()
            val tooltipAc: ArrayList<String> = ArrayList()
            val tooltipDoor: ArrayList<String> = ArrayList()


            // Prepare data entries and labels
            for (i in list.indices) {
                val temperatureData = list[i]

                // Every tooltip string starts with ": ". The time uses the user's date format
                // followed by the time pattern, both taken from SessionHelper.
                tooltipTime.add(
                    ": " + DateUtility.formatMillis(
                        SessionHelper(context).getUserDateFormat() + " " + DateUtility.timeFormatPattern(
                            SessionHelper(context)
                        ),
                        temperatureData.millis
                    )
                )
                // Speed is rounded and followed by viewModel.action, which setData fills with the
                // speed unit, so 42.6 with unit km/h gives ": 43 km/h". Port and humidity append
                // viewModel.dataInterval and viewModel.fromDate, which hold the temperature and
                // humidity units, with no space: a port value of 5 with unit °C gives ": 5°C".
                tooltipSpeed.add(": " + temperatureData.speed.roundToInt() + " " + viewModel.action)
                tooltipPort.add(": " + temperatureData.port + viewModel.dataInterval)
                tooltipHumidity.add(": " + temperatureData.humidity + viewModel.fromDate)
                tooltipGps.add(": " + temperatureData.gps)
                tooltipIgnition.add(": " + temperatureData.ignition)
                tooltipAc.add(": " + temperatureData.ac)
                tooltipDoor.add(": " + temperatureData.door)

                // Stored as text and parsed back with toLong by DateValueFormatter.
                millis.add(temperatureData.millis.toString())
                speedEntries.add(Entry(i.toFloat(), temperatureData.speed.toFloat()))
                portEntries.add(Entry(i.toFloat(), temperatureData.port.toFloat()))
                humidityEntries.add(Entry(i.toFloat(), temperatureData.humidity.toFloat()))

                // A status bar is viewModel.chartScale tall when the status matches
                // case-insensitively, and 0 otherwise. setData sets chartScale from maxSpeed, so
                // with maxSpeed 120 a GPS reading of "on" draws a bar 120 high on the right axis.
                // The door bar checks for "Open" instead of "On".
                gpsEntries.add(
                    BarEntry(
                        i.toFloat(),
                        if (temperatureData.gps.equals("On", true)) viewModel.chartScale else 0f
                    )
                )
                ignitionEntries.add(
                    BarEntry(
                        i.toFloat(),
                        if (temperatureData.ignition.equals("On", true)) viewModel.chartScale else 0f
                    )
                )
                acEntries.add(
                    BarEntry(
                        i.toFloat(),
                        if (temperatureData.ac.equals("On", true)) viewModel.chartScale else 0f
                    )
                )
                doorEntries.add(
                    BarEntry(
                        i.toFloat(),
                        if (temperatureData.door.equals("Open", true)) viewModel.chartScale else 0f
                    )
                )

                // Visibility is set again for each reading, so the last reading decides it. A
                // final reading with humidity -1, or with "na" for a status, hides that button
                // even if earlier readings had values. An empty list leaves the buttons as they
                // were.
                binding.temperatureChart.rbSpeed.visibility = View.VISIBLE
                binding.temperatureChart.rbGps.visibility = View.VISIBLE
                binding.temperatureChart.rbIgnition.visibility =
                    if (temperatureData.ignition.equals("na", true)) GONE else View.VISIBLE
                binding.temperatureChart.rbHumidity.visibility =
                    if (temperatureData.humidity == -1) GONE else View.VISIBLE
                binding.temperatureChart.rbAc.visibility =
                    if (temperatureData.ac.equals("na", true)) GONE else View.VISIBLE
                binding.temperatureChart.rbDoor.visibility =
                    if (temperatureData.door.equals("na", true)) GONE else View.VISIBLE
            }

            // A new formatter is made for each update, so its running lastDate starts empty on
            // each draw.
            val xAxisFormatter = DateValueFormatter(millis, SessionHelper(context))
            binding.temperatureChart.lineChartTemperature.xAxis.valueFormatter = xAxisFormatter

            //Custom renderer
            binding.temperatureChart.lineChartTemperature.renderer = CustomCombineChartRenderer(
                binding.temperatureChart.lineChartTemperature, binding.temperatureChart.lineChartTemperature.animator,
                binding.temperatureChart.lineChartTemperature.viewPortHandler
            )

            // Both limits are drawn as horizontal lines on the left axis. They come from strings
            // in the view model, so a value that does not parse as a number throws here, and the
            // catch below leaves the chart cleared.
            val min = LimitLine(viewModel.minLimit.toFloat(), "").apply {
                lineWidth = 1.5f
                lineColor = ContextCompat.getColor(context, R.color.limit_line)
            }

            val max = LimitLine(viewModel.maxLimit.toFloat(), "").apply {
                lineWidth = 1.5f
                lineColor = ContextCompat.getColor(context, R.color.limit_line)
            }


            // Combine data for chart
            val combinedData = CombinedData()

            // Line sets go in the order speed, port, humidity. The port line is always present and
            // bound to the left axis. Speed and humidity are bound to the right axis and are added
            // only when their flag is on.
            val lineDataSets = ArrayList<ILineDataSet>()
            if (viewModel.celsiusEnabled) {
                speedDataSet = LineDataSet(speedEntries, "")
                styleLineDataSet(speedDataSet, R.color.speed_line)
                speedDataSet?.axisDependency = YAxis.AxisDependency.RIGHT
                speedDataSet?.let { lineDataSets.add(it) }
            }

            portDataSet = LineDataSet(portEntries, "")
            styleLineDataSet(portDataSet, R.color.temperature_line)
            portDataSet?.let { lineDataSets.add(it) }

            // Humidity also needs its radio button visible, which means the last reading's
            // humidity was not -1.
            if (binding.temperatureChart.rbHumidity.visibility == View.VISIBLE && viewModel.showMinLine) {
                humidityDataSet = LineDataSet(humidityEntries, "")
                styleLineDataSet(humidityDataSet, R.color.humidity_line)
                humidityDataSet?.axisDependency = YAxis.AxisDependency.RIGHT
                humidityDataSet?.let { lineDataSets.add(it) }
            }


            //ONLY Bar Chart
            gpsBarDataSet = BarDataSet(gpsEntries, "")
            // All four bar sets are always built and added; applyDataSetVisibility hides those
            // whose flag is off.
            gpsBarDataSet?.color = ContextCompat.getColor(context, R.color.gps_bar)
            gpsBarDataSet?.isHighlightEnabled = true
            gpsBarDataSet?.setDrawValues(false)
            gpsBarDataSet?.axisDependency = YAxis.AxisDependency.RIGHT

            ignitionBarDataSet = BarDataSet(ignitionEntries, "")
            ignitionBarDataSet?.color = ContextCompat.getColor(context, R.color.ignition_bar)
            ignitionBarDataSet?.isHighlightEnabled = true
            ignitionBarDataSet?.setDrawValues(false)
            ignitionBarDataSet?.axisDependency = YAxis.AxisDependency.RIGHT

            acBarDataSet = BarDataSet(acEntries, "")
            acBarDataSet?.color = ContextCompat.getColor(context, R.color.ac_bar)
            acBarDataSet?.isHighlightEnabled = true
            acBarDataSet?.setDrawValues(false)
            acBarDataSet?.axisDependency = YAxis.AxisDependency.RIGHT

            doorBarDataSet = BarDataSet(doorEntries, "")
            doorBarDataSet?.color = ContextCompat.getColor(context, R.color.door_bar)
            doorBarDataSet?.isHighlightEnabled = true
            doorBarDataSet?.setDrawValues(false)
            doorBarDataSet?.axisDependency = YAxis.AxisDependency.RIGHT

            val barDataSets = listOfNotNull(
                gpsBarDataSet,
                ignitionBarDataSet,
                acBarDataSet,
                doorBarDataSet
            )

            val barData = BarData(barDataSets)
            // Bars are half an x step wide, since readings are one x unit apart.
            barData.barWidth = 0.5f
            // Bars and lines are set separately on the CombinedData, which holds one data object
            // of each kind.
            combinedData.setData(barData)

            combinedData.setData(LineData(lineDataSets))

            // The marker icon is drawn once into a bitmap of its intrinsic size and passed to
            // ChartMarkerTooltip. If the drawable cannot be loaded, no new marker is set.
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_chart_marker)
            val mCanvas = Canvas()

            if (icon != null) {
                val bitmap = Bitmap.createBitmap(
                    icon.intrinsicWidth, icon.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                mCanvas.setBitmap(bitmap)
                icon.setBounds(
                    0,
                    0,
                    icon.intrinsicWidth,
                    icon.intrinsicHeight
                )
                icon.draw(mCanvas)
                val marker: CustomMarkerView = CustomMarkerView(
                    context,
                    R.layout.lay_temperature_chart_marker,
                    tooltipTime,
                    tooltipSpeed,
                    tooltipPort,
                    tooltipHumidity,
                    tooltipGps,
                    tooltipIgnition,
                    tooltipAc,
                    tooltipDoor,
                    viewModel.minLimit,
                    viewModel.maxLimit,
                    bitmap
                )
                // Links the marker to this chart, as MPAndroidChart marker views expect.
                marker.chartView = binding.temperatureChart.lineChartTemperature
                binding.temperatureChart.lineChartTemperature.marker = marker
            }

            // Update chart with new data
            applyDataSetVisibility()
            // Visibility was applied to the new sets before they are attached here. The limit
            // lines are then replaced and the chart redrawn.
            binding.temperatureChart.lineChartTemperature.data = combinedData
            // Old limit lines are removed first so that repeated updates do not stack them.
            binding.temperatureChart.lineChartTemperature.axisLeft.removeAllLimitLines()
            binding.temperatureChart.lineChartTemperature.axisLeft.addLimitLine(min)
            binding.temperatureChart.lineChartTemperature.axisLeft.addLimitLine(max)

            binding.temperatureChart.lineChartTemperature.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Class for custom value formatter for X-axis
    class DateValueFormatter(
        private val alLabels: ArrayList<String>,
        private val helper: SessionHelper
    ) :
        IndexAxisValueFormatter() {
        /**
         * Date of the label produced just before, so that consecutive calls can detect a day
         * change. Labels therefore depend on the order in which the chart requests them.
         */
        private var lastDate = ""
        /**
         * Rounds the axis value to a reading index. It returns the date for index 0 and for the
         * first label on a new day, and the time otherwise; values outside the list give an empty
         * label. For readings 0 and 1 on one day and reading 2 on the next, the labels come out as
         * date, time, date, and a value of 1.4 rounds to index 1.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.roundToInt()
            var label = ""
            if (index >= 0 && index < alLabels.size && index == value.roundToInt()) {
                // Formats are built on each call from SessionHelper, so a changed user format
                // shows on the next redraw.
                val dateFormat = SimpleDateFormat(helper.getUserDateFormat())
                val currentDate = dateFormat.format(Date(alLabels[index].toLong()))
                val timeFormat =
                    SimpleDateFormat(DateUtility.timeFormatPattern(helper))
                label = timeFormat.format(Date(alLabels[index].toLong()))
                label = if (index == 0) {
                    lastDate = currentDate
                    currentDate
                } else {
                    val dayOrTime = if (lastDate != currentDate) currentDate else label
                    lastDate = currentDate
                    dayOrTime
                }
            }
            return label
        }
    }

    /**
     * Maps the six flags onto view model fields under other names: celsius to celsiusEnabled,
     * humidity to showMinLine, gps to showMaxLine, ignition to showAverage, ac to showGrid and
     * door to showPoints. applyDataSetVisibility, updateChartData and the marker read them back
     * under those names. Only the view model is changed; nothing is redrawn here.
     */
    private fun applyChartFilters(
        celsius: Boolean,
        humidity: Boolean,
        gps: Boolean,
        ignition: Boolean,
        ac: Boolean,
        door: Boolean
    ) {
        viewModel.celsiusEnabled = celsius
        viewModel.showMinLine = humidity
        viewModel.showMaxLine = gps
        viewModel.showAverage = ignition
        viewModel.showGrid = ac
        viewModel.showPoints = door
    }


    /**
     * Pushes the six flags onto the stored data sets; the port line has no flag and stays as
     * built. It also turns on touch, pinch and double-tap zoom, drops any highlight so no marker
     * from the earlier data remains, and redraws.
     */
    private fun applyDataSetVisibility() {
        speedDataSet?.isVisible = viewModel.celsiusEnabled
        humidityDataSet?.isVisible = viewModel.showMinLine

        gpsBarDataSet?.isVisible = viewModel.showMaxLine
        ignitionBarDataSet?.isVisible = viewModel.showAverage
        acBarDataSet?.isVisible = viewModel.showGrid
        doorBarDataSet?.isVisible = viewModel.showPoints

        binding.temperatureChart.lineChartTemperature.setDoubleTapToZoomEnabled(true)
        binding.temperatureChart.lineChartTemperature.setPinchZoom(true)
        binding.temperatureChart.lineChartTemperature.setTouchEnabled(true)

        binding.temperatureChart.lineChartTemperature.highlightValue(null)
        binding.temperatureChart.lineChartTemperature.invalidate()
    }

    /**
     * Entry point for new report data. The listeners are attached and the check cleared first.
     * Units and limits then go into the view model, and all flags are reset so only the port line
     * shows. After that the spinner is filled and a port chosen, and only then is the chart built.
     * Errors are printed and swallowed.
     */
    override fun setData(data: TemperatureGraphModel) {
        try {
            val portDetailsData = data.portDetail
            binding.temperatureChart.lineChartTemperature.clear()
            // Attached here rather than in init. Clearing the check next leaves no checked button,
            // which matches no branch in onCheckedChanged.
            binding.temperatureChart.rgGraph.setOnCheckedChangeListener(this)

            binding.temperatureChart.rgGraph.clearCheck()
            binding.temperatureChart.tvGraphYLabelRight.visibility = GONE
            binding.temperatureChart.lineChartTemperature.axisRight.isEnabled = false

            // Units and limits are stored under these view model names and read back by
            // updateChartData, onCheckedChanged and the marker.
            viewModel.apply {
                chartScale = data.maxSpeed
                minLimit = data.minLimit
                maxLimit = data.maxLimit
                action = data.speedUnit
                dataInterval = data.temperatureUnit
                fromDate = data.humidityUnit
            }


            //By default only Port is Switch ON
            applyChartFilters(
                celsius = false,
                humidity = false,
                gps = false,
                ignition = false,
                ac = false,
                door = false
            )




            // The left axis always shows temperature, in the unit from this data.
            binding.temperatureChart.tvGraphYLabelLeft.text =
                context.getString(R.string.temperature) + " (" + data.temperatureUnit + ")"
            binding.temperatureChart.tvGraphXLabel.text = context.getString(R.string.time)

            val spPortSelection = binding.temperatureChart.spPortSelection
            spPortSelection.visibility = VISIBLE
            binding.temperatureChart.ivSpinnerArrow.visibility = VISIBLE

            portAdapter.setPorts(portDetailsData)

            // A tabIndex of 0 means no port is chosen yet, so the first port's id is taken. A
            // tabIndex kept in the view model from an earlier selection picks that port again if
            // this data has it; otherwise it is reset and the first port is taken. With an empty
            // port list, the spinner is empty and nothing is drawn.
            var index = 0
            if (portDetailsData.none { it.portId == viewModel.tabIndex }) {
                viewModel.tabIndex = 0
            }
            for (i in portDetailsData.indices) {
                if (viewModel.tabIndex == 0) {
                    viewModel.tabIndex = portDetailsData[i].portId
                }
                if (viewModel.tabIndex == portDetailsData[i].portId) {
                    index = i
                }
                // Each port's readings are stored under its id whatever is selected, so later
                // spinner changes need no new data.
                portDataMap[portDetailsData[i].portId] =
                    portDetailsData[i].temperatureData
            }
            // If the spinner reports this selection to onItemSelected, the port id already equals
            // tabIndex, so that call only redraws.
            spPortSelection.onItemSelectedListener = null
            spPortSelection.onItemSelectedListener = this
            spPortSelection.setSelection(index)
            updateChartData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns on exactly one extra series for the checked button and turns all the others off. Speed
     * and humidity enable the right axis and its label, since their lines are bound to it. GPS,
     * ignition, AC and door hide the right axis and label, show panelIgnition and set
     * tvGraphYLabel instead. With no button checked, as after clearCheck, no branch runs and the
     * current flags are kept.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {

        // Branches on the group's current checked id rather than on the id parameter.
        when (radioGroup.checkedRadioButtonId) {
            R.id.rbSpeed -> {
                binding.temperatureChart.lineChartTemperature.axisRight.isEnabled = true
                binding.temperatureChart.tvGraphYLabelRight.apply {
                    visibility = VISIBLE
                    text = context.getString(R.string.speed) + " (" + viewModel.action + ")"
                }
                binding.temperatureChart.panelIgnition.visibility = GONE

                applyChartFilters(
                    celsius = true,
                    humidity = false,
                    gps = false,
                    ignition = false,
                    ac = false,
                    door = false
                )

            }

            R.id.rbHumidity -> {
                binding.temperatureChart.lineChartTemperature.axisRight.isEnabled = true
                binding.temperatureChart.tvGraphYLabelRight.apply {
                    visibility = VISIBLE
                    text = context.getString(R.string.humidity) + " (" + viewModel.fromDate + ")"
                }
                binding.temperatureChart.panelIgnition.visibility = GONE

                applyChartFilters(
                    celsius = false,
                    humidity = true,
                    gps = false,
                    ignition = false,
                    ac = false,
                    door = false
                )

            }

            R.id.rbGps -> {
                binding.temperatureChart.lineChartTemperature.axisRight.isEnabled = false
                binding.temperatureChart.panelIgnition.visibility = VISIBLE
                binding.temperatureChart.tvGraphYLabel.text = context.getString(R.string.gps)
                binding.temperatureChart.tvGraphYLabelRight.apply { visibility = GONE }

                applyChartFilters(
                    celsius = false,
                    humidity = false,
                    gps = true,
                    ignition = false,
                    ac = false,
                    door = false
                )
            }

            R.id.rbIgnition -> {
                binding.temperatureChart.lineChartTemperature.axisRight.isEnabled = false
                binding.temperatureChart.panelIgnition.visibility = VISIBLE
                binding.temperatureChart.tvGraphYLabel.text = context.getString(R.string.ignition)
                binding.temperatureChart.tvGraphYLabelRight.apply { visibility = GONE }

                applyChartFilters(
                    celsius = false,
                    humidity = false,
                    gps = false,
                    ignition = true,
                    ac = false,
                    door = false
                )
            }

            R.id.rbAc -> {
                binding.temperatureChart.lineChartTemperature.axisRight.isEnabled = false
                binding.temperatureChart.panelIgnition.visibility = VISIBLE
                binding.temperatureChart.tvGraphYLabel.text = context.getString(R.string.ac)
                binding.temperatureChart.tvGraphYLabelRight.apply { visibility = GONE }

                applyChartFilters(
                    celsius = false,
                    humidity = false,
                    gps = false,
                    ignition = false,
                    ac = true,
                    door = false
                )

            }

            R.id.rbDoor -> {
                binding.temperatureChart.lineChartTemperature.axisRight.isEnabled = false
                binding.temperatureChart.panelIgnition.visibility = VISIBLE
                binding.temperatureChart.tvGraphYLabel.text = context.getString(R.string.door)
                binding.temperatureChart.tvGraphYLabelRight.apply { visibility = GONE }

                applyChartFilters(
                    celsius = false,
                    humidity = false,
                    gps = false,
                    ignition = false,
                    ac = false,
                    door = true
                )
            }
        }
        // Flags go to the existing sets first. updateChartData then rebuilds the sets, which needs
        // the flags already set because speed and humidity lines are only built when their flag is
        // on.
        applyDataSetVisibility()
        updateChartData()
    }

    /**
     * Spinner callback. Picking a new port resets the radio buttons, the right axis and the
     * filters to the port-only view, then notifies onPortSelection. Reporting the current port
     * again skips all of that. Either way the chart is rebuilt for tabIndex.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedPort = portAdapter.getItem(position) as TemperatureGraphModel.PortDetail

        if (viewModel.tabIndex != selectedPort.portId) {
            viewModel.tabIndex = selectedPort.portId

            binding.temperatureChart.rgGraph.clearCheck()
            binding.temperatureChart.panelIgnition.visibility = GONE
            binding.temperatureChart.tvGraphYLabelRight.visibility = GONE
            binding.temperatureChart.lineChartTemperature.axisRight.isEnabled = false

            applyChartFilters(
                celsius = false,
                humidity = false,
                gps = false,
                ignition = false,
                ac = false,
                door = false
            )

            onPortSelection?.invoke(selectedPort)

        }
        updateChartData()
    }

    /**
     * Nothing to do; the last chosen port stays in tabIndex.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit


    /**
     * Tooltip for a highlighted point. It is an inner class so it can read the view model flags
     * and the radio buttons of the enclosing chart. The lists are the ones built in the same
     * updateChartData pass, indexed by reading position.
     */
    inner class CustomMarkerView(
        context: Context, layoutResource: Int,
        private var tooltipTime: ArrayList<String>,
        private var tooltipSpeed: ArrayList<String>,
        private var tooltipPort: ArrayList<String>,
        private var tooltipHumidity: ArrayList<String>,
        private var tooltipGps: ArrayList<String>,
        private var tooltipIgnition: ArrayList<String>,
        private var tooltipAc: ArrayList<String>,
        private var tooltipDoor: ArrayList<String>,
        private var tooltipMinLimit: String,
        private var tooltipMaxLimit: String,
        bitmap: Bitmap,
    ) :
        ChartMarkerTooltip(context, layoutResource, bitmap) {

        /**
         * Uses the entry's x as the index into every list, which works because each entry's x is
         * its reading position. Rows are shown only for the series that are on. Humidity,
         * ignition, AC and door also need their radio button visible; time, port and GPS rows are
         * not toggled here. Nothing changes when there are no readings.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            if (tooltipTime.size > 0) {
                val textTime = findViewById<AppCompatTextView>(R.id.tvTime)
                val textSpeed = findViewById<AppCompatTextView>(R.id.tvSpeed)
                val textPort = findViewById<AppCompatTextView>(R.id.tvPort)
                val textHumidity = findViewById<AppCompatTextView>(R.id.tvHumidity)
                val textGps = findViewById<AppCompatTextView>(R.id.tvGps)
                val textIgnition = findViewById<AppCompatTextView>(R.id.tvIgnition)
                val textAc = findViewById<AppCompatTextView>(R.id.tvAc)
                val textDoor = findViewById<AppCompatTextView>(R.id.tvDoor)

                val textMinLimit = findViewById<AppCompatTextView>(R.id.tvMinLimit)
                val textMaxLimit = findViewById<AppCompatTextView>(R.id.tvMaxLimit)

                val layoutSpeed = findViewById<LinearLayout>(R.id.panelSpeed)
                val layoutHumidity = findViewById<LinearLayout>(R.id.panelHumidity)
                val layoutIgnition = findViewById<LinearLayout>(R.id.panelIgnition)
                val layoutAc = findViewById<LinearLayout>(R.id.panelAc)
                val layoutDoor = findViewById<LinearLayout>(R.id.panelDoor)

                layoutSpeed.visibility = if (viewModel.celsiusEnabled) VISIBLE else GONE
                layoutHumidity.visibility =
                    if (binding.temperatureChart.rbHumidity.visibility == VISIBLE && viewModel.showMinLine) VISIBLE else GONE
                layoutIgnition.visibility =
                    if (binding.temperatureChart.rbIgnition.visibility == VISIBLE && viewModel.showAverage) VISIBLE else GONE
                layoutAc.visibility =
                    if (binding.temperatureChart.rbAc.visibility == VISIBLE && viewModel.showGrid) VISIBLE else GONE
                layoutDoor.visibility =
                    if (binding.temperatureChart.rbDoor.visibility == VISIBLE && viewModel.showPoints) VISIBLE else GONE

                textMinLimit.visibility = if (tooltipMinLimit == "") GONE else VISIBLE
                textMaxLimit.visibility = if (tooltipMaxLimit == "") GONE else VISIBLE

                textMinLimit.text = tooltipMinLimit
                textMaxLimit.text = tooltipMaxLimit
                textTime.text = tooltipTime.get(e.x.toInt())
                textSpeed.text = tooltipSpeed[e.x.toInt()]
                textPort.text = tooltipPort[e.x.toInt()]
                textHumidity.text = tooltipHumidity[e.x.toInt()]
                textGps.text = tooltipGps[e.x.toInt()]
                // Status color is status_on when the text contains "On" in any case, and
                // status_off otherwise; the door row checks for "Open" instead.
                textGps.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipGps[e.x.toInt()].contains("On", true)) R.color.status_on else R.color.status_off
                    )
                )

                textIgnition.text = tooltipIgnition[e.x.toInt()]
                textIgnition.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipIgnition[e.x.toInt()].contains("On", true)) R.color.status_on else R.color.status_off
                    )
                )

                textAc.text = tooltipAc[e.x.toInt()]
                textAc.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipAc[e.x.toInt()].contains("On", true)) R.color.status_on else R.color.status_off
                    )
                )

                textDoor.text = tooltipDoor[e.x.toInt()]
                textDoor.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipDoor[e.x.toInt()].contains("Open", true)) R.color.status_on else R.color.status_off
                    )
                )

                // The base refresh runs last, after all texts and colors are set.
                super.refreshContent(e, highlight)
            }
        }

        /**
         * Centers the tooltip above the point: a tooltip 200 wide and 120 tall is drawn 100 to the
         * left of and 120 above the touched point.
         */
        override fun getOffset(): MPPointF {
            return MPPointF(
                (-(width / 2)).toFloat(),
                (-height).toFloat()
            )
        }
    }
}
