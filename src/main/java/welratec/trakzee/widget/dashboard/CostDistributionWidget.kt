/*
 * Dashboard card that turns an ObjectModeBean's chart values into a list of bars through
 * MoreObjectAlertAdapter, under a header and axis labels. bindChart hides the progress overlay and
 * builds a fresh adapter on each call. updateDateFilter stores the widget id and shows or hides
 * the date-filter text, and tapping that text sends the id to the filter callback. The retry
 * button swaps the error layout for the spinner and calls onRetryClick.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.adapter.MoreObjectAlertAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetMoreAlertHorizontalChartBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.ChartDataObjectMode
import welratec.trakzee.models.MoreObjectAlertItem
import welratec.trakzee.models.ObjectModeBean

class CostDistributionWidget constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    private val binding: LayWidgetMoreAlertHorizontalChartBinding =
        LayWidgetMoreAlertHorizontalChartBinding.inflate(LayoutInflater.from(context))
    var widgetData: ObjectModeBean? = null
    private var widgetId = 0;
    private var filterCallback: OpenFilterSelectionCallback? = null


    /**
     * The primary constructor's init runs before this body, which still works because the title
     * listener reads filterCallback only when tapped; with the two-argument constructor the
     * callback stays null and taps do nothing.
     */
    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(context, null) {
        this.filterCallback = openFilterSelectionCallback
    }

    init {
        addView(binding.getRoot())
        show()
        binding.progress.button.setOnClickListener { v: View? ->
            binding.progress.layout.visibility = GONE
            binding.progress.progressBar.visibility = VISIBLE
            onRetryClick?.invoke()
        }

        // widgetId is 0 until updateDateFilter supplies one.
        binding.titleOne.setOnClickListener { v: View? ->
            filterCallback?.onFilterSelected(widgetId)
        }
    }

    fun hide() {
        binding.progress.root.visibility = GONE
    }

    fun bindChart(objectModeBean: ObjectModeBean, position: Int) {
        hide();
        this.widgetData = objectModeBean
        binding.label6.text = objectModeBean.widgetHeader
        // The icon tint and the adapter style both follow position, not the bean's own id.
        binding.imageTwo.setColorFilter(Utility.getWidgetColor(getContext(), position));
        val chartData: ChartDataObjectMode? = objectModeBean.chartData
        if (null != chartData) {
            try {
                binding.label3.text = chartData.xLabel
                binding.label2.text = chartData.y1Label
                val adapter = MoreObjectAlertAdapter()
                adapter.setStyleId(position);
                binding.list.adapter = adapter
                // titleTwo is shown only when there are no chart values.
                binding.titleTwo.visibility =
                    if (chartData.chartValue.size == 0) VISIBLE else GONE
                val chartValueItems: ArrayList<MoreObjectAlertItem> = ArrayList()
                // Holds the sum of every y1 rather than the largest one: values 2, 3 and 5 give
                // 10.0, the figure handed to the adapter.
                var maxValue = 0.0
                for (i in 0 until chartData.chartValue.size) {
                    maxValue += chartData.chartValue[i].y1.toDouble()
                    val item1 = MoreObjectAlertItem()
                    // Each x label goes through translateLabel with the key "3015" before it is
                    // shown.
                    item1.vehicleName = Utility.translateLabel("3015", chartData.chartValue[i].x)
                    item1.value = chartData.chartValue[i].y1
                    chartValueItems.add(item1)
                }
                adapter.setMaxValue(maxValue)
                adapter.setItems(chartValueItems)

                // With more than six values the imageOne indicator appears, and only then does a
                // tap on divider3 open the table report; with six or fewer the tap does nothing.
                if (chartData.chartValue.size > 6) {
                    binding.imageOne.visibility = VISIBLE
                } else {
                    binding.imageOne.visibility = GONE
                }
                binding.divider3.setOnClickListener {
                    if (chartData.chartValue.size > 6) {
                        val table = objectModeBean.table
                        if (table != null) {
                            Utility.openTableReport(context, table, table.tableData.size.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun show() {
        binding.progress.root.visibility = VISIBLE
    }

    /**
     * Hides the filter text first, so a false showDateFilter clears any text shown by an earlier
     * call.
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
