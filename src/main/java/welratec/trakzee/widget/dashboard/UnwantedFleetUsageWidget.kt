/*
 * Shows a dashboard card with a translated header, one translated key-value pair and a tappable
 * figure that opens a detail table. It extends BaseDashboardGraphWidget, keeps its own widgetData
 * field and is filled through bindWidgetData. init shows the loading overlay and wires the retry
 * and title taps. updateDateFilter stores the id and title. bindWidgetData hides the overlay,
 * binds the first row and rebinds both tap handlers.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetUnwantedUsageBinding
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean

class UnwantedFleetUsageWidget(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardGraphWidget(context, attrs) {

    val binding = LayWidgetUnwantedUsageBinding.inflate(LayoutInflater.from(context))
    private var filterSelectionCallback: OpenFilterSelectionCallback? = null
    private var widgetId = 0
    /**
     * Null until the first bindWidgetData call.
     */
    var widgetData: WidgetBean? = null

    init {
        addView(binding.root)
        showLoader()
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            // onRetryClick is called here with no widget id.
            onRetryClick?.invoke()
        }

        binding.titleText.setOnClickListener {
            filterSelectionCallback?.onFilterSelected(this.widgetId)
        }
    }

    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ) : this(context) {
        this.filterSelectionCallback = openFilterSelectionCallback
    }

    fun hideLoader() {
        binding.progressWidget.root.visibility = View.GONE
    }

    fun showLoader() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.titleText.visibility = View.GONE
        if (showDateFilter) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = selectedFilterValue
        }
    }

    /**
     * The widgetId parameter shadows the field, and the title listener below sends this parameter,
     * which is 120 when the caller omits it. There is no try/catch, so a failing step throws to
     * the caller.
     */
    fun bindWidgetData(widgetBean: WidgetBean, widgetId: Int = 120) {
        hideLoader()
        this.widgetData = widgetBean

        binding.secondLabel.text =
            Utility.translateLabel("3015", widgetBean.widgetHeader)

        // The !! holds because the field was assigned just above. An empty list leaves both text
        // views unchanged.
        if (!widgetData!!.widgetData.isEmpty()) {
            with(widgetBean.widgetData[0]) {
                // Only the first key-value pair is shown. With none, firstLabel and firstText keep
                // their earlier text.
                if (labelsKeyValue.isNotEmpty()) {
                    binding.firstLabel.text = Utility.translateLabel(
                        "3015",
                        labelsKeyValue[0].key
                    )
                    binding.firstText.text = labelsKeyValue[0].value
                }
                // Value and unit are joined with a space; for example, 12 and km give "12 km".
                binding.secondText.text = "$value $unit"
            }
        }

        // Uses the first row's table, not the bean's. A tap does nothing when the list is empty or
        // the row has no table.
        binding.secondText.setOnClickListener {

            if (!widgetBean.widgetData.isEmpty()) {

                with(widgetBean.widgetData[0].table){
                    this?.let { table ->
                        if (table.tableData.isNotEmpty()){
                            Utility.openTableReport(context, table, table.tableData.size.toString())
                            // Logged only after a non-empty report has been opened.
                            FirebaseScreenName.logSelectContent(context, "dashboard_unwanted_usage", "dashboard_widget_detail")
                        } else {
                            Utility.showShortToast(context, context.getString(R.string.no_data_available))
                        }


                    }
                }
            }
        }

        // Replaces the listener set in init, so after any bind a title tap sends the parameter id
        // instead of the field.
        binding.titleText.setOnClickListener {
            filterSelectionCallback?.onFilterSelected(widgetId)
        }

    }
}
