/*
 * Shows a vehicle utilization summary as a sortable, searchable table for a chosen date range and
 * a company, branch and vehicle model filter. setupViews builds the table and opens the filter
 * dialog. Choosing filters (onFilterSelected) or a new date range (onDateFilterResult) updates the
 * shared startDate, endDate, datePosition and id strings, then calls fetchData. fetchData clears
 * the table, loads rows on an IO thread and adds them on the main thread. Tapping a row opens a
 * detail screen for the same range, and the menu offers filtering, scheduling and PDF or Excel
 * export of the rows the adapter holds.
 */
package welratec.trakzee.vor.reports.vehicleutilization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.FragmentMasterReportMainBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.vor.model.VehicleUtilizationItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.FilterDialogBranchAndVehicleModel
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class VehicleUtilizationSummary :
    BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflateInGroup),
    FilterDialogBranchAndVehicleModel.FilterClickIntegration {
    private var filterDialog: FilterDialogBranchAndVehicleModel? = null
    private var tableAdapter: BaseTableAdapter<VehicleUtilizationItem>? = null
    /**
     * Stays null until the first filter selection, so a date change made before that sends null
     * company, branch and model ids to the request.
     */
    private var companyIds: String? = null
    private var branchIds: String? = null
    private var vehicleModelIds: String? = null
    /**
     * Kept in step with startDate and endDate: it goes to the date dialog, the detail screen and
     * the header text, and starts at 1, the same default used when the dialog result has no value.
     */
    private var datePosition: Int = 1
    private var filterState: String = "Open"

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.T))
        setupViews()
    }

    /**
     * The header is set before any data loads, and the filter dialog opens last, so the table
     * stays empty until the user confirms a filter.
     */
    private fun setupViews() {
        binding.textView.text = getHeaderText(datePosition, startDate, endDate)
        filterDialog = FilterDialogBranchAndVehicleModel(requireActivity(), R.style.e).also {
            it.setIntegration(this)
        }

        tableAdapter = BaseTableAdapter<VehicleUtilizationItem>(
            binding.tableViewBinding.tableLayout,
            VehicleUtilizationItem.buildTitleItems(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.cb)
        ).also {
            it.addFilterConsumers(object : BaseTableAdapter.FilterConsumer<VehicleUtilizationItem> {})
        }
        // Sort rows by the clicked header column
        tableAdapter?.setCellListener { columnIndex, _, _ ->
            tableAdapter?.sortByColumn(columnIndex as Int) { a, b ->
                val vehicle1 = a as VehicleUtilizationItem; val vehicle2 = b as VehicleUtilizationItem
                // Columns 0–2 compare text ignoring case; 3, 4, 7 and 8 use their own compareTo; 5
                // and 6 compare the duration text ignoring case, character by character. Any other
                // column returns 0 and keeps the current order.
                when (columnIndex) {
                    0 -> vehicle1.company.compareTo(vehicle2.company, ignoreCase = true)
                    1 -> vehicle1.branch.compareTo(vehicle2.branch, ignoreCase = true)
                    2 -> vehicle1.vehicleModel.compareTo(vehicle2.vehicleModel, ignoreCase = true)
                    3 -> vehicle1.noOfVehicles.compareTo(vehicle2.noOfVehicles)
                    4 -> vehicle1.noOfTimeRent.compareTo(vehicle2.noOfTimeRent)
                    5 -> vehicle1.longestRentDuration.compareTo(vehicle2.longestRentDuration, ignoreCase = true)
                    6 -> vehicle1.totalRentDuration.compareTo(vehicle2.totalRentDuration, ignoreCase = true)
                    7 -> vehicle1.longestDistance.compareTo(vehicle2.longestDistance)
                    8 -> vehicle1.totalDistance.compareTo(vehicle2.totalDistance)
                    else -> 0
                }
            }
        }
        // The detail screen gets the tapped row together with the current range and date position,
        // so it covers the same period as the summary.
        tableAdapter?.setLeftClickListener { _, dataItem ->
            startActivity(
                Intent(
                    activity,
                    VehicleUtilizationDetailActivity::class.java
                ).also {
                    it.putExtra("vehicleUtilizationData", dataItem as VehicleUtilizationItem)
                    it.putExtra("from", startDate.timeInMillis)
                    it.putExtra("to", endDate.timeInMillis)
                    it.putExtra("datePosition", datePosition)

                }
            )
            sessionHelper.setSubAction("")
        }
        binding.imageButton.setOnClickListener {
            openDateFilter(it)
        }
        filterDialog?.show()
    }

    /**
     * Registered as a property initializer, so it exists when the fragment is created, which the
     * Activity Result API needs before the fragment starts.
     */
    private val dateFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDateFilterResult(result)
    }

    private fun openDateFilter(view: View) {
        val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java).also {
            it.putExtra("from", startDate.timeInMillis)
            it.putExtra("to", endDate.timeInMillis)
            it.putExtra("datePosition", datePosition)
        }
        dateFilterLauncher.launch(intent)
    }

    /**
     * Does nothing on cancel. On RESULT_OK, a missing extra falls back to the current time (or 1
     * for datePosition), and !! throws if the result has no data Intent.
     */
    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            startDate.timeInMillis =
                result.data?.getLongExtra("from", Calendar.getInstance().timeInMillis)!!
            endDate.timeInMillis =
                result.data?.getLongExtra("to", Calendar.getInstance().timeInMillis)!!
            datePosition = result.data?.getIntExtra("datePosition", 1)!!
            // Makes the activity rebuild its menu, which runs onCreateOptionsMenu again and gives
            // the search view the current adapter.
            requireActivity().invalidateOptionsMenu()
            binding.textView.text = getHeaderText(datePosition, startDate, endDate)
            filterState = "Filter"
            fetchData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.E, menu)
        // The non-null cast throws if the menu has no such item or its action view is of another
        // type; once it succeeds, the search view works on tableAdapter's rows.
        val searchView = menu.findItem(R.id.Ur)?.actionView as MySearchView
        searchView.adapter = tableAdapter
        // Uses the same "2741" code as getUserActionItem and the schedule action.
        updateMenuVisibility(menu, "2741")
    }

    override fun onDestroy() {
        super.onDestroy()
        dateFilterLauncher.unregister()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on every menu selection, for example "<title>: <from> 05-01-2024 <to> 12-01-2024",
        // and used only as the export table name.
        val tableName =
            "${requireActivity().getString(R.string.Kf)}: ${requireActivity().getString(R.string.tm)} ${
                DateUtility.formatDate("dd-MM-yyyy", startDate.time)
            } ${requireActivity().getString(R.string.AN)} ${
                DateUtility.formatDate(
                    "dd-MM-yyyy",
                    endDate.time
                )
            }"
        when (item.itemId) {
            R.id.sr -> {
                Utility.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }
            R.id.Tr -> {
                openScheduleReport("2741", "2742")
                logFirebaseEvent("report_schedule", getReportTag())
            }

            R.id.Ir -> {
                // Exports the rows the adapter holds now; the list is null if tableAdapter has not
                // been created.
                PdfExportHelper<VehicleUtilizationItem>(requireActivity()).exportReport(
                    getString(R.string.iR),
                    tableName,
                    "vehicle_utilization_summary",
                    VehicleUtilizationItem.buildTitleItems(requireActivity()),
                    tableAdapter?.getDataList()
                )
            }
            R.id.rr -> {
                ExcelExportHelper<VehicleUtilizationItem>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.iR),
                    tableName,
                    "vehicle_utilization_summary",
                    VehicleUtilizationItem.buildTitleItems(requireActivity()),
                    tableAdapter?.getDataList()
                )
            }
        }
        // Every item, handled here or not, is also passed to the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("2741")

    override fun getReportTag(): String = "vehicle_utilization_summary"

    /**
     * Each call replaces all three stored id strings, so an earlier selection is never merged in,
     * and then reloads the data.
     */
    override fun onFilterSelected(
        companyIds: String,
        sBranchIds: String,
        sVehicleModelIds: String
    ) {
        this.companyIds = companyIds
        this.branchIds = sBranchIds
        this.vehicleModelIds = sVehicleModelIds
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        fetchData()
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * Old rows are cleared before the request, so a failed or empty response leaves an empty
     * table, not stale data.
     */
    private fun fetchData() {
        if (isNetworkAvailable()) {
            clearNavigation()
            tableAdapter?.clearData()
            // Both ends of the range are sent as "yyyy-MM-dd HH:mm:ss" strings built from the
            // current calendars, along with the stored ids, which may be null.
            remoteService.getVehicleUtilizationSummary(
                sessionHelper.userId,
                DateUtility.formatDate(
                    "yyyy-MM-dd HH:mm:ss",
                    startDate.time
                ),
                DateUtility.formatDate(
                    "yyyy-MM-dd HH:mm:ss",
                    endDate.time
                ),
                companyIds,
                branchIds,
                vehicleModelIds
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<VehicleUtilizationItem>>(this) {
                    override fun onSuccess(result: ApiResponse<VehicleUtilizationItem>) {
                        sessionHelper.setSubAction("")
                        // A response with null data adds nothing, so the table stays empty after
                        // the clear above.
                        result.data?.let { data ->
                            tableAdapter?.addData(data.vehicleUtilization)
                        }
                    }
                })

        } else {
            // When offline no request is made and the table keeps its current rows, since
            // clearData runs only on the online path.
            requestNetworkEnable()
        }
    }

}
