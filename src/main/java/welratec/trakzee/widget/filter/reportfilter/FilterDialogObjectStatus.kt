/*
 * Builds a report filter dialog where the user picks companies, branches and vehicles from lists
 * in the base dialog, plus a vehicle status and a status-since period with an optional custom
 * duration. Each radio button swaps the shared RecyclerView to one adapter and routes search text
 * to it. Apply checks that every required selection is present, copies the choices into the
 * "applied" fields and reports them through `FilterClickIntegration`. Cancel, back and the base
 * `onSelectionChanged` hook restore or redisplay those applied values, so edits only take effect
 * on Apply.
 */
package welratec.trakzee.widget.filter.reportfilter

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
import welratec.trakzee.adapter.FilterDurationUnitAdapter
import welratec.trakzee.adapter.ObjectStatusStatusAdapter
import welratec.trakzee.adapter.StatusStatusSinceAdapter
import welratec.trakzee.databinding.FilterFragmentObjectStatusBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.StatusSince
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogObjectStatus(mContext: FragmentActivity, filterClickIntegration: FilterClickIntegration?) : BaseFilterDialog(mContext, false),
        RadioGroup.OnCheckedChangeListener,
        FilterVehicleAdapter.OnChildCheckVehicleChange,
        StatusStatusSinceAdapter.CheckIntegration {
    private val clickIntegration: FilterClickIntegration? = filterClickIntegration
    /**
     * The status that was last applied. Cancel and back reset the status adapter to it.
     */
    private var vehicleStatus: EnumVehicleStatus = EnumVehicleStatus.ALL
    private var statusSince: StatusSince = StatusSince.ALL
    /**
     * Set only when status-since is CUSTOM; otherwise both duration fields are emptied before the
     * callback.
     */
    private var durationValue: String = ""
    private var durationUnit: String = ""
    private val binding = FilterFragmentObjectStatusBinding.inflate(LayoutInflater.from(context))
    private lateinit var adapter: ObjectStatusStatusAdapter
    private lateinit var statusSinceAdapter: StatusStatusSinceAdapter
    private lateinit var selectedDurationUnitAdapter: FilterDurationUnitAdapter

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.toolbar.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.action_apply) {
                // Variable names differ from their sources: `driverIds` holds the company
                // selection, `groupIds` the vehicles and `vehicleTypeIds` the branches. They are
                // passed on in that mapping.
                val driverIds = companyAdapter.getSelectedIdsString()
                val groupIds = vehicleAdapter.getSelectedIds()
                val vehicleTypeIds = branchAdapter.getSelectedIds()
                val selectedStatusSince = statusSinceAdapter.getSelectedStatus()
                val selectedStatus = adapter.getSelectedStatus()
                // Duration fields only apply to a custom status-since range
                if (selectedStatusSince == StatusSince.CUSTOM) {
                    // These are assigned before the checks below, so a rejected Apply still
                    // overwrites them.
                    durationValue = binding.editText.text.toString()
                    durationUnit = selectedDurationUnitAdapter.getSelectedIds()
                } else {
                    durationValue = ""
                    durationUnit = ""
                }
                // The checks run in order: company, then branch, then vehicle, then duration. The
                // first empty one shows its toast and returns, keeping the dialog open with the
                // edits intact.
                if (driverIds == "") {
                    Utility.showShortToast(context, context.getString(R.string.please_select_company))
                    return@setOnMenuItemClickListener false
                }
                if (vehicleTypeIds == "") {
                    Utility.showShortToast(context, context.getString(R.string.please_select_branch))
                    return@setOnMenuItemClickListener false
                }
                if (groupIds == "") {
                    Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
                    return@setOnMenuItemClickListener false
                }
                if (selectedStatusSince == StatusSince.CUSTOM) {
                    // Only an empty text is rejected here. This check is skipped entirely unless
                    // the period is CUSTOM.
                    if (durationValue.length == 0) {
                        Utility.showShortToast(context, context.getString(R.string.please_enter_duration))
                        return@setOnMenuItemClickListener false
                    }
                }
                if (NetworkHelper.isInternetAvailable(context)) {
                    clickIntegration?.let {
                        vehicleStatus = selectedStatus
                        // Both name sets are filled: the `driverIds`/`vehicleTypeIds`/`groupIds`
                        // set keeps the applied snapshot, and cancel copies it back into
                        // `companyIds`/`branchIds`/`vehicleIds`.
                        this.driverIds = driverIds
                        this.vehicleTypeIds = vehicleTypeIds
                        this.groupIds = groupIds
                        this.companyIds = driverIds
                        this.branchIds = vehicleTypeIds
                        this.vehicleIds = groupIds
                        statusSince = selectedStatusSince
                        it.onFilterApplied(
                            driverIds,
                            vehicleTypeIds,
                            groupIds,
                            adapter.getSelectedStatus(),
                            selectedStatusSince,
                            durationValue,
                            durationUnit,
                        )
                        Utility.hideKeyboard(context, binding.searchView)
                        if (isShowing) {
                            dismiss()
                        }
                        // Called after closing so the base lists reflect the newly applied ids on
                        // the next open.
                        reloadFilters()
                    }
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // Cancel path. It resets both list adapters and the three id sets to the last applied
            // snapshot, then reloads so unapplied checks disappear.
            adapter.setSelectedStatus(vehicleStatus)
            statusSinceAdapter.setSelectedStatus(statusSince)
            this.companyIds = driverIds
            this.vehicleIds = groupIds
            this.branchIds = vehicleTypeIds
            reloadFilters()
            Utility.hideKeyboard(context, binding.searchView)
            if (isShowing) {
                dismiss()
            }
        }
        binding.radioGroup.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = linearLayoutManager
        selectedDurationUnitAdapter = FilterDurationUnitAdapter(mContext)
        // Unit ids are 1 for hours and 2 for days. Id 1 is preselected, and the status-since tab
        // resets to it as well.
        selectedDurationUnitAdapter.addItem(FilterItems(mContext.getString(R.string.hrs_lable), 1))
        selectedDurationUnitAdapter.addItem(FilterItems(mContext.getString(R.string.day), 2))
        selectedDurationUnitAdapter.setSelectedIdAndRefresh(1)
        adapter = ObjectStatusStatusAdapter(mContext)
        statusSinceAdapter = StatusStatusSinceAdapter(mContext)
        statusSinceAdapter.setIntegrationListener(this)
        // Starts at ALL, matching the field, so the custom duration buttons stay hidden until
        // CUSTOM is chosen.
        statusSinceAdapter.setSelectedStatus(statusSince)
        // Takes the adapter's initial status as the applied value, so an immediate cancel keeps
        // that default.
        vehicleStatus = adapter.getSelectedStatus()
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        reloadFilters()
        // Must run last because it fires `onCheckedChanged`, which reads the lateinit adapters
        // assigned above. This selects the status tab first.
        binding.fifthRadioButton.isChecked = true
        onSelectionChanged = {
            refreshData()
        }
    }

    private fun refreshData() {
        // Labels show each list's selected count, for example the company string followed by " ( 2
        // ) " when two are checked.
        binding.secondRadioButton.text = context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.firstRadioButton.text = context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.seventhRadioButton.text = context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.visibility =
                    if (count == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onChildChecked() {
        // Refreshes only the vehicle tab's count when a vehicle row is toggled. Company and branch
        // labels update through `refreshData`.
        binding.seventhRadioButton.text = context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    interface FilterClickIntegration {
        /**
         * Receives the applied ids as strings plus status, period and duration. Duration value and
         * unit are empty strings unless the period is CUSTOM.
         */
        fun onFilterApplied(
                companyIds: String,
                branchIds: String,
                vehicleIds: String,
                vehicleStatus: EnumVehicleStatus,
                statusSince: StatusSince,
                durationValue: String,
                durationUnit: String,
        )
    }

    override fun onStatusSelected(position: Int, item: StatusSince) {
        // Duration entry and unit tabs appear only for CUSTOM. Any other period hides both.
        binding.thirdRadioButton.visibility = if (item == StatusSince.CUSTOM) View.VISIBLE else View.GONE
        binding.fourthRadioButton.visibility = if (item == StatusSince.CUSTOM) View.VISIBLE else View.GONE
    }

    fun setVehicleStatus(status: EnumVehicleStatus) {
        // Updates both the applied value and the adapter, so a later cancel reverts to this status
        // rather than the earlier one.
        this.vehicleStatus = status
        adapter.setSelectedStatus(status)
    }

    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Same restore as the navigation button, applied after the base back handling. The
        // `isShowing` check avoids a second dismiss.
        adapter.setSelectedStatus(vehicleStatus)
        statusSinceAdapter.setSelectedStatus(statusSince)
        this.companyIds = driverIds
        this.vehicleIds = groupIds
        this.branchIds = vehicleTypeIds
        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noData.root.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        binding.extraView.visibility = View.VISIBLE
        when (radioGroup.checkedRadioButtonId) {
            binding.secondRadioButton.id -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // Scroll to the selected company once the list is laid out
                binding.recyclerView.post(Runnable {
                    if (companyAdapter.getSelectedCount() == 1) {
                        val item: Int = companyAdapter.getFirstSelectedIndex()
                        binding.recyclerView.smoothScrollToPosition(item)
                    }
                })
            }

            binding.fifthRadioButton.id -> {
                binding.recyclerView.adapter = adapter
                binding.searchView.visibility = View.GONE
                binding.extraView.visibility = View.GONE
            }

            binding.firstRadioButton.id -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }

            binding.fourthRadioButton.id -> {
                branchAdapter.clearFilter()
                // The unit list has no text to search, so the search box is hidden while units are
                // shown.
                binding.recyclerView.adapter = selectedDurationUnitAdapter
                binding.searchView.visibility = View.GONE
            }

            binding.sixthRadioButton.id -> {
                branchAdapter.clearFilter()
                // Entering the status-since tab resets the custom duration: the unit goes back to
                // id 1 and the typed value is cleared.
                selectedDurationUnitAdapter.setSelectedIdAndRefresh(1)
                binding.searchView.visibility = View.GONE
                binding.recyclerView.adapter = statusSinceAdapter
                binding.editText.setText("")
            }

            binding.thirdRadioButton.id -> {
                branchAdapter.clearFilter()
                binding.searchView.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.editText.visibility = View.VISIBLE
                // Returns early so the shared tail below does not re-show the list and hide the
                // text field.
                return
            }

            else -> {
                // Covers every remaining button, including the seventh (vehicle) tab. The vehicle
                // filter is reset before showing it.
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter = vehicleAdapter
            }
        }
        // The shared tail for every list tab: it undoes the third tab's swap by showing the list
        // and hiding the duration field.
        binding.recyclerView.visibility = View.VISIBLE
        binding.editText.visibility = View.GONE
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning true marks the submit as handled, so only the keyboard is hidden and no
            // other action runs.
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            when (binding.radioGroup.checkedRadioButtonId) {
                // Search text goes to the adapter behind the checked tab, and any unmatched tab
                // falls back to the vehicle list. Each filter reports its result count to the
                // empty placeholder.
                binding.secondRadioButton.id -> companyAdapter.filter.filter(query, TextChangeListener())
                binding.firstRadioButton.id -> branchAdapter.filter.filter(query, TextChangeListener())
                binding.fifthRadioButton.id -> adapter.filter.filter(query, TextChangeListener())
                binding.sixthRadioButton.id -> statusSinceAdapter.filter.filter(query, TextChangeListener())
                else -> vehicleAdapter.filter.filter(query, TextChangeListener())
            }
            return true
        }
    }
}
