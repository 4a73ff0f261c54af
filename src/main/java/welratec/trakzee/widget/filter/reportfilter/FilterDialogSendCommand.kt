/*
 * Shows a dialog where the user picks companies, branches, vehicles and device types from four
 * lists, then hands the chosen vehicle and device type ids to a listener. Four radio buttons
 * decide which adapter the single RecyclerView shows, and the search box filters whichever adapter
 * is checked at that moment. Device types come from AddObjectViewModel when the dialog is built
 * and are added with every entry checked. Done validates the lists, saves a snapshot of the ids
 * into the base dialog's fields and dismisses. Back or navigation copies that snapshot into the
 * working id fields before dismissing.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentSendCommandBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogSendCommand(
    mContext: FragmentActivity,
    private val clickListener: FilterClickIntegration?
) : BaseFilterDialog(mContext, false), RadioGroup.OnCheckedChangeListener,
    FilterVehicleAdapter.OnChildCheckVehicleChange {

    /**
     * Only this dialog owns the device type list; its company, branch and vehicle adapters come
     * from BaseFilterDialog.
     */
    private var deviceTypeAdapter = FilterVehicleAdapter(mContext, -1)
    /**
     * Despite its name, this holds the device type ids once Done succeeds and is sent as the
     * listener's second argument.
     */
    private var selectedVehicleIds = "-1"
    private val binding =
        FilterFragmentSendCommandBinding.inflate(LayoutInflater.from(context))
    private var addObjectViewModel: AddObjectViewModel

    init {
        binding.run {
            setContentView(root)
            bindSearchView(searchView)
            toolbarBack.toolbar.setTitle(mContext.getString(R.string.send_command))
            toolbarBack.toolbar.inflateMenu(R.menu.menu_done)
            toolbarBack.toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_done) {
                    submitSelection()
                }
                false
            }
            toolbarBack.toolbar.setNavigationOnClickListener {
                applyFilterAndDismiss()
            }

            // The listener must be set before radioButton3 is checked below, because that check is
            // what first runs onCheckedChanged and attaches deviceTypeAdapter to the RecyclerView.
            radioGroup.setOnCheckedChangeListener(this@FilterDialogSendCommand)
            val linearLayoutManager = LinearLayoutManager(mContext)
            recyclerView.layoutManager = linearLayoutManager
            selectedVehicleIds = deviceTypeAdapter.getSelectedIds()

            searchView.setOnQueryTextListener(MySearchChangeListener())
            vehicleAdapter.setChildCheckListener(this@FilterDialogSendCommand)
            deviceTypeAdapter.setChildCheckListener(object :
                FilterVehicleAdapter.OnChildCheckVehicleChange {
                override fun onChildChecked() {
                    updateCountLabels()
                }
            })
            deviceTypeAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
                override fun apply(item: FilterItems): String {
                    return item.name
                }
            })

            reloadFilters()
            binding.radioButton3.isChecked = true
            onSelectionChanged = { updateCountLabels() }

            addObjectViewModel = ViewModelProvider(mContext).get(
                AddObjectViewModel::class.java
            )
            // A result held from an earlier dialog's load is shown too; the observer leaves once
            // this load is answered.
            val heldResult = addObjectViewModel.gpsDeviceModelData.value
            addObjectViewModel.loadGpsDeviceModels("0", "0")
            showProgress(true)

            addObjectViewModel.gpsDeviceModelData.observe(
                mContext,
                object : Observer<Result<List<DeviceTypeItem>>?> {
                override fun onChanged(result: Result<List<DeviceTypeItem>>?) {
                    // Progress is hidden on every delivery, the held result included.
                    showProgress(false)
                    if (result !== heldResult) {
                        addObjectViewModel.gpsDeviceModelData.removeObserver(this)
                    }
                    if (result is Result.Success) {
                        // The list is rebuilt from scratch, so a repeated answer does not stack
                        // duplicates.
                        deviceTypeAdapter.clearAll()
                        for (deviceModelItem in result.data) {
                            deviceTypeAdapter.addItem(
                                FilterItems(
                                    deviceModelItem.deviceModel,
                                    deviceModelItem.deviceModelId,
                                    check = true
                                )
                            )
                        }
                        // "All" entry always sits on top of the device types
                        deviceTypeAdapter.addItemAt(
                            0,
                            FilterItems(context.getString(R.string.all), -1, check = true)
                        )
                        // Refreshes all four labels so the device type count covers the new
                        // entries and the "All" row.
                        updateCountLabels()
                    } else if (result is Result.Error) {
                        showToast(result.message)
                    }
                }
                })
        }
    }

    /**
     * Checks run in order company, branch, vehicle, device type, and only the first list whose ids
     * come back as an empty string gets a toast. For example, with a company picked but no branch,
     * only the branch message shows and nothing is stored.
     */
    private fun submitSelection() {
        val driverCompanyIds = companyAdapter.getSelectedIdsString()
        val groupBranchIds = branchAdapter.getSelectedIds()
        val vehicleIds = vehicleAdapter.getSelectedIds()
        val commandIds = deviceTypeAdapter.getSelectedIds()

        when {
            driverCompanyIds == "" -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_company)
            )
            groupBranchIds == "" -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_branch)
            )
            vehicleIds == "" -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_vehicle)
            )
            commandIds == "" -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_device_type)
            )
            else -> if (NetworkHelper.isInternetAvailable(context)) {
                // With no listener set, nothing is stored and the dialog stays open.
                clickListener?.let {
                    selectedVehicleIds = commandIds

                    // The snapshot fields pair as follows: driverIds holds company ids,
                    // vehicleTypeIds holds branch ids and groupIds holds vehicle ids.
                    // applyFilterAndDismiss reads them back in the same pairing.
                    driverIds = driverCompanyIds
                    vehicleTypeIds = groupBranchIds
                    groupIds = vehicleIds

                    companyIds = driverCompanyIds
                    branchIds = groupBranchIds
                    this.vehicleIds = vehicleIds

                    clickListener.onSelectionConfirmed(
                        vehicleIds,
                        selectedVehicleIds
                    )
                    Utility.hideKeyboard(context, binding.searchView)
                    // The isShowing check keeps dismiss from running twice when the dialog is
                    // already closed.
                    if (isShowing) dismiss()
                    reloadFilters()
                }
            } else
                Toast.makeText(
                    context,
                    context.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }


    private fun applyFilterAndDismiss() {
        // The close event receives true only when isReady holds and Utility.hasSingleItem() is
        // false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        // Copies the ids saved by the last successful Done into the working fields, so choices
        // made since then do not carry forward.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }

    /**
     * Each label reads as the title followed by the count in brackets; three selected vehicles
     * give "Vehicle ( 3 )" if that is the string's text.
     */
    private fun updateCountLabels() {
        binding.run {
            radioButton2.text =
                context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
            radioButton1.text =
                context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
            radioButton4.text =
                context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
            radioButton3.text =
                context.getString(R.string.device_type) +  " ( " + deviceTypeAdapter.getSelectedCount() + " )"
        }
    }

    /**
     * The vehicle adapter calls this on a check change, so only the vehicle and device type labels
     * are refreshed. The device type adapter's own listener refreshes all four.
     */
    override fun onChildChecked() {
        binding.run {
            radioButton4.text =
                context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
            radioButton3.text =
                context.getString(R.string.device_type) + " ( " + deviceTypeAdapter.getSelectedCount() + " )"
        }
    }

    override fun dismiss() {
        super.dismiss()
        // SearchView reports the cleared text to onQueryTextChange, so the list that is shown is
        // filtered again with an empty query.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        // Dialog's default back handling already dismisses, so the isShowing guard inside
        // applyFilterAndDismiss skips a second dismiss.
        super.onBackPressed()
        applyFilterAndDismiss()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.run {
            // By this point checkedRadioButtonId already names the new button, so the cleared
            // query is routed to the adapter about to be shown.
            searchView.setQuery("", false)
            searchView.clearFocus()
            Utility.hideKeyboard(context, binding.searchView)
            layNoData.root.visibility = View.INVISIBLE
            searchView.visibility = View.VISIBLE
            when (radioGroup.checkedRadioButtonId) {
                R.id.radioButton2 -> {
                    companyAdapter.clearFilter()
                    recyclerView.adapter = companyAdapter
                    // Posting waits until the new adapter is attached. It then scrolls only when
                    // exactly one company is selected.
                    recyclerView.post {
                        if (companyAdapter.getSelectedCount() == 1) recyclerView.smoothScrollToPosition(
                            companyAdapter.getFirstSelectedIndex()
                        )
                    }
                }
                R.id.radioButton1 -> {
                    branchAdapter.clearFilter()
                    recyclerView.adapter = branchAdapter
                }
                R.id.radioButton3 -> {
                    deviceTypeAdapter.resetFilter()
                    recyclerView.adapter = deviceTypeAdapter
                }
                else -> {
                    vehicleAdapter.resetFilter()
                    recyclerView.adapter = vehicleAdapter
                }

            }
        }
    }

    companion object


    /**
     * Being a fun interface, callers can pass a lambda that receives the vehicle ids and then the
     * device type ids.
     */
    fun interface FilterClickIntegration {
        fun onSelectionConfirmed(
            vehicleIds: String?,
            deviceTypeIds: String?
        )
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Each text change filters the adapter of whichever button is checked, with the same else
         * fallback to vehicles as onCheckedChanged.
         */
        override fun onQueryTextChange(query: String): Boolean {
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radioButton2 -> companyAdapter.filter
                    .filter(query, TextChangeListener())
                R.id.radioButton1 -> branchAdapter.filter
                    .filter(query, TextChangeListener())
                R.id.radioButton3 -> deviceTypeAdapter.filter
                    .filter(query, TextChangeListener())
                else -> vehicleAdapter.filter
                    .filter(query, TextChangeListener())
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        /**
         * Zero matches shows the no-data view and any other count hides it with GONE, while
         * onCheckedChanged hides it with INVISIBLE.
         */
        override fun onFilterComplete(count: Int) {
            binding.layNoData.root.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }

}
