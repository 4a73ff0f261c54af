/*
 * Lists on-rent vehicles in a checkbox table and sends the checked ones to an invoice screen.
 * onViewReady builds the table adapter and wires the button and the check listener. setVehicleData
 * replaces the rows and, when hosted by VorVehicleActivity, updates the count on the second tab.
 * openInvoice packs the checked rows into intent extras and launches InvoiceActivity through
 * activityLauncher, and an OK result clears the table. Until onViewReady has run, tableAdapter is
 * null, so its table calls do nothing.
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
import welratec.trakzee.databinding.FragmentVorOnRentVehicleBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntityOnRent
import welratec.trakzee.vor.activity.InvoiceActivity
import welratec.trakzee.vor.activity.VorVehicleActivity
import welratec.trakzee.widget.BaseFragment

class VorOnRentVehicleFragment : BaseFragment<FragmentVorOnRentVehicleBinding>(
    FragmentVorOnRentVehicleBinding::inflate
) {
    private var tableAdapter: BaseTableAdapter<VehicleDataEntityOnRent>? = null
    /**
     * Registered in a field initializer so that registration happens before the fragment is
     * started, which the Activity Result API requires.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onInvoiceResult(it)
    }

    override fun getReportTag(): String = "vor_on_rent_vehicle"

    override fun getUserActionItem() = UserActionItem("Vor On Rent Screen")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setupTable()
    }

    override fun onDestroy() {
        // Unregisters before super so that no result is delivered to this fragment once it is
        // destroyed.
        activityLauncher.unregister()
        super.onDestroy()
    }

    private fun setupTable() {
        binding.reportTableBinding.tableLayout.setShowCheckbox(true)

        tableAdapter = BaseTableAdapter(
            binding.reportTableBinding.tableLayout,
            VehicleDataEntityOnRent.getTitleItems(requireActivity()),
            ArrayList<String>(),
            getString(R.string.master_vehicle)
        )
        binding.button.setOnClickListener { view: View? ->
            openInvoice(view)
        }
        tableAdapter?.setCheckChangeListener { position, rowData, checked ->
            val data = rowData as VehicleDataEntityOnRent
            // Rows of the same company and invoice follow the toggled row; all others get unchecked
            for (i in 0 until tableAdapter?.itemCount!!) {
                // A row that is not VehicleDataEntityOnRent gives null here, so it never matches
                // and ends up unchecked. For example, checking a row with invoice 12 and company 3
                // checks every row with invoice 12 and company 3, while unchecking it clears every
                // row, because checked is false.
                val checkedEqual = (tableAdapter?.getItem(i) as? VehicleDataEntityOnRent)?.invoiceNo == data.invoiceNo
                val borderEqual = (tableAdapter?.getItem(i) as? VehicleDataEntityOnRent)?.companyid == data.companyid
                tableAdapter?.getCheckedStates()!!
                    .put(i, borderEqual && checkedEqual && checked)
            }
            // Redraws the checkboxes after the bulk state change.
            tableAdapter?.notifyAllAdapters()
        }
    }

    private fun openInvoice(view: View?) {
        if (isNetworkAvailable()) {
            // With no checked rows, a message is shown and nothing is launched.
            tableAdapter?.getCheckedItems().let {
                if (it!!.size <= 0) {
                    showMessage(requireActivity().getString(R.string.please_select_vehicle))
                    return
                }
                val vehicleNumbers = ArrayList<String>()
                val vehicleIDs = ArrayList<Int>()
                var invoiceNo = 0
                for (item in it.map { row -> row as VehicleDataEntityOnRent }) {
                    vehicleNumbers.add(item.vehicleno!!)
                    vehicleIDs.add(item.vehicleid)
                    // Only the last row's invoice is sent, and the check listener leaves only rows
                    // of one invoice checked.
                    invoiceNo = item.invoiceNo
                }
                // IDs and numbers are comma-joined in the same row order, e.g. IDs 5 and 9 become
                // "5,9".
                activityLauncher.launch(
                    Intent(requireActivity(), InvoiceActivity::class.java)
                        .putExtra("vehicle_id", TextUtils.join(",", vehicleIDs))
                        .putExtra("invoice", invoiceNo)
                        .putExtra("vehicle_number", TextUtils.join(",", vehicleNumbers))
                )
            }
        } else {
            // Without a network, the user is asked to enable it and no invoice screen opens.
            requestNetworkEnable()
        }
    }

    private fun onInvoiceResult(result: ActivityResult) {
        // Only RESULT_OK clears the rows, so a cancelled invoice keeps both the rows and their
        // checks.
        if (result.resultCode == Activity.RESULT_OK) {
            tableAdapter?.clearData()
        }
    }

    /**
     * Replaces all rows and labels tab index 1 with the row count in brackets, e.g. three rows
     * give the on-rent text followed by " [3]".
     */
    fun setVehicleData(alData: ArrayList<VehicleDataEntityOnRent>) {
        tableAdapter?.clearData()
        tableAdapter?.addData(alData)
        if (requireActivity() is VorVehicleActivity) {
            (requireActivity() as VorVehicleActivity).let {
                it.binding.tabLayout.getTabAt(1)?.text =
                    "${getString(R.string.on_rent)} [${alData.size}]"
            }
        }
    }

    /**
     * May return null if called before onViewReady.
     */
    fun getTableAdapter(): BaseTableAdapter<VehicleDataEntityOnRent>? {
        return tableAdapter
    }
}
