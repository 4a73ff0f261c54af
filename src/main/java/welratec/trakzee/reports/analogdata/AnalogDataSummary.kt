/*
 * Shows an analog port overview report per vehicle, using the inherited BaseReportFragment flow
 * with both a card adapter and a fixed table adapter. refresh loads the report at once and
 * registers an export listener that asks for a cloud download covering the same range and vehicle
 * filter. Applying the filter stores the vehicle ids, sets the inherited status to "Filter" and
 * reloads. Tapping a row opens AnalogDataDetailActivity with that row and the date range, then
 * clears the session sub-action.
 */
package welratec.trakzee.reports.analogdata

import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.BottomTextItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AnalogDataSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AnalogDataSummary :
    BaseReportFragment<AnalogDataSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    override fun getTitle(): String = "1398"
    override fun getScreenId(): String = "1397"
    override fun getReportTag(): String = "analog_summary"
    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.layout_analog_data_summary_placeholder, 5)
    override fun getAdapter(): AnalogDataSummaryCardAdapter = AnalogDataSummaryCardAdapter()
    override fun isVehicleLoadRequired(): Boolean = true

    /**
     * Null until a filter is applied; reloadReport passes it unchanged, so it can send null, while
     * the export request always sends a string because orEmpty turns null into "".
     */
    private var vehicleIds: String? = null


    override fun getTableCornerText(): String = requireActivity().getString(R.string.`object`)

    override fun getScreenType(): String = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.ANALOG_SUMMARY)
    override fun getHeaderText(): String = requireActivity().getString(R.string.analog_summary)

    /**
     * getScreenId() is parsed as an Int, so a non-numeric value would throw NumberFormatException.
     * "1397" parses.
     */
    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this ,getScreenId().toInt())

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        // Both fields are set before reloadReport so that the new request already carries them.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = AnalogDataSummaryItem.getTitleItems(requireActivity(), headers)

    override fun reloadReport() {
        super.reloadReport()
        // The inherited Calendar objects themselves are passed here, together with the current
        // vehicle ids and status.
        reportViewModel.getAnalogSummary(startCalendar, endCalendar, vehicleIds, status)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AnalogDataSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * The extra keys "AnalogDataSummaryData", "from", "to" and "datePosition" are the ones
     * AnalogDataDetailActivity.refresh reads, so a key renamed on one side alone leaves the detail
     * screen on its defaults.
     */
    override fun onItemClick(item: AnalogDataSummaryItem) {
        startActivity(
            Intent(
                activity,
                AnalogDataDetailActivity::class.java
            ).putExtra("AnalogDataSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        // This runs right after startActivity, so any later code that reads the session sub-action
        // gets an empty string.
        sessionHelper.setSubAction("")
    }

    override fun refresh() {
        reloadReport()
        // The lambda reads startCalendar, endCalendar and vehicleIds when an export type is
        // chosen, not when refresh ran, so an export after a later filter uses the newer range and
        // vehicles.
        setExportListener { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar, endCalendar, type, getScreenId(),
                RequestParamFilter(vehicleId = vehicleIds.orEmpty())
            )
            clearNavigation()
        }
    }
}
