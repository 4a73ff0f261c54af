/*
 * Fragment that shows daily debit summaries for a date range, with column sorting, search, a
 * filter dialog and a date filter screen. onViewReady calls setupTable, which builds the adapter
 * and wires sorting and row taps. It then either loads straight away or shows the filter dialog
 * first, depending on Utility.shouldLoadOnStart. loadSummaries clears the table, requests rows for
 * the range together with the session's sub-action, clears that sub-action on success and adds the
 * rows. A date filter result and onFilterApplied both update state, mark status as "Filter" and
 * reload, while the search view from the menu works on the same adapter.
 */
package welratec.trakzee.reports.debit

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.FragmentMasterReportMainBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class DebitSummary : BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflateInGroup),
    FilterDialog.FilterClickIntegration {

    private var adapter: BaseTableAdapter<DebitSummaryItem>? = null
    private var filterDialog: FilterDialog? = null
    /**
     * Vehicle ids from the last filter dialog result; null until a filter is applied.
     */
    private var vehicleIds: String? = null
    /**
     * Set in onCreateOptionsMenu; onFilterApplied dereferences it with non-null assertions, so the
     * menu must exist before a filter is applied.
     */
    private var searchView: MySearchView? = null
    private var status = "Open"
    private var datePosition = 1

    /**
     * Registered at construction time, as the Activity Result API requires; every result goes to
     * onDateFilterResult.
     */
    private val dateFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDateFilterResult(result)
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(requireActivity().getString(R.string.DEBIT_REPORT))
        setupTable()
    }

    /**
     * The value returned here is also sent as the report tag in the analytics event logged by
     * onFilterApplied.
     */
    override fun getReportTag():String{
        return "debit_report"
    }

    private fun onDateFilterClick(view: View) {
        dateFilterLauncher.launch(
            Intent(requireActivity(), ReportDateDialogFilter::class.java)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("")
    }


    private fun setupTable() {
        // The header is labelled from the current preset and range before any data loads.
        binding.textView.text = getHeaderText(datePosition, startCalendar, endCalendar)
        filterDialog = FilterDialog(requireActivity(), this)
        this.adapter = BaseTableAdapter(
            binding.tableViewBinding.tableLayout,
            DebitSummaryItem.getTitleItems(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.master_date)
        )
        this.adapter?.setSortHeaderListener { position, _, _, _ ->
            adapter?.sortByColumn(position){one, two ->
                return@sortByColumn compareByColumn(position, one as DebitSummaryItem, two as DebitSummaryItem)
            }
        }
        // Tapping a row opens DebitDetail only when the network is up. The extra keys and types
        // match what DebitDetail.onCreate reads: the serializable row, the range in epoch
        // milliseconds and the preset choice.
        this.adapter?.setLeftClickListener { position, _ ->
            if(isNetworkAvailable()){
                try {
                    // The tapped row is cast to DebitSummaryItem; any exception from the lookup or
                    // the launch is printed and the tap is dropped.
                    val summaryItem = adapter!!.getItem(position)
                    startActivity(
                        Intent(
                            activity,
                            welratec.trakzee.reports.debit.DebitDetail::class.java
                        ).putExtra("DebitSummaryData", summaryItem as DebitSummaryItem)
                            .putExtra("from", startCalendar.time.time)
                            .putExtra("to", endCalendar.time.time)
                            .putExtra("datePosition", datePosition)
                    )

                    // Clears the session sub-action once the detail screen is started;
                    // loadSummaries sends this value with its request.
                    this.sessionHelper.setSubAction("")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else{
                requestNetworkEnable()
            }

        }
        binding.imageButton.setOnClickListener {
            onDateFilterClick(it)
        }
        // Either loads the default range straight away or waits for the filter dialog, whose
        // onFilterApplied triggers the first load.
        if (Utility.shouldLoadOnStart()) {
            loadSummaries(vehicleIds)
        } else {
            filterDialog?.show()
        }
    }

    /**
     * Compare two items based on the specified column index
     */
    private fun compareByColumn(columnIndex: Int, a: DebitSummaryItem, b: DebitSummaryItem): Int {
        // Column 0 compares the date as text ignoring case, so rows follow character order rather
        // than calendar order. Columns 1 to 3 compare amounts numerically, and column 4 compares
        // application names ignoring case.
        return when (columnIndex) {
            0 -> a.debitDate.compareTo(b.debitDate, ignoreCase = true)
            1 -> a.openingBalance.compareTo(b.openingBalance)
            2 -> a.debitAmount.compareTo(b.debitAmount)
            3 -> a.closingBalance.compareTo(b.closingBalance)
            4 -> a.applicationsName.compareTo(b.applicationsName, ignoreCase = true)
            else -> -1
        }
    }


    /**
     * The search view is bound to the same adapter, so search works on the rows loaded into the
     * table.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_filter, menu)
        val menuItem = menu.findItem(R.id.menu_search)
        searchView = (menuItem.actionView) as MySearchView
        this.searchView?.adapter = (
            this.adapter
        )
    }

    /**
     * Closes any open search before showing the filter dialog; the base class result is returned
     * for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_filter) {
            Utility.closeSearchView(requireActivity(), searchView)
            this.filterDialog!!.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only RESULT_OK with an intent applies a new range; missing extras fall back to the current
     * time and preset 1, and the last filter's vehicle ids are kept for the reload.
     */
    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            result.data?.let {
                this.startCalendar.timeInMillis =
                    it.getLongExtra("from", Calendar.getInstance().timeInMillis)
                this.endCalendar.timeInMillis =
                    it.getLongExtra("to", Calendar.getInstance().timeInMillis)
                this.datePosition = it.getIntExtra("datePosition", 1)

                requireActivity().invalidateOptionsMenu()

                binding.textView.text =
                    getHeaderText(datePosition, startCalendar, endCalendar)
                this.status = "Filter"
                loadSummaries(this.vehicleIds)
            }
        }
    }

    private fun loadSummaries(sVehicleIds: String?) {
        if (isNetworkAvailable()) {
            clearNavigation()
            // The non-null assertion on the adapter means setupTable must already have run;
            // clearing first keeps rows from the previous range out of the new results.
            if(adapter?.itemCount!! > 0){
                this.adapter?.clearData()
            }

            // The range goes out as day-month-year text with 24-hour time, followed by the
            // session's current sub-action.
            this.remoteService.getDebitSummary(
                this.sessionHelper.userId,
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    startCalendar.time
                ),
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    endCalendar.time
                ),this.sessionHelper.getSubAction()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<DebitSummaryItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<DebitSummaryItem>>) {
                        // The sub-action is cleared only on success, so after a failed request the
                        // next load sends it again; a null data field leaves the table empty.
                        sessionHelper.setSubAction("")
                        response.data?.let {
                            this@DebitSummary.adapter?.addData(ArrayList<ITableData>(it))

                        }
                    }

                })

        } else {
            // When offline, the request is skipped and the cleared table is not touched.
            requestNetworkEnable()
        }
    }

    /**
     * The search is reset to an empty, unfocused, collapsed state so that a stale query does not
     * hide the new rows; of the three id lists, only vehicleIds is kept.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        searchView!!.setQuery("", false)
        searchView!!.clearFocus()
        if (!searchView!!.isIconified) {
            searchView!!.isIconified = true
        }

        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        this.status = "Filter"
        loadSummaries(this.vehicleIds)
        // The analytics event is logged after the reload has been started, tagged with
        // getReportTag.
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * Unregisters the date launcher before the base fragment is destroyed.
     */
    override fun onDestroy() {
        this.dateFilterLauncher.unregister()
        super.onDestroy()
    }
}
