/*
 * Shows the stops of one vehicle over a date range as a table. The vehicle row, time range and
 * date position come from the intent that StoppageSummary sends. refresh copies those extras into
 * the base class state, then reloadData asks the view model for that vehicle's stoppage detail,
 * and toHeaderList numbers the rows that come back. Tapping a stop opens StoppageMapActivity with
 * the stop and the vehicle number.
 */
package welratec.trakzee.reports.stoppage

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.StoppageDetailsCardAdapter
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.reports.BaseReportDetailActivity

class StoppageDetailActivity : BaseReportDetailActivity<StoppageDetailItem>() {

    override fun refresh() {
        // Android 13 (TIRAMISU) and later use the typed overload, while older versions cast the
        // untyped result; a missing or wrong extra gives null.
        val stopSummaryDataActivity: StopSummaryItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("stoppageSummaryData", StopSummaryItem::class.java)
            else intent.getSerializableExtra("stoppageSummaryData") as? StopSummaryItem
        // If the extra is absent, the vehicle, title, date range and date position keep whatever
        // values the base class already holds.
        stopSummaryDataActivity?.let {
            selectedRow = it.vehicleID
            reportName = it.vehicleNumber
            // A missing extra yields 0 milliseconds, which is the epoch, rather than an error.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis   = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // The left fixed column of each row is set to that row's stopNo.
        tableAdapter?.setLeftItemBinder { position, textView, _, _ ->
            val stopNo = (tableAdapter?.getItem(position) as StoppageDetailItem?)?.stopNo
            textView.text = stopNo
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun reloadData() {
        // The base reload runs first, and then the detail request uses the vehicle id and dates
        // set in refresh.
        super.reloadData()
        reportViewModel.getStoppageDetail(calendarFrom, calendarTo, selectedRow, filterLabel)
    }

    override fun onItemClick(item: StoppageDetailItem) {
        // These extra keys must match the ones StoppageMapActivity reads; reportName here is the
        // vehicle number taken from the summary row.
        startActivity(
            Intent(
                this@StoppageDetailActivity,
                StoppageMapActivity::class.java
            ).putExtra("vehicleNo", reportName).putExtra(
                "stoppageDetailData", item
            )
        )
    }

    // Numbers the stops by their position in the list
    override fun toHeaderList(data: Any): ArrayList<StoppageDetailItem> {
        // A list of three items gets stopNoTemp values 0, 1 and 2, so the numbering starts at
        // zero. The inner return hands back the same list, and any data that is not an ArrayList
        // goes to the base conversion instead.
        return (data as? ArrayList<StoppageDetailItem>)?.let {
            it.forEachIndexed { index, item -> item.stopNoTemp = index }
            return it
        } ?: super.toHeaderList(data)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<StoppageDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = StoppageDetailItem.getTitleItems(
        this@StoppageDetailActivity,
        headers
    )

    override fun getAdapter() = StoppageDetailsCardAdapter(this)

    override fun getReportId(): String {
        // StoppageSummary uses the same report id and screen id values.
        return "1218"
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun getTableCornerText(): String {
        return getString(R.string.master_stop_no)
    }

    override fun getHeaderText(): String {
        return getString(R.string.stoppage_detail)
    }

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        return "stoppage_detail"
    }

    override fun getScreenId(): String {
        return "1217"
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        return Pair(R.layout.layout_stoppage_detail_placeholder, 4)
    }
}
