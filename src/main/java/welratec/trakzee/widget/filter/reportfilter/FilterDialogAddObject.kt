/*
 * Presents a dialog for choosing companies, branches and device types from one RecyclerView whose
 * adapter a RadioGroup swaps, with a SearchView filtering whichever list is showing. Apply
 * validates all three selections and copies the company and branch ids into two pairs of base
 * fields, one kept for cancel and one working. It then reports through FilterClickIntegration and
 * snapshots the device type items into selectedItems as fresh objects. Cancel puts the kept ids
 * back and rebuilds the device type list from that snapshot via setDeviceTypes. Callers load
 * device types with setDeviceTypes, which also makes the loaded state the one a cancel returns to.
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
import welratec.trakzee.adapter.FilterDeviceTypeAdapter
import welratec.trakzee.databinding.FilterFragmentPoiBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogAddObject(context: FragmentActivity, private val listener: FilterClickIntegration?) :
    BaseFilterDialog(context, false), RadioGroup.OnCheckedChangeListener, FilterDeviceTypeAdapter.OnChildCheckVehicleChange {

    private val binding: FilterFragmentPoiBinding = FilterFragmentPoiBinding.inflate(LayoutInflater.from(context))
    /**
     * Device type state at the last apply or load, held as separate objects so it shares no
     * instances with allItems.
     */
    private var selectedItems = ArrayList<DeviceTypeItem>()
    /**
     * The very list last passed to setDeviceTypes and handed to the adapter, not a copy.
     */
    private var allItems = ArrayList<DeviceTypeItem>()
    private lateinit var deviceTypeAdapter: FilterDeviceTypeAdapter

    init {
        setContentView(binding.root)

        val searchView = binding.searchView
        bindSearchView(searchView)

        selectedItems = ArrayList()
        allItems = ArrayList()
        binding.radioButton3.text = activity.getString(R.string.device_type)
        binding.radioGroup.setOnCheckedChangeListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        deviceTypeAdapter = FilterDeviceTypeAdapter(activity, -1)
        // Maps each item to its deviceModel for the adapter; the !! throws a NullPointerException
        // for an item whose deviceModel is null.
        deviceTypeAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<DeviceTypeItem> {
            override fun apply(item: DeviceTypeItem): String {
                return item.deviceModel!!
            }
        })
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Checkbox changes in the device type list call onCheckChanged, which refreshes the tab
        // counts.
        deviceTypeAdapter.setOnChildCheckChangeListener(this)
        reloadFilters()

        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item -> handleMenuItemClick(this, item) }
        binding.toolbarBack.toolbar.setNavigationOnClickListener { view -> handleNavigationClick(this, view) }

        // Fires onCheckedChanged, so the dialog opens on the company list with its filter cleared.
        binding.radioButton2.isChecked = true
        onSelectionChanged = { updateCountLabels() }
    }

    companion object {
        private fun handleMenuItemClick(dialog: FilterDialogAddObject, item: MenuItem): Boolean {
            if (item.itemId == R.id.menu_apply) {
                dialog.submitSelection()
            }
            return false
        }

        private fun handleNavigationClick(dialog: FilterDialogAddObject, view: View) {
            dialog.resetAndDismiss()
        }
    }

    override fun dismiss() {
        // The base dismiss runs first, then the search is cleared, so every close path leaves an
        // empty, unfocused query and a hidden keyboard.
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // resetAndDismiss checks isShowing, so its dismiss is skipped if the super call already
        // closed the dialog.
        resetAndDismiss()
    }

    /**
     * Any checked id other than radioButton2 or radioButton3 selects the branch list, so every tab
     * change sets some adapter; clearFilter shows each list unfiltered before it is attached.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.layNoData.root.visibility = View.INVISIBLE
        val checkedRadioButtonId = group.checkedRadioButtonId
        if (checkedRadioButtonId == R.id.radioButton2) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            binding.recyclerView.post { scrollToSelectedCompany(this) }
        } else if (checkedRadioButtonId == R.id.radioButton3) {
            deviceTypeAdapter.clearFilter()
            binding.recyclerView.adapter = deviceTypeAdapter
            // Posted so the scroll runs once the RecyclerView holds the device type adapter.
            binding.recyclerView.post { scrollToSelectedDeviceType(this) }
        } else {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Uses the same id mapping as onCheckedChanged, so the query always reaches the list on
         * screen; TextChangeListener then toggles the no-data view.
         */
        override fun onQueryTextChange(query: String): Boolean {
            val filter: Filter
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radioButton2 -> {
                    filter = companyAdapter.filter
                    filter.filter(query, TextChangeListener())
                }
                R.id.radioButton3 -> {
                    filter = deviceTypeAdapter.filter
                    filter.filter(query, TextChangeListener())
                }
                else -> {
                    filter = branchAdapter.filter
                    filter.filter(query, TextChangeListener())
                }
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.layNoData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Validation stops at the first empty selection, in this order: device type, company, branch,
     * then network; each failure only shows a toast and keeps the dialog open. Only the id copies
     * and the callback need a listener. Dismiss, reload and the snapshot run even when listener is
     * null.
     */
    private fun submitSelection() {
        val sCompanyIds = companyAdapter.getSelectedIdsString()
        val sDeviceTypeIds = deviceTypeAdapter.getSelectedIds()
        val sBranchIds = branchAdapter.getSelectedIds()

        when {
            sDeviceTypeIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_device_type))
            sCompanyIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_company))
            sBranchIds == "" -> Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            !NetworkHelper.isInternetAvailable(context) ->
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            else -> {
                StringBuilder().append("sCompanyIds : ").append(sCompanyIds)
                listener?.let {
                    driverIds = sCompanyIds
                    vehicleTypeIds = sBranchIds
                    companyIds = sCompanyIds
                    branchIds = sBranchIds
                    it.onObjectFilterApplied(sCompanyIds, branchAdapter.getSelectedIds(), sDeviceTypeIds)
                }
                Utility.hideKeyboard(context, binding.searchView)
                if (isShowing) dismiss()
                reloadFilters()
                // Remember the applied device type state so it can be restored on cancel
                selectedItems.clear()
                // New objects built from component1 to component3 keep the snapshot apart from the
                // instances in allItems, so changes made to those items after apply leave it
                // unchanged.
                allItems.forEach { item: DeviceTypeItem -> selectedItems.add(DeviceTypeItem(item.component1(), item.component2(), item.component3())) }
            }
        }
    }

    private fun resetAndDismiss() {
        // Company and branch ids fall back to the kept values; the device type list is then
        // rebuilt from the snapshot.
        companyIds = driverIds
        branchIds = vehicleTypeIds
        reloadFilters()
        // A copy is passed instead of selectedItems itself. setDeviceTypes clears selectedItems
        // first, so passing it would empty the list being added from and make allItems the same
        // object as the snapshot.
        val restoredItems = ArrayList<DeviceTypeItem>()
        selectedItems.forEach { item: DeviceTypeItem -> restoredItems.add(DeviceTypeItem(item.component1(), item.component2(), item.component3())) }
        setDeviceTypes(restoredItems)
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }

    /**
     * Adapter callback for a changed device type checkbox; keeps the device type count in its
     * label current.
     */
    override fun onCheckChanged() {
        updateCountLabels()
    }

    private fun updateCountLabels() {
        // Each label gets its selected count in parentheses, so two device types give the device
        // type string followed by " ( 2 )".
        binding.radioButton3.text = "${context.getString(R.string.device_type)} ( ${deviceTypeAdapter.getSelectedCount()} )"
        binding.radioButton2.text = "${context.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.radioButton1.text = "${context.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
    }

    private fun scrollToSelectedCompany(dialog: FilterDialogAddObject) {
        // Scrolls only when exactly one company is selected; otherwise the list keeps its
        // position.
        if (dialog.companyAdapter.getSelectedCount() == 1) {
            dialog.binding.recyclerView.smoothScrollToPosition(dialog.companyAdapter.getFirstSelectedIndex())
        }
    }

    private fun scrollToSelectedDeviceType(dialog: FilterDialogAddObject) {
        // Same single-selection rule as for companies, using the adapter's first checked position
        // as the target.
        if (dialog.deviceTypeAdapter.getSelectedCount() == 1) {
            dialog.binding.recyclerView.smoothScrollToPosition(dialog.deviceTypeAdapter.getFirstCheckedIndex())
        }
    }

    interface FilterClickIntegration {
        /**
         * companyIds is the adapter's id string; branchIds and typeIds are what the branch and
         * device type adapters' getSelectedIds return.
         */
        fun onObjectFilterApplied(companyIds: String, branchIds: String, typeIds: String)
    }

    /**
     * Keeps the passed list as allItems and clears any search filter before adding the items to
     * the adapter. It then resets the snapshot to copies of the incoming items, so a fresh load is
     * also the state a cancel returns to. An empty list leaves an empty snapshot.
     */
    fun setDeviceTypes(alAlertType: ArrayList<DeviceTypeItem>) {
        allItems = alAlertType
        selectedItems.clear()
        deviceTypeAdapter.clearFilter()
        deviceTypeAdapter.addItems(alAlertType)
        for ((modelId, modelName, checked) in alAlertType) {
            selectedItems.add(DeviceTypeItem(modelId, modelName, checked))
        }
    }
}
