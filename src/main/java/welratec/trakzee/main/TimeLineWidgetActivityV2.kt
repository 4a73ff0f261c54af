/*
 * Shows a vehicle's status timeline as a single row of bars and lets the user change the date
 * range, the status filter, the sensor and the vehicle. initViews builds the dialogs and asks
 * TooltipViewModelV2 for sensors and chart data. The observers in observeViewModel store the
 * results and pass the chart item to displayChartData, which calls configureChart. configureChart
 * expands each event into one entry per time step with buildTimeLabels and keeps the result in
 * chartPair, and refreshChart turns chartPair and statusId into bars through buildBarData.
 * statusId, sensorId, sensorName and sensorList are shared by the dialogs, the bar builder and the
 * event sheet, and tapping a visible bar opens TimeLineEventBottomSheet for the event at that
 * bar's index.
 */
package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Calendar
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTimelineWidgetV2Binding
import welratec.trakzee.dialog.TimeLineEventBottomSheet
import welratec.trakzee.extension.elapsedSeconds
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TimeLineChartItem
import welratec.trakzee.models.TimeLineSensorItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Activity hosting the timeline chart; it also receives the date picker's callbacks
 * (onDateRangeSelected, onPickerCancelled, onDialogClosed) as its DateTimePickerClickIntegration.
 */
class TimeLineWidgetActivityV2 :
    BaseActivity<ActivityTimelineWidgetV2Binding>(ActivityTimelineWidgetV2Binding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {

    private val tooltipViewModel: TooltipViewModelV2 by viewModels()

    /**
     * Current status filter, sent with every chart request and compared in buildBarData against
     * lowercase ids such as "all" or "running".
     */
    private var statusId = ""
    private var vehicleId = ""
    private var vehicleNo = ""

    /**
     * Last chart response; it is read only by the playback menu action, which uses its first item.
     */
    private var chartList = ArrayList<TimeLineChartItem>()
    /**
     * Sensors for this vehicle, replaced by the sensor observer; it feeds the sensor dialog, the
     * sensor bar color and the event sheet.
     */
    private var sensorList = ArrayList<TimeLineSensorItem>()
    /**
     * Selected sensor id and name, cleared whenever a new sensor list arrives; sensorName decides
     * which event type is drawn as a sensor bar.
     */
    private var sensorId = ""
    private var sensorName = ""
    /**
     * First item of the latest chart response; configureChart replaces its events with the
     * expanded list, and the summary action reads its timelineSummary.
     */
    private var chartItem = TimeLineChartItem()
    private var statusItems = ArrayList<SpinnerItem>()
    private var vehicleItems = ArrayList<SpinnerItem>()

    private var dateTimePicker: DateTimePickDialog? = null
    private var statusDialog: SingleSelectionDialog? = null
    private var eventBottomSheet: TimeLineEventBottomSheet? = null
    /**
     * Expanded chart item plus its x-axis labels from buildTimeLabels; label i and event i
     * describe the same bar, which the formatter, refreshChart and the tap handler all rely on.
     */
    private var chartPair: Pair<TimeLineChartItem, ArrayList<String>>? = null
    private var isBottomSheetLocked = false

    private var sensorDialog: SingleSelectionDialog? = null
    private var filterDialog: SingleSelectionDialog? = null
    /**
     * Created in initViews, which runs from onCreate, so it exists before the options menu can
     * show it.
     */
    private lateinit var vehicleDialog: SingleSelectionDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }


    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Widget Timeline")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_timeline_widget, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_summary -> {
                val intent = Intent(this@TimeLineWidgetActivityV2, TimeLineSummaryActivity::class.java).apply {
                    putExtra("timeline_summary", chartItem.timelineSummary)
                }

                startActivity(intent)
            }

            R.id.action_vehicle -> {
                vehicleDialog.show()
            }

            R.id.action_playback -> {
                // Playback needs vehicle details taken from the first chart item, so this action
                // does nothing until a chart response with at least one item has arrived.
                if (chartList.size > 0) {
                    val vehicle = chartList[0]
                    // The playback screen class comes from the session's design flag; the current
                    // from/to range is passed as epoch millis so playback covers the same window
                    // as the chart.
                    val intent = Intent(applicationContext, sessionHelper.isNewDesign.getPlaybackClass())
                        .putExtra("vehicleId", vehicle.vehicleId)
                        .putExtra("vehicleNo", vehicle.vehicleNo)
                        .putExtra("speedUnit", vehicle.speedUnit)
                        .putExtra("vehicleType", vehicle.vehicleType)
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", calendarFrom.timeInMillis)
                        .putExtra("to", calendarTo.timeInMillis)

                    startActivity(intent)
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The style helpers differ only in bar color. Highlight alpha and color 0 keep a tapped bar
     * looking unchanged, while isHighlightEnabled stays true so the chart still reports taps to
     * onValueSelected.
     */
    private fun styleInactiveDataSet(dataSet: BarDataSet) {
        dataSet.highLightAlpha = 0
        dataSet.highLightColor = 0
        dataSet.barShadowColor = ContextCompat.getColor(applicationContext, R.color.chart_bar_shadow)
        dataSet.color =
            ContextCompat.getColor(applicationContext, R.color.inactive)
        dataSet.setValueTextColor(R.color.chart_value_text)
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
    }

    private fun styleDefaultDataSet(dataSet: BarDataSet) {
        dataSet.highLightAlpha = 0
        dataSet.highLightColor = 0
        dataSet.barShadowColor = ContextCompat.getColor(applicationContext, R.color.chart_bar_shadow)
        dataSet.color =
            ContextCompat.getColor(applicationContext, R.color.timeline_default)
        dataSet.setValueTextColor(R.color.chart_value_text)
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
    }

    private fun styleRunningDataSet(dataSet: BarDataSet) {
        dataSet.highLightAlpha = 0
        dataSet.highLightColor = 0
        dataSet.barShadowColor = ContextCompat.getColor(applicationContext, R.color.chart_bar_shadow)
        dataSet.color = ContextCompat.getColor(applicationContext, R.color.running)
        dataSet.setValueTextColor(R.color.chart_value_text)
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
    }

    /**
     * Colors sensor bars with the colorCode of the first sensor whose id equals sensorId, and
     * falls back to a fixed dark color when none matches. Color.parseColor throws
     * IllegalArgumentException if colorCode is not a color string it accepts.
     */
    private fun styleSensorDataSet(dataSet: BarDataSet) {
        val finalList = ArrayList<TimeLineSensorItem>()
        for (item in sensorList) {
            if (item.id == sensorId) {
                finalList.add(item)
            }
        }
        val hexColor = if (finalList.isNotEmpty()) {
            finalList[0].colorCode
        } else {
            "#1d1d26"
        }

        dataSet.highLightAlpha = 0
        dataSet.highLightColor = 0
        dataSet.barShadowColor = ContextCompat.getColor(applicationContext, R.color.chart_bar_shadow)
        dataSet.color = Color.parseColor(hexColor)
        dataSet.setValueTextColor(R.color.chart_value_text)
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
    }

    private fun styleStopDataSet(dataSet: BarDataSet) {
        dataSet.highLightAlpha = 0
        dataSet.highLightColor = 0
        dataSet.barShadowColor = ContextCompat.getColor(applicationContext, R.color.chart_bar_shadow)
        dataSet.color =
            ContextCompat.getColor(applicationContext, R.color.stop)
        dataSet.setValueTextColor(R.color.chart_value_text)
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
    }

    private fun styleEngineDataSet(dataSet: BarDataSet) {
        dataSet.highLightAlpha = 0
        dataSet.highLightColor = 0
        dataSet.barShadowColor = ContextCompat.getColor(applicationContext, R.color.chart_bar_shadow)
        dataSet.color =
            ContextCompat.getColor(applicationContext, R.color.engine1)
        dataSet.setValueTextColor(R.color.chart_value_text)
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
    }

    private fun styleIdleDataSet(dataSet: BarDataSet) {
        dataSet.highLightAlpha = 0
        dataSet.highLightColor = 0
        dataSet.barShadowColor = ContextCompat.getColor(applicationContext, R.color.chart_bar_shadow)
        dataSet.color =
            ContextCompat.getColor(applicationContext, R.color.idle)
        dataSet.setValueTextColor(R.color.chart_value_text)
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
    }

    /**
     * Takes the raw response payload; anything that is not an ArrayList is ignored and leaves the
     * screen as it is. An empty list, or a first item with no events, shows the no-data view
     * instead of the chart.
     */
    private fun displayChartData(data: Any?) {
        if (data is ArrayList<*>) {
            if (data.isNotEmpty()) {
                // Only the first item is charted; any later items are ignored.
                chartItem = data[0] as TimeLineChartItem
                if (chartItem.events.size == 0) {
                    binding.barChart.visibility = View.GONE
                    binding.noData.root.visibility = View.VISIBLE

                } else {
                    binding.barChart.visibility = View.VISIBLE
                    binding.noData.root.visibility = View.GONE
                    configureChart(chartItem)
                }
            } else {
                binding.barChart.visibility = View.GONE
                binding.noData.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds one BarDataSet per event, each holding a single entry at x equal to the event index
     * with height 10 or 0. Height 10 matches the left axis maximum, so a bar fills the row, while
     * 0 hides it but keeps its slot. Example: with status "idle", a running event at index 2
     * becomes BarEntry(2, 0) and an idle event at index 3 becomes BarEntry(3, 10).
     */
    private fun buildBarData(chartData: TimeLineChartItem?, status: String): BarData {
        val dataSets = ArrayList<IBarDataSet>()

        // chartPair is null until configureChart has run, so an early refreshChart gets an empty
        // BarData.
        chartData ?: return BarData()

        chartData.events.forEachIndexed { index, event ->
            val eventType = event.eventType
            // Spaces are removed so that a type such as "Engine 1" matches "engine1" and sensor
            // names match regardless of spacing.
            val normalized = eventType.replace(" ", "")

            // Branches are tested in order, so a type named running, idle, stop or inactive never
            // reaches the sensor branch, even if the selected sensor has the same name. The status
            // test is an exact comparison with the lowercase ids.
            val set: BarDataSet = when {
                eventType.equals("running", ignoreCase = true) -> {
                    // Running and inactive entries also carry the ic_timeline_bar drawable as
                    // their icon.
                    val entries = arrayListOf(
                        BarEntry(
                            index.toFloat(),
                            if (status == "all" || status == "running") 10f else 0f,
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_timeline_bar
                            )
                        )
                    )
                    BarDataSet(entries, index.toString()).also { styleRunningDataSet(it) }
                }

                eventType.equals("idle", ignoreCase = true) -> {
                    val entries = arrayListOf(
                        BarEntry(
                            index.toFloat(),
                            if (status == "all" || status == "idle") 10f else 0f
                        )
                    )
                    BarDataSet(entries, index.toString()).also { styleIdleDataSet(it) }
                }

                eventType.equals("stop", ignoreCase = true) -> {
                    val entries = arrayListOf(
                        BarEntry(
                            index.toFloat(),
                            if (status == "all" || status == "stop") 10f else 0f
                        )
                    )
                    BarDataSet(entries, index.toString()).also { styleStopDataSet(it) }
                }

                eventType.equals("inactive", ignoreCase = true) -> {
                    val entries = arrayListOf(
                        BarEntry(
                            index.toFloat(),
                            if (status == "all" || status == "inactive") 10f else 0f,
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_timeline_bar
                            )
                        )
                    )
                    BarDataSet(entries, index.toString()).also { styleInactiveDataSet(it) }
                }

                normalized.equals("engine1", ignoreCase = true) -> {
                    val entries = arrayListOf(
                        BarEntry(
                            index.toFloat(),
                            if (status == "all" || status == "engine1") 10f else 0f
                        )
                    )
                    BarDataSet(entries, index.toString()).also { styleEngineDataSet(it) }
                }

                // Sensor bars are drawn at full height whatever the status filter is.
                normalized.equals(sensorName.replace(" ", ""), ignoreCase = true) -> {
                    val entries = arrayListOf(BarEntry(index.toFloat(), 10f))
                    BarDataSet(entries, index.toString()).also { styleSensorDataSet(it) }
                }

                else -> {
                    // Any other event type keeps its slot and label but gets height 0, so the tap
                    // handler never opens a sheet for it.
                    val entries = arrayListOf(BarEntry(index.toFloat(), 0f))
                    BarDataSet(entries, index.toString()).also { styleDefaultDataSet(it) }
                }
            }

            dataSets.add(set)
        }

        return BarData(dataSets)
    }

    /**
     * Applies fixed chart styling, expands the item into time steps, installs the label formatter
     * and draws. It fills chartPair, so refreshChart shows no bars before this has run.
     */
    private fun configureChart(timeLineChartItems: TimeLineChartItem) {

        binding.barChart.setNoDataText("")
        binding.barChart.setMaxVisibleValueCount(7)
        binding.barChart.setExtraOffsets(0f, 0f, 0f, 0f)


        val rightAxis: YAxis = binding.barChart.axisRight
        rightAxis.isEnabled = false

        binding.barChart.setDoubleTapToZoomEnabled(true)
        binding.barChart.setPinchZoom(true)
        binding.barChart.isScaleYEnabled = true
        // Only vertical scaling is allowed; horizontal zoom stays off.
        binding.barChart.isScaleXEnabled = false
        binding.barChart.setTouchEnabled(true)
        binding.barChart.axisLeft.setDrawLabels(false)
        binding.barChart.axisRight.setDrawLabels(false)
        binding.barChart.axisLeft.setDrawGridLines(false)
        binding.barChart.axisLeft.setDrawAxisLine(false)
        // The axis tops out at 10, the height buildBarData gives to visible bars.
        binding.barChart.axisLeft.axisMaximum = 10f
        binding.barChart.legend.isEnabled = false
        binding.barChart.description = null
        binding.barChart.isScaleYEnabled = true
        binding.barChart.setNoDataText("")

        binding.barChart.xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(true)
            // Labels are rotated 180 degrees and drawn above the bars.
            labelRotationAngle = 180f
            position = XAxis.XAxisPosition.TOP
            // A granularity of 1 keeps labels on whole indices, matching the one-entry-per-index
            // layout the formatter expects.
            isGranularityEnabled = true
            granularity = 1f
            setAvoidFirstLastClipping(true)
            textColor = ContextCompat.getColor(this@TimeLineWidgetActivityV2, R.color.chart_axis_text)
        }

        // This replaces timeLineChartItems.events, so chartItem and chartPair.first refer to the
        // same expanded item afterwards.
        chartPair = buildTimeLabels(timeLineChartItems)

        val xAxisValueFormatter =
            DateValueFormatter(
                chartPair?.second ?: arrayListOf(),
                sessionHelper
            )

        binding.barChart.xAxis.valueFormatter = xAxisValueFormatter

        // Uses the current statusId, so a status picked before the data arrived is applied at
        // once.
        refreshChart()

        binding.barChart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e ?: return

                if (h != null) {
                    // Bars filtered out by status have height 0, and only a non-zero highlight
                    // opens the sheet. dataSetIndex equals the event index because buildBarData
                    // adds exactly one data set per event, in order.
                    if (h.y.toString() != "0.0") {
                        showEventSheet(chartPair?.first, h.dataSetIndex)
                    }
                }
            }

            override fun onNothingSelected() {
            }
        })
    }

    /**
     * Sets up the Status/Sensor switch shown in textSecond. Status shows the status picker
     * (textFifth), resets statusId to the first status item and clears sensorId before refetching.
     * Sensor shows the sensor picker (textThird) and, if sensors are loaded, selects the first one
     * and refetches.
     */
    private fun setupFilterDialog() {
        filterDialog =
            SingleSelectionDialog(this, R.style.SelectionDialogTheme)
                .apply {
                    hideSearch()
                }

        val eventsItems = ArrayList<SpinnerItem>()
        eventsItems.add(SpinnerItem("0", getString(R.string.status)))
        eventsItems.add(SpinnerItem("1", getString(R.string.sensor)))

        // Id "0" (Status) starts out selected, matching the text set on the next line.
        filterDialog?.setItems(eventsItems, "0")
        binding.textSecond.text = eventsItems.first().spinnerText
        filterDialog?.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {

                binding.textSecond.text = checkName
                when (checkId) {
                    "0" -> {

                        binding.textThird.visibility = View.GONE
                        binding.textFifth.visibility = View.VISIBLE

                        // statusItems is filled in initViews before this dialog can be shown, so
                        // index 0 exists as long as the status array has entries.
                        statusId = statusItems[0].spinnerId
                        sensorId = ""

                        tooltipViewModel.getTimeLineChartData(
                            vehicleId, statusId, calendarFrom, calendarTo, sensorId
                        )

                        hideProgressHud()

                    }

                    "1" -> {

                        binding.textThird.visibility = View.VISIBLE
                        binding.textFifth.visibility = View.GONE

                        // With no sensors loaded the pickers are switched but no request is sent,
                        // and the previous sensor selection stays in place.
                        if (sensorList.size != 0) {

                            sensorDialog?.setSelectedId(sensorList[0].id)
                            binding.textThird.text = sensorList[0].name

                            sensorId = sensorList[0].id
                            sensorName = sensorList[0].name

                            tooltipViewModel.getTimeLineChartData(
                                vehicleId,
                                statusId,
                                calendarFrom,
                                calendarTo,
                                sensorId
                            )

                            hideProgressHud()
                        }
                    }

                    else -> return
                }

                // Redraws the current chartPair with the new filter right away; the refetched data
                // redraws again when it arrives through the observer.
                refreshChart()
            }
        }

        filterDialog?.setDialogTitle(getString(R.string.filter))
    }

    /**
     * Turns x-axis positions into labels from the list built by buildTimeLabels, where index i is
     * the label of bar i. Each label is split at its first space into a date part and a time part.
     */
    class DateValueFormatter(
        private val alLabels: ArrayList<String>,
        private val helper: SessionHelper
    ) : IndexAxisValueFormatter() {

        /**
         * Date of the last label returned. It carries over between calls, so it depends on labels
         * being requested in ascending index order, and index 0 resets it.
         */
        private var lastLabel = ""

        // Shows the date part when the day changes and the time part otherwise
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val idx = value.roundToInt()

            // Positions outside the label list, such as before the first bar or after the last,
            // get an empty label.
            if (idx !in alLabels.indices || idx != value.roundToInt()) return ""

            val label = alLabels[idx]

            // A label without a space gives empty date and time parts.
            val date =
                if (label.split(" ").size >= 2) label.split(" ").first() else ""

            val time =
                if (label.split(" ").size >= 2) label.split(" ").drop(1)
                    .joinToString(" ") else ""

            // Example: labels "d1 10:00", "d1 10:03" and "d2 00:00" at indices 0, 1 and 2 come out
            // as "d1", "10:03" and "d2".
            return if (idx == 0) {
                lastLabel = date
                date
            } else {
                if (lastLabel != date) {
                    lastLabel = date
                    lastLabel
                } else {
                    time
                }
            }
        }
    }

    /**
     * Loads the current range into the picker, closes it and displays it again with that range.
     */
    private fun updateDatePickers() {
        dateTimePicker?.startDate(calendarFrom.time)
        dateTimePicker?.endDate(calendarTo.time)

        dateTimePicker?.close()
        dateTimePicker?.display()
    }


    private fun initViews() {
        setupToolbar()
        enableHomeButton()
        binding.toolbar.toolbar.setNavigationIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_back
            )
        )
        binding.toolbar.toolbar.setContentInsetsRelative(0, 0)
        binding.toolbar.toolbar.setContentInsetStartWithNavigation(0)

        binding.barChart.setNoDataText("")

        // The range end is set to 23:59:59 on calendarTo's day before the first request, so the
        // initial query runs to the end of that day.
        calendarTo.set(Calendar.HOUR_OF_DAY, 23)
        calendarTo.set(Calendar.MINUTE, 59)
        calendarTo.set(Calendar.SECOND, 59)

        // The dialogs are built before any data request below, so the observers can fill them when
        // results arrive.
        setupDateTimePicker()
        setupFilterDialog()

        // Vehicle id and name come from the launching intent, which includes the relaunch done by
        // the vehicle dialog.
        intent?.run {
            vehicleId = getStringExtra("vehicleId").toString()
            vehicleNo = getStringExtra("vehicleNo").toString()
        }

        setActionBarTitle(vehicleNo)
        observeViewModel()

        binding.textFourth.text =
            DateUtility.formatDateTimeForSession(applicationContext, calendarFrom.timeInMillis)
        binding.textFirst.text =
            DateUtility.formatDateTimeForSession(applicationContext, calendarTo.timeInMillis)

        binding.headerLayout.setOnClickListener {
            onDateClick(it)
        }

        // The first status item is the initial filter; statusId takes its id as is, while later
        // picks from the status dialog are lowercased.
        statusItems = createStatusItems()
        binding.textFifth.text = statusItems.first().spinnerText
        statusId = statusItems.first().spinnerId
        statusDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme).apply {
            hideSearch()
        }
        statusDialog?.setItems(statusItems, statusItems.first().spinnerId)
        statusDialog?.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.textFifth.text = checkName
                // Lowercased because buildBarData compares against lowercase ids; only the chart
                // is redrawn and no new request is sent.
                statusId = checkId.lowercase()
                refreshChart()
            }
        }
        statusDialog?.setDialogTitle(getString(R.string.status))
        binding.textFifth.setOnClickListener {

            onStatusClick(it)
        }

        sensorDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme).apply {
            hideSearch()
        }
        sensorDialog?.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {

                // Picking a sensor resets the status filter to the first status item, in both the
                // label and the dialog, and then refetches for the chosen sensor.
                binding.textFifth.text = statusItems[0].spinnerText
                statusDialog?.setItems(statusItems, statusItems[0].spinnerId)
                statusId = statusItems[0].spinnerId
                binding.textThird.text = checkName
                sensorId = checkId
                sensorName = checkName
                tooltipViewModel.getTimeLineChartData(
                    vehicleId, statusId, calendarFrom, calendarTo, sensorId
                )

                hideProgressHud()
            }

        }
        sensorDialog?.setDialogTitle(getString(R.string.sensors))
        binding.textThird.setOnClickListener {
            onSensorClick(it)
        }

        // Sensors are requested first and the chart second; the chart request carries the sensorId
        // held at this point, before the user has picked any sensor.
        tooltipViewModel.getTimeLineSensorData(vehicleId)

        hideProgressHud()

        tooltipViewModel.getTimeLineChartData(vehicleId, statusId, calendarFrom, calendarTo, sensorId)

        hideProgressHud()

        binding.textSecond.setOnClickListener {
            onFilterClick(it)
        }

        vehicleDialog =
            SingleSelectionDialog(
                this,
                R.style.SelectionDialogTheme
            )
        vehicleDialog.setDialogTitle(getString(R.string.select_vehicle))

        // Vehicle choices come from entry 3 of the application's renameLabelMap, leaving out the
        // entry whose value equals the localized "all" string. If that entry is missing, the list
        // stays empty.
        val items =
            VTSApplication.getInstance().renameLabelMap[3] as ArrayList<FilterItems>?
        items?.forEach {
            if (!it.value.equals(getString(R.string.all), ignoreCase = true)) {
                vehicleItems.add(SpinnerItem(it.id.toString(), it.name))
            }
        }
        vehicleDialog.setItems(vehicleItems, vehicleId)
        vehicleDialog.integration = object :
            DialogSelectionIntegration {
            // Choosing a vehicle relaunches this activity with the new id and name and finishes
            // the current one, so the new instance starts with its own state instead of reusing
            // these filters.
            override fun onItemSelected(checkId: String, checkName: String) {
                val intent = Intent(
                    this@TimeLineWidgetActivityV2,
                    TimeLineWidgetActivityV2::class.java
                )
                intent.putExtra("vehicleId", checkId)
                intent.putExtra("vehicleNo", checkName)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Pairs the two string arrays by index: each item's id comes from timeline_status_value and
     * its text from timeline_status, whatever the local names suggest. timeline_status_value needs
     * at least as many entries as timeline_status, or elementAt throws.
     */
    private fun createStatusItems(): ArrayList<SpinnerItem> {
        val statusesNames = resources.getStringArray(R.array.timeline_status)
        val statusesValues = resources.getStringArray(R.array.timeline_status_value)
        val eventsItems = ArrayList<SpinnerItem>()

        for (i in statusesNames.indices) {
            val name = statusesValues.elementAt(i)
            val value = statusesNames.elementAt(i)
            eventsItems.add(SpinnerItem(name, value))
        }
        return eventsItems
    }

    // Adds one label per time step between each event's start and end
    private fun buildTimeLabels(chartData: TimeLineChartItem): Pair<TimeLineChartItem, ArrayList<String>> {
        // Each event is added to finalChartData once for each label it produces, so the two lists
        // grow together and index i in one matches index i in the other.
        val finalChartData = ArrayList<TimeLineChartItem.Events>()
        val finalTimeList = arrayListOf<String>()

        chartData.events.forEach { event ->
            val startTime = Calendar.getInstance().apply {
                timeInMillis = event.eventStartTimeMillis
            }
            val endTime = Calendar.getInstance().apply {
                timeInMillis = event.eventEndTimeMillis
            }

            // The bound is inclusive, so an event whose start equals its end still yields one
            // label. One whose end is before its start yields none and drops out of the list.
            while (startTime <= endTime) {
                val formattedTime =
                    DateUtility.formatUtcDateTimeForSession(applicationContext, startTime.timeInMillis)
                finalTimeList.add(formattedTime)
                event.startTimeNew = formattedTime
                finalChartData.add(event)

                // The step size depends on the event type and on the elapsedSeconds value between
                // the cursor and the event end.
                when (event.eventType.trim().lowercase()) {
                    "engine1" -> {
                        val seconds =
                            endTime.timeInMillis.elapsedSeconds(startTime.timeInMillis)
                        // For engine1 events the cursor moves 1 second while that value is under
                        // 60, and 1 minute otherwise.
                        if (seconds < 60) {
                            startTime.add(Calendar.SECOND, 1)
                        } else {
                            startTime.add(Calendar.MINUTE, 1)
                        }
                    }

                    else -> {
                        val seconds =
                            endTime.timeInMillis.elapsedSeconds(startTime.timeInMillis)
                        // For other types the cursor moves 3 minutes while the value is 120 or
                        // more, then 1 minute; the last step can pass the end, which stops the
                        // loop.
                        if (seconds >= 120) {
                            startTime.add(Calendar.MINUTE, 3)
                        } else {
                            startTime.add(Calendar.MINUTE, 1)
                        }
                    }
                }
            }
        }
        // The item's events are replaced in place by the expanded list, and the same item is
        // returned with the labels.
        chartData.events = finalChartData
        return Pair(chartData, finalTimeList)
    }

    private fun onDateClick(view: View) {
        updateDatePickers()
    }

    private fun onStatusClick(view: View) {
        statusDialog?.show()
    }

    private fun onSensorClick(view: View) {
        // The sensor dialog opens only once sensors have loaded; otherwise a short toast shows the
        // no_sensor_found string.
        if (sensorList.isNotEmpty()) {
            sensorDialog?.show()
        } else {
            showShortToast(getString(R.string.no_sensor_found))
        }
    }

    private fun onFilterClick(view: View) {
        filterDialog?.show()
    }

    /**
     * Registers this activity as the picker's click integration, so a chosen range arrives in
     * onDateRangeSelected.
     */
    private fun setupDateTimePicker() {
        dateTimePicker = DateTimePickDialog(this).apply {
            fromTabText(resources.getString(R.string.from_date))
            toTabText(resources.getString(R.string.to_date))

            displayDays(true)
            displayHours(true)
            displayMinutes(true)

            displayDays(true)
            displayHours(true)
            displayMinutes(true)

            setClickIntegration(this@TimeLineWidgetActivityV2, 7)
        }
    }

    private fun observeViewModel() {
        // On success the payload is kept in chartList and passed to displayChartData; an error is
        // reported through showResultError and leaves the current chart as it is.
        tooltipViewModel.timeLineChartData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val data = result.data.data as? ArrayList<TimeLineChartItem>
                    chartList = data!!
                    displayChartData(result.data.data)
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }

        tooltipViewModel.timeLineSensorData.observe(this) { result ->
            hideProgress()
            result?.let {
                when (it) {
                    is Result.Success -> {
                        // A new sensor list replaces the old one and clears the current selection,
                        // and the dialog is reloaded with "-1" as its selected id, so sensorId and
                        // sensorName stay empty until the user picks again.
                        sensorList.clear()
                        sensorList.addAll(it.data.filterNotNull())
                        binding.textThird.text = getString(R.string.select_sensor)
                        sensorId = ""
                        sensorName = ""
                        val newList = ArrayList<SpinnerItem>()
                        sensorList.forEach { sensor ->
                            newList.add(SpinnerItem(sensor.id, sensor.name))
                        }
                        sensorDialog?.setItems(newList, "-1")
                    }

                    is Result.Error -> {
                        it.showResultError(this)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showEventSheet(
        timeLineChartItem: TimeLineChartItem?,
        dataSetIndex: Int
    ) {
        timeLineChartItem?.let {
            // While isBottomSheetLocked is set, taps open nothing.
            if (isBottomSheetLocked) return
            // Any sheet already showing is dismissed first, so this activity shows at most one
            // event sheet at a time.
            eventBottomSheet?.dismiss()
            val eventType = it.events[dataSetIndex].eventType
            // The sheet gets the whole expanded item and the bar index, together with the current
            // sensor selection and sensor list.
            eventBottomSheet = TimeLineEventBottomSheet(
                this,
                it,
                dataSetIndex,
                sensorName,
                sensorId,
                sensorList
            ).apply {
                setCancelable(true)
            }
            eventBottomSheet?.show(supportFragmentManager, "")
        }
    }

    /**
     * Rebuilds the bars from chartPair and statusId without refetching; it runs after
     * configureChart and after status or filter changes.
     */
    private fun refreshChart() {

        val barData = buildBarData(chartPair?.first, statusId)

        // MPAndroidChart's groupBars needs at least two data sets, so grouping and the 2-second
        // animation run only when there is more than one. Grouping with width 1 and zero spacing
        // lays the single-entry sets side by side, one unit apart.
        if (barData.dataSets.size > 1) {
            barData.barWidth = 1f
            barData.groupBars(0f, 0f, 0f)
            binding.barChart.data = barData
            binding.barChart.animateXY(2000, 2000)
        } else {
            binding.barChart.data = barData
        }

        binding.barChart.invalidate()
    }

    /**
     * The chosen range replaces calendarFrom and calendarTo, updates the from (textFourth) and to
     * (textFirst) headers, and refetches with the current status and sensor.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        calendarFrom = calFrom
        calendarTo = calTo
        binding.textFourth.text =
            DateUtility.formatDateTimeForSession(applicationContext, calFrom.timeInMillis)
        binding.textFirst.text =
            DateUtility.formatDateTimeForSession(applicationContext, calTo.timeInMillis)
        tooltipViewModel.getTimeLineChartData(vehicleId, statusId, calFrom, calTo, sensorId)
        hideProgressHud()
        dateTimePicker?.close()
    }

    override fun onPickerCancelled() {
    }

    override fun onDialogClosed() {
        dateTimePicker?.close()
    }
}
