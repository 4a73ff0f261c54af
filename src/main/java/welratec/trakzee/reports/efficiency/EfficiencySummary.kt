/*
 * Shows the efficiency summary report for a date range, as cards or a fixed table, and opens a
 * detail screen for the tapped vehicle. The filter dialog calls back onFilterSubmitted, which
 * stores the vehicle and distance filter values in three fields. reloadReport then sends those
 * values, with the inherited start and end calendars, to the view model. The export listener sends
 * the same values in a RequestParamFilter, so loading and exporting use one filter. refresh either
 * loads at once or opens the filter dialog first, then sets up export and table cell binding.
 */
package welratec.trakzee.reports.efficiency

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.EfficiencySummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogEfficiency
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class EfficiencySummary : BaseReportFragment<EfficiencySummaryItem>(), FilterDialogEfficiency.FilterClickIntegration {

    /**
     * Filter values from the last submitted dialog. They start empty, so a load before any submit
     * sends empty vehicle and distance filters.
     */
    private var vehicleIds = ""
    private var distanceType = ""
    private var distanceValue = ""

    override fun getTitle(): String = "3354"

    override fun getScreenType(): String = "Overview"

    override fun getHeaderText(): String = requireActivity().getString(R.string.efficiency_summary)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.efficiency)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.shimmer_efficiency_summary, 4)

    override fun getScreenId(): String = "3353"

    override fun getReportTag(): String = "Efficiency_summary"

    override fun getAdapter(): EfficiencySummaryCardAdapter = EfficiencySummaryCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<EfficiencySummaryItem> =
        BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = EfficiencySummaryItem.getTitleItems(requireActivity(),headers)

    override fun createFilterDialog(): BaseFilterDialog = FilterDialogEfficiency(requireActivity(),this)

    override fun onFilterSubmitted(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        vehicleCategory: Int,
        distanceType: String,
        distanceValue: String
    ) {
        this.vehicleIds = vehicleIds.orEmpty()
        this.distanceType = distanceType
        this.distanceValue = distanceValue
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        // The reload comes after the fields above are set, because reloadReport reads them when it
        // builds the request.
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun reloadReport() {
        super.reloadReport()
        // Runs after the base reload, so the request carries the current date range and all three
        // filter values.
        reportViewModel.getEfficiencySummary(startCalendar, endCalendar,vehicleIds,distanceType,distanceValue)
    }

    override fun refresh() {
        // When the report should load directly, it loads with the stored filter. Otherwise the
        // dialog is shown and the load waits for onFilterSubmitted.
        if (Utility.shouldLoadReportDirectly()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The export callback receives the export type as it and reads the filter fields at the
        // moment of export, then clears navigation.
        setExportListener {
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                type = it,
                mScreenId = getScreenId(),
                requestParamFilter = RequestParamFilter(vehicleId = vehicleIds, distanceFilterType = distanceType, distanceFilterValue = distanceValue)
            )
            clearNavigation()
        }
        bindTableCells()
    }

    private fun bindTableCells() {
        // Column indexes are looked up by title key on every row bind, so they follow whatever
        // headers the table was built with. A key that is not found gives -1.
        tableAdapter?.setRowBindListener { position, textViews, imageViews ->
            val workingHrsColumnIndex = tableAdapter?.indexOfTitle("mim_working_hrs") ?: -1
            val distanceTravelColumnIndex = tableAdapter?.indexOfTitle("mim_distance_traveled") ?: -1
            val diffWorkingHrsColumnIndex = tableAdapter?.indexOfTitle("difference_working_hours") ?: -1
            val diffDistanceTravelColumnIndex = tableAdapter?.indexOfTitle("difference_distance_traveled") ?: -1
            val effWorkingHrsColumnIndex = tableAdapter?.indexOfTitle("efficiency") ?: -1
            val effDistanceTravelColumnIndex = tableAdapter?.indexOfTitle("distance_efficiency") ?: -1

            // Only indexes above 0 are written, so a missing column (-1) and the first column (0)
            // keep what the adapter bound. For example, with the working-hours column at index 3,
            // textViews[3] gets the row item's min_working_hrs. If the row is not an
            // EfficiencySummaryItem, the safe cast gives null text.
            if (workingHrsColumnIndex > 0) {
                textViews[workingHrsColumnIndex].text = (tableAdapter?.getItem(position) as? EfficiencySummaryItem)?.min_working_hrs
            }
            if (distanceTravelColumnIndex > 0) {
                textViews[distanceTravelColumnIndex].text = (tableAdapter?.getItem(position) as? EfficiencySummaryItem)?.minDistanceTravel
            }
            if (diffWorkingHrsColumnIndex > 0) {
                textViews[diffWorkingHrsColumnIndex].text = (tableAdapter?.getItem(position) as? EfficiencySummaryItem)?.diffWorkingHrs
            }
            if (diffDistanceTravelColumnIndex > 0) {
                textViews[diffDistanceTravelColumnIndex].text = (tableAdapter?.getItem(position) as? EfficiencySummaryItem)?.diffDistanceTravel
            }
            if (effWorkingHrsColumnIndex > 0) {
                textViews[effWorkingHrsColumnIndex].text = (tableAdapter?.getItem(position) as? EfficiencySummaryItem)?.effWorkingHrs
            }
            if (effDistanceTravelColumnIndex > 0) {
                textViews[effDistanceTravelColumnIndex].text = (tableAdapter?.getItem(position) as? EfficiencySummaryItem)?.effDistanceTravel
            }
        }
    }

    override fun onItemClick(item: EfficiencySummaryItem) {
        // Passes the tapped item as a serializable extra, the date range as epoch milliseconds and
        // the date position. The detail activity reads these same keys in its refresh.
        startActivity(Intent(activity, ObjectEfficiencyDetailActivity::class.java)
            .putExtra("objectEfficiencySummaryData", item)
            .putExtra("from", startCalendar.time.time)
            .putExtra("to", endCalendar.time.time)
            .putExtra("datePosition", datePosition)
        )
        // Clears the session sub action once the detail screen has been started.
        sessionHelper.setSubAction("")
    }
}
