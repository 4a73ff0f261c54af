/*
 * Builds and runs a filter dialog for a job temperature summary report. Five radio tabs swap
 * company, branch, job, job status and temperature port adapters into one RecyclerView, with one
 * search box that filters whichever tab is active. Job data comes from
 * BaseReportViewModel.getJobFilter and is cached in jobList. Company check changes rebuild the job
 * list from that cache. The apply menu item validates the choices, stores them in base-class
 * fields and sends them to FilterClickIntegration. Navigation or back restores the stored values
 * and dismisses the dialog.
 */
package welratec.trakzee.widget.filter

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
import welratec.trakzee.adapter.FilterTemperaturePortAdapter
import welratec.trakzee.adapter.JobStatusAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentJobTemperatureSummaryBinding
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Dialog that collects report filters and hands the applied choices to the optional
 * filterClickIntegration; when that is null the dialog still validates and dismisses.
 */
class FilterDialogJobTemperatureSummary(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?,
    screenId: Int = 0
) : BaseFilterDialog(context, screenId = screenId), RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterTemperaturePortAdapter.OnTemperaturePortChange {
    private var reportViewModel: BaseReportViewModel
    private val binding = FilterFragmentJobTemperatureSummaryBinding.inflate(LayoutInflater.from(context))
    private lateinit var temperaturePortAdapter: FilterTemperaturePortAdapter
    private var jobStatusAdapter: JobStatusAdapter
    /**
     * Reused on every rebuild: buildTemperaturePortList clears it and returns this same instance
     * to the adapter.
     */
    private var temperaturePortItems: ArrayList<JobTemperatureSummaryItem> = ArrayList()
    /**
     * Status from the last applied filter, which resetFilter writes back into jobStatusAdapter.
     */
    private var jobStatus = EnumJobStatus.ALL
    /**
     * Set at the end of init and refreshed on each successful apply; read nowhere else in this
     * class.
     */
    private lateinit var selectedTemperaturePortId: String
    /**
     * Downloaded job groups kept so onCompanyCheckChanged can rebuild the job list without another
     * request.
     */
    private var jobList: ArrayList<JobFilterItem> = ArrayList()
    private var jobListAdapter: FilterJobAdapter
    private val screenID = screenId

    init {
        setContentView(binding.root)
        bindSearchView(binding.vehicleSearchview)
        binding.type.setOnCheckedChangeListener(this)

        val layoutManager = LinearLayoutManager(activity)
        binding.treeRecyclerView.layoutManager = layoutManager
        reportViewModel = ViewModelProvider(activity).get(BaseReportViewModel::class.java)

        temperaturePortAdapter = FilterTemperaturePortAdapter()
        jobStatusAdapter = JobStatusAdapter(activity)
        binding.vehicleSearchview.setOnQueryTextListener(MySearchChangeListener())
        binding.toolbar.toolbar.setTitle(activity.getString(welratec.trakzee.R.string.filter))
        binding.toolbar.toolbar.inflateMenu(welratec.trakzee.R.menu.menu_filter)
        // Returning false leaves the menu event unconsumed, even after apply runs.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_apply) {
                submitFilter()
            }
            false
        }
        // The navigation icon acts as cancel: it discards unapplied changes rather than only
        // closing.
        binding.toolbar.toolbar.setNavigationOnClickListener { view ->
            resetFilter()
        }
        reloadFilters()

        // The checked-change listener is already attached, so this opens the company tab through
        // onCheckedChanged; that path does not touch jobListAdapter, which is only created further
        // down.
        binding.tvCompleted.isChecked = true

        // Base-class callback, so tab titles follow selection changes in the company and branch
        // adapters.
        onSelectionChanged = {
            updateTabTitles()

        }

        jobListAdapter = FilterJobAdapter(activity)
        jobListAdapter.setChildCheckListener(object : FilterJobAdapter.OnChildCheckVehicleChange {
            override fun onChanged() {
                updateTabTitles()
            }
        })
        // Without a connection no request is made and the job tab stays empty until the dialog is
        // rebuilt.
        if (NetworkHelper.isInternetAvailable(context)) {
            reportViewModel.getJobFilter(companyIds)
            showProgress(true)
        } else {
            Toast.makeText(
                context,
                context.getString(welratec.trakzee.R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            )
                .show()
        }

        // Each emission replaces the job list. On success the list holds an "All" row with id 0,
        // then every job of every group regardless of the current company selection; on error the
        // list is left empty.
        reportViewModel.downloadData.observe(activity) { result ->
            showProgress(false)
            jobList.clear()
            jobListAdapter.clearAll()

            when (result) {
                is Result.Success<*> -> {
                    jobListAdapter.addItemAt(0, FilterItems("All", 0))

                    jobList.addAll(result.data as ArrayList<JobFilterItem>)
                    for (data in jobList) {
                        for (item in data.job) {
                            jobListAdapter.addItem(
                                FilterItems(item.jobName, item.jobId)
                            )
                        }
                    }
                    updateTabTitles()
                }

                is Result.Error -> showToast(result.message)
            }
        }

        temperaturePortAdapter.setOnChangeListener(this)
        // Search in the temperature port tab matches against each port's title.
        temperaturePortAdapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<JobTemperatureSummaryItem> {
            override fun apply(item: JobTemperatureSummaryItem): String? {
                return item.temperaturePortTitle
            }
        })
        // Initial list has every port checked, so the starting selected value covers all ports.
        temperaturePortAdapter.submitItems(buildTemperaturePortList())
        selectedTemperaturePortId = temperaturePortAdapter.getSelectedValue()
        jobStatus = jobStatusAdapter.selectedStatus;
    }

    private fun resetFilter() {
        // Close event is flagged only when the dialog was ready and Utility.hasSingleItem() is
        // false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.vehicleSearchview)
        // Restores the working ids from the copies written on the last apply, so unapplied edits
        // are dropped.
        companyIds = driverIds
        branchIds = vehicleTypeIds
        jobStatusAdapter.selectedStatus = jobStatus
        reloadFilters()
        temperaturePortAdapter.submitItems(buildTemperaturePortList())
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Pairs the title and value string arrays by index; the value array needs at least as many
     * entries as titles or the loop throws. Example: three titles give three items, all checked.
     */
    private fun buildTemperaturePortList(): ArrayList<JobTemperatureSummaryItem> {
        temperaturePortItems.clear()
        temperaturePortAdapter.resetFilter()
        val temperaturePortTitle: Array<String> =
            context.resources.getStringArray(R.array.temperature_port_title)
        val temperaturePortValue: Array<String> =
            context.resources.getStringArray(R.array.temperature_port_value)
        for (index in temperaturePortTitle.indices) {
            temperaturePortItems.add(
                JobTemperatureSummaryItem().apply {
                    this.temperaturePortTitle = temperaturePortTitle[index]
                    this.temperaturePortValue = temperaturePortValue[index]
                    isCheck = true
                }
            )
        }
        return temperaturePortItems
    }

    /**
     * Reads every adapter's current choice. The first empty required selection, checked in the
     * order company, branch, temperature port, stops the apply with a toast. Job ids are never
     * validated.
     */
    private fun submitFilter() {
        // company id filter
        val companyIds = companyAdapter.getSelectedIdsString()
        val jobIds = jobListAdapter.getSelectedIds()
        val vehicleTypeIds = branchAdapter.getSelectedIds()
        val temperaturePortSelected = temperaturePortAdapter.getSelectedValue()
        val jobStatus = jobStatusAdapter.selectedStatus
        // Validation message of the first missing selection, null when everything is selected
        val msg = when {
            companyIds == "" -> context.getString(welratec.trakzee.R.string.please_select_company)
            vehicleTypeIds == "" -> context.getString(welratec.trakzee.R.string.please_select_branch)
            temperaturePortSelected == "" -> context.getString(welratec.trakzee.R.string.please_select_status)
            else -> null
        }
        if (msg == null) {
            if (NetworkHelper.isInternetAvailable(context)) {
                if (filterClickIntegration != null) {
                    // Each id set is written to both base fields of its pair so that resetFilter,
                    // which copies one into the other, brings back exactly these applied values.
                    isReady = false
                    // Set company ids
                    driverIds = companyIds
                    this.vehicleTypeIds = vehicleTypeIds
                    this.companyIds = companyIds
                    branchIds = vehicleTypeIds
                    // Temperature port ids
                    selectedTemperaturePortId = temperaturePortAdapter.getSelectedValue()
                    this.jobStatus = jobStatus
                    filterClickIntegration.onFiltersSelected(
                        companyIds,
                        vehicleTypeIds,
                        jobIds,
                        selectedTemperaturePortId,
                        jobStatusAdapter.selectedStatus
                    )
                }
                Utility.hideKeyboard(context, binding.vehicleSearchview)
                if (isShowing) {
                    dismiss()
                }
                // Runs after dismiss so the base adapters are refreshed from the values just
                // stored.
                reloadFilters()
            } else {
                Toast.makeText(
                    context,
                    context.getString(welratec.trakzee.R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            Utility.showShortToast(context, msg)
        }
    }

    /**
     * Rebuilds the job list from the cached groups, keeping only groups whose company is currently
     * selected.
     */
    override fun onCompanyCheckChanged(b: Boolean) {
        super.onCompanyCheckChanged(b)
        jobListAdapter.clearAll()
        for (data in jobList) {
            // Splitting on runs of non-digits turns a selection string such as "3,17" into
            // ["3","17"], so a group with companyId 17 matches while one with 7 does not.
            if (companyAdapter.getSelectedIdsString().split(Regex("\\D+")).contains(data.companyId.toString())){
                for (item in data.job) {
                    jobListAdapter.addItem(
                        FilterItems(item.jobName, item.jobId)
                    )
                }
            }

        }
        // The "All" row is added only when at least one job survived the company check; the inner
        // size test is then always true.
        if (!jobListAdapter.getItems().isEmpty()) {
            if (jobListAdapter.getItems().size > 0) {
                jobListAdapter.addItemAt(0, FilterItems("All", 0))
            }

        }
        // Only the job tab title is refreshed here, since its count may have changed with the
        // rebuilt list.
        binding.tvPartialcompleted.text =
            "${activity.getString(welratec.trakzee.R.string.job)} ( ${jobListAdapter.getSelectedCount()} )"
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Clearing the query on every close means the next open shows unfiltered lists.
     */
    override fun dismiss() {
        super.dismiss()
        binding.vehicleSearchview.setQuery("", false)
        binding.vehicleSearchview.clearFocus()
        Utility.hideKeyboard(context, binding.vehicleSearchview)
    }

    /**
     * Back closes through super first, then restores the last applied values just like the
     * navigation icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetFilter()
    }

    /**
     * Every tab switch clears the search and hides the no-data view before installing that tab's
     * adapter.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.vehicleSearchview.setQuery("", false)
        binding.vehicleSearchview.clearFocus()
        Utility.hideKeyboard(context, binding.vehicleSearchview)
        binding.nodata.root.setVisibility(View.INVISIBLE)
        if (radioGroup.checkedRadioButtonId == binding.tvCompleted.id) {
            companyAdapter.clearFilter()
            binding.treeRecyclerView.setAdapter(companyAdapter)
            binding.vehicleSearchview.setVisibility(View.VISIBLE)
            // Scrolls only when exactly one item is selected, so a lone choice far down the list
            // is visible.
            if (companyAdapter.getSelectedCount() == 1) {
                binding.treeRecyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (radioGroup.checkedRadioButtonId == binding.tvAll.id) {
            branchAdapter.clearFilter()
            binding.treeRecyclerView.setAdapter(branchAdapter)
            binding.vehicleSearchview.setVisibility(View.VISIBLE)
        } else if (radioGroup.checkedRadioButtonId == binding.tvPartialcompleted.id) {
            jobListAdapter.clearFilter()
            binding.treeRecyclerView.setAdapter(jobListAdapter)
            binding.vehicleSearchview.setVisibility(View.VISIBLE)
            if (jobListAdapter.getSelectedCount() == 1) {
                binding.treeRecyclerView.smoothScrollToPosition(jobListAdapter.getFirstCheckedPosition())
            }
        } else if (radioGroup.checkedRadioButtonId == binding.tvInprogress.id) {
            // The status tab is the only one with the search box hidden.
            binding.treeRecyclerView.setAdapter(jobStatusAdapter)
            binding.vehicleSearchview.setVisibility(View.GONE)
        } else {
            temperaturePortAdapter.resetFilter()
            binding.treeRecyclerView.setAdapter(temperaturePortAdapter)
            binding.vehicleSearchview.setVisibility(View.VISIBLE)

        }

    }

    /**
     * TextWatcher path. Any tab other than company or branch, including status and temperature
     * ports, filters the job adapter here.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        if (binding.type.checkedRadioButtonId == binding.tvCompleted.id) {
            companyAdapter.filter.filter(s, TextChangeListener())
        } else if (binding.type.checkedRadioButtonId == binding.tvAll.id) {
            branchAdapter.filter.filter(s, TextChangeListener())
        } else {
            jobListAdapter.filter.filter(s, TextChangeListener())
        }

    }

    /**
     * Shows the no-data view when a filter pass ends with zero matches and hides it otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.nodata.root.setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }

    /**
     * The listener actually registered on the search view in init; unlike onTextChanged it routes
     * each tab to its own adapter.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Returning true marks submit as handled, so the only effect is closing the keyboard.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.vehicleSearchview)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {

            if (binding.type.checkedRadioButtonId == binding.tvCompleted.id) {
                companyAdapter.filter.filter(newText, TextChangeListener())
            } else if (binding.type.checkedRadioButtonId == binding.tvAll.id) {
                branchAdapter.filter.filter(newText, TextChangeListener())
            } else if (binding.type.checkedRadioButtonId == binding.tvPartialcompleted.id) {
                jobListAdapter.filter.filter(newText, TextChangeListener())
            } else if (binding.type.checkedRadioButtonId == binding.tvInprogress.id) {
                jobStatusAdapter.filter.filter(newText, TextChangeListener())
            } else {
                temperaturePortAdapter.filter.filter(newText, TextChangeListener())

            }

            return true
        }
    }

    /**
     * Tab titles show selected counts, for example "Company ( 3 )".
     */
    private fun updateTabTitles() {

        // Counts come straight from each adapter. For the job tab the "All" row can count as one
        // of the selected items.
        binding.tvCompleted.text =
            "${activity.getString(welratec.trakzee.R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.tvPartialcompleted.text =
            "${activity.getString(welratec.trakzee.R.string.job)} ( ${jobListAdapter.getSelectedCount()} )"
        binding.tvAll.text =
            "${activity.getString(welratec.trakzee.R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
        // The fifth tab keeps a fixed title with no count.
        binding.tvQueued.text = activity.getString(welratec.trakzee.R.string.fifth_tab_title)
    }

    /**
     * Receives the applied filter. Ids arrive as the strings built by the adapters, and the status
     * arrives as an EnumJobStatus.
     */
    interface FilterClickIntegration {
        fun onFiltersSelected(
            companyIds: String,
            branchIds: String,
            jobIds: String,
            temperaturePort: String,
            jobStatus: EnumJobStatus
        )
    }
}
