/*
 * Shows a dialog for choosing companies, branches and vehicles, where a radio group decides which
 * adapter fills the shared tree list and which one the search box filters. Everything is wired in
 * init, so the binding exists from construction onward. Apply needs a pick in each of the three
 * lists, stores them as both working and committed ids, then calls FilterClickIntegration. Cancel
 * or back restores the working ids from the committed ones. Vehicle ticks update vehicleIds and
 * the vehicle label right away through onChildChecked.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentExpenseBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogExpense(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener, FilterVehicleAdapter.OnChildCheckVehicleChange {

    /**
     * Inflated at construction, so every method, dismiss included, can use it without an
     * initialization check.
     */
    val binding: FilterFragmentExpenseBinding = FilterFragmentExpenseBinding.inflate(LayoutInflater.from(context))

    private var vehicleFilterEnabled = false

    init {
        setContentView(binding.root)
        bindSearchView(binding.vehicleSearchview)

        binding.toolbar.toolbar.title = activity.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)

        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            val id = item.itemId
            if (id == R.id.action_apply) {
                submitSelection()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { cancelFilter() }
        // The listener is attached before tvDriving is checked below, so that first check already
        // swaps in an adapter.
        binding.type.setOnCheckedChangeListener(this)
        val manager = LinearLayoutManager(activity)
        binding.treeRecyclerView.layoutManager = manager
        binding.vehicleSearchview.setOnQueryTextListener(MySearchChangeListener())

        // Registers this dialog so vehicle ticks reach onChildChecked.
        vehicleAdapter.setChildCheckListener(this)
        reloadFilters()
        // Checking tvDriving runs onCheckedChanged, so the list opens on the company adapter.
        binding.tvDriving.isChecked = true
        // Only the vehicle label, shown on tvIdleTime, is rebuilt here. Two vehicles picked gives
        // the vehicle string plus " ( 2 )".
        onSelectionChanged = {
            binding.tvIdleTime.text =
                activity.getString(R.string.vehicle)  + " ( " + vehicleAdapter.getSelectedCount() + " )"
        }
    }

    private fun cancelFilter() {
        // The close event is sent only while vehicleFilterEnabled is true, and only before the
        // working ids are reset.
        if (this.vehicleFilterEnabled) {
            viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        }
        Utility.hideKeyboard(this.context, binding.vehicleSearchview)
        // Working ids are restored from the committed copies: companyIds from driverIds,
        // vehicleIds from groupIds, and branchIds from vehicleTypeIds.
        companyIds = (driverIds)
        vehicleIds = (groupIds)
        branchIds = (vehicleTypeIds)
        reloadFilters()
        if (isShowing) {
            dismiss()
        }
    }

    fun interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String)
    }

    /**
     * Checks run in the order company, branch, vehicle. The first empty list shows its toast and
     * stops Apply, leaving the dialog open and nothing committed.
     */
    private fun submitSelection() {
        val companyIds = companyAdapter.getSelectedIdsString()
        // The local vehicleIds is read from branchAdapter and selectedGroups from vehicleAdapter.
        // onFilterApplied receives them as branchIds and vehicleIds, in that order.
        val vehicleIds = branchAdapter.getSelectedIds()
        val selectedGroups = vehicleAdapter.getSelectedIds()
        if (companyIds == "") {
            showToast(context.getString(R.string.please_select_company))
        } else if (vehicleIds == "") {
            showToast(context.getString(R.string.please_select_branch))
        } else if (selectedGroups == "") {
            showToast(context.getString(R.string.please_select_vehicle))
        } else {
            if (filterClickIntegration != null) {
                isReady = (false)
                // driverIds, vehicleTypeIds and groupIds become the committed copies that
                // cancelFilter restores from. The working fields are then set to the same values.
                driverIds = (companyIds)
                vehicleTypeIds = (vehicleIds)
                groupIds = (selectedGroups)
                this.companyIds = (companyIds)
                branchIds = (vehicleIds)
                this.vehicleIds = (selectedGroups)
                filterClickIntegration.onFilterApplied(companyIds, vehicleIds, selectedGroups)
                // reloadFilters runs once working and committed ids match, before the dialog
                // closes.
                reloadFilters()
                Utility.hideKeyboard(this.context, binding.vehicleSearchview)
                if (this.isShowing) {
                    this.dismiss()
                }
            }
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(this@FilterDialogExpense.context, binding.vehicleSearchview)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Search is routed by the checked button's id. Any other id filters nothing.
            when (binding.type.checkedRadioButtonId) {
                binding.tvDriving.id -> companyAdapter.filter.filter(newText, TextChangeListener())
                binding.tvDistance.id -> branchAdapter.filter.filter(newText, TextChangeListener())
                binding.tvIdleTime.id -> vehicleAdapter.filter.filter(newText, TextChangeListener())
                else -> {}
            }
            return true
        }
    }


    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(i: Int) {
            // The no-data layout shows only when the filter reports zero results.
            binding.nodata.root.visibility = if (i == 0) View.VISIBLE else View.GONE
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Every dismiss clears the search text and focus, so the dialog reopens with no query
        // applied.
        binding.vehicleSearchview.setQuery("", false)
        binding.vehicleSearchview.clearFocus()
        Utility.hideKeyboard(context, binding.vehicleSearchview)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        cancelFilter()
    }

    override fun onChildChecked() {
        // Working vehicle ids change on every tick, before Apply. cancelFilter restores them from
        // groupIds.
        vehicleIds = (vehicleAdapter.getSelectedIds())
        binding.tvIdleTime.setText(activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )")
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, position: Int) {
        binding.vehicleSearchview.setQuery("", false)
        binding.vehicleSearchview.clearFocus()
        Utility.hideKeyboard(this.context, binding.vehicleSearchview)
        // The no-data view is hidden because the adapter shown next starts unfiltered.
        binding.nodata.root.visibility = View.INVISIBLE

        if (radioGroup.checkedRadioButtonId == binding.tvDriving.id) {
            companyAdapter.clearFilter()
            this.binding.treeRecyclerView.setAdapter(companyAdapter)
            // Unlike the dialog that posts its scroll, this scroll runs at once, and only when
            // exactly one item is selected in the shown list.
            if (companyAdapter.getSelectedCount() == 1) {
                this.binding.treeRecyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (radioGroup.checkedRadioButtonId == binding.tvDistance.id) {
            branchAdapter.clearFilter()
            this.binding.treeRecyclerView.setAdapter(branchAdapter)
            if (branchAdapter.getSelectedCount() == 1) {
                this.binding.treeRecyclerView.smoothScrollToPosition(branchAdapter.getFirstSelectedIndex())
            }
        } else if (radioGroup.checkedRadioButtonId == binding.tvIdleTime.id) {
            // The vehicle list is reset with resetFilter and scrolled by getFirstCheckedPosition,
            // not the clearFilter and getFirstSelectedIndex used by the other two adapters.
            vehicleAdapter.resetFilter()
            this.binding.treeRecyclerView.setAdapter(vehicleAdapter)
            if (vehicleAdapter.getSelectedCount() == 1) {
                this.binding.treeRecyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        }
    }
}
