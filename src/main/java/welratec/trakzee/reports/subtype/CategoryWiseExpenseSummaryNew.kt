/*
 * Shows a table of expense totals grouped by category for a date range, filtered by vehicle,
 * expense category, expense type and sub-type. The filter dialog passes its choices to
 * onFilterSelected, which stores them as strings and calls reloadReport. reloadReport turns the
 * three expense ids into ints and asks the view model for data between the two shared calendars.
 * refresh either loads at once or opens the filter dialog, and it also sets the export listener.
 * Clicking a row opens a detail screen for that item.
 */
package welratec.trakzee.reports.subtype

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogSubType
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class CategoryWiseExpenseSummaryNew : BaseReportFragment<ExpenseSubtypeSummaryItem>(),
    FilterDialogSubType.FilterClickIntegration {

    /**
     * Starts as "0" until the dialog supplies a vehicle selection; it is passed unchanged to the
     * loader and to the detail screen.
     */
    private var vehicleId: String = "0"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ExpenseSubtypeSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getAdapter(): Nothing? {
        return null
    }

    override fun getScreenId(): String {
        return "3213"
    }

    override fun getTitle(): String {
        return "3215"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.company)
    }

    /**
     * These three ids are kept as strings because the dialog sends strings and the export request
     * takes strings; reloadReport calls toInt on them, so a non-numeric value from the dialog
     * throws NumberFormatException there.
     */
    private var expenseCategoryId: String = "0"
    private var expenseTypeId: String = "0"
    private var subTypeId: String = "0"

    override fun reloadReport() {
        super.reloadReport()
        // Both ends of the range are sent as epoch milliseconds from startCalendar and
        // endCalendar, so the report covers whatever range those calendars hold at call time.
        reportViewModel.loadExpenseSubTypeSummary(
            vehicleId,
            expenseCategoryId.toInt(),
            expenseTypeId.toInt(),
            subTypeId.toInt(),
            startCalendar.timeInMillis,
            endCalendar.timeInMillis
        )
    }

    override fun getHeaderText(): String {
        return getString(R.string.category_wise_expense_summary)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.category_wise_expense_summary)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogSubType(requireActivity(), this@CategoryWiseExpenseSummaryNew)
    }

    override fun isVehicleLoadRequired(): Boolean {
        return true
    }

    override fun refresh() {
        // With auto-load on, the report loads with the current filters ("0" for all of them on
        // first entry); otherwise nothing loads until the user confirms the dialog.
        if (Utility.isReportAutoLoadEnabled()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // The lambda reads the filter fields when the export runs, not when refresh runs, so an
        // export after a later filter change uses the newer ids; the company comes from
        // selectedId.
        exportListener = {
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                RequestParamFilter(
                    companyId = selectedId,
                    expenseCategoryFilter = expenseCategoryId,
                    expenseTypeFilter = expenseTypeId,
                    subTypeFilter = subTypeId
                )
            )
            clearNavigation()
        }
    }

    /**
     * The range travels as epoch millis under "from" and "to", and the whole clicked row under
     * "serialObject", for the detail activity to read.
     */
    override fun onItemClick(item: ExpenseSubtypeSummaryItem) {
        startActivity(
            Intent(activity, CategoryWiseExpenseDetailActivity::class.java)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("vehicle_id", vehicleId)
                .putExtra("serialObject", item)
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ExpenseSubtypeSummaryItem> {
        return BaseTableAdapter<ExpenseSubtypeSummaryItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    private var filterStatus = "Open"

    /**
     * Only the vehicle and the three expense ids are stored; companyIds and branchIds go unused
     * here. For example, vehicleIds "12" with category "3" makes the next load request vehicle
     * "12" and category 3.
     */
    override fun onFilterSelected(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        expenseCategoryId: String,
        expenseTypeId: String,
        subTypeID: String,
    ) {
        vehicleId = vehicleIds
        this.expenseCategoryId = expenseCategoryId
        this.expenseTypeId = expenseTypeId
        subTypeId = subTypeID

        // Invalidating the options menu makes the activity rebuild the toolbar menu before the
        // reload starts.
        requireActivity().invalidateOptionsMenu()
        filterStatus = "Filter"

        reloadReport()

        // The event is logged only after the reload has been requested, and it carries this
        // screen's report tag.
        logFirebaseEvent("report_filter", getReportTag())
    }


    override fun getReportTag(): String {
        return "category_wise_expense_summary"
    }

}
