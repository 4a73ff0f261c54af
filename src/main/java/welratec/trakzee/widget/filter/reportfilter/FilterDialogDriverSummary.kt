/*
 * Shows the filter dialog for a driver summary report, with four tabs (company, branch, driver and
 * job status) that share one RecyclerView and are switched by a RadioGroup. The observer set up in
 * init caches the whole driver response from BaseReportViewModel. Opening the driver tab rebuilds
 * that list from the cache, keeping only drivers of the selected branches. Search text goes to the
 * filter of the adapter for the checked tab, and TextChangeListener shows the no-data view when
 * nothing matches. Applying checks the company and branch choices, stores them for later cancels
 * and passes them out through FilterClickIntegration; cancelling writes the stored values back.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import welratec.trakzee.R
import welratec.trakzee.adapter.FilterDriverJobAdapter
import welratec.trakzee.adapter.JobStatusAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentDriverSummaryBinding
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogDriverSummary(
    context: FragmentActivity,
    private val clickListener: FilterClickIntegration?,
    private val screenId: Int = 0
) : BaseFilterDialog(context, false, screenId, false),
    RadioGroup.OnCheckedChangeListener, TextWatcher {
    private val binding: FilterFragmentDriverSummaryBinding =
        FilterFragmentDriverSummaryBinding.inflate(LayoutInflater.from(context))
    private lateinit var driverJobAdapter: FilterDriverJobAdapter
    private lateinit var jobStatusAdapter: JobStatusAdapter
    /**
     * Holds the last driver response. The observer resets it to an empty item on every result, so
     * after an error the driver tab lists nothing.
     */
    private var selectedDriverFilter = DriverFilterItem()
    /**
     * Holds the job status of the last apply; cancelFilter writes it back into jobStatusAdapter.
     */
    private var jobStatus: EnumJobStatus = EnumJobStatus.ALL
    private lateinit var reportViewModel: BaseReportViewModel
    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = linearLayoutManager

        // Scoped to the activity, so this dialog shares the view model instance with anything else
        // in that activity that asks for BaseReportViewModel.
        reportViewModel = ViewModelProvider(activity)[BaseReportViewModel::class.java]
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.menu_apply) {
                submitSelection()
            }

            // Returning false leaves the menu click unconsumed; submitSelection has already run by
            // then.
            false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            cancelFilter()
        }
        reloadFilters()
        // The radio listener is already set, so this fires onCheckedChanged at once and opens the
        // company tab. driverJobAdapter and jobStatusAdapter are assigned only below, so the first
        // tab opened here must not touch them.
        binding.radioTwo.isChecked = true
        onSelectionChanged = {
            updateTitles()
        }
        driverJobAdapter = FilterDriverJobAdapter(activity)
        jobStatusAdapter = JobStatusAdapter(activity)
        // Seeds the applied status from the adapter's starting choice, so a cancel before any
        // apply restores that choice.
        jobStatus = jobStatusAdapter.selectedStatus

        driverJobAdapter.setOnDriverCheckChange(object: FilterDriverJobAdapter.OnDriverCheckChange{
            override fun onDriverCheck() {
                updateTitles()
            }
        })

        reportViewModel.loadDriverFilter()
        showProgress(true)
        // The progress shown above is hidden by the first result this observer receives, whether
        // success or error.
        reportViewModel.recordingUrlResult.observe(activity) {
            showProgress(false)
            selectedDriverFilter = DriverFilterItem()
            driverJobAdapter.clearAll()
            if (it is Result.Success) {
                selectedDriverFilter = it.data
                // Each driver is inserted at position 0, so the order comes out reversed, and
                // "All" with id 0 is placed on top last: drivers A, B, C give All, C, B, A. This
                // full list ignores branch selection until the driver tab is opened.
                it.data.driver.forEach { driverItem ->
                    driverJobAdapter.addItemAt(0, FilterItems(driverItem.driverName, driverItem.driverId))
                }
                driverJobAdapter.addItemAt(0, FilterItems("All", 0))
                updateTitles()
            } else if (it is Result.Error) {
                showToast(it.message)
            }
        }
    }
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        super.onCompanyCheckChanged(isChecked)
    }

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun dismiss() {
        super.dismiss()
        // Clears the query without submitting it, so the next time the dialog opens it starts with
        // an empty search.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        // After the base handling, cancelFilter drops any unapplied changes; its dismiss runs only
        // if the dialog is still showing.
        super.onBackPressed()
        cancelFilter()
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Each tab switch clears the search and hides the no-data view, so the new list is shown
        // unfiltered.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.layNoData.root.visibility = View.INVISIBLE
        if (group.checkedRadioButtonId == binding.radioTwo.id) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            binding.searchView.visibility = View.VISIBLE
            if (companyAdapter.getSelectedCount() == 1) binding.recyclerView.smoothScrollToPosition(
                companyAdapter.getFirstSelectedIndex()
            )
        } else if (group.checkedRadioButtonId == binding.radioOne.id) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
            binding.searchView.visibility = View.VISIBLE
        } else if (group.checkedRadioButtonId == binding.radioFour.id) {
            binding.recyclerView.adapter = jobStatusAdapter
            // The job status list has no search, so the search view is removed from the layout
            // here instead of being hidden.
            binding.searchView.visibility = View.GONE
        } else {
            driverJobAdapter.resetFilter()
            binding.recyclerView.adapter = driverJobAdapter
            binding.searchView.visibility = View.VISIBLE
            // The driver list is rebuilt from the cached filter every time this tab opens. It
            // keeps only drivers whose branchId, compared as a string, equals one of the selected
            // branch ids.
            driverJobAdapter.clearAll()
            // Only drivers of the selected branches are listed
            selectedDriverFilter.driver.forEach {
                // Selected branch ids are split on runs of non-digits, so "3,7" gives ["3","7"]
                // and a driver with branchId 7 is kept. An empty selection gives [""], which
                // matches no driver.
                if(branchAdapter.getSelectedIds().split(Regex("\\D+")).contains(it.branchId.toString())) {
                    driverJobAdapter.addItem(FilterItems(it.driverName, it.driverId))
                }
            }
            // "All" is added only when at least one driver matched, so a branch with no drivers
            // leaves the list empty.
            if (!(driverJobAdapter.getItems()).isEmpty() && driverJobAdapter.getItems().size > 0) {
                driverJobAdapter.addItemAt(0, FilterItems("All", 0))
            }

            // With exactly one driver checked, the list scrolls to that driver.
            if (driverJobAdapter.getCheckedCount() == 1) binding.recyclerView.smoothScrollToPosition(
                driverJobAdapter.findFirstCheckedPosition()
            )
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Routes text the same way as MySearchChangeListener. Any tab other than company or branch
        // falls through to the driver adapter.
        if (binding.radioGroup.checkedRadioButtonId == binding.radioTwo.id) {
            companyAdapter.filter.filter(s, TextChangeListener())
        } else if (binding.radioGroup.checkedRadioButtonId == binding.radioOne.id) {
            branchAdapter.filter.filter(s, TextChangeListener())
        } else {
            driverJobAdapter.filter.filter(s, TextChangeListener())
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            if (binding.radioGroup.checkedRadioButtonId == binding.radioTwo.id) {
                companyAdapter.filter.filter(newText, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == binding.radioOne.id) {
                branchAdapter.filter.filter(newText, TextChangeListener())
            } else {
               driverJobAdapter.filter.filter(newText, TextChangeListener())
            }
            // Returning true marks the query change as handled.
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // count is the number of items left after filtering; zero shows the no-data view.
            binding.layNoData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    private fun submitSelection() {
        val selectedCompanyIds = companyAdapter.getSelectedIdsString()
        val selectedVehicleIds = driverJobAdapter.getSelectedItemIds()
        val selectedVehicleTypeIds = branchAdapter.getSelectedIds()
        val selectedJobStatus = jobStatusAdapter.selectedStatus

        // Company and branch are required, but an empty driver selection passes.
        if (selectedCompanyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
            return
        } else if (selectedVehicleTypeIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }
        if (NetworkHelper.isInternetAvailable(context)) {
            if (clickListener != null) {
                // With isReady false, a later cancelFilter passes false to setCloseEvent.
                isReady = false
                // driverIds and vehicleTypeIds keep copies of the applied company and branch ids,
                // which cancelFilter copies back into companyIds and branchIds.
                driverIds = selectedCompanyIds
                vehicleTypeIds = selectedVehicleTypeIds
                companyIds = selectedCompanyIds
                branchIds = selectedVehicleTypeIds
                // This is stored as the last applied status. cancelFilter restores the job status
                // list from it.
                jobStatus = selectedJobStatus
                clickListener.onFilterApplied(selectedCompanyIds, selectedVehicleTypeIds, selectedVehicleIds, jobStatusAdapter.selectedStatus)
            }
            Utility.hideKeyboard(context, binding.searchView)
            // The dialog closes only when there is a network connection. Without one, a toast is
            // shown, nothing is stored and the dialog stays open.
            if (isShowing) dismiss()
            reloadFilters()
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /** Restores the last applied selection and closes the dialog */
    private fun cancelFilter() {
        // Passes true only when no apply has cleared isReady and Utility.hasSingleItem() returns
        // false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.searchView)
        jobStatusAdapter.selectedStatus = jobStatus
        // Company and branch ids go back to the copies saved by the last apply before
        // reloadFilters runs; driver checks are not restored here.
        companyIds = driverIds
        branchIds = vehicleTypeIds
        reloadFilters()
        if (isShowing) dismiss()
    }

    private fun updateTitles() {
        // Labels read like "Company ( 2 )". The job status tab keeps its own label.
        binding.radioTwo.text =
            activity.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioThree.text =
            activity.getString(R.string.driver) + " ( " + driverJobAdapter.getCheckedCount() + " )"
        binding.radioOne.text =
            activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
    }

    /**
     * Receives the applied selection as id strings in the order company, branch, driver;
     * submitSelection passes driverJobAdapter's selection as the third argument, along with the
     * chosen job status.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String,
            branchIds: String,
            driverIds: String,
            jobStatus: EnumJobStatus
        )
    }
}
