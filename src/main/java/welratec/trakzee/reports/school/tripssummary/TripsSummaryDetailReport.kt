/*
 * Activity that shows the individual trips behind one trips-summary row. initViews reads the
 * TripsSummaryItem that TripsSummaryReport puts under "reportOverviewItem". It takes the trip name
 * as the report title and the entity id as selectedVehicle, and installs a row hook that draws
 * status and playback icons in the table. reloadData then requests the detail rows for
 * selectedVehicle. The remaining overrides give the base activity its ids, titles, table adapter
 * and card adapter.
 */
package welratec.trakzee.reports.school.tripssummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.ModelFixTableItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.TripsSummaryDetailItem
import welratec.trakzee.models.TripsSummaryItem
import welratec.trakzee.models.getTripStatusImage
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripsSummaryDetailReport: BaseReportDetailActivity<TripsSummaryDetailItem>() {
    /**
     * Selecting a detail row does nothing here; navigation comes from the playback icon and from
     * the card adapter's button.
     */
    override fun onItemSelected(item: TripsSummaryDetailItem) {}

    override fun initViews() {
        // From API 33 the typed getSerializableExtra is used. Older versions use the untyped call
        // with a safe cast, so an extra of the wrong type yields null.
        val overviewItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("reportOverviewItem", TripsSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("reportOverviewItem") as? TripsSummaryItem
        }
        // Without the extra, reportName and selectedVehicle keep their previous values and no row
        // hook is installed.
        overviewItem?.let {
            reportName = it.tripNameType
            // entityId becomes selectedVehicle, and reloadData sends it to loadSmartSchoolTripsDetail.
            selectedVehicle = it.entityId
            clearLeftViewColor()
            // The hook runs once per bound row with that row's views. Column indexes are looked up
            // by title on every call, so a missing column gives -1 and that block is skipped.
            tableAdapter?.setRowBindListener { position: Int, textViews: List<TextView>, imageViews: List<ImageView> ->
                val indexOfTripStatus = tableAdapter?.indexOfTitle("status") ?: -1
                if (indexOfTripStatus != -1) {
                    val imageView = imageViews[indexOfTripStatus]
                    val textView = textViews[indexOfTripStatus]
                    (tableAdapter?.getItem(position) as TripsSummaryDetailItem?)?.let { item ->
                        tableAdapter?.setSortIcon(item.tripStatus.getTripStatusImage(), imageView, textView)
                        // The 20 dp size is converted to pixels with the screen density, so a
                        // density of 2.0 gives 40 px for both height and width.
                        imageView.layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()
                        imageView.layoutParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()
                    }
                }

                // The playback column always shows the same icon, whatever the trip's status.
                val indexOfPlayBackStatus = tableAdapter?.indexOfTitle("playback") ?: -1
                if (indexOfPlayBackStatus != -1) {
                    val imageView = imageViews[indexOfPlayBackStatus]
                    val textView = textViews[indexOfPlayBackStatus]
                    (tableAdapter?.getItem(position) as TripsSummaryDetailItem?)?.let { item ->
                        tableAdapter?.setSortIcon(R.drawable.ic_playback, imageView, textView)
                        imageView.layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()
                        imageView.layoutParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()

                        // The listener is replaced on each bind. It uses the same nonzero-id guard
                        // as the card adapter, and this activity is the launch context.
                        imageView.setOnClickListener {
                            if (item.getVehicleId() != 0 && item.getActualTripId()!=0) {
                                SchoolTripDetailActivity.launch(
                                    this@TripsSummaryDetailReport,
                                    item.getActualTripId(),
                                    item.getVehicleId(),
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripsSummaryDetailItem> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText
    )

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TripsSummaryDetailItem.getTitleItems(this, headers)

    override fun getReportTag(): String  = "trips_summary_detail"
    override fun getHeaderText(): String = getString(R.string.trip_details)

    override fun getToolbarTitle(): String = getString(R.string.trip_details)

    /**
     * The report and screen ids match those in TripsSummaryReport; only getScreenType tells the
     * two screens apart ("Detail" here).
     */
    override fun getReportId(): String = "2003"

    override fun getScreenType(): String = "Detail"

    override fun getTableCornerText(): String = getString(R.string.sr_no)

    override fun getScreenId(): String = "2002"

    override fun getAdapter(): BaseRecyclerAdapter<TripsSummaryDetailItem, *> = TripSummaryDetailCardAdapter()

    override fun getReportTitle(): String = reportName

    /**
     * The base reload runs before the detail request is sent.
     */
    override fun reloadData() {
        super.reloadData()
        reportViewModel.loadSmartSchoolTripsDetail(selectedVehicle)
    }

}
