/*
 * Builds a report filter dialog whose radio-group tabs swap one RecyclerView between company,
 * branch, RAG score, driver, vehicle and filter-type lists, with one search box filtering
 * whichever list is shown. onCreate runs setupViews, which wires the adapters and listeners and
 * checks a starting tab. Drivers arrive later through addDrivers and are narrowed by the chosen
 * branches or companies in filterDrivers. The apply menu item runs submitFilter, which validates
 * the selections, stores them as the applied state and hands them to FilterClickIntegration. Back
 * and toolbar navigation run applyFilter, which puts the last applied selections back before
 * dismissing, so unapplied edits are dropped.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.os.Bundle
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
import welratec.trakzee.adapter.FilterRagScoreAdapter
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.FilterFragmentRagScoreBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem.Driver
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Implements the radio group's listener and the check-change callbacks of the RAG score, vehicle
 * and driver adapters; onChildChecked refreshes the vehicle tab count and onChildCheck the driver
 * tab count.
 */
class FilterDialogRagScore : BaseFilterDialog, RadioGroup.OnCheckedChangeListener,
    FilterRagScoreAdapter.OnChildCheckRagScoreChange,
    FilterVehicleAdapter.OnChildCheckVehicleChange,
    FilterDriverAdapter.OnChildCheckDriverChange {
    /**
     * Receives the validated selections; when null, submitFilter passes validation and the network
     * check but stores nothing and leaves the dialog open.
     */
    private val listener: FilterClickIntegration?
    private val binding: FilterFragmentRagScoreBinding
    private val sessionHelper: SessionHelper
    private var ragScoreAdapter: FilterRagScoreAdapter = FilterRagScoreAdapter()
    /**
     * Single list instance that buildRagScoreItems clears and refills on every call and returns to
     * the adapter.
     */
    private val ragScoreItems: ArrayList<RagScoreItem> = ArrayList()
    /**
     * RAG score selection as of setup or the last successful submit; applyFilter restores the
     * adapter to it when the dialog is left without applying.
     */
    private var ragScoreIds = ""

    private val singleSelectionAdapter: SingleSelectionAdapter = SingleSelectionAdapter(
        activity
    )
    /**
     * Every driver received through addDrivers, unfiltered; filterDrivers derives the visible
     * subset from it, and since addDrivers only appends, passing the same driver twice keeps both
     * entries.
     */
    private val allDrivers = ArrayList<Driver>()
    private var driverAdapter = FilterDriverAdapter(activity)
    private var appliedDriverIds = "0"
    /**
     * Comma-separated checked driver ids, or "0" meaning check every visible driver; onChildCheck
     * keeps it current so checks survive filterDrivers rebuilding the list.
     */
    private var driverCheckIds = "0"
    /**
     * Filter type preselected in the single-selection list at setup; submitFilter updates it to
     * the applied value.
     */
    private var selectedSpinnerType = "driver"
    constructor(
        context: FragmentActivity,
        filterClickIntegration: FilterClickIntegration?,
        helper: SessionHelper
    ) : super(context) {
        this.listener = filterClickIntegration
        this.sessionHelper = helper
        // Inflated in the constructor so the binding exists before onCreate calls setContentView
        // with its root.
        binding = FilterFragmentRagScoreBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Rebuilds the driver tab from allDrivers. Example: branch ids "4,5" keep drivers whose
     * branchId is 4 or 5; branch "0" with company "2" keeps drivers of company 2; branch and
     * company both "0" keep everyone.
     */
    private fun filterDrivers() {
        // Both strings are split on commas, so a driver matches only when the string form of its
        // id equals one of the pieces exactly.
        val currentBranchIds: List<String> = branchAdapter.getSelectedIds().split(",")
        val currentCompanyIds: List<String> = companyAdapter.getSelectedIdsString().split(",")

        var filteredDrivers = ArrayList<Driver>()

        // First filter drivers based on selected branches
        for (driver in allDrivers) {
            if (currentBranchIds.contains(driver.branchId.toString())) {
                filteredDrivers.add(driver)
            }
        }

        // A branch value of "0" falls back to all drivers or to the selected companies
        if (branchAdapter.getSelectedIds() == "0" && companyAdapter.getSelectedIdsString() == "0") {
            // The copy is a new list but holds the same Driver objects, so the isCheck writes
            // below also change the entries in allDrivers.
            filteredDrivers = ArrayList(allDrivers)
        } else if (branchAdapter.getSelectedIds() == "0") {
            filteredDrivers = ArrayList<Driver>()
            for (driver in allDrivers) {
                if (currentCompanyIds.contains(driver.companyId.toString())) {
                    filteredDrivers.add(driver)
                }
            }
        }
        if (driverCheckIds.equals("0", ignoreCase = true)) {
            for (filteredDriver in filteredDrivers) {
                filteredDriver.isCheck = true
            }
        } else {
            // Example: driverCheckIds "3,7" checks drivers 3 and 7 and unchecks every other
            // visible driver, including ones checked before.
            val driverIds = driverCheckIds.split(",")
            for (driver in filteredDrivers) {
                driver.isCheck = driverIds.contains(driver.driverId.toString())
            }
        }

        // Add the filtered drivers to the adapter
        driverAdapter.addItems(filteredDrivers)
        // Labels are refreshed after addItems so the driver count reflects the new list.
        updateTabLabels()
    }

    /**
     * Rewrites the five tab captions with selection counts; the company caption drops its count
     * under RAG configuration, where setupViews limits companies to one.
     */
    private fun updateTabLabels() {
        binding.radioButton2.text =
            if (sessionHelper.getAppRule().isRAGConfiguration) activity.getString(R.string.company) else activity.getString(
                R.string.company
            ) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton1.setText(activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )")
        binding.radioButton5.text = activity.getString(R.string.rag_score)
        binding.rbDriver.setText(activity.getString(R.string.driver) + " ( " + driverAdapter.getCheckedCount() + " )")
        binding.rbVehicle.setText(activity.getString(R.string.`object`) + " ( " + vehicleAdapter.getSelectedCount() + " )")
    }

    /**
     * Creates one checked item per entry in rag_score_title, paired by index with rag_score_value,
     * so the value array must be at least as long as the title array.
     */
    private fun buildRagScoreItems(): ArrayList<RagScoreItem> {
        ragScoreItems.clear()
        ragScoreAdapter.applyFilter()
        val values: Array<String?> = context.getResources().getStringArray(R.array.rag_score_title)
        val ids: Array<String?> = context.getResources().getStringArray(R.array.rag_score_value)

        for (i in values.indices) {
            val item = RagScoreItem()
            item.filterTitle = values[i]!!
            item.filterValue = ids[i]!!
            item.isCheck = true
            ragScoreItems.add(item)
        }
        return ragScoreItems
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: company, branch, RAG
     * score, then driver or vehicle only for whichever of those tabs is visible.
     */
    private fun submitFilter() {
        var companyIds = companyAdapter.getSelectedIdsString()
        val branchIds = branchAdapter.getSelectedIds()
        val ragIds = ragScoreAdapter.getSelectedValue()
        val spinnerValue = singleSelectionAdapter.getSelectedId()
        // Driver ids become empty when no drivers were loaded, which fails the driver check while
        // the driver tab is visible.
        val driverIds = if (driverAdapter.getOriginalItems()
                .isEmpty() == true
        ) "" else driverAdapter.getSelectedDriverIds()
        val vehicleIds = vehicleAdapter.getSelectedIds()
        // With RAG configuration a single company is used; fall back to the first one
        if (sessionHelper.getAppRule().isRAGConfiguration && companyAdapter.getItemCount() > 0 && companyAdapter
                .getSelectedCount() == 0
        ) {
            companyIds = (companyAdapter.getItems().get(0) as FilterItems).id.toString()
        }
        // Kotlin groups && before ||, so an empty company string always blocks, while "-1" blocks
        // only under RAG configuration.
        if (sessionHelper.getAppRule().isRAGConfiguration && companyIds == "-1" || companyIds == "") {
            Utility.showShortToast(this.context, this.context.getString(R.string.please_select_company))
            return
        } else if (branchIds == "") {
            Utility.showShortToast(this.context, this.context.getString(R.string.please_select_branch))
            return
        } else if (ragIds == "") {
            Utility.showShortToast(this.context, this.context.getString(R.string.please_select_rag_score))
            return
        } else if (binding.rbDriver.getVisibility() == View.VISIBLE && driverIds == "") {
            Utility.showShortToast(this.context, this.context.getString(R.string.please_select_driver))
            return
        } else if (binding.rbVehicle.getVisibility() == View.VISIBLE && vehicleIds == "") {
            Utility.showShortToast(this.context, this.context.getString(R.string.please_select_vehicle))
            return
        } else {
            if (NetworkHelper.isInternetAvailable(this.context)) {
                if (listener != null) {
                    ragScoreIds = ragScoreAdapter.getSelectedValue()
                    // isReady is cleared on submit; applyFilter reads it when deciding the close
                    // event.
                    isReady = false

                    // The applied company and branch ids are also kept in driverIds and
                    // vehicleTypeIds; applyFilter copies them back into companyIds and branchIds
                    // on a later cancel.
                    this.driverIds = companyIds
                    vehicleTypeIds = branchIds
                    this.companyIds = companyIds
                    this.branchIds = branchIds
                    this.vehicleIds = vehicleIds

                    // Storing the submitted driver ids in driverCheckIds makes the next
                    // filterDrivers run recheck exactly these drivers.
                    appliedDriverIds = driverIds
                    driverCheckIds = driverIds
                    selectedSpinnerType = spinnerValue
                    listener.applyFilters(
                        companyIds,
                        branchIds,
                        ragIds,
                        vehicleIds,
                        driverIds,
                        spinnerValue
                    )
                    Utility.hideKeyboard(this.context, binding.searchView)
                    if (this.isShowing) {
                        dismiss()
                    }
                    reloadFilters()
                }
            } else {
                Toast.makeText(
                    this.context,
                    this.context.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Cancel path shared by back press and toolbar navigation: it restores the RAG score selection
     * and the company and branch ids saved by the last submit, reloads the lists and rebuilds the
     * RAG items before closing.
     */
    private fun applyFilter() {
        // The close event is true only when isReady is set and Utility.hasSingleItem() returns
        // false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        ragScoreAdapter.setSelectedValue(ragScoreIds)
        companyIds = driverIds
        branchIds = vehicleTypeIds
        reloadFilters()
        ragScoreAdapter.addItems(buildRagScoreItems())
        Utility.hideKeyboard(this.context, binding.searchView)
        if (this.isShowing) {
            dismiss()
        }
    }

    /**
     * Called once from onCreate; the radio listener is attached before radioButton4 is checked, so
     * that check goes through onCheckedChanged and attaches an adapter to the list.
     */
    private fun setupViews() {
        setContentView(binding.getRoot())
        // RAG configuration limits companies to single selection; otherwise several companies may
        // be picked.
        if (sessionHelper.getAppRule().isRAGConfiguration) {
            companyAdapter.selectCompany(-1)
            companyAdapter.setSingleSelection(true)
        } else {
            companyAdapter.setSingleSelection(false)
        }
        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            if (item!!.getItemId() == R.id.action_apply) {
                submitFilter()
            }
            // Returning false reports the menu click as unhandled; the apply action has already
            // run submitFilter by then.
            false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener({ v: View? ->
            applyFilter()
        })
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))

        vehicleAdapter.setChildCheckListener(this)
        // A fresh driver adapter replaces the one built at field initialisation, and the
        // child-check listener is registered on this new instance.
        driverAdapter = FilterDriverAdapter(activity)
        driverAdapter.setSingleSelection(false)
        driverAdapter.setOnChildCheckChangeListener(this)
        singleSelectionAdapter.clearSelection()
        val spinnerItems: ArrayList<SpinnerItem> = ArrayList()
        spinnerItems.add(SpinnerItem("driver", activity.getString(R.string.driver)))
        spinnerItems.add(SpinnerItem("vehicle", activity.getString(R.string.`object`)))
        singleSelectionAdapter.setItems(spinnerItems, selectedSpinnerType)
        ragScoreAdapter = FilterRagScoreAdapter()
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        ragScoreAdapter.setChangeListener(this)
        // Search on the RAG score tab matches against each item's filterTitle.
        ragScoreAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<RagScoreItem> {
            override fun apply(item: RagScoreItem): String =
                item.filterTitle
        })
        reloadFilters()
        ragScoreAdapter.addItems(buildRagScoreItems())
        // Captures the starting RAG selection so a cancel before any submit restores it.
        ragScoreIds = ragScoreAdapter.getSelectedValue()
        binding.radioButton4.setChecked(true)
        // Any selection change reported through onSelectionChanged re-runs filterDrivers, keeping
        // the driver list in step with the chosen branches and companies.
        onSelectionChanged = {
            filterDrivers()
        }
        singleSelectionAdapter.setItemClickListener(object : SingleSelectionAdapter.OnItemClickListener {
            override fun onItemClick(selectedValue: String) {
                // Choosing "vehicle" shows only the vehicle tab and any other value shows only the
                // driver tab; submitFilter validates only the visible one.
                binding.rbDriver.setVisibility(if (selectedValue == "vehicle") View.GONE else View.VISIBLE)
                binding.rbVehicle.setVisibility(if (selectedValue == "vehicle") View.VISIBLE else View.GONE)
            }
        })
    }

    override fun onChildChecked() {
        binding.rbVehicle.setText(activity.getString(R.string.`object`) + " ( " + vehicleAdapter.getSelectedCount() + " )")
    }

    override fun onChildCheck() {
        // Recording the ids here keeps these checks when filterDrivers next rebuilds the list.
        driverCheckIds = driverAdapter.getSelectedDriverIds()
        binding.rbDriver.setText(activity.getString(R.string.driver) + " ( " + driverAdapter.getCheckedCount() + " )")
    }

    /**
     * Each call appends to allDrivers and rebuilds the filtered list and the tab labels.
     */
    fun addDrivers(driverData: ArrayList<Driver>) {
        allDrivers.addAll(driverData)
        filterDrivers()
    }

    override fun onBackPressed() {
        // super runs first; applyFilter then dismisses only if the dialog is still showing.
        super.onBackPressed()
        applyFilter()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Switching tabs clears the query without submitting it, so the newly attached list starts
        // without a text filter.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(this.context, binding.searchView)
        binding.searchView.setVisibility(View.VISIBLE)
        // A null group, like any id not listed, falls to the else branch, which shows the RAG
        // score list.
        when (group?.checkedRadioButtonId) {
            R.id.rbCompany -> {
                companyAdapter.clearFilter()
                binding.recyclerView.setAdapter(companyAdapter)
                if (sessionHelper.getAppRule().isRAGConfiguration && companyAdapter
                        .getItemCount() > 0 && companyAdapter.getSelectedCount() == 0
                ) {
                    companyAdapter.selectCompany(
                        (companyAdapter.getItems().get(0) as FilterItems).id
                    )
                }
                // The scroll is posted so it runs after the RecyclerView has taken the new
                // adapter, and only when exactly one company is selected.
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1) {
                        binding.recyclerView.smoothScrollToPosition(
                            companyAdapter.getFirstSelectedIndex()
                        )
                    }
                }
            }

            R.id.rbBranch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.setAdapter(branchAdapter)
            }

            R.id.rbVehicle -> {
                vehicleAdapter.resetFilter()
                binding.recyclerView.setAdapter(vehicleAdapter)
                if (vehicleAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
                }
            }

            R.id.rbDriver -> {
                driverAdapter.resetFilter()
                binding.recyclerView.setAdapter(driverAdapter)
                if (driverAdapter.getCheckedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(driverAdapter.findFirstCheckedPosition())
                }
            }

            R.id.rbFilterType -> {
                // The filter-type list has no search, so the box is hidden; other tabs show it
                // again at the top of this method.
                binding.searchView.setVisibility(View.GONE)
                binding.recyclerView.setAdapter(singleSelectionAdapter)
            }

            else -> {
                ragScoreAdapter.applyFilter()
                binding.recyclerView.setAdapter(ragScoreAdapter)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    /**
     * Callback for submitFilter; each argument is a submitted selection string, with sFilterType
     * holding the chosen filter type, "driver" or "vehicle".
     */
    interface FilterClickIntegration {
        fun applyFilters(
            companyIds: String,
            branchIds: String,
            ragScoreIds: String,
            vehicleIds: String,
            driverIds: String,
            sFilterType: String
        )
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the empty-data layout when filtering leaves zero rows and hides it otherwise.
            binding.layNoData.root.setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            val filter: Filter
            // The filter follows the tab checked now; the filter-type tab has no case here and
            // falls to the RAG score filter, though its search box is hidden.
            val checkedId = binding.radioGroup.checkedRadioButtonId
            filter = if (checkedId == R.id.rbCompany) {
                companyAdapter.getFilter()
            } else if (checkedId == R.id.rbBranch) {
                branchAdapter.getFilter()
            } else if (checkedId == R.id.rbVehicle) {
                vehicleAdapter.getFilter()
            } else if (checkedId == R.id.rbDriver) {
                driverAdapter.getFilter()
            } else {
                ragScoreAdapter.getFilter()
            }
            // Each keystroke starts a new filter pass with a new TextChangeListener to update the
            // empty-data view.
            filter.filter(newText, TextChangeListener())
            return true
        }

        /**
         * Only hides the keyboard; the text was already applied by onQueryTextChange.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }
    }
}
