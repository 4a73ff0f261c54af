/*
 * Shows a day-by-day work-hour report as a fixed table of DayWiseWorkHourItem rows, which
 * DayWiseWorkHourAdapter fills. FilterDialog passes its choice to onFilterApplied, which keeps
 * only the vehicle ids and then reloads. Both reloadReport and the export set up in refresh read
 * that one field. refresh either loads at once or opens the filter dialog first, depending on
 * Utility.canLoadReportWithoutFilter.
 */
package welratec.trakzee.reports.daywisework

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.DayWiseWorkHourAdapter
import welratec.trakzee.models.DayWiseWorkHourItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class DayWiseWorkSummary : BaseReportFragment<DayWiseWorkHourItem>(), FilterDialog.FilterClickIntegration {

    /**
     * The field is nullable, but it starts as "0" and onFilterApplied stores it through orEmpty,
     * so none of the shown assignments leave it null.
     */
    private var vehicleIds: String? = "0";
    // "Open" until a filter has been applied, then "Filter"
    private var filterStatus = "Open";

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = DayWiseWorkHourItem.getTitleItems(requireActivity(), headers)

    override fun reloadReport() {
        super.reloadReport()
        // The request is made only when vehicleIds is non-null. A filter that returns null ids is
        // stored as "", so the request still goes out, with an empty id string.
        vehicleIds?.let { reportViewModel.getDayWiseWorkHour(startCalendar, endCalendar, it) }
    }

    override fun getTitle() = "3453"

    override fun getAdapter() = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<DayWiseWorkHourItem> = DayWiseWorkHourAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    override fun onItemClick(item: DayWiseWorkHourItem) {
    }

    override fun getShimmerConfig() = Pair(R.layout.item_report_shimmer, 6)

    override fun createFilterDialog() = FilterDialog(requireActivity(), this)

    /**
     * Company and branch ids are dropped. The vehicle ids are stored before reloadReport is
     * called, so the reload uses them.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        filterStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType() = "Overview"

    override fun getToolbarTitle() = requireActivity().getString(R.string.day_wise_work_hour)

    override fun getScreenId() = "3453"

    override fun getHeaderText() = requireActivity().getString(R.string.day_wise_work_hour_summary)

    override fun getTableCornerText() = requireActivity().getString(R.string.master_object)

    override fun getReportTag() = "day_wise_distance_summary"

    override fun refresh() {
        if (Utility.canLoadReportWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // vehicleIds is read when the export runs. Since the field holds no null, toString gives
        // the stored id string itself.
        setExportListener { type ->
            reportViewModel
                .saveCloudDownloadReport(
                    startCalendar,
                    endCalendar,
                    type,
                    getScreenId(),
                    RequestParamFilter(vehicleId = vehicleIds.toString())
                )
            clearNavigation()
        }

        // The left-column text colour is applied only if tableAdapter already exists.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.report_left_item_text))
        }

    }

}
