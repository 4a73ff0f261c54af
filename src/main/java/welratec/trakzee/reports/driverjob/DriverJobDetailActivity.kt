/*
 * Shows one driver's jobs in a fixed table. refresh reads the DriverJobSummaryItem sent by the
 * summary screen, using its driver as the title and its pid as selectedVehicle. reloadData then
 * asks reportViewModel for that vehicle's job details. DriverJobDetailAdapter gets this activity
 * as its icon listener: tapping a row opens a job status detail screen, and tapping an icon turns
 * the row's documents into a gallery list.
 */
package welratec.trakzee.reports.driverjob

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import java.util.ArrayList

import welratec.trakzee.R
import welratec.trakzee.masteradapter.DriverJobDetailAdapter
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity

class DriverJobDetailActivity : BaseReportDetailActivity<DriverJobDetailItem>(), DriverJobDetailAdapter.OnIconClickListener {
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<DriverJobDetailItem> {
        // Passing this as the last argument routes the adapter's icon taps to onIconClick below.
        return DriverJobDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return DriverJobDetailItem.getTitleItems(this, headers)
    }

    override fun reloadData() {
        reportViewModel.getDriverJobDetailData(selectedVehicle)
    }

    override fun getReportTitle(): String = reportName
    override fun getTableCornerText(): String = getString(R.string.job_name)
    override fun getReportId(): String = "2970"
    override fun getScreenType(): String = "Detail"
    override fun getHeaderText(): String = getString(R.string.driver_job_detail)
    override fun getToolbarTitle(): String = reportName
    override fun getScreenId(): String = "2969"

    override fun refresh() {

        // From API 33 the typed overload is used. Older versions use the untyped call, where as?
        // gives null instead of throwing if the extra holds another type.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("driverSummaryData", DriverJobSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("driverSummaryData") as? DriverJobSummaryItem
        }

        // Without the extra, reportName and selectedVehicle keep their previous values, so the
        // title and the next request stay unchanged.
        item?.let {
            reportName = it.driver
            // reloadData only uses the passed pid once it has been stored here.
            selectedVehicle = it.pid
        }

    }

    override fun getReportTag() = "driver_job_detail"
    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.item_driver_job_detail_placeholder, 4)

    override fun onItemClick(item: DriverJobDetailItem) {
        // The tapped row is added as a serializable extra under overviewScreenIntentData, on top
        // of whatever createDateIntent puts in the intent.
        val intent =
            createDateIntent(TodayJobStatusDetailActivity::class.java).putExtra(
                "overviewScreenIntentData", item
            )
        startActivity(intent)
    }

    override fun getAdapter() = null

    override fun onIconClick(item: DriverJobDetailItem) {
        // Rows without documents do nothing. Otherwise each document's fileName and fileUrl are
        // copied into a new ImagePathItem, so two documents give a two-item list for the gallery
        // dialog.
        if (item.documentList.size > 0) {
            val documentList = ArrayList<ImagePathItem>()
            item.documentList.forEach {
                documentList.add(ImagePathItem().apply {
                    fileName = it.fileName
                    fileLink = it.fileUrl
                })
            }
            MaintenanceDetailGalleryBottomSheetDialog(this, documentList)
        }

    }

    override fun onBackPressed() {
        finish()
    }
}
