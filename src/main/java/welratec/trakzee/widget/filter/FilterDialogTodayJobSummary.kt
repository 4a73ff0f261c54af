/*
 * Shows a filter dialog where the user picks towns, zones, wards and job statuses for a job
 * summary, using one RecyclerView whose adapter the radio group swaps. Town and status lists
 * arrive through LiveData from BaseReportViewModel. Checking a town rebuilds the zone list from
 * the loaded town models, and checking a zone rebuilds the ward list, so choices cascade from town
 * to zone to ward. The search box filters whichever list is showing. Applying requires a selection
 * in every list and a network connection, then hands four id strings to FilterClickIntegration and
 * dismisses; navigation or back resets and dismisses.
 */
package welratec.trakzee.widget.filter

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
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentTodayJobBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterTownAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterWardAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterZoneAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The dialog is its own listener for search text, town and zone checks, and radio changes, so each
 * callback below reads the shared adapters and binding directly.
 */
class FilterDialogTodayJobSummary(
    context: FragmentActivity,
    private val clickIntegration: FilterClickIntegration?,
) :
    BaseFilterDialog(context), TextWatcher, FilterTownAdapter.OnChildCheckTownChange,
    FilterZoneAdapter.OnChildCheckZoneChange,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Inflated before the init block runs, so init can pass its root to setContentView and wire
     * its views.
     */
    val binding = FilterFragmentTodayJobBinding.inflate(LayoutInflater.from(context))

    /**
     * The four adapters are declared above init, so they already exist when init checks
     * radioButton2 and onCheckedChanged attaches townAdapter.
     */
    val townAdapter: FilterTownAdapter = FilterTownAdapter(mContext)
    val zoneAdapter: FilterZoneAdapter = FilterZoneAdapter(mContext)
    val wardAdapter: FilterWardAdapter = FilterWardAdapter(mContext)
    val statusAdapter: FilterWardAdapter = FilterWardAdapter(mContext)
    /**
     * These lists are cleared and refilled on every LiveData emission, so each new result replaces
     * the previous one instead of adding to it.
     */
    val townModels = ArrayList<JobFilterModel>()
    val statusModels = ArrayList<JobFilterModel.Status>()
    val townItems = ArrayList<FilterItems>()
    val statusItems = ArrayList<FilterItems>()

    private val selectedZones = ArrayList<Any>()
    private val selectedWards = ArrayList<Any>()

    private var reportViewModel: BaseReportViewModel
    /**
     * Only starts the status request and turns the progress indicator on. The result arrives
     * through the observer set up in observeViewModels, which also turns the progress indicator
     * off.
     */
    private fun refreshData() {
        showProgress(true)
        reportViewModel.getJobSummaryStatusFilter()

    }

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val mLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

         // Assigned before radioButton2 is checked below, because that check calls
         // onCheckedChanged, which can call fetchTowns and use reportViewModel.
         reportViewModel =
            ViewModelProvider(mContext).get(BaseReportViewModel::class.java)

        binding.toolbar.toolbar.setTitle(mContext.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item -> onMenuItem(item) }
        binding.toolbar.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        reloadFilters()
        binding.radioButton2.isChecked = true

        onSelectionChanged = {

        }
        townAdapter.setChildCheckListener(this)
        zoneAdapter.setListener(this)

        // Each adapter's filter consumer returns the item name, so searching works on the names
        // shown in the list.
        townAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })

        zoneAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })
        wardAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })

        statusAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })

        // Zone and ward lists start with two fixed entries: "all" with id 0, checked, and
        // "general" with id 1. onTownChecked and onZoneChecked put the same two entries back
        // whenever they rebuild these lists.
        zoneAdapter.clearAll()
        zoneAdapter.addItemAt(0, FilterItems(mContext.getString(R.string.all), 0, check = true))
        zoneAdapter.addItemAt(1, FilterItems(mContext.getString(R.string.general), 1, check = false))

        wardAdapter.clearAll()
        wardAdapter.addItemAt(0, FilterItems(mContext.getString(R.string.all), 0, check = true))
        wardAdapter.addItemAt(1, FilterItems(mContext.getString(R.string.general), 1, check = false))

        // Observers are registered before refreshData starts the status request, so that result
        // has an observer waiting for it.
        observeViewModels()
        refreshData()
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(query: String): Boolean {
            // The id check maps radioButton2 to towns, radioButton1 to zones and radioButton4 to
            // statuses; any other checked button, including radioButton3, filters the ward list.
            when (binding.radioGroup.checkedRadioButtonId) {
                binding.radioButton2.id -> {
                    townAdapter.getFilter().filter(query, TextChangeListener())
                }
                binding.radioButton1.id -> {
                    zoneAdapter.getFilter().filter(query, TextChangeListener())
                }
                binding.radioButton4.id -> {
                    statusAdapter.getFilter().filter(query, TextChangeListener())
                }
                else -> {
                    wardAdapter.getFilter().filter(query, TextChangeListener())
                }
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {

            // noData is shown only when the filter leaves no items in the adapter being searched.
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Uses the same button-to-adapter mapping as onQueryTextChange, so typed text filters the same
     * list either way.
     */
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        when (binding.radioGroup.checkedRadioButtonId) {
            binding.radioButton2.id -> {
                townAdapter.getFilter().filter(query, TextChangeListener())
            }
            binding.radioButton1.id -> {
                zoneAdapter.getFilter().filter(query, TextChangeListener())
            }
            binding.radioButton4.id -> {
                statusAdapter.getFilter().filter(query, TextChangeListener())
            }
            else -> {
                wardAdapter.getFilter().filter(query, TextChangeListener())
            }
        }
    }

    private fun onMenuItem(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_apply) {
            applyFilter()
        }
        // Returns false for every item, including menu_apply after applyFilter has run.
        return false
    }

    private fun onNavigationClick(view: View) {
        resetFilter()
    }

    private fun applyFilter() {
        val town = townAdapter.getSelectedIds()
        val zones = zoneAdapter.getSelectedIds()
        val wards = wardAdapter.getSelectedIds()
        val status = statusAdapter.getSelectedIds()
        // The checks run in the order town, zone, ward, status, so only the first list with
        // nothing selected gets a toast, and nothing is applied until all four have a selection.
        when {
            (town == "") -> {
                Utility.showShortToast(
                    context,
                    context.getString(R.string.please_select_town)
                )
            }
            (zones == "") -> {
                Utility.showShortToast(
                    context,
                    context.getString(R.string.please_select_zone)
                )
            }
            (wards == "") -> {
                Utility.showShortToast(
                    context,
                    context.getString(R.string.please_select_ward)
                )
            }
            (status == "") -> {
                Utility.showShortToast(
                    context,
                    context.getString(R.string.please_select_status)
                )
            }
            else -> {
                // Without a connection, only the toast appears: the dialog stays open and nothing
                // reaches clickIntegration.
                if (NetworkHelper.isInternetAvailable(context)) {
                    clickIntegration?.let {
                        // isReady, companyIds and branchIds change only when clickIntegration is
                        // non-null; the dismiss and reloadFilters below run either way.
                        isReady = false
                        companyIds = driverIds
                        branchIds = vehicleIds
                        it.onFilterApplied(town, zones, wards, status)
                    }
                    Utility.hideKeyboard(context, binding.searchView)
                    if (isShowing()) dismiss()
                    // reloadFilters runs after dismiss, so any reload happens while the dialog is
                    // hidden.
                    reloadFilters()
                } else
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    private fun resetFilter() {
        // After an apply has set isReady to false, a later reset passes false here whatever
        // Utility.hasSingleItem returns.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, this@FilterDialogTodayJobSummary.binding.searchView)
        companyIds = driverIds
        branchIds = vehicleIds
        reloadFilters()
        if (isShowing()) {
            dismiss()
        }
    }

    /**
     * The search query is cleared only after super.dismiss, so a reopened dialog starts with an
     * empty search box.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // resetFilter calls dismiss only when isShowing is still true, so it does not dismiss
        // twice after super.onBackPressed.
        resetFilter()
    }

    /**
     * Receives the strings from each adapter's getSelectedIds, in town, zone, ward, status order,
     * as checked by applyFilter.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            townIds: String, zoneIds: String, wardIds: String, statusIds: String
        )
    }

    fun fetchTowns() {
        showProgress(true)
        // Passes two fixed "0" arguments; the town list comes back through the shared-result
        // observer in observeViewModels.
        reportViewModel.getJobSummaryFilter("0", "0")
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // setQuery with submit set to false clears the search text without calling
        // onQueryTextSubmit, so the newly shown list starts unfiltered.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noData.root.visibility = View.INVISIBLE
        if (radioGroup.checkedRadioButtonId == binding.radioButton2.id) {
            // The town list is fetched only while no towns are loaded.
            if (townModels.isEmpty()) fetchTowns()
            townAdapter.resetFilter()
            binding.recyclerView.adapter = townAdapter
        } else if (radioGroup.checkedRadioButtonId == binding.radioButton1.id) {
            zoneAdapter.clearFilter()
            binding.recyclerView.adapter = zoneAdapter
        } else if (radioGroup.checkedRadioButtonId == binding.radioButton3.id) {
            wardAdapter.clearFilter()
            binding.recyclerView.adapter = wardAdapter
        } else {
            statusAdapter.clearFilter()
            binding.recyclerView.adapter = statusAdapter
        }
    }

    fun observeViewModels() {

        // The shared LiveData is cast without checking to hold JobFilterModel lists. Each emission
        // hides progress and clears the town data first, so an error or any other result leaves
        // the town list empty.
        val sharedResultData: LiveData<Result<ArrayList<JobFilterModel>>> = this.reportViewModel.getSharedResultData() as LiveData<Result<ArrayList<JobFilterModel>>>
        sharedResultData.observe(mContext) { result ->
            showProgress(false)
            townModels.clear()
            townAdapter.clearAll()
            townItems.clear()
            when (result) {
                is Result.Success -> {
                    townModels.addAll(result.data)
                    // Towns from all models are flattened into one list, taking each town's name
                    // and id as given, with no removal of duplicates.
                    townModels.forEach {
                        it.town.forEach {
                            townItems.add(
                                FilterItems(
                                    it.name,
                                    id = it.id
                                )
                            )
                        }
                    }

                    townAdapter.addItems(townItems)
                }
                is Result.Error -> {
                    result.showResultError(mContext)
                }
                else -> {}
            }
        }
        // The status LiveData is cast without checking, like the town one. Each emission clears
        // the status data before filling it.
        val liveDataJobFilterStatusData: LiveData<Result<ArrayList<JobFilterModel.Status>>> =
            this.reportViewModel.getJobStatusFilterData() as LiveData<Result<ArrayList<JobFilterModel.Status>>>
        liveDataJobFilterStatusData.observe(mContext) { result ->
            showProgress(false)
            statusModels.clear()
            statusAdapter.clearAll()
            statusItems.clear()
            when (result) {
                is Result.Success -> {
                    statusModels.addAll(result.data)

                    statusModels.forEach {
                        statusItems.add(
                            FilterItems(
                                it.name,
                                id = it.id
                            )
                        )
                    }

                    // Debug message is built but not logged
                    "observeApiData: ${statusItems.size}"
                    // addItems gets the whole rebuilt statusItems list after statusAdapter was
                    // cleared above.
                    statusAdapter.addItems(statusItems)
                }
                is Result.Error -> {
                    result.showResultError(mContext)
                }
                else -> {}
            }
        }
    }

    /**
     * Only a change in the selected company id string (case ignored) resets branchIds and
     * vehicleIds to "0" and stores the new ids. The saved items are cleared and
     * setBranchVehicleData runs on every call.
     */
    override fun onCompanyCheckChanged(isChecked: Boolean) {

        if (!companyIds.equals(companyAdapter.getSelectedIdsString(), ignoreCase = true)) {
            branchIds = "0"
            vehicleIds = "0"
            companyIds = companyAdapter.getSelectedIdsString()
        }
        trackingVehicleAdapter.clearSavedItems()
        setBranchVehicleData(true)
    }

    /**
     * Runs on both check and uncheck, since isChecked is not read. Zone and ward lists go back to
     * the two fixed entries, dropping any earlier zone or ward choice.
     */
    override fun onTownChecked(isChecked: Boolean, id: Int) {
        zoneAdapter.clearAll()
        selectedZones.clear()
        wardAdapter.clearAll()
        selectedWards.clear()
        zoneAdapter.addItem(FilterItems(mContext.getString(R.string.all), 0, check = true))
        zoneAdapter.addItem(FilterItems(mContext.getString(R.string.general), 1))
        wardAdapter.addItem(FilterItems(mContext.getString(R.string.all), 0, check = true))
        wardAdapter.addItem(FilterItems(mContext.getString(R.string.general), 1))
        // Id 0 adds nothing more. For example, a town with id 5 and zones A (11) and B (12) gives
        // the zone list all, general, A, B. The ward list keeps only its two fixed entries until a
        // zone is checked.
        if (id != 0) {
            townModels.forEach {
                it.town.forEach { innerTown ->
                    if (id == innerTown.id) {
                        innerTown.zone.forEach {
                            zoneAdapter.addItem(FilterItems(it.name, id = it.id))

                        }
                    }
                }
            }

        }
    }

    /**
     * Rebuilds only the ward list; the zone list and its checks stay as they are.
     */
    override fun onZoneChecked(isChecked: Boolean, id: Int) {
        wardAdapter.clearAll()
        selectedWards.clear()
        wardAdapter.addItem(FilterItems(mContext.getString(R.string.all), 0, check = true))
        wardAdapter.addItem(FilterItems(mContext.getString(R.string.general), 1))
        // Ids 0 and 1 match the fixed "all" and "general" zone entries and add no wards. Any other
        // id is searched in every town's zones, not only the checked town's. For example, zone 11
        // with wards X (21) and Y (22) gives the ward list all, general, X, Y.
        if (id != 0 && id != 1) {

            townModels.forEach {
                it.town.forEach { innerTown ->
                    innerTown.zone.forEach { z ->
                        if (id == z.id) {
                            z.ward.forEach { w ->
                                wardAdapter.addItem(FilterItems(w.name, id = w.id))
                            }
                        }

                    }
                }
            }

        }
    }

}
