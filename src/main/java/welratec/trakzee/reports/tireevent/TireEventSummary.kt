/*
 * Lists tire event summaries under company, branch and tire brand filters, and opens
 * TireEventDetail for a picked row. The filter state lives in companyIds, branchIds and
 * tireBrandId, which start at 0 values. onApply replaces them before reloadReport sends them with
 * status to reportViewModel. initViews either loads at once with the defaults or shows the filter
 * dialog first. Selecting a row serializes the item into the intent that the detail screen reads.
 */
package welratec.trakzee.reports.tireevent

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TireEventSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTireBrand
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TireEventSummary : BaseReportFragment<TireEventSummaryItem>(),
    FilterDialogTireBrand.FilterClickIntegration {
    private var searchView: MySearchView? = null
    private var tireBrandFilterDialog: FilterDialogTireBrand? = null

    override fun getToolbarTitle(): String {
        return getString(R.string.TIRE_EVENT_SUMMARY)
    }

    /**
     * These filter defaults are used by reloadReport until onApply replaces them. The ids are sent
     * as strings and the brand as an Int.
     */
    private var tireBrandId = 0
    private var branchIds = "0"
    private var companyIds = "0"


    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TireEventSummaryItem.getTitleItems(requireActivity(), headers)

    override fun reloadReport() {
        // The base reload runs first, then the summary request goes out with the current filter
        // fields and status.
        super.reloadReport()
        reportViewModel.getTireEventSummaryData(companyIds, branchIds, tireBrandId, status)
    }

    override fun onApply(companyIds: String, branchIds: String, tireBrandIds: Int) {
        // The fields are stored before reloadReport, which reads them. status becomes "Filter" so
        // the request carries it, and the options menu is invalidated so it is rebuilt for the new
        // filter.
        this.companyIds = companyIds
        this.branchIds = branchIds
        tireBrandId = tireBrandIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()

        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun initViews() {
        tireBrandFilterDialog = FilterDialogTireBrand(requireActivity(), this)
        // When the report may load directly, it runs with the default filter values; otherwise the
        // filter dialog is shown instead of loading.
        if (Utility.canLoadReportDirectly()) {
            reloadReport()
        } else
            filterDialog?.show()
    }

    override fun getShimmerConfig() = Pair(R.layout.shimmer_tire_event_summary, 7)

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.serial_no)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.TIRE_EVENT_SUMMARY)
    }

    override fun getScreenId(): String {
        return "2671"
    }

    override fun createFilterDialog(): BaseFilterDialog = FilterDialogTireBrand(requireActivity(), this)

    override fun getTitle(): String {
        return "2672"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun onItemSelected(item: TireEventSummaryItem) {
        // The extra key "tireEventData" must match the one TireEventDetail.initViews reads. No
        // "from" or "to" extras are added here, so the detail's calendars fall back to 0.
        startActivity(
            Intent(
                activity,
                TireEventDetail::class.java
            ).putExtra("tireEventData", item)
        )
        sessionHelper.setSubAction("")
        Utility.hideKeyboard(requireActivity(),binding.root)
        searchView?.clearFocus()
    }

    override fun getAdapter() = TireEventSummaryCardAdapter()

    override fun getReportTag(): String {
        return "tire_event_summary"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TireEventSummaryItem> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText = cornerText
    )
}
