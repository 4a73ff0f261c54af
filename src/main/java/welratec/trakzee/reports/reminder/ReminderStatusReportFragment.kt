/*
 * Shows the reminder status report inside the shared report screen and lets the user acknowledge a
 * reminder from a table row. The filter dialog callback stores the vehicle, maintenance and status
 * selections, and reloadReport sends those three values to the view model. Rows that come back are
 * sorted by status in toArrayList before they reach the table. The table adapter reports
 * acknowledge taps to this fragment, which opens ReminderStatusAcknowledgeActivity, and an OK
 * result from it reloads the report with the same filters.
 */
package welratec.trakzee.reports.reminder

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.ReminderStatusReportAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogReminderStatus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ReminderStatusReportFragment : BaseReportFragment<ReminderStatusReportItem>(),
    FilterDialogReminderStatus.FilterClickIntegration, ReminderStatusReportAdapter.OnReminderAcknowledgeClickListener {
    /**
     * These defaults are what reloadReport sends when no filter has been applied, for example when
     * the filter dialog is skipped.
     */
    private var vehicleIds = "0"
    private var maintenanceIds = "0"
    private var statusIds = "All"

    /**
     * The launcher is a property, so it is registered when the fragment is constructed, before it
     * is started, as the Activity Result API requires. Only RESULT_OK triggers a reload, so a
     * cancelled acknowledgement leaves the table as it is.
     */
    private val acknowledgeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            reloadReport()
        }
    }

    override fun getReportId(): String {
        return "3026"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.REMINDER_STATUS)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.REMINDER_STATUS)
    }

    override fun getScreenId(): String {
        return "3026"
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.vehicle_driver)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogReminderStatus(requireActivity(), this)
    }

    override fun getReportTag(): String {
        return "report_schedule"
    }

    override fun reloadReport() {
        super.reloadReport()
        // This reads the current filter fields, so onFilterApplied must assign them before calling
        // this method.
        reportViewModel.getReminderStateReportData(vehicleIds, maintenanceIds, statusIds)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ReminderStatusReportItem.getTitleItems(requireActivity(), headers)
    }

    override fun getAdapter() = null

    override fun onItemClick(item: ReminderStatusReportItem) {

    }

    /**
     * Lookup is case-insensitive. A status missing from the map gives null, and compareBy puts
     * nulls first, so such rows sort above "overdue". The sort is stable. For example, [completed,
     * Due, overdue] becomes [overdue, Due, completed]. Data that is not an ArrayList goes to the
     * base implementation.
     */
    override fun toArrayList(data: Any): ArrayList<ReminderStatusReportItem> {
        (data as? ArrayList<ReminderStatusReportItem>)?.let { list ->
            // Order rows by status: overdue, due, upcoming, completed
            val statusOrder = mapOf(
                "overdue" to 1,
                "due" to 2,
                "upcoming" to 3,
                "completed" to 4
            )
            val sortedList = ArrayList<ReminderStatusReportItem>()
            sortedList.addAll(list.sortedWith(compareBy { statusOrder[it.status.lowercase()] }))
            // The sub-action is cleared only on the list path, not when the data falls through to
            // super.
            sessionHelper.setSubAction("")
            return sortedList
        }
        return super.toArrayList(data)
    }

    override fun initViews() {
        // When the dialog is skipped, the first load uses the default filter values. Otherwise
        // loading waits for onFilterApplied. firstLoad is cleared in both cases.
        if (Utility.isFilterDialogSkipped()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        reportViewModel.firstLoad = false
    }

    /**
     * companyIds and branchIds are ignored here. Only the other three values reach the report
     * request.
     */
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
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ReminderStatusReportItem> {
        // Passing this fragment as the listener sends acknowledge taps to onAcknowledgeClick.
        // bottomTextItems is not passed on.
        return ReminderStatusReportAdapter(
            fixTableLayout,
            titleItems,
            cornerText,
            this
        )
    }

    override fun onAcknowledgeClick(item: ReminderStatusReportItem?) {
        // The row item goes to the acknowledge screen under the "reminderData" key.
        // acknowledgeLauncher receives the result.
        acknowledgeLauncher.launch(Intent(requireActivity(), ReminderStatusAcknowledgeActivity::class.java)
            .putExtra("reminderData", item))
    }
}
