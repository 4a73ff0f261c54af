/*
 * Builds a settings drawer from the app-wide form labels, filtered by the session's screen rights,
 * and sends each tap either to a vehicle picker dialog or to ReportActivity. onViewReady sets up
 * the adapter, fills the list and, when e-lock is available, requests vehicles from the
 * activity-scoped ElockViewModel. The observer loads those vehicles into a SingleSelectionDialog,
 * and picking one navigates to the e-lock screen with that VehicleItem. The dialog is created in
 * onViewReady, so onItemClick depends on that method having run first.
 */
package welratec.trakzee.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import welratec.trakzee.R
import welratec.trakzee.adapter.SettingDrawerAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentSettingDrawerBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.DrawerItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.viewmodel.ElockViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class SettingDrawerFragment : BaseFragment<FragmentSettingDrawerBinding>(FragmentSettingDrawerBinding::inflate),
    SettingDrawerAdapter.OnItemClickListener {
    private var settingDrawerAdapter: SettingDrawerAdapter? = null

    private lateinit var mMainViewModel: MainViewModel
    private lateinit var objectDialog: SingleSelectionDialog
    /**
     * Holds the full vehicles so the string id returned by the dialog can be mapped back to a
     * VehicleItem.
     */
    private var vehicleList = ArrayList<VehicleItem>()
    private val elockViewModel: ElockViewModel by activityViewModels()

    override fun getUserActionItem() = UserActionItem("Setting Drawer")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so branchData written in onResume is seen by anything else using
        // the same activity's MainViewModel.
        mMainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.subtitleText.text = sessionHelper.getUserName()
        settingDrawerAdapter = SettingDrawerAdapter(requireActivity(), this)
        binding.list.adapter = settingDrawerAdapter
        populateDrawerItems()
        // Vehicles are requested only with e-lock available, so otherwise the dialog stays empty
        // and onItemClick will not show it.
        if (sessionHelper.isElockAvailable()) {
            elockViewModel.getVehicleList()
            clearNavigation()
        }
        binding.bottomDivider.setOnClickListener { navigateToTargetDestination(it) }
        objectDialog = SingleSelectionDialog(requireActivity(), R.style.DialogTheme).apply {
            setDialogTitle(getString(R.string.vehicle))
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    // Resets to "-1", the same id passed as the initial selection to setItems.
                    objectDialog.setSelectedId("-1")
                    // An id with no matching vehicle does nothing.
                    vehicleList.find { it.vehicleId.toString() == checkId }?.let { vehicleItem ->
                        val action =
                            SettingDrawerFragmentDirections.toELockFragment()
                        action.vehicleData = vehicleItem
                        NavHostFragment.findNavController(this@SettingDrawerFragment).navigate(action)
                    }
                }
            }
        }

        elockViewModel.vehicleList.observe(viewLifecycleOwner) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val vehicles = result.data as ArrayList<VehicleItem>
                    // The stored list is replaced only when the result is non-empty, so an empty
                    // result keeps earlier vehicles and only shows the message.
                    if (vehicles.isNotEmpty()) {
                        vehicleList.clear()
                        vehicleList.addAll(vehicles)

                        val spinnerItem = vehicleList.map { vehicle ->
                            SpinnerItem(vehicle.vehicleId.toString(), vehicle.vehicleName, false)
                        }
                        // Each SpinnerItem uses the vehicle id as text and starts unchecked.
                        objectDialog.setItems(ArrayList(spinnerItem), "-1")
                    }
                    if (vehicles.isEmpty()) {
                        showMessage(getString(R.string.no_data_found))
                    }
                }

                is Result.Error -> result.showResultError(requireActivity())

                else -> {}
            }
        }
    }

    // The support entry needs support access or, above level 2, any support contact detail.
    private fun shouldShowSupportTag(): Boolean {
        return if (sessionHelper.userLevel == 2) {
            sessionHelper.isShowSupportDetail || sessionHelper.isShowSupportDetail
        } else {
            // For example, level 3 with the flag false and a support mail longer than one
            // character gives true; any level below 2 gives false.
            if (sessionHelper.userLevel > 2) {
                sessionHelper.isShowSupportDetail || sessionHelper.isShowSupportDetail
                        || sessionHelper.getSupportMail().length > 1
                        || sessionHelper.getSupportCall().length > 1
            } else false
        }
    }

    private fun populateDrawerItems() {
        val drawerList = ArrayList<DrawerItem>()
        val keys = VTSApplication.getInstance().formLabels.keys
        val allowedScreenIds = sessionHelper.getScreenRights().toMutableSet()
        for (screenId in keys) {
            // These adds repeat on every loop pass but the set ignores duplicates; project 48 gets
            // only "008800", project 72 gets neither.
            if (sessionHelper.selectedProjectId != 48 && sessionHelper.selectedProjectId != 72) allowedScreenIds.add("001110")
            if (sessionHelper.selectedProjectId != 72) allowedScreenIds.add("008800")
            // An entry passes if its id is in the rights, its label is empty, it is the e-lock tag
            // while e-lock is available, or it is the support tag.
            if (allowedScreenIds.contains(screenId) ||
                VTSApplication.getInstance().formLabels[screenId].equals("", true) ||
                (sessionHelper.isElockAvailable() && VTSApplication.getInstance().formLabels[screenId]
                    .equals("elockUnlockTag", true)) ||
                VTSApplication.getInstance().formLabels[screenId].equals("supportTag", true)
            ) {
                // A key whose label is null produces no item.
                val drawerItem = VTSApplication.getInstance().formLabels[screenId]?.let { value ->
                    DrawerItem(screenId, value)
                }
                drawerItem?.let {
                    // The support entry passes the filter above unconditionally but is kept only
                    // when shouldShowSupportTag agrees.
                    if (!VTSApplication.getInstance().formLabels[screenId].equals("supportTag", true) ||
                        shouldShowSupportTag()
                    ) {
                        drawerList.add(it)
                    }
                }
            }
        }
        // Items keep the iteration order of the formLabels keys.
        settingDrawerAdapter?.addDrawerData(drawerList)
    }

    private fun navigateToTargetDestination(view: View) {
        val currentDestinationId = findNavController().currentDestination?.id
        // The action belongs to this destination; navigating with it from another destination
        // would throw, so other destinations are ignored.
        when (currentDestinationId) {
            R.id.settingDrawerFragment -> findNavController().navigate(R.id.action_settingDrawerFragment_to_userProfileFragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onItemClick(drawerItem: DrawerItem, position: Int) {
        if (isNetworkAvailable()) {
            // The sub-action is recorded before either branch runs.
            sessionHelper.setSubAction("From Tree")
            if (drawerItem.screenId?.contains("000011") == true) {
                // With no vehicles loaded, tapping this entry does nothing.
                if (objectDialog.adapter?.getItems()?.isNotEmpty() == true) objectDialog.show()
            } else {
                // Every other entry opens ReportActivity, passing its screen id and tag as extras.
                startActivity(
                    Intent(requireActivity(), ReportActivity::class.java)
                        .putExtra("screenId", drawerItem.screenId).putExtra(
                            "screenTag",
                            drawerItem.tag
                        )
                )
            }
        } else {
            // Without network, the tap only prompts for it and records nothing.
            requestNetworkEnable()
        }
    }

    override fun getReportTag(): String {
        return ""
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on every resume, so observers of branchData are notified even when the value
        // is unchanged.
        mMainViewModel.branchData.value = mMainViewModel.hasWidgetAccess()
    }

    companion object
}
