/*
 * Shows a dialog where the user picks companies, branches and one of two lock states, with the
 * shared list switching between three adapters as the radio group changes. Apply hands the choice
 * to a FilterClickIntegration callback. onCreate inflates the binding and initViews wires the
 * toolbar, search box and radio group, and search text goes to whichever adapter matches the
 * checked button. Apply copies the working ids into the base dialog's committed fields. Cancel or
 * back copies the committed ids back and restores the last applied status, so edits made without
 * Apply are dropped.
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
import welratec.trakzee.adapter.FilterELockStatusAdapter
import welratec.trakzee.databinding.FilterFragmentElockStatusBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The activity is kept as well as passed to the base dialog for toasts, strings and keyboard
 * hiding. A null filterClickIntegration makes Apply do nothing once its checks pass.
 */
class FilterDialogElockStatus(
    private val context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener {

    private lateinit var binding: FilterFragmentElockStatusBinding
    private var statusAdapter = FilterELockStatusAdapter(context)
    private var filterItems: ArrayList<FilterItems> = ArrayList<FilterItems>()
    /**
     * Last applied status id. cancelFilter pushes it back into statusAdapter to undo an unapplied
     * status pick.
     */
    private var selectedStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here, not at construction, which is why dismiss checks
        // ::binding.isInitialized before touching it.
        binding = FilterFragmentElockStatusBinding.inflate(LayoutInflater.from(context))
        initViews()
    }

    private fun initViews() {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // The two status choices are fixed in code. Their ids are what onFilterApplied later
        // receives as sStatus.
        filterItems.add(FilterItems("Lock", 4470))
        filterItems.add(FilterItems("Unlock", 4471))
        statusAdapter.addItems(filterItems)
        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            val id = item.getItemId()
            if (id == R.id.action_apply) {
                submitSelection()
            }
            false
        }

        // navigation icon back click
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            cancelFilter()
        }
        reloadFilters()
        // Seeds the restore point from the adapter's current selection. getSelectedIds must return
        // a digits-only string here, or toInt throws.
        selectedStatus = statusAdapter.getSelectedIds().toInt()
        // Checking radioTwo after the listener is set fires onCheckedChanged, which puts the
        // matching adapter into the list.
        binding.radioTwo.setChecked(true)
        // Whenever the base dialog invokes this callback, the radio labels are rebuilt from the
        // current selected counts.
        onSelectionChanged = {
            updateLabels()
        }
    }
    /**
     * Labels carry selected counts, so three companies picked reads as the company string followed
     * by " ( 3 )". The status label has no count.
     */
    private fun updateLabels() {
        binding.radioTwo.setText(activity.getString(R.string.company) +" ( " + companyAdapter.getSelectedCount() + " )")
        binding.radioOne.setText(activity.getString(R.string.branch) +" ( " + branchAdapter.getSelectedCount() + " )")
        binding.radioThree.setText(activity.getString(R.string.status))
    }
    fun interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, sStatus: Int)
    }

    // submitSelection button click
    private fun submitSelection() {

        // These locals shadow the fields of the same names. The fields are overwritten only after
        // every check passes, so a rejected Apply leaves the committed state untouched.
        val companyIds = companyAdapter.getSelectedIdsString()
        val selectedStatus = statusAdapter.getSelectedIds().toInt()
        val vehicleIds = branchAdapter.getSelectedIds()
        // Company and branch each need at least one pick. The first empty one shows its toast and
        // stops Apply with the dialog still open.
        if (companyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
            return
        }
        if (vehicleIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }
        // With no connection nothing is committed and the dialog stays open.
        if (NetworkHelper.isInternetAvailable(context)) {
            if (filterClickIntegration != null) {
                // driverIds and vehicleTypeIds are the committed copies that cancelFilter restores
                // from, while companyIds and branchIds are the working copies.
                isReady=(false)
                driverIds = (companyIds)
                vehicleTypeIds = (vehicleIds)
                this.companyIds = (companyIds)
                branchIds = (vehicleIds)
                this.selectedStatus = selectedStatus
               filterClickIntegration.onFilterApplied(companyIds, vehicleIds, selectedStatus)
                Utility.hideKeyboard(context, binding.searchView)
                if (this.isShowing) {
                    this.dismiss()
                }
                reloadFilters()
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    private fun cancelFilter() {
        // The close event is sent before the working ids are reset. It reads isReady, which a
        // successful Apply clears.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        // Rolls the status list back to the last applied value. For example, applying Lock, then
        // picking Unlock and cancelling, returns the selection to 4470.
        statusAdapter.setSelectedIdAndRefresh(selectedStatus)
        companyIds = (driverIds)
        branchIds = (vehicleTypeIds)
        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) {
            dismiss()
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            when (binding.radioGroup.checkedRadioButtonId) {
                // Each filter call gets its own TextChangeListener, so the empty-state view
                // follows the count of the adapter just filtered.
                R.id.radio_company -> companyAdapter.filter.filter(newText, TextChangeListener())
                R.id.radio_branch -> branchAdapter.filter.filter(newText, TextChangeListener())
                else -> statusAdapter.filter.filter(newText, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(i: Int) {
            // The no-data layout shows only when the filtered count is zero.
            binding.layNoData.root.visibility = if (i == 0) View.VISIBLE else View.GONE
        }
    }

    override fun dismiss() {
        super.dismiss()

        // dismiss can run before onCreate has inflated the binding, hence the check.
        if (::binding.isInitialized) {
            binding.searchView.setQuery("", false)
            binding.searchView.clearFocus()
            Utility.hideKeyboard(context, binding.searchView)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // cancelFilter still runs after the base back handling, restoring the committed ids. Its
        // isShowing check avoids dismissing twice.
        cancelFilter()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup?, position: Int) {
        // The query is cleared first so old search text does not filter the adapter being swapped
        // in.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        when (radioGroup?.checkedRadioButtonId) {
            R.id.radio_company -> {
                companyAdapter.clearFilter()
                binding.recyclerView.setAdapter(companyAdapter)
                // The scroll is posted so it runs after the adapter swap is processed, and only
                // when exactly one company is selected.
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1) {
                        binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                    }
                }
            }
            R.id.radio_branch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }
            R.id.radio_status -> {
                statusAdapter.clearFilter()
                binding.recyclerView.adapter = statusAdapter
            }
        }
    }
}
