/*
 * Shows chart values as a list through MoreObjectAlertAdapter. When there are more than seven
 * values, a tap opens them as a full table report. bindData fills the widget: it removes the
 * loading overlay shown since construction, builds one list item per chart value, and sets or
 * clears the tap handler. showSocTable rebuilds the same values as two-column rows only when the
 * tap happens.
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
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.MoreObjectAlertItem
import welratec.trakzee.models.SOCChartData
import welratec.trakzee.models.Table
import welratec.trakzee.models.TableData

class SOCWidget(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseDashboardGraphWidget(context, attrs) {
    val binding = LayWidgetMoreAlertHorizontalChartBinding.inflate(LayoutInflater.from(context))

    var widgetData: DashboardSOCBean? = null
    private val alChartItems = arrayListOf<Any>()
    private val alSocItems = arrayListOf<Any>()
    private val alTableRows = arrayListOf<Any>()
    init {
        addView(binding.root)
        binding.progress.button.setOnClickListener {
            onErrorRetryClick(it)
        }
        showLoading()
    }

    /**
     * Only the spinner and error layout inside the overlay are switched. After that, the retry
     * callback is called if one is set.
     */
    private fun onErrorRetryClick(v: View) {

        binding.progress.layout.visibility = View.GONE
        binding.progress.progressBar.visibility = View.VISIBLE
        if (onRetryClick != null) {
            onRetryClick?.invoke()
        }
    }

    /**
     * Each chart value becomes a row of two cells: the translated x label and y1 as text. Headers
     * come from the chart's axis labels, and the title comes from the widget header. Nine values
     * give nine rows and the count "9".
     */
    private fun showSocTable(
        chartData: SOCChartData,
        dashboardSOCBean: DashboardSOCBean,
        v: View
    ) {
        val rows = arrayListOf<ArrayList<TableData>>()
        for (i in 0 until chartData.chartValue.size) {
            val row = arrayListOf<TableData>()
            row.add(
                TableData(
                    null,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    Utility.translateLabel(
                        "3015",
                        chartData.chartValue[i].x
                    )
                )
            )
            row.add(
                TableData(
                    null,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    chartData.chartValue[i].y1.toString()
                )
            )
            rows.add(row)
        }

        val table = Table(
            arrayListOf(chartData.xLabel, chartData.y1Label),
            dashboardSOCBean.widgetHeader,
            rows
        );
        Utility.openTableReport(context, table, table.tableData.size.toString())
    }

    override fun hideLoading() {
        binding.progress.root.visibility = View.GONE
    }
    /**
     * The widgetId picks both the icon tint and the adapter style. A new adapter replaces the old
     * one on every call, so the list shows only this call's items.
     */
    fun bindData(dashboardSOCBean: DashboardSOCBean, widgetId: Int) {
        widgetData = dashboardSOCBean
        binding.label6.text = dashboardSOCBean.widgetHeader
        binding.imageTwo.setColorFilter(
            Utility.getWidgetColor(
                context,
                widgetId
            )
        )
        hideLoading()
        val chartData = dashboardSOCBean.chartData
        try {
            binding.label3.text = chartData.xLabel
            binding.label2.text = chartData.y1Label

            val adapter = MoreObjectAlertAdapter()
            adapter.setStyleId(widgetId)
            binding.list.adapter = adapter
            binding.titleTwo.visibility = if (chartData.chartValue.size == 0) View.VISIBLE else View.GONE

            var totalOfAllChart = 0.0
            val socItems = arrayListOf<MoreObjectAlertItem>()
            for (i in 0 until chartData.chartValue.size) {
                val socItem = MoreObjectAlertItem()
                socItems.add(socItem)
                totalOfAllChart =
                    totalOfAllChart + chartData.chartValue[i].y1


                socItem.vehicleName = Utility.translateLabel(
                    "3015",
                    chartData.chartValue[i].x
                )
                socItem.value = chartData.chartValue[i].y1.toFloat()
            }
            // The adapter's maximum is the sum of all values, not the largest single one. For
            // values 4 and 6 it receives 10.
            adapter.setMaxValue(totalOfAllChart)
            adapter.setItems(socItems)
            if (chartData.chartValue.size > 7) {
                binding.imageOne.visibility = View.VISIBLE
                binding.divider3.setOnClickListener { v ->
                    showSocTable(chartData, dashboardSOCBean, v)
                }
            } else {
                binding.imageOne.visibility = View.GONE
                // Clearing the listener matters on rebind. A widget first bound with more than
                // seven values would otherwise keep opening the table after being rebound with
                // fewer.
                binding.divider3.setOnClickListener(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun showLoading() {
        binding.progress.root.visibility = View.VISIBLE
    }

    companion object
}
