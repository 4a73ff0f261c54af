/*
 * Shows the detail table for one maintenance-history row and lets the user open that row's images.
 * refresh reads the row from the launching intent into selectedRow, reportName, filterValue and
 * the date range, and reloadData then sends these values to getMaintenanceHistoryDetail. Image and
 * preview clicks ask reportViewModel for the image array and show progress. The geofenceVisitData
 * observer registered in refresh hides the progress and then opens the gallery sheet or shows the
 * error as a toast.
 */
package welratec.trakzee.reports.maintenancehistory

import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.MaintenanceHistoryAdapter
import welratec.trakzee.adapter.card.MaintenanceHistoryDetailAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class MaintenanceHistoryDetailActivity :
    BaseReportDetailActivity<MaintenanceHistoryDetailItem>(),
    MaintenanceHistoryAdapter.OnImageClickListener ,
    MaintenanceHistoryDetailAdapter.OnPreviewClickListener {

    override fun getScreenType(): String = "Detail"

    override fun getScreenId(): String = "2940"

    override fun getParentReportId(): String = "2941"

    override fun getHeaderText(): String = reportName

    override fun getReportTitle(): String = reportName

    override fun getReportTag(): String = "maintenance_history_detail"

    override fun refresh() {
        // From API 33 the typed getSerializableExtra overload is used, and older versions use the
        // untyped call with a safe cast. A missing or differently typed extra gives null, the let
        // block is skipped, and the fields keep their previous values.
        val maintenanceHistoryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("maintenanceHistoryData", MaintenanceHistoryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("maintenanceHistoryData") as? MaintenanceHistoryItem
        }

        maintenanceHistoryData?.let { item ->
            selectedRow = item.branchId?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
            reportName = item.companyName
            // Keeps the text before the first slash of groupName. For example, "North/East/"
            // splits into North, East and an empty tail; the tail is dropped and "North" is kept.
            // Without a slash the filter is empty.
            filterValue = if (groupName.contains("/")) groupName.split("/").dropLastWhile { it.isEmpty() }[0] else ""
            // Missing from and to extras default to epoch 0, and a missing datePosition defaults
            // to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            this.datePosition = intent.getIntExtra("datePosition", 1)
        }

        // Header customization
        binding.tableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(this, R.color.vertical_header_text)
        )
        // Results of the image requests made in onImageClick and onPreviewClick arrive here.
        // Progress is hidden for every result, and any state other than Success or Error is
        // ignored.
        reportViewModel.geofenceVisitData.observe(this){
            showProgress(false)
            when (it){
                is Result.Success -> {
                    MaintenanceDetailGalleryBottomSheetDialog(this, it.data)
                }
                is Result.Error ->{
                    showShortToast(it.message)
                }
                else -> {}
            }
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return MaintenanceHistoryDetailItem.getTitleItems(this, headers)
    }

    override fun getToolbarTitle(): String = getString(R.string.maintenance_history_detail)

    override fun getTableCornerText(): String = getString(R.string.service)

    override fun getAdapter(): MaintenanceHistoryDetailAdapter = MaintenanceHistoryDetailAdapter(this,this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<MaintenanceHistoryDetailItem> {
        return MaintenanceHistoryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun onItemClick(item: MaintenanceHistoryDetailItem) {

    }

    /**
     * Does nothing when the item has no images, so no progress indicator appears.
     */
    override fun onImageClick(item: MaintenanceHistoryDetailItem) {
        if (item.images.size>0) {
            reportViewModel.getS3ImageArrayFromImagePath(item.images)
            showProgress(true)
        }
    }
    /**
     * Makes the same request as onImageClick, but an empty image list shows a toast instead of
     * doing nothing.
     */
    override fun onPreviewClick(item: MaintenanceHistoryDetailItem) {
        if (item.images.size>0) {
            reportViewModel.getS3ImageArrayFromImagePath(item.images)
            showProgress(true)
        } else {
            showShortToast(getString(R.string.no_image_available))
        }
    }

    /**
     * Finishes the activity directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        this.finish()
    }

    /**
     * Runs the base reload first and then requests the detail rows with the values set in refresh.
     * Those values reflect the intent only after refresh has run.
     */
    override fun reloadData() {
        super.reloadData()
        reportViewModel.getMaintenanceHistoryDetail(selectedRow, calendarFrom,calendarTo,filterValue)
    }
}
