/*
 * Shows one of four VOR dashboard datasets as a chart, chosen by a position from 0 to 3: invoices
 * by location, vehicle utilization, invoices by weekday, or rent by weekday. onViewReady gives
 * both charts default x-axis labels and axis colours once the view exists. After that, showGraph
 * is called with a title, the dashboard model and a position. It rebuilds the label and value
 * lists through buildChartData, picks colours through applyColorsForPosition, and shows chart2 for
 * position 1 and chart1 for every other position. Colour and fill ids live in fields, so an id set
 * for one position stays until another position overwrites it.
 */
package welratec.trakzee.vor.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentDashboardVorGraphBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.widget.BaseFragment

class DashboardVorGraph : BaseFragment<FragmentDashboardVorGraphBinding>(FragmentDashboardVorGraphBinding::inflate){
    /**
     * Colour resource ids written by applyColorsForPosition and read by showGraph. They stay -1
     * until a position from 0 to 3 has been applied.
     */
    private var colorPrimary=-1
    private var colorSecondary=-1
    /**
     * Only position 1 assigns a drawable id, so after a position-1 graph this keeps that id. It is
     * passed only to chart2, which only position 1 uses.
     */
    private var fillDrawable=-1

    companion object GraphList {

    }

    override fun getReportTag(): String = "vor_dashboard_detail"

    override fun getUserActionItem() = UserActionItem(
        "VOR Dashboard Graph"
    )

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Default x-axis labels from resources. showGraph replaces them only when the chosen
        // dataset has at least one label.
        binding.chart1.formatterArray = resources.getStringArray(R.array.LineGraphXAxis)
        binding.chart2.formatterArray = resources.getStringArray(R.array.LineGraphXAxis)
        binding.chart1.setAxisColors(ContextCompat.getColor(requireActivity(),R.color.graph_axis_color),
            ContextCompat.getColor(requireActivity(),R.color.graph_axis_color))
        binding.chart2.setAxisStyle(ContextCompat.getColor(requireActivity(),R.color.graph_axis_color),
            ContextCompat.getColor(requireActivity(),R.color.graph_axis_color))
        // Both charts get empty no-data text, so the empty state is shown through textView2
        // instead.
        binding.chart2.setNoDataText("")
        binding.chart1.setNoDataText("")
    }


    /**
     * Turns the dataset chosen by position into parallel lists of x-axis labels, numeric values
     * and tooltip strings, one entry per item in the same order. On every call it also writes the
     * tooltip strings to chart2, even for positions drawn on chart1. A position outside 0 to 3, or
     * an empty dataset, yields two empty lists. Example: position 1 with a utilization of 75 gives
     * the value 75.0 and the tooltip "75%".
     */
    private fun buildChartData(
        position: Int,
        dashboardItems: VorDashboardAndVehicleModel
    ): Pair<ArrayList<String>, ArrayList<Float>> {
        //X-axis labels
        val dateRangeList = ArrayList<String>()
        //Chart values
        val valueList = ArrayList<Float>()
        //Chart values for the tooltip.
        val valueList1 = ArrayList<String>()
        when(position){
            0->{
                if (dashboardItems.alLocationWiseData.size > 0) {
                    dashboardItems.alLocationWiseData.forEach {
                        dateRangeList.add(it.area)
                        valueList.add(it.invoice.toFloat())
                        valueList1.add(it.invoice.toString())
                    }
                }
            }
            1->{
                if (dashboardItems.alVehicleUtilizationData.size > 0) {
                    dashboardItems.alVehicleUtilizationData.forEach {
                        // A null vehicleModel throws here, as a null invoice does for position 2.
                        // showGraph catches the exception and shows the empty view.
                        dateRangeList.add(it.vehicleModel!!)
                        valueList.add(it.utilization.toFloat())
                        valueList1.add("${it.utilization}%")
                    }
                }
            }
            2->{
                if (dashboardItems.alInvoiceData.size > 0) {
                    dashboardItems.alInvoiceData.forEach {
                        dateRangeList.add(it.weekDays)
                        valueList.add(it.invoice!!.toFloat())
                        valueList1.add(it.invoice.toString())
                    }
                }
            }
            3->{
                if (dashboardItems.alRentData.size > 0) {
                    dashboardItems.alRentData.forEach {
                        dateRangeList.add(it.weekDays)
                        valueList.add(it.rent.toFloat())
                        valueList1.add(it.rent.toString())
                    }
                }
            }
        }
        binding.chart2.tooltipValueArray = valueList1
        return Pair(dateRangeList, valueList)
    }

    /**
     * Stores the line colour for the given position, and for position 1 the fill drawable as well.
     * Any other position returns and leaves the previous ids in place.
     */
    private fun applyColorsForPosition(position: Int) {
        when (position) {
            0 -> {
                if("trakzee".equals("vor", ignoreCase = true))
                    binding.chart1.xAxis.labelRotationAngle = 45f
                colorSecondary = R.color.graph_location_wise
                colorPrimary = R.color.graph_location_wise
            }
            1 -> {
                colorSecondary = R.color.graph_vehicle_utilization
                colorPrimary = R.color.graph_vehicle_utilization
                fillDrawable = R.drawable.bg_vehicle_utilization_graph
            }
            2 -> {
                colorSecondary = R.color.graph_invoice_light
                colorPrimary = R.color.graph_invoice
            }
            3 -> {
                colorSecondary = R.color.graph_rent_light
                colorPrimary = R.color.graph_rent
            }
            else -> return
        }
    }

    /**
     * Each buildChartData call below rebuilds the lists from the model and rewrites chart2's
     * tooltips, so every call in one run sees the same data. Both charts are hidden first, so only
     * the chart for this position ends up visible.
     */
    fun showGraph(title: String, dashboardItems: VorDashboardAndVehicleModel, position: Int) {
        try {
            binding.textView1.text = title
            binding.chart1.visibility = View.GONE
            binding.chart2.visibility = View.GONE
            // With an empty label list, the charts keep whatever labels they had before, which at
            // first is the resource array from onViewReady.
            if (buildChartData(position, dashboardItems).first.size > 0){
                binding.chart1.formatterArray =
                    buildChartData(position, dashboardItems).first.toTypedArray()
                binding.chart2.formatterArray =
                    buildChartData(position, dashboardItems).first.toTypedArray()
            }
            // This must run before setChartData so that colorPrimary and fillDrawable hold this
            // position's ids rather than those from the previous call.
            applyColorsForPosition(position)

            // Vehicle utilization is the only dataset drawn on chart2, with a fill drawable and
            // the percent tooltips.
            if (position==1) {
                binding.chart2.visibility = View.VISIBLE
                if (buildChartData(position, dashboardItems).second.size > 0)
                    binding.chart2.setChartData(buildChartData(position, dashboardItems).second,chartLineColor = colorPrimary,
                        chartFillDrawable = fillDrawable, tvNoData = binding.textView2)
                else
                    binding.textView2.visibility = View.VISIBLE
            } else {
                binding.chart1.visibility = View.VISIBLE
                if (buildChartData(position, dashboardItems).second.size > 0)
                    binding.chart1.setChartData(
                        buildChartData(position, dashboardItems).second,
                        colorPrimary,
                        binding.textView2,
                        false,
                        true
                    )
                else
                    binding.textView2.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Any exception while building or drawing falls back to the empty-state text.
            e.printStackTrace()
            showEmptyView()
        }
    }

    fun showEmptyView() {
        binding.textView2.visibility = View.VISIBLE
    }
}
