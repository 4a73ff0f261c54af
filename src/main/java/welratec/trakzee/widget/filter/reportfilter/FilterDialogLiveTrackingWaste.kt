/*
 * A filter dialog that shows three selectable lists one at a time in a single RecyclerView,
 * switched by a radio group, with a search box that filters whichever list is showing. The toolbar
 * apply action checks that each list has a selection and that a network is available. It then
 * copies the choices into the base-class id fields, marks the matching entries of saveData as
 * checked, and reports the table through FilterClickIntegration. Closing through back or
 * navigation copies the last applied ids back into the working fields. resetWithStatus re-syncs
 * the vehicle list for a new status and reports without a user apply.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.welratec.report.utils.RenameLabelUtility

import java.util.Hashtable

import welratec.trakzee.R
import welratec.trakzee.adapter.FilterTrackingVehicleAdapter
import welratec.trakzee.databinding.FilterFragmentSystemLogBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FilterLiveTrackingCheck
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogLiveTrackingWaste(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context),
    RadioGroup.OnCheckedChangeListener,
    FilterTrackingVehicleAdapter.OnChildCheckVehicleChange {
    private val binding=FilterFragmentSystemLogBinding.inflate(LayoutInflater.from(context))
    /**
     * Table keyed by integer id. Apply rewrites each entry's isChecked flag in place, and the same
     * table is handed to the callback.
     */
    private var saveData: Hashtable<Int, FilterLiveTrackingCheck> = Hashtable()
    /**
     * Passed to restoreState on every applySaveData call, so a status set by resetWithStatus
     * persists across later restores.
     */
    private var status = "all"
    private var liveTrackingItems: LiveTrackingItems? = null
    /**
     * Kept so restoreState can reapply the current search text when the vehicle list is rebuilt.
     */
    private var searchQuery: String = ""
    /**
     * Controls the "no vehicle" toast. While it is non-null, that toast is not shown again;
     * resetWithStatus clears it.
     */
    private var noVehicleToast: Toast? = null

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        // The listener is registered here, before radioButton2 is checked below, so that the check
        // runs onCheckedChanged and gives the list its first adapter.
        binding.radioGroup.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.toolbar.toolbar.title = activity.getString(R.string.Ql)
        binding.toolbar.toolbar.inflateMenu(R.menu.n)
        // The handler returns false whether or not the item was handled.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.cr) {
                applyFilter(true)
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            commitSelection()
        }
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        trackingVehicleAdapter.setOnChildCheckListener(this)

        reloadFilters()
        // Refreshes the vehicle list from the saved table and its tab count. Unlike
        // updateTabTitles, it leaves the other two titles untouched.
        onFilterApplied = {
            applySaveData(saveData, liveTrackingItems)
            binding.radioButton4.text =
                "${activity.getString(R.string.xz)} ( ${trackingVehicleAdapter.countSelectedIds()} )"
        }

        onSelectionChanged = {
            updateTabTitles()
            applySaveData(saveData, liveTrackingItems)
        }

        // Only three tabs stay visible. Checking radioButton2 here triggers the radio-group
        // listener, which attaches the matching adapter.
        binding.radioButton3.visibility = View.GONE
        binding.radioButton2.setBackgroundResource(R.drawable.n)
        binding.radioButton2.isChecked = true
    }

    private fun updateTabTitles() {
        binding.radioButton2.text =
            context.getString(R.string.cb) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton4.text =
            context.getString(R.string.xz) + " ( " + trackingVehicleAdapter.countSelectedIds() + " )"
        binding.radioButton1.text =
            context.getString(R.string.x9) + " ( " + branchAdapter.getSelectedCount() + " )"
    }

    // Restores the last applied selection before leaving the dialog
    private fun commitSelection() {
        // Assigns from the copies written only by a successful user apply. Edits made since that
        // apply are therefore thrown away here.
        companyIds = driverIds; vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        // Guarded because onBackPressed may already have closed the dialog before this runs.
        if (isShowing) dismiss()
        applySaveData(saveData, liveTrackingItems)
    }

    private fun scrollToSelectedVehicle() {
        // Scrolls only when exactly one item is selected; with none or several, the list keeps its
        // position.
        if (companyAdapter.getSelectedCount() == 1) {
            val selectedIndex = companyAdapter.getFirstSelectedIndex()
            binding.recyclerView.smoothScrollToPosition(selectedIndex)
        }
    }

    fun applySaveData(
        htSaveDataTracking: Hashtable<Int, FilterLiveTrackingCheck>?,
        items: LiveTrackingItems?
    ) {
        // The argument must not be null, or the !! throws. The table is stored by reference, not
        // copied.
        saveData = htSaveDataTracking!!
        liveTrackingItems = items
        trackingVehicleAdapter.restoreState(saveData, searchQuery, status)
    }

    interface FilterClickIntegration {
        /**
         * isUserApply is true when the toolbar apply succeeds, and false on the re-sync path that
         * resetWithStatus drives.
         */
        fun onFilterResult(hashtable: Hashtable<Int, FilterLiveTrackingCheck>, isUserApply: Boolean)
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            searchQuery = query
            // Picks the filter of the list currently showing, based on the checked tab. Any tab
            // other than Ry and Ny uses the vehicle adapter.
            val filterTrackingData =
                if (binding.radioGroup.checkedRadioButtonId == R.id.Ry) companyAdapter.filter
                else if (binding.radioGroup.checkedRadioButtonId == R.id.Ny) branchAdapter.filter
                else trackingVehicleAdapter.filter
            // Filtering runs asynchronously. TextChangeListener receives the resulting item count
            // when it finishes.
            filterTrackingData.filter(query, TextChangeListener())
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(i: Int) {
            // An empty result shows the no-data view; any match hides it again.
            binding.noData.root.visibility = if (i == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onChildCheckChanged() {
        binding.radioButton4.text =
            "${context.getString(R.string.xz)} ( ${trackingVehicleAdapter.countSelectedIds()} )"
    }

    fun applyFilter(isApply: Boolean) {
        val selectedDriverIds = companyAdapter.getSelectedIdsString()
        val selectedGroupIds = trackingVehicleAdapter.buildSelectedIds()
        val selectedBranchIds = branchAdapter.getSelectedIds()
        // The non-apply path does no validation or network check. It only updates groupIds and
        // vehicleIds, leaving the other id fields as they were.
        if (!isApply) {
            // Re-sync the vehicle selection without a user apply
            trackingVehicleAdapter.restoreCheckedStates()
            val confirmedIds = trackingVehicleAdapter.buildSelectedIds()
            groupIds = confirmedIds
            vehicleIds = confirmedIds
            val idList = confirmedIds.split(",")
            // Matching is exact string comparison. For example, "12,7" yields ["12","7"], so key 7
            // is checked and key 1 is not. An empty id string yields [""], which unchecks every
            // key.
            saveData.keys.forEach { key ->
                saveData[key]!!.isChecked = idList.contains(key.toString())
            }
            filterClickIntegration?.onFilterResult(saveData, false)
            reloadFilters()
            // Warns once when nothing is left selected, and only while no earlier warning is
            // pending.
            if (confirmedIds == "" && noVehicleToast == null) {
                noVehicleToast = Toast.makeText(
                    activity, RenameLabelUtility.renameLabel(
                        context.getString(R.string.jz)
                    ), Toast.LENGTH_LONG
                )
                noVehicleToast?.show()
            }
            return
        }
        // Checks run in order, and only the first empty selection is reported. The network is
        // checked only after all three lists have a selection.
        if (selectedDriverIds == "") {
            Utility.showShortToast(context, context.getString(R.string.BD))
        } else if (selectedBranchIds == "") {
            Utility.showShortToast(context, context.getString(R.string.xD))
        } else if (selectedGroupIds == "") {
            Utility.showShortToast(context, context.getString(R.string.pE))
        } else if (NetworkHelper.isInternetAvailable(context)) {
            // If no listener was supplied, a fully valid apply changes nothing and leaves the
            // dialog open.
            if (filterClickIntegration != null) {
                trackingVehicleAdapter.syncCheckedByStatus()
                // Each selection is written to both sets of fields. commitSelection later copies
                // from driverIds, vehicleTypeIds and groupIds, so those hold the last applied
                // state.
                driverIds = selectedDriverIds
                vehicleTypeIds = selectedBranchIds
                groupIds = selectedGroupIds
                companyIds = selectedDriverIds
                branchIds = selectedBranchIds
                vehicleIds = selectedGroupIds
                val idList = selectedGroupIds.split(",")
                saveData.keys.forEach { key ->
                    saveData[key]!!.isChecked = idList.contains(key.toString())
                }
                filterClickIntegration.onFilterResult(saveData, true)
                Utility.hideKeyboard(context, binding.searchView)
                if (isShowing) dismiss()
                reloadFilters()
                applySaveData(saveData, liveTrackingItems)

            }
        } else Toast.makeText(context, context.getString(R.string.Cy), Toast.LENGTH_SHORT)
            .show()
    }

    fun resetWithStatus(status: String) {
        // Clearing the guard lets the "no vehicle" warning appear again after this reset.
        noVehicleToast = null
        this.status = status
        applySaveData(saveData, liveTrackingItems)
        applyFilter(false)
    }

    override fun dismiss() {
        super.dismiss()
        // The search is reset after closing, so the next show starts unfiltered.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // commitSelection runs after the base back handling. Its isShowing check keeps the dialog
        // from being dismissed twice.
        commitSelection()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        // The old query is cleared so the newly shown list is not narrowed by text typed for
        // another tab.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noData.root.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        binding.frameLayout.visibility = View.VISIBLE

        when (radioGroup.checkedRadioButtonId) {
            R.id.Ry -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // Posted so the scroll runs after the new adapter is attached and laid out.
                binding.recyclerView.post {
                    scrollToSelectedVehicle()
                }
            }
            R.id.Ny -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }
            else -> {
                trackingVehicleAdapter.clearSearch()
                binding.recyclerView.adapter = trackingVehicleAdapter
                // The vehicle list is rebuilt from the saved table each time its tab is opened.
                applySaveData(saveData, liveTrackingItems)
            }
        }
        updateTabTitles()
    }

    override fun show() {
        super.show()
        // Tab counts are refreshed on every show, since selections may have changed while the
        // dialog was hidden.
        updateTabTitles()
    }
}
