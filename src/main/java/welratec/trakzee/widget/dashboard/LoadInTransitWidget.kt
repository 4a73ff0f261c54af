/*
 * Dashboard card that shows a header, up to three translated label/value rows taken from the first
 * data item, a value-and-unit line and an optional extra value. A progress/retry overlay covers it
 * until data arrives. setDateFilter stores the widget id and shows or hides the filter text, and
 * setData hides the overlay and fills the rows. setData tints the icon with the stored id, so
 * calling setDateFilter first makes the colour match that id. Taps on the filter text report the
 * same id to the callback given to the secondary constructor.
 */
package welratec.trakzee.widget.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayLoadInTransitWidgetBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean

class LoadInTransitWidget(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {
    val binding = LayLoadInTransitWidgetBinding.inflate(LayoutInflater.from(context))
    var widgetData: WidgetBean? = null
    private var filterCallback: OpenFilterSelectionCallback? = null
    private var filterWidgetId = 0

    /**
     * Only this constructor stores a filter callback; a widget built with the primary constructor
     * ignores taps on the filter text.
     */
    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(context) {
        filterCallback = openFilterSelectionCallback
    }

    init {
        addView(binding.root)
        showProgress()
        // Retry swaps the error layout for the spinner inside the overlay, which stays visible,
        // then runs the base class's onRetryClick if one is set.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }

        // The lambda reads filterWidgetId at tap time, so it reports the id from the latest
        // setDateFilter call.
        binding.textOne.setOnClickListener {
            filterCallback?.onFilterSelected(filterWidgetId)
        }
    }

    fun hideProgress() {
        binding.progressWidget.root.visibility = View.GONE
    }

    fun showProgress() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    fun setDateFilter(
        widgetId: Int,
        selectedFilterValue: String,
        showDateFilter: Boolean
    ) {
        filterWidgetId = widgetId
        // Hidden first so that a call with showDateFilter false also hides text that an earlier
        // call made visible.
        binding.textOne.visibility = View.GONE
        if (showDateFilter) {
            binding.textOne.visibility = View.VISIBLE
            binding.textOne.text = selectedFilterValue
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        widgetBean: WidgetBean
    ) {
        // The overlay is hidden before parsing, so it stays hidden even if the try block below
        // throws.
        hideProgress()
        this.widgetData = widgetBean
        binding.labelFour.text = Utility.translateLabel(
            "3015",
            widgetBean.widgetHeader
        )
        // Uses the id stored by setDateFilter, which is 0 until that method runs.
        binding.imageOne.setColorFilter(Utility.getWidgetColor(context, filterWidgetId))
        try {
            // Only the first widgetData item is read; with an empty list the header still changes
            // but every row keeps its previous text.
            if (widgetBean.widgetData.isNotEmpty()) {
                val dataBean = widgetBean.widgetData[0]
                dataBean.apply {
                    // Rows fill in order. With four or more pairs only the first three appear;
                    // with two pairs, labelThree and textFive keep their old text.
                    if (labelsKeyValue.size > 2) {
                        binding.labelOne.setLabelAndValue(
                            Utility.translateLabel(
                                "3015",
                                labelsKeyValue[0].key
                            ), binding.textThree, labelsKeyValue[0].value
                        )
                        binding.labelTwo.setLabelAndValue(
                            Utility.translateLabel(
                                "3015",
                                labelsKeyValue[1].key
                            ), binding.textFour, labelsKeyValue[1].value
                        )
                        binding.labelThree.setLabelAndValue(
                            Utility.translateLabel(
                                "3015",
                                labelsKeyValue[2].key
                            ), binding.textFive, labelsKeyValue[2].value
                        )
                    } else if (labelsKeyValue.size > 1) {
                        binding.labelOne.setLabelAndValue(
                            Utility.translateLabel(
                                "3015",
                                labelsKeyValue[0].key
                            ), binding.textThree, labelsKeyValue[0].value
                        )
                        binding.labelTwo.setLabelAndValue(
                            Utility.translateLabel(
                                "3015",
                                labelsKeyValue[1].key
                            ), binding.textFour, labelsKeyValue[1].value
                        )
                    } else if (labelsKeyValue.isNotEmpty()) {
                        // With an empty list no row is updated; labelFive and the extra value
                        // are still set below.
                        binding.labelOne.setLabelAndValue(
                            Utility.translateLabel(
                                "3015",
                                labelsKeyValue[0].key
                            ), binding.textThree, labelsKeyValue[0].value
                        )
                    }
                    // Joins value and unit with one space, e.g. value 12 and unit km give "12 km".
                    binding.labelFive.text = "$value $unit"
                    // Only the first extra value is shown.
                    if (extraValue.isNotEmpty()) {
                        binding.textTwo.text = extraValue[0]
                    }
                }
            }
            binding.textOne.setOnClickListener {
                filterCallback?.onFilterSelected(filterWidgetId)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes a row's label and its paired value view in one call, so the two views of a row can't
     * be mixed up.
     */
    private fun AppCompatTextView.setLabelAndValue(
        labelText: String,
        valueTextView: AppCompatTextView,
        value: String
    ) {
        text = labelText
        valueTextView.text = value
    }

}
