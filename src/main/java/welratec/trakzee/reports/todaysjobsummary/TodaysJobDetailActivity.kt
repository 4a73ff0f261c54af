/*
 * Shows the checkpoints of one job as a report, in both card and table form, on top of
 * BaseReportDetailActivity. refresh reads the job summary passed in the intent and stores its
 * entity id and job name. reloadData uses that id for its request, and the title, header and
 * toolbar getters return that name. Until refresh has run, both fields hold empty strings. Taps
 * from the card adapter and from the table adapter go to the same helpers. A "poi" row opens the
 * single-point map, any other row opens the geofence screen, image cells open a full-screen
 * viewer, and the info icon opens a dialog with the QR details.
 */
package welratec.trakzee.reports.todaysjobsummary

import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TodaysJobDetailCardAdapter
import welratec.trakzee.databinding.LayTodayJobDetailDialogBinding
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gFullScreenImageActivity
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.jobwaste.ShowGeofenceActivity

class TodaysJobDetailActivity : BaseReportDetailActivity<TodaysJobDetailItem>(),
    TodaysJobDetailTableAdapter.OnIconClickListener {
    override fun getScreenId(): String = "3236"
    override fun getReportTitle(): String = jobName
    override fun getHeaderText(): String = jobName
    override fun getReportTag(): String = "checkpoints_status"
    /**
     * Only refresh sets this. The title, header and toolbar getters read it on every call, so they
     * return whatever refresh stored last.
     */
    private var jobName: String = ""
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TodaysJobDetailItem.getTitleItems(this, headers)

    override fun getReportId(): String = "3325"

    /**
     * Card-view adapter. Its image callback and info callback go to the same helpers that the
     * table listener uses, so taps in the card view and the table view behave the same.
     */
    override fun getAdapter() =
        TodaysJobDetailCardAdapter(
            mContext = this,
            onImageClick = { item, isBefore ->
                showJobImage(item, isBefore)
            },
            onInfoIconClick = { jobDetailItem ->
                showQrDialog(jobDetailItem)
            }
        )

    /**
     * Copied from the summary item's entityID in refresh. If that extra is missing, it stays empty
     * and reloadData sends an empty id.
     */
    private var entityId: String = ""
    /**
     * A pointType of exactly "poi" opens the map with selectedRow as "vehicleNo" and the row as
     * "todaysJobDetailItem". Any other value, null included, sends the row to the geofence screen
     * under "showGeofence" with a fixed report tag.
     */
    override fun onItemSelected(item: TodaysJobDetailItem) {
        if (item?.pointType == "poi") {
            startActivity(
                Intent(
                    this,
                    TodaysJobDetailMapActivity::class.java
                ).putExtra("vehicleNo", selectedRow).putExtra("todaysJobDetailItem", item)

            )
        } else {
            startActivity(
                Intent(
                    this,
                    ShowGeofenceActivity::class.java
                ).putExtra("reportTag", "todaysJobDetailItem")
                    .putExtra("showGeofence", item))
        }
    }
    /**
     * Asks the view model for this job's rows, keyed by the entity id that refresh stored.
     */
    override fun reloadData() {
        reportViewModel.getTodaysJobDetailData(entityId)
    }

    /**
     * On API 33 and above this uses the typed getSerializableExtra; on older versions it uses the
     * untyped call with a safe cast. If the extra is absent or of another type, entityId and
     * jobName keep their earlier values. datePosition becomes 1 when the intent does not carry it.
     */
    override fun refresh() {
        val intent = intent
        val todaysJobSummaryData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("todaysJobSummaryData", TodaysJobWasteSummaryItem::class.java)
            else
                intent.getSerializableExtra("todaysJobSummaryData") as? TodaysJobWasteSummaryItem

        todaysJobSummaryData?.let { data ->
            entityId = data.entityID
            jobName = data.jobName
        }
        datePosition = intent.getIntExtra("datePosition", 1)
    }

    override fun getTableCornerText(): String {
      return getString(R.string.status)
    }
    private fun showJobImage(item: TodaysJobDetailItem?, isBefore: Boolean) {
        // isBefore picks beforeImageUrl, and false picks proofImageUrl. A null item gives a null
        // url.
        val url = if (isBefore) item?.beforeImageUrl else item?.proofImageUrl
        // toString turns a null url into the text "null". The check below tests url itself, so
        // this Image is only sent when the url is non-empty.
        val image = welratec.trakzee.models.Image(0, "", "", url.toString())
        // The toast is shown when the url is null or empty.
        if (!url.isNullOrEmpty())
            startActivity(
                Intent(
                    this,
                    Live2g4gFullScreenImageActivity::class.java
                ).putExtra("imagedata", image)
            ) else showShortToast(getString(R.string.image_not_available))
    }

    /**
     * Every tap inflates a new layout and builds a new dialog. The first text view shows
     * operationType and the second shows qrDetails. Being cancelable, the dialog can be dismissed
     * with back.
     */
    private fun showQrDialog(item: TodaysJobDetailItem) {
        val builder: AlertDialog.Builder = CustomAlertDialogBuilder(this)
        val binding = LayTodayJobDetailDialogBinding.inflate(LayoutInflater.from(this))
        val dialog: AlertDialog = builder.create()
        dialog.setView(binding.root)
        dialog.setCancelable(true)
        binding.secondTextView.text = item.qrDetails
        binding.firstTextView.text = item.operationType
        dialog.show()
    }
    override fun getScreenType(): String = "Detail"

    override fun getToolbarTitle(): String = jobName

    /**
     * Passes this activity as the listener, so the table's icon taps arrive in onIconClick and
     * onJobImageClick below.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TodaysJobDetailItem> = TodaysJobDetailTableAdapter(
        fixTableLayout, titleItems, bottomTextItems, cornerText,this,
    )

    /**
     * Uses the same branching as onItemSelected. A null item fails the "poi" test and opens the
     * geofence screen with a null extra.
     */
    override fun onIconClick(item: TodaysJobDetailItem?) {
        if (item?.pointType == "poi") {
            startActivity(
                Intent(
                    this,
                    TodaysJobDetailMapActivity::class.java
                ).putExtra("vehicleNo", selectedRow).putExtra("todaysJobDetailItem", item)

            )
        } else {
            startActivity(
                Intent(
                    this,
                    ShowGeofenceActivity::class.java
                ).putExtra("reportTag", "todaysJobDetailItem")
                    .putExtra("showGeofence", item)
            )
        }
    }
    override fun onJobImageClick(item: TodaysJobDetailItem?, isBefore: Boolean) {
        showJobImage(item, isBefore)
    }
    override fun onBackPressed() {
        super.onBackPressed()
       finish()
    }

}
