/*
 * Presents a dialog where the user picks companies, branches and one geofence type from a single
 * RecyclerView whose adapter a RadioGroup swaps, with a SearchView filtering the company and
 * branch lists. Apply validates the picks and copies the ids into two pairs of base dialog fields.
 * One pair (driverIds, vehicleTypeIds) is kept for cancel and the other (companyIds, branchIds) is
 * the working selection. Apply also records the geofence type in savedQuery and reports through
 * FilterClickIntegration. Cancel, from the navigation icon or back, copies the kept pair over the
 * working pair and restores the geofence type. The company and branch adapters and reloadFilters
 * come from BaseFilterDialog.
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
import welratec.trakzee.adapter.AddGeofenceFilterAdapter
import welratec.trakzee.databinding.FilterFragmentAddGeofenceBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogAddGeofence(context: FragmentActivity, private val listener: FilterClickIntegration?) :
    BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener {

    private val binding: FilterFragmentAddGeofenceBinding = FilterFragmentAddGeofenceBinding.inflate(LayoutInflater.from(context))
    /**
     * Geofence type that was selected at the last apply; resetAndDismiss writes it back into the
     * adapter on cancel.
     */
    private var savedQuery = ""
    private lateinit var adapter: AddGeofenceFilterAdapter

    init {
        setContentView(binding.root)

        val searchView = binding.searchView
        bindSearchView(searchView)

        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.toolbar.toolbar.title = activity.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item -> handleMenuItemClick(this, item) }
        binding.toolbar.toolbar.setNavigationOnClickListener { view -> handleNavigationClick(this, view) }

        adapter = AddGeofenceFilterAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        val items = activity.resources.getStringArray(R.array.geofence_type).toList()
        adapter.setItems(ArrayList(items))
        // Reading the adapter's current selection and storing it back seeds savedQuery, so a
        // cancel before any apply restores this starting type.
        savedQuery = adapter.getSelectedItem()
        adapter.setSelectedItem(savedQuery)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        reloadFilters()
        // Checking a button fires onCheckedChanged, which clears the search and resets the
        // no-data, search and footer visibility before the dialog first shows.
        binding.radioButton3.isChecked = true
        // Hook held by the base class; each time it is invoked the tab labels get fresh selection
        // counts.
        onSelectionChanged = { updateCountLabels() }
    }

    companion object {
        /**
         * Only the apply item submits; returning false reports the click as not consumed.
         */
        private fun handleMenuItemClick(dialog: FilterDialogAddGeofence, item: MenuItem): Boolean {
            if (item.itemId == R.id.menu_apply) {
                dialog.submitSelection()
            }
            return false
        }

        private fun handleNavigationClick(dialog: FilterDialogAddGeofence, view: View) {
            dialog.resetAndDismiss()
        }
    }

    override fun dismiss() {
        // The base dismiss runs first, then the search is cleared, so every close path, apply
        // included, leaves an empty, unfocused query and a hidden keyboard.
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // resetAndDismiss checks isShowing, so its own dismiss is skipped if the super call has
        // already closed the dialog.
        resetAndDismiss()
    }

    /**
     * Every tab switch starts from an empty query and a hidden no-data view. A checked id matching
     * none of the three branches leaves the current adapter in place.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noData.root.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        binding.footerView.visibility = View.VISIBLE
        val checkedRadioButtonId = group.checkedRadioButtonId
        if (checkedRadioButtonId == R.id.rbCompany) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            // Posted so the scroll runs after the RecyclerView has taken the company adapter.
            binding.recyclerView.post { scrollToSelected(this) }
        } else if (checkedRadioButtonId == R.id.radioExtra) {
            // The geofence type list is not searchable
            binding.recyclerView.adapter = adapter
            binding.searchView.visibility = View.GONE
            binding.footerView.visibility = View.GONE
        } else if (checkedRadioButtonId == R.id.rbBranch) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * The query goes to the filter of the company or branch list; on any other tab it returns
         * true without filtering, and results arrive in TextChangeListener.
         */
        override fun onQueryTextChange(query: String): Boolean {
            val filter: Filter
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rbCompany -> {
                    filter = companyAdapter.filter
                }
                R.id.rbBranch -> {
                    filter = branchAdapter.filter
                }
                else -> return true
            }
            filter.filter(query, TextChangeListener())
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // A query with no matches gives a count of 0 and shows the no-data view.
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Checks stop at the first failure, in this order: no company, no branch, no network. Each
     * failure only shows a toast and leaves the dialog open. If every check passes but listener is
     * null, nothing happens at all.
     */
    private fun submitSelection() {
        val selectedGeofenceLevel = adapter.getSelectedItem()

        val sCompanyIds = companyAdapter.getSelectedIdsString()
        val sBranchIds = branchAdapter.getSelectedIdsString()

        when {
            sCompanyIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_company))
            sBranchIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            !NetworkHelper.isInternetAvailable(context) ->
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            else -> {
                listener?.let {
                    driverIds = sCompanyIds
                    vehicleTypeIds = sBranchIds
                    companyIds = sCompanyIds
                    branchIds = sBranchIds
                    savedQuery = selectedGeofenceLevel
                    it.onGeofenceFilterApplied(adapter.getSelectedIndex(), sCompanyIds, branchAdapter.getSelectedIds())
                    Utility.hideKeyboard(context, binding.searchView)
                    if (isShowing) dismiss()
                    reloadFilters()
                }
                return
            }
        }
    }

    // Restores the last applied selection before closing
    private fun resetAndDismiss() {
        // savedQuery only changes on apply, so this undoes any geofence type picked since then.
        adapter.setSelectedItem(savedQuery)
        Utility.hideKeyboard(context, binding.searchView)
        // Copying the kept values over the working ones discards company and branch picks that
        // were never applied; reloadFilters is called after both are restored.
        companyIds = driverIds
        branchIds = vehicleTypeIds
        reloadFilters()
        if (isShowing) dismiss()
    }

    private fun scrollToSelected(dialog: FilterDialogAddGeofence) {
        // Scrolls only when exactly one company is picked; with none or several there is no single
        // row to reveal.
        if (dialog.companyAdapter.getSelectedCount() == 1) {
            dialog.binding.recyclerView.smoothScrollToPosition(dialog.companyAdapter.getFirstSelectedIndex())
        }
    }

    private fun updateCountLabels() {
        // Each label gets its selected count in parentheses, so three companies give the company
        // string followed by " ( 3 )".
        binding.radioButton2.text = "${activity.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.radioButton1.text = "${activity.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
    }

    interface FilterClickIntegration {
        /**
         * selectedPosition is the geofence type's index from the adapter; the id strings come from
         * the company and branch adapters.
         */
        fun onGeofenceFilterApplied(selectedPosition: Int, companyIds: String, branchIds: String)
    }
}
