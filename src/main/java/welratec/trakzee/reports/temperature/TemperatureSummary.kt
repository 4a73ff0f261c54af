/*
 * Runs the fleet-wide temperature summary report, with company, branch and vehicle filters,
 * export, and a drill-down into TemperatureDetailActivity. refresh either loads straight away or
 * first shows the FilterDialog. It also installs the export callback and hooks cell binding so the
 * temperature columns show raw values. The three id strings start at "0" and change only through
 * onFilterApplied, which then reloads. reloadReport and the export both read these fields when
 * they run, so each uses the latest filter. Tapping a row sends that row and the current date
 * range to the detail screen.
 */
package welratec.trakzee.reports.temperature

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.MasterTemperatureSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TemperatureSummary : BaseReportFragment<MasterTemperatureSummaryItem>(), FilterDialog.FilterClickIntegration {
    /**
     * Filter ids as sent to the server. "0" is used before any filter is applied and whenever the
     * dialog returns null for a group.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var vehicleIds: String = "0"
    private var filterStatus: String = "Open"

    companion object {
        /**
         * Title keys looked up with indexOfTitle. They must equal the column keys exactly,
         * spelling included, or the column is not found.
         */
        private const val MIN_TEMP = "min_temprature"
        private const val AVERAGE_TEMP = "average_temperature"
        private const val MAX_TEMP = "max_temprature"
    }

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialog(requireActivity(), this)

    override fun refresh() {
        // When direct loading is off, no request is made here. The report loads only after the
        // user applies the filter, through onFilterApplied.
        if (Utility.shouldLoadReportDirectly()) reloadReport() else filterDialog?.show()

        // The lambda reads the filter ids and calendars when an export is triggered, not when it
        // is created, so a filter applied later is still honoured. It calls clearNavigation after
        // sending the request.
        exportListener = { type ->
            reportViewModel.exportReport(
                startCalendar = startCalendar,
                endCalendar = endCalendar,
                format = type,
                reportName = getScreenId(),
                requestParamFilter = RequestParamFilter(
                    companyIds = companyIds,
                    branchIds = branchIds,
                    vehicleIds = vehicleIds
                )
            )
            clearNavigation()
        }
        // Uses tableAdapter as it is at this moment. If it is still null, the safe call skips
        // installing the listener.
        fillTemperatureCells()
    }

    // Writes the raw average, minimum and maximum temperatures into their table cells.
    private fun fillTemperatureCells() {
        tableAdapter?.setRowBindListener { row: Int, rowTextViews: List<TextView>, rowImageViews: List<ImageView> ->
            val avgIndex = tableAdapter?.indexOfTitle(AVERAGE_TEMP) ?: -1
            val minIndex = tableAdapter?.indexOfTitle(MIN_TEMP) ?: -1
            val maxIndex = tableAdapter?.indexOfTitle(MAX_TEMP) ?: -1
            if (avgIndex > 0) {
                val tv = rowTextViews[avgIndex]
                // String templating shows the field's default text form, with no formatting or
                // unit added.
                val item = tableAdapter?.getItem(row) as MasterTemperatureSummaryItem?
                tv.text = "${item?.avgTemp}"
            }
            if (minIndex > 0) {
                val tv = rowTextViews[minIndex]
                val item = tableAdapter?.getItem(row) as MasterTemperatureSummaryItem?
                tv.text = "${item?.minTemp}"
            }
            if (maxIndex > 0) {
                val tv = rowTextViews[maxIndex]
                val item = tableAdapter?.getItem(row) as MasterTemperatureSummaryItem?
                tv.text = "${item?.maxTemp}"
            }
        }

    }
    override fun getReportId(): String = "1611"
    override fun reloadReport() {
        super.reloadReport()
        // The request sends "1611", the same id getScreenId returns and the export sends.
        reportViewModel.loadTemperatureSummary(
            sessionHelper.userId,
            sessionHelper.selectedProjectId,
            "1611",
            companyIds,
            branchIds,
            vehicleIds,
            startCalendar.timeInMillis.formatDateTime(),
            endCalendar.timeInMillis.formatDateTime()
        )
    }


    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = MasterTemperatureSummaryItem.getTitleItems(requireActivity(), headers)
    override fun getReportTag(): String = "temperature_summary"
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_vehicle)
    override fun getHeaderText(): String = requireActivity().getString(R.string.temperature_summary)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.temperature_summary)
    override fun getScreenType(): String = "Overview"
    override fun getScreenId(): String = "1611"
    override fun getAdapter(): Nothing? = null
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<MasterTemperatureSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onItemClick(item: MasterTemperatureSummaryItem) {
        // These extras match what TemperatureDetailActivity.refresh reads. The vehicle comes only
        // from the serialized row; the filter ids are not passed on.
        Intent(activity, TemperatureDetailActivity::class.java)
            .putExtra("temperatureSummaryData", item)
            .putExtra("from", startCalendar.timeInMillis)
            .putExtra("to", endCalendar.timeInMillis)
            .putExtra("datePosition", datePosition)
            .let { startActivity(it) }
    }

    /**
     * Null ids from the dialog fall back to "0". The options menu is then invalidated so it is
     * rebuilt, the report reloads with the new ids, and a "report_filter" event is logged with
     * this report's tag.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.companyIds = companyIds ?: "0"
        this.branchIds = branchIds ?: "0"
        this.vehicleIds = vehicleIds ?: "0"
        requireActivity().invalidateOptionsMenu()
        filterStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
