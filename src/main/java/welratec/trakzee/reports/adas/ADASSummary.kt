/*
 * Supplies the ADAS event summary report to BaseReportFragment: report tag, texts, table adapter,
 * filter dialog and data conversion. reloadReport requests the summary from the view model with
 * the user, the filter fields, the formatted date range, status and sub-action. Tapping a row
 * opens ADASDetailActivity with that row and the same date range in milliseconds.
 */
package welratec.trakzee.reports.adas

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogADAS
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ADASSummary : BaseReportFragment<ADASSummaryModel.AdasEventSummary>() {
    private var groupName: String? = null
    private var vehicleName: String? = null
    private var driverId: String? = null
    private var eventType: String? = null

    override fun getReportTag(): String = "adas_event_wise_summary"

    override fun getHeaderText(): String = requireActivity().getString(R.string.adas_summary)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.adas_event)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.company)

    override fun getTitle(): String = "2833"
    override fun getScreenType(): String = "Overview"
    override fun getScreenId(): String = "2831"

    /**
     * No list adapter is given; the report's table comes from createTableAdapter.
     */
    override fun getAdapter(): Nothing? = null

    /**
     * A full ADASSummaryModel response is unwrapped to its adasEventSummary list; any other
     * payload falls back to the base conversion.
     */
    override fun toArrayList(data: Any): ArrayList<ADASSummaryModel.AdasEventSummary> =
        if (data is ADASSummaryModel) data.adasEventSummary else super.toArrayList(data)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ADASSummaryModel.AdasEventSummary> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText,
    )

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogADAS(requireActivity())
    }

    /**
     * Both range ends are sent as "dd-MM-yyyy HH:mm:ss" strings, and the base reload runs before
     * the request is made.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getADASEventSummary(sessionHelper.userId, groupName, vehicleName, driverId, eventType, DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time), DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time), status, sessionHelper.getSubAction())
    }

    /**
     * The range goes out as epoch milliseconds from Date.time under "from" and "to", next to the
     * tapped summary row.
     */
    override fun onItemClick(item: ADASSummaryModel.AdasEventSummary) {
        startActivity(
            Intent(
                requireActivity(), ADASDetailActivity::class.java
            ).putExtra("adasSummaryData", item).putExtra("from", startCalendar.time.time).putExtra("to", endCalendar.time.time)
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = ADASSummaryModel.AdasEventSummary.getTitleItems(requireActivity(), headers)

    /**
     * When Utility.hasSingleItem() is true the report reloads directly; otherwise the filter
     * dialog is shown, and nothing happens if it has not been created.
     */
    override fun refresh() {
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }
}
