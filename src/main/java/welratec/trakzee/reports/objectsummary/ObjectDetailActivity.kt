/*
 * Shows one object's detail rows and lets the user drill down to its check points or replay its
 * track. refresh reads the ObjectSummaryItem passed in, using the vehicle as the report name and
 * entityId for the request that reloadData makes to the view model. Selecting a row opens
 * ObjectCheckPointActivity with the row under "objectDetailLevel2", which is the key that activity
 * reads. Icon taps from the table or the card adapter open a playback screen for the row's vehicle
 * over the selected date range.
 */
package welratec.trakzee.reports.objectsummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectDetailCardAdapter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.models.ObjectDetailItem
import welratec.trakzee.models.ObjectSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class ObjectDetailActivity : BaseReportDetailActivity<ObjectDetailItem>(), ObjectDetailTableAdapter.OnIconClickListener, ObjectDetailCardAdapter.OnIconClickListener {

    /**
     * Filled by refresh and sent by reloadData; it stays empty until a summary item has been read.
     */
    private var entityId: String = ""

    override fun refresh() {
        // The typed getter is only available from API 33
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("objectSummaryData", ObjectSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("objectSummaryData") as? ObjectSummaryItem
        }
        // datePosition is read only when a summary item is present; otherwise it keeps the value
        // it already had.
        item?.let {
            reportName = it.vehicle
            entityId = it.entityId
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        super.reloadData()
        reportViewModel.getObjectDetail(entityId)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ObjectDetailItem> {
        return ObjectDetailTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ObjectDetailItem.getTitleItems(
            this,
            headers
        )
    }

    override fun getAdapter(): ObjectDetailCardAdapter {
        return ObjectDetailCardAdapter(this, this)
    }

    override fun getReportId(): String = "3241"

    override fun getScreenType(): String = "Detail"

    override fun getHeaderText(): String = reportName

    override fun getToolbarTitle(): String = reportName

    override fun getTableCornerText(): String = getString(R.string.job_authenticity)

    override fun getScreenId(): String = "3240"

    override fun getReportTag(): String = "object_detail"

    override fun getReportTitle(): String = reportName

    override fun getPlaceholderLayout(): Pair<Int, Int> = R.layout.lay_object_detail_placeholder to 4


    /**
     * Passes datePosition along so the check-point screen keeps the same date selection; that
     * screen reads it with a default of 1.
     */
    override fun onItemSelected(item: ObjectDetailItem) {

        startActivity(Intent(this, ObjectCheckPointActivity::class.java)
            .putExtra("datePosition", datePosition)
            .putExtra("objectDetailLevel2", item)
        )
    }

    /**
     * The playback screen class depends on sessionHelper.isNewDesign. The time window runs from
     * calendarFrom to calendarTo in epoch milliseconds, and reportName goes out as vehicleNo.
     */
    override fun onIconClick(item: ObjectDetailItem) {
        startActivity(
            Intent(
                this,
                sessionHelper.isNewDesign.getPlaybackClass()
            ).putExtra("vehicleId", item.vehicleId)
                .putExtra("vehicleNo", reportName)
                .putExtra("imeiNo", item.imeiNo)
                .putExtra("vehicleType", item.vehicleType)
                .putExtra("speedUnit", item.speedUnit)
                .putExtra("fromTripDetail", true)
                .putExtra("from", calendarFrom.timeInMillis)
                .putExtra("to", calendarTo.timeInMillis)
        )
    }

    /**
     * Builds the same intent as onIconClick, so playback opens the same way from either adapter; a
     * change to one belongs in both.
     */
    override fun onPlaybackIconClick(item: ObjectDetailItem) {
        startActivity(
            Intent(
                this,
                sessionHelper.isNewDesign.getPlaybackClass()
            ).putExtra("vehicleId", item.vehicleId)
                .putExtra("vehicleNo", reportName)
                .putExtra("imeiNo", item.imeiNo)
                .putExtra("vehicleType", item.vehicleType)
                .putExtra("speedUnit", item.speedUnit)
                .putExtra("fromTripDetail", true)
                .putExtra("from", calendarFrom.timeInMillis)
                .putExtra("to", calendarTo.timeInMillis)
        )
    }
}
