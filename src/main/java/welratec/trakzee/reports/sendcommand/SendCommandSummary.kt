/*
 * Shows the send-command summary report on top of BaseReportFragment, with a vehicle filter string
 * and a device-type filter string that the filter dialog sets through onSelectionConfirmed.
 * initViews either loads straight away or opens that dialog, and it installs an export listener.
 * Both reloadReport and the export listener send the current filter strings, together with the
 * base class's start and end calendars, to reportViewModel. The table uses
 * SendCommandSummaryAdapter, with column titles built from the server headers.
 */
package welratec.trakzee.reports.sendcommand

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.SendCommandSummaryAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SendCommandSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogSendCommand

class SendCommandSummary : BaseReportFragment<SendCommandSummaryItem>(),
    FilterDialogSendCommand.FilterClickIntegration {

    /**
     * Starts as "0" and is reset to "0" whenever the dialog confirms a null vehicle selection; the
     * string goes unchanged to both loading and export.
     */
    private var vehicleIds: String = "0"
    /**
     * Same pattern as vehicleIds, with "-1" as the start and fallback value.
     */
    private var deviceTypeIds: String = "-1"

    override fun getScreenId() = "3544"

    override fun getTitle() = "3544"

    override fun getScreenType() = "Overview"

    override fun createFilterDialog() = FilterDialogSendCommand(requireActivity(), this)

    /**
     * The return type Nothing? allows only null, so this screen supplies no list adapter.
     */
    override fun getAdapter(): Nothing? {
        return null
    }

    override fun getHeaderText() = requireActivity().getString(R.string.send_command)

    override fun getToolbarTitle() = requireActivity().getString(R.string.send_command)

    override fun isVehicleLoadRequired() = true

    override fun getTableCornerText(): String = getString(R.string.master_object)

    override fun onItemClick(item: SendCommandSummaryItem) {

    }

    override fun getReportTag() = "send_command"

    override fun initViews() {
        // Load straight away when allowed, otherwise ask the user for a filter first
        if (Utility.isAutoLoadReport()) reloadReport() else filterDialog?.show()
        // The lambda reads the fields only when an export runs, so it uses the filter confirmed
        // most recently, not the one set when initViews ran.
        exportListener = { type ->
            reportViewModel.exportReport(startCalendar, endCalendar, type, getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds, deviceType = deviceTypeIds)
            )
            clearNavigation()
        }
    }

    override fun onSelectionConfirmed(vehicleIds: String?, deviceTypeIds: String?) {
        // Falling back to the initial defaults on null means a cleared selection resets the filter
        // instead of keeping the previous one.
        this.vehicleIds = vehicleIds ?: "0"
        this.deviceTypeIds = deviceTypeIds ?: "-1"
        // Makes the activity rebuild its options menu so the menu can reflect the new selection.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        // Logged under the same key getReportTag returns, so filter events group with this report.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun reloadReport() {
        super.reloadReport()
        // Runs after the base reload and uses the fields as they are now, so a call from
        // onSelectionConfirmed fetches with the new filter.
        reportViewModel.getSendCommandData(startCalendar, endCalendar, vehicleIds, deviceTypeIds)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<SendCommandSummaryItem> {
        return SendCommandSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return SendCommandSummaryItem.getTitleItems(requireActivity(), headers)
    }
}
