/*
 * Runs a filter dialog where the user picks schools, branches and trips, each shown in one shared
 * RecyclerView depending on the checked radio button. A change in the school selection resets the
 * branch and trip selections, and a change in branches resets trips. applyItemFilter then rebuilds
 * the trip list from getJobs(), narrowed by the selected branches or schools. The search view
 * filters whichever adapter is shown and toggles the no-data layout from the result count.
 * Submitting needs a selection at every level and a network connection, hands the comma-joined id
 * strings to FilterClickIntegration and records them; closing without submitting restores the
 * recorded selection.
 */
package welratec.trakzee.widget.filter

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
import welratec.trakzee.adapter.FilterJobAdapter
import welratec.trakzee.databinding.FilterFragmentCheckpointDistanceBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The adapters, viewModel, isReady and the id strings used below are inherited from
 * BaseFilterDialog, so this class and its base share that selection state.
 */
class FilterDialogCheckpointDistanceBus(
    context: FragmentActivity,
    private val clickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener {

    /**
     * Set only in onCreate; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FilterFragmentCheckpointDistanceBinding

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setUpViews, which reads binding for every view it wires.
        binding = FilterFragmentCheckpointDistanceBinding.inflate(LayoutInflater.from(context))
        setUpViews()
    }

    private fun setUpViews() {
        setContentView(binding!!.getRoot())
        bindSearchView(binding!!.searchView)
        binding!!.radioGroup.setOnCheckedChangeListener(this)
        val layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.setLayoutManager(layoutManager)
        // Several schools can be selected, which is why the selected ids travel as comma-joined
        // strings.
        companyAdapter.setSingleSelection(false)
        binding!!.searchView.setOnQueryTextListener(MySearchChangeListener())
        jobAdapter.setChildCheckListener(object : FilterJobAdapter.OnChildCheckVehicleChange {
            override fun onChanged() {
            }
        })
        binding!!.toolbarBack.toolbar.setTitle(activity.getString(R.string.filter))
        binding!!.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding!!.toolbarBack.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.menu_apply) {
                validateAndSubmit()
            }
            // Returning false leaves the menu click reported as not consumed, even when the apply
            // item was handled.
            false
        }
        binding!!.toolbarBack.toolbar.setNavigationOnClickListener {
            applyAndDismiss()
        }
        // Search text on the trip list is matched against each item's name.
        jobAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(model: FilterItems): String {
                return model.name
            }
        })


        // Reloaded before a radio button is checked, so the adapters hold data when
        // onCheckedChanged attaches one of them.
        reloadFilters()

        binding!!.secondRadioButton.setChecked(true)

        // Keeps the three count labels in step with whatever selection change the base dialog
        // reports.
        onSelectionChanged = {
            updateCountLabels()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        applyAndDismiss()
    }

    /**
     * Checks school, then branch, then trip; the first empty id string picks the toast. For
     * example, schools "3" with branches "" shows the branch message.
     */
    private fun validateAndSubmit() {
        val selectCompanyIds: String = companyAdapter.getSelectedIdsString()
        val selectedBranchIds: String = branchAdapter.getSelectedIds()
        val selectTrackingIds: String = jobAdapter.getSelectedIds()

        val message: String
        if (selectCompanyIds == "") {
            message = context.getString(R.string.please_select_school)
        } else if (selectedBranchIds == "") {
            message = context.getString(R.string.please_select_branch)
        } else if (selectTrackingIds != "") {
            if (NetworkHelper.isInternetAvailable(context)) {
                if (clickIntegration != null) {
                    // Passed to viewModel.setCloseEvent in applyAndDismiss when the dialog is later
                    // closed without submitting.
                    isReady = false

                    // Remember the submitted selection so it can be restored on cancel
                    driverIds = selectCompanyIds
                    vehicleTypeIds = selectedBranchIds
                    trackingIds = selectTrackingIds

                    companyIds = selectCompanyIds
                    branchIds = selectedBranchIds
                    jobIds = selectTrackingIds

                    clickIntegration.onFilterSubmitted(
                        selectCompanyIds,
                        selectedBranchIds,
                        selectTrackingIds
                    )

                    Utility.hideKeyboard(context, binding!!.searchView)
                    if (isShowing) {
                        dismiss()
                    }

                    // after dismiss call reload filter
                    reloadFilters()
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
            // Returns so the toast at the end is skipped, since message is left unassigned on this
            // path.
            return
        } else {
            message = context.getString(R.string.please_select_trip)
        }
        Utility.showShortToast(context, message)
    }

    // Discards unsubmitted changes by restoring the last submitted selection
    private fun applyAndDismiss() {
        // Reports the isReady flag as it stands; a submission sets it to false first.
        viewModel.setCloseEvent(isReady)
        Utility.hideKeyboard(context, binding!!.searchView)
        // Puts the last submitted ids back into the working selection before reloadFilters runs,
        // discarding any unsubmitted changes.
        companyIds = driverIds
        branchIds = vehicleTypeIds
        jobIds = trackingIds
        reloadFilters()

        if (isShowing) {
            dismiss()
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Clears the old query so the newly shown list starts unfiltered; each branch below also
        // calls clearFilter on its adapter.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.searchView.visibility = View.VISIBLE
        binding.layNoData.root.visibility = View.INVISIBLE
        Utility.hideKeyboard(context, binding.searchView)
        when (group?.checkedRadioButtonId) {
            R.id.rbSchool -> {
                companyAdapter.clearFilter()
                binding.recyclerView.setAdapter(companyAdapter)
                // Posted so the scroll runs after the RecyclerView has laid out the newly attached
                // adapter.
                binding.recyclerView.post { scrollToSelected() }
            }

            R.id.rbBranch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.setAdapter(branchAdapter)
            }

            R.id.rbTrip -> {
                jobAdapter.clearFilter()
                binding.recyclerView.setAdapter(jobAdapter)
            }
        }
    }



    override fun onCompanyCheckChanged(isChecked: Boolean) {
        // Only a real change resets the lower levels. For example, companyIds "1,2" and a new
        // selection of "1" set branchIds and jobIds to "0", and applyItemFilter then checks every
        // trip it keeps.
        if (!companyIds.equals(companyAdapter.getSelectedIdsString(), ignoreCase = true)) {
            branchIds = "0"
            jobIds = "0"

            companyIds = companyAdapter.getSelectedIdsString()
        }
        setBranchVehicleData(true)
        applyItemFilter()
    }

    override fun onChildCheckChanged(isChecked: Boolean) {
        // Same reset one level down: a different branch selection clears only the trip ids.
        if (!branchIds.equals(branchAdapter.getSelectedIds(), ignoreCase = true)) {
            jobIds = "0"
            branchIds = branchAdapter.getSelectedIds()
        }
        setBranchVehicleData()
        applyItemFilter()
    }



    private fun scrollToSelected() {
        // Scrolls only when exactly one school is selected, because several selections leave no
        // single position to show.
        if (companyAdapter.getSelectedCount() == 1) {
            binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
        }
    }

    private fun updateCountLabels() {
        binding.secondRadioButton.text =
            activity.getString(R.string.school) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.firstRadioButton.text =
            activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.thirdRadioButton.text =
            activity.getString(R.string.trip) + " ( " + jobAdapter.getSelectedCount() + " )"
    }

    /**
     * Trip items are kept by branch first. Branches "4,5" keep jobs whose branchId is 4 or 5,
     * while an empty id string splits to [""] and keeps none.
     */
    private fun applyItemFilter() {
        val selectedVehicleTypeIds: List<String?> =
            branchAdapter.getSelectedIds().split(",")

        val selectCompanyIds: List<String?> = companyAdapter.getSelectedIdsString().split(",")

        var branchWiseItems: ArrayList<FilterItems> = ArrayList()
        for (items in getJobs()) {
            if (selectedVehicleTypeIds.contains(items.branchId.toString())) {
                branchWiseItems.add(items)
            }
        }

        // A "0" branch id falls back to all jobs when the school id is also "0", and otherwise to
        // the jobs of the selected schools.
        if (branchAdapter.getSelectedIds() == "0" && companyAdapter.getSelectedIdsString() == "0") {
            branchWiseItems = ArrayList(getJobs())
        } else if (branchAdapter.getSelectedIds() == "0") {
            branchWiseItems = ArrayList()
            for (items in getJobs()) {
                if (selectCompanyIds.contains(items.companyId.toString())) {
                    branchWiseItems.add(items)
                }
            }
        }

        // A jobIds of "0" marks every kept trip checked. Otherwise only listed ids are checked, so
        // "7,9" checks jobs 7 and 9 and unchecks job 8.
        if (jobIds.equals("0", ignoreCase = true)) {
            for (items in branchWiseItems) {
                items.check = true
            }
        } else {
            val selectedTrackingIds = jobIds.split(",")
            for (items in branchWiseItems) {
                items.check = selectedTrackingIds.contains(items.id.toString())
            }
        }

        // The filter is cleared before new items are set, so a leftover query does not hide part
        // of the rebuilt list.
        jobAdapter.clearFilter()
        jobAdapter.setItems(branchWiseItems)

        // Only the trip label is refreshed here, since the trip list is the only one rebuilt.
        binding.thirdRadioButton.text =
            activity.getString(R.string.trip) + " ( " + jobAdapter.getSelectedCount() + " )"
    }

    /**
     * Sends each query to the adapter that matches the checked radio button; if no listed button
     * is checked, nothing is filtered.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding!!.searchView)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            val checkedId: Int = binding!!.radioGroup.checkedRadioButtonId

            val filter: Filter
            if (checkedId == R.id.rbSchool) {
                filter = companyAdapter.filter
                // Each filter call gets its own listener, which reports the match count once
                // filtering finishes.
                filter.filter(newText, TextChangeListener())
            } else if (checkedId == R.id.rbBranch) {
                filter = branchAdapter.filter
                filter.filter(newText, TextChangeListener())
            } else if (checkedId == R.id.rbTrip) {

                filter = jobAdapter.filter
                filter.filter(newText, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // GONE here removes the no-data layout from the layout, whereas switching radio
            // buttons hides it with INVISIBLE, which keeps its space.
            binding!!.layNoData.root.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Receives the comma-joined school, branch and trip id strings from validateAndSubmit, only
     * after each is non-empty and a connection is available.
     */
    interface FilterClickIntegration {
        fun onFilterSubmitted(companyIds: String?, branchIds: String?, tripIds: String?)
    }
}
