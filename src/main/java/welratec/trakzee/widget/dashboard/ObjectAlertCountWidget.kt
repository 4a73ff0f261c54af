/*
 * Dashboard widget that shows a header, a value and an extra label from the bean's first data
 * entry, with the arrow icon tinted by widget id. Taps open the filter selection or a report
 * screen. bindWidget hides the progress overlay, which is visible from construction, then fills
 * the texts and binds the taps only when the bean has at least one data entry.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayObjectAlertCountBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean

class ObjectAlertCountWidget(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {
    var widgetData: WidgetBean? = null
    val binding: LayObjectAlertCountBinding =
        LayObjectAlertCountBinding.inflate(LayoutInflater.from(context))
    private var filterCallback: OpenFilterSelectionCallback? = null

    /**
     * filterCallback is assigned after the init block has run; this still works because the click
     * listeners read it only when tapped.
     */
    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(context) {
        filterCallback = openFilterSelectionCallback
    }

    init {
        addView(binding.root)
        showContent()
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.progressBar.visibility = VISIBLE
            binding.progressWidget.layout.visibility = GONE
            onRetryClick?.invoke()
        }
        binding.countText.setOnClickListener {
            filterCallback?.onFilterSelected(filterId)
        }
    }

    private var filterId = 0

    fun hideContent() {
        binding.progressWidget.root.visibility = GONE
    }

    fun bindWidget(widgetBean: WidgetBean, widgetId: Int) {
        hideContent()
        this.widgetData = widgetBean
        binding.secondLabelView.text = Utility.translateLabel("3015", widgetBean.widgetHeader)
        val wColor = Utility.getWidgetColor(context, widgetId)
        binding.arrowIcon.setColorFilter(wColor)
        if (widgetBean.widgetData.isNotEmpty()) {
            val data = widgetBean.widgetData[0]
            binding.secondValueText.text = data.value
            // Only the first extraValue entry is shown; with none, labelView keeps its earlier
            // text.
            if (data.extraValue.isNotEmpty()) {
                binding.labelView.text = Utility.translateLabel("3015", data.extraValue[0])
            }
            // Replaces the listener from init, so taps now send this widgetId rather than
            // filterId; with no data entries, the init listener stays.
            binding.countText.setOnClickListener {
                onExtraFilterClicked(widgetId)
            }
            binding.dividerBottom.setOnClickListener {
                openReport()
            }
        }
    }

    private fun onExtraFilterClicked(id: Int) {
        filterCallback?.onFilterSelected(id)
    }

    private fun openReport() {
        context.startActivity(
            // ReportActivity is named by class name: it waits outside the build on the report screens.
            Intent().setClassName(context, "welratec.trakzee.reports.ReportActivity").putExtra("screenId", "2326")
                .putExtra("screenTag", "ALertTag")
                .putExtra("isFromNotification", true)
        )
    }

    fun showContent() {
        binding.progressWidget.root.visibility = VISIBLE
    }

    /**
     * Hides the count text unless showDateFilter is true, in which case it shows
     * selectedFilterValue. The id stored here is used only until bindWidget replaces the count
     * text listener.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.filterId = widgetId
        binding.countText.visibility = GONE
        if (showDateFilter) {
            binding.countText.visibility = VISIBLE
            binding.countText.text = selectedFilterValue
        }
    }
}
