/*
 * Lists per-driver job summaries for the chosen dates, drivers and job status, and opens a
 * driver's detail screen when a row is tapped. The filter values live in driverIds and jobStatus,
 * which start as "0" and ALL. onFilterApplied replaces them and reloads. reloadReport runs the
 * base step first, then sends the calendars, the ids and the status id to reportViewModel. refresh
 * either loads at once or shows the filter dialog first, depending on
 * Utility.canLoadWithoutFilter.
 */
package welratec.trakzee.reports.driverjob

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import java.util.ArrayList

import welratec.trakzee.R
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogDriverSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class DriverJobSummary : BaseReportFragment<DriverJobSummaryItem>(),
    FilterDialogDriverSummary.FilterClickIntegration {

    private var jobFilterDialog: FilterDialogJobSummary? = null
    private var driverIds: String = "0"
    private var jobStatus: EnumJobStatus = EnumJobStatus.ALL

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialogDriverSummary(requireActivity(), this)

    override fun reloadReport() {
        super.reloadReport()
        // Only the enum's statusId is sent, so ALL goes to the request as its id like any other
        // status.
        reportViewModel.getDriverJobSummary(
            startCalendar,
            endCalendar,
            driverIds,
            jobStatus.statusId
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<DriverJobSummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        DriverJobSummaryItem.getTitleItems(requireActivity(), headers)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.driver)
    override fun getTitle(): String = "2970"
    override fun getScreenType(): String = "Overview"
    override fun getHeaderText(): String = requireActivity().getString(R.string.driver_job_summary)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.driver_job_summary)
    override fun getScreenId(): String = "2969"

    override fun refresh() {
        // When loading without a filter is not allowed, nothing is fetched here. The request waits
        // until the user applies the filter and onFilterApplied calls reloadReport.
        if (Utility.canLoadWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        jobFilterDialog?.setJobStatus(EnumJobStatus.ALL)
    }

    override fun getReportTag() = "driver_job_summary"
    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.item_driver_job_summary_placeholder, 6)

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        driverIds: String,
        jobStatus: EnumJobStatus
    ) {
        // Both fields are overwritten before the reload, so each request uses only the latest
        // filter choice.
        this.driverIds = driverIds
        this.jobStatus = jobStatus
        reloadReport()
    }

    override fun getAdapter() = null

    /**
     * The row goes under driverSummaryData, the key that DriverJobDetailActivity.refresh reads to
     * get the driver and pid.
     */
    override fun onItemClick(item: DriverJobSummaryItem) {
        startActivity(
            createReportIntent(
                DriverJobDetailActivity::class.java
            ).putExtra("driverSummaryData", item)
        )
    }
}
