/*
 * Shows the check-point rows of one job as a report detail screen and sends each row on to a map
 * or geofence screen. refresh reads the job passed in by ObjectDetailActivity, and reloadData then
 * requests that job's rows by entityId, so refresh has to run first. Rows appear both in a
 * TodaysJobDetailTableAdapter and in a card adapter. Table icon taps and row selections open
 * ObjectDetailMapActivity for "poi" points and ShowGeofenceActivity otherwise. Card taps open the
 * before or proof image full screen, or a dialog with the QR details and operation type.
 */
package welratec.trakzee.reports.objectsummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TodaysJobDetailCardAdapter
import welratec.trakzee.databinding.LayTodayJobDetailDialogBinding
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gFullScreenImageActivity
import welratec.trakzee.models.Image
import welratec.trakzee.models.ObjectDetailItem
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.jobwaste.ShowGeofenceActivity
import welratec.trakzee.reports.todaysjobsummary.TodaysJobDetailTableAdapter

class ObjectCheckPointActivity : BaseReportDetailActivity<TodaysJobDetailItem>(), TodaysJobDetailTableAdapter.OnIconClickListener {

    /**
     * Both stay empty when the intent carries no job, so the header and title are blank and the
     * data request goes out with an empty id.
     */
    private var jobName: String = ""
    private var entityId: String = ""

    override fun refresh() {
        // The typed getter is only available from API 33
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("objectDetailLevel2", ObjectDetailItem::class.java)
        } else {
            intent.getSerializableExtra("objectDetailLevel2") as? ObjectDetailItem
        }
        item?.let {
            jobName = it.jobName
            entityId = it.entityId
        }
        // This is read outside the let block, so datePosition falls back to 1 whenever the extra
        // is absent, even when no job was passed.
        datePosition = intent.getIntExtra("datePosition", 1)
    }


    override fun reloadData() {
        super.reloadData()
        reportViewModel.getTodaysJobDetailData(entityId)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TodaysJobDetailItem> {
        return TodaysJobDetailTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TodaysJobDetailItem.getTitleItems(
            this,
            headers
        )
    }

    /**
     * The first lambda receives the tapped item and whether the before image was chosen; the
     * trailing lambda handles a tap on the card itself.
     */
    override fun getAdapter(): TodaysJobDetailCardAdapter {
        return TodaysJobDetailCardAdapter(
            this, { item: TodaysJobDetailItem, before: Boolean ->
                showItemImage(
                    item,
                    before
                )
            }
        ) { item: TodaysJobDetailItem -> showDetailDialog(item) }
    }

    /**
     * Items of type "poi" open ObjectDetailMapActivity, which reads the item back from
     * "objectDetailLevel3". Any other type, including a null pointType, opens ShowGeofenceActivity
     * with the item under "showGeofence" and the report tag "objectDetailLevel3".
     */
    override fun onItemSelected(item: TodaysJobDetailItem) {
        if (item?.pointType == "poi") {
            startActivity(
                Intent(
                    this,
                    ObjectDetailMapActivity::class.java
                ).putExtra("vehicleNo", selectedRow)
                    .putExtra("objectDetailLevel3", item)
            )
        } else {
            startActivity(
                Intent(
                    this,
                    ShowGeofenceActivity::class.java
                ).putExtra("reportTag", "objectDetailLevel3")
                    .putExtra("showGeofence", item)
            )
        }
    }

    override fun getReportId(): String = "3325"

    override fun getScreenType(): String = "Detail"

    override fun getHeaderText(): String = jobName

    override fun getToolbarTitle(): String = jobName

    override fun getTableCornerText(): String = getString(R.string.status)

    override fun getScreenId(): String = "3240"

    override fun getReportTag(): String = "check_point_status"

    override fun getReportTitle(): String = jobName

    /**
     * Routes table icon taps the same way as onItemSelected; a null item reaches the geofence
     * branch, since its pointType is not "poi".
     */
    override fun onIconClick(item: TodaysJobDetailItem?) {
        if (item?.pointType == "poi") {
            startActivity(
                Intent(
                    this,
                    ObjectDetailMapActivity::class.java
                ).putExtra("vehicleNo", selectedRow)
                    .putExtra("objectDetailLevel3", item)
            )
        } else {
            startActivity(
                Intent(
                    this,
                    ShowGeofenceActivity::class.java
                ).putExtra("reportTag", "objectDetailLevel3")
                    .putExtra("showGeofence", item)
            )
        }
    }

    /**
     * before picks beforeImageUrl, otherwise proofImageUrl, and a null item or URL becomes an
     * empty path. For example, before = false with a null proofImageUrl shows only the
     * image_not_found toast. A non-empty URL becomes the fourth argument of an Image and is sent
     * under "imagedata".
     */
    private fun showItemImage(item: TodaysJobDetailItem?, before: Boolean) {
        val path = (if (before) item?.beforeImageUrl else item?.proofImageUrl) ?: ""
        val image = Image(0, "", "", path.toString())
        if (path != "") {
            startActivity(
                Intent(
                    this,
                    Live2g4gFullScreenImageActivity::class.java
                ).putExtra("imagedata", image)
            )
        } else {
            showShortToast(getString(R.string.image_not_found))
        }
    }

    /**
     * The dialog is created from the builder before setView, so the view is attached to the dialog
     * itself. The second text view gets the QR details and the first gets the operation type.
     */
    private fun showDetailDialog(item: TodaysJobDetailItem) {
        val alertDialogBuilder: AlertDialog.Builder = CustomAlertDialogBuilder(this)
        val binding = LayTodayJobDetailDialogBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.setView(binding.root)
        alertDialog.setCancelable(true)
        binding.apply {
            secondTextView.text = item.qrDetails
            firstTextView.text = item.operationType
        }
        alertDialog.show()
    }

    /**
     * Shares showItemImage with the card adapter's image lambda, so both paths pick the URL and
     * handle a missing one the same way.
     */
    override fun onJobImageClick(item: TodaysJobDetailItem?, before: Boolean) {
        showItemImage(
            item,
            before
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
