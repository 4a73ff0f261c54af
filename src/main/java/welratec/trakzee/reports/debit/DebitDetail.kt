/*
 * Shows a table of debit detail rows for a date range handed over by the summary screen, and lets
 * the user pick a new range. onCreate reads the tapped summary row, the range and the
 * date-position choice from the launching intent. It then builds the table adapter, wires column
 * sorting and calls loadDebitDetails. That method fetches rows for the current range on an io
 * thread and adds them to the adapter on the main thread. A range chosen in the date filter screen
 * is written back into calendarFrom and calendarTo, the header is relabelled, and the table
 * reloads.
 */
package welratec.trakzee.reports.debit

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityMasterReportDetailBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class DebitDetail :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate){

    /**
     * Summary row that opened this screen, read from the "DebitSummaryData" extra in onCreate.
     */
    private var summaryItem : DebitSummaryItem? = null
    private var adapter: BaseTableAdapter<DebitDetailItem>? = null
    /**
     * Preset choice from the date filter, 1 when no extra supplies one; it is sent to the filter
     * screen, read back from it, and passed to the header label.
     */
    private var datePosition: Int = 1
    private var status: String = "Open"

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; every result goes to onDateFilterResult.
     */
    private val dateFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDateFilterResult(result)
    }

    private fun loadDebitDetails(){
        if(isNetworkAvailable()){
            // The item count is read with a non-null assertion, so the adapter must already be
            // built in onCreate; clearing first keeps rows from an earlier range out of the new
            // results.
            if(this.adapter?.itemCount!! > 0){
                this.adapter?.clearData()
            }
            hideProgressHud()
            // Both ends of the range are sent as day-month-year text with 24-hour time, from
            // calendarFrom and calendarTo.
            this.vtsService.getDebitDetail(
                this.sessionHelper.userId,
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    calendarFrom.time
                ),
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    this.calendarTo.time
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<DebitDetailItem>>>(this) {
                    // A null data field leaves the table empty; the list is copied into an
                    // ArrayList<ITableData> because addData takes rows typed by the table
                    // interface.
                    override fun onSuccess(response: ApiResponse<ArrayList<DebitDetailItem>>) {
                        try {
                            response.data?.let {
                                this@DebitDetail.adapter?.addData(ArrayList<ITableData>(it))

                            }
                        } catch (e: Exception) {
                            // Errors while adding rows are printed and not rethrown, so the table
                            // stays in its cleared state.
                            e.printStackTrace()
                        }
                    }

                })

        }else{
            // When offline, no request is made and the old rows stay in place.
            openNetworkSettings()
        }
    }

    /**
     * Only RESULT_OK with an intent changes anything, so cancelling leaves the range unchanged;
     * missing "from" or "to" extras fall back to the current time.
     */
    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                this.calendarFrom.timeInMillis =
                    it.getLongExtra("from", Calendar.getInstance().timeInMillis)
                this.calendarTo.timeInMillis =
                    it.getLongExtra("to", Calendar.getInstance().timeInMillis)
                this.datePosition =
                    it.getIntExtra("datePosition", 1)
                // Rebuilds the options menu after the range changes.
                invalidateOptionsMenu()
                binding.reportText.text =
                    Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, false)
                this.status = "Filter"
                loadDebitDetails()
            }
        }
    }

    /**
     * Sends the current range as epoch milliseconds, together with the preset choice, under the
     * same keys that onDateFilterResult reads back.
     */
    private fun onDateFilterClick(view: View) {
        dateFilterLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", this.calendarFrom.time.time)
                .putExtra("to", this.calendarTo.time.time)
                .putExtra("datePosition", this.datePosition)
        )
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent?.let {
            // API 33 and later use the typed getSerializableExtra, while older versions use the
            // untyped form with a safe cast; the outer cast needs the extra to be present and to
            // be a DebitSummaryItem.
            this.summaryItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getIntent()
                    .getSerializableExtra("DebitSummaryData", DebitSummaryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                getIntent().getSerializableExtra("DebitSummaryData") as? DebitSummaryItem
            }) as DebitSummaryItem
            // A missing "from" or "to" extra defaults to 0, the start of the epoch.
            this.calendarFrom.timeInMillis  = it.getLongExtra("from", 0)
            this.calendarTo.timeInMillis  = it.getLongExtra("to", 0)
            this.datePosition = intent.getIntExtra("datePosition", 1)
        }

        binding.reportText.text = Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, false)
        // The adapter starts with the column titles and an empty row list; loadDebitDetails fills
        // it.
        this.adapter = BaseTableAdapter(binding.reportTable.tableLayout,
            DebitDetailItem.getTitleItems(this),
            ArrayList(),
            getString(R.string.master_application)
        )
        // Tapping a header sorts the rows by that column through compareByColumn.
        this.adapter?.setSortHeaderListener { position, _, _, _ ->
            adapter?.sortByColumn(position){one, two ->
                return@sortByColumn compareByColumn(position, one as DebitDetailItem, two as DebitDetailItem)
            }
        }
        loadDebitDetails()
        binding.imageButton.setOnClickListener {
            onDateFilterClick(it)
        }
    }


    /**
     * Compare two items based on the specified column index
     */
    private fun compareByColumn(columnIndex: Int, a: DebitDetailItem, b: DebitDetailItem): Int {
        // Maps column indices to fields: 0 and 1 compare text ignoring case, so "abc" and "ABC"
        // tie, and 2 to 6 compare numbers in natural order.
        return when (columnIndex) {
            0 -> a.applicationName.compareTo(b.applicationName, ignoreCase = true)
            1 -> a.entityType.compareTo(b.entityType, ignoreCase = true)
            2 -> a.activeEntityCount.compareTo(b.activeEntityCount)
            3 -> a.cost.compareTo(b.cost)
            4 -> a.openingBalance.compareTo(b.openingBalance)
            5 -> a.debitAmount.compareTo(b.debitAmount)
            6 -> a.closingBalance.compareTo(b.closingBalance)
            else -> -1
        }
    }

    /**
     * Unregisters the launcher before the base class tears the activity down.
     */
    override fun onDestroy() {
        this.dateFilterLauncher.unregister()
        super.onDestroy()
    }
}
