/*
 * A dashboard widget that shows fleet distance and driving-time figures beside a bar chart with
 * one bar per data point. Construction attaches the inflated layout, configures the chart once and
 * shows the loading overlay. setData later fills the text fields, rebuilds the chart entries,
 * colours and tooltip marker, and hides the overlay. updateDateFilter stores the widget id that
 * the title click and the gradient colour lookup both read, so it has to run before setData for
 * the colours to match that id.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetFleetUsageBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.widget.CustomMarkerView
import welratec.trakzee.widget.RoundedBarChartRenderer
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

class FleetUsageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    /**
     * Stays 0 until updateDateFilter runs, and both the title click callback and
     * Utility.getGradientColors read it.
     */
    private var widgetId: Int = 0
    private var openFilterCallback: OpenFilterSelectionCallback? = null
    /**
     * Inflated without a parent, so nothing appears until init adds the root with addView.
     */
    val binding: LayWidgetFleetUsageBinding = LayWidgetFleetUsageBinding.inflate(LayoutInflater.from(context))


    var widgetData: DashboardFleetUsageBean? = null

    init {
        addView(binding.root)
        setupChart()
        // The overlay stays visible from construction until setData calls hideLoading.
        showLoading()
        // Retry swaps the overlay's inner layout for its spinner but keeps the overlay shown, so
        // it stays up until the next setData.
        binding.layProgressWidget.button.setOnClickListener {
            binding.layProgressWidget.layout.visibility = View.GONE
            binding.layProgressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
        // The field is read when the click happens, so the callback the secondary constructor
        // assigns after init is still used, and a click does nothing when none was given.
        binding.textTitle.setOnClickListener { openFilterCallback?.onFilterSelected(widgetId) }

    }

    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ) : this(context) {
        // This runs after init, because this(context) completes the primary construction first.
        this.openFilterCallback = openFilterSelectionCallback
    }

    private fun setupChart() {
        // Replaces the chart's default bar renderer with the rounded one, and bar shadows are
        // drawn through it.
        val renderer = RoundedBarChartRenderer(
            binding.chartVehicleUsage,
            binding.chartVehicleUsage.animator,
            binding.chartVehicleUsage.viewPortHandler,
            8
        )

        binding.chartVehicleUsage.setDrawBarShadow(true)
        binding.chartVehicleUsage.renderer = renderer

        // X-Axis Settings
        val xAxis = binding.chartVehicleUsage.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.yOffset = 5f
        // A granularity of 1 puts at most one label at each integer x, which matches the
        // index-based labels that setData installs.
        xAxis.granularity = 1f

        // Y-Axis Settings
        val leftAxis = binding.chartVehicleUsage.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.xOffset = 5f
        leftAxis.granularity = 1f


        leftAxis.valueFormatter = YAxisValueFormatterInEnglish()

        // General Chart Settings
        binding.chartVehicleUsage.description.isEnabled = false
        binding.chartVehicleUsage.axisRight.isEnabled = false
        // Pinning the minimum at 0 makes every bar rise from zero, whatever the smallest value is.
        binding.chartVehicleUsage.axisLeft.axisMinimum = 0f
        binding.chartVehicleUsage.legend.isEnabled = false
        // Caps horizontal zoom at 10x, although setData later turns X scaling off.
        binding.chartVehicleUsage.viewPortHandler.setMaximumScaleX(10f)


        val axisLineColor = ResourcesCompat.getColor(resources, R.color.E4, null)
        val labelsTextColor = ResourcesCompat.getColor(resources, R.color.m0, null)

        binding.chartVehicleUsage.xAxis.axisLineColor = axisLineColor
        binding.chartVehicleUsage.xAxis.textColor = labelsTextColor
        binding.chartVehicleUsage.axisLeft.axisLineColor = axisLineColor
        binding.chartVehicleUsage.axisLeft.textColor = labelsTextColor
        binding.chartVehicleUsage.invalidate()
    }


    override fun hideLoading() {
        binding.layProgressWidget.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.layProgressWidget.root.visibility = View.VISIBLE
    }

    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        // The title stays hidden unless showDateFilter is true, and only in that case does it show
        // the selected filter text.
        binding.textTitle.visibility = View.GONE
        if (showDateFilter) {
            binding.textTitle.visibility = View.VISIBLE
            binding.textTitle.text = selectedFilterValue
        }
    }

    /**
     * Each summary group updates only when it is non-null, so a null group leaves the text from
     * the previous call in place.
     */
    fun setData(dashboardFleetUsageBean: DashboardFleetUsageBean) {
        widgetData = dashboardFleetUsageBean
        hideLoading()

        dashboardFleetUsageBean.totalDistance?.let {
            binding.textMoving.text = it.value
            binding.dashboardLabelMoving.text = it.label
            binding.dashboardLabelIdle.text = it.unit
        }
        dashboardFleetUsageBean.avgDistance?.let {
            binding.textVehicleAvg.text = it.value
            binding.dashboardLabelVehicleAvgStop.text = it.label
            binding.dashboardLabelVehicleAvgMoving.text = it.unit
        }
        dashboardFleetUsageBean.avgDrivingTime?.let {
            binding.dashboardLabelVehicleAvgTitle.text = it.value
            binding.dashboardLabelVehicleAvgIdle.text = Utility.translateLabel("3015",it.label)
        }
        binding.dashboardLabelTitle.text = dashboardFleetUsageBean.widgetHeader

        // A failure while building the chart is printed and swallowed, while the summary texts
        // above have already been updated.
        try {
            dashboardFleetUsageBean.chartData?.let { chartData ->

                val xunit = if (chartData.xUnit.isEmpty()) "" else " (${chartData.xUnit})"
                val y1unit = if (chartData.y1Unit.isEmpty()) "" else " (${chartData.y1Unit})"

                binding.chartVehicleUsage.setNoDataText("")
                binding.textLabelPetrolSmall.text = "${chartData.xLabel}$xunit"
                binding.textLabelDieselSmall.text = "${chartData.y1Label}$y1unit"

                // Clearing removes the previous data so repeated setData calls do not stack
                // datasets.
                binding.chartVehicleUsage.clear()

                // Prepare X-Axis Labels
                val days = chartData.chartValue.map { it.x }
                // Label i is chartValue[i].x, and it sits under the bar at x = i.
                binding.chartVehicleUsage.xAxis.valueFormatter = IndexAxisValueFormatter(days.toTypedArray())

                // Prepare Bar Data
                val entries = ArrayList<BarEntry>()
                val labels = ArrayList<String>()
                val tooltipLables = ArrayList<String>()

                // With chartValue [(Mon, 3.0), (Tue, 0.0)] this yields entries (0, 3.0) and (1,
                // 0.0) plus one tooltip string per bar built from y1 and the unit suffix, and
                // every entry in labels is the same string resource.
                for (i in chartData.chartValue.indices) {
                    entries.add(BarEntry(i.toFloat(), chartData.chartValue[i].y1))
                    val tooltip = "${chartData.chartValue[i].y1} ${y1unit}"
                    tooltipLables.add(tooltip)
                    labels.add(context.getString(R.string.ee))
                }
                // Touch is only useful when at least one bar has a positive value
                val isHasValue = chartData.chartValue.any { it.y1 > 0.0 }

                // Zoom and scaling are switched off here, and touch, along with the tooltip it
                // triggers, stays enabled only when some bar is above zero, so empty or all-zero
                // data gets no interaction.
                binding.chartVehicleUsage.isDoubleTapToZoomEnabled = false
                binding.chartVehicleUsage.setPinchZoom(false)
                binding.chartVehicleUsage.isScaleYEnabled = false
                binding.chartVehicleUsage.isScaleXEnabled = false
                binding.chartVehicleUsage.setTouchEnabled(isHasValue)

                val dataSet = BarDataSet(entries, "")
                dataSet.highLightColor = ContextCompat.getColor(context, R.color.j1)
                dataSet.highLightAlpha = 255
                dataSet.barShadowColor = ContextCompat.getColor(context, R.color.z)
                // Setting Colors
                val barData = BarData(dataSet)
                // Bars sit at integer x positions, and a width of 0.25 axis units leaves a gap
                // between neighbouring bars.
                barData.barWidth = 0.25f

                // Either a gradient chosen by widgetId or the single solid j1 colour is applied to
                // the bars.
                if ("afaqyoman".isNavigationEnabled()){
                    dataSet.setGradientColors(Utility.getGradientColors(context,widgetId))
                }else{
                    dataSet.color = ContextCompat.getColor(context, R.color.j1)
                }
                dataSet.valueTextColor = R.color.F2
                dataSet.isHighlightEnabled = true

                // Custom Tooltip (Marker)
                val drawable = ContextCompat.getDrawable(context, R.drawable.K1)

                // The drawable is rasterised into an ARGB_8888 bitmap at its intrinsic size and
                // passed to the marker.
                val canvas = Canvas()

                // When the drawable cannot be loaded, no new marker is assigned and any marker set
                // by an earlier call stays on the chart.
                if (drawable != null) {
                    val bitmap =
                        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(bitmap);
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight);
                    drawable.draw(canvas);
                    val tooltip = CustomMarkerView(
                        context,
                        R.layout.D6,labels.toTypedArray(),tooltipLables,bitmap,false,false
                    )
                    // The marker is given the chart so it can place itself against the chart
                    // bounds.
                    tooltip.chartView = binding.chartVehicleUsage
                    binding.chartVehicleUsage.marker = tooltip
                }

                // Bar values are not printed on the chart and appear only through the marker
                // tooltip.
                dataSet.setDrawValues(false)
                binding.chartVehicleUsage.data = barData

                // Animate Chart
                binding.chartVehicleUsage.animateXY(2000, 2000)
                binding.chartVehicleUsage.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


}
