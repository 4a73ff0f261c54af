package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.github.mikephil.charting.components.XAxis
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.ToolTipFuelPriceWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipFuelInfoAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipTemperatureAdapter
import welratec.trakzee.databinding.LayCustomizeTooltipBinding
import welratec.trakzee.databinding.LayTooltipBatteryUsageWidgetBinding
import welratec.trakzee.databinding.LayTooltipExpenseInfoBinding
import welratec.trakzee.databinding.LayTooltipImmobilizeInfoBinding
import welratec.trakzee.databinding.LayTooltipTodayActivityBinding
import welratec.trakzee.databinding.LayTooltipTrailerItemBinding
import welratec.trakzee.databinding.LayTooltipVehicleOwnerWidgetBinding
import welratec.trakzee.databinding.LayTooltipVehicleTripsWidgetBinding
import welratec.trakzee.databinding.LayTooltipWorkEfficiencyBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.isContextDestroyed
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.TimeLineWidgetActivity
import welratec.trakzee.main.TooltipTrailerWidgetDetailActivity
import welratec.trakzee.main.TooltipWidgetSubLockDetailActivity
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish
import java.util.Locale

class CustomizeTooltip(
    private val context: Context,
    private val binding: LayCustomizeTooltipBinding,
    private val isCompact: Boolean,
    private val isExpanded: Boolean,
    private val mContext: SingleVehicleActivity
) {

    companion object {
        /**
         * Shared by every instance, so the vehicle id opened by the timeline and expense screens
         * is whatever was last stored here, not per tooltip.
         */
        private var currentVehicleId = 0
        private var tooltipViewModel: TooltipViewModel? = null
    }

    private var addPoi = false
    private var digitalPortAdapter: TooltipDigitalPortAdapter? = null
    private var temperatureAdapter: TooltipTemperatureAdapter? = null
    private var multipleInfoAdapter: TooltipMultipleInfoWidgetAdapter? = null
    private var fuelPriceAdapter: ToolTipFuelPriceWidgetAdapter? = null
    private var fuelInfoAdapter: TooltipFuelInfoAdapter? = null

    private var cachedLabel: String? = null
    private var cachedSubtitle: String? = null

    private var tooltipBean: TooltipBean? = null

    // Invoked when the vehicle trips widget is tapped and has trip data
    private var tripWidgetClick: ((WidgetTooltipData) -> Unit)? = null

    /**
     * A single adapter instance is reused, and each bind replaces its items.
     */
    private val tripAdapter: TooltipTripAdapter by lazy { TooltipTripAdapter() }

    private fun bindFirstPortStatus(
        portImageId: Int,
        portName: String,
        portStatus: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.imageView1.setImageDrawable(
            ContextCompat.getDrawable(context, portImageId)
        )
        binding.labelTextView1.text = portName
        binding.tvFirstPortStatus.text = portStatus
        // Only under this navigation flag is the status text toggled: shown for "na" in any case,
        // hidden otherwise. Without the flag its visibility is left as is.
        if (isNavigationEnabled("afaqyoman")) {
            binding.tvFirstPortStatus.visibility = if (portStatus.equals("na", true)) View.VISIBLE else View.GONE
        }
        bindPortStatus(binding.cbFirstPortStatus, portStatus)
    }

    private fun bindFourthPortStatus(
        portImageId: Int,
        portName: String,
        portStatus: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.imageView2.setImageDrawable(
            ContextCompat.getDrawable(context, portImageId)
        )
        binding.labelTextView2.text = portName
        binding.tvFourPortStatus.text = portStatus
        if (isNavigationEnabled("afaqyoman")) {
            binding.tvFourPortStatus.visibility = if (portStatus.equals("na", true)) View.VISIBLE else View.GONE
        }
        bindPortStatus(binding.cbFourPortStatus, portStatus)
    }

    private fun setupFirstPortClick(
        widgetData: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        // The first port goes through the "na" check, so an unavailable value shows a toast
        // instead of reaching widgetClick.
        binding.cardView1.setOnClickListener {
            onWidgetValueClick3(widgetData, widgetClick, it)
        }
    }

    private fun setupFourthPortClick(
        widgetData: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        // The fourth port is routed through onWidgetClicked, not through the "na" check used for
        // the first port.
        binding.cardView2.setOnClickListener {
            onWidgetClicked(widgetData, widgetClick, it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTodayActivityWidget(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipTodayActivityBinding
    ) {
        widgetBean.widgets?.let { widgetList ->
            binding.apply {
                // Every section starts hidden and is shown only when its key appears in this list,
                // so keys absent from a refresh leave no stale section on screen.
                groupOne.visibility = View.GONE
                layoutOne.visibility = View.GONE
                layoutTwo.visibility = View.GONE
                cardThree.visibility = View.GONE
                barChartTodayActivity.visibility = View.GONE

                val misbehaviorList = mutableListOf<Widgets>()

                for (widgetData in widgetList) {
                    when (widgetData.keyItem) {
                        "odometer" -> {
                            groupOne.visibility = View.VISIBLE
                            // A non-integer odometer value such as "12.5" fails toLong() and is
                            // only logged, so groupOne stays visible without the odometer update.
                            try {
                                showOdometer(widgetData.value.toLong(), binding)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        "first_ign" -> {
                            layoutOne.visibility = View.VISIBLE
                            tooltipLabelOne.text = widgetData.label
                            textOne.text = widgetData.value
                            textTwo.text = widgetData.description
                        }

                        "last_ign_off" -> {
                            layoutTwo.visibility = View.VISIBLE
                            tooltipLabelTwo.text = widgetData.label
                            textThree.text = widgetData.value
                            textFour.text = widgetData.description
                        }

                        "distance" -> {
                            // Distance changes no visibility and shows only inside whichever
                            // section already holds these views.
                            textFourteen.text = widgetData.value
                            textFifteen.text = widgetData.unit
                        }

                        "today_workhour" -> {
                            // Either work-hour key makes the card visible. Each key fills only its
                            // own half.
                            cardThree.visibility = View.VISIBLE
                            tooltipLabelThree.text = widgetData.label
                            tooltipLabelFive.text = widgetData.value
                            tooltipLabelFour.text = widgetData.unit
                        }

                        "total_workhour" -> {
                            cardThree.visibility = View.VISIBLE
                            tooltipLabelSix.text = widgetData.label
                            tooltipLabelEight.text = widgetData.value
                            tooltipLabelSeven.text = widgetData.unit
                        }

                        "workhour_label" -> {
                            tooltipLabelNine.text = widgetData.label
                        }

                        "running", "stop", "idle", "inactive" -> {
                            // Only these four status keys feed the activity chart. Other keys are
                            // ignored.
                            misbehaviorList.add(widgetData)
                        }
                    }
                }

                // The chart and the timeline link are set up only when at least one status entry
                // exists. Otherwise textTwelve keeps no new click listener.
                if (misbehaviorList.isNotEmpty()) {
                    barChartTodayActivity.visibility = View.VISIBLE
                    val chartWidget = TooltipTodayActivityChartWidget(context, barChartTodayActivity)
                    chartWidget.setData(misbehaviorList)
                    textTwelve.setOnClickListener {
                        openTimeLine(it)
                    }
                }
            }
        }
    }

    private fun openTimeLine(v: View) {
        // The vehicle id is sent as a String here, while the expense screen receives it as an Int.
        context.startActivity(Intent(mContext, TimeLineWidgetActivity::class.java).putExtra("vehicleId",currentVehicleId.toString()))
    }

    private fun bindExpenseInfo(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipExpenseInfoBinding
    ) {
        widgetBean.widgets?.let { widgetList ->
            binding.valueLabel.text = widgetBean.label

            widgetList.forEach { widgetData ->
                if (widgetData.keyItem == "expense_info") {
                    binding.titleText.text =
                        getCurrencySymbol(widgetData.unit) + widgetData.value
                    binding.amountLabel.text = widgetData.label
                }
            }

            binding.cardView.setOnClickListener {
                openExpenseDetail(it)
            }
        }
    }

    private fun openExpenseDetail(v: View) {
        mContext.logEvent("tooltip", "tooltip_add_expense", "2032")
        val intent = Intent(context, ExpenseDetailActivity::class.java)
        intent.putExtra("isFromSingleVehicle", true)
        intent.putExtra("vehicleId", currentVehicleId)
        context.startActivity(intent)
    }

    private fun bindTrailerItem(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipTrailerItemBinding
    ) {
        widgetBean.widgets?.let { widgetList ->

            binding.firstLabel.text = widgetBean.label

            widgetList.forEach { widgetData ->
                when (widgetData.keyItem) {

                    "trailer_name" -> {
                        binding.secondLabel.text = widgetData.value
                    }

                    "trailer_image_full_path" -> {
                        // Glide will not start a load for a destroyed activity, so the image is
                        // skipped when the context has already gone.
                        if (!context.isContextDestroyed()) {
                            Glide.with(context)
                                .load(widgetData.value)
                                .placeholder(R.drawable.ic_trailer_placeholder)
                                .into(binding.secondIcon)
                        }
                    }
                }
            }
        }

        // This listener is attached even when widgets is null. The tap then ends in the "no
        // record" toast.
        binding.root.setOnClickListener {
            openTrailerDetail(widgetBean, it)
        }
    }


    private fun openSubLockDetail(
        widgetBean: WidgetTooltipData,
        subLockLabel: Ref.ObjectRef<String>,
        view: View,
    ) {
        // Check if there is any widget data and navigate
        if ((widgetBean.widgets?.size ?: 0) > 0) {
            // Without vehicleInfo on the current tooltipBean, the tap does nothing and shows no
            // message, unlike the trailer widget.
            tooltipBean?.vehicleInfo?.run {
                val intent = Intent(context, TooltipWidgetSubLockDetailActivity::class.java).apply {
                    putExtra("tooltipWidgetData", widgetBean)
                    putExtra("vehicleId", vehicleId)
                    putExtra("imeiNo", imeiNo)
                    // The title is read from the shared reference at tap time, so later changes to
                    // it show in the opened screen.
                    putExtra("toolbarTitle", subLockLabel.element) // Pass dynamic title
                }
                context.startActivity(intent)
            }
        }
    }

    private fun openTrailerDetail(widgetBean: WidgetTooltipData, view: View) {
        // Check if there is any widget data and navigate
        if ((widgetBean.widgets?.size ?: 0) > 0) {
            val intent = Intent(context, TooltipTrailerWidgetDetailActivity::class.java).apply {
                putExtra("tooltipWidgetData", widgetBean)
            }
            context.startActivity(intent)
        } else {
            Utility.showShortToast(mContext, mContext.getString(R.string.no_record_found))
        }
    }

    private fun bindVehicleOwnerWidget(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipVehicleOwnerWidgetBinding
    ) {
        widgetBean.widgets?.let { widgetList ->
            binding.labelView.text = widgetBean.label

            widgetList.forEach { widgetData ->
                when (widgetData.keyItem) {

                    "owner_name" -> {
                        binding.tvVehicleOwner.text = widgetData.value
                        binding.tvVehicleOwner.visibility = View.VISIBLE
                    }

                    "mobile_number" -> {
                        binding.tvMobileNumber.text = widgetData.value
                        binding.tvMobileNumber.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setVehicleTripWidgetData(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipVehicleTripsWidgetBinding
    ) {
        widgetBean.widgets?.let { widgets ->

            val lastTrip = widgets.first { it.widgetId == 275 }.value

            val tripArray = widgets.first { it.keyItem == "trip_data" }.value

            val json = tripArray

            val typeToken = object : TypeToken<ArrayList<Any>>() {}.type
            // The trip_data value is parsed as a JSON array of untyped elements, so Gson hands the
            // adapter maps, strings and doubles rather than model objects.
            val alTripData: ArrayList<Any> = Gson().fromJson(json, typeToken)

            binding.labelView.text = widgetBean.label
            binding.lastText.text = lastTrip
            // The divider is shown only when at least one trip was parsed.
            binding.divider.visibility = when (alTripData.size == 0) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            binding.recyclerView.adapter = tripAdapter
            tripAdapter.setItems(alTripData)

            // A tap is forwarded only when trips exist. An empty list gives the "no record" toast
            // instead.
            binding.root.setOnClickListener {
                if (alTripData.size > 0) {
                    tripWidgetClick?.invoke(widgetBean)
                } else {
                    Utility.showShortToast(mContext, mContext.getString(R.string.no_record_found))
                }
            }
        }
    }

    private fun bindWorkEfficiencyWidget(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipWorkEfficiencyBinding
    ) {
        widgetBean.widgets?.let { widgetList ->
            widgetList.forEach { widgetData ->
                when (widgetData.keyItem) {

                    "work_efficiency" -> {
                        binding.captionText.text = widgetData.value
                        binding.unitText.text = widgetData.unit

                        // The progress comes from the unit text with "%" stripped, e.g. "85%"
                        // gives 85. Any other non-digit character makes toInt() throw.
                        binding.firstProgressBar.progress =
                            widgetData.unit.replace("%", "").toInt()
                        binding.panelHoursProgress.visibility = View.VISIBLE
                    }

                    "work_efficiency_distance" -> {
                        binding.panelDistanceProgress.visibility = View.VISIBLE
                        binding.titleText.text = widgetData.value
                        binding.valueText.text = widgetData.unit
                        // Same rule as the hours bar: "40%" sets progress 40.
                        binding.secondProgressBar.progress =
                            widgetData.unit.replace("%", "").toInt()
                    }
                }
            }
        }
    }

    private fun setupBatteryUsageChart(binding: LayTooltipBatteryUsageWidgetBinding) {

        val xAxis = binding.usageChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 8f
        xAxis.granularity = 1f
        // Passing true forces exactly six evenly spaced labels, even if they fall on fractional
        // values.
        xAxis.setLabelCount(6, true)

        val yAxis = binding.usageChart.axisLeft
        yAxis.setDrawGridLines(true)
        yAxis.axisLineColor = ContextCompat.getColor(mContext, com.welratec.report.R.color.axis_line_color)
        yAxis.xOffset = 8f
        yAxis.granularity = 1f
        yAxis.valueFormatter = YAxisValueFormatterInEnglish()
        yAxis.setLabelCount(2)

        binding.usageChart.legend.isWordWrapEnabled = true
        binding.usageChart.description.isEnabled = false
        binding.usageChart.axisRight.isEnabled = false
        // Both axes start at zero so the bars always rise from the baseline.
        binding.usageChart.axisLeft.axisMinimum = 0f
        binding.usageChart.axisRight.axisMinimum = 0f
        binding.usageChart.legend.isEnabled = false
        // Horizontal zoom is capped at ten times the full view.
        binding.usageChart.viewPortHandler.setMaximumScaleX(10f)
        binding.usageChart.xAxis.axisLineColor = ResourcesCompat.getColor(mContext.resources, R.color.chart_axis_line, null)
        binding.usageChart.xAxis.textColor = ResourcesCompat.getColor(mContext.resources, R.color.chart_axis_text, null)
        binding.usageChart.axisLeft.axisLineColor = ResourcesCompat.getColor(mContext.resources, R.color.chart_axis_line, null)
        binding.usageChart.axisLeft.textColor = ResourcesCompat.getColor(mContext.resources, R.color.chart_axis_text, null)
        // A fixed minimum width keeps the plot area from shifting when label widths change.
        binding.usageChart.axisLeft.minWidth = 40f
        binding.usageChart.invalidate()
    }


    private var featureCallback: ((value: Any) -> Unit)? = null

    // Passes the widget on unless its value is "na", in which case a message is shown
    private fun onWidgetValueClick3(
        widgetData: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        v: View
    ) {
        // Lowercasing with Locale.ENGLISH keeps the "na" test stable on devices whose locale has
        // other case rules, such as Turkish dotted and dotless i.
        if (widgetData.value.lowercase(Locale.ENGLISH) != "na") {
            widgetClick?.invoke(widgetData)
        } else {
            Toast.makeText(
                context, context.getString(R.string.data_not_available),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private var detailClick: ((widget: Widgets) -> Unit)? = null

}
