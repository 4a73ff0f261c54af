/*
 * Shows the acknowledgement history report for the base date range and a vehicle filter. Applying
 * the filter stores vehicleIds and reloads. reloadReport and the export listener both send the
 * start and end calendars together with vehicleIds, so the table and the export use the same
 * filter. Tapping a row opens AcknowledgementHistoryDetailActivity, passing the item, the date
 * range in milliseconds and the date position. The detail screen reads these back under the same
 * keys.
 */
package welratec.trakzee.reports.reminderacknowledgementhistory

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class AcknowledgementHistory : BaseReportFragment<AcknowledgementHistoryItem>(), FilterDialog.FilterClickIntegration {
    /**
     * Stays empty until a filter is applied. Both reloadReport and the export listener read it.
     */
    private var vehicleIds = ""

    override fun getReportId(): String {
        return "3028"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.acknowledgement_history)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.acknowledgement_history)
    }

    override fun getScreenId(): String {
        // This screen id, not the report id, is what exportListener passes to exportReport.
        return "3025"
    }

    override fun getTableCornerText(): String {
        return getString(R.string.master_object)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun getReportTag(): String {
        return "acknowledgement_history"
    }

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getAcknowledgementHistory(startCalendar, endCalendar, vehicleIds)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AcknowledgementHistoryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getAdapter() = null

    override fun onItemClick(item: AcknowledgementHistoryItem) {
        // The extra keys and types must match what AcknowledgementHistoryDetailActivity.initViews
        // reads. The times are sent as epoch milliseconds and rebuilt into its calendars.
        startActivity(
            Intent(activity, AcknowledgementHistoryDetailActivity::class.java)
                .putExtra("acknowledgementHistoryData", item)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null selection becomes an empty string, so the report request and the export always
        // receive a non-null value.
        this.vehicleIds = vehicleIds ?: ""
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AcknowledgementHistoryItem> {
        // This is a plain BaseTableAdapter with no extra listener, unlike the reminder status
        // adapter.
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun initViews() {
        // When the dialog is skipped, the first load runs with an empty vehicleIds.
        if (Utility.isFilterDialogSkipped()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The lambda reads vehicleIds each time it runs, so an export uses the latest applied
        // filter, not the value at setup. The lambda's argument is passed to exportReport as its
        // third parameter.
        exportListener = {
            reportViewModel.exportReport(
                startCalendar, endCalendar, it, getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            clearNavigation()
        }
    }
}
