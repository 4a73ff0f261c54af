/*
 * Shows system log records for the chosen vehicles, narrowed by an error filter. Each load passes
 * through toArrayList, which keeps the full result in alSort and returns only the rows that match
 * the current error filter. onFilterApplied keeps the error choice. If the vehicle selection is
 * unchanged it filters the cached rows again without a fetch; otherwise it reloads. refresh must
 * run first, because it creates alSort and the details dialog. Clicking a row shows that dialog
 * with the row's error list.
 */
package welratec.trakzee.reports.systemlog

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.adapter.SystemLogErrorListAdapter
import welratec.trakzee.databinding.LaySystemLogDialogBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogSystemLog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class SystemLogSummary : BaseReportFragment<SystemLogReportItem>(),
    FilterDialogSystemLog.FilterClickIntegration {
    /**
     * Stays null if initDialog fails, so showing details then does nothing at the show call.
     */
    private var alertDialog: AlertDialog? = null
    private var vehicleId: String? = null
    /**
     * Assigned only in initDialog; reading it before initDialog has inflated the layout throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingDialog: LaySystemLogDialogBinding
    private var errorFilterPosition = 0
    /**
     * Unfiltered copy of the last loaded list; every error filter is computed from it, so changing
     * the filter never loses rows.
     */
    private lateinit var alSort: ArrayList<SystemLogReportItem>

    // Position 0 shows all, the last position shows multi-error records, the rest map to error id (position - 1)
    private fun getErrorIdFromFilterPosition(): String {
        // For example, position 5 gives "4" and position 13 gives "n".
        return when (errorFilterPosition) {
            0 -> "all"
            13 -> "n"
            else -> (errorFilterPosition - 1).toString()
        }
    }

    private fun filteredList(): ArrayList<SystemLogReportItem> {
        val errorId = getErrorIdFromFilterPosition()

        return filterByErrorId(errorId)
    }

    /**
     * Each branch builds a new ArrayList, so callers may change the result without touching
     * alSort. With errorId "4", an item with statuses [4] is kept, while [4, 7] and an empty
     * status list are dropped.
     */
    private fun filterByErrorId(errorId: String): ArrayList<SystemLogReportItem> {
        return when (errorId) {
            "all" -> {
                // Show all records
                ArrayList(alSort)
            }

            "n" -> {
                // Show records with more than one error status
                alSort.filter { it.errorStatuses.size > 1 }
                    .let { ArrayList(it) }
            }

            else -> {
                // Show only records with single error status matching the error ID
                alSort.filter { item ->
                    item.errorStatuses.size == 1 &&
                            item.errorStatuses.any { it.errorId == errorId }
                }.let { ArrayList(it) }
            }
        }
    }

    /**
     * One adapter serves every time the dialog is shown; setItems replaces its contents with the
     * clicked row's statuses.
     */
    private val errorAdapter: SystemLogErrorListAdapter = SystemLogErrorListAdapter()

    private fun initDialog() {
        // Any exception is printed and swallowed; if inflation fails, bindingDialog stays unset
        // and alertDialog stays null.
        try {
            val builder = CustomAlertDialogBuilder(requireActivity())
            bindingDialog = LaySystemLogDialogBinding.inflate(layoutInflater)
            builder.setView(bindingDialog.root)
            builder.setTitle(getString(R.string.error_details))

            bindingDialog.recyclerView.adapter = errorAdapter

            builder.setNegativeButton(
                getString(R.string.close),
                DialogInterface.OnClickListener { dialog: DialogInterface,
                                                  which: Int ->
                    dismissDialog(dialog, which)
                })

            alertDialog = builder.create()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }


    private fun showItemDetails(item: SystemLogReportItem) {
        // An item with no error statuses matches neither branch, so the message text and frame
        // visibility stay as the previously shown item left them.
        if (item.errorStatuses.size > 1) {
            bindingDialog.messageText.text = "n"
            bindingDialog.frameLayout.visibility = View.VISIBLE
        } else if (item.errorStatuses.size == 1) {
            // A single status with an empty id shows "0" and hides the frame instead of showing a
            // blank id.
            if (item.errorStatuses[0].errorId == "") {
                bindingDialog.messageText.text = "0"
                bindingDialog.frameLayout.visibility = View.GONE
            } else {
                bindingDialog.messageText.text = item.errorStatuses[0].errorId
                bindingDialog.frameLayout.visibility = View.VISIBLE
            }
        }
        bindingDialog.titleText.text = item.dataString
        errorAdapter.setItems(item.errorStatuses)
        alertDialog?.show()
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return SystemLogReportItem.getTitleItems(requireActivity(), headers)
    }

    override fun getAdapter(): Nothing? {
        return null
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<SystemLogReportItem> {
        return BaseTableAdapter<SystemLogReportItem>(
            fixTableLayout, titleItems, bottomTextItems,
            cornerText
        )
    }

    override fun getScreenId(): String {
        return "1288"
    }

    override fun onItemClick(item: SystemLogReportItem) {
        if (item != null) {
            showItemDetails(item)
        }
    }

    override fun refresh() {
        // alSort is reset and the dialog rebuilt before any load, so toArrayList and the filters
        // always have a list and a binding to work with.
        alSort = ArrayList()
        initDialog()
        if (Utility.isReportAutoLoadEnabled()) {
            reloadReport()
        } else {
            if (filterDialog != null)
                filterDialog!!.show()
        }
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.system_log)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.system_log)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getTitle(): String {
        return "1288"
    }


    override fun toArrayList(data: Any): ArrayList<SystemLogReportItem> {
        // The as? check tests only for ArrayList, because generic element types are erased at
        // runtime; other data types fall through to the base conversion.
        val result = data as? ArrayList<SystemLogReportItem>
        if (result != null) {
            alSort = ArrayList()
            alSort.addAll(result)
            // The table receives the filtered copy while alSort keeps every row, so a later filter
            // change can restore hidden rows.
            return ArrayList(filteredList())
        }
        return super.toArrayList(data)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogSystemLog(requireActivity(), this)
    }

    override fun reloadReport() {
        super.reloadReport()
        // vehicleId stays null until a filter has been applied, and the status argument is always
        // "Open".
        reportViewModel.getSystemLogReportData(vehicleId, "Open");
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        selectedPosition: Int
    ) {
        vehicleId = vehicleIds


        requireActivity().invalidateOptionsMenu();
        errorFilterPosition = selectedPosition

        requireActivity().invalidateOptionsMenu();
        // previousVehicleId starts empty, so the first application with a non-empty selection
        // always reloads from the view model.
        if (previousVehicleId == vehicleIds) {
            // An empty table triggers a reload; otherwise its rows are cleared. The cached rows
            // are then filtered again, and the saved sort is applied by column index, which is -1
            // when reportSort.sortBy matches no title.
            if (tableAdapter?.getDataList()?.isEmpty()!!) reloadReport()
            else tableAdapter?.clearData()
            tableAdapter?.addData(filteredList())
            tableAdapter?.sortColumn(
                tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                reportSort.ascending
            )
        } else {
            previousVehicleId = vehicleIds
            // After this reload, toArrayList applies the new errorFilterPosition to the fresh
            // data.
            status = "Filter"
            reloadReport()
        }

        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getReportTag(): String {
        return "system_log_summary"
    }

    private var previousVehicleId: String = ""
}
