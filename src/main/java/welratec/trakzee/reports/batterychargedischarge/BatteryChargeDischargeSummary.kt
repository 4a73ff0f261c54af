/*
 * Shows the battery charge and discharge summary table for the vehicles chosen in a filter dialog,
 * and opens the detail screen for a tapped row. refresh either reloads at once or shows the filter
 * dialog; applying the filter stores the vehicle ids that reloadReport sends to the view model.
 * refresh also installs a row binder that writes event and alarm values into the columns whose
 * titles it finds. onItemSelected passes the chosen row and the current date range to
 * BatteryChargeDischargeDetailActivity through intent extras whose keys that activity reads back.
 */
package welratec.trakzee.reports.batterychargedischarge

import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class BatteryChargeDischargeSummary : BaseReportFragment<BatteryChargeDischargeSummaryItem>(), FilterDialog.FilterClickIntegration {

    override fun getReportTag(): String = "battery_charge_discharge_summary"
    override fun getShimmerConfig(): Pair<Int, Int> = welratec.trakzee.R.layout.shimmer_battery_charge_discharge_summary to 6

    /**
     * Holds the vehicle ids from the last applied filter; it stays empty until onFilterApplied
     * runs and is sent unchanged by reloadReport.
     */
    private var selectedVehicleIds: String = ""
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = BatteryChargeDischargeSummaryItem.getTitleItems(requireActivity(), headers.toMutableList())
    /**
     * super.reloadReport runs first, then the summary request uses the current start and end
     * calendars together with selectedVehicleIds.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.loadBatteryChargeDischargeSummary(
            startCalendar, endCalendar, selectedVehicleIds, "3514"
        )
    }

    /**
     * The same id, 3515, is the report id the detail activity returns and sends with its own
     * request.
     */
    override fun getTitle() = "3515"

    override fun getScreenId() = "3514"

    override fun getScreenType() = "Overview"

    override fun getAdapter() = null

    override fun onItemSelected(item: BatteryChargeDischargeSummaryItem) {
        // Start and end go out as epoch milliseconds from Date.getTime, which the detail activity
        // loads back into its calendars; the row goes out as a Serializable extra.
        startActivity(
            Intent(activity, BatteryChargeDischargeDetailActivity::class.java)
                .putExtra("batteryChargeDischargeData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition))
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(welratec.trakzee.R.string.battery_charge_discharge_history)
    }

    override fun refresh() {
        // When the filter step is skipped, the report loads with whatever selectedVehicleIds
        // already holds; otherwise loading waits for onFilterApplied, and a null filterDialog
        // means nothing is shown or loaded.
        if (Utility.shouldSkipReportFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Fill the event and alarm count columns from the row's item
        tableAdapter?.setRowBindListener { position, viewsList, imagesList ->
            val totalEventChargingIndex = tableAdapter?.indexOfTitle("total_charging_event") ?: -1
            // Column positions are looked up by title key on every row bind, so they follow the
            // column order the headers produced; a key that is not found gives -1.
            val totalEventDischargingIndex = tableAdapter?.indexOfTitle("total_discharging_event") ?: -1
            val minEventChargingIndex = tableAdapter?.indexOfTitle("min_charging_event") ?: -1
            val maxEventChargingIndex = tableAdapter?.indexOfTitle("max_charging_event") ?: -1
            val totalAlarmChargingIndex = tableAdapter?.indexOfTitle("total_charging_alarm") ?: -1
            val totalAlarmDischargingIndex = tableAdapter?.indexOfTitle("total_discharging_alarm") ?: -1

            // Only positive indices are written, so for -1 the cell keeps the text the adapter
            // already bound; if the row item is not a BatteryChargeDischargeSummaryItem the cast
            // yields null and the text is set to null.
            if (totalEventChargingIndex > 0) {
                viewsList[totalEventChargingIndex].text = (tableAdapter?.getItem(position) as? BatteryChargeDischargeSummaryItem)?.totalEventCharging
            }
            if (totalEventDischargingIndex > 0) {
                viewsList[totalEventDischargingIndex].text = (tableAdapter?.getItem(position) as? BatteryChargeDischargeSummaryItem)?.totalEventDischarging
            }
            if (minEventChargingIndex > 0) {
                // The min and max columns show eventPerDayMin and eventPerDayMax.
                viewsList[minEventChargingIndex].text = (tableAdapter?.getItem(position) as? BatteryChargeDischargeSummaryItem)?.eventPerDayMin
            }
            if (maxEventChargingIndex > 0) {
                viewsList[maxEventChargingIndex].text = (tableAdapter?.getItem(position) as? BatteryChargeDischargeSummaryItem)?.eventPerDayMax
            }
            if (totalAlarmChargingIndex > 0) {
                // The two alarm columns take faultCharging and faultDischarging.
                viewsList[totalAlarmChargingIndex].text = (tableAdapter?.getItem(position) as? BatteryChargeDischargeSummaryItem)?.faultCharging
            }
            if (totalAlarmDischargingIndex > 0) {
                viewsList[totalAlarmDischargingIndex].text =
                    (tableAdapter?.getItem(position) as? BatteryChargeDischargeSummaryItem)?.faultDischarging
            }
        }


    }

    override fun getHeaderText(): String {
        return requireActivity().getString(welratec.trakzee.R.string.battery_charge_discharge_history)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(welratec.trakzee.R.string.master_object)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<BatteryChargeDischargeSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createFilterDialog() = FilterDialog(requireActivity(), this)

    /**
     * Only vehicleIds is kept, company and branch ids are not used here, and a null vehicleIds
     * becomes an empty string.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        selectedVehicleIds = vehicleIds.orEmpty()
        // The activity rebuilds its options menu before the report reloads with the new ids, and
        // the filter use is then logged under this report's tag.
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
