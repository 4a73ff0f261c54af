/*
 * Shows one dashboard metric as a header, a value, a unit text and a progress bar, and opens a
 * table report when the content is tapped. The layout is attached once at construction. bind fills
 * it from a WidgetBean and tints the arrow icon by widget id. showLoading and hideLoading toggle
 * the progress overlay, and tapping that overlay invokes onRetryClick.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayDashboardWorkEffWidgetBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetData

class WorkEfficiencyWidget(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    /**
     * The layout is inflated without a parent, so init attaches it with addView.
     */
    val binding = LayDashboardWorkEffWidgetBinding.inflate(LayoutInflater.from(context))
    var widgetData: WidgetBean? = null

    init {
        addView(binding.root)
        binding.progressWidget.root.setOnClickListener { onRetryClick?.invoke() }
    }

    override fun hideLoading() {
        binding.progressWidget.root.visibility = View.GONE
    }

    /**
     * Each item writes to the same views and replaces the click listener, so the last item's
     * values and table are what is shown and opened. With an empty list only the arrow tint
     * changes. widgetId is 114 unless given.
     */
    fun bind(widgetBean: WidgetBean, widgetId: Int = 114) {
        hideLoading()
        widgetData = widgetBean
        widgetBean.widgetData.forEach {
            binding.labelView.text = widgetBean.widgetHeader
            binding.valueText.text = it.value
            binding.titleText.text = it.unit
            // Unit holds a percentage such as "75%", giving progress 75; a decimal is truncated,
            // and text that is not a number after removing "%" gives progress 0.
            binding.progressBar.progress = it.unit.replace("%","").toDoubleOrNull()?.toInt() ?: 0
            binding.contentLayout.setOnClickListener { view ->
                showTableDetails(it, view)
            }
        }
        binding.arrowIcon.setColorFilter(Utility.getWidgetColor(context, widgetId))
    }

    override fun showLoading() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    /**
     * The row count is passed as text. If table or its tableData is null, the safe calls give
     * null, and toString turns that into the text "null".
     */
    private fun showTableDetails(it: WidgetData, view: View) {
        Utility.openTableReport(
            context,
            it.table,
            it.table?.tableData?.size.toString()
        )
    }

}
