/*
 * Shows the waste job summary report as a fragment, with a filter dialog that chooses company,
 * town, zone and ward. applyFilter() stores the chosen ids and calls reloadReport(), which sends
 * them with the start and end dates to the report view model. Tapping a row opens
 * JobWasteDetailActivity with that item and the current date position.
 */
package welratec.trakzee.reports.jobwaste

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.JobSummaryWasteCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.JobSummaryWasteItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogWaste
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class JobSummaryWaste : BaseReportFragment<JobSummaryWasteItem>(),
    FilterDialogWaste.FilterClickIntegration {

    /**
     * Every id starts as "0" and keeps that value until applyFilter() replaces it.
     */
    private var jobIds: String = "0"
    private var companyIds: String = "0"
    private var townIds: String = "0"
    private var zoneIds: String = "0"
    private var wardIds: String = "0"


    override fun getReportId() = "3238"

    override fun getScreenType() = "Overview"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = JobSummaryWasteItem.getTitleItems(requireContext(), headers)

    override fun getTableCornerText() = requireContext().getString(R.string.Bq)

    override fun getHeaderText() = requireContext().getString(R.string.Cq)

    override fun getToolbarTitle() = requireContext().getString(R.string.Cq)

    override fun getScreenId() = "3263"

    override fun reloadReport() {
        super.reloadReport()
        // The second argument is sent as the literal "0"; the other ids are the ones applyFilter()
        // stored last.
        reportViewModel.getJobWasteSummary(companyIds,"0",townIds,zoneIds, wardIds, startCalendar, endCalendar)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // Passes this fragment as the FilterClickIntegration that receives applyFilter().
        return FilterDialogWaste(requireActivity(),this)
    }

    override fun getAdapter() = JobSummaryWasteCardAdapter()

    override fun onItemClick(item: JobSummaryWasteItem) {
        // The detail screen reads "jobSummaryData" and "datePosition" under these exact keys.
        startActivity(Intent(activity, JobWasteDetailActivity::class.java)
            .putExtra("datePosition", datePosition)
            .putExtra("jobSummaryData",item))
    }

    override fun getReportTag() = "job_summary"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<JobSummaryWasteItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun applyFilter(
        companyIds: String,
        branchIds: String,
        townIds: String,
        zoneIds: String,
        wardIds: String,
        jobIds: String
    ) {
        // The options menu is rebuilt before the new ids are stored and the report reloads.
        requireActivity().invalidateOptionsMenu()
        this.companyIds = companyIds
        this.townIds = townIds
        this.zoneIds = zoneIds
        this.wardIds = wardIds
        this.jobIds = jobIds
        reloadReport()
    }

    override fun refresh() {
        // When Utility.hasSingleItem() is true the report loads at once. Otherwise the filter dialog opens
        // first.
        if(Utility.hasSingleItem()) reloadReport() else filterDialog?.show()
    }

}
