/*
 * Shows the per-job fuel detail report opened from a job fuel summary row, as either a table or a
 * card list fed by the shared report view model. refresh reads the JobFuelSummaryItem stored in
 * the intent under "jobFuelSummaryData", keeping its pid in selectedVehicle and its job name in
 * reportName. reloadData then requests the detail for that pid, and reportName becomes the toolbar
 * and report title. A row's play button opens the playback screen for that row's own time range.
 */
package welratec.trakzee.reports.jobfuel

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.JobFuelSummaryDetailCardAdapter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.masteradapter.JobFuelDetailAdapter
import welratec.trakzee.models.JobFuelDetailItem
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class JobFuelDetailActivity : BaseReportDetailActivity<JobFuelDetailItem>(),
    JobFuelDetailAdapter.OnIconClickListener,
    JobFuelSummaryDetailCardAdapter.OnPlayClickListener {

    /**
     * Both ids are the same ones JobFuelSummary returns; only the screen type and the report tag
     * set the two screens apart.
     */
    override fun getReportId(): String = "3308"
    override fun getScreenType(): String = "Detail"
    override fun getHeaderText(): String = getString(R.string.job_fuel_detail)
    override fun getToolbarTitle(): String = reportName
    override fun getScreenId(): String = "3307"
    override fun getTableCornerText(): String = getString(R.string.status)
    override fun getReportTag(): String = "job_fuel_detail"

    override fun getReportTitle(): String = reportName

    override fun reloadData() {
        super.reloadData()
        // Sends whatever pid refresh last stored in selectedVehicle, so the detail always follows
        // the summary row that opened this screen.
        reportViewModel.getJobFuelDetail(selectedVehicle)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return JobFuelDetailItem.getTitleItems(this, headers)
    }

    override fun getAdapter(): JobFuelSummaryDetailCardAdapter = JobFuelSummaryDetailCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<JobFuelDetailItem> {
        return JobFuelDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun refresh() {
        // The typed overload of getSerializableExtra exists only from API 33
        val summaryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("jobFuelSummaryData", JobFuelSummaryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("jobFuelSummaryData") as? JobFuelSummaryItem
        }
        // If the extra is missing or not a JobFuelSummaryItem, selectedVehicle and reportName keep
        // their earlier values, so the request and title stay as they were.
        summaryItem?.let {
            selectedVehicle = it.pid
            reportName = it.jobName
        }

        // Runs only when a table adapter already exists; every left-column cell then gets the
        // table left-text color, whatever its row, text or position.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorTableLeftText))
        }
    }

    override fun onItemClick(item: JobFuelDetailItem) {
        //Nothing To Do
    }

    override fun onPlayClick(item: JobFuelDetailItem) {
        // Playback gets this row's range; the shared calendars keep the range the user picked.
        // The job name is sent as "vehicleNo", and the times are sent as epoch millis under "from"
        // and "to".
        startActivity(
            Intent(
                this,
                sessionHelper.isNewDesign.getPlaybackClass()
            ).putExtra("vehicleNo", reportName)
                .putExtra("vehicleId", item.vehicleId)
                .putExtra("speedUnit", item.speedUnit)
                .putExtra("vehicleType", item.vehicleType)
                .putExtra("fromTripDetail", true)
                .putExtra("from", item.startMillis)
                .putExtra("to", item.endMillis)
        )
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> = R.layout.lay_job_fuel_detail_placeholder to 4

    /**
     * Closes the screen with finish() alone, without going through the base back handling.
     */
    override fun onBackPressed() {
        finish()
    }

}
