/*
 * Runs a filter dialog in which the user picks companies, then branches narrowed to those
 * companies, and optionally vehicles and a trip type, and hands the chosen id strings to one or
 * both listener interfaces. Company and branch items come from the application's renameLabelMap
 * under keys 1 and 2, and each list is checked against a comma-separated id string in which "0"
 * stands for all. The radio buttons act as tabs that switch which adapter the single RecyclerView
 * and the search box work on. Checking a company resets the branch and vehicle choices to "0" and
 * rebuilds the branch list. Apply validates the selection and stores it twice: once as the working
 * ids and once as a copy that back or navigation restores.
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
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterParentCompanyAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogParentNotification(
    private val context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?,
    screenId: Int = 0,
    allowObjectSingleSelection: Boolean = false,
    private val maxObjectSelectCount: Int = -1,
    showTripType: Boolean = false,
    private val filterTripClickIntegration: TripFilterClickIntegration? = null
) : BaseFilterDialog(context, false, screenId),
    RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange, FilterParentCompanyAdapter.OnChildCheckCompanyChange {

    private val binding: FilterFragmentBinding
    private lateinit var singleSelectionAdapter: SingleSelectionAdapter

    /**
     * Trip type last applied. Reset sets it back to defaultTripType.
     */
    private var tripType: String = "all"
    private val defaultTripType: String = "all"

    /**
     * Company list, held in single-selection mode. Readable from outside, but only this dialog
     * replaces it.
     */
    var parentCompanyAdapter: FilterParentCompanyAdapter
        private set

    init {
        singleSelectionAdapter = SingleSelectionAdapter(activity)
        // UI setup (binding, recycler, listeners)
        binding = FilterFragmentBinding.inflate(LayoutInflater.from(context))
        parentCompanyAdapter = FilterParentCompanyAdapter(activity)
        setContentView(binding.root)
        bindSearchView(binding.txtSearch)

        // Registered before any button is checked, so the setChecked calls below already attach an
        // adapter to the RecyclerView.
        binding.txtRadioGroup.setOnCheckedChangeListener(this)

        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(layoutManager)
        // The vehicle tab starts hidden. While it stays hidden, onApplyClicked skips the
        // empty-vehicle check.
        hideVehicleRow()

        parentCompanyAdapter.setOnChildCheckListener(this)
        parentCompanyAdapter.setSingleSelection(true)
        branchAdapter.setSingleSelection(true)
        binding.txtSearch.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(allowObjectSingleSelection)
        binding.toolbar.toolbar.setTitle(activity.getString(R.string.Ql))
        binding.toolbar.toolbar.inflateMenu(R.menu.n)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.cr) {
                onApplyClicked()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            resetFilters()
        }

        singleSelectionAdapter.clearAll()

        val list = ArrayList<SpinnerItem>()
        // The first value of each item is the id that getSelectedId later returns as the trip type
        // passed to applyFilter.
        list.add(SpinnerItem("All", activity.getString(R.string.g7)))
        list.add(SpinnerItem("Pickup", activity.getString(R.string.wP)))
        list.add(SpinnerItem("Drop", activity.getString(R.string.vP)))
        singleSelectionAdapter.setItems(list, tripType)

        // Companies are loaded after reloadFilters, so they are checked against whatever
        // companyIds holds at that moment.
        reloadFilters()
        applySelectionFilters()
        binding.txtRadioButton2.setChecked(true)

        // Search in the company tab matches on the item name only.
        parentCompanyAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })

        // When the trip tab is shown it becomes the starting tab; otherwise the company tab does.
        // Checking it triggers onCheckedChanged.
        binding.txtRadioButton3.visibility = if (showTripType) View.VISIBLE else View.GONE
        if (showTripType) {
            binding.txtRadioButton3.setChecked(true)
        }else{
            binding.txtRadioButton2.setChecked(true)
        }


        // Listen for selection changes, update UI accordingly
        onSelectionChanged = { updateTabTitles() }
    }

    /**
     * Utility to update tab labels with selection counts.
     */
    private fun updateTabTitles() {
        binding.txtRadioButton2.setText("${activity.getString(R.string.cb)} ( ${parentCompanyAdapter.countSelected()} )")
        binding.txtRadioButton4.setText("${activity.getString(R.string.xz)} ( ${vehicleAdapter.getSelectedCount()} )")
        binding.txtRadioButton1.setText("${activity.getString(R.string.x9)} ( ${branchAdapter.getSelectedCount()} )")
    }

    /**
     * Loads the companies, pre-selects them from the current company selection
     * and then loads the matching branches.
     */
    private fun applySelectionFilters() {
        parentCompanyAdapter.clearAll()
        branchAdapter.clearAll()
        // Nothing is loaded when key 1 is absent. The list is copied, but the items are the same
        // objects, so setting check changes them in the map too.
        val originalList = VTSApplication.getInstance().renameLabelMap[1]
        if (originalList != null) {
            val finalList = ArrayList(originalList)
            // "0" checks every company. Otherwise exact id matches are used, so "3,7" checks the
            // items whose id is 3 or 7.
            if (companyIds.equals("0", ignoreCase = true)) {
                finalList.forEach { it.check = true }
            } else {
                val idList = companyIds.split(",")
                finalList.forEach { listItem -> listItem.check = idList.contains(listItem.id.toString()) }
            }
            parentCompanyAdapter.addItems(finalList)
            // Branches are rebuilt only after the company checks are set, because filterBranches
            // reads the company selection.
            filterBranches(true)
        }
    }

    /**
     * Validates the selection and applies it.
     */
    private fun onApplyClicked() {
        // Final selection validation
        val sCompanyId = parentCompanyAdapter.buildSelectionString()
        // The vehicle adapter's ids go into the third argument of applyFilter and the branch
        // adapter's ids into the second, despite the local names.
        val sBranchIds = vehicleAdapter.getSelectedIds()
        val sGroupIds = branchAdapter.getSelectedIds()
        val sTripType = singleSelectionAdapter.getSelectedId()

        // The checks run in this order and stop at the first empty selection, each with its own
        // toast.
        if (sCompanyId == "") {
            Utility.showShortToast(context, context.getString(R.string.BD))
            return
        }else if (sGroupIds == "") {
            Utility.showShortToast(context, context.getString(R.string.xD))
            return
        } else if (binding.txtRadioButton4.visibility == View.VISIBLE) {
            if (sBranchIds == "") {
                Utility.showShortToast(context, context.getString(R.string.pE))
                return
            }
        }

        // Limit check
        if (maxObjectSelectCount > 0 && vehicleAdapter.getSelectedCount() > maxObjectSelectCount) {
            showToast(String.format(context.getString(R.string.Tw), maxObjectSelectCount))
            return
        }
        // With no listener at all, Apply does nothing and the dialog stays open.
        if (filterClickIntegration != null || filterTripClickIntegration != null) {
            applyFilter(sCompanyId, sGroupIds, sBranchIds, sTripType)
        }
    }

    // Call the filter integration listener (if present, and apply/dismiss)
    private fun applyFilter(sCompanyIds: String, sBranchIds: String, sVehicleIds: String, sTripType: String) {
        // With no network, nothing is stored and the dialog stays open with the user's changes.
        if (NetworkHelper.isInternetAvailable(context)) {
            // isReady is cleared here; resetFilters passes it into the close event.
            isReady = false
            // driverIds, vehicleTypeIds and groupIds keep a copy of the applied values, which
            // resetFilters copies back into companyIds, branchIds and vehicleIds.
            driverIds = sCompanyIds
            vehicleTypeIds = sBranchIds
            groupIds = sVehicleIds
            companyIds = sCompanyIds
            branchIds = sBranchIds
            vehicleIds = sVehicleIds
            this.tripType = sTripType
            filterClickIntegration?.onFilterSelected(sCompanyIds, sBranchIds, sVehicleIds)
            filterTripClickIntegration?.onTripFilterSelected(sCompanyIds, sBranchIds, sVehicleIds, sTripType)


            Utility.hideKeyboard(context, binding.txtSearch)
            if (isShowing) {
                dismiss()
            }
            // Reloading after dismiss means the next opening starts from the values just applied.
            reloadFilters()
            applySelectionFilters()
        } else {
            Toast.makeText(
                context, context.getString(R.string.Cy), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Reverts to the last applied values and closes the dialog.
     */
    private fun resetFilters() {
        // The close event is true only if nothing has been applied since isReady was last set and
        // Utility.hasSingleItem() is false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.txtSearch)
        // Any checks made since the last Apply are dropped by restoring the stored copy. Trip type
        // goes back to "all", not to the last applied value.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        tripType = defaultTripType
        reloadFilters()
        applySelectionFilters()

        if (isShowing) {
            dismiss()
        }
    }

    /**
     * With false, the branch list is left as it is, but the titles still update and the
     * single-branch selection is still re-applied.
     */
    private fun filterBranches(isBranch: Boolean) {
        if (isBranch) {
            val originalList =
                VTSApplication.getInstance().renameLabelMap[2]
            if (originalList != null) {
                // Matches the branch's companyId against each selected company id as a string, so
                // "5" matches only companyId 5.
                val selectedCompanyIds = parentCompanyAdapter.buildSelectionString().split(",")

                var filteredList = ArrayList<FilterItems>()
                for (item in originalList) {
                    if (selectedCompanyIds.contains(item.companyId.toString())) {
                        filteredList.add(item)
                    }
                }

                // if all companies -> show all branches
                if (parentCompanyAdapter.buildSelectionString() == "0") {
                    filteredList = ArrayList(originalList)
                }

                // Same "0"-means-all rule as for companies. With branchIds "0" every listed branch
                // starts checked.
                if (branchIds.equals("0", ignoreCase = true)) {
                    filteredList.forEach { it.check = true }
                } else {
                    val selectedBranchIds = branchIds.split(",")
                    filteredList.forEach { it.check = selectedBranchIds.contains(it.id.toString()) }
                }

                branchAdapter.addItems(filteredList)
            }
        }

        onSelectionChanged?.invoke()
        // The branch adapter is set to single selection in init, so branchIds must be one integer
        // here, such as "0" or "12", for toInt to parse it.
        if (branchAdapter.isSingleSelection()) {
            branchAdapter.selectBranch(branchIds.toInt())
        }
    }


    override fun onCompanyCheckChanged(isChecked: Boolean) {
        // Only a real change in the company selection clears branches and vehicles to "0".
        // Re-checking the same set keeps the earlier choices.
        if (!companyIds.equals(parentCompanyAdapter.buildSelectionString(), true)) {
            branchIds = "0"
            vehicleIds = "0"
            companyIds = parentCompanyAdapter.buildSelectionString()
        }
        filterBranches(true)
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Back leaves the dialog without applying, exactly like the navigation button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetFilters()
    }

    /**
     * Each tab switch clears the search text first, so a filter typed for one adapter is not
     * carried over to the next one.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
        binding.noData.root.visibility = View.INVISIBLE
        binding.txtSearch.setVisibility(View.VISIBLE)
        if (group.checkedRadioButtonId == R.id.txtRadioButton2) {
            parentCompanyAdapter.resetFilter()
            binding.recyclerView.setAdapter(parentCompanyAdapter)
            // Scrolls only when exactly one item is checked, bringing it into view.
            if (parentCompanyAdapter.countSelected() == 1) {
                binding.recyclerView.smoothScrollToPosition(parentCompanyAdapter.findFirstSelectedIndex())
            }
        } else if (group.checkedRadioButtonId == R.id.txtRadioButton1) {
            branchAdapter.clearFilter()
            binding.recyclerView.setAdapter(branchAdapter)
        }  else if (group.checkedRadioButtonId == R.id.txtRadioButton3) {
            // The trip-type list has no search, so the box is hidden here and shown again on every
            // other tab.
            binding.txtSearch.setVisibility(View.GONE)
            binding.recyclerView.setAdapter(singleSelectionAdapter)
        }  else {
            vehicleAdapter.resetFilter()
            binding.recyclerView.setAdapter(vehicleAdapter)
            if (vehicleAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        }
    }

    /**
     * Only the vehicle count changes here; the other tab titles are left as they are.
     */
    override fun onChildChecked() {
        binding.txtRadioButton4.setText("${activity.getString(R.string.xz)} ( ${vehicleAdapter.getSelectedCount()} )")
    }

    override fun onChildCheckChanged(isChecked: Boolean) {
        // vehicleTypeIds is overwritten together with branchIds, so a later reset restores this
        // branch choice rather than the last applied one.
        if (!branchIds.equals(branchAdapter.getSelectedIds(), true)) {
            branchIds = branchAdapter.getSelectedIds()
            vehicleTypeIds = branchAdapter.getSelectedIds()
        }

        filterBranches(false)
    }

    fun hideVehicleRow() {
        binding.txtRadioButton4.setVisibility(View.GONE)
    }

    /**
     * Same routing as onQueryTextChange. Any tab other than company or branch, including trip
     * type, filters the vehicle adapter.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (binding.txtRadioGroup.checkedRadioButtonId == R.id.txtRadioButton2) {
            parentCompanyAdapter.getFilter().filter(s, TextChangeListener())
        } else if (binding.txtRadioGroup.checkedRadioButtonId == R.id.txtRadioButton1) {
            branchAdapter.getFilter().filter(s, TextChangeListener())
        } else {
            vehicleAdapter.getFilter().filter(s, TextChangeListener())
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the empty view when the filter leaves no rows, and hides it again as soon as a
            // row matches.
            binding.noData.root.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.txtSearch)
            // Returning true marks the submit as handled, so the query is not passed on.
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            if (binding.txtRadioGroup.checkedRadioButtonId == R.id.txtRadioButton2) {
                parentCompanyAdapter.getFilter().filter(newText, TextChangeListener())
            } else if (binding.txtRadioGroup.checkedRadioButtonId == R.id.txtRadioButton1) {
                branchAdapter.getFilter().filter(newText, TextChangeListener())
            } else {
                vehicleAdapter.getFilter().filter(newText, TextChangeListener())
            }
            return true
        }
    }

    /**
     * The search is cleared after closing, so the next opening starts with unfiltered lists.
     */
    override fun dismiss() {
        super.dismiss()
        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
    }

    /**
     * Receives the applied company, branch and vehicle id strings, where "0" means all.
     */
    interface FilterClickIntegration {
        fun onFilterSelected(
            companyIds: String?,
            branchIds: String?,
            vehicleIds: String?
        )
    }

    /**
     * Same three ids as FilterClickIntegration, plus the chosen trip type id.
     */
    interface TripFilterClickIntegration {
        fun onTripFilterSelected(
            companyIds: String?,
            branchIds: String?,
            vehicleIds: String?,
            tripType: String?
        )
    }

    override fun show() {
        super.show()
        // Reloads the companies on every opening, so their checks match companyIds at that time.
        applySelectionFilters()
    }
}
