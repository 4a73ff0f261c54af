/*
 * Shows a speed-versus-distance table for a date range, with no card adapter because getAdapter
 * returns null. vehicleIds starts as null and is set only by onFilterApplied, which also marks
 * status as "Filter" and reloads. reloadReport passes the calendars, vehicleIds and status to
 * reportViewModel. refresh loads at once instead of opening the filter dialog, recolours the
 * table's left column, and sets up export with the same vehicle selection.
 */
package welratec.trakzee.reports.speedvsdistance

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class SpeedVSDistance : BaseReportFragment<SpeedVsDistanceItem>(),
    FilterDialog.FilterClickIntegration {

    private var vehicleIds: String? = null

    override fun getTitle(): String = ""

    override fun getScreenType(): String = "Overview"

    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.layout_speed_vs_distance_shimmer, 3)


    override fun onItemSelected(item: SpeedVsDistanceItem) {

    }

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getSpeedVsDistance(
            startCalendar,
            endCalendar,
            vehicleIds,
            status
        )
    }

    override fun getAdapter() = null

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.SPEED_VS_DISTANCE)

    override fun refresh() {
        // Because of ?., if tableAdapter is still null when refresh runs, this call never installs
        // the left-column colour binder.
        tableAdapter?.setLeftItemBinder { _, leftTextView, _, _ ->
            leftTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.report_header_text))
        }
        reloadReport()

        // orEmpty sends an empty string while vehicleIds is null, which it is until a filter is
        // applied. The summary screen differs because it starts from "0".
        exportListener = {
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                format = it,
                reportName = getScreenId(),
                requestParamFilter = RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
            )

            clearNavigation()
        }
    }

    override fun getHeaderText(): String = requireActivity().getString(R.string.SPEED_VS_DISTANCE)

    override fun getScreenId(): String = "1259"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<SpeedVsDistanceItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        SpeedVsDistanceItem.getTitleItems(requireActivity(), headers)

    override fun getReportTag(): String = "speed_vs_distance"

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialog(requireActivity(), this)

    /**
     * Only the dialog's vehicleIds is used, and the company and branch ids are dropped. The
     * assignment must stay before reloadReport, which reads the new value. invalidateOptionsMenu
     * makes the activity rebuild its menu for the new filter.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
