/*
 * Displays the rent status report as a sortable, searchable table and exports it. When the view is
 * ready, setupTable builds an empty adapter and opens the branch and rent status filter dialog. No
 * data is requested until the dialog calls onFilterApply, which stores the chosen company ids,
 * branch ids and status and then runs loadRentStatus. That request runs on an io thread and
 * delivers rows to the adapter on the main thread. The options menu binds search to the same
 * adapter, reopens the filter, and schedules or exports the adapter's current rows. Tapping a
 * status icon opens RentStatusDetailMapActivity for that row.
 */
package welratec.trakzee.vor.reports.rentstatus

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.FragmentMasterReportMainBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.vor.adapter.RentStatusAdapter
import welratec.trakzee.vor.model.RentStatusItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.FilterDialogBranchAndRentStatus
import welratec.trakzee.widget.MySearchView

class RentStatusSummary :
    BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflateInGroup),
    FilterDialogBranchAndRentStatus.FilterClickIntegration, RentStatusAdapter.OnIconClickListener {

    private var filterDialog: FilterDialogBranchAndRentStatus? = null
    private lateinit var adapter: RentStatusAdapter
    private var isFromDashboard: Boolean = false
    private var companyIds: String? = null
    private var branchIds: String? = null
    private var selectedRentStatus: String = "All"
    private var filterState: String = "Open"
    /**
     * Indexed by the filter dialog's selected position, so position 0 gives "All", 1 gives "On
     * Rent" and 2 gives "Available"; any other position throws in onFilterApply.
     */
    private val rentStatusOptions = arrayOf("All", "On Rent", "Available")

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("2743")
    }


    private fun loadRentStatus() {
        // Without a network the method only asks for it and leaves the current rows untouched.
        if (!isNetworkAvailable()) {
            requestNetworkEnable()
            return
        }

        clearNavigation()
        // Rows are cleared before the request so results of the new filter are not added after the
        // previous rows.
        adapter.clearData()

        remoteService.getRentStatus(
            uId = sessionHelper.userId,
            cId = companyIds,
            bId = branchIds,
            rentStatus = selectedRentStatus
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<RentStatusItem>>(this) {

                override fun onSuccess(response: ApiResponse<RentStatusItem>) {
                    sessionHelper.setSubAction("")
                    // A response without data leaves the table empty, since it was cleared above.
                    response.getData()?.let {
                        adapter.addData(it.rentStatusList)
                    }
                }

            })
    }

    private fun setupTable() {
        binding.relativeLayout.setVisible(false)
        // The == true comparison turns a missing arguments bundle into false.
        isFromDashboard = arguments?.getBoolean("isFromDashboard", false) == true
        filterDialog = FilterDialogBranchAndRentStatus(requireActivity(), R.style.FilterDialogStyle)
        // Starts the dialog on the first entry of the rent_status string array.
        filterDialog?.setSelectedRentStatus(resources.getStringArray(R.array.rent_status)[0])
        filterDialog?.setIntegration(this)
        val tableLayout = binding.tableViewBinding.tableLayout
        adapter = RentStatusAdapter(
            tableLayout,
            RentStatusItem.getTableTitles(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.company),
            this
        ).apply {
            addFilterConsumers(object : BaseTableAdapter.FilterConsumer<RentStatusItem> {})
        }

        // Sorts by the tapped column: 0 is company, 1 is branch and 2 is vehicle model, compared
        // case-insensitively with null treated as an empty string; for any other column every pair
        // compares equal.
        adapter.setCellListener { columnIndex, _, _ ->
            adapter.sortByColumn(columnIndex as Int, Comparator { a, b ->
                val o1 = a as RentStatusItem; val o2 = b as RentStatusItem
                when (columnIndex) {
                    0 -> (o1.company ?: "").compareTo(o2.company ?: "", ignoreCase = true)
                    1 -> (o1.branch ?: "").compareTo(o2.branch ?: "", ignoreCase = true)
                    2 -> (o1.vehicleModel ?: "").compareTo(o2.vehicleModel ?: "", ignoreCase = true)
                    else -> 0
                }
            })
        }
        // Showing the dialog here makes the first filter choice the trigger for the first load.
        filterDialog?.show()
    }

    override fun onViewReady(
        rootView: View,
        savedInstanceState: Bundle?,
    ) {
        setToolbarTitle(getString(R.string.RENT_STATUS))
        setupTable()
    }

    override fun getReportTag(): String = "rent_status"

    override fun onFilterApply(
        companyIds: String,
        sBranchIds: String,
        selectedPosition: Int,
    ) {
        this.companyIds = companyIds
        this.branchIds = sBranchIds
        // For example, selectedPosition 1 sends "On Rent" as the status in the rent status
        // request.
        this.selectedRentStatus = rentStatusOptions[selectedPosition]

        // Rebuilds the options menu after a filter is applied.
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        loadRentStatus()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_report_action, menu)
        // The cast is non-null, so the inflated menu must contain action_search with a
        // MySearchView as its action view; the search view then works on this fragment's adapter.
        val searchView = menu.findItem(R.id.action_search)?.actionView as MySearchView

        searchView.adapter = adapter
        // Uses the same action id as getUserActionItem and the schedule entry.
        updateMenuVisibility(menu, "2743")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on every menu selection from the base startDate and endDate, each formatted as
        // day-month-year, and used only as the export sub header.
        val dateRange = "${requireActivity().getString(R.string.date)}: ${requireActivity().getString(R.string.from)} ${
            DateUtility.formatDate(
                "dd-MM-yyyy",
                startDate.time
            )
        } ${requireActivity().getString(R.string.to)} ${
            DateUtility.formatDate(
                "dd-MM-yyyy",
                endDate.time
            )
        }"
        when (item.itemId) {

            R.id.action_filter -> {
                Utility.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }

            R.id.action_schedule -> {
                openScheduleReport("2743", hideReport = true)
                logFirebaseEvent("report_schedule", getReportTag())
            }

            R.id.action_pdf -> {
                // Both exports take the adapter's current data list, so they reflect the last
                // loaded filter.
                PdfExportHelper<RentStatusItem>(requireActivity()).exportReport(
                    header = getString(R.string.rent_status),
                    subHeader = dateRange,
                    reportTag = "rent_status",
                    alHeader = RentStatusItem.getTableTitles(requireActivity()),
                    alData = adapter.getDataList(),
                )
            }

            R.id.action_excel -> {
                ExcelExportHelper<RentStatusItem>(requireActivity()).exportReport(
                    header = requireActivity().getString(R.string.rent_status),
                    subHeader = dateRange,
                    reportTag = "rent_status",
                    alHeader = RentStatusItem.getTableTitles(requireActivity()),
                    alData = adapter.getDataList(),
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStatusIconClick(item: RentStatusItem) {
        // The item travels as a Serializable extra under "dataItem", the key
        // RentStatusDetailMapActivity reads.
        startActivity(
            Intent(
                requireActivity(), RentStatusDetailMapActivity::class.java
            ).putExtra("dataItem", item))
        sessionHelper.setSubAction("")
    }

}
