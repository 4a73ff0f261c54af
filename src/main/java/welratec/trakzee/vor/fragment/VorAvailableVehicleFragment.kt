/*
 * Lists available vehicles in a checkable table and starts an order for the checked ones.
 * setupTable, run from onViewReady, builds the adapter with the vehicle column titles and an empty
 * list. It also wires the place-order button and a check listener that unchecks rows from a
 * different company. The host fills the table through updateVehicleList, which also writes the row
 * count into the first tab when the host is VorVehicleActivity. Placing an order sends the checked
 * vehicle ids and numbers to PlaceOrderActivity as comma-joined extras, and a RESULT_OK reply
 * clears the table.
 */
package welratec.trakzee.vor.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentVorAvailableVehicleBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntity
import welratec.trakzee.vor.activity.PlaceOrderActivity
import welratec.trakzee.vor.activity.VorVehicleActivity
import welratec.trakzee.widget.BaseFragment

class VorAvailableVehicleFragment :
    BaseFragment<FragmentVorAvailableVehicleBinding>(FragmentVorAvailableVehicleBinding::inflate) {
    /**
     * This stays null until onViewReady runs setupTable, so before then updateVehicleList changes
     * nothing and getTableAdapter returns null.
     */
    private var tableAdapter: BaseTableAdapter<VehicleDataEntity>? = null
    override fun getReportTag(): String = "vor_available_vehicle"

    override fun getUserActionItem() = UserActionItem(
        "Vor Available Screen"
    )


    private fun setupTable() {
        binding.reportTableBinding.tableLayout.setShowCheckbox(true)
        tableAdapter = BaseTableAdapter(
            binding.reportTableBinding.tableLayout,
            VehicleDataEntity.getTitleItems(requireActivity()),
            ArrayList(),
            getString(R.string.master_vehicle)
        )
        //On place order button click.
        binding.button.setOnClickListener { onPlaceOrderClicked(it) }
        // Runs after a row's check state changes. The row at position is compared with every
        // checked row, and if any of them has a different companyid, that row's checked state is
        // set to false. Example: with rows of company 5 checked, checking a row of company 7
        // unchecks it.
        tableAdapter?.setCheckChangeListener { position, _, _ ->
            if (tableAdapter?.getCheckedItems()?.size!! > 0) {
                //Loop Previous Checked item.
                tableAdapter?.getCheckedItems()!!.map { it as VehicleDataEntity }.forEach { itemCheck ->
                    //Item may stay checked only if it belongs to the same company.
                    val isCheckLogin =
                        (tableAdapter?.getItem(position) as? VehicleDataEntity)?.companyid == itemCheck.companyid
                    if (!isCheckLogin) {
                        //uncheck Item.
                        tableAdapter?.getCheckedStates()!![position] = false
                    }

                }
            }
            // Refreshes the table so that an undone check is shown.
            tableAdapter?.notifyAllAdapters()
        }
    }

    /**
     * Without a network connection this asks the user to enable one and launches nothing.
     */
    private fun onPlaceOrderClicked(view: View) {
        if (isNetworkAvailable()) {
            //Place order for single order or multiple
            val checkedSize = tableAdapter?.getCheckedItems()?.size!!
            if (checkedSize > 0) {
                var companyIdNo = 0
                val vehicleNumbers = arrayListOf<String>()
                val vehicleIds = arrayListOf<Int>()
                tableAdapter?.getCheckedItems()!!.map { it as VehicleDataEntity }.forEach {
                    vehicleNumbers.add(it.vehicleno!!)
                    vehicleIds.add(it.vehicleid)
                    // The value is overwritten on each iteration, so the company of the last
                    // checked row is the one sent.
                    companyIdNo = it.companyid
                }
                // Example: checked vehicles 12 and 15 give vehicle_id "12,15", and vehicle_number
                // is joined the same way in the same order.
                placeOrderLauncher.launch(
                        Intent(requireActivity(), PlaceOrderActivity::class.java)
                            .putExtra("vehicle_id", TextUtils.join(",", vehicleIds))
                            .putExtra("vehicle_number", TextUtils.join(",", vehicleNumbers))
                            .putExtra("companyId", companyIdNo)
                    )
            } else {
                showMessage(requireActivity().getString(R.string.select_vehicle_first))
            }
        } else {
            requestNetworkEnable()
        }
    }

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment reaches the created state.
     */
    private val placeOrderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onActivityResultReceived(activityResult)
        }

    /**
     * Only RESULT_OK clears the table's data; any other result leaves the table as it was.
     */
    private fun onActivityResultReceived(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                //Clear all if event done.
                tableAdapter?.clearData()
            }
        }
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setupTable()
    }

    override fun onDestroy() {
        placeOrderLauncher.unregister()
        super.onDestroy()
    }

    fun getTableAdapter() = tableAdapter
    /**
     * Replaces the rows rather than appending, since the old rows are cleared before the new list
     * is added.
     */
    fun updateVehicleList(alData: ArrayList<VehicleDataEntity>) {
        tableAdapter?.clearData()
        tableAdapter?.addData(alData)
        // The tab label shows the row count. Example: 8 vehicles give the available string
        // followed by " [8]".
        if (requireActivity() is VorVehicleActivity) {
            (requireActivity() as VorVehicleActivity).binding.tabLayout.getTabAt(0)?.setText(
                "${getString(R.string.available)} [${alData.size}]"
            )
        }
    }
}
