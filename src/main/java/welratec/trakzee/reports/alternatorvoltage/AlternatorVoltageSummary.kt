package welratec.trakzee.reports.alternatorvoltage

import android.content.Intent
import com.welratec.report.overview.BottomTextItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.TableHeader
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AlternatorVoltageSummary :
    BaseReportFragment<AlternatorVoltageSummaryModel>(),
    FilterDialog.FilterClickIntegration {

    override val title: String = "2681"
    override val cornerText: String = "2680"
    override val dateRange: String = "battery_voltage_summary"

    private var vehicleIds: String? = null
    private var filterDialog: FilterDialog? = null
    private var datePosition: Int = 1
    /**
     * Stays "Open" until a filter is applied, and "Filter" after that.
     */
    private var reportStatus = "Open"

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)
    override val emptyMessage: String
        get() = requireActivity().getString(R.string.master_object)
    override val subtitle: String
        get() = "Overview"
    override val footerText: String
        get() = requireActivity().getString(R.string.ALTERNATOR_VOLTAGE)
    override val headerText: String
        get() = requireActivity().getString(R.string.alternator_voltage_summary)
    override val adapter: Nothing? = null


    /**
     * Keeps the chosen vehicles and switches the status to "Filter" before reloading, so the new
     * request carries both. The options menu is rebuilt so it reflects the applied filter.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        reportStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", dateRange)
    }

    override fun createTitleItems(headers: MutableList<TableHeader>): ArrayList<TitleItem> {
        return AlternatorVoltageSummaryModel.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<BottomTextItem>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun reloadReport() {
        super.reloadReport()
        // Both range ends are sent as text with the day first and a 24-hour clock. vehicleIds is
        // null until the filter dialog has been applied.
        reportViewModel.getAlternateVoltageSummary(
            sessionHelper.getUserId(),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time),
            vehicleIds,
            reportStatus,
            sessionHelper.getReportParam()
        )
    }

    /**
     * Passes the range as epoch milliseconds, so the detail screen can rebuild the same window.
     * datePosition is passed along unchanged.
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
     * Unless filtering is skipped, nothing loads until the dialog's apply callback runs
     * onFilterApplied.
     */
    override fun initViews() {
        filterDialog = FilterDialog(requireActivity(), this)
        if (Utility.shouldSkipFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }
}
