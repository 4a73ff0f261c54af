/*
 * Shows a fuel status report as a sortable, searchable table inside a fragment and reloads it
 * whenever the vehicle filter or the date range changes. A filter dialog or a date picker activity
 * produces the selection, and both paths end in loadFuelStatus, which clears the table and fills
 * it from the remote service. The vehicle ids, date position and the inherited start and end
 * calendars persist between loads, so changing one selection keeps the others. The same adapter
 * feeds the table, the menu's search view and the PDF and Excel exports.
 */
package welratec.trakzee.reports.fuelstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.FuelStatusAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.databinding.FragmentMasterReportMainBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelStatusItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import java.util.Calendar

class FuelStatusOld :
    BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflateInGroup),
    FilterDialog.FilterClickIntegration {
    /**
     * Last vehicle ids from the filter dialog; reused when only the date range changes, and null
     * until a filter is applied.
     */
    private var selectedVehicleIds: String? = null
    /**
     * Starts at 1, the same default used when a date result carries no position.
     */
    private var datePosition = 1

    private var fuelStatusAdapter: FuelStatusAdapter? = null
    private var searchView: MySearchView? = null
    private var filterDialog: FilterDialog? = null

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(requireActivity().getString(R.string.FUEL_STATUS))
        binding.textView.visibility = View.GONE
        binding.imageButton.visibility = View.GONE
        setupViews()
    }

    private fun setupViews() {
        // The header is built from the inherited calendars even though the view was hidden in
        // onViewReady.
        binding.textView.text = getHeaderText(datePosition, startCalendar, endCalendar)

        filterDialog = FilterDialog(requireActivity(), this)
        // Starts with an empty list; rows arrive only through loadFuelStatus.
        fuelStatusAdapter = FuelStatusAdapter(
            binding.tableViewBinding.tableLayout,
            FuelStatusItem.getTitleItems(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.master_object)
        )

        fuelStatusAdapter!!.addFilterConsumers(object :
            BaseTableAdapter.FilterConsumer<FuelStatusItem> {})
        // Each cell tap sorts the table by that cell's column using compareItems; a non-Int column
        // index is ignored.
        fuelStatusAdapter?.setCellListener { columnIndex, _, _ ->
            val column = columnIndex as? Int ?: return@setCellListener
            fuelStatusAdapter?.sortByColumn(column, Comparator { o1, o2 ->
                compareItems(column, o1 as FuelStatusItem, o2 as FuelStatusItem)
            })
        }

        binding.imageButton.setOnClickListener { v -> openDateFilter(v) }
        // When hasSingleItem returns true no dialog appears, and nothing here loads data until a
        // filter or date result arrives.
        if (!Utility.hasSingleItem()) {
            filterDialog?.show()
        }
    }

    /**
     * Columns 0 to 3 and 6 compare as text ignoring case, the others by their own compareTo; an
     * unknown column returns 0, so every pair counts as equal.
     */
    private fun compareItems(columnIndex: Int, o1: FuelStatusItem, o2: FuelStatusItem): Int {
        return when (columnIndex) {
            0 -> o1.vehicleNumber.compareTo(o2.vehicleNumber, ignoreCase = true)
            1 -> o1.status.compareTo(o2.status, ignoreCase = true)
            2 -> o1.location.compareTo(o2.location, ignoreCase = true)
            3 -> o1.port.compareTo(o2.port, ignoreCase = true)
            4 -> o1.tankNumber.compareTo(o2.tankNumber)
            5 -> o1.tankCapacity.compareTo(o2.tankCapacity)
            6 -> o1.lastDataTime.compareTo(o2.lastDataTime, ignoreCase = true)
            7 -> o1.fuelLevel.compareTo(o2.fuelLevel)
            8 -> o1.approxFuel.compareTo(o2.approxFuel)
            else -> 0
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_report, menu)
        // The search view gets the adapter so typed queries act on the same rows the table shows.
        searchView = menu.findItem(R.id.action_search).actionView as MySearchView
        searchView?.adapter = fuelStatusAdapter
        // Uses the same report code that the schedule action passes.
        updateMenuVisibility(menu, "1443")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                Utility.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }

            R.id.action_schedule -> {
                openScheduleReport("1443", "0", true)
                logFirebaseEvent("report_schedule", getReportTag())
            }

            // Exports whatever rows the adapter holds at that moment, including any sort order
            // applied.
            R.id.action_pdf -> PdfExportHelper<FuelStatusItem>(requireActivity()).exportReport(
                requireActivity().getString(R.string.FUEL_STATUS),
                "",
                "fuel_status",
                FuelStatusItem.getTitleItems(requireActivity()),
                fuelStatusAdapter?.getDataList()
            )


            R.id.action_excel -> ExcelExportHelper<FuelStatusItem>(requireActivity()).exportReport(
                requireActivity().getString(R.string.FUEL_STATUS),
                "",
                "fuel_status",
                FuelStatusItem.getTitleItems(requireActivity()),
                fuelStatusAdapter?.getDataList()
            )
        }
        // The result of super is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun getReportTag(): String = "fuel_status"
    private var filterState = "Open"
    /**
     * Registered as a property initializer, since activity result launchers must be registered
     * before the fragment is created.
     */
    private val dateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onDateResult(result)
    }


    private fun onDateResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // A missing extra falls back to the current time, so an empty result yields a
                // range that ends now.
                startCalendar.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                endCalendar.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = data.getIntExtra("datePosition", 1)
                requireActivity().invalidateOptionsMenu()
                binding.textView.text = getHeaderText(datePosition, startCalendar, endCalendar)
                filterState = "Filter"
                // Reloads with the vehicle ids from the last filter, so only the dates change.
                loadFuelStatus(selectedVehicleIds)
            }
        }
    }

    /**
     * Sends the current range and position so the picker opens on the present selection.
     */
    private fun openDateFilter(view: View) {
        val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java)
        intent.putExtra("from", startCalendar.time.time)
        intent.putExtra("to", endCalendar.time.time)
        intent.putExtra("datePosition", datePosition)
        dateLauncher.launch(intent)
    }


    /**
     * Unregisters before super so no result is delivered to a destroyed fragment.
     */
    override fun onDestroy() {
        dateLauncher.unregister()
        super.onDestroy()
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Clears and collapses the search so the fresh rows are not hidden behind an old query.
        searchView!!.setQuery("", false)
        searchView!!.clearFocus()
        if (!searchView!!.isIconified) {
            searchView!!.isIconified = true
        }
        selectedVehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        loadFuelStatus(selectedVehicleIds)
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * Asks for the fuel status of [sVehicleIds] over the chosen range and shows it in place of the
     * rows before. Both bounds go as day-month-year with a 24-hour clock, with the session's user
     * id and sub action, as the fuel status report sends them.
     */
    private fun loadFuelStatus(sVehicleIds: String?) {
        // Cleared before the request starts, so old rows vanish while the new ones load.
        fuelStatusAdapter?.clearData()
        // Tied to the view lifecycle, so the request is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = try {
                remoteService.getFuelStatus(
                    sessionHelper.userId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time),
                    sVehicleIds,
                    sessionHelper.getSubAction()
                ).toReportResult()
            } catch (e: Exception) {
                // A thrown exception becomes an Error, so network failures and error responses
                // share one display path.
                Result.Error(e)
            }
            // On success, items that are not ITableData are dropped quietly; any other Result case
            // does nothing.
            when (result) {
                is Result.Success -> fuelStatusAdapter?.addData((result.data.data as List<*>).filterIsInstance<ITableData>())
                is Result.Error -> result.showResultError(requireActivity())
                else -> {}
            }
        }
    }

    /**
     * Returns an item built with an empty string.
     */
    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("")
    }


}
