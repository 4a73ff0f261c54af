/*
 * Lists up to seven items with the most missed points as proportional bars, under a header, tinted
 * icon and axis labels. updateDateFilter stores the filter id and shows or hides the filter title.
 * Clicking the title hands that id to the callback given to the secondary constructor; without
 * that callback the click does nothing. setData hides the loading overlay, builds a new adapter
 * and, when there are more than seven entries, lets divider3 open the full table.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.adapter.MoreObjectAlertAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetMoreAlertHorizontalChartBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.MoreObjectAlertItem

class JobWithMostMissedPointsWidgets(context: Context, attrs: AttributeSet?= null) : BaseDashboardGraphWidget(context, attrs) {
    var widgetData: JobWithMostMissedPointsItem? = null
    val binding = LayWidgetMoreAlertHorizontalChartBinding.inflate(LayoutInflater.from(context))
    private var filterCallback: OpenFilterSelectionCallback? = null
    /**
     * Holds the widgetId last passed to updateDateFilter and is 0 until then.
     */
    private var selectedFilterId = 0

    init {
        addView(binding.root)
        // Retry is bound to the whole overlay root and only calls onRetryClick; no views change
        // here.
        binding.progress.root.setOnClickListener { onRetryClicked(it) }
        binding.titleOne.setOnClickListener { onFilterClicked(it) }
    }

    /**
     * The only constructor that sets filterCallback.
     */
    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ): this(context, null) {
        this.filterCallback = openFilterSelectionCallback
    }

    private fun onRetryClicked(view: View) {
        onRetryClick?.invoke()
    }

    private fun onFilterClicked(view: View) {
        filterCallback?.onFilterSelected(selectedFilterId)
    }

    /**
     * Does nothing when table is null. The report title is the row count, so a table with 12 rows
     * opens titled "12".
     */
    private fun onTableClicked(data: JobWithMostMissedPointsItem, view: View) {
        data.table?.let {
            if (it.tableData.isNotEmpty()) {
                Utility.openTableReport(context, it, it.tableData.size.toString())
            } else {
                Utility.showShortToast(context, context.getString(R.string.no_data_available))
            }
        }
    }

    override fun hideLoading() {
        binding.progress.root.visibility = View.GONE
    }

    /**
     * widgetId picks both the icon tint and the adapter style, and defaults to 18.
     */
    fun setData(jobWithMostMissedPointsItem: JobWithMostMissedPointsItem, widgetId: Int = 18) {
        hideLoading()
        widgetData = jobWithMostMissedPointsItem
        binding.label6.text = jobWithMostMissedPointsItem.widgetHeader
        binding.imageTwo.setColorFilter(Utility.getWidgetColor(context, widgetId))
        binding.label3.visibility = View.VISIBLE
        binding.label4.visibility = View.VISIBLE
        binding.label3.text = Utility.translateLabel("3015", jobWithMostMissedPointsItem.xLabel)
        binding.label4.text = Utility.translateLabel("3015", jobWithMostMissedPointsItem.y1Label)
        try {
            jobWithMostMissedPointsItem.chartData.let { chartData ->
                val adapter = MoreObjectAlertAdapter()
                adapter.setStyleId(widgetId)
                binding.list.adapter = adapter

                // titleTwo is visible only when there are no entries.
                binding.titleTwo.isVisible = chartData.isEmpty()

                // total is the sum of the listed y1 values and sets the adapter's max. Example:
                // values 5, 3 and 2 give 10, so each bar is sized against 10.
                var total = 0.0
                val list = ArrayList<MoreObjectAlertItem>()
                // only the first seven entries are listed; the full data opens as a table
                for (i in chartData.indices) {
                    if (i <= 6) {
                        total += chartData[i].y1.toDouble()
                        list.add(MoreObjectAlertItem().apply {
                            vehicleName = Utility.translateLabel("3015", chartData[i].x)
                            value = chartData[i].y1
                        })
                    }
                }
                adapter.setMaxValue(total)
                adapter.setItems(list)
                // A ninth entry or more shows imageOne and makes divider3 open the table;
                // otherwise the listener is cleared, so a handler from earlier data cannot open a
                // stale table.
                if (chartData.size > 7) {
                    binding.imageOne.visibility = View.VISIBLE
                    binding.divider3.setOnClickListener { onTableClicked(jobWithMostMissedPointsItem, it) }
                } else {
                    binding.imageOne.visibility = View.GONE
                    binding.divider3.setOnClickListener(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showLoading() {
        binding.progress.root.visibility = View.VISIBLE
    }

    /**
     * The title is hidden first and shown again only when showDateFilter is true, so each call
     * resets its visibility.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.selectedFilterId = widgetId
        binding.titleOne.visibility = View.GONE
        if (showDateFilter) {
            binding.titleOne.visibility = View.VISIBLE
            binding.titleOne.text = selectedFilterValue
        }
    }
}
