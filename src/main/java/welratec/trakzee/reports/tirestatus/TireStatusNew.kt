/*
 * Shows the newer tire status report as a table fragment, filtered by company, branch, tire brand
 * and tire model. FilterDialogTireStatus reports the user's choices through onFilterSelected,
 * which stores them in the four fields, sets status to "Filter" and calls reloadReport.
 * reloadReport passes only the four ids to reportViewModel.getTireStatus. refresh either loads
 * straight away or opens the filter dialog, and it also hides the date filter through
 * updateDateFilterVisibility.
 */
package welratec.trakzee.reports.tirestatus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TireStatusNewItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTireStatus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TireStatusNew : BaseReportFragment<TireStatusNewItem>(),
    FilterDialogTireStatus.FilterClickIntegration {


    /**
     * These filter ids are sent with each reload. The "0" strings and zero ids are the values used
     * before any selection has been applied.
     */
    private var tireBrandId = 0
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var tireModelId: Int = 0
    override fun getAdapter(): Nothing? {
        return null
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogTireStatus(requireActivity(), this)
    }


    override fun onFilterSelected(
        companyIds: String,
        branchIds: String,
        tireBrandIds: Int,
        tireModelId: Int
    ) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.tireBrandId = tireBrandIds
        this.tireModelId = tireModelId

        requireActivity().invalidateOptionsMenu()
        // status is set here, but reloadReport in this class sends only the four ids and does not
        // pass status to the view model.
        status = "Filter"
        reloadReport()
        logFirebaseEvent(
            "report_filter",
            getReportTag()
        )
    }

    override fun onItemClick(item: TireStatusNewItem) {

    }


    fun getReportUUID(): String {
        return ""
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.P)

    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.P)

    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.Oz)

    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TireStatusNewItem.getTitleItems(requireActivity(), headers)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun reloadReport() {
        // Sends just the four stored filter values. Status and any date range are not part of this
        // request.
        reportViewModel.getTireStatus(
            companyIds, branchIds, tireBrandId, tireModelId
        )
    }

    override fun getScreenId(): String {
        return "3096"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TireStatusNewItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }


    override fun refresh() {
        // When the dialog is skipped, loading starts at once with the stored ids. Otherwise it
        // starts when the dialog calls onFilterSelected.
        if (Utility.shouldSkipFilterDialog()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // dateFilterVisible must be cleared before updateDateFilterVisibility reads it, so that
        // the date control stays hidden for this report.
        dateFilterVisible = false
        updateDateFilterVisibility()
        binding.reportTableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                welratec.trakzee.R.color.F3
            )
        )
    }

    override fun getReportTag(): String {
        return "tire_status"
    }
}
