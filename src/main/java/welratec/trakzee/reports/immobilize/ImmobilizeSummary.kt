/*
 * Lists immobilize summary rows for the chosen period and vehicles, and opens
 * ImmobilizeDetailActivity for a tapped row. The vehicle filter lives in vehicleIds:
 * onFilterApplied stores it and reloads, reloadReport sends it with the date range to the view
 * model, and the export listener set in refresh sends it too. refresh either loads at once or
 * first shows the filter dialog.
 */
package welratec.trakzee.reports.immobilize

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class ImmobilizeSummary : BaseReportFragment<ImmobilizeItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Starts at "0" before any filter is applied; a null selection from the dialog later stores ""
     * instead.
     */
    private var vehicleIds = "0"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ImmobilizeItem.getTitleItems(requireActivity(), headers)

    override fun getAdapter() = null
    override fun getReportId() = "2395"
    /**
     * getScreenId must stay numeric, or parseInt throws NumberFormatException when the dialog is
     * built.
     */
    override fun createFilterDialog() = FilterDialog(
        requireActivity(),
        this,
        Integer.parseInt(getScreenId())
    )

    /**
     * The item goes under "immobilizeSummaryData", the key ImmobilizeDetailActivity.refresh reads
     * back, so both sides must keep that key in step.
     */
    override fun onItemClick(item: ImmobilizeItem) {
        startActivity(
            createReportIntent(ImmobilizeDetailActivity::class.java)
                .putExtra("immobilizeSummaryData", item)
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ImmobilizeItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun isVehicleLoadRequired() = true
    override fun onFilterApplied(
        companyIds: String?,
        branchIds: String?,
        vehicleIds: String?,
    ) {
        // Qualified with this@ImmobilizeSummary because the parameter of the same name shadows the
        // field.
        this@ImmobilizeSummary.vehicleIds = vehicleIds ?: ""
        // Rebuilds the options menu, then sets status and reloads so the list follows the new
        // filter.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType() = "Overview"
    override fun getToolbarTitle() = requireActivity().getString(R.string.immobilize_summary)
    override fun getTableCornerText() = getString(R.string.master_object)
    override fun getHeaderText() = requireActivity().getString(R.string.immobilize_summary)
    override fun getScreenId() = "2394"
    override fun getReportTag() = "immobilize_summery"

    override fun reloadReport() {
        // super runs first; only then is the summary requested with the current dates and
        // vehicleIds.
        super.reloadReport()
        reportViewModel.getImmobilizeSummery(
            startCalendar,
            endCalendar,
            vehicleIds
        )
    }

    override fun refresh() {
        // When filtering may be skipped, the report loads at once. Otherwise loading starts from
        // onFilterApplied once the user applies a filter in the dialog.
        if (Utility.isFilterSkippable()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // The lambda reads vehicleIds when an export runs, not when it is assigned, so it uses the
        // latest filter. It is reassigned on every refresh.
        exportListener = { exportType: String ->
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                exportType,
                getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds),
            )
            clearNavigation()
        }
    }
}
