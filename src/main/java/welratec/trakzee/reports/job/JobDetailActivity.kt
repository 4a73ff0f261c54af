/*
 * Shows the detail rows of one job chosen on the job summary screen. refresh reads the
 * JobSummaryItem that JobSummary puts under "jobSummaryData" and copies its pid and jobName into
 * the base-class fields. reloadData then requests rows for that pid, and the toolbar and report
 * titles show the job name. A row tap opens the job status detail with the current range, and a
 * play tap opens playback for that row's own times.
 */
package welratec.trakzee.reports.job

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.JobSummaryDetailCardAdapter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.masteradapter.JobDetailAdapter
import welratec.trakzee.models.JobSummaryDetailItem
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity

class JobDetailActivity : BaseReportDetailActivity<JobSummaryDetailItem>(),
    JobDetailAdapter.OnIconClickListener, JobSummaryDetailCardAdapter.OnPlayClickListener {
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        JobSummaryDetailItem.getTitleItems(this, headers)

    override fun getAdapter(): JobSummaryDetailCardAdapter =
        JobSummaryDetailCardAdapter(this)

    /**
     * The range is passed as epoch milliseconds from calendarFrom and calendarTo, along with
     * datePosition, so the next screen can start from the same period.
     */
    override fun onItemClick(item: JobSummaryDetailItem) {
        startActivity(
            Intent(
                this,
                TodayJobStatusDetailActivity::class.java
            ).putExtra("overviewScreenIntentData", item)
                .putExtra("from", calendarFrom.time.time)
                .putExtra("to", calendarTo.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun getReportId(): String {
        return "2967"
    }

    /**
     * This load depends on selectedVehicle, which is set only in refresh from the intent extra. If
     * the extra is missing, the previous value is used.
     */
    override fun reloadData() {
        reportViewModel.getJobDetail(selectedVehicle)
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        return Pair(R.layout.layout_job_detail_shimmer, 4)
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getToolbarTitle(): String = reportName

    override fun getHeaderText(): String =
        getString(R.string.job_detail)

    override fun getScreenId(): String {
        return "2966"
    }

    override fun refresh() {
        // On API 33 and above the typed overload is used. Older versions use the untyped call with
        // a safe cast, so an extra of another type gives null instead of throwing.
        val selectedData: JobSummaryItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "jobSummaryData",
                JobSummaryItem::class.java
            )
        } else {
            intent.getSerializableExtra("jobSummaryData") as? JobSummaryItem
        }

        // When no item is found, selectedVehicle and reportName keep their earlier values.
        selectedData?.let { item ->
            selectedVehicle = item.pid
            reportName = item.jobName
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun getTableCornerText(): String =
        getString(R.string.status)

    override fun getReportTag(): String {
        return "job_detail"
    }

    override fun getReportTitle(): String {
        return reportName
    }

    /**
     * Playback gets the row's start and end; the activity calendars keep the original range.
     */
    override fun onPlay(item: JobSummaryDetailItem) {
        // Without a network connection no playback screen starts, and the network settings open
        // instead. The playback class depends on sessionHelper.isNewDesign.
        if (isNetworkAvailable()) {
            startActivity(
                Intent(
                    applicationContext,
                    sessionHelper.isNewDesign.getPlaybackClass()
                ).putExtra("vehicleNo", reportName)
                    .putExtra("vehicleId", selectedRow)
                    .putExtra("speedUnit", groupName)
                    .putExtra("vehicleType", reportKey)
                    .putExtra("fromTripDetail", true)
                    .putExtra("from", item.startMillis)
                    .putExtra("to", item.endMillis)
            )
        } else {
            openNetworkSettings()
        }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<JobSummaryDetailItem> {
        // The activity is passed as the adapter's icon listener, just as getAdapter passes it to
        // the card adapter for play clicks.
        return JobDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }
}
