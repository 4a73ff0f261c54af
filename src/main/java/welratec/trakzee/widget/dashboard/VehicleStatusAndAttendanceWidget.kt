/*
 * Shows one dashboard card with a header, a total and two values, drawn as a two-segment bar whose
 * segment widths come from each entry's labelPerValue, together with a loading/retry overlay and
 * an optional date-filter label. The card starts in the loading state. bindWidget hides the
 * overlay and fills the views from the first two entries of the bean's widgetData. Tapping a
 * segment opens that entry's table report. updateDateFilter records the widget id that a tap on
 * the filter label later hands to the filter callback.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetVehicleStatusAndAttendanceBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetData

class VehicleStatusAndAttendanceWidget : BaseDashboardGraphWidget {
    /**
     * Set only by updateDateFilter and passed to the filter callback on a status-label tap, so it
     * stays 0 until updateDateFilter runs.
     */
    private var filterWidgetId = 0
    /**
     * Holds the bean from the most recent bindWidget call and is null before the first bind.
     */
    var widgetData: WidgetBean? = null
    val binding = LayWidgetVehicleStatusAndAttendanceBinding.inflate(LayoutInflater.from(context))

    /**
     * The card starts in loading state. Retry hides the error layout, shows the spinner and
     * invokes onRetryClick if one is set.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(binding.root)
        showLoading()
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }

        // The callback is read at tap time, so the value that the two-argument constructor assigns
        // later is the one used. With no callback the tap does nothing.
        binding.statusLabel.setOnClickListener {
            filterCallback?.onFilterSelected(filterWidgetId)
        }
    }

    /**
     * Assigned only by the two-argument constructor, after the delegated constructor has already
     * registered the status-label listener.
     */
    private var filterCallback: OpenFilterSelectionCallback? = null

    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(
        context
    ) {
        this.filterCallback = openFilterSelectionCallback
    }

    /**
     * Returns the bar backgrounds as [first segment, second segment]. Id 138 gets the alt pair,
     * while 134 and every other id get the default pair.
     */
    private fun getWidgetIcons(widgetId: Int): Array<Int> {
        return when (widgetId) {
            138 -> {
                arrayOf(
                    R.drawable.bg_widget_bar_first_alt,
                    R.drawable.bg_widget_bar_second_alt
                )
            }
            134 -> {
                arrayOf(
                    R.drawable.bg_widget_bar_first,
                    R.drawable.bg_widget_bar_second
                )
            }
            else -> {
                arrayOf(
                    R.drawable.bg_widget_bar_first,
                    R.drawable.bg_widget_bar_second
                )
            }
        }
    }

    /**
     * The icons split differently from the bar backgrounds: only 134 gets the default icons, and
     * every other id, 138 included, gets the alt icons.
     */
    private fun updateIcons(widgetId: Int) {
        if (widgetId == 134) {
            binding.iconFirst.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_widget_first
                )
            )
            binding.iconSecond.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_widget_second
                )
            )
        } else {
            binding.iconFirst.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_widget_first_alt
                )
            )
            binding.iconSecond.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_widget_second_alt
                )
            )
        }
    }

    override fun hideLoading() {
        binding.progressWidget.root.visibility = View.GONE
    }

    /**
     * Only the first two entries of widgetData are read, and extra entries are ignored. Any
     * exception, such as a non-numeric labelPerValue in toFloat, is caught and printed, which can
     * leave the views partly filled.
     */
    fun bindWidget(widgetBean: WidgetBean, widgetId: Int) {
        hideLoading()
        widgetData = widgetBean
        try {
            with(binding) {
                thirdLabel.text = widgetBean.widgetHeader
                iconImage.setColorFilter(Utility.getWidgetColor(context, widgetId))
            }

            updateIcons(widgetId)
            // Index 0 styles the first bar segment and index 1 styles the second, matching the
            // pair order from getWidgetIcons.
            binding.divider2.background =
                ContextCompat.getDrawable(context, getWidgetIcons(widgetId)[0])
            binding.divider3.background =
                ContextCompat.getDrawable(context, getWidgetIcons(widgetId)[1])

            if (widgetBean.widgetData.isNotEmpty()) {
                val firstItem = widgetBean.widgetData[0]
                binding.fourthLabel.text = firstItem.totalLabel
                binding.firstValue.text = firstItem.totalValue
                binding.firstLabel.text = Utility.translateLabel(
                    "3015", firstItem.label
                )
                binding.secondValue.text = firstItem.value

                val param =
                    binding.divider2.layoutParams as LinearLayout.LayoutParams
                // An empty value is replaced with "0" in the bean itself, so toFloat does not
                // throw and the second-entry check below sees "0". For example, "40" gives the
                // first segment weight 40.
                if (firstItem.labelPerValue.isEmpty()) {
                    firstItem.labelPerValue = "0"
                }
                param.weight = firstItem.labelPerValue.toFloat()
                binding.divider2.layoutParams = param
                // divider4 is the tap target for the first entry.
                if (firstItem.isClickable) {
                    binding.divider4.setOnClickListener {
                        openFirstTable(firstItem)
                    }
                }
            }
            if (widgetBean.widgetData.size > 1) {
                val secondItem = widgetBean.widgetData[1]
                binding.secondLabel.text =
                    Utility.translateLabel("3015", secondItem.label)
                binding.thirdValue.text = secondItem.value

                val param =
                    binding.divider3.layoutParams as LinearLayout.LayoutParams
                if (secondItem.labelPerValue.isEmpty()) {
                    secondItem.labelPerValue = "0"
                }
                // The second segment's weight is 100 minus the first entry's percentage, so a
                // first value of "40" gives 60. When both entries are "0", the weight is left at
                // whatever the layout set.
                secondItem.labelPerValue.let {
                    if (!(it == "0" && widgetBean.widgetData[0].labelPerValue == "0")) {
                        param.weight =
                            100 - (widgetBean.widgetData[0].labelPerValue).toFloat()
                    }
                }
                binding.divider3.layoutParams = param

                // divider5 is the tap target for the second entry.
                if (secondItem.isClickable) {
                    binding.divider5.setOnClickListener {
                        openSecondTable(secondItem)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no table this does nothing. A table with no rows shows a toast. Otherwise the report
     * opens with its row count passed as a string.
     */
    private fun openFirstTable(data: WidgetData) {
        data.table?.let {
            if (it.tableData.isNotEmpty()) {
                Utility.openTableReport(
                    context,
                    it,
                    it.tableData.size.toString()
                )
            } else {
                Utility.showShortToast(context, context.getString(R.string.no_data_available))
            }
        }
    }

    private fun openSecondTable(data: WidgetData) {
        data.table?.let {
            if (it.tableData.isNotEmpty()) {
                Utility.openTableReport(
                    context,
                    it,
                    it.tableData.size.toString()
                )
            } else {
                Utility.showShortToast(context, context.getString(R.string.no_data_available))
            }
        }
    }

    /**
     * Shows only the overlay root. The visibility of the spinner and error layout inside it is
     * left as the retry handler last set it.
     */
    override fun showLoading() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.filterWidgetId = widgetId
        // The label is hidden first so that a call with showDateFilter false always leaves it
        // hidden.
        binding.statusLabel.visibility = View.GONE
        if (showDateFilter) {
            binding.statusLabel.visibility = View.VISIBLE
            binding.statusLabel.text = selectedFilterValue
        }
    }
}
