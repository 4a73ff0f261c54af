/*
 * Shows the RFID summary report, with a table through the generic table adapter and cards through
 * RFIDSummaryCardAdapter. refresh either loads at once or opens the filter dialog, and it sets the
 * export action. The dialog calls onFilterApplied, which stores the chosen vehicle ids, sets the
 * inherited status to "Filter" and reloads. Only vehicle ids are kept, so vehicles are the only
 * filter that reaches the load and the export.
 */
package welratec.trakzee.reports.rfid

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.RFIDSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class RFID : BaseReportFragment<RFIDDataItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Null until a filter is applied; the load receives it unchanged, and the export receives an
     * empty string.
     */
    private var vehicleIds: String? = null

    override fun refresh() {

        if(Utility.isAutoLoadReport())
        {
            reloadReport()
        }
        else
            filterDialog?.show()

        // Reads vehicleIds when export runs. Before any filter it is null, and an empty id is sent.
        exportListener = { sendEmail ->

            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                sendEmail,
                getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
            )
            clearNavigation()
        }
    }


    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<RFIDDataItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
       return RFIDDataItem.getTitleItems(requireActivity(), headers)
    }

    override fun reloadReport() {
        super.reloadReport()
        // Passes the Calendar objects themselves rather than formatted text, together with the
        // stored ids and the status inherited from the base class.
        reportViewModel.loadRifdData(startCalendar,endCalendar,vehicleIds,status)
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.layout_shimmer_rfid_summary, 4)
    }

    override fun getTitle(): String {
        return ""
    }

    override fun isVehicleLoadRequired()=true

    /**
     * Builds a new card adapter on each call rather than keeping one.
     */
    override fun getAdapter(): RFIDSummaryCardAdapter? {
        return RFIDSummaryCardAdapter();
    }

    override fun createFilterDialog(): FilterDialog {
        // Parses the same number that getScreenId() returns, so change both together.
        return FilterDialog(requireActivity(),this,"1785".toInt())
    }

    override fun onItemClick(item: RFIDDataItem) {

    }

    /**
     * Nullable ids from the dialog are stored unchanged, so a null here sends null on the next
     * load.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter",getReportTag())
    }

    override fun getScreenType(): String = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.rfid_summary)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getHeaderText(): String = requireActivity().getString(R.string.rfid_summary)
    override fun getScreenId(): String {
        return "1785"
    }

    override fun getReportTag(): String = "rfid_summary"
}
