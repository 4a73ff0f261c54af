/*
 * Shows the trip schedule summary report: it loads a job list to fill the filter dialog, then
 * requests schedule rows with the filter values kept in this fragment. initViews asks the view
 * model for jobs and observes extraData, and handleResult turns each job into a FilterItems entry
 * for the dialog. onFilterApplied stores the chosen values and calls reloadReport, which sends
 * them, along with the start and end calendar times, to getTripScheduleSummaryBusData. Until a
 * filter is applied, the defaults below are sent.
 */
package welratec.trakzee.reports.school.tripschedule

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripJobData
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.school.tripschedule.adapter.TripScheduleAdapter
import welratec.trakzee.reports.school.tripschedule.model.TripScheduleItem
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class TripScheduleSummaryReport : BaseReportFragment<TripScheduleItem>(),
    TripCustomBusFilterDialog.FilterClickIntegration {
    /**
     * Together with the fields below, this value is sent unchanged on every reload until
     * onFilterApplied replaces it.
     */
    private var companyIds = "-1"
    private var branchIds = "0"
    private var tripId = "0"
    /**
     * Sent as selectionOn in the summary request.
     */
    private var filterType = "vehicle"
    private var tripType = "all"
    private var validity = "valid"

    /**
     * Report id and screen id return the same value.
     */
    override fun getReportId(): String {
        return "4107"
    }

    override fun getScreenId(): String {
        return "4107"
    }

    override fun getReportTag(): String {
        return "trip_schedule_summary"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    /**
     * No date filter is shown, yet reloadReport still formats startCalendar and endCalendar,
     * whatever the base class holds in them.
     */
    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun getHeaderText(): String {
        return getString(R.string.trip_schedule)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.trip_schedule)
    }

    override fun getTableCornerText(): String {
        return getString(R.string.school_transporter)
    }

    override fun getAdapter(): TripScheduleAdapter {
        return TripScheduleAdapter()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripScheduleItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TripScheduleItem.populateTitleItems(requireContext(), headers)
    }

    override fun onItemClick(item: TripScheduleItem) {

    }

    override fun initViews() {
        // The jobs request starts before the observer is registered, and the result arrives
        // through extraData. The observer is tied to this fragment's lifecycle.
        reportViewModel.getJobs()
        reportViewModel.extraData.observe(this) { result ->
            handleResult(result)
        }
        // Clearing selectedId means the first load sends an empty vehicle list.
        selectedId = ""
        // Load at once when no filter has to be picked first, else ask for one
        if (Utility.shouldLoadReportDirectly()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    /**
     * Company selection is limited to a single item, while branches allow several.
     */
    override fun createFilterDialog(): BaseFilterDialog {
        return TripCustomBusFilterDialog(
            requireActivity(),
            this,
            showTripType = true,
            showFilterSelection = true
        ).apply {
            companyAdapter.setSingleSelection(true)
            branchAdapter.setSingleSelection(false)
        }
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        tripType: String,
        validity: String,
        sFilterType: String,
        sTripId: String,
    ) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        // Vehicle ids are kept in the inherited selectedId, and reloadReport sends that field as
        // vehicleIds.
        selectedId = vehicleIds
        this.tripType = tripType
        this.validity = validity
        this.filterType = sFilterType
        this.tripId = sTripId
        // Redraws the options menu so it reflects the new filter.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
    }

    override fun reloadReport() {
        // The base reload runs first, and then the summary request is made.
        super.reloadReport()
        reportViewModel.getTripScheduleSummaryBusData(
            companyId = companyIds,
            branchId = branchIds,
            startDateTime = DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                startCalendar.time
            ),
            endDateTime = DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                endCalendar.time
            ),
            vehicleIds = selectedId,
            jobIds = tripId,
            tripType = tripType,
            validity = validity,
            selectionOn = filterType,
        )
    }

    private fun handleResult(data: Result<Any?>?) {
        // A null result, or any result type other than Success or Error, is ignored.
        when (data) {
            is Result.Success -> {
                try {
                    // Only the list type is checked at runtime. A wrong element type, or an id
                    // that toInt cannot parse, throws into the catch, and the dialog then keeps
                    // its earlier jobs.
                    val jobs = data.data as ArrayList<TripJobData>
                    val items: ArrayList<FilterItems> = ArrayList()
                    jobs.forEach { item: TripJobData ->
                        items.add(
                            FilterItems(
                                name = item.name,
                                id = item.id.toInt(),
                                companyId = item.companyId,
                                branchId = item.branchId,
                            )
                        )
                    }
                    filterDialog?.setJobs(items)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is Result.Error -> {
                // On failure, the error message is shown as a toast.
                showToast(data.message)
            }
            else -> {}
        }
    }
}
