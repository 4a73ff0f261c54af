package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import java.util.ArrayList
import java.util.Locale

import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetInspectionSummaryBinding
import welratec.trakzee.models.InspectionSummaryBean

/**
 * Pie chart of done versus not-done inspections, with their counts and labels shown beside it.
 */
class InspectionSummaryWidget constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    private val binding = LayWidgetInspectionSummaryBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        setupPieChart()
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
        showProgress()
    }

    var widgetData: InspectionSummaryBean? = null

    private fun setupPieChart() {
        val pieChart = binding.pieChart

        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false
        pieChart.viewPortHandler.setMaximumScaleX(10F)
        pieChart.setDrawCenterText(true)
        pieChart.setRotationAngle(0F)
        pieChart.isDrawHoleEnabled = false
        pieChart.setDrawEntryLabels(false)
        pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.C6))
        val typedValue = TypedValue()
        // The resource must hold a plain float. TypedValue.float reads the raw value, not a
        // density-scaled dimension.
        resources.getValue(R.dimen.g, typedValue, true)
        val textSize: Float = typedValue.float
        pieChart.setEntryLabelTextSize(textSize)
        pieChart.isRotationEnabled = resources.getBoolean(R.bool.a)
        pieChart.setHighlightPerTapEnabled(true)
    }

    fun hideProgress() {
        binding.progressWidget.root.visibility = View.GONE
    }

    fun showProgress() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    /**
     * Progress is hidden even when chartData is null, and the counts and chart then keep their
     * previous content.
     */
    fun setData(inspectionSummaryBean: InspectionSummaryBean) {
        widgetData = inspectionSummaryBean
        binding.label3.text = inspectionSummaryBean.widgetHeader
        hideProgress()
        val chartData = inspectionSummaryBean.chartData

        chartData?.let {

            // Counts and labels are set before the try, so they still show if building the pie
            // fails.
            binding.text1.text = chartData.inspectionDoneCount.toString()
            binding.text2.text = chartData.inspectionNotDoneCount.toString()

            binding.label1.text = chartData.inspectionDoneLabel
            binding.label2.text = chartData.inspectionNotDoneLabel

            try {
                binding.pieChart.run {
                    clear()
                    setNoDataText("")
                    isDrawHoleEnabled = false
                    setDrawSlicesUnderHole(false)

                    val entries: ArrayList<PieEntry> = ArrayList()
                    // Only positive values get a label, formatted to two decimals: 37.5 becomes
                    // "37.50%". The default locale may use a comma instead, giving "37,50%". Each
                    // entry's data is its index.
                    for (i in chartData.chartData.indices) {
                        entries.add(
                            PieEntry(
                                chartData.chartData[i].toFloat(),
                                if (chartData.chartData[i] > 0) ("" + String.format(
                                    Locale.getDefault(), "%.2f", chartData.chartData[i]
                                ) + "%") else "",  // chart label
                                (i).toFloat()
                            )
                        )
                    }
                    setTouchEnabled(true)

                    val dataSet = PieDataSet(entries, "")
                    val pieData = PieData(dataSet)

                    // The library picks colours by index modulo the array length, so a short array
                    // repeats its colours.
                    dataSet.setColors(binding.pieChart.resources.getIntArray(R.array.m0).toList())
                    dataSet.valueTextColor = ContextCompat.getColor(context, R.color.h)

                    dataSet.isHighlightEnabled = true
                    dataSet.valueLinePart1Length = 0.45f // pie label line length
                    dataSet.valueLinePart2Length = 0.5f // pie label line length
                    dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                    dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                    dataSet.valueTextSize = 8f

                    dataSet.setDrawValues(false)
                    setData(pieData)
                    // Both axes animate over 2000 ms.
                    animateXY(2000, 2000)
                    invalidate()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
