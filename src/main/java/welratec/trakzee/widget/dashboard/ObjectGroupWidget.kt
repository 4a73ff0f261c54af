/*
 * Shows a dashboard tile with a pie chart of status percentages, a list of the same rows and an
 * optional zone picker. setData is the entry point: it fills the header and zone choices, hides
 * the progress overlay, gives the same data rows to the list adapter and to the chart, and caps
 * the list height after layout. The zone dialog shares selectedZone and spinnerItems with setData.
 * A new choice updates the label and reports the id through onZoneSelection. Tapping a slice opens
 * that row's table report, or shows a toast when the row's count is zero.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.ObjectGroupWidgetAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetJobStatusBinding
import welratec.trakzee.extension.setTintFromColorRes
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.SingleSelectionDialog

class ObjectGroupWidget(context: Context, attrs: AttributeSet? = null) : BaseDashboardGraphWidget(context,attrs) {
    val binding: LayWidgetJobStatusBinding = LayWidgetJobStatusBinding.inflate(LayoutInflater.from(context))

    var adapter = ObjectGroupWidgetAdapter()
    /**
     * Rebuilt from zoneList on every setData call and handed to the dialog when the zone label is
     * tapped.
     */
    private var spinnerItems = arrayListOf<SpinnerItem>()
    var widgetData: JobStatusItem? = null
    private val zoneDialog: SingleSelectionDialog
    /**
     * Holds the current zone choice. A spinnerId of "-1" means nothing has been chosen yet, and
     * setData then shows the translated default label instead of a zone name.
     */
    private var selectedZone: SpinnerItem? = null
    /**
     * Receives the chosen zone id as an Int. It fires only when the pick differs from the current
     * one.
     */
    var onZoneSelection: ((Int) -> Unit)? = null

    init {
        addView(binding.root)
        initChart()
        binding.iconView.setTintFromColorRes(R.color.widget_tile_side)

        zoneDialog = SingleSelectionDialog(context, R.style.SelectionDialogStyle)
        selectedZone = SpinnerItem()
        selectedZone?.spinnerId = "-1"

        //Progress widget ---------------------------------------------
        binding.progressWidget.button.setOnClickListener {
            // Retry swaps the error layout for the spinner before asking the owner to reload
            // through onRetryClick.
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }

        binding.labelTwo.setOnClickListener {
            zoneDialog.setDialogTitle(widgetData?.zoneLabel ?: "")
            zoneDialog.setItems(spinnerItems,selectedZone?.spinnerId ?: "-1")
            zoneDialog.show()
        }

        zoneDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Picking the zone that is already selected is ignored, so onZoneSelection is not
                // called for it. The ids come from zone ids through toString, so toInt turns them
                // back into the same numbers.
                if (checkId != selectedZone?.spinnerId) {
                    selectedZone?.spinnerId = checkId
                    selectedZone?.spinnerText = checkName
                    binding.labelTwo.text = checkName
                    onZoneSelection?.invoke(checkId.toInt())
                }
            }
        }
        // The tile starts with its progress overlay visible until setData hides it.
        showProgress()
    }

    /**
     * Sets the chart options that do not depend on data. Label color, label text size and whether
     * rotation is allowed come from resources.
     */
    private fun initChart() {
        binding.pieChart.description.isEnabled = false
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.viewPortHandler.setMaximumScaleX(10f)
        binding.pieChart.setDrawCenterText(true)
        binding.pieChart.setRotationAngle(0f)
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.chart_entry_label))
        val typedValue = TypedValue()
        resources.getValue(R.dimen.chart_entry_label_text_size, typedValue, true)
        binding.pieChart.setEntryLabelTextSize(typedValue.float)
        binding.pieChart.isRotationEnabled = resources.getBoolean(R.bool.chart_rotation_enabled)
        binding.pieChart.setHighlightPerTapEnabled(true)
    }

    open fun hideProgress() {
        binding.progressWidget.root.visibility = View.GONE
    }

    /**
     * isShowZone toggles the zone label. The label text depends on order: it is set before
     * widgetData is replaced, so the first call (widgetData still null) shows the translated
     * default. Later calls keep the chosen zone name unless selectedZone is still "-1".
     */
    fun setData(jobStatusItem: JobStatusItem, isShowZone: Boolean = false) {
        binding.labelTwo.visibility = if (isShowZone) View.VISIBLE else View.GONE
        widgetData?.let {
            binding.labelTwo.text = if (selectedZone?.spinnerId == "-1") Utility.translateLabel("3015",jobStatusItem.zoneLabel) else selectedZone?.spinnerText
        } ?: run {
            binding.labelTwo.text = Utility.translateLabel("3015",jobStatusItem.zoneLabel)
        }
        widgetData = jobStatusItem
        binding.labelOne.text = jobStatusItem.widgetHeader
        // Cleared first so that repeated calls do not pile up duplicate zone entries.
        spinnerItems.clear()
        jobStatusItem.zoneList.forEach {
            spinnerItems.add(SpinnerItem(it.id.toString(),it.name))
        }
        hideProgress()

        // Without chartData, the chart and the list keep whatever they showed before.
        jobStatusItem.chartData?.let { jobStatus ->
            binding.statusList.adapter = adapter

            // Waits for the next layout to measure a row. The listener removes itself, so it runs
            // once for each setData call.
            binding.statusList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    binding.statusList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // With more than five rows, the list is capped to five rows tall so the rest
                    // scroll. For example, a 48 px first row gives a 240 px list. If row 0 has no
                    // view yet, the height is left as it is.
                    if (adapter.itemCount > 5) {
                        val layoutManager = binding.statusList.layoutManager as LinearLayoutManager
                        // Get the height of a single item
                        val itemHeight = layoutManager.findViewByPosition(0)?.height
                        if(itemHeight!=null) {
                            // Calculate the total height required for the first five items
                            val totalHeight = itemHeight * 5
                            binding.statusList.layoutParams = binding.statusList.layoutParams.apply {
                                height = totalHeight
                            }
                        }
                    }
                }
            })

            // Items are set after the listener is registered but before layout runs, so itemCount
            // inside the listener sees this new data.
            adapter.setItems(ArrayList(jobStatus.data))
            try {
                binding.pieChart.clear()
                binding.pieChart.setNoDataText("")
                // Turns the hole off for every draw, overriding the hole setting made in
                // initChart.
                binding.pieChart.setDrawHoleEnabled(false)
                binding.pieChart.setDrawSlicesUnderHole(false)
                val entries = ArrayList<PieEntry>()
                val colors = ArrayList<Int>()
                // Entry i uses row i's percentage as its value and i as its data, so entry order
                // matches row order. The label is the percentage with two decimals in the default
                // locale, so 12.345 becomes "12.35%". A percentage of zero or less gets an empty
                // label.
                for (i in jobStatus.data.indices) {
                    entries.add(PieEntry(jobStatus.data[i].percentage.toFloat(), (if (jobStatus.data[i].percentage > 0) String.format(
                        Locale.getDefault(), "%.2f",
                        jobStatus.data[i].percentage
                    ) + "%" else ""), i.toFloat()))
                    // Color.parseColor throws on a malformed color string. The catch below then
                    // skips drawing the chart, while the list already holds its items.
                    colors.add(Color.parseColor(jobStatus.data[i].color))
                }
                binding.pieChart.setTouchEnabled(true)
                val dataSet = PieDataSet(entries, "")
                val pieData = PieData(dataSet)
                dataSet.colors = colors
                dataSet.valueTextColor = ContextCompat.getColor(context, R.color.chart_value_text)
                dataSet.isHighlightEnabled = true
                dataSet.valueLinePart1Length = 0.45f
                dataSet.valueLinePart2Length = 0.5f
                dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                dataSet.valueTextSize = 8f

                binding.pieChart.setOnChartValueSelectedListener(object :
                    com.github.mikephil.charting.listener.OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        e?.let {
                            // Because entries were added in row order, the entry index is also the
                            // row index into jobStatus.data.
                            val selectedIndex = dataSet.getEntryIndex(e)
                            // A row with a count of zero has nothing to show, so a toast replaces
                            // the table report.
                            if (jobStatus.data[selectedIndex].count != 0) {
                                Utility.openTableReport(context,jobStatus.data[selectedIndex].dataTable, Utility.translateLabel("3015",jobStatus.data[selectedIndex].label))
                            }else {
                                Utility.showShortToast(context,context.getString(R.string.no_data_available))
                            }
                        }
                    }

                    override fun onNothingSelected() {
                    }
                })

                dataSet.setDrawValues(false)
                // Replaces the chart data. The animation that follows replays for two seconds on
                // each axis every time setData is called.
                binding.pieChart.setData(pieData)
                // Animate the chart
                binding.pieChart.animateXY(2000, 2000)
                // Update and refresh the chart
                binding.pieChart.invalidate()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun showProgress() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }
    /**
     * Date filters are accepted but ignored by this tile.
     */
    open override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {

    }
}
