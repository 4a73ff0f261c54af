package welratec.trakzee.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.ToolTipFuelPriceWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipTankerDoorAdapter
import welratec.trakzee.adapter.tooltip.TooltipTemperatureAdapter
import welratec.trakzee.databinding.LayCustomizeTooltipBinding
import welratec.trakzee.databinding.LayTooltipBatteryUsageWidgetBinding
import welratec.trakzee.databinding.LayTooltipBreakPressureBinding
import welratec.trakzee.databinding.LayTooltipPermissionInfoBinding
import welratec.trakzee.databinding.LayTooltipRecordingWidgetBinding
import welratec.trakzee.databinding.LayTooltipReminderWidgetBinding
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.TooltipRecordingDetailActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets

/**
 * Fills the tooltip widget layouts from WidgetTooltipData, picking the row each item fills by its
 * keyItem string. Keys no branch matches are ignored.
 */
class CustomizeTooltip(
    private val context: Context,
    private val binding: LayCustomizeTooltipBinding,
    private val isCompact: Boolean,
    private val addPoi: Boolean,
    private val activity: SingleVehicleActivity
) {

    private var cachedLabel: String? = null
    private var cachedSubtitle: String? = null

    private var digitalPortAdapter: TooltipDigitalPortAdapter? = null
    private var locationOptionAdapter: TooltipLocationOptionAdapter? = null
    private var temperatureAdapter: TooltipTemperatureAdapter? = null
    private var multipleInfoAdapter: TooltipMultipleInfoWidgetAdapter? = null
    private var fuelPriceAdapter: ToolTipFuelPriceWidgetAdapter? = null
    private var humidityAdapter: HumidityAdapter? = null
    private var tankerDoorAdapter: TooltipTankerDoorAdapter? = null
    private var clickListener: ((WidgetTooltipData) -> Unit)? = null
    private var onBuzzerClick: ((WidgetTooltipData) -> Unit)? = null
    private var isExpanded = false
    private var valueMap: LinkedHashMap<String, Any>? = null

    companion object

    private fun bindPermissionInfo(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipPermissionInfoBinding
    ) {
        // Every permission row is hidden first so that only rows whose key is present in this data
        // are shown. A row left visible by earlier data on the same binding is cleared here.
        binding.viewLocation.root.visibility = View.GONE
        binding.viewGallery.root.visibility = View.GONE
        binding.viewNotification.root.visibility = View.GONE
        binding.viewPhone.root.visibility = View.GONE
        binding.viewBattery.root.visibility = View.GONE
        binding.viewMicroPhone.root.visibility = View.GONE
        binding.viewCamera.root.visibility = View.GONE
        binding.viewDeveloperMode.root.visibility = View.GONE

        binding.firstLabel.text = widgetBean.label

        widgetBean.widgets?.forEach {
            when (it.keyItem) {
                "location" -> {
                    binding.viewLocation.iconItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.I4))
                    binding.viewLocation.title.text = it.label
                    binding.viewLocation.value.text = it.value
                    binding.viewLocation.root.visibility = View.VISIBLE
                }
                "battery_optimization" -> {
                    binding.viewBattery.iconItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.F4))
                    binding.viewBattery.title.text = it.label
                    binding.viewBattery.value.text = it.value
                    binding.viewBattery.root.visibility = View.VISIBLE
                }
                "developer_mode" -> {
                    binding.viewDeveloperMode.iconItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.P1))
                    binding.viewDeveloperMode.title.text = it.label
                    binding.viewDeveloperMode.value.text = it.value
                    binding.viewDeveloperMode.root.visibility = View.VISIBLE
                }
                "camera" -> {
                    binding.viewCamera.iconItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.G4))
                    binding.viewCamera.title.text = it.label
                    binding.viewCamera.value.text = it.value
                    binding.viewCamera.root.visibility = View.VISIBLE
                }
                "gallery" -> {
                    binding.viewGallery.iconItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.H4))
                    binding.viewGallery.title.text = it.label
                    binding.viewGallery.value.text = it.value
                    binding.viewGallery.root.visibility = View.VISIBLE
                }
                "microphone" -> {
                    binding.viewMicroPhone.iconItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.J4))
                    binding.viewMicroPhone.title.text = it.label
                    binding.viewMicroPhone.value.text = it.value
                    binding.viewMicroPhone.root.visibility = View.VISIBLE
                }
                "notification" -> {
                    binding.viewNotification.iconItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.K4))
                    binding.viewNotification.title.text = it.label
                    binding.viewNotification.value.text = it.value
                    binding.viewNotification.root.visibility = View.VISIBLE
                }
                "phone" -> {
                    binding.viewPhone.iconItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.L4))
                    binding.viewPhone.title.text = it.label
                    binding.viewPhone.value.text = it.value
                    binding.viewPhone.root.visibility = View.VISIBLE
                }
                "last_sync_date" -> binding.secondLabel.text = "(${it.label} ${it.value.uppercase()})"
            }
        }
    }

    private fun bindBatteryUsage(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipBatteryUsageWidgetBinding
    ) {
        // With null widgets nothing is bound and no card click listener is set.
        widgetBean.widgets?.let { groups ->
            binding.thirdLabel.text = widgetBean.label

            setupBatteryUsageChart(binding)

            groups.forEach { item ->
                when (item.keyItem) {
                    "running" -> {
                        binding.secondLabel.text = item.label
                        binding.seventhLabel.text = "${item.value} ${item.unit}"
                    }
                    "idle" -> {
                        binding.firstLabel.text = item.label
                        binding.fifthLabel.text = "${item.value} ${item.unit}"
                    }
                    "battery_chart" -> {
                        binding.fourthLabel.text = item.yLabel
                        // An empty chart list swaps the chart for the no-data text. Otherwise the
                        // chart is rebuilt and shown.
                        if (item.chartData.isEmpty()){
                            binding.chartBatteryUsage.visibility = View.GONE
                            binding.tvNoData.visibility = View.VISIBLE
                        }else{
                            setupBatteryChart(item.chartData,binding)
                            binding.chartBatteryUsage.visibility = View.VISIBLE
                            binding.tvNoData.visibility = View.GONE
                        }
                    }
                }
            }

            binding.batteryCard.setOnClickListener {
                clickListener?.invoke(widgetBean)
            }
        }
    }

    private fun bindPortStatus(
        view: AppCompatCheckBox,
        portStatus: String
    ) {
        // The view is made visible before the switch, so "na" is the only status that hides it. An
        // unrecognised status leaves it visible with its previous checked state.
        view.visibility = View.VISIBLE
        // Locale.ENGLISH keeps the lowercase mapping independent of the device locale, so "ON",
        // "On" and "on" all match.
        when (portStatus.lowercase(Locale.ENGLISH)) {
            "on" -> view.isChecked = true
            "off" -> view.isChecked = false
            "na" -> view.visibility = View.GONE
        }
    }

    private fun bindRecording(
        tooltipBean: TooltipBean,
        widgetBean: WidgetTooltipData,
        binding: LayTooltipRecordingWidgetBinding
    ) {
        val models = widgetBean.widgets ?: return
        var hasData = false
        binding.firstLabel.text = widgetBean.label

        // Both groups and the no-data view start hidden. Each group is shown only if its key
        // appears.
        binding.groupMode.visibility = View.GONE
        binding.groupStatus.visibility = View.GONE
        binding.layNoData.noDataView.visibility = View.GONE
        models.forEach { item ->
            val key = item.keyItem
            if (key == "recording_mode") {
                binding.thirdLabel.text = item.label
                binding.secondLabel.text = item.value
                binding.groupMode.visibility = View.VISIBLE
            } else if (key == "recording_status") {
                binding.fifthLabel.text = item.label
                binding.fourthLabel.text = item.value
                binding.groupStatus.visibility = View.VISIBLE
                // An empty valueColor falls back to the fixed green.
                binding.fourthLabel.setTextColor(
                    Color.parseColor(
                        item.valueColor.takeIf { it.isNotEmpty() } ?: "#00BD0D"
                    )
                )
            }
            // This is recomputed on every item from the group visibilities, so after the loop it
            // is true when either key was seen.
            hasData = binding.groupMode.visibility == View.VISIBLE ||
                    binding.groupStatus.visibility == View.VISIBLE
        }

        binding.layNoData.noDataView.visibility = if (!hasData) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            val vehicleInfo = tooltipBean.vehicleInfo ?: return@setOnClickListener
            // Here widgets is non-null because of the early return, but it may be empty, which
            // shows a toast instead of opening the detail screen.
            if ((widgetBean.widgets?.size ?: 0) > 0) {
                val intent =
                    Intent(context, TooltipRecordingDetailActivity::class.java)
                        .apply {
                            putExtra("tooltipWidgetData", widgetBean)
                            // vehicleId is passed as a String.
                            putExtra("vehicleId", vehicleInfo.vehicleId.toString())
                            putExtra("imeiNo", vehicleInfo.imeiNo)
                        }
                context.startActivity(intent)
            } else {
                Utility.showShortToast(
                    activity,
                    activity.getString(R.string.ez)
                )
            }
        }
    }

    private fun setupBatteryChart(chartData: ArrayList<Widgets.ChartValue>,binding: LayTooltipBatteryUsageWidgetBinding) {
        binding.chartBatteryUsage.apply {
            setNoDataText(activity.getString(R.string.xy))
            setExtraOffsets(0f, 0f, 0f, 4f)
            // Any previous data is cleared before entries are rebuilt, because this runs again for
            // each new chart list.
            this.clear()
            val timeList = ArrayList<String>()
            for (item in chartData) {
                // timeList index i holds the millis for the bar at x = i. With 3 points, x = 1
                // uses timeList[1], so the formatter's labels line up with the bars.
                timeList.add(item.millis.toString())
            }
            axisRight.isEnabled = false
            xAxis.valueFormatter = DateValueFormatter(timeList,SessionHelper.getInstance(this@CustomizeTooltip.context))
            val entries1 = ArrayList<BarEntry>()
            for (i in chartData.indices) {
                // Each bar is stacked with running first and idle second. The order must match the
                // colour list below.
                entries1.add(
                    BarEntry(
                        i.toFloat(), floatArrayOf(
                            chartData[i].running.toFloat(),
                            chartData[i].idle.toFloat()
                        )
                    )
                )
            }
            // Zoom and scaling are off, but touch stays on so a tap can still highlight a bar and
            // show the marker.
            setDoubleTapToZoomEnabled(false)
            setPinchZoom(false)
            isScaleYEnabled = false
            isScaleXEnabled = false
            setTouchEnabled(true)

            val set1: BarDataSet = BarDataSet(entries1, "")
            // An alpha of 255 draws the highlight fully opaque.
            set1.highLightAlpha = 255
            set1.barShadowColor = ContextCompat.getColor(activity, R.color.z)
            val data = BarData(set1)
            data.barWidth = 0.4f

            // The first colour paints the running segment and the second paints the idle segment,
            // following the stack order of each BarEntry.
            set1.colors = listOf(
                ContextCompat.getColor(activity, R.color.A6),
                ContextCompat.getColor(activity, R.color.z6)
            )
            set1.valueTextColor = R.color.F2
            set1.isHighlightEnabled = true

            val drawable = ContextCompat.getDrawable(activity, R.drawable.K1)
            val canvas = Canvas()
            // The marker is only attached when the drawable resolves. Without it the chart still
            // draws, with no marker.
            if (drawable != null) {
                // The bitmap takes the drawable's intrinsic size, and the bounds match it, so the
                // whole drawable is rendered onto it.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(bitmap)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
                val mv: ChartMarkerTooltip = BatteryUsageActivity.CustomMarkerView(
                    activity,
                    R.layout.E6,
                    bitmap,
                    R.drawable.A
                )
                mv.setChartView(this)
                marker = mv
            }
            set1.setDrawValues(false)
            setData(data)

            // Both axes animate over 2000 ms.
            animateXY(2000, 2000)
            invalidate()
        }
    }

    private fun bindBreakPressure(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipBreakPressureBinding
    ) {
        val models = widgetBean.widgets ?: return
        binding.thirdLabel.text = widgetBean.label
        // Groups are only ever made visible here, never hidden, so a group absent from this data
        // keeps whatever visibility the layout or an earlier bind left.
        models.forEach { item ->
            when (item.keyItem) {
                "break_pressure_critical" -> {
                    binding.groupCriticalValue.visibility = View.VISIBLE
                    binding.firstLabel.text = item.label
                    binding.firstValue.text = item.value
                }
                "break_pressure_value" -> {
                    binding.groupValue.visibility = View.VISIBLE
                    binding.fourthValue.text = item.value
                    binding.thirdValue.text = item.unit
                    binding.secondValue.text = item.label
                    // An empty labelColor falls back to the E2 resource colour.
                    if (item.labelColor.isNotEmpty()) {
                        binding.fourthValue.setTextColor(Color.parseColor(item.labelColor))
                    } else binding.fourthValue.setTextColor(context.getColor(R.color.E2))
                }
                "break_pressure_warning" -> {
                    binding.groupWarningValue.visibility = View.VISIBLE
                    binding.fourthLabel.text = item.label
                    binding.sixthValue.text = item.value
                }
                "break_pressure_safe" -> {
                    binding.groupSafeValue.visibility = View.VISIBLE
                    binding.secondLabel.text = item.label
                    binding.fifthValue.text = item.value
                }
            }
        }
    }

    private fun bindReminder(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipReminderWidgetBinding
    ) {
        val models = widgetBean.widgets ?: return
        binding.secondLabel.text = widgetBean.label
        models.forEach { item ->
            when (item.keyItem) {
                "due" -> {
                    binding.groupDue.visibility = View.VISIBLE
                    binding.firstLabel.text = item.label
                    binding.firstTextView.text = item.value
                    // The divider appears only together with the due group.
                    binding.viewDivider.visibility = View.VISIBLE
                }

                "overdue" -> {
                    binding.groupOverDue.visibility = View.VISIBLE
                    binding.thirdLabel.text = item.label
                    binding.secondTextView.text = item.value
                }

                "upcoming" -> {
                    binding.groupUpcoming.visibility = View.VISIBLE
                    binding.fourthLabel.text = item.label
                    binding.thirdTextView.text = item.value
                }

                "is_allow_add" -> {
                    // The button is shown only when "is_allow_add" is present. The click listener
                    // below is attached either way.
                    binding.btnAddReminder.visibility = View.VISIBLE
                }
            }
        }
        binding.btnAddReminder.setOnClickListener {
            openReminder(activity, it)
        }
    }

}
