/*
 * Shows the RPM status report in a table through the generic table adapter. refresh first sets a
 * binder that colours the left column text, then either loads at once or opens the filter dialog.
 * onFilterApplied stores the vehicle ids, sets the inherited status to "Filter" and reloads. The
 * load sends only the vehicle ids, with no dates or status, and refresh sets no export action.
 */
package welratec.trakzee.reports.rpm

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.RPMStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class RPMStatus : BaseReportFragment<RPMStatusItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Sent as "0" until the first filter is applied.
     */
    private var vehicleIds = "0"
    override fun refresh() {
        // Nothing is set when tableAdapter is still null at this point; the binder ignores
        // position, icon and header and only sets the text colour.
        tableAdapter?.setLeftItemBinder { position, tv, iv, header ->
            tv.setTextColor(ContextCompat.getColor(requireActivity(),R.color.table_left_text))
        }

        if(Utility.isAutoLoadReport()) {
            reloadReport()
        } else
            filterDialog?.show()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<RPMStatusItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return RPMStatusItem.getTitleItems(requireActivity(),headers)
    }

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getRPMStatus(vehicleIds)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // Built without the screen id argument that the RFID report passes.
        return FilterDialog(requireActivity(), this)
    }

    override fun getTitle(): String {
        // Returns the same value as getScreenId().
        return "1864"
    }

    override fun getAdapter(): Nothing? {
        return null;
    }

    override fun onItemClick(item: RPMStatusItem) {

    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null from the dialog becomes an empty string, so the default "0" is not restored.
        this.vehicleIds = vehicleIds ?: ""
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType(): String = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.rpm_status)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.status)
    override fun getHeaderText(): String = requireActivity().getString(R.string.rpm_status)
    override fun getScreenId(): String {
        return "1864"
    }

    override fun getReportTag(): String = "rpm_status"

}
