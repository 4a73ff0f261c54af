/*
 * Shows a dashboard card with a title, up to three coloured values and a row of icons chosen by
 * widget id. The card starts with its progress overlay visible, and bindWidget hides it, fills the
 * views and wires a tap on the card to the bound data's table report. The retry button on the
 * overlay switches to a spinner and hands the stored widget id to the retry callback.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetTripNotAllocatedBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetBean

class TripNotAllocatedWidget(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardWidget(context, attrs) {

    /**
     * Set only by bindWidget, so a retry tap before the first bind passes 0.
     */
    private var widgetId = 0
    val binding = LayWidgetTripNotAllocatedBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        // showLoading() makes the progress overlay visible, so the overlay stays up until
        // bindWidget hides it.
        showLoading()
        // Retry button
        binding.progressWidget.button.setOnClickListener {
            // Replace the error layout with the spinner before asking for a reload, so the overlay
            // shows progress until bindWidget hides it again.
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke(widgetId)
        }
    }


    override fun setData(widgetBean: WidgetBean) {

    }

    fun bindWidget(widgetBean: WidgetBean, widgetId: Int) {
        hideLoading()
        this.widgetId = widgetId
        widgetData = widgetBean
        try {

            binding.apply {
                val widgetColor = Utility.getWidgetColor(context, widgetId)
                badgeIcon.setColorFilter(widgetColor)
                val iconResId = Utility(context).getWidgetIcon(widgetId)
                fourthIcon.setImageResource(iconResId)
                // Widget id 329 switches the first three icons to their alternate drawables, and
                // any other id keeps the default ones.
                secondIcon.setImageResource(if (widgetId == 329) R.drawable.ic_trip_second_alt else R.drawable.ic_trip_second)
                firstIcon.setImageResource(if (widgetId == 329) R.drawable.ic_trip_first_alt else R.drawable.ic_trip_first)
                thirdIcon.setImageResource(if (widgetId == 329) R.drawable.ic_trip_third_alt else R.drawable.ic_trip_third)
                titleLabel.text = widgetBean.widgetHeader
                // Entries 0, 1 and 2 of widgetData fill totalLabel, valueLabel and countLabel in
                // that order, so with fewer entries the remaining labels keep their earlier text.
                // A colour string that Color.parseColor cannot read throws, and the catch below
                // leaves the views set so far as they are.
                if(widgetBean.widgetData.isNotEmpty()){
                    val widgetData = widgetBean.widgetData[0]
                    totalLabel.text = widgetData.value
                    totalLabel.setTextColor(Color.parseColor(widgetData.valueFontColor))
                }
                if(widgetBean.widgetData.size > 1){
                    val widgetData = widgetBean.widgetData[1]
                    valueLabel.text = widgetData.value
                    valueLabel.setTextColor(Color.parseColor(widgetData.valueFontColor))
                }
                if(widgetBean.widgetData.size > 2){
                    val widgetData = widgetBean.widgetData[2]
                    countLabel.text = widgetData.value
                    countLabel.setTextColor(Color.parseColor(widgetData.valueFontColor))
                }
                layout.setOnClickListener { openTableDetails(widgetBean) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openTableDetails(data: WidgetBean) {
        // A null table makes the tap do nothing. A table with rows opens the report with its row
        // count as text, so 12 rows gives "12". An empty table shows a toast instead.
        data.table?.let { table ->
            if (table.tableData.isNotEmpty()) {
                Utility.openTableReport(
                    context,
                    table,
                    table.tableData.size.toString()
                )
            } else {
                Utility.showShortToast(context, context.getString(R.string.no_data_available))
            }
        }
    }

    override fun hideLoading() {
        binding.progressWidget.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }
}
