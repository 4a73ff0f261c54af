/*
 * Lists per-vehicle fuel-abnormal summary rows over the base class's start and end calendars.
 * FilterDialog supplies the vehicle selection to onFilterApplied, which stores the ids, sets
 * status to "Filter" and reloads. reloadReport sends the calendars, ids and status to the view
 * model. refresh loads at once or shows the filter first, wires the cloud export and rewrites two
 * mileage columns when rows bind. Tapping a row hands the item, the calendar window and
 * datePosition to FuelAbnormalDetailActivity.
 */
package welratec.trakzee.reports.fuelabnormal

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelAbnormalSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class FuelAbnormalSummary : BaseReportFragment<FuelAbnormalSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Starts as "0" and is sent in both the summary request and the export filter. onFilterApplied
     * replaces it, and a null selection becomes "".
     */
    private var selectedVehicleIds = "0"

    override fun getReportTag(): String = "fuel_abnormal_summary"

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getHeaderText(): String = requireActivity().getString(R.string.fuel_abnormal_summary)

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.item_fuel_abnormal_summary_placeholder to 3

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.FUEL_ABNORMAL_SUMMARY)

    override fun getScreenId(): String = "3459"

    /**
     * Returns the same string the detail activity gives as its report id.
     */
    override fun getTitle(): String = "3462"

    override fun getScreenType(): String = "Overview"

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getFuelAbnormalSummary(
            startCalendar,
            endCalendar,
            selectedVehicleIds,
            status
        )
    }

    /**
     * When Utility.hasSingleItem() is true, the report loads immediately. Otherwise the filter
     * dialog is shown, if created, and loading waits for onFilterApplied.
     */
    override fun refresh() {
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Each export uses the calendars and vehicle ids current at the moment it fires, not at
        // the moment this listener was set, then clears navigation.
        setExportListener {
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                RequestParamFilter(
                    vehicleId = selectedVehicleIds
                )
            )
            clearNavigation()
        }

        // Column positions are looked up by title key on every row bind. A column is rewritten
        // only when its index is above 0, so -1 from a missing adapter and a match at column 0 are
        // both skipped.
        tableAdapter?.setRowBindListener { i, item: List<TextView>, iconViews ->
            val dIndex = tableAdapter?.indexOfTitle("distance_mileage") ?: -1
            val dIndex2 = tableAdapter?.indexOfTitle("predefined_duration_mileage") ?: -1
            if (dIndex > 0) {
                item[dIndex].text = (tableAdapter?.getItem(i) as? FuelAbnormalSummaryItem)?.predefineMileageDistance.toString()
            }
            if (dIndex2 > 0) {
                item[dIndex2].text = (tableAdapter?.getItem(i) as? FuelAbnormalSummaryItem)?.predefineMileageDuration.toString()
            }
        }
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(
            requireActivity(), this
        )
    }

    /**
     * Dates travel as epoch millis from getTime, and the detail activity reads them back into its
     * own calendars. The item travels as a Serializable extra under "fuelTripSummaryData".
     */
    override fun onItemClick(item: FuelAbnormalSummaryItem) {
        startActivity(
            Intent(activity, FuelAbnormalDetailActivity::class.java)
                .putExtra("fuelTripSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    /**
     * The options menu is invalidated so it is rebuilt for the new selection, and status must be
     * set before reloadReport because that call sends it. The event is logged after the reload is
     * requested.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        selectedVehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent(
            "report_filter",
            getReportTag()
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FuelAbnormalSummaryItem.getTitleItems(requireActivity(), headers)

    override fun getAdapter() = FuelAbnormalSummaryCardAdapter()

    /**
     * A plain BaseTableAdapter is used with no icon listener, unlike the detail screen.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelAbnormalSummaryItem> = BaseTableAdapter<FuelAbnormalSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

}
