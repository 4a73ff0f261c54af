/*
 * Builds the filter dialog for the vehicle cost report, where the user picks companies, branches,
 * vehicles and one duration type. The checked radio button decides which adapter fills the single
 * RecyclerView, and search text filters that same adapter. The company, branch and vehicle
 * adapters come from BaseFilterDialog, while the duration adapter is made here. Apply checks the
 * picks, saves them as committed state and passes them to FilterClickIntegration. Back and the
 * navigation icon restore the committed state and close.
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
import welratec.trakzee.adapter.VehicleCostDurationTypeAdapter
import welratec.trakzee.databinding.FilterFragmentVehicleCostDurationBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DurationItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogVehicleCost(
    context: FragmentActivity,
    private val integration: FilterClickIntegration?
) : BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener,
    FilterVehicleAdapter.OnChildCheckVehicleChange {
    private val binding: FilterFragmentVehicleCostDurationBinding
    private var durationAdapter: VehicleCostDurationTypeAdapter
    /**
     * Committed duration id. It is taken from the adapter's starting selection in init, then
     * changed only by a successful submitFilter, and restoreSelections reapplies it.
     */
    private var selectedDuration: String=""
    /**
     * Public read-only access to binding, which the inner listener classes use.
     */
    val binding1: FilterFragmentVehicleCostDurationBinding
        get() = binding

    /**
     * Clears the query after the base dismiss, so the next opening starts with an unfiltered list
     * and no keyboard.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        restoreSelections()
    }

    /**
     * Clears search text, focus, keyboard and the no-data view before swapping adapters, so a
     * query never carries over to another tab. Unlike the trip cost dialog, it does not set the
     * search view visible.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.layNoData.root.visibility = View.INVISIBLE
        when (radioGroup.checkedRadioButtonId){
            R.id.rb_company ->{
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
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
            // The duration list is reset by filtering with an empty query rather than by
            // clearFilter.
            R.id.rb_duration_type ->{
                durationAdapter.filter.filter("")
                binding.recyclerView.adapter =durationAdapter
            }
            else ->{
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter =vehicleAdapter
            }
        }
    }

    /**
     * Receives the committed ids plus the duration id as a String, once per successful Apply.
     */
    interface FilterClickIntegration {
        fun onApply(companyIds: String, branchIds: String, vehicleIds: String,durationType:String)
    }

    /**
     * The radio group listener is registered before thirdRadioButton is checked at the end, so the
     * first list is attached through onCheckedChanged.
     */
    init {
        binding =
            FilterFragmentVehicleCostDurationBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val llm = LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(llm)
        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId){
                R.id.action_apply ->{
                    submitFilter()
                }
            }
            false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener { restoreSelections() }
        /* Duration Type Adapter */
        durationAdapter = VehicleCostDurationTypeAdapter(activity)
        // A cancel before any Apply therefore restores the adapter's own starting selection rather
        // than an empty string.
        selectedDuration = durationAdapter.getSelectedId()
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        durationAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<DurationItem>{
            override fun apply(item: DurationItem): String {
                return item.name
            }
        })
        reloadFilters()
        // thirdRadioButton is not relabelled by updateCountLabels. Checking it here only picks the
        // list shown first.
        binding.thirdRadioButton.isChecked=true
        onSelectionChanged = {
            updateCountLabels()
        }
    }

    /**
     * Checks run company, then vehicle, then branch, which differs from the trip cost dialog. With
     * both vehicle and branch empty, the vehicle toast is the one shown.
     */
    private fun submitFilter() {
        val durationId: String = durationAdapter.getSelectedId()
        val companyIds: String = companyAdapter.getSelectedIdsString()
        val vehicleIds: String = vehicleAdapter.getSelectedIds()
        val branchIds: String = branchAdapter.getSelectedIds()
        if (companyIds!="") {
            if (vehicleIds!="") {
                if (branchIds!="") {
                    if (NetworkHelper.isInternetAvailable(context)) {
                        if (integration != null) {
                            // isReady is cleared on every successful Apply, so a later
                            // restoreSelections sends false to setCloseEvent.
                            isReady=false
                            driverIds = companyIds
                            vehicleTypeIds = branchIds
                            groupIds = vehicleIds
                            this.companyIds = companyIds
                            this.branchIds = branchIds
                            this.vehicleIds = vehicleIds
                            // The saved ids and the duration are written together, so a cancel
                            // rolls all of them back to this Apply.
                            selectedDuration = durationId
                            integration.onApply(companyIds, branchIds, vehicleIds,durationId)
                            Utility.hideKeyboard(context, binding.searchView)
                            if (isShowing) dismiss()
                            reloadFilters()
                        }
                    } else Toast.makeText(
                        context,
                        context.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                } else Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            } else Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
        } else Utility.showShortToast(context, context.getString(R.string.please_select_company))
    }

    /**
     * Restores the duration selection and copies the saved ids back into companyIds, vehicleIds
     * and branchIds before reloadFilters. It then hides the keyboard and closes the dialog if it
     * is shown.
     */
    private fun restoreSelections() {
        // Passes true only while isReady holds and Utility.hasSingleItem() returns false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        durationAdapter.setSelectedId (selectedDuration)
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }

    /**
     * Each label reads like "Vehicle ( 2 )", and the duration tab gets no count.
     */
    private fun updateCountLabels() {
        binding.secondRadioButton.text = context.getString(R.string.company) + " (" +" ${companyAdapter.getSelectedCount()}" + " )"
        binding.firstRadioButton.text = context.getString(R.string.branch) + " (" +" ${branchAdapter.getSelectedCount()}" + " )"
        binding.fourthRadioButton.text = context.getString(R.string.vehicle) + " (" +" ${vehicleAdapter.getSelectedCount()}" + " )"
    }

    /**
     * Repeats the vehicle line of updateCountLabels for updates on each checkbox change.
     */
    override fun onChildChecked() {
        binding.fourthRadioButton.text = context.getString(R.string.vehicle) + " (" +" ${vehicleAdapter.getSelectedCount()}" + " )"
    }


    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding1.searchView)
            return true
        }

        /**
         * Routes each change to the checked tab's adapter, and the match count reaches
         * TextChangeListener.
         */
        override fun onQueryTextChange(query: String): Boolean {
            when (binding1.radioGroup.checkedRadioButtonId){
                R.id.rb_company-> companyAdapter.filter.filter(query, TextChangeListener())
                R.id.rb_branch-> branchAdapter.filter.filter(query, TextChangeListener())
                R.id.rb_duration_type-> durationAdapter.filter.filter(query, TextChangeListener())
                else ->vehicleAdapter.filter.filter(query, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        /**
         * No matches shows the no-data layout; otherwise it is set to GONE.
         */
        override fun onFilterComplete(count: Int) {
            binding1.layNoData.root.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }
}
