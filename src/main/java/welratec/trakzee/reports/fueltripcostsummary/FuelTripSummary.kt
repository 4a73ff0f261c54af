/*
 * Shows the trip fuel cost report as a fragment on BaseReportFragment, supplying its titles, card
 * and table adapters, filter dialog and report tag. Values chosen in FilterDialogTripCost arrive
 * through onApply and are kept in three fields. Those fields feed both the request in reloadReport
 * and the export request that refresh registers. refresh either reloads at once or opens the
 * filter dialog, then sets an export listener and a row-bind listener that writes speed and
 * ignition values into table cells. Taps open the playback screen or FuelTripDetailActivity with
 * the report's current date range.
 */
package welratec.trakzee.reports.fueltripcostsummary

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelTripSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.TripFuelCostAdapter
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTripCost

class FuelTripSummary : BaseReportFragment<FuelTripSummaryItem>(),
    FilterDialogTripCost.FilterClickIntegration, TripFuelCostAdapter.OnIconClickListener {
    /**
     * Vehicle ids from the last onApply; null until then, passed as null to getFuelTripSummary but
     * sent as an empty string in exports through orEmpty.
     */
    private var vehicleIds: String? = null
    /**
     * Fuel type id from onApply as text, empty until a filter is applied; sent as sMode on reload
     * and as the "mode" property on export.
     */
    private var selectedMode: String = ""
    /**
     * Calculation mode id from onApply as text, empty until a filter is applied; sent as
     * sFuelCalculationModeId on reload and as "fuel_calculation_mode" on export.
     */
    private var fuelCalculationModeId: String = ""

    override fun getTitle(): String {
        return 3288.toString()
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getAdapter(): FuelTripSummaryCardAdapter {
        return FuelTripSummaryCardAdapter(this)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelTripSummaryItem> {
        return TripFuelCostAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun getScreenId(): String {
        return 3287.toString()
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.TRIP_FUEL_COST)
    }

    override fun createFilterDialog(): FilterDialogTripCost {
        return FilterDialogTripCost(requireActivity(), this)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.fuel_trip_cost_summary)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FuelTripSummaryItem.getTitleItems(requireActivity(), headers)

    override fun getShimmerConfig(): Pair<Int, Int> {
        return R.layout.layout_fuel_trip_summary_shimmer to 4
    }

    override fun getReportTag(): String {
        return "fuel_trip_cost_summary"
    }

    override fun refresh() {
        // When Utility.shouldSkipFilter() is true, the report loads with whatever filter fields
        // are already set; otherwise the dialog opens and loading waits for onApply.
        if (Utility.shouldSkipFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Set again on every refresh; the request carries the date range, the listener's argument,
        // the screen id and the current filter fields packed into extraFilter.
        setExportListener {
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                RequestParamFilter(
                    vehicleId = vehicleIds.orEmpty(),
                    extraFilter = com.google.gson.JsonObject().apply {
                        addProperty("mode", selectedMode)
                        addProperty("fuel_calculation_mode", fuelCalculationModeId)
                    }
                )
            )
            clearNavigation()
        }

        // After a row binds, these cells are overwritten from the row item. Each column is found
        // by its title key; a missing title, or a null tableAdapter, yields -1, and only indexes
        // above zero are written.
        tableAdapter?.setRowBindListener { rowIndex, listOfTextViews, listOfImageViews ->
            val avgSpeedIndex = tableAdapter?.indexOfTitle("avg_speed") ?: -1
            val maxSpeedIndex = tableAdapter?.indexOfTitle("max_speed") ?: -1
            val firstIgnitionTimeIndex =
                tableAdapter?.indexOfTitle("first_ignition_time") ?: -1
            val firstIgnitionOnIndex = tableAdapter?.indexOfTitle("first_ignition_on") ?: -1
            val lastIgnitionTimeIndex = tableAdapter?.indexOfTitle("last_ignition_time") ?: -1
            val lastIgnitionOffIndex = tableAdapter?.indexOfTitle("last_ignition_off") ?: -1
            // Speeds go through toString, so a row item that is null prints as the text "null"
            // rather than a blank cell.
            if (maxSpeedIndex > 0) {
                listOfTextViews[maxSpeedIndex].text =
                    (tableAdapter?.getItem(rowIndex) as FuelTripSummaryItem?)?.maxSpeed.toString()
            }

            if (avgSpeedIndex > 0) {
                listOfTextViews[avgSpeedIndex].text =
                    (tableAdapter?.getItem(rowIndex) as FuelTripSummaryItem?)?.avgSpeed.toString()
            }
            // Ignition values are assigned as nullable strings, so a null row item or field leaves
            // the cell empty.
            if (firstIgnitionTimeIndex > 0) {
                listOfTextViews[firstIgnitionTimeIndex].text =
                    (tableAdapter?.getItem(rowIndex) as FuelTripSummaryItem?)?.firstIgnition
            }
            if (firstIgnitionOnIndex > 0) {
                listOfTextViews[firstIgnitionOnIndex].text =
                    (tableAdapter?.getItem(rowIndex) as FuelTripSummaryItem?)?.firstIgnitionOnLocation
            }
            if (lastIgnitionTimeIndex > 0) {
                listOfTextViews[lastIgnitionTimeIndex].text =
                    (tableAdapter?.getItem(rowIndex) as FuelTripSummaryItem?)?.lastIgnition
            }
            if (lastIgnitionOffIndex > 0) {
                listOfTextViews[lastIgnitionOffIndex].text =
                    (tableAdapter?.getItem(rowIndex) as FuelTripSummaryItem?)?.lastIgnitionOffLocation
            }
        }
    }

    /**
     * Opens the playback class chosen by sessionHelper.isNewDesign for the tapped vehicle, bounded
     * by the report's start and end times in milliseconds.
     */
    override fun onIconClick(item: FuelTripSummaryItem) {
        startActivity(
            Intent(activity, sessionHelper.isNewDesign.getPlaybackClass()).putExtra(
                "vehicleId",
                item.vehicleId
            )
                .putExtra("vehicleNo", item.vehicleNo)
                .putExtra("speedUnit", item.spedUnit)
                .putExtra("vehicleType", item.vehicleType)
                .putExtra("fromTripDetail", true)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
        )
    }

    /**
     * The whole item goes in as an extra, which compiles only because FuelTripSummaryItem is
     * Serializable or Parcelable; datePosition is passed along with the range.
     */
    override fun onItemClick(item: FuelTripSummaryItem) {

        startActivity(
            Intent(activity, FuelTripDetailActivity::class.java)
                .putExtra("fuelTripSummaryData", item)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    override fun onApply(
        companyIds: String, branchIds: String,
        vehicleIds: String, fuelTypeId: Int, fuelCalculationModeId: Int
    ) {
        this.vehicleIds = vehicleIds.orEmpty()
        selectedMode = fuelTypeId.toString()
        this.fuelCalculationModeId = fuelCalculationModeId.toString()
        // Makes the activity rebuild its options menu now that the filter has changed.
        requireActivity().invalidateOptionsMenu()
        // reloadReport passes status to getFuelTripSummary, so it has to be set before the reload
        // below.
        status = "Filter"

        reloadReport()
        logFirebaseEvent(
            "report_filter",
            getReportTag()
        )
    }

    override fun reloadReport() {
        // The base class's reload steps run before the request for new data is made.
        super.reloadReport()
        reportViewModel.getFuelTripSummary(
            startCalendar,
            endCalendar,
            vehicleIds,
            status,
            sMode = selectedMode,
            sFuelCalculationModeId = fuelCalculationModeId
        )
    }

}
