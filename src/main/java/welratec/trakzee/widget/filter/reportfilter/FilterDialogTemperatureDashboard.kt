/*
 * Shows a filter dialog for the temperature dashboard in which the user picks companies, branches,
 * vehicles and one vehicle status. A radio group chooses which adapter fills the shared
 * RecyclerView and which adapter the search box filters. Picks stay in the adapters until the
 * apply action validates them, copies them into the base dialog's committed fields and passes
 * them, with the status, to FilterClickIntegration. Navigation or back runs applySelection, which
 * writes the committed status and ids back and reloads the lists. The status tab is the default
 * and hides the search box while it is shown.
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
import welratec.trakzee.adapter.ObjectStatusStatusAdapter
import welratec.trakzee.databinding.FilterDialogTemperatureDashboardBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.StatusSince
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogTemperatureDashboard(
    mContext: FragmentActivity,
   private val clickListener: FilterClickIntegration?
) :
    BaseFilterDialog(mContext, false), RadioGroup.OnCheckedChangeListener, FilterVehicleAdapter.OnChildCheckVehicleChange {

    /**
     * Holds the last committed status, seeded from the adapter in init. applySelection pushes it
     * back into statusAdapter on cancel.
     */
    private var selectedVehicleStatus: EnumVehicleStatus= EnumVehicleStatus.ALL
    private var selectedStatusSince: StatusSince= StatusSince.ALL
   private val binding: FilterDialogTemperatureDashboardBinding =
        FilterDialogTemperatureDashboardBinding.inflate(LayoutInflater.from(context))
    private lateinit var statusAdapter: ObjectStatusStatusAdapter

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)


        binding.toolbar.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_apply) {
                submitFilter()
            }
            // Returns false for every item; only the apply item submits.
            false
        }
        // Navigation acts as cancel and restores the committed selection instead of submitting.
        binding.toolbar.toolbar.setNavigationOnClickListener { applySelection() }
        binding.radioGroup.setOnCheckedChangeListener(this)
        val mLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = mLayoutManager

        statusAdapter = ObjectStatusStatusAdapter(mContext, false)
        // The snapshot is taken before any user input, so cancelling before the first submit
        // restores the adapter's starting status.
        selectedVehicleStatus = statusAdapter.getSelectedStatus()
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        reloadFilters()
        // The radio listener was attached above, so this check loads the status list and hides the
        // search box.
        binding.radio3.isChecked = true
        // Set last, so label refreshes from the base dialog start only once setup is done.
        onSelectionChanged = { updateCountLabels() }
    }

    override fun dismiss() {
        // Clears the query after closing so the search box starts empty when the dialog shows
        // again.
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        // A back press also restores the committed selection.
        super.onBackPressed()
        applySelection()
    }

    /**
     * Reads the committed snapshot rather than the adapters. It copies driverIds into companyIds,
     * groupIds into vehicleIds and vehicleTypeIds into branchIds, then reloads the lists.
     */
    private fun applySelection() {
        statusAdapter.setSelectedStatus(selectedVehicleStatus)
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds


        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }
    /**
     * Sends each query to the filter of the checked tab's adapter. Results drive the empty-state
     * view through TextChangeListener.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            val listener: Filter.FilterListener
            val filter: Filter
            when (binding.radioGroup.checkedRadioButtonId) {
                binding.radio2.id -> {
                    filter = companyAdapter.filter
                    listener = TextChangeListener()

                }

                binding.radio1.id -> {
                    filter = branchAdapter.filter
                    listener = TextChangeListener()
                }

                binding.radio3.id -> {
                    filter = statusAdapter.filter
                    listener = TextChangeListener()
                }

                else -> {
                    filter = vehicleAdapter.filter
                    listener = TextChangeListener()
                }
            }
            // Filtering is asynchronous; onFilterComplete receives the match count on the UI
            // thread.
            filter.filter(query, listener)
            return true
        }

    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the empty-state view when a filter yields 0 rows and removes it with GONE
            // otherwise.
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clears the search and shows the search box again before the switch, since only the status
     * branch hides it. The empty-state view stays INVISIBLE until the next filter result.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        binding.noData.root.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        binding.searchView.visibility = View.VISIBLE
        val adapter: BaseRecyclerAdapter<*, *>
        when (radioGroup.checkedRadioButtonId) {
            binding.radio2.id -> {
                adapter = companyAdapter
                companyAdapter.clearFilter()
                binding.recyclerView.setAdapter(adapter)
                // Posted to run after the adapter is attached. It scrolls only when exactly one
                // company is selected; for example, it scrolls to row 4 if that company sits at
                // index 4.
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1) {
                        binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                    }
                }
            }

            binding.radio3.id -> {
                // The status adapter is attached without clearing any filter.
                adapter = statusAdapter
                binding.recyclerView.setAdapter(adapter)
                // The status list is not searchable
                binding.searchView.visibility = View.GONE
                binding.searchView.visibility = View.GONE
            }

            binding.radio1.id -> {
                branchAdapter.clearFilter()
                adapter = branchAdapter
                binding.recyclerView.setAdapter(adapter)
            }

            else -> {
                // Any id other than radio1, radio2 or radio3 shows the vehicles after resetFilter.
                adapter = vehicleAdapter
                vehicleAdapter.resetFilter()
                binding.recyclerView.setAdapter(adapter)
            }
        }
    }

    override fun onChildChecked() {
        // Updates only the vehicle label on each toggle; for example, two checked vehicles give
        // the vehicle string followed by ( 2 ).
        binding.radio4.text =
            context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }


    private fun updateCountLabels() {
        // Writes counts into the company, branch and vehicle labels; the status button radio3 is
        // not relabelled.
        binding.radio2.text =
            context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radio1.text =
            context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.radio4.text =
            context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    interface FilterClickIntegration {
        /**
         * vehicleStatus is the status adapter's selection at the moment of apply.
         */
        fun onFilterApplied(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            vehicleStatus: EnumVehicleStatus
        )
    }

    /**
     * Validates company, then branch, then vehicle; the first empty one shows its toast and stops.
     * With internet and a listener, it commits the status and ids, reports them, closes and
     * reloads. Offline, only a toast appears and nothing is committed.
     */
    private fun submitFilter() {
        val companyIds = companyAdapter.getSelectedIdsString()
        val vehicleIds = vehicleAdapter.getSelectedIds();
        val branchIds = branchAdapter.getSelectedIds();
        val selectedVehicleStatusId = statusAdapter.getSelectedStatus();
        if (companyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company));
            return;
        }
        if (branchIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch));
            return;
        }
        if (vehicleIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_vehicle));
            return;
        }
        if (NetworkHelper.isInternetAvailable(context)) {
            if (clickListener != null) {
                // Commits the status so later cancels restore it.
                selectedVehicleStatus = selectedVehicleStatusId;
                // Committed snapshot pairing: driverIds holds companies, vehicleTypeIds holds
                // branches and groupIds holds vehicles, as applySelection expects.
                driverIds = companyIds
                vehicleTypeIds = branchIds
                groupIds = vehicleIds


                this.companyIds = companyIds
                this.branchIds = branchIds
                this.vehicleIds = vehicleIds
                clickListener.onFilterApplied(companyIds, branchIds, vehicleIds, statusAdapter.getSelectedStatus())
                Utility.hideKeyboard(context, binding.searchView)
                if (isShowing) dismiss()
                // reloadFilters runs after dismiss has cleared the search query.
                reloadFilters();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }
}
