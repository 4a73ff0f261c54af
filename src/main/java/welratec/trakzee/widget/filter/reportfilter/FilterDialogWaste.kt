/*
 * Shows a dialog where the user picks company, branch, town, zone, ward and job filters, one radio
 * tab per level, with all tabs sharing one recycler view and one search box. Town data arrives
 * through the report view model's shared LiveData as a tree of job models, and the dialog keeps
 * that tree in jobFilterModels. Picking a town, zone or ward rebuilds every list below it from the
 * stored tree, so lower levels are cleared whenever a higher one changes. Apply checks each level
 * down to ward, sends the id strings to FilterClickIntegration and closes; closing any other way
 * restores the last applied company and branch ids.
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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentWasteBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterJobAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterTownAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterWardAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterZoneAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The dialog is its own listener for the radio tabs, for text changes and for the town, zone and
 * ward check callbacks, so one instance holds all the selection state those callbacks share.
 */
class FilterDialogWaste(context: FragmentActivity,
                        private val filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context, false), RadioGroup.OnCheckedChangeListener,
                        TextWatcher, FilterTownAdapter.OnChildCheckTownChange,
                        FilterZoneAdapter.OnChildCheckZoneChange,
                        FilterWardAdapter.OnChildCheckWardChange {

    /**
     * The town list is filled only from the API result in observeApiData, while the zone and ward
     * lists always start with the fixed All (id 0) and General (id 1) entries.
     */
    val townAdapter = FilterTownAdapter(activity)
    val zoneAdapter = FilterZoneAdapter(activity)
    val wardAdapter = FilterWardAdapter(activity)
    /**
     * The job list is filled only by onChildChecked when a real ward is picked, and is cleared
     * whenever a town, zone or ward changes.
     */
    private val wasteJobAdapter = FilterJobAdapter(activity)

    /**
     * The view model is scoped to the host activity, so the same instance and its shared LiveData
     * are reused across dialogs opened from that activity.
     */
    private val reportViewModel = ViewModelProvider(activity).get(BaseReportViewModel::class.java)
    /**
     * Holds the full tree from the last successful response; the town, zone and ward handlers
     * search it instead of requesting the data again.
     */
    val jobFilterModels = ArrayList<JobFilterModel>()
    /**
     * A reused buffer of flattened towns, cleared on each emission before it is refilled.
     */
    val filterItems = ArrayList<FilterItems>()
    /**
     * Holds the company|branch key of the last town request; it stays null until the town tab is
     * first opened, so that first visit always sends a request.
     */
    private var lastTownRequest: String? = null
    val binding: FilterFragmentWasteBinding = FilterFragmentWasteBinding.inflate(LayoutInflater.from(context))

    init {
        // The content view is set before any view is wired, because every later step goes through
        // binding.
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val manager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = manager
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        binding.toolbarBack.toolbar.setTitle(activity.getString(R.string.filter))
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { handleMenuItemClick(this, it) }
        binding.toolbarBack.toolbar.setNavigationOnClickListener { handleNavigationClick(this, it) }
        reloadFilters()
        binding.secondRadioButton.isChecked = true

        onSelectionChanged = {
            updateTabTitles()
        }

        // Set listeners
        townAdapter.setChildCheckListener(this)
        zoneAdapter.setListener(this)
        wardAdapter.setListener(this)

        // Add consumers
        townAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(data: FilterItems): String = data.name
        })
        zoneAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(data: FilterItems): String = data.name
        })
        wardAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(data: FilterItems): String = data.name
        })

        // Initialize zone and ward defaults
        zoneAdapter.clearAll()
        // Zone and ward start with All checked, so a selection exists at these levels before the
        // user touches them and submitFilter's empty checks pass by default.
        zoneAdapter.addItemAt(0, FilterItems(activity.getString(R.string.all), 0, check = true))
        zoneAdapter.addItemAt(1, FilterItems(activity.getString(R.string.general), 1, check = false))
        wardAdapter.clearAll()
        wardAdapter.addItemAt(0, FilterItems(activity.getString(R.string.all), 0, check = true))
        wardAdapter.addItemAt(1, FilterItems(activity.getString(R.string.general), 1, check = false))

        // Registered once here, so town results that arrive while the dialog exists refill the
        // town list.
        observeApiData()
    }

    companion object {
        /**
         * Only the apply item acts; both branches return false.
         */
        private fun handleMenuItemClick(waste: FilterDialogWaste, item: MenuItem): Boolean {
            return if (item.itemId == R.id.action_apply) {
                waste.submitFilter()
                false
            } else {
                false
            }
        }

        /**
         * Navigation (back arrow) closes without applying, through the same path as the back key.
         */
        private fun handleNavigationClick(waste: FilterDialogWaste, view: View) {
            waste.applyAndClose()
        }
    }

    /**
     * Each title shows the selected count, so picking companies 2 and 5 gives a title like
     * "Company ( 2 )".
     */
    private fun updateTabTitles() {
        binding.secondRadioButton.text = activity.getString(R.string.company) + " ( ${companyAdapter.getSelectedCount()} )"
        binding.firstRadioButton.text = activity.getString(R.string.branch) + " ( ${branchAdapter.getSelectedCount()} )"
    }

    /**
     * Collects the selection of every level, checks it, and hands it to the listener.
     */
    private fun submitFilter() {
        val companyIds = companyAdapter.getSelectedIdsString()
        val branchIds = branchAdapter.getSelectedIds()
        val townIds = townAdapter.getSelectedIds()
        val zoneIds = zoneAdapter.getSelectedIds()
        val wardIds = wardAdapter.getSelectedIds()
        val jobIds = wasteJobAdapter.buildSelectionString()

        // The checks run top to bottom, and only the first empty level shows a toast. For example,
        // with company "3,5" and an empty branch selection, only the branch toast appears and
        // nothing is sent. Job ids are not checked, so they may be empty.
        when {
            companyIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_company))
            branchIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            townIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_town))
            zoneIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_zone))
            wardIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_ward))
            // The network check runs only after every level has a selection, and without a
            // connection only the no-internet toast is shown.
            NetworkHelper.isInternetAvailable(context) -> {
                // With no listener set, the ids are not stored and nothing is sent, but the dialog
                // still hides the keyboard, closes and reloads.
                filterClickIntegration?.let { listener ->
                    isReady = false
                    // The submitted company and branch ids are copied into driverIds and
                    // vehicleTypeIds, which applyAndClose later copies back.
                    driverIds = companyIds
                    vehicleTypeIds = branchIds
                    this.companyIds = companyIds
                    this.branchIds = branchIds
                    listener.applyFilter(companyIds, branchIds, townIds, zoneIds, wardIds, jobIds)
                }
                Utility.hideKeyboard(context, binding.searchView)
                if (isShowing) dismiss()
                reloadFilters()
            }
            else -> Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs on back press and on the navigation icon, and leaves the selection as it was at the
     * last apply.
     */
    private fun applyAndClose() {
        // The close event is true only when isReady is set and Utility.hasSingleItem() is false;
        // submitFilter sets isReady to false before it calls the listener.
        viewModel.setCloseEvent(isReady && Utility.hasSingleItem() == false)
        Utility.hideKeyboard(context, binding.searchView)
        // Closing without Apply copies driverIds and vehicleTypeIds back into the company and
        // branch ids. submitFilter stores the submitted company ids with setDriverIds and the
        // branch ids with setVehicleTypeIds, so both return to the last ones applied.
        companyIds = driverIds
        branchIds = vehicleTypeIds
        reloadFilters()
        if (isShowing) dismiss()
    }

    fun observeApiData() {
        // The shared LiveData is cast to a list of JobFilterModel results, so the town screen
        // depends on the view model posting that type.
        val liveData: LiveData<Result<ArrayList<JobFilterModel>>> = reportViewModel.getSharedResultData() as LiveData<Result<ArrayList<JobFilterModel>>>
        liveData.observe(activity) { result ->
            showProgress(false)
            jobFilterModels.clear()
            townAdapter.clearAll()
            filterItems.clear()
            when (result) {
                is Result.Success -> {
                    val list: ArrayList<JobFilterModel> = result.data
                    jobFilterModels.addAll(list)
                    // Towns from every job model are listed in response order, and towns that
                    // share an id are not merged.
                    for (jobFilterModel in jobFilterModels) {
                        for (townData in jobFilterModel.town) {
                            filterItems.add(FilterItems(townData.name, townData.id))
                        }
                    }
                    townAdapter.addItems(filterItems)
                }
                is Result.Error -> {
                    // Errors are reported through the activity, and the lists stay cleared.
                    result.showResultError(activity)
                }
                else -> {}
            }
        }
    }

    /**
     * The branch and vehicle ids are reset to "0" only when the company selection really changed,
     * ignoring case. A tick that leaves the id string the same keeps them.
     */
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        if (!companyIds.equals(companyAdapter.getSelectedIdsString(), ignoreCase = true)) {
            branchIds = "0"
            vehicleIds = "0"
            companyIds = companyAdapter.getSelectedIdsString()
        }
        trackingVehicleAdapter.clearSearch()
        setBranchVehicleData(true)
    }

    /**
     * Handles a ward being picked. The job list is cleared first, so picking All (0) or General
     * (1) leaves it empty.
     */
    override fun onChildChecked(isChecked: Boolean, selectedId: Int) {
        wasteJobAdapter.clearAll()
        if (selectedId == 0 || selectedId == 1) {
            return
        }
        // Wards are matched by id in every town and zone, so if the same ward id appears under
        // several zones, the jobs of all of them are added.
        for (jobFilterModel in jobFilterModels) {
            for (townData in jobFilterModel.town) {
                for (zoneData in townData.zone) {
                    for (wardData in zoneData.ward) {
                        if (selectedId == wardData.id) {
                            for (jobData in wardData.job) {
                                wasteJobAdapter.addItem(FilterItems(jobData.name, jobData.id))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a zone being picked. The ward list goes back to All (checked) and General, and the
     * job list is emptied. For example, picking zone 7 then adds every ward of every zone with id
     * 7 after those two entries.
     */
    override fun onZoneChecked(isChecked: Boolean, selectedId: Int) {
        wardAdapter.clearAll()
        wasteJobAdapter.clearAll()
        wardAdapter.addItem(FilterItems(activity.getString(R.string.all), 0, check = true))
        wardAdapter.addItem(FilterItems(activity.getString(R.string.general), 1))
        if (selectedId == 0 || selectedId == 1) {
            return
        }
        for (jobFilterModel in jobFilterModels) {
            for (townData in jobFilterModel.town) {
                for (zoneData in townData.zone) {
                    if (selectedId == zoneData.id) {
                        for (wardData in zoneData.ward) {
                            wardAdapter.addItem(FilterItems(wardData.name, wardData.id))
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a town being picked. Zone and ward go back to their All and General entries and the
     * job list is emptied. Only id 0 stops early, so a town whose id is 1 still loads its zones.
     */
    override fun onTownChecked(isChecked: Boolean, selectedId: Int) {
        zoneAdapter.clearAll()
        wardAdapter.clearAll()
        wasteJobAdapter.clearAll()
        zoneAdapter.addItem(FilterItems(activity.getString(R.string.all), 0, check = true))
        zoneAdapter.addItem(FilterItems(activity.getString(R.string.general), 1))
        wardAdapter.addItem(FilterItems(activity.getString(R.string.all), 0, check = true))
        wardAdapter.addItem(FilterItems(activity.getString(R.string.general), 1))
        // onCheckedChanged calls this with id 0 to reset the lower levels before new town data is
        // requested.
        if (selectedId == 0) {
            return
        }
        for (jobFilterModel in jobFilterModels) {
            for (townData in jobFilterModel.town) {
                if (selectedId == townData.id) {
                    for (zoneData in townData.zone) {
                        zoneAdapter.addItem(FilterItems(zoneData.name, zoneData.id))
                    }
                }
            }
        }
    }

    /**
     * Requests town data for the current company and branch selection. The spinner shown here is
     * hidden by the observer on any result.
     */
    fun requestFilterData() {
        reportViewModel.getJobSummaryFilter(companyAdapter.getSelectedIdsString(), branchAdapter.getSelectedIds())
        showProgress(true)
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * The search query, focus and keyboard are cleared after the dialog closes, so the next
     * opening starts with unfiltered lists.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * Back press runs the normal dismissal first, then applyAndClose restores the last applied ids
     * and reloads the filters.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        applyAndClose()
    }

    /**
     * Each tab switch clears the search, hides the no-data view and shows that tab's adapter in
     * the shared recycler view.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        // The no-data view stays hidden until a filter reports zero rows.
        binding.layNoData.root.visibility = View.INVISIBLE
        when {
            group.checkedRadioButtonId == R.id.rbCompany -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // The list scrolls to the selection only when exactly one company is picked.
                if (companyAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }
            group.checkedRadioButtonId == R.id.rbBranch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }
            group.checkedRadioButtonId == R.id.rbTown -> {
                // The town data is requested again only when the company or branch selection has
                // changed since the last request, or no data is loaded. The observer then rebuilds
                // the town list, so the zone, ward and job lists are reset as well.
                val request = companyAdapter.getSelectedIdsString() + "|" + branchAdapter.getSelectedIds()
                if (request != lastTownRequest || jobFilterModels.isEmpty()) {
                    lastTownRequest = request
                    onTownChecked(false, 0)
                    requestFilterData()
                }
                // Town and job use resetFilter while the other tabs use clearFilter, so the search
                // box has been cleared for every tab by this point.
                townAdapter.resetFilter()
                binding.recyclerView.adapter = townAdapter
            }
            group.checkedRadioButtonId == R.id.rbZone -> {
                zoneAdapter.clearFilter()
                binding.recyclerView.adapter = zoneAdapter
            }
            group.checkedRadioButtonId == R.id.rbWard -> {
                wardAdapter.clearFilter()
                binding.recyclerView.adapter = wardAdapter
            }
            else -> {
                // The job tab is the fallback branch, so any checked id not listed above shows the
                // job list.
                wasteJobAdapter.resetFilter()
                binding.recyclerView.adapter = wasteJobAdapter
            }
        }
    }

    /**
     * Sends the text to the filter of the list on the checked tab; any id not listed falls through
     * to the ward list.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val textChangeListener = TextChangeListener()
        val checkedId = binding.radioGroup.checkedRadioButtonId
        when (checkedId) {
            R.id.rbCompany -> companyAdapter.getFilter().filter(charSequence, textChangeListener)
            R.id.rbBranch -> branchAdapter.getFilter().filter(charSequence, textChangeListener)
            R.id.rbTown -> townAdapter.getFilter().filter(charSequence, textChangeListener)
            R.id.rbZone -> zoneAdapter.getFilter().filter(charSequence, textChangeListener)
            R.id.rbJob -> wasteJobAdapter.getFilter().filter(charSequence, textChangeListener)
            else -> wardAdapter.getFilter().filter(charSequence, textChangeListener)
        }
    }

    override fun afterTextChanged(editable: Editable) {}

    /**
     * Gives search-box queries the same tab-based filtering as onTextChanged.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(query: String): Boolean {
            val textChangeListener = TextChangeListener()
            val checkedId = binding.radioGroup.checkedRadioButtonId
            when (checkedId) {
                R.id.rbCompany -> companyAdapter.getFilter().filter(query, textChangeListener)
                R.id.rbBranch -> branchAdapter.getFilter().filter(query, textChangeListener)
                R.id.rbTown -> townAdapter.getFilter().filter(query, textChangeListener)
                R.id.rbZone -> zoneAdapter.getFilter().filter(query, textChangeListener)
                R.id.rbJob -> wasteJobAdapter.getFilter().filter(query, textChangeListener)
                else -> wardAdapter.getFilter().filter(query, textChangeListener)
            }
            // Returning true marks the change as handled here.
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Submitting only hides the keyboard, because filtering already runs on each text
            // change.
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }
    }

    /**
     * A new instance is made for each filter call, and it reports only the number of matches.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the no-data view when a search matches no rows and hides it otherwise.
            binding.layNoData.root.isVisible = (count == 0)
        }
    }

    /**
     * Receives the six id strings in the order company, branch, town, zone, ward, job. Job ids may
     * be empty because submitFilter does not check them.
     */
    interface FilterClickIntegration {
        fun applyFilter(
            companyIds: String,
            branchIds: String,
            townIds: String,
            zoneIds: String,
            wardIds: String,
            jobIds: String
        )
    }
}
