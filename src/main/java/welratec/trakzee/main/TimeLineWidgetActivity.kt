/*
 * Shows one vehicle's activity timeline for a chosen date range as a row of equal-height coloured
 * bars, one per time slice, next to a panel of summary totals. Requests go through
 * TooltipViewModelV2, and observeApiData receives both the sensor list and the chart result. A
 * chart result flows through bindSummary, configureChart, buildTimeLabels and renderChart, and
 * renderChart calls buildBarData. The status filter, the sensor selection and the expanded chart
 * item held in chartPair are shared state: changing the status only redraws from chartPair, while
 * changing the sensor or the date range fetches again. Tapping a bar with non-zero height opens an
 * event dialog that can start playback or open a map.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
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
import welratec.trakzee.databinding.ActivityTimelineWidgetBinding
import welratec.trakzee.databinding.LayChartTimeLineMarkerViewBinding
import welratec.trakzee.extension.elapsedSeconds
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TimeLineChartItem
import welratec.trakzee.models.TimeLineSensorItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.reports.ReportMapActivity
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * calendarFrom, calendarTo, sessionHelper and the progress and toast helpers are not declared here
 * and are used as inherited members. The range picker reports back through the
 * DateTimePickerClickIntegration callbacks below.
 */
class TimeLineWidgetActivity : BaseActivity<ActivityTimelineWidgetBinding>(ActivityTimelineWidgetBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {
    private var dateTimePickDialog: DateTimePickDialog? = null
    private var statusDialog: SingleSelectionDialog? = null
    private var sensorDialog: SingleSelectionDialog? = null
    private var eventDialog: Dialog? = null
    private val viewModel: TooltipViewModelV2 by viewModels()
    /**
     * Status filter read by buildBarData, which compares it against lowercase literals. The status
     * dialog lowercases the chosen id, while the resets assign alStatus[0].spinnerId unchanged.
     */
    private var selectedStatus = ""
    private var vehicleId = ""
    /**
     * An empty id and name mean no sensor is chosen. The id selects the sensor colour, and the
     * name is matched against event types.
     */
    private var selectedSensorId = ""
    private var selectedSensorName = ""
    /**
     * Set when the event dialog is shown and cleared by its dismiss listener, so a second bar tap
     * while a dialog is open is ignored.
     */
    private var eventDialogOpen = false
    /**
     * Last successful chart list. Only index 0 is read, by the llFirst click handler.
     */
    private var chartItems = ArrayList<TimeLineChartItem>()
    /**
     * Sensors from the last sensor response, with nulls removed. They feed the sensor dialog and
     * the colour lookups by id.
     */
    private var sensorItems = ArrayList<TimeLineSensorItem>()

    /**
     * first is the chart item after its events were expanded into one entry per time slice, and
     * second holds the axis labels at the same indices. It is null until the first chart result
     * arrives, and renderChart then draws an empty BarData.
     */
    private var chartPair: Pair<TimeLineChartItem, ArrayList<String>>? = null

    /**
     * Must run before openDateRangePicker, because every later use goes through safe calls that
     * silently do nothing while the dialog is null. Registering this activity routes the picker's
     * results to onDateRangeSelected.
     */
    private fun setupDatePicker() {
        dateTimePickDialog = DateTimePickDialog(this)
        dateTimePickDialog?.fromTabText(resources.getString(R.string.from_date))
        dateTimePickDialog?.toTabText(resources.getString(R.string.to_date))
        dateTimePickDialog?.displayHours(true)
        dateTimePickDialog?.displayMinutes(true)
        dateTimePickDialog?.displayDays(true)
        dateTimePickDialog?.displayDays(true)
        dateTimePickDialog?.displayDays(true)
        dateTimePickDialog?.displayDays(true)
        dateTimePickDialog?.setClickIntegration(this, 7)
    }

    /**
     * Both observers hide progress for every result, including errors, before branching on the
     * result type.
     */
    private fun observeApiData() {
        viewModel.timeLineChartData.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // chartItems holds the same list object that bindSummary reads. The expansion
                    // done later in buildTimeLabels is therefore also visible through
                    // chartItems[0].
                    chartItems = it.data.data as ArrayList<TimeLineChartItem>
                    bindSummary(it.data.data)
                }
                is Result.Error -> {
                    it.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.timeLineSensorData.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // A new sensor list replaces the old one and clears the current sensor
                    // selection and its title. The chart is not fetched again here.
                    sensorItems.clear()
                    sensorItems.addAll(it.data.filterNotNull())
                    binding.tvActivityTitle.text = getString(R.string.select_sensor)
                    selectedSensorId = ""
                    selectedSensorName = ""

                    val alSensor = ArrayList<SpinnerItem>()
                    sensorItems.forEach { i ->
                        alSensor.add(SpinnerItem(spinnerId = i.id, spinnerText = i.name))
                    }

                    // The dialog's items are rebuilt from id and name only, with "-1" passed as
                    // the selected id.
                    sensorDialog?.setItems(alSensor, "-1")
                }
                is Result.Error -> {
                    it.showResultError(this)
                }
                else -> {}
            }
        }
    }

    /**
     * Default user action item of this screen.
     */
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Widget Timeline")
    }

    @SuppressLint("SetTextI18n")
    private fun showEventDialog(timeLineChartItems: TimeLineChartItem?, index: Int) {
        if (timeLineChartItems == null) return
        // A null item or an already open dialog makes the tap a no-op.
        if (eventDialogOpen) return
        val chartItem = timeLineChartItems.events[index]
        eventDialog = Dialog(this, R.style.MarkerDialogStyle)
        eventDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        eventDialog?.setCancelable(true)
        val view = LayChartTimeLineMarkerViewBinding.inflate(LayoutInflater.from(this))
        eventDialog?.setContentView(view.root)
        eventDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        view.txtIgnitionStatus.text = chartItem.eventType
        // The sensor tint is applied first. The when below then restyles known event types, so a
        // sensor whose name equals one of those types ends up with that type's style.
        if (chartItem.eventType.lowercase() == selectedSensorName.lowercase()) {
            val filterSelectedSensor = sensorItems.filter { it.id == selectedSensorId }
            val colorCode = if (filterSelectedSensor.isNotEmpty()) filterSelectedSensor[0].colorCode else "#1d1d26"
            view.txtIgnitionStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            view.cardView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
            view.group7.visibility = View.GONE
            view.group6.visibility = View.GONE
        }
        // Spaces are removed and the text lowercased before matching, so "Engine 1" becomes
        // "engine1".
        when (chartItem.eventType.replace(" ", "").lowercase()) {
            "stop" -> {
                view.txtIgnitionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stop_event, 0, 0, 0)
                view.cardView.backgroundTintList = ContextCompat.getColorStateList(this, R.color.stop_event)
                view.group7.visibility = View.GONE
                view.group6.visibility = View.GONE
                view.txtIgnitionStatus.setTextColor(ContextCompat.getColor(this, R.color.stop_event_text))
            }
            "running" -> {
                view.txtIgnitionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_running_event, 0, 0, 0)
                view.cardView.backgroundTintList = ContextCompat.getColorStateList(this, R.color.running_event)
                view.group7.visibility = View.VISIBLE
                view.group6.visibility = View.VISIBLE
                view.txtIgnitionStatus.setTextColor(ContextCompat.getColor(this, R.color.running_event_text))
            }
            "idle" -> {
                view.txtIgnitionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idle_event, 0, 0, 0)
                view.cardView.backgroundTintList = ContextCompat.getColorStateList(this, R.color.idle_event)
                view.group7.visibility = View.GONE
                view.group6.visibility = View.VISIBLE
                view.txtIgnitionStatus.setTextColor(ContextCompat.getColor(this, R.color.idle_event_text))
            }
            "engine1" -> {
                view.txtIgnitionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_engine_event, 0, 0, 0)
                view.cardView.backgroundTintList = ContextCompat.getColorStateList(this, R.color.engine_event)
                view.group7.visibility = View.GONE
                view.group6.visibility = View.GONE
                view.txtIgnitionStatus.setTextColor(ContextCompat.getColor(this, R.color.engine_event_text))
            }
            "inactive" -> {
                view.txtIgnitionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_inactive_event, 0, 0, 0)
                view.cardView.backgroundTintList = ContextCompat.getColorStateList(this, R.color.inactive_event)
                view.group7.visibility = View.GONE
                view.group6.visibility = View.GONE
                view.txtIgnitionStatus.setTextColor(ContextCompat.getColor(this, R.color.inactive_event_text))
            }
            else -> {}
        }

        // The icon follows the same test as the click handler: running events, or any event while
        // a sensor is chosen, get the playback icon; all others get the location icon.
        val sensorDrawable = if (chartItem.eventType.lowercase() != "running" && selectedSensorId.isEmpty()) {
            R.drawable.ic_location
        } else {
            R.drawable.ic_playback
        }
        view.imageView11.setImageDrawable(ResourcesCompat.getDrawable(resources, sensorDrawable, null))

        // Distance value in bold, enlarged and coloured, followed by a smaller coloured unit
        val distance = SpannableStringBuilder()
        // Three spans cover the value text, each starting at the same offset, which is 0 because
        // the builder is empty at that point.
        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = distance.length
        val sizeSpan = RelativeSizeSpan(1.20f)
        val sizeStart = distance.length
        val titleTextColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.distance_value))
        val colorStart = distance.length
        distance.append(chartItem.eventDistance.toString())
        distance.setSpan(titleTextColor, colorStart, distance.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        distance.setSpan(sizeSpan, sizeStart, distance.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        distance.setSpan(boldSpan, boldStart, distance.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        distance.append(" ")
        // The unit starts after the separating space, so the space itself takes none of the unit
        // spans.
        val relativeSize = RelativeSizeSpan(0.80f)
        val unitSizeStart = distance.length
        val titleColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.distance_unit))
        val unitColorStart = distance.length
        distance.append(chartItem.distanceUnit)
        distance.setSpan(titleColor, unitColorStart, distance.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        distance.setSpan(relativeSize, unitSizeStart, distance.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view.txtPlace3Msg.text = distance
        view.txtSecondaryInfo.text = chartItem.eventStartTime
        view.txtIoCard12.text = chartItem.eventEndTime
        view.txtPlaceRealtimeLocateIn.text = chartItem.eventDuration + " " + resources.getString(R.string.hours_unit)
        view.txtEngineStatus.text = chartItem.maxSpeed
        view.txtPlaceRpm.text = chartItem.eventDriver
        // This overrides every group6 setting made in the when above. Its final visibility depends
        // only on fuelConsumed being non-empty.
        view.group6.visibility = if (chartItem.fuelConsumed.isNotEmpty()) View.VISIBLE else View.GONE
        view.txtPrimaryInfo.text = chartItem.fuelConsumed
        view.imageView2.setOnClickListener {
            if (eventDialog?.isShowing == true) {
                eventDialog?.dismiss()
            }
        }
        // The action icon is hidden for inactive and engine1 events, so its click handler only
        // runs for the other types.
        view.imageView11.visibility = when (chartItem.eventType.lowercase()) {
            "inactive" -> View.GONE
            else -> if (chartItem.eventType.replace(" ", "").contains("engine1", true)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        view.imageView11.setOnClickListener {
            eventDialog?.dismiss()
            var openIntent: Intent
            // Playback receives the event's own window, with playbackEventStartTime and
            // playbackEventEndTime parsed to millis, plus the vehicle fields of the chart item.
            if (chartItem.eventType.lowercase() == "running" || selectedSensorId.isNotEmpty()) {
                openIntent = Intent(applicationContext, sessionHelper.isNewDesign.getPlaybackClass())
                openIntent.putExtra("vehicleId", timeLineChartItems.vehicleId)
                openIntent.putExtra("vehicleNo", timeLineChartItems.vehicleNo)
                openIntent.putExtra("speedUnit", timeLineChartItems.speedUnit)
                openIntent.putExtra("vehicleType", timeLineChartItems.vehicleType)
                openIntent.putExtra("fromTripDetail", true)
                openIntent.putExtra("from", DateUtility.parseDateTimeMillis(chartItem.playbackEventStartTime))
                openIntent.putExtra("to", DateUtility.parseDateTimeMillis(chartItem.playbackEventEndTime))
            } else {
                // Both "--" and an empty location count as no location, which shows a toast
                // instead of opening the map.
                if (chartItem.location == "--" || chartItem.location == "") {
                    Toast.makeText(this, getString(R.string.no_data_found), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                // The map screen receives a single string in the form "lat,lng---location", with
                // the vehicle number as its title.
                val reportMapData = "${chartItem.latitude},${chartItem.longitude}---${chartItem.location}"
                openIntent = Intent(applicationContext, ReportMapActivity::class.java)
                openIntent.putExtra("reportMapData", reportMapData)
                openIntent.putExtra("reportMapTitle", timeLineChartItems.vehicleNo)

            }
            startActivity(openIntent)
        }
        // The dialog is shown only if it is not already showing, and the open flag is set only
        // when it actually shows.
        val shownDialog = eventDialog
        if (shownDialog != null && !shownDialog.isShowing) {
            shownDialog.show()
            eventDialogOpen = true
        }
        // The dismiss listener is attached after show and clears the open flag, so the next bar
        // tap can open a new dialog.
        eventDialog?.setOnDismissListener {
            eventDialog?.dismiss()
            eventDialogOpen = false
        }
    }

    /**
     * This and the following style functions share the same settings and differ only in bar
     * colour. A highlight alpha of 0 means a selected bar looks unchanged, and value labels are
     * not drawn.
     */
    private fun styleIdleDataSet(set: BarDataSet) {
        set.setHighLightAlpha(0)
        set.setHighLightColor(0)
        set.setBarShadowColor(ContextCompat.getColor(applicationContext, R.color.bar_shadow))
        set.color = ContextCompat.getColor(applicationContext, R.color.idle_event)
        set.valueTextColor = R.color.bar_value_text
        set.isHighlightEnabled = true
        set.setDrawValues(false)
    }

    private fun styleInactiveDataSet(set: BarDataSet) {
        set.setHighLightAlpha(0)
        set.setHighLightColor(0)
        set.setBarShadowColor(ContextCompat.getColor(applicationContext, R.color.bar_shadow))
        set.color = ContextCompat.getColor(applicationContext, R.color.inactive_event)
        set.valueTextColor = R.color.bar_value_text
        set.isHighlightEnabled = true
        set.setDrawValues(false)
    }

    private fun styleDefaultDataSet(set: BarDataSet) {
        set.setHighLightAlpha(0)
        set.setHighLightColor(0)
        set.setBarShadowColor(ContextCompat.getColor(applicationContext, R.color.bar_shadow))
        set.color = ContextCompat.getColor(applicationContext, R.color.default_event)
        set.valueTextColor = R.color.bar_value_text
        set.isHighlightEnabled = true
        set.setDrawValues(false)
    }

    private fun styleRunningDataSet(set: BarDataSet) {
        set.setHighLightAlpha(0)
        set.setHighLightColor(0)
        set.setBarShadowColor(ContextCompat.getColor(applicationContext, R.color.bar_shadow))
        set.color = ContextCompat.getColor(applicationContext, R.color.running_event)
        set.valueTextColor = R.color.bar_value_text
        set.isHighlightEnabled = true
        set.setDrawValues(false)
    }

    private fun styleSensorDataSet(set: BarDataSet) {
        // The colour comes from the sensor whose id equals selectedSensorId, with a fixed hex
        // fallback when no sensor has that id. Color.parseColor throws on a colorCode it cannot
        // parse.
        val filterSelectedSensor = sensorItems.filter { it.id == selectedSensorId }
        val colorCode = if (filterSelectedSensor.isNotEmpty()) filterSelectedSensor[0].colorCode else "#1d1d26"

        set.setHighLightAlpha(0)
        set.setHighLightColor(0)
        set.setBarShadowColor(ContextCompat.getColor(applicationContext, R.color.bar_shadow))
        set.color = Color.parseColor(colorCode)
        set.valueTextColor = R.color.bar_value_text
        set.isHighlightEnabled = true
        set.setDrawValues(false)
    }

    private fun styleStopDataSet(set: BarDataSet) {
        set.setHighLightAlpha(0)
        set.setHighLightColor(0)
        set.setBarShadowColor(ContextCompat.getColor(applicationContext, R.color.bar_shadow))
        set.color = ContextCompat.getColor(applicationContext, R.color.stop_event)
        set.valueTextColor = R.color.bar_value_text
        set.isHighlightEnabled = true
        set.setDrawValues(false)
    }

    private fun styleEngineDataSet(set: BarDataSet) {
        set.setHighLightAlpha(0)
        set.setHighLightColor(0)
        set.setBarShadowColor(ContextCompat.getColor(applicationContext, R.color.bar_shadow))
        set.color = ContextCompat.getColor(applicationContext, R.color.engine_event)
        set.valueTextColor = R.color.bar_value_text
        set.isHighlightEnabled = true
        set.setDrawValues(false)
    }

    /**
     * Stores the new range, updates the range text and fetches again with the current status and
     * sensor. The picker is then closed.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        calendarFrom = calFrom
        calendarTo = calTo
        binding.tvEstimateDuration.text =
            DateUtility.formatDateTimeForSession(applicationContext, calFrom.timeInMillis) + " - " + DateUtility.formatDateTimeForSession(applicationContext, calTo.timeInMillis)
        viewModel.getTimeLineChartData(vehicleId, selectedStatus, calFrom, calTo, selectedSensorId)
        hideProgressHud()
        dateTimePickDialog?.close()
    }

    override fun onDialogClosed() {
        dateTimePickDialog?.close()
    }

    /**
     * Cancelling the picker changes nothing; the previous range stays in effect.
     */
    override fun onPickerCancelled() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setActionBarTitle(getString(R.string.time_line))

        binding.imgAdjustment.setOnClickListener {
            finish()
        }

        // calendarTo is moved to 23:59:59 of its day before the range text is built and before the
        // first fetch uses it.
        calendarTo[Calendar.HOUR_OF_DAY] = 23
        calendarTo[Calendar.MINUTE] = 59
        calendarTo[Calendar.SECOND] = 59
        setupDatePicker()
        if (intent != null) {
            vehicleId = intent.getStringExtra("vehicleId").toString()
        }

        observeApiData()

        binding.tvEstimateDuration.text = DateUtility.formatDateTimeForSession(applicationContext, calendarFrom.timeInMillis) + " - " + DateUtility.formatDateTimeForSession(applicationContext, calendarTo.timeInMillis)
        binding.tvEstimateDuration.setOnClickListener {
            openDateRangePicker()
        }

        // alStatus[0] acts as the default status everywhere below, which requires the status
        // arrays to be non-empty.
        val alStatus = buildStatusItems()
        binding.tvDriverName.text = alStatus[0].spinnerText
        selectedStatus = alStatus[0].spinnerId
        statusDialog = SingleSelectionDialog(this@TimeLineWidgetActivity, R.style.SelectionDialogStyle)
        statusDialog?.hideSearch()
        statusDialog?.setItems(alStatus, alStatus[0].spinnerId)
        // Picking a status only redraws from the cached chartPair with the new filter; no new
        // request is made.
        statusDialog?.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.tvDriverName.text = checkName
                selectedStatus = checkId.lowercase()
                renderChart()
            }
        }
        statusDialog?.setDialogTitle(getString(R.string.status))
        binding.tvDriverName.setOnClickListener {
            statusDialog?.show()
        }

        sensorDialog = SingleSelectionDialog(this@TimeLineWidgetActivity, R.style.SelectionDialogStyle)
        sensorDialog?.hideSearch()
        // Picking a sensor resets the status to the first item, both in the label and in the
        // dialog's selection, then fetches again with the sensor id.
        sensorDialog?.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.tvDriverName.text = alStatus[0].spinnerText
                statusDialog?.setItems(alStatus, alStatus[0].spinnerId)
                selectedStatus = alStatus[0].spinnerId

                binding.tvActivityTitle.text = checkName
                selectedSensorId = checkId
                selectedSensorName = checkName
                viewModel.getTimeLineChartData(vehicleId, selectedStatus, calendarFrom, calendarTo, selectedSensorId)
                hideProgressHud()
            }
        }

        sensorDialog?.setDialogTitle(getString(R.string.sensors))
        binding.tvActivityTitle.setOnClickListener {
            if (sensorItems.isNotEmpty()) {
                sensorDialog?.show()
            } else {
                showShortToast(getString(R.string.no_data_found))
            }
        }
        // Clears both the status filter and the sensor selection, then fetches again for the same
        // range.
        binding.llSecond.setOnClickListener {
            binding.tvDriverName.text = alStatus[0].spinnerText
            statusDialog?.setItems(alStatus, alStatus[0].spinnerId)
            selectedStatus = alStatus[0].spinnerId
            binding.tvActivityTitle.text = getString(R.string.select_sensor)
            selectedSensorId = ""
            selectedSensorName = ""
            viewModel.getTimeLineChartData(vehicleId, selectedStatus, calendarFrom, calendarTo, selectedSensorId)
            hideProgressHud()
        }

        // The sensor list is requested before the chart. Each response is handled independently by
        // its observer.
        viewModel.getTimeLineSensorData(vehicleId)
        hideProgressHud()
        viewModel.getTimeLineChartData(vehicleId, selectedStatus, calendarFrom, calendarTo, selectedSensorId)
        hideProgressHud()

        // Opens playback for the whole selected range, using the vehicle fields of the first chart
        // item. Nothing happens before any chart data has arrived.
        binding.llFirst.setOnClickListener {
            if (chartItems.isNotEmpty()) {
                val chartData = chartItems[0]
                val int = Intent(applicationContext, sessionHelper.isNewDesign.getPlaybackClass())
                int.putExtra("vehicleId", chartData.vehicleId)
                int.putExtra("vehicleNo", chartData.vehicleNo)
                int.putExtra("speedUnit", chartData.speedUnit)
                int.putExtra("vehicleType", chartData.vehicleType)
                int.putExtra("fromTripDetail", true)
                int.putExtra("from", calendarFrom.timeInMillis)
                int.putExtra("to", calendarTo.timeInMillis)
                startActivity(int)
            }
        }
    }

    /**
     * Takes the untyped payload and uses only its first element. If the payload is not an
     * ArrayList, or it is empty, neither the summary nor the chart is updated.
     */
    private fun bindSummary(chartItems: Any?) {
        val summaryItem = (chartItems as? ArrayList<TimeLineChartItem>)?.getOrNull(0)
        if (summaryItem != null) {
            binding.tvDriverBehavious.setValueText("${summaryItem.totalRunningDuration} ${getString(R.string.hours_unit)}")
            binding.tvEstimateDurationValue.setValueText("${summaryItem.totalStopDuration} ${getString(R.string.hours_unit)}")
            binding.tvAdjustmentValue.setValueText("${summaryItem.totalIdleDuration} ${getString(R.string.hours_unit)}")
            binding.tvCloseTime.setValueText("${summaryItem.totalInactiveDuration} ${getString(R.string.hours_unit)}")
            binding.tvEstimateDurationValueTwo.setValueText("${summaryItem.totalDuration} ${getString(R.string.hours_unit)}")
            binding.tvAddress.setValueText("${summaryItem.totalDistance} ${summaryItem.distanceUnit}")
            binding.tvDays.setValueText("${summaryItem.odometer} ${summaryItem.distanceUnit}")
            binding.tvCloseTicketNo.setValueText(summaryItem.maxSpeed)
            binding.tvFuelConsumption.setValueText(summaryItem.fuelConsumed)
            binding.tvDate.setValueText(summaryItem.mileage)
            binding.tvAddressRange.setValueText(summaryItem.fuelCost)
            binding.tvAdjustmentTime.setValueText("${summaryItem.totalWorkHours} ${getString(R.string.hours_unit)}")
            binding.tvDay.setValueText("${summaryItem.mileageDuration} ${getString(R.string.hours_unit)}")
            binding.tvActivity.setValueText("${summaryItem.canFuelConsumed} ${summaryItem.fuelUnit}")
            // Consumption rates are built from the fuel unit plus a literal suffix, "/H" or "/100
            // " followed by the distance unit.
            binding.tvAckTicketNo.setValueText("${summaryItem.avgConsumptionPerHour} ${summaryItem.fuelUnit}/H")
            binding.tvAckTime.setValueText("${summaryItem.avgConsumptionPer100km} ${summaryItem.fuelUnit}/100 ${summaryItem.distanceUnit}")
            configureChart(summaryItem)
        }
    }

    /**
     * Builds one single-entry BarDataSet per event at x equal to its index, labelled with that
     * index. The height is 10 when status is "all" or matches the event's type, and 0 otherwise.
     * For example, with status "idle", events [running, idle] give heights [0, 10].
     */
    private fun buildBarData(chartData: TimeLineChartItem?, status: String): BarData {
        val barDataSets = ArrayList<IBarDataSet>()
        // A null chart item yields an empty BarData, which is what renderChart draws before any
        // data arrives.
        val data = chartData ?: return BarData()
        val eventsList = data.events
        for (index in eventsList.indices) {
            val currentEvent = eventsList[index]
            // The checks are substring tests in a fixed order, so an event type containing both
            // "running" and "idle" is treated as running.
            if (currentEvent.eventType.contains("running", true)) {
                val runValues = ArrayList<BarEntry>()
                runValues.add(BarEntry(index.toFloat(), if (status == "all" || status == "running") 10f else 0f))
                val runningEntries = BarDataSet(runValues, index.toString())
                styleRunningDataSet(runningEntries)
                barDataSets.add(runningEntries)
            } else if (currentEvent.eventType.contains("idle", true)) {
                val idleValues = ArrayList<BarEntry>()
                idleValues.add(BarEntry(index.toFloat(), if (status == "all" || status == "idle") 10f else 0f))
                val idleEntries = BarDataSet(idleValues, index.toString())
                styleIdleDataSet(idleEntries)
                barDataSets.add(idleEntries)
            } else if (currentEvent.eventType.contains("stop", true)) {
                val stopValues = ArrayList<BarEntry>()
                stopValues.add(BarEntry(index.toFloat(), if (status == "all" || status == "stop") 10f else 0f))
                val stopEntries = BarDataSet(stopValues, index.toString())
                styleStopDataSet(stopEntries)
                barDataSets.add(stopEntries)
            } else if (currentEvent.eventType.contains("inactive", true)) {
                val inactiveValues = ArrayList<BarEntry>()
                inactiveValues.add(BarEntry(index.toFloat(), if (status == "all" || status == "inactive") 10f else 0f))
                val inactiveEntries = BarDataSet(inactiveValues, index.toString())
                styleInactiveDataSet(inactiveEntries)
                barDataSets.add(inactiveEntries)
            } else if (currentEvent.eventType.replace(" ", "").contains("engine1", true)) {
                val engineValues = ArrayList<BarEntry>()
                engineValues.add(BarEntry(index.toFloat(), if (status == "all" || status == "engine1") 10f else 0f))
                val engineEntries = BarDataSet(engineValues, index.toString())
                styleEngineDataSet(engineEntries)
                barDataSets.add(engineEntries)
            } else if (selectedSensorName.isNotEmpty() && currentEvent.eventType.replace(" ", "").contains(selectedSensorName.replace(" ", ""), true)) {
                val engineValues = ArrayList<BarEntry>()
                engineValues.add(BarEntry(index.toFloat(), 10f))
                val engineEntries = BarDataSet(engineValues, index.toString())
                styleSensorDataSet(engineEntries)
                barDataSets.add(engineEntries)
            } else {
                // Unrecognised events still get a zero-height bar, so data set indices keep lining
                // up with event indices and labels.
                val defaultValues = ArrayList<BarEntry>()
                defaultValues.add(BarEntry(index.toFloat(), 0F))
                val defaultEntries = BarDataSet(defaultValues, index.toString())
                styleDefaultDataSet(defaultEntries)
                barDataSets.add(defaultEntries)
            }
        }
        return BarData(barDataSets)
    }

    /**
     * Runs for every chart result. It rebuilds the labels and formatter and replaces chartPair, so
     * later status changes redraw from the newest data.
     */
    private fun configureChart(timeLineChartItems: TimeLineChartItem) {
        binding.bcTimelineWidget.setNoDataText("")
        binding.bcTimelineWidget.setMaxVisibleValueCount(7)
        binding.bcTimelineWidget.setExtraOffsets(5f, 5f, 5f, 5f)
        binding.bcTimelineWidget.axisRight.isEnabled = false
        binding.bcTimelineWidget.isDoubleTapToZoomEnabled = true
        binding.bcTimelineWidget.setPinchZoom(true)
        binding.bcTimelineWidget.isScaleYEnabled = true
        binding.bcTimelineWidget.isScaleXEnabled = true
        binding.bcTimelineWidget.setTouchEnabled(true)
        binding.bcTimelineWidget.axisLeft.setDrawLabels(false)
        binding.bcTimelineWidget.axisRight.setDrawLabels(false)
        binding.bcTimelineWidget.axisLeft.setDrawGridLines(false)
        binding.bcTimelineWidget.axisLeft.setDrawAxisLine(false)
        binding.bcTimelineWidget.legend.isEnabled = false
        binding.bcTimelineWidget.description = null
        // This later assignment wins over the earlier true: pinch and double tap zoom only along
        // X.
        binding.bcTimelineWidget.isScaleYEnabled = false
        val x = binding.bcTimelineWidget.xAxis
        x.setDrawGridLines(false)
        x.setDrawAxisLine(false)
        x.position = XAxis.XAxisPosition.BOTTOM
        x.isGranularityEnabled = true
        // A granularity of 1 keeps axis labels on integer positions, matching the label indices in
        // chartPair.second.
        x.granularity = 1f
        x.setAvoidFirstLastClipping(true)
        chartPair = buildTimeLabels(timeLineChartItems)
        binding.bcTimelineWidget.xAxis.valueFormatter = DateValueFormatter(chartPair?.second ?: ArrayList(), sessionHelper)

        renderChart()

        binding.bcTimelineWidget.onChartValueSelectedListener = object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    if (h != null) {
                        // Zero-height bars are ignored. A highlight on a 0f entry has y equal to
                        // 0.0 as a float.
                        if (h.y.toString() != "0.0")
                            showEventDialog(chartPair?.first, h.dataSetIndex)
                    }
                }
            }

            override fun onNothingSelected() {}
        }
    }

    /**
     * Rebuilds the bars from chartPair with the current status filter and assigns them to the
     * chart.
     */
    private fun renderChart() {
        val barData = buildBarData(chartPair?.first, selectedStatus)

        // MPAndroidChart's groupBars needs at least two data sets. With a bar width of 1 and zero
        // group and bar spacing, the single-entry sets are laid edge to edge starting at x 0. The
        // animation also runs only in this branch.
        if (barData.dataSets.size > 1) {
            barData.barWidth = 1f
            barData.groupBars(0f, 0f, 0f)
            binding.bcTimelineWidget.data = barData
            binding.bcTimelineWidget.animateXY(2000, 2000)
        } else {
            binding.bcTimelineWidget.data = barData
        }
        // Forces the chart to redraw after its data was replaced.
        binding.bcTimelineWidget.invalidate()
    }

    /**
     * Seeds the picker with the current range, closing it before displaying it again.
     */
    private fun openDateRangePicker() {
        dateTimePickDialog?.startDate(calendarFrom.time)
        dateTimePickDialog?.endDate(calendarTo.time)
        dateTimePickDialog?.close()
        dateTimePickDialog?.display()
    }

    /**
     * Pairs caption and value arrays by index. The caption count drives the loop, so the value
     * array must be at least as long or indexing it throws.
     */
    private fun buildStatusItems(): ArrayList<SpinnerItem> {
        val captions = resources.getStringArray(R.array.timeline_status)
        val values = resources.getStringArray(R.array.timeline_status_value)
        val spinnerItems = ArrayList<SpinnerItem>()
        for (i in captions.indices) {
            spinnerItems.add(
                SpinnerItem(
                    spinnerId = values[i],
                    spinnerText = captions[i]
                )
            )
        }
        return spinnerItems
    }

    /**
     * Expands every event into repeated entries, one per time step from its start to its end
     * inclusive, and produces a display label for each step at the same index. The expanded list
     * replaces chartData.events, so bar indices, labels and dialog lookups all refer to the same
     * positions.
     */
    private fun buildTimeLabels(
        chartData: TimeLineChartItem
    ): Pair<TimeLineChartItem, ArrayList<String>> {
        val timestamps = ArrayList<TimeLineChartItem.Events>()
        val formatterLabels = arrayListOf<String>()
        chartData.events.forEach { events ->
            val startCalendar = Calendar.getInstance().apply { timeInMillis = events.eventStartTimeMillis }
            val endCalendar = Calendar.getInstance().apply { timeInMillis = events.eventEndTimeMillis }
            // The end time is inclusive: an event whose start equals its end yields one entry, and
            // one whose start is after its end yields none.
            while (startCalendar <= endCalendar) {
                val startDate = DateUtility.formatUtcDateTimeForSession(applicationContext, startCalendar.timeInMillis)
                formatterLabels.add(startDate)
                // The same Events object is added once per step, so all its copies share one
                // startTimeNew, which ends up holding the last step's label.
                events.startTimeNew = startDate
                timestamps.add(events)
                val diffSeconds = endCalendar.timeInMillis.elapsedSeconds(startCalendar.timeInMillis)
                // Engine1 events step by 1 minute while diffSeconds is at least 60, and by 1
                // second below that. Other events step by 3 minutes at 120 or more, and by 1
                // minute below that. For example, a diffSeconds of 150 moves the cursor 3 minutes,
                // and 90 moves it 1 minute.
                if (events.eventType.trim().lowercase().contains("engine1", true)) {
                    if (diffSeconds >= 60) {
                        startCalendar.add(Calendar.MINUTE, 1)
                    } else {
                        startCalendar.add(Calendar.SECOND, 1)
                    }
                } else {
                    if (diffSeconds >= 120) {
                        startCalendar.add(Calendar.MINUTE, 3)
                    } else {
                        startCalendar.add(Calendar.MINUTE, 1)
                    }
                }
            }
        }
        // Writes the expansion back into the chart item, which is the same object held in
        // chartItems.
        chartData.events = timestamps
        return Pair(chartData, formatterLabels)
    }

    /**
     * Turns an axis position into a label by looking it up in alLabels, then showing either the
     * part before the first space or the rest.
     */
    class DateValueFormatter(
        alLabels: ArrayList<String>,
        private val helper: SessionHelper
    ) : IndexAxisValueFormatter() {
        private val alLabels = alLabels
        /**
         * Carries state between calls, so each label depends on which label was formatted before
         * it.
         */
        private var previousLabel = ""
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            var finalLabel = ""
            var firstPart = ""
            var secondPart = ""
            // Positions outside the label list produce an empty label.
            if (value.roundToInt() >= 0 &&
                value.roundToInt() < alLabels.size &&
                value.roundToInt() == value.roundToInt()
            ) {
                val fullLabel = alLabels[value.roundToInt()]
                // A label without a space yields empty parts, and so an empty label.
                if (fullLabel.split(" ").size >= 2) {
                    val firstParts = fullLabel.split(" ").first()
                    val lastParts = fullLabel.split(" ").drop(1).joinToString(" ")
                    firstPart = firstParts
                    secondPart = lastParts
                } else {
                    firstPart = ""
                    secondPart = ""
                }

                // The first label always shows the date part; later ones only when it changes
                if (value.roundToInt() == 0) {
                    finalLabel = firstPart
                } else {
                    // For example, with labels "D1 T1", "D1 T2", "D1 T3", position 1 shows "D1",
                    // because previousLabel is still empty, and position 2 then shows "T3".
                    if (previousLabel != firstPart) {
                        finalLabel = firstPart
                    } else {
                        finalLabel = secondPart
                    }
                    // Only positions after 0 update previousLabel, so formatting position 0 does
                    // not reset the comparison.
                    previousLabel = firstPart
                }
            }
            return finalLabel
        }
    }
}
