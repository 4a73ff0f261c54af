/*
 * Shows vehicle deactivations as a fixed table built by BaseReportFragment. The overrides supply
 * the titles, tag, ids, corner text and table adapter, and turn off the date filter and the filter
 * dialog. Every reload fetches the data through reportViewModel.getVehicleDeactivation. The add
 * action opens the detail activity, and when that activity returns RESULT_OK the report reloads so
 * the new deactivation appears.
 */
package welratec.trakzee.reports.vehicledeactivation

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.VehicleDeactivationOverviewItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class VehicleDeactivationOverviewFragment : BaseReportFragment<VehicleDeactivationOverviewItem>() {

    /**
     * Registered during property initialisation, before the fragment is created, as
     * registerForActivityResult requires. Only RESULT_OK triggers a reload, so backing out of the
     * form leaves the table unchanged.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadReport()
            }
        }

    override fun getTitle(): String = "3957"

    override fun getScreenType(): String = "Overview"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.vehicle_deactivation)

    override fun getHeaderText(): String = requireActivity().getString(R.string.vehicle_deactivation)

    override fun getReportTag(): String = "vehicle_deactivation"

    override fun getScreenId(): String = "3956"

    override fun getTableCornerText(): String = getString(R.string.manufacturer)

    override fun hasDateFilter(): Boolean = false

    override fun createFilterDialog(): BaseFilterDialog? = null

    override fun getAdapter(): Nothing? = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<VehicleDeactivationOverviewItem> {
        // The adapter is built from the title items, bottom texts and corner text that the base
        // class passes in.
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // The table headers come from the server-supplied header list, mapped by the item model.
        return VehicleDeactivationOverviewItem.getTitleItems(headers)
    }

    override fun reloadReport() {
        super.reloadReport()
        // The base reload runs first, then the data is fetched again.
        reportViewModel.getVehicleDeactivation()
    }

    override fun onItemClick(item: VehicleDeactivationOverviewItem) {

    }

    override fun refresh() {
        // A refresh goes through the same path as a reload.
        reloadReport()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            // Without a network connection the form is not opened, and the user is asked to enable
            // the network instead.
            if (isNetworkAvailable()) {
                resultLauncher.launch(
                    Intent(
                        requireActivity(),
                        VehicleDeActivationDetailActivity::class.java
                    )
                )
            } else {
                requestNetworkEnable()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The launcher is unregistered before the base class tears the fragment down.
        resultLauncher.unregister()
        super.onDestroy()
    }
}
