/*
 * Shows an alternator voltage overview report per vehicle in a fixed table, driven by the
 * inherited BaseReportFragment flow. Applying the filter stores the chosen vehicle ids, switches
 * the status sent with each request from "Open" to "Filter", and reloads. reloadReport sends the
 * user id, the formatted start and end of the inherited calendars, the vehicle ids, the status and
 * the session sub-action to the view model. Tapping a row opens the detail activity with that row
 * and the same date range. refresh either reloads at once or shows the filter dialog, depending on
 * Utility.shouldSkipFilter().
 */
package welratec.trakzee.reports.alternatorvoltage

import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.BottomTextItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AlternatorVoltageSummary :
    BaseReportFragment<AlternatorVoltageSummaryModel>(),
    FilterDialog.FilterClickIntegration {

    override fun getTitle(): String = "2681"
    override fun getScreenId(): String = "2680"
    override fun getReportTag(): String = "battery_voltage_summary"

    /**
     * Null until a filter is applied, so earlier requests send null; after that it is never null,
     * because orEmpty turns a null selection into an empty string.
     */
    private var vehicleIds: String? = null
    private var reportFilterDialog: FilterDialog? = null
    /**
     * Sent as the status of every request; it starts as "Open", and once a filter is applied
     * nothing in this class sets it back.
     */
    private var reportStatus = "Open"

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getScreenType(): String = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.ALTERNATOR_VOLTAGE)
    override fun getHeaderText(): String = requireActivity().getString(R.string.alternator_voltage_summary)
    /**
     * Declared as Nothing?, so this override can only ever return null.
     */
    override fun getAdapter(): Nothing? = null


    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        reportStatus = "Filter"
        // The fields above are set before this call so that the new request already carries the
        // new vehicle ids and the "Filter" status.
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AlternatorVoltageSummaryModel.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AlternatorVoltageSummaryModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun reloadReport() {
        super.reloadReport()
        // Both bounds use the same day-month-year pattern with a 24-hour clock and seconds, so the
        // range keeps full time precision.
        reportViewModel.getAlternateVoltageSummary(
            sessionHelper.userId,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time),
            vehicleIds,
            reportStatus,
            sessionHelper.getSubAction()
        )
    }

    /**
     * The range is passed as epoch milliseconds (Calendar.time.time) so the detail screen can
     * rebuild the same period; the extra keys must match what that activity reads.
     */
    override fun onItemClick(item: AlternatorVoltageSummaryModel) {
        startActivity(
            Intent(
                activity,
                AlternatorVoltageDetailActivityNew::class.java
            ).putExtra("EngineTemperatureDetailData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    /**
     * When shouldSkipFilter() is false, nothing is reloaded here; the report loads only once
     * onFilterApplied runs, and if the inherited filterDialog is null, no dialog is shown either.
     */
    override fun refresh() {
        reportFilterDialog = FilterDialog(requireActivity(), this)
        if (Utility.shouldSkipFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }
}
