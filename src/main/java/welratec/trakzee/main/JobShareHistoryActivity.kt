/*
 * Shows the share history of one job for a vehicle over a chosen date range. The vehicle and job
 * ids come from the launching intent. The range lives in calendarFrom and calendarTo, is sent to
 * MainViewModel as formatted strings, and the observed result fills a RecyclerView list. A date
 * filter dialog returns a new range through an activity-result launcher, which relabels the filter
 * bar and asks the view model again.
 */
package welratec.trakzee.main

import welratec.trakzee.extra.Utility
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class JobShareHistoryActivity :
    welratec.trakzee.widget.BaseActivity<welratec.trakzee.databinding.ActivityJobShareHistoryBinding>(
        welratec.trakzee.databinding.ActivityJobShareHistoryBinding::inflate
    ) {
    private lateinit var mainViewModel: welratec.trakzee.viewmodel.MainViewModel
    private lateinit var jobHistoryAdapter: welratec.trakzee.adapter.JobHistoryAdapter
    /**
     * Defaults stay only when there is no intent; otherwise both ids are taken from its extras.
     */
    private var vehicleId = "-1"
    private var jobId = ""
    private var datePosition = 1
    private var filterStatus = "Open"
    private fun initialize() {
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(welratec.trakzee.R.string.job_history))
        mainViewModel = ViewModelProvider(this)[welratec.trakzee.viewmodel.MainViewModel::class.java]
        if (intent != null) {
            // A missing extra turns into the text "null" rather than keeping the default, because
            // toString on a null String? gives "null".
            vehicleId = intent.getStringExtra("vehicleId").toString()
            jobId = intent.getStringExtra("job_id").toString()
        }
        loadJobHistory()
        // jobHistoryAdapter is assigned further down, so this callback must not deliver before
        // that assignment, since showHistoryResult uses the adapter.
        mainViewModel.getJobHistory().observe(this) { data ->

            showHistoryResult(data)

        }
        binding.dateFilter.dateText.text = Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, false)
        binding.dateFilter.root.visibility = View.VISIBLE
        binding.dateFilter.root.setOnClickListener { openDateFilter() }
        jobHistoryAdapter =
            welratec.trakzee.adapter.JobHistoryAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = jobHistoryAdapter

    }

    private fun loadJobHistory() {
        // Both bounds go to the view model as "yyyy-MM-dd HH:mm:ss" text built from the shared
        // calendars, so they must hold the range before this runs.
        val txtFrom = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarFrom.time)
        val txtTo = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarTo.time)
        mainViewModel.loadJobHistory(vehicleId, jobId, txtFrom, txtTo)
        hideProgressHud()
    }

    private fun showHistoryResult(data: welratec.trakzee.base.Result<*>) {
        hideProgress()
        when (data) {
            is welratec.trakzee.base.Result.Success<*> -> {
                // An unchecked cast: a Success whose data is not an ArrayList throws
                // ClassCastException here.
                jobHistoryAdapter.setItems(data.data as ArrayList<welratec.trakzee.models.ShareJobHistoryItem>)
                // The count is read after setItems, so an empty result shows infoText. INVISIBLE
                // hides it but keeps its layout space.
                if (jobHistoryAdapter.itemCount == 0) {
                    binding.infoText.visibility = View.VISIBLE
                } else {
                    binding.infoText.visibility = View.INVISIBLE
                }
            }

            is welratec.trakzee.base.Result.Error -> {
                // On error the list keeps whatever it showed before, and only the exception text
                // is shown.
                showToast(data.exception.toString())
            }
            else -> {}
        }
    }

    private fun openDateFilter() {
        // The current range goes out as epoch milliseconds with datePosition, so the dialog opens
        // on the present selection.
        dateFilterLauncher.launch(
            Intent(
                this,
                ReportDateDialogFilter::class.java
            ).putExtra("from", calendarFrom.time.time)
                .putExtra("to", calendarTo.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    // Applies the range picked in the date filter dialog and reloads the history
    private val dateFilterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // A missing bound falls back to the current time, so a result without "from"
                    // starts the range now.
                    calendarFrom.timeInMillis = it.getLongExtra(
                        "from",
                        Calendar.getInstance().timeInMillis
                    )
                    calendarTo.timeInMillis = it.getLongExtra(
                        "to",
                        Calendar.getInstance().timeInMillis
                    )
                    // Falls back to 1, the same position the screen starts with.
                    datePosition = it.getIntExtra("datePosition", 1)
                    invalidateOptionsMenu()
                    binding.dateFilter.dateText.text = Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, false)
                    filterStatus = "Filter"
                    loadJobHistory()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Share History Job")
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further results from reaching the callback
        // once the screen is torn down.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }
}
