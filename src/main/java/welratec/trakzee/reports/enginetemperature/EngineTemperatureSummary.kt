/*
 * Lists engine temperature summary rows per vehicle for a date range and opens the detail screen
 * for a tapped row. refresh reloads when a filter is already applied and otherwise shows the
 * filter dialog. onFilterApplied stores vehicle ids, switches the status to "Filter" and reloads.
 * reloadReport sends range, vehicle ids and status to the view model. onItemClick hands the row
 * and range to the detail activity under the keys its refresh reads.
 */
package welratec.trakzee.reports.enginetemperature

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class EngineTemperatureSummary : BaseReportFragment<EngineTempretureSummaryModel>(),
    FilterDialog.FilterClickIntegration {

    override fun getReportTag() = "engine_temperature_summary"

    /**
     * Null until the first filter is applied; afterwards at least an empty string, because orEmpty
     * replaces null.
     */
    private var selectedVehicleIds: String? = null
    /**
     * Sent as "Open" until a filter is applied, then as "Filter" for every later request.
     */
    private var filterStatus = "Open"

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(
        requireActivity(),
        this
    )

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getEngineTemperaturesSummary(
            sessionHelper.userId,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time),
            selectedVehicleIds,
            filterStatus,
            sessionHelper.getSubAction()
        )
    }

    override fun getAdapter(): Nothing? = null

    override fun onItemClick(item: EngineTempretureSummaryModel) {
        // The row travels as a serializable extra that the detail's refresh casts back, and the
        // bounds travel as epoch milliseconds.
        startActivity(
            Intent(activity, EngineTemperatureDetailActivity::class.java).putExtra(
                "EngineTemperatureData",
                item
            )
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Company and branch ids are dropped; only the vehicle ids reach the request.
        selectedVehicleIds = vehicleIds.orEmpty()
        // Asks the activity to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        // Set before reloadReport so this very request already carries "Filter".
        filterStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun refresh() {
        // When no filter is applied yet, the dialog is shown instead, and nothing happens if it
        // was never created.
        if (Utility.isFilterApplied()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<EngineTempretureSummaryModel> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        EngineTempretureSummaryModel.getTitleItems(requireActivity(), headers)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getHeaderText(): String = requireActivity().getString(R.string.engine_temperature_summary)

    override fun getScreenType(): String = "Overview"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.ENGINE_TEMPERATURE)

    override fun getScreenId(): String = "2678"

    /**
     * Returns the same id string the detail activity gives as its report id.
     */
    override fun getTitle(): String = "2679"
}
