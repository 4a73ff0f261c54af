/*
 * Shows a table of rent records for a date range and an optional set of companies, loaded from the
 * remote service into a RentOverviewAdapter. The date activity and the company filter dialog both
 * store their choices here and then call fetchRentOverview, which clears the table and fills it
 * from the response. The search view in the menu and the PDF and Excel exports all read from the
 * same adapter. A broadcast receiver is registered in setupView and unregistered in onDestroyView;
 * it hides the progress indicator when an attachment download ends.
 */
package welratec.trakzee.vor.reports.rentoverview

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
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
import welratec.trakzee.vor.adapter.RentOverviewAdapter
import welratec.trakzee.vor.model.RentOverviewItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/**
 * Receives the filter dialog's result through onFilterApplied and row icon clicks through
 * onIconClick and onAttachmentClick.
 */
class RentOverview :
    BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflateInGroup),
    FilterDialog.FilterClickIntegration, RentOverviewAdapter.OnIconClickListener {

    /**
     * Created in setupView; before that, every adapter?. call here does nothing.
     */
    private var adapter: RentOverviewAdapter? = null
    /**
     * Stays null until the filter dialog is applied, and is passed to the request unchanged.
     */
    private var companyIds: String? = null
    private var filterDialog: FilterDialog? = null
    /**
     * Sent to the date activity, read back from its result and used to build the header text; it
     * starts at 1, which is also the fallback when the result carries no value.
     */
    private var datePosition = 1
    /**
     * Starts as "Open" and is set to "Filter" by both the date path and the company path.
     */
    private var filterMode = "Open"

    // Notified when an attachment download finishes
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Reacts only to the matching action; a missing "downloadStatus" extra reads as false, so
        // it is reported as a failed download.
        override fun onReceive(contxt: Context, intent: Intent?) {
            when (intent?.action) {
                "com.tracking.afaqyoman.downloadAttachments" -> {
                    hideProgress()
                    if (!intent.getBooleanExtra("downloadStatus", false)) {
                        showMessage(context!!.getString(R.string.download_failed))
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing "from" or "to" extra falls back to the current time.
                startDate.timeInMillis =
                    result.data?.getLongExtra("from", Calendar.getInstance().timeInMillis)!!
                endDate.timeInMillis =
                    result.data?.getLongExtra("to", Calendar.getInstance().timeInMillis)!!
                datePosition = result.data?.getIntExtra("datePosition", 1)!!
                // Rebuilding the menu runs onCreateOptionsMenu again, which re-attaches the
                // adapter to the search view and reapplies visibility.
                requireActivity().invalidateOptionsMenu()
                binding.textView.text =
                    getHeaderText(datePosition, startDate, endDate)
                filterMode = "Filter"
                // Refetches with the stored companyIds, so the company filter is kept when only
                // the dates change.
                fetchRentOverview(companyIds)
            }
        }

    override fun getUserActionItem(): UserActionItem = UserActionItem("2737")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(requireActivity().getString(R.string.RENT_OVERVIEW))
        setupView()
    }

    private fun setupView() {
        binding.textView.text = getHeaderText(datePosition, startDate, endDate)
        filterDialog = FilterDialog(requireActivity(), this).apply {
            hideVehicleOption()
        }

        // Starts with an empty list, and this fragment is passed as the icon click listener for
        // the rows.
        adapter = RentOverviewAdapter(
            binding.tableViewBinding.tableLayout,
            RentOverviewItem.getTableTitles(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.company),
            this
        )

        // The anonymous consumer overrides nothing, so only the interface's default members apply.
        adapter?.addFilterConsumers(object :
            BaseTableAdapter.FilterConsumer<RentOverviewItem> {})

        // Sort the table by the clicked column
        adapter?.setCellListener { col, _, _ ->
            adapter?.sortByColumn(col as Int, object : Comparator<ITableData> {
                override fun compare(a: ITableData, b: ITableData): Int {
                    val o1 = a as RentOverviewItem; val o2 = b as RentOverviewItem
                    // Text columns compare ignoring case, so "abc" sorts before "ABD" in column 0;
                    // invoiceNo and both payment columns use plain compareTo; any index above 9
                    // returns 0 and leaves that order unchanged.
                    return when (col) {
                        0 -> o1.company.compareTo(o2.company, true)
                        1 -> o1.invoiceNo.compareTo(o2.invoiceNo)
                        2 -> o1.vehicle.compareTo(o2.vehicle, true)
                        3 -> o1.rentDateTime.compareTo(o2.rentDateTime, true)
                        4 -> o1.rentDuration.compareTo(o2.rentDuration, true)
                        5 -> o1.totalPayment.compareTo(o2.totalPayment)
                        6 -> o1.intialPayment.compareTo(o2.intialPayment)
                        7 -> o1.name.compareTo(o2.name, true)
                        8 -> o1.email.compareTo(o2.email, true)
                        9 -> o1.contactNo.compareTo(o2.contactNo, true)
                        else -> 0
                    }
                }
            })
        }

        binding.imageButton.setOnClickListener {
            openDateFilter(it)
        }
        // From API 33 the flag form is used, marking the receiver not exported so that broadcasts
        // from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                downloadReceiver,
                IntentFilter("com.tracking.afaqyoman.downloadAttachments"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                downloadReceiver,
                IntentFilter("com.tracking.afaqyoman.downloadAttachments")
            )
        }
        // When Utility.hasSingleItem() is true, data loads at once with null companyIds; otherwise
        // nothing loads until the dialog calls onFilterApplied.
        if (Utility.hasSingleItem()) {
            fetchRentOverview(companyIds)
        } else {
            filterDialog?.show()
        }
    }

    private fun openDateFilter(view: View) {
        // Passes the current range as epoch milliseconds together with the period position; the
        // choice comes back through filterLauncher.
        val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java).apply {
            putExtra("from", startDate.time.time)
            putExtra("to", endDate.time.time)
            putExtra("datePosition", datePosition)
        }
        filterLauncher.launch(intent)
    }

    /**
     * Both dates are sent as "yyyy-MM-dd HH:mm:ss" strings; the request runs on the IO scheduler
     * and its result is delivered on the main thread.
     */
    private fun fetchRentOverview(companyIds: String?) {
        if (isNetworkAvailable()) {
            clearNavigation()
            // The table is cleared before the request, so it stays empty if the call fails or
            // returns no data.
            adapter?.clearData()
            remoteService.getRentOverviewData(
                sessionHelper.userId, DateUtility.formatDate(
                    "yyyy-MM-dd HH:mm:ss",
                    startDate.time
                ), DateUtility.formatDate(
                    "yyyy-MM-dd HH:mm:ss",
                    endDate.time
                ), companyIds
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<RentOverviewItem>>(this@RentOverview) {
                    override fun onSuccess(response: ApiResponse<RentOverviewItem>) {
                        sessionHelper.setSubAction("")
                        // A null data field adds nothing, leaving the table empty.
                        response.data?.let { data ->
                            adapter?.addData(data.rentOverView)
                        }
                    }
                })
        } else {
            // Without a network, the current rows are kept and the user is asked to enable one.
            requestNetworkEnable()
        }
    }

    /**
     * Only companyIds is stored; the branch and vehicle ids are ignored.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.companyIds = companyIds
        requireActivity().invalidateOptionsMenu()
        filterMode = "Filter"
        fetchRentOverview(this.companyIds)
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_report, menu)

        // The search view gets the same adapter, so searching works on the rows loaded here.
        val item: MenuItem? = menu.findItem(R.id.action_search)
        (item?.actionView as MySearchView).adapter = adapter
        updateMenuVisibility(menu, "2737")
    }

    override fun getReportTag(): String = "rent_overview"

    override fun onDestroyView() {
        // Pairs with the registration in setupView, which runs once for each view.
        requireActivity().unregisterReceiver(downloadReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        filterLauncher.unregister()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Builds the period caption used by both exports, with the dates formatted as dd-MM-yyyy;
        // it is built for every menu item, including those that do not export.
        val filter =
            requireActivity().getString(R.string.report_period) + ": " + requireActivity().getString(
                R.string.from
            ) +
                    " " + DateUtility.formatDate(
                "dd-MM-yyyy",
                startDate.time
            ) + " " + requireActivity().getString(R.string.to) + " " + DateUtility.formatDate(
                "dd-MM-yyyy",
                endDate.time
            )
        when (item.itemId) {
            R.id.action_filter -> {
                // Hides the keyboard so it does not cover the dialog.
                Utility.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }

            R.id.action_schedule -> {
                openScheduleReport("2738", "2739")
                logFirebaseEvent("report_schedule", getReportTag())
            }

            R.id.action_pdf -> {
                // Exports whatever the adapter holds at that moment, using the same column titles
                // as the table.
                PdfExportHelper<RentOverviewItem>(requireActivity())
                    .exportReport(
                        requireActivity().getString(R.string.rent_overview),
                        filter,
                        "rent_overview",
                        RentOverviewItem.getTableTitles(requireActivity()),
                        adapter?.getDataList()
                    )
            }

            R.id.action_excel -> {
                ExcelExportHelper<RentOverviewItem>(requireActivity())
                    .exportReport(
                        requireActivity().getString(R.string.rent_overview),
                        filter,
                        "rent_overview",
                        RentOverviewItem.getTableTitles(requireActivity()),
                        adapter?.getDataList()
                    )
            }
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onIconClick(item: RentOverviewItem) {
        // The invoice icon opens invoiceAttachmentPath, while onAttachmentClick opens
        // attachmentPath.
        Utility.openAttachment(requireActivity(), item.invoiceAttachmentPath)
    }

    override fun onAttachmentClick(item: RentOverviewItem) {
        Utility.openAttachment(requireActivity(), item.attachmentPath)
    }
}
