/*
 * Lists the daily temperature summary per object over a date range, narrowed by company, branch
 * and vehicle ids. Depending on Utility.isFilterRequired(), refresh() either loads at once or
 * shows the filter dialog. It also installs the export callback and the row binder that writes the
 * temperature columns. onFilterApplied stores the chosen ids, using "0" for null, and reloads.
 * Tapping a row opens TemperatureDailyDetailActivity with that row, the range millis and
 * datePosition.
 */
package welratec.trakzee.reports.temperaturedaily

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TemperatureDailySummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TemperatureDailySummary :
    BaseReportFragment<TemperatureDailySummaryItem>(),
    FilterDialog.FilterClickIntegration {

    override fun refresh() {
        // A true result loads the report straight away. A false result only shows the filter
        // dialog, if one exists, and the load then happens in onFilterApplied.
        if (Utility.isFilterRequired()) {
            //Filter require
            reloadReport()
        } else {
            //Filter dialog for filter
            filterDialog?.show()
        }
        // The callback reads the id fields when it runs, so an export always uses the most
        // recently applied filter rather than the one in place when refresh() ran. Navigation is
        // cleared after the export request is made.
        exportListener = { reportType ->
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                reportType,
                getScreenId(),
                RequestParamFilter(
                    companyIds = companyIds,
                    branchIds = branchIds,
                    vehicleIds = vehicleIds
                )
            )
            clearNavigation()
        }
        // If tableAdapter is still null at this point, the safe call in bindTemperatureCells
        // installs nothing.
        bindTemperatureCells()
    }

    /**
     * "0" is both the starting value and the replacement for a null id passed to onFilterApplied.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = "0"

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialog(requireActivity(), this)

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.companyIds = companyIds ?: "0"
        this.branchIds = branchIds ?: "0"
        this.vehicleIds = vehicleIds ?: "0"
        // Rebuilds the options menu so it reflects the new filter before the reload.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent(
            "report_filter",
            getReportTag()
        )
    }

    override fun getTitle(): String = "3290"
    override fun getScreenType(): String = "Overview"

    override fun reloadReport() {
        super.reloadReport()
        // The argument order places vehicleIds before branchIds, and the screen id "3291" is
        // passed as the third argument. This order must stay aligned with the view model's
        // parameters.
        reportViewModel.getTemperatureDailySummary(
            sessionHelper.userId,
            sessionHelper.selectedProjectId,
            "3291",
            companyIds,
            vehicleIds,
            branchIds,
            startCalendar.timeInMillis.formatDateTime(),
            endCalendar.timeInMillis.formatDateTime()
        )
    }

    override fun getTableCornerText(): String = requireActivity().getString(R.string.`object`)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.temperature_daily)
    override fun getHeaderText(): String = requireActivity().getString(R.string.temperature_daily_summary)
    override fun getScreenId(): String = "3291"
    override fun getReportTag(): String = "work_hour_vs_fuel_mileage"

    override fun getShimmerConfig(): Pair<Int, Int> =
        Pair(R.layout.item_temperature_daily_summary_shimmer, 4)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TemperatureDailySummaryItem> {

        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    private fun bindTemperatureCells() {

        // Column indices are looked up by title key for every bound row, so a reordered header
        // still maps to the right cells.
        tableAdapter?.setRowBindListener { rowIndex, cells, _ ->

            val avgIndex = tableAdapter?.indexOfTitle("average_temperature") ?: -1
            val minIndex = tableAdapter?.indexOfTitle("min_temperature") ?: -1
            val maxIndex = tableAdapter?.indexOfTitle("max_temperature") ?: -1

            // Only indices above 0 are written. An index of -1, meaning the title was not found or
            // there is no adapter, or a title in column 0 leaves the cell as the adapter bound it.
            if (avgIndex > 0) {
                // If the row item is null, the safe call yields null, and calling toString() on it
                // puts the text "null" in the cell.
                cells[avgIndex].text =
                    (tableAdapter?.getItem(rowIndex) as TemperatureDailySummaryItem?)?.avgTemperature.toString()
            }

            if (minIndex > 0) {
                cells[minIndex].text =
                    (tableAdapter?.getItem(rowIndex) as TemperatureDailySummaryItem?)?.minTemperature.toString()
            }

            if (maxIndex > 0) {
                cells[maxIndex].text =
                    (tableAdapter?.getItem(rowIndex) as TemperatureDailySummaryItem?)?.maxTemperature.toString()
            }
        }
    }

    override fun getAdapter(): Nothing? = null

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TemperatureDailySummaryItem.getTitleItems(requireActivity(), headers)
    }

    /**
     * These four extra keys must match the ones read in TemperatureDailyDetailActivity.refresh().
     */
    override fun onItemClick(item: TemperatureDailySummaryItem) {
        startActivity(Intent(activity, TemperatureDailyDetailActivity::class.java).apply {
            putExtra("temperatureDailySummaryData", item)
            putExtra("from", startCalendar.timeInMillis)
            putExtra("to", endCalendar.timeInMillis)
            putExtra("datePosition", datePosition)
        })
    }

}
