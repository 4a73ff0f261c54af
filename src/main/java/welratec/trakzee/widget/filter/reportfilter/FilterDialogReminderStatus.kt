/*
 * A filter dialog for picking companies, branches, vehicles, one maintenance type and a reminder
 * status, where a radio group chooses which adapter the shared list and search box work on.
 * initViews must run first, from onCreate, because it creates the status and maintenance adapters
 * and loads their data. Apply checks each selection in order and checks the network. It then
 * stores the ids in base-class fields, passes them to FilterClickIntegration and dismisses.
 * Leaving any other way puts back the last applied ids and a saved copy of the maintenance items.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.os.Bundle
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
import welratec.trakzee.adapter.FilterMaintenanceAdapter
import welratec.trakzee.adapter.FilterReminderStatusAdapter
import welratec.trakzee.databinding.FilterFragmentReminderStatusBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogReminderStatus(context: FragmentActivity, private val filterClickIntegration: FilterClickIntegration?) :
    BaseFilterDialog(context),
    RadioGroup.OnCheckedChangeListener,
    FilterVehicleAdapter.OnChildCheckVehicleChange,
    FilterReminderStatusAdapter.OnChildCheckReminderStatusChange,
    FilterMaintenanceAdapter.OnChildCheckMaintenanceChange {

    private lateinit var binding: FilterFragmentReminderStatusBinding
    private lateinit var statusAdapter       : FilterReminderStatusAdapter
    private lateinit var maintenanceAdapter  : FilterMaintenanceAdapter

    private var maintenanceData = ArrayList<SpinnerItem>()
    /**
     * Despite its name, this holds a copy of the maintenance items. setMaintenanceData rebuilds it
     * on every call, and restoreSelections replays it when the dialog is left without applying.
     */
    private var vehicleSnapshot = ArrayList<SpinnerItem>()
    private var statusItems     = ArrayList<ReminderStatusItem>()

    /**
     * The last applied status value and maintenance id. initViews reads them first from the
     * adapters, applyFilter overwrites them, and restoreSelections pushes them back into the
     * adapters.
     */
    private lateinit var selectedStatusId      : String
    private lateinit var selectedMaintenanceId : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FilterFragmentReminderStatusBinding.inflate(LayoutInflater.from(context))
        initViews()
    }

    // ─── count labels ────────────────────────────────────────────
    private fun updateCountLabels() {
        // Company, branch and vehicle labels show their title followed by the adapter's selected
        // count, for example three checked vehicles give the vehicle string plus "( 3 )".
        // Maintenance and status show only their title.
        binding.radioButton2.text = "${activity.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.radioButton1.text = "${activity.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
        binding.radioButton5.text = "${activity.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
        binding.radioButton4.text = activity.getString(R.string.maintenance)
        binding.radioButton3.text = activity.getString(R.string.status)
    }

    // ─────────────────────────────────────────────────────────────
    // Maintenance helpers
    // ─────────────────────────────────────────────────────────────

    private fun setMaintenanceData(alMaintenanceData: ArrayList<SpinnerItem>) {
        // The field keeps the passed list itself. vehicleSnapshot is then rebuilt as new
        // SpinnerItem objects, so checks made on the live items later leave the saved copy
        // unchanged.
        maintenanceAdapter.clearAll()
        maintenanceData = alMaintenanceData
        maintenanceAdapter.setReminderStatusItems(maintenanceData)
        vehicleSnapshot = ArrayList()
        maintenanceData.forEach { maintenance ->
            vehicleSnapshot.add(
                SpinnerItem().apply {
                    spinnerText = maintenance.spinnerText
                    spinnerId   = maintenance.spinnerId
                    isChecked   = maintenance.isChecked
                }
            )
        }
        maintenanceAdapter.notifyDataSetChanged()
    }

    // ─────────────────────────────────────────────────────────────
    // Status items
    // ─────────────────────────────────────────────────────────────

    private fun buildStatusItems(): ArrayList<ReminderStatusItem> {
        // Clears and refills the same shared list, so every call returns one instance. Titles and
        // values are paired by index, so the values array needs at least as many entries as the
        // titles array. Every status starts checked.
        statusItems.clear()
        statusAdapter.clearFilter()
        val titles = context.resources.getStringArray(R.array.reminder_status_title)
        val values = context.resources.getStringArray(R.array.reminder_status_value)
        titles.indices.forEach { i ->
            statusItems.add(
                ReminderStatusItem().apply {
                    statusTitle = titles[i]
                    statusValue = values[i]
                    isCheck     = true
                }
            )
        }
        return  statusItems
    }

    // ─────────────────────────────────────────────────────────────
    // Apply / restore
    // ─────────────────────────────────────────────────────────────

    private fun applyFilter() {
        // Checks run in this order and only the first empty selection is reported. For example,
        // with companies picked but no branch, only the branch toast appears and nothing is
        // applied.
        val selectedCompanyId        = companyAdapter.getSelectedIdsString()
        val selectedBranchId         = branchAdapter.getSelectedIds()
        val selectedVehicleId        = vehicleAdapter.getSelectedIds()
        val selectedMaintenanceId    = maintenanceAdapter.getSelectedId()
        val selectedStatusId         = statusAdapter.getSelectedValue()
        when {
            selectedCompanyId.isEmpty() ->
                Utility.showShortToast(context, context.getString(R.string.please_select_company))
            selectedBranchId.isEmpty() ->
                Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            selectedVehicleId.isEmpty() ->
                Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
            selectedMaintenanceId.isEmpty() ->
                Utility.showShortToast(context, context.getString(R.string.please_select_maintenance_type))
            selectedStatusId.isEmpty() ->
                Utility.showShortToast(context, context.getString(R.string.please_select_status))
            else -> {
                if (NetworkHelper.isInternetAvailable(context)) {
                    // With no listener set, nothing is stored, nothing is dismissed and the dialog
                    // stays open.
                    if (filterClickIntegration != null) {
                        // Clearing isReady makes the close event sent by restoreSelections false.
                        isReady         = false
                        // driverIds, vehicleTypeIds and groupIds keep the applied company, branch
                        // and vehicle ids, and restoreSelections copies them back into companyIds,
                        // branchIds and vehicleIds.
                        this.driverIds   = selectedCompanyId        // Company
                        this.vehicleTypeIds   = selectedBranchId        // Branch
                        this.groupIds   = selectedVehicleId         // Vehicle
                        companyIds              = selectedCompanyId
                        branchIds               = selectedBranchId
                        vehicleIds              = selectedVehicleId
                        // The this prefix is required because the locals declared above shadow
                        // these fields.
                        this.selectedMaintenanceId = maintenanceAdapter.getSelectedId()
                        this.selectedStatusId      = statusAdapter.getSelectedValue()
                        filterClickIntegration.onFilterApplied(
                            selectedCompanyId,
                            selectedBranchId,
                            selectedVehicleId,
                            selectedMaintenanceId,
                            selectedStatusId
                        )
                        Utility.hideKeyboard(context, binding.searchView)
                        if (isShowing) dismiss()
                        // The maintenance items are copied before reloadFilters and reinstalled
                        // afterwards. Reinstalling them also resets vehicleSnapshot to this
                        // applied state, which a later cancel will restore.
                        val snapshot = maintenanceData.mapTo(ArrayList<SpinnerItem>()) { m ->
                            SpinnerItem().apply {
                                spinnerText = m.spinnerText
                                spinnerId   = m.spinnerId
                                isChecked   = m.isChecked
                            }
                        }

                        reloadFilters()

                        setMaintenanceData(snapshot)   // restore snapshot
                    }
                } else
                    Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun restoreSelections() {
        // The close event is true only while isReady is set and Utility.hasSingleItem() returns
        // false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())

        statusAdapter.setSelectedValue(selectedStatusId)

        maintenanceAdapter.setSelectedId(selectedMaintenanceId)

        // Puts back the ids saved by applyFilter, mirroring the pairs assigned there.
        this.companyIds                  = driverIds
        this.vehicleIds                  = groupIds
        this.branchIds                   = vehicleTypeIds

        // vehicleSnapshot must be copied before setMaintenanceData runs, because that call
        // rebuilds the field.
        val snapshot = vehicleSnapshot.mapTo(ArrayList<SpinnerItem>()) { m ->
            SpinnerItem().apply {
                spinnerText = m.spinnerText
                spinnerId   = m.spinnerId
                isChecked   = m.isChecked
            }
        }

        reloadFilters()

        setMaintenanceData(snapshot)

        statusAdapter.updateItems(buildStatusItems())
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }

    // ─────────────────────────────────────────────────────────────
    // initViews
    // ─────────────────────────────────────────────────────────────

    private fun initViews() {
        setContentView(binding.root)
        binding.radioGroup.setOnCheckedChangeListener(this)

        bindSearchView(binding.searchView)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // Only these two adapters are created here. The company, branch and vehicle adapters are
        // used but not created in this class.
        statusAdapter      = FilterReminderStatusAdapter()
        maintenanceAdapter = FilterMaintenanceAdapter(activity)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        vehicleAdapter.setChildCheckListener(this)
        statusAdapter.setListener(this)
        maintenanceAdapter.setOnChildCheckChangeListener(this)

        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)

        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.action_apply) applyFilter()
            false
        }
        // The navigation button discards unapplied changes through restoreSelections.
        binding.toolbarBack.toolbar.setNavigationOnClickListener { restoreSelections() }

        // Searching the maintenance list matches spinnerText, and searching the status list
        // matches statusTitle.
        maintenanceAdapter.addFilterConsumers(
            object : BaseRecyclerAdapter.FilterConsumer<SpinnerItem> {
                override fun apply(item: SpinnerItem): String = item.spinnerText
            }
        )
        statusAdapter.addFilterConsumers(
            object : BaseRecyclerAdapter.FilterConsumer<ReminderStatusItem> {
                override fun apply(item: ReminderStatusItem): String = item.statusTitle
            }
        )

        reloadFilters()

        val application = VTSApplication.getInstance()

        // The cast throws if the application's list is not an ArrayList. The lateinit selection
        // fields are read only after both data sets load, so restoreSelections always has values
        // to put back.
        setMaintenanceData(application.maintenanceData as ArrayList<SpinnerItem>)
        statusAdapter.updateItems(buildStatusItems())
        selectedStatusId      = statusAdapter.getSelectedValue()
        selectedMaintenanceId = maintenanceAdapter.getSelectedId()

        // Checking this button fires the group listener registered above, which attaches an
        // adapter to the list and refreshes the labels.
        binding.radioButton4.isChecked = true

        // Hands the base class a callback that rewrites the count labels.
        onSelectionChanged = { updateCountLabels() }
    }

    // ─────────────────────────────────────────────────────────────
    // Overrides
    // ─────────────────────────────────────────────────────────────

    override fun onChildChecked() {
        // Rewrites only the vehicle count label.
        binding.radioButton5.text = "${activity.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
    }

    override fun onBackPressed() {
        // super runs first, then restoreSelections resets the state. Its isShowing guard avoids
        // dismissing a dialog that is already closed.
        super.onBackPressed()
        restoreSelections()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Clears the search box before switching lists. The query listener that this triggers
        // reads the newly checked button.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        // Branches on the group's checked id rather than checkedId. A null group, or any id not
        // matched here, falls through to the status adapter.
        when (group?.checkedRadioButtonId) {
            R.id.rbCompany -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // post defers the scroll until after the adapter swap, and the list scrolls only
                // when exactly one company is selected.
                binding.recyclerView.post {  if (companyAdapter.getSelectedCount()  == 1) binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex()) }
            }
            R.id.rbBranch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }
            R.id.rbVehicle -> {
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter = vehicleAdapter
                binding.recyclerView.post {
                    // As with companies, the list scrolls to the checked vehicle only when exactly
                    // one is selected.
                    if (vehicleAdapter.getSelectedCount()  == 1) binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
                }
            }
            R.id.rbMaintenance -> {
                maintenanceAdapter.resetFilter()
                binding.recyclerView.adapter = maintenanceAdapter
            }
            else -> {
                statusAdapter.clearFilter()
                binding.recyclerView.adapter = statusAdapter
            }
        }
        updateCountLabels()
    }

    /**
     * Called once per successful apply, with all five selections as strings in the order company,
     * branch, vehicle, maintenance, status.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds      : String,
            branchIds       : String,
            vehicleIds      : String,
            maintenanceIds  : String,
            statusIds       : String
        )
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            // Returning true marks the submit as handled, so only the keyboard is hidden.
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            // Uses the same button-to-adapter mapping as onCheckedChanged, so typing filters only
            // the list on screen.
            val filter = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rbCompany -> companyAdapter.getFilter()
                R.id.rbBranch -> branchAdapter.getFilter()
                R.id.rbVehicle -> vehicleAdapter.getFilter()
                R.id.rbMaintenance -> maintenanceAdapter.getFilter()
                else  -> statusAdapter.getFilter()
            }
            filter.filter(query, TextChangeListener())
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the no-data layout when filtering leaves zero items, such as a query that
            // matches nothing, and hides it otherwise.
            binding.layNoData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }
}
