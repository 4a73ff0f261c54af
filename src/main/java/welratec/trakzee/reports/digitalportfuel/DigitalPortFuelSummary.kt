/*
 * Shows the digital port fuel summary, one row per item, with on-count, fuel consumption and
 * duration-cost columns for two engines. refresh either reloads or opens the filter dialog, then
 * attaches an export listener and a row-bind hook. onFilterApplied stores the chosen vehicle ids,
 * sets the base status to "Filter" and reloads. reloadReport asks the view model for the summary
 * over the current range. A tapped row opens DigitalPortFuelDetailActivity with the row and range
 * as extras.
 */
package welratec.trakzee.reports.digitalportfuel

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.FixTableItemModel
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DigitalPortFuelSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class DigitalPortFuelSummary : BaseReportFragment<DigitalPortFuelSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Starts as "0" before any filter; a null filter result is stored as an empty string. The same
     * value goes to both the summary request and exports.
     */
    private var vehicleIds: String = "0"

    override fun getTitle() = "3435"

    override fun getScreenId() = "3412"

    override fun createTitleItems(titleArray: List<Header>): ArrayList<TitleItem> {
        return DigitalPortFuelSummaryItem.getTitleItems(requireActivity(), titleArray)
    }

    override fun createTableAdapter(
        table: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        elements: ArrayList<String>,
        cornerItemTitle: String
    ): BaseTableAdapter<DigitalPortFuelSummaryItem> {
        return BaseTableAdapter(table, titleItems, elements, cornerItemTitle)
    }

    /**
     * startCalendar.time.time is the range start in epoch milliseconds, which is the form
     * DigitalPortFuelDetailActivity reads back with getLongExtra.
     */
    override fun onItemClick(item: DigitalPortFuelSummaryItem) {
        startActivity(
            Intent(
                activity,
                DigitalPortFuelDetailActivity::class.java
            ).putExtra("digitalPortFuelSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    /**
     * Only the vehicle ids are kept; company and branch ids are not used.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this@DigitalPortFuelSummary.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getAdapter(): Nothing? {
        return null
    }

    override fun getReportTag() = "digital_port_fuel_summary"

    override fun getScreenType() = "Overview"

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getDigitalPortFuelSummary(startCalendar, endCalendar, vehicleIds, status)
    }

    /**
     * Unlike the summary request, the export call gets the filter wrapped in RequestParamFilter;
     * the lambda reads vehicleIds when an export runs, so it follows the latest filter.
     */
    override fun refresh() {
        if (Utility.shouldSkipFilterDialog()) reloadReport()
        else filterDialog?.show()

        setExportListener { exportType ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                exportType,
                getScreenId(),
                RequestParamFilter(vehicleId = vehicleIds)
            )
            clearNavigation()
        }

        // Runs for each bound row and overwrites the six engine columns with values taken directly
        // from that row's item. Each column is looked up by its title key, and the lookups are
        // repeated for every row. Only indexes above 0 are written, so a missing key (-1) and the
        // first column keep what the adapter bound.
        tableAdapter?.setRowBindListener { row, cellBindings, _ ->
            val indexOfTitleMsg1 = tableAdapter?.indexOfTitle("no_of_times_on_engine1") ?: -1
            val indexOfTitleMsg2 = tableAdapter?.indexOfTitle("fuel_consumption_engine1") ?: -1
            val indexOfTitleMsg3 = tableAdapter?.indexOfTitle("duration_cost_engine1") ?: -1
            val indexOfTitleMsg4 = tableAdapter?.indexOfTitle("no_of_times_on_engine2") ?: -1
            val indexOfTitleMsg5 = tableAdapter?.indexOfTitle("fuel_consumption_engine2") ?: -1
            val indexOfTitleMsg6 = tableAdapter?.indexOfTitle("duration_cost_engine2") ?: -1

            if (indexOfTitleMsg1 > 0)
                // Counts and consumption values are converted with toString, while the two
                // duration fields are assigned as text directly.
                cellBindings[indexOfTitleMsg1].text =
                    (tableAdapter?.getItem(row) as DigitalPortFuelSummaryItem?)?.onCountEngine1.toString()
            if (indexOfTitleMsg2 > 0)
                cellBindings[indexOfTitleMsg2].text =
                    (tableAdapter?.getItem(row) as DigitalPortFuelSummaryItem?)?.consumptionEngine1.toString()
            if (indexOfTitleMsg3 > 0)
                cellBindings[indexOfTitleMsg3].text =
                    (tableAdapter?.getItem(row) as DigitalPortFuelSummaryItem?)?.durationEngine1

            if (indexOfTitleMsg4 > 0)
                cellBindings[indexOfTitleMsg4].text =
                    (tableAdapter?.getItem(row) as DigitalPortFuelSummaryItem?)?.onCountEngine2.toString()
            if (indexOfTitleMsg5 > 0)
                cellBindings[indexOfTitleMsg5].text =
                    (tableAdapter?.getItem(row) as DigitalPortFuelSummaryItem?)?.consumptionEngine2.toString()
            if (indexOfTitleMsg6 > 0)
                cellBindings[indexOfTitleMsg6].text =
                    (tableAdapter?.getItem(row) as DigitalPortFuelSummaryItem?)?.durationEngine2
        }
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getHeaderText() :String {
        return requireActivity().getString(R.string.digital_port_fuel_summary)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.digital_port_fuel_summary)
    }
}
