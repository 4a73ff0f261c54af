/*
 * A dashboard widget that shows battery health counts as labelled numbers and as a donut pie
 * chart, with tappable battery-type and object-type filters. The host first supplies the current
 * selections and the object type list. Tapping the title or subtitle then opens a single-selection
 * dialog, and picking a different entry updates the text and reports the numeric id through
 * onBatteryType or onObjectType. setData hides the spinner, fills in counts and labels, rebuilds
 * the chart and makes the content open a table report. The widget starts in the loading state, and
 * retry shows the progress bar and calls onRetryClick.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetBatteryHealthAnalyzerBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.BatteryHealthAnalyzerBean
import welratec.trakzee.models.SpinnerItem

class BatteryHealthAnalyzerWidget(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    private var objectTypeItem: SpinnerItem? = null
    var widgetData: BatteryHealthAnalyzerBean? = null

    /**
     * The layout is inflated without a parent; the init block attaches its root to this widget.
     */
    val binding = LayWidgetBatteryHealthAnalyzerBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addView(binding.root)
        setupChart()

        // Retry swaps the error layout for the progress bar inside the progress widget. The widget
        // stays visible until setData calls hideLoading.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }

        showLoading()
    }

    private fun setupChart() {
        binding.chart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            // Caps horizontal zoom at ten times.
            viewPortHandler.setMaximumScaleX(10f)
            setDrawCenterText(true)
            setRotationAngle(0f)
            isDrawHoleEnabled = true
            setDrawEntryLabels(false)
            setEntryLabelColor(ContextCompat.getColor(context,R.color.chart_entry_label))
            // The text size is read as a plain float from a dimension resource through TypedValue.
            setEntryLabelTextSize(
                run {
                    val outValue = TypedValue()
                    resources.getValue(R.dimen.chart_entry_label_text_size, outValue, true)
                    outValue.float
                }
            )
            isRotationEnabled = resources.getBoolean(R.bool.chart_rotation_enabled)
            isHighlightPerTapEnabled = true
        }
    }

    override fun hideLoading() {
        binding.progressWidget.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    /**
     * Date filtering does not apply to this widget, so this override does nothing.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {}

    // Current battery type selection (internal / external)
    private var batteryTypeItem: SpinnerItem? = null
    private val batteryTypeItems = ArrayList<SpinnerItem>()
    private val objectTypeItems = ArrayList<SpinnerItem>()

    /**
     * Call this before the title is tapped, because the dialog only opens while a selection
     * exists. Each call creates a new item that replaces the previous one.
     */
    fun setBatteryTypeFilter(selectedFilterValue: String, selectedFilterId: Int) {
        batteryTypeItem = SpinnerItem(
            selectedFilterId.toString(),
            selectedFilterValue
        )
    }
    /**
     * Appends without clearing, so calling this twice lists every entry twice.
     */
    fun addObjectTypes(data: ArrayList<SpinnerItem>){
        objectTypeItems.addAll(data)
    }

    /**
     * The same rule as the battery filter applies: the subtitle dialog only opens after this has
     * set a selection.
     */
    fun setObjectTypeFilter(selectedFilterValue: String,selectedFilterId: Int) {
        objectTypeItem = SpinnerItem(
            selectedFilterId.toString(),
            selectedFilterValue
        )
    }
    // Selection dialogs
    private val batteryTypeDialog: SingleSelectionDialog
    private val objectTypeDialog: SingleSelectionDialog

    var onBatteryType: ((batteryTypeId: Int) -> Unit)? = null

    var onObjectType: ((objectTypeId: Int) -> Unit)? = null

    /**
     * Kotlin runs initializers in textual order, so the item lists and dialog fields used here
     * must stay declared above this block.
     */
    init {
        batteryTypeDialog = SingleSelectionDialog(context, R.style.SelectionDialogStyle)
        objectTypeDialog = SingleSelectionDialog(context, R.style.SelectionDialogStyle)

        // The battery type ids are fixed as "0" and "1". Selected ids are later passed through
        // toInt, so every id, including the object type ids, must be a numeric string.
        batteryTypeItems.add(SpinnerItem("0", context.getString(R.string.internal)))
        batteryTypeItems.add(SpinnerItem("1", context.getString(R.string.external)))
        // Open the selection dialog on click
        binding.titleText.setOnClickListener {
            val title = context.getString(R.string.filter)
            batteryTypeDialog.setDialogTitle(title)
            batteryTypeItem?.let {
                // The current selection's id marks which entry is checked.
                batteryTypeDialog.setItems(batteryTypeItems, it.spinnerId)
                batteryTypeDialog.show()
            }
        }

        batteryTypeDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Picking the current entry again does nothing. A new pick changes the stored item
                // in place, so the next dialog opens with that entry checked.
                if (checkId != batteryTypeItem?.spinnerId) {
                    batteryTypeItem?.spinnerId = checkId
                    batteryTypeItem?.spinnerText = checkName
                    binding.titleText.setText(checkName)
                    onBatteryType?.invoke(checkId.toInt())
                }
            }

        }
        binding.subtitleText.setOnClickListener {
            val title = context.getString(R.string.filter)
            objectTypeDialog.setDialogTitle(title)
            objectTypeItem?.let {
                objectTypeDialog.setItems(objectTypeItems, it.spinnerId)
                objectTypeDialog.show()
            }
        }
        objectTypeDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Mirrors the battery type handler, but for the subtitle and onObjectType.
                if (checkId != objectTypeItem?.spinnerId) {
                    objectTypeItem?.spinnerId = checkId
                    objectTypeItem?.spinnerText = checkName
                    binding.subtitleText.setText(checkName)
                    onObjectType?.invoke(checkId.toInt())
                }
            }

        }
    }

    /**
     * The spinner is hidden even when chartData is null. In that case the counts, labels, chart
     * and click handler all keep their previous state.
     */
    fun setData(batteryHealthAnalyzerBean: BatteryHealthAnalyzerBean) {
        widgetData = batteryHealthAnalyzerBean
        binding.label4.text = batteryHealthAnalyzerBean.widgetHeader

        hideLoading()

        batteryHealthAnalyzerBean.chartData?.let { data ->
            binding.text2.text = data.goodCount.toString()
            binding.text1.text = data.fairCount.toString()
            binding.text3.text = data.replacementCount.toString()
            binding.text5.text = data.unknownCount.toString()

            binding.label2.text = data.goodLabel
            binding.label1.text = data.fairLabel
            binding.label3.text = data.replacementLabel
            binding.label6.text = data.unknownLabel

            try {
                // Clearing first drops the previous entries, so repeated setData calls do not
                // stack slices.
                binding.chart.clear()
                binding.chart.setNoDataText("")
                binding.chart.setDrawHoleEnabled(true)
                binding.chart.setDrawSlicesUnderHole(false)
                binding.chart.holeRadius = 50f
                binding.chart.setHoleColor(ContextCompat.getColor(context, R.color.chart_hole))
                binding.chart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.chart_transparent_circle))
                binding.chart.setTransparentCircleAlpha(255)

                val yValues = ArrayList<PieEntry>()

                // -----------------------------
                // Center text
                // -----------------------------
                val fullCenterText =
                    "${data.totalCount}\n${data.totalLabel}"

                // For totalCount 120 and totalLabel Devices, the text is 120, a newline, then
                // Devices. The first three characters get the colour, 2.5x size and bold spans,
                // and the label colour covers index 3 to the end, including the newline.
                val spannableCenterText = android.text.SpannableString(fullCenterText)

// Total count
                spannableCenterText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.chart_total_count)), // color
                    0,
                    data.totalCount.toString().length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableCenterText.setSpan(
                    android.text.style.RelativeSizeSpan(2.5f), // size
                    0,
                    data.totalCount.toString().length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableCenterText.setSpan(
                    android.text.style.StyleSpan(Typeface.BOLD), // style
                    0,
                    data.totalCount.toString().length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

// Total label
                spannableCenterText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.chart_total_label)), // label color
                    data.totalCount.toString().length,
                    fullCenterText.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.chart.centerText = spannableCenterText

                // -----------------------------
// Slice values with %
// -----------------------------
                for (i in 0 until data.chartData.size) {
                    // Each value becomes one slice, in array order, with its index stored as the
                    // entry's data. For example, 12.345 gives the label 12.35%, with the decimal
                    // separator taken from the default locale. Values of zero or below get no
                    // label.
                    val valueFloat = data.chartData[i]

// % text
                    val sliceText = if (valueFloat > 0) {
                        "${String.format(Locale.getDefault(), "%.2f", valueFloat)}%"
                    } else {
                        ""
                    }
                    yValues.add(
                        PieEntry(
                            valueFloat.toFloat(),
                            sliceText,
                            i.toFloat()
                        )
                    )
                }
                binding.chart.setTouchEnabled(true)
                val dataSet = PieDataSet(yValues, "")
                val pieData = PieData(dataSet)
                // Colours are assigned by entry index from the status colour array, starting over
                // from the beginning if there are more entries than colours.
                dataSet.colors = resources.getIntArray(R.array.statusColorArray).toList()

// Slice number text color
                dataSet.valueTextColor = ContextCompat.getColor(context, R.color.chart_value_text)

                dataSet.isHighlightEnabled = true
                dataSet.valueLinePart1Length = 0.45f
                dataSet.valueLinePart2Length = 0.5f
                dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                dataSet.valueTextSize = 8f
                // Values are switched off here and entry labels are switched off in setupChart.
                // The percentage strings are therefore stored on the entries but never drawn.
                dataSet.setDrawValues(false)

                binding.chart.data = pieData
                // Animates both axes over two seconds; invalidate then requests the redraw.
                binding.chart.animateXY(2000, 2000)
                binding.chart.invalidate()

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This listener is set only when chartData is present. It captures the bean passed to
            // this call, so each setData call rebinds it.
            binding.contentLayout.setOnClickListener {
                showTableDetails(batteryHealthAnalyzerBean, it)
            }
        }
    }

    /**
     * A missing table does nothing and an empty one shows a toast. Otherwise the report opens with
     * the row count passed as text. The view argument is not used.
     */
    private fun showTableDetails(bean: BatteryHealthAnalyzerBean, view: View) {
        bean.table?.let { table ->
            if (table.tableData.isNotEmpty()) {
                Utility.openTableReport(
                    context,
                    table,
                    table.tableData.size.toString()
                )
            } else {
                Utility.showShortToast(
                    context,
                    context.getString(R.string.no_data_available)
                )
            }
        }
    }
}
