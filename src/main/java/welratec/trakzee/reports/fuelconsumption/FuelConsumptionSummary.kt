/*
 * Configures a base report fragment for the fuel consumption summary by supplying its placeholder
 * layout, filter dialog, card adapter, column titles, table adapter and identifiers. The three
 * filter id strings are set in onFilterApplied and read by both reloadReport and the export
 * request, so a loaded report and its export use the same filter. refresh either loads the report
 * at once or opens the filter dialog first. It then registers the export listener and the table
 * binders, which fill each row's value cells by finding columns through their title keys.
 */
package welratec.trakzee.reports.fuelconsumption

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.FixTableDataItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelConsumptionCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogExpense
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FuelConsumptionSummary : BaseReportFragment<FuelConsumptionItem>(), FilterDialogExpense.FilterClickIntegration {

    /**
     * Each filter string starts as "0" and is replaced only by onFilterApplied; it is passed on
     * unchanged to the view model and to RequestParamFilter.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var vehicleIds: String = "0"

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.item_fuel_consumption_summary, 4)
    }

    /**
     * The dialog is given this fragment as its click callback, which is how onFilterApplied gets
     * called.
     */
    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogExpense(requireActivity(), this)
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getAdapter(): FuelConsumptionCardAdapter {
        return FuelConsumptionCardAdapter()
    }

    override fun onItemClick(item: FuelConsumptionItem) {
    }

    /**
     * The fields are stored before reloadReport runs, because reloadReport reads them to build its
     * request; the event is logged only after the reload has been started.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        this.vehicleIds = vehicleIds.orEmpty()
        // Rebuilds the activity's options menu so it matches the new filter state.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.CONSUMPTION_SUMMARY)
    }

    /**
     * The superclass step runs first, then the view model is asked for data over the current start
     * and end calendars and the three filter strings.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getFuelConsumptionSummaryData(
            startCalendar,
            endCalendar,
            companyIds,
            branchIds,
            vehicleIds
        )
    }


    override fun refresh() {
        // Load right away when a filter is already in place, otherwise ask for one first
        if (Utility.isFilterSet()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // Each export type picked by the user is saved as a cloud download using the same date
        // range, screen id and filters as the loaded report; navigation is cleared afterwards.
        setExportListener { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                type,
                getScreenId(),
                RequestParamFilter(
                    vehicleId = vehicleIds,
                    companyFilter = companyIds,
                    branchFilter = branchIds
                )
            )
            clearNavigation()
        }

        // Only sets the text colour of the fixed left column; position and item are not used.
        tableAdapter?.setLeftItemBinder { position, view1, view, item ->
            view1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.left_item_text))
        }
        // Fill the value cells of each row, looked up by column key
        tableAdapter?.setRowBindListener { position, binds, fixWidthCols ->
            val fuel_waste_cost_index = tableAdapter?.indexOfTitle("fuel_waste_cost") ?:-1
            val fuel_waste_carbon_emission_index = tableAdapter?.indexOfTitle("fuel_waste_carbon_emission") ?:-1
            val fuel_distance_mileage_index = tableAdapter?.indexOfTitle("fuel_distance_mileage") ?:-1
            val distance_based_fuel_cons_cost_index = tableAdapter?.indexOfTitle("distance_based_fuel_cons_cost") ?:-1
            val distance_based_carbon_emission_index = tableAdapter?.indexOfTitle("distance_based_carbon_emission") ?:-1
            val duration_based_milage_index = tableAdapter?.indexOfTitle("duration_based_milage") ?:-1
            val duration_based_fuel_cons_cost_index = tableAdapter?.indexOfTitle("duration_based_fuel_cons_cost") ?:-1
            val duration_based_carbon_emission_index = tableAdapter?.indexOfTitle("duration_based_carbon_emission") ?:-1
            val total_consuption_index = tableAdapter?.indexOfTitle("total_consuption") ?:-1
            val total_cost_index = tableAdapter?.indexOfTitle("total_cost") ?:-1
            val total_carbon_emission_index = tableAdapter?.indexOfTitle("total_carbon_emission") ?:-1

            // A cell is filled only when its index is above zero, so a key that is missing (-1) or
            // sits at index 0 leaves that cell as it was; for example, if "fuel_waste_cost" is the
            // third title, index 2, then binds[2] shows fuelWasteCost.
            if (fuel_waste_cost_index > 0) {
                val cell = binds[fuel_waste_cost_index]
                // If the row item is not a FuelConsumptionItem, the safe cast yields null and the
                // cell text is cleared.
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.fuelWasteCost
            }
            if (fuel_waste_carbon_emission_index > 0) {
                val cell = binds[fuel_waste_carbon_emission_index]
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.fuelWasteCarbonEmission
            }
            if (fuel_distance_mileage_index > 0) {
                val cell = binds[fuel_distance_mileage_index]
                // toString() runs on the nullable result, so a missing item or mileage value
                // appears as the text "null" rather than as an empty cell.
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.consumptionBasedOnDistanceMileage.toString()
            }
            if (distance_based_fuel_cons_cost_index > 0) {
                val cell = binds[distance_based_fuel_cons_cost_index]
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.distanceBasedFuelConsumption
            }
            if (distance_based_carbon_emission_index > 0) {
                val cell = binds[distance_based_carbon_emission_index]
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.distanceBasedCarbonEmission
            }
            if (duration_based_milage_index > 0) {
                val cell = binds[duration_based_milage_index]
                // Same as the distance mileage column: a null value shows as "null".
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.consumptionBasedOnDurationMileage.toString()
            }
            if (duration_based_fuel_cons_cost_index > 0) {
                val cell = binds[duration_based_fuel_cons_cost_index]
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.durationBasedFuelConsumption
            }
            if (duration_based_carbon_emission_index > 0) {
                val cell = binds[duration_based_carbon_emission_index]
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.durationBasedCarbonEmission
            }
            // The key is "total_consuption" as spelled, so it only matches a title item that uses
            // that exact key.
            if (total_consuption_index > 0) {
                val cell = binds[total_consuption_index]
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.totalConsumption
            }
            if (total_cost_index > 0) {
                val cell = binds[total_cost_index]
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.totalCost
            }
            if (total_carbon_emission_index > 0) {
                val cell = binds[total_carbon_emission_index]
                cell.text = (tableAdapter?.getItem(position) as? FuelConsumptionItem)?.totalCarbonEmission
            }
        }

    }

    /**
     * Label for the top-left corner cell, which heads the fixed left column.
     */
    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.consumption_summary)
    }

    /**
     * This id is sent with every export request made by the listener in refresh.
     */
    override fun getScreenId(): String {
        return "3455"
    }

    /**
     * Also used as the parameter of the "report_filter" analytics event.
     */
    override fun getReportTag(): String {
        return "fuel_consumption_summary"
    }

    /**
     * Column titles are built from the headers received by FuelConsumptionItem, and their keys are
     * the ones the row binder looks up with indexOfTitle.
     */
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FuelConsumptionItem.getTitleItems(
            requireActivity(),
            headers
        )
    }

    /**
     * A plain BaseTableAdapter is returned, because the row content for this report is set by the
     * listeners registered in refresh.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelConsumptionItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    companion object

}
