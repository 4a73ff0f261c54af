/*
 * Shows the finalized student distance report as a table, scoped by company and branch instead of
 * by date or vehicle. Choices from the filter dialog are stored in companyIds and branchIds, and
 * reloadReport passes them to the view model. Tapping a row opens StudentDistanceDetailActivity
 * with that row and the same two ids. refresh either loads at once or opens the filter dialog
 * first, depending on Utility.shouldLoadWithoutFilter.
 */
package welratec.trakzee.reports.school.studentdistance

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.school.studentdistance.adapter.FinalizeStudentDistanceAdapter
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class FinalizeStudentDistanceInformationReport : BaseReportFragment<FinalizeStudentDistanceItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * These defaults are what a load sends before any filter is applied, and they are restored
     * whenever the dialog returns null for an id.
     */
    private var companyIds: String = "-1"
    private var branchIds: String = "0"
    override fun hasDateFilter(): Boolean = false

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FinalizeStudentDistanceItem.populateTitleItems(requireActivity(), headers)
    }

    override fun reloadReport() {
        super.reloadReport()
        // The base reload runs first. Then the current company and branch ids are sent, so
        // whatever the filter last set is what gets loaded.
        reportViewModel.loadFinalizeStudentDistanceInformation(companyIds,branchIds)
    }

    override fun getReportId(): String = "4411"

    override fun getAdapter(): Nothing? = null

    override fun createFilterDialog(): FilterDialog? {
        return FilterDialog(requireActivity(), this).apply {
            // The vehicle option is hidden because this report is scoped only by company and
            // branch.
            hideVehicleOption()
        }
    }

    override fun onItemSelected(item: FinalizeStudentDistanceItem) {

    }

    /**
     * vehicleIds is ignored here. The ids are stored before reloadReport runs, so the reload uses
     * the new scope, and the event is logged only after the reload has been started.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.companyIds = companyIds ?: "-1"
        this.branchIds = branchIds ?: "0"
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType(): String = "Overview"

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.finalize_student_distance_information)
    }

    override fun refresh() {
        // When loading without a filter is allowed, the default ids are used. Otherwise the user
        // must choose a company and branch in the dialog first.
        if (Utility.shouldLoadWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun getTableCornerText(): String? {
        return requireActivity().getString(R.string.school)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.finalize_student_distance_information)
    }

    override fun getScreenId(): String = "4410"

    override fun getReportTag(): String {
        return "finalize_student_distance_info"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FinalizeStudentDistanceItem> {
        return FinalizeStudentDistanceAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText).apply {
            // The keys "dataItem", "companyId" and "branchId" must match the ones
            // StudentDistanceDetailActivity reads, or the detail screen falls back to its
            // defaults.
            onItemClickListener = {
                startActivity(
                    createReportIntent(StudentDistanceDetailActivity::class.java)
                        .putExtra("dataItem",it)
                        .putExtra("companyId", companyIds)
                        .putExtra("branchId", branchIds)
                )
            }
        }
    }
}
