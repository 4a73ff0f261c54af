package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Hashtable
import kotlin.Lazy
import welratec.trakzee.adapter.tooltip.ToolTipFuelPriceWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipFuelInfoAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipTankerDoorAdapter
import welratec.trakzee.adapter.tooltip.TooltipTemperatureAdapter
import welratec.trakzee.databinding.LayCustomizeTooltipBinding
import welratec.trakzee.databinding.LayTooltipBatteryLevelWidgetBinding
import welratec.trakzee.databinding.LayTooltipBatteryUsageWidgetBinding
import welratec.trakzee.databinding.LayTooltipBreakPressureBinding
import welratec.trakzee.databinding.LayTooltipCameraInfoBinding
import welratec.trakzee.databinding.LayTooltipDvrBinding
import welratec.trakzee.databinding.LayTooltipElockDetailBinding
import welratec.trakzee.databinding.LayTooltipExpenseInfoBinding
import welratec.trakzee.databinding.LayTooltipFuelConsumptionItemBinding
import welratec.trakzee.databinding.LayTooltipFuelInfoBinding
import welratec.trakzee.databinding.LayTooltipFuelPriceWidgetBinding
import welratec.trakzee.databinding.LayTooltipHumidityLevelBinding
import welratec.trakzee.databinding.LayTooltipImmobilizeInfoBinding
import welratec.trakzee.databinding.LayTooltipLoadWidgetBinding
import welratec.trakzee.databinding.LayTooltipMultiLineInfoBinding
import welratec.trakzee.databinding.LayTooltipMultipleInfoBinding
import welratec.trakzee.databinding.LayTooltipPassengerInfoBinding
import welratec.trakzee.databinding.LayTooltipPermissionInfoBinding
import welratec.trakzee.databinding.LayTooltipRecordingWidgetBinding
import welratec.trakzee.databinding.LayTooltipReminderWidgetBinding
import welratec.trakzee.databinding.LayTooltipRpmInfoBinding
import welratec.trakzee.databinding.LayTooltipSpeedInfoBinding
import welratec.trakzee.databinding.LayTooltipStudentAttendanceWidgetBinding
import welratec.trakzee.databinding.LayTooltipSweeperActivityBinding
import welratec.trakzee.databinding.LayTooltipTankerDoorWidgetBinding
import welratec.trakzee.databinding.LayTooltipTemperatureInfoBinding
import welratec.trakzee.databinding.LayTooltipTodayActivityBinding
import welratec.trakzee.databinding.LayTooltipTrailerItemBinding
import welratec.trakzee.databinding.LayTooltipVehicleInfoBinding
import welratec.trakzee.databinding.LayTooltipVehicleOwnerWidgetBinding
import welratec.trakzee.databinding.LayTooltipVehicleTripsWidgetBinding
import welratec.trakzee.databinding.LayTooltipWorkEfficiencyBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.Options
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipWidgetArrangementItem
import welratec.trakzee.models.WidgetTooltipData

// This excerpt of CustomizeTooltip covers setData, which fills the vehicle tooltip from a
// TooltipBean: it sorts the sensor data, picks the options to show, orders the widget
// categories and inflates or binds one view per category.
// Members used here and declared elsewhere in the class:
//   private fun showPassengerInfo(widgetBean: WidgetTooltipData, binding: LayTooltipPassengerInfoBinding)
//   private fun showBatteryLevel(widgetBean: WidgetTooltipData, binding: LayTooltipBatteryLevelWidgetBinding)
//   private fun bindPermissionInfo(widgetBean: WidgetTooltipData, binding: LayTooltipPermissionInfoBinding)
//   private fun bindSpeedInfo(widgetBean: WidgetTooltipData, binding: LayTooltipSpeedInfoBinding)
//   private fun bindVehicleOwnerWidget(widgetBean: WidgetTooltipData, binding: LayTooltipVehicleOwnerWidgetBinding)
//   private fun bindBatteryUsage(widgetBean: WidgetTooltipData, binding: LayTooltipBatteryUsageWidgetBinding)
//   private fun bindRecording(tooltipBean: TooltipBean, widgetBean: WidgetTooltipData, binding: LayTooltipRecordingWidgetBinding)
//   private fun bindBreakPressure(widgetBean: WidgetTooltipData, binding: LayTooltipBreakPressureBinding)
//   private fun bindReminder(widgetBean: WidgetTooltipData, binding: LayTooltipReminderWidgetBinding)
//   private fun bindCameraWidget(tooltipBean: TooltipBean, binding: LayTooltipCameraInfoBinding)
//   private fun bindRpmInfo(widgetBean: WidgetTooltipData, binding: LayTooltipRpmInfoBinding)
//   private fun bindDvrWidget(widgetBean: WidgetTooltipData, binding: LayTooltipDvrBinding)
//   private fun bindAttendanceWidget(widgetBean: WidgetTooltipData, binding: LayTooltipStudentAttendanceWidgetBinding)
//   private fun onSmsClick(tooltip: CustomizeTooltip, view: View)
//   private fun bindSweeperWidgets(widgetBean: WidgetTooltipData, binding: LayTooltipSweeperActivityBinding)
//   private fun onResetWidgetClick(tooltip: CustomizeTooltip, view: View)
//   private fun bindTankerDoorWidget(widgetBean: WidgetTooltipData, binding: LayTooltipTankerDoorWidgetBinding)
//   private fun onDriverCallClick(tooltip: CustomizeTooltip, view: View)
//   private fun bindElockDetail(widgetBean: WidgetTooltipData, binding: LayTooltipElockDetailBinding)
//   private fun bindTemperatureWidgets(widgetBean: WidgetTooltipData, binding: LayTooltipTemperatureInfoBinding)
//   private fun bindTodayActivityWidget(widgetBean: WidgetTooltipData, binding: LayTooltipTodayActivityBinding)
//   private fun bindExpenseInfo(widgetBean: WidgetTooltipData, binding: LayTooltipExpenseInfoBinding)
//   private fun bindTrailerItem(widgetBean: WidgetTooltipData, binding: LayTooltipTrailerItemBinding)
//   private fun bindVehicleTripsWidget(widgetBean: WidgetTooltipData, binding: LayTooltipVehicleTripsWidgetBinding)
//   private fun bindWorkEfficiencyWidget(widgetBean: WidgetTooltipData, binding: LayTooltipWorkEfficiencyBinding)
//   private fun bindFuelConsumption(widgetBean: WidgetTooltipData, binding: LayTooltipFuelConsumptionItemBinding)
//   private fun bindFuelInfo(widgetBean: WidgetTooltipData, binding: LayTooltipFuelInfoBinding)
//   private fun bindImmobilize(widgetBean: WidgetTooltipData, binding: LayTooltipImmobilizeInfoBinding)
//   private fun bindLoadWidget(widgetBean: WidgetTooltipData, binding: LayTooltipLoadWidgetBinding)
//   private fun bindMultiLineInfo(widgetBean: WidgetTooltipData, binding: LayTooltipMultiLineInfoBinding)
class CustomizeTooltip(
    private val context: Context,
    private val container: LinearLayout,
    private val binding: LayCustomizeTooltipBinding,
    private val isCompact: Boolean,
    private val addPoi: Boolean
) {
    /**
     * The cast throws ClassCastException unless the tooltip is built with a SingleVehicleActivity
     * context. setData reads sessionHelper from it.
     */
    private val activity = context as SingleVehicleActivity

    companion object {
        /**
         * This is shared by all instances. It must be assigned before setData reaches the fallback
         * sequence, or the access throws UninitializedPropertyAccessException.
         */
        lateinit var mTooltipViewModel: TooltipViewModel
        var currentVehicleId = 0

    }

    private var tooltipBean: TooltipBean? = null

    private var digitalPortAdapter = TooltipDigitalPortAdapter(context)

    private var locationOptionAdapter = TooltipLocationOptionAdapter()
    private var temperatureAdapter: TooltipTemperatureAdapter = TooltipTemperatureAdapter()
    private var multipleInfoAdapter: TooltipMultipleInfoWidgetAdapter =
        TooltipMultipleInfoWidgetAdapter()
    /**
     * These callbacks are lateinit; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onImmobilizeClick: ((String?) -> Unit)
    lateinit var onImmobilize: ((Int) -> Unit)
    lateinit var onBuzzerClick: ((String?) -> Unit)
    lateinit var onDismiss: ((String) -> Unit)
    lateinit var changeListener: ((Any) -> Unit)

    private var fuelPriceAdapter: ToolTipFuelPriceWidgetAdapter = ToolTipFuelPriceWidgetAdapter()
    private var humidityAdapter: HumidityAdapter = HumidityAdapter()
    private var fuelInfoAdapter: TooltipFuelInfoAdapter = TooltipFuelInfoAdapter()
    private var tankerDoorAdapter: TooltipTankerDoorAdapter = TooltipTankerDoorAdapter()
    // Inflated widget bindings, keyed by widget category
    private var valueMap = LinkedHashMap<Int, Any>()
    // Widgets shown as rows of the shared multiple-info list, keyed by category
    private var cacheMap = LinkedHashMap<Int, WidgetTooltipData>()
    /**
     * vehicleInfoLayout belongs to the main binding, so categories 60 and 61 bind into it instead
     * of inflating a view into the container.
     */
    private val vehicleInfoViewBinding: LayTooltipVehicleInfoBinding = binding.vehicleInfoLayout
    /**
     * This is assigned only inside setData when widget data is present; reading it earlier throws.
     */
    private lateinit var items: ArrayList<TooltipWidgetArrangementItem>
    private val lazyValue: Lazy<Unit> = lazy { }
    private var isExpanded = false
    private var cachedLabel: String? = null
    private var cachedSubtitle: String? = null
    private lateinit var onDismissAction: ((String) -> Unit)

    /**
     * Fills the tooltip from tooltipBean and can be called again with fresh data. Inflated widget
     * views are reused and rebound rather than recreated, and state from earlier calls persists
     * wherever a key or list is absent.
     */
    fun setData(tooltipBean: TooltipBean) {
        this.tooltipBean = tooltipBean
        // A missing vehicleId leaves currentVehicleId at its previous value. Because it lives in
        // the companion, every CustomizeTooltip shares it, and it holds the id from the latest
        // setData.
        tooltipBean.vehicleInfo?.vehicleId?.let {
            currentVehicleId = it
        }
        with(tooltipBean) {
            sensorData?.let {
                // This sorts the bean's own list in place, highest id first, so the caller also
                // sees the reordered list.
                it.sortByDescending { sensor -> sensor.id }
                digitalPortAdapter.setItems(it)
            }
            val array = arrayListOf<Options>()
            options.forEach {
                val visibility = when (it.id) {
                    // Option 3 is listed only in compact mode and option 4 only when addPoi is
                    // set. Every option needs isShowable to be exactly the string "true", so other
                    // casing or null hides it.
                    3 -> isCompact && it.isShowable == "true"
                    4 -> addPoi && it.isShowable == "true"
                    else -> it.isShowable == "true"
                }
                if (visibility) {
                    array.add(it)
                }
            }
            locationOptionAdapter.setOptionData(array)

            val widgetMap = Hashtable<Int, WidgetTooltipData>()
            // Without widgetTooltipData, the whole widget section, including the OBD and TPMS
            // rows, is skipped, and existing widget views keep their previous content.
            widgetTooltipData?.let {
                val alTooltipWidgetData = arrayListOf<WidgetTooltipData>()
                // If two widgets share a categoryId, the later one replaces the earlier in
                // widgetMap.
                it.forEach { widget ->
                    widgetMap[widget.categoryId] = widget
                }
                // This runs only when widgetTooltipData is non-null, so items stays unassigned
                // after calls without widget data.
                items = Gson().fromJson(
                    activity.sessionHelper.tooltipWidgetSequence,
                    object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type
                )
                // The stored sequence is used whenever it has entries; only an empty list falls
                // back to the view model's default sequence. mTooltipViewModel must be assigned
                // before this path runs, or the lateinit access throws.
                if (items.size == 0) {
                    items = Gson().fromJson(
                        mTooltipViewModel.getConfigJsonAndWidgetSequence().first,
                        object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type
                    )
                }
                // Display order follows the arrangement list, not the order of widgetTooltipData.
                // Categories missing from the arrangement are dropped, and a categoryId listed
                // twice is bound twice.
                items.forEach { item ->
                    if (widgetMap.containsKey(item.categoryId)) {
                        widgetMap[item.categoryId]?.let {
                            alTooltipWidgetData.add(it)
                        }
                    }
                }
                // It is hidden up front so the previous-driver line shows only when this bean
                // carries a "previous_driver" entry.
                vehicleInfoViewBinding.tvPreviousDriver.visibility = View.GONE
                alTooltipWidgetData.forEach { widgetBean ->
                    when (widgetBean.categoryId) {

                        // Categories 60 and 61 bind into the same vehicle info layout. Nothing in
                        // this branch runs when widgets is null, including the click listeners
                        // below.
                        60, 61 -> {
                            vehicleInfoViewBinding.let { info ->
                                widgetBean.widgets?.let { widgets ->
                                    if (widgetBean.categoryId == 60) {
                                        // Only category 60 resets firstGroup. For 61 the group
                                        // keeps its prior state unless "driver_name" makes it
                                        // visible.
                                        info.firstGroup.visibility = View.GONE
                                    }
                                    // The geofence group is hidden for both categories and returns
                                    // only when a "geofence_name" entry is present.
                                    info.groupGeofence.visibility = View.GONE
                                    widgets.forEach { widget ->
                                        when (widget.keyItem) {
                                            "driver_name" -> {
                                                info.firstGroup.visibility = View.VISIBLE
                                                info.titleView.text = widget.value
                                                // A value of exactly "--" is copied to the subtitle
                                                // unchanged rather than reduced to initials.
                                                if (widget.value != "--") {
                                                    // The catch covers the part[0] failure. In that case
                                                    // subtitleView is not updated and keeps the text it
                                                    // had from the previous bean.
                                                    try {
                                                        // Initials of the first two words of the name
                                                        var initials = ""
                                                        // The initials come from at most two parts, because
                                                        // limit 2 keeps everything after the first space as
                                                        // the second part. For example, "Alpha Beta Gamma"
                                                        // splits into "Alpha" and "Beta Gamma", giving "AB".
                                                        // An empty part, as from an empty value or a
                                                        // trailing space, makes part[0] throw.
                                                        widget.value.split(" ", limit = 2)
                                                            .forEach { part ->
                                                                initials = "$initials${part[0]}"
                                                            }
                                                        info.subtitleView.text = initials
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                } else {
                                                    info.subtitleView.text = widget.value
                                                }
                                            }

                                            "status" -> {
                                            }

                                            "Swiped at" -> {
                                                // The swipe line is hidden when the value is "--",
                                                // compared ignoring case, but its text is set either
                                                // way.
                                                info.tvDriverSwipe.visibility =
                                                    if (widget.value.equals("--", true))
                                                        View.GONE
                                                    else View.VISIBLE
                                                info.tvDriverSwipe.text =
                                                    Utility.getLocalizedText(
                                                        "2032",
                                                        widget.label
                                                    ) + " " + widget.value
                                            }

                                            "driver_mobile_number_1" -> {
                                                // Both mobile numbers are only stored here, not
                                                // displayed. They are not cleared when a later bean
                                                // lacks these keys, so the previous value remains.
                                                cachedSubtitle = widget.value
                                            }

                                            "driver_mobile_number" -> {
                                                cachedLabel = widget.value
                                            }

                                            "previous_driver" -> {
                                                info.tvPreviousDriver.visibility = View.VISIBLE
                                                info.tvPreviousDriver.text = widget.label
                                            }

                                            "geofence_name" -> {
                                                info.groupGeofence.visibility = View.VISIBLE
                                                info.labelView.text = widget.label
                                                // The value is prefixed with " - " so that it reads
                                                // on from the label text.
                                                info.statusView.text = " - " + widget.value
                                            }

                                            "location" -> {
                                                info.extraView.text = widget.value
                                            }
                                        }
                                    }

                                    // setOnClickListener replaces any earlier listener, so
                                    // reassigning on every call does not stack handlers.
                                    info.rightButton.setOnClickListener { view ->
                                        onSmsClick(this@CustomizeTooltip, view)
                                    }

                                    info.firstImage.setOnClickListener { view ->
                                        onResetWidgetClick(this@CustomizeTooltip, view)
                                    }

                                    info.leftButton.setOnClickListener { view ->
                                        onDriverCallClick(this@CustomizeTooltip, view)
                                    }
                                }
                            }
                        }

                        62 -> {
                            val itemBinding: LayTooltipTodayActivityBinding
                            // Each category view is inflated once and kept in valueMap; later
                            // calls cast the stored binding back and rebind it. The cast holds
                            // because each key only ever stores its own binding type. Inflating
                            // without a parent means layout_ attributes on the layout's root are
                            // not applied, and addView gives the view the container's default
                            // layout params. Views keep the order in which they were first added
                            // and are never removed here, so a category missing from a later bean
                            // keeps its earlier content on screen.
                            if (!valueMap.containsKey(62)) {
                                itemBinding = LayTooltipTodayActivityBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[62] = itemBinding
                            } else {
                                itemBinding = valueMap[62] as LayTooltipTodayActivityBinding
                            }
                            bindTodayActivityWidget(widgetBean, itemBinding)
                        }

                        63 -> {
                            val itemBinding: LayTooltipFuelInfoBinding
                            if (!valueMap.containsKey(63)) {
                                itemBinding = LayTooltipFuelInfoBinding.inflate(LayoutInflater.from(context))
                                // The adapter is attached only when the view is first inflated.
                                // The same adapter instance stays with the view, so later binds
                                // only feed it new data.
                                itemBinding.recyclerView.adapter = fuelInfoAdapter
                                container.addView(itemBinding.root)
                                valueMap[63] = itemBinding
                            } else {
                                itemBinding = valueMap[63] as LayTooltipFuelInfoBinding
                            }
                            bindFuelInfo(widgetBean, itemBinding)
                        }

                        64 -> {
                            val itemBinding: LayTooltipSpeedInfoBinding
                            if (!valueMap.containsKey(64)) {
                                itemBinding = LayTooltipSpeedInfoBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[64] = itemBinding
                            } else {
                                itemBinding = valueMap[64] as LayTooltipSpeedInfoBinding
                            }
                            bindSpeedInfo(widgetBean, itemBinding)
                        }

                        68 -> {
                            val itemBinding: LayTooltipTemperatureInfoBinding
                            if (!valueMap.containsKey(68)) {
                                itemBinding = LayTooltipTemperatureInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[68] = itemBinding
                            } else {
                                itemBinding = valueMap[68] as LayTooltipTemperatureInfoBinding
                            }
                            bindTemperatureWidgets(widgetBean, itemBinding)
                        }

                        70 -> {
                            val itemBinding: LayTooltipMultiLineInfoBinding
                            if (!valueMap.containsKey(70)) {
                                itemBinding = LayTooltipMultiLineInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[70] = itemBinding
                            } else {
                                itemBinding = valueMap[70] as LayTooltipMultiLineInfoBinding
                            }
                            bindMultiLineInfo(widgetBean, itemBinding)
                        }

                        75 -> {
                            val itemBinding: LayTooltipExpenseInfoBinding
                            if (!valueMap.containsKey(75)) {
                                itemBinding = LayTooltipExpenseInfoBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[75] = itemBinding
                            } else {
                                itemBinding = valueMap[75] as LayTooltipExpenseInfoBinding
                            }
                            bindExpenseInfo(widgetBean, itemBinding)
                        }

                        76 -> {
                            val itemBinding: LayTooltipImmobilizeInfoBinding
                            if (!valueMap.containsKey(76)) {
                                itemBinding = LayTooltipImmobilizeInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[76] = itemBinding
                            } else {
                                itemBinding = valueMap[76] as LayTooltipImmobilizeInfoBinding
                            }
                            bindImmobilize(widgetBean, itemBinding)
                        }

                        78 -> {
                            val itemBinding: LayTooltipCameraInfoBinding
                            if (!valueMap.containsKey(78)) {
                                itemBinding = LayTooltipCameraInfoBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[78] = itemBinding
                            } else {
                                itemBinding = valueMap[78] as LayTooltipCameraInfoBinding
                            }
                            // The camera widget binds from the whole tooltipBean rather than the
                            // category's widgetBean.
                            bindCameraWidget(tooltipBean, itemBinding)
                        }

                        80 -> {
                            val itemBinding: LayTooltipElockDetailBinding
                            if (!valueMap.containsKey(80)) {
                                itemBinding = LayTooltipElockDetailBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[80] = itemBinding
                            } else {
                                itemBinding = valueMap[80] as LayTooltipElockDetailBinding
                            }
                            bindElockDetail(widgetBean, itemBinding)
                        }

                        83 -> {
                            val itemBinding: LayTooltipHumidityLevelBinding
                            if (!valueMap.containsKey(83)) {
                                itemBinding = LayTooltipHumidityLevelBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                itemBinding.recyclerView.adapter = humidityAdapter
                                container.addView(itemBinding.root)
                                valueMap[83] = itemBinding
                            } else {
                                itemBinding = valueMap[83] as LayTooltipHumidityLevelBinding
                            }
                            // When widgets is null, the visibility and the adapter's items are
                            // left as they were from the previous call. An empty list switches to
                            // noDataView and still passes the empty list to the adapter.
                            widgetBean.widgets?.let { widgets ->
                                if (widgets.size > 0) {
                                    itemBinding.recyclerView.visibility = View.VISIBLE
                                    itemBinding.noDataView.visibility = View.GONE
                                } else {
                                    itemBinding.recyclerView.visibility = View.GONE
                                    itemBinding.noDataView.visibility = View.VISIBLE
                                }
                                humidityAdapter.updateItems(widgets)
                            }
                        }

                        84 -> {
                            val itemBinding: LayTooltipFuelPriceWidgetBinding
                            if (!valueMap.containsKey(84)) {
                                itemBinding = LayTooltipFuelPriceWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[84] = itemBinding
                                itemBinding.recyclerView.adapter = fuelPriceAdapter
                            } else {
                                itemBinding = valueMap[84] as LayTooltipFuelPriceWidgetBinding
                            }
                            // Same rule as the humidity widget: null widgets leaves everything as
                            // it was, and an empty list shows noDataView.
                            widgetBean.widgets?.let { widgets ->
                                if (widgets.size > 0) {
                                    itemBinding.recyclerView.visibility = View.VISIBLE
                                    itemBinding.noDataView.visibility = View.GONE
                                } else {
                                    itemBinding.recyclerView.visibility = View.GONE
                                    itemBinding.noDataView.visibility = View.VISIBLE
                                }
                                fuelPriceAdapter.setItems(widgets)
                            }
                        }

                        93 -> {
                            val itemBinding: LayTooltipWorkEfficiencyBinding
                            if (!valueMap.containsKey(93)) {
                                itemBinding = LayTooltipWorkEfficiencyBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[93] = itemBinding
                            } else {
                                itemBinding = valueMap[93] as LayTooltipWorkEfficiencyBinding
                            }
                            // Both progress panels are reset to hidden on every bind, so a panel
                            // shown for a previous bean does not stay visible unless
                            // bindWorkEfficiencyWidget sets it again.
                            itemBinding.panelDistanceProgress.visibility = View.GONE
                            itemBinding.panelHoursProgress.visibility = View.GONE
                            bindWorkEfficiencyWidget(widgetBean, itemBinding)
                        }

                        102 -> {
                            val itemBinding: LayTooltipTankerDoorWidgetBinding
                            if (!valueMap.containsKey(102)) {
                                itemBinding = LayTooltipTankerDoorWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[102] = itemBinding
                            } else {
                                itemBinding = valueMap[102] as LayTooltipTankerDoorWidgetBinding
                            }
                            bindTankerDoorWidget(widgetBean, itemBinding)
                        }

                        104 -> {
                            val itemBinding: LayTooltipBatteryLevelWidgetBinding
                            if (!valueMap.containsKey(104)) {
                                itemBinding = LayTooltipBatteryLevelWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[104] = itemBinding
                            } else {
                                itemBinding = valueMap[104] as LayTooltipBatteryLevelWidgetBinding
                            }
                            showBatteryLevel(widgetBean, itemBinding)
                        }

                        105 -> {
                            val itemBinding: LayTooltipBatteryUsageWidgetBinding
                            if (!valueMap.containsKey(105)) {
                                itemBinding = LayTooltipBatteryUsageWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[105] = itemBinding
                            } else {
                                itemBinding = valueMap[105] as LayTooltipBatteryUsageWidgetBinding
                            }
                            bindBatteryUsage(widgetBean, itemBinding)
                        }

                        106 -> {
                            val itemBinding: LayTooltipLoadWidgetBinding
                            if (!valueMap.containsKey(106)) {
                                itemBinding = LayTooltipLoadWidgetBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[106] = itemBinding
                            } else {
                                itemBinding = valueMap[106] as LayTooltipLoadWidgetBinding
                            }
                            bindLoadWidget(widgetBean, itemBinding)
                        }

                        116 -> {
                            val itemBinding: LayTooltipStudentAttendanceWidgetBinding
                            if (!valueMap.containsKey(116)) {
                                itemBinding = LayTooltipStudentAttendanceWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[116] = itemBinding
                            } else {
                                itemBinding = valueMap[116] as LayTooltipStudentAttendanceWidgetBinding
                            }
                            bindAttendanceWidget(widgetBean, itemBinding)
                        }

                        119 -> {
                            val itemBinding: LayTooltipVehicleTripsWidgetBinding
                            if (!valueMap.containsKey(119)) {
                                itemBinding = LayTooltipVehicleTripsWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[119] = itemBinding
                            } else {
                                itemBinding = valueMap[119] as LayTooltipVehicleTripsWidgetBinding
                            }
                            bindVehicleTripsWidget(widgetBean, itemBinding)
                        }

                        125 -> {
                            val itemBinding: LayTooltipFuelConsumptionItemBinding
                            if (!valueMap.containsKey(125)) {
                                itemBinding = LayTooltipFuelConsumptionItemBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[125] = itemBinding
                            } else {
                                itemBinding = valueMap[125] as LayTooltipFuelConsumptionItemBinding
                            }
                            bindFuelConsumption(widgetBean, itemBinding)
                        }

                        126 -> {
                            val itemBinding: LayTooltipTrailerItemBinding
                            if (!valueMap.containsKey(126)) {
                                itemBinding = LayTooltipTrailerItemBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[126] = itemBinding
                            } else {
                                itemBinding = valueMap[126] as LayTooltipTrailerItemBinding
                            }
                            bindTrailerItem(widgetBean, itemBinding)
                        }

                        138 -> {
                            val itemBinding: LayTooltipPassengerInfoBinding
                            if (!valueMap.containsKey(138)) {
                                itemBinding = LayTooltipPassengerInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[138] = itemBinding
                            } else {
                                itemBinding = valueMap[138] as LayTooltipPassengerInfoBinding
                            }
                            showPassengerInfo(widgetBean, itemBinding)
                        }

                        146 -> {
                            val itemBinding: LayTooltipVehicleOwnerWidgetBinding
                            if (!valueMap.containsKey(146)) {
                                itemBinding = LayTooltipVehicleOwnerWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[146] = itemBinding
                            } else {
                                itemBinding = valueMap[146] as LayTooltipVehicleOwnerWidgetBinding
                            }
                            bindVehicleOwnerWidget(widgetBean, itemBinding)
                        }

                        147 -> {
                            val itemBinding: LayTooltipRpmInfoBinding
                            if (!valueMap.containsKey(147)) {
                                itemBinding = LayTooltipRpmInfoBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[147] = itemBinding
                            } else {
                                itemBinding = valueMap[147] as LayTooltipRpmInfoBinding
                            }
                            bindRpmInfo(widgetBean, itemBinding)
                        }

                        148 -> {
                            val itemBinding: LayTooltipSweeperActivityBinding
                            if (!valueMap.containsKey(148)) {
                                itemBinding = LayTooltipSweeperActivityBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[148] = itemBinding
                            } else {
                                itemBinding = valueMap[148] as LayTooltipSweeperActivityBinding
                            }
                            bindSweeperWidgets(widgetBean, itemBinding)
                        }

                        150 -> {
                            val itemBinding: LayTooltipDvrBinding
                            if (!valueMap.containsKey(150)) {
                                itemBinding = LayTooltipDvrBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[150] = itemBinding
                            } else {
                                itemBinding = valueMap[150] as LayTooltipDvrBinding
                            }
                            bindDvrWidget(widgetBean, itemBinding)
                        }

                        151 -> {
                            val itemBinding: LayTooltipReminderWidgetBinding
                            if (!valueMap.containsKey(151)) {
                                itemBinding = LayTooltipReminderWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[151] = itemBinding
                            } else {
                                itemBinding = valueMap[151] as LayTooltipReminderWidgetBinding
                            }
                            bindReminder(widgetBean, itemBinding)
                        }

                        152 -> {
                            val itemBinding: LayTooltipBreakPressureBinding
                            if (!valueMap.containsKey(152)) {
                                itemBinding = LayTooltipBreakPressureBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[152] = itemBinding
                            } else {
                                itemBinding = valueMap[152] as LayTooltipBreakPressureBinding
                            }
                            bindBreakPressure(widgetBean, itemBinding)
                        }

                        153 -> {
                            val itemBinding: LayTooltipPermissionInfoBinding
                            if (!valueMap.containsKey(153)) {
                                itemBinding = LayTooltipPermissionInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[153] = itemBinding
                            } else {
                                itemBinding = valueMap[153] as LayTooltipPermissionInfoBinding
                            }
                            bindPermissionInfo(widgetBean, itemBinding)
                        }

                        155 -> {
                            val itemBinding: LayTooltipRecordingWidgetBinding
                            if (!valueMap.containsKey(155)) {
                                itemBinding = LayTooltipRecordingWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[155] = itemBinding
                            } else {
                                itemBinding = valueMap[155] as LayTooltipRecordingWidgetBinding
                            }
                            // Recording takes both the whole tooltipBean and its own widgetBean.
                            bindRecording(tooltipBean, widgetBean, itemBinding)
                        }

                        // These categories share one multiple-info list, stored under key 100000
                        65, 66, 67, 69, 71, 72, 73, 89, 96, 97, 100, 103, 117, 118, 131, 132, 145 -> {
                            // The shared list is inflated by the first of these categories to
                            // appear, so it sits in the container at that position. Its rows are
                            // only pushed to the adapter after the loop, from cacheMap.
                            if (!valueMap.containsKey(100000)) {
                                val itemBinding = LayTooltipMultipleInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[100000] = itemBinding
                                itemBinding.recyclerView.adapter = multipleInfoAdapter
                            }
                            // LinkedHashMap keeps the position of a key's first insertion, so
                            // overwriting on a later call updates the data but not the row order.
                            // Entries are never removed here, so a category absent from a later
                            // bean keeps its previous row.
                            cacheMap[widgetBean.categoryId] = widgetBean
                        }

                        else -> {
                        }
                    }
                }
                // OBD and TPMS entries join the same list with only categoryId and label set. If
                // their id equals a category already in cacheMap, they replace that widget. They
                // are added even when no listed category has created the shared list view, so the
                // adapter can hold rows that no view in the container displays yet.
                obdData?.let {
                    val obdTooltip = WidgetTooltipData()
                    obdTooltip.categoryId = it.id
                    // A null label becomes an empty string.
                    obdTooltip.label = it.label ?: ""
                    cacheMap[obdTooltip.categoryId] = obdTooltip
                }
                tpmsData?.let {
                    val tpmsTooltip = WidgetTooltipData()
                    tpmsTooltip.categoryId = it.id
                    tpmsTooltip.label = it.label ?: ""
                    cacheMap[tpmsTooltip.categoryId] = tpmsTooltip
                }
                // ArrayList copies the values, so the adapter gets a snapshot in cacheMap's
                // insertion order rather than a live view of the map.
                multipleInfoAdapter.setWidgetData(ArrayList(cacheMap.values))
            }
        }
    }
}
