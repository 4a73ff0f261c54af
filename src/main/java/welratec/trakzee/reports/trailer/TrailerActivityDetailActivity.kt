/*
 * Shows the detail report for one trailer picked on the trailer activity summary screen. refresh
 * reads the summary row and date range from the launching intent, storing the trailer id in
 * reportName and the display name in trailerName. reloadData then requests detail rows with that
 * id and the two calendars, so it relies on values refresh has set. The other overrides supply the
 * ids, texts, card adapter, placeholder layout and table adapter that the base detail activity
 * uses to show the results.
 */
package welratec.trakzee.reports.trailer

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TrailerActivityDetailCardAdapter
import welratec.trakzee.models.TrailerActivityDetailItem
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TrailerActivityDetailActivity : BaseReportDetailActivity<TrailerActivityDetailItem>() {

    /**
     * Display name of the trailer used for the header and toolbar; it stays empty when the intent
     * carries no summary row.
     */
    private var trailerName = ""

    override fun refresh() {
        // API 33 and later use the typed overload; older versions use the untyped call with an as?
        // cast, so an extra of another type gives null.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("trailerActivitySummaryData", TrailerActivitySummaryItem::class.java)
        } else {
            intent.getSerializableExtra("trailerActivitySummaryData") as? TrailerActivitySummaryItem
        }

        // Without a summary row nothing is set, and reportName, the calendars and datePosition
        // keep whatever the base class holds.
        item?.let {
            reportName = it.trailerId
            trailerName = it.trailer
            // A missing date extra falls back to 0, the epoch, and a missing datePosition falls
            // back to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        // The rows are selected by the trailer id kept in reportName, not by the display name.
        reportViewModel.getTrailerActivityDetailData(
            calendarFrom,
            calendarTo,
            reportName
        )
    }

    override fun getReportId() = "3787"

    override fun getScreenType() = "Detail"

    override fun getHeaderText() = trailerName

    override fun getScreenId() = "3786"

    override fun getToolbarTitle() = trailerName

    override fun getReportTitle() = reportName

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TrailerActivityDetailItem.getTitleItems(this, headers)
    }

    override fun getAdapter() = TrailerActivityDetailCardAdapter()

    override fun getTableCornerText(): String = getString(R.string.master_no)

    override fun getReportTag() = "trailer_activity_detail"

    override fun getPlaceholderLayout() = Pair(R.layout.placeholder_trip_daily_report, 4)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TrailerActivityDetailItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun onItemClick(item: TrailerActivityDetailItem) {

    }

    override fun onBackPressed() {
        finish()
    }
}
