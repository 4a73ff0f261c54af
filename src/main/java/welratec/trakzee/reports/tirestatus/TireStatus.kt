/*
 * Shows the tire status report as a table fragment. The filter dialog returns company, branch and
 * tire brand choices through onApply, which stores them, sets status to "Filter" and calls
 * reloadReport to request data from reportViewModel.loadTireStatus. Rows come back through the
 * LiveData from getTireStatusResult, which observeApiData subscribes to during refresh. On success
 * the rows are added to tableAdapter, and on failure an error is shown. The three filter fields
 * keep the last applied selection, so every reload reuses them until the dialog applies new ones.
 */
package welratec.trakzee.reports.tirestatus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTireBrand
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TireStatus : BaseReportFragment<TireStatusItem>(),
    FilterDialogTireBrand.FilterClickIntegration {


    /**
     * These filter values are sent by reloadReport. The "0" strings and the zero brand id stay in
     * place until onApply first runs.
     */
    private var tireBrandId = 0
    private var companyIds: String = "0"
    private var branchIds: String = "0"


    override fun getAdapter(): Nothing? {
        return null
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogTireBrand(requireActivity(), this)
    }


    override fun onApply(companyIds: String, branchIds: String, tireBrandIds: Int) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.tireBrandId = tireBrandIds


        // The menu is invalidated and status is set before reloadReport, because reloadReport
        // passes status along with the ids. The analytics event is logged only after the request
        // has started.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent(
            "report_filter",
            getReportTag()
        )
    }

    override fun onItemClick(item: TireStatusItem) {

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
        return requireActivity().getString(R.string.wN)

    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TireStatusItem.getTitleItems(requireActivity(), headers)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun reloadReport() {
        reportViewModel.loadTireStatus(
            companyIds,
            branchIds,
            tireBrandId,
            status
        )

        // Clearing the table after the load request leaves it empty until the observer in
        // observeApiData adds the new rows.
        tableAdapter?.clearData()
    }

    override fun getScreenId(): String {
        return "1760"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TireStatusItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    fun observeApiData() {
        reportViewModel.getTireStatusResult().observe(viewLifecycleOwner) { result ->
            showHideShimmerView(false)
            when (result) {
                is Result.Success<*> -> {
                    // Success rows are appended with addData, so this relies on reloadReport
                    // having cleared the earlier rows. The sub-action in sessionHelper is then
                    // reset to an empty string.
                    tableAdapter?.addData(result.data as List<TireStatusItem>)
                    sessionHelper.setSubAction("")
                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }

                else -> {

                }
            }
        }
    }

    override fun refresh() {
        // When Utility says to skip the dialog, the report loads at once with the current filter
        // fields. Otherwise loading waits until the dialog calls onApply.
        if (Utility.shouldSkipFilterDialog()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        binding.reportTableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                welratec.trakzee.R.color.F3
            )
        )

        observeApiData()
    }

    override fun getReportTag(): String {
        return "tire_status"
    }
}
