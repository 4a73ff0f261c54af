/*
 * Shows a vehicle's readings over time as one combined chart per port: a line of each row's port
 * value on the left axis, plus one overlay of speed, humidity, or on/off bars for GPS, ignition,
 * AC and door that the radio group picks. Filter and date choices are stored in fields and sent
 * through requestGraph to the view model, whose chartData result reaches onGraphDataLoaded. That
 * method copies units, limits and the bar height into the view model, stores each port's rows in
 * allTemperatureData by port id, picks the current port and calls drawChart. The radio group and
 * the port spinner change the view model's display flags or current port and redraw, and drawChart
 * and the tooltip read those same flags, so the flags must be set before a redraw.
 */
package welratec.trakzee.reports.chart.temperature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import java.util.Calendar
import java.util.Date
import java.util.Hashtable

import kotlin.math.roundToInt

import welratec.trakzee.R
import welratec.trakzee.adapter.TemperaturePortSelectionAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTemperatureChartBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.TemperatureGraphModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.TemperatureChartViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomCombineChartRenderer
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish
import welratec.trakzee.widget.filter.FilterDialogTemperatureChart
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Acts as the listener for the port spinner, the filter dialog's apply callback and the overlay
 * radio group, so each of those inputs arrives in a method of this class.
 */
class TemperatureChartActivity :
    BaseActivity<ActivityTemperatureChartBinding>(ActivityTemperatureChartBinding::inflate),
    AdapterView.OnItemSelectedListener, FilterDialogTemperatureChart.FilterClickIntegration,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Created in onCreate before initViewModel, which shows it at once; the options menu shows it
     * again later.
     */
    private var filterDialog: BaseFilterDialog? = null

    /**
     * Sent with each request and mirrored in viewModel.pageIndex; applyFilter sets it from the
     * dialog's string id.
     */
    private var vehicleId = 0
    /**
     * Preset index handed to the date dialog and read back from its result; it stays 1 until a
     * date range comes back.
     */
    private var datePosition = 1
    private lateinit var viewModel: TemperatureChartViewModel
    /**
     * Filter values as the dialog gave them, passed to the request unchanged; they stay empty
     * until applyFilter runs.
     */
    private var minLimit: String = ""
    private var maxLimit: String = ""
    private var dataInterval: String = ""

    /**
     * Sent with each request; it starts as "Open" and becomes "Filter" once onData receives a date
     * range.
     */
    private var filterMode = "Open"

    /**
     * Data sets from the last drawChart, kept so updateDataSetVisibility can show or hide each
     * overlay. celsiusEntries holds speed, fahrenheitEntries the port values, minEntries humidity,
     * and the four bar sets GPS, ignition, AC and door in that order. They stay null until first
     * drawn, and celsiusEntries and minEntries are only rebuilt while their overlay is on.
     */
    private var celsiusEntries: LineDataSet? = null
    private var fahrenheitEntries: LineDataSet? = null
    private var minEntries: LineDataSet? = null
    private var gridEntries: BarDataSet? = null
    private var pointsEntries: BarDataSet? = null
    private var normalEntries: BarDataSet? = null
    private var rangeEntries: BarDataSet? = null

    /**
     * Filled with the ports of each response; its positions match the spinner positions passed to
     * onItemSelected.
     */
    private lateinit var portAdapter: TemperaturePortSelectionAdapter
    /**
     * Rows of every port from the latest responses, keyed by port id; drawChart reads the entry
     * for viewModel.tabIndex. The map is never cleared, so an entry stays until a port with the
     * same id replaces it.
     */
    private val allTemperatureData = Hashtable<Int, ArrayList<TemperatureGraphModel.TemperatureData>>()

    /**
     * Sets up toolbar, view model, spinner and chart axes, then observes chartData. viewModel must
     * be assigned here before any other method reads it, which is why onCreate calls this first
     * after creating the filter dialog. The spinner and its icon stay hidden until a response
     * lists ports.
     */
    private fun initViewModel() {
        setupToolbar()
        enableHomeButton()
        viewModel =
            ViewModelProvider(this).get(TemperatureChartViewModel::class.java)
        filterDialog?.show()
        setActionBarTitle(getString(R.string.iM))
        // pageIndex mirrors vehicleId; applyFilter keeps the two equal.
        viewModel.pageIndex = vehicleId
        portAdapter = TemperaturePortSelectionAdapter(this)
        binding.spinner.adapter = portAdapter
        binding.spinner.setVisibility(View.GONE)
        binding.imageView.setVisibility(View.GONE)
        setupChartAxes()
        // Every result hides the progress indicator; a success goes to onGraphDataLoaded and an
        // error is shown through showResultError.
        viewModel.chartData.observe(this, { it ->
            hideProgress()
            if (it is Result.Success) {
                onGraphDataLoaded(it.data)
            } else if (it is Result.Error) {
                it.showResultError(this)
            }
        })
    }

    /**
     * Sends the current vehicle, limits, interval, date range and filter mode to the view model;
     * the answer comes back through the chartData observer, not from this call.
     */
    private fun requestGraph() {
        viewModel.getTemperatureChartData(
            vehicleId,
            minLimit,
            maxLimit,
            dataInterval,
            calendarFrom,
            calendarTo,
            filterMode
        )
        hideProgressHud()
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; every result goes to onData.
     */
    private val dateRangeLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onData(it)
        }

    /**
     * Passes the current range as epoch millis and the preset index under the same keys that
     * onData reads back.
     */
    private fun launchDateFilter() {
        dateRangeLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", calendarFrom.timeInMillis)
                .putExtra("to", calendarTo.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
    }

    /**
     * Only RESULT_OK with data changes anything, so a cancelled dialog keeps the old range. A
     * missing from or to extra falls back to the current time and a missing datePosition to 1;
     * then the menu is rebuilt, the mode becomes "Filter" and new data is requested.
     */
    private fun onData(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                calendarFrom.timeInMillis =
                    it.getLongExtra("from", Calendar.getInstance().timeInMillis)
                calendarTo.timeInMillis =
                    it.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = it.getIntExtra("datePosition", 1)
                invalidateOptionsMenu()
                filterMode = "Filter"
                requestGraph()
            }
        }
    }

    /**
     * Styles a line data set in place with the given color resource, no fill, circles or value
     * labels, and highlighting on. The later width and mode assignments are the ones that stay, so
     * each line ends with width 1 and straight segments.
     */
    private fun lineDataSet(lineDataSet: LineDataSet, color: Int) {
        lineDataSet.color = ContextCompat.getColor(this, color)
        lineDataSet.lineWidth = 8f
        lineDataSet.setDrawFilled(false)
        lineDataSet.lineWidth = 1f
        lineDataSet.valueTextColor = R.color.F2
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.isHighlightEnabled = true
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
    }

    /**
     * Configures the axes once at setup; drawChart later changes only the x label formatter,
     * renderer, limit lines and data, and onCheckedChanged toggles the right axis.
     */
    private fun setupChartAxes() {
        binding.chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setCenterAxisLabels(false)
            isAvoidFirstLastClipping = true
            yOffset = 5f
            // A granularity of 1 keeps x labels on whole row indices, which DateValueFormatter
            // needs because it maps each value back to a row.
            granularity = 1f
        }
        binding.chart.axisLeft.apply {
            setDrawGridLines(true)
            setXOffset(5f)
            granularity = 1f
            valueFormatter = YAxisValueFormatterInEnglish()
        }
        binding.chart.axisRight.apply {
            setDrawGridLines(false)
            setXOffset(5f)
            granularity = 1f
            valueFormatter = YAxisValueFormatterInEnglish()
        }
        binding.chart.description.isEnabled = false
        // The right axis stays hidden until the speed or humidity overlay is chosen in
        // onCheckedChanged.
        binding.chart.axisRight.isEnabled = false
        // The right axis starts at 0. The left axis follows the data, so readings below zero stay
        // visible.
        binding.chart.axisLeft.resetAxisMinimum()
        binding.chart.axisRight.axisMinimum = 0f
        binding.chart.legend.isEnabled = false
        // Caps horizontal zoom at ten times the full width.
        binding.chart.viewPortHandler.setMaximumScaleX(10f)
        binding.chart.axisLeft.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.axisRight.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.axisRight.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.xAxis.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.axisLeft.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.axisRight.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.chart.xAxis.enableGridDashedLine(12f, 12f, 0f)
        binding.chart.axisLeft.enableGridDashedLine(12f, 12f, 0f)
        binding.chart.axisRight.enableGridDashedLine(12f, 12f, 0f)
        // An empty no-data text leaves the chart blank before data arrives or when the current
        // port has no stored rows.
        binding.chart.setNoDataText("")
        // Runs onConfigurationChanged once with the current configuration, so its handling also
        // applies at setup and not only after a change.
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Rebuilds the whole chart from the current port's rows. Each row becomes index x in every
     * data set and in every tooltip list, so the tooltip can map an entry back to its row. A port
     * without stored rows leaves the chart cleared. Any exception, such as a non-numeric limit, is
     * printed, and since the data is only attached near the end the chart then stays cleared.
     */
    private fun drawChart() {
        try {
            binding.chart.clear()
            val temperatureData = allTemperatureData[viewModel.tabIndex]
            if (temperatureData != null) {
                val millis = ArrayList<String>()
                val celsiusEntriesList = ArrayList<Entry>()
                val fahrenheitEntriesList = ArrayList<Entry>()
                val minEntriesList = ArrayList<Entry>()
                val gridEntriesList = ArrayList<BarEntry>()
                val pointsEntriesList = ArrayList<BarEntry>()
                val normalEntriesList = ArrayList<BarEntry>()
                val rangeEntriesList = ArrayList<BarEntry>()

                val timeList = ArrayList<String>()
                val celsiusList = ArrayList<String>()
                val fahrenheitList = ArrayList<String>()
                val minList = ArrayList<String>()
                val gridList = ArrayList<String>()
                val pointsList = ArrayList<String>()
                val normalList = ArrayList<String>()
                val rangeList = ArrayList<String>()
                val addressList = ArrayList<String>()
                val addressTimeList = ArrayList<String>()

                // Row order defines x: the first row is x 0, the third is x 2, and that same index
                // picks its time, values and labels in the tooltip.
                for (index in temperatureData.indices) {
                    val data = temperatureData[index]
                    val currentIndex = index.toFloat()
                    // Every tooltip text starts with ": "; the time uses the user's date format
                    // followed by the time pattern from DateUtility.
                    timeList.add(
                        ": ${DateUtility.formatMillis(
                            SessionHelper(this)
                                .getUserDateFormat() + " " + DateUtility.timeFormatPattern(
                                SessionHelper(
                                    this
                                )
                            ), data.millis
                        )}"
                    )
                    // Speed is rounded and followed by the unit stored in viewModel.action; the
                    // port, humidity and distance texts append the units that onGraphDataLoaded
                    // stored in dataInterval, fromDate and toDate.
                    celsiusList.add(": ${data.speed.roundToInt()} ${viewModel.action}")
                    fahrenheitList.add(": ${data.port}${viewModel.dataInterval}")
                    minList.add(": ${data.humidity}${viewModel.fromDate}")
                    gridList.add(": ${data.gps}")
                    pointsList.add(": ${data.ignition}")
                    normalList.add(": ${data.ac}")
                    rangeList.add(": ${data.door}")
                    addressList.add(": ${data.distance} ${viewModel.toDate}")
                    addressTimeList.add(": ${data.location}")

                    // Raw epoch millis as strings, in row order, feed DateValueFormatter for the x
                    // labels.
                    millis.add(data.millis.toString())
                    celsiusEntriesList.add(
                        Entry(
                            currentIndex,
                            data.speed.toFloat()
                        )
                    )
                    fahrenheitEntriesList.add(
                        Entry(
                            currentIndex,
                            data.port.toFloat()
                        )
                    )
                    minEntriesList.add(
                        Entry(
                            currentIndex,
                            data.humidity.toFloat()
                        )
                    )
                    // Each on/off state becomes a bar as high as viewModel.chartScale, or 0 when
                    // off. With a chartScale of 120, GPS "on" in any letter case gives a bar of
                    // 120 and any other text gives 0; the door counts as on only for "Open".
                    gridEntriesList.add(
                        BarEntry(
                            currentIndex,
                            if (data.gps.equals("On", true)) viewModel.chartScale.toFloat() else 0f
                        )
                    )
                    pointsEntriesList.add(
                        BarEntry(
                            currentIndex,
                            if (data.ignition.equals("On", true)) viewModel.chartScale.toFloat() else 0f
                        )
                    )
                    normalEntriesList.add(
                        BarEntry(
                            currentIndex,
                            if (data.ac.equals("On", true)) viewModel.chartScale.toFloat() else 0f
                        )
                    )
                    rangeEntriesList.add(
                        BarEntry(
                            currentIndex,
                            if (data.door.equals("Open", true)) viewModel.chartScale.toFloat() else 0f
                        )
                    )

                    // These run for every row, so after the loop the last row decides each
                    // button's visibility. A last row with humidity -1, for example, hides
                    // optionButton4, which in turn drops the humidity line below and its tooltip
                    // panel.
                    binding.optionButton6.visibility = View.VISIBLE
                    binding.optionButton3.visibility = View.VISIBLE
                    binding.optionButton5.visibility =
                        if (data.ignition.equals("na", true)) View.GONE else View.VISIBLE
                    binding.optionButton4.visibility =
                        if (data.humidity != -1) View.VISIBLE else View.GONE
                    binding.optionButton1.visibility =
                        if (data.ac.equals("na", true)) View.GONE else View.VISIBLE
                    binding.optionButton2.visibility =
                        if (data.door.equals("na", true)) View.GONE else View.VISIBLE
                }
                // Replaces the x label formatter with one over this port's timestamps.
                binding.chart.xAxis.valueFormatter = DateValueFormatter(
                    millis,
                    SessionHelper(this)
                )
                val combinedChartRenderer = CustomCombineChartRenderer(
                    binding.chart,
                    binding.chart.animator,
                    binding.chart.viewPortHandler
                )
                binding.chart.renderer = combinedChartRenderer
                val combinedData = CombinedData()
                // Limit lines from the last draw are removed first so they do not pile up. An
                // empty limit adds no line; a non-numeric one throws in toFloat and the outer
                // catch ends the draw.
                binding.chart.axisLeft.removeAllLimitLines()
                if (viewModel.minLimit.isNotEmpty()) {
                    LimitLine(viewModel.minLimit.toFloat(), "").apply {
                        lineWidth = 1.5f
                        lineColor = ContextCompat.getColor(this@TemperatureChartActivity, R.color.l0)
                    }.also {
                        binding.chart.axisLeft.addLimitLine(it)
                    }
                }
                if (viewModel.maxLimit.isNotEmpty()) {
                    LimitLine(viewModel.maxLimit.toFloat(), "").apply {
                        lineWidth = 1.5f
                        lineColor = ContextCompat.getColor(this@TemperatureChartActivity, R.color.l0)
                    }.also {
                        binding.chart.axisLeft.addLimitLine(it)
                    }
                }
                // The speed line is added only while its flag is on, the port line always (on the
                // left axis, the library default), and the humidity line only when its button is
                // visible and its flag is on. Speed and humidity follow the right axis, whose
                // minimum is 0.
                val lineDataList = ArrayList<ILineDataSet>()
                if (viewModel.celsiusEnabled) {
                    celsiusEntries = LineDataSet(celsiusEntriesList, "")
                    lineDataSet(celsiusEntries!!, R.color.b3)
                    celsiusEntries!!.axisDependency = YAxis.AxisDependency.RIGHT
                    lineDataList.add(celsiusEntries!!)
                }
                fahrenheitEntries = LineDataSet(fahrenheitEntriesList, "")
                lineDataSet(fahrenheitEntries!!, R.color.o1)
                lineDataList.add(fahrenheitEntries!!)
                if (binding.optionButton4.visibility == View.VISIBLE && viewModel.showMinLine) {
                    minEntries = LineDataSet(minEntriesList, "")
                    lineDataSet(minEntries!!, R.color.B1)
                    minEntries!!.axisDependency = YAxis.AxisDependency.RIGHT
                    lineDataList.add(minEntries!!)
                }
                // All four bar sets are always built and added; updateDataSetVisibility hides each
                // one whose flag is off.
                gridEntries = BarDataSet(gridEntriesList, "")
                gridEntries!!.color = ContextCompat.getColor(this, R.color.u1)
                gridEntries!!.isHighlightEnabled = true
                gridEntries!!.setDrawValues(false)
                gridEntries!!.axisDependency = YAxis.AxisDependency.RIGHT
                pointsEntries = BarDataSet(pointsEntriesList, "")
                pointsEntries!!.color = ContextCompat.getColor(this, R.color.E1)
                pointsEntries!!.isHighlightEnabled = true
                pointsEntries!!.setDrawValues(false)
                pointsEntries!!.axisDependency = YAxis.AxisDependency.RIGHT
                normalEntries = BarDataSet(normalEntriesList, "")
                normalEntries!!.color = ContextCompat.getColor(this, R.color.n)
                normalEntries!!.isHighlightEnabled = true
                normalEntries!!.setDrawValues(false)
                normalEntries!!.axisDependency = YAxis.AxisDependency.RIGHT
                rangeEntries = BarDataSet(rangeEntriesList, "")
                rangeEntries!!.color = ContextCompat.getColor(this, R.color.x0)
                rangeEntries!!.isHighlightEnabled = true
                rangeEntries!!.setDrawValues(false)
                rangeEntries!!.axisDependency = YAxis.AxisDependency.RIGHT
                val barData = BarData(gridEntries, pointsEntries, normalEntries, rangeEntries)
                // A bar width of 1 makes each bar fill its whole index slot, so consecutive rows
                // that are on form one solid band.
                barData.barWidth = 1f
                combinedData.setData(barData)
                val lineData = LineData(lineDataList)
                combinedData.setData(lineData)
                // The marker drawable is painted into a bitmap of its intrinsic size for the
                // tooltip; when the drawable is missing, no new marker is set.
                val markerDrawable =
                    ContextCompat.getDrawable(this, R.drawable.I1)
                markerDrawable?.let {
                    val markerBitmap = Bitmap.createBitmap(
                        it.intrinsicWidth, it.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val markerCanvas = Canvas(markerBitmap)
                    it.setBounds(
                        0,
                        0,
                        it.intrinsicWidth,
                        it.intrinsicHeight
                    )
                    markerDrawable.draw(markerCanvas)
                    // The tooltip gets the lists built above, whose indices match the entries' x
                    // values, plus the current limits.
                    val customMarkerView = CustomMarkerView(
                        this, R.layout.u6, timeList, celsiusList,
                        fahrenheitList, minList, gridList, pointsList, normalList, rangeList,
                        viewModel.minLimit, viewModel.maxLimit, markerBitmap, addressList, addressTimeList
                    )
                    customMarkerView.chartView = binding.chart
                    binding.chart.marker = customMarkerView
                }
                // Applied to the new sets before the data is attached, so the chart receives them
                // already matching the current flags.
                updateDataSetVisibility()
                binding.chart.data = combinedData
                binding.chart.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for the opposite of the current orientation, so each call flips between portrait and
     * landscape and fixes that choice.
     */
    private fun toggleOrientation() {
        requestedOrientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
    }

    /**
     * Every call sets all six flags, so any flag not passed goes back to false. Speed maps to
     * celsiusEnabled, humidity to showMinLine, GPS to showMaxLine, ignition to showAverage, AC to
     * showGrid and door to showPoints, the same pairs that updateDataSetVisibility and the tooltip
     * read.
     */
    private fun setDisplayFlags(
        isSpeedChecked: Boolean = false,
        isHumidityChecked: Boolean = false,
        isGpsChecked: Boolean = false,
        isIgnitionChecked: Boolean = false,
        isAcChecked: Boolean = false,
        isDoorChecked: Boolean = false
    ) {
        viewModel.celsiusEnabled = isSpeedChecked
        viewModel.showMinLine = isHumidityChecked
        viewModel.showMaxLine = isGpsChecked
        viewModel.showAverage = isIgnitionChecked
        viewModel.showGrid = isAcChecked
        viewModel.showPoints = isDoorChecked
    }

    /**
     * Shows or hides each overlay set from its flag; the port line has no flag and stays visible,
     * and sets still null are skipped. It also turns touch and zoom on, drops any highlighted
     * value so an old tooltip disappears, and redraws.
     */
    private fun updateDataSetVisibility() {
        celsiusEntries?.isVisible = viewModel.celsiusEnabled
        minEntries?.isVisible = viewModel.showMinLine
        gridEntries?.isVisible = viewModel.showMaxLine
        pointsEntries?.isVisible = viewModel.showAverage
        normalEntries?.isVisible = viewModel.showGrid
        rangeEntries?.isVisible = viewModel.showPoints
        binding.chart.setDoubleTapToZoomEnabled(true)
        binding.chart.setPinchZoom(true)
        binding.chart.setTouchEnabled(true)
        binding.chart.highlightValue(null)
        binding.chart.invalidate()
    }

    override fun getDefaultActionItem() = UserActionItem("3157")

    /**
     * Handles a successful response: resets the overlay, copies the bar height, limits and units
     * into the view model, fills the spinner and allTemperatureData, picks the current port and
     * draws. Exceptions are printed and leave the chart cleared.
     */
    fun onGraphDataLoaded(data: TemperatureGraphModel) {
        try {
            val port = data.portDetail
            binding.chart.clear()
            // The listener is set before clearCheck, so clearing a checked button calls
            // onCheckedChanged, where no branch matches and the chart is redrawn; the drawChart
            // call at the end then draws with the new data.
            binding.radioGroup.setOnCheckedChangeListener(this)
            binding.radioGroup.clearCheck()
            binding.verticalText3.visibility = View.GONE
            binding.chart.axisRight.isEnabled = false
            // The response's maximum speed becomes the height of every "on" bar in drawChart.
            viewModel.chartScale = data.maxSpeed
            viewModel.minLimit = data.minLimit
            viewModel.maxLimit = data.maxLimit
            // The four units are kept in these view model fields and appended to the tooltip texts
            // and the axis titles.
            viewModel.action = data.speedUnit
            viewModel.dataInterval = data.temperatureUnit
            viewModel.fromDate = data.humidityUnit
            viewModel.toDate = data.distanceUnit
            setDisplayFlags(
                isSpeedChecked = false,
                isHumidityChecked = false,
                isGpsChecked = false,
                isIgnitionChecked = false,
                isAcChecked = false,
                isDoorChecked = false
            )
            binding.verticalText1.text =
                getString(R.string.iM) + " (${data.temperatureUnit})"
            binding.labelText.text =
                getString(R.string.gN)
            // The spinner and its icon appear only when the response lists at least one port.
            if (port.isNotEmpty()) {
                binding.spinner.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
            } else {
                binding.spinner.visibility = View.GONE
                binding.imageView.visibility = View.GONE
            }
            portAdapter.setPorts(port)
            var selectedIndex = 0
            // A tabIndex of 0 means no port is chosen yet, so the first port becomes current. If
            // tabIndex names a port absent from this response, it is reset so the first port is
            // used.
            if (port.none { it.portId == viewModel.tabIndex }) {
                viewModel.tabIndex = 0
            }
            // With tabIndex 0 the first port's id is taken. For ports with ids 5 and 8 and a
            // tabIndex of 8, selectedIndex becomes 1.
            for (index in port.indices) {
                if (viewModel.tabIndex == 0) {
                    viewModel.tabIndex = port[index].portId
                }
                if (viewModel.tabIndex == port[index].portId) {
                    selectedIndex = index
                }
                allTemperatureData[port[index].portId] = port[index].temperatureData
            }
            // setSelection can call onItemSelected; since tabIndex already matches that port, it
            // only redraws and keeps the overlay reset done above.
            binding.spinner.onItemSelectedListener = null
            binding.spinner.onItemSelectedListener = this
            binding.spinner.setSelection(selectedIndex)
            drawChart()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tooltip for a tapped point. Each list holds one ready-made text per row, indexed by the
     * entry's x, and the panels it shows follow the same flags and button visibility as drawChart.
     */
    inner class CustomMarkerView(
        context: Context,
        layoutResource: Int,
        private val tooltipTime: ArrayList<String>,
        private val tooltipSpeed: ArrayList<String>,
        private val tooltipPort: ArrayList<String>,
        private val tooltipHumidity: ArrayList<String>,
        private val tooltipGps: ArrayList<String>,
        private val tooltipIgnition: ArrayList<String>,
        private val tooltipAc: ArrayList<String>,
        private val tooltipDoor: ArrayList<String>,
        private val tooltipMinLimit: String,
        private val tooltipMaxLimit: String,
        bitmap: Bitmap,
        private val tooltipDistance: ArrayList<String>,
        private val tooltipLocation: ArrayList<String>
    ) : ChartMarkerTooltip(context, layoutResource, bitmap) {
        /**
         * Centers the tooltip horizontally over the point and places it fully above it: a 200 by
         * 80 view gets an offset of (-100, -80).
         */
        override fun getOffset(): MPPointF = MPPointF((-width / 2).toFloat(), (-height).toFloat())

        /**
         * Does nothing when the lists are empty, since no index would be valid. Otherwise it shows
         * only the panel of the current overlay and the limit panels for non-empty limits, then
         * fills every text from index e.x.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            if (tooltipTime.size > 0) {
                val time2: AppCompatTextView = findViewById(R.id.vj0)
                val celsius2: AppCompatTextView = findViewById(R.id.Wg0)
                val fahrenheit2: AppCompatTextView = findViewById(R.id.cd0)
                val min2: AppCompatTextView = findViewById(R.id.L40)
                val grid2: AppCompatTextView = findViewById(R.id.O30)
                val points2: AppCompatTextView = findViewById(R.id.r50)
                val normal2: AppCompatTextView = findViewById(R.id.DQ)
                val range2: AppCompatTextView = findViewById(R.id.OY)
                val minlimit: AppCompatTextView = findViewById(R.id.da0)
                val maxlimit: AppCompatTextView = findViewById(R.id.v90)
                val address2: AppCompatTextView = findViewById(R.id.uY)
                val addressTime2: AppCompatTextView = findViewById(R.id.I80)

                val panelSpeed: LinearLayout = findViewById(R.id.sw)
                val panelHumidity: LinearLayout = findViewById(R.id.Gu)
                val panelIgnition: LinearLayout = findViewById(R.id.Ju)
                val panelAc: LinearLayout = findViewById(R.id.vs)
                val panelDoor: LinearLayout = findViewById(R.id.At)

                val panelMinLimit: LinearLayout = findViewById(R.id.nv)
                val panelMaxLimit: LinearLayout = findViewById(R.id.lv)

                panelSpeed.visibility = if (viewModel.celsiusEnabled) View.VISIBLE else View.GONE
                panelHumidity.visibility =
                    if (binding.optionButton4.visibility == View.VISIBLE && viewModel.showMinLine) View.VISIBLE else View.GONE
                panelIgnition.visibility =
                    if (binding.optionButton5.visibility == View.VISIBLE && viewModel.showAverage) View.VISIBLE else View.GONE
                panelAc.visibility =
                    if (binding.optionButton1.visibility == View.VISIBLE && viewModel.showGrid) View.VISIBLE else View.GONE
                panelDoor.visibility =
                    if (binding.optionButton2.visibility == View.VISIBLE && viewModel.showPoints) View.VISIBLE else View.GONE

                panelMinLimit.visibility = if (tooltipMinLimit == "") {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                panelMaxLimit.visibility = if (tooltipMaxLimit == "") {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                minlimit.text = tooltipMinLimit
                maxlimit.text = tooltipMaxLimit
                // The entry's x is its row index, so converting it picks that row's text from
                // every list; x 2 shows the third row.
                time2.text = tooltipTime[e.x.toInt()]
                celsius2.text = tooltipSpeed[e.x.toInt()]
                fahrenheit2.text = tooltipPort[e.x.toInt()]
                min2.text = tooltipHumidity[e.x.toInt()]
                grid2.text = tooltipGps[e.x.toInt()]
                // Each on/off text is colored by whether it contains "On" in any letter case, or
                // "Open" for the door.
                grid2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipGps[e.x.toInt()].contains("On", ignoreCase = true)) R.color.n6 else R.color.p6
                    )
                )
                points2.text = tooltipIgnition[e.x.toInt()]
                points2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipIgnition[e.x.toInt()].contains("On", ignoreCase = true)) R.color.n6 else R.color.p6
                    )
                )
                normal2.text = tooltipAc[e.x.toInt()]
                normal2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipAc[e.x.toInt()].contains("On", ignoreCase = true)) R.color.n6 else R.color.p6
                    )
                )
                range2.text = tooltipDoor[e.x.toInt()]
                range2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipDoor[e.x.toInt()].contains("Open", ignoreCase = true)) R.color.n6 else R.color.p6
                    )
                )
                address2.text = tooltipDistance[e.x.toInt()]
                addressTime2.text = tooltipLocation[e.x.toInt()]
                // The base class is called last, after all texts are set.
                super.refreshContent(e, highlight)
            }
        }
    }

    /**
     * Labels x values with a date or a time taken from epoch millis stored as strings, one per row
     * index.
     */
    class DateValueFormatter(private val alLabels: ArrayList<String>, private val helper: SessionHelper) :
        IndexAxisValueFormatter() {
        /**
         * Carries over between calls within one pass over the axis labels, so a label's text
         * depends on which label was formatted just before it.
         */
        private var previousDate: String = ""

        // The first label and every label on a new day show the date, the others show the time
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val label: String
            // A value that does not round to a row index, such as -1 or one past the last row,
            // gets an empty label.
            val index = value.roundToInt()
            if (index in alLabels.indices && value.roundToInt() == index) {
                // The formatters are built on each call from the user's settings in the default
                // locale, so a changed setting shows on the next label drawn.
                val dateFormat = SimpleDateFormat(helper.getUserDateFormat())
                val formattedDate = dateFormat.format(Date(alLabels[index].toLong()))
                val timeFormat = SimpleDateFormat(DateUtility.timeFormatPattern(helper))
                val formattedTime = timeFormat.format(Date(alLabels[index].toLong()))
                // Row 0 and the first label of each pass always show the date. Any later label
                // shows the date when its day differs from the previous label's day. For example,
                // 23:00 on one day followed by 01:00 the next day labels the second with the date.
                label = if (index == 0 || axis?.mEntries?.firstOrNull()?.roundToInt() == index) {
                    previousDate = formattedDate
                    formattedDate
                } else {
                    val dateOrTime = if (previousDate != formattedDate) formattedDate else formattedTime
                    previousDate = formattedDate
                    dateOrTime
                }
            } else {
                label = ""
            }
            return label
        }
    }

    /**
     * Called by the filter dialog with its choices; stores limits, interval and vehicle, then
     * requests new data. A vehicleId that is not an integer makes toInt throw
     * NumberFormatException.
     */
    override fun applyFilter(
        companyIds: String,
        branchIds: String,
        vehicleId: String,
        dataIntervalId: String,
        minLimit: String,
        maxLimit: String
    ) {
        this.minLimit = minLimit
        this.maxLimit = maxLimit
        dataInterval = dataIntervalId
        this.vehicleId = vehicleId.toInt()
        viewModel.pageIndex = vehicleId.toInt()
        requestGraph()
    }

    /**
     * Reads the checked id from the group; with nothing checked, as after clearCheck, no branch
     * matches and the flags stay as they were. The first two buttons turn on a right-axis line and
     * its unit title; the other four turn on one bar set and show the container with its title
     * instead. The chart is then rebuilt, which also recreates the line sets that only exist while
     * their flag is on.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        val checkedRadioButtonId = radioGroup.checkedRadioButtonId
        if (checkedRadioButtonId == R.id.Zz) {
            binding.chart.axisRight.isEnabled = true
            binding.verticalText3.visibility = View.VISIBLE
            binding.verticalText3.text =
                getString(R.string.kK) + " (${viewModel.action})"
            binding.container.visibility = View.GONE
            setDisplayFlags(
                isSpeedChecked = true,
                isHumidityChecked = false,
                isGpsChecked = false,
                isIgnitionChecked = false,
                isAcChecked = false,
                isDoorChecked = false
            )
        } else if (checkedRadioButtonId == R.id.tz) {
            binding.chart.axisRight.isEnabled = true
            binding.verticalText3.visibility = View.VISIBLE
            binding.verticalText3.text =
                getString(R.string.Po) + " (${viewModel.fromDate})"
            binding.container.visibility = View.GONE
            setDisplayFlags(
                isSpeedChecked = false,
                isHumidityChecked = true,
                isGpsChecked = false,
                isIgnitionChecked = false,
                isAcChecked = false,
                isDoorChecked = false
            )
        } else if (checkedRadioButtonId == R.id.rz) {
            binding.chart.axisRight.isEnabled = false
            binding.container.visibility = View.VISIBLE
            binding.verticalText2.text =
                getString(R.string.Vn)
            binding.verticalText3.visibility = View.GONE
            setDisplayFlags(
                isSpeedChecked = false,
                isHumidityChecked = false,
                isGpsChecked = true,
                isIgnitionChecked = false,
                isAcChecked = false,
                isDoorChecked = false
            )
        } else if (checkedRadioButtonId == R.id.vz) {
            binding.chart.axisRight.isEnabled = false
            binding.container.visibility = View.VISIBLE
            binding.verticalText2.text =
                getString(R.string.w)
            binding.verticalText3.visibility = View.GONE
            setDisplayFlags(
                isSpeedChecked = false,
                isHumidityChecked = false,
                isGpsChecked = false,
                isIgnitionChecked = true,
                isAcChecked = false,
                isDoorChecked = false
            )
        } else if (checkedRadioButtonId == R.id.Iy) {
            binding.chart.axisRight.isEnabled = false
            binding.container.visibility = View.VISIBLE
            binding.verticalText2.text = getString(R.string.X)
            binding.verticalText3.visibility = View.GONE
            setDisplayFlags(
                isSpeedChecked = false,
                isHumidityChecked = false,
                isGpsChecked = false,
                isIgnitionChecked = false,
                isAcChecked = true,
                isDoorChecked = false
            )
        } else if (checkedRadioButtonId == R.id.cz) {
            binding.chart.axisRight.isEnabled = false
            binding.container.visibility = View.VISIBLE
            binding.verticalText2.text =
                getString(R.string.ze)
            binding.verticalText3.visibility = View.GONE
            setDisplayFlags(
                isSpeedChecked = false,
                isHumidityChecked = false,
                isGpsChecked = false,
                isIgnitionChecked = false,
                isAcChecked = false,
                isDoorChecked = true
            )
        }
        updateDataSetVisibility()
        drawChart()
    }

    /**
     * The filter dialog must exist before initViewModel, which shows it; if it were created later,
     * the ?. call there would skip showing it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterDialog = FilterDialogTemperatureChart(this, this)
        initViewModel()
    }

    /**
     * Inflates the menu and hides one item before the base class handles the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.o, menu)
        menu?.findItem(R.id.pr)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Releases the date dialog launcher before the activity is torn down.
     */
    override fun onDestroy() {
        dateRangeLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Maps a spinner position to its port. Switching to another port resets the radio group,
     * titles, right axis and flags; choosing the current port only redraws. The position must lie
     * within portAdapter, which onGraphDataLoaded fills before setSelection.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedPort = portAdapter.getItem(position) as TemperatureGraphModel.PortDetail
        if (viewModel.tabIndex != selectedPort.portId) {
            viewModel.tabIndex = selectedPort.portId
            binding.radioGroup.clearCheck()
            binding.container.visibility = View.GONE
            binding.verticalText3.visibility = View.GONE
            binding.chart.axisRight.isEnabled = false
            setDisplayFlags(
                isSpeedChecked = false,
                isHumidityChecked = false,
                isGpsChecked = false,
                isIgnitionChecked = false,
                isAcChecked = false,
                isDoorChecked = false
            )
        }
        drawChart()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * The other two handled items open the date dialog and flip the orientation; each item is
     * still passed on to the base class, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sr) { //filter
            filterDialog?.show()
        } else if (item.itemId == R.id.kr) {
            launchDateFilter()
        } else if (item.itemId == R.id.Hr) {
            toggleOrientation()
        }
        return super.onOptionsItemSelected(item)
    }
}
