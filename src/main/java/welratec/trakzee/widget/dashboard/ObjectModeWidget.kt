/*
 * Shows one bar chart of y1 values in a dashboard widget, beside six text labels that carry the
 * rounded values of the first six points. Each label opens a table report for its point when
 * tapped. setData hides the progress overlay, stores the bean and, only when chartData is present,
 * rebuilds the translated x labels, the bar entries and the touch settings from scratch. Touch on
 * the chart is enabled only if some y1 is above zero. Any exception while building is printed and
 * swallowed, so the chart keeps whatever state it had reached.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetObjectModeBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ChartDataObjectMode
import welratec.trakzee.models.ObjectModeBean

class ObjectModeWidget : BaseDashboardGraphWidget {


    /**
     * Last bean passed to setData; it is stored even when its chartData is null and nothing is
     * drawn.
     */
    var widgetData: ObjectModeBean? = null
    lateinit var binding: LayWidgetObjectModeBinding
        private set

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // Inflated without a parent and then attached with addView, so every child view is reached
        // through this binding.
        binding = LayWidgetObjectModeBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun hide() {
        binding.progress.root.visibility = View.GONE
    }

    fun setData(objectModeBean: ObjectModeBean) {

        hide()
        this.widgetData = objectModeBean
        binding.label2.text = objectModeBean.widgetHeader
        try {
            objectModeBean.chartData?.let { chartBean ->
                binding.label1.text = chartBean.y1Label
                binding.chart.setNoDataText("")
                binding.chart.setExtraOffsets(0f, 0f, 0f, 4f)
                // Drops the previous data so that repeated setData calls replace the entries
                // rather than adding to them.
                binding.chart.clear()

                // Add x value to arraylist
                val xAxisValues = ArrayList<String>()
                // Label n of the formatter is shown under the bar at x = n, so three points give
                // labels at 0, 1 and 2.
                chartBean.chartValue.forEach { xAxisValues.add(Utility.translateLabel("3015", it.x)) }

                // hide vertical labels on the right
                binding.chart.axisRight.isEnabled = false
                // show the x values as labels of the x axis
                binding.chart.xAxis.valueFormatter = IndexAxisValueFormatter(
                    xAxisValues.toTypedArray<String>()
                )

                // Add value to arraylist
                val yValue1: ArrayList<BarEntry> = ArrayList()

                // The bar's x is its position in chartValue, which keeps it aligned with the
                // index-based axis labels.
                for (i in 0 until chartBean.chartValue.size) {
                    yValue1.add(BarEntry(i.toFloat(), chartBean.chartValue[i].y1))
                    // Points map to labels out of numeric order: 0→label5, 1→label6, 2→label3,
                    // 3→label8, 4→label4, 5→label7. With fewer than six points, the unused labels
                    // keep their earlier text and listeners.
                    when (i) {
                        0 -> {
                            // roundToInt rounds to the nearest integer, with ties going up, so
                            // 12.5 shows as 13; a NaN y1 throws and lands in the catch below.
                            binding.label5.text = chartBean.chartValue[i].y1.roundToInt().toString()
                            binding.label5.setOnClickListener {
                                // Captures this call's chartBean and index, so the tap reads the
                                // data from this setData call, not from widgetData.
                                onBarClicked(chartBean, i, this, it)
                            }
                        }
                        1 -> {
                            binding.label6.text = chartBean.chartValue[i].y1.roundToInt().toString()
                            binding.label6.setOnClickListener {
                                onBarClicked(chartBean, i, this, it)
                            }
                        }
                        2 -> {
                            binding.label3.text = chartBean.chartValue[i].y1.roundToInt().toString()
                            binding.label3.setOnClickListener {
                                onBarClicked(chartBean, i, this, it)
                            }
                        }
                        3 -> {
                            binding.label8.text = chartBean.chartValue[i].y1.roundToInt().toString()
                            binding.label8.setOnClickListener {
                                onBarClicked(chartBean, i, this, it)
                            }
                        }
                        4 -> {
                            binding.label4.text = chartBean.chartValue[i].y1.roundToInt().toString()
                            binding.label4.setOnClickListener {
                                onBarClicked(chartBean, i, this, it)
                            }
                        }
                        5 -> {
                            binding.label7.text = chartBean.chartValue[i].y1.roundToInt().toString()
                            binding.label7.setOnClickListener {
                                onBarClicked(chartBean, i, this, it)
                            }
                        }
                        // only six labels exist
                        else -> Unit
                    }
                }

                var isOnClickEnabled = false
                // return@forEach targets the run label, so the scan stops at the first positive
                // value; [0, 0, 3] enables touch, while all zeros or negatives disable it.
                run forEach@ {
                    chartBean.chartValue.forEach {
                        if (it.y1 > 0) {
                            isOnClickEnabled = true
                            return@forEach
                        }
                    }
                }


                binding.chart.isDoubleTapToZoomEnabled = false
                binding.chart.setPinchZoom(false)
                binding.chart.setScaleYEnabled(false)
                binding.chart.setScaleXEnabled(false)
                // With touch off the chart ignores all gestures; the labels above keep their own
                // click listeners.
                binding.chart.setTouchEnabled(isOnClickEnabled)


                val set1 = BarDataSet(yValue1, "")

                val data = BarData(set1)
                // Bars sit one x unit apart, so a width of 0.5 leaves a half-unit gap between
                // neighbours.
                data.barWidth = 0.5f // set custom bar width 0.5
                set1.barShadowColor = ContextCompat.getColor(context, R.color.z)
                set1.setColors(resources.getIntArray(R.array.w0).toList())
                set1.valueTextColor = R.color.F2
                // Highlighting is off, so taps on bars select nothing; the labels are the tap
                // route to reports.
                set1.isHighlightEnabled = false
                set1.setDrawValues(false) // no values on top of bar

                binding.chart.data = data

                binding.chart.animateXY(2000, 2000)

                binding.chart.invalidate()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the table report for point i using its tableY1 and its y1 text (e.g. 12.0f gives
     * "12.0"); nothing happens when tableY1 is null.
     */
    private fun onBarClicked(chartLiveView: ChartDataObjectMode, i: Int, widget: ObjectModeWidget, view: View?) {
        if (chartLiveView.chartValue.isNotEmpty()) {
            val chartBean = chartLiveView.chartValue[i]
            chartBean.tableY1?.let {
                Utility.openTableReport(widget.context, it, chartBean.y1.toString())
            }
        }
    }

    companion object {
    }
}
