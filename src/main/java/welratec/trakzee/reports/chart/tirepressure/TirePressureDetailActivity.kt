/*
 * Shows one tire's pressure history as a chart and a table, opened from
 * TirePressureChart.onWheelClick. refresh, which reloadData also calls, reads the vehicle id,
 * label, tire id and date range from the intent extras. It then fills the chart and the table from
 * Constants.tireGraphModel instead of making a request. If that holder is null, nothing is drawn
 * and hideProgress is not called.
 */
package welratec.trakzee.reports.chart.tirepressure

import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.TireData
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.reportchart.TireReportChart

class TirePressureDetailActivity : BaseReportDetailActivity<TireData>() {

    private var tireId = ""

    override fun reloadData() {
        refresh()
    }

    override fun refresh() {
        selectedRow = intent.getIntExtra("vehicle_id", 0)
        // A missing extra is not an error here, because calling toString on null gives the text
        // "null".
        reportName = intent.getStringExtra("vehicle_number").toString()
        tireId = intent.getStringExtra("tire_id").toString()
        // Example: groupName "North/Depot/" splits into "North", "Depot" and "", the trailing
        // empty part is dropped, and "North" is used. Without a slash, filterValue is empty.
        filterValue = if (groupName.contains("/"))
            groupName.split("/").dropLastWhile { it.isEmpty() }.first()
        else
            ""
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0)
        // Falls back to 1 when the extra is absent, although the list screen always sends its own
        // value.
        datePosition = intent.getIntExtra("datePosition", 1)
        val data = Constants.tireGraphModel
        data?.let {
            hideProgress()
            (reportChart as? TireReportChart)?.setData(it)
            // A new ArrayList of ITableData wraps the tire rows so the table adapter can accept
            // them.
            tableAdapter?.addData(ArrayList<ITableData>(it.tireData))
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TireData.getTitleItems(this, headers)

    override fun getAdapter() = null

    override fun onItemSelected(item: TireData) {
    }

    override fun getReportId() = "3510"

    override fun getScreenType() = "Detail"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TireData> = BaseTableAdapter<TireData>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun getToolbarTitle() = reportName

    override fun getTableCornerText() = getString(R.string.master_no)

    override fun getHeaderText() = getString(R.string.tire_pressure_details)

    override fun createReportChart() = TireReportChart(this)

    override fun getReportTitle() = reportName

    override fun getScreenId() = "3513"

    override fun getReportTag() = "tire_pressure_chart_details"

}
