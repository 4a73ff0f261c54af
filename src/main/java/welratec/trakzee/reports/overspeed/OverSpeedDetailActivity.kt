/*
 * Shows overspeed detail rows for one vehicle. refresh reads the summary item, the speed limit
 * values, the date range and the date position from the launching intent. reloadData then passes
 * the vehicle ID, those limits and the calendars to the view model's overspeed detail request,
 * after the base reload. Rows are drawn by OverSpeedDetailAdapter, which reports icon taps back to
 * this activity; no card adapter is supplied, and selecting a row does nothing.
 */
package welratec.trakzee.reports.overspeed

import welratec.trakzee.models.Header
import android.os.Build

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.masteradapter.OverSpeedDetailAdapter
import welratec.trakzee.models.OverSpeedDetailItem
import welratec.trakzee.models.OverSpeedSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class OverSpeedDetailActivity : BaseReportDetailActivity<OverSpeedDetailItem>(),
    OverSpeedDetailAdapter.OnIconClickListener {

    private var speedLimit = "0"
    /**
     * Both limits stay "0" unless refresh finds a summary item in the intent.
     */
    private var speedLimitValue = "0"

    override fun getReportId() = "2656"
    override fun getReportTitle() = reportName
    override fun getScreenType() = "Detail"
    override fun getScreenId() = "2655"

    override fun getHeaderText() = getString(R.string.overspeeds_Details)
    override fun getToolbarTitle() = reportName
    override fun getTableCornerText() = getString(R.string.start_date_time)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return OverSpeedDetailItem.getTitleItems(this, headers)
    }

    /**
     * Returns null, so no card-list adapter is supplied.
     */
    override fun getAdapter() = null

    override fun getReportTag() = "over_speed_detail"

    override fun onItemSelected(selected: OverSpeedDetailItem) {

    }

    override fun getPlaceholderLayout() = Pair(R.layout.layout_report_placeholder, 4)

    override fun refresh() {
        // From API 33 (TIRAMISU), the typed getSerializableExtra is used. Older versions use the
        // untyped call with a safe cast, which yields null for a missing extra or one of another
        // type.
        val selected: OverSpeedSummaryItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("overspeedSummaryData", OverSpeedSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("overspeedSummaryData") as? OverSpeedSummaryItem
        }

        // Without a summary item, every field keeps its previous value.
        if (selected != null) {
            selectedRow = selected.vehicleId
            reportName = selected.vehicleNo
            speedLimit = intent.getStringExtra("speedLimit").toString()
            speedLimitValue = intent.getStringExtra("speedLimitValue").toString()
            // A missing "from" or "to" extra sets that calendar to 0 epoch millis, and a missing
            // datePosition defaults to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    /**
     * Closes the activity directly instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<OverSpeedDetailItem> {
        // Passes this activity as the listener for icon clicks.
        return OverSpeedDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun reloadData() {
        // The base reload runs before the overspeed detail request, which uses the vehicle ID and
        // limits set by refresh.
        super.reloadData()

        reportViewModel.fetchOverSpeedDetail(
            calendarFrom, calendarTo,
            selectedRow, speedLimit, speedLimitValue
        )
    }

}
