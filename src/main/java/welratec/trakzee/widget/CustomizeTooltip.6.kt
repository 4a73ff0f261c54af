package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.util.Locale
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipFuelInfoAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipTankerDoorAdapter
import welratec.trakzee.adapter.tooltip.TooltipTemperatureAdapter
import welratec.trakzee.databinding.LayCustomizeTooltipBinding
import welratec.trakzee.databinding.LayTooltipFuelConsumptionItemBinding
import welratec.trakzee.databinding.LayTooltipFuelInfoBinding
import welratec.trakzee.databinding.LayTooltipImmobilizeInfoBinding
import welratec.trakzee.databinding.LayTooltipLoadWidgetBinding
import welratec.trakzee.databinding.LayTooltipMultiLineInfoBinding
import welratec.trakzee.databinding.LayTooltipVehicleInfoBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.main.TooltipWidgetFuelSensorDetailActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets

/**
 * Builds each tooltip widget into its bound layout and routes taps to the callbacks registered
 * through the setters below. A callback left null makes the matching tap do nothing.
 */
class CustomizeTooltip(
    private val context: Context,
    private val binding: LayCustomizeTooltipBinding,
    private val isCompact: Boolean,
    private val addPoi: Boolean,
    private val activity: SingleVehicleActivity,
    private val tooltipViewModel: Lazy<TooltipViewModel>,
    private val vehicleInfoBinding: LayTooltipVehicleInfoBinding,
    private val container: LinearLayout
) {
    private val items = ArrayList<Widgets>()
    private var changeListener: ((Widgets) -> Unit)? = null

    private var onRemainingClick: ((Widgets) -> Unit)? = null
    private var featureCallback: ((Widgets) -> Unit)? = null
    private var onConsumptionClick: ((Widgets) -> Unit)? = null
    private var onCarbonClick: ((Widgets) -> Unit)? = null
    private var onSensorClick: ((Widgets) -> Unit)? = null
    private var onRefillClick: ((Widgets) -> Unit)? = null
    private var onBuzzerClick: ((Widgets) -> Unit)? = null
    private var cameraClickListener: ((Widgets) -> Unit)? = null
    private var onDoorClick: ((Widgets) -> Unit)? = null
    private var onImmobilize: ((Widgets) -> Unit)? = null
    /**
     * Both maps keep insertion order and are emptied together in clearChildViews.
     */
    private var valueMap = LinkedHashMap<String, Any>()
    private var cacheMap = LinkedHashMap<String, Any>()
    private var canShowCamera = false
    private var cachedLabel: String? = null
    private var cachedSubtitle: String? = null
    private var onImmobilizeClick: ((Widgets) -> Unit)? = null

    /**
     * These adapters are lateinit, so each must be assigned before a bind uses it. For example,
     * bindFuelInfo calls fuelInfoAdapter, and reaching that with the adapter unassigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var temperatureAdapter: TooltipTemperatureAdapter
    private lateinit var humidityAdapter: HumidityAdapter
    private lateinit var fuelInfoAdapter: TooltipFuelInfoAdapter
    private lateinit var tankerDoorAdapter: TooltipTankerDoorAdapter
    private lateinit var locationOptionAdapter: TooltipLocationOptionAdapter
    private lateinit var digitalPortAdapter: TooltipDigitalPortAdapter
    private var isExpanded: Boolean = false

    @SuppressLint("SetTextI18n")
    private fun bindFuelConsumption(widget: WidgetTooltipData, itemBinding: LayTooltipFuelConsumptionItemBinding) {
        // With a null widgets list nothing is bound, not even the header label.
        widget.widgets?.let { innerItems ->
            itemBinding.ninthLabel.text = widget.label
            // Groups are only ever switched on here. For keys absent from the payload, the
            // visibility set by the layout or an earlier bind stays as it was.
            innerItems.forEach { childItem ->
                when (childItem.keyItem) {
                    "duration_based_consumption" -> {
                        itemBinding.groupDuration.isVisible = true
                        itemBinding.fourthLabel.text = childItem.label
                        itemBinding.thirdLabel.text = childItem.value
                        itemBinding.eleventhLabel.text = childItem.unit
                    }
                    "distance_based_consumption" -> {
                        itemBinding.groupDistance.isVisible = true
                        itemBinding.secondLabel.text = childItem.label
                        itemBinding.firstLabel.text = childItem.value
                        itemBinding.tenthLabel.text = childItem.unit
                    }
                    "fuel_type" -> {
                        itemBinding.tvFuelType.isVisible = true
                        itemBinding.tvFuelType.text = childItem.value
                    }
                    "waste" -> {
                        itemBinding.groupWaste.isVisible = true
                        itemBinding.seventhLabel.text = childItem.label
                        itemBinding.fifthLabel.text = childItem.value
                        itemBinding.twelfthLabel.text = childItem.unit
                    }
                    "note" -> {
                        // The note is wrapped in a leading space and parentheses, so a value "est"
                        // shows as " (est)".
                        itemBinding.sixthLabel.text = " (${childItem.value})"
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindFuelInfo(widget: WidgetTooltipData, itemBinding: LayTooltipFuelInfoBinding) {
        // With a null widgets list nothing is reset and no click listener is attached.
        widget.widgets?.let { innerItems ->
            itemBinding.group1.visibility = View.GONE
            itemBinding.groupFuelConsumption.isVisible = false
            itemBinding.groupFuelConsumptionCan.isVisible = false
            itemBinding.groupFuelCarbon.isVisible = false
            itemBinding.groupFuelCarbonCan.isVisible = false
            itemBinding.tvTotalFuelValue.isVisible = false
            itemBinding.groupTank.isVisible = false
            itemBinding.groupRemainingDistance.isVisible = false
            itemBinding.groupLastUpdated.isVisible = false
            // These stay empty strings when their keys are absent. If a key repeats, the last
            // occurrence wins. They are handed to the adapter once, after the loop.
            var note = ""
            var refill = ""
            var drain = ""
            val adapterList = arrayListOf<Widgets>()
            innerItems.forEach { childItem ->
                when (childItem.keyItem) {
                    "fuel_available" -> {
                        // Under this navigation flag the coarser drawable set is used for the fill
                        // level.
                        val drawableRes = if (isNavigationEnabled("afaqyoman")) {
                            getCoarseDrawable(childItem.percentage)
                        } else {
                            getPercentageDrawable(childItem.percentage)
                        }
                        itemBinding.imageView3.setImageResource(drawableRes)
                        itemBinding.tvTotalFuelValue.text = childItem.value
                        itemBinding.textView15.text = childItem.unit
                        itemBinding.tvTotalFuelValue.isVisible = true
                    }
                    "no_of_tanks" -> {
                        itemBinding.groupTank.isVisible = true
                        // The tank count is followed by a localized suffix, for example "2"
                        // becomes "2 " plus the R.string.SL text.
                        itemBinding.tooltipLabel6.text = childItem.value + " " + activity.getString(R.string.SL)
                    }
                    "fuel_consumption" -> {
                        itemBinding.groupFuelConsumption.isVisible = true
                        itemBinding.textView11.text = "${childItem.value} ${childItem.unit}"
                        itemBinding.tooltipLabel5.text = childItem.label
                    }
                    "note" -> {
                        note = " (${childItem.value})"
                    }
                    "blind_area" -> {}
                    "fuel_consumption_can" -> {
                        itemBinding.groupFuelConsumptionCan.isVisible = true
                        itemBinding.textView3.text = "${childItem.value} ${childItem.unit}"
                        itemBinding.tooltipLabel4.text = childItem.label
                    }
                    "no_of_refill" -> {
                        refill = " (${childItem.value})"
                    }
                    "no_of_drain" -> {
                        drain = " (${childItem.value})"
                    }
                    "last_updated" -> {
                        itemBinding.groupLastUpdated.isVisible = true
                        itemBinding.tooltipLabel7.text = childItem.label
                        itemBinding.textView9.text = childItem.value
                    }
                    "remaining" -> {
                        itemBinding.groupRemainingDistance.isVisible = true
                        itemBinding.tooltipLabel8.text = childItem.label
                        itemBinding.textView10.text = childItem.value
                        itemBinding.tooltipLabel10.text = childItem.unit
                        itemBinding.tooltipLabel9.text = childItem.description
                    }
                    "carbon_emission" -> {
                        itemBinding.groupFuelCarbon.isVisible = true
                        itemBinding.textView6.text = "${childItem.value} ${childItem.unit}"
                        itemBinding.tooltipLabel3.text = childItem.label
                    }
                    "carbon_emission_can" -> {
                        itemBinding.groupFuelCarbonCan.isVisible = true
                        itemBinding.textView4.text = "${childItem.value} ${childItem.unit}"
                        itemBinding.tooltipLabel1.text = childItem.label
                    }
                    "top" -> {
                        itemBinding.group1.visibility = View.VISIBLE
                        itemBinding.tooltipLabel11.text = childItem.label
                        itemBinding.textView14.text = childItem.value
                        itemBinding.textView13.text = childItem.unit
                    }
                    "bottom" -> {
                        itemBinding.tooltipLabel2.text = childItem.label
                        itemBinding.textView2.text = childItem.value
                        itemBinding.textView1.text = childItem.unit
                    }
                    "refill", "drain", "waste" -> {
                        adapterList.add(childItem)
                    }
                }
                // Widget 111 shows its value rounded to a whole number
                if (childItem.widgetId == 111) {
                    // This runs for every child regardless of keyItem, so the last child with id
                    // 111 sets the text. A non-numeric value falls back to 0: "12.6" shows "13"
                    // and "NA" shows "0".
                    itemBinding.textView12.text = (childItem.value.toDoubleOrNull() ?: 0.0).roundToInt().toString()
                }
            }
            fuelInfoAdapter.setFuelTexts(note, refill, drain)
            fuelInfoAdapter.setItems(adapterList)
            // The summary panel appears only when at least one refill, drain or waste child was
            // collected.
            itemBinding.panelFuelSummary.isVisible = adapterList.size > 0
            // These headers are computed after the loop because they depend on group visibility
            // set inside it.
            itemBinding.tvConsumption.isVisible =
                itemBinding.groupFuelConsumption.isVisible || itemBinding.groupFuelConsumptionCan.isVisible
            itemBinding.tvCarbonEmission.isVisible =
                itemBinding.groupFuelCarbon.isVisible || itemBinding.groupFuelCarbonCan.isVisible
            itemBinding.cardView.setOnClickListener {
                // The detail screen opens only when the widget has at least one child, as checked
                // in openFuelSensorDetail.
                openFuelSensorDetail(widget, this, it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindImmobilize(widget: WidgetTooltipData, itemBinding: LayTooltipImmobilizeInfoBinding) {
        widget.widgets?.let { innerItems ->
            var immobilizeWidget: Widgets? = null
            var firstPort: Widgets? = null
            var secondPort: Widgets? = null
            var thirdPort: Widgets? = null
            // A repeated key keeps its last child. onImmobilize fires for every "immobilize" child
            // during the scan, before any card is bound.
            innerItems.forEach { child ->
                when (child.keyItem) {
                    "boot" -> secondPort = child
                    "buzzer" -> thirdPort = child
                    "door" -> firstPort = child
                    "immobilize" -> {
                        onImmobilize?.invoke(child)
                        immobilizeWidget = child
                    }
                }
            }
            // All four cards are hidden first, so only ports present in this payload show. The
            // mapping is immobilize to cardView1, door to cardView3, boot to cardView4 and buzzer
            // to cardView2.
            itemBinding.cardView1.visibility = View.GONE
            itemBinding.cardView3.visibility = View.GONE
            itemBinding.cardView4.visibility = View.GONE
            itemBinding.cardView2.visibility = View.GONE
            immobilizeWidget?.let {
                bindFirstPortStatus(R.drawable.g8, it.label, it.value, itemBinding)
                setupFirstPortClick(it, onImmobilizeClick, itemBinding)
                itemBinding.cardView1.visibility = View.VISIBLE
            }
            firstPort?.let {
                itemBinding.cardView3.visibility = View.VISIBLE
                bindImmobilizePort(R.drawable.F7, it.label, it.value, itemBinding)
                bindWidgetClick(it, onDoorClick, itemBinding)
            }
            secondPort?.let {
                itemBinding.cardView4.visibility = View.VISIBLE
                bindPortInfo(R.drawable.P6, it.label, it.value, itemBinding)
                // Boot taps go to changeListener, which is what setOnBootClick assigns.
                bindWidgetClick2(it, changeListener, itemBinding)
            }
            thirdPort?.let {
                itemBinding.cardView2.visibility = View.VISIBLE
                bindFourthPortStatus(R.drawable.k1, it.label, it.value, itemBinding)
                setupFourthPortClick(it, onBuzzerClick, itemBinding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindLoadWidget(widget: WidgetTooltipData, itemBinding: LayTooltipLoadWidgetBinding) {
        // A widgetTypeId of -1 hides the port details and shows the no-port message instead.
        itemBinding.groupPortDetail.setVisibility(if (widget.widgetTypeId != -1) View.VISIBLE else View.GONE)
        itemBinding.tvLoadNoPortAttached.setVisibility(if (widget.widgetTypeId == -1) View.VISIBLE else View.GONE)
        // Any id other than 0, 1 or 2 falls back to the first icon with the third colour pair.
        val (iconRes, textColor, backgroundColor) = when (widget.widgetTypeId) {
            0 -> Triple(R.drawable.y8, R.color.O4, R.color.P4)
            1 -> Triple(R.drawable.t8, R.color.s2, R.color.t2)
            2 -> Triple(R.drawable.k8, R.color.T1, R.color.U1)
            else -> Triple(R.drawable.y8, R.color.T1, R.color.U1)
        }
        itemBinding.labelTextView12.text = widget.widgetType
        itemBinding.labelTextView12.background.setTint(ContextCompat.getColor(activity, backgroundColor))
        itemBinding.labelTextView12.setTextColor(ContextCompat.getColor(activity, textColor))
        itemBinding.imageView.setImageResource(iconRes)
        widget.widgets?.apply {
            itemBinding.labelTextView10.text = widget.label
            // Inside this loop `widget` is the child item, shadowing the parameter. The line above
            // it still reads the outer label.
            forEach { widget ->
                when (widget.keyItem) {
                    "load_capacity" -> {
                        itemBinding.labelTextView1.text = widget.label
                        itemBinding.labelTextView3.text = widget.value
                        itemBinding.labelTextView2.text = widget.unit
                    }
                    "current_load" -> {
                        itemBinding.labelTextView4.text = widget.label
                        itemBinding.labelTextView6.text = widget.value
                        itemBinding.labelTextView5.text = widget.unit
                    }
                    "difference" -> {
                        itemBinding.labelTextView7.text = widget.label
                        itemBinding.labelTextView9.text = widget.value
                        itemBinding.labelTextView8.text = widget.unit
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMultiLineInfo(widget: WidgetTooltipData, itemBinding: LayTooltipMultiLineInfoBinding) {
        widget.widgets?.let { innerItems ->
            itemBinding.labelView.text = widget.label
            // Only "address" is used, and a repeated address keeps the last value. With none, the
            // previous value text remains.
            innerItems.forEach { childItem ->
                when (childItem.keyItem) {
                    "address" -> { itemBinding.valueText.text = childItem.value }
                }
            }
        }
    }

    companion object {
        /**
         * Companion state is shared by every CustomizeTooltip instance, not held per tooltip.
         */
        private var vehicleId = 0
        private var tooltipViewModel: TooltipViewModel? = null

        private fun onWidgetClicked(widget: Widgets, handler: ((Widgets) -> Unit)?, container: CustomizeTooltip, onWidgetClicked: View) {
            // The value is lowercased with a fixed locale so the "na" check does not depend on the
            // device locale. "NA", "Na" and "na" all show the toast instead of calling the
            // handler.
            if (widget.value.lowercase(Locale.ENGLISH) != "na") {
                handler?.invoke(widget)
            } else {
                Toast.makeText(container.context, container.context.getString(R.string.ay), Toast.LENGTH_LONG).show()
            }
        }

        private fun openFuelSensorDetail(widget: WidgetTooltipData, container: CustomizeTooltip, wV: View) {
            // A null or empty child list opens nothing.
            widget.widgets?.size?.let{ size ->
                if (size > 0) {
                    // The extra keys are string literals. Renaming one here breaks any reader of
                    // the old key. WidgetTooltipData goes into the Intent, so it must be a type
                    // putExtra accepts.
                    Intent(container.context, TooltipWidgetFuelSensorDetailActivity::class.java).apply {
                        putExtra("tooltipWidgetData", widget)
                        putExtra("vehicleId", vehicleId)
                    }.also { container.context.startActivity(it) }
                }
            }
        }
    }

    fun clearChildViews() {
        // With no children this does nothing, and the maps are left intact.
        if (container.childCount > 0) {
            val existingView = container.getChildAt(0)
            // The replacement is posted and runs later on the view's queue, but the maps are
            // cleared immediately, before it runs. Only the first child is passed.
            container.post { replaceContainerView(this, existingView) }
            valueMap.clear()
            cacheMap.clear()
        }
    }

    /**
     * Each setter replaces the previous callback, and passing null disables that tap.
     */
    fun setOnRemainingClick(listener: ((Widgets) -> Unit)?) {
        onRemainingClick = listener
    }

    fun setOnRefillClick(listener: ((Widgets) -> Unit)?) {
        onRefillClick = listener
    }

    fun setOnSensorClick(listener: ((Widgets) -> Unit)?) {
        onSensorClick = listener
    }

    /**
     * The boot callback is stored in changeListener.
     */
    fun setOnBootClick(listener: ((Widgets) -> Unit)?) {
        changeListener = listener
    }

    fun setOnBuzzerClick(listener: ((Widgets) -> Unit)?) {
        onBuzzerClick = listener
    }

    /**
     * Panel taps are stored in cameraClickListener.
     */
    fun setOnPanelClick(listener: ((Widgets) -> Unit)?) {
        cameraClickListener = listener
    }

    fun setOnDoorClick(listener: ((Widgets) -> Unit)?) {
        onDoorClick = listener
    }

    /**
     * The last-updated callback is stored in featureCallback.
     */
    fun setOnLastUpdatedClick(callback: ((Widgets) -> Unit)?) {
        featureCallback = callback
    }

    fun setOnConsumptionClick(callback: ((Widgets) -> Unit)?) {
        onConsumptionClick = callback
    }

    fun setOnCarbonClick(callback: ((Widgets) -> Unit)?) {
        onCarbonClick = callback
    }

    /**
     * onImmobilize is invoked while the immobilize child is being scanned, whereas
     * onImmobilizeClick is invoked on a tap.
     */
    fun setOnImmobilize(callback: ((Widgets) -> Unit)?) {
        onImmobilize = callback
    }

    fun setOnImmobilizeClick(callback: ((Widgets) -> Unit)?) {
        onImmobilizeClick = callback
    }
}
