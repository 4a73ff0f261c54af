/*
 * Shows a chart detail screen for one vehicle's battery temperature, on top of
 * BaseReportDetailActivity. refresh copies the vehicle id, vehicle name and date range from the
 * launching intent into fields shared with the base class. reloadData then sends those same fields
 * to reportViewModel.getBatteryTemperatureChartDetail, so the request uses whatever refresh last
 * stored. The table uses a plain BaseTableAdapter with title items from BatteryGraphModel, and
 * selecting a row does nothing.
 */
package welratec.trakzee.reports.batterytemperature

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.BatteryGraphModel
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.reportchart.BatteryReportChart

class BatteryTemperatureChartActivity :
    BaseReportDetailActivity<BatteryGraphModel>() {

    override fun createReportChart(): BaseReportChart<*> {
        return BatteryReportChart(this)
    }

    override fun getAdapter(): Nothing? = null

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return BatteryGraphModel.getTitleItems(this, headers)
    }

    /**
     * The same id is passed as the last argument of the request in reloadData.
     */
    override fun getReportId(): String = "3511"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<BatteryGraphModel> {
        return BaseTableAdapter<BatteryGraphModel>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun reloadData() {
        reportViewModel.getBatteryTemperatureChartDetail(selectedRow, calendarFrom, calendarTo, "3511")
    }

    override fun onItemSelected(item: BatteryGraphModel) {
    }

    override fun refresh() {
        // These extras are put by BatteryTemperatureSummary.onTemperatureItemClick. A missing id
        // falls back to 0.
        selectedRow = intent.getIntExtra("vehicleId", 0)
        reportName = intent.getStringExtra("vehicleNo").toString()
        // Empty segments at the end are dropped before the first segment is taken. For example,
        // "A/B/" splits to [A, B, ""], the last non-empty index is 1, take(2) keeps [A, B], and
        // the value is "A". A group name without "/" gives an empty value.
        filterValue = if (groupName.contains("/")) {
            val fields = groupName.split("/")
            val indexLastNonEmpty: Int = fields.indexOfLast { it.isNotEmpty() }
            val result = fields.take(indexLastNonEmpty + 1)
            result[0]
        } else {
            ""
        }

        // A missing "from" or "to" extra defaults to 0L, which is the epoch start.
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
        // When the extra is absent, the date position defaults to 1.
        datePosition = intent.getIntExtra("datePosition", 1)
        isRefreshing = true
    }

    override fun getTableCornerText(): String = getString(R.string.master_no)

    override fun getReportTitle(): String = reportName

    override fun getHeaderText(): String = getString(R.string.battery_temperature_chart_detail)

    /**
     * This is the same screen id that the summary fragment returns.
     */
    override fun getScreenId(): String = "3508"

    override fun getToolbarTitle(): String = reportName

    override fun getScreenType(): String = "Detail"

    override fun getReportTag(): String = "battery_temperature_chart_details"
}
