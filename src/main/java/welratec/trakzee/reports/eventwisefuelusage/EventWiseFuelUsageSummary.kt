/*
 * Lists fuel usage per vehicle for the chosen date range and opens the detail screen for a tapped
 * row. refresh either reloads at once or shows the filter dialog, depending on
 * Utility.shouldSkipFilterDialog. Applying the filter stores the vehicle ids, switches the status
 * from "Open" to "Filter" and reloads. reloadReport sends the user id, both dates as "dd-MM-yyyy
 * HH:mm:ss" text, the vehicle ids and that status to the view model.
 */
package welratec.trakzee.reports.eventwisefuelusage

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class EventWiseFuelUsageSummary : BaseReportFragment<EventWiseFuelUsageSummaryModel>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Null until a filter is applied, so a reload before that sends no vehicle selection. After
     * that, a null from the dialog is stored as an empty string.
     */
    private var vehicleIds: String? = null
    private var eventFilterDialog: FilterDialog? = null
    /**
     * Sent with each request. It becomes "Filter" when a filter is first applied, and nothing in
     * this class sets it back.
     */
    private var filterStatus = "Open"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<EventWiseFuelUsageSummaryModel> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return EventWiseFuelUsageSummaryModel.getTitleItems(requireActivity())
    }

    override fun getTitle(): String = "" + 2580

    override fun getAdapter(): Nothing? = null

    override fun onItemClick(item: EventWiseFuelUsageSummaryModel) {
        // Passes the whole row and the range as epoch milliseconds. The "EventWiseFuelUsage",
        // "from" and "to" keys must match what EventWiseFuelUsageDetailActivity.refresh reads.
        startActivity(
            Intent(
                activity, EventWiseFuelUsageDetailActivity::class.java
            ).putExtra("EventWiseFuelUsage", item)
                .putExtra("from", startCalendar!!.time.time)
                .putExtra("to", endCalendar!!.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.EVENT_WISE_FUEL_USAGE)

    override fun getHeaderText(): String = getString(R.string.event_wise_fuel_usage_summary)

    override fun getScreenId(): String {
        return "" + 2576
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()
        // Asks the activity to rebuild its options menu after the filter change, before the report
        // is fetched again.
        requireActivity().invalidateOptionsMenu()
        filterStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType(): String = "Overview"

    override fun reloadReport() {
        super.reloadReport()
        // Both calendars are formatted before the call, so they must be non-null here or the !!
        // throws.
        reportViewModel.getEventWiseFuelUsageSummary(
            sessionHelper.userId,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar!!.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar!!.time),
            vehicleIds,
            filterStatus,
            sessionHelper.getSubAction()

        )
    }

    override fun createFilterDialog(): BaseFilterDialog? {
        return FilterDialog(requireActivity(), this@EventWiseFuelUsageSummary)
    }

    override fun refresh() {
        eventFilterDialog = FilterDialog(requireActivity(), this@EventWiseFuelUsageSummary)
        if (Utility.shouldSkipFilterDialog()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun getReportTag(): String {
        return "event_wise_fuel_usage_summary"
    }
}
