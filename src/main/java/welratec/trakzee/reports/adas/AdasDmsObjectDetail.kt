/*
 * Shows the ADAS/DMS event rows for one entity, chosen on the summary screen, as a table and as
 * cards. refresh copies the summary item, date range and event type from the launching intent into
 * fields, and reloadData later reads those fields for its view-model request. Results arrive
 * through two LiveData observers: detail rows fill both adapters, and a video result starts a file
 * download. Taps on rows, images and media open the event detail screen, an image gallery, the
 * video player, or a popup that asks the view model for a raw or mp4 video.
 */
package welratec.trakzee.reports.adas

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AdasDmsObjectDetailsCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.ADASDmsObjectDetailAdapter
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog

class AdasDmsObjectDetail : BaseReportDetailActivity<AdasDmsObjectDetailItem>(),
    ADASDmsObjectDetailAdapter.OnIconClickListener, AdasDmsObjectDetailsCardAdapter.OnPreviewClickListener {

    /**
     * Stays empty until refresh copies it from the summary item; reloadData sends it with every
     * detail request.
     */
    private var entityId = ""
    /**
     * Requests cover every event type unless the launching intent carries an "event_type" extra.
     */
    private var eventType = "ALL"

    override fun getReportId(): String = "3364"

    override fun getScreenType(): String = "Detail"

    override fun getScreenId(): String = "3363"

    override fun getToolbarTitle(): String = reportName

    override fun getReportTitle(): String = reportName

    override fun getReportTag(): String = "adas_dms_object_detail"

    override fun getTableCornerText(): String = getString(R.string.master_driver)

    override fun getHeaderText(): String = getString(R.string.adas_dms_object)


    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.layout_adas_dms_object_detail_shimmer, 5)

    override fun refresh() {
        // On API 33 and above the typed getSerializableExtra is used; older versions cast the
        // untyped result with as?, so an extra of the wrong type gives null instead of throwing.
        val summaryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("adas_dms_object_summary_data", AdasDmsObjectSummaryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("adas_dms_object_summary_data") as? AdasDmsObjectSummaryItem
        }
        // With no summary item, the row, title, entity id, dates and date position keep their
        // earlier values. Missing "from"/"to" extras give 0, the epoch, and a missing
        // "datePosition" gives 1.
        if (summaryItem != null) {
            selectedRow = summaryItem.vehicleID
            reportName = summaryItem.vehicleNo
            entityId = summaryItem.entityId
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // Screens opened from a tooltip switch straight to view mode 1.
        if (intent.getBooleanExtra("from_tooltip", false)) applyViewMode(1)
        intent.getStringExtra("event_type")?.let { eventType = it }
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.table_left_text))
        }

        observeApiData()
    }

    fun observeApiData() {
        // hideProgress runs on every emission, including states other than Success and Error,
        // which are otherwise ignored.
        reportViewModel.rpmStatusLiveData.observe(this) { resource ->
            hideProgress()
            when (resource) {
                is Result.Success -> {
                    // Success rows go to both the table and the card list, so both views show the
                    // same data.
                    tableAdapter?.addData(ArrayList<ITableData>(resource.data))
                    recyclerAdapter?.setItems(resource.data)
                }
                is Result.Error -> resource.showResultError(this)
                else -> {}
            }
        }

        // A successful result carries a videoUrl, which is handed to Utility.downloadFile.
        reportViewModel.immobilizeLiveData.observe(this) { resource ->
            hideProgress()
            when (resource) {
                is Result.Success -> Utility.downloadFile(this, resource.data.videoUrl)
                is Result.Error -> resource.showResultError(this)
                else -> {}
            }
        }
    }

    override fun getAdapter(): AdasDmsObjectDetailsCardAdapter {
        return AdasDmsObjectDetailsCardAdapter(this, this, this)
    }

    /**
     * The request goes out first, then both adapters are emptied, because addData appends and
     * would otherwise stack the new rows on top of the old ones.
     */
    override fun reloadData() {
        reportViewModel.getAdasDmsObjectDetail(calendarFrom, calendarTo, selectedRow, eventType, entityId)
        tableAdapter?.clearData()
        recyclerAdapter?.clearAll()
    }

    /**
     * The detail screen receives the whole item under "adasDetailData".
     */
    override fun onItemClick(item: AdasDmsObjectDetailItem) {
        startActivity(Intent(this, ADASDMSDetailActivity::class.java).putExtra("adasDetailData", item))
    }

    /**
     * An empty imageList shows a toast instead of an empty gallery.
     */
    override fun onImageClick(item: AdasDmsObjectDetailItem) {
        if (item.imageList.size > 0) showImageGallery(item)
        else showShortToast(getString(R.string.no_image_found))
    }

    /**
     * A "download" tap always opens the menu, whatever the URL. Other types open the player only
     * when URLUtil.isValidUrl accepts videoUrl, and show a toast otherwise.
     */
    override fun onMediaClick(item: AdasDmsObjectDetailItem, type: String, view: View) {
        when {
            type == "download" -> openDownloadMenu(item.eventId, view)
            URLUtil.isValidUrl(item.videoUrl) ->
                startActivity(Intent(this, AdasDmsVideoPlayer::class.java).apply {
                    putExtra("videoUrl", item.videoUrl)
                    // The player shows this value as its toolbar title.
                    putExtra("vehicleId", item.driver)
                    putExtra("eventTime", item.eventTime)
                })
            else -> showShortToast(getString(R.string.invalid_video_url))
        }
    }

    fun onRowClick(item: AdasDmsObjectDetailItem?) { /* no-op */
    }

    /**
     * Same check as onImageClick, but with a different message when there are no images.
     */
    override fun onPreviewClick(item: AdasDmsObjectDetailItem) {
        if (item.imageList.size > 0) showImageGallery(item)
        else showShortToast(getString(R.string.no_images_available))
    }

    private fun openDownloadMenu(eventId: String, anchor: View) {
        // Wrapping the context applies PopupMenuStyle to the popup, which is anchored at the end
        // of the tapped view.
        val wrapper = ContextThemeWrapper(this, R.style.PopupMenuStyle)
        PopupMenu(wrapper, anchor, Gravity.END).apply {
            inflate(R.menu.menu_adas_video_download)
            setOnMenuItemClickListener { menuItem ->
                val videoType = when (menuItem.itemId) {
                    R.id.menu_download_raw -> "raw"
                    R.id.menu_download_mp4 -> "mp4"
                    else -> return@setOnMenuItemClickListener false
                }
                reportViewModel.getAdasDmsTransformedVideoUrl(eventId, videoType)
                // The progress HUD is hidden right after the request is issued, without waiting
                // for the download result.
                hideProgressHud()
                true
            }
            show()
        }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AdasDmsObjectDetailItem> {
        // This activity is passed as the listener, so icon taps in the table reach onImageClick
        // and onMediaClick.
        return ADASDmsObjectDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AdasDmsObjectDetailItem.getTitleItems(this, headers)
    }

    private fun showImageGallery(item: AdasDmsObjectDetailItem) {
        // Each document's fileName and fileUrl are copied into an ImagePathItem, and the list is
        // passed to the gallery bottom sheet as an ArrayList.
        MaintenanceDetailGalleryBottomSheetDialog(this, item.imageList.map { doc ->
            ImagePathItem().apply {
                fileName = doc.fileName
                fileLink = doc.fileUrl
            }
        }.toCollection(ArrayList()))
    }

    /**
     * Back simply finishes this activity.
     */
    override fun onBackPressed() {
        finish()
    }
}
