/*
 * A fuel chart filter dialog with one driver list, shown when the rbDriver radio button is
 * checked. Search text filters the driver adapter only while that button is checked.
 * selectedDriver follows the adapter's selected ids after each check change and is read again when
 * the dialog closes. Pressing back applies the filter and dismisses the dialog, and dismissing
 * clears the search view.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import androidx.appcompat.widget.SearchView
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterFuelChart
import welratec.trakzee.databinding.FilterFragmentFuelChartBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogFuelChart protected constructor() : BaseFilterDialog(null, false, 0, false),
    RadioGroup.OnCheckedChangeListener,
    FilterFuelChart.OnChildCheckDriverChange {

    /**
     * These lateinit fields must be assigned before any method that reads them runs; reading one
     * unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FilterFragmentFuelChartBinding
    private lateinit var pendingDriver: String
    private lateinit var selectedDriver: String
    private lateinit var driverAdapter: FilterFuelChart

    /**
     * Called by the driver adapter on each check change, so selectedDriver holds the current
     * selection as a String.
     */
    override fun onChildCheckChanged() {
        selectedDriver = driverAdapter.getSelectedIds()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        applyFilterAndClose()
    }

    private fun applyFilterAndClose() {
        // The flag is true only when isReady holds and Utility.hasSingleItem() returns false.
        viewModel.isFilterEnabled = isReady && !Utility.hasSingleItem()
        // On close, the selected driver is taken from the adapter's current selection.
        selectedDriver = driverAdapter.getSelectedIds()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    private inner class TextChangeListener : Filter.FilterListener {
        /**
         * Shows noDataView when the driver filter matches zero rows, and removes it (GONE)
         * otherwise.
         */
        override fun onFilterComplete(count: Int) {
            binding.layNoData.noDataView.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /* for search */
    private class MySearchChangeListener : SearchView.OnQueryTextListener {

        lateinit var dialog: FilterDialogFuelChart

        override fun onQueryTextChange(query: String): Boolean {
            // While any other radio button is checked, the query is ignored but still reported as
            // handled.
            if (dialog.binding.radioGroup.checkedRadioButtonId == R.id.rbDriver) dialog.driverAdapter.filter.filter(
                query, dialog.TextChangeListener()
            )
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(dialog.activity, dialog.binding.searchView)
            return true
        }
    }

    /**
     * Clears the query and keyboard, forces the search view visible and hides the no-data view
     * before showing the driver list.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.searchView.visibility = View.VISIBLE
        binding.layNoData.noDataView.visibility = View.INVISIBLE
        val checkedRadioButton: Int = radioGroup.checkedRadioButtonId
        if (checkedRadioButton == R.id.rbDriver) {
            driverAdapter.clearFilter()
            binding.recyclerView.adapter = driverAdapter
            // The scroll runs right after the adapter swap, and only when exactly one driver is
            // selected.
            if (driverAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(driverAdapter.getFirstSelectedIndex())
            }
        }
    }

    /**
     * An empty interface with no members.
     */
    interface FilterClickIntegration
}
