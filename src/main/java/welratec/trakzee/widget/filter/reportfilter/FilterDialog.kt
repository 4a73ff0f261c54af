/*
 * Presents a tabbed filter dialog where the user picks companies, branches, vehicles and
 * optionally a trip type, then validates the picks and passes them to one or both callback
 * interfaces. Each radio button swaps the shared RecyclerView to a different adapter, and the
 * search box filters whichever list tab is checked, showing the no-data view when nothing matches.
 * Picks live in two sets of inherited fields: driverIds, vehicleTypeIds and groupIds keep the last
 * applied company, branch and vehicle ids, while companyIds, branchIds and vehicleIds hold the
 * working picks that reloadFilters shows. Applying copies the working picks into both sets, and
 * cancelling copies the applied set back over the working one.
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
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.FilterFragmentBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * A maxObjectSelectCount of zero or below, including the default -1, turns off the vehicle count
 * limit. Both callbacks are nullable, and apply does nothing unless at least one is given.
 */
class FilterDialog(
    private val context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?,
    screenId: Int = 0,
    allowObjectSingleSelection: Boolean = false,
    allowCompanySingleSelection: Boolean = false,
    allowBranchSingleSelection: Boolean = false,
    private val maxObjectSelectCount: Int = -1,
    showTripType: Boolean = false,
    private val filterTripClickIntegration: TripFilterClickIntegration? = null,
    private val isShowTransporter: Boolean = false
) : BaseFilterDialog(context, screenId = screenId, isShowTransporter = isShowTransporter),
    RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange {
    private val singleSelectionAdapter: SingleSelectionAdapter = SingleSelectionAdapter(activity)
    private val binding = FilterFragmentBinding.inflate(LayoutInflater.from(context))

    /**
     * initialTripType is what cancelFilter restores, and nothing here reassigns it after
     * construction.
     */
    private var selectedTripType: String = "all"
    private var initialTripType: String = "all"

    init {
        setContentView(binding.root)

        bindSearchView(binding.txtSearch)
        // The listener is registered before the radio buttons are checked at the end of init, so
        // those checks already run onCheckedChanged and attach the first adapter.
        binding.txtRadioGroup.setOnCheckedChangeListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.txtSearch.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(allowObjectSingleSelection)
        companyAdapter.setSingleSelection(allowCompanySingleSelection)
        branchAdapter.setSingleSelection(allowBranchSingleSelection)
        binding.toolbar.toolbar.title = activity.getString(R.string.filter)

        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)

        binding.toolbar.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_apply) {
                // The checks below run in order and only the first failure is toasted, so an empty
                // company pick hides any branch or vehicle problem.
                val selectedCompanyIds = companyAdapter.getSelectedIdsString()
                val selectedVehicleIds = vehicleAdapter.getSelectedIds()
                val selectedBranchIds = branchAdapter.getSelectedIds()
                val tripType = singleSelectionAdapter.getSelectedId()

                // Validate Company selection
                if (selectedCompanyIds == "") {
                    Utility.showShortToast(context, context.getString(R.string.please_select_company))
                }
                // Validate Branch selection
                else if (selectedBranchIds == "") {
                    Utility.showShortToast(context, context.getString(R.string.please_select_branch))
                }
                // Validate Object selection if vehicle tab is visible
                else if (binding.txtRadioButton4.visibility == View.VISIBLE && selectedVehicleIds == "") {
                    Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
                }
                // Validate max vehicle selection
                else if (maxObjectSelectCount > 0 && vehicleAdapter.getSelectedCount() > maxObjectSelectCount) {
                    val message = String.format(context.getString(R.string.max_selection_warning_message), maxObjectSelectCount)
                    showToast(message)
                } else if (filterClickIntegration != null || filterTripClickIntegration != null) {
                    // All validations passed, proceed with applying filter
                    onMenuItemClick(selectedCompanyIds, selectedBranchIds, selectedVehicleIds, tripType)
                }
            }
            // Returns false for every menu item, marking the click as not handled.
            false
        }

        binding.toolbar.toolbar.setNavigationOnClickListener {
            cancelFilter()
        }

        singleSelectionAdapter.setSingleSelectionActive()
        // The ids are fixed, and the label text comes from string resources. The item matching
        // selectedTripType is preselected.
        val items = arrayListOf(
            SpinnerItem(
                spinnerId = "All",
                spinnerText = activity.getString(R.string.all)
            ),
            SpinnerItem(
                spinnerId = "Pickup",
                spinnerText = activity.getString(R.string.trip_type_pickup)
            ),
            SpinnerItem(
                spinnerId = "Drop",
                spinnerText = activity.getString(R.string.trip_type_drop)
            )
        )
        singleSelectionAdapter.setItems(items, selectedTripType)

        reloadFilters()
        binding.txtRadioButton2.isChecked = true
        binding.txtRadioButton3.visibility = if (showTripType) View.VISIBLE else View.GONE
        (if (showTripType) binding.txtRadioButton3 else binding.txtRadioButton2).isChecked = true
        // Assigned last, so label refreshes through this callback only start after the initial
        // load above.
        onSelectionChanged = { updateTabLabels() }
    }

    private fun onMenuItemClick(
        selectedCompanyIds: String,
        selectedBranchIds: String,
        selectedVehicleIds: String,
        tripType: String
    ) {
        // Without internet, a toast appears and the dialog stays open with the working picks
        // untouched.
        if (NetworkHelper.isInternetAvailable(context)) {
            // isReady is cleared here and later feeds the close event in cancelFilter.
            isReady = false
            // The applied copies take the new ids, so a later cancel restores these instead of
            // older values.
            driverIds = selectedCompanyIds
            vehicleTypeIds = selectedBranchIds
            groupIds = selectedVehicleIds
            companyIds = selectedCompanyIds
            branchIds = selectedBranchIds
            vehicleIds = selectedVehicleIds
            selectedTripType = tripType
            // When both callbacks are set, both are called with the same ids.
            filterClickIntegration?.onFilterApplied(selectedCompanyIds, selectedBranchIds, selectedVehicleIds)
            filterTripClickIntegration?.onTripFilterApplied(
                selectedCompanyIds,
                selectedBranchIds,
                selectedVehicleIds,
                tripType
            )
            Utility.hideKeyboard(context, binding.txtSearch)
            if (isShowing) dismiss()
            // Reloading after dismiss means a reopened dialog shows the applied picks.
            reloadFilters()
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // If super closes the dialog, the isShowing guard in cancelFilter skips a second dismiss.
        super.onBackPressed()
        cancelFilter()
    }

    private fun cancelFilter() {
        // Restore original filter values without applying
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.txtSearch)

        // Restore actual saved values to UI
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        // The trip type goes back to initialTripType rather than the last applied
        // selectedTripType.
        selectedTripType = initialTripType

        reloadFilters()

        // Just close dialog without applying new filter
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Each label becomes the tab's string resource followed by the count in spaced parentheses, so
     * three checked branches give the branch text plus " ( 3 )".
     */
    private fun updateTabLabels() {
        binding.txtRadioButton2.text =
            activity.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.txtRadioButton4.text =
            activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
        binding.txtRadioButton1.text =
            activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
    }

    /**
     * Sends each query change to the Filter of the checked tab. The else branch covers the vehicle
     * tab, and the search box is hidden on the trip tab.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {

        override fun onQueryTextChange(newText: String): Boolean {

            when (binding.txtRadioGroup.checkedRadioButtonId) {
                R.id.txtRadioButton2 -> {
                    companyAdapter.filter.filter(newText, TextChangeListener())
                }
                R.id.txtRadioButton1 -> {
                    branchAdapter.filter.filter(newText, TextChangeListener())
                }
                else -> {
                    vehicleAdapter.filter.filter(newText, TextChangeListener())
                }
            }
            // Returning true tells SearchView the change was handled here.
            return true
        }

        /**
         * Submitting only hides the keyboard, since filtering already happened on each change.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.txtSearch)
            return true
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {

        // Clearing without submitting stops the previous tab's search text from carrying over.
        binding.txtSearch.setQuery("", false)

        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)

        // The old filter result no longer applies to the new tab, so the no-data view is hidden
        // until a new filter completes.
        binding.noData.root.visibility = View.INVISIBLE
        binding.txtSearch.visibility = View.VISIBLE

        when (radioGroup.checkedRadioButtonId) {
            R.id.txtRadioButton2 -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // Scrolls only when exactly one company is picked, bringing that lone pick into
                // view.
                if (companyAdapter.getSelectedCount() == 1)
                    binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
            R.id.txtRadioButton1 -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }
            R.id.txtRadioButton3 -> {
                // The trip-type list is never filtered, so the search box is removed on this tab.
                binding.txtSearch.visibility = View.GONE
                binding.recyclerView.adapter = singleSelectionAdapter
            }
            else -> {

                // Any other checked id is treated as the vehicle tab.
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter = vehicleAdapter
                if (vehicleAdapter.getSelectedCount() == 1)
                    binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        }
    }

    /**
     * Routes text the same way as MySearchChangeListener, through the adapter of the checked tab.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        when (binding.txtRadioGroup.checkedRadioButtonId) {
            R.id.txtRadioButton2 -> {
                companyAdapter.filter.filter(s, TextChangeListener())
            }
            R.id.txtRadioButton1 -> {
                branchAdapter.filter.filter(s, TextChangeListener())
            }
            else -> {
                vehicleAdapter.filter.filter(s, TextChangeListener())
            }
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // A count of 0 shows the no-data view, and any other count removes it with GONE, while
            // a tab switch only makes it INVISIBLE.
            when (count) {
                0 -> {
                    binding.noData.root.visibility = View.VISIBLE
                }
                else -> {
                    binding.noData.root.visibility = View.GONE
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Receives the id strings that passed validation, after the dialog has stored them as applied
     * values.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?)
    }

    /**
     * Same as FilterClickIntegration but also gets the trip type taken from
     * singleSelectionAdapter.
     */
    interface TripFilterClickIntegration {
        fun onTripFilterApplied(
            companyIds: String?,
            branchIds: String?,
            vehicleIds: String?,
            tripType: String
        )
    }

    /**
     * Only the vehicle label is refreshed here, and the other labels update through
     * onSelectionChanged.
     */
    override fun onChildChecked() {
        // When a vehicle is checked, update the vehicle tab label
        binding.txtRadioButton4.text =
            activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    /**
     * Hiding the vehicle tab also drops the empty-vehicle check on apply.
     */
    fun hideVehicleOption() {
        binding.txtRadioButton4.visibility = View.GONE
    }

    override fun dismiss() {
        super.dismiss()
        // The query is cleared after super.dismiss, so a reopened dialog starts with an empty
        // search.
        binding.txtSearch.setQuery("", false)

        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
    }

    fun applyInitialSelection(companyIds: String, branchIds: String, vehicleIds: String) {
        // Seeds the applied and working sets with the same ids, so a cancel right away returns to
        // these.
        driverIds = companyIds
        vehicleTypeIds = branchIds
        groupIds = vehicleIds
        this.companyIds = driverIds
        this.branchIds = vehicleTypeIds
        this.vehicleIds = groupIds

        // Posting defers the reload to the view's message queue, so it runs after the current
        // main-thread work.
        binding.recyclerView.post {
            reloadFilters()
        }
    }
}
