/*
 * Renders a dashboard widget that plots one bar per chart point from an ObjectModeBean and, when
 * the bean carries a table, fills a slide-in list of rows. setData does everything in one pass:
 * labels, bar entries, a per-bar tooltip string list, the marker, then the table adapter and the
 * panel click handlers. The nested CustomMarkerView reads the tooltip list by bar index, so it
 * depends on setData placing bar i at x = i. The companion's extension helpers animate the panel
 * in and out.
 */
package welratec.trakzee.widget.dashboard

import android.util.AttributeSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.adapter.FaultyDeviceErrorCodeAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayDashboardLogWidgetChartMarkerViewBinding
import welratec.trakzee.databinding.LayWidgetFaultyDeviceBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.widget.ChartMarkerTooltip

class FaultyDeviceWidget(context: Context, attrs: AttributeSet?) : BaseDashboardGraphWidget(context, attrs) {

    lateinit var binding: LayWidgetFaultyDeviceBinding
        private set
    /**
     * Set by setData to the most recent bean it was given.
     */
    var widgetData: ObjectModeBean? = null

    override fun hideLoading() {
        binding.progressWidget.root.visibility = View.GONE
    }

    fun setData(objectModeBean: ObjectModeBean) {
        hideLoading()
        widgetData = objectModeBean

        binding.apply {
            label5.text = objectModeBean.widgetHeader
            // Any exception below is printed and swallowed, so a failure part-way leaves the later
            // steps undone; for example, a throw while building the chart skips the table setup
            // entirely.
            try {
                objectModeBean.chartData?.let { chartData ->
                    verticalText.text = chartData.y1Label
                    label4.text = chartData.xLabel
                    // Asks for one x-axis label per point without forcing exact spacing, so each
                    // bar can show its own category name.
                    chart.xAxis.setLabelCount(chartData.chartValue.size, false)
                    chart.setNoDataText("")
                    chart.setExtraOffsets(0f, 0f, 0f, 4f)
                    // Clearing first drops the data from any earlier setData call before the new
                    // entries are attached.
                    chart.clear()
                    var isDataAvailable = false
                    val index_data = java.util.ArrayList<String>()
                    val arrayListRecords = java.util.ArrayList<BarEntry>()
                    val tooltipValueArray = java.util.ArrayList<String>()
                    // Bar i sits at x = i, which lets IndexAxisValueFormatter and CustomMarkerView
                    // find labels and tooltips by position; e.g. y1 = 2.6 gives a bar of height
                    // 2.6 with tooltip "3".
                    for (i in 0 until chartData.chartValue.size) {
                        val model = chartData.chartValue[i]
                        index_data.add(Utility.translateLabel("3015", model.x))
                        arrayListRecords.add(BarEntry(i.toFloat(), model.y1.toFloat()))
                        tooltipValueArray.add(model.y1.roundToInt().toString())
                    }

                    chart.axisRight.isEnabled = false
                    chart.xAxis.valueFormatter = IndexAxisValueFormatter(index_data.toTypedArray())
                    // isDataAvailable turns true at the first strictly positive y1; if every value
                    // is zero or negative, the empty-state text stays visible and touch is
                    // disabled, so no tooltip can open.
                    run {
                        for (model in chartData.chartValue) {
                            if (model.y1 > 0) {
                                isDataAvailable = true
                                break
                            }
                        }
                    }
                    text.visibility =
                        if (isDataAvailable) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    chart.setDoubleTapToZoomEnabled(false)
                    chart.setPinchZoom(false)
                    chart.setScaleYEnabled(false)
                    chart.setScaleXEnabled(false)
                    chart.setTouchEnabled(isDataAvailable)

                    val set1 = BarDataSet(arrayListRecords, "")
                    val dataSets = ArrayList<IBarDataSet>()
                    dataSets.add(set1)
                    val data = BarData(*dataSets.toTypedArray())
                    data.setBarWidth(0.4f)
                    set1.color = ResourcesCompat.getColor(resources, R.color.chart_bar_color, null)
                    set1.valueTextColor = R.color.chart_value_text_color
                    set1.isHighlightEnabled = true

                    // Render the marker drawable into a bitmap used by the tooltip
                    ContextCompat.getDrawable(context, R.drawable.chart_marker)?.apply {
                        val canvas = Canvas()
                        // Bitmap.createBitmap throws if the drawable reports no positive intrinsic
                        // size; that exception lands in the outer catch and the rest of the chart
                        // setup is skipped.
                        val bitmap = Bitmap.createBitmap(
                            intrinsicWidth,
                            intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        canvas.setBitmap(bitmap)
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        draw(canvas)

                        // The marker gets the same tooltip list built in the loop above, so the
                        // list must stay aligned with the bar entries.
                        val customMarkerView = CustomMarkerView(
                            context,
                            R.layout.chart_marker_tooltip,
                            tooltipValueArray,
                            bitmap,
                            R.drawable.bg_chart_marker_label
                        )
                        customMarkerView.chartView = chart
                        chart.marker = customMarkerView
                    }

                    set1.setDrawValues(false)
                    chart.data = data
                    // Data is assigned before animateXY, so the two-second animation runs over the
                    // new bars.
                    chart.animateXY(2000, 2000)
                    chart.invalidate()
                    label1.text = chartData.xLabel
                }

                // Only the first two column headers are used: index 0 goes to label3 and index 1
                // to label2; any further headers are ignored.
                if (objectModeBean.table != null) {
                    for (i in 0 until objectModeBean.table.columnHeader.size) {
                        when (i) {
                            0 -> {
                                label3.text = objectModeBean.table.columnHeader[i]
                            }
                            1 -> {
                                label2.text = objectModeBean.table.columnHeader[i]
                            }
                        }
                    }

                    // A new adapter is created on every setData call, replacing the previous one
                    // together with its rows.
                    val adapter = FaultyDeviceErrorCodeAdapter(context)
                    list.layoutManager = LinearLayoutManager(context)
                    list.adapter = adapter
                    adapter.setTableData(objectModeBean.table.tableData)
                    // label1 opens the panel and icon closes it; these listeners are set only when
                    // a table is present.
                    label1.setOnClickListener {
                        showPanel()
                    }
                    icon.setOnClickListener {
                        hidePanel()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tooltip for a highlighted bar that shows the precomputed string for that bar on the given
     * background drawable.
     */
    class CustomMarkerView(
        context: Context,
        layoutResource: Int,
        private val tooltipValueArray: ArrayList<String>,
        bitmap: Bitmap,
        private val backgroundResId: Int
    ) : ChartMarkerTooltip(context, layoutResource, bitmap) {
        private val binding = LayDashboardLogWidgetChartMarkerViewBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this,
            true
        )

        /**
         * Shifts the marker left by half its width and up by its full height so it sits centred
         * above the touched point; e.g. a 120×60 view is drawn at (-60, -60) from the point.
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        /**
         * The entry's x is the bar index set in setData, so x = 2.0 shows tooltipValueArray[2];
         * with an empty list nothing is updated and the base refresh is skipped.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            if (tooltipValueArray.size > 0) {
                val barIndex = e.x.toInt()
                binding.labelView.text = tooltipValueArray[barIndex]
                binding.labelView.background = ContextCompat.getDrawable(context, backgroundResId)
                super.refreshContent(e, highlight)
            }
        }
    }

    companion object {
        private fun FaultyDeviceWidget.showPanel() {
            val animation = AnimationUtils.loadAnimation(context, R.anim.panel_show)
            binding.contentLayout.startAnimation(animation)
            binding.contentLayout.visibility = View.VISIBLE
        }

        /**
         * Scrolls the list back to the first row before hiding, so reopening the panel starts at
         * the top.
         */
        private fun FaultyDeviceWidget.hidePanel() {
            val animation = AnimationUtils.loadAnimation(context, R.anim.panel_hide)
            binding.contentLayout.startAnimation(animation)
            binding.list.smoothScrollToPosition(0)
            binding.contentLayout.visibility = View.GONE
        }
    }
}
