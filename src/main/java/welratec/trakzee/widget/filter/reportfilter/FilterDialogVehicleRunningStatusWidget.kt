/*
 * A full-screen filter dialog where the user picks towns, zones, wards and job statuses, then
 * hands the selected ids to a FilterClickIntegration callback. Two LiveData observers fill the
 * town list from shared report data and the status list from job-status data. The raw
 * town-zone-ward tree is kept in jobFilterList. Checking a town rebuilds the zone list from that
 * tree, and checking a zone rebuilds the ward list. A radio group chooses which adapter the single
 * recycler view shows, and search text is filtered against that same adapter.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.report.overview.widget.BaseRecyclerView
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

class FilterDialogVehicleRunningStatusWidget(
    context: FragmentActivity,
    private val clickIntegration: FilterClickIntegration?,
) :
    BaseFilterDialog(context),
    RadioGroup.OnCheckedChangeListener,
    TextWatcher, FilterTownAdapter.OnChildCheckTownChange, FilterZoneAdapter.OnChildCheckZoneChange {

    val townAdapter = FilterTownAdapter(mContext)
    val zoneAdapter = FilterZoneAdapter(mContext)
    val wardAdapter = FilterWardAdapter(mContext)
    val statusAdapter = FilterWardAdapter(mContext)
    /**
     * Scoped to the hosting activity, so this dialog shares the view model and its LiveData with
     * anything else in that activity.
     */
    private val reportViewModel = ViewModelProvider(mContext).get(BaseReportViewModel::class.java)
    /**
     * Holds the town, zone and ward tree from the last successful shared result. onTownChecked and
     * onZoneChecked read only this list, so zones stay empty until that result has arrived.
     */
    val jobFilterList = ArrayList<JobFilterModel>()
    val statusList = ArrayList<JobFilterModel.Status>()
    val townItems = ArrayList<FilterItems>()
    private val zoneItems = ArrayList<FilterItems>()
    private val wardItems = ArrayList<FilterItems>()
    val statusItems = ArrayList<FilterItems>()
    val binding =
        FilterFragmentTodayJobBinding.inflate(
            LayoutInflater.from(context),
        )
    /** Objects picked for the dashboard's object widget, and their groups, as comma-separated ids. */
    val selectedIds: String get() = vehicleIds
    val selectedGroupIds: String get() = branchIds

    /**
     * Joins the ids into vehicleIds, which selectedIds returns: ["3","7"] becomes "3,7", and an
     * empty list becomes "".
     */
    fun updateView(ids: ArrayList<String>) {
        vehicleIds = ids.joinToString(",")
    }

    /**
     * onSubmit receives the four strings returned by the adapters' getSelectedIds, after
     * submitFilter has checked that none of them is empty.
     */
    interface FilterClickIntegration{
        fun onSubmit(townIds: String, zoneIds: String,wardIds: String,statusIds: String)
    }

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        // Registered before radioButton2 is checked further down, so that check reaches
        // onCheckedChanged and attaches an adapter to the recycler view.
        binding.radioGroup.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        //Filter Toolbar
        binding.toolbar.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        // Returns false whichever item is clicked; only the submit action does any work.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_submit) {
                submitFilter()
            }
            false
        }
        // The navigation icon closes through closeAndSave, not submitFilter, so no ids reach the
        // callback.
        binding.toolbar.toolbar.setNavigationOnClickListener { closeAndSave() }
        reloadFilters()
        // Fires onCheckedChanged only if this changes the checked button, which then picks the
        // adapter to display.
        binding.radioButton2.isChecked = true
        onSelectionChanged = {
        }
        // These listeners drive onTownChecked and onZoneChecked, which rebuild the lists further
        // down the hierarchy.
        townAdapter.setChildCheckListener(this)
        zoneAdapter.setListener(this)
        // Each consumer supplies the item name as the text that search queries are matched
        // against.
        townAdapter.addFilterConsumers({ item -> item.name })
        zoneAdapter.addFilterConsumers({ item -> item.name })
        wardAdapter.addFilterConsumers({ item -> item.name })
        statusAdapter.addFilterConsumers({ item -> item.name })

        // Until a town is checked, the zone and ward lists hold only a checked "All" entry with id
        // 0.
        zoneAdapter.clearAll()
        zoneAdapter.addItemAt(0, FilterItems(mContext.getString(R.string.all), 0, check = true))

        wardAdapter.clearAll()
        wardAdapter.addItemAt(0, FilterItems(mContext.getString(R.string.all), 0, check = true))

        // Observers are attached before the status request is sent. Town data is requested
        // separately, by reloadData when the town tab is selected.
        observeApiData()
        fetchData()
    }

    private fun fetchData() {
        showProgress(true)
        reportViewModel.getJobSummaryStatusFilter()
    }

    /**
     * The result comes back through getSharedResultData and rebuilds the town list. This is called
     * every time the town tab is selected.
     */
    fun reloadData() {
        showProgress(true)
        reportViewModel.getJobSummaryFilter(companyIds, branchIds)
    }

    fun observeApiData() {

        // Lists are cleared on every emission before the result is inspected, so an error or other
        // non-success result leaves the town list empty.
        reportViewModel.getSharedResultData().observe(mContext) { result ->
            showProgress(false)
            jobFilterList.clear()
            townAdapter.clearAll()
            townItems.clear()
            when (result) {
                is Result.Success -> {
                    jobFilterList.addAll(result.data as List<JobFilterModel>)

                    // Towns from every JobFilterModel entry are flattened into one list, and a
                    // town present in two entries appears twice.
                    jobFilterList.forEach { filter ->
                        filter.town.forEach {
                            townItems.add(FilterItems(it.name, it.id))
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
        // Mirrors the town observer for statuses: clear everything, refill on success, show the
        // error otherwise.
        reportViewModel.getJobStatusFilterData().observe(mContext) { result ->
            showProgress(false)
            statusItems.clear()
            statusList.clear()
            statusAdapter.clearAll()
            when (result) {
                is Result.Success -> {
                    statusList.addAll(result.data as List<JobFilterModel.Status>)
                    statusList.forEach {
                        statusItems.add(FilterItems(it.name, it.id))
                    }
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
     * The comparison ignores case. If the company selection changed, for example stored "1,2"
     * against adapter "1", branchIds and vehicleIds reset to "0" before companyIds becomes "1".
     * Search clearing and setBranchVehicleData(true) run either way.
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

    // A town was picked: rebuild the zone list for it and reset the wards
    override fun onTownChecked(isChecked: Boolean, id: Int) {
        // Wards are reset too, because any ward list built for a previous zone no longer matches
        // the new town.
        zoneAdapter.clearAll()
        zoneItems.clear()
        wardAdapter.clearAll()
        wardItems.clear()

        zoneAdapter.addItem(FilterItems(mContext.getString(R.string.all), 0, check = true))
        wardAdapter.addItem(FilterItems(mContext.getString(R.string.all), 0, check = true))
        // Id 0 is the "All" entry, so it leaves only "All" in both lists. Otherwise every town
        // with this id, in every entry, adds its zones, once per match.
        if (id != 0) {
            jobFilterList.forEach { job ->
                job.town.forEach {town->
                    if(id == town.id){
                        town.zone.forEach { zone->
                            zoneAdapter.addItem(FilterItems(zone.name,zone.id))
                        }
                    }
                }

            }
        }
    }

    // A zone was picked: rebuild the ward list for it
    override fun onZoneChecked(isChecked: Boolean, id: Int) {
        wardAdapter.clearAll()
        wardItems.clear()
        wardAdapter.addItem(FilterItems(mContext.getString(R.string.all), 0, check = true))
        // A zone id of 0 ("All") leaves only the "All" ward. Otherwise wards from every zone with
        // this id, under any town, are added.
        if(id != 0){
            jobFilterList.forEach { job ->
                job.town.forEach {town->
                    town.zone.forEach { zone->
                        if(id == zone.id){
                           zone.ward.forEach {

                               wardAdapter.addItem(FilterItems(it.name, it.id))
                           }
                        }
                    }


                }

            }
        }
    }

    private fun submitFilter() {
        val townList= townAdapter.getSelectedIds()
        val zoneList= zoneAdapter.getSelectedIds()
        val wardList= wardAdapter.getSelectedIds()
        val statusList= statusAdapter.getSelectedIds()
        // Selections are checked in the order town, zone, ward, status. The first empty one
        // chooses the toast shown at the end.
        val message = if (townList == "") {
            getContext().getString(R.string.please_select_town)
        } else if (zoneList == "") {
            getContext().getString(R.string.please_select_zone)
        } else if (wardList == "") {
            getContext().getString(R.string.please_select_ward)
        } else if (statusList == "") {
            getContext().getString(R.string.please_select_status)
        } else {
            // When offline, only a toast is shown and the dialog stays open with its selections
            // intact.
            if (NetworkHelper.isInternetAvailable(getContext())) {
                if (clickIntegration != null) {
                    // The same id copying as closeAndSave, done before the callback runs.
                    isReady = false
                    companyIds = driverIds
                    branchIds = vehicleIds
                    clickIntegration.onSubmit(townList,zoneList,wardList,statusList)
                }
                Utility.hideKeyboard(getContext(), binding.searchView)
                if (isShowing) {
                    dismiss()
                }
                reloadFilters()
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                    .show()
            }
            // Skips the validation toast below, which is only reached when a selection is empty.
            return
        }
        Utility.showShortToast(getContext(), message)
    }

    private fun closeAndSave() {
        // The close event carries true only when isReady is still set and Utility.hasSingleItem()
        // is false. submitFilter clears isReady, so a close after submitting sends false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(getContext(), binding.searchView)
        companyIds = driverIds
        branchIds = vehicleIds
        reloadFilters()
        if (isShowing) {
            dismiss()
        }
    }

    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    /**
     * Setting the query to "" without submitting also refilters the current adapter with an empty
     * query, so the list is full when the dialog is next shown.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
    }

    /**
     * super.onBackPressed may already dismiss the dialog, which is why closeAndSave checks
     * isShowing before calling dismiss.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        closeAndSave()
    }

    /**
     * Each switch resets the search and hides the no-data view. The town tab reloads its data from
     * the network and calls resetFilter, while the other tabs only clear their filter. Any id
     * other than town, zone or ward falls to the status adapter.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
        binding.noData.root.setVisibility(View.INVISIBLE)
        val recyclerView: BaseRecyclerView
        val filterAdapterRecycler:BaseRecyclerAdapter<*, *>
        when (radioGroup.checkedRadioButtonId) {
            R.id.rb_town-> {
                reloadData()
                townAdapter.resetFilter()
                filterAdapterRecycler = townAdapter
                recyclerView = binding.recyclerView
            }
            R.id.rb_zone-> {
                zoneAdapter.clearFilter()
                filterAdapterRecycler = zoneAdapter
                recyclerView = binding.recyclerView
            }
            R.id.rb_ward-> {
                wardAdapter.clearFilter()
                filterAdapterRecycler = wardAdapter
                recyclerView = binding.recyclerView
            }
            else -> {
                statusAdapter.clearFilter()
                filterAdapterRecycler = statusAdapter
                recyclerView = binding.recyclerView
            }
        }
        recyclerView.adapter = filterAdapterRecycler
    }


    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(query: String): Boolean {
            // The fallback here is the ward adapter, unlike onCheckedChanged, where the fallback
            // is status.
            val filter: Filter = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rb_town-> townAdapter.filter
                R.id.rb_zone-> zoneAdapter.filter
                R.id.rb_status-> statusAdapter.filter
                else -> wardAdapter.filter
            }
            filter.filter(query, TextChangeListener())
            return true
        }

        /**
         * Filtering already happens on each text change, so submitting only hides the keyboard.
         * Returning true marks the event as handled.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }
    }


    /**
     * Dispatches to the same adapter as MySearchChangeListener for the checked tab.
     */
    override fun onTextChanged(query: CharSequence, i: Int, i1: Int, i2: Int) {
        val filter: Filter = when (binding.radioGroup.checkedRadioButtonId) {
            R.id.rb_town-> townAdapter.filter
            R.id.rb_zone-> zoneAdapter.filter
            R.id.rb_status-> statusAdapter.filter
            else -> wardAdapter.filter
        }
        filter.filter(query, TextChangeListener())
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // A count of 0 shows the no-data view. Any other count removes it with GONE, whereas
            // onCheckedChanged hides it with INVISIBLE.
            binding.noData.root.setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }
}
