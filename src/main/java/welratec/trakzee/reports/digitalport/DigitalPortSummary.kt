/*
 * Shows the digital port summary report as a table or as cards, with one row for each port rather
 * than for each vehicle. refresh either reloads at once or opens the filter dialog.
 * onFilterApplied stores the chosen vehicle ids and reloads, and reloadReport asks the view model
 * for data over the start and end calendars. The returned data passes through toArrayList before
 * it is displayed. A tapped row opens DigitalPortDetailActivity with the same date range.
 */
package welratec.trakzee.reports.digitalport

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.FixTableItemModel
import welratec.trakzee.R
import welratec.trakzee.adapter.card.DigitalPortSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class DigitalPortSummary : BaseReportFragment<DigitalPortSummaryItem.Ports>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Null until a filter is applied; it goes as-is into the summary request and as an empty
     * string into exports.
     */
    private var vehicleIds: String? = null

    private var reportStatus = "Open"

    override fun getTitle() = "1286"

    override fun isVehicleLoadRequired() = true

    override fun getScreenId() = "1285"

    override fun createTitleItems(titleArray: List<Header>): ArrayList<TitleItem> {
        return DigitalPortSummaryItem.Ports.getTitleItems(requireActivity(), titleArray.toMutableList())
    }

    override fun createTableAdapter(
        table: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        elements: ArrayList<String>,
        cornerItemTitle: String
    ): BaseTableAdapter<DigitalPortSummaryItem.Ports> {
        return BaseTableAdapter(table, titleItems, elements, cornerItemTitle)
    }

    override fun getAdapter(): DigitalPortSummaryCardAdapter {
        return DigitalPortSummaryCardAdapter()
    }

    /**
     * Sends the range as epoch milliseconds, the tapped port row and the date preset position,
     * each under a fixed key.
     */
    override fun onItemClick(item: DigitalPortSummaryItem.Ports) {
        startActivity(
            Intent(
                activity,
                DigitalPortDetailActivity::class.java
            ).putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("digitalPortSummaryData", item)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    /**
     * getScreenId() must stay a numeric string, because toInt() throws NumberFormatException
     * otherwise.
     */
    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(
            this@DigitalPortSummary.requireActivity(),
            this@DigitalPortSummary,
            getScreenId().toInt()
        )
    }

    /**
     * companyIds and branchIds are not used here, so only vehicle ids narrow the request; the
     * options menu is invalidated before the reload so it can be rebuilt for the filtered state.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this@DigitalPortSummary.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        reportStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * Flattens the nested response, since each DigitalPortSummaryItem holds one vehicle and its
     * ports. Every port becomes its own row after the parent's vehicle number, vehicle id and
     * driver are copied onto it, because the port rows carry no link back to the parent. For
     * example, two vehicles with 3 and 2 ports give 5 rows in vehicle order. An empty list gives
     * an empty result, and data that is not an ArrayList goes to the base conversion.
     */
    override fun toArrayList(data: Any): ArrayList<DigitalPortSummaryItem.Ports> {
        return (data as? ArrayList<*>)?.let {
            ArrayList<DigitalPortSummaryItem.Ports>().apply {
                val mData = it as? ArrayList<DigitalPortSummaryItem>
                mData?.forEach { parent ->
                    val vehicleNo = parent.vehicleNo
                    val vehicleId = parent.vehicleId
                    parent.ports.forEach { child ->
                        child.vehicleNo = vehicleNo
                        child.vehicleId = vehicleId
                        child.driverName = parent.driver
                        add(child)
                    }
                }
            }
        } ?: super.toArrayList(data)
    }

    /**
     * Pairs the placeholder layout with a count of 5.
     */
    override fun getShimmerConfig() = R.layout.item_digital_port_summary_shimmer to 5

    override fun getReportTag() = "digital_port_summary"

    override fun getScreenType() = "Overview"

    /**
     * The base reload runs first, then the summary request with the current range, vehicleIds and
     * the base class's status.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getDigitalPortSummary(startCalendar, endCalendar, vehicleIds, status)
    }

    /**
     * The export lambda reads vehicleIds only when an export is chosen, so it follows the latest
     * filter; a null filter is sent as an empty string.
     */
    override fun refresh() {
        if (Utility.shouldSkipFilterDialog()) reloadReport()
        else filterDialog?.show()

        setExportListener { exportType ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                exportType,
                getScreenId(),
                RequestParamFilter(vehicleId = vehicleIds.orEmpty())
            )
            clearNavigation()
        }
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getHeaderText() :String {
        return requireActivity().getString(R.string.digital_port_summary)
    }

    override fun getToolbarTitle(): String {
       return requireActivity().getString(R.string.digital_port_summary)
    }
}
