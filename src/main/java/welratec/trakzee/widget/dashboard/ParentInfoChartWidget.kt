/*
 * Shows a dashboard widget with a donut chart and a list of status items, and lets the user pick a
 * zone from a dialog. The constructor inflates the layout, sets the fixed chart styling, wires the
 * retry button and the zone dialog, and shows the loading overlay. The host then calls bindData,
 * which hides the overlay, fills the labels and the zone list, and rebuilds the chart. Tapping a
 * slice opens a table report for that item. Picking a new zone reports the zone's numeric id
 * through onZoneSelection so the host can reload and call bindData again.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import java.util.Locale

import welratec.trakzee.R
import welratec.trakzee.adapter.ParentInfoChartWidgetAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetJobStatusBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.SingleSelectionDialog

class ParentInfoChartWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    /**
     * Inflated without a parent and attached as a child in init.
     */
    val binding = LayWidgetJobStatusBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the last bound item and stays null until the first bindData. bindData reads it to tell
     * the first bind from later ones.
     */
    var widgetData: JobStatusItem? = null
    var adapter = ParentInfoChartWidgetAdapter()
    var onZoneSelection: ((Int) -> Unit)? = null
    /**
     * Rebuilt from the bound item on every bindData and handed to the dialog each time it opens.
     */
    private val zoneItems = arrayListOf<SpinnerItem>()
    private lateinit var zoneDialog: SingleSelectionDialog
    /**
     * A spinnerId of "-1" means no zone has been chosen yet.
     */
    private var selectedZone: SpinnerItem? = null

    init {
        addView(binding.root)
        setupChart()
        // This lateinit field must be assigned before the integration is set further down, which
        // reads it right away.
        zoneDialog = SingleSelectionDialog(context, R.style.e)
        selectedZone = SpinnerItem()
        selectedZone?.spinnerId = "-1"

        // Swaps the retry layout for the progress bar inside the overlay and then asks the host to
        // reload. The overlay stays up until bindData hides it.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
        // The dialog gets the current zone list, with the current id preselected, and takes its
        // title from the last bound item.
        binding.labelTwo.setOnClickListener {
            zoneDialog.setDialogTitle(widgetData?.zoneLabel ?: "")
            zoneDialog.setItems(zoneItems, selectedZone?.spinnerId ?: "-1")
            zoneDialog.show()
        }
        zoneDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Picking the zone that is already selected does nothing. For example, choosing id
                // "5" while "-1" is selected stores "5", shows its name and invokes the callback
                // with 5.
                if (checkId != selectedZone?.spinnerId) {
                    selectedZone?.spinnerId = checkId
                    selectedZone?.spinnerText = checkName

                    binding.labelTwo.text = checkName
                    onZoneSelection?.invoke(checkId.toInt())
                }
            }
        }
        // The overlay covers the widget from construction until the first bindData.
        showOverlay()
    }

    fun showOverlay() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        binding.progressWidget.root.visibility = View.GONE
    }

    /**
     * Sets chart styling that never changes. Per-bind styling is applied in bindData.
     */
    private fun setupChart() {
        binding.pieChart.description.isEnabled = false
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.viewPortHandler.setMaximumScaleX(10f)
        binding.pieChart.setDrawCenterText(true)
        binding.pieChart.rotationAngle = 0f
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.setEntryLabelColor(
            ContextCompat.getColor(context, R.color.C6)
        )
        // Reads the dimension resource's value and passes its float as the entry label text size.
        val value = TypedValue()
        resources.getValue(R.dimen.g, value, true)
        binding.pieChart.setEntryLabelTextSize(value.float)
        binding.pieChart.setRotationEnabled(resources.getBoolean(R.bool.a))
        binding.pieChart.setHighlightPerTapEnabled(true)
    }

    /**
     * isShowZone only toggles the zone label's visibility. The zone list is still rebuilt either
     * way.
     */
    fun bindData(jobStatusItem: JobStatusItem, isShowZone: Boolean = false) {
        binding.labelTwo.isVisible = isShowZone

        // On the first bind the zone label always shows the translated default. On later binds it
        // keeps the zone name the user picked, unless the id is still "-1".
        widgetData?.let {
            binding.labelTwo.text = if (selectedZone?.spinnerId == "-1") {
                Utility.translateLabel("3015", jobStatusItem.zoneLabel)
            } else {
                selectedZone?.spinnerText
            }
        } ?: run {
            binding.labelTwo.text = Utility.translateLabel("3015", jobStatusItem.zoneLabel)
        }

        // Assigned only after the label logic, because that check depends on the previous value.
        widgetData = jobStatusItem
        binding.labelOne.text = jobStatusItem.widgetHeader

        // Clearing first keeps repeated binds from piling up duplicate zones. Ids are stored as
        // strings for the dialog.
        zoneItems.clear()
        jobStatusItem.zoneList.forEach {
            zoneItems.add(SpinnerItem(it.id.toString(), it.name))
        }

        // The overlay is hidden even when chartData is null. In that case the chart and the list
        // keep their previous content.
        hideOverlay()
        jobStatusItem.chartData?.let { chartData ->
            binding.statusList.adapter = adapter
            adapter.setItems(ArrayList(chartData.data))

            // Any exception while building the chart is printed and swallowed, so the chart keeps
            // whatever state was set before the failure. One example is Color.parseColor rejecting
            // a color string.
            try {
                // Removes the previous data before the chart is restyled and refilled.
                binding.pieChart.clear()
                binding.pieChart.setNoDataText("")
                binding.pieChart.isDrawHoleEnabled = true
                binding.pieChart.setDrawSlicesUnderHole(false)
                binding.pieChart.holeRadius = 50f
                binding.pieChart.setHoleColor(
                    ContextCompat.getColor(
                        context,
                        R.color.f0
                    )
                )
                binding.pieChart.setTransparentCircleColor(
                    ContextCompat.getColor(
                        context,
                        R.color.D3
                    )
                )
                binding.pieChart.setTransparentCircleAlpha(255)

                val pieEntries = ArrayList<PieEntry>()
                // The center text has two lines: the total, then its label. With a total of 42,
                // the spans below cover characters 0 to 2 in a larger, bold first color, and the
                // newline plus the label in a second color.
                val centerText =
                    "${chartData.totalVehicle}\n${chartData.totalLabel}"

                val spannable = SpannableString(centerText)
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context, R.color.F3
                        )
                    ),
                    0,
                    chartData.totalVehicle.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    RelativeSizeSpan(2.5f),
                    0,
                    chartData.totalVehicle.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    chartData.totalVehicle.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context, R.color.j0
                        )
                    ),
                    chartData.totalVehicle.toString().length,
                    centerText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.pieChart.setCenterText(spannable)

                // Colors are filled in the same order as chartData.data, so slice i gets item i's
                // color.
                val colors = IntArray(chartData.data.size)

                // A percentage of 12.345 becomes "12.35%" in the device locale. Zero or negative
                // percentages get an empty label. Each entry also stores its index as a float.
                chartData.data.forEachIndexed { index, data ->
                    val value =
                        if (data.percentage > 0) "${String.format(Locale.getDefault(), "%.2f", data.percentage)}%" else ""
                    colors[index] = Color.parseColor(data.color)
                    pieEntries.add(PieEntry(data.percentage.toFloat(), value, index.toFloat()))
                }

                binding.pieChart.setTouchEnabled(true)

                val dataSet = PieDataSet(pieEntries, "")
                val pieData = PieData(dataSet)
                dataSet.colors = colors.toList()
                dataSet.valueTextColor = ContextCompat.getColor(context, R.color.h)
                dataSet.isHighlightEnabled = true
                dataSet.valueLinePart1Length = 0.45f
                dataSet.valueLinePart2Length = 0.5f
                dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                dataSet.valueTextSize = 8f

                // Entries were added in data order, so the entry's index in the data set also
                // indexes chartData.data. A nonzero count opens that item's table with its
                // translated label. A zero count shows a short toast instead.
                binding.pieChart.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        if (e != null) {
                            val entryIndex = dataSet.getEntryIndex(e as PieEntry)
                            if (chartData.data[entryIndex].count != 0) {
                                Utility.openTableReport(
                                    context,
                                    chartData.data[entryIndex].dataTable,
                                    Utility.translateLabel("3015", chartData.data[entryIndex].label)
                                )
                            } else {
                                Utility.showShortToast(
                                    context, context.getString(R.string.yy)
                                )
                            }
                        }
                    }

                    override fun onNothingSelected() {
                    }
                })
                // Values are not drawn on the slices, and entry labels were turned off in
                // setupChart, so the slices show color only.
                dataSet.setDrawValues(false)
                binding.pieChart.data = pieData
                // Animates both axes over 2000 ms; invalidate forces the redraw.
                binding.pieChart.animateXY(2000, 2000)
                binding.pieChart.invalidate()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
