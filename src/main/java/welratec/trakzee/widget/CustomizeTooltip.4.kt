package welratec.trakzee.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.ToolTipFuelPriceWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipFuelInfoAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipTankerDoorAdapter
import welratec.trakzee.adapter.tooltip.TooltipTemperatureAdapter
import welratec.trakzee.databinding.LayCustomizeTooltipBinding
import welratec.trakzee.databinding.LayTooltipElockDetailBinding
import welratec.trakzee.databinding.LayTooltipImmobilizeInfoBinding
import welratec.trakzee.databinding.LayTooltipSweeperActivityBinding
import welratec.trakzee.databinding.LayTooltipTankerDoorWidgetBinding
import welratec.trakzee.databinding.LayTooltipTemperatureInfoBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.TooltipWidgetDetailActivity
import welratec.trakzee.main.tooltip.DriverCallBottomSheetDialog
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets

/**
 * This binds the sections of a single-vehicle tooltip into their layouts and routes clicks to the
 * callbacks held here. The companion handlers take the tooltip explicitly to reach its context,
 * bean and callbacks.
 */
class CustomizeTooltip(
    private val context: Context,
    private val binding: LayCustomizeTooltipBinding,
    private val isExpanded: Boolean,
    private val isCompact: Boolean,
    private val activity: SingleVehicleActivity
) {

    private var addPoi = false
    private var tooltipBean: TooltipBean? = null
    private lateinit var cachedLabel: String
    private lateinit var cachedSubtitle: String

    private lateinit var digitalPortAdapter: TooltipDigitalPortAdapter
    private lateinit var locationOptionAdapter: TooltipLocationOptionAdapter
    private lateinit var temperatureAdapter: TooltipTemperatureAdapter
    private lateinit var multipleInfoAdapter: TooltipMultipleInfoWidgetAdapter
    private lateinit var fuelPriceAdapter: ToolTipFuelPriceWidgetAdapter
    private lateinit var humidityAdapter: HumidityAdapter
    private lateinit var fuelInfoAdapter: TooltipFuelInfoAdapter
    private lateinit var tankerDoorAdapter: TooltipTankerDoorAdapter
    /**
     * The adapters are lateinit, so each must be created before its bind method runs, or access
     * throws.
     */
    private var valueMap: LinkedHashMap<String, Any>? = null

    private var onImmobilize: ((Any?) -> Unit)? = null
    private var onDismiss: ((Any?) -> Unit)? = null
    private var onDismissAction: ((Widgets) -> Unit)? = null
    private var changeListener: ((Any?) -> Unit)? = null
    private var onConsumptionClick: ((TooltipBean) -> Unit)? = null
    private var featureCallback: ((TooltipBean) -> Unit)? = null

    private fun bindSweeperWidgets(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipSweeperActivityBinding
    ) {
        // A null widget list leaves the whole layout untouched, including the header label. Keys
        // not matched below are ignored, and a repeated key overwrites the earlier one.
        widgetBean.widgets?.let { widgets ->
            binding.valueEleven.text = widgetBean.label
            widgets.forEach { widget ->
                when (widget.keyItem) {

                    "duration_front" -> {
                        // Each widget's value goes into the `labelX` view and its label into the
                        // `valueX` view, following the layout's naming.
                        binding.labelOne.text = widget.value
                        binding.valueThree.text = widget.label
                    }

                    "last_activated_front" -> {
                        binding.labelTwo.text = widget.value
                        binding.valueFour.text = widget.label
                    }

                    "duration_left" -> {
                        binding.labelThree.text = widget.value
                        binding.valueFive.text = widget.label
                    }

                    "duration_rear" -> {
                        binding.labelFour.text = widget.value
                        binding.valueSix.text = widget.label
                    }

                    "duration_right" -> {
                        binding.labelFive.text = widget.value
                        binding.valueSeven.text = widget.label
                    }

                    "front_side_sweeping_status" -> {
                        // The side name passed here chooses which side's indicator icon
                        // getIndicatorIcon returns for the status value.
                        binding.iconOne.setImageResource(getIndicatorIcon(widget.value, "front"))
                    }

                    "left_side_sweeping_status" -> {
                        binding.iconTwo.setImageResource(getIndicatorIcon(widget.value, "left"))
                    }

                    "rear_side_sweeping_status" -> {
                        binding.iconThree.setImageResource(getIndicatorIcon(widget.value, "rear"))
                    }

                    "right_side_sweeping_status" -> {
                        binding.iconFour.setImageResource(getIndicatorIcon(widget.value, "right"))
                    }

                    "last_activated_left" -> {
                        binding.lastActivatedLeftValue.text = widget.value
                        binding.lastActivatedLeftLabel.text = widget.label
                    }

                    "last_activated_rear" -> {
                        binding.lastActivatedRearValue.text = widget.value
                        binding.lastActivatedRearLabel.text = widget.label
                    }

                    "last_activated_right" -> {
                        binding.lastActivatedRightValue.text = widget.value
                        binding.lastActivatedRightLabel.text = widget.label
                    }

                    else -> {}
                }
            }
        }
    }

    private fun bindTankerDoorWidget(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipTankerDoorWidgetBinding
    ) {
        widgetBean.widgets?.let { widgets ->
            binding.label.text = widgetBean.label
            val size = widgets.size
            if (size > 0) {
                binding.tvNoDataAvailable.visibility = View.GONE
                binding.recycler.adapter = tankerDoorAdapter
                // The list shows at most the first five entries, copied into a new ArrayList. The
                // card click below still passes the full bean to the detail screen.
                tankerDoorAdapter.setItems(ArrayList(widgets.take(5)))
            } else {
                binding.tvNoDataAvailable.visibility = View.VISIBLE
            }
            binding.card.setOnClickListener {
                onWidgetDetailClick(widgetBean, this@CustomizeTooltip)
            }
        }
    }

    private fun bindElockDetail(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipElockDetailBinding
    ) {
        // These defaults apply when a key is absent. The lock counts as unlocked, the flags as
        // "false" and the sub-lock label as empty.
        var isLockTrue = false
        var eLockKeyPadShow = "false"
        var eLockIsBluetoothAvailable = "false"
        var otpVerify = "false"
        var isDefaultElockAuthentication = "false"
        var subLockLabelTxt = ""

        binding.labelView2.text = widgetBean.label
        widgetBean.widgets?.let { widgets ->
            binding.groupElock.visibility = if ((widgetBean.widgets?.size ?: 0) > 0) View.VISIBLE else View.GONE
            binding.tvElockNoData.visibility = if ((widgetBean.widgets?.size ?: 0) > 0) View.GONE else View.VISIBLE

            // The sub-lock row stays hidden unless a "sub_elock" entry appears in the list.
            binding.lySubLock.visibility = View.GONE
            for (widget in widgets) {
                when (widget.keyItem) {
                    "sub_elock" -> {
                        binding.lySubLock.visibility = View.VISIBLE
                        binding.labelView8.text = widget.label
                        binding.labelView9.text = widget.value
                        subLockLabelTxt = widget.label
                    }
                    "elock_battery" -> {
                        // Value and unit are joined with no separator. For example, value "85" and
                        // unit "%" give "85%".
                        binding.labelView1.text = widget.value + widget.unit
                        binding.icon3.setImageResource(
                            if (widget.valueId == 0) R.drawable.J7 else R.drawable.K7
                        )
                    }
                    "elock_is_bluetooth_available" -> {
                        eLockIsBluetoothAvailable = widget.value
                    }
                    "elock_keypad_show" -> {
                        eLockKeyPadShow = widget.value
                    }
                    "elock_unlock_using_otp" -> {
                        otpVerify = widget.value
                    }
                    "elock_since" -> {
                        binding.labelView7.text = widget.value
                        // 4993 marks the lock as locked, 4994 as unlocked
                        when (widget.valueId) {
                            4994 -> {
                                isLockTrue = false
                                binding.icon5.setImageResource(R.drawable.M7)
                                binding.panelLayout2.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.X3)
                                )
                                binding.lySubLock.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.t4)
                                )
                                binding.labelView4.text = widget.label
                                binding.labelView4.setTextColor(
                                    ContextCompat.getColor(context, R.color.W3)
                                )
                                binding.tvElockUnLock.visibility = View.GONE
                                binding.ivKeypad.visibility = View.GONE
                                binding.tvElockUnLock.text = "fli_elock_unlocked"
                                binding.tvElockUnLock.visibility = if (widget.isElockUnlockVisible) View.VISIBLE else View.GONE
                            }
                            4993 -> {
                                // isLockTrue is true only for 4993. It reaches the violations
                                // screen through widgetStatusValue.
                                isLockTrue = true
                                binding.icon5.setImageResource(R.drawable.L7)
                                binding.panelLayout2.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.V3)
                                )
                                binding.lySubLock.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.r4)
                                )
                                binding.labelView4.text = widget.label
                                binding.labelView4.setTextColor(
                                    ContextCompat.getColor(context, R.color.U3)
                                )
                                binding.tvElockUnLock.visibility = View.VISIBLE
                                binding.tvElockUnLock.text = "fli_elock_unlocked"
                                binding.ivKeypad.visibility = View.VISIBLE
                            }
                        }
                    }
                    "elock_violations" -> {
                        binding.labelView6.text = "${widget.value} ${Utility.translateLabel("2032", widget.label)}"
                    }
                    "is_default_elock_authentication" -> {
                        isDefaultElockAuthentication = widget.value
                    }
                }
            }
            // Flags arrive as strings and are compared ignoring case, so "TRUE" and "True" also
            // enable the icon.
            binding.ivBluetooth.visibility = if (eLockIsBluetoothAvailable.equals("true", ignoreCase = true)) View.VISIBLE else View.GONE
            // This runs after the loop, so keypad visibility ends up following "elock_keypad_show"
            // and overrides whatever the 4993 or 4994 branch set. A missing key leaves the "false"
            // default, which hides the icon.
            binding.ivKeypad.visibility = if (eLockKeyPadShow.equals("true", ignoreCase = true)) View.VISIBLE else View.GONE

            // The listeners read the flag variables when clicked, not when created. Because the
            // loop has finished by then, they see the final values, and the last duplicate key
            // wins.
            binding.tvElockUnLock.setOnClickListener {
                onElockUnlockClick(
                    this@CustomizeTooltip,
                    otpVerify,
                    eLockIsBluetoothAvailable,
                    isDefaultElockAuthentication
                )
            }
            binding.ivKeypad.setOnClickListener {
                onElockKeypadClick(
                    this@CustomizeTooltip,
                    otpVerify,
                    eLockKeyPadShow,
                    isDefaultElockAuthentication
                )
            }
            binding.icon6.setOnClickListener {
                onVehicleInfoClick(this@CustomizeTooltip)
            }
            binding.cardView.setOnClickListener {
                onElockViolationsClick(this@CustomizeTooltip, widgets, widgetBean, isLockTrue)
            }
            binding.lySubLock.setOnClickListener {
                openSubLockDetail(widgetBean, this@CustomizeTooltip, subLockLabelTxt)
            }
        }
    }

    private fun bindTemperatureWidgets(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipTemperatureInfoBinding
    ) {
        widgetBean.widgets?.let { widgets ->
            val size = widgets.size
            if (size > 0) {
                // `group` is the empty-state group. It is hidden when temperatures exist and shown
                // for an empty list. A null list changes nothing.
                binding.group.visibility = View.GONE
                binding.recycler.adapter = temperatureAdapter
                temperatureAdapter.setTemperatureList(widgets)
            } else {
                binding.group.visibility = View.VISIBLE
            }
        }
    }

    private fun bindPortInfo(
        portImageId: Int,
        portName: String,
        portStatus: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.imageView4.setImageDrawable(ContextCompat.getDrawable(context, portImageId))
        binding.labelTextView4.text = portName
        binding.tvThirdPortStatus.text = portStatus
        // The status text visibility is adjusted only under the "afaqyoman" navigation, showing it
        // just for "na". Elsewhere it keeps its layout default.
        if (isNavigationEnabled("afaqyoman")) {
            binding.tvThirdPortStatus.visibility = if (portStatus.equals("na", ignoreCase = true)) View.VISIBLE else View.GONE
        }
        val checkBox = binding.cbThirdPortStatus
        bindPortStatus(checkBox, portStatus)
    }

    private fun bindWidgetClick2(
        widgetData: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardView4.setOnClickListener { onWidgetValueClick2(widgetData, widgetClick, this@CustomizeTooltip) }
    }

    companion object {
        private var currentVehicleId = 0

        private fun onVehicleInfoClick(tooltip: CustomizeTooltip) {
            tooltip.tooltipBean?.vehicleInfo?.let {
                // The callback fires only when both tooltipBean and its vehicleInfo are present.
                tooltip.featureCallback?.invoke(tooltip.tooltipBean!!)
            }
        }

        private fun onWidgetValueClick2(widgetData: Widgets, function: ((Widgets) -> Unit)?, tooltip: CustomizeTooltip) {
            // Lowercasing with Locale.ENGLISH keeps "NA" matching under locales with different
            // casing rules, such as Turkish dotted and dotless i. Any casing of "na" shows the
            // toast instead of calling back.
            if (widgetData.value.lowercase(Locale.ENGLISH) != "na") {
                function?.invoke(widgetData)
            } else {
                Toast.makeText(tooltip.context, tooltip.context.getString(R.string.ay), Toast.LENGTH_LONG).show()
            }
        }

        private fun onWidgetDetailClick(widgetBean: WidgetTooltipData, tooltip: CustomizeTooltip) {
            // A null or empty widget list opens nothing. This is why clicking an empty tanker-door
            // card has no effect.
            if ((widgetBean.widgets?.size ?: 0) > 0) {
                Intent(tooltip.context, TooltipWidgetDetailActivity::class.java).apply {
                    putExtra("tooltipWidgetData", widgetBean)
                }.also {
                    tooltip.context.startActivity(it)
                }
            }
        }

        private fun onResetWidgetClick(tooltip: CustomizeTooltip) {
            // An empty Widgets instance is passed so the dismiss action receives a non-null
            // argument that carries no widget data.
            tooltip.onDismissAction?.invoke(Widgets())
        }

        private fun onElockUnlockClick(tooltip: CustomizeTooltip, otpVerify: String, eLockIsBluetoothAvailable: String, isDefaultElockAuthentication: String) {
            tooltip.tooltipBean?.let { tooltipBean ->
                tooltipBean.keypad = "false"
                tooltipBean.otpVerify = otpVerify
                tooltipBean.bluetoothAvailable = eLockIsBluetoothAvailable
                tooltipBean.defaultElockAuthentication = isDefaultElockAuthentication
                tooltipBean.vehicleInfo?.let {
                    if (it.vehicleStatus != "inactive") {
                        tooltip.onConsumptionClick?.invoke(tooltipBean)
                    }
                }
            }
        }

        /**
         * This mirrors the unlock path with bluetooth forced to "false". There is no
         * inactive-vehicle check here, so the callback fires whenever a bean is set.
         */
        private fun onElockKeypadClick(tooltip: CustomizeTooltip, otpVerify: String, eLockKeyPadShow: String, isDefaultElockAuthentication: String) {
            tooltip.tooltipBean?.let { tooltipBean ->
                tooltipBean.otpVerify = otpVerify
                tooltipBean.keypad = eLockKeyPadShow
                tooltipBean.bluetoothAvailable = "false"
                tooltipBean.defaultElockAuthentication = isDefaultElockAuthentication
                tooltip.onConsumptionClick?.invoke(tooltipBean)
            }
        }

        private fun onElockViolationsClick(tooltip: CustomizeTooltip, widgets: ArrayList<Widgets>, widgetBean: WidgetTooltipData, isLockTrue: Boolean) {
            val violations = ArrayList<Widgets>()
            widgets.forEach {
                if (it.keyItem.equals("elock_violations_item", true)) {
                    violations.add(it)
                }
            }
            // This replaces the bean's widget list with only the "elock_violations_item" entries.
            // The filter reads the `widgets` list captured at bind time, so repeated clicks
            // rebuild the same subset.
            widgetBean.widgets = violations
            widgetBean.widgetStatusValue = isLockTrue

            // The detail screen opens only when at least one violation item exists. Otherwise the
            // click does nothing.
            if ((widgetBean.widgets?.size ?: 0) > 0) {
                Intent(tooltip.context, TooltipWidgetDetailActivity::class.java).apply {
                    putExtra("tooltipWidgetData", widgetBean)
                }.also {
                    tooltip.context.startActivity(it)
                }
            }
        }

        private fun onDriverCallClick(tooltip: CustomizeTooltip) {
            tooltip.activity.logFirebaseAppFeaturesEvent(
                "tooltip_driver_info",
                "tooltip_driver_call",
                "2032"
            )
            val items = ArrayList<DefaultItem>()
            // cachedLabel and cachedSubtitle are lateinit and must be assigned before a driver
            // click, or access throws. Blank values and the "--" placeholder count as missing.
            // Item id 1 is the label and id 2 is the subtitle.
            if (tooltip.cachedLabel.isNotBlank() && tooltip.cachedLabel != "--") {
                items.add(DefaultItem(1, tooltip.cachedLabel))
            }
            if (tooltip.cachedSubtitle.isNotBlank() && tooltip.cachedSubtitle != "--") {
                items.add(DefaultItem(2, tooltip.cachedSubtitle))
            }
            if (items.isNotEmpty()) {
                DriverCallBottomSheetDialog(tooltip.activity, items).show()
            } else {
                Toast.makeText(tooltip.context, tooltip.context.getString(R.string.Fx), Toast.LENGTH_SHORT).show()
            }
        }

        private fun onSmsClick(tooltip: CustomizeTooltip) {
            tooltip.activity.logFirebaseAppFeaturesEvent(
                "tooltip_driver_info",
                "tooltip_driver_message",
                "2032"
            )
            // A label that is only whitespace passes this check, because it uses isEmpty rather
            // than isNotBlank.
            if (tooltip.cachedLabel.isEmpty() || tooltip.cachedLabel == "--") {
                Toast.makeText(tooltip.context, tooltip.context.getString(R.string.Fx), Toast.LENGTH_SHORT).show()
                return
            }
            // If no installed app handles the "sms:" URI, startActivity throws
            // ActivityNotFoundException, and a toast is shown instead.
            try {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("sms:${tooltip.cachedLabel}")
                ).apply { tooltip.context.startActivity(this) }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Utility.showShortToast(tooltip.activity, tooltip.context.getString(R.string.uL))
            }
        }
    }
}
