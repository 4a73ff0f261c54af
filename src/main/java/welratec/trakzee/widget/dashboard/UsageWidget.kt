/*
 * Shows a usage card that splits the chart's y1 values into proportional bar segments, with a
 * label and a count for each of the first two entries. The progress overlay covers the card from
 * construction until bindData hides it. bindData colours the icons, picks the bar backgrounds for
 * the widget id and sets divider weights from each entry's share of the total. updateDateFilter
 * stores the id that a title tap later passes to filterCallback, and only the secondary
 * constructor sets that callback.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetUsageBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.ObjectModeBean

class UsageWidget constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    /**
     * The view is inflated without a parent and attached in init, and callers reach the child
     * views through this public binding.
     */
    val binding = LayWidgetUsageBinding.inflate(LayoutInflater.from(context))
    /**
     * Only updateDateFilter sets this, and title taps send it to filterCallback; the widgetId
     * parameter of bindData shadows it and leaves it unchanged.
     */
    private var widgetId: Int = 0
    // Weight of the third divider as inflated from the layout.
    private val thirdDividerWeight =
        (binding.thirdDivider.layoutParams as LinearLayout.LayoutParams).weight

    init {
        addView(binding.root)
        showEmptyState()
        // Retry swaps the retry layout for the progress bar, then calls the base class's
        // onRetryClick if one is set, so loading shows until a later bind hides the overlay.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = GONE
            binding.progressWidget.progressBar.visibility = VISIBLE
            onRetryClick?.invoke()
        }
        binding.titleText.setOnClickListener {
            filterCallback?.onFilterSelected(widgetId)
        }
    }

    /**
     * This stays null with the attrs constructor, so title taps then do nothing.
     */
    private var filterCallback: OpenFilterSelectionCallback? = null

    /**
     * Delegation runs init first, and the title listener reads this callback only when the title
     * is tapped.
     */
    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ) : this(context) {
        this.filterCallback = openFilterSelectionCallback
    }

    // Backgrounds of the first and second usage bars for the given widget
    private fun getWidgetDrawableIds(widgetId: Int) = when (widgetId) {
        // Ids 40, 41, 37, 35 and 38 each get their own pair of bar backgrounds, and any other id
        // gets the same pair as 37.
        40 -> arrayOf(R.drawable.bg_usage_first_bar_40, R.drawable.bg_usage_second_bar_40)
        41 -> arrayOf(R.drawable.bg_usage_first_bar_41, R.drawable.bg_usage_second_bar_41)
        37 -> arrayOf(R.drawable.bg_usage_first_bar_37, R.drawable.bg_usage_second_bar_37)
        35 -> arrayOf(R.drawable.bg_usage_first_bar_35, R.drawable.bg_usage_second_bar_35)
        38 -> arrayOf(R.drawable.bg_usage_first_bar_38, R.drawable.bg_usage_second_bar_38)
        else -> arrayOf(R.drawable.bg_usage_first_bar_37, R.drawable.bg_usage_second_bar_37)
    }

    var widgetData: ObjectModeBean? = null

    fun hideEmptyState() {
        binding.progressWidget.root.visibility = GONE
    }

    fun showEmptyState() {
        binding.progressWidget.root.visibility = VISIBLE
    }

    /**
     * colors must hold at least two values, for the second and third icons, because a shorter
     * array throws here, outside the try block.
     */
    fun bindData(objectModeBean: ObjectModeBean, colors: IntArray, widgetId: Int) {
        hideEmptyState()
        widgetData = objectModeBean
        binding.thirdLabel.text = objectModeBean.widgetHeader
        binding.firstIcon.setColorFilter(Utility.getWidgetColor(context, widgetId))
        binding.secondIcon.setColorFilter(colors[0])
        binding.thirdIcon.setColorFilter(colors[1])
        binding.secondDivider.background =
            ContextCompat.getDrawable(context, getWidgetDrawableIds(widgetId)[0])
        binding.fourthDivider.background =
            ContextCompat.getDrawable(context, getWidgetDrawableIds(widgetId)[1])

        // A null chartData keeps the old labels and weights and only swaps the group for
        // valueText.
        objectModeBean.chartData?.let { chartData ->
            try {
                if (chartData.chartValue.size == 0) {
                    binding.group.visibility = INVISIBLE
                    binding.valueText.visibility = VISIBLE
                } else {
                    binding.group.visibility = VISIBLE
                    binding.valueText.visibility = INVISIBLE
                }

                // Weights are each entry's share of the y1 sum: y1 values 30 and 10 give a sum of
                // 40, then 75 and 25 percent, then weights 0.75 and 0.25.
                var sum = 0f
                for (bean in chartData.chartValue) {
                    sum = sum.plus(bean.y1)
                }
                for (i in 0 until chartData.chartValue.size) {
                    val total = if (sum == 0f) {
                        0f
                    } else {
                        (chartData.chartValue[i].y1 / sum) * 100
                    }
                    // Index 0 fills the first row and the second divider, and every later index
                    // writes the second row and the fourth divider, so with more than two entries
                    // the last one is what remains.
                    when (i) {
                        0 -> {
                            binding.firstLabel.text =
                                Utility.translateLabel("3015", chartData.chartValue[i].x)
                            binding.firstDetailText.text = chartData.chartValue[i].y1.toInt().toString()
                            // Set weight based on total
                            val params = binding.secondDivider.layoutParams as LinearLayout.LayoutParams
                            params.weight = total / 100

                            binding.secondDivider.layoutParams = params
                        }
                        else -> {
                            binding.secondLabel.text =
                                Utility.translateLabel("3015", chartData.chartValue[i].x)
                            binding.secondDetailText.text =
                                chartData.chartValue[i].y1.toInt().toString()
                            // Set weight based on total
                            val params = binding.fourthDivider.layoutParams as LinearLayout.LayoutParams
                            params.weight = total / 100
                            binding.fourthDivider.layoutParams = params
                        }
                    }
                    // When every y1 is zero, both bar weights are 0, so the third divider takes
                    // weight 1 and fills the row; otherwise it gets back its inflated weight.
                    if (sum == 0f){
                        val params = binding.thirdDivider.layoutParams as LinearLayout.LayoutParams
                        params.weight = 1f
                        binding.thirdDivider.layoutParams = params
                    } else {
                        val params = binding.thirdDivider.layoutParams as LinearLayout.LayoutParams
                        params.weight = thirdDividerWeight
                        binding.thirdDivider.layoutParams = params
                    }
                }

            }catch (ex: Exception){
                // A failure while binding is only printed, and the views stay partly updated.
                ex.printStackTrace()
            }

        } ?: run {
            binding.group.visibility = INVISIBLE
            binding.valueText.visibility = VISIBLE
        }
    }

    /**
     * This stores the id that title taps use, and shows the title with the selected filter text
     * only when showDateFilter is true.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.titleText.visibility = GONE
        if (showDateFilter) {
            binding.titleText.visibility = VISIBLE
            binding.titleText.text = selectedFilterValue
        }
    }


}
