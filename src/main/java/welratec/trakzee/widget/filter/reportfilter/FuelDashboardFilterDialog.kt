/*
 * Builds a fuel-dashboard filter dialog with company, branch and vehicle tabs that share one
 * RecyclerView and one search box; the checked radio button decides which base adapter is shown
 * and filtered. Apply validates the selections, enforces an optional vehicle limit, then stores
 * the ids in base fields and passes them to FilterClickIntegration. The base fields driverIds,
 * vehicleTypeIds and groupIds keep the last submitted company, branch and vehicle ids. Cancel
 * copies them back into companyIds, branchIds and vehicleIds and reloads, dropping unapplied
 * changes. Tab labels show live selection counts.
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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FuelDashboardFilterDialog(
    context: FragmentActivity,
    filterClickIntegration: FilterClickIntegration?,
    screenId: Int = 0,
    allowObjectSingleSelection: Boolean = false,
    maxObjectSelectCount: Int = -1
) : BaseFilterDialog(context, screenId = screenId), RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange {
    private var clickIntegration: FilterClickIntegration? = null
    private var allowObjectSingleSelection: Boolean = false
    /**
     * A value of zero or below turns off the vehicle limit check in validateAndSubmit.
     */
    private var maxObjectSelectCount: Int = -1
    private val binding = FilterFragmentBinding.inflate(LayoutInflater.from(context))

    init {
        clickIntegration = filterClickIntegration
        this.allowObjectSingleSelection = allowObjectSingleSelection
        this.maxObjectSelectCount = maxObjectSelectCount
        setContentView(binding.root)
        bindSearchView(binding.txtSearch)
        binding.txtRadioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.txtSearch.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(this.allowObjectSingleSelection)
        binding.toolbar.toolbar.title = activity.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_apply) {
                validateAndSubmit()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { onCancel() }

        // Filters are reloaded before the company tab is checked. Because the change listener is
        // already set, checking the tab fires onCheckedChanged, which attaches companyAdapter.
        reloadFilters()
        binding.txtRadioButton2.isChecked = true

        // This is the base callback; any selection change rewrites all three tab labels with the
        // current counts.
        onSelectionChanged = {
            setCountLabels()
        }
    }

    interface FilterClickIntegration {
        fun onFilterSubmit(companyIds: String, branchIds: String, vehicleIds: String)
    }

    private fun validateAndSubmit() {
        val clientIds = companyAdapter.getSelectedIdsString()
        val vehicleIds = vehicleAdapter.getSelectedIds()
        val branchIds = branchAdapter.getSelectedIds()

        // The checks run in order and only the first failure is shown. The vehicle check applies
        // only while the vehicle tab is visible, so empty vehicle ids pass when that tab is
        // hidden.
        val errorMessage: String? = when {
            clientIds == "" -> context.getString(R.string.please_select_company)
            branchIds == "" -> context.getString(R.string.please_select_branch)
            binding.txtRadioButton4.isVisible && vehicleIds == "" -> context.getString(R.string.please_select_vehicle)
            else -> null
        }

        errorMessage?.let {
            Utility.showShortToast(context, it)
            return
        }

        // Example: with maxObjectSelectCount 5 and six vehicles checked, a warning formatted with
        // 5 is shown and nothing is submitted. The default of -1 skips this check.
        if (maxObjectSelectCount > 0 && vehicleAdapter.getSelectedCount() > maxObjectSelectCount) {
            val msg = String.format(context.getString(R.string.selection_warning_message), maxObjectSelectCount)
            showToast(msg)
            return
        }

        // Without a listener, apply does nothing and the dialog stays open.
        clickIntegration?.let {
            submitFilter(clientIds, branchIds, vehicleIds, it)
        } ?: return
    }

    private fun submitFilter(
        clientIds: String,
        branchIds: String,
        vehicleIds: String,
        filterClickIntegration: FilterClickIntegration
    ) {
        // When offline, only the toast is shown and no field changes, so the dialog stays open
        // with its edits.
        if (!NetworkHelper.isInternetAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }
        isReady = false
        // These base fields form the snapshot that onCancel restores from: driverIds holds company
        // ids, vehicleTypeIds holds branch ids and groupIds holds vehicle ids.
        driverIds = clientIds
        vehicleTypeIds = branchIds
        groupIds = vehicleIds

        // The working fields get the same values that onCancel would restore, before reloadFilters
        // runs below.
        companyIds = clientIds
        this.branchIds = branchIds
        this.vehicleIds = vehicleIds

        filterClickIntegration.onFilterSubmit(clientIds, branchIds, vehicleIds)
        Utility.hideKeyboard(context, binding.txtSearch)
        if (isShowing) dismiss()
        reloadFilters()
    }

    private fun onCancel() {
        // submitFilter clears isReady, and its current value is passed to the view model's close
        // event.
        viewModel.setCloseEvent(isReady)
        Utility.hideKeyboard(context, binding.txtSearch)
        // The last submitted ids are copied back over the working ones, which discards unapplied
        // checks, and filters are then reloaded.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()
        if (isShowing) dismiss()
    }

    private fun setCountLabels() {
        // Each label reads like "Company ( 3 )", using that adapter's selected count.
        binding.txtRadioButton2.text = activity.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.txtRadioButton4.text = activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
        binding.txtRadioButton1.text = activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
    }

    /**
     * Only the vehicle label is refreshed here, for checks made inside the vehicle adapter.
     */
    override fun onChildChecked() {  // Vehicle
        binding.txtRadioButton4.text = activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable) {
    }

    /**
     * The query is cleared on every dismiss, so the dialog reopens with an empty search box.
     */
    override fun dismiss() {
        super.dismiss()
        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling; the isShowing check in onCancel skips dismiss if the
        // dialog is already closed.
        onCancel()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        // Passing false keeps the cleared query from being submitted, so each tab switch starts
        // with an empty search.
        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
        // The no-data view stays hidden for the new tab until a filter reports zero results.
        binding.noData.root.visibility = View.INVISIBLE
        if (radioGroup.checkedRadioButtonId == R.id.txtRadioButton2) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            // The list scrolls to the selected company only when exactly one company is selected;
            // the branch tab never scrolls.
            if (companyAdapter.getSelectedCount() == 1) binding.recyclerView.smoothScrollToPosition(
                companyAdapter.getFirstSelectedIndex()
            )
        } else if (radioGroup.checkedRadioButtonId == R.id.txtRadioButton1) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        } else {
            // Any checked id other than the company and branch buttons falls through to the
            // vehicle tab.
            vehicleAdapter.resetFilter()
            binding.recyclerView.adapter = vehicleAdapter
            if (vehicleAdapter.getSelectedCount() == 1) binding.recyclerView.smoothScrollToPosition(
                vehicleAdapter.getFirstCheckedPosition()
            )
        }
    }

    /**
     * Uses the same tab routing as onQueryTextChange: each query goes to the adapter of the
     * checked tab.
     */
    override fun onTextChanged(query: CharSequence, i: Int, i1: Int, i2: Int) {
        if (binding.txtRadioGroup.checkedRadioButtonId == R.id.txtRadioButton2) {
            companyAdapter.filter.filter(query, TextChangeListener())
        } else if (binding.txtRadioGroup.checkedRadioButtonId == R.id.txtRadioButton1) {
            branchAdapter.filter.filter(query, TextChangeListener())
        } else vehicleAdapter.filter.filter(query, TextChangeListener())
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(i: Int) {
            // i is the filtered result count. A count of 0 shows the no-data view; any other count
            // removes it with GONE.
            binding.noData.root.visibility = if (i == 0) View.VISIBLE else View.GONE
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Returning true marks the submit as handled, so the only effect is hiding the keyboard.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.txtSearch)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            if (binding.txtRadioGroup.checkedRadioButtonId == R.id.txtRadioButton2) {
                companyAdapter.filter.filter(query, TextChangeListener())
            } else if (binding.txtRadioGroup.checkedRadioButtonId == R.id.txtRadioButton1) {
                branchAdapter.filter.filter(query, TextChangeListener())
            } else vehicleAdapter.filter.filter(query, TextChangeListener())
            return true
        }
    }
}
