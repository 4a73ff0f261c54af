/*
 * Builds a filter dialog for live tracking whose tabs list companies, branches and vehicles from
 * adapters held by BaseFilterDialog, and hands the chosen vehicles to a FilterClickIntegration.
 * Picking a tab swaps the adapter on one RecyclerView and clears the search, while typed text is
 * routed to the filter of whichever adapter is showing. The Hashtable in savedData, keyed by
 * vehicle id, is shared with the listener: each apply rewrites the isChecked flag of every entry
 * from the selected id string before notifying. The apply path (applySelection(true)) checks
 * company, then branch, then vehicle, then the network, while applyStatus re-syncs the selection
 * with no checks and no dismissal.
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
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.utils.RenameLabelUtility
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterTrackingVehicleAdapter
import welratec.trakzee.databinding.FilterFragmentSystemLogBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FilterLiveTrackingCheck
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogLiveTracking(
    context: FragmentActivity,
    filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context, false), RadioGroup.OnCheckedChangeListener,
    FilterTrackingVehicleAdapter.OnChildCheckVehicleChange {

    /**
     * Receives the shared map with entries' isChecked already updated; isUserApply is true only
     * from the toolbar apply action and false when a status change re-syncs the selection.
     */
    interface FilterClickIntegration {
        fun onFilterChanged(
            htSaveDataTracking: Hashtable<Int, FilterLiveTrackingCheck>?,
            isUserApply: Boolean
        )
    }

    private val clickIntegration: FilterClickIntegration?
    private val binding: FilterFragmentSystemLogBinding
    /**
     * Last search text, passed to the vehicle adapter on every saveData so restored state respects
     * the current search.
     */
    private var query: String = ""
    /**
     * Lower-cased vehicle status name, starting as "all", given to the vehicle adapter alongside
     * the query.
     */
    private var status: String = "all"
    private var savedData: Hashtable<Int, FilterLiveTrackingCheck> = Hashtable()
    private var liveItems: LiveTrackingItems?=null
    /**
     * Doubles as a flag: non-null means the empty-selection warning was already shown for the
     * current status.
     */
    private var noVehicleToast: Toast? = null

    init {
        clickIntegration = filterClickIntegration
        binding = FilterFragmentSystemLogBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        setContentView(binding.root)

        // The radio listener is registered before radioButton2 is checked at the end of init, so
        // that check fires onCheckedChanged and attaches the first list.
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(layoutManager)

        binding.toolbar.toolbar
            .setTitle(
                activity.getString(
                    R.string.filter
                )
            )
        binding.toolbar.toolbar
            .inflateMenu(R.menu.menu_filter)
        // Returning false leaves the menu event unconsumed; only the apply item triggers the full
        // validated apply.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.getItemId() == R.id.action_apply) {
                applySelection(true)
            }
            false
        }
        binding.toolbar.toolbar
            .setNavigationOnClickListener { v: View? -> saveAndClose() }
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        trackingVehicleAdapter.setOnChildCheckListener(this)
        reloadFilters()

        // Reloads the vehicle adapter from the stored map and refreshes only the vehicle tab
        // count.
        onFilterApplied = {
            saveData(savedData, liveItems)
            binding.radioButton4.setText(
                activity.getString(R.string.vehicle) +
                        " ( " + trackingVehicleAdapter.countSelectedIds() + " )"
            )
        }

        onSelectionChanged = {
            updateTabTitles()
            saveData(savedData, liveItems)
        }

        // Only three of the four tabs stay visible.
        binding.radioButton3.setVisibility(View.GONE)
        binding.radioButton2.setBackgroundResource(R.drawable.bg_filter_tab)
        binding.radioButton2.setChecked(true)
    }

    /**
     * Each title shows its tab's selected count, e.g. "Vehicle ( 3 )" with three vehicles checked.
     */
    private fun updateTabTitles() {
        binding.radioButton2.setText(
            context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        )
        binding.radioButton4.setText(
            context.getString(R.string.vehicle) + " ( " + trackingVehicleAdapter.countSelectedIds() + " )"
        )
        binding.radioButton1.setText(context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )")
    }

    /**
     * Callers must pass a non-null map, since it is dereferenced with !!. Storing the map and
     * items before restoreState keeps later calls such as onSelectionChanged and saveAndClose
     * working on the same objects.
     */
    fun saveData(
        htSaveDataTracking: Hashtable<Int, FilterLiveTrackingCheck>?,
        items: LiveTrackingItems?,
    ) {
        savedData = htSaveDataTracking!!
        liveItems = items
        trackingVehicleAdapter.restoreState(savedData, query, status)
    }

    override fun onChildCheckChanged() {
        binding.radioButton4.setText(
            context.getString(R.string.vehicle) + " ( " + trackingVehicleAdapter.countSelectedIds() + " )"
        )
    }

    /**
     * The three id strings are read before the branch so the apply path uses the selection as it
     * stood when the user tapped apply.
     */
    fun applySelection(isApply: Boolean) {
        val driverIds = companyAdapter.getSelectedIdsString()
        val groupIds = trackingVehicleAdapter.buildSelectedIds()
        val branchIds = branchAdapter.getSelectedIds()

        if (!isApply) {
            // After restoring checked states, groupIds and vehicleIds receive the same string.
            // Matching is exact per token: for "12,7" the entry keyed 7 becomes checked, keyed 1
            // does not; an empty string splits to [""] so every entry is unchecked.
            trackingVehicleAdapter.restoreCheckedStates()
            val vehicleIds = trackingVehicleAdapter.buildSelectedIds()
            this.groupIds = vehicleIds
            this.vehicleIds = vehicleIds
            val checkedIds = vehicleIds.split(",")
            val it = savedData.keys.iterator()
            while (it.hasNext()) {
                val key = it.next()
                val value = savedData[key]
                value!!.isChecked = checkedIds.contains(key.toString())
            }
            clickIntegration?.onFilterChanged(savedData, false)
            reloadFilters()
            // The "no vehicle" warning is shown only once until the status changes again
            if (vehicleIds == "" && noVehicleToast == null) {
                noVehicleToast = Toast.makeText(
                    activity,
                    RenameLabelUtility.renameLabel(context.getString(R.string.no_vehicle_found)),
                    Toast.LENGTH_LONG
                )
                noVehicleToast?.show()
            }
            return
        }

        // Validation order decides which message appears: a missing company wins over a missing
        // branch, which wins over a missing vehicle.
        if (driverIds == "") {
            Utility.showShortToast(
                context,
                context.getString(R.string.please_select_company)
            )
            return
        }

        if (branchIds == "") {
            Utility.showShortToast(
                context,
                context.getString(R.string.please_select_branch)
            )
            return
        }

        if (groupIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))

        } else {
            // Nothing is stored or sent without a connection, so the previous selection stays in
            // force.
            if (NetworkHelper.isInternetAvailable(context)) {
                if (clickIntegration != null) {
                    // Company ids go to both driverIds and companyIds, branch ids to both
                    // vehicleTypeIds and branchIds, and vehicle ids to both groupIds and
                    // vehicleIds, so each pair holds the same value after an apply.
                    trackingVehicleAdapter.syncCheckedByStatus()
                    this.driverIds = driverIds
                    vehicleTypeIds = branchIds
                    this.groupIds = groupIds
                    companyIds = driverIds
                    this.branchIds = branchIds
                    vehicleIds = groupIds
                    val checkedIds = groupIds.split(",")
                    val it = savedData.keys.iterator()
                    while (it.hasNext()) {
                        val key = it.next()
                        val value = savedData[key]
                        value!!.isChecked = checkedIds.contains(key.toString())
                    }
                    clickIntegration.onFilterChanged(savedData, true)
                    Utility.hideKeyboard(context, binding.searchView)
                    if (isShowing()) {
                        dismiss()
                    }
                    // Reloading and restoring after dismissal prepares the lists for the next time
                    // the dialog opens.
                    reloadFilters()
                    saveData(savedData, liveItems)
                }
            } else {
                Toast.makeText(context,
                    context.getString(
                        R.string.no_internet_connection
                    ),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    fun applyStatus(status: EnumVehicleStatus) {
        // Clearing noVehicleToast lets the "no vehicle" warning show once more for this new status.
        noVehicleToast = null
        // Locale.ROOT keeps lower-casing independent of the device language, so the status string
        // matches whatever the adapter compares it with.
        this.status = status.statusName.lowercase(Locale.ROOT)
        // The lists may have loaded after the dialog was built: they are read again first.
        reloadFilters()
        saveData(savedData, liveItems)
        // Passes false so the selection is re-synced and reported without validation, dismissal or
        // the network check.
        applySelection(false)
    }

    /**
     * Clearing the query here means a reopened dialog starts with an unfiltered search box.
     */
    override fun dismiss() {
        super.dismiss()

        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // saveAndClose checks isShowing before dismissing, so it adds no second dismissal if super
        // already closed the dialog.
        saveAndClose()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        // Clearing the query before swapping adapters keeps old search text from filtering the
        // newly shown list.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        binding.noData.root.setVisibility(View.INVISIBLE)
        binding.searchView.visibility = View.VISIBLE
        binding.frameLayout.visibility = View.VISIBLE

        val checkedRadioButtonId = radioGroup.checkedRadioButtonId
        if (checkedRadioButtonId == R.id.Ry) {
            companyAdapter.clearFilter()
            binding.recyclerView.setAdapter(companyAdapter)
            // Posting defers the scroll until the RecyclerView has laid out the new adapter; it
            // scrolls only when exactly one company is selected.
            binding.recyclerView.post {
                if (companyAdapter.getSelectedCount() == 1) {
                    val position: Int = companyAdapter.getFirstSelectedIndex()
                    binding.recyclerView.smoothScrollToPosition(position)
                }
            }

        } else if (checkedRadioButtonId == R.id.Ny) {
            branchAdapter.clearFilter()
            binding.recyclerView.setAdapter(branchAdapter)
        } else {
            trackingVehicleAdapter.clearSearch()
            binding.recyclerView.setAdapter(trackingVehicleAdapter)
            // Switching to the vehicle list reapplies the stored map, query and status so checked
            // rows survive the tab change.
            saveData(savedData, liveItems)
        }
        updateTabTitles()
    }

    override fun show() {
        super.show()
        updateTabTitles()
    }

    /**
     * Copies driverIds and groupIds into companyIds and vehicleIds, the pairs applySelection(true)
     * keeps equal, then reloads and restores the lists without notifying the listener.
     */
    private fun saveAndClose() {
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = branchIds
        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing()) {
            dismiss()
        }
        saveData(savedData, liveItems)
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Returning true marks the submit as handled; filtering already happened as the text
         * changed.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            // Stored on the dialog so saveData can pass the same text to restoreState later.
            this@FilterDialogLiveTracking.query = query
            val checkedRadioButtonId =
                binding.radioGroup.checkedRadioButtonId
            val filter = if (checkedRadioButtonId == R.id.Ry) {
                companyAdapter.getFilter()
            } else if (checkedRadioButtonId == R.id.Ny) {
                branchAdapter.getFilter()
            } else {
                trackingVehicleAdapter.getFilter()
            }
            // A fresh listener per query lets the empty-result view follow the latest filter pass.
            filter.filter(query, TextChangeListener())
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // GONE rather than INVISIBLE here removes the empty view from layout when results
            // exist; onCheckedChanged hides it with INVISIBLE.
            binding.noData.root.setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }

}
