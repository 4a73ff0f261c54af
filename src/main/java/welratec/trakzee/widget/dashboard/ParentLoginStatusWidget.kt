/*
 * Shows a two-part status widget: two labelled values, plus a bar split between two dividers in
 * proportion to their percentages. bindData hides the loading overlay, reads the first one or two
 * entries of the bound data, sets the texts and the divider weights, and attaches table-opening
 * click handlers for entries marked clickable. A title tap passes filterId to the callback
 * supplied through the secondary constructor. The retry button shows progress and asks the host to
 * reload.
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
import welratec.trakzee.databinding.LayWidgetParentLoginStatusBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean

class ParentLoginStatusWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    /**
     * Stays 0 in this class and is passed to the callback when the title is tapped.
     */
    private var filterId = 0
    private var filterCallback: OpenFilterSelectionCallback? = null

    val binding = LayWidgetParentLoginStatusBinding.inflate(LayoutInflater.from(context))
    var widgetData: WidgetBean? = null

    /**
     * Delegates to the primary constructor, so init runs first, and then stores the callback. A
     * widget built with the primary constructor ignores title taps.
     */
    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ) : this(context) {
        filterCallback = openFilterSelectionCallback
    }

    init {
        addView(binding.root)
        showOverlay()

        // Swaps the retry layout for the progress bar and asks the host to reload. bindData later
        // hides the overlay.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
        binding.titleText.setOnClickListener {
            filterCallback?.onFilterSelected(filterId)
        }
    }

    fun showOverlay() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        binding.progressWidget.root.visibility = View.GONE
    }

    fun bindData(widgetBean: WidgetBean, widgetId: Int) {
        hideOverlay()
        widgetData = widgetBean
        try {
            binding.labelThird.text = widgetBean.widgetHeader
            // Tints the status icon with the color Utility maps to this widgetId.
            binding.iconStatus.setColorFilter(Utility.getWidgetColor(context, widgetId))
            binding.dividerTwo.background =
                ContextCompat.getDrawable(context, R.drawable.W)
            binding.dividerThree.background =
                ContextCompat.getDrawable(context, R.drawable.X)
            if (widgetBean.widgetData.isNotEmpty()) {
                val dashboardCoverWidgetData = widgetBean.widgetData[0]

                binding.labelFourth.text = dashboardCoverWidgetData.totalLabel

                binding.textOne.text = dashboardCoverWidgetData.totalValue

                binding.labelFirst.text =
                    Utility.translateLabel("3015", dashboardCoverWidgetData.label)
                binding.textTwo.text = dashboardCoverWidgetData.value

                val param = binding.dividerTwo.layoutParams as LinearLayout.LayoutParams
                // An empty percentage is rewritten to "0" in the bean itself. This lets toFloat
                // parse it, and lets the second entry's check below see "0". A value of "35" gives
                // dividerTwo a weight of 35.
                if (dashboardCoverWidgetData.labelPerValue.isEmpty()) {
                    dashboardCoverWidgetData.labelPerValue = "0"
                }
                param.weight = dashboardCoverWidgetData.labelPerValue.toFloat()
                binding.dividerTwo.layoutParams = param

                // The click handler is attached only when the entry is flagged clickable.
                if (dashboardCoverWidgetData.isClickable) {
                    binding.dividerFour.setOnClickListener {
                        showFirstTable(widgetBean)
                    }
                }
            }
            // With a single entry, dividerThree keeps its layout weight and the second texts are
            // left unchanged.
            if (widgetBean.widgetData.size > 1) {
                val dashboardCoverWidgetData = widgetBean.widgetData[1]
                binding.labelSecond.text = Utility.translateLabel(
                    "3015", dashboardCoverWidgetData.label
                )
                binding.textThree.text = dashboardCoverWidgetData.value

                val param = binding.dividerThree.layoutParams as LinearLayout.LayoutParams
                if (dashboardCoverWidgetData.labelPerValue.isEmpty()) {
                    dashboardCoverWidgetData.labelPerValue = "0"
                }
                // The second divider takes the rest of 100. If the first entry is "35", it gets
                // 65. When both percentages are "0", the layout's weight is kept.
                if (!(dashboardCoverWidgetData.labelPerValue == "0" && widgetBean.widgetData[0].labelPerValue == "0")) {
                    param.weight = 100 - widgetBean.widgetData[0].labelPerValue.toFloat()
                }
                binding.dividerThree.layoutParams = param

                if (dashboardCoverWidgetData.isClickable) {
                    binding.separator.setOnClickListener {
                        showSecondTable(widgetBean)
                    }
                }
            }
        } catch (e: Exception) {
            // A non-numeric percentage makes toFloat throw. The exception is printed and the
            // fields after it stay unset.
            e.printStackTrace()
        }
    }

    /**
     * Opens the bean's table titled with its row count, for example "12". An empty table shows a
     * toast, and a null table does nothing.
     */
    private fun showFirstTable(widgetBean: WidgetBean) {
        widgetBean.table?.let {
            if (it.tableData.isNotEmpty()) {
                Utility.openTableReport(context, it, it.tableData.size.toString())
            } else Utility.showShortToast(context, context.getString(R.string.yy))
        }
    }

    /**
     * Opens the bean's table titled with its row count. An empty table shows a toast, and a null
     * table does nothing.
     */
    private fun showSecondTable(widgetBean: WidgetBean) {
        widgetBean.table?.let {
            if (it.tableData.isNotEmpty()) {
                Utility.openTableReport(context, it, it.tableData.size.toString())
            } else Utility.showShortToast(context, context.getString(R.string.yy))
        }
    }
}
