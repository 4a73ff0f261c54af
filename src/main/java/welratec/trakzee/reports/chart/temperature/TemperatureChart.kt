/*
 * Shows one vehicle's temperature readings as a chart and a table on top of BaseReportFragment.
 * applyFilter stores the vehicle id and the min and max limits, sets status to "Filter" and calls
 * reloadReport. reloadReport passes these values and the date range to
 * reportViewModel.getTemperatureChartData. The returned TemperatureGraphModel goes whole to the
 * TemperatureReportChart, while toArrayList picks one port's readings as the table rows. refresh
 * reopens the filter dialog and attaches a port selection callback to the chart.
 */
package welratec.trakzee.reports.chart.temperature

import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.TemperatureGraphModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.FilterDialogTemperatureChart
import welratec.trakzee.widget.reportchart.TemperatureReportChart

class TemperatureChart : BaseReportFragment<TemperatureGraphModel.TemperatureData>(),
    FilterDialogTemperatureChart.FilterClickIntegration {

    /**
     * vehicleId goes through toInt() before the request, so it must hold a plain integer. minLimit
     * and maxLimit are passed on unchanged as strings. All three stay "0" until a filter is
     * applied.
     */
    private var vehicleId = "0"
    private var minLimit = "0"
    private var maxLimit = "0"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TemperatureGraphModel.TemperatureData.getTitleItems(requireActivity(), headers)

    override fun reloadReport() {
        super.reloadReport()
        // let only gives the id the name vid. vehicleId is a non-null String, so no null check
        // happens here.
        vehicleId.let { vid ->
            reportViewModel.getTemperatureChartData(
                vid.toInt(),
                minLimit,
                maxLimit,
                startCalendar,
                endCalendar,
                status
            )
        }

    }

    override fun toArrayList(data: Any): java.util.ArrayList<TemperatureGraphModel.TemperatureData> {
        return if (data is TemperatureGraphModel) {
            (reportChart as? TemperatureReportChart)?.setData(data)
            // the table ends up with the readings of the last port
            var list = ArrayList<TemperatureGraphModel.TemperatureData>()
            // Each pass overwrites list. With ports A and B the table gets B's readings, and with
            // no ports the loop never runs and the table gets an empty list.
            for (p in data.portDetail)
                list = p.temperatureData
            list
        } else super.toArrayList(data)
    }

    /**
     * A new callback replaces any earlier one on each refresh, and it is set whether or not the
     * dialog is shown.
     */
    override fun refresh() {
        filterDialog?.show()
        (reportChart as? TemperatureReportChart)?.onPortSelection = {
            val titleItems =
                TemperatureGraphModel.TemperatureData.getTitleItems(requireActivity(), headers)
            val modifiedList = ArrayList(titleItems)
            val keyItems = modifiedList.mapTo(ArrayList(modifiedList.size)) {
                it.keyItem
            }
            if (it.portName == "Port1") {
                if (keyItems.contains("ac")) {
                    modifiedList.removeAt(keyItems.indexOf("ac"))
                    "modifiedList11 :" + it.temperatureData.size
                    "titleItemstitleItems11 :" + modifiedList.size
                }
            }
        }
    }

    override fun getAdapter() = null

    override fun getTitle() = "3157"

    override fun getScreenId() = "3157"

    override fun createFilterDialog() = FilterDialogTemperatureChart(requireActivity(), this)

    override fun onItemSelected(item: TemperatureGraphModel.TemperatureData) {
    }

    /**
     * dataIntervalId, companyIds and branchIds are accepted to match the dialog's interface. Only
     * the vehicle and the two limits feed the next request.
     */
    override fun applyFilter(
        companyIds: String,
        branchIds: String,
        vehicleId: String,
        dataIntervalId: String,
        minLimit: String,
        maxLimit: String
    ) {
        // The fields are set before reloadReport because it reads them to build the request.
        this.vehicleId = vehicleId
        this.minLimit = minLimit
        this.maxLimit = maxLimit
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getToolbarTitle() = getString(R.string.temperature)

    override fun getTableCornerText() = getString(R.string.date)

    override fun getHeaderText() = getString(R.string.temperature)

    override fun getScreenType() = "Overview"


    override fun createReportChart() = TemperatureReportChart(requireActivity(), null)

    override fun getReportTag() = "temperature_chart"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TemperatureGraphModel.TemperatureData> = BaseTableAdapter<TemperatureGraphModel.TemperatureData>(fixTableLayout, titleItems, bottomTextItems, cornerText)

}
