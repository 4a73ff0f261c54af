/*
 * Shows load sensor data as a chart and a table by filling in the hooks of BaseReportFragment. The
 * filter dialog calls onFilterSubmitted, which stores the chosen vehicle and data interval, sets
 * status to "Filter" and calls reloadReport. reloadReport asks reportViewModel for data between
 * startCalendar and endCalendar. When the result comes back through toArrayList, the whole
 * LoadChartReportItem goes to the chart, and only its loadData list goes on to the table.
 */
package welratec.trakzee.reports.chart.loadchart

import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.LoadChartReportItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.FilterDialogLoadSensorChart
import welratec.trakzee.widget.reportchart.LoadReportChart

class LoadSensorChart : BaseReportFragment<LoadChartReportItem.LoadData>(),
    FilterDialogLoadSensorChart.FilterClickIntegration {

    /**
     * Both ids are kept as strings from the filter and turned into numbers with toInt() in
     * reloadReport, so each must hold a plain integer. "0" is sent until a filter is submitted.
     */
    private var vehicleId = "0"
    private var dataIntervalId = "0"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        LoadChartReportItem.LoadData.getTitleItems(requireActivity(), headers)

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.loadLoadChartData(
            vehicleId.toInt(),
            dataIntervalId.toInt(),
            startCalendar,
            endCalendar,
            status
        )
    }

    override fun toArrayList(data: Any): ArrayList<LoadChartReportItem.LoadData> {
        // Payloads of any other type use the base conversion. The chart update is skipped without
        // error when reportChart is not a LoadReportChart.
        return if (data is LoadChartReportItem) {
            (reportChart as? LoadReportChart)?.setData(data)
            data.loadData
        } else super.toArrayList(data)
    }

    /**
     * Refreshing reopens the filter dialog instead of reloading directly, so new data is fetched
     * only after the user submits the dialog.
     */
    override fun refresh() {
        filterDialog?.show()
    }

    override fun getAdapter() = null

    override fun getTitle() = "3547"

    override fun getScreenId() = "3547"

    override fun createFilterDialog() = FilterDialogLoadSensorChart(requireActivity(), this)

    override fun onItemSelected(item: LoadChartReportItem.LoadData) {
    }

    override fun onFilterSubmitted(
        companyIds: String,
        branchIds: String,
        vehicleId: String,
        dataIntervalId: String
    ) {
        // Both fields are set before reloadReport because it reads them when it builds the
        // request. Company and branch ids are received but not kept.
        this.vehicleId = vehicleId
        this.dataIntervalId = dataIntervalId
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        // The event is tagged with the getReportTag() value of this screen.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getToolbarTitle() = getString(R.string.load_chart_label)

    override fun getTableCornerText() = getString(R.string.date)

    override fun getHeaderText() = getString(R.string.load_chart_label)

    override fun getScreenType() = "Overview"

    override fun createReportChart() = LoadReportChart(requireActivity(), null)

    override fun getReportTag() = "load_sensor_chart"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<LoadChartReportItem.LoadData> = BaseTableAdapter<LoadChartReportItem.LoadData>(fixTableLayout, titleItems, bottomTextItems, cornerText)

}
