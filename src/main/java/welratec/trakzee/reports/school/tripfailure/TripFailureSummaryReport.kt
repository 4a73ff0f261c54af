/*
 * Shows the trip failure summary report. refresh loads jobs into the bus filter dialog, clears
 * selectedId, and then either loads the report or opens the filter dialog. onFilterApplied stores
 * company, branch, vehicle, trip type, filter type and trip id in fields, and reloadReport sends
 * them with the start and end dates. Selecting a row opens TripFailureDetailActivity with the item
 * under "dataItem", which is the key that activity reads.
 */
package welratec.trakzee.reports.school.tripfailure

import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripJobData
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.school.tripfailure.adapter.TripFailureAdapter
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem
import welratec.trakzee.reports.school.tripschedule.TripCustomBusFilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class TripFailureSummaryReport : BaseReportFragment<TripFailureItem>(),
    TripCustomBusFilterDialog.FilterClickIntegration {
    /**
     * Defaults sent unchanged until onFilterApplied replaces them.
     */
    private var tripType = "all"
    private var companyIds = "-1"
    private var branchIds = "0"
    private var tripId: String = "0"
    private var filterType: String = "vehicle"

    override fun refresh() {
        reportViewModel.getJobs()
        // The callback takes a nullable Result, and a null value falls into the else branch.
        reportViewModel.extraData.observe(this, this::onTripJobsChanged)
        // Clearing selectedId means a first auto-load goes out with no vehicle chosen.
        selectedId = ""
        if (Utility.isAutoLoadReport()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun getReportId(): String {
    return "3817"
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TripFailureItem.filterTitleItems(requireContext(), headers)
    }

    override fun getScreenId(): String {
        return "3816"
    }

    override fun reloadReport() {
        super.reloadReport()

        // Both dates use a day-month-year pattern with 24-hour time, built from the calendars'
        // current values.
        reportViewModel.getTripFailedSummaryBusData(companyIds,branchIds,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time), selectedId,tripId,
            tripType,filterType)
    }

    override fun createFilterDialog(): BaseFilterDialog? {
        val filterDialog = TripCustomBusFilterDialog(
            requireActivity(),
            this,
            showTripType = true,
            showFilterSelection = true,
        )
        // Company and branch lists are set to single selection here, after the dialog is built.
        filterDialog.companyAdapter.setSingleSelection(true)
        filterDialog.branchAdapter.setSingleSelection(true)

        // The validity value the dialog passes back to onFilterApplied is not stored by this
        // report.
        filterDialog.hideValidityView()
        return filterDialog
    }

    override fun getAdapter(): TripFailureAdapter {
        return TripFailureAdapter()
    }

    override fun onItemClick(item: TripFailureItem) {
        startActivity(createReportIntent(TripFailureDetailActivity::class.java).putExtra("dataItem", item))
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripFailureItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText(): String {
        return getString(R.string.trip_failure_summary)
    }

    override fun getReportTag(): String {
        return "trip_failure_summary"
    }

    override fun getTableCornerText(): String {
        return getString(R.string.school_transporter)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.trip_failure_summary)
    }

    /**
     * Stores every filter field except validity. It then refreshes the menu, marks status as
     * "Filter" and reloads.
     */
    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        tripType: String,
        validity: String,
        sFilterType: String,
        sTripId: String
    ) {

        this.companyIds = companyIds
        this.branchIds = branchIds
        this.selectedId = vehicleIds
        this.tripType = tripType
        this.filterType = sFilterType
        this.tripId = sTripId

        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
    }

    private fun onTripJobsChanged(data: Result<ArrayList<TripJobData>>?) {
        when(data) {
            is Result.Success -> {
                try {
                    // Uses map rather than mapNotNull, so every job yields one entry. A conversion
                    // exception is printed, and the dialog keeps its earlier jobs.
                    val dynamicList = data.data.map {
                        FilterItems(it.name, it.id.toInt(),it.companyId,it.branchId)
                    }
                    filterDialog?.setJobs(ArrayList<FilterItems>(dynamicList))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is Result.Error -> showToast(data.message)
            else -> {}
        }
    }
}
