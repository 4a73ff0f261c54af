/*
 * Shows a two-part usage card with a header, a total and two labelled values, each with a coloured
 * divider bar sized by that entry's share. bindWidget hides the progress overlay, tints text,
 * icons and dividers from a two-entry colour array, then fills the views from the first two data
 * entries and sets each divider's weight from labelPerValue. updateDateFilter stores the widget id
 * and shows or hides the title, which opens the filter picker through the callback given to the
 * secondary constructor. Taps on the clickable areas open the bound data's table report, or show a
 * toast when it has no rows.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetTrailerAllocationBinding
import welratec.trakzee.extension.tintDrawable
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean

class UsageWithTotalWidget(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardGraphWidget(context, attrs) {

    val binding = LayWidgetTrailerAllocationBinding.inflate(LayoutInflater.from(context))
    var widgetData: WidgetBean? = null
    /**
     * Only updateDateFilter sets this field, and bindWidget's widgetId parameter colours the arrow
     * without changing it, so a title tap before updateDateFilter sends 0.
     */
    private var widgetId = 0
    private var filterCallback: OpenFilterSelectionCallback? = null

    init {
        addView(binding.root)
        showLoading()
        // Retry button
        binding.progress.button.setOnClickListener {
            binding.progress.layout.visibility = View.GONE
            binding.progress.progressBar.visibility = View.VISIBLE
            // The retry callback is called here without any widget id.
            onRetryClick?.invoke()
        }
        // Open filter selection
        binding.titleText.setOnClickListener {
            filterCallback?.onFilterSelected(widgetId)
        }
    }

    /**
     * The primary constructor and init run first. The title listener reads filterCallback only
     * when tapped, so setting it afterwards still takes effect.
     */
    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(context) {
        this.filterCallback = openFilterSelectionCallback
    }

    /**
     * colors must hold at least two entries: index 0 tints the first value, icon and divider, and
     * index 1 tints the second. A shorter array throws, and the catch below handles it.
     */
    fun bindWidget(
        widgetBean: WidgetBean,
        colors: IntArray = resources.getIntArray(R.array.trailerAllocation),
        widgetId: Int = 324
    ) {
        hideLoading()
        this.widgetData = widgetBean
        try {
            binding.apply {

                labelThree.text = widgetBean.widgetHeader
                val widgetColor = Utility.getWidgetColor(context, widgetId)
                arrowIcon.setColorFilter(widgetColor)
                textTwo.setTextColor(colors[0])
                textThree.setTextColor(colors[1])
                // Each call builds a fresh pair of tinted drawables. Only the first drawable of
                // this call and the second of the next call are used.
                dividerTwo.setBackground(createBackgroundDrawables(colors)[0])
                dividerThree.setBackground(createBackgroundDrawables(colors)[1])
                iconOne.setColorFilter(
                    colors[0],
                    PorterDuff.Mode.SRC_IN
                )
                iconTwo.setColorFilter(
                    colors[1],
                    PorterDuff.Mode.SRC_IN
                )

                if(widgetBean.widgetData.isNotEmpty()){
                    val widgetData1 = widgetBean.widgetData[0]
                    labelFour.text = widgetData1.totalLabel
                    textOne.text = widgetData1.totalValue
                    labelOne.text = Utility.translateLabel("3015", widgetData1.label)
                    textTwo.text = widgetData1.value

                    val param2 =
                        dividerTwo.layoutParams as LinearLayout.LayoutParams
                    // An empty labelPerValue is written back into the entry as "0" so the
                    // remainder step below can parse it. For example, "40" gives this divider a
                    // weight of 40. A value that is not a number makes toFloat throw, which the
                    // catch below handles.
                    param2.weight = if (widgetData1.labelPerValue.isEmpty()) {
                        widgetData1.labelPerValue = "0"
                        widgetData1.labelPerValue
                    } else {
                        widgetData1.labelPerValue
                    }.toFloat()
                    dividerTwo.setLayoutParams(param2)
                    // The listener is added only for clickable entries, so a non-clickable entry
                    // leaves the area without a click handler from here.
                    if (widgetData1.isClickable) dividerFour.setOnClickListener {
                        openPrimaryTable(widgetBean)
                    }
                }

                if(widgetBean.widgetData.size > 1){
                    val widgetData2 = widgetBean.widgetData[1]
                    labelTwo.text = Utility.translateLabel("3015", widgetData2.label)
                    textThree.text = widgetData2.value
                    val param3 =
                        dividerThree.layoutParams as LinearLayout.LayoutParams
                    if (widgetData2.labelPerValue.isEmpty()) {
                        widgetData2.labelPerValue = "0"
                    }

                    // The second segment takes the remainder of the first unless both are zero
                    if (widgetData2.labelPerValue != "0" || widgetBean.widgetData[0].labelPerValue != "0") {
                        // With a first share of "40" this divider gets weight 100 - 40 = 60. When
                        // both shares are "0", the weight from the layout file stays unchanged.
                        param3.weight = 100 - widgetBean.widgetData[0].labelPerValue.toFloat()
                    }
                    dividerThree.setLayoutParams(param3)
                    if (widgetData2.isClickable) footer.setOnClickListener {
                        openSecondaryTable(
                            widgetBean
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the two divider backgrounds and tints the first with colors[0] and the second with
     * colors[1]. A drawable that cannot be loaded stays null in its slot.
     */
    private fun createBackgroundDrawables(colors: IntArray): Array<Drawable?> {
        val divider1Drawable = ContextCompat.getDrawable(context, R.drawable.bg_divider_one)
        val divider2Drawable = ContextCompat.getDrawable(context, R.drawable.bg_divider_two)

        divider1Drawable?.tintDrawable(colors[0])
        divider2Drawable?.tintDrawable(colors[1])

        return arrayOf(divider1Drawable, divider2Drawable)
    }

    private fun openPrimaryTable(data: WidgetBean) {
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

    /**
     * Opens the same data.table as openPrimaryTable and shows the same toast when the table has no
     * rows.
     */
    private fun openSecondaryTable(data: WidgetBean) {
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
        binding.progress.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progress.root.visibility = View.VISIBLE
    }

    /**
     * The title is hidden first and shown with the selected filter text only when showDateFilter
     * is true, so a false flag always leaves it hidden.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.titleText.visibility = View.GONE
        if (true == showDateFilter) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = selectedFilterValue
        }
    }
}
