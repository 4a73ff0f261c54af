/*
 * Shows drivers as a fixed-header table report, filtered by the company and branch IDs chosen in a
 * driver filter dialog. Applying a filter, a refresh, and an OK result from the detail activity
 * all go through reloadReport. That method requests the "Open" driver overview from the view model
 * using the current IDs. Tapping a row opens AddDriverDetailActivity with that row's IDs, and the
 * add action opens it with no extras. An icon tap shows the driver's documents in a gallery bottom
 * sheet. One launcher handles both detail launches and is unregistered in onDestroy.
 */
package welratec.trakzee.reports.adddriver

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.DriverOverviewAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AddDriverItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogDriver

class AddDriverOverviewFragment :
    BaseReportFragment<AddDriverItem>(), FilterDialogDriver.FilterClickIntegration,
    DriverOverviewAdapter.OnIconClickListener {

    /**
     * Both filters start as "0" before any filter is applied. After onApply a null selection
     * becomes an empty string, not "0".
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"

    private var firstLoad = true

    /**
     * The launcher is registered in a property initializer so it exists before the fragment
     * starts, as the Activity Result API requires. Results are routed to handleDetailResult.
     */
    private val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleDetailResult)

    override fun getReportTag(): String = "add_driver_overview"
    override fun getTableCornerText(): String = getString(R.string.company)
    override fun getHeaderText(): String = getString(R.string.driver)
    override fun getToolbarTitle(): String = getString(R.string.driver)
    override fun hasDateFilter(): Boolean = false

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        AddDriverItem.getTitleItems(requireActivity(), headers)

    /**
     * The base reload runs first, then the fetch uses the filter IDs stored at this moment.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getAddDriverOverview(companyIds, branchIds, "Open")
        firstLoad = false
        sessionHelper.setSubAction("")
    }

    override fun getTitle(): String = "2342"

    override fun getScreenId(): String = "2343"

    override fun getScreenType(): String = "Overview"

    /**
     * Each ID falls back to 0 when null, so the detail activity always gets three integer extras.
     */
    override fun onItemSelected(item: AddDriverItem) {
        detailLauncher.launch(Intent(requireActivity(), AddDriverDetailActivity::class.java).apply {
            putExtra("driverId", item?.driverId ?: 0)
            putExtra("companyId", item?.companyId ?: 0)
            putExtra("branchId", item?.branchId ?: 0)
        })
        sessionHelper.setSubAction("")
        Utility.hideKeyboard(activity, binding.root)
    }

    /**
     * Both fields are stored before reloadReport, because the reload reads them. Example: null and
     * "5" become "" and "5".
     */
    override fun onApply(companyIds: String?, branchIds: String?) {
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createFilterDialog(): FilterDialogDriver =
        FilterDialogDriver(requireActivity(), this)

    override fun refresh() {
        reloadReport()
    }

    override fun getAdapter() = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AddDriverItem> = DriverOverviewAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun onDestroy() {
        detailLauncher.unregister()
        super.onDestroy()
    }

    /**
     * When the network is available, add opens the detail activity with no IDs; otherwise the user
     * is asked to enable the network. In both cases super still handles the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            if (isNetworkAvailable()) {
                detailLauncher.launch(Intent(requireActivity(), AddDriverDetailActivity::class.java))
            } else {
                requestNetworkEnable()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A driver with no documents gets a message instead of an empty gallery.
     */
    override fun onIconClick(item: AddDriverItem) {
        if (item.documents.size > 0) {
            showDocumentGallery(item)
        } else {
            showMessage(getString(R.string.no_documents))
        }
    }

    /**
     * Only RESULT_OK triggers a reload; a cancelled detail screen leaves the table as it is.
     */
    private fun handleDetailResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            reloadReport()
        }
    }

    /**
     * Each document becomes one ImagePathItem holding its name and attachment path, in list order,
     * and the list is passed to the gallery dialog's constructor.
     */
    private fun showDocumentGallery(item: AddDriverItem) {
        val imageList = ArrayList<ImagePathItem>().apply {
            item.documents.forEach { attachment ->
                add(
                    ImagePathItem().apply {
                        fileName = attachment.documentName
                        fileLink = attachment.attachmentPath
                    }
                )
            }
        }
        MaintenanceDetailGalleryBottomSheetDialog(requireActivity(), imageList)
    }

    /**
     * Unlike the home screen, this screen shows the add action, which opens a blank detail screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_secondary)?.isVisible = false
        menu.findItem(R.id.action_add)?.isVisible = true
        super.onPrepareOptionsMenu(menu)
    }
}
