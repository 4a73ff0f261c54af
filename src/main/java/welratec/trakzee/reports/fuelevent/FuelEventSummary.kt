/*
 * A fragment that lists fuel event summaries per vehicle over a date range, with a filter dialog
 * for choosing vehicles. refresh either reloads at once, when Utility.shouldSkipFilter() is true,
 * or shows filterDialog. The dialog answers through onFilterApplied, which stores the chosen
 * vehicle ids and reloads. reloadReport sends the user id, the formatted start and end calendars,
 * vehicleIds and the sub action to reportViewModel. Tapping a row opens FuelEventDetail with that
 * row and the range millis, and FuelEventDetail.refresh reads them back.
 */
package welratec.trakzee.reports.fuelevent

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FuelEventSummary : BaseReportFragment<FuelEventSummaryItem>(), FilterDialog.FilterClickIntegration {
    private var reportFilterDialog: FilterDialog? = null
    /**
     * Stays null until a filter is applied, so a reload reached by skipping the filter passes null
     * vehicle ids.
     */
    private var vehicleIds: String? = null
    private var statusFilter = "Open"
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FuelEventSummaryItem.getTitleItems(requireActivity())
    }

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getFuelEventSummaryData(
            sessionHelper.userId,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time),
            vehicleIds,
            sessionHelper.getSubAction(),
        )
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // Passing this as the FilterClickIntegration routes the dialog result back to
        // onFilterApplied.
        return FilterDialog(requireActivity(), this)
    }

    override fun getTitle(): String {
        // Returns the same string that FuelEventDetail.getReportId returns, and getScreenId below
        // also matches the detail screen.
        return "1448"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.FUEL_EVENT_SUMMARY)
    }

    override fun getAdapter(): Nothing? = null

    override fun refresh() {
        reportFilterDialog = FilterDialog(requireActivity(), this)
        if (Utility.shouldSkipFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.`object`)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.fuel_event_summary)
    }

    override fun getScreenId(): String {
        return "1447"
    }

    override fun onItemClick(item: FuelEventSummaryItem) {
        // "from" and "to" carry epoch milliseconds from the range calendars, and FuelEventDetail
        // reads them with getLongExtra.
        startActivity(
            Intent(activity, FuelEventDetail::class.java)
                .putExtra("fuelEventSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelEventSummaryItem> {
        // A plain BaseTableAdapter is used because summary rows need no icon callback, unlike the
        // detail adapter.
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getReportTag(): String {
        return "fuel_event_summary"
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // orEmpty turns a null selection into "", so vehicleIds is never null after any filter has
        // been applied.
        this.vehicleIds = vehicleIds.orEmpty()
        // Asks the activity to rebuild its options menu so that it reflects the new filter state.
        requireActivity().invalidateOptionsMenu()
        statusFilter = "Filter"
        reloadReport()
        // getReportTag() supplies "fuel_event_summary" as the report key for the logged event.
        logFirebaseEvent("report_filter", getReportTag())
    }
}
