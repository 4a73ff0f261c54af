/*
 * Shows a per-vehicle trip summary table. It either loads at once or first asks for a vehicle
 * filter. A filter choice stores the vehicle ids and triggers reloadReport, which requests the
 * summary for the current start/end range. Tapping a row opens TripEVDetailActivity with the row
 * and the range, under the extra keys that activity reads. A row bind listener rewrites the
 * average and maximum speed cells from each item's own fields.
 */
package welratec.trakzee.reports.tripev

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripEVSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class TripEVSummary :
    BaseReportFragment<TripEVSummaryItem>(),
    FilterDialog.FilterClickIntegration {
    override fun getTitle(): String = "3507"

    override fun getScreenType(): String = "Overview"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.TRIP_SUMMARY)
    override fun getReportTag(): String = "trip_ev_summary"
    override fun getHeaderText(): String = requireActivity().getString(R.string.trip_summary)
    override fun getScreenId(): String = "3506"
    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.shimmer_trip_ev_summary, 6)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getAdapter(): Nothing? = null

    /**
     * Stays empty until onFilterApplied sets it; it is sent unchanged with every summary request.
     */
    private var vehicleIds = ""

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = TripEVSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripEVSummaryItem> = BaseTableAdapter(
        fixTableLayout, titleItems,
        bottomTextItems, cornerText
    )

    /**
     * Passing this as the FilterClickIntegration makes onFilterApplied receive the chosen ids.
     */
    override fun createFilterDialog(): FilterDialog = FilterDialog(requireActivity(), this)

    override fun onItemSelected(item: TripEVSummaryItem) {
        // The detail screen reads the item back with getSerializableExtra, and it reads "from",
        // "to" and "datePosition" under these same keys.
        startActivity(
            Intent(activity, TripEVDetailActivity::class.java)
                .putExtra("tripSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        // Clears the session sub-action after the detail screen is launched.
        sessionHelper.setSubAction("")
    }

    override fun reloadReport() {
        // Base reload runs first, then the summary request goes out with the current range,
        // vehicle ids and "3506", which matches getScreenId.
        super.reloadReport()
        reportViewModel.getTripEVSummary(startCalendar, endCalendar, vehicleIds, "3506")
    }

    override fun initViews() {
        // Utility.canLoadWithoutFilter decides whether data loads at once or the filter dialog is
        // shown first.
        if (Utility.canLoadWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        tableAdapter?.apply {
            setRowBindListener { rowIdx, textViews, _ ->
                val indexOfAvgSpeed = tableAdapter?.indexOfTitle("avg_speed") ?: -1
                val indexOfMaxSpeed = tableAdapter?.indexOfTitle("max_speed") ?: -1

                // The check is > 0, so a column at index 0 is never rewritten, and neither is a
                // missing one.
                if (indexOfAvgSpeed > 0) {
                    val textView = textViews[indexOfAvgSpeed]
                    val item = (tableAdapter?.getItem(rowIdx) as TripEVSummaryItem?)?.avgSpeed
                    textView.text = item.toString()
                }
                if (indexOfMaxSpeed > 0) {
                    val textView = textViews[indexOfMaxSpeed]
                    val item = (tableAdapter?.getItem(rowIdx) as TripEVSummaryItem?)?.maxSpeed
                    textView.text = item.toString()
                }
            }
        }
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null selection becomes "", the same as having no filter.
        this.vehicleIds = vehicleIds.orEmpty()
        // Rebuilds the options menu so it reflects the new filter state.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        // Logs the event with this report's tag, "trip_ev_summary".
        logFirebaseEvent("report_filter", getReportTag())
    }
}
