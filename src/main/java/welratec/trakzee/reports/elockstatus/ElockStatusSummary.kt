/*
 * Lists e-lock status for vehicles, either as cards or as a fixed table, and opens a map of one
 * lock when an item is clicked. A status filter dialog stores company, branch and status choices
 * in fields and triggers reloadReport. reloadReport asks the shared reportViewModel for summary
 * data using the vehicle number, the base class start and end calendars and the inherited status
 * value. refresh loads data when online and otherwise shows the filter dialog.
 */
package welratec.trakzee.reports.elockstatus

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.ELockStatusAdapter
import welratec.trakzee.adapter.card.ELockStatusCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogElockStatus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ElockStatusSummary : BaseReportFragment<ElockStatusItem>(),
    FilterDialogElockStatus.FilterClickIntegration {
    /**
     * Assigned a new dialog on every refresh call.
     */
    private var elockStatusFilterDialog: FilterDialogElockStatus? = null
    private var statusFilter = 0
    private var companyIds = "0"
    private var branchIds = "0"
    /**
     * Never reassigned, so reloadReport and the map intent always carry an empty vehicle number.
     */
    private var vehicleNo = ""
    override fun getScreenId() = "3229"

    override fun getToolbarTitle() = requireActivity().getString(R.string.ELOCK_STATUS_SUMMARY)
    override fun getTableCornerText() = requireActivity().getString(R.string.master_object)
    override fun getReportTag() = "elock_status_summary"
    override fun getTitle() = ""
    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText() = requireActivity().getString(R.string.elock_status)

    override fun getAdapter() = ELockStatusCardAdapter(requireActivity())

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ElockStatusItem> = ELockStatusAdapter(
        fixTableLayout,
        titleItems, bottomTextItems, cornerText
    )

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogElockStatus(requireActivity(), this)
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.item_elock_status_shimmer, 4)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ElockStatusItem.getTitleItems(requireActivity(), headers)


    override fun onFilterApplied(companyIds: String, branchIds: String, sStatus: Int) {
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        // statusFilter keeps the chosen status, while status is set to the text "Filter".
        // reloadReport sends status, not statusFilter.
        statusFilter = sStatus
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun reloadReport() {
        super.reloadReport()
        // Unlike the request report, the calendars are passed as objects, not as milliseconds.
        reportViewModel.getElockStatusSummaryData(
            vehicleNo, startCalendar, endCalendar,
            status
        )
    }

    override fun onItemClick(item: ElockStatusItem) {
        // The key "elockStatusItem" must match the one ElockStatusMapActivity reads, and the item
        // must be serializable for that read to return it.
        startActivity(
            Intent(context, ElockStatusMapActivity::class.java)
                .putExtra("vehicleNo", vehicleNo)
                .putExtra("elockStatusItem", item)
        )
    }

    override fun refresh() {
        // A new status dialog is created on each call, but the offline branch shows the base
        // class's filterDialog.
        elockStatusFilterDialog = FilterDialogElockStatus(requireActivity(), this)
        if (Utility.isConnectingToInternet) reloadReport() else filterDialog?.show()
    }

}
