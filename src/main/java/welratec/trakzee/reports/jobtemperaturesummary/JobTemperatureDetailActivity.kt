/*
 * Shows the check-point temperature detail for one job opened from a job temperature summary row,
 * as a table or as cards. refresh reads the JobTemperatureSummaryItem under
 * "jobTemperatureSummaryData", storing its pid in selectedVehicle and its job name in reportName.
 * reloadData asks the view model for that pid's detail. The header and toolbar show a fixed
 * string, while the report title uses the job name. A row's icon opens JobTemperatureMapActivity
 * only while the network is up.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.JobTemperatureDetailCardAdapter
import welratec.trakzee.masteradapter.JobTemperatureDetailAdapter
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class JobTemperatureDetailActivity : BaseReportDetailActivity<JobTemperatureDetailItem>(),
    JobTemperatureDetailAdapter.OnIconClickListener {

    override fun getReportId(): String = "3698"
    override fun getScreenType(): String = "Detail"
    override fun getHeaderText(): String = getString(R.string.check_point_status_temperature)
    override fun getToolbarTitle(): String = getString(R.string.check_point_status_temperature)
    override fun getScreenId(): String = "3699"
    override fun getTableCornerText(): String = getString(R.string.check_point)
    override fun getReportTag(): String = "job_temperature_detail"

    override fun getReportTitle(): String = reportName

    override fun reloadData() {
        // Requests the detail for whatever pid refresh last stored in selectedVehicle.
        reportViewModel.loadJobTemperatureDetail(selectedVehicle)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return JobTemperatureDetailItem.getTitleItems(this, headers)
    }

    override fun getAdapter(): JobTemperatureDetailCardAdapter = JobTemperatureDetailCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<JobTemperatureDetailItem> {
        return JobTemperatureDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun refresh() {
        // The typed overload of getSerializableExtra exists only from API 33
        val summaryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "jobTemperatureSummaryData",
                JobTemperatureSummaryItem::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("jobTemperatureSummaryData") as? JobTemperatureSummaryItem
        }
        // A missing or mistyped extra leaves selectedVehicle and reportName unchanged, so the next
        // load uses their earlier values.
        summaryItem?.let {
            selectedVehicle = it.pid
            reportName = it.jobName
        }
    }

    /**
     * The whole row is passed to the map screen, with the job name under "vehicleNo"; without a
     * network the user is sent to the network settings and no map opens.
     */
    override fun onIconClick(item: JobTemperatureDetailItem) {
        if (isNetworkAvailable()) {
            startActivity(
                Intent(this, JobTemperatureMapActivity::class.java)
                    .putExtra("jobTemperatureDetailData", item)
                    .putExtra("vehicleNo", reportName)
            )
        } else {
            openNetworkSettings()
        }
    }

    override fun onItemClick(item: JobTemperatureDetailItem) {
        //Nothing To Do
    }
}
