/*
 * Shows a fuel report for one vehicle as a combined chart: line series for fuel level, raw data
 * and speed, icon series for events and history points, and bar series for ignition, GPS and
 * power, with a tooltip for each point. Data arrives on FuelDrainGraphViewModel.fuelDrainLiveData
 * and is split by fuel port into portDataMap. renderChart then rebuilds every series for the port
 * chosen in the spinner. Six checkboxes write flags on the shared view model, and both
 * updateSeriesVisibility and CustomMarkerView read those same flags to show or hide series, axes
 * and tooltip rows. When started with is_from_chart, the screen waits for the filter dialog to
 * pick a vehicle; otherwise it loads at once from the vehicle and date range in its intent.
 */
package welratec.trakzee.reports.fuelfilldrain

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Hashtable

import kotlin.math.roundToInt

import welratec.trakzee.R
import welratec.trakzee.adapter.FuelDrainPortSelectionAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityFuelFillDrainGraphBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ChartMarkerTooltipModel
import welratec.trakzee.models.FuelData
import welratec.trakzee.models.FuelInfo
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.DialogViewModel
import welratec.trakzee.viewmodel.FuelDrainGraphViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomCombineChartRenderer
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

/**
 * The activity is its own listener for the checkboxes, the port spinner and the filter dialog, so
 * all three feed the same view-model flags and end in the same redraw path.
 */
class FuelFillDrainGraphActivity: BaseActivity<ActivityFuelFillDrainGraphBinding>(
    ActivityFuelFillDrainGraphBinding::inflate), CompoundButton.OnCheckedChangeListener,
    AdapterView.OnItemSelectedListener,FilterDialog.FilterClickIntegration {
    companion object{
        /**
         * Kept in the companion so the nested CustomMarkerView, which holds no reference to the
         * activity, can read the current flags. initScreen reassigns it, so each new activity
         * instance replaces the previous model.
         */
        lateinit var fuelDrainGraphModel: FuelDrainGraphViewModel
    }
    /**
     * The data sets from the latest renderChart call. They are null until the first render, which
     * is why updateSeriesVisibility reaches each one through a safe call.
     */
    private var fuelLineSet: LineDataSet? = null
    private var rawDataLineSet: LineDataSet? = null
    private var speedLineSet: LineDataSet? = null
    private var eventIconSet: LineDataSet? = null
    private var historyIconSet: LineDataSet? = null
    private var ignitionBarSet: BarDataSet? = null
    private var pwrBarSet: BarDataSet? = null
    private var gpsBarSet: BarDataSet? = null

    /**
     * Created in initScreen before the spinner gets it. Holds the FuelInfo list whose positions
     * onItemSelected maps back to port ids.
     */
    private lateinit var fuelDrainPortAdapter: FuelDrainPortSelectionAdapter

    /**
     * Built in onCreate before initScreen runs, because initScreen may show it immediately in
     * chart mode.
     */
    private var filterDialog: BaseFilterDialog? = null
    private var vehicleNumber: String? = null
    /**
     * Stays 0 in chart mode until onFilterApplied supplies a vehicle. In direct mode it comes from
     * the intent extra.
     */
    private var vehicleId = 0
    /**
     * Read from the intent. It decides whether data loads at once and whether the filter, date and
     * export menu items appear.
     */
    private var isFromChart = false
    /**
     * Date preset index sent to and returned by the date dialog. The value 1 is both the start
     * value and the fallback when the result omits it.
     */
    private var datePosition = 1
    @SuppressLint("SimpleDateFormat")
    private fun initScreen() {
        setupToolbar()
        enableHomeButton()

        fuelDrainGraphModel = ViewModelProvider(this)[FuelDrainGraphViewModel::class.java]

        isFromChart = intent.getBooleanExtra("is_from_chart", false)

        // In chart mode, DialogViewModel's closeEvent finishes this activity when it emits true.
        // The filter dialog opens so the user picks the vehicle. vehicleId, vehicleNumber and the
        // calendars are left as they are.
        if (isFromChart) {
            val sharedViewModel = ViewModelProvider (this)[DialogViewModel::class.java]
            sharedViewModel.closeEvent.observe(this) {
                if (it) finish()
            }

            filterDialog?.show()

        } else {
            // A missing from or to extra reads as 0, which sets that calendar to the epoch.
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNumber = intent.getStringExtra("vehicleNumber")

            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)

        }

        // The title is set here only when the intent gave a vehicle number. In chart mode it is
        // set later from the response's vehicleNo.
        vehicleNumber?.let { setActionBarTitle(it) }
        fuelDrainGraphModel.chartType = vehicleId

        setSubtitle(dateRangeSubtitle())

        fuelDrainPortAdapter = FuelDrainPortSelectionAdapter(this)
        binding.spinner.adapter = fuelDrainPortAdapter

        // The spinner and its image stay hidden until a successful load makes them visible.
        binding.spinner.setVisibility(View.GONE)
        binding.imageView.setVisibility(View.GONE)

        // Checkbox states are restored from the view model before any listener is attached, so
        // these assignments do not run onCheckedChanged. The view model is scoped to this
        // activity, so the flags outlive a configuration change.
        binding.firstCheckBox?.isChecked = fuelDrainGraphModel.firstLoad
        binding.secondCheckBox?.isChecked = fuelDrainGraphModel.loading
        binding.fourthCheckBox?.isChecked = fuelDrainGraphModel.showLegend
        binding.sixthCheckBox?.isChecked = fuelDrainGraphModel.showRefuelMarkers
        binding.fifthCheckBox?.isChecked = fuelDrainGraphModel.showDrainMarkers
        binding.thirdCheckBox?.isChecked = fuelDrainGraphModel.showTable

        binding.firstCheckBox?.setOnCheckedChangeListener(this)
        binding.secondCheckBox?.setOnCheckedChangeListener(this)
        binding.fourthCheckBox?.setOnCheckedChangeListener(this)
        binding.sixthCheckBox?.setOnCheckedChangeListener(this)
        binding.fifthCheckBox?.setOnCheckedChangeListener(this)
        binding.thirdCheckBox?.setOnCheckedChangeListener(this)

        // The chart is styled before any data can arrive. renderChart only adds series and relies
        // on this axis setup.
        setupChart()

        // In chart mode nothing loads until onFilterApplied or the date dialog supplies a vehicle
        // and range.
        if (!isFromChart) {
            loadGraphData()
        }

        // Each response hides the progress indicator first. On success it fills the spinner and
        // portDataMap, then redraws; on error it shows the error.
        fuelDrainGraphModel.fuelDrainLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The listener is detached while the adapter data and selection change, so
                    // these programmatic updates do not pass through onItemSelected's flag reset
                    // while it is off.
                    binding.spinner.onItemSelectedListener = null
                    val data = result.data
                    // The axis captions take the units from the response in brackets after the
                    // fixed label text.
                    binding.firstVerticalText.text =
                        getString(R.string.ym) + " (" + data.fuelUnit + ")"
                    binding.thirdVerticalText.text =
                        getString(R.string.kK) + " (" + data.speedUnit + ")"
                    binding.labelText.text = getString(R.string.gN)
                    // zoomLevel is the rounded maximum speed, e.g. 87.6 gives 88. renderChart uses
                    // it as the height of every bar that is raised. Those bars share the right
                    // axis with speed, so a raised bar reaches the top of the speed range.
                    fuelDrainGraphModel.zoomLevel = data.maxspeed.roundToInt()
                    // The fuel unit is kept as title so renderChart can append it to the fuel and
                    // raw values in the tooltip.
                    fuelDrainGraphModel.title = data.fuelUnit

                    binding.spinner.visibility = View.VISIBLE
                    binding.imageView.visibility = View.VISIBLE

                    fuelDrainPortAdapter.setData(data.fuelInfo)
                    var selectedPosition = 0
                    // For each port: if no port has been chosen yet (selectedRange 0), the first
                    // one is taken; the position of the chosen port is kept for the spinner; and
                    // the port's samples are stored under its id. Example: ports 5 and 7 with
                    // selectedRange 0 pick 5 at position 0, while selectedRange 7 kept from before
                    // selects position 1.
                    for (i in 0 until data.fuelInfo.size) {
                        if (fuelDrainGraphModel.selectedRange == 0) {
                            fuelDrainGraphModel.selectedRange = data.fuelInfo[i].portId
                        }
                        if (fuelDrainGraphModel.selectedRange == data.fuelInfo[i].portId) {
                            selectedPosition = i
                        }
                        // An entry is replaced only when the same port id comes back. Ids from
                        // earlier responses stay in the map.
                        portDataMap[data.fuelInfo[i].portId] = data.fuelInfo[i].fuelData
                    }
                    binding.spinner.onItemSelectedListener = null
                    // The selection is set while the listener is off, and the listener is attached
                    // again afterwards so later user choices reach onItemSelected.
                    binding.spinner.setSelection(selectedPosition)
                    binding.spinner.onItemSelectedListener = this

                    if (isFromChart) {
                        setActionBarTitle(data.vehicleNo)
                    }

                    // The chart is drawn for selectedRange, which the loop above has just settled.
                    renderChart()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }

        // The download observer is attached once here, after the data observer.
        observeCloudDownload()
    }

    /** "[ from - to ]" in the user's date format and time pattern. */
    private fun dateRangeSubtitle(): String {
        // The date format and time pattern are joined with one space, so both ends of the range
        // show a full date and time.
        val pattern = sessionHelper.getUserDateFormat() + " " + DateUtility.timeFormatPattern(sessionHelper)
        return "[ " + DateUtility.formatMillis(pattern, calendarFrom.timeInMillis) + " - " +
                DateUtility.formatMillis(pattern, calendarTo.timeInMillis) + " ]"
    }

    /** Whether the user's screen rights give the cloud download manager for this action. */
    private fun isDownloadManagerEnabled(actionId: String): Boolean {
        // The TypeToken keeps the generic list type for Gson. A null rights string makes fromJson
        // return null, which leads to false, as does a screen id that is not in the list.
        val type = object : com.google.gson.reflect.TypeToken<ArrayList<welratec.trakzee.models.ScreenRightsItem>>() {}.type
        val items: ArrayList<welratec.trakzee.models.ScreenRightsItem>? =
            com.google.gson.Gson().fromJson(sessionHelper.getRestrictScreenRights(), type)
        // Ids are compared as strings, so the numeric screenId is matched by its text form against
        // actionId.
        return items?.firstOrNull { it.screenId.toString() == actionId }?.isDownloadManager ?: false
    }

    /**
     * Requests data for vehicleId between the two calendars. The result arrives later on
     * fuelDrainLiveData, which initScreen observes.
     */
    private fun loadGraphData() {
        fuelDrainGraphModel.getFuelDrainGraphData(
            vehicleId,
            calendarFrom,
            calendarTo
        )
        hideProgressHud()
    }

    /**
     * Queues a cloud download of the report in the given format, "PDF" or "XLS" from the menu, but
     * only when screen rights enable the download manager for this action. Otherwise nothing
     * happens. The request carries the formatted range, the vehicle and the selected port.
     */
    private fun exportReport(type: String) {

        // Both ends are formatted with the session's settings for the request filter. The raw
        // calendars are also passed alongside.
        val formattedFrom = DateUtility.formatCalendarWithSession(calendarFrom)
        val formattedTo = DateUtility.formatCalendarWithSession(calendarTo)

        val actionId = "3493"

        if (isDownloadManagerEnabled(actionId)) {
            reportViewModel.saveCloudDownloadReport(
                calendarFrom,
                calendarTo,
                type,
                actionId,
                RequestParamFilter(
                    fromDate = formattedFrom,
                    toDate = formattedTo,
                    vehicleId = vehicleId.toString(),
                    fuelPort = fuelDrainGraphModel.selectedRange
                )
            )
            hideProgressHud()
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. On RESULT_OK with data, it updates both calendars,
     * datePosition and the subtitle, then reloads. A missing from or to falls back to the current
     * time.
     */
    private val dateRangeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == RESULT_OK) {
                val data = result.data

                data?.let {

                    calendarFrom.timeInMillis =
                        it.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    calendarTo.timeInMillis =
                        it.getLongExtra("to", Calendar.getInstance().timeInMillis)

                    datePosition = it.getIntExtra("datePosition", 1)

                    // Rebuilds the options menu so its items are recreated after the range change.
                    invalidateOptionsMenu()
                    setSubtitle(dateRangeSubtitle())
                    // Marks the load as coming from a filter change rather than the first open.
                    this.trigger = "Filter"

                    loadGraphData()
                }
            }
        }

    /**
     * Shows a short toast on success or the error text on failure for every result posted to
     * reportViewModel.holidayLiveData. Loading states fall through to the empty branch.
     */
    private fun observeCloudDownload() {
        reportViewModel.holidayLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    showShortToast(getString(R.string.Tx))
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the current range as epoch millis plus the preset index. The dialog's answer comes
     * back through dateRangeLauncher.
     */
    private fun openDateRangeDialog() {

        dateRangeLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java).putExtra(
                "from",
                calendarFrom.time.time
            )
                .putExtra("to", calendarTo.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    /**
     * Gives a line set one shared look: the given color resource, no fill, no circles, no values
     * and highlighting on. Where a property is assigned twice, the later value holds, so lines end
     * up 1f wide and linear. A null set is ignored by every call.
     */
    private fun styleLineDataSet(dataSet: LineDataSet?, color: Int) {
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

    /**
     * Samples per port id. The live-data observer fills it and renderChart reads it for
     * selectedRange.
     */
    private val portDataMap = Hashtable<Int, ArrayList<FuelData>>()
    /**
     * Styles the chart, its axes and grid once. Series are added later by renderChart.
     */
    private fun setupChart() {

        binding.combinedChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setCenterAxisLabels(false)
            setAvoidFirstLastClipping(true)
            yOffset = 5f
            // Granularity 1 keeps x labels on whole indices, which DateValueFormatter maps to
            // sample positions.
            granularity = 1f
        }

        binding.combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            // Adds space between the left axis line and labels, improving readability
            xOffset = 5f
            granularity = 1f
            // Both y axes format their values through YAxisValueFormatterInEnglish.
            valueFormatter = YAxisValueFormatterInEnglish()
        }
        binding.combinedChart.axisRight.apply {
            setDrawGridLines(false)
            xOffset = 5f
            granularity = 1f
            valueFormatter = YAxisValueFormatterInEnglish()
        }

        binding.combinedChart.description.isEnabled = false
        // The right axis starts off; updateSeriesVisibility enables it only while the speed series
        // is on.
        binding.combinedChart.axisRight.isEnabled = false
        // Both axes start at 0, so fuel, speed and bar values are drawn from a zero baseline.
        binding.combinedChart.axisLeft.axisMinimum = 0f
        binding.combinedChart.axisRight.axisMinimum = 0f
        binding.combinedChart.legend.isEnabled = false
        // Horizontal zoom is capped at ten times the full view.
        binding.combinedChart.viewPortHandler.setMaximumScaleX(10f)

        binding.combinedChart.axisLeft.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)

        binding.combinedChart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)

        binding.combinedChart.axisRight.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisRight.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)


        binding.combinedChart.xAxis.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)  // Grid line color
        binding.combinedChart.axisLeft.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)  // Grid line color
        binding.combinedChart.axisRight.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)

        binding.combinedChart.xAxis.enableGridDashedLine(12f, 12f, 0f)  // Dash length and gap length
        binding.combinedChart.axisLeft.enableGridDashedLine(12f, 12f, 0f)
        binding.combinedChart.axisRight.enableGridDashedLine(12f, 12f, 0f)

        // An empty no-data text keeps the chart blank before the first load and when a port has no
        // samples.
        binding.combinedChart.setNoDataText("")

        // Called directly so the label count for the current orientation applies from the start.
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Maps each flag to its series: firstLoad to the fuel line and event icons, loading to raw
     * data, showRefuelMarkers to speed, showLegend to ignition bars, showTable to GPS bars and
     * showDrainMarkers to power bars. Axes, captions and touch follow the same flags. It runs
     * after every checkbox change and inside renderChart before setData.
     */
    private fun updateSeriesVisibility() {

        ignitionBarSet?.isVisible = fuelDrainGraphModel.showLegend
        gpsBarSet?.isVisible = fuelDrainGraphModel.showTable
        pwrBarSet?.isVisible = fuelDrainGraphModel.showDrainMarkers
        rawDataLineSet?.isVisible = fuelDrainGraphModel.loading
        eventIconSet?.isVisible = fuelDrainGraphModel.firstLoad
        fuelLineSet?.isVisible = fuelDrainGraphModel.firstLoad
        speedLineSet?.isVisible = fuelDrainGraphModel.showRefuelMarkers
        // History icons sit at fuel-level heights on the left axis, so they show whenever either
        // left-axis line, fuel or raw, is on.
        if (fuelDrainGraphModel.loading || fuelDrainGraphModel.firstLoad) {
            historyIconSet?.isVisible = true
        } else {
            historyIconSet?.isVisible = false
        }

        // The right axis, used by speed and all three bar sets, draws only while speed is shown.
        // The left axis draws while fuel or raw data is shown.
        binding.combinedChart.axisRight.isEnabled = fuelDrainGraphModel.showRefuelMarkers
        binding.combinedChart.axisLeft.isEnabled =
            fuelDrainGraphModel.firstLoad || fuelDrainGraphModel.loading
        binding.thirdVerticalText.isVisible = fuelDrainGraphModel.showRefuelMarkers

        // The caption block appears when at least one bar series is on.
        if (fuelDrainGraphModel.showLegend || fuelDrainGraphModel.showDrainMarkers || fuelDrainGraphModel.showTable) {

            binding.contentLayout.visibility = View.VISIBLE

        } else {

            binding.contentLayout.visibility = View.GONE

        }

        // The caption lists the enabled bar series. Example: labels A and B give "[A, B]", which
        // becomes "A And  B" after the comma is replaced and the brackets are removed.
        val list: ArrayList<String> = ArrayList()

        if (fuelDrainGraphModel.showLegend) {
            list.add(getString(R.string.w))
        }

        if (fuelDrainGraphModel.showDrainMarkers) {
            list.add(getString(R.string.Sv))
        }

        if (fuelDrainGraphModel.showTable) {
            list.add(getString(R.string.ju))
        }
        binding.secondVerticalText.text =
            list.toString().replace(",", " And ").replace("[", "").replace("]", "")

        // The left caption follows the left axis set just above.
        binding.labelText.visibility =
            if (binding.combinedChart.axisLeft.isEnabled) View.VISIBLE else View.GONE

        // True when at least one series is shown. With none shown, zoom and touch are switched
        // off.
        val isEnable =
            fuelDrainGraphModel.showLegend || fuelDrainGraphModel.loading || fuelDrainGraphModel.firstLoad
                    || fuelDrainGraphModel.showRefuelMarkers
                    || fuelDrainGraphModel.showDrainMarkers || fuelDrainGraphModel.showTable

        binding.combinedChart.setDoubleTapToZoomEnabled(isEnable)
        binding.combinedChart.setPinchZoom(isEnable)
        binding.combinedChart.setTouchEnabled(isEnable)

        if (!isEnable) {
            // Clears any highlight so the marker does not stay on screen over an empty chart.
            binding.combinedChart.highlightValue(null)
        }

        binding.combinedChart.invalidate()

    }

    /**
     * Starts as "Open" and is set to "Filter" once a date range is applied.
     */
    private var trigger = "Open"
    override fun getDefaultActionItem(): UserActionItem {
        // Returns the fixed action id this screen gives as its default action item.
        return UserActionItem("2923")
    }

    /**
     * Only a single numeric vehicle id is accepted: "42" loads vehicle 42. Null, or text that is
     * not an int such as a comma list, returns without any change. Company and branch ids are not
     * used here.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {

        this.vehicleId = vehicleIds?.toIntOrNull() ?: return
        fuelDrainGraphModel.chartType = vehicleId
        loadGraphData()
    }

    /**
     * Stores the tapped box's state in its matching flag, then reapplies all visibility. The data
     * and the chart entries are not rebuilt.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.firstCheckBox -> {
                fuelDrainGraphModel.firstLoad = isChecked
            }

            R.id.secondCheckBox -> {
                fuelDrainGraphModel.loading = isChecked
            }

            R.id.fourthCheckBox -> {
                fuelDrainGraphModel.showLegend = isChecked
            }

            R.id.sixthCheckBox -> {
                fuelDrainGraphModel.showRefuelMarkers = isChecked
            }

            R.id.fifthCheckBox -> {
                fuelDrainGraphModel.showDrainMarkers = isChecked
            }

            R.id.thirdCheckBox -> {
                fuelDrainGraphModel.showTable = isChecked
            }
        }
        updateSeriesVisibility()
    }

    /**
     * Choosing a different port resets the flags so only the fuel series shows, then redraws from
     * portDataMap. Choosing the same port redraws with the current flags.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        if (fuelDrainGraphModel.selectedRange != (fuelDrainPortAdapter.getItem(position) as FuelInfo).portId) {
            fuelDrainGraphModel.selectedRange =
                (fuelDrainPortAdapter.getItem(position) as FuelInfo).portId
            fuelDrainGraphModel.firstLoad = true
            fuelDrainGraphModel.loading = false
            fuelDrainGraphModel.showLegend = false
            fuelDrainGraphModel.showRefuelMarkers = false
            fuelDrainGraphModel.showDrainMarkers = false
            fuelDrainGraphModel.showTable = false
        }
        renderChart()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Turns an x index into a label from that sample's epoch-millis string. The first label shows
     * the date; each later label shows the date only when it differs from the previous label's
     * date, and the time otherwise.
     */
    class DateValueFormatter(alLabels: ArrayList<String>, helper: SessionHelper) : IndexAxisValueFormatter() {

        private val labels : ArrayList<String> = alLabels
        private val sessionHelper : SessionHelper = helper
        /**
         * Carries the last label's date between calls, so the result depends on the order in which
         * the axis asks for labels.
         */
        private var previousDate : String = ""

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.roundToInt()
            // Indices outside the label list, e.g. -1 or past the last sample after panning, give
            // an empty label.
            return if (index in 0..<labels.size && index == value.roundToInt()) {
                // Each call parses the label as a Long and builds new formatters from the user's
                // date format and time pattern.
                val date = SimpleDateFormat(sessionHelper.getUserDateFormat()).format(Date(labels[index].toLong()))
                val time = SimpleDateFormat(DateUtility.timeFormatPattern(sessionHelper)).format(Date(labels[index].toLong()))
                // Example: samples at 10:00 and 11:00 on one day and then 09:00 the next day give
                // the first date, then "11:00", then the new date. Index 0 also resets
                // previousDate.
                when (index) {
                    0 -> {
                        previousDate = date
                        date
                    }
                    else -> {
                        // The date is shown only where it changes from the previous label
                        val label = if (previousDate != date) {
                            date
                        } else time
                        previousDate = date
                        label
                    }
                }
            } else {
                ""
            }
        }
    }

    /**
     * Tooltip whose rows come from the list renderChart builds, in the same order as the chart's x
     * indices.
     */
    class CustomMarkerView(context: Context, layoutResource: Int,dataModel: ArrayList<ChartMarkerTooltipModel>, bitmap: Bitmap) :
        ChartMarkerTooltip(context, layoutResource, bitmap) {

        private var tooltipModels: ArrayList<ChartMarkerTooltipModel> = dataModel

        override fun getOffset(): MPPointF {
            // Centres the tooltip above the touched point. For a 200 by 120 view the offset is
            // (-100, -120).
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {

            // With an empty list nothing is filled in and super.refreshContent is not called.
            if (tooltipModels.size > 0) {

                val panelFuel = findViewById<LinearLayout>(R.id.lu)
                val panelRawData = findViewById<LinearLayout>(R.id.Zv)
                val panelSpeed = findViewById<LinearLayout>(R.id.sw)
                val panelIgnition = findViewById<LinearLayout>(R.id.Ju)
                val panelGps = findViewById<LinearLayout>(R.id.Au)
                val panelPwr = findViewById<LinearLayout>(R.id.Vv)
                val panelObjectBattery = findViewById<LinearLayout>(R.id.uv)
                val panelDeviceBattery = findViewById<LinearLayout>(R.id.tt)
                val panelVoltage = findViewById<LinearLayout>(R.id.xx)
                val panelAmbientTemperature = findViewById<LinearLayout>(R.id.zs)
                val panelFuelImpurity = findViewById<LinearLayout>(R.id.nu)
                val panelAngle = findViewById<LinearLayout>(R.id.As)
                val panelDistance = findViewById<LinearLayout>(R.id.xt)
                val panelLocation = findViewById<LinearLayout>(R.id.dv)
                val tooltip_ble_layout = findViewById<LinearLayout>(R.id.Tt)

                val tooltip_fuel = findViewById<AppCompatTextView>(R.id.Y20)
                val tooltip_time = findViewById<AppCompatTextView>(R.id.vj0)
                val tooltip_raw_data = findViewById<AppCompatTextView>(R.id.ge0)
                val tooltip_ignition = findViewById<AppCompatTextView>(R.id.r50)
                val tooltip_gps = findViewById<AppCompatTextView>(R.id.O30)
                val tooltip_speed = findViewById<AppCompatTextView>(R.id.Wg0)
                val tooltip_pwr = findViewById<AppCompatTextView>(R.id.Od0)
                val tooltip_object_bettary = findViewById<AppCompatTextView>(R.id.db0)
                val tooltip_tracker_bettary = findViewById<AppCompatTextView>(R.id.YX)
                val tooltip_voltage = findViewById<AppCompatTextView>(R.id.Ho0)
                val tooltip_ambient_temperature = findViewById<AppCompatTextView>(R.id.bS)
                val tooltip_fuel_impurity = findViewById<AppCompatTextView>(R.id.n30)
                val tooltip_angle = findViewById<AppCompatTextView>(R.id.dS)
                val tooltip_distance = findViewById<AppCompatTextView>(R.id.uY)
                val tooltip_location = findViewById<AppCompatTextView>(R.id.I80)
                val tooltip_error = findViewById<AppCompatTextView>(R.id.Q00)
                val tooltip_ble_voltage = findViewById<AppCompatTextView>(R.id.aU)
                val tv_humidity = findViewById<AppCompatTextView>(R.id.L40)

                // Reads the flags through the companion, because this nested class has no activity
                // reference.
                val model = fuelDrainGraphModel
                // Rows follow the same flags as the series. The fuel flag also shows voltage,
                // temperature, impurity, angle, distance and location. The drain flag shows power
                // and both batteries.
                panelFuel.visibility =
                    if (model.firstLoad) View.VISIBLE else View.GONE
                panelRawData.visibility =
                    if (model.loading) View.VISIBLE else View.GONE
                panelSpeed.visibility =
                    if (model.showRefuelMarkers) View.VISIBLE else View.GONE
                panelIgnition.visibility =
                    if (model.showLegend) View.VISIBLE else View.GONE
                panelGps.visibility =
                    if (model.showTable) View.VISIBLE else View.GONE
                panelPwr.visibility =
                    if (model.showDrainMarkers) View.VISIBLE else View.GONE
                panelObjectBattery.visibility =
                    if (model.showDrainMarkers) View.VISIBLE else View.GONE
                panelDeviceBattery.visibility =
                    if (model.showDrainMarkers) View.VISIBLE else View.GONE

                panelVoltage.visibility =
                    if (model.firstLoad) View.VISIBLE else View.GONE
                panelAmbientTemperature.visibility =
                    if (model.firstLoad) View.VISIBLE else View.GONE
                panelFuelImpurity.visibility =
                    if (model.firstLoad) View.VISIBLE else View.GONE
                panelAngle.visibility =
                    if (model.firstLoad) View.VISIBLE else View.GONE
                panelDistance.visibility =
                    if (model.firstLoad) View.VISIBLE else View.GONE
                panelLocation.visibility =
                    if (model.firstLoad) View.VISIBLE else View.GONE

                // Every data set uses the sample index as x, so a hit on a line, icon or bar maps
                // to the same tooltip entry.
                val algorithmValue = e.x.toInt()

                // The fuel row shows the level text followed by the sample's fuel percentage in
                // brackets.
                tooltip_fuel.text = tooltipModels[algorithmValue].tooltipFuel +
                        " (${tooltipModels[algorithmValue].tooltipFuelPercentage})"
                tooltip_time.text = tooltipModels[algorithmValue].tooltipTime
                tooltip_raw_data.text = tooltipModels[algorithmValue].tooltipRawData
                tooltip_ignition.text = tooltipModels[algorithmValue].tooltipIgnition
                tooltip_gps.text = tooltipModels[algorithmValue].tooltipGps
                tooltip_pwr.text = tooltipModels[algorithmValue].tooltipPwr
                tooltip_object_bettary.text =
                    tooltipModels[algorithmValue].objetBatteryTooltip
                tooltip_tracker_bettary.text =
                    tooltipModels[algorithmValue].deviceBatteryTooltip

                // A row whose text contains "On", in any case, gets color n6; any other text gets
                // p6. The GPS and power rows below use the same rule.
                tooltip_ignition.setTextColor(
                    ContextCompat.getColor(
                        context, if (tooltipModels[algorithmValue].tooltipIgnition.contains(
                                "On",
                                true
                            )
                        ) R.color.n6 else R.color.p6
                    )
                )

                tooltip_gps.setTextColor(
                    ContextCompat.getColor(
                        context, if (tooltipModels[algorithmValue].tooltipGps.contains(
                                "On",
                                true
                            )
                        ) R.color.n6 else R.color.p6
                    )
                )

                tooltip_pwr.setTextColor(
                    ContextCompat.getColor(
                        context, if (tooltipModels[algorithmValue].tooltipPwr.contains(
                                "On",
                                true
                            )
                        ) R.color.n6 else R.color.p6
                    )
                )

                tooltip_speed.text = tooltipModels[algorithmValue].tooltipSpeed

                tooltip_voltage.text = tooltipModels[algorithmValue].voltageTooltip

                tooltip_ambient_temperature.text =
                    tooltipModels[algorithmValue].ambientTemperatureTooltip
                tooltip_fuel_impurity.text =
                    tooltipModels[algorithmValue].fuelImpurityTooltip
                tooltip_angle.text = tooltipModels[algorithmValue].angleTooltip
                tooltip_distance.text = tooltipModels[algorithmValue].distanceTooltip
                tooltip_location.text = tooltipModels[algorithmValue].locationTooltip
                tooltip_error.text = tooltipModels[algorithmValue].errorMessage
                tv_humidity.text = tooltipModels[algorithmValue].humidity
                tooltip_ble_voltage.text =
                    tooltipModels[algorithmValue].bleVoltage
                // The base class is refreshed only after all texts are set, so it works from the
                // filled-in layout.
                super.refreshContent(e, highlight)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun renderChart() {
        try {
            // Clears the previous series first, so a port with no data leaves an empty chart.
            binding.combinedChart.clear()

            val algorithms = portDataMap[fuelDrainGraphModel.selectedRange]

            if(algorithms != null){
                val alLabels : ArrayList<String> = ArrayList()
                val alFuelLevel: ArrayList<Entry> = ArrayList()
                val alRawData: ArrayList<Entry> = ArrayList()
                val alSpeed: ArrayList<Entry> = ArrayList()
                val alIgnition: ArrayList<BarEntry> = ArrayList()
                val alPwr: ArrayList<BarEntry> = ArrayList()
                val alEvent: ArrayList<Entry> = ArrayList()
                val alRefHist: ArrayList<Entry> = ArrayList()
                val alGpsPort: ArrayList<BarEntry> = ArrayList()
                val alTooltip: ArrayList<ChartMarkerTooltipModel> = ArrayList()

                // One pass builds the tooltip text, the label and one entry per series for each
                // sample. Each list therefore has one item per sample, except the event and
                // history lists, which skip some samples.
                algorithms.forEachIndexed { index, algorithm ->

                    val tDate =
                        ": " + DateUtility.formatMillis(
                            sessionHelper.getUserDateFormat() + " " + DateUtility.timeFormatPattern(
                                sessionHelper
                            ), algorithm.militime
                        )
                    // Fuel and raw values end with the unit stored in title from the response.
                    val tFuel =
                        ": " + algorithm.algorithm + " " + fuelDrainGraphModel.title
                    val tRawData =
                        ": " + algorithm.rawdata + " " + fuelDrainGraphModel.title
                    // Speed is rounded, e.g. 42.6 gives 43, and followed by the sample's own unit.
                    val tSpeed =
                        ": " + algorithm.speed.roundToInt() + " " + algorithm.unit

                    val tIgnition =
                        ": " + algorithm.ignition

                    val tAgps =
                        ": " + algorithm.gpsPort

                    val tPwr =
                        ": " + algorithm.pwr

                    val tObjectBattery =
                        ": " + algorithm.objectBattery + " v"

                    val tTrackerBattery =
                        ": " + algorithm.deviceBattery + " v"

                    val tVoltage =
                        ": " + algorithm.voltage

                    val tbuzzer =
                        ": " + algorithm.ambientTemperature

                    val fuelImpurity =
                        ": " + algorithm.fuelImpurity

                    val tAngle =
                        ": " + algorithm.angle

                    val tDistance =
                        ": " + algorithm.distance

                    val tLocation =
                        ": " + algorithm.location

                    val tError =
                        ": " + algorithm.errorMessage

                    val tHumidity =
                        ": " + algorithm.humidity

                    val tBleVoltage =
                        ": " + algorithm.bleBatteryVoltage

                    // The argument order must match ChartMarkerTooltipModel's constructor, since
                    // every argument is a String except the last.
                    alTooltip.add(
                        ChartMarkerTooltipModel(
                            tDate,
                            tFuel,
                            tRawData,
                            tSpeed,
                            tIgnition,
                            tAgps,
                            tPwr,
                            tObjectBattery,
                            tTrackerBattery,
                            tVoltage,
                            tbuzzer,
                            fuelImpurity,
                            tAngle,
                            tDistance,
                            tLocation,
                            tError,
                            tHumidity,
                            tBleVoltage,
                            algorithm.fuelPercentage
                        )
                    )

                    // Labels keep epoch millis as text; DateValueFormatter parses them back to a
                    // date or time.
                    alLabels.add(algorithm.militime.toString())
                    alFuelLevel.add(Entry(index.toFloat(), algorithm.algorithm.toFloat()))

                    // An event with a value adds an icon at the fuel level: fill events use G2 and
                    // w1, other events use F2 and L2. An event without a value adds a plain point
                    // at 0 with no icon. A sample without an event adds nothing.
                    algorithm.event?.let { event ->
                        algorithm.eventValue?.let { eventValue ->

                            val drawableResId = if (event.equals("fill", true)) R.drawable.G2
                            else R.drawable.F2
                            val color = if (event.equals("fill", true)) R.color.w1
                            else R.color.L2

                            val originalBitmap: Bitmap = ImageHelper(this).createLabelIcon(
                                drawableResId,
                                eventValue,
                                color
                            )

                            alEvent.add(
                                Entry(
                                    index.toFloat(),
                                    algorithm.algorithm.toFloat(),
                                    BitmapDrawable(
                                        resources,
                                        originalBitmap
                                    )
                                )
                            )
                        } ?: run {
                            alEvent.add(Entry(index.toFloat(), 0f))
                        }
                    }

                    // History samples get the f1 icon at their fuel level; other samples add
                    // nothing to this set.
                    if (algorithm.isHistoryData) {
                        alRefHist.add(
                            Entry(
                                index.toFloat(), algorithm.algorithm.toFloat(),
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.f1
                                )
                            )
                        )
                    }
                    alRawData.add(Entry(index.toFloat(), algorithm.rawdata.toFloat()))
                    alSpeed.add(
                        Entry(
                            index.toFloat(),
                            algorithm.speed.toFloat()
                        )
                    )
                    // Ignition and GPS bars rise to zoomLevel when the value equals "On", ignoring
                    // case, and are 0 otherwise. Example: zoomLevel 88 with ignition "on" gives a
                    // bar of 88.
                    alIgnition.add(
                        BarEntry(
                            index.toFloat(),
                            (if (algorithm.ignition.equals("On", true))
                                fuelDrainGraphModel.zoomLevel
                            else 0).toFloat()
                        )
                    )
                    alGpsPort.add(
                        BarEntry(
                            index.toFloat(),
                            (if (algorithm.gpsPort.equals("On", true))
                                fuelDrainGraphModel.zoomLevel
                            else 0).toFloat()
                        )
                    )
                    // The power bar works the other way round: it rises to zoomLevel when pwr is
                    // anything other than "On", and is 0 when it is "On".
                    alPwr.add(
                        BarEntry(
                            index.toFloat(),
                            (if (!algorithm.pwr.equals("On", true))
                                fuelDrainGraphModel.zoomLevel
                            else 0).toFloat()
                        )
                    )
                }

                // A new formatter gets this port's labels, so its previousDate state starts fresh
                // on each render.
                binding.combinedChart.xAxis.valueFormatter = DateValueFormatter(alLabels,sessionHelper)

                // The custom renderer is installed on each render, before the data is set.
                binding.combinedChart.setRenderer(CustomCombineChartRenderer(binding.combinedChart, binding.combinedChart.animator, binding.combinedChart.viewPortHandler));

                val data = CombinedData()
                val alLineDataSet: ArrayList<ILineDataSet> = ArrayList()

                // The line sets go in this order: fuel, raw, speed, event icons, history icons.
                fuelLineSet = LineDataSet(alFuelLevel, "")
                styleLineDataSet(fuelLineSet, R.color.m1)
                fuelLineSet?.let { alLineDataSet.add(it) }

                rawDataLineSet = LineDataSet(alRawData, "")
                styleLineDataSet(rawDataLineSet, R.color.o1)
                rawDataLineSet?.let { alLineDataSet.add(it) }

                speedLineSet = LineDataSet(alSpeed, "")
                styleLineDataSet(speedLineSet, R.color.b3)
                // Speed is scaled on the right axis, separately from fuel and raw data on the
                // left.
                speedLineSet?.axisDependency = YAxis.AxisDependency.RIGHT
                speedLineSet?.let { alLineDataSet.add(it) }

                eventIconSet = LineDataSet(alEvent, "")
                // Icon sets use a transparent line, so only their drawables show, placed at the
                // fuel heights on the left axis.
                styleLineDataSet(eventIconSet, android.R.color.transparent)
                eventIconSet?.setDrawIcons(true)
                eventIconSet?.axisDependency = YAxis.AxisDependency.LEFT
                eventIconSet?.setDrawValues(false)
                eventIconSet?.let { alLineDataSet.add(it) }

                historyIconSet = LineDataSet(alRefHist, "")
                styleLineDataSet(historyIconSet, android.R.color.transparent)
                historyIconSet?.setDrawIcons(true)
                historyIconSet?.axisDependency = YAxis.AxisDependency.LEFT
                historyIconSet?.setDrawValues(false)
                historyIconSet?.let { alLineDataSet.add(it) }

                data.setData(LineData(alLineDataSet))

                // All three bar sets use the right axis, so their zoomLevel heights scale with
                // speed.
                ignitionBarSet = BarDataSet(alIgnition, "")
                ignitionBarSet?.color = ContextCompat.getColor(this, R.color.D1)
                ignitionBarSet?.isHighlightEnabled = true
                ignitionBarSet?.setDrawValues(false)
                ignitionBarSet?.axisDependency = YAxis.AxisDependency.RIGHT

                gpsBarSet = BarDataSet(alGpsPort, "")
                gpsBarSet?.color = ContextCompat.getColor(this, R.color.t1)
                gpsBarSet?.isHighlightEnabled = true
                gpsBarSet?.setDrawValues(false)
                gpsBarSet?.axisDependency = YAxis.AxisDependency.RIGHT

                pwrBarSet = BarDataSet(alPwr, "")
                pwrBarSet?.color = ContextCompat.getColor(this, R.color.p)
                pwrBarSet?.isHighlightEnabled = true
                pwrBarSet?.setDrawValues(false)
                pwrBarSet?.axisDependency = YAxis.AxisDependency.RIGHT

                val barData = BarData(ignitionBarSet, gpsBarSet, pwrBarSet)

                // Each bar is half an x unit wide, centred on its sample index.
                barData.barWidth = 0.5f
                data.setData(barData)

                // The marker drawable is drawn once into a bitmap of its intrinsic size. The
                // bitmap is handed to the tooltip view.
                val markerDrawable: Drawable? =
                    ContextCompat.getDrawable(this, R.drawable.H1)

                val canvas = Canvas()
                markerDrawable?.let { drawable ->
                    // Create a bitmap with the drawable's dimensions
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )

                    // Draw the drawable onto the bitmap
                    canvas.setBitmap(bitmap)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable.draw(canvas)

                    // The tooltip gets this render's list, so its indices match the new data.
                    val mv = CustomMarkerView(this, R.layout.r6, alTooltip, bitmap)
                    // Setting chartView lets the marker keep itself inside the chart's bounds.
                    mv.chartView = binding.combinedChart // For bounds control
                    binding.combinedChart.marker = mv
                }

                // Visibility is applied to the new sets before setData, so hidden series are never
                // drawn once.
                updateSeriesVisibility()
                binding.combinedChart.setData(data)
                binding.combinedChart.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Landscape gets 6 x labels and any other orientation 4. false lets the chart adjust the exact
     * count.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val labelCount =
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 4
        binding.combinedChart.xAxis.setLabelCount(labelCount, false)
        binding.combinedChart.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Single selection means onFilterApplied receives one vehicle id that it can parse as an
        // int.
        filterDialog = FilterDialog(this, this, allowObjectSingleSelection = true)
        // initScreen needs filterDialog already built, because in chart mode it shows the dialog
        // at once.
        initScreen()
    }

    /**
     * Filter, date and export items appear only in chart mode; the Hr item is always hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.o, menu)
        val filter = menu?.findItem(R.id.sr)
        val date = menu?.findItem(R.id.kr)
        val hidden = menu?.findItem(R.id.Hr)
        val export  = menu?.findItem(R.id.pr)
        filter?.isVisible = isFromChart
        date?.isVisible = isFromChart
        export?.isVisible = isFromChart
        hidden?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Ir and rr export the report as PDF and XLS. Every selection is also passed on to the
            // base class.
            R.id.sr -> filterDialog?.show()
            R.id.kr -> openDateRangeDialog()
            R.id.Ir -> exportReport("PDF")
            R.id.rr -> exportReport("XLS")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Releases the launcher registered for the date dialog.
        dateRangeLauncher.unregister()
        super.onDestroy()
    }
}
