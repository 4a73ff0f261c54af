/*
 * A full-screen filter dialog for ADAS event reports. A radio group switches one RecyclerView
 * between company, branch, driver and ADAS event lists, and a SearchView filters whichever list is
 * showing. Changing the company resets the branch and driver picks, and changing the branch resets
 * the driver pick; each change rebuilds the driver list through filterDrivers. The apply menu item
 * checks all four selections, stores them as the committed state and passes them to
 * onApplyListener, while the navigation button and back press roll the adapters back to that
 * committed state. Id selections travel as strings in which "0" selects everything.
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
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterAdasEventAdapter
import welratec.trakzee.adapter.FilterDriverAdapter
import welratec.trakzee.databinding.FilterFragmentAdasBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AdasEventFilterModel
import welratec.trakzee.models.DriverItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogADAS(context: FragmentActivity) : BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener, FilterDriverAdapter.OnChildCheckDriverChange, FilterAdasEventAdapter.OnChildCheckEventChange {
    /**
     * Source list that filterDrivers narrows by the current company and branch picks before
     * handing it to the driver adapter.
     */
    private var allDrivers = ArrayList<DriverItem.Driver>()
    /**
     * Receives the company, branch, driver and event id strings, in that order, after applyFilter
     * passes every check.
     */
    private var onApplyListener: ((String?, String?, String?, String?) -> Unit)? = null
    /**
     * applyFilter copies savedEvents into pendingEvents. restoreSelection rebuilds the event
     * adapter from fresh copies of pendingEvents and makes that copy the new savedEvents.
     */
    private var savedEvents = ArrayList<AdasEventFilterModel>()
    private var pendingEvents = ArrayList<AdasEventFilterModel>()
    /**
     * Driver ids committed by the last successful apply; restoreSelection copies them back into
     * checkedDriverIds.
     */
    private var savedDriverIds = "0"
    /**
     * Working driver selection while the dialog is open, reset to "0" whenever the company or
     * branch pick changes.
     */
    private var checkedDriverIds="0"
    private val binding: FilterFragmentAdasBinding = FilterFragmentAdasBinding.inflate(LayoutInflater.from(context))

    private lateinit var driverAdapter: FilterDriverAdapter
    private lateinit var eventAdapter: FilterAdasEventAdapter

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        binding.toolbar.toolbar.title = activity.getString(R.string.filter_title)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_apply) {
                applyFilter()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { restoreSelection() }

        binding.radioGroup.setOnCheckedChangeListener(this)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager

        // Company, branch and driver lists allow one pick each. restoreSelection and filterDrivers
        // depend on this because they parse the stored ids as a single int.
        companyAdapter.setSingleSelection(true)
        branchAdapter.setSingleSelection(true)
        driverAdapter = FilterDriverAdapter(activity)
        driverAdapter.setSingleSelection(true)
        eventAdapter = FilterAdasEventAdapter(activity)

        // The dialog listens to all four adapters, so picks cascade: company to branch and driver,
        // branch to driver, driver to checkedDriverIds, and event to the tab label count.
        companyAdapter.setChildCheckListener(this)
        branchAdapter.setChildCheckListener(this)
        driverAdapter.setOnChildCheckChangeListener(this)
        eventAdapter.setChildCheckListener(this)

        // Search text matches drivers by driverName and events by adasEvent.
        driverAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<DriverItem.Driver> {
            override fun apply(item: DriverItem.Driver): String = item.driverName
        })
        eventAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<AdasEventFilterModel> {
            override fun apply(item: AdasEventFilterModel): String = item.adasEvent
        })

        reloadFilters()
        // This runs after the listener is registered on the radio group, so the change can go
        // through onCheckedChanged and attach a first adapter to the RecyclerView.
        binding.radioButton3.isChecked = true
    }

    private fun applyFilter() {
        var sCompanyIds = companyAdapter.getSelectedIdsString()
        // An empty branch or driver list yields "", so the matching check below stops the apply
        // with a toast.
        var sBranchIds = if (branchAdapter.getOriginalItems().isEmpty()) "" else branchAdapter.getSelectedIds()
        var sDriverIds = if (driverAdapter.getOriginalItems().isEmpty()) "" else driverAdapter.getSelectedDriverIds()
        var sEventIds = eventAdapter.getSelectedIds()
        // When the first event row is checked, "0" is sent instead of the listed event ids.
        if (eventAdapter.getItems().size > 0 && eventAdapter.getItems()[0].isCheck) {
            sEventIds = "0"
        }
        // Checks run in the order company, branch, driver, event, and only the first empty one is
        // reported.
        if (sCompanyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
            return
        }
        if (sBranchIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }
        if (sDriverIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_driver))
            return
        }
        if (sEventIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_Adas_event))
            return
        }
        // Without a connection nothing is stored, the listener is not called and the dialog stays
        // open.
        if (NetworkHelper.isInternetAvailable(context)) {
            // restoreSelection passes isReady into setCloseEvent, so after an apply that close
            // event is false.
            isReady = false
            savedDriverIds = sDriverIds
            checkedDriverIds=sDriverIds
            // driverIds and vehicleIds hold the committed company and branch ids, and
            // restoreSelection reads them back under those names.
            driverIds = sCompanyIds
            vehicleTypeIds = sBranchIds
            vehicleIds = sBranchIds
            companyIds=sCompanyIds
            branchIds=sBranchIds
            onApplyListener?.invoke(sCompanyIds, sBranchIds, sDriverIds, sEventIds)
            // Deep copies are made so that later check changes on the event rows cannot alter the
            // snapshot.
            pendingEvents.clear()
            for (model in savedEvents) {
                pendingEvents.add(AdasEventFilterModel(model.adasEventId, model.adasEvent, model.isCheck))
            }
            Utility.hideKeyboard(context, binding.searchView!!)
            if (isShowing) {
                dismiss()
            }
            reloadFilters()
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rolls every adapter back to the state committed by the last apply, then closes the dialog.
     */
    private fun restoreSelection() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        // The !! and toInt calls throw if the field is null or holds anything other than one
        // number.
        companyAdapter.selectCompany(driverIds!!.toInt())
        branchAdapter.selectBranch(vehicleIds!!.toInt())
        driverAdapter.setSelectedDriverId(savedDriverIds!!.toInt())
        // Working ids return to the committed ones, so later check callbacks compare against the
        // restored picks.
        companyIds= driverIds
        branchIds= vehicleIds
        checkedDriverIds=savedDriverIds
        // The event list is replaced with copies, so edits made while the dialog is open do not
        // leak into pendingEvents.
        eventAdapter.clearAll()
        val old = ArrayList<AdasEventFilterModel>()
        for (model in pendingEvents) {
            old.add(AdasEventFilterModel(model.adasEventId, model.adasEvent, model.isCheck))
        }
        eventAdapter.addItems(old)
        savedEvents.clear()
        savedEvents = old
        Utility.hideKeyboard(context, binding.searchView!!)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Picks the drivers to show from allDrivers, marks their check state from checkedDriverIds and
     * pushes them to the driver adapter.
     */
    private fun filterDrivers() {
        val lstUserIds = branchAdapter.getSelectedIds().split(",").map { it }
        val lstCompanyIds = companyAdapter.getSelectedIdsString().split(",").map { it }
        var filtered = ArrayList<DriverItem.Driver>()

        // This branch-based list is kept only when a specific branch is picked. Example: branch
        // "3" gives drivers with branchId 3, whatever the company.
        for (d in allDrivers) {
            if (lstUserIds.contains(d.branchId.toString())) {
                filtered.add(d)
            }
        }

        // Example: branch "0" with company "5" gives drivers with companyId 5, and both "0" gives
        // every driver.
        filtered = if (branchAdapter.getSelectedIds() == "0" && companyAdapter.getSelectedIdsString() == "0") {
            ArrayList(allDrivers)
        } else {
            if (branchAdapter.getSelectedIds() == "0") {
                val out = ArrayList<DriverItem.Driver>()
                for (x in allDrivers) {
                    if (lstCompanyIds.contains(x.companyId.toString())) out.add(x)
                }
                out
            } else {
                filtered
            }
        }

        // "0" means every shown driver starts checked; otherwise only drivers whose id is in
        // checkedDriverIds are checked.
        if (checkedDriverIds.equals("0", true)) {
            for (d in filtered) d.isCheck = true
        } else {
            // Example: checkedDriverIds "12" checks only the driver whose id is 12 and unchecks
            // the rest.
            val ids = checkedDriverIds.split(",").map { it }
            for (d in filtered) d.isCheck = ids.contains(d.driverId.toString())
        }

        driverAdapter.addItems(filtered)
        // parseInt throws unless checkedDriverIds is a single number.
        driverAdapter.setSelectedDriverId(Integer.parseInt(checkedDriverIds!!))
    }

    /**
     * The branch and driver picks reset only when the company string really changes, so a repeated
     * callback with the same pick keeps them.
     */
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        if (!companyIds.equals(companyAdapter.getSelectedIdsString(), true)) {
            branchIds="0"
            checkedDriverIds="0"
            companyIds=companyAdapter.getSelectedIdsString()
        }
        // The true argument is passed only on a company change; a branch change calls
        // setBranchVehicleData without it.
        setBranchVehicleData(true)
        filterDrivers()
    }

    override fun onChildCheck() {
        // Records the driver adapter's current pick as the working selection, which filterDrivers
        // reapplies on the next rebuild.
        checkedDriverIds = driverAdapter.getSelectedDriverIds()!!
    }

    /**
     * Branch callback: resets the driver pick to "0" only when the branch string changes, then
     * rebuilds the driver list.
     */
    override fun onChildCheckChanged(isChecked: Boolean) {
        if (!branchIds.equals(branchAdapter.getSelectedIds(), true)) {
            checkedDriverIds="0"
            branchIds=branchAdapter.getSelectedIds()
        }
        setBranchVehicleData()
        filterDrivers()
    }

    override fun onChildCheckEvent() {
        // Only the count in radioButton1's label is refreshed; the selection itself is read from
        // the adapter at apply time.
        binding.radioButton1.text = activity.getString(R.string.adas_event) + " ( " + eventAdapter.getSelectedCount() + " )"
    }

    override fun dismiss() {
        super.dismiss()
        // The query is cleared so that the next time the dialog opens, every list shows
        // unfiltered.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView!!)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // restoreSelection runs after the default back handling and dismisses again only if the
        // dialog is still showing.
        restoreSelection()
    }

    /**
     * Clears the search and hides the no-data view before swapping the adapter, so a filter from
     * the previous tab does not carry over.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView!!)
        binding.searchView.visibility = View.VISIBLE
        binding.noData.root.visibility = View.INVISIBLE

        // The branch is chosen from group.checkedRadioButtonId, not from the checkedId argument.
        when {
            group.checkedRadioButtonId == R.id.rbCompany -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // The list scrolls only when exactly one row is selected, bringing that row into
                // view.
                if (companyAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }
            group.checkedRadioButtonId == R.id.rbBranch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
                if (branchAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(branchAdapter.getFirstSelectedIndex())
                }
            }
            group.checkedRadioButtonId == R.id.rbDriver -> {
                driverAdapter.resetFilter()
                binding.recyclerView.adapter = driverAdapter
                if (driverAdapter.getCheckedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(driverAdapter.findFirstCheckedPosition())
                }
            }
            group.checkedRadioButtonId == R.id.rbAdasEvent -> {
                eventAdapter.resetFilter()
                binding.recyclerView.adapter = eventAdapter
                if (eventAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(eventAdapter.getFirstSelectedPosition())
                }
            }
        }
    }

    /**
     * Sends search text to the filter of whichever adapter's tab is checked.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            val checkedId = binding.radioGroup.checkedRadioButtonId
            val filter = when {
                checkedId == R.id.rbCompany -> companyAdapter.filter
                checkedId == R.id.rbBranch -> branchAdapter.filter
                checkedId == R.id.rbDriver -> driverAdapter.filter
                checkedId == R.id.rbAdasEvent -> eventAdapter.filter
                else -> return true
            }
            filter.filter(newText, TextChangeListener())
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView!!)
            return true
        }
    }

    /**
     * Shows the no-data view when a filter pass leaves zero rows, and removes it from layout
     * otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root
                .setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }
}
