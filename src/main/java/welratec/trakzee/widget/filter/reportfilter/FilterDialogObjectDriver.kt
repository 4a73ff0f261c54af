/*
 * Shows a filter dialog where the user picks companies, branches, and either vehicles or drivers,
 * then passes the chosen id strings to a FilterClickIntegration callback. A radio group decides
 * which adapter the single RecyclerView shows, and the search view filters whichever list is
 * active. Selections are kept as comma-separated id strings, and filterDrivers treats "0" as every
 * item. Company, branch and checked-driver strings cascade: changing the company resets the branch
 * and driver choices and reruns filterDrivers. validateAndApply checks the selection and calls
 * submitFilter, which records the applied ids; closing through applyAndClose restores those ids
 * before dismissing.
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
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterDriverAdapter
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.FilterFragmentObjectDriverBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * The dialog is its own listener for the radio group, text changes and the vehicle, driver,
 * company and branch check callbacks. A maxObjectSelectCount of zero or less (default -1) turns
 * off the vehicle limit. showFilterSelection decides whether the vehicle/driver type tab is shown
 * and opened first.
 */
class FilterDialogObjectDriver(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?,
    private val screenId: Int = 0,
    private var allowObjectSingleSelection: Boolean = false,
    private val maxObjectSelectCount: Int = -1, private val showFilterSelection: Boolean = false,
) : BaseFilterDialog(context, screenId = screenId),
    RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange, FilterDriverAdapter.OnChildCheckDriverChange {

    private val binding = FilterFragmentObjectDriverBinding.inflate(LayoutInflater.from(context))

    // local single-selection adapter
    private val singleSelectionAdapter = SingleSelectionAdapter(activity)

    // driver cache & state
    private val drivers = arrayListOf<DriverItem.Driver>()
    /**
     * Driver ids from the last successful submitFilter; applyAndClose copies them back into
     * checkedDriverIds to undo changes that were not applied.
     */
    private var appliedDriverIds = "0"
    /**
     * Working driver selection as a comma-separated id string; "0" makes filterDrivers check every
     * listed driver.
     */
    private var checkedDriverIds = "0"
    /**
     * Filter type recorded at submit time; it starts as "vehicle", the same value preselected in
     * the single-selection list.
     */
    private var filterType = "vehicle"

    // Driver adapter, created in the init block
    private lateinit var driverAdapter: FilterDriverAdapter

    init {
        // Inflate view and bind the search view
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        // The listener is attached before the radio buttons are checked below, so checking one
        // already swaps in the matching adapter.
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        // vehicle adapter callbacks
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(allowObjectSingleSelection)

        // driver adapter: attach listener and default single-selection behaviour
        driverAdapter = FilterDriverAdapter(activity)
        driverAdapter.setSingleSelection(false)
        driverAdapter.setOnChildCheckChangeListener(this)

        companyAdapter.setChildCheckListener(this)
        branchAdapter.setChildCheckListener(this)

        binding.toolbar.toolbar.title = activity.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        // Returns false for every item; only the apply item has an effect.
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_apply) {
                validateAndApply()
            }
            false
        }
        // Navigation acts as cancel: applyAndClose drops edits that were not applied.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            applyAndClose()
        }

        // Single selection adapter setup (local state)
        singleSelectionAdapter.clearAll()
        val items = ArrayList<SpinnerItem>()
        items.add(SpinnerItem("vehicle", activity.getString(R.string.`object`)))
        items.add(SpinnerItem("driver", activity.getString(R.string.driver)))
        // The second argument preselects "vehicle", matching the filterType field.
        singleSelectionAdapter.setItems(items, filterType)

        // radio visibility

        binding.rbFilterType.visibility = if (showFilterSelection) View.VISIBLE else View.GONE
        // Checking a button fires onCheckedChanged, so the dialog opens on the type list when that
        // tab is shown and on the company list otherwise.
        if (showFilterSelection){
            binding.rbFilterType.isChecked = true
        }else{
            binding.rbCompany.isChecked = true
        }

        reloadFilters()

        // refresh the counts when the selection changes
        onSelectionChanged = {
            updateCountLabels()
        }



        // show the driver or the vehicle tab depending on the chosen filter type
        singleSelectionAdapter.setItemClickListener(object : SingleSelectionAdapter.OnItemClickListener {
            override fun onItemClick(selectedValue: String) {
                // Any value other than "vehicle" shows the driver tab and hides the vehicle tab,
                // so only one of them is visible at a time. validateAndApply uses this visibility
                // to decide which selection is required.
                binding.rbDriver.visibility = if (selectedValue != "vehicle") View.VISIBLE else View.GONE

                binding.rbVehicle.visibility = if (selectedValue == "vehicle") View.VISIBLE else View.GONE
            }
        })

    }

    /**
     * Checks company, then branch, then the visible vehicle or driver tab, and shows the first
     * failing message as a short toast. For example, empty branch ids give the branch message even
     * if vehicles are also empty.
     */
    private fun validateAndApply() {

        val companyIds = companyAdapter.getSelectedIdsString()
        val vehicleIds = vehicleAdapter.getSelectedIds()
        val branchIds = branchAdapter.getSelectedIds()
        // With no drivers loaded the driver ids are empty, which fails validation whenever the
        // driver tab is visible.
        val driverIds = if (driverAdapter.getItems().isEmpty()) {
            ""
        } else {
            driverAdapter.getSelectedDriverIds()
        }
        // This local filterType is the selected row of the type list and shadows the field, which
        // changes only in submitFilter.
        val filterType = singleSelectionAdapter.getSelectedId()


        val message: String =
            if (companyIds == "") {
                getContext().getString(R.string.please_select_company)
            } else if (branchIds == "") {
                getContext().getString(R.string.please_select_branch)
            } else if (binding.rbVehicle.visibility == View.VISIBLE && vehicleIds == "") {
                getContext().getString(R.string.please_select_vehicle)
            } else if (binding.rbDriver.visibility == View.VISIBLE && driverIds == "") {
                getContext().getString(R.string.please_select_driver)
            } else {
                // The limit counts vehicles only, even when the driver tab is active. With a limit
                // of 5 and 7 vehicles checked, the formatted warning is shown and nothing is
                // submitted.
                if (maxObjectSelectCount > 0) {
                    val selectedCount = vehicleAdapter.getSelectedCount()
                    if (selectedCount > maxObjectSelectCount) {
                        val maxVehicleSelectedMsg = getContext().getString(R.string.max_selection_warning_message)
                        val finalVehicleMsg = String.format(maxVehicleSelectedMsg, maxObjectSelectCount)
                        showToast(finalVehicleMsg)
                        return
                    }
                }
                // With a null callback, validation passes but nothing is submitted; the return
                // still skips the toast below.
                filterClickIntegration?.let {
                    submitFilter(companyIds, branchIds, vehicleIds, driverIds, filterType, it)
                }
                return
            }
        Utility.showShortToast(getContext(), message)
    }

    /**
     * Closes without applying. The close event is true only when isReady is set and
     * Utility.hasSingleItem() is false; the working selection is then reset to the values stored
     * at the last submit.
     */
    private fun applyAndClose() {
        val isValidData = isReady && !Utility.hasSingleItem()
        viewModel.setCloseEvent(isValidData)
        Utility.hideKeyboard(getContext(), binding.searchView)

        // restore the last applied ids
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        checkedDriverIds = appliedDriverIds
        // reloadFilters runs before filterDrivers, so the driver list is rebuilt from the restored
        // company and branch selection.
        reloadFilters()
        filterDrivers()

        if (isShowing) dismiss()
    }



    /**
     * Filter drivers based on Branch and Company.
     * Called whenever the company or branch selection or the driver data changes.
     */
    private fun filterDrivers() {
        // Each selection string is split on commas, and a driver is kept when its branchId is in
        // the branch list. For example, branches "3,4" keep drivers of branch 3 or 4.
        val selectedBranchIds = (branchAdapter.getSelectedIds()).split(",")
        val selectedCompanyIds = (companyAdapter.getSelectedIdsString()).split(",")
        var filteredDrivers = arrayListOf<DriverItem.Driver>()
        drivers.forEach {
            if (selectedBranchIds.contains(it.branchId.toString())) filteredDrivers.add(it)
        }

        // When both strings are "0", every cached driver is shown. When only the branch string is
        // "0", the branch result is discarded and drivers are matched by companyId instead.
        if ((branchAdapter.getSelectedIds()) == "0" && (companyAdapter.getSelectedIdsString())  == "0") {
            filteredDrivers = ArrayList(drivers)
        } else if ((branchAdapter.getSelectedIds()) == "0") {
            filteredDrivers = arrayListOf()
            drivers.forEach {
                if (selectedCompanyIds.contains(it.companyId.toString())) filteredDrivers.add(it)
            }
        }

        // Check state is written onto the cached driver objects, so it stays in drivers between
        // calls. "0" checks every shown driver; otherwise only ids listed in checkedDriverIds are
        // checked.
        if (checkedDriverIds.equals("0",true)) {
            filteredDrivers.forEach { it.isCheck = true }
        } else {
            val checkedIds = checkedDriverIds.split(",")
            filteredDrivers.forEach { it.isCheck = checkedIds.contains(it.driverId.toString()) }
        }

        // update adapter
        driverAdapter.addItems(filteredDrivers)
        // Only a string that holds a single integer is passed on: "5" selects driver 5, "0" passes
        // 0, and "5,9" gives null and is skipped.
        checkedDriverIds.toIntOrNull()?.let { driverAdapter.setSelectedDriverId(it) }

        // update labels
        updateCountLabels()
    }

    /**
     * Builds labels such as "Company ( 3 )"; the driver count comes from the adapter's checked
     * count, not a selected count.
     */
    private fun updateCountLabels() {
        binding.rbCompany.text =
            activity.getString(R.string.company) + " ( ${companyAdapter.getSelectedCount()} )"
        binding.rbVehicle.text =
            activity.getString(R.string.`object`) + " ( ${vehicleAdapter.getSelectedCount()} )"
        binding.rbBranch.text =
            activity.getString(R.string.branch) + " ( ${branchAdapter.getSelectedCount()} )"
        binding.rbDriver.text =
            activity.getString(R.string.driver) + " ( ${driverAdapter.getCheckedCount()} )"
    }

    // ---------- Adapter callbacks ----------
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        // company -> branch chain
        if (!companyIds.equals(companyAdapter.getSelectedIdsString(),true)) {
            // Only a real change in company ids resets the branch and driver selection to "0";
            // re-checking the same set keeps them.
            branchIds = "0"
            checkedDriverIds = "0"
            companyIds = companyAdapter.getSelectedIdsString()
        }
        // filterDrivers runs after setBranchVehicleData(true), so it reads the branch and company
        // selection as they stand after that call.
        setBranchVehicleData(true)
        filterDrivers()
    }
    /**
     * Updates only the vehicle label; the other labels stay as they are.
     */
    override fun onChildChecked() {
        // called by vehicle adapter when selection changes
        binding.rbVehicle.text =
            activity.getString(R.string.`object`) + " ( ${vehicleAdapter.getSelectedCount()} )"
    }


    /**
     * Keeps checkedDriverIds in step with the driver adapter, so a later filterDrivers call
     * restores these checks.
     */
    override fun onChildCheck() {
        // driver adapter reports change
        checkedDriverIds = driverAdapter.getSelectedDriverIds()
        binding.rbDriver.text =
            activity.getString(R.string.driver) + " ( ${driverAdapter.getCheckedCount()} )"
    }

    // ---------- Branch callback (user changes branch selection) ----------
    override fun onChildCheckChanged(isChecked: Boolean) {
        // Unlike the company callback, this leaves company ids untouched and resets only the
        // driver selection. It then refreshes with setBranchVehicleData's default argument.
        if (!branchIds.equals(branchAdapter.getSelectedIds(),true)) {
            checkedDriverIds = "0"
            branchIds = branchAdapter.getSelectedIds()
        }
        setBranchVehicleData()
        filterDrivers()
    }

    // Adds drivers to the cache and refreshes the driver list
    fun addDrivers(driverData: ArrayList<DriverItem.Driver>) {
        // Drivers are appended with no de-duplication, so adding the same list twice shows each
        // driver twice.
        drivers.addAll(driverData)
        filterDrivers()
    }

    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Searches whichever list the checked radio button shows; any other id, including the type
     * tab, falls through to the driver filter.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        val id = binding.radioGroup.checkedRadioButtonId
        val isFilterable = when (id) {
            R.id.rbCompany -> {
                companyAdapter.filter
            }

            R.id.rbBranch -> {
                branchAdapter.filter
            }

            R.id.rbVehicle -> {
                vehicleAdapter.filter
            }

            else -> {
                driverAdapter.getFilter()
            }
        }
        isFilterable.filter(s, TextChangeListener())
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // The empty-state view appears only when the filter leaves zero rows.
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Submitting only hides the keyboard; filtering has already happened as the text changed.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        /**
         * Mirrors onTextChanged, so typing in the search view filters the active list and updates
         * the empty-state view.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            val id = binding.radioGroup.checkedRadioButtonId
            val isFilterAble = when (id) {
                R.id.rbCompany -> companyAdapter.filter
                R.id.rbBranch -> branchAdapter.filter
                R.id.rbVehicle -> vehicleAdapter.filter
                else -> driverAdapter.getFilter()
            }
            isFilterAble.filter(newText, TextChangeListener())
            return true
        }
    }

    /**
     * Clearing the query after dismiss means the next opening starts with an empty search.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
    }

    /**
     * Back works like the navigation button, so edits that were not applied are dropped;
     * applyAndClose dismisses only if the dialog is still showing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        applyAndClose()
    }



    /**
     * Each tab switch first clears the search and hides the empty view, so a filter typed for one
     * list does not carry over to the next.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
        binding.noData.root.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE

        when (group.checkedRadioButtonId) {
            R.id.rbCompany -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // With exactly one company selected, the list scrolls to it; branches get no such
                // scroll.
                if (companyAdapter.getSelectedCount() == 1) binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }

            R.id.rbBranch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }

            R.id.rbFilterType -> {
                // filter type list has no search
                binding.searchView.visibility = View.GONE
                binding.recyclerView.adapter = singleSelectionAdapter
            }

            R.id.rbVehicle -> {
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter = vehicleAdapter
                if (vehicleAdapter.getSelectedCount() == 1) binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }

            else -> {
                driverAdapter.resetFilter()
                binding.recyclerView.adapter = driverAdapter
                if (driverAdapter.getCheckedCount() == 1) binding.recyclerView.smoothScrollToPosition(driverAdapter.findFirstCheckedPosition())
            }
        }
        // Labels refresh on every tab switch.
        updateCountLabels()
    }

    /**
     * Receives comma-separated id strings. driverIds is empty when no drivers were loaded and the
     * vehicle tab is active.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            driverIds: String,
            sFilterType: String
        )
    }

    private fun submitFilter(
        sCompanyIds: String,
        sBranchIds: String,
        sVehicleIds: String,
        sDriverIds: String,
        sFilterType: String,
        filterClickIntegration: FilterClickIntegration
    ) {
        // Without a connection nothing is stored, so the dialog stays open and keeps the
        // previously applied ids.
        if (!NetworkHelper.isInternetAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }
        // Until isReady is set again, applyAndClose sends false as its close event.
        isReady = false
        // Applied values go both into the backup fields that applyAndClose reads and into the
        // working fields.
        driverIds = sCompanyIds
        vehicleTypeIds = sBranchIds
        groupIds = sVehicleIds
        companyIds = sCompanyIds
        branchIds = sBranchIds
        vehicleIds = sVehicleIds
        appliedDriverIds = sDriverIds
        checkedDriverIds = sDriverIds
        filterType = sFilterType

        // The callback runs before dismiss and reloadFilters, so the new ids are already stored
        // when it runs.
        filterClickIntegration.onFilterApplied(sCompanyIds,sBranchIds,sVehicleIds,sDriverIds,sFilterType)
        Utility.hideKeyboard(getContext(), binding.searchView)
        if (isShowing) dismiss()
        reloadFilters()
    }

}
