/*
 * Shows the alert events of one vehicle and one alert type over a date range, as a fixed table and
 * as cards. refresh reads the summary item, the date range and the date position from the
 * launching intent. reloadData then sends those values to reportViewModel.getAlertDetailData.
 * Tapping a card opens AlertDetailMapActivity with that card's item.
 */
package welratec.trakzee.reports.alert

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.BaseReportTitleItem
import com.welratec.report.overview.model.BottomTextItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectAlertDetailCardAdapter
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class AlertDetailActivity : BaseReportDetailActivity<AlertDetailCardItem>() {
    /**
     * Stays 0 until refresh copies it from the summary item; every reloadData call sends it.
     */
    private var alertTypeId: Int = 0

    override fun getReportId(): String = "2327"

    override fun getScreenType(): String = "Detail"

    override fun getTableCornerText(): String = getString(R.string.master_event_start_time)

    /**
     * Both titles return reportName, which refresh sets to the vehicle number.
     */
    override fun getToolbarTitle(): String = reportName

    override fun getHeaderText(): String = getString(R.string.alert_detail)

    override fun getScreenId(): String = "2326"

    override fun getReportTitle(): String = reportName

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AlertDetailCardItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AlertDetailCardItem.getTitleItems(this, headers)
    }

    override fun getAdapter(): BaseRecyclerAdapter<AlertDetailCardItem, *> {
        return ObjectAlertDetailCardAdapter(this)
    }

    /**
     * The item goes out under the "alertData" key, which AlertDetailMapActivity reads back as an
     * AlertDetailCardItem.
     */
    override fun onItemClick(item: AlertDetailCardItem) {
        item?.let { alert ->
            startActivity(
                Intent(this@AlertDetailActivity, AlertDetailMapActivity::class.java)
                    .putExtra("alertData", alert)
            )
        }
    }

    /**
     * Old table rows and cards are cleared, and then the request is issued. This keeps results
     * from the previous vehicle or range from staying on screen; clearing after the request
     * would also wipe an answer that comes at once (then the request's coroutine never
     * suspends and shows the rows before getAlertDetailData returns).
     */
    override fun reloadData() {
        tableAdapter?.clearData()
        recyclerAdapter?.clearAll()
        // vehicleId comes from selectedRow, which refresh sets to the summary item's vehicle id.
        reportViewModel.getAlertDetailData(
            calFrom = calendarFrom,
            calTo = calendarTo,
            vehicleId = selectedRow,
            alertTypeId = alertTypeId,
            action = filterLabel
        )
    }

    override fun refresh() {
        // API 33 and above use the typed getSerializableExtra, and older versions use the untyped
        // call with a safe cast. The trailing non-null cast means the intent must carry an
        // AlertSummaryCardItem under "alertData", or refresh throws.
        intent?.let {
            val alertData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "alertData", AlertSummaryCardItem::class.java
                )
            } else {
                it.getSerializableExtra("alertData") as? AlertSummaryCardItem
            } as AlertSummaryCardItem
            reportName = alertData.vehicleNo
            // A missing "from" or "to" sets that calendar to millisecond 0, and a missing
            // "datePosition" falls back to 1.
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            datePosition = it.getIntExtra("datePosition", 1)
            alertTypeId = alertData.alertTypeId
            selectedRow = alertData.vehicleId
        }
    }

    override fun getReportTag(): String = "alert_detail"

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.item_alert_detail_placeholder, 6)
}
