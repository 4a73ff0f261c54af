/*
 * Shows a rent summary report as a sortable table. It loads rows from remoteService for the
 * current startDate/endDate range and the company, branch and vehicle-model ids picked in the
 * filter dialog. Rows can also be searched, opened in a detail screen, or exported to PDF or
 * Excel. setupViews must run before anything else, because it builds the adapter and filter dialog
 * that every other method reads. After that, a filter choice or a date-dialog result updates the
 * stored state and calls loadData, which clears the table and refills it from the response.
 */
package welratec.trakzee.vor.reports.rentsummary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.interfaces.ITableData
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
import welratec.trakzee.vor.model.RentSummaryItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.FilterDialogBranchAndVehicleModel
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class RentSummary :
    BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflateInGroup),
    FilterDialogBranchAndVehicleModel.FilterClickIntegration {
    private var filterDialog: FilterDialogBranchAndVehicleModel? = null
    private var adapter: BaseTableAdapter<RentSummaryItem>? = null
    /**
     * companyIds, branchIds and vehicleModelIds stay null until onFilterSelected runs, and
     * loadData passes them to getRentSummary exactly as they are.
     */
    private var companyIds: String? = null
    private var branchIds: String? = null
    private var vehicleModelIds: String? = null
    /**
     * datePosition is also the fallback when the date dialog returns no position. It is sent to
     * the date dialog and to the detail screen so that both start from the same preset.
     */
    private var datePosition = 1
    private var reportStatus: String = "Open"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_report, menu)
        val searchView = menu.findItem(R.id.action_search)?.actionView as MySearchView
        // The search view is given the same adapter as the table, so searching works on the loaded
        // rows. The adapter is null if the menu is built before setupViews runs.
        searchView.adapter = adapter
        // Menu visibility uses the same action id that getUserActionItem returns.
        updateMenuVisibility(menu, "2738")
    }

    /**
     * The launcher is registered while the fragment is being initialised, because the Activity
     * Result API requires registration before the fragment reaches STARTED.
     */
    private val dateFilterLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The dialog sends back "from" and "to" as epoch millis. If either extra is missing,
            // it falls back to the current time.
            startDate.timeInMillis =
                result.data!!.getLongExtra(
                    "from",
                    Calendar.getInstance().timeInMillis
                )
            endDate.timeInMillis =
                result.data!!.getLongExtra(
                    "to",
                    Calendar.getInstance().timeInMillis
                )
            datePosition = result.data!!.getIntExtra("datePosition", 1)
            // Rebuilding the options menu calls onCreateOptionsMenu again, which binds the search
            // view to the adapter again.
            requireActivity().invalidateOptionsMenu()
            // The header text is updated before the reload, so it shows the new range even while
            // the request is still pending.
            binding.textView.text =
                getHeaderText(datePosition, startDate, endDate)
            reportStatus = "Filter"
            loadData()
        }
    }

    override fun getReportTag(): String = "rent_summary"

    override fun onDestroy() {
        super.onDestroy()
        dateFilterLauncher.unregister()
    }

    /**
     * The filter dialog calls this method because setupViews registered the fragment with
     * setIntegration(this). It stores the three id strings and then reloads.
     */
    override fun onFilterSelected(
        companyIds: String,
        sBranchIds: String,
        sVehicleModelIds: String,
    ) {
        this.companyIds = companyIds
        this.branchIds = sBranchIds
        this.vehicleModelIds = sVehicleModelIds
        requireActivity().invalidateOptionsMenu()
        reportStatus = "Filter"
        loadData()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.RENT_SUMMARY))
        setupViews()
    }

    private fun setupViews() {
        // The first header uses the default datePosition and the current startDate/endDate.
        binding.textView.text =
            getHeaderText(datePosition, startDate, endDate)
        filterDialog =
            FilterDialogBranchAndVehicleModel(
                requireActivity(),
                R.style.DialogTheme
            ).also {
                it.setIntegration(this)
            }
        adapter = BaseTableAdapter<RentSummaryItem>(
                binding.tableViewBinding.tableLayout,
                RentSummaryItem.getTableTitles(requireActivity()),
                ArrayList(),
                requireActivity().getString(R.string.company)
            ).also {
                it.addFilterConsumers(object : BaseTableAdapter.FilterConsumer<RentSummaryItem> {})
            }
        // Tapping a column header sorts the rows by that column.
        adapter?.setCellListener { column, _, _ ->
            // Sort rows by the tapped column
            adapter?.sortByColumn(column as Int, object : Comparator<ITableData> {
                override fun compare(a: ITableData, b: ITableData): Int {
                    val o1 = a as RentSummaryItem; val o2 = b as RentSummaryItem
                    // Columns 0–3 are compared as text with ignoreCase, so "alpha" sorts before
                    // "Beta"; a case-sensitive comparison would put "Beta" first because 'B' (66)
                    // is less than 'a' (97). Column 4 is compared by the rent count's own
                    // compareTo, and any other column compares as equal.
                    return when (column) {
                        0 -> o1.company.compareTo(o2.company, true)
                        1 -> o1.branch.compareTo(o2.branch, true)
                        2 -> o1.vehicleModel.compareTo(o2.vehicleModel, true)
                        3 -> o1.vehicle.compareTo(o2.vehicle, true)
                        4 -> o1.noOfTimeRented.compareTo(o2.noOfTimeRented)
                        else -> 0
                    }
                }
            })
        }
        // The detail screen receives the clicked row and the current range as millis, using the
        // same "from", "to" and "datePosition" keys that the date dialog uses.
        adapter?.setLeftClickListener { _, clicked ->
            startActivity(
                Intent(
                    activity,
                    RentDetailActivity::class.java
                )
                    .putExtra("rentSummaryData", clicked as RentSummaryItem)
                    .putExtra("from", startDate.time.time)
                    .putExtra("to", endDate.time.time)
                    .putExtra("datePosition", datePosition)
            )
            sessionHelper.setSubAction("")
        }
        binding.imageButton.setOnClickListener { view -> openDateFilter(view) }
        // setupViews does not call loadData, so the table stays empty until the user applies a
        // filter or a date range.
        filterDialog?.show()
    }

    override fun getUserActionItem() = UserActionItem(
        "2738",
    )

    /**
     * When the network is unavailable, the method only asks for it to be enabled, and the rows
     * already shown stay in place.
     */
    private fun loadData() {
        if (isNetworkAvailable()) {
            clearNavigation()
            // The table is cleared before the request starts, so rows from an earlier filter are
            // never mixed with the new ones.
            adapter?.clearData()
            // The request runs on the io scheduler, and its result is delivered on the main thread
            // so that the adapter is only changed from the UI thread.
            remoteService
                .getRentSummary(
                    sessionHelper.userId,
                    DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", this.startDate.time),
                    DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", this.endDate.time),
                    companyIds,
                    branchIds, vehicleModelIds,
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<RentSummaryItem>>(this) {
                    override fun onSuccess(dt: ApiResponse<RentSummaryItem>) {
                        sessionHelper.setSubAction("")
                        // If the response has no data, the table stays empty because it was
                        // already cleared.
                        dt.data?.let {
                            adapter?.addData(it.rentSummary)
                        }
                    }
                })
        } else {
            requestNetworkEnable()
        }
    }

    private fun openDateFilter(view: View) {
        // The dialog starts from the current range and preset, and its result comes back to
        // dateFilterLauncher.
        val popupIntent = Intent(requireActivity(), ReportDateDialogFilter::class.java)
        popupIntent.putExtra("from", startDate.time.time)
        popupIntent.putExtra("to", endDate.time.time)
        popupIntent.putExtra("datePosition", datePosition)
        dateFilterLauncher.launch(popupIntent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The sub-header is built again on every menu click. It takes the form "<date range>:
        // <from> dd-MM-yyyy <to> dd-MM-yyyy", with the labels read from string resources.
        val filename =
            requireActivity().getString(R.string.date_range) + ": " + requireActivity().getString(
                R.string.from
            ) + " " + DateUtility.formatDate(
                "dd-MM-yyyy",
                startDate.time
            ) + " " + requireActivity().getString(R.string.to) + " " + DateUtility.formatDate(
                "dd-MM-yyyy",
                endDate.time
            )
        if (item.itemId == R.id.action_filter) {
            Utility.hideKeyboard(requireActivity(), binding.root)
            filterDialog?.show()
        } else if (item.itemId == R.id.action_schedule) {
            // Scheduling passes two action ids that are separate from the one used for menu
            // visibility.
            openScheduleReport("2741", "2742")
            logFirebaseEvent("report_schedule", getReportTag())
        } else if (item.itemId == R.id.action_export_pdf) {
            requireActivity()?.let {
                // The export uses whatever rows the adapter holds at this moment, in their current
                // sorted order. If the adapter is null, it passes null.
                PdfExportHelper<RentSummaryItem>(it).exportReport(
                    header = getString(R.string.rent_summary),
                    subHeader = filename,
                    reportTag = "rent_summary",
                    alHeader = RentSummaryItem.getTableTitles(
                        requireActivity()
                    ),
                    alData = adapter?.getDataList()
                )
            }
        } else if (item.itemId == R.id.action_export_excel) {
            requireActivity()?.let {
                ExcelExportHelper<RentSummaryItem>(it).exportReport(
                    header = requireActivity().getString(R.string.rent_summary),
                    subHeader = filename,
                    reportTag = "rent_summary",
                    alHeader = RentSummaryItem.getTableTitles(
                        requireActivity()
                    ),
                    alData = adapter?.getDataList()
                )
            }
        }
        // The superclass result is always returned, even for items that this method has already
        // handled.
        return super.onOptionsItemSelected(item)
    }
}
