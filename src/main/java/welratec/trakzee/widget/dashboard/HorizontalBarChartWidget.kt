/*
 * Shows a dashboard card that lists up to seven labelled y1 values from a WidgetBean through
 * MoreObjectAlertAdapter, with a tap target that opens the bean's table report. updateDateFilter
 * stores the widget id and filter title, and tapping the title reports that id through the
 * optional OpenFilterSelectionCallback. bindData hides the loading overlay and builds a fresh
 * adapter on every call, and showOverlay puts the overlay back.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import welratec.trakzee.adapter.MoreObjectAlertAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetMoreAlertHorizontalChartBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.MoreObjectAlertItem
import welratec.trakzee.models.WidgetBean

class HorizontalBarChartWidget(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardGraphWidget(context, attrs) {
    val binding: LayWidgetMoreAlertHorizontalChartBinding
    var widgetData: WidgetBean? = null
    private var widgetId = 0
    private var callback: OpenFilterSelectionCallback? = null
    /**
     * Runs after the primary constructor's property initializers, so the assigned callback is not
     * reset to null.
     */
    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ) : this(context) {
        callback = openFilterSelectionCallback
    }

    init {
        binding = LayWidgetMoreAlertHorizontalChartBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        // The whole overlay is the retry target, and tapping it leaves the overlay visible until
        // bindData or hideOverlay runs.
        binding.progress.root.setOnClickListener {
            onRetryClick?.invoke()
        }
        binding.titleOne.setOnClickListener {
            callback?.onFilterSelected(widgetId)
        }
    }

    fun hideOverlay() {
        binding.progress.root.visibility = GONE
    }

    /**
     * The widgetId argument drives the icon tint and adapter style and is separate from the id
     * stored by updateDateFilter. Exceptions while building the list are caught and printed, which
     * leaves the labels that were already set.
     */
    fun bindData(widgetBean: WidgetBean, widgetId: Int) {
        hideOverlay()
        widgetData = widgetBean
        with(binding) {
            label6.text = widgetBean.widgetHeader
            imageTwo.setColorFilter(Utility.getWidgetColor(context, widgetId))
            label3.visibility = VISIBLE
            label4.visibility = VISIBLE
            label3.text = Utility.translateLabel(
                "3015",
                widgetBean.chartData?.xLabel ?: ""
            )
            label4.text = Utility.translateLabel(
                "3015",
                widgetBean.chartData?.y1Label ?: ""
            )
            try {
                val chartData = widgetBean.chartData?.chartValue ?: ArrayList()
                val adapter = MoreObjectAlertAdapter()
                adapter.setStyleId(widgetId)
                list.adapter = adapter
                // The empty-state text shows only when there are no values at all.
                titleTwo.visibility = if (chartData.isEmpty()) VISIBLE else GONE

                val items = ArrayList<MoreObjectAlertItem>()
                var maxValue = 0.0
                for (i in 0 until chartData.size) {
                    // Only the first seven values are listed
                    if (i <= 6) {
                        // maxValue adds up the listed values instead of taking the largest one: y1
                        // values 3, 5 and 2 give 10, which the adapter receives as its max.
                        maxValue += chartData[i].y1
                        val j = MoreObjectAlertItem()
                        j.vehicleName = Utility.translateLabel(
                            "3015",
                            chartData[i].x
                        )
                        j.value = chartData[i].y1
                        items.add(j)
                    }
                }
                adapter.setMaxValue(maxValue)
                adapter.setItems(items)

                // The report icon and its click are set up only when there is data, and the
                // listener is cleared otherwise so a rebound view doesn't open a stale table. Even
                // with data, a tap does nothing if widgetBean.table is null.
                if (chartData.isNotEmpty()) {
                    imageOne.visibility = VISIBLE
                    divider3.setOnClickListener {
                        widgetBean.table?.let {
                            Utility.openTableReport(context, it, it.tableData.size.toString())
                        }
                    }
                } else {
                    imageOne.visibility = GONE
                    divider3.setOnClickListener(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun showOverlay() {
        binding.progress.root.visibility = VISIBLE
    }

    /**
     * Hides the title, then shows it with the filter text only when showDateFilter is true.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.titleOne.visibility = GONE
        if (showDateFilter) {
            binding.titleOne.visibility = VISIBLE
            binding.titleOne.text = selectedFilterValue
        }
    }

}
