/*
 * Shows the reminder status report as a table in a report fragment, filled by the shared report
 * view model. refresh either loads at once or opens the reminder filter dialog, and it also sets
 * the export action. The dialog calls onFilterApplied, which stores vehicle, maintenance and
 * status ids in the fields and reloads. Both reloadReport and the export action read these fields
 * when they run, so filters chosen later still reach them. The status value sent with each load
 * starts as "Open" and becomes "Filter" once any filter is applied.
 */
package welratec.trakzee.reports.reminderstatus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.ReminderStatusAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogReminderStatus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ReminderStatus : BaseReportFragment<ReminderStatusItem>(), FilterDialogReminderStatus.FilterClickIntegration {

    /**
     * Null until onFilterApplied runs; the load passes these nulls on unchanged, while the export
     * turns them into empty strings.
     */
    private var vehicleIds: String? = null
    private var statusIds: String? = null
    private var maintenanceIds: String? = null
    /**
     * Sent as the status argument of every load: "Open" before the first filter, "Filter" after
     * it.
     */
    private var statusFilter = "Open"

    override fun refresh() {

        // Load right away when allowed, otherwise ask for a filter first
        if (Utility.isAutoLoadReport()) {
            reloadReport()
        } else
            filterDialog?.show()
        exportListener = { sendEmail ->

            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                sendEmail,
                getScreenId(),
                RequestParamFilter(
                    vehicleIds = vehicleIds.orEmpty(),
                    statusFilter = statusIds.orEmpty(),
                    maintenanceTypeFilter = maintenanceIds.orEmpty()
                )
            )
            // Before any filter is applied, the ids are null, and empty ids are sent.
            clearNavigation()
        }

    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ReminderStatusItem> {
        return ReminderStatusAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ReminderStatusItem.getTitleItems(requireActivity())

    }

    override fun reloadReport() {
        super.reloadReport()
        // The arguments are positional: user id, status ids, maintenance ids, then the start and
        // end times as day-month-year text on a 24-hour clock, then vehicle ids, the status value
        // and the app language.
        reportViewModel.getReminderStatus(
            sessionHelper.userId, statusIds, maintenanceIds, DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss", startCalendar.time,
            ), DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss", endCalendar.time,
            ), vehicleIds, statusFilter, sessionHelper.getAppLanguage()
        )
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        maintenanceIds: String,
        statusIds: String
    ) {
        this.vehicleIds = vehicleIds
        this.maintenanceIds = maintenanceIds
        this.statusIds = statusIds
        // The options menu is rebuilt before the status value changes and the reload below runs
        // with the new ids.
        requireActivity().invalidateOptionsMenu()
        statusFilter = "Filter"
        reloadReport()
        // The event is logged only after the reload has been started, and it is tagged with
        // getReportTag().
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogReminderStatus(
            requireActivity(), this,
        )
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getAdapter(): Nothing? {
        return null
    }

    override fun onItemClick(item: ReminderStatusItem) {

    }

    override fun getScreenType(): String = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.REMINDER_STATUS)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getHeaderText(): String = requireActivity().getString(R.string.REMINDER_STATUS)
    override fun getScreenId(): String {
        return "2055"
    }

    override fun getReportTag(): String = "reminder_status"
}
