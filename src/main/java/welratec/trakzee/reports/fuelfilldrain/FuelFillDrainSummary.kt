/*
 * A report screen that loads a fuel fill and drain summary for a date range and a company, branch
 * and vehicle selection, and shows it as cards and as a fixed table. The three id strings start at
 * "0" and onFilterApplied replaces them before it calls reloadReport. reloadReport and the export
 * listener both pass those same strings to reportViewModel, so an export uses the selection of the
 * loaded report. refresh either loads at once or opens the filter dialog, as
 * Utility.canLoadWithoutFilter decides, and then installs the export and row-bind listeners.
 * Tapping a row opens one of two detail activities, chosen by the view mode.
 */
package welratec.trakzee.reports.fuelfilldrain

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TableBottomTitleItem
import com.welratec.report.overview.TableTitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelRefillDrainSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogExpense
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FuelFillDrainSummary : BaseReportFragment<FuelFillDrainSummaryItem>(),
    FilterDialogExpense.FilterClickIntegration {

    /**
     * Nullable, unlike the other two ids; every use goes through orEmpty, so a null is sent as an
     * empty string.
     */
    private var vehicleIds: String? = "0"
    private var branchIds: String = "0"
    private var companyIds: String = "0"

    override fun getTitle(): String = "2904"

    override fun getScreenType(): String = "Overview"

    override fun getScreenId(): String = "2903"

    override fun getReportTag(): String = "fuel_fill_drain_summary"

    override fun getAdapter(): FuelRefillDrainSummaryCardAdapter =
        FuelRefillDrainSummaryCardAdapter()

    override fun getTableCornerText(): String =
        requireActivity().getString(R.string.master_object)

    override fun getHeaderText(): String =
        requireActivity().getString(R.string.fill_drain_summary)

    override fun getToolbarTitle(): String =
        requireActivity().getString(R.string.fill_drain_summary)

    override fun getShimmerConfig(): Pair<Int, Int> {
        return R.layout.shimmer_fill_drain_summary to 3
    }

    /**
     * Sets the summary label when response data is converted. reloadReport blanks the same view,
     * so the label shows only between a conversion and the next reload.
     */
    override fun toArrayList(data: Any): ArrayList<FuelFillDrainSummaryItem> {
        binding.textView1.text = getString(R.string.report_summary_label)
        return super.toArrayList(data)
    }

    /**
     * Column titles are built from the headers passed in by the base class, not from a fixed list.
     */
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FuelFillDrainSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createFilterDialog(): BaseFilterDialog = FilterDialogExpense(requireActivity(), this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelFillDrainSummaryItem> {
        return BaseTableAdapter<FuelFillDrainSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onItemClick(item: FuelFillDrainSummaryItem) {
        // Report mode 0 opens FuelFillDrainDetailActivityNew and also passes datePosition. Any
        // other mode opens FuelDetailCardActivity without it. Both intents carry the item and the
        // start time.
        val intent = if (viewMode.reportMode == 0) {
            Intent(requireActivity(), FuelFillDrainDetailActivityNew::class.java)
                .putExtra("FuelFillDrainSummaryData", item)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        } else {
            Intent(requireActivity(), FuelDetailCardActivity::class.java)
                .putExtra("FuelFillDrainSummaryData", item)
                .putExtra("from", startCalendar.timeInMillis)
        }
        // The end time is added to whichever intent was chosen, so both detail screens get the
        // same range.
        startActivity(intent.putExtra("to", endCalendar.timeInMillis))
        // Clears the session sub action after the detail screen is launched.
        sessionHelper.setSubAction("")
    }

    override fun refresh() {
        if (Utility.canLoadWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The export request carries the current filter ids and the loaded date range. It then
        // clears navigation.
        setExportListener {
            val filter = RequestParamFilter(
                companyIds = companyIds,
                branchIds = branchIds,
                vehicleIds = vehicleIds.orEmpty()
            )
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                filter
            )
            clearNavigation()
        }

        // Columns are looked up by title on every row bind, so the override still works if the
        // column order changes. The idle and total fuel cost cells are then filled from the row's
        // item instead of the default binding.
        tableAdapter?.setRowBindListener { rowIndex, rowViews, _ ->
            val posIdleFuelCost = tableAdapter?.indexOfTitle("idle_fuel_cost") ?: -1
            val posTotalFuelCost = tableAdapter?.indexOfTitle("total_fuel_cost") ?: -1
            // A missing title or a missing adapter gives -1, which fails this test and leaves the
            // cell as the adapter bound it.
            if (posIdleFuelCost > 0) {
                val textView = rowViews[posIdleFuelCost]
                textView.text = (tableAdapter?.getItem(rowIndex) as? FuelFillDrainSummaryItem)?.idleFuelCost.toString()
            }
            if (posTotalFuelCost > 0) {
                val textView = rowViews[posTotalFuelCost]
                textView.text = (tableAdapter?.getItem(rowIndex) as? FuelFillDrainSummaryItem)?.totalFuelCost.toString()
            }
        }
    }

    override fun reloadReport() {
        super.reloadReport()
        // Blanks the summary label while new data is requested. toArrayList sets it again when the
        // response arrives.
        binding.textView1.text = ""
        reportViewModel.getFuelFillDrainSummaryData(
            startCalendar,
            endCalendar,
            companyIds,
            branchIds,
            vehicleIds.orEmpty()
        )
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        this.vehicleIds = vehicleIds.orEmpty()
        // Rebuilds the options menu so it reflects the new filter state.
        requireActivity().invalidateOptionsMenu()
        // The status is set before reloading, and the filter event is logged only after the reload
        // is requested.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    companion object
}
