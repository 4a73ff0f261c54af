/*
 * Builds a full-screen filter for the trip cost report where the user picks companies, branches,
 * vehicles, one trip cost mode and one fuel calculation mode. A radio group decides which of five
 * lists fills the single RecyclerView, and the search box filters whichever list is showing. The
 * company, branch and vehicle adapters come from BaseFilterDialog, while the two mode adapters are
 * built here with fixed items. Apply checks the picks, stores them as the committed state and
 * hands them to FilterClickIntegration. Back and the navigation icon instead roll every list back
 * to the last committed state and close.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterFuelCalculationModeAdapter
import welratec.trakzee.adapter.FilterTripCostModeAdapter
import welratec.trakzee.databinding.FilterFragmentTripCostBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Selection counts are refreshed through onSelectionChanged, which is set at the end of init, and
 * vehicle checkbox changes also arrive through onChildChecked.
 */
class FilterDialogTripCost(
    mContext: FragmentActivity,
    integration: FilterClickIntegration?
) : BaseFilterDialog(mContext, false), RadioGroup.OnCheckedChangeListener, FilterVehicleAdapter.OnChildCheckVehicleChange {
    /**
     * Receiver of the applied filter. When it is null, Apply passes every check but does nothing,
     * and the dialog stays open.
     */
    private val integration: FilterClickIntegration? = integration
    private val binding: FilterFragmentTripCostBinding
    /**
     * Committed trip cost mode, 0 or 1 as given to the items in init. Only a successful
     * submitFilter writes it, and restoreSelections pushes it back into tripCostAdapter.
     */
    private var selectedMode:Int=0
    /**
     * Committed fuel calculation mode. It starts at 0, the first mode, and restoreSelections
     * re-applies it.
     */
    private var selectedFuelMode:Int=0
    private var tripCostAdapter: FilterTripCostModeAdapter
    private var fuelModeAdapter: FilterFuelCalculationModeAdapter
    /**
     * Fixed items for tripCostAdapter, filled once in init with ids 0 and 1.
     */
    private var modeItems = ArrayList<FilterItems>()
    private var fuelModeItems = ArrayList<FilterItems>()
    /**
     * Runs on every tab change. It clears the old query without submitting it, hides the keyboard
     * and hides the empty-state view before attaching the new list, so search text from one list
     * never carries over to another.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.layNoData.root.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        // Any id not matched here falls to the else branch, so the vehicle list is the default.
        when (radioGroup.checkedRadioButtonId){
            R.id.rb_company ->{
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // The scroll is posted so it runs after the newly set adapter is laid out. It only
                // happens when exactly one company is picked, bringing that row into view.
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1) {
                        binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                    }
                }
            }
            R.id.rb_branch->{
                branchAdapter.clearFilter()
                binding.recyclerView.adapter =branchAdapter
            }
            R.id.rb_trip_cost_mode ->{
                tripCostAdapter.clearFilter()
                binding.recyclerView.adapter =tripCostAdapter
            }
            R.id.rb_fuel_calculation_mode ->{
                fuelModeAdapter.clearFilter()
                binding.recyclerView.adapter =fuelModeAdapter
            }
            else ->{
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter =vehicleAdapter
            }
        }
    }
    /**
     * Called once per successful Apply with the committed ids and both mode ids.
     */
    interface FilterClickIntegration {
        fun onApply(companyIds: String, branchIds: String, vehicleIds: String,selectedMode:Int,selectedFuelCalculationModeId:Int)
    }

    /**
     * Order matters here. The binding must exist before setContentView and every listener below,
     * and the radio group listener is registered before secondRadioButton is checked at the end.
     */
    init {
        binding =
            FilterFragmentTripCostBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.toolbarBack.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        // Only the apply item does anything, and the lambda returns false for every item.
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId){
                R.id.action_apply ->{
                    submitFilter()
                }
            }
            false
        }
        // The navigation icon cancels, discarding unsaved picks instead of applying them.
        binding.toolbarBack.toolbar.setNavigationOnClickListener { restoreSelections() }
        binding.radioGroup.setOnCheckedChangeListener(this)
        val llm = LinearLayoutManager(mContext)
        binding.recyclerView.setLayoutManager(llm)
        /* Trip Cost adapter */
        tripCostAdapter = FilterTripCostModeAdapter()
        // Single selection keeps exactly one mode picked, which submitFilter relies on when it
        // turns the selected id text into one Int.
        tripCostAdapter.setSingleSelection(true)
        modeItems.add (
            FilterItems(
                mContext.getString(R.string.FilterIgnition),0))
        modeItems.add (
            FilterItems(
                mContext.getString(R.string.speed),1))
        tripCostAdapter.addItems(modeItems)
        // The consumer supplies the text that search queries are matched against, here the item
        // name.
        tripCostAdapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })
        /* FuelCalculationMode adapter */
        fuelModeAdapter = FilterFuelCalculationModeAdapter()
        fuelModeAdapter.setSingleSelection(true)
        fuelModeItems.add (
            FilterItems(
                mContext.getString(R.string.sensor_based),0))
        fuelModeItems.add (
            FilterItems(
                mContext.getString(R.string.predefined_mileage),1))
        // The fuel items go through setFilterItems, unlike the addItems call used for the trip
        // cost list.
        fuelModeAdapter.setFilterItems(fuelModeItems)
        fuelModeAdapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Vehicle checkbox changes call onChildChecked, so the vehicle count updates as the user
        // ticks.
        vehicleAdapter.setChildCheckListener(this)
        reloadFilters()
        // updateCountLabels shows secondRadioButton is the company tab, so through
        // onCheckedChanged the dialog opens on the company list.
        binding.secondRadioButton.isChecked=true
        // Assigned last, so count refreshes only start once both mode adapters exist, since
        // updateCountLabels touches them.
        onSelectionChanged = {
            updateCountLabels()
        }
    }

    /**
     * Reads every selection first, then checks company, branch and vehicle in that order. The
     * first empty one shows its own toast and stops; for example, a company picked with no branch
     * gives please_select_branch and commits nothing.
     */
    private fun submitFilter() {
        val companyIds: String = companyAdapter.getSelectedIdsString()
        val vehicleIds: String = vehicleAdapter.getSelectedIds()
        val branchIds: String = branchAdapter.getSelectedIds()
        val selectedMode: Int = tripCostAdapter.getSelectedIdsText().toInt()
        val selectedFuelModeId: Int=fuelModeAdapter.getSelectedIds().toInt()
        if (companyIds!="") {
            if (branchIds!=""){
                if (vehicleIds != "") {
                    if (NetworkHelper.isInternetAvailable(context)) {
                        if (integration != null) {
                            // Committed state is written only here, after all checks pass.
                            // Company, branch and vehicle ids are copied into driverIds,
                            // vehicleTypeIds and groupIds, which restoreSelections copies back on
                            // cancel.
                            this.selectedMode = selectedMode
                            this.selectedFuelMode =selectedFuelModeId
                            driverIds = companyIds
                            vehicleTypeIds = branchIds
                            groupIds = vehicleIds
                            this.companyIds = companyIds
                            this.branchIds = branchIds
                            this.vehicleIds = vehicleIds
                            // The callback runs before dismiss and reloadFilters, so the receiver
                            // sees the dialog still showing.
                            integration.onApply(companyIds, branchIds, vehicleIds,selectedMode,selectedFuelModeId)
                            Utility.hideKeyboard(context, binding.searchView)
                            if (isShowing) dismiss()
                            reloadFilters()
                        }
                    } else Toast.makeText(
                        context,
                        context.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                } else Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
            }else Utility.showShortToast(context, context.getString(R.string.please_select_branch))
        } else Utility.showShortToast(context, context.getString(R.string.please_select_company))
    }

    /**
     * Cancels pending edits. Both mode adapters return to the committed modes, and the working ids
     * are overwritten by the saved ones before reloadFilters runs.
     */
    private fun restoreSelections() {
        // The close event carries true only when isReady is set and Utility.hasSingleItem()
        // returns false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        tripCostAdapter.setSelectedIdAndRefresh(selectedMode)
        fuelModeAdapter.setSelectedIdAndRefresh(selectedFuelMode)
        // This mirrors submitFilter: driverIds holds companies, groupIds holds vehicles and
        // vehicleTypeIds holds branches.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }

    /**
     * Each label reads like "Company ( 3 )", built from the string, then " (", then " 3", then "
     * )".
     */
    private fun updateCountLabels() {
            binding.secondRadioButton.text = context.getString(R.string.company) + " (" + " ${companyAdapter.getSelectedCount()}" + " )"
            binding.firstRadioButton.text = context.getString(R.string.branch) + " (" + " ${branchAdapter.getSelectedCount()}" + " )"
            binding.fifthRadioButton.text = context.getString(R.string.vehicle) + " (" + " ${vehicleAdapter.getSelectedCount()}" + " )"
        // Each label refresh also redraws both mode lists, keeping the modes picked.
        tripCostAdapter.notifyDataSetChanged()
        fuelModeAdapter.notifyDataSetChanged()
    }

    override fun onChildChecked() {
        // Uses the same "( 3 )" shape as updateCountLabels, but updates only the vehicle label.
        binding.fifthRadioButton.text = context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    /**
     * Clearing the query after super.dismiss also reaches onQueryTextChange with an empty query,
     * so the checked tab's list is unfiltered for the next opening.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Submit only hides the keyboard, because filtering already ran on each change.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        /**
         * Each change filters the checked tab's adapter, using the same mapping as
         * onCheckedChanged, and the match count goes to TextChangeListener.
         */
        override fun onQueryTextChange(query: String): Boolean {
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rb_company-> companyAdapter.filter.filter(query, TextChangeListener())
                R.id.rb_branch-> branchAdapter.filter.filter(query, TextChangeListener())
                R.id.rb_trip_cost_mode-> tripCostAdapter.filter.filter(query, TextChangeListener())
                R.id.rb_fuel_calculation_mode-> fuelModeAdapter.filter.filter(query, TextChangeListener())
                else ->vehicleAdapter.filter.filter(query, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        /**
         * Zero matches shows the no-data view, and any other count removes it with GONE, whereas a
         * tab switch only makes it INVISIBLE.
         */
        override fun onFilterComplete(count: Int) {
            binding.layNoData.root.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Base back handling runs first. restoreSelections then rolls back unsaved picks and dismisses
     * only if the dialog is still showing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        restoreSelections()
    }
}
