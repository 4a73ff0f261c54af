/*
 * Shows an object expiry table filled from a local Room query, not a network request, and lets a
 * status filter dialog narrow its rows. initViews subscribes to the DAO. Each emission drops
 * suspended-vehicle items, sorts the rest by sortingStatusCode, refills the adapter and reapplies
 * the saved column sort. onPositionSelected rebuilds the rows from Constants.rightsMap instead of
 * the last database list. The database path and the filter path share the items field and the
 * table adapter.
 */
package welratec.trakzee.reports.objectexpiry

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Constants
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectExpiry
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Table report of object expiry items. It reads from the local database and filters by status
 * using Constants.rightsMap.
 */
class ObjectExpirySummary : BaseReportFragment<ObjectExpiryItem>(), FilterDialogObjectExpiry.FilterClickIntegration {

    /**
     * Rows currently shown. Each database emission replaces the whole list, and each filter choice
     * clears it and refills it.
     */
    private var items: ArrayList<ObjectExpiryItem> = ArrayList()

    override fun getTitle() = "0000"
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ObjectExpiryItem.getTableTitles(requireActivity())

    // Data comes from the local database, nothing to request here
    override fun reloadReport() {}

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialogObjectExpiry(requireActivity(), this)

    /**
     * With a status chosen, only rightsMap values whose status equals the position are kept, in
     * map iteration order and unsorted. For example, position 2 keeps just the items with status
     * 2.
     */
    override fun onPositionSelected(selectedPosition: Int) {
        items.clear()
        tableAdapter?.clearData()
        // -1 means no status filter is selected
        if (selectedPosition == -1) {
            items.addAll(Constants.rightsMap.values)
            // Lists with fewer than two items are left as they are, since sorting them would
            // change nothing.
            if (items.size > 1) items.sortBy { it.sortingStatusCode }
        } else {
            Constants.rightsMap.values.forEach {
                if (it.status == selectedPosition) {
                    items.add(it)
                }
            }
        }
        tableAdapter?.addData(items)
        // Logged after the adapter has been refilled, under this report's tag.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onItemClick(item: ObjectExpiryItem) {}

    override fun getScreenType() = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY)

    override fun initViews() {
        // Every left-column cell gets the same expiry text colour, whatever its row.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.object_expiry_text))
        }

        // getAll takes no date range, so the date filter is hidden.
        dateFilterVisible = false
        updateDateFilterVisibility()
        // The observer is tied to the view's lifecycle, so emissions stop when the view is
        // destroyed. Each emission rebuilds the whole table.
        database.objectExpiryDao().getAll().observe(viewLifecycleOwner, { list ->
            items = list?.filter { !it.isVehicleSuspend } as ArrayList<ObjectExpiryItem>
            if (items.size > 1) items.sortBy { it.sortingStatusCode }

            tableAdapter?.clearData()
            tableAdapter?.addData(items)
            // The stored sort is reapplied after each refill. If the adapter is null or the title
            // isn't found, -1 is passed as the column index.
            tableAdapter?.sortColumn(
                tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                reportSort.ascending
            )
            // The shimmer is hidden only once the first database emission has arrived.
            showHideShimmerView(false)
        })
    }

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getHeaderText(): String = requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY)
    override fun getScreenId() = "0000"
    override fun getReportTag() = "object_expiry_summary"

    /**
     * Returns null, so no card adapter is supplied and the rows appear only in the table adapter
     * below.
     */
    override fun getAdapter(): Nothing? = null
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ObjectExpiryItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

}
