/*
 * Shows the parent-notification summary report for a company and a branch over the base class's
 * date range. refresh either loads at once or opens the filter dialog, and the dialog's callback
 * stores the chosen ids and reloads. Each reload sends the ids and both calendar times to the view
 * model. Tapping a row opens the detail activity with that row as its "dataItem" extra.
 */
package welratec.trakzee.reports.school.parentnotification

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.school.parentnotification.adapter.ParentNotificationAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogParentNotification
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ParentNotificationSummaryReport : BaseReportFragment<ParentNotificationItem>(),FilterDialogParentNotification.FilterClickIntegration{

    private lateinit var companyIds: String
    private lateinit var branchIds: String

    /**
     * Both ids start as "0", the same value a null filter choice falls back to, so a load before
     * any filtering already has values.
     */
    init {
        companyIds = "0"
        branchIds = "0"
    }

    override fun reloadReport() {
        super.reloadReport()
        // Both ends of the range are sent as dd-MM-yyyy HH:mm:ss text, read from startCalendar and
        // endCalendar at the moment of the call.
        reportViewModel.getParentNotificationData(
            companyIds,
            branchIds,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time)
        )

    }

    override fun createFilterDialog(): BaseFilterDialog? {
        return FilterDialogParentNotification(requireActivity(), this)
    }

    override fun getReportId(): String = "1979"

    override fun getAdapter(): ParentNotificationAdapter {
        return ParentNotificationAdapter()
    }

    override fun onItemClick(item: ParentNotificationItem) {
        startActivity(
            createReportIntent(ParentNotificationDetailActivity::class.java).apply {
                // This key must match the one ParentNotificationDetailActivity.refresh reads; the
                // item is passed as a Serializable.
                putExtra("dataItem", item)
            }
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ParentNotificationItem.buildTitleItems(requireContext(), headers)
    }

    override fun getToolbarTitle(): String  = getString(R.string.parent_notification_summary)

    override fun getScreenType(): String = "Overview"

    override fun refresh() {
        // When loading without a filter is not allowed, the dialog is shown instead; if no dialog
        // exists, nothing happens.
        if (Utility.canLoadWithoutFilter()) {
            reloadReport()
        } else filterDialog?.show()
    }

    override fun getTableCornerText(): String = getString(R.string.school)

    override fun getHeaderText(): String  = getString(R.string.parent_notification_summary)

    override fun getScreenId(): String = "2006"


    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ParentNotificationItem> {
        return BaseTableAdapter<ParentNotificationItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun getReportTag(): String = "parent_notification_summary"

    /**
     * vehicleIds is ignored. The options menu is redrawn before the reload starts, and the event
     * is logged after the reload has begun.
     */
    override fun onFilterSelected(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.companyIds  = companyIds ?: "0"
        this.branchIds =  branchIds ?: "0"
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
