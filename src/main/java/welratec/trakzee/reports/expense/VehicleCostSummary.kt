/*
 * Shows the vehicle cost report as a fixed table whose rows come from reportViewModel, with a
 * filter dialog that picks vehicles and the duration type. refresh sets durationType to the
 * monthly id, then either loads at once or opens the filter dialog, and registers the cell binder.
 * createTitleItems keeps the server headers in costHeaders so that reloadReport can rebuild the
 * column titles with an hour or month label before it asks for data. onApply stores the filter
 * choices, marks the state as filtered and reloads. durationType must be set by refresh or onApply
 * before reloadReport reads it.
 */
package welratec.trakzee.reports.expense

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.VehicleCostCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogVehicleCost

class VehicleCostSummary : BaseReportFragment<VehicleCostSummaryItem>(), FilterDialogVehicleCost.FilterClickIntegration {

    override fun getScreenId(): String = "3031"

    override fun getHeaderText(): String = requireActivity().getString(R.string.vehicle_cost)

    override fun getTitle(): String = "3031"

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.shimmer_vehicle_cost to 7

    override fun getAdapter(): VehicleCostCardAdapter = VehicleCostCardAdapter()

    private var vehicleIds: String? = null
    /**
     * Set only in refresh and onApply; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var durationType: String

    override fun getScreenType(): String {
        return "Overview"
    }

    /**
     * Passed to getVehicleCostData; it stays "Open" until onApply switches it to "Filter".
     */
    private var filterState: String = "Open"

    override fun getReportTag() = "vehicle_cost"

    /**
     * Stays empty until createTitleItems runs, so titles built earlier get no header entries.
     */
    private var costHeaders: List<Header> = arrayListOf()

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        this.costHeaders = headers
        return VehicleCostSummaryItem.getTitleItems(requireActivity(), headers)
    }

    private fun bindCellTexts() {

        // The listener looks up every column index by title key each time a row is bound; each
        // lookup falls back to -1 when tableAdapter is null.
        tableAdapter?.setRowBindListener { position, textViews, imageViews ->
            val costPerDist1 = tableAdapter?.let { it.indexOfTitle("cost_per_dist_1")} ?: -1
            val costPerDay1 = tableAdapter?.let { it.indexOfTitle("cost_per_day_1")} ?: -1
            val costPerHour1 = tableAdapter?.let { it.indexOfTitle("cost_per_hour_1")} ?: -1

            val costPerDist2 = tableAdapter?.let { it.indexOfTitle("cost_per_dist_2")} ?: -1
            val costPerDay2 = tableAdapter?.let { it.indexOfTitle("cost_per_day_2")} ?: -1
            val costPerHour2 = tableAdapter?.let { it.indexOfTitle("cost_per_hour_2")} ?: -1

            val costPerDist3 = tableAdapter?.let { it.indexOfTitle("cost_per_dist_3")} ?: -1
            val costPerDay3 = tableAdapter?.let { it.indexOfTitle("cost_per_day_3")} ?: -1
            val costPerHour3 = tableAdapter?.let { it.indexOfTitle("cost_per_hour_3")} ?: -1
            // bind cell texts
            if (costPerDist1 > 0) textViews[costPerDist1].text = (tableAdapter?.getItem(position) as? VehicleCostSummaryItem)?.costPerDistance1
            // Every guard rejects both the -1 fallback and index 0, so a key found at the first
            // column is not written here. The item is fetched and cast again for each column, and
            // the cell text becomes null if the cast fails.
            if (costPerDay1 > 0) textViews[costPerDay1].text = (tableAdapter?.getItem(position) as? VehicleCostSummaryItem)?.costPerDay1
            if (costPerHour1 > 0) textViews[costPerHour1].text = (tableAdapter?.getItem(position) as? VehicleCostSummaryItem)?.costPerHour1
            if (costPerDist2 > 0) textViews[costPerDist2].text = (tableAdapter?.getItem(position) as? VehicleCostSummaryItem)?.costPerDistance2
            if (costPerDay2 > 0) textViews[costPerDay2].text = (tableAdapter?.getItem(position) as? VehicleCostSummaryItem)?.costPerDay2
            if (costPerHour2 > 0) textViews[costPerHour2].text = (tableAdapter?.getItem(position) as? VehicleCostSummaryItem)?.costPerHour2
            if (costPerDist3 > 0) textViews[costPerDist3].text = (tableAdapter?.getItem(position) as? VehicleCostSummaryItem)?.costPerDistance3
            if (costPerDay3 > 0) textViews[costPerDay3].text = (tableAdapter?.getItem(position) as? VehicleCostSummaryItem)?.costPerDay3
            if (costPerHour3 > 0) textViews[costPerHour3].text = (tableAdapter?.getItem(position) as? VehicleCostSummaryItem)?.costPerHour3

        }
    }
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<VehicleCostSummaryItem> {
        return BaseTableAdapter<VehicleCostSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun reloadReport() {
        // The base reload runs before the titles are set and the data request is sent.
        super.reloadReport()

        val hour = requireActivity().getString(R.string.hourly_id)
        // Only the hourly id picks the hour label; any other value, such as the monthly id set by
        // refresh, picks month.
        val distHrLabel = if (durationType == hour){
            requireActivity().getString(R.string.hour)
        } else{
            requireActivity().getString(R.string.month)
        }
        // set dynamic headers
        tableAdapter?.setTitles(VehicleCostSummaryItem.getTitles(requireActivity(), costHeaders, distHrLabel))
        // The range is sent as epoch milliseconds, together with the current filter state and the
        // session sub-action.
        reportViewModel.getVehicleCostData(
            vehicleIds,
            startCalendar.timeInMillis,
            endCalendar.timeInMillis,
            filterState,
            sessionHelper.getSubAction(),
            durationType
        )
    }

    override fun createFilterDialog() = FilterDialogVehicleCost(requireActivity(), this)

    override fun onItemClick(item: VehicleCostSummaryItem) {
        // Only report mode 1 opens the detail screen; it gets the item, the date range in
        // milliseconds, the duration type and the date position.
        if (viewMode.reportMode == 1) {
            val intent = Intent(activity, VehicleCostCardDetail::class.java)
                .putExtra("vehicleCostDetails", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("duration_type", durationType)
                .putExtra("datePosition", datePosition)
            startActivity(intent)
            // The sub-action is cleared after the detail screen starts, so later data requests
            // send an empty value.
            sessionHelper.setSubAction("")
        }
    }

    /** Loads the report directly or shows the filter dialog first. */
    override fun refresh() {
        // Each refresh resets the duration to monthly, dropping any duration chosen earlier in the
        // filter dialog.
        durationType = getString(R.string.monthly_id)
        if (Utility.isReportAutoLoadEnabled()) reloadReport() else filterDialog?.show()
        binding.reportTableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.table_header_text
            )
        )
        // The row binder is registered again on every refresh.
        bindCellTexts()
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String, durationType: String,) {
        this.vehicleIds = vehicleIds.orEmpty()
        this.durationType = durationType
        // Rebuilds the options menu so it reflects the filter that was just applied.
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.vehicle_cost)
    }
}
