/*
 * Shows a filter dialog with four lists (company, branch, vehicle and geofence), where the
 * geofence list is read from the Room geofence table and the other three adapters come from
 * BaseFilterDialog. The radio group decides which adapter the recycler view shows and which
 * adapter's Filter the search box drives, and each radio button's label carries that list's
 * selected count. Submitting needs a non-empty selection in every list and a network connection;
 * it then stores the ids in the base fields, reports them through FilterClickIntegration,
 * dismisses and snapshots the geofence list into selectedItems. Back or the navigation icon
 * rebuilds the geofence list from that snapshot and restores the id fields.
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
import com.welratec.report.detail.widget.CustomRadioButton
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterGeoFenceAdapter
import welratec.trakzee.databinding.FilterFragmentGeofenceBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogGeofence(
    mContext: FragmentActivity, private val integration: FilterClickIntegration?,
    private val screenId: Int = 0
) : BaseFilterDialog(mContext, false, screenId),
    RadioGroup.OnCheckedChangeListener,
    FilterVehicleAdapter.OnChildCheckVehicleChange, FilterGeoFenceAdapter.OnGeofenceCheckChange {
    /**
     * Geofence list last handed to geoFenceAdapter through setFilterItems; submitFilter copies it
     * into selectedItems.
     */
    private var filterItems: ArrayList<FilterItems> =  arrayListOf()
    // Copy of the last applied selection, restored when the dialog is cancelled
    private var selectedItems: ArrayList<FilterItems> = arrayListOf()

    private lateinit var geoFenceAdapter: FilterGeoFenceAdapter

    private val binding: FilterFragmentGeofenceBinding

    /**
     * Going back cancels the dialog, so the unsubmitted changes are thrown away just as with the
     * navigation icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetFilter()
    }

    /**
     * Receives the submitted id strings; the fourth parameter, mSelectedCategoryIds, is given the
     * geofence ids by submitFilter.
     */
    interface FilterClickIntegration {
        fun onFilterSelected(
            companyIds: String?,
            branchIds: String?,
            vehicleIds: String?,
            mSelectedCategoryIds: String?
        )
    }

    /**
     * Clears the query and the keyboard on every dismissal, so the next time the dialog opens no
     * list starts out filtered.
     */
    override fun dismiss() {
        super.dismiss()
        binding.vehicleSearchview.setQuery("", false)
        binding.vehicleSearchview.clearFocus()
        Utility.hideKeyboard(context, binding.vehicleSearchview)
    }

    init {
        binding = FilterFragmentGeofenceBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        bindSearchView(binding.vehicleSearchview)
        filterItems = ArrayList()
        selectedItems = ArrayList()
        binding.toolbar.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_submit) {
                submitFilter()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            resetFilter()
        }
        binding.type.setOnCheckedChangeListener(this)
        val layoutManager = LinearLayoutManager(mContext)
        binding.treeRecyclerView.layoutManager = layoutManager
        geoFenceAdapter = FilterGeoFenceAdapter(mContext)
        geoFenceAdapter.setSingleSelection(false)
        geoFenceAdapter.setChangeListener(this)
        // Each time the geofence table emits, every geofence is rebuilt as checked, which replaces
        // both the adapter's items and the restore snapshot and drops any earlier geofence choice.
        val listDic = AppDatabase.getDatabase(VTSApplication.getInstance()).geofenceDetailDao().observeAll()
        listDic.observe(mContext, androidx.lifecycle.Observer {
            val filterGeoFenceItems: ArrayList<FilterItems> = arrayListOf()
            for (fd in it) {
                val filterItems = FilterItems()
                filterItems.id = fd.geofenceId
                filterItems.name = fd.geoName
                filterItems.check = true
                filterGeoFenceItems.add(filterItems)
            }
            setFilterItems(filterGeoFenceItems)
            binding.thirdRadioButton.text =
                context.getString(R.string.geofence) + " ( " + geoFenceAdapter.getSelectedCount() + " )"
        })
        geoFenceAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }

        })

        binding.vehicleSearchview.setOnQueryTextListener(MySearchChangeListener())

        // The vehicle adapter reports check changes to the no-argument onChildChecked, which keeps
        // the vehicle count label current.
        vehicleAdapter.setChildCheckListener(this)
        reloadFilters()
        // The type listener is already attached, so checking this button (the one
        // updateCountLabels labels as company) runs onCheckedChanged and sets the first adapter
        // shown.
        binding.secondRadioButton.isChecked = true
        onSelectionChanged = {
            updateCountLabels()
        }
    }

    private fun resetFilter() {
        // Raises the view model's close event before the restore; the flag is true only when
        // isReady holds and Utility.hasSingleItem() is false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        // After a submit each pair holds the same ids (companyIds and driverIds, vehicleIds and
        // groupIds, branchIds and vehicleTypeIds), so these copies put the working fields back to
        // their last submitted values before reloadFilters.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()

        // Copies are made first because setFilterItems clears selectedItems. Passing selectedItems
        // itself would empty the very list being set.
        val filterItems = ArrayList<FilterItems>()

        for (obj in selectedItems) {
            val filterItem = FilterItems()
            filterItem.name = obj.name
            filterItem.id = obj.id
            filterItem.check = obj.check
            filterItems.add(filterItem)
        }
        setFilterItems(filterItems)
        Utility.hideKeyboard(context, binding.vehicleSearchview)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * The checks run in the order company, branch, vehicle, geofence, and only the first empty id
     * string gets a toast. With companies chosen but no branch, for example, only
     * please_select_branch is shown and the later checks are skipped.
     */
    private fun submitFilter() {
        val driverIds = companyAdapter.getSelectedIdsString()
        val vehicleTypeIds = vehicleAdapter.getSelectedIds()
        val vehicleGroupIds = branchAdapter.getSelectedIds()
        val geoFenceIds = geoFenceAdapter.getSelectedIds()
        if (driverIds == "") {
            Utility.showShortToast(
                context,
                context.getString(R.string.please_select_company)
            )
        } else if (vehicleGroupIds == "") {
            Utility.showShortToast(
                context,
                context.getString(R.string.please_select_branch)
            )
        } else if (vehicleTypeIds == "") {
            Utility.showShortToast(
                context,
                context.getString(R.string.please_select_vehicle)
            )
        } else if (geoFenceIds == "") {
            Utility.showShortToast(
                context,
                context.getString(R.string.please_select_geofence)
            )
        } else {
            // When offline or when integration is null, nothing is stored and the dialog stays
            // open.
            if (NetworkHelper.isInternetAvailable(context)) {
                integration?.let { it ->
                    this.driverIds = driverIds
                    this.vehicleTypeIds = vehicleGroupIds
                    groupIds = vehicleTypeIds
                    companyIds = driverIds
                    branchIds = vehicleGroupIds
                    vehicleIds = vehicleTypeIds
                    it.onFilterSelected(
                        driverIds,
                        vehicleGroupIds,
                        vehicleTypeIds,
                        geoFenceIds
                    )
                    Utility.hideKeyboard(context, binding.vehicleSearchview)
                    if (isShowing) {
                        dismiss()
                    }

                    reloadFilters()

                    // This snapshot is what resetFilter restores the next time the dialog is
                    // cancelled.
                    selectedItems.clear()
                    for (obj in filterItems) {
                        val filterItem = FilterItems()
                        filterItem.name = obj.name
                        filterItem.id = obj.id
                        filterItem.check = obj.check
                        selectedItems.add(filterItem)
                    }
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each tab switch clears the query and hides the no-data view, because the search applies only
     * to the adapter that was showing.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        binding.vehicleSearchview.setQuery("", false)
        binding.vehicleSearchview.clearFocus()
        Utility.hideKeyboard(context, binding.vehicleSearchview)
        binding.nodata.root.visibility = View.INVISIBLE
        binding.vehicleSearchview.visibility = View.VISIBLE
        val checkedId = radioGroup.checkedRadioButtonId
        if (checkedId == R.id.rbCompany) {
            companyAdapter.clearFilter()
            binding.treeRecyclerView.adapter = companyAdapter
            // Posting delays the scroll until the recycler view has taken the company adapter.
            binding.treeRecyclerView.post {
                scrollToCheckedItem()
            }
        } else {
            var filterAdapter: BaseRecyclerAdapter<*, *>?
            if (checkedId == R.id.rbGeofence) {
                // Inside apply, resetFilter resolves to the adapter's own method first, so this
                // clears the geofence adapter's search filter and does not call the dialog's
                // resetFilter.
                filterAdapter = geoFenceAdapter.apply { resetFilter() }
            } else if (checkedId == R.id.rbBranch) {
                filterAdapter = branchAdapter.apply { resetFilter() }
            } else {
                filterAdapter = vehicleAdapter.apply { resetFilter() }
            }
            binding.treeRecyclerView.adapter = filterAdapter
        }
    }

    /**
     * Set as onSelectionChanged, it rewrites all four labels in the form "<name> ( n )". A
     * geofence count of 3, for example, gives the geofence string followed by " ( 3 )".
     */
    private fun updateCountLabels() {
        binding.secondRadioButton.text =
            context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.firstRadioButton.text =
            context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.fourthRadioButton.text =
            context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
        binding.thirdRadioButton.text =
            context.getString(R.string.geofence) + " ( " + geoFenceAdapter.getSelectedCount() + " )"
    }

    /**
     * Only the geofence label changes here; the arguments are not used.
     */
    override fun onChildChecked(isChecked: Boolean, id: Int, position: Int) {
        binding.thirdRadioButton.text =
            context.getString(R.string.geofence) + " ( " + geoFenceAdapter.getSelectedCount() + " )"
    }

    override fun onChildChecked() {
        binding.fourthRadioButton.text =
            context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    /**
     * Replaces the adapter's items and resets selectedItems to field-by-field copies of the new
     * list, so the restore snapshot matches what was just loaded.
     */
    fun setFilterItems(alAlertType: ArrayList<FilterItems>) {
        this.filterItems = alAlertType
        selectedItems.clear()
        geoFenceAdapter.resetFilter()
        geoFenceAdapter.updateItems(alAlertType)
        for (obj in alAlertType) {
            val filterItem = FilterItems()
            filterItem.name = obj.name
            filterItem.id = obj.id
            filterItem.check = obj.check
            selectedItems.add(filterItem)
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(this@FilterDialogGeofence.activity, binding.vehicleSearchview)
            return true
        }

        /**
         * The text is routed to the Filter of the adapter for the checked tab. An id that is not
         * company, branch or geofence falls through to the vehicle adapter.
         */
        override fun onQueryTextChange(query: String): Boolean {
            val button = binding.type.findViewById<View>(
                binding.type
                    .checkedRadioButtonId
            ) as CustomRadioButton
            val checkedId = binding.type.checkedRadioButtonId
            var filter: Filter? = null
            if (checkedId == R.id.rbCompany) {
                filter = companyAdapter.filter
                filter.filter(query, TextChangeListener())
            } else if (checkedId == R.id.rbBranch) {
                filter = branchAdapter.filter
                filter.filter(query, TextChangeListener())
            } else if (checkedId == R.id.rbGeofence) {
                filter = geoFenceAdapter.filter
                filter.filter(query, TextChangeListener())
            } else {
                filter = vehicleAdapter.filter
                filter.filter(query, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        /**
         * count is the number of matches the Filter found, and zero shows the no-data view.
         */
        override fun onFilterComplete(count: Int) {
            binding.nodata.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    private fun scrollToCheckedItem() {
        val selectedCount = companyAdapter.getSelectedCount()
        // Scrolls only when exactly one company is selected; with none or several there is no
        // single row to bring into view.
        if (selectedCount == 1) {
            binding.treeRecyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
        }
    }
}
