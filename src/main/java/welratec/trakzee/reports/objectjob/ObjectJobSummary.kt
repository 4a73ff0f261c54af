/*
 * Requests object job summary rows for the current date range, vehicle ids and job status, and
 * opens ObjectJobDetailActivity for a tapped row. vehicleIds and jobStatus start at "0" and ALL.
 * onFilterApply overwrites both and reloads, and the same vehicleIds string is also sent with
 * exports. initViews either loads at once or shows the filter dialog, then installs the export
 * listener.
 */
package welratec.trakzee.reports.objectjob

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectJobSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ObjectJobSummary : BaseReportFragment<ObjectJobSummaryItem>(), FilterDialogObjectSummary.FilterClickIntegration {

    override fun getTitle() = "2957"
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ObjectJobSummaryItem.getTitleItems(requireActivity(), headers)

    /**
     * Default id string, used until onFilterApply replaces it. It is sent with both report loads
     * and exports.
     */
    private var vehicleIds = "0"
    private var jobStatus: EnumJobStatus = EnumJobStatus.ALL
    /**
     * super.reloadReport runs before the request. The status travels as its statusId.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getObjectJobSummary(startCalendar, endCalendar, vehicleIds, jobStatus.statusId)
    }

    /**
     * Pairs the shimmer layout with a count of 6.
     */
    override fun getShimmerConfig() = R.layout.shimmer_object_job_summary to 6
    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialogObjectSummary(requireActivity(), this)

    override fun getAdapter(): ObjectJobSummaryCardAdapter = ObjectJobSummaryCardAdapter()
    /**
     * The whole item goes under "objectSummaryData", the key ObjectJobDetailActivity reads in
     * initViews.
     */
    override fun onItemClick(item: ObjectJobSummaryItem) {
        startActivity(
            createReportIntent(ObjectJobDetailActivity::class.java)
                .putExtra("objectSummaryData", item)
        )
    }

    override fun getScreenType() = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.object_job_summary)
    private var reportFilterDialog: FilterDialogJobSummary? = null

    override fun initViews() {
        // With a single vehicle, the report loads at once using the default filters. Otherwise
        // the filter dialog is shown first.
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else filterDialog?.show()

        reportFilterDialog?.setJobStatus(EnumJobStatus.ALL)
        reportFilterDialog?.show()
        // An export uses the current calendars and vehicleIds but not jobStatus, with the
        // listener's argument passed as the third parameter. Navigation is cleared after the
        // request.
        exportListener = {
            reportViewModel.exportReport(
                startCalendar, endCalendar, it, getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            clearNavigation()
        }
    }

    /**
     * companyIds and branchIds are not kept. Only the vehicle ids and status are stored, and they
     * take effect on the reload that follows.
     */
    override fun onFilterApply(
        companyIds: String, branchIds: String,
        vehicleIds: String, jobStatus: EnumJobStatus
    ) {
        this.vehicleIds = vehicleIds
        this.jobStatus = jobStatus
        reloadReport()
    }

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getHeaderText(): String = requireActivity().getString(R.string.object_job_summary)
    override fun getScreenId() = "2958"

    override fun getReportTag(): String = "object_job_summary"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ObjectJobSummaryItem> {
        // A plain base adapter with no click listener is used for the table.
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }
}
