/*
 * Shows maintenance history for a date range as both cards and a table, through the shared report
 * base fragment. Company, branch and vehicle ids from the filter dialog are stored as strings and
 * passed with the calendars to the view model on each reload. refresh either loads directly or
 * first asks for a filter, and it also sets up cloud export. Tapping a card opens a detail
 * activity with the same date range.
 */
package welratec.trakzee.reports.maintenancehistory

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.MaintenanceHistoryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class MaintenanceHistory : BaseReportFragment<MaintenanceHistoryItem>(),
    FilterDialog.FilterClickIntegration {
    /**
     * The filter fields start empty and are replaced, with nulls mapped to empty strings, whenever
     * a filter is applied.
     */
    private var companyIds = ""
    private var branchIds = ""
    private var vehicleIds = ""
    /**
     * Unlike the maintenance overview, these columns are built from the server-supplied headers.
     */
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return MaintenanceHistoryItem.getTitleItems(
            requireActivity(), headers
        )
    }

    override fun reloadReport() {
        super.reloadReport()
        // Sends the base fragment's start and end calendars together with the three filter id
        // strings.
        reportViewModel.getMaintenanceHistory(
            startCalendar,
            endCalendar,
            companyIds,
            branchIds,
            vehicleIds
        )
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun getTitle(): String {
        return "2941"
    }

    override fun refresh() {
        // Loads at once only when Utility.canLoadWithoutFilter() allows it, and otherwise shows
        // the filter dialog, if one exists, so the user picks a scope first.
        if (Utility.canLoadWithoutFilter()) reloadReport()
        else
            filterDialog?.show()
        // The export listener is replaced on every refresh; it saves a cloud download request for
        // the current range, type and screen id, then clears navigation.
        exportListener = { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                type,
                getScreenId(),
                RequestParamFilter(
                    vehicleId = selectedId,
                    branchIds = branchIds,
                    companyId = companyIds
                )
            )
            clearNavigation()
        }
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.maintenance_history)
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.companyIds = companyIds ?: ""
        this.branchIds = branchIds ?: ""
        this.vehicleIds = vehicleIds ?: ""
        // Invalidating the options menu lets it redraw for the filtered state before status is set
        // to "Filter" and the report reloads.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getTableCornerText(): String {
        return getString(R.string.company)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.maintenance_history)
    }

    override fun getScreenId(): String {
        return "2940"
    }

    override fun getReportTag(): String {
        return "maintenance_history"
    }

    override fun getAdapter(): MaintenanceHistoryCardAdapter {
        return MaintenanceHistoryCardAdapter()
    }

    /**
     * Passes the item and the range as epoch milliseconds, plus datePosition, so the detail screen
     * can reuse the same period.
     */
    override fun onItemClick(item: MaintenanceHistoryItem) {
        startActivity(
            Intent(activity, MaintenanceHistoryDetailActivity::class.java)
                .putExtra("maintenanceHistoryData", item)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
        // The session sub-action is cleared after the detail screen is started.
        sessionHelper.setSubAction("")
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<MaintenanceHistoryItem> {
        // Uses the generic BaseTableAdapter, since this report needs no custom cell handling.
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }
}
