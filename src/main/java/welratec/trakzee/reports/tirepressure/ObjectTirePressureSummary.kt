/*
 * Lists tire pressure summaries per object over the base date range, filtered by vehicle ids and a
 * data interval, and opens ObjectTirePressureDetail for a picked row. vehicleIds and dataInterval
 * hold the filter state. onSelectionConfirmed replaces them and calls reloadReport, which passes
 * them with startCalendar and endCalendar to reportViewModel. initViews chooses between loading at
 * once and showing the filter dialog, and it installs an export listener. The chosen interval
 * travels to the detail screen as an intent extra.
 */
package welratec.trakzee.reports.tirepressure

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectTirePressureSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectTirePressure
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ObjectTirePressureSummary : BaseReportFragment<ObjectTirePressureSummaryItem>(),
    FilterDialogObjectTirePressure.FilterClickIntegration {

    override fun getToolbarTitle(): String {
        return getString(R.string.object_tire_pressure)
    }

    /**
     * These defaults hold until onSelectionConfirmed runs: "0" for vehicles and an empty interval.
     * They are sent as they are by reloadReport, onItemSelected and the export listener.
     */
    private var vehicleIds = "0"
    private var dataInterval = ""

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ObjectTirePressureSummaryItem.getTitleItems(requireActivity(), headers)

    override fun reloadReport() {
        // The base reload runs first, then the request is built from the current filter fields.
        super.reloadReport()
        reportViewModel.loadObjectTirePressure(
            startCalendar, endCalendar, vehicleIds, dataInterval
        )
    }


    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialogObjectTirePressure(requireActivity(), this)

    override fun getTitle(): String {
        return ""
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun onItemSelected(item: ObjectTirePressureSummaryItem) {
        // The extra keys "objectTirePressureSummary" and "dataInterval" must match those that
        // ObjectTirePressureDetail.initViews reads. The interval passed is the one in use now, so
        // the detail screen queries with the same interval.
        startActivity(
            createReportIntent(ObjectTirePressureDetail::class.java).putExtra("objectTirePressureSummary",item).putExtra("dataInterval",dataInterval)
        )

    }

    override fun getAdapter() = ObjectTirePressureSummaryCardAdapter()


    override fun getShimmerConfig() = Pair(R.layout.shimmer_object_tire_pressure_summary, 6)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ObjectTirePressureSummaryItem> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText = cornerText
    )

    override fun onSelectionConfirmed(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        dataIntervalIds :String
    ) {
        // companyIds and branchIds are not kept; only the vehicles and the interval change the
        // next request.
        this.vehicleIds = vehicleIds
        this.dataInterval = dataIntervalIds
        reloadReport()
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.object_tire_pressure_report)
    }

    override fun getScreenId(): String {
        return "2998"
    }

    override fun getReportTag(): String {
        return "object_tire_pressure_summary"
    }

    override fun initViews() {
        // Loads at once with the default filters when allowed; otherwise shows the filter dialog
        // instead.
        if (Utility.canLoadReportDirectly()) {
            reloadReport()
        } else
            filterDialog?.show()
        // The export uses the same date range and interval as the on-screen report, with ids from
        // selectedId.
        exportListener = {
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                RequestParamFilter(dataInterval = dataInterval, vehicleIds = selectedId)
            )
            clearNavigation()
        }

    }

    companion object
}
