/*
 * Shows a dashboard card with the first row's value and label and the second row's value, each in
 * the colours that row supplies. init shows the loading overlay and wires the retry and title
 * taps. updateDateFilter stores the id and the date title. setData hides the overlay, tints the
 * icon and binds the rows. The tint and both tap handlers read widgetId, so updateDateFilter is
 * expected to run first; until then the id is 0.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetTripsFailedBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean

class TripFailedWidget(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardWidget(context, attrs) {

    val binding = LayWidgetTripsFailedBinding.inflate(LayoutInflater.from(context))
    /**
     * Written only by updateDateFilter.
     */
    private var widgetId = 0
    private var filterSelectionCallback: OpenFilterSelectionCallback? = null

    init {
        addView(binding.root)
        showLoader()

        // Shows the spinner in place of the error layout; the overlay stays until the next setData
        // hides it.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = GONE
            binding.progressWidget.progressBar.visibility = VISIBLE
            onRetryClick?.invoke(widgetId)
        }

        binding.titleText.setOnClickListener {
            filterSelectionCallback?.onFilterSelected(this.widgetId)

        }
    }

    /**
     * Without this constructor the title tap has no callback and does nothing.
     */
    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ) : this(context) {
        this.filterSelectionCallback = openFilterSelectionCallback
    }

    fun hideLoader() {
        binding.progressWidget.root.visibility = GONE
    }

    fun showLoader() {
        binding.progressWidget.root.visibility = VISIBLE
    }

    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean){
        this.widgetId = widgetId
        // Reset to GONE first, so a later call with showDateFilter false hides a title shown
        // earlier.
        binding.titleText.visibility = View.GONE
        if (showDateFilter){
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = selectedFilterValue
        }
    }

    override fun setData(widgetBean: WidgetBean) {
        // Runs before the try, so the overlay is gone even if binding fails.
        hideLoader()
        this.widgetData = widgetBean

        try{

            binding.statusIcon.setColorFilter(Utility.getWidgetColor(context, widgetId))
            if (!widgetBean.widgetData.isEmpty()){
                // The first row supplies two fields: its value goes to firstLabel and its label to
                // fourthLabel.
                widgetBean.widgetData[0].let { wData ->
                    binding.firstLabel.text = wData.value
                    binding.firstLabel.setTextColor(Color.parseColor(wData.valueFontColor))

                    binding.fourthLabel.text = wData.label
                    binding.fourthLabel.setTextColor(Color.parseColor(wData.labelFontColor))
                }

            }

            // Only the second row's value is shown; its label and any further rows are ignored.
            if (widgetBean.widgetData.size > 1){
                widgetBean.widgetData[1].let { wData ->

                    binding.thirdLabel.text = wData.value
                    binding.thirdLabel.setTextColor(Color.parseColor(wData.valueFontColor))
                }
            }

            // A tap opens the bean's table report when it has rows, shows a toast when it is empty
            // and does nothing when there is no table.
            binding.layout.setOnClickListener {
                widgetBean.table?.let { table ->
                    table.apply {
                        if (table.tableData.isNotEmpty())
                            Utility.openTableReport(context, table, table.tableData.size.toString())
                        else
                            Utility.showShortToast(context, context.getString(R.string.no_data_available))
                    }
                }
            }

        }catch (e: Exception){
            // A bad colour string ends binding here, and the views bound before it keep their new
            // values.
            e.printStackTrace()
        }
    }

}
