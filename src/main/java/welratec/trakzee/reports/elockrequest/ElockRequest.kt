/*
 * Shows e-lock requests as cards, with no table view, and lets the user act on each request from
 * its card. Filter choices are stored in fields, and reloadReport then asks the shared
 * reportViewModel for requests of the chosen vehicles between the base class's start and end
 * calendars. Card buttons send an action code through the same view model. refresh subscribes to
 * idleDetailData, so a Success there reloads the list and shows a confirmation.
 */
package welratec.trakzee.reports.elockrequest

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ELockRequestCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ElockRequestItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ElockRequest : BaseReportFragment<ElockRequestItem>(),
    FilterDialog.FilterClickIntegration {
    /**
     * Initial filter values, used until onFilterApplied replaces them.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = "0"

    override fun getScreenId() = "4162"
    override fun getToolbarTitle() = getString(R.string.elock_request)
    override fun getTableCornerText() = requireActivity().getString(R.string.master_vehicle)
    override val defaultViewMode: Int get() = 1


    override fun getReportTag() = "elock_request_summary"
    override fun getTitle() = "4162"

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText() = requireActivity().getString(R.string.elock_request)

    /**
     * Both card buttons call the same view model method and differ only in the action code: the
     * primary listener sends 1 and the secondary sends 2, each with the item's request id and
     * vehicle id as strings, and clearNavigation runs after the send.
     */
    override fun getAdapter(): ELockRequestCardAdapter {
        val adapter = ELockRequestCardAdapter()
        adapter.setPrimaryListener { _, obj ->
            reportViewModel.sendElockRequestAction(obj.elockRequestId.toString(), obj.vehicleId.toString(), 1)
            clearNavigation()
        }
        adapter.setSecondaryListener { _, obj ->
            reportViewModel.sendElockRequestAction(obj.elockRequestId.toString(), obj.vehicleId.toString(), 2)
            clearNavigation()
        }
        return adapter
    }


    /**
     * Returns null, so no table adapter is built for this report.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ElockRequestItem>? = null


    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.item_elock_request_shimmer, 6)
    }

    override fun onFilterApplied(
        companyIds: String?,
        branchIds: String?,
        vehicleIds: String?,
    ) {
        // orEmpty turns a null id list into an empty string, not back into the initial "0".
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun reloadReport() {
        super.reloadReport()
        // super.reloadReport runs first. Of the three filter fields only vehicleIds is sent, and
        // the date range goes as epoch milliseconds taken from the base class calendars.
        reportViewModel.getElockRequest(vehicleIds, startCalendar.timeInMillis, endCalendar.timeInMillis)
    }

    override fun onItemClick(item: ElockRequestItem) {}

    override fun refresh() {
        // Without a connection no request is made and the base class's filter dialog is shown
        // instead, if it exists.
        if (Utility.isConnectingToInternet) reloadReport() else filterDialog?.show()
        // The observer is tied to viewLifecycleOwner, so it stops when the fragment's view is
        // destroyed. Every result hides the progress indicator. A Success also reloads the list
        // and shows the action-success message, and an Error is shown through showResultError.
        reportViewModel.idleDetailData.observe(viewLifecycleOwner) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    reloadReport()
                    showMessage(getString(R.string.elock_request_action_success))
                }
                is Result.Error -> it.showResultError(requireActivity())
                else -> null
            }
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ElockRequestItem.getTitleItems(requireActivity(), headers)
    }
}
