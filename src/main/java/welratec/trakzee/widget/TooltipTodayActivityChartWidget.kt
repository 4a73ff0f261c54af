/*
 * Draws a bar chart of time spent per activity state, one bar for each Widgets entry. The
 * constructor sets up the axes, font and a custom rounded-bar renderer once. Each setData call
 * clears the chart and rebuilds labels, values and colours from the list it is given. The list is
 * reordered in place first. Bar heights are minutes parsed from "H:MM" strings, while each bar's
 * value label shows the original string.
 */
package welratec.trakzee.widget

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.model.GradientColor
import welratec.trakzee.R
import welratec.trakzee.extension.isFontResourceAvailable
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.Widgets

class TooltipTodayActivityChartWidget(private val context: Context, view: BarChart) {

    private val chart: BarChart = view

    /**
     * Returns one colour pair per entry in list order, so it must be called on the same ordering
     * as the bar entries. No branch returns null, so no entry is dropped.
     */
    private fun buildGradientColors(alDurationData: ArrayList<Widgets>): List<GradientColor> {
        return alDurationData.mapNotNull { widget ->
            when (widget.keyItem) {
                "idle" -> GradientColor(
                    context.getColor(R.color.idle_gradient_start),
                    context.getColor(R.color.idle_gradient_end)
                )

                "stop" -> GradientColor(
                    context.getColor(R.color.stop_gradient_start),
                    context.getColor(R.color.stop_gradient_end)
                )

                "inactive" -> GradientColor(
                    context.getColor(R.color.inactive_gradient_start),
                    context.getColor(R.color.inactive_gradient_end)
                )

                "running" -> GradientColor(
                    context.getColor(R.color.running_gradient_start),
                    context.getColor(R.color.running_gradient_end)
                )

                else -> GradientColor(
                    context.getColor(R.color.inactive_gradient_start),
                    context.getColor(R.color.inactive_gradient_end)
                )
            }
        }
    }


    /**
     * Converts "H:MM" to minutes, for example "02:15" gives 135. A string with no colon throws on
     * destructuring, and a non-numeric part throws on toInt; both return 0. Any parts after the
     * second are ignored, so "1:30:00" gives 90.
     */
    private fun parseDurationMinutes(hours: String): Int {
        return try {
            val (h, m) = hours.split(":")
            h.toInt() * 60 + m.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun configureChart() {
        // Replaces the default bar renderer with the rounded-border one, which needs the chart's
        // own animator and viewport handler.
        val renderer = RoundedBorderBarChartRenderer(
            chart,
            chart.animator,
            chart.viewPortHandler,
            14
        )
        chart.renderer = renderer
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setCenterAxisLabels(false)
            setAvoidFirstLastClipping(false)
            yOffset = 5f
            // Granularity 1 keeps one label per integer x, matching the index-based labels set in
            // setData.
            granularity = 1f
            setLabelCount(4, false)
        }

        // The bars start at zero, so an entry of 0 minutes draws no height above the axis.
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.isEnabled = false
        chart.description.isEnabled = false
        chart.legend.isEnabled = false

        chart.viewPortHandler.setMaximumScaleX(10f)
        chart.xAxis.axisLineColor = ResourcesCompat.getColor(context.resources, R.color.chart_axis_line, null)
        chart.xAxis.axisLineWidth = 1.5f
        chart.xAxis.textColor = ResourcesCompat.getColor(context.resources, R.color.chart_axis_text, null)

        // The font is applied only when the check passes; otherwise the axis keeps the chart's
        // default typeface.
        if (context.isFontResourceAvailable(R.font.app_font)) {
            chart.xAxis.typeface = ResourcesCompat.getFont(context, R.font.app_font)
        }

        chart.xAxis.textSize = 11f
        chart.invalidate()
    }


    /**
     * Runs after the chart property is set, so configureChart can use it.
     */
    init {
        configureChart()
    }

    fun setData(alDurationData: ArrayList<Widgets>) {
        try {
            chart.setNoDataText("")
            chart.setExtraOffsets(0f, 0f, 0f, 4f)
            // Removes the previous data so that repeated calls replace the bars instead of adding
            // to them.
            chart.clear()

            val formatterLabels = ArrayList<String>()
            val values = ArrayList<BarEntry>()
            val mapLabel = HashMap<Float, String>()
            // Each stable sort moves one key to the end, so the final order is unknown keys,
            // running, stop, idle, inactive. For example, [inactive, running, idle, stop] ends as
            // [running, stop, idle, inactive]. The caller's list is changed.
            if (alDurationData.size > 1) alDurationData.sortBy { it.keyItem == "running" }
            if (alDurationData.size > 1) alDurationData.sortBy { it.keyItem == "stop" }
            if (alDurationData.size > 1) alDurationData.sortBy { it.keyItem == "idle" }
            if (alDurationData.size > 1) alDurationData.sortBy { it.keyItem == "inactive" }
            for ((index, widget) in alDurationData.withIndex()) {
                formatterLabels.add(Utility.translateLabel("2032", widget.label))
                val value = parseDurationMinutes(widget.value).toFloat()
                // Keyed by minute value, so entries with equal minutes share one label, and the
                // later string wins. For example, "1:00" then "01:00" both map 60 to "01:00".
                mapLabel[value] = widget.value
                // The x position is the list index, which matches the label index used by the axis
                // formatter.
                values.add(BarEntry(index.toFloat(), value))
            }

            chart.axisRight.isEnabled = false
            chart.xAxis.valueFormatter = IndexAxisValueFormatter(formatterLabels.toTypedArray())

            // Disable touch and zoom gestures.
            chart.setDoubleTapToZoomEnabled(false)
            chart.setPinchZoom(false)
            chart.setScaleYEnabled(false)
            chart.setScaleXEnabled(false)
            chart.setTouchEnabled(false)

            val barDataSet = BarDataSet(values, "").apply {
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Any value not in the map shows no label.
                        return mapLabel[value] ?: ""
                    }
                }
                barBorderColor = ContextCompat.getColor(context, R.color.bar_border)
                if ("afaqyoman".isNavigationEnabled()) {
                    // The border is 0 when the navigation check passes and 3 otherwise.
                    barBorderWidth = 0f
                } else {
                    barBorderWidth = 3f
                }
                setDrawValues(true)
                // Built from the list after sorting, so the colours follow bar order. Keys other
                // than the four known ones get the inactive colours.
                gradientColors = buildGradientColors(alDurationData)
                setValueTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.chart_value_text,
                        null
                    )
                )
                valueTypeface = ResourcesCompat.getFont(context, R.font.app_font)
                setValueTextSize(12f)
                isHighlightEnabled = false
            }

            val barData = BarData(barDataSet).apply {
                // Each bar takes 0.6 of one x step, which leaves a gap between neighbouring bars.
                barWidth = 0.6f
            }

            chart.data = barData
            chart.invalidate()

        } catch (e: Exception) {
            // Any failure is only logged. Because clear ran first, the chart may be left empty,
            // with an empty no-data text.
            e.printStackTrace()
        }
    }
}
