/*
 * Shows the job summary report as a table or card list, loaded through the report view model for
 * the date range and the filter choices kept in this fragment. FilterDialogJobSummary returns
 * company, branch, job and status choices through onFilterSelected, which stores them and reloads.
 * The fragment also keeps its own reference to the dialog so refresh can reset the dialog's
 * status. Row taps open JobDetailActivity, and document taps open a gallery of the job's
 * documents.
 */
package welratec.trakzee.reports.job

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.JobSummaryAdapter
import welratec.trakzee.adapter.card.JobSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class JobSummary : BaseReportFragment<JobSummaryItem>(),
    FilterDialogJobSummary.FilterClickIntegration, JobSummaryAdapter.OnImageClickListener,
    JobSummaryCardAdapter.OnPreviewClickListener {
    /**
     * Filter state starts as empty strings and ALL. It is overwritten only by onFilterSelected and
     * is read by reloadReport and by the export listener.
     */
    private var jobIds: String = ""
    private var companyIds: String = ""
    private var branchIds: String = ""
    private var jobStatus: EnumJobStatus = EnumJobStatus.ALL

    private var jobFilterDialog: FilterDialogJobSummary? = null

    /**
     * Each document becomes one ImagePathItem, in list order, with fileUrl copied to fileLink. For
     * example, two documents give a list of two items for the gallery dialog.
     */
    private fun showDocumentGallery(item: JobSummaryItem) {
        val imagePathList = ArrayList<ImagePathItem>()
        item.documentList.forEach { document ->
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = document.fileName
            imagePathItem.fileLink = document.fileUrl
            imagePathList.add(imagePathItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(baseActivity, imagePathList)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        JobSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<JobSummaryItem> {
        return JobSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun reloadReport() {
        super.reloadReport()
        // The request sends the status as its statusId. The filter strings are sent as they are,
        // so they are empty strings until a filter has been chosen.
        reportViewModel.getJobSummary(
            startCalendar,
            endCalendar,
            jobIds,
            companyIds,
            branchIds,
            jobStatus.statusId
        )
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.layout_job_summary_shimmer, 6)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // The dialog is kept in jobFilterDialog so refresh can call setJobStatus on it; the same
        // object is returned to the base class.
        return FilterDialogJobSummary(requireActivity(), this).also { jobFilterDialog = it }
    }

    override fun getTitle(): String {
        return "2967"
    }

    override fun getAdapter(): JobSummaryCardAdapter {
        return JobSummaryCardAdapter(this)
    }

    /**
     * Only the item is passed, under "jobSummaryData". JobDetailActivity.refresh reads it back
     * from that key, so both must keep the same key.
     */
    override fun onItemClick(item: JobSummaryItem) {
        startActivity(
            Intent(activity, JobDetailActivity::class.java)
                .putExtra("jobSummaryData", item)
        )
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getReportTag(): String {
        return "job_summary"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.job)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.job_summary)
    }

    override fun getScreenId(): String {
        return "2966"
    }

    override fun refresh() {
        // This resets only the dialog's status; the fragment's jobStatus field is left as is.
        // Before createFilterDialog has run, jobFilterDialog is null and the call is skipped.
        jobFilterDialog?.setJobStatus(EnumJobStatus.ALL)
        if (Utility.isFilterSkipped()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The export sends the company, branch and job filters but not jobStatus. The fields are
        // read when the export runs, so any later filter change is included.
        exportListener = { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                type,
                getScreenId(),
                RequestParamFilter(
                    companyIds = companyIds,
                    branchIds = branchIds,
                    jobFilter = jobIds
                )
            )
            clearNavigation()
        }
    }

    override fun onFilterSelected(
        companyIds: String,
        branchIds: String,
        jobIds: String,
        jobStatus: EnumJobStatus
    ) {
        // All four fields are set before reloadReport, because that call reads them. The options
        // menu is invalidated so it is rebuilt after the filter change.
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.jobIds = jobIds
        this.jobStatus = jobStatus
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.job_name)
    }

    /**
     * If the job has no documents, a message is shown instead of the gallery.
     */
    override fun onPreviewClick(item: JobSummaryItem) {
        if (item.documentList.size > 0) {
            showDocumentGallery(item)
        } else {
            showMessage(getString(R.string.no_document_found))
        }
    }

    override fun onImageClick(item: JobSummaryItem) {
        // Unlike onPreviewClick, a job with no documents gets no message here; the click does
        // nothing.
        if (item.documentList.size > 0) {
            showDocumentGallery(item)
        }
    }
}
