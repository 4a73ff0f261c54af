/*
 * Shows one dashboard card with a translated "Note" label, a header, an optional notes line and
 * two metric rows, all filled from a WidgetBean. Entry 0 of the bean's widgetData fills the stop
 * row and entry 1 fills the idle-hours row. The card starts with its loading overlay shown, and
 * setData hides it. updateDateFilter records the widget id that a title tap later passes to the
 * filter callback. The retry button hands control back to the owner through the inherited
 * onRetryClick.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetFleetIdleBinding
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean

class FleetIdleWidget constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardWidget(context, attrs) {

    /**
     * Inflated without a parent, then attached to this view in init.
     */
    private val binding: LayWidgetFleetIdleBinding =
        LayWidgetFleetIdleBinding.inflate(LayoutInflater.from(context))
    /**
     * Set only by updateDateFilter and stays 0 until then. It is what a title tap reports.
     */
    private var widgetId = 0
    private var filterCallback: OpenFilterSelectionCallback? = null

    /**
     * Only this constructor sets filterCallback. Widgets built through the primary constructor
     * ignore title taps.
     */
    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(context) {
        filterCallback = openFilterSelectionCallback
    }

    /**
     * The overlay is shown at once, so the card reads as loading until setData runs.
     */
    init {
        addView(binding.root)
        showLoading()

        // The retry row is swapped for the spinner before the callback runs. The overlay root
        // stays visible until a later setData calls hideLoading.
        binding.layProgressWidget.button.setOnClickListener {
            binding.layProgressWidget.progressBar.visibility = View.VISIBLE
            binding.layProgressWidget.layout.visibility = View.GONE
            onRetryClick?.invoke(3)
        }
        // Reads widgetId when tapped rather than when the listener is set, so it always reports
        // the latest id.
        binding.textTitle.setOnClickListener {
            filterCallback?.onFilterSelected(this.widgetId)
        }
    }

    override fun hideLoading() {
        binding.layProgressWidget.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.layProgressWidget.root.visibility = View.VISIBLE
    }

    /**
     * The title is hidden first and shown only when showDateFilter is true, so passing false also
     * clears any earlier filter text.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.textTitle.visibility = View.GONE

        if (showDateFilter) {
            binding.textTitle.visibility = View.VISIBLE
            binding.textTitle.text = selectedFilterValue
        }
    }


    /**
     * hideLoading runs before the try block. The overlay therefore goes away even when binding
     * throws, and the views may be left partly updated.
     */
    override fun setData(widgetBean: WidgetBean) {
        this.widgetData = widgetBean
        hideLoading()
        try {
            val isRTL =
                binding.cardContainer.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val builderTitle = StringBuilder()

            // The colon goes on the side where the text ends. If the label is "Note", LTR gives
            // "Note: " and RTL gives " :Note".
            binding.textVehicle.text = if (isRTL) {
                " :" + Utility.translateLabel("3015", "Note")
            } else {
                Utility.translateLabel("3015", "Note") + ": "
            }

            // With an empty widgetData list, only the note label changes. The header and both rows
            // keep their previous text.
            if (widgetBean.widgetData.isNotEmpty()) {
                binding.dashboardLabelVehicleAvg.text = widgetBean.widgetHeader
                // An empty notes string leaves the label's existing text in place.
                if (widgetBean.notes.isNotEmpty()) {
                    binding.dashboardLabelVehicle.text = widgetBean.notes
                }

                // Indices above 1 match neither branch and only reach the click listener below.
                for (j in widgetBean.widgetData.indices) {
                    when (j) {
                        1 -> {
                            builderTitle.clear()

                            // Only the first two labels are used, each translated and joined by
                            // one space. For labels ["Idle", "Hours"] the result is "Idle Hours",
                            // before translation. A single label gives that label plus a trailing
                            // space.
                            for (i in widgetBean.widgetData[j].labels.indices) {
                                when (i) {
                                    0 -> {
                                        builderTitle.append(Utility.translateLabel("3015", widgetBean.widgetData[j].labels[i]))
                                        builderTitle.append(" ")
                                    }
                                    1 -> {
                                        builderTitle.append(Utility.translateLabel("3015", widgetBean.widgetData[j].labels[i]))
                                    }
                                }
                            }
                            binding.dashboardLabelIdleHours.text = builderTitle.toString()
                            // A value of 12 with unit "hrs" becomes "12 hrs". Null fields would
                            // print as "null".
                            val sb1 = "${widgetBean.widgetData[j].value} ${widgetBean.widgetData[j].unit}"
                            binding.textIdleHours.text = sb1
                        }
                        0 -> {
                            builderTitle.clear()

                            // Same label building as the idle row, but for entry 0.
                            for (i in widgetBean.widgetData[j].labels.indices) {
                                when (i) {
                                    0 -> {
                                        builderTitle.append(
                                            Utility.translateLabel(
                                                "3015",
                                                widgetBean.widgetData[j].labels[i]
                                            )
                                        )
                                        builderTitle.append(" ")
                                    }

                                    1 -> {
                                        builderTitle.append(
                                            Utility.translateLabel(
                                                "3015",
                                                widgetBean.widgetData[j].labels[i]
                                            )
                                        )
                                    }
                                }
                            }

                            binding.dashboardLabelStop.text = builderTitle.toString()
                            val sb1 =
                                "${widgetBean.widgetData[j].value} ${widgetBean.widgetData[j].unit}"
                            binding.textStop.text = sb1
                        }
                    }
                    // The listener is replaced on every pass, so the one left in place opens the
                    // table and value of the last entry in widgetData.
                    binding.lineMid2.setOnClickListener {
                        Utility.openTableReport(
                            context,
                            widgetBean.widgetData[j].table,
                            widgetBean.widgetData[j].value
                        )
                        FirebaseScreenName.logSelectContent(
                            context,
                            "dashboard_fleet_idle",
                            "dashboard_widget_detail"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while binding is only logged. No error state is shown, and the overlay
            // stays hidden.
            e.printStackTrace()
        }
    }

    companion object
}
