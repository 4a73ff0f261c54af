/*
 * Shows the vehicle tire allocation summary report as a fragment. BaseReportFragment builds the
 * table and cards, and reportViewModel fetches the data. The company, branch and vehicle choices
 * from FilterDialog are kept in companyIds, branchIds and selectedId and sent with every
 * reloadReport. refresh reloads straight away when Utility reports a saved filter, and otherwise
 * opens the filter dialog first. Tapping a row opens TireEvents with that row under "dataItem".
 */
package welratec.trakzee.reports.vehicletireallocation

import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.VehicleTireAllocationSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class VehicleTireAllocationSummary : BaseReportFragment<VehicleTireAllocationTireSummaryModel>(),
    FilterDialog.FilterClickIntegration {
    /**
     * Both ids start as "0" until a filter is applied, and refresh does not reset them.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return VehicleTireAllocationTireSummaryModel.getTitleItems(requireActivity(), headers)
    }

    override fun reloadReport() {
        super.reloadReport()
        // Sends the current filter values, so a reload after onFilterApplied uses the dialog's
        // choices.
        reportViewModel.loadVehicleTierSummary(
            companyIds, branchIds, selectedId
        )
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.shimmer_vehicle_tire_allocation_summary, 5)
    }

    override fun getReportId(): String {
        return "2928"
    }

    override fun getAdapter(): VehicleTireAllocationSummaryCardAdapter {
        return VehicleTireAllocationSummaryCardAdapter()
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun onItemClick(item: VehicleTireAllocationTireSummaryModel) {
        startActivity(Intent(requireActivity(), TireEvents::class.java).putExtra("dataItem", item))
    }

    /**
     * A null id from the dialog is stored as an empty string, not as "0". For example, a null
     * branchIds is sent as "" in the next reloadReport.
     */
    override fun onFilterApplied(
        companyIds: String?,
        branchIds: String?,
        vehicleIds: String?,
    ) {
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        selectedId = vehicleIds.orEmpty()

        // The options menu is rebuilt, and status is set to "Filter" before reloadReport runs. The
        // event is logged under this report's tag only after the reload call.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.vehicle_tire)
    }

    /**
     * Resets only the vehicle selection to "0" and keeps companyIds and branchIds. With a saved
     * filter the report reloads with those values. Otherwise the dialog is shown, and if
     * filterDialog is null nothing loads.
     */
    override fun refresh() {
        selectedId = "0"
        scheduleEnabled = true
        if (Utility.hasSavedFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.vehicle)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.vehicle_tire)
    }

    override fun getScreenId(): String {
        return "2927"
    }

    override fun getReportTag(): String {
        return "vehicle_tire_allocation_summary"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<VehicleTireAllocationTireSummaryModel> {
        return BaseTableAdapter<VehicleTireAllocationTireSummaryModel>(
            fixTableLayout, titleItems, bottomTextItems, cornerText
        )
    }
}
