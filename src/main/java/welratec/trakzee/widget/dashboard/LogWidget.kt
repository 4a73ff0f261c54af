/*
 * Dashboard card that draws a list of points as a rounded bar chart, with axis titles, a header
 * and a tooltip marker over the touched bar, behind a progress/retry overlay. The init block
 * styles the chart once through configureChart. Each setData call clears the chart and rebuilds
 * the x labels, bar entries and tooltip texts from chartData in one shared index order. The
 * widgetId argument picks the colours, bar width and marker background. setDateFilter separately
 * stores the id that taps on the title report to the callback from the secondary constructor, so
 * the colour id and the filter id can differ. CustomMarkerView maps a highlighted bar back to its
 * tooltip text by the bar's x index.
 */
package welratec.trakzee.widget.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetLogBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.DashboardLabelTextView
import welratec.trakzee.widget.RoundedBarChartRenderer
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

class LogWidget(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {
    val binding = LayWidgetLogBinding.inflate(LayoutInflater.from(context))
    var widgetData: ObjectModeBean? = null
    private var filterCallback: OpenFilterSelectionCallback? = null
    private var filterWidgetId = 0

    /**
     * Only this constructor stores a filter callback; without it, taps on the title text do
     * nothing.
     */
    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ) : this(context) {
        filterCallback = openFilterSelectionCallback
    }

    init {
        addView(binding.root)
        configureChart()
        showProgress()

        // Retry swaps the error layout for the spinner and invokes the base class's onRetryClick
        // if set.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }

        // Reads filterWidgetId at tap time, so it reports the id from the latest setDateFilter
        // call.
        binding.titleText.setOnClickListener {
            filterCallback?.onFilterSelected(filterWidgetId)
        }
    }

    private fun configureChart() {
        val sidesRound = 8
        val renderer = RoundedBarChartRenderer(
            binding.barChart, binding.barChart.animator,
            binding.barChart.viewPortHandler, sidesRound
        )

        // Shadows are drawn behind every bar, tinted later in setData through barShadowColor.
        binding.barChart.setDrawBarShadow(true)
        binding.barChart.renderer = renderer
        binding.barChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setCenterAxisLabels(false)
            setAvoidFirstLastClipping(false)
            yOffset = 5f
            // Granularity 1 keeps x labels on whole indexes, matching entries placed at x = 0, 1,
            // 2 and the index-based label formatter set in setData.
            granularity = 1f
        }

        val leftAxis = binding.barChart.axisLeft
        leftAxis.apply {
            setDrawGridLines(false)
            xOffset = 5f
            granularity = 1f
            valueFormatter = YAxisValueFormatterInEnglish()
        }

        binding.barChart.description.isEnabled = false
        binding.barChart.axisRight.isEnabled = false
        // With both minimums at 0, bars rise from zero even when every value is large.
        binding.barChart.axisLeft.axisMinimum = 0f
        binding.barChart.axisRight.axisMinimum = 0f
        binding.barChart.legend.isEnabled = false
        binding.barChart.viewPortHandler.setMaximumScaleX(10f)
        binding.barChart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.E4, null)
        binding.barChart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.m0, null)
        binding.barChart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.E4, null)
        binding.barChart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.m0, null)
        binding.barChart.axisLeft.minWidth = 40f

        binding.barChart.invalidate()
    }

    fun hideProgress() {
        binding.progressWidget.root.visibility = View.GONE
    }

    fun setDateFilter(
        widgetId: Int,
        selectedFilterValue: String,
        showDateFilter: Boolean
    ) {
        filterWidgetId = widgetId
        // Hidden first so that a call with showDateFilter false clears title text left visible by
        // an earlier call.
        binding.titleText.visibility = View.GONE
        if (showDateFilter) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = selectedFilterValue
        }
    }

    /**
     * widgetId defaults to 34 and drives only colour, bar styling and the marker background; the
     * id reported on title taps comes from setDateFilter.
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        objectModeBean: ObjectModeBean,
        isWorkLoad: Boolean = false,
        widgetId: Int = 34
    ) {
        hideProgress()
        this.widgetData = objectModeBean
        binding.labelThree.text = objectModeBean.widgetHeader
        val widgetColor = Utility.getWidgetColor(context, widgetId)
        binding.iconView.setColorFilter(widgetColor)
        if ("afaqyoman".isNavigationEnabled()) {
            binding.labelThree.backgroundTintList = ColorStateList.valueOf(widgetColor)
        }
        try {
            // With null chartData none of the chart work runs, so the old chart stays while the
            // header and icon are updated.
            objectModeBean.chartData?.apply {
                binding.labelTwo.text = y1Label
                binding.labelOne.text = xLabel

                binding.barChart.setNoDataText("")
                binding.barChart.setExtraOffsets(0f, 0f, 0f, 4f)
                // Drops the previously shown data before the new data set is built.
                binding.barChart.clear()

                val listTooltip = ArrayList<String>()
                // Label i is the translated x of point i, and IndexAxisValueFormatter shows label
                // i under the bar at x = i.
                chartValue.forEach {
                    listTooltip.add(Utility.translateLabel("3015", it.x))
                }
                binding.barChart.axisRight.isEnabled = false
                binding.barChart.xAxis.valueFormatter =
                    IndexAxisValueFormatter(listTooltip.toTypedArray())

                val values1 = ArrayList<BarEntry>()
                val listTooltipArrayValue = ArrayList<String>()
                // Entries, axis labels and tooltip texts share index i, which refreshContent
                // relies on. Example: y1 of 42.6 at index 2 gives BarEntry(2f, 42.6f) and tooltip
                // "43", or "43%" when isWorkLoad is true.
                for (i in chartValue.indices) {
                    val value1 = chartValue[i].y1.toFloat()
                    values1.add(BarEntry(i.toFloat(), value1))
                    val valueInDouble: Double = chartValue[i].y1.toDouble()
                    listTooltipArrayValue.add(
                        if (isWorkLoad) {
                            valueInDouble.roundToInt().toString() + "%"
                        } else {
                            valueInDouble.roundToInt().toString()
                        }
                    )
                }
                // True when at least one y1 is positive. In that case valueOne is hidden and
                // touch, and with it highlighting and the marker, is on. If every value is zero or
                // less, valueOne shows and touch is off.
                val isBarChartValuesEmpty = chartValue.any { it.y1 > 0 }
                binding.valueOne.isVisible = !isBarChartValuesEmpty
                binding.barChart.isDoubleTapToZoomEnabled = false
                binding.barChart.setPinchZoom(false)
                binding.barChart.isScaleYEnabled = false
                binding.barChart.isScaleXEnabled = false
                binding.barChart.setTouchEnabled(isBarChartValuesEmpty)
                val set = BarDataSet(values1, "")
                set.highLightColor = widgetColor
                set.highLightAlpha = 255
                set.barShadowColor = ContextCompat.getColor(context, R.color.z)
                val data = BarData(set)
                // The default width is 0.25 of the one-unit spacing between bars; widget 32 widens
                // it to 0.75 when the navigation check passes.
                data.barWidth = 0.25f
                if ("afaqyoman".isNavigationEnabled()) {
                    if (widgetId == 32) {
                        data.barWidth = 0.75f
                        set.highLightColor = ContextCompat.getColor(context, R.color.a3)
                        binding.barChart.xAxis.textColor =
                            ResourcesCompat.getColor(resources, R.color.Z2, null)
                        set.barShadowColor = ContextCompat.getColor(context, com.depl.safelib.R.color.d)
                    }
                    // Ids 15 and 32 get the gradient from Utility.getGradientColors; every other
                    // id gets solid widgetColor.
                    if (widgetId == 15 || widgetId == 32) {
                        set.setGradientColors(
                            Utility.getGradientColors(
                                context,
                                widgetId
                            )
                        )
                    } else {
                        set.color = widgetColor
                    }
                } else {
                    set.color = widgetColor
                }
                set.valueTextColor = R.color.F2
                set.setHighlightEnabled(true)
                // For workload data the left-axis labels also get a percent sign, e.g. 40.4 shows
                // as "40%".
                if (isWorkLoad) {
                    binding.barChart.axisLeft.valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            return value.roundToInt().toString() + "%"
                        }
                    }
                }
                // The drawable is rendered into an ARGB_8888 bitmap of its intrinsic size, and
                // that bitmap is handed to the marker. If the drawable can't be loaded, no new
                // marker is attached.
                val iconMarker = ContextCompat.getDrawable(context, R.drawable.K1)
                var mMV: ChartMarkerTooltip
                val canvas = Canvas()
                if (iconMarker != null) {
                    val customMarkerBitmapImage = Bitmap.createBitmap(
                        iconMarker.intrinsicWidth,
                        iconMarker.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )

                    canvas.setBitmap(customMarkerBitmapImage)
                    iconMarker.setBounds(
                        0, 0, iconMarker.intrinsicWidth,
                        iconMarker.intrinsicHeight
                    )
                    iconMarker.draw(canvas)
                    mMV = CustomMarkerView(
                        context, R.layout.E6, listTooltipArrayValue,
                        customMarkerBitmapImage, getMarkerDrawableRes(widgetId)
                    )
                    // Links the marker to this chart so it can position itself against it.
                    mMV.chartView = binding.barChart
                    binding.barChart.marker = mMV
                }
                // Per-bar value labels are off, so values appear only in the marker.
                set.setDrawValues(false)
                binding.barChart.data = data
                // Animates both axes, each over 2000 ms.
                binding.barChart.animateXY(2000, 2000)
                binding.barChart.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @DrawableRes
    private fun getMarkerDrawableRes(widgetId: Int): Int {
        // Picks the marker background per widget id, and unlisted ids fall back to R.drawable.k.
        return when (widgetId) {
            36 -> R.drawable.j
            31 -> R.drawable.m
            32 -> R.drawable.A
            33 -> R.drawable.l
            34 -> R.drawable.S
            15 -> R.drawable.q
            else -> R.drawable.k
        }
    }

    fun showProgress() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    class CustomMarkerView(
        context: Context,
        layoutResource: Int,
        tooltipValueArray: ArrayList<String>,
        bitmap: Bitmap,
        bgMarkerView: Int
    ) :
        ChartMarkerTooltip(
            context,
            layoutResource, bitmap
        ) {
        /**
         * Holds the tooltip texts in the same index order as the chart entries.
         */
        private var tooltipValues = ArrayList<String>()
        private var backgroundRes = 0

        init {
            tooltipValues = tooltipValueArray
            backgroundRes = bgMarkerView
        }

        /**
         * Moves the marker left by half its width and up by its full height, so it sits centred
         * above the touched point.
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // Example: touching the third bar gives e.x = 2f and shows tooltipValues[2]. With an
            // empty list nothing is updated and super.refreshContent is skipped.
            val tooltipTV = findViewById<View>(R.id.Gn0) as DashboardLabelTextView
            if (tooltipValues.size > 0) {
                tooltipTV.text = tooltipValues[e.x.toInt()]
                tooltipTV.background =
                    ContextCompat.getDrawable(context, backgroundRes)
                super.refreshContent(e, highlight)
            }
        }
    }
}
