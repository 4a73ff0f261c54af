/*
 * Shows the check points of one job as a report table or card list, opened from the job detail
 * screen. refresh() reads the job's entity id, a header text and a date position from the
 * launching intent. reloadData() then asks the shared report view model for that job's rows by
 * entity id. Taps from the adapters come back here. Image taps open a full-screen image, QR taps
 * open a small dialog, and map or row taps open a map or a geofence view depending on the point
 * type.
 */
package welratec.trakzee.reports.jobwaste

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.TodaysJobDetailTableAdapter
import welratec.trakzee.adapter.card.TodaysJobDetailCardAdapter
import welratec.trakzee.databinding.LayTodayJobDetailDialogBinding
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gFullScreenImageActivity
import welratec.trakzee.models.Image
import welratec.trakzee.models.JobDetailSummaryItem
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.reports.BaseReportDetailActivity

class JobDetailCheckPointActivity : BaseReportDetailActivity<TodaysJobDetailItem>(), TodaysJobDetailTableAdapter.OnIconClickListener {
    /**
     * Stays empty when the launching intent carries no job item, and in that case it is sent
     * unchanged to the data request.
     */
    private var jobEntityId: String = ""
    private var jobInfo: String = ""

    override fun getReportId() = "3325"

    override fun getScreenType() = "Detail"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = TodaysJobDetailItem.getTitleItems(this, headers)

    override fun getTableCornerText() = getString(R.string.Aa)

    override fun getHeaderText() = jobInfo

    override fun getToolbarTitle() = jobInfo

    override fun getScreenId() = "3263"

    override fun reloadData() {
        super.reloadData()
        // The request uses whatever entity id refresh() stored last; before refresh() runs, that
        // id is empty.
        reportViewModel.getTodaysJobDetailData(jobEntityId)
    }

    /**
     * The first lambda receives an item and a flag that chooses the before image over the proof
     * image; the second receives the item whose QR details are shown.
     */
    override fun getAdapter() = TodaysJobDetailCardAdapter(this, { dataModel, isBefore -> showItemImage(dataModel, isBefore) }) { item -> showQrDialog(item) }

    private fun showQrDialog(todaysJobDetailItem: TodaysJobDetailItem) {
        val dialogBuilder = CustomAlertDialogBuilder(this)
        val customTripAlertDialogBinding = LayTodayJobDetailDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = dialogBuilder.create()
        dialog.setView(customTripAlertDialogBinding.root)
        dialog.setCancelable(true)
        customTripAlertDialogBinding.secondTextView.text = todaysJobDetailItem.qrDetails
        customTripAlertDialogBinding.firstTextView.text = todaysJobDetailItem.operationType
        dialog.show()
    }

    override fun getReportTitle() = jobInfo

    override fun getReportTag() = "check_point_status"

    override fun refresh() {
        // API 33 and later use the typed getSerializableExtra; older versions use the untyped call
        // with a safe cast, so an extra of the wrong type gives null instead of a crash.
        val jobItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("jobDetail2Item", JobDetailSummaryItem::class.java)
        } else {
            (intent.getSerializableExtra("jobDetail2Item") as? JobDetailSummaryItem)
        }
        jobItem?.let {
            jobEntityId = it.entityId
        }
        // A missing extra becomes the literal text "null", because toString() on a null String?
        // returns that.
        jobInfo = intent.getStringExtra("jobInfo").toString()
        datePosition = intent.getIntExtra("datePosition", 1)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TodaysJobDetailItem> = TodaysJobDetailTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    // A POI check point opens on the map, any other one in the geofence view
    override fun onMapClick(todaysJobDetailItem: TodaysJobDetailItem) {
        // Only the geofence intent gets the "reportTag" extra, because the first putExtra binds to
        // the else branch. The item itself goes under "jobDetail3Item" for the map and under
        // "showGeofence" for the geofence view.
        startActivity((if (todaysJobDetailItem?.pointType == "poi") Intent(this,JobDetailMapActivity::class.java)
            else Intent(this, ShowGeofenceActivity::class.java)
                .putExtra("reportTag", "jobDetail3Item")).putExtra(if (todaysJobDetailItem?.pointType == "poi") "jobDetail3Item"
            else "showGeofence",todaysJobDetailItem))
    }

    override fun onImageClick(dataModel: TodaysJobDetailItem, isForBefore: Boolean) = showItemImage(dataModel, isForBefore)

    private fun showItemImage(dataModel: TodaysJobDetailItem?, isForBefore: Boolean){
        // The flag picks the before image, otherwise the proof image; a null item gives a null
        // URL.
        val imageUrl = if (isForBefore) dataModel?.beforeImageUrl else dataModel?.proofImageUrl
        // Built before the check, but handed to the full-screen screen only when the URL is
        // non-empty.
        val image = Image(0, "", "", imageUrl.toString())
        // A null or empty URL shows the toast.
        if (!imageUrl.isNullOrEmpty()) {
            val intent = Intent(this, Live2g4gFullScreenImageActivity::class.java)
            intent.putExtra("imagedata", image)
            startActivity(intent)
        } else {
            showShortToast(getString(R.string.Gl))
        }
    }

    override fun onItemClick(trip: TodaysJobDetailItem) {
        // Row taps are routed exactly like map taps: POI points go to JobDetailMapActivity, and
        // all others go to ShowGeofenceActivity with the same extras.
        startActivity((if (trip?.pointType == "poi") Intent(this,JobDetailMapActivity::class.java)
        else Intent(this, ShowGeofenceActivity::class.java)
            .putExtra("reportTag", "jobDetail3Item")).putExtra(if (trip?.pointType == "poi") "jobDetail3Item"
        else "showGeofence",trip))
    }

}
