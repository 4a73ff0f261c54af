/*
 * Runs the job temperature summary report. Choices from the filter dialog are stored in this
 * fragment's fields, and reloadReport sends them to the view model together with the base class's
 * date range. Rows appear either as cards or in a fixed table. Tapping a row opens the detail
 * activity, while the card preview or the table's temperature cell opens a gallery of that row's
 * documents. Both gallery paths go through showDocumentGallery.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.JobTemperatureSummaryAdapter
import welratec.trakzee.adapter.card.JobTemperatureSummaryCardAdapter
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.widget.filter.FilterDialogJobTemperatureSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class JobTemperatureSummary : BaseReportFragment<JobTemperatureSummaryItem>(),
    FilterDialogJobTemperatureSummary.FilterClickIntegration,
    JobTemperatureSummaryAdapter.OnImageClickListener,
    JobTemperatureSummaryCardAdapter.OnPreviewClickListener {
    private var reportFilterDialog: FilterDialogJobSummary? = null
    /**
     * These fields hold the filter state sent on every reload. Before any filter is chosen, a
     * reload sends empty id lists, port "0" and status ALL.
     */
    private var jobIds = ""
    private var companyIds = ""
    private var branchIds = ""
    private var temperaturePort = "0"
    private var jobStatus = EnumJobStatus.ALL

    override fun getScreenType(): String = "Overview"

    override fun getReportId(): String = "3698"

    override fun getParentReportId(): String = "3699"

    override fun getAdapter(): JobTemperatureSummaryCardAdapter =
        JobTemperatureSummaryCardAdapter(requireActivity(), this)

    /**
     * A card preview tap opens the gallery when the row has documents; otherwise it shows a
     * message saying none are available.
     */
    override fun onPreviewClick(item: JobTemperatureSummaryItem) {
        if (item.documentList.size > 0) {
            showDocumentGallery(item)
        } else {
            showMessage(getString(R.string.no_documents_available))
        }
    }

    override fun onFiltersSelected(
        companyIds: String,
        branchIds: String,
        jobIds: String,
        temperatuePort: String,
        jobStatus: EnumJobStatus
    ) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.jobIds = jobIds
        this.temperaturePort = temperatuePort
        this.jobStatus = jobStatus
        // The options menu is rebuilt after the new filters are stored. Status is then set to
        // "Filter" before the reload, and the analytics event is logged with this report's tag.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun reloadReport() {
        // The base reload runs first. The view model is then asked for data using the stored
        // filters and the base class's startCalendar and endCalendar, with jobStatus sent as its
        // statusId.
        super.reloadReport()
        reportViewModel.fetchJobTemperatureSummary(
            startCalendar,
            endCalendar,
            jobIds,
            companyIds,
            branchIds,
            temperaturePort,
            jobStatus.statusId
        )
    }

    override fun refresh() {
        // When Utility says the dialog can be skipped, the report reloads with the current
        // filters. Otherwise the dialog is shown, and the user's choice comes back through
        // onFiltersSelected.
        if (Utility.shouldSkipFilterDialog()) reloadReport() else filterDialog?.show()
        reportFilterDialog?.setJobStatus(EnumJobStatus.ALL)
    }

    override fun getReportTag(): String = "job_temperature_summary"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.job_temperature_summary)

    override fun getHeaderText(): String = requireActivity().getString(R.string.job_temperature_summary)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        JobTemperatureSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialogJobTemperatureSummary(requireActivity(), this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<JobTemperatureSummaryItem> {
        return JobTemperatureSummaryAdapter(
            fixTableLayout, titleItems, bottomTextItems, cornerText, this
        )
    }

    override fun onItemClick(item: JobTemperatureSummaryItem) {
        // The whole summary item is passed to the detail activity as an extra under the key
        // jobTemperatureSummaryData.
        startActivity(
            Intent(activity, JobTemperatureDetailActivity::class.java).putExtra(
                "jobTemperatureSummaryData", item
            )
        )
    }

    override fun onTemperatureItemClick(item: JobTemperatureSummaryItem) {
        // Unlike onPreviewClick, a tap on a row with no documents does nothing here and shows no
        // message.
        if (item.documentList.size > 0) {
            showDocumentGallery(item)
        }
    }

    private fun showDocumentGallery(item: JobTemperatureSummaryItem) {
        val imageList = ArrayList<ImagePathItem>()
        // Each document becomes one gallery entry in the same order: fileName is copied, and
        // fileUrl goes into fileLink.
        item.documentList.forEach { documentItem ->
            val imagePath = ImagePathItem()
            imagePath.fileName = documentItem.fileName
            imagePath.fileLink = documentItem.fileUrl
            imageList.add(imagePath)
        }
        // The list is handed to the gallery bottom sheet from the maintenance history report.
        MaintenanceDetailGalleryBottomSheetDialog(requireActivity(), imageList)
    }

    override fun getScreenId(): String = "3699"
    override fun getTableCornerText(): String = requireActivity().getString(R.string.job_name)
}
