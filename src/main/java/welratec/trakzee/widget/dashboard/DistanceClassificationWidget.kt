/*
 * Dashboard card that splits a distance total across up to four sections, each with a label, a
 * value whose unit is drawn smaller, a tap target that can open a table report and a bar whose
 * layout weight is that value's share of the sum. setData fills these from a
 * DistanceClassificationBean, shows the total distance or an empty-state text, then hides the
 * progress overlay shown since construction. updateDateFilter must run first for a filter tap to
 * carry a real widget id; before it the id is 0. The retry button swaps the error layout for the
 * spinner and calls onRetryClick.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetDistanceClassificationBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.TotalDistance

/**
 * Widget: Distance Classification
 * Display: up to 4 sections showing distance breakdown with proportional width bars
 */
class DistanceClassificationWidget constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    private val binding: LayWidgetDistanceClassificationBinding =
        LayWidgetDistanceClassificationBinding.inflate(LayoutInflater.from(context))

    var widgetData: DistanceClassificationBean? = null
    private var widgetId = 0
    private var filterCallback: OpenFilterSelectionCallback? = null

    /**
     * filterCallback is assigned after init has set the listener; the listener reads it at tap
     * time, so the callback is still used. The two-argument constructor leaves it null.
     */
    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(context, null) {
        this.filterCallback = openFilterSelectionCallback
    }

    init {
        addView(binding.root)
        binding.progressWidget.button.setOnClickListener { v: View? ->
            binding.progressWidget.layout.visibility = GONE
            binding.progressWidget.progressBar.visibility = VISIBLE
            onRetryClick?.invoke()
        }

        binding.text1.setOnClickListener { v: View? ->
            filterCallback?.onFilterSelected(widgetId)
        }
        // show() comes after the listeners, so the overlay covers the card until setData ends with
        // hide().
        show()
    }

    fun hide() {
        binding.progressWidget.root.visibility = GONE
    }

    fun show() {
        binding.progressWidget.root.visibility = VISIBLE
    }

    /**
     * Set date filter visibility and text
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        // The id stored here is what a later tap on text1 sends to filterCallback.
        this.widgetId = widgetId
        binding.text1.visibility = GONE
        if (showDateFilter) {
            binding.text1.visibility = VISIBLE
            binding.text1.text = selectedFilterValue
        }
    }

    /**
     * Set distance classification data and render UI
     */
    fun setData(distanceClassificationBean: DistanceClassificationBean) {
        this.widgetData = distanceClassificationBean
        
        // Set widget header
        binding.label4.text = distanceClassificationBean.widgetHeader

        val labels: ArrayList<String> = ArrayList()
        val widgetDataList = distanceClassificationBean.widgetData
        if (null != widgetDataList) {
            // Every entry counts toward the total, including any beyond the fourth that get no
            // view of their own.
            var totalValue = 0f
            for (widgetData in widgetDataList) {
                // toFloat runs outside any try, so a non-numeric value throws out of setData
                // before hide() is reached and the progress overlay stays shown.
                totalValue += widgetData.value.toFloat()
            }
            val size = widgetDataList.size
            for (i in 0 until size) {
                val widgetData = widgetDataList[i]
                // With value "30" and unit "km" the string is "30 km"; the span runs from index 2
                // to 5, shrinking " km" to 75% size.
                val spannable = widgetData.value + " " + widgetData.unit
                val str = SpannableString(spannable)
                str.setSpan(RelativeSizeSpan(0.75f), widgetData.value.length, spannable.length, 0)
                if (widgetData.labels.isNotEmpty()) {
                    labels.add(widgetData.labels[0])
                }
                // The index picks the views: 0 fills label1, text2, divider1 and bar divider6; 1
                // fills label3, text5, divider3 and divider9; 2 fills label6, text7, divider4 and
                // divider10; 3 fills label2, text3, divider2 and divider8.
                when (i) {
                    0 -> {
                        if (widgetData.labels.isNotEmpty()) {
                            binding.label1.text = widgetData.labels[0]
                        }
                        binding.text2.text = str
                        binding.divider1.setOnClickListener {
                            // isClickable is checked at tap time, and the entry's value string is
                            // passed as the report's third argument, where the other widgets pass
                            // the table's row count as text.
                            if (widgetData.isClickable) {
                                Utility.openTableReport(context, widgetData.table, widgetData.value)
                            }
                        }

                        // Set proportional bar width
                        val layoutParams = binding.divider6.layoutParams as LinearLayout.LayoutParams
                        // Weight is the entry's share of the total: values 30 and 10 give 0.75 and
                        // 0.25, so the first bar gets three times the second's share of the row.
                        layoutParams.weight = widgetData.value.toFloat() / totalValue
                        binding.divider6.layoutParams = layoutParams
                    }

                    1 -> {
                        if (widgetData.labels.isNotEmpty()) {
                            binding.label3.text = widgetData.labels[0]
                        }
                        binding.text5.text = str
                        binding.divider3.setOnClickListener {
                            if (widgetData.isClickable) {
                                Utility.openTableReport(context, widgetData.table, widgetData.value)
                            }
                        }

                        // Set proportional bar width
                        val layoutParams = binding.divider9.layoutParams as LinearLayout.LayoutParams
                        layoutParams.weight = widgetData.value.toFloat() / totalValue
                        binding.divider9.layoutParams = layoutParams
                    }

                    2 -> {
                        if (widgetData.labels.isNotEmpty()) {
                            binding.label6.text = widgetData.labels[0]
                        }
                        binding.text7.text = str
                        binding.divider4.setOnClickListener {
                            if (widgetData.isClickable) {
                                Utility.openTableReport(context, widgetData.table, widgetData.value)
                            }
                        }

                        // Set proportional bar width
                        val layoutParams = binding.divider10.layoutParams as LinearLayout.LayoutParams
                        layoutParams.weight = widgetData.value.toFloat() / totalValue
                        binding.divider10.layoutParams = layoutParams
                    }

                    3 -> {
                        if (widgetData.labels.isNotEmpty()) {
                            binding.label2.text = widgetData.labels[0]
                        }
                        binding.text3.text = str
                        binding.divider2.setOnClickListener {
                            if (widgetData.isClickable) {
                                Utility.openTableReport(context, widgetData.table, widgetData.value)
                            }
                        }

                        // Set proportional bar width
                        val layoutParams = binding.divider8.layoutParams as LinearLayout.LayoutParams
                        layoutParams.weight = widgetData.value.toFloat() / totalValue
                        binding.divider8.layoutParams = layoutParams
                    }
                }
            }
        }

        // Set total distance
        if (null != distanceClassificationBean.chartData) {
            try {
                val totalDistance: TotalDistance? = distanceClassificationBean.totalDistance
                var totalDistanceValue = 0.0
                if (null != totalDistance) {
                    // The value is parsed before the labels are set. A decimal such as "12.5"
                    // parses; one that is not a number leaves the unit, value and text4 unchanged.
                    totalDistanceValue = totalDistance.value.toDouble()
                    binding.label5.text = totalDistance.unit
                    binding.text6.text = totalDistance.value
                }
                // text4 appears when the total is zero, which also covers a missing totalDistance
                // since the value starts at 0.0.
                if (totalDistanceValue == 0.0) {
                    binding.text4.visibility = VISIBLE
                } else {
                    binding.text4.visibility = GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached even when the total-distance parse fails, because that failure is caught above.
        hide()
    }

    companion object
}
