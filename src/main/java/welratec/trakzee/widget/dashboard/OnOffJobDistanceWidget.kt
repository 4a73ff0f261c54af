/*
 * Shows a grouped bar chart with two series per x point in a dashboard widget, plus a tooltip
 * marker whose heading and colours depend on which series was tapped. Construction inflates and
 * attaches the layout, configures axes, renderer and zoom limits once in setupChart, and leaves
 * the progress overlay visible. The overlay's retry button switches it to a spinner and calls
 * onRetryClick. Each setData call hides the overlay, rebuilds both data sets and the marker, then
 * groups the bars; exceptions are printed and swallowed.
 */
package welratec.trakzee.widget.dashboard

import android.annotation.SuppressLint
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
import welratec.trakzee.databinding.LayWidgetOnOffJobDistanceBinding
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomBarChartRender
import welratec.trakzee.widget.DashboardLabelTextView
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

class OnOffJobDistanceWidget(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardGraphWidget(context, attrs) {


    var widgetData: WidgetBean? = null
    /**
     * Initialised before the init block runs, because Kotlin runs property initialisers and init
     * blocks in declaration order.
     */
    val binding: LayWidgetOnOffJobDistanceBinding =
        LayWidgetOnOffJobDistanceBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        setupChart()
        // The overlay stays up until setData or hideProgress hides it.
        showProgress()
        // Hides the error layout and shows the spinner before calling onRetryClick; nothing
        // further happens if onRetryClick is null.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
    }

    private fun setupChart() {

        // Replaces the chart's default renderer so bars are drawn with rounded corners of radius
        // 8.
        val renderer = CustomBarChartRender(
            binding.chart,
            binding.chart.animator,
            binding.chart.viewPortHandler
        )
        renderer.setCornerRadius(8) // set corner radius here
        binding.chart.renderer = renderer

        val xAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 5f
        // A granularity of 1 keeps axis labels on whole indices, matching the
        // IndexAxisValueFormatter set in setData.
        xAxis.isGranularityEnabled = true
        xAxis.granularity = 1f


        val leftAxis = binding.chart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.xOffset = 5f
        leftAxis.granularity = 1f

        // Hide the description and the right y-axis
        binding.chart.description.isEnabled = false
        binding.chart.axisRight.isEnabled = false

        // Both axes start at zero, so bars always rise from the baseline even when every value is
        // large.
        binding.chart.axisLeft.axisMinimum = 0f
        binding.chart.axisRight.axisMinimum = 0f

        val leftAxisFormatter = YAxisValueFormatterInEnglish()
        val leftYAxis = binding.chart.axisLeft
        leftYAxis.valueFormatter = leftAxisFormatter

        binding.chart.legend.isEnabled = false

        // Caps horizontal zoom at ten times the unzoomed width.
        binding.chart.viewPortHandler.setMaximumScaleX(10f)


        binding.chart.xAxis.axisLineColor = ResourcesCompat.getColor(resources, R.color.E4, null)
        binding.chart.xAxis.textColor = ResourcesCompat.getColor(resources, R.color.m0, null)

        binding.chart.axisLeft.axisLineColor = ResourcesCompat.getColor(resources, R.color.E4, null)
        binding.chart.axisLeft.textColor = ResourcesCompat.getColor(resources, R.color.m0, null)

        binding.chart.invalidate()
    }


    fun hideProgress() {
        binding.progressWidget.root.visibility = View.GONE
    }

    fun showProgress() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    fun setData(widgetBean: WidgetBean) {
        hideProgress()
        this.widgetData = widgetBean
        binding.label.text = widgetBean.widgetHeader
        try {
            widgetBean.chartData?.let { chartBean ->
                binding.chart.setNoDataText("")
                binding.chart.setExtraOffsets(0f, 0f, 0f, 4f)
                binding.chart.clear()

                // Add x value to arraylist
                val xAxisValues = ArrayList<String>()
                // Labels are used as given, one per point, indexed like the bars.
                chartBean.chartValue.forEach { xAxisValues.add(it.x) }

                // show the x values as labels of the x axis
                binding.chart.xAxis.valueFormatter = IndexAxisValueFormatter(
                    xAxisValues.toTypedArray<String>()
                )

                // Add value to arraylist
                val yValue1: ArrayList<BarEntry> = ArrayList()
                // Add value to arraylist
                val yValue2: ArrayList<BarEntry> = ArrayList()

                // yValue1 holds y2 and yValue2 holds y1, so set1 (data set index 0) carries y2;
                // the marker's refreshContent branches on that index.
                for (i in 0 until chartBean.chartValue.size) {
                    yValue1.add(BarEntry(i.toFloat(), chartBean.chartValue[i].y2))
                    yValue2.add(
                        BarEntry(
                            i.toFloat(),
                            chartBean.chartValue[i].y1
                        )
                    )
                }
                binding.chart.isDoubleTapToZoomEnabled = false
                binding.chart.setPinchZoom(true)
                binding.chart.setScaleYEnabled(false)
                binding.chart.setScaleXEnabled(false)
                binding.chart.setTouchEnabled(true)

                val set1 = BarDataSet(yValue1, "")
                val set2 = BarDataSet(yValue2, "")

                // Collection of barEntry set
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                dataSets.add(set2)

                // Data set order fixes bar order inside each group: set1 first, then set2.
                val data = BarData(*dataSets.toTypedArray())
                data.barWidth = 0.25f // set custom bar width 0.25
                set1.setColors(resources.getIntArray(R.array.B0).toList())
                set1.valueTextColor = R.color.F2
                set1.isHighlightEnabled = true
                set1.setDrawValues(false) // no values on top of bar

                set2.setColors(resources.getIntArray(R.array.C0).toList())
                set2.valueTextColor = R.color.F2
                set2.isHighlightEnabled = true
                set2.setDrawValues(false) // no values on top of bar

                // Draw the tooltip drawable into a bitmap for the marker view
                val drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.K1
                )
                val canvas = Canvas()
                if (drawable != null) {
                    // The bitmap takes the drawable's intrinsic size; a drawable that reports -1
                    // makes createBitmap throw, and the catch below leaves the chart cleared and
                    // without data.
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    canvas.setBitmap(bitmap)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable.draw(canvas)

                    // When the drawable is null, no new marker is set on the chart.
                    val marker = CustomMarkerView(
                        context,
                        R.layout.D6,
                        bitmap
                    )
                    // Links the marker to this chart.
                    marker.chartView = binding.chart
                    binding.chart.marker = marker
                }

                binding.chart.data = data
                //custom group spacing
                binding.chart.groupBars(-0.5f, 0.45f, 0.02f)

                // Animates both axes over 2000 ms each; invalidate then requests the redraw.
                binding.chart.animateXY(2000, 2000)

                binding.chart.invalidate()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tooltip for a highlighted bar; the layout resource and bitmap are passed on to
     * ChartMarkerTooltip.
     */
    class CustomMarkerView(
        context: Context,
        layoutResource: Int,
        bitmap: Bitmap
    ) : ChartMarkerTooltip(context, layoutResource, bitmap) {

        /**
         * Looked up lazily, on first refresh, inside the marker's own inflated layout.
         */
        private val tvHeading by lazy { findViewById<DashboardLabelTextView>(R.id.Gn0) }
        private val tvValue by lazy { findViewById<DashboardLabelTextView>(R.id.vW) }
        private val panelToolTipRoot by lazy { findViewById<ConstraintLayout>(R.id.gv) }


        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // Index 0 is set1, the y2 series; any other index is treated as the y1 series.
            if (highlight.dataSetIndex == 0) {
                tvHeading.text = context.getString(R.string.lA)
                panelToolTipRoot.background = ContextCompat.getDrawable(context, R.drawable.e)
                tvHeading.setTextColor(ContextCompat.getColor(context, R.color.q2))
            } else {
                tvHeading.text = context.getString(R.string.fA)
                panelToolTipRoot.background = ContextCompat.getDrawable(context, R.drawable.d)
                tvHeading.setTextColor(ContextCompat.getColor(context, R.color.n2))
            }
            // Shows the raw float text of the bar's height, so 12f reads "12.0".
            tvValue.text = highlight.y.toString()
            // Called after the texts and colours are set, so the parent class works with the
            // updated content.
            super.refreshContent(e, highlight)
        }

        /**
         * Moves the marker left by half its width and up by its full height, so its bottom centre
         * sits on the touched point; a 200×80 marker gets (-100, -80), and integer division makes
         * a width of 201 give -100.
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
    }

}
