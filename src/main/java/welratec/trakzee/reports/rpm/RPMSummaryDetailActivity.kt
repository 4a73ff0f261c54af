/*
 * Shows detail rows for the one vehicle chosen on the summary screen. refresh copies the vehicle
 * id, vehicle name and time range from the launching intent into selectedRow, reportName and the
 * two calendars. reloadData then requests the rows for that vehicle and range. These fields must
 * be filled before reloadData for the request to use the intent's values, and the vehicle name
 * also serves as the toolbar and report title.
 */
package welratec.trakzee.reports.rpm

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class RPMSummaryDetailActivity : BaseReportDetailActivity<RPMDetailSummaryItem>() {

    override fun reloadData() {
        super.reloadData()
        // selectedRow holds the vehicle id here and is sent to the view model as text.
        reportViewModel.loadRpmSummaryDetail(calendarFrom, calendarTo, selectedRow.toString())
    }

    override fun getReportId(): String = "1867"

    override fun getScreenType() = "Detail"

    override fun getToolbarTitle(): String = reportName

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        RPMDetailSummaryItem.getTitleItems(this@RPMSummaryDetailActivity, headers)


    override fun refresh() {
        // Absent extras give id 0, an empty name, and epoch 0 for both ends of the range.
        selectedRow = intent.getIntExtra("vehicle_id", 0)

        reportName = intent.getStringExtra("vehicle_number") ?: ""
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0)
    }


    override fun getTableCornerText(): String = getString(R.string.from_working_date)

    override fun getHeaderText(): String = getString(R.string.rpm_detail_summary)

    override fun getScreenId(): String = "1865"

    override fun getReportTitle(): String = reportName

    override fun getAdapter() = null


    /**
     * Row taps do nothing on this screen.
     */
    override fun onItemClick(item: RPMDetailSummaryItem) {

    }

    override fun getReportTag(): String {
        return "rpm_detail_summary"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<RPMDetailSummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
