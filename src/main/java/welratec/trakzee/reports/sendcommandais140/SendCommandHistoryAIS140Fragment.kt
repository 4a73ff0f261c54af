/*
 * Lists send-command history for one IMEI between the from and to strings given in the fragment's
 * arguments. initViews copies those arguments into fields, hides the filter and date controls,
 * then loads. reloadReport passes the three values to reportViewModel, and both a card adapter and
 * a plain table adapter are provided for the rows.
 */
package welratec.trakzee.reports.sendcommandais140

import android.view.Menu
import android.view.MenuInflater

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.adapter.card.SendCommandHistoryAIS140CardAdapter
import welratec.trakzee.models.SendCommandHistoryAIS140Item
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class SendCommandHistoryAIS140Fragment : BaseReportFragment<SendCommandHistoryAIS140Item>() {
    private var imeiNo: Long = 0
    private var fromDate:String = ""
    private var toDate:String = ""

    override fun initViews() {
        // This must run before the reloadReport call below, because reloadReport reads these
        // fields; with no arguments they keep 0 and "".
        arguments?.let {
            imeiNo = it.getLong("imeiNo", 0)
            fromDate = it.getString("from") ?: ""
            toDate = it.getString("to") ?: ""
        }
        // The ?. skips this when filterMenuItem is still null, and onCreateOptionsMenu separately
        // hides menu_report_option.
        filterMenuItem?.isVisible = false
        dateFilterVisible = false
        reloadReport()
    }

    override fun getTitle() = ""

    override fun getScreenType() = "Overview"

    override fun getScreenId() = "4301"

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.send_command_ais140)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.send_command_history_ais140)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.imei_no)
    }

    override fun getReportTag(): String = "send_command_history_ais_140"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return SendCommandHistoryAIS140Item.getTitleItems(headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<SendCommandHistoryAIS140Item> {
        // Uses the generic table adapter directly instead of a subclass written for this row type.
        return BaseTableAdapter<SendCommandHistoryAIS140Item>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createFilterDialog()= FilterDialog(requireActivity(),null)

    override fun getAdapter() = SendCommandHistoryAIS140CardAdapter()

    override fun onItemClick(item: SendCommandHistoryAIS140Item) {}

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.sendCommandHistoryAis140(imeiNo,fromDate,toDate)
    }

    override fun hasDateFilter() = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // findItem's result is used without a null check, so the menu inflated by the base class
        // must contain menu_report_option.
        menu.findItem(R.id.menu_report_option).isVisible = false
    }
}
