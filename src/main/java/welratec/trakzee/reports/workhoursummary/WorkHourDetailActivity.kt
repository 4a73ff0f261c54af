/*
 * Shows the work-hour detail rows for one vehicle. initViews reads the summary row and the date
 * range from the launching intent and stores them in the base class's selectedRow, reportName,
 * calendars and datePosition. It then calls onDataReady. reloadData requests detail rows from
 * reportViewModel for that range and vehicle. The rows are drawn by WorkHourDetailAdapter, which
 * calls back onIconClick to open the map screen for a single row.
 */
package welratec.trakzee.reports.workhoursummary

import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.masteradapter.WorkHourDetailAdapter
import welratec.trakzee.models.WorkHourDetailItem
import welratec.trakzee.models.WorkHourSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class WorkHourDetailActivity :
    BaseReportDetailActivity<WorkHourDetailItem>(),
    WorkHourDetailAdapter.OnIconClickListener {

    override fun getAdapter() = null

    /**
     * WorkHourDetailAdapter calls this because createTableAdapter passes `this` as its listener.
     * The extra keys must match what WorkHourDetailMapActivity reads. It reads vehicleId with
     * getIntExtra, so selectedRow only arrives if it is put as an Int; otherwise the map screen
     * gets 0.
     */
    override fun onIconClick(item: WorkHourDetailItem) {
        startActivity(
            Intent(
                this,
                WorkHourDetailMapActivity::class.java
            )
                .putExtra("workHourDetailData", item)
                .putExtra("vehicleId", selectedRow)
                .putExtra("vehicleNo", reportName)
        )
    }

    override fun initViews() {
        // On API 33 and later the typed overload is used, and older versions use a safe cast. In
        // both cases a missing or wrongly typed extra gives null instead of throwing.
        val summary =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(
                    "workHourSummaryData",
                    WorkHourSummaryItem::class.java
                )
            else
                (intent.getSerializableExtra("workHourSummaryData") as? WorkHourSummaryItem)

        // With no summary, the fields keep their base-class values, but onDataReady below is still
        // called.
        summary?.let {
            selectedRow = it.vehicleId
            reportName = it.vehicleNo
            // WorkHourSummary.onItemClick puts these as epoch millis. A missing extra gives 0, the
            // epoch start, and a missing datePosition gives 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // This runs only after the vehicle, title and range are set, so anything it starts sees
        // them.
        onDataReady()
    }

    override fun reloadData() {
        // Uses the same calendars and selectedRow that initViews filled from the intent.
        reportViewModel.getWorkHourDetail(calendarFrom, calendarTo, selectedRow)
    }

    override fun getTableCornerText(): String? = getString(R.string.start_date_time)

    override fun getHeaderText(): String = getString(R.string.work_hour_detail)

    /**
     * The screen id 3150 and report id 3149 are the same values WorkHourSummary returns from
     * getScreenId and getTitle.
     */
    override fun getScreenId(): String = "3150"

    override fun getReportId(): String = "3149"

    override fun getReportTitle(): String = reportName

    override fun getScreenType(): String = "Detail"

    override fun getReportTag(): String = "work_hour_detail"

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.placeholder_work_hour_detail, 4)

    override fun getToolbarTitle(): String = reportName

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return WorkHourDetailItem.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<WorkHourDetailItem> {
        return WorkHourDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    /**
     * Row taps do nothing; only the row icon leads anywhere, through onIconClick.
     */
    override fun onItemClick(item: WorkHourDetailItem) {
    }

    /**
     * Closes the screen with finish() and does not call super.
     */
    override fun onBackPressed() {
        finish()
    }
}
