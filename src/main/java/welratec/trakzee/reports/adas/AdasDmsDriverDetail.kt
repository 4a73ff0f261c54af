/*
 * Shows the ADAS/DMS event detail for one summary row as a fixed table and a card list. refresh()
 * reads the serialized summary item and date range from the launching intent into fields, then
 * calls onDataReady() to register observers. reloadData() requests the rows with those fields and
 * clears both adapters, and the tpmsTabLiveData observer fills them when the data arrives. Row
 * clicks lead to an image gallery, a detail screen, a video player or a download popup. The
 * download popup asks the view model for a transformed video URL, and immobilizeLiveData delivers
 * it to Utility.downloadFile.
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

class AdasDmsDriverDetail : BaseReportDetailActivity<AdasDmsObjectDetailItem>(),
    ADASDmsObjectDetailAdapter.OnIconClickListener,
    AdasDmsObjectDetailsCardAdapter.OnPreviewClickListener {

    /**
     * Used as both the toolbar and report title; stays empty if refresh() finds no summary extra.
     */
    private var vehicleNo = ""
    private var entityId = ""
    private var vehicleIds = ""
    private var vehicleId: Int = 0

    override fun getScreenType(): String = "Detail"
    override fun getToolbarTitle(): String = vehicleNo
    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.J5, 5)
    override fun getReportId(): String = "3365"
    override fun getScreenId(): String = "3366"
    override fun getTableCornerText(): String = getString(R.string.fv)
    override fun getHeaderText(): String = getString(R.string.O0)
    override fun getReportTitle(): String = vehicleNo
    override fun getReportTag(): String = "adas_dms_driver_detail"

    override fun createTitleItems(listAllHeader: List<Header>): ArrayList<TitleItem> {
        return AdasDmsObjectDetailItem.getTitleItems(this, listAllHeader)
    }

    override fun refresh() {
        // From API 33 the class-typed overload is used, and older levels use a safe cast, so a
        // missing or wrong-typed extra yields null either way.
        val getReportData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("adas_dms_object_summary_data", AdasDmsObjectSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("adas_dms_object_summary_data") as? AdasDmsObjectSummaryItem
        }
        // Without the extra, the ids stay empty and the calendars and datePosition are left as
        // they were.
        getReportData?.let {
            vehicleNo = it.vehicleNo
            entityId = it.entityId
            vehicleId = it.vehicleID
            vehicleIds = it.vehicleIds
            // A missing from or to extra sets the calendar to 0 millis, and a missing datePosition
            // defaults to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }

        tableAdapter?.apply {
            // Colours the TextView passed to the left-item binder with a fixed colour resource;
            // the other binder arguments are ignored.
            setLeftItemBinder { view, tv, _, _ ->
                tv.setTextColor(ContextCompat.getColor(applicationContext, R.color.F3))
            }
        }

        onDataReady()
    }

    override fun onDataReady() {
        reportViewModel.tpmsTabLiveData.observe(this) {
            // Progress is hidden on every emission, including ones that are neither Success nor
            // Error.
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // The table and the card list are fed the same result list, so both views show
                    // the same rows.
                    tableAdapter?.addData(ArrayList<ITableData>(it.data))
                    recyclerAdapter?.setItems(it.data)
                }
                is Result.Error -> it.showResultError(this)
                else -> {}
            }
        }

        // Receives the response to a request made from showDownloadMenu; only its videoUrl is
        // used, and it is passed to the download utility.
        reportViewModel.immobilizeLiveData.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    val url = it.data.videoUrl
                    Utility.downloadFile(this, url)
                }
                is Result.Error -> it.showResultError(this)
                else -> {}
            }
        }
    }

    /**
     * The request is only issued here; both adapters are cleared at once, so stale rows are gone
     * before the observer adds the new result.
     */
    override fun reloadData() {
        reportViewModel.getAdasDmsDriverDetailsSummary(
            calendarFrom,
            calendarTo,
            entityId,
            filterLabel,
            vehicleIds
        )

        tableAdapter?.clearData()
        recyclerAdapter?.clearAll()
    }

    override fun getAdapter() =
        AdasDmsObjectDetailsCardAdapter(this, this, this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AdasDmsObjectDetailItem> {
        // The activity is passed as the listener, so icon clicks in the table come back to the
        // click handlers below.
        return ADASDmsObjectDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    fun onRowClick(item: AdasDmsObjectDetailItem) {
    }

    override fun onImageClick(item: AdasDmsObjectDetailItem) {
        // With an empty image list a toast is shown instead of opening an empty gallery.
        if (item.imageList.size > 0) {
            showImageGallery(item)
        } else {
            showShortToast(getString(R.string.By))
        }
    }

    override fun onItemClick(item: AdasDmsObjectDetailItem) {
        startActivity(Intent(this, ADASDMSDetailActivity::class.java).putExtra("adasDetailData", item))
    }

    override fun onPreviewClick(item: AdasDmsObjectDetailItem) {
        // Same check as onImageClick, but it shows a different message resource when no images
        // exist.
        if (item.imageList.size > 0) {
            showImageGallery(item)
        } else {
            showShortToast(getString(R.string.dz))
        }
    }

    override fun onMediaClick(item: AdasDmsObjectDetailItem, mediaType: String, iconView: View) {
        // A "download" media type opens the format popup; any other type plays the video only if
        // URLUtil.isValidUrl accepts videoUrl, else a toast is shown.
        if (mediaType == "download") {
            onDownloadClick(item.eventId, iconView)
        } else if (URLUtil.isValidUrl(item.videoUrl)) {
            val intent = Intent(this, AdasDmsVideoPlayer::class.java)
            intent.putExtra("videoUrl", item.videoUrl)
            // The extra named "vehicleId" carries item.driver, not a vehicle id.
            intent.putExtra("vehicleId", item.driver)
            intent.putExtra("eventTime", item.eventTime)
            startActivity(intent)
        } else {
            showShortToast(getString(R.string.eq))
        }
    }

    private fun onDownloadClick(eventId: String, iconView: View) {
        showDownloadMenu(eventId, iconView)
    }

    private fun showDownloadMenu(eventId: String, iconView: View) {
        // The popup is wrapped in a themed context so the menu uses that style, and it is anchored
        // to the tapped icon with Gravity.END.
        val wrapper = ContextThemeWrapper(this, R.style.h)
        val popup = PopupMenu(wrapper, iconView, Gravity.END)
        popup.inflate(R.menu.l)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.Mr -> {
                    // Each menu item asks for the same event with a different downloadOption,
                    // "raw" or "mp4"; the URL arrives later on immobilizeLiveData.
                    reportViewModel.getAdasDmsTransformedVideoUrl(
                        eventId = eventId,
                        downloadOption = "raw"
                    )
                    // The HUD is hidden right after the request is issued, not when the response
                    // arrives; returning true marks the click as handled.
                    hideProgressHud()
                    true
                }

                R.id.Gr -> {
                    reportViewModel.getAdasDmsTransformedVideoUrl(
                        eventId = eventId,
                        downloadOption = "mp4"
                    )
                    hideProgressHud()
                    true
                }

                else -> false
            }
        }
        popup.show()
    }

    /**
     * Copies each image entry into an ImagePathItem, mapping fileUrl to fileLink, before handing
     * the list to the gallery bottom sheet.
     */
    private fun showImageGallery(item: AdasDmsObjectDetailItem) {
        val listItem = ArrayList<ImagePathItem>()
        item.imageList.forEach {
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = it.fileName
            imagePathItem.fileLink = it.fileUrl
            listItem.add(imagePathItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(this, listItem)
    }

    /**
     * Finishes the activity directly without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object
}
