/*
 * Shows the temperature trip report as a fixed table of TemperatureTripSummaryItem rows, built on
 * BaseReportFragment. Filter values chosen in FilterDialogTemperatureTrip arrive in onApplyFilter,
 * are stored in this fragment's fields, and drive reloadReport, which asks reportViewModel for the
 * summary over the start and end calendars. The same stored fields feed the cloud export request
 * and the extras passed to TemperatureTripDetailActivity when a row is tapped, so all three paths
 * use the last applied filter. On first show, initViews either loads at once or opens the filter
 * dialog first, depending on Utility.shouldLoadReportDirectly.
 */
package welratec.trakzee.reports.temperaturetrip

import welratec.trakzee.models.Header
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TemperatureTripSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TemperatureTripSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTemperatureTrip
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TemperatureTripSummary :
    BaseReportFragment<TemperatureTripSummaryItem>(),
    FilterDialogTemperatureTrip.FilterClickIntegration {

    /**
     * These id fields start as "0" until a filter is applied; companyIds and branchIds reach only
     * the export filter, while vehicleIds and tripCalculationId also go into the summary request
     * and tripCalculationId into the detail screen extras.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var vehicleIds: String = "0"
    private var tripCalculationId: String = "0"
    /**
     * distanceType and distanceValue start empty and are always passed together, to both the
     * summary request and the export, as the distance filter.
     */
    private var distanceType: String = ""
    private var distanceValue: String = ""

    private var filterStatus : String = "Open"

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.layout_temperature_trip_summary_shimmer, 6)
    }

    override fun getTitle(): String {
        return "3479"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getScreenId(): String {
        return "3478"
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.TEMPERATURE_TRIP_REPORT)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.TEMPERATURE_TRIP_REPORT)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_vehicle)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogTemperatureTrip(requireActivity(),this)
    }

    override fun onApplyFilter(
        companyIds: String?,
        branchIds: String?,
        vehicleIds: String?,
        tripCalculationId: String?,
        distanceType: String?,
        distanceValue: String?,
    ) {
        // orEmpty turns a null argument into an empty string, not back into the "0" defaults, so a
        // field left null by the dialog is sent as "".
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        this.vehicleIds = vehicleIds.orEmpty()
        this.distanceType = distanceType.orEmpty()
        this.distanceValue = distanceValue.orEmpty()
        this.tripCalculationId = tripCalculationId.orEmpty()
        // The activity is told to rebuild its options menu before the reload starts.
        requireActivity().invalidateOptionsMenu()
        filterStatus = "Filter"
        // The reload runs only after all six fields are assigned, so the request uses the new
        // filter values.
        reloadReport()
        // The value from getReportTag is the report key, so the event is tagged with the report
        // rather than with a range.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun initViews() {
        if (Utility.shouldLoadReportDirectly()) {
            reloadReport()
        }else{
            val filterDialog = filterDialog
            filterDialog?.show()
        }

        // The lambda reads the fields when an export is triggered, not when it is assigned, so a
        // filter applied later is still included in the export request.
        exportListener = { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                type,
                getScreenId(),
                RequestParamFilter(
                    companyIds = companyIds,
                    branchIds = branchIds,
                    vehicleIds = vehicleIds,
                    distanceFilterValue = distanceValue,
                    distanceFilterType = distanceType,
                    tripCalculationFor = tripCalculationId
                )
            )

            clearNavigation()
        }
        // The row bind listener attaches to whatever tableAdapter exists at this point; if it is
        // null, the safe call skips registration entirely.
        performGroupingOnIndexTitle()
    }

    override fun getAdapter(): TemperatureTripSummaryCardAdapter {
        return TemperatureTripSummaryCardAdapter()
    }

    // Fills the row cells of the columns that need values from the item itself
    private fun performGroupingOnIndexTitle() {
        // Column indexes are looked up by title key on every row bind, and a null adapter yields
        // -1. Only an index greater than zero is written, so a column that is absent or at index 0
        // keeps whatever the adapter bound. Each value comes from the item at position via a safe
        // cast, so an item of another type gives null text.
        tableAdapter?.setRowBindListener { position: Int, textViews: List<TextView>, imageViews: List<ImageView> ->
            val colTime = tableAdapter?.indexOfTitle("first_ignition_time") ?: -1
            val colDate = tableAdapter?.indexOfTitle("first_ignition_on") ?: -1
            val lastTime = tableAdapter?.indexOfTitle("last_ignition_time") ?: -1
            val lastDate = tableAdapter?.indexOfTitle("last_ignition_off") ?: -1
            val colAvg = tableAdapter?.indexOfTitle("avg_speed") ?: -1
            val colMax = tableAdapter?.indexOfTitle("max_speed") ?: -1
            val colMin = tableAdapter?.indexOfTitle("min_temp") ?: -1
            val colMaxTemp = tableAdapter?.indexOfTitle("max_temp") ?: -1
            val colAvgTemp = tableAdapter?.indexOfTitle("avg_temp") ?: -1

            if (colTime > 0)
                textViews[colTime].text =
                    (tableAdapter?.getItem(position) as? TemperatureTripSummaryItem)?.firstIgnitionTime

            if (colDate > 0)
                textViews[colDate].text =
                    (tableAdapter?.getItem(position) as? TemperatureTripSummaryItem)?.firstIgnitionOn

            if (lastTime > 0)
                textViews[lastTime].text =
                    (tableAdapter?.getItem(position) as? TemperatureTripSummaryItem)?.lastIgnitionTime

            if (lastDate > 0)
                textViews[lastDate].text =
                    (tableAdapter?.getItem(position) as? TemperatureTripSummaryItem)?.lastIgnitionOff

            if (colAvg > 0)
                // String.format with "%s" renders a null value as the text "null", unlike the time
                // and date columns above, which assign a null value directly.
                textViews[colAvg].text =
                    String.format("%s", (tableAdapter?.getItem(position) as? TemperatureTripSummaryItem)?.avg)

            if (colMax > 0)
                textViews[colMax].text =
                    String.format("%s", (tableAdapter?.getItem(position) as? TemperatureTripSummaryItem)?.max)

            if (colMin > 0)
                textViews[colMin].text =
                    String.format("%s", (tableAdapter?.getItem(position) as? TemperatureTripSummaryItem)?.minTemp)

            if (colMaxTemp > 0)
                textViews[colMaxTemp].text =
                    String.format("%s", (tableAdapter?.getItem(position) as? TemperatureTripSummaryItem)?.maxTemp)


            if (colAvgTemp > 0)
                textViews[colAvgTemp].text =
                    String.format("%s", (tableAdapter?.getItem(position) as? TemperatureTripSummaryItem)?.avgTemp)
        }
    }

    override fun getReportTag(): String {
        return "temperature_trip_summary"
    }

    /**
     * Passes the tapped item, the selected date position, the range as epoch milliseconds, and the
     * trip calculation id, giving the detail screen the same period and trip calculation setting
     * as this report.
     */
    override fun onItemClick(item: TemperatureTripSummaryItem) {
        startActivity(Intent(getActivity(), TemperatureTripDetailActivity::class.java)
            .putExtra("temperatureTripSummaryData", item)
            .putExtra("datePosition", datePosition)
            .putExtra("from", startCalendar.time.time)
            .putExtra("to", endCalendar.time.time)
            .putExtra("tripCalculationFor",tripCalculationId)
        )

    }

    override fun reloadReport() {
        // The base reload runs first; then the summary request is sent with the screen id,
        // vehicleIds, the range in milliseconds, tripCalculationId and the distance filter.
        super.reloadReport()
        reportViewModel.getTemperatureTripSummary(getScreenId(), vehicleIds, startCalendar.timeInMillis, endCalendar.timeInMillis,tripCalculationId,distanceType,distanceValue)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TemperatureTripSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // Titles are built from the server headers by TemperatureTripSummaryItem.getTitleItems;
        // cells in performGroupingOnIndexTitle are filled only for keys that appear among these
        // titles.
        return TemperatureTripSummaryItem.getTitleItems(requireActivity(), headers)
    }
}
