/*
 * Draws a dashboard card with a two-series bar chart and a loading and retry overlay on top. The
 * init block styles the chart and shows the overlay. setData then hides the overlay and rebuilds
 * the chart from the bean's chart values: it labels each x index, builds one entry list per
 * series, attaches a bitmap-framed tooltip, groups the bars and animates them. The retry button
 * swaps the error layout for a spinner and invokes onRetryClick.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetOnOffJobBinding
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomBarChartRender
import welratec.trakzee.widget.DashboardLabelTextView
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

class OnOffJobWidget(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardGraphWidget(context, attrs) {
    /**
     * Inflated without a parent, so the layout only shows once the init block passes its root to
     * addView.
     */
    val binding = LayWidgetOnOffJobBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the last bean passed to setData and stays null until the first call.
     */
    var widgetData: WidgetBean? = null

    init {
        addView(binding.root)

        binding.apply {
            // Replaces the chart's default renderer so that bars are drawn with a corner radius of
            // 8.
            val renderer = CustomBarChartRender(
                chart,
                chart.animator,
                chart.viewPortHandler
            )
            renderer.setCornerRadius(8)
            chart.renderer = renderer

            chart.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setCenterAxisLabels(false)
                setAvoidFirstLastClipping(false)
                yOffset = 5f
                isGranularityEnabled = true
                // Steps of 1 keep x labels on whole indices, which is where
                // IndexAxisValueFormatter has a label for each chart value.
                granularity = 1f
            }

            chart.axisLeft.apply {
                setDrawGridLines(false)
                xOffset = 5f
                granularity = 1f
                valueFormatter = YAxisValueFormatterInEnglish()
            }

            chart.description.isEnabled = false
            chart.axisRight.isEnabled = false
            // Both minimums are pinned to 0 so bars always grow from a zero baseline.
            chart.axisLeft.axisMinimum = 0f
            chart.axisRight.axisMinimum = 0f

            chart.legend.isEnabled = false

            chart.viewPortHandler.setMaximumScaleX(10F)
            chart.xAxis.axisLineColor = ResourcesCompat.getColor(resources, R.color.chartAxisLine, null)
            chart.xAxis.textColor = ResourcesCompat.getColor(resources, R.color.chartAxisText, null)
            chart.axisLeft.axisLineColor = ResourcesCompat.getColor(resources, R.color.chartAxisLine, null)
            chart.axisLeft.textColor = ResourcesCompat.getColor(resources, R.color.chartAxisText, null)
            chart.invalidate()
        }
        // The overlay stays visible until setData calls hideLoading.
        showLoading()
        // Retry hides only the inner error layout and shows the spinner. The overlay root stays
        // visible until the next setData.
        binding.progress.button.setOnClickListener {
            binding.progress.apply {
                layout.visibility = GONE
                progressBar.visibility = View.VISIBLE
            }
            onRetryClick?.invoke()
        }
    }

    override fun hideLoading() {
        binding.progress.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progress.root.visibility = View.VISIBLE
    }

    fun setData(widgetBean: WidgetBean) {
        // This runs before the bean is parsed, so the overlay disappears even when chartData is
        // null or parsing throws.
        hideLoading()
        widgetData = widgetBean
        binding.label1.text = widgetBean.widgetHeader
        // Any exception is printed and swallowed, which can leave the chart cleared with no data.
        try {
            // When chartData is null the whole block is skipped: the header text changes but the
            // chart keeps its previous content.
            widgetBean.chartData?.run {
                binding.chart.apply {
                    setNoDataText("")
                    setExtraOffsets(0f, 0f, 0f, 4f)
                    clear()
                }

                // Label order follows chartValue, so index i shows the x text of the i-th value.
                val xVal = mutableListOf<String>()

                this.chartValue.forEach {
                    xVal.add(it.x)
                }

                binding.chart.xAxis.valueFormatter = IndexAxisValueFormatter(xVal.toTypedArray())
                val barEntries1 = ArrayList<BarEntry>()
                val barEntries2 = ArrayList<BarEntry>()
                // The second series sits a quarter step to the right of the first one
                for (i in this.chartValue.indices) {
                    // The first data set takes y2 and the second takes y1. The tooltip names
                    // series by data set index, not by these field names.
                    barEntries1.add(BarEntry(i.toFloat(), this.chartValue[i].y2))
                    barEntries2.add(BarEntry((i.toFloat()) + 0.25f, this.chartValue[i].y1))
                }

                binding.chart.setDoubleTapToZoomEnabled(false)
                binding.chart.setPinchZoom(true)
                binding.chart.setScaleYEnabled(false)
                binding.chart.setScaleXEnabled(false)
                binding.chart.setTouchEnabled(true)

                val barData1: BarDataSet
                val barData2: BarDataSet
                barData1 = BarDataSet(barEntries1, "")
                barData2 = BarDataSet(barEntries2, "")
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(barData1)
                dataSets.add(barData2)

                val data = BarData(dataSets)

                // A width of 0.25 per bar is the value groupBars uses below to size each group.
                data.barWidth = 0.25f

                barData1.colors = resources.getIntArray(R.array.onOffJobGraphColor).toList()
                barData1.setValueTextColor(R.color.chartValueText)
                barData1.isHighlightEnabled = true
                barData1.setDrawValues(false)

                barData2.colors = resources.getIntArray(R.array.onOffJobGraphTwo).toList()
                barData2.setValueTextColor(R.color.chartValueText)
                barData2.isHighlightEnabled = true
                barData2.setDrawValues(false)

                // Render the marker frame drawable into a bitmap used by the tooltip
                val frameMarker =
                    ContextCompat.getDrawable(context, R.drawable.chart_marker_frame)
                val canvas = Canvas()
                // If the drawable cannot be loaded, no new marker is set and any earlier marker
                // stays attached.
                if (frameMarker != null) {
                    val frameMarkerBitmap = Bitmap.createBitmap(
                        frameMarker.intrinsicWidth,
                        frameMarker.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    canvas.setBitmap(frameMarkerBitmap)
                    frameMarker.setBounds(
                        0,
                        0,
                        frameMarker.intrinsicWidth,
                        frameMarker.intrinsicHeight
                    )
                    frameMarker.draw(canvas)
                    // chartView is set so the tooltip can read the chart it is drawn on.
                    binding.chart.marker =
                        CustomMarkerView(context, R.layout.lay_chart_marker, frameMarkerBitmap).apply {
                            chartView = binding.chart
                        }
                }

                binding.chart.data = data
                // Needs data assigned first. It moves every entry's x, overriding the offsets set
                // above. Each group spans (0.25 + 0.02) * 2 + 0.45 = 0.99 and starts at -0.5, so
                // group 0 is centred at -0.005 and group 10 at 9.895.
                binding.chart.groupBars(-0.5f, 0.45f, 0.02f)
                // Both axes animate over 2000 ms, and invalidate then redraws with the new data.
                binding.chart.animateXY(2000, 2000)
                binding.chart.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the tooltip with the series name, colours and highlighted value for the touched bar.
     */
    class CustomMarkerView(
        context: Context,
        layoutResource: Int,
        bitmap: Bitmap
    ) : ChartMarkerTooltip(context, layoutResource, bitmap) {

        override fun getOffset(): MPPointF {
            // Shifts left by half the width and up by the full height, so the tooltip sits centred
            // above the touched point.
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val tvTitle = findViewById<DashboardLabelTextView>(R.id.tvMarkerTitle)
            val tvContent = findViewById<DashboardLabelTextView>(R.id.tvMarkerValue)
            val layout = findViewById<ConstraintLayout>(R.id.clMarker)
            // Data set 0 is the first series, built from y2. Any other index falls to the second
            // series, which is built from y1.
            if (highlight.dataSetIndex == 0) {
                tvTitle.text = context.getString(R.string.onOffJobFirstSeriesLabel)
                layout.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_marker_first_series
                )
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.markerFirstSeriesText))
            } else {
                tvTitle.text = context.getString(R.string.onOffJobSecondSeriesLabel)
                layout.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_marker_second_series
                )
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.markerSecondSeriesText))
            }
            // Shows the highlighted y as a float string, so a value of 3 reads "3.0".
            tvContent.text = highlight.y.toString()

            // Called last so the parent class works with the views after they have been filled in.
            super.refreshContent(e, highlight)
        }
    }
}
