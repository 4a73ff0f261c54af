/*
 * Shows the list of trips for one vehicle over a date range, and opens a map for a chosen trip.
 * refresh copies a serialized trip summary and intent extras into fields inherited from the base
 * activity: vehicle id, type, number, speed unit and dates. reloadData then asks the view model
 * for trip details using those fields, so it depends on refresh having run first. toHeaderList
 * flattens the per-day trip groups it receives into numbered rows. Tapping a row passes the same
 * fields on to the map screen.
 */
package welratec.trakzee.reports.tripsummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TripSummaryDetailsCardAdapter
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TripDetailActivity : BaseReportDetailActivity<TripListItem.TripData>() {
    /**
     * Stays "0" until refresh reads the extra, and is passed unchanged to the view model.
     */
    private var tripCalculationFor: String = "0"

    /**
     * On Android 13 and later the typed getSerializableExtra overload is used, and older versions
     * use the untyped call with a safe cast. If the extra is absent or of another type, the block
     * is skipped and every field keeps its previous value.
     */
    override fun refresh() {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
            "tripSummaryData",
            TripSummaryItem::class.java
        ) else intent.getSerializableExtra(
            "tripSummaryData"
        ) as? TripSummaryItem
                )?.run {
            // A missing extra yields null, and null.toString() gives the literal text "null".
            tripCalculationFor = intent.getStringExtra("tripCalculationFor").toString()
            selectedRow = vehicleId
            reportKey = vehicleType
            reportName = vehicleNo
            groupName = spedUnit.toString()
            var speedUnit = ""
            // Keeps the text before the first slash, so "km/h" splits into ["km", "h"] and gives
            // "km". Without a slash, filterValue becomes empty.
            if (groupName.contains("/")) {
                speedUnit =
                    groupName.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
            }
            filterValue = speedUnit
            // Missing extras set both calendars to epoch time 0.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        reportViewModel.getTripDetailData(
            selectedRow,
            calendarFrom,
            calendarTo,
            tripCalculationFor,
        )
    }

    override fun getAdapter(): TripSummaryDetailsCardAdapter {
        return TripSummaryDetailsCardAdapter(this)
    }

    override fun onItemClick(item: TripListItem.TripData) {
        item?.let {
            if (isNetworkAvailable()) {
                // A trip without positive start and end times is ignored, and no screen or message
                // appears.
                if (it.startMillis > 0L && it.endMillis > 0L) {

                    val intent = Intent(applicationContext, TripDetailMapActivity::class.java)
                    intent.putExtra("tripDetailData", item)
                    intent.putExtra("vehicleId", selectedRow)
                    intent.putExtra("vehicleNo", reportName)
                    intent.putExtra("vehicleType", reportKey)
                    // The map screen receives both the full unit text and the part before the
                    // slash.
                    intent.putExtra("speedUnit", groupName)
                    intent.putExtra("speedUnitFirst", filterValue)
                    startActivity(intent)
                }

            } else {
                openNetworkSettings()
            }
        }
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> =
        Pair(R.layout.layout_trip_detail_placeholder, 4)

    override fun getReportId(): String = "1362"

    override fun getScreenType(): String = "Detail"

    override fun getTableCornerText(): String = getString(R.string.master_no)
    override fun getHeaderText(): String = getString(R.string.trip_detail_summary)

    override fun getToolbarTitle(): String = reportName
    override fun getScreenId(): String = "1374"

    override fun getReportTitle(): String = reportName
    override fun getReportTag(): String = "trip_detail"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripListItem.TripData> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TripListItem.TripData.getTitleItems(this, headers)
    }

    override fun toHeaderList(data: Any): ArrayList<TripListItem.TripData> {
        return when (data) {
            is ArrayList<*> -> {
                // Flatten the trips of every day into one list, numbering them in sequence
                val list = ArrayList<TripListItem.TripData>()
                // The counter is not reset per day, so if day one holds two trips (1, 2), the next
                // day's first trip is numbered 3.
                var count = 1
                val list1 = data as ArrayList<TripListItem>
                list1.forEach { item ->
                    (0 until item.tripData.size).forEach { i ->
                        item.tripData[i].tripNo = count
                        // This writes to the original trip objects in place, tagging each with its
                        // day's date before it is added to the flat list.
                        item.tripData[i].tripDate = item.date
                        list.add(item.tripData[i])
                        count++
                    }
                }
                list
            }

            else -> super.toHeaderList(data)
        }
    }

    /**
     * Closes the screen directly instead of calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }
}
