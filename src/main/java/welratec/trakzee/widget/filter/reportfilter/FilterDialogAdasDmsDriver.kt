/*
 * Lets the user pick companies, branches and drivers in one dialog, showing one list at a time in
 * a shared RecyclerView chosen by the radio group and narrowed by the search box. Company and
 * branch lists come from the base dialog's adapters. Each change to them resets the driver choice
 * to "0" and rebuilds the driver list through filterDrivers, from the master list that addDrivers
 * fills. The working ids (companyIds, branchIds, selectedDriverIds) change freely while the dialog
 * is open. apply validates them, copies them into the applied fields and reports them through
 * FilterClickIntegration; revertAndDismiss copies the applied values back.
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
import welratec.trakzee.adapter.FilterDriverAdapter
import welratec.trakzee.adapter.FilterRatingAdapter
import welratec.trakzee.databinding.FilterFragmentBranchDriverAdasDmsBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Filter dialog for selecting companies, branches and drivers
 */
class FilterDialogAdasDmsDriver(context: FragmentActivity, integration: FilterClickIntegration?) :
    BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener,
    FilterDriverAdapter.OnChildCheckDriverChange,
    FilterRatingAdapter.OnChildCheckRatingChange {
    /**
     * Driver ids last passed to onApply; revertAndDismiss restores selectedDriverIds from here.
     * "0" is the starting value.
     */
    private var appliedDriverIds: String = "0"
    /**
     * Working driver selection as a comma-separated id string. filterDrivers treats "0" as "check
     * every shown driver"; any other value checks only the listed ids.
     */
    private var selectedDriverIds: String = "0"
    /**
     * Master list of all drivers, which filterDrivers narrows into the adapter. addDrivers appends
     * to it and never clears it.
     */
    private val drivers = ArrayList<DriverItem.Driver>()

    private val binding =
        FilterFragmentBranchDriverAdasDmsBinding.inflate(LayoutInflater.from(context))

    /**
     * Assigned in init before any listener that reads it is registered.
     */
    private lateinit var driverAdapter: FilterDriverAdapter

    /**
     * Routes search text to whichever adapter is on screen, chosen by the checked radio button.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.txtSearch)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            when (binding.txtRadioGroup.checkedRadioButtonId) {
                // TextChangeListener shows the no-data view when the filter leaves zero rows.
                R.id.company -> companyAdapter.filter.filter(query, TextChangeListener())
                R.id.branch -> branchAdapter.filter.filter(query, TextChangeListener())
                R.id.driver -> driverAdapter.filter.filter(query, TextChangeListener())
            }
            return true
        }
    }

    interface FilterClickIntegration {
        fun onApply(companyIds: String, branchIds: String, driverIds: String)
    }

    private val integration = integration

    init {
        setContentView(binding.root)
        bindSearchView(binding.txtSearch)
        binding.txtRadioGroup.setOnCheckedChangeListener(this)
        binding.txtSearch.setOnQueryTextListener(MySearchChangeListener())

        val mLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(mLayoutManager)

        binding.toolbar.toolbar.setTitle(activity.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        // Returns false after handling apply, so the click is not reported as consumed.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.apply) {
                apply()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { view: View? ->
            revertAndDismiss()
        }

        // Configure company, branch and driver adapters
        companyAdapter.setSingleSelection(false)
        branchAdapter.setSingleSelection(false)
        driverAdapter = FilterDriverAdapter(activity)
        driverAdapter.setSingleSelection(false)

        // Register listeners to keep data in sync
        driverAdapter.setOnChildCheckChangeListener(this)
        companyAdapter.setChildCheckListener(this)
        branchAdapter.setChildCheckListener(this)

        driverAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<DriverItem.Driver> {
            override fun apply(item: DriverItem.Driver): String {
                return item.driverName
            }
        })
        // The adapters and listeners are set up first, so the callbacks that follow can reach
        // them.
        reloadFilters()
        // The radio listener was registered earlier, so checking this button runs onCheckedChanged
        // and attaches the first list to the RecyclerView.
        binding.txtRadioButton2.setChecked(true)
    }

    /**
     * Validates in the order company, branch, driver and shows a toast for the first empty one. An
     * adapter with no items yields "", so an empty branch or driver list also blocks apply.
     */
    private fun apply() {
        val companyIds = companyAdapter.getSelectedIdsString()
        val branchIds = if (branchAdapter.getItems().isEmpty()) "" else branchAdapter.getSelectedIds()
        val driverIds = if (driverAdapter.getItems().isEmpty()) "" else driverAdapter.getSelectedDriverIds()

        if (companyIds == "") Utility.showShortToast(
            context,
            context.getString(R.string.please_select_company)
        ) else if (branchIds == "") Utility.showShortToast(
            context,
            context.getString(R.string.please_select_branch)
        ) else if (driverIds == "") Utility.showShortToast(
            context,
            context.getString(R.string.please_select_driver)
        ) else {
            // Nothing is stored offline, so the previously applied ids stay in effect.
            if (NetworkHelper.isInternetAvailable(context)) {
                isReady = false
                appliedDriverIds = driverIds
                selectedDriverIds = driverIds
                appliedCompanyIds = companyIds
                appliedBranchIds = branchIds
                this.companyIds = companyIds
                this.branchIds = branchIds
                // The working and applied ids are updated before the callback, so the state is
                // consistent when the caller reacts.
                integration?.onApply(companyIds, branchIds, appliedDriverIds)
                Utility.hideKeyboard(context, binding.txtSearch)
                if (isShowing) {
                    dismiss()
                }
                // Runs after dismiss, against the freshly stored ids.
                reloadFilters()
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reverts any changes made to the filter and dismisses the dialog
     */
    private fun revertAndDismiss() {
        // The close event is computed from isReady before anything else is reset.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        // Working ids are restored before reloadFilters so that call sees the applied values
        // rather than the discarded edits.
        companyIds = appliedCompanyIds
        branchIds = appliedBranchIds
        selectedDriverIds = appliedDriverIds
        reloadFilters()
        Utility.hideKeyboard(context, binding.txtSearch)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Filters the list of drivers according to the current company and branch selection
     * and rebuilds the driver adapter contents
     */
    private fun filterDrivers() {
        val branchList =
            if (branchAdapter.getSelectedIds() == "") arrayOf<String?>() else branchAdapter.getSelectedIds().split(",")
                .dropLastWhile { it.isEmpty() }.toTypedArray()
        val companyList =
            if (companyAdapter.getSelectedIdsString() == "") arrayOf<String?>() else companyAdapter.getSelectedIdsString().split(",")
                .dropLastWhile { it.isEmpty() }.toTypedArray()

        var tempDrivers = ArrayList<DriverItem.Driver>()
        for (driver in drivers) {
            if (branchList.contains(driver.branchId.toString())) tempDrivers.add(driver)
        }
        // Both selections read here come straight from the adapters, not from the stored
        // companyIds/branchIds.
        if (!(branchAdapter.getSelectedIds() == "0") || !(companyAdapter.getSelectedIdsString() == "0")) {
            if ((branchAdapter.getSelectedIds() == "0")) {
                tempDrivers = ArrayList<DriverItem.Driver>()
                for (driver in drivers) {
                    if (listOf<String?>(*companyList).contains(driver.companyId.toString()))
                        tempDrivers.add(driver)
                }
            }
        } else {
            // Copies the list so later check-flag changes don't alter the master list's order or
            // size.
            tempDrivers = ArrayList<DriverItem.Driver>(drivers)
        }
        // The "0" sentinel means no explicit driver choice, so every shown driver starts checked.
        // Otherwise only drivers whose id is in the list are checked, e.g. "4,9" checks drivers 4
        // and 9.
        if ((selectedDriverIds.equals("0", ignoreCase = true))) {
            for (driver in tempDrivers) {
                driver.isCheck = (true)
            }
        } else {
            val selectedDriverItem =
                if (selectedDriverIds == "") arrayOf<String?>() else selectedDriverIds.split(",")
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (driver in tempDrivers) {
                driver.isCheck =
                    listOf<String?>(*selectedDriverItem).contains(driver.driverId.toString())
            }
        }
        driverAdapter.addItems(tempDrivers)
        // Only a single id parses, e.g. "7" or "0". A list such as "4,9" gives null and skips this
        // call.
        selectedDriverIds.toIntOrNull()?.let { driverAdapter.setSelectedDriverId(it) }
    }

    /**
     * A real change in the company selection drops the old branch and driver choices to "0". The
     * branch data is then rebuilt and the driver list refiltered, whether or not anything changed.
     */
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        if (!(companyIds.equals(companyAdapter.getSelectedIdsString(), ignoreCase = true))) {
            branchIds = "0"
            selectedDriverIds = "0"
            companyIds = companyAdapter.getSelectedIdsString()
        }
        setBranchVehicleData(true)
        filterDrivers()
    }

    /**
     * When the branch selection string differs, the driver choice falls back to "0", so every
     * driver of the new branches shows as checked.
     */
    override fun onChildCheckChanged(isChecked: Boolean) {
        if (!(branchIds.equals(branchAdapter.getSelectedIds(), ignoreCase = true))) {
            selectedDriverIds = "0"
            branchIds = branchAdapter.getSelectedIds()
        }
        setBranchVehicleData()
        filterDrivers()
    }

    /**
     * Records the driver checks so a later refilter keeps them. They only become applied in apply.
     */
    override fun onChildCheck() {
        selectedDriverIds = driverAdapter.getSelectedDriverIds()
    }

    /**
     * Drivers may arrive after the dialog is built; each call refilters with the current
     * selections.
     */
    fun addDrivers(driverData: ArrayList<DriverItem.Driver>) {
        drivers.addAll(driverData)
        filterDrivers()
    }

    /**
     * Clears the search after closing, so the next opening starts with an empty query.
     */
    override fun dismiss() {
        super.dismiss()
        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
    }

    /**
     * The base handling runs first; the isShowing check in revertAndDismiss guards its own dismiss
     * call.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        revertAndDismiss()
    }

    /**
     * Resets the search and the no-data view, then shows the list for the checked button. The list
     * scrolls only when exactly one item is selected, to bring that item into view.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
        binding.txtSearch.setVisibility(View.VISIBLE)
        binding.noData.root.setVisibility(View.INVISIBLE)

        if (radioGroup.getCheckedRadioButtonId() == R.id.company) {
            companyAdapter.clearFilter()
            binding.recyclerView.setAdapter(companyAdapter)
            if (companyAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.branch) {
            branchAdapter.clearFilter()
            binding.recyclerView.setAdapter(branchAdapter)
            if (branchAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(branchAdapter.getFirstSelectedIndex())
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.driver) {
            driverAdapter.resetFilter()
            binding.recyclerView.setAdapter(driverAdapter)
            if (driverAdapter.getCheckedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(driverAdapter.findFirstCheckedPosition())
            }
        }
    }

    override fun show() {
        super.show()
    }

    /**
     * Shows the no-data view for an empty result and removes it otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }
}
