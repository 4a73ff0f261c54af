/*
 * Shows the job detail rows for one object chosen in the summary screen. initViews reads the
 * ObjectJobSummaryItem passed under "objectSummaryData" and copies its pid, name and type into
 * selectedRow, reportName and reportKey. reloadData then requests details for selectedRow, and the
 * click handlers reuse the same three fields. A row click opens the day's job status detail.
 * Detail and image clicks open a document gallery, and a play click opens playback for that job's
 * time window.
 */
package welratec.trakzee.reports.objectjob

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.ObjectJobDetailActivityAdapter
import welratec.trakzee.adapter.card.ObjectJobSummaryDetailCardAdapter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.masteradapter.ObjectJobDetailAdapter
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.ObjectJobDetailItem
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity

class ObjectJobDetailActivity : BaseReportDetailActivity<ObjectJobDetailItem>(),
    ObjectJobDetailAdapter.OnIconClickListener, ObjectJobSummaryDetailCardAdapter.OnPlayClickListener,
    ObjectJobDetailActivityAdapter.OnImageClickListener {

    /**
     * Copies each document into an ImagePathItem, with fileUrl becoming fileLink, and hands the
     * list to the gallery dialog. Both callers check that the list isn't empty first.
     */
    private fun openDocumentGallery(item: ObjectJobDetailItem) {
        val list = ArrayList<ImagePathItem>()
        item.documentList.forEach {
            val imageItem = ImagePathItem()
            imageItem.fileName = it.fileName
            imageItem.fileLink = it.fileUrl
            list.add(imageItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(this, list)
    }

    override fun getReportId(): String = "2957"
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ObjectJobDetailItem.getTitleItems(this, headers)

    /**
     * If the job has no documents, a short toast is shown instead of an empty gallery.
     */
    override fun onDetailClick(item: ObjectJobDetailItem) {
        if (item.documentList.size > 0) {
            openDocumentGallery(item)
        } else showShortToast(getString(R.string.no_document_available))
    }

    /**
     * The card adapter gets this activity as its play listener, so play taps reach onPlayClick.
     */
    override fun getAdapter(): ObjectJobSummaryDetailCardAdapter = ObjectJobSummaryDetailCardAdapter(this)
    /**
     * The intent comes from createDateIntent, and the tapped job item travels under
     * "overviewScreenIntentData".
     */
    override fun onItemClick(item: ObjectJobDetailItem) {
        startActivity(
            createDateIntent(TodayJobStatusDetailActivity::class.java)
                .putExtra("overviewScreenIntentData", item)
        )
    }

    override fun reloadData() {
        super.reloadData()
        // selectedRow, set from the summary item's pid in initViews, is sent as the object id
        // string. If no item was found there, selectedRow keeps its earlier value.
        reportViewModel.getObjectJobDetail(selectedRow.toString())
    }

    /**
     * Pairs the shimmer layout with a count of 4.
     */
    override fun getPlaceholderLayout() = R.layout.shimmer_object_job_detail to 4
    override fun getScreenType() = "Detail"
    override fun getToolbarTitle(): String = getString(R.string.object_job_detail)
    override fun initViews() {
        // The typed getSerializableExtra is only available from API 33
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("objectSummaryData", ObjectJobSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("objectSummaryData") as? ObjectJobSummaryItem
        }
        // If the extra is missing or has another type, the three fields keep their earlier values.
        if (item != null) {
            selectedRow = item.pid.toInt()
            reportName = item.objectName
            reportKey = item.objectType
        }
    }

    override fun getTableCornerText(): String = getString(R.string.job_name)
    override fun onImageClick(item: ObjectJobDetailItem) {
        // Unlike onDetailClick, this does nothing when there are no documents.
        if (item.documentList.size > 0) {
            openDocumentGallery(item)
        }
    }

    override fun getHeaderText(): String = getString(R.string.object_job_detail)
    /**
     * The vehicle id, name and type all come from the summary item read in initViews. The playback
     * screen class is picked by the session's isNewDesign flag.
     */
    override fun onPlayClick(item: ObjectJobDetailItem) {
        // Playback receives the job's start and end as from and to. This activity's calendars
        // keep the report's range.
        startActivity(
            Intent(this, sessionHelper.isNewDesign.getPlaybackClass())
                .putExtra("vehicleNo", reportName)
                .putExtra("vehicleId", selectedRow)
                .putExtra("speedUnit", item.speedUnit)
                .putExtra("vehicleType", reportKey)
                .putExtra("fromTripDetail", true)
                .putExtra("from", item.startMillis)
                .putExtra("to", item.endMillis)
        )
    }

    /**
     * The title is the object name taken from the summary item.
     */
    override fun getReportTitle(): String = reportName
    override fun getScreenId() = "2958"

    override fun getReportTag(): String = "object_detail"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ObjectJobDetailItem> {
        // This activity is passed as the listener, so image taps in the table reach onImageClick.
        return ObjectJobDetailActivityAdapter(
            fixTableLayout, titleItems, bottomTextItems,
            cornerText, this
        )
    }

    /**
     * Finishes the activity directly rather than calling super.onBackPressed.
     */
    override fun onBackPressed() {
        finish()
    }
}
