/*
 * Overview fragment that lists work-hour summary rows per vehicle. initViews either loads at once,
 * when Utility.shouldSkipFilter() holds, or opens the filter dialog first. onFilterApplied stores
 * the chosen vehicle ids and reloads. reloadReport and the export listener both send
 * startCalendar, endCalendar and vehicleIds, so the table and an export use the same filter.
 * Tapping a row opens WorkHourDetailActivity for that vehicle.
 */
package welratec.trakzee.reports.workhoursummary

import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WorkHourSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class WorkHourSummary : BaseReportFragment<WorkHourSummaryItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Starts as "Open" and becomes "Filter" once onFilterApplied has run.
     */
    private var filterState="Open"


    /**
     * "3149" is also the value WorkHourDetailActivity returns as its report id.
     */
    override fun getTitle(): String = "3149"

    override fun getScreenType(): String = "Overview"

    override fun getHeaderText(): String = getString(R.string.work_hour_summary)

    override fun getScreenId(): String = "3150"

    override fun getAdapter() = null

    override fun getReportTag(): String = "work_hour_summary"

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    /**
     * Sent as "0" until a filter is applied; onFilterApplied then replaces it.
     */
    private var vehicleIds = "0"


    override fun onItemClick(item: WorkHourSummaryItem) {

        // The keys and types must match WorkHourDetailActivity.initViews. The row goes as a
        // Serializable, from and to as Long millis, and datePosition as an Int.
        val intent = Intent(activity, WorkHourDetailActivity::class.java)
            .putExtra("workHourSummaryData", item)
            .putExtra("from", startCalendar.time.time)
            .putExtra("to", endCalendar.time.time)
            .putExtra("datePosition", datePosition)
        startActivity(intent)
    }

    override fun getTableCornerText(): String = getString(R.string.master_object)

    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.placeholder_work_hour_summary, 6)

    override fun reloadReport() {
        // The base reload runs before the summary request is sent.
        super.reloadReport()
        reportViewModel.getWorkHourSummary(startCalendar, endCalendar, vehicleIds)
    }

    override fun getToolbarTitle(): String = getString(R.string.work_hour)

    override fun initViews() {
        if (Utility.shouldSkipFilter()){
            reloadReport()
        }else{
            filterDialog?.show()
        }

        // The lambda reads the vehicleIds field when the export runs, so it uses the latest
        // filter, not the value at setup.
        exportListener = { exportType ->
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                exportType,
                getScreenId(),
                RequestParamFilter(
                    vehicleIds = vehicleIds
                )
            )
            clearNavigation()
        }
    }

    /**
     * Only vehicleIds is kept; companyIds and branchIds are ignored. A null selection becomes an
     * empty string, not the initial "0".
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()

        // Asks the activity to rebuild its options menu now that a filter is set.
        requireActivity().invalidateOptionsMenu()
        filterState= "Filter"

        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return WorkHourSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<WorkHourSummaryItem> {
        // A plain BaseTableAdapter with no icon listener. The summary table only reacts through
        // onItemClick.
        return BaseTableAdapter<WorkHourSummaryItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
        )
    }

}
