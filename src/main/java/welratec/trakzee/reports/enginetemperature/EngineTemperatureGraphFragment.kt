/*
 * Draws engine temperature detail rows as either a scatter chart or a line chart in one view.
 * onViewReady styles both charts and blanks their no-data text. showGraph then picks a chart by
 * position, fills it, and hides the other. buildChartData turns rows into x labels and y values
 * and sets the line chart's tooltips as a side effect. Calling showGraph before onViewReady leaves
 * rootViews uninitialized, and the resulting exception is caught and only printed.
 */
package welratec.trakzee.reports.enginetemperature

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentObdGraphBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment

class EngineTemperatureGraphFragment :
    BaseFragment<FragmentObdGraphBinding>(FragmentObdGraphBinding::inflate) {

    override fun getReportTag(): String = "engine_temperature_graph_detail"
    /**
     * Set in onViewReady and used after each chart switch to request a new layout.
     */
    private lateinit var rootViews: View
    /**
     * Records the last graph position passed to showGraph.
     */
    private var selectedPosition: Int = 0

    companion object GraphList

    override fun getUserActionItem(): UserActionItem = UserActionItem("Engine Temperature Graph")
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        rootViews = rootView
        binding.scatterChart.setAxisStyle(
            ContextCompat.getColor(requireContext(), R.color.chart_axis_color),
            ContextCompat.getColor(requireContext(), R.color.chart_axis_color)
        )
        // Blank, so a chart without data shows no message.
        binding.scatterChart.setNoDataText("")
        // Default x-axis labels from resources; showGraph replaces them whenever it draws the line
        // chart.
        binding.temperatureChart.formatterArray =
            resources.getStringArray(R.array.LineGraphXAxis)

        binding.temperatureChart.setAxisColors(
            ContextCompat.getColor(requireContext(), R.color.chart_axis_color),
            ContextCompat.getColor(requireContext(), R.color.chart_axis_color)
        )
        binding.temperatureChart.setNoDataText("")
    }

    fun showGraph(
        modelData: AlternateVoltageDetailModel?,
        selectedGraphType: String,
        selectedGraphPosition: Int
    ) {
        // Any failure, such as a null model at position 0 or a row without voltage, is printed.
        // The method then stops with whatever it had already set, for example the new title text.
        try {
            selectedPosition = selectedGraphPosition
            binding.textOne.text = selectedGraphType

            val reportGraphData = ArrayList<AlternateVoltageDetailModel.ReportGraphData>()
            // A fresh list, so a null model or null graph list yields an empty list rather than an
            // error.
            modelData?.reportGraphData?.let { reportGraphData.addAll(it) }
            // Position 0 needs the model's max and min for the scatter chart; the non-null
            // assertion throws when the model or max is null.
            if (selectedGraphPosition == 0) {
                binding.scatterChart.setAlternatorScatterChartData(
                    modelData?.max!!,
                    modelData.min,
                    binding.textTwo,
                    reportGraphData
                )

                binding.scatterChart.visibility = View.VISIBLE
                binding.temperatureChart.visibility = View.GONE

            } else {
                // buildChartData runs twice on the same input. The first result supplies labels,
                // the second supplies values, and the tooltips are reset each time with identical
                // content.
                binding.temperatureChart.formatterArray =
                    buildChartData(selectedGraphPosition, reportGraphData).first.toTypedArray()
                binding.temperatureChart.updateChart(
                    buildChartData(selectedGraphPosition, reportGraphData).second,
                    R.color.chart_line_color,
                    android.R.color.transparent,
                    binding.textTwo,
                    reportGraphData
                )

                binding.temperatureChart.visibility = View.VISIBLE
                binding.scatterChart.visibility = View.GONE

            }

            rootViews.requestLayout()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun buildChartData(
        position: Int,
        alData: java.util.ArrayList<AlternateVoltageDetailModel.ReportGraphData>
    ): Pair<
            ArrayList<String>,
            ArrayList<Float>
            > {

        // Row i contributes label i, value i and tooltip i, so the three lists stay aligned by
        // index.
        val voltageValue = ArrayList<String>()
        val output = ArrayList<Float>()
        val tooltipValues = ArrayList<String>()

        // Any position other than 0 or 1 returns empty labels and values and clears the tooltips.
        when (position) {
            0 -> {
                if (alData.isNotEmpty()) {
                    alData.forEach {
                        // Position 0 labels each point by rpm, for example rows with rpm 800 and
                        // 1200 give labels "800" and "1200".
                        voltageValue.add(it.rpm.toString())
                        output.add(it.voltage!!.toFloat())
                        tooltipValues.add(it.time)
                    }
                }
            }
            1 -> {
                if (alData.isNotEmpty()) {
                    alData.forEach {
                        // Position 1 labels each point by the elapsed-time text built from the
                        // row's millisecond timestamp.
                        voltageValue.add(Utility.formatElapsed(it.timeMilli).toString())
                        // The asserted voltage throws for a row without one, which aborts the
                        // whole chart via showGraph's catch.
                        output.add(it.voltage!!.toFloat())
                        tooltipValues.add(it.time)
                    }
                }
            }

        }

        // Written straight to the line chart, even though the return value carries only labels and
        // values.
        binding.temperatureChart.tooltipValueArray = tooltipValues
        return Pair(voltageValue, output)
    }
}
