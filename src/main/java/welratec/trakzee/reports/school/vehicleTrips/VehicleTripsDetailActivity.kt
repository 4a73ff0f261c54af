/*
 * Shows the trips of one vehicle picked in the summary report, as both a table and cards. refresh
 * reads the VehicleTripsItem passed under "reportOverviewItem". It copies that item's vehicle
 * name, date range, date position and entityId into the base activity's state. It then installs a
 * row binder that draws a status icon and a playback icon in their columns. reloadData requests
 * trip details for whatever selectedVehicle refresh last stored.
 */
package welratec.trakzee.reports.school.vehicleTrips

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.VehicleTripsDetailItem
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.models.getTripStatusImage
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.school.SchoolTripDetailActivity

class VehicleTripsDetailActivity : BaseReportDetailActivity<VehicleTripsDetailItem>() {

    /**
     * reportName is set to the vehicle name in refresh, so the title follows the chosen vehicle.
     */
    override fun getReportTitle(): String = reportName
    override fun getHeaderText(): String = getString(R.string.vehicle_trips)
    /**
     * Same screen and report ids as VehicleTripsSummaryReport, so both screens report under them.
     */
    override fun getScreenId(): String = "1996"
    override fun getToolbarTitle(): String = reportName
    override fun getReportTag(): String = "vehicle_trips_detail"
    override fun getReportId(): String = "1997"
    override fun getScreenType(): String = "Overview"
    override fun getAdapter() = VehicleTripsDetailCard()
    override fun getTableCornerText(): String = getString(R.string.points)
    /**
     * Row taps do nothing here; a trip detail opens only from the playback icon or the card
     * button.
     */
    override fun onItemClick(item: VehicleTripsDetailItem) {}

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        VehicleTripsDetailItem.getTitleItems(this, headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<VehicleTripsDetailItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun refresh() {
        // API 33 and up use the typed overload; older versions use a safe cast, so a missing or
        // wrongly typed extra yields null.
        val item =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "reportOverviewItem",
                VehicleTripsItem::class.java
            ) else intent.getSerializableExtra("reportOverviewItem") as? VehicleTripsItem
        // With a null item, none of the fields below change and the earlier values stay.
        item?.run {
            reportName = vehicle
            // Missing "from" or "to" extras set the calendar to epoch 0; a missing datePosition
            // becomes 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
            selectedVehicle = entityId
            clearLeftViewColor()
        }
        // The binder is installed only if tableAdapter already exists; it gets per-row lists of
        // text and image views indexed by column.
        tableAdapter?.setRowBindListener { position, textViews, imageViews ->

            val indexOfTripStatus = tableAdapter?.indexOfTitle("trip_status") ?: -1
            if (indexOfTripStatus != -1) {
                val imageView = imageViews[indexOfTripStatus]
                val textView = textViews[indexOfTripStatus]
                // A null item skips the icon, leaving the cell as bound by the adapter.
                val reportTripsFull = tableAdapter?.getItem(position) as VehicleTripsDetailItem?
                reportTripsFull?.run {
                    tableAdapter?.setSortIcon(tripStatus.getTripStatusImage(), imageView, textView)
                    // 20dp becomes pixels; at density 2.625 that is 52.5, truncated by toInt to
                    // 52.
                    imageView.layoutParams.height =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, this@VehicleTripsDetailActivity.resources.displayMetrics)
                            .toInt()
                    imageView.layoutParams.width =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, this@VehicleTripsDetailActivity.resources.displayMetrics)
                            .toInt()
                }
            }

            val indexOfPlayback = tableAdapter?.indexOfTitle("playback") ?: -1
            if (indexOfPlayback != -1) {
                val imageView = imageViews[indexOfPlayback]
                val textView = textViews[indexOfPlayback]
                val tripDetailItem = tableAdapter?.getItem(position) as VehicleTripsDetailItem?
                tripDetailItem?.run {
                    tableAdapter?.setSortIcon(R.drawable.ic_playback, imageView, textView)
                    imageView.layoutParams.height =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, this@VehicleTripsDetailActivity.resources.displayMetrics)
                            .toInt()
                    imageView.layoutParams.width =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, this@VehicleTripsDetailActivity.resources.displayMetrics)
                            .toInt()
                    // A new listener replaces the old one on each bind, so a recycled view always
                    // opens its current row.
                    imageView.setOnClickListener {
                        // A zero vehicle or trip id counts as no trip, and the click is ignored.
                        if (getVehicleId() != 0 && getActualTripId() != 0) {
                            SchoolTripDetailActivity.launch(this@VehicleTripsDetailActivity, getActualTripId(), getVehicleId(), true)
                        }
                    }
                }
            }
        }
    }

    override fun reloadData() {
        // The base reload runs first, then the vehicle-specific detail request.
        super.reloadData()
        reportViewModel.getSchoolBusVehicleTripDetailStartAndEndCode(selectedVehicle)
    }
}
