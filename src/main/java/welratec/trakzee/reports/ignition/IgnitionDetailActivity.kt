/*
 * Shows one vehicle's ignition detail report, opened from a row of the ignition summary, in the
 * table and card views that BaseReportDetailActivity drives. refresh copies the chosen summary
 * row, date range and date position from the launching Intent into the inherited selectedRow,
 * reportName, calendars and datePosition. reloadData then asks reportViewModel for that vehicle's
 * rows over that range. Tapping a table icon or selecting a card opens IgnitionDetailMapActivity
 * for that row, using the row's own start and reach times as the range. The Intent keys used here
 * must match the ones the summary screen writes and the map screen reads.
 */
package welratec.trakzee.reports.ignition

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.IgnitionDetailCardAdapter
import welratec.trakzee.masteradapter.IgnitionDetailAdapter
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class IgnitionDetailActivity : BaseReportDetailActivity<IgnitionDetailItem>(),
    IgnitionDetailAdapter.OnIconClickListener {

    /**
     * Returns reportName, which refresh sets to the vehicle number; until then it keeps the
     * inherited value.
     */
    override fun getReportTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        return "ignition_detail"
    }

    override fun getParentReportId(): String {
        return "1428"
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getScreenId(): String {
        return "1427"
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun getHeaderText(): String {
        return getString(R.string.ignition_detail)
    }

    override fun getTableCornerText(): String {
        return getString(R.string.status)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return IgnitionDetailItem.getTitleItems(this, headers)
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        // Pairs the shimmer placeholder layout with the count 4, and hands both to the base class
        // for display while data loads.
        return Pair(R.layout.layout_ignition_detail_shimmer, 4)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<IgnitionDetailItem> {
        // Passing this activity as the listener sends the adapter's icon taps to
        // onIgnitionDetailClick.
        return IgnitionDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this@IgnitionDetailActivity
        )
    }

    override fun getAdapter(): IgnitionDetailCardAdapter {
        return IgnitionDetailCardAdapter(this)
    }

    override fun refresh() {
        // The typed getSerializableExtra exists only from API 33. Older releases use the untyped
        // call with a safe cast, so an extra of the wrong type gives null instead of throwing.
        val summary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ignitionSummaryData", IgnitionSummaryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ignitionSummaryData") as? IgnitionSummaryItem
        }
        // With no summary extra nothing is assigned, and the inherited fields keep their values.
        // The defaults of 0 for from/to and 1 for datePosition apply only when a summary is
        // present but those extras are missing.
        if (summary != null) {
            selectedRow = summary.vehicleId
            reportName = summary.vehicleNo
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        super.reloadData()
        // super.reloadData runs first. The request then uses the vehicle id and range set in
        // refresh, together with filterLabel.
        reportViewModel.getIgnitionDetail(selectedRow, calendarFrom, calendarTo, filterLabel)
    }

    override fun onBackPressed() {
        // Back only finishes this activity, with no other back handling.
        finish()
    }

    override fun onIgnitionDetailClick(item: IgnitionDetailItem) {
        // The map screen reads these exact keys. Here from and to are the row's start and reach
        // times, so the map covers just this ignition interval, not the whole report range.
        startActivity(
            Intent(this, IgnitionDetailMapActivity::class.java)
                .putExtra("ignitionDetailData", item)
                .putExtra(
                    "vehicleId",
                    selectedRow
                )
                .putExtra(
                    "vehicleNo",
                    reportName
                )
                .putExtra("from", item.startMillis)
                .putExtra("to", item.reachMillis)
        )
    }

    override fun onItemSelected(item: IgnitionDetailItem) {
        // Card selection sends the same extras as onIgnitionDetailClick, so the two launch paths
        // must change together.
        startActivity(
            Intent(this, IgnitionDetailMapActivity::class.java)
                .putExtra("ignitionDetailData", item)
                .putExtra(
                    "vehicleId",
                    selectedRow
                )
                .putExtra(
                    "vehicleNo",
                    reportName
                )
                .putExtra("from", item?.startMillis)
                .putExtra("to", item?.reachMillis)
        )
    }
}
