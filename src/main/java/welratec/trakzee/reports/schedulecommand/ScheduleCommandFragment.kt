/*
 * Shows the overview table of schedule commands on top of the shared report fragment base. Three
 * fields hold the filter choices, and reloadReport sends them with the selected date range to the
 * view model. The filter dialog's selection callback updates all three and then reloads. Tapping a
 * row or its history link opens the history screen for that schedule id. The add menu item opens
 * the detail screen through a result launcher, which reloads the table when the detail screen
 * returns RESULT_OK.
 */
package welratec.trakzee.reports.schedulecommand

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.ScheduleCommandAdapter
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogScheduleCommand
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ScheduleCommandFragment : BaseReportFragment<ScheduleCommandItem>(), ScheduleCommandAdapter.OnHistoryClickListener {

    override fun getHeaderText(): String = requireActivity().getString(R.string.send_command)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.send_command)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.company)
    override fun hasDateFilter(): Boolean = true
    override fun getReportTag(): String = "send_command"
    override fun getScreenType(): String = "Overview"
    override fun getScreenId(): String = "2745"
    override fun getReportId(): String = "2746"

    /**
     * These are the default filter values sent on the first load, before any dialog selection. The
     * selection callback in initViews replaces all three together.
     */
    private var filterTypeId = 0
    private var companyIds : String = "0"
    private var deviceTypeIds : String = "-1"

    /**
     * Loads once with the defaults, then hooks the filter dialog so that every selection stores
     * all three values before reloading.
     */
    override fun initViews() {
        reloadReport()
        filterDialog.let {
            (it as FilterDialogScheduleCommand).setSelectionCallback { companyIds, deviceTypeIds, filterTypeId ->
                this.companyIds = companyIds
                this.deviceTypeIds = deviceTypeIds
                this.filterTypeId = filterTypeId
                reloadReport()
            }
        }
    }

    /**
     * Calls the base reload first, then requests the summary. Both dates are formatted as
     * day-month-year with 24-hour time and seconds. The action argument takes the inherited status
     * value, and subAction takes the session time zone, exactly as passed here.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getScheduleCommandSummaryData(
            userId = sessionHelper.userId,
            companyId = companyIds,
            deviceTypeIds = deviceTypeIds,
            status = filterTypeId,
            action = status,
            subAction = sessionHelper.timeZone,
            fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time)
        )
    }

    /**
     * Returns null, so no list adapter is offered to the base class.
     */
    override fun getAdapter(): BaseRecyclerAdapter<ScheduleCommandItem, *>? {
        return null
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ScheduleCommandItem.getTitleItems(headers)
    }

    /**
     * Opens history for the tapped row and clears the session sub-action. Unlike onHistoryClick,
     * it does not check the network first.
     */
    override fun onItemSelected(item: ScheduleCommandItem) {
        val intent = Intent(requireActivity(), ScheduleCommandHistoryActivity::class.java)
        intent.putExtra("scheduleCommandId", item?.scheduleId)
        startActivity(intent)
        sessionHelper.setSubAction("")
    }

    /**
     * Opens history only when a network is available. Otherwise it asks the user to enable one and
     * opens nothing.
     */
    override fun onHistoryClick(item: ScheduleCommandItem) {
        if (isNetworkAvailable()) {
            val intent = Intent(requireActivity(), ScheduleCommandHistoryActivity::class.java)
            intent.putExtra("scheduleCommandId", item.scheduleId)
            startActivity(intent)
            sessionHelper.setSubAction("")
        } else {
            requestNetworkEnable()
        }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ScheduleCommandItem> {
        // Passes this fragment to the adapter as its history click listener.
        return ScheduleCommandAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogScheduleCommand(requireActivity())
    }

    // Reloads the report when the detail screen reports a successful save
    private val detailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == android.app.Activity.RESULT_OK) {
            reloadReport()
        }
    }

    /**
     * Releases the launcher's registration before the base class is torn down.
     */
    override fun onDestroy() {
        detailLauncher.unregister()
        super.onDestroy()
    }

    /**
     * The add item opens the detail screen through the result launcher. Every item, including add,
     * is still passed to the base handler, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            detailLauncher.launch(Intent(requireActivity(), ScheduleCommandDetailActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

}
