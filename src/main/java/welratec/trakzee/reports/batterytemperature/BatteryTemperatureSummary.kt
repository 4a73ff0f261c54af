/*
 * Shows the battery temperature summary table for vehicles over a date range, as a fragment with a
 * filter dialog. reloadReport asks reportViewModel for the summary, using the base class's start
 * and end calendars and the vehicle ids last chosen in the filter. Tapping a row opens
 * BatteryTemperatureDetailActivity with the whole summary item. Tapping a temperature icon opens
 * BatteryTemperatureChartActivity with the vehicle id and name instead. Both pass the range and
 * datePosition under the extra keys those activities read. refresh also installs a row binder that
 * fills the average, minimum and maximum temperature columns.
 */
package welratec.trakzee.reports.batterytemperature

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.masteradapter.BatteryTemperatureAdapter
import welratec.trakzee.models.BatteryTemperatureSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class BatteryTemperatureSummary :
    BaseReportFragment<BatteryTemperatureSummaryItem>(), FilterDialog.FilterClickIntegration,
    BatteryTemperatureAdapter.OnIconClickListener {

    /**
     * Stays empty until a filter is applied, and is sent to the view model as it is.
     */
    private var vehicleIds: String = ""

    override fun getAdapter(): Nothing? = null

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return BatteryTemperatureSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<BatteryTemperatureSummaryItem> {
        // Passing this fragment as the listener routes icon taps to onTemperatureItemClick.
        return BatteryTemperatureAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun getTitle(): String = "3509"

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getBatteryTemperatureSummary(
            startCalendar,
            endCalendar,
            vehicleIds,
            "3508"
        )
    }

    override fun createFilterDialog(): BaseFilterDialog? {
        return FilterDialog(requireActivity(), this)
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null selection becomes an empty string. Company and branch ids are not kept.
        this.vehicleIds = vehicleIds.orEmpty()
        // Tells Android that the options menu has changed, so it is recreated, and then the report
        // reloads with the new ids.
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onTemperatureItemClick(item: BatteryTemperatureSummaryItem) {
        // The keys "vehicleId", "vehicleNo", "from", "to" and "datePosition" match what
        // BatteryTemperatureChartActivity.refresh reads.
        startActivity(
            Intent(requireContext(), BatteryTemperatureChartActivity::class.java)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("vehicleId", item.vehicleId)
                .putExtra("vehicleNo", item.vehicle)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun onItemSelected(item: BatteryTemperatureSummaryItem) {
        // BatteryTemperatureDetailActivity.refresh unpacks "BatterySummaryData" as a
        // BatteryTemperatureSummaryItem, so the key and type must stay in step.
        startActivity(
            Intent(requireContext(), BatteryTemperatureDetailActivity::class.java)
                .putExtra("BatterySummaryData", item)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun refresh() {
        reloadReport()
        // If tableAdapter is null at this point, no binder is installed.
        tableAdapter?.setRowBindListener { position: Int,
                                           textViews: List<TextView>,
                                           imageViews: List<ImageView> ->
            val averageIndex = tableAdapter?.indexOfTitle("avg_temperature") ?: -1
            val minimumIndex = tableAdapter?.indexOfTitle("min_temperature") ?: -1
            val maximumIndex = tableAdapter?.indexOfTitle("max_temperature") ?: -1
            // Only indexes above 0 are filled, so a column that is missing (-1) or found at 0 is
            // left untouched by this binder. For example, if "avg_temperature" is the third title,
            // index 2 receives the item's average.
            if (averageIndex > 0) {
                val textView = textViews[averageIndex]
                // If the item is not a BatteryTemperatureSummaryItem, the safe cast yields null
                // and the cell is set to null text, which shows empty.
                val item = tableAdapter?.getItem(position) as? BatteryTemperatureSummaryItem?
                textView.text = item?.temperatureAvg
            }
            if (minimumIndex > 0) {
                val textView = textViews[minimumIndex]
                val item = tableAdapter?.getItem(position) as? BatteryTemperatureSummaryItem?
                textView.text = item?.temperatureMin
            }
            if (maximumIndex > 0) {
                val textView = textViews[maximumIndex]
                val item = tableAdapter?.getItem(position) as? BatteryTemperatureSummaryItem?
                textView.text = item?.temperatureMax
            }
        }
    }

    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.layout_report_shimmer, 4)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getHeaderText(): String = requireActivity().getString(R.string.battery_temperature_summary)

    /**
     * The same screen id is returned by both detail activities.
     */
    override fun getScreenId(): String = "3508"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.battery_temperature)

    override fun getScreenType(): String = "Overview"

    override fun getReportTag(): String = "battery_temperature_summary"
}
