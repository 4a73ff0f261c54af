/*
 * Shows the detail rows of today's job status for one selected entry, either as a table or as
 * cards, and opens a map when a row is tapped. refresh reads the overview row passed under
 * "overviewScreenIntentData", which may be one of four item types, and copies its pId into
 * selectedVehicle and a name into reportName. reloadData then asks
 * reportViewModel.getTodaysJobStatusDetail for that id, and getReportTitle returns the stored
 * name. Card taps and table icon taps both go through onIconClick, which starts
 * TodayStatusMapActivity with the tapped row, selectedRow and reportName.
 */
package welratec.trakzee.reports.todaysjobstatus

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TodaysJobStatusDetailCardAdapter
import welratec.trakzee.masteradapter.TodaysJobStatusDetailAdapter
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.JobSummaryDetailItem
import welratec.trakzee.models.ObjectJobDetailItem
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.models.TodaysJobSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TodayJobStatusDetailActivity : BaseReportDetailActivity<TodayJobStatusDetailItem>(),
    TodaysJobStatusDetailAdapter.OnIconClickListener {
    override fun getScreenType(): String {
        return "Detail"
    }

    override fun onItemClick(item: TodayJobStatusDetailItem) {
        // Card clicks reuse the icon path, so both the card view and the table view open the same
        // map.
        item?.let { onIconClick(it) }
    }

    override fun onIconClick(item: TodayJobStatusDetailItem) {
        // The map screen reads "todayJobDetailData" as a Serializable TodayJobStatusDetailItem and
        // uses "vehicleNo" for its title, so these keys must match there. Note that the title
        // value sent under "vehicleNo" comes from reportName.
        val intent = Intent(this, TodayStatusMapActivity::class.java)
        intent.putExtra("todayJobDetailData", item)
        intent.putExtra("vehicleId", selectedRow)
        intent.putExtra("vehicleNo", reportName)
        startActivity(intent)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TodayJobStatusDetailItem.getTitleItems(this, headers)
    }

    override fun getAdapter(): TodaysJobStatusDetailCardAdapter {
        return TodaysJobStatusDetailCardAdapter(this)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TodayJobStatusDetailItem> {
        // The table adapter receives this activity as its icon listener, which is how icon taps in
        // the table reach onIconClick.
        return TodaysJobStatusDetailAdapter(
            fixTableLayout, titleItems, bottomTextItems, cornerText, this
        )
    }

    override fun getReportId(): String {
        return "2956"
    }

    override fun getHeaderText(): String {
        return getString(R.string.Ba)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.Ba)
    }

    override fun getTableCornerText(): String {
        return getString(R.string.Aa)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun refresh() {
        val item: Serializable? =
            intent.getSerializableExtra("overviewScreenIntentData")

        // Only TodaysJobSummaryItem supplies its vehicle as the name, while the other three types
        // supply jobName. Any other type, or a missing extra, leaves selectedVehicle and
        // reportName unchanged.
        when (item) {
            is TodaysJobSummaryItem -> {
                selectedVehicle = item.pId
                reportName = item.vehicle
            }

            is ObjectJobDetailItem -> {
                selectedVehicle = item.pId
                reportName = item.jobName
            }

            is DriverJobDetailItem -> {
                selectedVehicle = item.pId
                reportName = item.jobName
            }

            is JobSummaryDetailItem -> {
                selectedVehicle = item.pId
                reportName = item.jobName
            }
        }
    }

    override fun getScreenId(): String {
        return "2971"
    }

    override fun reloadData() {
        reportViewModel.getTodaysJobStatusDetail(selectedVehicle)
    }

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        return "today's_job_detail"
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        return Pair(R.layout.wc, 4)
    }

}
