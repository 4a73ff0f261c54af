/*
 * Shows the maintenance report as a fixed table driven by the shared report base fragment. The
 * base class calls back into this fragment for the title columns, adapter, filter dialog and
 * screen identity. reloadReport asks the view model for maintenance data using the session's user,
 * language and project, plus the vehicle ids kept from the last filter. Menu actions open
 * MaintenanceDetailActivity either to view or to add a record. When that activity returns
 * RESULT_OK, the report reloads.
 */
package welratec.trakzee.reports.maintenance

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.MaintenanceDetailAdapter
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class MaintenanceOverview : BaseReportFragment<MaintenanceDetailItem>(),
    FilterDialog.FilterClickIntegration {
    /**
     * Holds the vehicle ids sent with each data request; it starts as "0" until a filter is
     * applied.
     */
    private var vehicleIds: String = "0"
    /**
     * Keeps the dialog created by createFilterDialog so refresh can reset its ready flag.
     */
    private var reportFilterDialog: FilterDialog? = null
    private val resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Only a RESULT_OK from the detail screen triggers a reload, so cancelled edits do not refetch
     * data.
     */
    private fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            reloadReport()
        }
    }

    /**
     * Returning false tells the base fragment this report has no date range filter.
     */
    override fun hasDateFilter(): Boolean {
        return false
    }

    /**
     * The headers from the server are ignored, and the columns come from MaintenanceDetailItem
     * instead.
     */
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return MaintenanceDetailItem.getTitleItems(requireActivity())
    }

    override fun reloadReport() {
        super.reloadReport()
        // The base reload runs first, and then the data request uses the current vehicleIds.
        reportViewModel.getMaintenanceData(
            sessionHelper.userId,
            sessionHelper.getAppLanguage(),
            vehicleIds,
            sessionHelper.selectedProjectId
        )
    }

    override fun createFilterDialog(): BaseFilterDialog {
        reportFilterDialog = FilterDialog(requireActivity(), this)
        return reportFilterDialog!!
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getTitle(): String {
        return ""
    }

    override fun refresh() {
        // Clearing isReady before reloading marks the kept filter dialog as not ready, and refresh
        // skips this when no dialog has been created yet.
        if (reportFilterDialog != null) {
            reportFilterDialog!!.isReady = false
        }
        reloadReport()
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.drawer_001110)
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null vehicleIds becomes an empty string, not the starting "0".
        this.vehicleIds = vehicleIds ?: ""
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getTableCornerText(): String {
        return getString(R.string.vehicle)
    }

    override fun getHeaderText(): String {
        return ""
    }

    override fun getScreenId(): String {
        return "001110"
    }

    override fun getReportTag(): String {
        return "maintenance_detail"
    }

    /**
     * Null means no card list adapter, so rows are shown only through the table adapter.
     */
    override fun getAdapter(): BaseRecyclerAdapter<MaintenanceDetailItem, *>? {
        return null
    }

    /**
     * Item taps are deliberately ignored in this report.
     */
    override fun onItemClick(item: MaintenanceDetailItem) {
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<MaintenanceDetailItem> {
        return MaintenanceDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Reveals the maintenance menu group that the base menu keeps hidden by default.
        menu.findItem(R.id.menu_maintenance).setVisible(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher when the fragment is destroyed.
        resultLauncher.unregister()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val vIds = item.itemId
        // The same activity opens in both cases, and the "addMaintenance" extra (false here, true
        // below) decides whether it views details or adds a new record.
        if (vIds == R.id.menu_maintenance_detail) {
            val intent =
                Intent(requireActivity(), MaintenanceDetailActivity::class.java)
            intent.putExtra("addMaintenance", false)
            resultLauncher.launch(intent)
        } else if (vIds == R.id.menu_add_maintenance) {
            val intent =
                Intent(requireActivity(), MaintenanceDetailActivity::class.java)
            intent.putExtra("addMaintenance", true)
            resultLauncher.launch(intent)
        }
        // The base handler still runs after either launch, so shared menu handling is not skipped.
        return super.onOptionsItemSelected(item)
    }

    init {
        // The launcher is registered in the constructor because registerForActivityResult must be
        // called before the fragment is created.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onActivityResult(
                    result
                )
            }
    }
}
