/*
 * Shows the detail rows of one waste job, opened from the job summary fragment. refresh() copies
 * the job's name, entity id, town, zone and ward from the "jobSummaryData" extra. reloadData()
 * then asks the report view model for that job's rows by entity id. The activity also acts as a
 * function of a JobDetailSummaryItem and is passed to both adapters, so calling it opens a dialog
 * listing that item's helpers. Tapping a row opens JobDetailCheckPointActivity with the item, the
 * job name and the date position.
 */
package welratec.trakzee.reports.jobwaste

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.HelperCollectorsAdapter
import welratec.trakzee.adapter.JobDetailSummaryCardAdapter
import welratec.trakzee.adapter.JobDetailSummaryHistoryAdapter
import welratec.trakzee.databinding.LayHelpersCollectorsDialogBinding
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.JobDetailSummaryItem
import welratec.trakzee.models.JobSummaryWasteItem
import welratec.trakzee.reports.BaseReportDetailActivity

class JobWasteDetailActivity : BaseReportDetailActivity<JobDetailSummaryItem>(), Function1<JobDetailSummaryItem, Unit> {
    private var jobName: String = ""
    /**
     * Stays empty when no summary item arrives, and in that case it is sent unchanged to the data
     * request.
     */
    private var entityId: String = ""
    private var townName: String = ""
    private var zoneName: String = ""
    private var wardName: String = ""

    override fun getReportId() = "3238"

    override fun getScreenType() = "Detail"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = JobDetailSummaryItem.getTitleItems(this, headers)

    override fun getTableCornerText() = getString(R.string.OK)

    /**
     * The parts after the line break are joined without separators: town "T", zone "Z" and ward
     * "W" give "town-Tzone-Zward-W".
     */
    override fun getHeaderText() = "$jobName\ntown-$townName" +
            "zone-$zoneName" +
            "ward-$wardName"

    override fun getToolbarTitle() = jobName

    override fun getScreenId() = "3263"

    override fun reloadData() {
        super.reloadData()
        reportViewModel.getJobWasteDetailItem(entityId)
    }

    override fun getAdapter() = JobDetailSummaryCardAdapter(this, this)

    override fun onItemClick(item: JobDetailSummaryItem) {
        // The check point screen reads these three extras under the same keys in its refresh().
        startActivity(Intent(this, JobDetailCheckPointActivity::class.java)
            .putExtra("datePosition", datePosition)
            .putExtra("jobDetail2Item",item)
            .putExtra("jobInfo",jobName))
    }

    override fun getReportTitle() = jobName

    override fun getReportTag() = "job_detail"

    override fun refresh() {
        // API 33 and later use the typed lookup; older versions cast safely, so a missing or
        // mistyped extra leaves every field at its empty default.
        val jobItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("jobSummaryData", JobSummaryWasteItem::class.java)
        } else {
            (intent.getSerializableExtra("jobSummaryData") as? JobSummaryWasteItem)
        }
        jobItem?.let {
            jobName = it.jobName
            entityId = it.entityId
            townName = it.townName
            zoneName = it.zoneName
            wardName = it.wardName
        }

        datePosition = intent.getIntExtra("datePosition", 1)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<JobDetailSummaryItem> = JobDetailSummaryHistoryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    /**
     * Builds a new dialog on each call; the close icon, the back key or a touch outside dismisses
     * it.
     */
    private fun showHelpersDialog(helpersList: ArrayList<DefaultItem>?) {
        val dialog = Dialog(this,
            R.style.j
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val customTripAlertDialogBinding = LayHelpersCollectorsDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(customTripAlertDialogBinding.root)
        val dialogWindow = dialog.window
        // Clears the default window background so only the inflated layout is drawn.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customTripAlertDialogBinding.imageView.setOnClickListener {
            dialog.dismiss()
        }
        customTripAlertDialogBinding.textView.visibility = View.GONE
        val helperCollectorAdapter = HelperCollectorsAdapter()
        customTripAlertDialogBinding.recyclerView.adapter = helperCollectorAdapter
        // A null list is replaced by an empty one, so the adapter always receives a list.
        helperCollectorAdapter.setItems(helpersList ?: arrayListOf())
        // A null or empty list leaves the dialog unshown.
        if(!dialog.isShowing && (helpersList?.size ?: 0) > 0) dialog.show()
        dialog.setOnDismissListener {
            dialog.dismiss()
        }
    }

    override fun invoke(data: JobDetailSummaryItem) = showHelpersDialog(data.helpersList)

}
