/*
 * Shows a filter dialog for the system log in which the user picks companies, branches, vehicles
 * and an error code, one list at a time. A radio group chooses which adapter fills the shared
 * RecyclerView and which adapter the search box filters. Picks stay in the adapters until the
 * apply action validates them, copies them into the base dialog's committed fields and reports
 * them through FilterClickIntegration. Closing by navigation or back runs applySelection instead,
 * which copies the committed fields back and reloads the lists.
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

import welratec.trakzee.R
import welratec.trakzee.adapter.SystemLogErrorCodeAdapter
import welratec.trakzee.databinding.FilterFragmentSystemLogBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogSystemLog(
    context: FragmentActivity,
    private val clickListener: FilterClickIntegration?
) :
    BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener, FilterVehicleAdapter.OnChildCheckVehicleChange {

    /**
     * Holds the error code selection last committed by submitFilter, seeded from the adapter in
     * init. applySelection writes it back into errorCodeAdapter on cancel.
     */
    private var selectedCompanyIds: String = ""
    private val binding: FilterFragmentSystemLogBinding =
        FilterFragmentSystemLogBinding.inflate(LayoutInflater.from(context))
    private lateinit var errorCodeAdapter: SystemLogErrorCodeAdapter

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val mLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.toolbar.toolbar.title = activity.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        // Returns false for every item; only the apply item triggers submitFilter.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_apply) {
                submitFilter()
            }
            false
        }
        // The navigation icon acts as cancel: it restores the committed selection instead of
        // submitting.
        binding.toolbar.toolbar.setNavigationOnClickListener { applySelection() }


        errorCodeAdapter = SystemLogErrorCodeAdapter(activity)
        // Snapshots the starting error code so that a cancel before the first submit restores the
        // adapter's initial pick.
        selectedCompanyIds = errorCodeAdapter.findSelectedItem()
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        // Registers a consumer that passes each string through unchanged.
        errorCodeAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<String> {
            override fun apply(item: String) = item
        })
        reloadFilters()
        // The radio listener is already attached, so checking this button runs onCheckedChanged
        // and loads its adapter into the list.
        binding.radioButton3.isChecked = true
        // Assigned last, so the count labels refresh whenever the base dialog invokes this
        // callback after setup.
        onSelectionChanged = { updateCountLabels() }

    }

    /**
     * Routes each query to the adapter of the checked tab. Every branch pairs that adapter with a
     * TextChangeListener, so the empty-state view follows the result count.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Filtering already happens on each change, so submit only hides the keyboard.
            // Returning true marks the event as handled.
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            val listener: Filter.FilterListener
            val filter: Filter
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.Ry -> {
                    filter = companyAdapter.filter
                    listener = TextChangeListener()

                }
                R.id.Ny -> {
                    filter = branchAdapter.filter
                    listener = TextChangeListener()
                }
                R.id.dA -> {
                    filter = errorCodeAdapter.filter
                    listener = TextChangeListener()
                }
                else -> {
                    filter = vehicleAdapter.filter
                    listener = TextChangeListener()
                }
            }
            // Filter runs asynchronously, and the listener's onFilterComplete receives the match
            // count on the UI thread.
            filter.filter(query, listener)
            return true
        }

    }


    /**
     * Clears the query before swapping adapters, so text typed for one list never carries over to
     * the next. The empty-state view stays hidden until the next filter result.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        binding.noData.root.visibility = View.INVISIBLE
        val adapter: BaseRecyclerAdapter<*, *>
        when (radioGroup.checkedRadioButtonId) {
            R.id.Ry -> {
                adapter = companyAdapter
                companyAdapter.clearFilter()
                binding.recyclerView.setAdapter(adapter)
                // Posted so the scroll runs after the new adapter is attached. It scrolls only
                // when exactly one company is selected; for example, one selection at index 7
                // scrolls to row 7.
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1) {
                        binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                    }
                }
            }
            R.id.Ny -> {
                adapter = branchAdapter
                branchAdapter.clearFilter();
                binding.recyclerView.setAdapter(adapter)
            }
            R.id.dA -> {
                adapter = errorCodeAdapter
                // Filters with an empty query and no listener, so the full error code list shows
                // and the empty-state view stays hidden.
                errorCodeAdapter.filter.filter("")
                binding.recyclerView.setAdapter(adapter)
            }
            else -> {
                adapter = vehicleAdapter
                vehicleAdapter.resetFilter()
                binding.recyclerView.setAdapter(adapter)
            }
        }
    }

    /**
     * Text change listener with no-data view visibility callback.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // A count of 0 shows the empty-state view; any match removes it with GONE.
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }


    interface FilterClickIntegration {

        /**
         * selectedPosition carries errorCodeAdapter.findSelectedIndex(), not a tab position.
         */
        fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String, selectedPosition: Int)
    }

    /**
     * Checks company, then vehicle, then branch; the first empty one shows its toast and stops.
     * With internet and a listener, it commits, reports, closes and reloads. Offline, only a toast
     * appears and nothing is committed.
     */
    private fun submitFilter() {
        val errorCodeID = errorCodeAdapter.findSelectedItem();
        val companyIds = companyAdapter.getSelectedIdsString()
        val vehicleIds = vehicleAdapter.getSelectedIds();
        val branchIds = branchAdapter.getSelectedIds()
        if (companyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company));
            return;
        }
        if (vehicleIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_vehicle));
            return;
        }
        if (branchIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch));
            return;
        }
        if (NetworkHelper.isInternetAvailable(context)) {
            if (clickListener != null) {
                // With isReady false, later cancels pass false to viewModel.setCloseEvent whatever
                // Utility.hasSingleItem() returns.
                isReady = false;
                // Base-class fields hold the committed snapshot: driverIds for companies,
                // vehicleTypeIds for branches and groupIds for vehicles. applySelection copies
                // them back in the same pairing.
                driverIds = companyIds
                vehicleTypeIds = branchIds
                groupIds = vehicleIds


                this.companyIds = companyIds
                this.branchIds = branchIds
                this.vehicleIds = vehicleIds
                selectedCompanyIds = errorCodeID
                clickListener.onFilterApplied(
                    companyIds, branchIds,
                    vehicleIds, errorCodeAdapter.findSelectedIndex()
                )
                Utility.hideKeyboard(context, binding.searchView)
                // reloadFilters runs after the overridden dismiss has already cleared the search
                // query.
                if (isShowing) dismiss()
                reloadFilters();
            }

        } else {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    override fun dismiss() {
        // Clearing the query after super.dismiss leaves the search box empty the next time the
        // dialog shows.
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A back press is treated like the navigation icon and restores the committed selection.
        applySelection()
    }

    private fun applySelection() {
        // Emits true only while isReady holds and Utility.hasSingleItem() is false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        // Rolls all four selections back to the last submitted values, then reloads the lists.
        errorCodeAdapter.setSelected(selectedCompanyIds)
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds

        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }

    override fun onChildChecked() {
        // Refreshes only the vehicle label on each toggle; for example, three checked rows give
        // the vehicle string followed by ( 3 ).
        binding.radioButton4.text =
            context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    private fun updateCountLabels() {
        // Rewrites the company, branch and vehicle labels with their counts; radioButton3 keeps
        // its text.
        binding.radioButton2.text =
            context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton1.text =
            context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.radioButton4.text =
            context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }
}
