/*
 * Runs a filter dialog with tabs for company, branch, vehicle and a fuel-consumption mode, all
 * sharing one RecyclerView. The company, branch and vehicle adapters and the saved id fields come
 * from BaseFilterDialog; the mode list is a local single-select adapter with two entries. The
 * radio group chooses which adapter is shown, and search text goes to the filter of the adapter in
 * view, with a no-data view when nothing matches. Apply checks that each list has a selection and
 * that the network is up, saves the chosen ids as the applied state, reports them through
 * FilterClickIntegration and dismisses. Back or toolbar navigation puts the last applied state
 * back and dismisses.
 */
package welratec.trakzee.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentCanFuelConsumptionBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogCanFuelConsumption(
    mContext: FragmentActivity,private val filterClickIntegration: FilterClickIntegration?
    ): BaseFilterDialog(mContext,false),RadioGroup.OnCheckedChangeListener, FilterVehicleAdapter.OnChildCheckVehicleChange {
    private val binding: FilterFragmentCanFuelConsumptionBinding = FilterFragmentCanFuelConsumptionBinding.inflate(LayoutInflater.from(context))
    /**
     * Enabled from the start so that system back restores the applied selection instead of only
     * closing the dialog.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            restoreSavedSelection()
        }
    }
    private val fuelConsumptionAdapter = FilterCanFuelConsumptionAdapter()
    /**
     * The last applied mode; restoreSavedSelection selects it again in the mode list.
     */
    private var selectedMode = 0
    private val filterItems = ArrayList<FilterItems>()
    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.toolbarBack.toolbar.setTitle(mContext.getString(welratec.trakzee.R.string.filter))
        binding.toolbarBack.toolbar.inflateMenu(welratec.trakzee.R.menu.menu_apply)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_apply) {
                submitSelection()
            }
            // Returning false marks the menu click as not handled, even after an apply.
            false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            restoreSavedSelection()
        }
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // In the mode list, 0 is the FilterIgnition entry and 1 the speed entry. The chosen value
        // comes back through selectedIds.toInt() on apply.
        fuelConsumptionAdapter.setSingleSelection(true)
        filterItems.add(FilterItems(mContext.getString(welratec.trakzee.R.string.FilterIgnition), 0))
        filterItems.add(FilterItems(mContext.getString(welratec.trakzee.R.string.speed), 1))
        fuelConsumptionAdapter.addItems(filterItems)
        // Search matches mode entries by their displayed name.
        fuelConsumptionAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Vehicle check changes come back through onChildChecked to refresh the vehicle tab's
        // count.
        vehicleAdapter.setChildCheckListener(this)
        reloadFilters()
        // Starts on the company tab through the radio listener registered above, which also
        // attaches the company adapter.
        binding.secondRadioButton.isChecked = true
        // Refreshes the counts on the tab labels whenever the base dialog reports a selection
        // change.
        onSelectionChanged = {
            updateLabels()
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the query after dismissing so that the next showing starts unfiltered.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(query: String): Boolean {
            val radioGroup: Int = binding.radioGroup.checkedRadioButtonId
            // Any button other than the three listed, i.e. the vehicle tab, falls through to
            // vehicleAdapter.
            val filter: Filter = when (radioGroup) {
                R.id.secondRadioButton -> companyAdapter.filter
                R.id.firstRadioButton -> branchAdapter.filter
                R.id.thirdRadioButton -> fuelConsumptionAdapter.filter
                else -> vehicleAdapter.filter
            }
            filter.filter(query, TextChangeListener())
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shown only when a search leaves zero matches in the active list.
            binding.layNoData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        // Clearing the query before switching means the newly shown adapter starts with its full
        // list.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.layNoData.root.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        val checkedId: Int = radioGroup.checkedRadioButtonId
        when (checkedId) {
            R.id.secondRadioButton -> {
                companyAdapter.clearFilter()
                binding.recyclerView.setAdapter(companyAdapter)
                // Posted so that the scroll runs after the new adapter is attached; it happens
                // only when exactly one company is selected.
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1)
                        binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }
            R.id.thirdRadioButton -> {
                fuelConsumptionAdapter.clearFilter()
                binding.recyclerView.setAdapter(fuelConsumptionAdapter)
            }
            R.id.firstRadioButton -> {
                branchAdapter.clearFilter()
                binding.recyclerView.setAdapter(branchAdapter)
            }
            else -> {
                // The vehicle adapter is reset through resetFilter rather than clearFilter.
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter = vehicleAdapter
            }
        }
    }

    override fun onChildChecked() {
        // Updates only the vehicle label, e.g. "Vehicle ( 4 )".
        binding.fourthRadioButton.text = context.getString(welratec.trakzee.R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    /**
     * Checks run in order company, branch, vehicle, and only the first empty one shows a toast;
     * the network is checked only after all three pass. Example: company "5", branch "2", vehicles
     * "9,10", mode 1 lead to onFilterClick("5", "2", "9,10", 1).
     */
    private fun submitSelection() {
        val driverIds = companyAdapter.getSelectedIdsString()
        val groupIds = vehicleAdapter.getSelectedIds()
        val branchIds = branchAdapter.getSelectedIds()
        val selectedMode = fuelConsumptionAdapter.selectedIds.toInt()
        when {
            (driverIds == "") ->
                Utility.showShortToast(context,context.getString(welratec.trakzee.R.string.please_select_company))
            (branchIds=="") ->
                Utility.showShortToast(context,context.getString(welratec.trakzee.R.string.please_select_branch))
            (groupIds == "") ->
                Utility.showShortToast(context,context.getString(welratec.trakzee.R.string.please_select_vehicle))
            NetworkHelper.isInternetAvailable(context) ->
            {
                // With no integration set, a valid apply does nothing.
                if (filterClickIntegration != null) {
                    // These fields become the applied state that restoreSavedSelection rolls back
                    // to later.
                    this.selectedMode = selectedMode
                    this.driverIds = driverIds
                    this.vehicleTypeIds = branchIds
                    this.groupIds = groupIds
                    this.companyIds = driverIds
                    this.branchIds = branchIds
                    this.vehicleIds = groupIds
                    filterClickIntegration.onFilterClick(
                        driverIds.toString(),branchIds,
                        groupIds.toString(),selectedMode
                    )
                    Utility.hideKeyboard(context,binding.searchView)
                    if (isShowing)
                        dismiss()
                    // Rebuilds the adapters from the just-saved ids after the dialog closes.
                    reloadFilters()
                }
            }
            else ->
                Toast.makeText(context, context.getString(welratec.trakzee.R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    private fun restoreSavedSelection() {
        // A close event is sent only when isReady is true and Utility.hasSingleItem() is false.
        viewModel.setCloseEvent(isReady && Utility.hasSingleItem().not())
        fuelConsumptionAdapter.selectById(selectedMode)
        // Copies the applied ids back into the working selection so that reloadFilters drops any
        // changes that were not applied.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = branchIds
        reloadFilters()
        Utility.hideKeyboard(context,binding.searchView)
        if (isShowing)
            dismiss()
    }

    /**
     * Receives the comma-joined company, branch and vehicle ids plus the chosen mode id, 0 or 1.
     */
    interface FilterClickIntegration {
        fun onFilterClick(companyIds:String,branchIds:String,vehicleIds:String,selectedMode: Int)
    }

    /**
     * Runs on every selection change.
     */
    private fun updateLabels() {
        // Each tab label shows its selected count, e.g. "Company ( 2 )".
        binding.secondRadioButton.text = context.getString(welratec.trakzee.R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.firstRadioButton.text = context.getString(welratec.trakzee.R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.fourthRadioButton.text = context.getString(welratec.trakzee.R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

}
