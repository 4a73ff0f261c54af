/*
 * Shows fuel prices per state in two ways: a pager of state price cards, two per page, and a line
 * chart of petrol and diesel prices by date for one selected state. setData stores the
 * FuelPriceItem, rebuilds the state list for the selection dialog and fills the pager. It then
 * draws the chart for the state chosen earlier, or else the first state. Opening the dialog from
 * the subtitle and picking a different state redraws the chart through showStateChart.
 * selectedState is the shared state that links the dialog, the chart and later setData calls.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.FuelPriceWidgetAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetFuelPriceBinding
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.FuelWidgetData
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.DashboardLabelTextView
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

class FuelPriceWidget : BaseDashboardGraphWidget {
    val binding: LayWidgetFuelPriceBinding
    /**
     * Set by updateDateFilter and passed to the filter callback when the title is clicked. setData
     * also uses it for the icon color, so the color reflects whatever id is set when setData runs
     * (0 until updateDateFilter is called).
     */
    private var filterWidgetId: Int = 0
    private var filterCallback: OpenFilterSelectionCallback? = null
    private val stateDialog: SingleSelectionDialog
    private val stateItems = ArrayList<SpinnerItem>()
    /**
     * Null until showStateChart finds a matching state; while it is null, openStateDialog does
     * nothing.
     */
    private var selectedState: SpinnerItem? = null
    var widgetData: FuelPriceItem? = null

    /**
     * Marker that reads each Entry's data as a Pair: the first value is the petrol flag and the
     * second is the label shown as the tooltip date.
     */
    class LineChartTooltip(
        context: Context,
        layoutResource: Int
    ) : MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val tvContent = findViewById<DashboardLabelTextView>(R.id.tv_content)
            val tvDate = findViewById<DashboardLabelTextView>(R.id.tv_date)
            val lay = findViewById<ConstraintLayout>(R.id.lay)

            // Entries whose data is not a Pair skip the block below, so the views keep the text
            // and colors from the previous highlight.
            val dateValue = e?.data as? Pair<*, *>

            dateValue?.run {
                tvDate.text = second?.toString() ?: ""
                tvContent.text = e!!.y.toString()

                val redColor = ContextCompat.getColor(context, R.color.diesel_circle)
                val greenColor = ContextCompat.getColor(context, R.color.petrol_circle)
                // If the layout background is not a GradientDrawable, the stroke calls are skipped
                // and only the text color changes.
                var gradientDrawable = (lay.background as? GradientDrawable)

                // Only a first value whose text is "true" (the petrol entries) gets the green
                // petrol color; the diesel entries and anything else get red.
                if (first.toString().toBoolean()) {
                    gradientDrawable?.setStroke(4, greenColor)
                    tvContent.setTextColor(greenColor)
                } else {
                    gradientDrawable?.setStroke(4, redColor)
                    tvContent.setTextColor(redColor)
                }
            }

            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Centers the marker horizontally above the touched point; for a 100×40 marker the
            // offset is (-50, -40).
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }
    }

    /**
     * Delegates first so all view setup runs before the callback is stored; with the plain
     * constructor the callback stays null and title clicks do nothing.
     */
    constructor(context: Context, callback: OpenFilterSelectionCallback) : this(context) {
        this.filterCallback = callback
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = LayWidgetFuelPriceBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        setupChart()
        // The loading overlay stays visible until setData calls hideLoading.
        showLoading()

        stateDialog = SingleSelectionDialog(context, R.style.DialogTheme)

        // Set click listeners
        binding.layProgressWidget.button.setOnClickListener {
            // Shows the spinner and hides the retry layout before asking the owner to reload.
            binding.layProgressWidget.progressBar.visibility = View.VISIBLE
            binding.layProgressWidget.layout.visibility = View.GONE
            onRetryClick?.invoke()
        }

        binding.textTitle.setOnClickListener {
            filterCallback?.onFilterSelected(filterWidgetId)
        }

        binding.textSubTitle.setOnClickListener {
            openStateDialog(context)
        }

        // Set dialog listener
        stateDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Picking the state that is already selected is ignored, so the chart is not
                // cleared and animated again.
                if (checkId != selectedState?.spinnerId) {
                    // These in-place updates only apply when a state exists; showStateChart then
                    // replaces selectedState with a new item anyway.
                    selectedState?.spinnerId = checkId
                    selectedState?.spinnerText = checkName
                    binding.textSubTitle.text = checkName
                    showStateChart(checkId)
                }
            }
        }
    }

    /**
     * Builds one styled series from color resource ids; the line and highlight share colorLine,
     * and CUBIC_BEZIER draws a smoothed curve through the points with their values printed.
     */
    private fun createDataSet(
        values: ArrayList<Entry>,
        colorLine: Int,
        colorCircle: Int
    ): LineDataSet {
        val set = LineDataSet(values, "")
        set.highLightColor = ContextCompat.getColor(context, colorLine)
        set.color = ContextCompat.getColor(context, colorLine)
        set.setValueTextColor(ContextCompat.getColor(context, R.color.chart_value_text))
        set.lineWidth = 4f
        set.circleRadius = 5f
        set.setCircleColor(ContextCompat.getColor(context, colorCircle))
        set.setDrawCircleHole(false)
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.isHighlightEnabled = true
        set.setDrawValues(true)
        return set
    }

    /**
     * Sets up axis styling once; the left axis range set here is overwritten on every
     * showStateChart call.
     */
    private fun setupChart() {
        val xAxis = binding.priceChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.yOffset = 5f
        // Granularity 1 keeps x labels on whole indexes, matching the per-date labels given to
        // IndexAxisValueFormatter.
        xAxis.granularity = 1F
        xAxis.textSize = 10f

        val yAxis: YAxis = binding.priceChart.axisLeft
        // Forced to exactly two labels, so the left axis shows only the lower and upper bounds.
        yAxis.setLabelCount(2, true)
        yAxis.setDrawGridLines(false)
        yAxis.xOffset = 10f
        yAxis.granularity = 1F
        yAxis.valueFormatter = YAxisValueFormatterInEnglish()
        yAxis.textSize = 10f
        binding.priceChart.description.isEnabled = false
        binding.priceChart.axisRight.isEnabled = false
        binding.priceChart.axisLeft.axisMinimum = 0f
        binding.priceChart.legend.isEnabled = false

        binding.priceChart.viewPortHandler.setMaximumScaleX(10f)

        binding.priceChart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.chart_axis, null)
        binding.priceChart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.chart_axis, null)

        binding.priceChart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.chart_axis, null)
        binding.priceChart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.chart_axis, null)

        binding.priceChart.invalidate()
    }

    private fun showStateChart(stateCode: String) {
        // With no data stored, this returns before the final invalidate and leaves the chart
        // untouched.
        val states = widgetData?.widgetData ?: return
        // State codes are matched case-insensitively; if none matches, the chart data is set to
        // null below.
        states.find { it.stateCode.equals(stateCode, true) }?.let { stateData ->
            selectedState = SpinnerItem(stateData.stateCode, stateData.state)
            binding.textSubTitle.setText(stateData.state)

            // Clear existing data
            binding.priceChart.clear()

            val labels = arrayListOf<String>()
            val petrolEntries = arrayListOf<Entry>()
            val dieselEntries = arrayListOf<Entry>()
            val list = ArrayList<String>()
            val priceList = ArrayList<Float>()

            // Date position i becomes x = i for both series, so labels[i] names the point at index
            // i in each line.
            stateData.dateWisePrice.forEachIndexed { index, price ->
                try {
                   // Dates are parsed with the user's date format in English and shown as "dd MMM"
                   // in the device locale. A date that fails to parse adds an empty label.
                   val sdf = SimpleDateFormat(
                            SessionHelper.getInstance(context).getUserDateFormat(),
                            Locale.ENGLISH
                    ).parse(price.date)
                    if (sdf != null) {
                        labels.add(SimpleDateFormat("dd MMM", Locale.getDefault()).format(sdf))
                    } else {
                        labels.add("")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    labels.add("")
                }

                list.add(price.petrol.toFloat().toString())
                petrolEntries.add(
                    Entry(
                        index.toFloat(),
                        price.petrol.toFloat(),
                        (true to context.getString(R.string.petrol)),
                    )
                )
                list.add(price.diesel.toFloat().toString())
                dieselEntries.add(
                    Entry(
                        index.toFloat(),
                        price.diesel.toFloat(),
                        (false to context.getString(R.string.diesel)),
                    )
                )
                priceList.add(price.petrol.toFloat())
                priceList.add(price.diesel.toFloat())
            }

            // The range pads 5 below the lowest and 5 above the highest price across both fuels.
            // For example, prices 87.2, 89.0, 94.5 and 96.1 give 82.2 to 101.1. Each date adds two
            // prices, so fewer than two means no dates, and the axis falls back to 0 to 0.
            var yMin = 0f
            var yMax = 0f
            if (priceList.size >= 2) {
                priceList.sort()
                yMin = priceList[0] - 5f
                yMax = priceList[priceList.size - 1] + 5f
            }

            binding.priceChart.axisLeft.axisMinimum = yMin
            binding.priceChart.axisLeft.axisMaximum = yMax

            binding.priceChart.xAxis.valueFormatter =
                IndexAxisValueFormatter(labels.toTypedArray())

            // All zoom gestures are turned off each time a state is drawn.
            binding.priceChart.setDoubleTapToZoomEnabled(false);
            binding.priceChart.setPinchZoom(false)
            binding.priceChart.setScaleYEnabled(false)
            binding.priceChart.setScaleXEnabled(false)
            // A new tooltip is attached on every draw, tied to this chart so it can position
            // itself.
            val tooltip = LineChartTooltip(context, R.layout.lay_line_chart_tooltip)
            tooltip.setChartView(binding.priceChart)
            binding.priceChart.marker = tooltip

            val dataSets = arrayOf<ILineDataSet>(
                createDataSet(petrolEntries, R.color.petrol_line, R.color.petrol_circle),
                createDataSet(dieselEntries, R.color.diesel_line, R.color.diesel_circle),
            )

            binding.priceChart.data = LineData(*dataSets)
            // The two-second animation runs on every draw, including each setData refresh.
            binding.priceChart.animateXY(2000, 2000)

        } ?: run {
            binding.priceChart.data = null
        }
        binding.priceChart.invalidate()
    }

    override fun hideLoading() {
        binding.layProgressWidget.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.layProgressWidget.root.visibility = View.VISIBLE
    }

    /**
     * The title shows the filter text only when the date filter applies to all widgets; otherwise
     * it is hidden.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, isDateFilterApplyToAllWidget: Boolean) {
        filterWidgetId = widgetId
        binding.textTitle.visibility = View.GONE
        if (isDateFilterApplyToAllWidget) {
            binding.textTitle.visibility = View.VISIBLE
            binding.textTitle.text = selectedFilterValue
        }
    }

    /**
     * Position 1 switches to the pager; any other position shows the chart and its state subtitle.
     */
    fun updateDateFilterVisibility(selectedDatePosition: Int) {
        binding.priceChart.setVisible(selectedDatePosition != 1)
        binding.textSubTitle.setVisible(selectedDatePosition != 1)
        binding.viewPager.setVisible(selectedDatePosition == 1)
    }

    fun setData(data: FuelPriceItem) {
        hideLoading()

        widgetData = data

        // Update state list for filter
        stateItems.clear()
        // Rebuilds the dialog items from scratch, one per state, in data order.
        data.widgetData.forEach { stateData ->

            stateItems.add(
                SpinnerItem(
                    stateData.stateCode,
                    stateData.state
                )
            )
        }

        binding.dashboardLabelVehicleAvg.text = data.widgetHeader
        binding.textLabelPetrolSmall.text = data.xLabel
        binding.textLabelDieselSmall.text = data.yLabel
        binding.imageStatusIcon.setColorFilter(
            Utility.getWidgetColor(context, filterWidgetId)
        )

        val petrolTitle = data.petrolLabel
        val dieselTitle = data.dieselLabel
        val adapter = FuelPriceWidgetAdapter(context, petrolTitle, dieselTitle)
        binding.viewPager.adapter = adapter
        // States are shown two per page; an odd last state is paired with an empty entry
        val list = arrayListOf<Pair<FuelWidgetData, FuelWidgetData>>()
        // With a single state no pages are built and the subtitle is hidden, but the chart below
        // still draws that state.
        if (data.widgetData.size > 1) {
            for (i in 0 until data.widgetData.size - 1 step 2) {
                val pair = data.widgetData[i] to data.widgetData[i + 1]

                list.add(pair)
            }
            if (data.widgetData.size % 2 != 0) {
                val pair = data.widgetData[data.widgetData.size - 1] to FuelWidgetData()
                list.add(pair)
            }

            binding.textSubTitle.visibility = View.VISIBLE
        } else {
            binding.textSubTitle.visibility = View.GONE
        }
        adapter.setFuelPriceData(list)

        try {
            // A previous selection is kept across refreshes. If its code is missing from the new
            // data, showStateChart clears the chart. Any exception while drawing is caught and
            // printed, and the widget stays as it is.
            selectedState?.let { showStateChart(it.spinnerId) } ?: run {
                if (data.widgetData.isNotEmpty()) showStateChart(data.widgetData[0].stateCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openStateDialog(context: Context) {
        stateDialog.setDialogTitle(context.getString(R.string.state))
        // The dialog opens with the current state checked.
        selectedState?.let { selectedItem ->
            stateDialog.setItems(stateItems, selectedItem.spinnerId)
            stateDialog.show()
        }
    }
}
