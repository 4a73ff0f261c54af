/*
 * Shows trip counts as delayed, on-time and early rows, each with a text count and a percentage
 * bar. The widget starts under a loading overlay that setData removes. Chart values are read by
 * position, and each row's tap opens the table attached to that value. The overlay's retry button
 * hands control back through the base class retry callback.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetRunningTripStatusBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ChartData
import welratec.trakzee.models.WidgetBean

class RunningTripStatusWidget(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseDashboardGraphWidget(context, attrs) {
    val binding = LayWidgetRunningTripStatusBinding.inflate(LayoutInflater.from(context))

    var widgetData: WidgetBean? = null

    private var widgetId: Int = 0
    init {
        addView(binding.root)
        showLoading()

        binding.layProgressWidget.button.setOnClickListener {
            onErrorRetryClick(it)
        }
    }


    /**
     * Only the error layout and spinner inside the overlay are switched. The overlay root keeps
     * its visibility, which is already shown whenever its retry button can be tapped. Without a
     * retry callback nothing further happens.
     */
    private fun onErrorRetryClick(v: View) {

        binding.layProgressWidget.layout.visibility = View.GONE
        binding.layProgressWidget.progressBar.visibility = View.VISIBLE
        if (onRetryClick != null) {
            onRetryClick?.invoke()
        }
    }

    /**
     * Opens the table attached to the third chart value, shown in the early row, and passes its
     * row count as a string. A null table does nothing, and an empty one shows a no-data toast.
     * The listener that calls this is only set when at least three values exist.
     */
    private fun showThirdChartTable(chartData: ChartData, v: View) {
        val table = chartData.chartValue[2].tableY1
        if (table != null) {
            if (!table.tableData.isEmpty()) {
                Utility.openTableReport(
                    context,
                    table,
                    table.tableData.size.toString()
                )
            } else {
                val noDataMessage =
                    context.getString(R.string.no_data_available)
                Utility.showShortToast(context, noDataMessage)
            }
        }
    }

    /**
     * Same as showThirdChartTable, for the first value behind the delayed row.
     */
    private fun showFirstChartTable(chartData: ChartData, v: View) {
        val table = chartData.chartValue[0].tableY1
        if (table != null) {
            if (!table.tableData.isEmpty()) {
                Utility.openTableReport(
                    context,
                    table,
                    table.tableData.size.toString()
                )
            } else {
                val noDataMessage =
                    context.getString(R.string.no_data_available)
                Utility.showShortToast(context, noDataMessage)
            }
        }
    }

    /**
     * Same, for the second value behind the on-time row.
     */
    private fun showSecondChartTable(chartData: ChartData, v: View) {
        val table = chartData.chartValue[1].tableY1
        if (table != null) {
            if (!table.tableData.isEmpty()) {
                Utility.openTableReport(
                    context,
                    table,
                    table.tableData.size.toString()
                )
            } else {
                val noDataMessage =
                    context.getString(R.string.no_data_available)
                Utility.showShortToast(context, noDataMessage)
            }
        }
    }

    override fun hideLoading() {
        binding.layProgressWidget.root.setVisibility(View.GONE)
    }

    override fun showLoading() {
        binding.layProgressWidget.root.setVisibility(View.VISIBLE)
    }

    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
    }

    /**
     * Index 0 fills the delayed row, index 1 the on-time row and index 2 the early row. Any
     * exception is caught and printed, and whatever was set before it stays in place.
     */
    fun setData(widgetBean: WidgetBean) {
        this.widgetData = widgetBean
        this.widgetId = widgetBean.widgetId
        this.hideLoading()
        binding.tvTitle.text =
            Utility.translateLabel("3015", widgetBean.widgetHeader)
        try {
            widgetBean.total?.let {
                binding.tvTotalTrips.text = it.label
                binding.tvTotalTripsCount.text = it.value
            }

            widgetBean.chartData?.let {
                val i = (it.chartValue).size

                binding.pbEarly.setVisibility(if (i > 2) View.VISIBLE else View.GONE)
                var total = 0
                // The percentage base is the integer part of the sum of all three values. For
                // values 5, 3 and 2 the total is 10, so the early bar gets 2 * 100 / 10 = 20.
                if (i > 2) {
                    total =
                        (it.chartValue[0].y1 + it.chartValue[1].y1 + it.chartValue[2].y1).toInt()
                    binding.tvEarly.text = it.chartValue[2].x
                    binding.tvEarlyCount.text =
                        it.chartValue[2].y1.toInt().toString()

                   binding.pbEarly.max = 100

                    // Integer division. A zero total leaves the earlier progress unchanged rather
                    // than dividing by zero.
                    if (total != 0) {
                        binding.pbEarly.progress =
                            (it.chartValue[2].y1.toInt() * 100) / total
                    }
                    binding.viewEarly.setOnClickListener { view: View ->
                        showThirdChartTable(
                            it,
                            view
                        )
                    }
                }
                // With exactly two values, the base falls back to their sum: 6 and 2 give a total
                // of 8, so delayed is 75 and on time is 25. With three values the earlier total is
                // kept, so 5, 3 and 2 give 50 and 30. With fewer than two values these rows are
                // left untouched.
                if ((it.chartValue).size > 1) {
                    if (total == 0) {
                        total =
                            (it.chartValue[0].y1 + it.chartValue[1].y1).toInt()
                    }
                    binding.tvDelayed.text = it.chartValue[0].x
                    binding.tvDelayedCount.text =
                        it.chartValue[0].y1.toInt().toString()
                    binding.tvOnTime.text = it.chartValue[1].x
                    binding.tvOnTimeCount.text = it.chartValue[1].y1.toInt().toString()

                    binding.pbDelayed.max = 100
                    if (total != 0) {
                        binding.pbDelayed.progress =
                            (it.chartValue[0].y1.toInt() * 100) / total
                        // pbOnTime shows the second chart value, not the third.
                        binding.pbOnTime.progress =
                            (it.chartValue[1].y1.toInt() * 100) / total
                    }
                    binding.viewDelayed.setOnClickListener { view: View ->
                        showFirstChartTable(
                            it,
                            view
                        )
                    }
                    binding.viewOnTime.setOnClickListener { view: View ->
                        showSecondChartTable(
                            it,
                            view
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
