/*
 * Shows the vehicle activation report as a fixed table inside the shared report fragment, loading
 * its rows through the report view model. Tapping a row's action requests the activation form
 * download, and the receipt observer opens the returned link. Tapping a row opens the detail
 * screen in edit mode, and the add action opens the same screen empty. Both launches reload the
 * report on an OK result.
 */
package welratec.trakzee.reports.vehicleactivation

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.VehicleActivationOverviewAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.VehicleActivationOverviewItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class VehicleActivationOverviewFragment : BaseReportFragment<VehicleActivationOverviewItem>() {

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. The report reloads only when the detail screen returns RESULT_OK.
     */
    private val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadReport()
            }
        }

    /**
     * Guards observeReceiptUrl so that repeated refresh calls don't attach a second observer,
     * which would open the receipt link more than once per result.
     */
    private var receiptObserverAttached = false

    override fun getTitle(): String = "3942"
    override fun getScreenType(): String = "Overview"
    override fun getHeaderText(): String = requireActivity().getString(R.string.drawer_3948)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.drawer_3948)
    override fun getTableCornerText(): String = getString(R.string.manufacturer)
    override fun getScreenId(): String = "3948"
    override fun getAdapter(): BaseRecyclerAdapter<VehicleActivationOverviewItem, *>? = null

    override fun refresh() {
        reloadReport()
        observeReceiptUrl()
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        VehicleActivationOverviewItem.getTitleItems(headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<VehicleActivationOverviewItem> {
        return VehicleActivationOverviewAdapter(
            fixTableLayout,
            titleItems,
            cornerText,
            onClick = { item ->
                reportViewModel.downloadVAFormData(item.aisVehicleActivationFormId.toString(), item.imeiNo)
                clearNavigation()
            })
    }

    override fun reloadReport() {
        // The base reload runs first, and then this report's vehicle activation data is fetched.
        super.reloadReport()
        reportViewModel.getVehicleActivation()
    }

    override fun getReportTag(): String = "vehicle_activation"

    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun createFilterDialog(): BaseFilterDialog? = null

    override fun onItemClick(item: VehicleActivationOverviewItem) {
        val intent = Intent(requireActivity(), AddVehicleActivationDetailActivity::class.java)
        // Edit mode sends the tapped item as JSON under VEHICLE_ACTIVATION_DATA. The add action
        // instead passes false and an empty string under the same keys.
        intent.putExtra("isEditMode", true)
        intent.putExtra("VEHICLE_ACTIVATION_DATA", Gson().toJson(item))
        detailLauncher.launch(intent)
        Utility.hideKeyboard(activity, binding.root)
    }

    private fun observeReceiptUrl() {
        if (receiptObserverAttached) return
        receiptObserverAttached = true
        // Observes with the fragment as lifecycle owner. The progress indicator is hidden for
        // every emitted result before its type is checked.
        reportViewModel.getVaFormDownloadResult().observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success<*> -> {
                    // Expects a success payload to be a JsonObject holding a download_receipt_url
                    // string.
                    val url = (result.data as JsonObject).get("download_receipt_url").asString
                    Utility.openUrl(requireContext(), url)
                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }
                else -> {}
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                // Without a network the detail screen isn't opened, and the user is asked to
                // enable the network instead.
                if (isNetworkAvailable()) {
                    detailLauncher.launch(
                        Intent(
                            requireActivity(),
                            AddVehicleActivationDetailActivity::class.java
                        )
                            .putExtra("isEditMode", false)
                            .putExtra("VEHICLE_ACTIVATION_DATA", "")
                    )
                } else {
                    requestNetworkEnable()
                }
            }
        }
        // The base handler still runs for every menu item, including the add action.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Unregisters the launcher before base teardown so that no result callback reaches this
        // fragment afterwards.
        detailLauncher.unregister()
        super.onDestroy()
    }
}
