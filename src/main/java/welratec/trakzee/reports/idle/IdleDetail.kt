/*
 * Shows the idle stops of one vehicle, picked on the summary screen, as a table and as cards.
 * initViews reads the summary item and the date range from the launching intent into the shared
 * state: selectedRow, reportName, calendarFrom, calendarTo and datePosition. reloadData passes
 * that state to the view model to fetch the detail rows. toHeaderList numbers the returned rows
 * before they are shown, and tapping a row opens IdleMapActivity with that row.
 */
package welratec.trakzee.reports.idle

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.IdleSummaryDetailsCardAdapter
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class IdleDetail : BaseReportDetailActivity<IdleDetailItem>() {
    override fun getPlaceholderLayout(): Pair<Int, Int> =
        R.layout.shimmer_idle_detail to 4
    /**
     * Both this title and the toolbar title use reportName, which initViews sets to the vehicle
     * number.
     */
    override fun getReportTitle() = reportName
    override fun getReportTag() = "idle_detail"
    override fun getTableCornerText(): String = getString(R.string.master_idle_order)
    override fun getHeaderText(): String = getString(R.string.idle_detail_summary)
    override fun getScreenType(): String = "Detail"
    /**
     * These screen and parent ids are the same values IdleSummary returns.
     */
    override fun getScreenId(): String = "1246"
    override fun getToolbarTitle(): String = reportName

    override fun getParentReportId(): String = "1247"
    override fun getAdapter() = IdleSummaryDetailsCardAdapter(this)
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = IdleDetailItem.getTitleItems(this, headers)
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<IdleDetailItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun reloadData() {
        // Uses the vehicle id and the range that initViews copied from the intent, so the detail
        // covers the same period as the summary row.
        reportViewModel.loadIdleDetail(calendarFrom, calendarTo, selectedRow, filterLabel)
    }

    /**
     * A list payload is numbered in place and returned as the same object. For example, three rows
     * get idleNo "1", "2" and "3". Any other payload falls through to the base handling.
     */
    override fun toHeaderList(data: Any): ArrayList<IdleDetailItem> {
        return if (data is ArrayList<*>) {
            // Number the idle entries in list order, starting at 1
            var index = 1
            // Every element must be an IdleDetailItem, or the cast throws.
            data.forEach {
                (it as IdleDetailItem).idleNo = "${index++}"
            }
            data as ArrayList<IdleDetailItem>
        } else {
            super.toHeaderList(data)
        }
    }

    override fun initViews() {
        // From API 33 the typed overload is used. Older versions use the untyped call with a safe
        // cast, so a value of the wrong type becomes null.
        val stoppageSummaryItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("idleSummaryData", IdleSummaryItem::class.java)
            else
                intent.getSerializableExtra("idleSummaryData")
                    as? IdleSummaryItem

        // With no summary extra, nothing here is set and the fields keep their prior values. A
        // missing "from" or "to" gives 0 millis, and a missing "datePosition" gives 1.
        stoppageSummaryItem?.let {
            selectedRow = it.vehicleID
            reportName = it.vehicleNo
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun onItemClick(item: IdleDetailItem) {
        // The vehicle id from selectedRow is sent under the key "vehicleNo", next to the tapped
        // row.
        startActivity(
            Intent(this, IdleMapActivity::class.java)
                .putExtra("vehicleNo", selectedRow)
                .putExtra("idleDetailItem", item)
        )
    }
    override fun onBackPressed() {
        finish()
    }

}
