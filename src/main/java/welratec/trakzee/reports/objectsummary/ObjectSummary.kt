/*
 * Shows the object summary report as a fragment. It gives BaseReportFragment its report and screen
 * IDs, titles and a filter dialog, and it loads data through the report view model using the
 * chosen company, branch and vehicle IDs plus the base class's date range. Applying a filter
 * stores the IDs and reloads. Refresh reloads directly only when Utility allows loading without a
 * filter; otherwise it opens the dialog first. Selecting a row opens ObjectDetailActivity for that
 * item.
 */
package welratec.trakzee.reports.objectsummary

import welratec.trakzee.models.Header
import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ObjectSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ObjectSummary : BaseReportFragment<ObjectSummaryItem>(), FilterDialog.FilterClickIntegration {

    /**
     * These stay "0" until a filter is applied, and reloadReport sends the strings as they are.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = "0"

    override fun getReportId(): String = "3241"
    override fun getScreenType(): String = "Overview"
    override fun getScreenId(): String = "3240"

    override fun getHeaderText() = requireContext().getString(R.string.object_summary)
    override fun getToolbarTitle() = requireContext().getString(R.string.object_summary)
    override fun getTableCornerText() = requireContext().getString(R.string.town)

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(),this)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ObjectSummaryItem.getTitleItems(requireContext(), headers)
    }

    override fun getAdapter() = ObjectSummaryCardAdapter()

    override fun getReportTag() = "object_summary"

    /**
     * The detail screen receives the current date position and the selected item itself as extras.
     */
    override fun onItemSelected(selected: ObjectSummaryItem) {
        startActivity(
            Intent(activity, ObjectDetailActivity::class.java)
                .putExtra("datePosition", datePosition)
                .putExtra("objectSummaryData", selected))
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null from the filter becomes an empty string, not the initial "0".
        this.vehicleIds = vehicleIds ?: ""
        this.branchIds = branchIds ?: ""
        this.companyIds = companyIds ?: ""
        // The options menu is rebuilt, and status is set before reloadReport runs, so the reload
        // sees the new value.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
    }

    override fun refresh() {
        if (Utility.canLoadWithoutFilter()) reloadReport()
        else filterDialog?.show()
    }

    override fun reloadReport() {
        // The base reload runs first, then the summary request is made with the current IDs and
        // the start and end calendars.
        super.reloadReport()
        reportViewModel.loadObjectWasteSummary(companyIds, branchIds, vehicleIds, startCalendar, endCalendar)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ObjectSummaryItem> {
        // This is a plain table adapter with no custom row binding.
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

}
