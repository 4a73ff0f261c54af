/*
 * Shows a filter dialog in which the user picks alert types, companies, branches, drivers and one
 * severity, one category at a time, and reports the choice through FilterClickIntegration. A radio
 * group swaps a single RecyclerView between five adapters. The search box filters only the adapter
 * of the checked button and shows the no-data layout when nothing matches. Changing companies or
 * branches resets the driver checks and rebuilds the driver list through filterDrivers, which also
 * refreshes the count labels on the buttons. The apply menu item validates the choice and submits
 * it, saving the applied ids; back or navigation instead copies the saved ids back, restores the
 * saved severity and alert types, and closes.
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
import welratec.trakzee.adapter.FilterAlertTypeAlertAdapter
import welratec.trakzee.adapter.FilterDriverAdapter
import welratec.trakzee.adapter.FilterSeverityAdapter
import welratec.trakzee.databinding.FilterFragmentDriverTypeAlertBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Handles radio-group changes and the check callbacks of the driver, alert type and severity
 * adapters, and init also registers it as the check listener of the company and branch adapters.
 */
class FilterDialogDriverTypeAlert(context: FragmentActivity, private val integration: FilterClickIntegration?) :
    BaseFilterDialog(context),
    RadioGroup.OnCheckedChangeListener, FilterDriverAdapter.OnChildCheckDriverChange,
    FilterAlertTypeAlertAdapter.OnChildCheckVehicleChange,
    FilterSeverityAdapter.OnChildCheckSeverityChange {

    private var alertAdapter: FilterAlertTypeAlertAdapter = FilterAlertTypeAlertAdapter(activity)
    /**
     * Holds separate copies of the alert type beans, rebuilt in setAlertTypes and after a
     * successful submit; applyFilters hands fresh copies of it back through setAlertTypes.
     */
    private var alertTypes: ArrayList<AlertTypeBean> = ArrayList()
    /**
     * Holds the list last handed to the alert adapter; a successful submit copies it into
     * alertTypes.
     */
    private var allAlertTypes: ArrayList<AlertTypeBean> = ArrayList()

    /**
     * Holds every driver received through addDrivers; filterDrivers narrows a copy by branch or
     * company and never removes from it.
     */
    private var drivers: ArrayList<DriverItem.Driver> = ArrayList()
    /**
     * Holds the driver ids sent in the last successful submit; it is "0" before any submit.
     */
    private var appliedDriverIds = "0"
    /**
     * Decides which drivers filterDrivers checks. "0" checks all of them, and it returns to "0"
     * whenever the company or branch selection changes.
     */
    private var checkedDriverIds = "0"
    private var severityTypes: ArrayList<SpinnerItem> = ArrayList()
    private var severityAdapter: FilterSeverityAdapter = FilterSeverityAdapter(activity)
    /**
     * Holds the severity id at the last submit, or at init, which applyFilters puts back into the
     * severity adapter.
     */
    private var selectedSeverityId: String = ""

    private val binding: FilterFragmentDriverTypeAlertBinding
    private var driverAdapter: FilterDriverAdapter


    /**
     * Receives the submitted selection. Each argument is the id string the matching adapter
     * returns; driverIds is empty when the driver adapter holds no items and the driver button is
     * hidden.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String,
            branchIds: String,
            driverIds: String,
            typeIds: String,
            severityId: String,
        )
    }

    init {
        binding = FilterFragmentDriverTypeAlertBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val searchView = binding.searchView
        bindSearchView(searchView)
        binding.toolbarBack.toolbar.setTitle(activity.getString(R.string.filter))
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        // Only the apply item submits, and the listener returns false for every item.
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.action_apply) {
                submitFilter()
            }
            false
        }
        // Toolbar navigation does not submit; it reverts through applyFilters, the same as back.
        binding.toolbarBack.toolbar.setNavigationOnClickListener { view: View? -> applyFilters() }
        allAlertTypes = ArrayList()
        alertTypes = ArrayList()
        // The listener must be in place before radioTwo is checked below, or the first tab's
        // adapter would never be attached.
        binding.radioGroup.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = linearLayoutManager

        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Each filter consumer gives the text the adapter's search matches against: the type name
        // here, the spinner text for severity and the driver name for drivers.
        alertAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<AlertTypeBean> {
            override fun apply(item: AlertTypeBean): String {
                return item.typeName.toString()
            }
        })

        severityAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<SpinnerItem> {
            override fun apply(item: SpinnerItem): String {
                return item.spinnerText
            }
        })
        alertAdapter.setOnChildCheckListener(this)
        severityAdapter.setChangeListener(this)

        // Company, branch and driver lists allow several checked items; severity keeps a single
        // selected id.
        companyAdapter.setSingleSelection(false)
        branchAdapter.setSingleSelection(false)

        driverAdapter = FilterDriverAdapter(activity)
        driverAdapter.setSingleSelection(false)

        driverAdapter.setOnChildCheckChangeListener(this)
        companyAdapter.setChildCheckListener(this)
        branchAdapter.setChildCheckListener(this)
        driverAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<DriverItem.Driver> {
            override fun apply(item: DriverItem.Driver): String {
                return item.driverName
            }
        })
        // Runs onCheckedChanged, which attaches the company adapter and calls updateCounts. This
        // line must stay after driverAdapter is assigned, because updateCounts reads it.
        binding.radioTwo.isChecked = true
        // Sets the base class callback so that its selection changes refresh the button counts.
        onSelectionChanged = {
            updateCounts()
        }
        reloadFilters()
        // Taken after reloadFilters, this is the severity a cancel restores until the first submit
        // replaces it.
        selectedSeverityId = severityAdapter.getSelectedId()
    }

    /**
     * Closes without submitting. submitFilter saved the applied company ids in driverIds and the
     * branch ids in vehicleTypeIds, so this method copies them back into companyIds and branchIds,
     * restores selectedSeverityId and reloads. It then rebuilds the alert types from copies of
     * alertTypes.
     */
    private fun applyFilters() {
        // Passes true only while isReady is still set, which submitFilter clears, and
        // Utility.hasSingleItem() is false.
        viewModel.setCloseEvent(this.isReady && !Utility.hasSingleItem())
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        severityAdapter.setSelectedId(selectedSeverityId)
        reloadFilters()
        // A separate list is needed: setAlertTypes clears alertTypes before copying from its
        // argument, so passing alertTypes itself would leave both lists empty.
        val newAlertTypes = ArrayList<AlertTypeBean>()
        for (temp in alertTypes) {
            // typeName must be non-null on every bean, or the copy throws.
            newAlertTypes.add(AlertTypeBean(temp.alertId, temp.typeName!!, temp.isCheck))
        }
        setAlertTypes(newAlertTypes)
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }

    /**
     * Scrolls only when exactly one company is checked; with none or several, the position stays.
     */
    private fun scrollToCheckedCompany() {
        if (companyAdapter.getSelectedCount() == 1) {
            binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
        }
    }

    private fun scrollToCheckedAlertType() {
        if (alertAdapter.getSelectedCount() == 1) {
            binding.recyclerView.smoothScrollToPosition(alertAdapter.getFirstCheckedIndex())
        }
    }

    /**
     * Keeps drivers whose branchId is among the selected branch ids, so branches "3,5" keep a
     * driver of branch 5. When branches are "0", it keeps drivers of the selected companies
     * instead, and when companies are "0" too it keeps everyone. Ids are compared as exact
     * strings.
     */
    private fun filterDrivers() {
        var newDrivers: ArrayList<DriverItem.Driver>
        val branchIds = branchAdapter.getSelectedIds().split(",")
        val companyIds = companyAdapter.getSelectedIdsString().split(",")
        newDrivers = ArrayList()
        for (driver in drivers) {
            if (branchIds.contains(driver.branchId.toString())) {
                newDrivers.add(driver)
            }
        }
        // "0" stands for all branches / all companies
        if (branchAdapter.getSelectedIds() == "0" && companyAdapter.getSelectedIdsString() == "0") {
            newDrivers = ArrayList(drivers)
        } else if (branchAdapter.getSelectedIds() == "0") {
            newDrivers = ArrayList()
            for (driver in drivers) {
                if (companyIds.contains(driver.companyId.toString())) {
                    newDrivers.add(driver)
                }
            }
        }
        // "0" in checkedDriverIds checks every driver in the list. Otherwise it is a comma list,
        // and only drivers whose id is in it stay checked; for example "7,9" checks drivers 7 and
        // 9.
        if (checkedDriverIds.equals("0", ignoreCase = true)) {
            newDrivers.onEach { dt -> dt.isCheck = true }
        } else {
            val tempDrivers = checkedDriverIds.split(",")
            for (driver in newDrivers) {
                driver.isCheck = tempDrivers.contains(driver.driverId.toString())
            }
        }
        driverAdapter.addItems(newDrivers)
        // Only a single id parses, such as "7" or "0"; a list such as "7,9" gives null and skips
        // the call.
        checkedDriverIds.toIntOrNull()?.let { driverAdapter.setSelectedDriverId(it) }
        updateCounts()
    }

    private fun updateCounts() {
        // Each label becomes its string followed by the count, so a count of 3 appends " ( 3 )";
        // severity gets no count.
        binding.radioFive.text = context.getString(R.string.alert_type) + " ( " + alertAdapter.getSelectedCount() + " )"
        binding.radioTwo.text = context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioOne.text = context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.radioThree.text = activity.getString(R.string.driver) + " ( " + driverAdapter.getCheckedCount() + " )"
        binding.radioFour.text = context.getString(R.string.severity)
    }

    /**
     * Gives the list to the adapter and to allAlertTypes, and puts copies of its beans into
     * alertTypes. Checking radioFive then switches to the alert tab if another tab was shown.
     */
    fun setAlertTypes(alAlertType: ArrayList<AlertTypeBean>) {
        this.allAlertTypes = alAlertType
        alertTypes.clear()
        alertAdapter.resetFilter()
        alertAdapter.setItemsWithAllEntry(alAlertType)
        for (temp in alAlertType) {
            alertTypes.add(AlertTypeBean(temp.alertId, temp.typeName!!, temp.isCheck))
        }
        binding.radioFive.isChecked = true
    }

    /**
     * Appends to drivers, keeping earlier entries, and re-filters at once with the current
     * company, branch and checked ids.
     */
    fun addDrivers(driverData: ArrayList<DriverItem.Driver>) {
        drivers.addAll(driverData)
        filterDrivers()
    }

    /**
     * Replaces the severity items and switches to the severity tab, so whichever of setAlertTypes
     * and setSeverityTypes runs last decides the visible tab.
     */
    fun setSeverityTypes(alSeverityType: ArrayList<SpinnerItem>) {
        this.severityTypes = alSeverityType
        severityAdapter.resetFilter()
        severityAdapter.addItems(alSeverityType)
        binding.radioFour.isChecked = true
    }

    /**
     * Checks run in this order, and only the first failure is shown: alert types, company, branch,
     * driver (only while radioThree is visible), severity. branchIds becomes empty when the branch
     * adapter holds no items, so an empty branch list always fails here.
     */
    private fun submitFilter() {
        val companyIds = companyAdapter.getSelectedIdsString()
        val branchIds = if (branchAdapter.getOriginalItems().isEmpty()) "" else branchAdapter.getSelectedIds()
        val driverIds = if (driverAdapter.getOriginalItems().isEmpty()) "" else driverAdapter.getSelectedDriverIds()
        val vehicleTypeId = alertAdapter.getSelectedIds()
        val severityTypeId = severityAdapter.getSelectedId()
        val errorMessage = when {
            vehicleTypeId.isEmpty() -> {
                context.getString(R.string.please_select_alert_type)
            }

            companyIds.isEmpty() -> {
                context.getString(R.string.please_select_company)
            }

            branchIds.isEmpty() -> {
                context.getString(R.string.please_select_branch)
            }

            binding.radioThree.visibility == View.VISIBLE && driverIds.isEmpty() -> {
                context.getString(R.string.please_select_driver)
            }

            severityTypeId.isEmpty() -> {
                context.getString(R.string.please_select_severity)
            }

            else -> {
                // Without a connection, nothing is saved and the dialog stays open with a toast.
                if (NetworkHelper.isInternetAvailable(context)) {
                    selectedSeverityId = severityAdapter.getSelectedId()
                    isReady = false
                    // driverIds and vehicleTypeIds keep the applied company and branch ids for
                    // applyFilters to restore; checkedDriverIds makes the next filterDrivers keep
                    // these drivers checked.
                    appliedDriverIds = driverIds
                    checkedDriverIds = driverIds
                    this.driverIds = companyIds
                    vehicleTypeIds = branchIds
                    this.companyIds = companyIds
                    this.branchIds = branchIds
                    integration?.onFilterApplied(companyIds, branchIds, appliedDriverIds, vehicleTypeId, severityTypeId)
                    Utility.hideKeyboard(context, binding.searchView)
                    if (isShowing) dismiss()
                    // alertTypes is then re-copied from allAlertTypes, the list the adapter was
                    // given, so a later applyFilters starts from those beans' current isCheck
                    // values.
                    reloadFilters()
                    alertTypes.clear()
                    for (temp: AlertTypeBean in allAlertTypes) {
                        alertTypes.add(AlertTypeBean(temp.alertId, temp.typeName!!, temp.isCheck))
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
                // Returning here skips the error toast below for both outcomes.
                return
            }

        }
        Utility.showShortToast(context, errorMessage)
    }

    /**
     * Runs on company check changes. Branches reset to "0" and all drivers become checked only
     * when the selected id string differs from companyIds, ignoring case. In every case, branch
     * data is set and the drivers are re-filtered.
     */
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        if (!this.companyIds.equals(companyAdapter.getSelectedIdsString(), ignoreCase = true)) {
            branchIds = "0"
            checkedDriverIds = "0"
            this.companyIds = companyAdapter.getSelectedIdsString()
        }
        this.setBranchVehicleData(true)
        filterDrivers()
    }

    /**
     * Refreshes only the alert type count.
     */
    override fun onCheckChanged() {
        binding.radioFive.text = context.getString(R.string.alert_type) + " ( " + alertAdapter.getSelectedCount() + " )"
    }

    override fun onChildCheck() {
        binding.radioThree.text = context.getString(R.string.driver) + " ( " + driverAdapter.getCheckedCount() + " )"
    }

    /**
     * A changed branch string resets the driver checks to all; then the driver list is rebuilt for
     * the selected branches.
     */
    override fun onChildCheckChanged(isChecked: Boolean) {
        if (!this.branchIds.equals(branchAdapter.getSelectedIds(), ignoreCase = true)) {
            checkedDriverIds = "0"
            branchIds = branchAdapter.getSelectedIds()
        }
        setBranchVehicleData()
        filterDrivers()
    }

    /**
     * Clearing the query after closing lets the dialog reopen with no search text.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * Back goes through the same revert path as toolbar navigation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        applyFilters()
    }

    /**
     * Every tab switch first clears the search text and hides the no-data layout, so a query typed
     * on one list does not carry over. The company and alert scrolls are posted, so they run after
     * this call rather than during the swap. The driver scroll runs at once, and branch and
     * severity never scroll.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.layNoData.root.visibility = View.INVISIBLE
        if (radioGroup.checkedRadioButtonId == R.id.radioTwo) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            binding.recyclerView.post { scrollToCheckedCompany() }
        } else if (radioGroup.checkedRadioButtonId == R.id.radioFive) {
            alertAdapter.resetFilter()
            binding.recyclerView.adapter = alertAdapter
            binding.recyclerView.post { scrollToCheckedAlertType() }
        } else if (radioGroup.checkedRadioButtonId == R.id.radioOne) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        } else if (radioGroup.checkedRadioButtonId == R.id.radioThree) {
            driverAdapter.resetFilter()
            binding.recyclerView.adapter = driverAdapter
            if (driverAdapter.getCheckedCount() == 1) binding.recyclerView.smoothScrollToPosition(driverAdapter.findFirstCheckedPosition())
        } else if (radioGroup.checkedRadioButtonId == R.id.radioFour) {
            severityAdapter.resetFilter()
            binding.recyclerView.adapter = severityAdapter

        }
        updateCounts()
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        /**
         * Filters only the adapter of the checked button, and each call gets a fresh
         * TextChangeListener.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            if (binding.radioGroup.checkedRadioButtonId == R.id.radioTwo) {
                companyAdapter.getFilter().filter(newText, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioFive) {
                alertAdapter.getFilter().filter(newText, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioOne) {
                branchAdapter.getFilter().filter(newText, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioThree) {
                driverAdapter.getFilter().filter(newText, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioFour) {
                severityAdapter.getFilter().filter(newText, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the no-data layout when the filter matches nothing and uses GONE otherwise,
            // while a tab switch uses INVISIBLE.
            binding.layNoData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }
}
