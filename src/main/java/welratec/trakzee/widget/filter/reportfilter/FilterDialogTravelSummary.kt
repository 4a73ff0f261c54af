/*
 * Shows a filter dialog where the user picks companies, branches and vehicles, plus an optional
 * trip type and a distance comparison with a value, then passes the chosen ids to one or both
 * callback interfaces. A radio group acts as tabs: each checked tab swaps which adapter the single
 * RecyclerView shows, and whether the search box or the distance text field is visible. Typed
 * search text is routed to the current tab's adapter filter. Applying checks the selections in a
 * fixed order, needs a network connection, records the applied ids in the base dialog's fields and
 * dismisses. Cancelling, the navigation icon and back all copy the saved fields over the current
 * selections before reloading the lists.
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterDistanceAdapter
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.FilterFragmentTravelSummaryBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * maxObjectSelectCount caps how many vehicles may be applied; the default -1, or any value up to
 * zero, turns the cap off. showTripType decides whether the trip type tab is shown and opened
 * first, and allowObjectSingleSelection is handed to the vehicle adapter.
 */
class FilterDialogTravelSummary(
    private val context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?,
    screenId: Int = 0,
    allowObjectSingleSelection: Boolean = false,
    private val maxObjectSelectCount: Int = -1,
    showTripType: Boolean = false,
    private val filterTripClickIntegration: TripFilterClickIntegration? = null
) : BaseFilterDialog(context, screenId = screenId),
    RadioGroup.OnCheckedChangeListener,
    TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange,
    FilterDistanceAdapter.OnChildCheckDistanceChange {

    /**
     * Its root becomes the dialog content at the start of init.
     */
    private val binding = FilterFragmentTravelSummaryBinding.inflate(LayoutInflater.from(context))
    private var singleAdapter = SingleSelectionAdapter(activity)
    /**
     * Assigned in init rather than here; it offers a less-than item with id 1 and a greater-than
     * item with id 2.
     */
    private var distanceAdapter: FilterDistanceAdapter

    /**
     * Updated by applyFilter and restored by cancelSelection; its starting value is passed to
     * singleAdapter as the preselected key in init.
     */
    private var tripType: String = "all"
    /**
     * Not reassigned in this class; cancelSelection copies it into tripType.
     */
    private var distanceType: String = "all"
    /**
     * Both are read from the UI when apply is pressed, before any checks, so they hold the last
     * attempt even when that attempt was rejected.
     */
    private var distanceValue: String = ""
    private var distanceTypeId: String = ""

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Each vehicle check change calls back into onChildChecked(), so only the vehicle count
        // label refreshes.
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(allowObjectSingleSelection)

        binding.toolbar.toolbar.setTitle(activity.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        // Only the apply item reacts; returning false reports the click as not handled.
        binding.toolbar.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.action_apply) {
                onApplyClick()
            }
            false
        }

        // The navigation icon acts as cancel, so the selections revert to the saved copies.
        binding.toolbar.toolbar.setNavigationOnClickListener { cancelSelection() }

        singleAdapter.clearAll()

        val typeList = ArrayList<SpinnerItem>()
        typeList.add(SpinnerItem("All", activity.getString(R.string.all)))
        typeList.add(SpinnerItem("Pickup", activity.getString(R.string.trip_type_pickup)))
        typeList.add(SpinnerItem("Drop", activity.getString(R.string.trip_type_drop)))
        singleAdapter.setItems(typeList, tripType)

        distanceAdapter = FilterDistanceAdapter(activity)

        // The second argument is the item's numeric id; onApplyClick parses the adapter's selected
        // ids as an Int and treats -1 as no distance type.
        distanceAdapter.addItem(FilterItems(activity.getString(R.string.less_than), 1))
        distanceAdapter.addItem(FilterItems(activity.getString(R.string.greater_than), 2))

        distanceAdapter.setOnChildCheckListener(this)
        // Search text is matched against each item's display name.
        distanceAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })

        reloadFilters()
        // Checking radioButton2 fires onCheckedChanged and attaches the company adapter. The line
        // after next either re-checks it, which changes nothing, or moves to the trip type tab
        // when that tab is shown.
        binding.radioButton2.isChecked = true
        binding.rbTripType.visibility = if (showTripType) View.VISIBLE else View.GONE
        (if (showTripType) binding.rbTripType else binding.radioButton2).isChecked = true


        // Assigned after setup so that later selection changes reported by the base dialog refresh
        // all three count labels.
        onSelectionChanged = { updateCountLabels() }
    }

    /**
     * Checks company, then branch, then vehicle (only while the vehicle tab is visible), then
     * distance. An empty string means nothing is selected. Only the first failure shows a toast,
     * and nothing is applied after a failure.
     */
    private fun onApplyClick() {
        val selectedCompanyIds = companyAdapter.getSelectedIdsString()
        val selectedVehicleIds = vehicleAdapter.getSelectedIds()
        val selectedBranchIds = branchAdapter.getSelectedIds()
        val selectedTripType = singleAdapter.getSelectedId()
        distanceValue = binding.editText.text.toString()
        distanceTypeId = distanceAdapter.getSelectedIds()
        // Example: selected ids "2" pass through as "2", while "-1" (nothing picked) becomes "",
        // so listeners see no distance type. toInt throws if the adapter returns a non-numeric
        // string.
        val selectedDistanceType = if (distanceTypeId.toInt() == -1) "" else distanceTypeId
        when {
            selectedCompanyIds == "" -> {
                Utility.showShortToast(context, context.getString(R.string.please_select_company))
            }

            selectedBranchIds == "" -> {
                Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            }

            binding.radioButton6.visibility == View.VISIBLE && selectedVehicleIds == "" -> {
                Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
            }

            // A distance value is required only once a distance type is picked; a value without a
            // type passes.
            distanceTypeId.toInt() != -1 && distanceValue.length == 0 -> {
                Utility.showShortToast(context, context.getString(R.string.please_enter_distance))
            }

            else -> {
                // Example: with maxObjectSelectCount 5, six checked vehicles show the warning with
                // 5 formatted into it, and nothing is applied; with the default -1 the count is
                // not checked.
                if (maxObjectSelectCount > 0) {
                    if (vehicleAdapter.getSelectedCount() <= maxObjectSelectCount) {
                        // applyFilter runs only when at least one listener exists; with neither
                        // set, the dialog simply stays open.
                        if (filterClickIntegration != null || filterTripClickIntegration != null) applyFilter(
                            selectedCompanyIds,
                            selectedBranchIds,
                            selectedVehicleIds,
                            selectedTripType,
                            selectedDistanceType,
                            distanceValue
                        )
                    } else {
                        showToast(
                            kotlin.String.format(
                                context.getString(R.string.max_object_selection_warning_message),
                                maxObjectSelectCount
                            )
                        )
                    }
                } else {
                    if (filterClickIntegration != null || filterTripClickIntegration != null) applyFilter(
                        selectedCompanyIds,
                        selectedBranchIds,
                        selectedVehicleIds,
                        selectedTripType,
                        selectedDistanceType,
                        distanceValue
                    )
                }
            }
        }
    }

    /**
     * When offline, it only shows a toast, so the dialog stays open with its selections. When
     * online, it clears isReady and saves the ids twice: into driverIds, vehicleTypeIds and
     * groupIds, which cancelSelection later restores from, and into companyIds, branchIds and
     * vehicleIds. It then notifies each non-null listener, closes and reloads.
     */
    private fun applyFilter(
        selectedCompanyIds: String,
        selectedBranchIds: String,
        selectedVehicleIds: String,
        selectedTripType: String,
        selectedDistanceType: String,
        selectedDistanceValue: String
    ) {
        if (NetworkHelper.isInternetAvailable(context)) {
            isReady = false
            driverIds = selectedCompanyIds
            vehicleTypeIds = selectedBranchIds
            groupIds = selectedVehicleIds
            companyIds = selectedCompanyIds
            branchIds = selectedBranchIds
            vehicleIds = selectedVehicleIds
            tripType = selectedTripType
            // Both listeners fire when both are set; only the trip listener receives the trip
            // type.
            filterClickIntegration?.onFilterApplied(
                selectedCompanyIds,
                selectedBranchIds,
                selectedVehicleIds,
                selectedDistanceType,
                selectedDistanceValue
            )
            filterTripClickIntegration?.onTripFilterApplied(
                selectedCompanyIds,
                selectedBranchIds,
                selectedVehicleIds,
                selectedTripType,
                selectedDistanceType,
                selectedDistanceValue
            )
            Utility.hideKeyboard(context, binding.searchView)
            // Dismissing here also empties the search box through the overridden dismiss.
            if (isShowing) dismiss()
            reloadFilters()
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.check_internet_connection),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Reverts the current ids to the copies saved by the last successful apply, then reloads the
     * lists and closes.
     */
    private fun cancelSelection() {
        viewModel.setCloseEvent(isReady == true && Utility.hasSingleItem() == false)
        Utility.hideKeyboard(context, binding.searchView)

        // When the saved vehicle ids are "0", the hosting activity is finished, and the rest of
        // this method still runs.
        if (groupIds == "0") context.finish()
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        tripType = distanceType

        reloadFilters()
        // onBackPressed calls this after super.onBackPressed may already have closed the dialog,
        // hence the isShowing check.
        if (isShowing) dismiss()
    }

    /**
     * For this watcher, only onTextChanged does any work.
     */
    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Each label is the resource text followed by the count in parentheses; for example, three
     * selected companies give "<company label> ( 3 )".
     */
    private fun updateCountLabels() {
        binding.radioButton2.text =
            activity.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton6.text =
            activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
        binding.radioButton1.text =
            activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
    }

    /**
     * Called by the vehicle adapter on each check change; refreshes only the vehicle count.
     */
    override fun onChildChecked() {
        binding.radioButton6.text =
            activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    /**
     * Called by the distance adapter; any check or uncheck reveals the distance value tab, and
     * nothing in this class hides it again.
     */
    override fun onChildChecked(isChecked: Boolean, id: Int, position: Int) {
        binding.rbDistanceValue.visibility = View.VISIBLE
    }

    /**
     * Clearing the query after closing means the next showing starts with an empty search box.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * super.onBackPressed closes the dialog first; cancelSelection then reverts the selections.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cancelSelection()
    }

    /**
     * Each tab change clears the search and hides the no-data view, so a filter from one tab never
     * carries over. The final else covers the vehicle tab and any other id.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noData.root.visibility = View.INVISIBLE
        if (group.checkedRadioButtonId == R.id.radioButton2) {
            companyAdapter.clearFilter()
            binding.recyclerView.visibility = View.VISIBLE
            binding.searchView.visibility = View.VISIBLE
            binding.editText.visibility = View.GONE
            binding.recyclerView.adapter = companyAdapter
            // With exactly one selected company, the list scrolls to bring that company into view.
            if (companyAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (group.checkedRadioButtonId == R.id.radioButton1) {
            branchAdapter.clearFilter()
            binding.recyclerView.visibility = View.VISIBLE
            binding.editText.visibility = View.GONE
            binding.searchView.visibility = View.VISIBLE
            binding.recyclerView.adapter = branchAdapter
        } else if (group.checkedRadioButtonId == R.id.rbTripType) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.searchView.visibility = View.GONE
            binding.editText.visibility = View.GONE
            binding.recyclerView.adapter = singleAdapter
        } else if (group.checkedRadioButtonId == R.id.rbDistanceType) {
            distanceAdapter.clearFilter()
            binding.recyclerView.visibility = View.VISIBLE
            binding.editText.visibility = View.GONE
            binding.searchView.visibility = View.VISIBLE
            binding.recyclerView.adapter = distanceAdapter
        } else if (group.checkedRadioButtonId == R.id.rbDistanceValue) {
            binding.editText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.searchView.visibility = View.GONE

        } else {
            vehicleAdapter.resetFilter()
            binding.recyclerView.visibility = View.VISIBLE
            binding.searchView.visibility = View.VISIBLE
            binding.editText.visibility = View.GONE
            binding.recyclerView.adapter = vehicleAdapter
            if (vehicleAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        }
    }

    /**
     * Submitting only hides the keyboard, because filtering already happens on every keystroke in
     * onQueryTextChange.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        /**
         * Routes the text to the adapter of the checked tab. Any other tab, including trip type
         * and distance value, falls through to the vehicle adapter.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            val selectedId = binding.radioGroup.checkedRadioButtonId
            if (selectedId == R.id.radioButton2) companyAdapter.filter.filter(
                newText,
                TextChangeListener()
            )
            else if (selectedId == R.id.radioButton1) branchAdapter.filter.filter(
                newText,
                TextChangeListener()
            ) else if (selectedId == R.id.rbDistanceType) distanceAdapter.filter.filter(
                newText,
                TextChangeListener()
            )
            else vehicleAdapter.filter.filter(newText, TextChangeListener())
            return true
        }
    }

    /**
     * Shows the no-data view when the filter leaves zero items and hides it otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses the same routing as onQueryTextChange, applied to text reported through the
     * TextWatcher.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val selectedId = binding.radioGroup.checkedRadioButtonId
        if (selectedId == R.id.radioButton2) companyAdapter.filter.filter(s, TextChangeListener())
        else if (selectedId == R.id.radioButton1) branchAdapter.filter.filter(s, TextChangeListener())
        else if (selectedId == R.id.rbDistanceType) distanceAdapter.filter.filter(s, TextChangeListener())
        else vehicleAdapter.filter.filter(s, TextChangeListener())
    }

    /**
     * Receives the applied ids without the trip type; the distance type is "" when none was
     * picked.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            distanceType: String,
            distanceValue: String
        )
    }

    /**
     * Receives the same values as FilterClickIntegration, plus the trip type id from
     * singleAdapter.
     */
    interface TripFilterClickIntegration {
        fun onTripFilterApplied(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            tripType: String,
            distanceType: String,
            distanceValue: String
        )
    }
}
