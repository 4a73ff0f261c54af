/*
 * Shows the checkpoint detail of one trip by filling in the hooks of BaseReportDetailActivity:
 * report and screen ids, titles, the card adapter and the table adapter. refresh reads the summary
 * item passed in the intent and sets the report name, the date range, the date position and the
 * selected vehicle. reloadData then asks the view model for that vehicle's trip detail. Icon taps
 * from the table adapter open the map screen for the tapped checkpoint.
 */
package welratec.trakzee.reports.school.tripstatus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.TripStatusDetailItem
import welratec.trakzee.models.TripStatusItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.ReportMapActivity
import welratec.trakzee.school.adapter.TripStatusDetailAdapter
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripStatusDetailActivity : BaseReportDetailActivity<TripStatusDetailItem>(),
    TripStatusDetailAdapter.OnIconClickListener {
    /**
     * Fixed ids handed to the base class as they stand.
     */
    override fun getReportId(): String = "2001"
    override fun getTableCornerText(): String = getString(R.string.points)
    override fun getHeaderText(): String = getString(R.string.trip_detail_summary)
    override fun getScreenId(): String = "1985"
    /**
     * The report title and the toolbar title both read reportName, which refresh sets from the
     * item's vehicle.
     */
    override fun getReportTitle(): String = reportName
    override fun getToolbarTitle(): String = reportName
    override fun getScreenType(): String = "Overview"
    override fun getReportTag(): String = "trip_status_detail"
    /**
     * The base reload runs first, then the detail is requested for selectedVehicle, which refresh
     * set from the intent.
     */
    override fun reloadData() {
        super.reloadData()
        reportViewModel.getTripStatusDetail(selectedVehicle)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TripStatusDetailItem.getTitleItems(this@TripStatusDetailActivity, headers)

    /**
     * The activity is passed so the card adapter can use its fragment manager to host the map
     * fragment.
     */
    override fun getAdapter(): BaseRecyclerAdapter<TripStatusDetailItem, *> =
        TripStatusDetailCardAdapter(this)

    /**
     * The activity also acts as the icon click listener for the table rows.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripStatusDetailItem> = TripStatusDetailAdapter(
        fixTableLayout, titleItems, bottomTextItems, cornerText,
        this
    )

    override fun refresh() {
        // From API 33 the typed overload is used. Older versions use an untyped read with a safe
        // cast, so an extra of the wrong type gives null.
        val reportItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("reportOverviewItem", TripStatusItem::class.java)
        } else {
            intent.getSerializableExtra("reportOverviewItem") as? TripStatusItem
        }
        // With no item in the intent nothing is set, and the fields keep their earlier values.
        reportItem?.run {
            reportName = vehicle
            // Missing extras fall back to time 0 for both ends of the range and to date position
            // 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
            selectedVehicle = entityId
        }
    }

    override fun onIconClick(item: TripStatusDetailItem) {
        showItemLocation(item)
    }

    /**
     * A null item or null fields send empty strings as the map data and title.
     */
    private fun showItemLocation(item: TripStatusDetailItem?) {
        startActivity(
            Intent(this, ReportMapActivity::class.java)
                .putExtra("reportMapData", item?.map ?: "").putExtra("reportMapTitle", item?.pointName ?: "")
        )
    }
}
