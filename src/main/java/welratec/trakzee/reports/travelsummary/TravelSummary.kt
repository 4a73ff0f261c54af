/*
 * Lists travel summaries over a date range, filtered by vehicles and a distance type and value,
 * and opens TravelDetailActivity for a tapped row. The filter dialog calls onFilterApplied, which
 * stores the filter, sets status and reloads. reloadReport sends the stored values, status and the
 * base calendars to the view model. refresh either reloads or opens the dialog, and then it
 * installs a row-bind hook that rewrites the two speed columns. It also sets the export callback,
 * which saves a cloud download using the same filter values.
 */
package welratec.trakzee.reports.travelsummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TravelSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTravelSummary

class TravelSummary : BaseReportFragment<TravelAndStopSummaryItem>(),
    FilterDialogTravelSummary.FilterClickIntegration {

    /**
     * This stays null until a filter is applied. Export then sends an empty id.
     */
    private var vehicleIds: String? = null
    /**
     * These distance filter values stay empty until the dialog reports them, and they are sent
     * unchanged on both reload and export.
     */
    private var distanceType = ""
    private var distanceValue = ""

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getTravelSummaryData(
            startCalendar,//from
            endCalendar,//to
            vehicleIds,//vehicle ids
            status,//status
            distanceType,
            distanceValue
        )
    }

    override fun getTitle() = "1229"

    override fun getScreenType() = "Overview"

    override fun getAdapter() = TravelSummaryCardAdapter()

    override fun onItemClick(item: TravelAndStopSummaryItem) {
        // The extra keys must match the ones read in TravelDetailActivity.refresh, and both dates
        // are sent as epoch milliseconds.
        startActivity(
            Intent(activity, TravelDetailActivity::class.java)
                .putExtra("travelSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    override fun refresh() {
        if (Utility.hasSavedFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // This runs on every refresh, whether the report reloaded or the dialog opened.
        applySpeedColumns()

        // The callback reads vehicleIds and the distance fields at export time, so a filter
        // applied after refresh is still used. Navigation is cleared once the save request has
        // been made.
        exportListener = { fileType ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar, endCalendar,
                fileType, getScreenId(),
                RequestParamFilter(
                    vehicleIds = vehicleIds.orEmpty(), distanceFilterType = distanceType,
                    distanceFilterValue = distanceValue
                )
            )
            clearNavigation()
        }
    }

    // show the item's own speed texts in the max and average speed columns
    private fun applySpeedColumns() {
        // The listener goes only on the adapter present at this moment, and with a null
        // tableAdapter nothing is installed.
        tableAdapter?.setRowBindListener { rowIndex, columns, buttons ->
            val maxIdx = tableAdapter?.indexOfTitle("max_speed") ?: -1
            val avgIdx = tableAdapter?.indexOfTitle("avg_spped") ?: -1

            if (maxIdx > 0) {
                // The item at rowIndex is cast with as?, so an item of another type or a null item
                // sets the cell text to null.
                columns[maxIdx].text = (tableAdapter?.getItem(rowIndex) as? TravelAndStopSummaryItem)?.maxSpeed
            }
            if (avgIdx > 0) {
                columns[avgIdx].text = (tableAdapter?.getItem(rowIndex) as? TravelAndStopSummaryItem)?.avgSpeed
            }
        }
    }

    override fun getHeaderText(): String = requireActivity().getString(R.string.TRAVEL_SUMMARY)

    override fun getScreenId() = "1228"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.travel_summary)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getShimmerConfig() = Pair(R.layout.shimmer_effect_travel_summary, 3)

    override fun getReportTag() = "travel_summary"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TravelAndStopSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TravelAndStopSummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createFilterDialog() =
        FilterDialogTravelSummary(requireActivity(), this)

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        distanceType: String,
        distanceValue: String
    ) {
        // From here on vehicleIds is non-null, so export sends this value instead of an empty id.
        this.vehicleIds = vehicleIds
        this.distanceType = distanceType
        this.distanceValue = distanceValue
        requireActivity().invalidateOptionsMenu()
        // reloadReport passes status as the status, so "Filter" must be set before it runs.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
