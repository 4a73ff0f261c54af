/*
 * Shows the run history of one scheduled command as a table on the shared report detail screen.
 * initViews reads the schedule id from the launching intent. reloadData then sends that id with
 * the user id and the selected date range to the view model.
 */
package welratec.trakzee.reports.schedulecommand

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.ScheduleCommandHistoryAdapter
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class ScheduleCommandHistoryActivity : BaseReportDetailActivity<ScheduleCommandHistoryItem>() {

    override fun getHeaderText(): String = getString(R.string.history)
    override fun getToolbarTitle(): String = getString(R.string.history)
    override fun getTableCornerText(): String = getString(R.string.`object`)
    override fun getReportTag(): String = ""
    override fun getScreenType(): String = "Detail"
    override fun getScreenId(): String = "2745"
    override fun getReportTitle(): String = "0"
    override fun getReportId(): String = "2752"

    /**
     * Stays 0 when the intent carries no "scheduleCommandId" extra, and that 0 is then sent in the
     * request.
     */
    private var scheduleCommandId = 0

    override fun getAdapter(): BaseRecyclerAdapter<ScheduleCommandHistoryItem, *>? {
        return null
    }

    override fun initViews() {
        if (intent != null) {
            scheduleCommandId = intent.getIntExtra("scheduleCommandId", 0)
        }
    }

    /**
     * Dates use year-month-day order with 24-hour time, unlike the day-month-year format of the
     * overview screen.
     */
    override fun reloadData() {
        super.reloadData()
        reportViewModel.getScheduleCommandHistory(
            userId = sessionHelper.userId,
            scheduleCommandId = scheduleCommandId,
            fromDate = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarFrom.time),
            toDate = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarTo.time)
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ScheduleCommandHistoryItem.getTitleItems(headers)
    }

    /**
     * Row taps do nothing on this screen.
     */
    override fun onItemSelected(item: ScheduleCommandHistoryItem) {
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ScheduleCommandHistoryItem> {
        // No click listener is passed here, unlike the overview table's adapter.
        return ScheduleCommandHistoryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
