/*
 * Shows a filter dialog where the user picks companies, branches and vehicles, and optionally a
 * trip type or job status, on radio-button tabs that swap the adapter of one RecyclerView. Search
 * text goes to the company, branch or vehicle adapter that matches the checked tab, and an
 * empty-result view is shown when the filter returns no rows. The apply menu action checks the
 * selection, then stores it in base-class fields and notifies whichever listener interfaces were
 * supplied. Navigating back instead restores the last stored selection, so applying is what sets
 * the state that a later cancel rolls back to.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.text.Editable
import android.text.TextWatcher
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
import welratec.trakzee.adapter.JobStatusAdapter
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.FilterFragmentObjectSummaryBinding
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * A maxObjectSelectCount of zero or below, including the default -1, means no vehicle limit, and
 * allowObjectSingleSelection is passed as-is to the vehicle adapter.
 */
class FilterDialogObjectSummary(
    context: FragmentActivity,
    filterClickIntegration: FilterClickIntegration?,
    screenId: Int = 0,
    allowObjectSingleSelection: Boolean = false,
    maxObjectSelectCount: Int = -1,
    showTripType: Boolean = false,
    filterTripClickIntegration: TripFilterClickIntegration? = null
) : BaseFilterDialog(context, screenId = screenId), RadioGroup.OnCheckedChangeListener,
    TextWatcher, FilterVehicleAdapter.OnChildCheckVehicleChange {
    private val clickIntegration: FilterClickIntegration? = filterClickIntegration
    private val maxSelectCount: Int = maxObjectSelectCount
    private val tripClickIntegration: TripFilterClickIntegration? = filterTripClickIntegration
    private var tripTypeAdapter: SingleSelectionAdapter = SingleSelectionAdapter(mContext)
    private val binding: FilterFragmentObjectSummaryBinding =
        FilterFragmentObjectSummaryBinding.inflate(LayoutInflater.from(context))
    /**
     * Last applied trip type id, put back into tripTypeAdapter when the dialog is cancelled.
     */
    private var tripType: String = "all"
    private var defaultTripType: String = "all"
    /**
     * Last applied job status, first read from the adapter in init and put back into it on cancel.
     */
    private var jobStatus: EnumJobStatus = EnumJobStatus.ALL
    private var jobStatusAdapter: JobStatusAdapter

    init {
        super.setContentView(binding.root)
        super.bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        jobStatusAdapter = JobStatusAdapter(mContext)
        jobStatus = jobStatusAdapter.selectedStatus
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(allowObjectSingleSelection)
        binding.toolbarBack.toolbar.setTitle(mContext.getString(R.string.filter))
        binding.toolbarBack.toolbar
            .inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.action_apply) {
                applyFilter()
            }
            false
        }
        binding.toolbarBack.toolbar
            .setNavigationOnClickListener(View.OnClickListener { v: View? ->
                resetAndDismiss()
            })

        tripTypeAdapter.clearAll()
        val selectionType = ArrayList<SpinnerItem>()
        selectionType.add(SpinnerItem("All", mContext.getString(R.string.all)))
        selectionType.add(SpinnerItem("Pickup", mContext.getString(R.string.trip_type_pickup)))
        selectionType.add(SpinnerItem("Drop", mContext.getString(R.string.trip_type_drop)))
        // The current tripType is passed as the initial selection for the three trip type choices.
        tripTypeAdapter.setItems(selectionType, this.tripType)

        reloadFilters()
        // Checking a button fires onCheckedChanged, which installs the matching adapter, so the
        // dialog opens on the trip type tab when showTripType is set and on the company tab
        // otherwise.
        binding.radioButton2.setChecked(true)
        binding.radioButton3.setVisibility(if (showTripType) View.VISIBLE else View.GONE)
        (if (showTripType) binding.radioButton3 else binding.radioButton2).setChecked(true)

        // The base class calls this when a selection changes, which keeps the count in each tab
        // label current.
        onSelectionChanged = {
            updateLabels()
        }
    }

    /**
     * Only the vehicle label is refreshed here, because this callback comes from the vehicle
     * adapter alone.
     */
    override fun onChildChecked() {
        binding.radioButton5.setText(mContext.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )")
    }

    /**
     * The checks run in order and stop at the first failure, which shows a toast and leaves the
     * dialog open: company, then branch, then vehicle, then the vehicle limit.
     */
    private fun applyFilter() {
        val sCompanyIds = companyAdapter.getSelectedIdsString()
        val sVehicleIds = vehicleAdapter.getSelectedIds()
        val sBranchIds = branchAdapter.getSelectedIds()
        val sTripType = tripTypeAdapter.getSelectedId()
        val selectedStatus = jobStatusAdapter.selectedStatus
        if (sCompanyIds == "") {
            val msg = activity.getString(R.string.please_select_company)
            Utility.showShortToast(this.activity, msg)
        } else if (sBranchIds == "") {
            val msg = activity.getString(R.string.please_select_branch)
            Utility.showShortToast(this.activity, msg)
        } else if (binding.radioButton5.getVisibility() == View.VISIBLE && sVehicleIds == "") {
            val msg = activity.getString(R.string.please_select_vehicle)
            Utility.showShortToast(this.activity, msg)
        } else if (maxSelectCount > 0) {
            if (this.vehicleAdapter.getSelectedCount() > maxSelectCount) {
                val msg = java.lang.String.format(activity.getString(R.string.max_selection_warning_message), maxSelectCount)
                showToast(msg)
            } else if (this.clickIntegration != null || tripClickIntegration != null) {
                applySelection(
                    sCompanyIds,
                    sBranchIds,
                    sVehicleIds,
                    sTripType,
                    selectedStatus
                )
            }
        } else if (this.clickIntegration != null || tripClickIntegration != null) {
            applySelection(
                sCompanyIds,
                sBranchIds,
                sVehicleIds,
                sTripType,
                selectedStatus
            )
        }
    }

    private fun applySelection(
        sCompanyIds: String,
        sBranchIds: String,
        sVehicleIds: String,
        sTripType: String,
        selectedStatus: EnumJobStatus
    ) {
        // Without a connection only a toast is shown, and neither the stored selection nor the
        // listeners are touched.
        if (NetworkHelper.isInternetAvailable(this.activity)) {
            // The base-class isReady flag is cleared here; resetAndDismiss uses it when building
            // its close event.
            this.isReady = false
            // driverIds, vehicleTypeIds and groupIds get copies of the company, branch and vehicle
            // ids, forming the snapshot that resetAndDismiss copies back.
            this.driverIds = sCompanyIds
            this.vehicleTypeIds = sBranchIds
            this.groupIds = sVehicleIds
            this.companyIds = sCompanyIds
            this.branchIds = sBranchIds
            this.vehicleIds = sVehicleIds
            tripType = sTripType
            jobStatus = selectedStatus
            // Both listeners may fire: the first gets the job status, and the trip listener gets
            // the trip type id instead.
            clickIntegration?.onFilterApply(sCompanyIds, sBranchIds, sVehicleIds, jobStatusAdapter.selectedStatus)
            tripClickIntegration?.onTripFilterApply(sCompanyIds, sBranchIds, sVehicleIds, sTripType)
            Utility.hideKeyboard(activity, binding.searchView)
            if (isShowing()) {
                dismiss()
            }
            // The lists are reloaded after dismissing so that they reflect the ids just applied.
            reloadFilters()
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The query is cleared and focus dropped after dismissing, so the dialog reopens with the
        // search cleared.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(activity, binding.searchView)
    }

    private fun resetAndDismiss() {
        // The close event is true only when isReady is set and Utility.hasSingleItem() is false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(activity, binding.searchView)
        // Restore the last applied selection
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        // The trip type and job status are rolled back as well, so choices made on those tabs
        // since the last apply are dropped.
        tripTypeAdapter.setSelectedId(tripType)
        jobStatusAdapter.selectedStatus = jobStatus
        // The lists are rebuilt from the restored ids so that the next opening shows the applied
        // state.
        reloadFilters()
        if (isShowing()) {
            dismiss()
        }
    }

    /**
     * Each label is the name followed by the count, for example "Company ( 2 )" when two companies
     * are checked.
     */
    private fun updateLabels() {
        binding.radioButton2.setText(mContext.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )")
        binding.radioButton5.setText(mContext.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )")
        binding.radioButton1.setText(mContext.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )")
    }

    /**
     * Each tab switch clears the search and swaps the adapter, so a query typed on one tab never
     * carries over to another.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(activity, binding.searchView)
        // The empty-result view is hidden because it described the previous adapter's filter.
        binding.pdl.root.setVisibility(View.INVISIBLE)
        if (group.getCheckedRadioButtonId() == R.id.radioButton2) {
            companyAdapter.clearFilter()
            binding.recyclerView.setAdapter(companyAdapter)
            binding.searchView.setVisibility(View.VISIBLE)
            // When exactly one company is checked, the list scrolls to it.
            if (companyAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (group.getCheckedRadioButtonId() == R.id.radioButton1) {
            branchAdapter.clearFilter()
            binding.recyclerView.setAdapter(branchAdapter)
            binding.searchView.setVisibility(View.VISIBLE)
        } else if (group.getCheckedRadioButtonId() == R.id.radioButton3) {
            binding.searchView.setVisibility(View.GONE)
            binding.recyclerView.setAdapter(tripTypeAdapter)
        } else if (group.getCheckedRadioButtonId() == R.id.radioButton4) {
            binding.recyclerView.setAdapter(jobStatusAdapter)
            binding.searchView.setVisibility(View.GONE)
        } else {
            vehicleAdapter.resetFilter()
            binding.recyclerView.setAdapter(vehicleAdapter)
            binding.searchView.setVisibility(View.VISIBLE)
            // When exactly one vehicle is checked, the list scrolls to its position.
            if (vehicleAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        }
    }

    /**
     * The base back handling runs first, then the selection is rolled back exactly as for the
     * toolbar navigation button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetAndDismiss()
    }

    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
    }

    /**
     * Routes text the same way as the query listener: company or branch for their tabs, and the
     * vehicle adapter for any other tab.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radioButton2) {
            companyAdapter.filter.filter(s, this.TextChangeListener())
        } else if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radioButton1) {
            branchAdapter.filter.filter(s, this.TextChangeListener())
        } else {
            vehicleAdapter.filter.filter(s, this.TextChangeListener())
        }
    }

    override fun afterTextChanged(arg0: Editable) {
    }

    /**
     * The filter's result count drives the empty-result view, which is shown only when the count
     * is zero.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(i: Int) {
            binding.pdl.root.setVisibility(if (i == 0) View.VISIBLE else View.GONE)
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * The trip type and job status tabs hide the search box, so in practice only the company,
         * branch and vehicle adapters are filtered here.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radioButton2) {
                companyAdapter.filter.filter(newText, this@FilterDialogObjectSummary.TextChangeListener())
            } else if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radioButton1) {
                branchAdapter.filter.filter(newText, this@FilterDialogObjectSummary.TextChangeListener())
            } else {
                vehicleAdapter.filter.filter(newText, this@FilterDialogObjectSummary.TextChangeListener())
            }
            // Returning true marks the query change as handled by this listener.
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Submitting only hides the keyboard, because filtering already happens on every text
            // change.
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }
    }

    /**
     * Receives the applied company, branch and vehicle ids and the chosen job status when the user
     * applies a valid selection while online.
     */
    interface FilterClickIntegration {
        fun onFilterApply(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            jobStatus: EnumJobStatus
        )
    }

    /**
     * Receives the same ids as FilterClickIntegration, but with the selected trip type id in place
     * of the job status.
     */
    interface TripFilterClickIntegration {
        fun onTripFilterApply(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            tripType: String
        )
    }
}
