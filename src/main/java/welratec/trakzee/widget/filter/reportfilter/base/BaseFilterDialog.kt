/*
 * A base dialog for picking report filters in a chain of company, then branch, then vehicle, with
 * a separate job list. show() and setJobs() call reloadFilters(), which builds the company list
 * and calls setBranchVehicleData(true). That method narrows branches by the checked companies and
 * vehicles by the checked branches or companies. Check changes in the company or branch adapter
 * come back through the listener callbacks, which reset the lower-level ids and rebuild the lists
 * below. The comma-separated id strings carry the selection between rebuilds, and the code treats
 * "0" as "everything checked".
 */
package welratec.trakzee.widget.filter.reportfilter.base

import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.kaopiz.kprogresshud.KProgressHUD
import com.welratec.report.utils.RenameLabelUtility
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterJobAdapter
import welratec.trakzee.adapter.FilterTrackingVehicleAdapter
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.viewmodel.DialogViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterBranchAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterCompanyAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The default arguments hide suspended or status-0 vehicles, read vehicles from key 3 of
 * renameLabelMap, and leave transporter companies out. The dialog registers itself as the check
 * listener of both the company and branch adapters.
 */
open class BaseFilterDialog(
    val mContext: FragmentActivity,
    private val isHideExpireVehicle: Boolean = true,
    private val screenId: Int = 0,
    private val isShowTransporter: Boolean = false
) : AppCompatDialog(mContext, R.style.e), FilterCompanyAdapter.OnChildCheckCompanyChange,
    FilterBranchAdapter.OnChildCheckBranchChange {

    val activity: FragmentActivity
        get() = mContext

    var onSelectionChanged: (() -> Unit)? = null
    var onFilterApplied: (() -> Unit)? = null

    /**
     * ViewModelProvider is given the activity, so every user of the same activity gets this same
     * DialogViewModel instance.
     */
    val viewModel = ViewModelProvider(mContext).get(DialogViewModel::class.java)
    val companyAdapter = FilterCompanyAdapter(mContext)
    val vehicleAdapter = FilterVehicleAdapter(mContext)
    val branchAdapter = FilterBranchAdapter(mContext)
    val trackingVehicleAdapter = FilterTrackingVehicleAdapter(mContext)
    val jobAdapter = FilterJobAdapter(mContext)
    /**
     * Each id string is a comma-separated list such as "4,7", and "0" means no restriction. A
     * rebuild reads it back to decide which items start checked.
     */
    var vehicleTypeIds: String = "0"
    var driverIds: String = "0"
    var groupIds: String = "0"
    var companyIds: String = "0"
    var vehicleIds: String = "0"
    var branchIds: String = "0"
    var jobIds: String = "0"
    var trackingIds: String = "0"
    var appliedCompanyIds: String = "0"
    var appliedBranchIds: String = "0"
    var isReady: Boolean = true

    /**
     * Holds whatever list setJobs last received. getJobs returns that same list object, not a
     * copy.
     */
    private var jobs = ArrayList<FilterItems>()

    init {
        // The dialog cannot be cancelled by touching outside it or by the back key through the
        // default cancel path; onBackPressed is overridden instead.
        setCancelable(false)
        companyAdapter.setChildCheckListener(this)
        branchAdapter.setChildCheckListener(this)

        // The company, vehicle and branch adapters each get a consumer that returns the item name,
        // so any text filtering matches on name. The job and tracking adapters get none here.
        companyAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })

        vehicleAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })

        branchAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })
    }

    /**
     * The spinner is built once with no dimming and cannot be cancelled by the user. It only
     * appears through showProgress(true) and stays until showProgress(false).
     */
    private var progressHud: KProgressHUD? = KProgressHUD.create(mContext)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setCancellable(false)
        .setAnimationSpeed(2)
        .setDimAmount(0.0f)

    fun getJobs(): ArrayList<FilterItems> {
        return jobs
    }

    /**
     * Replaces the job list and resets the job adapter's items and filter. It then calls
     * reloadFilters, which also rebuilds the company, branch and vehicle lists.
     */
    fun setJobs(alJobs: ArrayList<FilterItems>) {
        this.jobs = alJobs
        jobAdapter.clearAll()
        jobAdapter.clearFilter()
        jobAdapter.setItems(alJobs)
        reloadFilters()
    }

    private var toast: Toast? = null

    /**
     * A null message is ignored. The label is passed through RenameLabelUtility first, and
     * cancelling the previous toast makes a new message replace it rather than queue behind it.
     */
    fun showToast(message: String?) {
        if (message != null) {
            val rMessage = RenameLabelUtility.renameLabel(message)
            toast?.cancel()
            toast = Toast.makeText(mContext, rMessage, Toast.LENGTH_SHORT)
            toast?.show()
        }
    }

    /**
     * With isBranch false, only the vehicle lists are rebuilt. The branch adapter keeps its
     * current items, which is what a branch check change needs.
     */
    fun setBranchVehicleData(isBranch: Boolean = false) {

        if (isBranch) {
            val branches = VTSApplication.getInstance().renameLabelMap[2]
            if (branches != null) {
                val branchItems = ArrayList<FilterItems>()
                // Splitting "3,5" gives ["3","5"], and the match is on the whole string. A branch
                // whose companyId is 3 is kept, but one with companyId 13 is not.
                val selectedCompanyIds = companyAdapter.getSelectedIdsString().split(",")
                for (p in branches) {
                    // branchItems holds the same FilterItems objects as the shared renameLabelMap,
                    // so setting check below changes the cached items too.
                    if (selectedCompanyIds.contains(p.companyId.toString())) {
                        branchItems.add(p)
                    }
                }

                // With no company restriction, every branch is listed whatever its company.
                if (companyAdapter.getSelectedIdsString() == "0") {
                    branchItems.clear()
                    branchItems.addAll(branches)
                }

                // Example: with branchIds "4,7", only branches with id 4 or 7 end up checked. With
                // "0", all listed branches are checked.
                if (branchIds.equals("0", ignoreCase = true)) {
                    for (i in branchItems.indices) {
                        branchItems[i].check = true
                    }
                } else {
                    val splitArray = branchIds.split(",")
                    for (i in branchItems.indices) {
                        branchItems[i].check = splitArray.contains(branchItems[i].id.toString())
                    }
                }

                branchAdapter.addItems(branchItems)
            }
        }

        // A non-zero screenId picks its own vehicle list from renameLabelMap. Otherwise the list
        // under key 3 is used.
        if (screenId != 0) {
            val vehicles = VTSApplication.getInstance().renameLabelMap[screenId]
            if (vehicles != null) {
                val alVehicleData = ArrayList<FilterItems>()
                val selectedBranchIds = branchAdapter.getSelectedIdsString().split(",")
                val selectedCompanyIds = companyAdapter.getSelectedIdsString().split(",")
                for (p in vehicles) {
                    // Vehicles are first kept by branch. The checks below override this: if both
                    // branch and company are unrestricted, all vehicles are listed; if only branch
                    // is unrestricted, vehicles are kept by companyId.
                    if (selectedBranchIds.contains(p.branchId.toString())) {
                        alVehicleData.add(p)
                    }
                }

                if (branchAdapter.getSelectedIdsString() == "0" &&
                    companyAdapter.getSelectedIdsString() == "0"
                ) {
                    alVehicleData.clear()
                    alVehicleData.addAll(vehicles)
                } else if (branchAdapter.getSelectedIdsString() == "0") {
                    alVehicleData.clear()
                    for (p in vehicles) {
                        if (selectedCompanyIds.contains(p.companyId.toString())) {
                            alVehicleData.add(p)
                        }
                    }
                }

                // Remove suspended vehicles and those with status 0
                if (isHideExpireVehicle && Constants.rightsMap.size > 0 && alVehicleData.size > 0) {
                    val iterator = alVehicleData.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // Vehicles with no entry in rightsMap are kept. The non-null assertions
                        // rely on containsKey having just been checked for the same id.
                        if (Constants.rightsMap.containsKey(item.id) && (Constants.rightsMap[item.id]!!.isVehicleSuspend || Constants.rightsMap[item.id]!!.status == 0)) {
                            iterator.remove()
                        }
                    }
                }

                if (vehicleIds.equals("0", ignoreCase = true)) {
                    for (i in alVehicleData.indices) {
                        alVehicleData[i].check = true
                    }
                } else {
                    val splitArray = vehicleIds.split(",")
                    for (i in alVehicleData.indices) {
                        alVehicleData[i].check = splitArray.contains(alVehicleData[i].id.toString())
                    }
                }

                vehicleAdapter.addItems(alVehicleData)
                // Both adapters receive the same list instance, so they show the same vehicles and
                // check states.
                trackingVehicleAdapter.addItems(alVehicleData)
                // onFilterApplied runs only when a vehicle list was found for the key.
                // onSelectionChanged, further down, runs in every case.
                onFilterApplied?.invoke()
            }
        } else {
            // Same steps as the screenId branch above, but reading the list under key 3.
            val vehicles = VTSApplication.getInstance().renameLabelMap[3]
            if (vehicles != null) {
                val alVehicleData = ArrayList<FilterItems>()

                val selectedBranchIds = branchAdapter.getSelectedIdsString().split(",")
                val selectedCompanyIds = companyAdapter.getSelectedIdsString().split(",")

                for (p in vehicles) {
                    if (selectedBranchIds.contains(p.branchId.toString())) {
                        alVehicleData.add(p)
                    }
                }

                if (branchAdapter.getSelectedIdsString() == "0" &&
                    companyAdapter.getSelectedIdsString() == "0"
                ) {
                    alVehicleData.clear()
                    alVehicleData.addAll(vehicles)
                } else if (branchAdapter.getSelectedIdsString() == "0") {
                    alVehicleData.clear()
                    for (p in vehicles) {
                        if (selectedCompanyIds.contains(p.companyId.toString())) {
                            alVehicleData.add(p)
                        }
                    }
                }

                // Remove suspended vehicles and those with status 0
                if (isHideExpireVehicle && Constants.rightsMap.size > 0 && alVehicleData.size > 0) {
                    val iterator = alVehicleData.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (Constants.rightsMap.containsKey(item.id) && (Constants.rightsMap[item.id]!!.isVehicleSuspend || Constants.rightsMap[item.id]!!.status == 0)) {
                            iterator.remove()
                        }
                    }
                }

                if (vehicleIds.equals("0", ignoreCase = true)) {
                    for (i in alVehicleData.indices) {
                        alVehicleData[i].check = true
                    }
                } else {
                    val splitArray = vehicleIds.split(",")
                    for (i in alVehicleData.indices) {
                        alVehicleData[i].check = splitArray.contains(alVehicleData[i].id.toString())
                    }
                }

                vehicleAdapter.addItems(alVehicleData)
                trackingVehicleAdapter.addItems(alVehicleData)
                onFilterApplied?.invoke()
            }
        }

        onSelectionChanged?.invoke()

        if (branchAdapter.isSingleSelection()) {
            // In single-selection mode, the stored branchIds string is parsed as one number and
            // handed to selectBranch after the lists are rebuilt.
            branchAdapter.selectBranch(branchIds.toInt())
        }
    }

    fun reloadFilters() {
        // The adapters are cleared so each reload rebuilds them from renameLabelMap instead of
        // adding to old entries.
        companyAdapter.clearAll()
        branchAdapter.clearAll()
        vehicleAdapter.clearAll()
        trackingVehicleAdapter.clearItems()

        // Key 1 of renameLabelMap supplies the company list. If it is absent, the adapters stay
        // empty and no branch or vehicle rebuild happens.
        val companies = VTSApplication.getInstance().renameLabelMap[1]

        if (companies != null) {

            // companyItems leaves transporters out. transporterAndCompanyItems, built below, is a
            // copy of every company, transporters included, and isShowTransporter chooses between
            // them.
            val companyItems = companies.filter {
                !it.isTransporter
            }.run {
                this as ArrayList
            }

            val transporterAndCompanyItems = ArrayList<FilterItems>(companies)
            val companyAndTransporterItems = if (isShowTransporter) {
                transporterAndCompanyItems
            } else
                companyItems

            // Setting check here writes onto the FilterItems objects taken from renameLabelMap, so
            // the checked state is also visible to anything else that reads that map.
            if (companyIds.equals("0", ignoreCase = true)) {
                for (i in companyAndTransporterItems.indices) {
                    companyAndTransporterItems[i].check = true
                }
            } else {
                val splitArray = companyIds.split(",")
                for (i in companyAndTransporterItems.indices) {
                    companyAndTransporterItems[i].check =
                        splitArray.contains(companyAndTransporterItems[i].id.toString())
                }
            }

            companyAdapter.addItems(companyAndTransporterItems)
            // Branches are rebuilt right after the companies, so the branch filter sees the
            // company checks just made.
            setBranchVehicleData(true)
        }
    }

    override fun onCompanyCheckChanged(check: Boolean) {
        // A real change in the company selection resets branchIds and vehicleIds to "0", so every
        // branch and vehicle under the new companies starts checked. companyIds then takes the new
        // selection string.
        if (!companyIds.equals(companyAdapter.getSelectedIdsString(), ignoreCase = true)) {
            branchIds = "0"
            vehicleIds = "0"
            companyIds = companyAdapter.getSelectedIdsString()
        }
        // Saved tracking items are cleared before the rebuild so that the tracking adapter matches
        // the new vehicle list.
        trackingVehicleAdapter.clearSavedItems()
        setBranchVehicleData(true)
    }

    override fun onChildCheckChanged(check: Boolean) {
        // A changed branch selection resets only vehicleIds. The company selection is left alone,
        // and the rebuild below skips the branch list.
        if (!branchIds.equals(branchAdapter.getSelectedIdsString(), ignoreCase = true)) {
            vehicleIds = "0"
            branchIds = branchAdapter.getSelectedIdsString()
        }
        trackingVehicleAdapter.clearSavedItems()
        setBranchVehicleData(false)
    }

    fun bindSearchView(searchView: SearchView) {
    }

    fun showProgress(displayProgress: Boolean) {
        if (displayProgress) {
            progressHud?.show()
        } else {
            progressHud?.dismiss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    override fun show() {
        super.show()
        // The filters are rebuilt on every show, so reopening the dialog reflects the current id
        // strings and whatever renameLabelMap now holds.
        reloadFilters()
        onSelectionChanged?.invoke()
    }

    companion object
}
