/*
 * Shows a dashboard card with up to three weighted ratio segments and a fourth text-only row, each
 * filled from one entry of WidgetBean.widgetData. The init block shows the loading overlay and
 * wires the retry and title taps. updateDateFilter stores the widget id and title. setData then
 * hides the overlay and binds the rows. The icon tint and both tap handlers read the stored
 * widgetId, so updateDateFilter should run before setData; until then they use 0.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetTripCompletionRatioBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean

class TripCompletionRatioWidget(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardWidget(context, attrs) {

    /**
     * Public, so code outside the widget can reach the bound views.
     */
    val binding = LayWidgetTripCompletionRatioBinding.inflate(LayoutInflater.from(context))
    /**
     * Set only by updateDateFilter. It is sent to onRetryClick and the filter callback, and
     * setData uses it to tint the icon.
     */
    private var widgetId = 0
    private var filterSelectionCallback: OpenFilterSelectionCallback? = null

    init {
        addView(binding.root)
        showLoader()

        // Retry swaps the error layout for the spinner inside the overlay, which stays visible
        // until setData hides it again.
        binding.progress.button.setOnClickListener {
            binding.progress.layout.visibility = GONE
            binding.progress.progressBar.visibility = VISIBLE
            onRetryClick?.invoke(widgetId)
        }

        binding.textTitle.setOnClickListener {
            filterSelectionCallback?.onFilterSelected(this.widgetId)
        }
    }

    /**
     * Without this constructor filterSelectionCallback stays null, so a title tap does nothing.
     */
    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ) : this(context) {
        this.filterSelectionCallback = openFilterSelectionCallback
    }

    fun hideLoader() {
        binding.progress.root.visibility = GONE
    }

    fun showLoader() {
        binding.progress.root.visibility = VISIBLE
    }

    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean){
        this.widgetId = widgetId
        // Hiding the title first means a call with showDateFilter false hides a title shown by an
        // earlier call.
        binding.textTitle.visibility = GONE
        if (showDateFilter){
            binding.textTitle.visibility = VISIBLE
            binding.textTitle.text = selectedFilterValue
        }
    }

    override fun setData(widgetBean: WidgetBean) {
        // The overlay is hidden before binding, so it stays hidden even if binding throws partway.
        hideLoader()

        this.widgetData = widgetBean

        try{
        widgetBean.apply {

            binding.labelOne.text = widgetBean.widgetHeader
            // Qualified to read the widget's own id set by updateDateFilter, not a member of the
            // apply receiver.
            binding.arrowIcon.setColorFilter(Utility.getWidgetColor(context, this@TripCompletionRatioWidget.widgetId))

            // Row 1 sizes dividerFive, row 2 sizes dividerSeven and row 3 sizes dividerSix; the
            // backgrounds are set even when the list is empty.
            binding.dividerFive.background = ContextCompat.getDrawable(context, R.drawable.bg_ratio_segment_one)
            binding.dividerSeven.background = ContextCompat.getDrawable(context, R.drawable.bg_ratio_segment_two)
            binding.dividerSix.background = ContextCompat.getDrawable(context, R.drawable.bg_ratio_segment_three)

            // Inside apply, widgetData is the bean's row list, not the widget field assigned
            // above. Each later block runs only if the list is long enough, so two rows leave the
            // third segment and fourth row untouched.
            if (!widgetData.isEmpty()){
                widgetBean.widgetData[0].let { item ->
                    binding.labelTwo.text = item.label
                    // parseColor throws on a malformed colour string, and the catch below then
                    // skips everything after it.
                    binding.labelTwo.setTextColor(Color.parseColor(item.labelFontColor))

                    binding.labelFour.text = item.value
                    binding.labelFour.setTextColor(Color.parseColor(item.valueFontColor))

                    binding.labelThree.text = "${item.labelPerValue} %"

                    // The segment's weight follows its percentage
                    (binding.dividerFive.layoutParams as LinearLayout.LayoutParams).let { para ->
                        if (item.labelPerValue.isEmpty()){
                            // An empty percentage is replaced with 0 on the item itself, because
                            // toFloat would throw on an empty string.
                            item.labelPerValue = "0"
                        }
                        // Weights are relative: with rows of 60, 30 and 10 and no other weighted
                        // siblings, the segments share the free space 60:30:10. Non-numeric text
                        // throws and ends the binding.
                        para.weight = item.labelPerValue.toFloat()

                        binding.dividerFive.layoutParams = para
                    }

                }
            }
            if (widgetData.size > 1){
                widgetBean.widgetData[1].let { item ->
                    binding.labelEight.text = item.label
                    binding.labelEight.setTextColor(Color.parseColor(item.labelFontColor))

                    binding.labelTen.text = item.value
                    binding.labelTen.setTextColor(Color.parseColor(item.valueFontColor))

                    binding.labelNine.text = "${item.labelPerValue} %"

                    (binding.dividerSeven.layoutParams as LinearLayout.LayoutParams).let { para ->
                        if (item.labelPerValue.isEmpty()){
                            item.labelPerValue = "0"
                        }
                        para.weight = item.labelPerValue.toFloat()

                        binding.dividerSeven.layoutParams = para
                    }

                }
            }
            if (widgetData.size > 2){
                widgetBean.widgetData[2].let { item ->
                    binding.labelFive.text = item.label
                    binding.labelFive.setTextColor(Color.parseColor(item.labelFontColor))

                    binding.labelSeven.text = item.value
                    binding.labelSeven.setTextColor(Color.parseColor(item.valueFontColor))

                    binding.labelSix.text = "${item.labelPerValue} %"

                    (binding.dividerSix.layoutParams as LinearLayout.LayoutParams).let { para ->
                        if (item.labelPerValue.isEmpty()){
                            item.labelPerValue = "0"
                        }
                        para.weight = item.labelPerValue.toFloat()

                        binding.dividerSix.layoutParams = para
                    }
                }
            }
            // The fourth row only sets text; no segment is sized from it.
            if (widgetData.size > 3){
                widgetBean.widgetData[3].let { item ->
                    binding.labelEleven.text = item.label
                    binding.labelEleven.setTextColor(Color.parseColor(item.labelFontColor))

                    binding.labelTwelve.text = item.value
                    binding.labelTwelve.setTextColor(Color.parseColor(item.valueFontColor))
                }
            }

            // Replaced on every setData, so a tap uses the latest bean. With no table a tap does
            // nothing, and an empty table shows a toast.
            binding.layout.setOnClickListener {
                widgetBean.table?.let { table ->
                    table.apply {
                        if (tableData.isNotEmpty())
                            Utility.openTableReport(context, table, tableData.size.toString())
                        else
                            Utility.showShortToast(context, context.getString(R.string.no_data_available))
                    }
                }
            }

        }}catch (e: Exception){
            // Only printed: views bound before the failure show new data, and the rest keep what
            // they showed before.
            e.printStackTrace()
        }
    }

}
