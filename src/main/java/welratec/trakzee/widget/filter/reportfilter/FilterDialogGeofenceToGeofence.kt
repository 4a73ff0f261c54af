/*
 * Shows a full-screen filter dialog where the user picks companies, branches, vehicles and one
 * geofence "based on" entry, then hands the ids to whichever callback interfaces were supplied. A
 * radio group swaps one RecyclerView between the company, branch, vehicle and geofence adapters.
 * The search view filters only the adapter currently shown, and TextChangeListener toggles the
 * no-data view. Geofence rows come from BaseReportViewModel.summaryData after init requests them.
 * Applying stores the ids in both committed fields (driverIds, vehicleTypeIds, groupIds) and
 * working fields (companyIds, branchIds, vehicleIds), and cancelling copies the committed values
 * back.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import welratec.trakzee.R
import welratec.trakzee.adapter.FilterGeofenceToGeofenceAdapter
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentGeofencetogeofenceBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * maxObjectSelectCount caps how many vehicles may be submitted, and zero or the default -1 means
 * no cap. allowObjectSingleSelection is only forwarded to the vehicle adapter. If both
 * integrations are null, a submit that passes validation does nothing.
 */
class FilterDialogGeofenceToGeofence(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?,
    screenId: Int = 0,
    allowObjectSingleSelection: Boolean = false,
    private val maxObjectSelectCount: Int = -1,
    private val filterTripClickIntegration: TripFilterClickIntegration? = null
) :
    BaseFilterDialog(context, screenId = screenId), RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange,
    FilterGeofenceToGeofenceAdapter.OnChildCheckDistanceChange {

    private lateinit var binding: FilterFragmentGeofencetogeofenceBinding
    /**
     * Kept typed as FragmentActivity so cancelFilter can call finish() on the host.
     */
    private val activityContext = context
    private var tripType = "all"
    /**
     * Value that cancelFilter copies back into tripType; this private field is only assigned here.
     */
    private var pendingTripType = "all"
    /**
     * Overwritten from the geofence adapter on every submit attempt, even one that then fails
     * validation.
     */
    private var selectedBasedOnId = ""

    //Trip filter
    private lateinit var tripTypeAdapter: SingleSelectionAdapter

    private lateinit var reportViewModel: BaseReportViewModel
    private lateinit var geofenceAdapter: FilterGeofenceToGeofenceAdapter

    init {
        tripTypeAdapter = SingleSelectionAdapter(activity)
        // The binding must be inflated and set as content before any view below is touched.
        binding = FilterFragmentGeofencetogeofenceBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Scoped to the activity, so the dialog gets the same view model instance, and the same
        // summaryData, as the host activity.
        reportViewModel = ViewModelProvider(activity).get(BaseReportViewModel::class.java)
        bindSearchView(binding.vehicleSearchview)
        binding.type.setOnCheckedChangeListener(this)
        binding.treeRecyclerView.layoutManager = LinearLayoutManager(activity)

        // Progress is shown only when a load was actually started, and the summaryData observer
        // hides it again. Offline, nothing is requested here.
        if (NetworkHelper.isInternetAvailable(context)) {
            reportViewModel.loadFilterData()
            showProgress(true)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
        binding.vehicleSearchview.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        vehicleAdapter.setSingleSelection(allowObjectSingleSelection)

        binding.toolbar.toolbar.title = activity.getString(R.string.filter_title)

        // Both branches return false; only action_apply does work, by running the checks in
        // onSubmitClicked.
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            val id = it.itemId
            when (id) {
                R.id.action_apply -> {
                    onSubmitClicked()
                    return@setOnMenuItemClickListener false
                }

                else -> return@setOnMenuItemClickListener false
            }
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            cancelFilter()
        }

        // Trip type choices carry fixed ids ("All", "Pickup", "Drop") with localized labels. The
        // selected id is what onSubmitClicked passes on as tripType.
        tripTypeAdapter.clearAll()
        val list = ArrayList<SpinnerItem>()
        list.add(SpinnerItem("All", activity.getString(R.string.all)))
        list.add(SpinnerItem("Pickup", activity.getString(R.string.trip_type_pickup)))
        list.add(SpinnerItem("Drop", activity.getString(R.string.trip_type_drop)))
        tripTypeAdapter.setItems(list, tripType)

        //Geofence
        geofenceAdapter = FilterGeofenceToGeofenceAdapter(activity)
        geofenceAdapter.setChangeListener(this)
        // Supplies each geofence item's name as the text the adapter's search filter matches
        // against.
        geofenceAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(data: FilterItems): String {
                return data.name
            }
        })

        // The radio listener is registered above, so checking tvExited here fires onCheckedChanged
        // and the company list is the first one shown.
        reloadFilters()
        binding.tvExited.isChecked = true
        // Each invocation of onSelectionChanged refreshes the three count labels.
        onSelectionChanged = {
            updateLabels()
        }

        // Each emission clears the geofence rows first, so an error or empty result leaves the
        // list empty instead of showing stale entries. A non-empty result replaces the rows and
        // then calls setSelectedId(0).
        reportViewModel.summaryData.observe(activity) { resource ->
            showProgress(false)
            geofenceAdapter.clearAll()
            when (resource) {
                is Result.Success -> {
                    if (resource.data.isNotEmpty()) {
                        geofenceAdapter.setItems(resource.data)
                        geofenceAdapter.setSelectedId(0)
                    }
                }
                is Result.Error -> {
                    showToast(resource.message)
                }
                else -> {
                }
            }
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure with one toast: company, branch,
     * vehicle (only while tvStayed is visible), then geofence. Note that vehicleTypeIds holds
     * branch ids and vehicleGroupIds holds vehicle ids, which is the order the callbacks take them
     * in.
     */
    private fun onSubmitClicked() {
        val companyIds = companyAdapter.getSelectedIdsString()
        val vehicleGroupIds = vehicleAdapter.getSelectedIds()
        val vehicleTypeIds = branchAdapter.getSelectedIds()
        val selectedTripType = tripTypeAdapter.getSelectedId()
        selectedBasedOnId = geofenceAdapter.getSelectedIds()

        when {
            companyIds.isEmpty() -> {
                Utility.showShortToast(
                    activityContext, activityContext.getString(R.string.please_select_company)
                )
            }

            vehicleTypeIds.isEmpty() -> {
                Utility.showShortToast(
                    activityContext, activityContext.getString(R.string.please_select_branch)
                )
            }

            (binding.tvStayed.visibility == View.VISIBLE && vehicleGroupIds.isEmpty()) -> {
                Utility.showShortToast(
                    activityContext, activityContext.getString(R.string.please_select_vehicle)
                )
            }

            selectedBasedOnId.isEmpty() -> {
                Utility.showShortToast(
                    activityContext, activityContext.getString(R.string.please_select_based_on_alert)
                )
            }

            else -> {
                // A positive maxObjectSelectCount enforces the cap. For example, with a cap of 5
                // and 6 vehicles checked, the warning is formatted with 5 and nothing is applied.
                // Without a cap, the same null check on the integrations guards applyFilter.
                if (maxObjectSelectCount > 0) {
                    if (vehicleAdapter.getSelectedCount() > maxObjectSelectCount) {
                        val message =
                            activityContext.getString(R.string.max_selection_warning_message).format(maxObjectSelectCount)
                        showToast(message)
                    } else if (filterClickIntegration != null || filterTripClickIntegration != null) {
                        applyFilter(
                            companyIds,
                            vehicleTypeIds,
                            vehicleGroupIds,
                            selectedTripType,
                            selectedBasedOnId
                        )
                    }
                } else if (filterClickIntegration != null || filterTripClickIntegration != null) {
                    applyFilter(
                        companyIds,
                        vehicleTypeIds,
                        vehicleGroupIds,
                        selectedTripType,
                        selectedBasedOnId
                    )
                }
            }
        }
    }

    /**
     * Offline, nothing is stored or sent and the dialog stays open. Otherwise the ids become both
     * the committed and the working copies, so a later cancel restores exactly this selection.
     * Both integrations are called when both are set, and only the trip one receives tripType.
     */
    private fun applyFilter(
        companyIds: String,
        vehicleTypeIds: String,
        vehicleGroupIds: String,
        tripType: String,
        selectedBasedOnId: String
    ) {
        if (NetworkHelper.isInternetAvailable(activityContext)) {
            // Cleared on apply; cancelFilter reads it when building the close event.
            isReady = false
            driverIds = companyIds
            this.vehicleTypeIds = vehicleTypeIds
            this.groupIds = vehicleGroupIds

            this.companyIds = companyIds
            this.branchIds = vehicleTypeIds
            this.vehicleIds = vehicleGroupIds
            this.tripType = tripType
            this.filterClickIntegration?.onFilterApplied(
                companyIds,
                vehicleTypeIds,
                vehicleGroupIds,
                selectedBasedOnId
            )
            this.filterTripClickIntegration?.onTripFilterApplied(
                companyIds,
                vehicleTypeIds,
                vehicleGroupIds,
                tripType,
                selectedBasedOnId
            )

            Utility.hideKeyboard(activityContext, binding.vehicleSearchview)
            if (isShowing) {
                dismiss()
            }
            reloadFilters()
        } else {
            Toast.makeText(
                activityContext,
                activityContext.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs for the toolbar navigation button and for back. The close event is sent first, and when
     * the committed groupIds is "0" the host activity is finished as well. The working ids are
     * then reset from the committed ones before reloadFilters runs, discarding unapplied changes.
     */
    private fun cancelFilter() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(activityContext, binding.vehicleSearchview)
        if (groupIds == "0") {
            activityContext.finish()
        }
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        tripType = pendingTripType
        reloadFilters()
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Each label is the localized name followed by the count; for example, three checked companies
     * give the company string plus " ( 3 )".
     */
    private fun updateLabels() {
        binding.tvExited.text =
            activity.getString(R.string.company).plus(" ( ${companyAdapter.getSelectedCount()} )")
        binding.tvStayed.text =
            activity.getString(R.string.vehicle).plus(" ( ${vehicleAdapter.getSelectedCount()} )")
        binding.tvEntered.text =
            activity.getString(R.string.branch).plus(" ( ${branchAdapter.getSelectedCount()} )")
    }

    /**
     * setQuery with submit false clears the text without firing onQueryTextSubmit. It still
     * triggers onQueryTextChange, so the active adapter is filtered with an empty query before the
     * next opening.
     */
    override fun dismiss() {
        super.dismiss()

        val searchView = binding.vehicleSearchview
        searchView.setQuery("", false)
        searchView.clearFocus()
        Utility.hideKeyboard(activityContext, binding.vehicleSearchview)
    }

    override fun onChildChecked(isChecked: Boolean, id: Int, position: Int) {

    }

    /**
     * Refreshes only the vehicle count label; updateLabels refreshes all three.
     */
    override fun onChildChecked() {
        binding.tvStayed.text =
            activity.getString(R.string.vehicle).plus(" ( ${vehicleAdapter.getSelectedCount()} )")
    }

    /**
     * The base handling runs first, and cancelFilter's isShowing check then avoids a second
     * dismiss if the dialog is already closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cancelFilter()
    }

    /**
     * Clearing the query first stops a search typed for the previous tab from carrying over.
     * tvExited shows companies, tvEntered shows branches, tvAll shows geofences, and any other
     * checked button shows vehicles. With exactly one company or vehicle selected, the list
     * scrolls to it.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        binding.vehicleSearchview.setQuery("", false)
        binding.vehicleSearchview.clearFocus()
        Utility.hideKeyboard(activityContext, binding.vehicleSearchview)

        // INVISIBLE keeps the view's layout space, whereas TextChangeListener uses GONE.
        binding.nodata.root.visibility = View.INVISIBLE

        if (group.checkedRadioButtonId == binding.tvExited.id) {
            companyAdapter.clearFilter()
            binding.treeRecyclerView.adapter = companyAdapter
            if (companyAdapter.getSelectedCount() == 1) {
                binding.treeRecyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (group.checkedRadioButtonId == binding.tvEntered.id) {
            branchAdapter.clearFilter()
            binding.treeRecyclerView.adapter = branchAdapter
        } else if (group.checkedRadioButtonId == binding.tvAll.id) {
            geofenceAdapter.resetFilter()
            binding.treeRecyclerView.adapter = geofenceAdapter
        } else {
            vehicleAdapter.resetFilter()
            binding.treeRecyclerView.adapter = vehicleAdapter
            if (vehicleAdapter.getSelectedCount() == 1) {
                binding.treeRecyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        }
    }

    /**
     * Routes each query change to the adapter of the checked tab, the same way onTextChanged does.
     * Returning true marks the event as handled, so SearchView takes no default action.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {

        override fun onQueryTextChange(newText: String): Boolean {
            if (binding.type.checkedRadioButtonId == binding.tvExited.id) {
                companyAdapter.filter.filter(newText, TextChangeListener())
            } else if (binding.type.checkedRadioButtonId == binding.tvEntered.id) {
                branchAdapter.filter.filter(newText, TextChangeListener())
            } else if (binding.type.checkedRadioButtonId == binding.tvAll.id) {
                geofenceAdapter.filter.filter(newText, TextChangeListener())
            } else {
                vehicleAdapter.filter.filter(newText, TextChangeListener())
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.vehicleSearchview)
            return true
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Same dispatch as onQueryTextChange, for text arriving through the TextWatcher interface.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (binding.type.checkedRadioButtonId == binding.tvExited.id) {
            companyAdapter.filter.filter(s, TextChangeListener())
        } else if (binding.type.checkedRadioButtonId == binding.tvEntered.id) {
            branchAdapter.filter.filter(s, TextChangeListener())
        } else if (binding.type.checkedRadioButtonId == binding.tvAll.id) {
            geofenceAdapter.filter.filter(s, TextChangeListener())
        } else {
            vehicleAdapter.filter.filter(s, TextChangeListener())
        }
    }

    override fun afterTextChanged(s: Editable) {}

    /**
     * A new instance is passed with each filter call. A result count of 0 shows the no-data view,
     * and any other count removes it from the layout.
     */
    private inner class TextChangeListener : Filter.FilterListener {

        override fun onFilterComplete(count: Int) {
            binding.nodata.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Receives the applied selection without the trip type.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            selectedBasedOnId: String
        )
    }

    /**
     * Variant that also receives tripType; both interfaces may be called for one apply.
     */
    interface TripFilterClickIntegration {
        fun onTripFilterApplied(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            tripType: String,
            selectedBasedOnId: String
        )
    }
}
