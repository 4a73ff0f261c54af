/*
 * Dashboard widget that lists up to seven name and value rows from the bean's table and offers a
 * read-more link to the full table report. bindWidget hides the progress overlay and sets the
 * header, icon tint and column captions. It then makes two passes over the first seven rows: one
 * totals column 1 as the adapter's maximum, the other builds the list items. updateDateFilter
 * stores the id that a title tap sends to the callback supplied by the secondary constructor.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import welratec.trakzee.adapter.MoreObjectAlertAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetMoreAlertHorizontalChartBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.MoreObjectAlertItem
import welratec.trakzee.models.WidgetBean

class MoreDashboardAlertWidgets(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {
    private var filterCallback: OpenFilterSelectionCallback? = null
    var widgetData: WidgetBean? = null
    val binding: LayWidgetMoreAlertHorizontalChartBinding =
        LayWidgetMoreAlertHorizontalChartBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        binding.progress.root.setOnClickListener {
            onRetryClick?.invoke()
        }
        // The lambda reads filterCallback and filterId when tapped, so values assigned later by
        // the secondary constructor and updateDateFilter still apply.
        binding.titleOne.setOnClickListener {
            filterCallback?.onFilterSelected(filterId)
        }
    }

    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(
        context
    ) {
        filterCallback = openFilterSelectionCallback
    }

    private var filterId = 0

    fun hideContent() {
        binding.progress.root.visibility = GONE
    }

    fun bindWidget(widgetBean: WidgetBean, widgetId: Int) {
        hideContent()
        this.widgetData = widgetBean
        binding.label6.text = widgetBean.widgetHeader
        val wColor = Utility.getWidgetColor(context, widgetId)
        binding.imageTwo.setColorFilter(wColor)
        widgetBean.table?.let { table ->
            for ((index, string) in table.columnHeader.withIndex()) {
                when (index) {
                    0 -> binding.label3.text = string
                    1 -> binding.label2.text = string
                }
            }
        }
        widgetBean.table?.let { table ->
            try {
                val adapter = MoreObjectAlertAdapter()
                adapter.setStyleId(widgetId)
                binding.list.adapter = adapter
                val items = arrayListOf<MoreObjectAlertItem>()
                var maxValue = 0.0
                // Breaking at i > 6 limits the sum to rows 0 to 6, so column 1 values 3, 5 and 2
                // give setMaxValue 10.0. A non-numeric value throws NumberFormatException, which
                // the catch below prints, leaving an empty adapter bound.
                for (i in table.tableData.indices) {
                    if (i > 6) {
                        break
                    }
                    val row = table.tableData[i]
                    for (j in row.indices) {
                        when (j) {
                            1 -> {

                                maxValue += row[j].value.toFloat()
                            }
                        }
                    }
                }
                adapter.setMaxValue(maxValue)

                var lastPositiveValue = 0f
                for (i in table.tableData.indices) {
                    if (i > 6) {
                        break
                    }
                    val item = MoreObjectAlertItem()
                    val row = table.tableData[i]
                    for (j in row.indices) {
                        when (j) {
                            0 -> {
                                if (widgetId == 19) {
                                    // The translated name is written back into the bean's table
                                    // row, so a report opened from that table later shows the
                                    // translated text.
                                    row[j].value = Utility.translateLabel("3015", row[j].value)
                                }
                                item.vehicleName = row[j].value
                            }
                            1 -> {
                                item.value = row[j].value.toFloat()
                                // Holds the value of the last listed row above zero, and stays 0
                                // when no listed row is positive.
                                if (row[j].value.toFloat() > 0f) lastPositiveValue = row[j].value.toFloat()
                            }

                        }
                    }
                    items.add(item)
                }
                adapter.setItems(items)
                // titleTwo appears only when none of the first seven rows has a positive value,
                // for example when all are zero.
                binding.titleTwo.visibility = if (lastPositiveValue == 0f) VISIBLE else GONE
                // The link appears when rows were cut off, meaning eight or more rows, or for
                // widget id 19 whatever the count.
                if (table.tableData.size > 7 || widgetId == 19) {
                    if (!"afaqyoman".isNavigationEnabled()) {
                        binding.imageOne.visibility = VISIBLE
                    }
                    binding.divider3.setOnClickListener {
                        // The bean's readMore table is preferred; if it or its table is null, this
                        // widget's own table opens instead, with its row count as text.
                        widgetBean.readMore?.table?.let {
                            Utility.openTableReport(
                                context,
                                it,
                                it.tableData.size.toString()
                            )
                        } ?: Utility.openTableReport(
                            context, table, table.tableData.size.toString()
                        )
                    }
                } else {
                    binding.imageOne.visibility = GONE
                    // Clearing the listener removes a link set by an earlier bindWidget call on
                    // this view.
                    binding.divider3.setOnClickListener(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showContent() {
        binding.progress.root.visibility = VISIBLE
    }

    /**
     * Shows selectedFilterValue on titleOne only when showDateFilter is true, and hides it
     * otherwise.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.filterId = widgetId
        binding.titleOne.visibility = GONE
        if (showDateFilter) {
            binding.titleOne.visibility = VISIBLE
            binding.titleOne.text = selectedFilterValue
        }
    }

    companion object
}
