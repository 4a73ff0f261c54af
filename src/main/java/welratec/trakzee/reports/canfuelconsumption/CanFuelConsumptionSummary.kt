/*
 * Lists the CAN fuel consumption summary, one row per vehicle, for a date range and a vehicle
 * filter. The filter dialog calls onFilterClick, which stores the chosen vehicle ids and mode and
 * then reloads through the view model. refresh() either loads at once or shows that dialog, ties
 * the export action to the same filter, and fills table cells by column key. Tapping a row opens
 * the detail activity and tapping its icon opens the graph; both carry the row item, the range as
 * epoch millis and datePosition.
 */
package welratec.trakzee.reports.canfuelconsumption

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.CanFuelConsumptionAdapter
import welratec.trakzee.adapter.FilterDialogCanFuelConsumption
import welratec.trakzee.adapter.card.CanFuelConsumptionSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.CanFuelConsumptionSummaryItem
import welratec.trakzee.reports.BaseReportFragment

class CanFuelConsumptionSummary : BaseReportFragment<CanFuelConsumptionSummaryItem>(),FilterDialogCanFuelConsumption.FilterClickIntegration, CanFuelConsumptionAdapter.OnIconClickListener {
    /**
     * These hold the last filter choices. They stay empty until onFilterClick runs, and both
     * reloadReport() and the export request read them.
     */
    private var vehicleIds: String = ""
    private var selectedMode = ""
    override fun getAdapter() = CanFuelConsumptionSummaryCardAdapter(this)

    override fun getTitle() = "3890"

    override fun getScreenType() = "Overview"

    override fun isVehicleLoadRequired() = true

    /**
     * The base reload runs first. The summary request then uses the current status, vehicleIds and
     * selectedMode, which onFilterClick updates before calling here.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getCanFuelConsumptionSummary(
            startCalendar, endCalendar,
            vehicleIds,
            status,selectedMode,
        )
    }

    override fun createFilterDialog() = FilterDialogCanFuelConsumption(requireActivity(), this)

    override fun getToolbarTitle() = requireActivity().getString(R.string.can_fuel_consumption_summary)

    override fun getScreenId() = "3889"

    override fun getHeaderText() = requireActivity().getString(R.string.can_fuel_consumption_summary)

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return CanFuelConsumptionSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<CanFuelConsumptionSummaryItem> = CanFuelConsumptionAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun onItemClick(item: CanFuelConsumptionSummaryItem) {
        // The range is sent as epoch millis, which CanFuelConsumptionDetailActivity.refresh()
        // reads back with getLongExtra under the same "from" and "to" keys.
        startActivity(Intent(activity,CanFuelConsumptionDetailActivity::class.java)
            .putExtra("canFuelSummaryData",item)
            .putExtra("from", startCalendar.time.time)
            .putExtra("to", endCalendar.time.time)
            .putExtra("datePosition", datePosition))
        sessionHelper.setSubAction("")
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return R.layout.shimmer_can_fuel_consumption_summary to 4
    }

    override fun onFilterClick(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        selectedMode: Int
    ) {
        this.vehicleIds = vehicleIds.orEmpty()
        // The mode is kept as text, so 2 becomes "2", because both the summary request and
        // RequestParamFilter receive it as a string.
        this.selectedMode = selectedMode.toString()
        requireActivity().invalidateOptionsMenu()
        // status is changed before reloadReport() so that the new request carries the filter
        // status.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter",getReportTag())
    }

    override fun getReportTag(): String = "can_fuel_consumption_summary"

    override fun onFuelSummaryIconClick(item: CanFuelConsumptionSummaryItem) {
        // Unlike the detail screen, which reuses its stored selection, this takes vehicleId and
        // vehicleNumber straight from the tapped summary row.
        startActivity(Intent(activity,CanFuelConsumptionGraphActivity::class.java)
            .putExtra("canFuelSummaryData",item)
            .putExtra("from", startCalendar.time.time)
            .putExtra("to", endCalendar.time.time)
            .putExtra("vehicleId", item.vehicleId)
            .putExtra("vehicleNumber", item.vehicleNo)
            .putExtra("datePosition", datePosition),)
    }

    override fun refresh() {
        // The report loads at once only when Utility.hasSingleItem() is true; otherwise the filter
        // dialog is shown instead.
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {
            // If filterDialog is null, neither a load nor a dialog happens on this path.
            filterDialog?.show()
        }
        // The lambda reads vehicleIds and selectedMode when the export runs, so it uses the latest
        // filter rather than the one in place at refresh time.
        setExportListener { option ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                option,
                getScreenId(),
                RequestParamFilter(vehicleId = vehicleIds, tripCalculationFor = selectedMode)
            )
            clearNavigation()
        }

        // Fills the fuel and location cells of a row from the bound item
        tableAdapter?.setRowBindListener { rowIndex, rowView, tvArray ->
            val indexStartFuel = tableAdapter?.indexOfTitle("start_fuel")?:-1
            val indexStartLocation = tableAdapter?.indexOfTitle("start_location")?:-1
            val indexEndFuel = tableAdapter?.indexOfTitle("end_fuel")?:-1
            val indexEndLocation = tableAdapter?.indexOfTitle("end_location")?:-1
            val indexRunningFuel = tableAdapter?.indexOfTitle("running_fuel_consumption")?:-1
            // The title key is looked up with the spelling "theoratical_fuel_wastage", so it only
            // matches a header with exactly that key.
            val indexTheoreticalFuel = tableAdapter?.indexOfTitle("theoratical_fuel_wastage")?:-1
            val indexIdleFuel = tableAdapter?.indexOfTitle("idle_fuel_consumption")?:-1
            val indexTotalFuel = tableAdapter?.indexOfTitle("total_fuel_consumed")?:-1
            // Column positions are looked up again on every row bind. A null tableAdapter gives -1
            // through ?:, and because each check is > 0, an index of 0 or below leaves that cell
            // unchanged here.
            if (indexStartFuel > 0) {
                val tvValue: TextView = rowView[indexStartFuel]
                // getItem is cast to the nullable item type, so a null result passes on as null
                // instead of throwing.
                val item = tableAdapter?.getItem(rowIndex) as CanFuelConsumptionSummaryItem?
                tvValue.text = item?.startFuel.toString()
            }
            if (indexStartLocation > 0) {
                val tvValue: TextView = rowView[indexStartLocation]
                val item = tableAdapter?.getItem(rowIndex) as CanFuelConsumptionSummaryItem?
                tvValue.text = item?.startLocation
            }
            if (indexEndFuel > 0) {
                val tvValue: TextView = rowView[indexEndFuel]
                val item = tableAdapter?.getItem(rowIndex) as CanFuelConsumptionSummaryItem?
                tvValue.text = item?.endFuel.toString()
            }
            if (indexEndLocation > 0) {
                val tvValue: TextView = rowView[indexEndLocation]
                val item = tableAdapter?.getItem(rowIndex) as CanFuelConsumptionSummaryItem?
                tvValue.text = item?.endLocation
            }
            if (indexRunningFuel > 0) {
                val tvValue: TextView = rowView[indexRunningFuel]
                val item = tableAdapter?.getItem(rowIndex) as CanFuelConsumptionSummaryItem?
                tvValue.text = item?.runningFuel.toString()
            }
            if (indexTheoreticalFuel > 0) {
                val tvValue: TextView = rowView[indexTheoreticalFuel]
                val item = tableAdapter?.getItem(rowIndex) as CanFuelConsumptionSummaryItem?
                tvValue.text = item?.theoreticalFuelWastage.toString()
            }
            // The "idle_fuel_consumption" column is filled from idleFuelWastage.
            if (indexIdleFuel > 0) {
                val tvValue: TextView = rowView[indexIdleFuel]
                val item = tableAdapter?.getItem(rowIndex) as CanFuelConsumptionSummaryItem?
                tvValue.text = item?.idleFuelWastage.toString()
            }
            if (indexTotalFuel > 0) {
                val tvValue: TextView = rowView[indexTotalFuel]
                val item = tableAdapter?.getItem(rowIndex) as CanFuelConsumptionSummaryItem?
                tvValue.text = item?.totalFuel.toString()
            }

        }
    }
}
