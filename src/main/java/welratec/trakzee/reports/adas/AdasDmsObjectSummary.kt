/*
 * Lists ADAS/DMS summary rows for a date range and a set of vehicles, as a table and as cards.
 * refresh either reloads right away or opens the filter dialog first. Applying the filter stores
 * the vehicle ids, sets the status to "Filter" and reloads. Tapping a row opens
 * AdasDmsObjectDetail with that item and the current date range.
 */
package welratec.trakzee.reports.adas

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AdasDmsSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AdasDmsObjectSummary : BaseReportFragment<AdasDmsObjectSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Stays empty until a filter is applied; a null selection from the dialog is stored as an
     * empty string.
     */
    private var selectedVehicleIds = ""

    override fun getScreenType(): String = "Overview"

    override fun getToolbarTitle(): String = getString(R.string.adas_dms_events)

    override fun getScreenId(): String = "3363"

    override fun getTitle(): String = "3364"
    override fun getReportTag(): String = "adas_dms_object_summary"
    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.layout_adas_dms_object_summary_shimmer, 7)
    override fun getAdapter(): AdasDmsSummaryCardAdapter = AdasDmsSummaryCardAdapter()
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getHeaderText(): String = requireActivity().getString(R.string.adas_dms_events)

    override fun refresh() {
        // When Utility.hasSingleItem is true there is nothing to choose, so the filter dialog is
        // skipped and the report loads directly.
        if (Utility.hasSingleItem()) reloadReport() else filterDialog?.show()
    }

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)

    override fun reloadReport() {
        // The base reload runs before the summary request, which is sent with the current dates,
        // vehicle ids and status.
        super.reloadReport()
        reportViewModel.getAdasDmsObjectSummary(startCalendar, endCalendar, selectedVehicleIds, status)
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        selectedVehicleIds = vehicleIds.orEmpty()
        // The options menu is rebuilt so the toolbar reflects the new filter.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onItemClick(item: AdasDmsObjectSummaryItem) {
        // These extra keys are the ones AdasDmsObjectDetail.refresh reads. The dates go as epoch
        // milliseconds, so the detail screen opens with the same range.
        startActivity(Intent(activity, AdasDmsObjectDetail::class.java).apply {
            putExtra("adas_dms_object_summary_data", item)
            putExtra("from", startCalendar.time.time)
            putExtra("to", endCalendar.time.time)
            putExtra("datePosition", datePosition)
        })
        // The session sub-action is cleared whenever a detail screen is opened.
        sessionHelper.setSubAction("")
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AdasDmsObjectSummaryItem> {
        // The plain table adapter is given no click listener.
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AdasDmsObjectSummaryItem.getTitleItems(requireActivity(), headers)
    }
}
