/*
 * Shows a dashboard card that lists up to seven label/value rows from a WidgetBean's chart data as
 * bars in a MoreObjectAlertAdapter. When there are more rows, a tap target opens every row as a
 * table report. The owner calls bindWidget with the data and updateDateFilter with the widget id
 * and filter text. The filter title then reports that id back through the
 * OpenFilterSelectionCallback given to the secondary constructor, and tapping the progress overlay
 * calls onRetryClick so the owner can reload.
 */
package welratec.trakzee.widget.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.adapter.MoreObjectAlertAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetMoreAlertHorizontalChartBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.ChartData
import welratec.trakzee.models.MoreObjectAlertItem
import welratec.trakzee.models.Table
import welratec.trakzee.models.TableData
import welratec.trakzee.models.WidgetBean

@SuppressLint("ViewConstructor")
class DriverBehaviourWidget constructor (
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {
    private val binding: LayWidgetMoreAlertHorizontalChartBinding = LayWidgetMoreAlertHorizontalChartBinding.inflate(LayoutInflater.from(context))
    /**
     * Set only by the secondary constructor; with the primary constructor it stays null and taps
     * on the filter title do nothing.
     */
    private var filterCallback: OpenFilterSelectionCallback? =null
    var widgetData: WidgetBean? = null
    /**
     * Stays 0 until updateDateFilter runs; this is the id that filter-title taps report,
     * independent of the widgetId argument of bindWidget.
     */
    private var widgetId: Int = 0

    init {
        addView(binding.root)
        binding.progress.root.setOnClickListener {
            onRetryClick?.invoke()
        }
        binding.titleOne.setOnClickListener {
            filterCallback?.onFilterSelected(widgetId)
        }
    }

    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(context) {
        this.filterCallback =openFilterSelectionCallback
    }

    fun hideProgress(){
        binding.progress.root.visibility = View.GONE
    }

    fun showProgress(){
        binding.progress.root.visibility = View.VISIBLE
    }
    /**
     * Hides the progress overlay first, so a bind always replaces the loading state, and colours
     * the icon and styles the adapter from the widgetId argument. A null chartData leaves only the
     * header set, and any exception while filling the list is printed and swallowed.
     */
    fun bindWidget(widgetBean: WidgetBean, widgetId: Int = 28) {
        hideProgress()
        widgetData = widgetBean
        binding.label6.text = widgetBean.widgetHeader
        binding.imageTwo.setColorFilter(Utility.getWidgetColor(context, widgetId))
        try {
            widgetBean.chartData?.apply {
                binding.label3.text = xLabel
                binding.label2.text = y1Label
                val adapter = MoreObjectAlertAdapter().apply {
                    setStyleId(widgetId)
                }
                binding.list.adapter = adapter
                binding.titleTwo.visibility = if (chartValue.isEmpty()) VISIBLE else GONE
                val list = arrayListOf<MoreObjectAlertItem>()
                // Sum of the listed entries' y1 values, used as the adapter's max value; for
                // listed values 5, 3 and 2 it is 10, so each row is measured against the listed
                // rows only.
                var total = 0.0
                // Only the first seven entries are listed; the full list opens as a table report
                for (index in chartValue.indices) {
                    if (index <= 6) {
                        val chart = chartValue[index]
                        total += chart.y1.toDouble()
                        list.add(MoreObjectAlertItem().apply {
                            vehicleName = Utility.translateLabel("3015",chart.x)
                            value = chart.y1
                        })
                    }
                }
                adapter.apply {
                    setMaxValue(total)
                    setItems(list)
                }
                // With ten entries, only seven are listed, so imageOne appears and divider3 opens
                // all ten; otherwise the listener is cleared so a rebind removes an earlier one.
                if (chartValue.size > 7) {
                    binding.imageOne.visibility = VISIBLE
                    binding.divider3.setOnClickListener {
                        // Inside apply, this is the ChartData, so the table is built from the full
                        // chartValue list rather than the seven listed rows.
                        showChartTable(this, widgetBean)
                    }
                } else {
                    binding.imageOne.visibility = GONE
                    binding.divider3.setOnClickListener(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.titleOne.visibility = GONE
        if (showDateFilter) {
            binding.titleOne.visibility = VISIBLE
            binding.titleOne.text = selectedFilterValue
        }
    }
    /**
     * Builds one row per chart entry with two text cells, the translated x label and y1 as text,
     * under the xLabel and y1Label columns, and passes the row count as a string.
     */
    private fun showChartTable(chartData: ChartData, widgetBean: WidgetBean) {
        val list = arrayListOf<ArrayList<TableData>>()
        val size = chartData.chartValue.size
        for (index in 0 until size) {
            val v = ArrayList<TableData>()
            v.add(TableData(null, "", false, false, false, false, false, null, Utility.translateLabel("3015",chartData.chartValue[index].x)))
            v.add(TableData(null, "", false, false, false, false, false, null, chartData.chartValue[index].y1.toString()))
            list.add(v)
        }
        val report = Table(arrayListOf(chartData.xLabel, chartData.y1Label), widgetBean.widgetHeader, list)
        Utility.openTableReport(context, report, report.tableData.size.toString())
    }

}
