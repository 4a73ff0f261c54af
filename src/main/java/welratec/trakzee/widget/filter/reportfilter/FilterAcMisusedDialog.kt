/*
 * Lets the user choose companies, branches, vehicles and an AC misuse limit type, either a custom
 * duration or the limit set by the alert, and passes the result to a FilterClickIntegration
 * callback. A radio group chooses which list the shared RecyclerView shows. The search view and
 * the text watcher both send query text to the filter of whichever tab is checked. Selections live
 * in the base dialog's company, branch and vehicle adapters. submit validates them, and
 * applyFilter writes them into both the current and the saved id fields before calling the
 * callback. cancelSelection copies the saved fields back, which undoes any change that was not
 * applied.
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
import welratec.trakzee.adapter.FilterAcMisuseAdapter
import welratec.trakzee.databinding.FilterAcMisusedFragmentBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * A maxObjectSelectCount of zero or less, including the default -1, turns off the vehicle count
 * limit in submit; allowObjectSingleSelection is passed straight to the vehicle adapter.
 */
class FilterAcMisusedDialog(
    context: FragmentActivity,
    private val filterClickIntegration: FilterAcMisusedDialog.FilterClickIntegration?,
    private val screenId: Int = 0,
    private var allowObjectSingleSelection: Boolean = false,
    private val maxObjectSelectCount: Int = -1
) :
    BaseFilterDialog(mContext = context, screenId = screenId), RadioGroup.OnCheckedChangeListener,
    TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange {

    private val binding = FilterAcMisusedFragmentBinding.inflate(LayoutInflater.from(context))

    private lateinit var misuseAdapter: FilterAcMisuseAdapter
    /**
     * Holds the two limit-type options, custom (9131) and as per alert (9132), shown by
     * misuseAdapter.
     */
    private var filterItems: ArrayList<FilterItems> = arrayListOf()

    interface FilterClickIntegration {
        fun apply(
            companyIds: String, branchIds: String, vehicleIds: String,
            limitType: String, duration: String
        )
    }

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val recyclerLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = recyclerLayoutManager
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(allowObjectSingleSelection)
        binding.toolbar.toolbar.setTitle(mContext.getString(R.string.filter))

        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        binding.toolbar.toolbar.setNavigationOnClickListener(::onNavigationClick)
        reloadFilters()
        // Checking this button makes the radio group call onCheckedChanged at once, before
        // misuseAdapter is assigned below.
        binding.radio3.isChecked = true
        misuseAdapter = FilterAcMisuseAdapter()
        // Single selection keeps at most one limit type chosen, so selectedIds names a single
        // option or "-1" when none is picked.
        misuseAdapter.setSingleSelection(true)
        // Search on the limit-type tab matches against each option's name.
        misuseAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })
        // 9131: custom limit, 9132: limit as per alert
        filterItems.add(
            FilterItems(mContext.getString(R.string.custom), 9131)
        )
        filterItems.add(
            FilterItems(mContext.getString(R.string.as_per_alert), 9132)
        )
        misuseAdapter.addItems(filterItems)
        // Clearing the duration on every tap stops a value typed for an earlier custom choice from
        // being submitted with another choice.
        misuseAdapter.setOnItemClick { position, data ->
            // The duration option is only offered for the custom limit
            binding.rbCustom.visibility =
                if (data.id == 9131) View.VISIBLE else View.GONE
            binding.edDuration.setText("")
        }
        // Whenever the base dialog reports a selection change, the tab labels are rebuilt so their
        // counts stay current.
        onSelectionChanged = {
            updateLabels()
        }
    }

    /**
     * Only the apply action is handled, and the click is always reported as not consumed.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_apply -> submit()
        }
        return false
    }

    private fun onNavigationClick(view: View) {
        cancelSelection()
    }

    /**
     * Checks run in order and the first failure is the only message shown; for example, with no
     * company and no vehicle selected, only the company message appears. The vehicle check applies
     * only while the vehicle tab is visible. The duration check applies only while the custom tab
     * is visible, so "" and "0" are rejected and "15" passes.
     */
    private fun submit() {
        val selectedCompanyIds = companyAdapter.getSelectedIdsString()
        val selectedVehicleIds = vehicleAdapter.getSelectedIds()
        val selectedBranchIds = branchAdapter.getSelectedIds()
        val selectedlimitType = misuseAdapter.selectedIds
        val duration = binding.edDuration.text.toString()
        val message = when {
            selectedCompanyIds == "" -> context.getString(R.string.please_select_company)
            selectedBranchIds == "" -> context.getString(R.string.please_select_branch)
            (binding.radio5.visibility == View.VISIBLE && selectedVehicleIds == "") -> context.getString(R.string.please_select_vehicle)
            (selectedlimitType == "-1") -> context.getString(R.string.please_select_ac_misuse_limit)
            (binding.rbCustom.visibility == View.VISIBLE &&
                    (duration.isEmpty() || duration.toInt() == 0))
            -> context.getString(R.string.add_valid_duration)

            else -> null
        }
        if (message != null) {
            Utility.showShortToast(context, message)
        } else {
            // The count limit applies only when it is positive; with a limit of 10 and 11 vehicles
            // selected, a warning quoting 10 is shown and the dialog stays open.
            if (maxObjectSelectCount > 0) {
                if (vehicleAdapter.getSelectedCount() > maxObjectSelectCount) {
                    val message =
                        String.format(context.getString(R.string.selection_warning_message), maxObjectSelectCount)
                    showToast(message)
                    return
                } else {
                    filterClickIntegration?.let {
                        applyFilter(
                            selectedCompanyIds,
                            selectedBranchIds,
                            selectedVehicleIds,
                            selectedlimitType,
                            binding.edDuration.text.toString(),
                            it
                        )
                    }
                }
            } else {
                filterClickIntegration?.let {
                    applyFilter(
                        selectedCompanyIds,
                        selectedBranchIds,
                        selectedVehicleIds,
                        selectedlimitType,
                        binding.edDuration.text.toString(),
                        it
                    )
                }
            }
        }
    }

    /**
     * Without a network connection only a toast is shown, and the dialog keeps its selections. On
     * success the ids are stored both as current values and in driverIds, vehicleTypeIds and
     * groupIds, which cancelSelection later restores from. isReady is cleared before the callback
     * runs, and the dialog is dismissed after it.
     */
    private fun applyFilter(
        sCompanyIds: String, sBranchIds: String, sVehicleIds: String,
        limitType: String, duration: String,
        filterClickIntegration: FilterClickIntegration
    ) {
        if (NetworkHelper.isInternetAvailable(context)) {
            isReady = false
            driverIds = sCompanyIds
            vehicleTypeIds = sBranchIds
            groupIds = sVehicleIds
            companyIds = sCompanyIds
            branchIds = sBranchIds
            vehicleIds = sVehicleIds
            filterClickIntegration.apply(sCompanyIds, sBranchIds, sVehicleIds, limitType, duration)
            Utility.hideKeyboard(context, binding.searchView)
            if (isShowing) {
                dismiss()
            }
            reloadFilters()
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The close event is marked cancelable only when isReady is still set and
     * Utility.hasSingleItem is false. The company, branch and vehicle ids are then reset from the
     * copies saved at the last apply, before reloadFilters runs.
     */
    private fun cancelSelection() {
        val cancelableFlag = isReady && !Utility.hasSingleItem()
        viewModel.setCloseEvent(cancelableFlag)

        Utility.hideKeyboard(context, binding.searchView)
        companyIds = driverIds
        branchIds = vehicleTypeIds
        vehicleIds = groupIds
        reloadFilters()
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Each label is the resource text followed by the selected count, for example the company text
     * plus " ( 2 )" when two companies are selected.
     */
    private fun updateLabels() {
        binding.radio3.text =
            mContext.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radio5.text =
            mContext.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
        binding.radio2.text =
            mContext.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
    }

    /**
     * A vehicle check changes only the vehicle count, so only that label is refreshed.
     */
    override fun onChildChecked() {
        binding.radio5.text =
            mContext.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    /**
     * The work of the watcher happens in onTextChanged.
     */
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Clearing the query here means the dialog reopens with every list unfiltered.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * Back is treated like the navigation button, so unapplied changes are reverted.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cancelSelection()
    }

    /**
     * Each tab switch clears the search, hides the no-data view and the duration field, and then
     * sets up the newly checked tab.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        binding.noData.root.visibility = View.INVISIBLE
        binding.layRecycleView.visibility = View.VISIBLE
        binding.edDuration.visibility = View.GONE
        if (group.checkedRadioButtonId == R.id.rbCompany) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            // When exactly one company is selected, the list scrolls to it so it is visible.
            if (companyAdapter.getSelectedCount() == 1) {
                val index = companyAdapter.getFirstSelectedIndex()
                binding.recyclerView.smoothScrollToPosition(index)
            }
        } else if (group.checkedRadioButtonId == R.id.rbBranch) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        } else if (group.checkedRadioButtonId == R.id.rbLimitType) {
            misuseAdapter.clearFilter()
            binding.recyclerView.adapter = misuseAdapter
        } else if (group.checkedRadioButtonId == R.id.rbCustom) {
            // The custom tab shows the duration field in place of the list.
            binding.layRecycleView.visibility = View.GONE
            binding.edDuration.visibility = View.VISIBLE
        } else {
            vehicleAdapter.resetFilter()
            binding.recyclerView.adapter = vehicleAdapter
            // When exactly one vehicle is selected, the list scrolls to it so it is visible.
            if (vehicleAdapter.getSelectedCount() == 1) {
                val index = vehicleAdapter.getFirstCheckedPosition()
                binding.recyclerView.smoothScrollToPosition(index)
            }
        }
    }

    /**
     * Vehicles are the fallback here, so text typed while the custom tab is checked filters the
     * vehicle list.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        (if (binding.radioGroup.checkedRadioButtonId == R.id.rbCompany) {
            companyAdapter.filter
        } else if (binding.radioGroup.checkedRadioButtonId == R.id.rbBranch) {
            branchAdapter.filter
        } else if (binding.radioGroup.checkedRadioButtonId == R.id.rbLimitType) {
            misuseAdapter.filter
        } else {
            vehicleAdapter.filter
        }).filter(
            s, TextChangeListener()
        )
    }

    /**
     * Shows the no-data view when a filter pass leaves zero rows and hides it otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.visibility = if (count == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Submitting only hides the keyboard, because filtering already follows each change.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        /**
         * Uses the same tab-to-filter routing as onTextChanged, so search results always match the
         * visible list.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            (if (binding.radioGroup.checkedRadioButtonId == R.id.rbCompany) {
                companyAdapter.filter
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.rbBranch) {
                branchAdapter.filter
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.rbLimitType) {
                misuseAdapter.filter
            } else {
                vehicleAdapter.filter
            }).filter(
                newText, TextChangeListener()
            )
            return true
        }
    }
}
