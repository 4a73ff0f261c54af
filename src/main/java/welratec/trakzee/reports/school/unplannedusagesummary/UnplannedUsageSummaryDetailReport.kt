/*
 * Shows the trip rows behind one vehicle picked on the unplanned usage summary screen, and lets
 * each row open a playback screen for that trip. initViews reads the summary item from the
 * "reportOverviewItem" intent extra. It uses the item's vehicle as the report title and its
 * entityId as selectedVehicle. reloadData then asks reportViewModel for detail rows for that
 * selectedVehicle. The table's row bind listener finds the "playback" column, shows a 20dp
 * playback icon in it and starts the playback activity with the row's vehicle and time span when
 * the icon is tapped.
 */
package welratec.trakzee.reports.school.unplannedusagesummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extension.toShortSpeedUnit
import welratec.trakzee.models.UnplannedUsageDetailItem
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class UnplannedUsageSummaryDetailReport : BaseReportDetailActivity<UnplannedUsageDetailItem>() {
    /**
     * The summary fragment uses the same report and screen ids, so only the screen type and report
     * tag tell the two screens apart.
     */
    override fun getReportId(): String = "1999"
    override fun getScreenId(): String = "1998"
    override fun getScreenType(): String = "Detail"
    override fun getReportTag(): String = "unplanned_usage_summary_detail"
    override fun getToolbarTitle(): String = getString(R.string.unplanned_usage_detail)
    override fun getHeaderText(): String = getString(R.string.unplanned_usage_detail)
    override fun getTableCornerText(): String = getString(R.string.trip_no)
    /**
     * reportName is filled in initViews from the overview item's vehicle, so the title is that
     * vehicle once the extra has been read.
     */
    override fun getReportTitle(): String = reportName
    /**
     * sessionHelper.isNewDesign picks the playback class, and the table's playback click below
     * picks it the same way.
     */
    override fun getAdapter(): BaseRecyclerAdapter<UnplannedUsageDetailItem, *> = UnPlannedDetailCardAdapter(sessionHelper.isNewDesign.getPlaybackClass())

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<UnplannedUsageDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return UnplannedUsageDetailItem.getTitleItems(this, headers)
    }

    /**
     * Selecting a row does nothing here; playback opens only through the icon in the playback
     * column.
     */
    override fun onItemSelected(item: UnplannedUsageDetailItem) {
    }

    override fun initViews() {
        // TIRAMISU (API 33) added the typed getSerializableExtra. Older versions use the untyped
        // call with a safe cast, so an extra of the wrong type gives null instead of throwing.
        val overviewItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("reportOverviewItem", UnplannedUsageSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("reportOverviewItem") as? UnplannedUsageSummaryItem
        }
        // When the extra is missing, this block is skipped and reportName and selectedVehicle keep
        // the values they already had.
        overviewItem?.apply {
            reportName = vehicle
            selectedVehicle = entityId
            clearLeftViewColor()
        }
        tableAdapter?.setRowBindListener { position, textViews, imageViews ->
            val indexPlayback = tableAdapter?.indexOfTitle("playback") ?: -1
            // Without a playback column, the row binds as plain text with no icon or click
            // handler.
            if (indexPlayback == -1) return@setRowBindListener
            val imageView = imageViews[indexPlayback]
            val textView = textViews[indexPlayback]
            (tableAdapter?.getItem(position) as UnplannedUsageDetailItem?)?.let { item ->
                tableAdapter?.setSortIcon(R.drawable.ic_playback, imageView, textView)
                // applyDimension turns 20dp into pixels for the screen density, so at density 2.0
                // the icon is 40px; toInt drops any fraction.
                imageView.apply {
                    // 20dp icon size
                    layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        this@UnplannedUsageSummaryDetailReport.resources.displayMetrics
                    ).toInt()
                    layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        this@UnplannedUsageSummaryDetailReport.resources.displayMetrics
                    ).toInt()
                    setOnClickListener {
                        // A vehicle id of 0 makes the tap do nothing, so no playback screen opens
                        // for such a row.
                        if (item.getVehicleId() != 0) {
                            // The playback screen gets this row's own start and end times as
                            // "from" and "to", plus fixed values for vehicleType and datePosition.
                            startActivity(
                                Intent(
                                    applicationContext,
                                    sessionHelper.isNewDesign.getPlaybackClass()
                                )
                                    .putExtra("vehicleId", item.getVehicleId())
                                    .putExtra("vehicleNo", item.vehicleNo)
                                    .putExtra("imeiNo", item.imeiNo)
                                    .putExtra("speedUnit", item.outputScaling.toShortSpeedUnit())
                                    .putExtra("vehicleType", "Default")
                                    .putExtra("from", item.startMillis)
                                    .putExtra("to", item.endMillis)
                                    .putExtra("datePosition", 1)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The base reload runs first, then the detail request for selectedVehicle, which initViews
     * took from the overview item.
     */
    override fun reloadData() {
        super.reloadData()
        reportViewModel.getUnplannedUsageDetail(selectedVehicle)
    }
}
