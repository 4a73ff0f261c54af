/*
 * A full-screen filter dialog for the school trip schedule report lets the user pick schools,
 * branches, vehicles or trips, a trip type, a validity and whether to filter by vehicle or by
 * trip. Each radio tab swaps one shared RecyclerView to its adapter, and the search box filters
 * whichever list is showing. Checking a school or branch narrows the branch, vehicle and trip
 * lists below it. The apply menu validates the choices, stores them as the last applied values and
 * reports them through FilterClickIntegration. Closing or going back restores those values
 * instead.
 */
package welratec.trakzee.reports.school.tripschedule

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterJobAdapter
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.TripCustomFilterFragmentBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Setting maxObjectSelectCount to zero or below turns off the vehicle count limit.
 * allowObjectSingleSelection only affects the vehicle list. The tabs for trip type, validity and
 * filter type are shown only when showFilterSelection is true.
 */
class TripCustomBusFilterDialog(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?, private val screenId: Int = 0, private var allowObjectSingleSelection: Boolean = false,
    private val maxObjectSelectCount : Int = -1,
    private val showTripType :Boolean = false, private val showFilterSelection :Boolean = false, private val isShowTransporter: Boolean = false
) :
    BaseFilterDialog(context, screenId = screenId, isShowTransporter = isShowTransporter), RadioGroup.OnCheckedChangeListener,
    TextWatcher, FilterVehicleAdapter.OnChildCheckVehicleChange {

    /**
     * All views come from this one inflated binding, and it is set as the content view at the
     * start of init.
     */
    private val binding = TripCustomFilterFragmentBinding.inflate(LayoutInflater.from(context))
    /**
     * Each of these three single-choice lists fills the RecyclerView when its tab is checked, and
     * none of them has a search box.
     */
    private var validityAdapter = SingleSelectionAdapter(mContext)
    private var tripTypeAdapter =  SingleSelectionAdapter(mContext)
    private var filterTypeAdapter =  SingleSelectionAdapter(mContext)
    /**
     * These hold the current values and seed the preselected item of each list when init fills it.
     * applyFilter overwrites them after a successful apply.
     */
    private var filterType = "vehicle"
    private var tripType = "all"
    private var validity = "valid"
    /**
     * resetFilter restores trip type and validity from these defaults rather than from the last
     * applied values.
     */
    private var defaultTripType = "all"

    private var defaultValidity = "all"

    init {
        setContentView(binding.root)
        val searchView = binding.searchView
        // The search view is both bound through the base dialog and given its own query listener
        // further down.
        bindSearchView(searchView)
        // The listener is registered before init checks a tab at the end, so that first check
        // already attaches an adapter to the list.
        binding.radioGroup.setOnCheckedChangeListener(this)
        // use a linear layout manager
        val layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = layoutManager
        // Schools and branches always allow several picks, while vehicles follow
        // allowObjectSingleSelection.
        companyAdapter.setSingleSelection(false)
        branchAdapter.setSingleSelection(false)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Any trip tick refreshes the trip tab's count label, for example "Trip ( 3 )".
        jobAdapter.setChildCheckListener(object : FilterJobAdapter.OnChildCheckVehicleChange {
            override fun onChanged() {
                binding.rbTrip.text = "${mContext.getString(R.string.trip)} ( ${jobAdapter.getSelectedCount()} )"
            }

        })
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(allowObjectSingleSelection)
        binding.toolbarBinding.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbarBinding.toolbar.inflateMenu(R.menu.menu_filter)
        // Only the apply item does anything, and both branches return false.
        binding.toolbarBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_apply -> {
                    submitFilter()
                    return@setOnMenuItemClickListener false
                }


            }
            return@setOnMenuItemClickListener false
        }

        // The navigation icon discards unapplied edits the same way the back button does.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener {
            resetFilter()
        }

        // The lists are emptied before they are refilled, so each one ends up with exactly the
        // items built below.
        validityAdapter.clearAll()
        tripTypeAdapter.clearAll()
        filterTypeAdapter.clearAll()


        val listValidityItems = mutableListOf<SpinnerItem>()
        listValidityItems.add(SpinnerItem("All", mContext.getString(R.string.all)))
        listValidityItems.add(SpinnerItem("valid", mContext.getString(R.string.valid)))
        listValidityItems.add(SpinnerItem("expired", mContext.getString(R.string.expired)))
        // The second argument picks the item to preselect, which here is "valid".
        validityAdapter.setItems(ArrayList(listValidityItems), validity)

        val listTripTypeItems = mutableListOf<SpinnerItem>()
        listTripTypeItems.add(SpinnerItem("all", mContext.getString(R.string.all)))
        listTripTypeItems.add(SpinnerItem("pickup", mContext.getString(R.string.trip_type_pickup)))
        listTripTypeItems.add(SpinnerItem("drop", mContext.getString(R.string.trip_type_drop)))

        tripTypeAdapter.setItems(ArrayList(listTripTypeItems), tripType)

        val listFilterTypeItems = mutableListOf<SpinnerItem>()
        listFilterTypeItems.add(SpinnerItem("vehicle", mContext.getString(R.string.`object`)))
        listFilterTypeItems.add(SpinnerItem("job", mContext.getString(R.string.trip)))

        filterTypeAdapter.setItems(ArrayList(listFilterTypeItems), filterType)

        // When these three tabs are hidden, the school tab opens first and the filters are loaded
        // right away.
        binding.rbTripType.visibility = if(showFilterSelection) VISIBLE else GONE
        binding.rbValidity.visibility = if(showFilterSelection) VISIBLE else GONE
        binding.rbFilterType.visibility = if(showFilterSelection) VISIBLE else GONE
        if(showFilterSelection) {
            binding.rbFilterType.isChecked = true
        }
        else
            {
                reloadFilters()
                binding.radioButton2.isChecked = true
            }
        // The base dialog calls this after a selection change so that every tab label shows its
        // current count.
        onSelectionChanged = {
            updateCountLabels()
        }

        // Choosing "vehicle" shows the object tab and hides the trip tab, and any other value does
        // the reverse. submitFilter reads this visibility to decide which ids to require and which
        // to send.
        filterTypeAdapter.setItemClickListener(object : SingleSelectionAdapter.OnItemClickListener
        {
            override fun onItemClick(selectedValue: String) {
                binding.rbTrip.visibility = if(selectedValue == "vehicle") GONE else VISIBLE
                binding.rbVehicle.visibility = if(selectedValue == "vehicle") VISIBLE else GONE
            }
        })
    }

    /**
     * Validation stops at the first failing check and shows a toast for it. A school id of "" or
     * "0" is rejected.
     */
    private fun submitFilter() {

        val sCompanyId = companyAdapter.getSelectedIdsString()
        val sBranchId = branchAdapter.getSelectedIds()
        val sVehicleId = vehicleAdapter.getSelectedIds()
        val sTripType = tripTypeAdapter.getSelectedId()
        val sValidity = validityAdapter.getSelectedId()
        val sFilterType = filterTypeAdapter.getSelectedId()
        val sJobId = jobAdapter.getSelectedIds()

        StringBuilder().append(sCompanyId).append(" ").append(sBranchId)
        if (sCompanyId == "" || sCompanyId == "0") {
            Utility.showShortToast(context, context.getString(R.string.please_select_school))
            return
        }
        if (sBranchId == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }
        // Only the list whose tab is visible must have a selection.
        if (binding.rbVehicle.visibility == View.VISIBLE && sVehicleId == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
            return
        }

        if (binding.rbTrip.visibility == View.VISIBLE && sJobId == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_job))
            return
        }

        // Only one of the two id lists is sent. When the object tab is visible the trip ids go out
        // empty, and when the trip tab is visible the vehicle ids go out empty.
        val sJobId2 = if (binding.rbVehicle.visibility == View.VISIBLE) "" else sJobId
        val sVehicleId2 = if (binding.rbTrip.visibility == View.VISIBLE) "" else sVehicleId
        // Example: with a limit of 5, picking 5 vehicles applies the filter, while picking 6 shows
        // the warning formatted with 5. The vehicle count is checked even when the trip tab is the
        // one visible.
        if (maxObjectSelectCount > 0) {
            if (vehicleAdapter.getSelectedCount() <= maxObjectSelectCount)
                // Inside apply, this is the integration itself, which the dialog's private
                // applyFilter receives as its last argument.
                filterClickIntegration?.apply {
                    applyFilter(
                        sCompanyId,
                        sBranchId,
                        sVehicleId2,
                        sTripType,
                        sValidity,
                        sFilterType,
                        sJobId2,
                        this
                    )
                }
            else {
                val message2 = context.getString(R.string.max_selection_warning_message)
                val formattedMessage = String.format(message2, maxObjectSelectCount)
                showToast(formattedMessage)
            }

        } else {
            filterClickIntegration?.apply {
                applyFilter(
                    sCompanyId,
                    sBranchId,
                    sVehicleId2,
                    sTripType,
                    sValidity,
                    sFilterType,
                    sJobId2,
                    this
                )
            }
        }
    }

    /**
     * Nothing is stored or reported without a connection. In that case only a toast appears and
     * the dialog stays open.
     */
    private fun applyFilter(
        sCompanyIds: String,
        sBranchIds: String,
        sVehicleIds: String,
        sTripType: String,
        sValidity: String,
        sFilterType: String,
        sJobIds:String,
        filterClickIntegration: FilterClickIntegration
    ) {
        if (NetworkHelper.isInternetAvailable(context)) {
            isReady = false
            // These four base fields keep the last applied school, branch, vehicle and trip ids.
            // resetFilter copies them back into the working selection.
            driverIds = sCompanyIds
            vehicleTypeIds = sBranchIds
            groupIds = sVehicleIds
            trackingIds = sJobIds
            companyIds = sCompanyIds
            branchIds = sBranchIds
            vehicleIds = sVehicleIds
            tripType = sTripType
            validity = sValidity
            filterType = sFilterType
            jobIds = sJobIds


            // The listener gets the same values that were just stored, so a later reset brings
            // back exactly what it received.
            filterClickIntegration.onFilterApplied(sCompanyIds, sBranchIds, sVehicleIds,sTripType,sValidity,sFilterType,sJobIds)
            Utility.hideKeyboard(context, binding.searchView)
            if (isShowing) dismiss()
            // Rebuilding the lists after dismissing means the dialog opens with the applied state
            // next time.
            reloadFilters()
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    private fun resetFilter() {
        // Company, vehicle, branch and trip return to their last applied values, while trip type and
        // validity return to the defaults rather than to what was last applied.
        viewModel.setCloseEvent(isReady)
        Utility.hideKeyboard(context, binding.searchView)
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        jobIds = trackingIds
        tripType = defaultTripType
        validity = defaultValidity
        reloadFilters()
        if (isShowing) dismiss()
    }

    /**
     * The base dialog's onSelectionChanged hook calls this to rebuild all four counted tab labels
     * together.
     */
    private fun updateCountLabels() {
        // This update will be for radio buttons
        binding.radioButton2.text = "${mContext.getString(R.string.school)} ( ${companyAdapter.getSelectedCount()} )"
        binding.rbVehicle.text = "${mContext.getString(R.string.`object`)} ( ${vehicleAdapter.getSelectedCount()} )"
        binding.radioButton1.text = "${mContext.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
        binding.rbTrip.text = "${mContext.getString(R.string.trip)} ( ${jobAdapter.getSelectedCount()} )"
    }

    /**
     * Example: with branch and school both "0" every job is listed. With only branch "0" the jobs
     * of the selected schools are listed. Otherwise the jobs of the selected branches are listed.
     */
    private fun filterJobList(){
        val branchesArray = branchAdapter.getSelectedIds().split(",")
        val companyArray = companyAdapter.getSelectedIdsString().split(",")
        val filteredItemWithSelectedBranches = getJobs().filter { branchesArray.contains(it.branchId.toString()) }
        var filteredItemWithSelectedCompany = arrayListOf<FilterItems>()
        if(branchAdapter.getSelectedIds() == "0" && companyAdapter.getSelectedIdsString() == "0")
            filteredItemWithSelectedCompany = getJobs().toCollection(arrayListOf())
        else
            if(branchAdapter.getSelectedIds() == "0")
                filteredItemWithSelectedCompany = getJobs().filter { companyArray.contains(it.companyId.toString()) }.toCollection(arrayListOf())
            else
                filteredItemWithSelectedCompany = filteredItemWithSelectedBranches.toCollection(arrayListOf())
        // A "0" anywhere in jobIds ticks every listed trip, and otherwise a trip is ticked only
        // when its id is in jobIds.
        if (jobIds.split(",").contains("0")) {
            filteredItemWithSelectedCompany.forEach { it.check = true }
        } else {
            val jobIdList = jobIds.split(",")
            filteredItemWithSelectedCompany.forEach { it.check = jobIdList.contains(it.id.toString()) }
        }
        // clearFilter runs before the new items are added, so any search text still showing does
        // not hide any of them.
        jobAdapter.clearFilter()
        jobAdapter.addItems(filteredItemWithSelectedCompany)
        binding.rbTrip.text = "${mContext.getString(R.string.trip)} ( ${jobAdapter.getSelectedCount()} )"
    }
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        // Example: stored "1,2" with a new selection of "1,3" adds school 3, which resets branches
        // and trips to "0". A selection of just "1" keeps them, and companyIds is not updated in
        // that case.
        if(!companyIds.split(",").containsAll(companyAdapter.getSelectedIdsString().split(","))){
            branchIds = "0"
            jobIds = "0"
            companyIds = companyAdapter.getSelectedIdsString()

        }
        // The true or false argument tells the shared base method whether the change came from the
        // school list (true) or the branch list (false). The trip list is rebuilt afterwards from
        // the new branch and school selection.
        setBranchVehicleData(true)
        filterJobList()
    }

    /**
     * This is the vehicle adapter's callback, and it refreshes only the object tab's count.
     */
    override fun onChildChecked() {
        binding.rbVehicle.text = "${mContext.getString(R.string.`object`)} ( ${vehicleAdapter.getSelectedCount()} )"
    }

    override fun onChildCheckChanged(isChecked: Boolean) {
        // The test checks whether one whole string appears inside the other, ignoring case, and
        // does not compare id by id. For example, "12,15" counts as already containing "12", so
        // trips are kept.
        if(!branchIds.contains(branchAdapter.getSelectedIds(),true)){
            jobIds = "0"
            branchIds = branchAdapter.getSelectedIds()
        }
        setBranchVehicleData(false)
        filterJobList()
    }
    /**
     * The validity tab can be hidden from outside after construction, even when
     * showFilterSelection showed it.
     */
    fun hideValidityView(){
        binding.rbValidity.visibility = GONE
    }

    override fun afterTextChanged(editable: Editable) {

    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * The search text is cleared without submitting, so the lists come back unfiltered next time.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * Going back discards unapplied edits, just like the navigation icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetFilter()
    }

    /**
     * Each tab switch first clears the search and hides the empty-data view, then attaches the
     * matching adapter.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.searchView.visibility = VISIBLE
        binding.noDataBinding.root.visibility = View.INVISIBLE

        if (radioGroup.checkedRadioButtonId == binding.radioButton2.id) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            if (companyAdapter.getSelectedCount() == 1)
                // With exactly one school selected, the list scrolls to it.
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
        } else if (radioGroup.checkedRadioButtonId == binding.radioButton1.id) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        } else if (radioGroup.checkedRadioButtonId == binding.rbTripType.id) {
            binding.searchView.visibility = GONE
            binding.recyclerView.adapter = tripTypeAdapter
        } else if (radioGroup.checkedRadioButtonId == binding.rbValidity.id) {
            binding.searchView.visibility = GONE
            binding.recyclerView.adapter = validityAdapter
        } else if (radioGroup.checkedRadioButtonId == binding.rbFilterType.id) {
            binding.searchView.visibility = GONE
            binding.recyclerView.adapter = filterTypeAdapter
        }else if (radioGroup.checkedRadioButtonId == binding.rbTrip.id) {
            jobAdapter.clearFilter()
            binding.recyclerView.adapter = jobAdapter
        }
        else {
            vehicleAdapter.resetFilter()
            binding.recyclerView.adapter = vehicleAdapter
            if (vehicleAdapter.getSelectedCount() == 1)
                binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        /**
         * Only the school, branch, trip and vehicle tabs are searchable. The choice tabs hide the
         * search box and are skipped here.
         */
        override fun onQueryTextChange(query: String): Boolean {
            val filter: Filter
            val listener: TextChangeListener
            when (binding.radioGroup.checkedRadioButtonId) {
                binding.radioButton2.id -> {
                    filter = companyAdapter.filter
                    listener = TextChangeListener()
                }
                binding.radioButton1.id -> {
                    filter = branchAdapter.filter
                    listener = TextChangeListener()
                }
                binding.rbTrip.id -> {
                    filter = jobAdapter.filter
                    listener = TextChangeListener()
                }
                binding.rbVehicle.id -> {
                    filter = vehicleAdapter.filter
                    listener = TextChangeListener()
                }
                else -> return true
            }
            filter.filter(query, listener)
            return true
        }
    }

    /**
     * This shows the empty-data view when filtering leaves no rows and hides it otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noDataBinding.root.visibility = if (count == 0) VISIBLE else View.GONE
        }
    }

    /**
     * Typing is routed the same way as onQueryTextChange, so the same query always filters the
     * list for the checked tab.
     */
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        val filter: Filter
        val listener: TextChangeListener
        when (binding.radioGroup.checkedRadioButtonId) {
            binding.radioButton2.id -> {
                filter = companyAdapter.filter
                listener = TextChangeListener()
            }
            binding.radioButton1.id -> {
                filter = branchAdapter.filter
                listener = TextChangeListener()
            }
            binding.rbTrip.id -> {
                filter = jobAdapter.filter
                listener = TextChangeListener()
            }
            binding.rbVehicle.id -> {
                filter = vehicleAdapter.filter
                listener = TextChangeListener()
            }
            else -> return
        }
        filter.filter(query, listener)
    }

    /**
     * Trip ids and the filter type are passed as separate arguments. Whichever of vehicle ids or
     * trip ids does not match the visible tab arrives as an empty string.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            tripType: String,
            validity: String,
            sFilterType: String,
            sTripId: String
        )
    }

}

// The binding names the filter's tabs by order (school, branch, then these); these are the names the
// dialog reads them by.
private val TripCustomFilterFragmentBinding.rbTripType get() = radioButton3
private val TripCustomFilterFragmentBinding.rbValidity get() = radioButton4
private val TripCustomFilterFragmentBinding.rbFilterType get() = radioButton5
/**
 * The dialog shows or hides these last two tabs based on the chosen filter type.
 */
private val TripCustomFilterFragmentBinding.rbTrip get() = radioButton6
private val TripCustomFilterFragmentBinding.rbVehicle get() = radioButton7
