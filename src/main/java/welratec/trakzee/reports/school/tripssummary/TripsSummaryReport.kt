/*
 * Fragment that lists trip summaries for a date range. On start it either loads at once, when
 * Utility.shouldLoadReportDirectly allows it, or shows the filter dialog. Applying the filter
 * stores the vehicle ids and trip type and then reloads. Each reload sends the formatted start and
 * end times, selectedId and tripType to the view model. Selecting a row opens
 * TripsSummaryDetailReport with the row passed as "reportOverviewItem".
 */
package welratec.trakzee.reports.school.tripssummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.ModelFixTableItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripsSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class TripsSummaryReport : BaseReportFragment<TripsSummaryItem>(),
    FilterDialog.TripFilterClickIntegration {

    /**
     * Holds "all" until a filter is applied, so a direct load on start requests every trip type.
     */
    private var tripType = "all"

    override fun onItemSelected(item: TripsSummaryItem) {
        // The item travels as an intent extra, which the detail activity reads back with
        // getSerializableExtra.
        startActivity(
            createReportIntent(TripsSummaryDetailReport::class.java).putExtra(
                "reportOverviewItem", item
            )
        )
    }

    override fun initViews() {
        if (Utility.shouldLoadReportDirectly())
            reloadReport()
        else
            filterDialog?.show()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripsSummaryItem> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText
    )

    override fun getAdapter(): BaseRecyclerAdapter<TripsSummaryItem, *> = TripsSummaryCardAdapter()

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TripsSummaryItem.getTitleItems(requireContext(), headers)

    override fun getHeaderText(): String = getString(R.string.trip_details)

    override fun getToolbarTitle(): String = getString(R.string.trips_summary)

    override fun getScreenId(): String = "2002"

    override fun getReportTag(): String = "trips_summary_detail"

    override fun getTableCornerText(): String = getString(R.string.trip_name_trip_type)

    override fun getReportId(): String = "2003"

    override fun getScreenType(): String = "Overview"


    override fun createFilterDialog(): FilterDialog {
        // showTripType adds the trip-type choice, and this fragment receives the result through
        // onTripFilterApplied.
        return FilterDialog(
            requireActivity(), null, showTripType = true, filterTripClickIntegration = this
        )
    }

    override fun onTripFilterApplied(
        companyIds: String?,
        branchIds: String?,
        vehicleIds: String?,
        tripType: String
    ) {
        // A null vehicle selection is sent as "0".
        selectedId = vehicleIds ?: "0"
        // The qualified name sets the field, which the parameter of the same name shadows.
        this.tripType = tripType
        reloadReport()
    }

    override fun reloadReport() {
        super.reloadReport()
        // Both calendars are turned into millisecond timestamps and formatted before the request,
        // and the base reload runs first.
        reportViewModel.getSmartSchoolTripsSummaryStartAndEndCode(startCalendar.timeInMillis.formatDateTime(),endCalendar.timeInMillis.formatDateTime(),selectedId, tripType)
    }

}
