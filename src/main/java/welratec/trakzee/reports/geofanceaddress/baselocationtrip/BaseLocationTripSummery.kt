/*
 * Lists base-location trip summaries per vehicle for the selected date range. On start it loads at
 * once if a filter is already applied, otherwise it opens the filter dialog, and onFilterApplied
 * stores the chosen vehicle ids and reloads. Those ids are shared by reloadReport and the export
 * listener, so both always use the last filter chosen here. A row-bind listener rewrites certain
 * table cells from each row's item. Tapping a row opens BaseLocationDetailActivity with the item
 * and date range as extras whose keys must match what that activity reads.
 */
package welratec.trakzee.reports.geofanceaddress.baselocationtrip

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceBaseLocationTripSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class BaseLocationTripSummery : BaseReportFragment<BaseLocationTripItem>(),
    FilterDialog.FilterClickIntegration {
    /**
     * Vehicle ids from the last filter application. Empty until onFilterApplied runs.
     */
    private var vehicleIds = ""

    /**
     * Registers a listener that runs for every bound row. It looks each column up by its title key
     * and writes the matching field of that row's item into the column's TextView.
     */
    private fun performGroupingOnIndexTitle() {
        tableAdapter?.apply {
            setRowBindListener { rowPosition, tv: List<TextView>, iv: List<ImageView> ->

                    val distanceCol =
                        tableAdapter?.indexOfTitle("distance")
                            ?: -1
                    val runningDurationCol =
                        tableAdapter?.indexOfTitle("running_duration")
                            ?: -1
                    val stopDurationCol =
                        tableAdapter?.indexOfTitle("stop_duration")
                            ?: -1
                    val unauthorizedDurationCol =
                        tableAdapter?.indexOfTitle("unauthorize_duration")
                            ?: -1
                    val unauthorizedDistanceCol =
                        tableAdapter?.indexOfTitle("unautorize_distance")
                            ?: -1

                    // The test is > 0, so a column at index 0 is never rewritten either. For
                    // example, if "distance" sits at index 2, tv[2] shows the item's distance as
                    // text.
                    if (distanceCol > 0) {
                        tv[distanceCol].text =
                            (tableAdapter?.getItem(rowPosition) as BaseLocationTripItem?)?.distance.toString()
                    }
                    if (runningDurationCol > 0) {
                        tv[runningDurationCol].text =
                            (tableAdapter?.getItem(rowPosition) as BaseLocationTripItem?)?.runningTime
                    }
                    if (stopDurationCol > 0) {
                        tv[stopDurationCol].text =
                            (tableAdapter?.getItem(rowPosition) as BaseLocationTripItem?)?.stopTime
                    }
                    if (unauthorizedDurationCol > 0) {
                        tv[unauthorizedDurationCol].text =
                            (tableAdapter?.getItem(rowPosition) as BaseLocationTripItem?)?.unauthorizedDuration
                    }
                    if (unauthorizedDistanceCol > 0) {
                        tv[unauthorizedDistanceCol].text =
                            (tableAdapter?.getItem(rowPosition) as BaseLocationTripItem?)?.unauthorizedDistance.toString()
                    }
                }
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        BaseLocationTripItem.getTitleItems(requireActivity(), headers)

    override fun getAdapter() = GeofenceBaseLocationTripSummaryCardAdapter()

    override fun createFilterDialog() = FilterDialog(requireActivity(), this)

    override fun onItemClick(item: BaseLocationTripItem) {
        // The keys "baseLocationSummeryData", "from", "to" and "datePosition" are the ones
        // BaseLocationDetailActivity.initViews reads. The item is read there as a Serializable.
        startActivity(
            Intent(activity, BaseLocationDetailActivity::class.java)
                .putExtra("baseLocationSummeryData", item)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
        // The sub action is cleared after the detail screen has been started.
        sessionHelper.setSubAction("")
    }

    /**
     * Company and branch ids are ignored, and a null vehicleIds becomes an empty string. The menu
     * is invalidated and status set before reloading.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun reloadReport() {
        super.reloadReport()
        // The date range and the stored vehicle ids form the request. The base reload runs first.
        reportViewModel.getBaseLocationSummery(
            startCalendar,
            endCalendar,
            vehicleIds
        )
    }

    override fun getScreenType(): String = "Overview"
    override fun getTitle(): String = requireActivity().getString(R.string.base_location_trip_summery)

    override fun initViews() {
        // When no filter is applied, nothing loads until the dialog's onFilterApplied triggers
        // reloadReport. If filterDialog is null, no dialog is shown either.
        if (Utility.isFilterApplied()) reloadReport() else filterDialog?.show()
        // The value the listener receives is forwarded as the export argument, along with the same
        // date range and vehicle ids as the table, and navigation is cleared afterward.
        exportListener = {
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            clearNavigation()
        }
        // If tableAdapter is still null here, no row-bind listener is registered.
        performGroupingOnIndexTitle()
    }

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.base_location_trip_summery)

    override fun getReportTag(): String = "base_location_trip_summery"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<BaseLocationTripItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun getHeaderText(): String = requireActivity().getString(R.string.master_object)
    override fun getScreenId(): String = "3009"

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.lyt_shimmer_summary to 6

    override fun getTableCornerText(): String = "3008"
}
