/*
 * Lists loading and unloading summaries as a table and as cards on top of BaseReportFragment.
 * initViews reloads at once when a filter is already selected, or otherwise opens the filter
 * dialog. onFilterApplied stores the chosen vehicle ids and reloads, and reloadReport passes them
 * with startCalendar and endCalendar to reportViewModel. Tapping an item opens
 * LoadingUnloadingDetailActivity for it.
 */
package welratec.trakzee.reports.loadingunloading

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.LoadingUnLoadingSummaryAdapter
import welratec.trakzee.adapter.card.LoadingUnloadingSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.LoadingUnloadingSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class LoadingUnLoadingSummary : BaseReportFragment<LoadingUnloadingSummaryItem>(),
    FilterDialog.FilterClickIntegration {
    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.layout_loading_unloading_summary_shimmer, 4)

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun getTitle(): String = "3545"

    override fun getScreenType(): String = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.loading_unloading_summary_label)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getHeaderText(): String = requireActivity().getString(R.string.loading_unloading_summary_label)
    override fun getScreenId(): String = "3539"
    override fun getReportTag(): String = "load_unload_summary"

    override fun initViews() {
        if (Utility.isFilterSelected()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // For each bound row, writes the item's loading and unloading values into the columns
        // titled "loading_value" and "unloading_value". The indexes are looked up on every bind
        // and become -1 when tableAdapter is null. Only indexes above 0 are written, so a matching
        // column at position 0 keeps what the adapter bound.
        tableAdapter?.setRowBindListener { index: Int, textViews: List<TextView>, imageViews: List<ImageView> ->
            val loadingIndex = tableAdapter?.indexOfTitle("loading_value") ?: -1
            val unloadingIndex = tableAdapter?.indexOfTitle("unloading_value") ?: -1
            if (loadingIndex > 0) {
                // The cast is to a nullable type, so a null item gives null text, while an item of
                // another class would throw.
                val rootCategoryName =
                    (tableAdapter?.getItem(index) as LoadingUnloadingSummaryItem?)?.loading
                textViews[loadingIndex].text = rootCategoryName
            }
            if (unloadingIndex > 0) {
                val categoryName =
                    (tableAdapter?.getItem(index) as LoadingUnloadingSummaryItem?)?.unloading
                textViews[unloadingIndex].text = categoryName
            }
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return LoadingUnloadingSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getAdapter(): LoadingUnloadingSummaryCardAdapter = LoadingUnloadingSummaryCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<LoadingUnloadingSummaryItem> {
        return LoadingUnLoadingSummaryAdapter(
            fixTableLayout, titleItems, bottomTextItems,
            cornerText
        )
    }

    /**
     * Passes the tapped item under "loadSummaryData", then clears the session's sub-action with an
     * empty string.
     */
    override fun onItemClick(item: LoadingUnloadingSummaryItem) {
        startActivity(
            createReportIntent(
                LoadingUnloadingDetailActivity::class.java
            ).putExtra("loadSummaryData", item)
        )
        sessionHelper.setSubAction("")
    }

    /**
     * Null until a filter is applied; reloadReport sends an empty string in its place.
     */
    private var vehicleIds: String? = null
    /**
     * companyIds and branchIds are ignored and only vehicleIds is kept. The options menu is
     * invalidated so it is rebuilt, and status becomes "Filter" before the reload. The filter
     * event is then logged under this report's tag.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * super.reloadReport runs first, then the request is made with the current calendars and the
     * stored vehicle ids.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getLoadingUnLoadingSummaryData(
            startCalendar,
            endCalendar,
            vehicleIds ?: ""
        )
    }
}
