/*
 * Shows the trip summary report as a table: one row per TripSummaryItem. The overrides supply the
 * title, adapters, filter dialog and request to BaseReportFragment. Choices from
 * FilterDialogTemperatureTrip arrive in onApplyFilter and are kept in four fields. reloadReport
 * sends those fields to the view model, and the export listener sends them in a
 * RequestParamFilter. initViews loads the report when online, or opens the filter dialog when
 * offline. It then installs a row-bind listener that fills the ignition and speed columns by
 * header key. Tapping a row opens TripDetailActivity with the item and the date range.
 */
package welratec.trakzee.reports.tripsummary

import welratec.trakzee.models.Header
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TripSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTemperatureTrip
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TripSummary : BaseReportFragment<TripSummaryItem>(), FilterDialogTemperatureTrip.FilterClickIntegration {
    override fun getTitle(): String {
        return "1362"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText(): String {
        return getString(R.string.trip_summary)
    }

    override fun getScreenId(): String {
        return "1374"
    }

    override fun getReportTag(): String {
        return "trip_summary"
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.TRIP_SUMMARY)
    }

    override fun getTableCornerText(): String {
        return getString(R.string.master_object)
    }

    /**
     * Stays null until a filter is applied. reloadReport passes it unchanged, while export turns
     * null into an empty string.
     */
    private var vehicleIds: String? = null
    /**
     * Starts as "0", but a null value from the filter becomes "" rather than "0". It is also sent
     * to TripDetailActivity as "tripCalculationFor".
     */
    private var tripCalculationId: String = "0"
    private var distanceType: String = ""
    private var distanceValue: String = ""

    override fun getShimmerConfig(): Pair<Int, Int> {
        return R.layout.shimmer_trip_summary to 6
    }

    override fun getAdapter(): TripSummaryCardAdapter {
        return TripSummaryCardAdapter()
    }

    /**
     * Each time a row is bound, this looks up each column's position by its title key. A missing
     * key, or a null tableAdapter, gives -1, so that column is skipped. For example, if
     * "avg_speed" sits at position 3, textViews[3] gets the row's avg as text.
     */
    private fun performGroupingOnIndexTitle() {
        tableAdapter?.setRowBindListener { rowPosition, textViews, imageViews ->
            val indexFirstIgnitionTime = tableAdapter?.indexOfTitle("first_ignition_time") ?: -1
            val indexFirstIgnitionOn = tableAdapter?.indexOfTitle("first_ignition_on") ?: -1
            val indexLastIgnitionTime = tableAdapter?.indexOfTitle("last_ignition_time") ?: -1
            val indexLastIgnitionOff = tableAdapter?.indexOfTitle("last_ignition_off") ?: -1
            val indexAvgSpeed = tableAdapter?.indexOfTitle("avg_speed") ?: -1
            val indexMaxSpeed = tableAdapter?.indexOfTitle("max_speed") ?: -1

            // Only positions above 0 are written, so a column found at position 0 keeps whatever
            // the adapter bound there.
            if (indexFirstIgnitionTime > 0) {
                textViews[indexFirstIgnitionTime].text = (tableAdapter?.getItem(rowPosition) as TripSummaryItem?)?.firstIgnitionTime
            }

            if (indexFirstIgnitionOn > 0) {
                textViews[indexFirstIgnitionOn].text = (tableAdapter?.getItem(rowPosition) as TripSummaryItem?)?.firstIgnitionOn
            }

            if (indexLastIgnitionTime > 0) {
                textViews[indexLastIgnitionTime].text = (tableAdapter?.getItem(rowPosition) as TripSummaryItem?)?.lastIgnitionTime
            }

            if (indexLastIgnitionOff > 0) {
                textViews[indexLastIgnitionOff].text = (tableAdapter?.getItem(rowPosition) as TripSummaryItem?)?.lastIgnitionOff
            }
            if (indexAvgSpeed > 0) {
                // avg and max are numbers shown with toString. If getItem gives null, the safe
                // call makes the text the string "null".
                textViews[indexAvgSpeed].text = (tableAdapter?.getItem(rowPosition) as TripSummaryItem?)?.avg.toString()
            }
            if (indexMaxSpeed > 0) {
                textViews[indexMaxSpeed].text = (tableAdapter?.getItem(rowPosition) as TripSummaryItem?)?.max.toString()
            }
        }
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogTemperatureTrip(requireActivity(), this)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TripSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripSummaryItem> {
        return BaseTableAdapter<TripSummaryItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    /**
     * The base reload runs first, then the request is made with the current date range and all
     * four filter fields.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getTripSummaryData(
            startCalendar,
            endCalendar,
            vehicleIds,
            tripCalculationId,
            distanceType,
            distanceValue
        )
    }

    /**
     * companyIds and branchIds are not kept. Null values for the three trip fields become empty
     * strings, while vehicleIds may stay null.
     */
    override fun onApplyFilter(
        companyIds: String?,
        branchIds: String?,
        vehicleIds: String?,
        tripCalculationId: String?,
        distanceType: String?,
        distanceValue: String?
    ) {
        this.vehicleIds = vehicleIds
        this.tripCalculationId = tripCalculationId.orEmpty()
        this.distanceType = distanceType.orEmpty()
        this.distanceValue = distanceValue.orEmpty()
        // Asks the activity to rebuild its options menu now that a filter is set. The fields are
        // stored first so that reloadReport below uses the new values.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        // Logged under "trip_summary", the same key getReportTag returns.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun initViews() {
        if (Utility.isNetworkAvailable()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Export sends the same filter state as reloadReport, with a null vehicleIds sent as "".
        // Navigation is cleared after the request.
        exportListener = { type ->
            reportViewModel.saveCloudDownloadReport(startCalendar, endCalendar, type,
                getScreenId(), RequestParamFilter(
                    distanceFilterType=distanceType,
                    distanceFilterValue = distanceValue,
                    vehicleIds = vehicleIds.orEmpty(),
                    tripCalculationFor = tripCalculationId
                ))
            clearNavigation()
        }

        // The listener is set through a safe call, so if tableAdapter is still null here, no
        // row-bind listener is installed.
        performGroupingOnIndexTitle()
    }

    /**
     * "from" and "to" hold the calendars' epoch milliseconds via Calendar.time.time. The sub
     * action is cleared after the activity is started.
     */
    override fun onItemClick(item: TripSummaryItem) {
        startActivity(
            Intent(activity, TripDetailActivity::class.java)
                .putExtra("tripSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("tripCalculationFor", tripCalculationId)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }
}
