/*
 * Shows the violations of one vehicle, opened from the violation summary screen. initViews takes
 * the summary row and date range from the launching intent and stores the vehicle name, vehicle id
 * and range in base-class state. reloadData then asks the shared report view model for detail rows
 * using that state, so it depends on initViews having run first. The base class builds the table
 * and cards through the remaining overrides, and tapping a row opens the map screen for that
 * single violation.
 */
package welratec.trakzee.reports.violation

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import kotlin.collections.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ViolationDetailCardAdapter
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class ViolationDetailActivity :
    BaseReportDetailActivity<ViolationDetailItem>() {

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ViolationDetailItem> =
        BaseTableAdapter(
            fixTableLayout,
            titleItems,
             bottomTextItems,
            cornerText
        )

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ViolationDetailItem.getTitleItems(this, headers)

    override fun getAdapter(): ViolationDetailCardAdapter =
        ViolationDetailCardAdapter(this)

    override fun getScreenId(): String = "3230"

    override fun getHeaderText(): String = getString(R.string.violation_detail)

    override fun getTableCornerText(): String = getString(R.string.master_date_time)

    override fun getReportId(): String = "3231"

    override fun getScreenType(): String = "Detail"

    override fun getToolbarTitle(): String = reportName

    override fun getReportTitle(): String = reportName

    override fun getReportTag(): String = "violation_detail"

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.item_violation_detail_placeholder, 4)

    /**
     * If the extra is missing or of another type, data is null and nothing is assigned, so the
     * base-class defaults for the name, row, range and date position stay in place.
     */
    override fun initViews() {
        // From API 33 the typed overload is used. Older versions use the deprecated untyped call
        // with a safe cast, so a wrong type gives null instead of throwing.
        @Suppress("DEPRECATION")
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("violationSummaryData", ViolationSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("violationSummaryData") as? ViolationSummaryItem
        }
        data?.let {
            reportName = it.vehicleName
            // selectedRow holds the vehicle id, not a table position; reloadData and onItemClick
            // both send it on as the vehicle.
            selectedRow = it.vehicleId.toInt()
            // The summary screen sends both bounds as epoch milliseconds. A missing extra falls
            // back to 0, which puts the calendar at the epoch.
            calendarFrom.timeInMillis = intent.getLongExtra("from",0)
            calendarTo.timeInMillis = intent.getLongExtra("to",0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        // Every reload repeats the same vehicle and range from initViews, and only filterLabel can
        // change between calls.
        reportViewModel.getViolationDetailData(selectedRow, calendarFrom, calendarTo, filterLabel)
    }

    override fun onItemClick(item: ViolationDetailItem) {
        // The vehicle id goes under the key "vehicleNo" and the tapped row under
        // "violationDetailData", which is the key the map screen reads.
        startActivity(
            Intent(this, ViolationMapActivity::class.java)
                .putExtra("vehicleNo", selectedRow)
                .putExtra("violationDetailData", item)
        )
    }

    /**
     * Calls finish without super, so the activity closes directly on back.
     */
    override fun onBackPressed() {
        finish()
    }
}
