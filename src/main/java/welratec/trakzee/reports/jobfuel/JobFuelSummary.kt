/*
 * Lists job fuel summaries for the chosen date range, job ids and job status, as a table or as
 * cards. The filter dialog reports a choice through onFilterSelected, which stores job ids and
 * status and calls reloadReport; that passes them to the view model along with the base class's
 * start and end calendars. Tapping a row puts the item into the intent for JobFuelDetailActivity,
 * which reads it back under the same key. Image and preview clicks turn the row's documents into
 * ImagePathItem entries for the gallery bottom sheet.
 */
package welratec.trakzee.reports.jobfuel

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.JobFuelSummaryAdapter
import welratec.trakzee.adapter.card.JobFuelSummaryCardAdapter
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class JobFuelSummary : BaseReportFragment<JobFuelSummaryItem>(), FilterDialogJobSummary.FilterClickIntegration,JobFuelSummaryAdapter.OnImageClickListener, JobFuelSummaryCardAdapter.OnPreviewClickListener {

    /**
     * The ids match those of JobFuelDetailActivity; screen type "Overview" and the tag separate
     * this screen from the detail screen.
     */
    override fun getReportId(): String = "3308"
    override fun getScreenType(): String = "Overview"
    override fun getHeaderText(): String = requireActivity().getString(R.string.job_fuel_summary)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.job_fuel_summary)
    override fun getScreenId(): String = "3307"
    override fun getReportTag(): String = "job_fuel_summary"

    override fun reloadReport() {
        super.reloadReport()
        // Reads the fields below as they stand at call time, so until a filter is chosen the
        // request uses job ids "0" and the status id of ALL.
        reportViewModel.getJobFuelSummary(
            startCalendar,
            endCalendar,
            jobIds,
            jobStatus.statusId
        )
    }

    /**
     * Kept as a single string and passed on unchanged; only onFilterSelected replaces it.
     */
    private var jobIds = "0"
    private var jobStatus: EnumJobStatus = EnumJobStatus.ALL
    /**
     * Set only once createFilterDialog has run; until then the status reset in refresh does
     * nothing.
     */
    private var reportFilterDialog: FilterDialogJobSummary? = null

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogJobSummary(requireActivity(), this).also { reportFilterDialog = it }
    }

    /**
     * Company and branch ids are not stored here; only job ids and status reach the next request.
     */
    override fun onFilterSelected(
        companyIds: String,
        branchIds: String,
        jobIds: String,
        jobStatus: EnumJobStatus
    ) {
        this.jobIds = jobIds
        this.jobStatus = jobStatus
        reloadReport()
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return JobFuelSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getAdapter(): JobFuelSummaryCardAdapter = JobFuelSummaryCardAdapter(this)

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.lay_job_fuel_summary_placeholder to 6

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<JobFuelSummaryItem> {
        return JobFuelSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun onItemClick(item: JobFuelSummaryItem) {
        // The extra key must match the one JobFuelDetailActivity.refresh reads, or the detail
        // screen keeps its earlier pid and title.
        startActivity(
            createReportIntent(JobFuelDetailActivity::class.java).putExtra(
                "jobFuelSummaryData",
                item
            )
        )
    }

    override fun refresh() {
        // With auto load on, the report is requested at once; otherwise the filter dialog opens
        // and the request waits for onFilterSelected.
        if (Utility.isReportAutoLoad()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Runs in both branches, so the dialog's status choice goes back to ALL on each refresh,
        // while this fragment's jobStatus field keeps its value.
        reportFilterDialog?.setJobStatus(EnumJobStatus.ALL)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.job_name)
    }

    override fun onImageClick(item: JobFuelSummaryItem) {
        // A row with no documents does nothing here, whereas onPreviewClick shows a message for
        // the same case.
        if (item.documentList.size > 0) {
            showDocumentGallery(item)
        }
    }

    /**
     * Copies each document's name and URL into a new ImagePathItem in list order, with fileUrl
     * becoming fileLink, and hands the whole list to the gallery bottom sheet.
     */
    private fun showDocumentGallery(item: JobFuelSummaryItem) {
        val mList = ArrayList<ImagePathItem>()
        item.documentList.forEach {
            val obj = ImagePathItem()
            obj.fileName = it.fileName
            obj.fileLink = it.fileUrl
            mList.add(obj)
        }
        MaintenanceDetailGalleryBottomSheetDialog(baseActivity, mList)
    }

    override fun onPreviewClick(item: JobFuelSummaryItem) {
        if (item.documentList.size > 0) {
            showDocumentGallery(item)
        } else {
            showMessage(getString(R.string.no_documents))
        }
    }


}
