/*
 * Shows an ADAS/DMS event item as a header, two axis labels and a horizontal list of at most seven
 * name/value rows. bindData hides the loader and fills these views. It also enables a tap target
 * that opens the item's table report, but only when the item has data. A tap on the loading
 * overlay asks the owner to retry.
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
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.MoreObjectAlertItem

class AdasEventWidget(context: Context, attrs: AttributeSet? = null) : BaseDashboardGraphWidget(context, attrs) {
    val binding = LayWidgetMoreAlertHorizontalChartBinding.inflate(LayoutInflater.from(context))
    var widgetData: AdasDmsEventItem? = null

    init {
        addView(binding.root)
        // Any tap on the loading overlay calls onRetryClick; the overlay's own state is not
        // changed here.
        binding.progress.root.setOnClickListener(this::handleRetryClick)
    }

    private fun handleRetryClick(view: View) {
        onRetryClick?.invoke()
    }

    override fun hideLoading() {
        binding.progress.root.visibility = View.GONE
    }

    /**
     * widgetId decides both the icon tint and the adapter style.
     */
    fun bindData(adasDmsEventItem: AdasDmsEventItem, widgetId: Int) {
        hideLoading()
        widgetData = adasDmsEventItem
        binding.label6.text = adasDmsEventItem.widgetHeader

        binding.imageTwo.setColorFilter(Utility.getWidgetColor(context, widgetId))
        binding.label3.visibility = View.VISIBLE
        binding.label4.visibility = View.VISIBLE
        binding.label3.text = Utility.translateLabel("3015", adasDmsEventItem.xLabel)
        binding.label4.text = Utility.translateLabel("3015", adasDmsEventItem.y1Label)

        try {
            val consumeFuel = adasDmsEventItem.chartData
            val adapter = MoreObjectAlertAdapter()
            adapter.setStyleId(widgetId)
            binding.list.adapter = adapter
            // The no-data text shows only when chartData is empty.
            binding.titleTwo.visibility = if (consumeFuel.size == 0) View.VISIBLE else View.GONE

            val list = arrayListOf<MoreObjectAlertItem>()
            // Sum of the listed y1 values, which the adapter receives as its maximum; for y1
            // values of 2, 3 and 5 it is 10.
            var maxYValue = 0.0
            for (i in 0 until consumeFuel.size) {
                // Only the first seven entries are listed
                if (i <= 6) {
                    maxYValue += consumeFuel[i].y1.toDouble()
                    val item = MoreObjectAlertItem()
                    item.vehicleName = Utility.translateLabel("3015", consumeFuel[i].x)
                    item.value = consumeFuel[i].y1
                    list.add(item)
                }
            }
            adapter.setMaxValue(maxYValue)
            adapter.setItems(list)

            // The table icon and tap target exist only when there is data; the listener is cleared
            // otherwise, so a reload with no data cannot open the old table.
            if (consumeFuel.size > 0) {
                binding.imageOne.visibility = View.VISIBLE
                binding.divider3.setOnClickListener {
                    showTableDetails(adasDmsEventItem, this, it)
                }
            } else {
                binding.imageOne.visibility = View.GONE
                binding.divider3.setOnClickListener(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the report only when the item has a table, passing the row count as text; for example,
     * 4 rows gives "4".
     */
    private fun showTableDetails(adasDmsEventItem: AdasDmsEventItem, widget: AdasEventWidget, view: View) = with(adasDmsEventItem) {
        table?.let {
            Utility.openTableReport(widget.context, it, it.tableData.size.toString())
        }
    }

    override fun showLoading() {
        binding.progress.root.visibility = View.VISIBLE
    }
}
