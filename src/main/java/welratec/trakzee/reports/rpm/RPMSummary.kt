/*
 * Loads an RPM summary for a date range and a vehicle filter through reportViewModel, shows it in
 * a fixed table, and opens a per-vehicle detail screen when a row is tapped. The vehicleIds field
 * is shared by loading and exporting, and only onFilterApplied changes it, so a new selection
 * takes effect only after the filter dialog reports it. refresh either loads at once or shows the
 * filter dialog. It then installs the export listener and a row-bind listener that writes the
 * duration and distance cells from each row's item.
 */
package welratec.trakzee.reports.rpm

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class RPMSummary : BaseReportFragment<RPMSummaryItem>(), FilterDialog.FilterClickIntegration {
    /**
     * Starts as "0" and is replaced by the dialog's selection; a null selection is stored as an
     * empty string.
     */
    private var vehicleIds = "0"
    override fun reloadReport() {
        super.reloadReport()
        // The base reload runs first; the request then uses the current calendars and vehicle
        // filter.
        reportViewModel.loadRpmSummary(startCalendar, endCalendar, vehicleIds)
    }


    override fun getReportId(): String {
        return "1867"
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        RPMSummaryItem.getTitleItems(requireActivity(), headers)


    override fun createFilterDialog(): BaseFilterDialog? = FilterDialog(
        requireActivity(),
        this@RPMSummary
    )

    /**
     * The range goes out as epoch milliseconds with the row's vehicle name and id, under the extra
     * keys that RPMSummaryDetailActivity reads in its refresh.
     */
    override fun onItemClick(item: RPMSummaryItem) {
        startActivity(
            Intent(activity, RPMSummaryDetailActivity::class.java)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("vehicle_number", item?.vehicle)
                .putExtra("vehicle_id", item?.vehicleId)
        )
        sessionHelper.setSubAction("")
    }

    override fun getAdapter() = null

    override fun refresh() {
        // When the filter is skipped, the report loads with the current vehicleIds; otherwise
        // nothing loads until onFilterApplied calls reloadReport.
        if (Utility.shouldSkipFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Export uses the same range and vehicle filter as the shown table, and passes the screen
        // id rather than the report id.
        exportListener = { type ->
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                type, getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            clearNavigation()
        }
        // Fill the duration and distance columns from the row's item
        tableAdapter?.setRowBindListener { position, textViews, imageViews ->
            val good_safe_durationIndex =
                tableAdapter?.indexOfTitle("good_safe_duration") ?: -1
            val operational_durationIndex =
                tableAdapter?.indexOfTitle("operational_duration") ?: -1
            val critical_durationIndex =
                tableAdapter?.indexOfTitle("critical_duration") ?: -1
            val good_safe_distanceIndex =
                tableAdapter?.indexOfTitle("good_safe_distance") ?: -1
            val operational_distanceIndex =
                tableAdapter?.indexOfTitle("operational_distance") ?: -1
            val critical_distanceIndex =
                tableAdapter?.indexOfTitle("critical_distance") ?: -1
            // Each bind looks up column positions by title key; a title that is absent gives -1,
            // and that cell is left as the adapter drew it.
            if (good_safe_durationIndex > 0) {
                textViews[good_safe_durationIndex].text =
                    (tableAdapter?.getItem(position) as RPMSummaryItem?)?.goodSafeDuration
            }
            if (operational_durationIndex > 0) {
                textViews[operational_durationIndex].text =
                    (tableAdapter?.getItem(position) as RPMSummaryItem?)?.operationalDuration
            }
            if (critical_durationIndex > 0) {
                textViews[critical_durationIndex].text =
                    (tableAdapter?.getItem(position) as RPMSummaryItem?)?.criticalDuration
            }
            // Distance values are turned into text with toString, while the duration values are
            // assigned directly.
            if (good_safe_distanceIndex > 0) {
                textViews[good_safe_distanceIndex].text =
                    (tableAdapter?.getItem(position) as RPMSummaryItem?)?.goodSafeDistance.toString()
            }
            if (operational_distanceIndex > 0) {
                textViews[operational_distanceIndex].text =
                    (tableAdapter?.getItem(position) as RPMSummaryItem?)?.operationalDistance.toString()
            }
            if (critical_distanceIndex > 0) {
                textViews[critical_distanceIndex].text =
                    (tableAdapter?.getItem(position) as RPMSummaryItem?)?.criticalDistance.toString()
            }
        }
    }

    override fun getScreenType() = "Overview"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.rpm_summary)


    /**
     * Company and branch ids are ignored. Only the vehicle selection is kept before the menu is
     * refreshed, the status is set, the report reloads and a report_filter event is logged with
     * this report's tag.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds ?: ""
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getTableCornerText(): String? = requireActivity().getString(R.string.master_object)

    override fun getHeaderText(): String = requireActivity().getString(R.string.rpm_summary)

    /**
     * Differs from the report id "1867"; this is the id sent with exports.
     */
    override fun getScreenId(): String = "1865"

    override fun getReportTag(): String {
        return "rpm_summary"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<RPMSummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
