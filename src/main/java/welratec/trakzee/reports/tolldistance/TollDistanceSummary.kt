/*
 * Lists toll distance per vehicle for the chosen companies and vehicles over the startCalendar to
 * endCalendar range. Ids reach this fragment through the FilterDialog callback, which stores them,
 * reloads the report and logs a filter event. Without a saved filter, refresh opens that dialog
 * instead of loading. A row click opens TollDistanceDetailActivity, passing the item, the date
 * range in epoch milliseconds and datePosition. Those extra keys must match what that activity's
 * refresh reads.
 */
package welratec.trakzee.reports.tolldistance

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TollSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class TollDistanceSummary : BaseReportFragment<TollDistanceItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Both ids start empty and are replaced only in onFilterApplied, so any reload before a filter
     * sends empty strings.
     */
    private var companyIds = ""
    private var vehicleIds = ""
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TollDistanceItem.getTitleItems(requireActivity(), headers)
    }

    override fun reloadReport() {
        reportViewModel.getTollDistanceSummary(
            companyIds,
            vehicleIds,
            startCalendar,
            endCalendar
        )
    }

    override fun getReportId() = "3466"
    override fun getScreenId() = "3465"
    override fun getScreenType() = "Overview"
    override fun getReportTag() = "toll_distance_summary"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.toll_distance)
    override fun getHeaderText(): String = requireActivity().getString(R.string.toll_distance_summary)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    /**
     * With no saved filter, the report is not loaded here, and the first load comes from
     * onFilterApplied.
     */
    override fun refresh() {
        if (Utility.hasSavedFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun getAdapter() = TollSummaryCardAdapter()
    override fun createFilterDialog() = FilterDialog(requireActivity(), this)
    override fun onItemClick(item: TollDistanceItem) {
        // startCalendar.time.time is epoch milliseconds, which the detail activity puts back into
        // its calendars with timeInMillis.
        startActivity(
            Intent(
                activity,
                TollDistanceDetailActivity::class.java
            ).putExtra("tollSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TollDistanceItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * A null id from the dialog becomes an empty string through orEmpty. The fields are set before
     * reloadReport because it reads them, not these parameters.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()
        this.companyIds = companyIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
