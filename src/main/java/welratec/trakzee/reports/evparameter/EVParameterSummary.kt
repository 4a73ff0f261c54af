/*
 * Shows EV parameter readings for the vehicles, parameters and data interval picked in
 * FilterDialogEVParameter. refresh opens that dialog and colours the left column. onFilterSubmit
 * stores the choices, reloads the data and rebuilds the column titles from the chosen parameters.
 * reloadReport passes the stored ids, the start and end calendars unformatted, and this screen's
 * id to the view model.
 */
package welratec.trakzee.reports.evparameter

import com.welratec.report.overview.model.TitleItem
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems
import welratec.trakzee.models.EVParameterSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogEVParameter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class EVParameterSummary : BaseReportFragment<EVParameterSummaryItem>(),
    FilterDialogEVParameter.FilterClickIntegration {
    private var vehicleIds: String = ""
    private var parameterIds: String = ""
    private var dataInterval: String = ""
    /**
     * Selected parameters as id/name pairs. The list is empty until the first filter submit, so
     * before then createTitleItems passes an empty list.
     */
    private var parameters = ArrayList<DefaultItem>()
    override fun getTitle(): String = ""

    override fun createFilterDialog(): BaseFilterDialog? {
        return FilterDialogEVParameter(requireActivity(), this)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<EVParameterSummaryItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun onFilterSubmit(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        parameterSelectedItems: ArrayList<FilterItems>,
        dataIntervalIds: String
    ) {
        // This local list shadows the field until it is assigned below. Each selected filter item
        // keeps only its id and name.
        val parameters = ArrayList(parameterSelectedItems.map { DefaultItem(it.id, it.name) })
        this.vehicleIds = vehicleIds.orEmpty()
        // Joins the ids with commas and no spaces: ids 4 and 9 give "4,9", and no selection gives
        // an empty string.
        this.parameterIds = TextUtils.join(",", parameters.map { it.id })
        this.dataInterval = dataIntervalIds
        this.parameters = parameters
        requireActivity().invalidateOptionsMenu()
        // The fields above must be set first, because reloadReport reads vehicleIds, parameterIds
        // and dataInterval.
        reloadReport()
        tableAdapter?.apply {
            // Titles are rebuilt from the headers marked showable plus the new parameters. Each
            // entry in headers must be a Header or the cast throws.
            setTitles(
                EVParameterSummaryItem.getTitleItems(
                    requireActivity(),
                    this@EVParameterSummary.headers.filter { (it as Header).showable },
                    parameters
                )
            )
        }
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return EVParameterSummaryItem.getTitleItems(requireActivity(), headers, parameters)
    }

    override fun reloadReport() {
        super.reloadReport()
        // Unlike the fuel reports, the calendars go to the view model as they are, without string
        // formatting.
        reportViewModel.getEvParameterReport(
            startCalendar,
            endCalendar,
            vehicleIds,
            parameterIds,
            dataInterval,
            getScreenId()
        )

    }

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.layout_report_shimmer to 6

    override fun getAdapter(): Nothing? = null

    override fun onItemClick(item: EVParameterSummaryItem) {
    }

    override fun getScreenType(): String = "Overview"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.ev_parameter_status)

    override fun refresh() {
        filterDialog?.show()
        // Runs only when the table adapter already exists. The binder ignores every argument
        // except the TextView.
        tableAdapter?.apply {
            // Left column text gets its own colour
            setLeftItemBinder { _, textView, _, _ ->
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.report_left_text))
            }
        }
    }

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_date_time)

    override fun getHeaderText(): String = requireActivity().getString(R.string.ev_parameter_status)

    override fun getScreenId(): String {
        return "" + 3463
    }

    override fun getReportTag(): String {
        return "ev_parameter_summary"
    }
}
