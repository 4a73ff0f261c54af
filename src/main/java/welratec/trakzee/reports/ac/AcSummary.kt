/*
 * Builds the AC summary report on BaseReportFragment by supplying its headers, adapters, shimmer
 * layout, titles and codes, and loads rows through reportViewModel for the date range and chosen
 * vehicles. refresh reloads only when a filter is already selected and otherwise opens the filter
 * dialog; it also registers an export action that queues a cloud download for the same range and
 * vehicles. Applying the filter stores the vehicle ids and reloads. Tapping a row opens
 * AcDetailActivity with that item and the current range.
 */
package welratec.trakzee.reports.ac

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AcSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AcSummary : BaseReportFragment<AcSummaryItem>(), FilterDialog.FilterClickIntegration {
    /**
     * Null until a filter is applied, and an empty string if the filter gave no vehicle ids; both
     * the data request and the export use it.
     */
    private var selectedVehicleIds: String? = null

    /**
     * Begins as "Open" and becomes "Filter" once the user applies a filter.
     */
    private var reportStatus: String = "Open"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AcSummaryItem.Companion.getTitleItems(requireActivity(), headers)
    }

    /**
     * The base reload runs first, then the AC summary query is issued with the current calendars
     * and vehicle ids.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getAcSummaryData(
            startCalendar, endCalendar,
            selectedVehicleIds,
            status
        )
    }

    override fun getTitle(): String {
        return "1430"
    }

    override fun getScreenId(): String {
        return "1429"
    }

    override fun getReportTag(): String {
        return "ac_summary"
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.ac_summary)
    }

    override fun isVehicleLoadRequired(): Boolean {
        return true
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getAdapter(): AcSummaryCardAdapter {
        return AcSummaryCardAdapter()
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.layout_ac_summary_shimmer, 4)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.AC_SUMMARY)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AcSummaryItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    /**
     * The range is sent as epoch milliseconds together with datePosition, so the detail screen
     * gets the same span the list used.
     */
    override fun onItemClick(item: AcSummaryItem) {
        startActivity(
            Intent(activity, AcDetailActivity::class.java)
                .putExtra("acSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun refresh() {
        // Without a selected filter, the dialog is shown instead of loading, so that a vehicle
        // selection can be made first.
        if (Utility.isFilterSelected()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The listener is registered again on every refresh, and the lambda reads
        // selectedVehicleIds when the export runs; a null value is sent as an empty string.
        setExportListener {
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                RequestParamFilter(vehicleId = selectedVehicleIds.orEmpty())
            )
            clearNavigation()
        }
    }

    override fun getTableCornerText(): String? {
        return requireActivity().getString(R.string.master_object)
    }

    override fun createFilterDialog(): BaseFilterDialog? {
        // The dialog takes the same code that getScreenId returns, parsed to an Int.
        return FilterDialog(requireActivity(), this, "1429".toInt())
    }

    override fun onFilterApplied(
        companyIds: String?, branchIds: String?, vehicleIds: String?
    ) {
        // A null vehicle list is stored as an empty string.
        selectedVehicleIds = vehicleIds.orEmpty()
        // Asks the activity to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        reportStatus = "Filter"
        reloadReport()
        // The event is tagged with the "ac_summary" key from getReportTag.
        logFirebaseEvent("report_filter", getReportTag())
    }
}
