/*
 * Shows a filter dialog for the job summary report, where the user picks companies, branches, jobs
 * and a job status from four lists that share one RecyclerView and one search box. On construction
 * it asks BaseReportViewModel for job filter data and fills the job list from the result, with an
 * "All" row first. Checking a company rebuilds the job list from the cached server data, and the
 * radio group decides which adapter the list and the search box work on. Apply checks the
 * selection, stores it in the base dialog's fields, passes it to FilterClickIntegration and
 * closes. Cancel or back restores the last applied status, company and branch ids before closing.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import welratec.trakzee.R
import welratec.trakzee.adapter.FilterJobAdapter
import welratec.trakzee.adapter.JobStatusAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentJobSummaryBinding
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The dialog is built from an activity; integration may be null, in which case Apply still closes
 * the dialog but reports nothing.
 */
class FilterDialogJobSummary(
    context: FragmentActivity,
    private val integration: FilterClickIntegration?,
    private val screenId: Int = 0
) : BaseFilterDialog(context, screenId = screenId),
    RadioGroup.OnCheckedChangeListener,
    TextWatcher {

    /**
     * Inflated at construction so that init can use the views before setContentView is called.
     */
    private val binding = FilterFragmentJobSummaryBinding.inflate(LayoutInflater.from(context))
    /**
     * Full company-to-jobs data from the last server result, kept so that onCompanyCheckChanged
     * can rebuild the job list without another request.
     */
    private val items: ArrayList<JobFilterItem> = ArrayList()
    private lateinit var reportViewModel: BaseReportViewModel
    private lateinit var adapter: FilterJobAdapter
    private lateinit var jobStatusItemAdapter: JobStatusAdapter
    /**
     * Last applied job status; cancelSelection writes it back into the status adapter to undo
     * changes that were not applied.
     */
    private var filterState = EnumJobStatus.ALL

    init {

        setContentView(binding.root)

        bindSearchView(binding.vehicleSearchview)

        // Registered before tvCompleted is checked further down, so that check runs
        // onCheckedChanged and shows the company list.
        binding.type.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.treeRecyclerView.layoutManager = linearLayoutManager
        reportViewModel =
            ViewModelProvider(activity).get(BaseReportViewModel::class.java)
        binding.vehicleSearchview.setOnQueryTextListener(MySearchChangeListener())
        binding.toolbar.toolbar.run {
            title = activity.getString(welratec.trakzee.R.string.filter)
            inflateMenu(welratec.trakzee.R.menu.menu_filter)
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.action_apply) {
                    submitSelection()
                }
                false
            }
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { cancelSelection() }
        reloadFilters()
        // If the button was not already checked, this fires onCheckedChanged, which puts
        // companyAdapter into the RecyclerView.
        binding.tvCompleted.isChecked = true

        // When invoked, this hook refreshes the company, job and branch count labels.
        onSelectionChanged = { updateSummaryLabels() }
        adapter = FilterJobAdapter(activity)
        jobStatusItemAdapter = JobStatusAdapter(activity)
        adapter.setChildCheckListener(object : FilterJobAdapter.OnChildCheckVehicleChange {
            override fun onChanged() {
                updateSummaryLabels()
            }
        })
        if (NetworkHelper.isInternetAvailable(context)) {
            // Requests jobs for the companyIds held by the base dialog at construction time, and
            // shows progress until the observer below receives a result.
            reportViewModel.getJobFilter(companyIds)
            showProgress(true)
        } else {
            Toast.makeText(context, context.getString(welratec.trakzee.R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
        // Each result first clears items and the job adapter, so a new emission replaces the list
        // instead of adding to it; an Error leaves both empty.
        reportViewModel.downloadData.observe(activity, { result ->
            showProgress(false)
            items.clear()
            adapter.clearAll()
            when (result) {
                is Result.Success<*> -> {
                    // Unchecked cast: Success data is assumed to be a list of JobFilterItem.
                    items.addAll(result.data as ArrayList<JobFilterItem>)
                    // The "All" row with id 0 goes first, followed by every job of every company.
                    // For example, two companies with 2 and 3 jobs give 6 rows.
                    adapter.addItemAt(0,
                        FilterItems("All", 0)
                    )
                    for (item1 in items) {
                        val jobList = item1.job
                        for (item2 in jobList) {
                            adapter.addItem(
                                FilterItems(item2.jobName, item2.jobId)
                            )
                        }
                    }
                    updateSummaryLabels()
                }
                is Result.Error -> {
                    showToast(result.message)
                }
            }
        })
        // Captures the adapter's starting status as the applied state, so a cancel before any
        // Apply restores it.
        filterState = jobStatusItemAdapter.selectedStatus
    }

    private fun submitSelection() {
        val companyId = companyAdapter.getSelectedIdsString()
        val jobIds = adapter.getSelectedIds()
        val branchId = branchAdapter.getSelectedIds()
        val jobStatusId = jobStatusItemAdapter.selectedStatus

        // Company is checked before branch, so only one toast appears. The job selection may be
        // empty.
        if (companyId.isEmpty() ) {
            Utility.showShortToast(context, context.getString(welratec.trakzee.R.string.please_select_company))
        }else if(branchId.isEmpty()){
            Utility.showShortToast(context, context.getString(welratec.trakzee.R.string.please_select_branch))
        }else{
            if (NetworkHelper.isInternetAvailable(context)) {
                integration?.let {
                    // The selection is copied into the base fields before the callback runs.
                    // driverIds and vehicleTypeIds hold the applied company and branch ids that
                    // cancelSelection restores from.
                    isReady = false
                    driverIds = companyId
                    vehicleTypeIds = branchId
                    companyIds = companyId
                    branchIds = branchId
                    filterState = jobStatusId
                    it.onFilterSelected(companyId, branchId, jobIds,jobStatusItemAdapter.selectedStatus)
                }
                Utility.hideKeyboard(context, binding.vehicleSearchview)
                if (isShowing) {
                    dismiss()
                }
                // Runs after dismiss, so the dialog's lists are reloaded from the newly stored
                // ids.
                reloadFilters()
            }else{
                Toast.makeText(context, context.getString(welratec.trakzee.R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }


    }

    private fun cancelSelection() {
        // The close event is sent before state is rolled back, using the isReady flag and
        // Utility.hasSingleItem().
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.vehicleSearchview)
        // Undoes unapplied edits: status, company and branch ids go back to the values saved by
        // the last Apply, then the lists are reloaded from them.
        jobStatusItemAdapter.selectedStatus = filterState
        companyIds = driverIds
        branchIds = vehicleTypeIds
        reloadFilters()
        if (isShowing) {
            dismiss()
        }
    }

    private fun updateSummaryLabels() {
        // Labels are tied to buttons, not to their names: tvCompleted shows the company count,
        // tvInprogress the job count and tvAll the branch count.
        binding.tvCompleted.text =
            activity.getString(welratec.trakzee.R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.tvInprogress.text = activity.getString(welratec.trakzee.R.string.job) + " ( " + adapter.getSelectedCount() + " )"
        binding.tvAll.text = activity.getString(welratec.trakzee.R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
    }

    // Rebuilds the job list from the jobs of the currently selected companies
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        super.onCompanyCheckChanged(isChecked)
        adapter.clearAll()
        for (item in items) {
            // The selected ids string is split on runs of non-digits and compared as whole tokens.
            // For example, "3,12" gives ["3","12"], so company 12 matches but company 1 does not.
            if (companyAdapter.getSelectedIdsString().split(Regex("[^0-9]+")).contains(item.companyId.toString())) {
                for (job in item.job) {
                    adapter.addItem(FilterItems(job.jobName, job.jobId))
                }
            }
        }
        // "All" is added only when at least one job was found, so an empty job list stays empty.
        if (!adapter.getItems().isEmpty() && adapter.getItems().size > 0) {
            adapter.addItemAt(0, FilterItems("All", 0))
        }
        binding.tvInprogress.text = activity.getString(welratec.trakzee.R.string.job) + " ( " + adapter.getSelectedCount() + " )"
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String): Boolean {
            Utility.hideKeyboard(activity, binding.vehicleSearchview)
            return true
        }

        /**
         * Sends the query to the adapter of the checked list: tvQueued filters statuses and any
         * unmatched button filters jobs. TextChangeListener then toggles the no-data view.
         */
        override fun onQueryTextChange(query: String): Boolean {
            val checkedRadioButtonId = binding.type.checkedRadioButtonId
            val filter: Filter
            val listener: Filter.FilterListener
            when (checkedRadioButtonId) {
                binding.tvCompleted.id -> {
                    filter = companyAdapter.filter
                    listener = TextChangeListener()
                }
                binding.tvAll.id -> {
                    filter = branchAdapter.filter
                    listener = TextChangeListener()
                }
                binding.tvQueued.id -> {
                    filter = jobStatusItemAdapter.filter
                    listener = TextChangeListener()
                }
                else -> {
                    filter = adapter.filter
                    listener = TextChangeListener()
                }
            }
            filter.filter(query, listener)
            return true
        }
    }

    /**
     * Sets the status shown in the status list and restored on cancel, before anything is applied.
     */
    fun setJobStatus(status: EnumJobStatus) {
        filterState = status
        jobStatusItemAdapter.selectedStatus = status
    }

    /**
     * Clearing the query and each adapter's filter makes the newly shown list start unfiltered.
     * The search box is hidden only for the status list.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        binding.vehicleSearchview.setQuery("", false)
        binding.vehicleSearchview.clearFocus()
        Utility.hideKeyboard(context, binding.vehicleSearchview)
        binding.nodata.run {
            root.visibility = View.INVISIBLE
        }
        var smoothScrollToPosition = 0
        when (radioGroup.checkedRadioButtonId) {
            binding.tvCompleted.id -> {
                companyAdapter.clearFilter()
                binding.treeRecyclerView.adapter = companyAdapter
                binding.vehicleSearchview.visibility = View.VISIBLE
                // The list scrolls only when exactly one item is selected, to that item's index;
                // otherwise the method returns with the list left at its current position.
                if (companyAdapter.getSelectedCount() != 1) return
                smoothScrollToPosition = companyAdapter.getFirstSelectedIndex()
                binding.treeRecyclerView.smoothScrollToPosition(smoothScrollToPosition)
            }
            binding.tvAll.id -> {
                branchAdapter.clearFilter()
                binding.treeRecyclerView.adapter = branchAdapter
                binding.vehicleSearchview.visibility = View.VISIBLE
            }
            binding.tvQueued.id -> {
                binding.treeRecyclerView.adapter = jobStatusItemAdapter
                binding.vehicleSearchview.visibility = View.GONE
            }
            else -> {
                adapter.clearFilter()
                binding.vehicleSearchview.visibility = View.VISIBLE
                binding.treeRecyclerView.adapter = adapter
                if (adapter.getSelectedCount() != 1) return
                smoothScrollToPosition = adapter.getFirstCheckedPosition()
                binding.treeRecyclerView.smoothScrollToPosition(smoothScrollToPosition)
            }
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.nodata.run {
                // A result count of zero shows the no-data view and any other count hides it.
                // onCheckedChanged resets it to INVISIBLE.
                root.visibility = if (count == 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * TextWatcher path that routes the typed text the same way for the company and branch buttons;
     * every other button filters the job adapter.
     */
    override fun onTextChanged(query: CharSequence, i: Int, i1: Int, i2: Int) {
        val checkedRadioButtonId = binding.type.checkedRadioButtonId
        val filter: Filter
        val listener: Filter.FilterListener
        when (checkedRadioButtonId) {
            binding.tvCompleted.id -> {
                filter = companyAdapter.filter
                listener = TextChangeListener()
            }
            binding.tvAll.id -> {
                filter = branchAdapter.filter
                listener = TextChangeListener()
            }
            else -> {
                filter = adapter.filter
                listener = TextChangeListener()
            }
        }
        filter.filter(query, listener)
    }

    override fun afterTextChanged(editable: Editable) {

    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Receives the applied selection. Company and branch ids come as strings from the base
     * adapters, job ids from FilterJobAdapter.getSelectedIds.
     */
    interface FilterClickIntegration {
        fun onFilterSelected(
            companyIds: String,
            branchIds: String,
            jobIds: String,
            jobStatus: EnumJobStatus
        )
    }

    /**
     * The search query is cleared after closing, so the dialog reopens with an empty search box.
     */
    override fun dismiss() {
        super.dismiss()
        binding.vehicleSearchview.setQuery("",false)
        binding.vehicleSearchview.clearFocus()
        Utility.hideKeyboard(context, binding.vehicleSearchview)
    }


    override fun onBackPressed() {
        // After the base back handling, cancelSelection rolls back unapplied changes. Its own
        // dismiss call runs only if the dialog is still showing.
        super.onBackPressed()
        cancelSelection()
    }

}
