/*
 * Shows a credit report as a sortable table for a chosen date range. On view ready, setupTable
 * builds the table adapter, wires header sorting and the date-range button, then either fetches at
 * once when a filter is cached or opens the filter dialog first. Both the date-range activity
 * result and onFilterApplied update the shared range, datePosition, vehicleIds and filterState,
 * then call fetchCredits. fetchCredits clears the table and reloads rows from the remote service,
 * running the request on an IO thread and delivering rows on the main thread. The search view
 * built in the options menu uses the same adapter.
 */
package welratec.trakzee.reports.credit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.FragmentMasterReportMainBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.CreditItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData

class Credit : BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflateInGroup),
    FilterDialog.FilterClickIntegration {

    /**
     * Created in setupTable; the filter menu action dereferences it with !!, so setupTable must
     * run before that action is used.
     */
    private var filterDialog: FilterDialog? = null
    private var tableAdapter: BaseTableAdapter<CreditItem>? = null
    /**
     * Null until onFilterApplied sets it, so a fetch started from a cached filter passes null.
     */
    private var vehicleIds: String? = null

    private var searchView: MySearchView? = null

    override fun onDestroy() {
        // Unregisters the date-range launcher before the fragment is destroyed.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Which range choice the date dialog last returned; it is sent back to the dialog so the
     * dialog reopens on that choice.
     */
    private var datePosition: Int = 1
    private var filterState = "Open"

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, as registerForActivityResult requires.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // A missing extra falls back to the current time, so either end of the range
                    // can silently become now.
                    startCalendar.timeInMillis = it.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    endCalendar.timeInMillis = it.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition = it.getIntExtra("datePosition", 1)
                    // Rebuilding the menu recreates the search view, and onCreateOptionsMenu
                    // attaches the adapter to it again.
                    requireActivity().invalidateOptionsMenu()
                    binding.textView.text = getHeaderText(datePosition, startCalendar, endCalendar)
                    filterState = "Filter"
                    fetchCredits(vehicleIds)
                }
            }
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_filter, menu)
        searchView = menu.findItem(R.id.action_search).actionView as MySearchView
        // If the menu is built before setupTable, this assigns null.
        searchView?.adapter = tableAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            Utility.hideSearchView(requireActivity(), searchView)
            filterDialog!!.show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.CREDIT_REPORT))
        setupTable()
    }

    private fun setupTable() {
        binding.textView.text = getHeaderText(datePosition, startCalendar, endCalendar)
        filterDialog = FilterDialog(requireActivity(), this)
        // Starts with no rows; fetchCredits fills the table later through addData.
        tableAdapter = BaseTableAdapter(
            binding.tableViewBinding.tableLayout,
            CreditItem.getTitleItems(requireActivity()),
            ArrayList(),
            getString(R.string.master_credit_date)
        )

        // Sort the rows by the tapped header column
        tableAdapter!!.setSortHeaderListener(
            { position: Int, _: String, _: String, _: TextView ->
                tableAdapter?.sortByColumn(position) { first, second ->
                    val o1 = first as CreditItem
                    val o2 = second as CreditItem
                    // Positions 0 to 9 follow the column order of CreditItem.getTitleItems. Text
                    // columns ignore case, so "alice" and "Alice" compare equal. Any other
                    // position returns -1 for every pair.
                    when (position) {
                        0 -> o1.creditDate.compareTo(o2.creditDate, true)
                        1 -> o1.creditedAmount.compareTo(o2.creditedAmount)
                        2 -> o1.walletAmount.compareTo(o2.walletAmount)
                        3 -> o1.taxDeducted.compareTo(o2.taxDeducted)
                        4 -> o1.name.compareTo(o2.name, true)
                        5 -> o1.email.compareTo(o2.email, true)
                        6 -> o1.phoneNumber.compareTo(o2.phoneNumber, true)
                        7 -> o1.paymentMode.compareTo(o2.paymentMode, true)
                        8 -> o1.paymentType.compareTo(o2.paymentType, true)
                        9 -> o1.extendedDate.compareTo(o2.extendedDate, true)
                        else -> -1
                    }
                }

            }
        )

        binding.imageButton.setOnClickListener {
            // Sends the current range as milliseconds, plus datePosition, so the dialog opens
            // preset; its answer arrives in dateFilterLauncher.
            dateFilterLauncher.launch(
                Intent(requireActivity(), ReportDateDialogFilter::class.java)
                    .putExtra("from", startCalendar.time.time)
                    .putExtra("to", endCalendar.time.time)
                    .putExtra("datePosition", datePosition)
            )
        }

        // Without a cached filter, no rows load until the dialog's onFilterApplied calls
        // fetchCredits.
        if (Utility.isFilterCached()) {
            fetchCredits(vehicleIds)
        } else {
            filterDialog?.show()
        }

    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Clears and collapses the search so an old query does not carry over to the reloaded
        // rows. The !! calls require the options menu to exist already.
        searchView!!.setQuery("", false)
        searchView!!.clearFocus()
        if (!searchView!!.isIconified) {
            searchView!!.isIconified = true
        }
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        fetchCredits(this.vehicleIds)
        // Records that the filter was applied, tagged with this report's tag.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("")
    override fun getReportTag(): String = "credit_report"

    // <editor-fold desc="APIs Integration">
    private fun fetchCredits(sVehicleIds: String?) {
        // When offline, no request is made and the existing rows stay in place.
        if (isNetworkAvailable()) {
            clearNavigation()
            // Empties the table before the request, so old rows vanish while new ones load.
            if (tableAdapter!!.itemCount > 0) tableAdapter!!.clearData()
            // Both range ends go out in the "dd-MM-yyyy HH:mm:ss" pattern, together with the user
            // id and the session's sub-action.
            remoteService.getCredit(
                sessionHelper.userId,
                DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
                DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time),
                sessionHelper.getSubAction()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<CreditItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<CreditItem>>) {
                        // Resets the sub-action after a successful response, so it is sent only
                        // with this request.
                        sessionHelper.setSubAction("")
                        // A response with null data leaves the table empty.
                        response.data?.let {
                            tableAdapter?.addData(ArrayList<ITableData>(it))
                        }
                    }
                })
        } else {
            requestNetworkEnable()
        }
    }


    // </editor-fold>
}
