/*
 * A filter dialog whose radio group picks which list the shared recycler view shows: company,
 * branch, cost duration or vehicle. The search view filters whichever adapter that radio choice
 * points to, and a no-data layout appears when a filter leaves zero rows. The radio labels carry
 * each adapter's selected count. Pressing back applies the filter: it sets the view model flag,
 * copies the saved ids into the selected ids, reloads the data and dismisses the dialog.
 * Dismissing clears the search, so the next opening starts unfiltered.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import androidx.appcompat.widget.SearchView
import welratec.trakzee.R
import welratec.trakzee.adapter.VehicleCostDurationTypeAdapter
import welratec.trakzee.databinding.FilterFragmentVehicleCostDurationBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogExpenseCategory protected constructor() : BaseFilterDialog(null, false, 0, false),
    RadioGroup.OnCheckedChangeListener,
    FilterVehicleAdapter.OnChildCheckVehicleChange {

    /**
     * Inflated once, when the dialog is built. Only this class can replace it, but the nested
     * search listener reads it through a dialog reference.
     */
    var binding = FilterFragmentVehicleCostDurationBinding.inflate(LayoutInflater.from(context))
        private set
    private var pendingQuery: String = ""

    /**
     * Shown and searched only while rbCostDuration is checked.
     */
    private val costDurationAdapter = VehicleCostDurationTypeAdapter(activity)

    interface FilterClickIntegration

    /**
     * Called by the vehicle adapter when a vehicle's check changes, and refreshes only the vehicle
     * label; with 3 vehicles checked it reads the vehicle string followed by " ( 3 )".
     */
    override fun onChildChecked() {
        binding.fourthRadioButton.text =
            context.getString(R.string.vehicle) + " ( ${vehicleAdapter.getSelectedCount()} )"
    }

    /**
     * Rewrites the company, branch and vehicle labels but leaves the cost duration label as it is.
     * It is internal so FilterDialogExpenseCategoryRefresh can call it.
     */
    @SuppressLint("SetTextI18n")
    internal fun setCountLabels() {
        binding.secondRadioButton.text =
            context.getString(R.string.company) + " ( ${companyAdapter.getSelectedCount()} )"

        binding.firstRadioButton.text =
            context.getString(R.string.branch) + " ( ${branchAdapter.getSelectedCount()} )"

        binding.fourthRadioButton.text =
            context.getString(R.string.vehicle) + " ( ${vehicleAdapter.getSelectedCount()} )"
    }

    override fun onBackPressed() {
        // The base back handling runs first, and the filter is applied after it.
        super.onBackPressed()
        applyFilterAndClose()
    }

    private fun applyFilterAndClose() {
        // The flag is true only when isReady holds and Utility.hasSingleItem() returns false.
        viewModel.isFilterEnabled =
            isReady && !Utility.hasSingleItem()
        costDurationAdapter.setSpecificId(pendingQuery)
        // The saved ids must be copied into the selected ids before loadDataBasedOnFilter runs, so
        // that the load uses them.
        selectedCompanyIds = savedCompanyIds
        selectedVehicleGroupIds = savedVehicleGroupIds
        selectedVehicleIds = savedVehicleIds
        loadDataBasedOnFilter()
        Utility.hideKeyboard(context, binding.searchView)
        // dismiss is called only while the dialog is still showing.
        if (isShowing) {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Passing false sets the text without submitting the query.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    private inner class TextChangeListener : Filter.FilterListener {
        /**
         * Runs when an adapter's filter finishes: zero matches shows the no-data layout, and any
         * other count removes it (GONE).
         */
        override fun onFilterComplete(count: Int) {
            binding.layNoData.root.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /* for search */
    private class MySearchChangeListener : SearchView.OnQueryTextListener {

        lateinit var dialog: FilterDialogExpenseCategory

        /**
         * Checks the rbCompany, rbBranch and rbCostDuration ids in turn; any other checked id
         * falls through to the vehicle adapter. Returning true marks the change as handled.
         */
        override fun onQueryTextChange(query: String): Boolean {
            val radioButtonChecked: Int = dialog.binding.radioGroup.checkedRadioButtonId
            if (radioButtonChecked == R.id.rbCompany) {
                dialog.companyAdapter.filter.filter(query, dialog.TextChangeListener())
            } else if (radioButtonChecked == R.id.rbBranch) {
                dialog.branchAdapter.filter.filter(query, dialog.TextChangeListener())
            } else if (radioButtonChecked == R.id.rbCostDuration) {
                dialog.costDurationAdapter.filter.filter(query, dialog.TextChangeListener())
            } else {
                dialog.vehicleAdapter.filter.filter(query, dialog.TextChangeListener())
            }
            return true
        }

        /**
         * Submitting only hides the keyboard, because filtering already runs on each text change.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(dialog.activity, dialog.binding.searchView)
            return true
        }
    }

    /**
     * The search is reset before the adapter is swapped, so the new list never opens under the
     * previous tab's query; the no-data layout is made INVISIBLE until a filter runs.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.layNoData.root.visibility = View.INVISIBLE
        val checkedRadioButton: Int = radioGroup.checkedRadioButtonId
        if (checkedRadioButton == R.id.rbCompany) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            // The scroll is posted so it runs after the recycler view has taken the new adapter.
            // It runs only when exactly one company is selected, and goes to that company's index.
            binding.recyclerView.post {
                if (companyAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }
        } else if (checkedRadioButton == R.id.rbBranch) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        } else if (checkedRadioButton == R.id.rbCostDuration) {
            binding.recyclerView.adapter = costDurationAdapter
        } else {
            // The vehicle adapter is reset with resetFilter, where company and branch use
            // clearFilter.
            vehicleAdapter.resetFilter()
            binding.recyclerView.adapter = vehicleAdapter
        }
    }
}
