/*
 * Shows a filter dialog where the user picks companies, branches, objects, trips, a trip type and
 * a filter mode, then passes the chosen ids to a FilterClickIntegration callback. A radio group
 * swaps one RecyclerView between the adapters inherited from BaseFilterDialog and two local
 * single-selection lists. The search view filters whichever adapter is shown and toggles a no-data
 * view from the result count. Apply checks the selections and, only when online, saves them into
 * inherited fields, calls the callback, dismisses and reloads. Cancel copies the saved ids back,
 * reloads and dismisses.
 */
package welratec.trakzee.widget.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import welratec.trakzee.R
import welratec.trakzee.adapter.FilterJobAdapter
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.TripFilterFragmentBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * maxObjectSelectCount limits selected objects only when it is above zero, so the default of -1
 * means no limit. showTripType and showFilterSelection decide whether those two tabs are visible.
 */
class TripFilterDialog(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?,
    private val screenId: Int = 0,
    private var allowObjectSingleSelection: Boolean = false,
    private val maxObjectSelectCount: Int = -1,
    private val showTripType: Boolean = false,
    private val showFilterSelection: Boolean = false,
    private val isShowTransporter: Boolean = false
) : BaseFilterDialog(context, screenId = screenId, isShowTransporter = isShowTransporter),
    RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange {
    private val binding = TripFilterFragmentBinding.inflate(LayoutInflater.from(context))
    private var tripTypeAdapter = SingleSelectionAdapter(mContext)
    private var filterTypeAdapter = SingleSelectionAdapter(mContext)
    /**
     * Holds "vehicle" or "job", matching the ids of the filter-mode list, and is the value
     * preselected when that list is built in init.
     */
    private var filterType: String = "vehicle"
    /**
     * Trip-type id passed as the preselected value when the trip-type list is built, and
     * overwritten with the applied trip type on submit.
     */
    private var fTripId: String = "all"
    /**
     * Value that cancelSelection copies back into fTripId.
     */
    private var fSavedTripId = "all"

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.rgTypeFilter.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Keeps the trip tab label current as jobs are checked, for example "Trip ( 3 )" after
        // three jobs.
        jobAdapter.setChildCheckListener(object : FilterJobAdapter.OnChildCheckVehicleChange {
            override fun onChanged() {
                binding.rbTrip.text = mContext.getString(R.string.trip) + " ( " + jobAdapter.getSelectedCount() + " )"
            }
        })
        // Object checks are reported to onChildChecked, which refreshes the object tab count.
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(allowObjectSingleSelection)


        binding.toolbarBack.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        // Apply is the only menu item handled, and the listener returns false for every item.
        binding.toolbarBack.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_apply) {
                onApplyClicked()
            }
            return@setOnMenuItemClickListener false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            cancelSelection()
        }
        // Both lists are cleared before items are added, so entries are not duplicated.
        tripTypeAdapter.clearAll()
        filterTypeAdapter.clearAll()
        //Trip Filter
        val selectTripType = ArrayList<SpinnerItem>()
        selectTripType.add(SpinnerItem("All", mContext.getString(R.string.all)))
        selectTripType.add(SpinnerItem("Pickup", mContext.getString(R.string.trip_type_pickup)))
        selectTripType.add(SpinnerItem("Drop", mContext.getString(R.string.trip_type_drop)))
        tripTypeAdapter.setItems(selectTripType, fTripId)
        // Filter by object or by trip
        val selectFilterType = ArrayList<SpinnerItem>()
        selectFilterType.add(SpinnerItem("vehicle", mContext.getString(R.string.`object`)))
        selectFilterType.add(SpinnerItem("job", mContext.getString(R.string.trip)))
        filterTypeAdapter.setItems(selectFilterType, filterType)

        binding.rbTripType.isVisible = showTripType
        binding.rbFilterType.isVisible = showFilterSelection

        // Checking a radio button fires onCheckedChanged, which attaches the matching adapter.
        // With the filter-mode tab shown, the dialog opens on it and reloadFilters is not called
        // here. Otherwise data is reloaded first and the company tab opens.
        if (showFilterSelection) {
            binding.rbFilterType.isChecked = true
        } else {
            reloadFilters()
            binding.radioButton2.isChecked = true
        }
        // Inherited hook that refreshes every tab count whenever the base dialog reports a
        // selection change.
        onSelectionChanged = {
            updateTabLabels()
        }
        // Picking "vehicle" shows the object tab and hides the trip tab, and any other value does
        // the reverse. onApplyClicked reads this tab visibility to decide which selection is
        // required.
        filterTypeAdapter.setItemClickListener(object : SingleSelectionAdapter.OnItemClickListener {
            override fun onItemClick(selectedValue: String) {
                binding.rbTrip.isVisible = selectedValue != "vehicle"
                binding.rbVehicle.isVisible = selectedValue == "vehicle"
            }

        })
    }

    private fun updateTabLabels() {
        binding.radioButton2.text =
            mContext.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.rbVehicle.text =
            mContext.getString(R.string.`object`) + " ( " + vehicleAdapter.getSelectedCount() + " )"
        binding.radioButton1.text =
            mContext.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.rbTrip.text =
            mContext.getString(R.string.trip) + " ( " + jobAdapter.getSelectedCount() + " )"
    }

    /**
     * Checks run in a fixed order: company, branch, objects if their tab is visible, trips if
     * theirs is, then the object limit. The first failure shows a toast and stops. With a limit of
     * 5 and 6 objects checked, the warning is formatted with 5 and nothing is submitted. If the
     * callback is null, apply does nothing once the checks pass.
     */
    private fun onApplyClicked() {
        val sCompanyIds = companyAdapter.getSelectedIdsString()
        val sVehicleIds = vehicleAdapter.getSelectedIds()
        val sBranchIds = branchAdapter.getSelectedIds()
        val sTripType = tripTypeAdapter.getSelectedId()
        val sFilterType = filterTypeAdapter.getSelectedId()
        val sTripId = jobAdapter.getSelectedIds()
        // An empty id string means nothing is selected in that list.
        if (sCompanyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_school))
            return
        }
        if (sBranchIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }
        if (binding.rbVehicle.isVisible && sVehicleIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
            return
        }

        if (binding.rbTrip.isVisible && sTripId == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_job))
            return
        }

        if (maxObjectSelectCount > 0 && vehicleAdapter.getSelectedCount() > maxObjectSelectCount) {
            showToast(String.format(context.getString(R.string.selection_warning_message), maxObjectSelectCount))
            return
        }
        val integration = filterClickIntegration ?: return
        submitFilter(
            sCompanyIds,
            sBranchIds,
            sVehicleIds,
            sTripType,
            sFilterType,
            sTripId,
            integration)
    }

    /**
     * Does nothing but show a toast while offline, so the dialog stays open and no field changes.
     */
    private fun submitFilter(sCompanyIds: String,
                     sBranchIds: String,
                     sVehicleIds: String,
                     sTripType: String,
                     sFilterType: String,
                     sTripId: String,
                     integration: FilterClickIntegration){
        if (NetworkHelper.isInternetAvailable(context)) {
            // isReady is cleared before the callback runs, and cancelSelection later reports it
            // through setCloseEvent.
            isReady = false
            // driverIds, vehicleTypeIds and groupIds keep copies of the applied company, branch
            // and object ids, which cancelSelection restores into companyIds, branchIds and
            // vehicleIds.
            driverIds = sCompanyIds
            vehicleTypeIds = sBranchIds
            groupIds = sVehicleIds
            trackingIds = sTripId
            companyIds = sCompanyIds
            branchIds = sBranchIds
            vehicleIds = sVehicleIds
            this.fTripId = sTripType
            this.filterType = sFilterType
            jobIds = sTripId
            integration.applyFilter(
                sCompanyIds,
                sBranchIds,
                sVehicleIds,
                sTripType,
                sFilterType,
                sTripId
            )
            Utility.hideKeyboard(context, binding.searchView)
            // The isShowing guard skips dismiss when the dialog is already closed. Filters are
            // reloaded after closing so the next open starts from the applied state.
            if (isShowing) dismiss()
            reloadFilters()
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reports the close with the current isReady, then discards unapplied company, object, branch
     * and trip-type choices by restoring the saved copies before reloading.
     */
    private fun cancelSelection() {
        viewModel.setCloseEvent(isReady)
        Utility.hideKeyboard(context, binding.searchView)
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        this.fTripId = fSavedTripId
        reloadFilters()
        if (isShowing) dismiss()
    }

    override fun onChildChecked() {
        binding.rbVehicle.text =
            mContext.getString(R.string.`object`) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    /**
     * These two TextWatcher callbacks do nothing, and filtering happens in onTextChanged.
     */
    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * The search query is cleared after closing, and false means no submit event is raised.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * cancelSelection dismisses only while isShowing, so it does not close the dialog a second
     * time after super.onBackPressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cancelSelection()
    }

    /**
     * Every tab switch resets the search and hides the no-data view before attaching the new
     * adapter. The checked id is read from the group rather than from checkedId. The last branch
     * covers the object tab and any id not listed.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.searchView.isVisible = true
        binding.layNoData.root.visibility = View.INVISIBLE

        if (radioGroup.checkedRadioButtonId == R.id.radioButton2) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            // Scrolls to the selected company only when exactly one is chosen.
            if (companyAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (radioGroup.checkedRadioButtonId == R.id.radioButton1) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        } else if (radioGroup.checkedRadioButtonId == R.id.rbTripType) {
            // The trip-type and filter-mode lists are never filtered by search, so the search view
            // is hidden for them.
            binding.searchView.isVisible = false
            binding.recyclerView.adapter = tripTypeAdapter
        }else if (radioGroup.checkedRadioButtonId == R.id.rbFilterType) {
            binding.searchView.isVisible = false
            binding.recyclerView.adapter = filterTypeAdapter
        } else if (radioGroup.checkedRadioButtonId == R.id.rbTrip) {
            jobAdapter.clearFilter()
            binding.recyclerView.adapter = jobAdapter
        } else {
            vehicleAdapter.resetFilter()
            binding.recyclerView.adapter = vehicleAdapter
            // As with companies, scrolls only when exactly one object is checked.
            if (vehicleAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        }
    }

    /**
     * Filters the adapter of the current tab. The trip-type and filter-mode tabs have no branch,
     * so typing there changes nothing.
     */
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        if (binding.rgTypeFilter.checkedRadioButtonId == R.id.radioButton2) {
            companyAdapter.filter.filter(query, TextChangeListener())
        } else if (binding.rgTypeFilter.checkedRadioButtonId == R.id.radioButton1) {
            branchAdapter.filter.filter(query, TextChangeListener())
        } else if (binding.rgTypeFilter.checkedRadioButtonId == R.id.rbVehicle) {
            vehicleAdapter.filter.filter(query, TextChangeListener())
        } else if (binding.rgTypeFilter.checkedRadioButtonId == R.id.rbTrip) {
            jobAdapter.filter.filter(query, TextChangeListener())
        }

    }

    /**
     * Receives the validated selections as strings, in the order onApplyClicked passes them.
     */
    interface FilterClickIntegration {
        fun applyFilter(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            tripType: String,
            sFilterType: String,
            sTripId: String
        )

    }

    /**
     * Shows the no-data view when a filter pass leaves zero items, and hides it otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.layNoData.root.isVisible = count == 0
        }
    }
    /**
     * Submitting only hides the keyboard. Each text change refilters the current tab, and
     * returning true marks both events as handled.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            if (binding.rgTypeFilter.checkedRadioButtonId == R.id.rbVehicle) {
                vehicleAdapter.filter.filter(query, TextChangeListener())
            } else if (binding.rgTypeFilter.checkedRadioButtonId == R.id.radioButton2) {
                companyAdapter.filter.filter(query, TextChangeListener())
            } else if (binding.rgTypeFilter.checkedRadioButtonId == R.id.radioButton1) {
                branchAdapter.filter.filter(query, TextChangeListener())
            } else if (binding.rgTypeFilter.checkedRadioButtonId == R.id.rbTrip) {
                jobAdapter.filter.filter(query, TextChangeListener())
            }
            return true
        }
    }
}
