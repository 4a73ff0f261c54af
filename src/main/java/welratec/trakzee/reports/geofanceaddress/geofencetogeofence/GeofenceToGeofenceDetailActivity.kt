/*
 * Shows the trips behind one summary row. initViews reads the serialized summary and date window
 * from the intent. It fills selectedRow, reportKey, reportName, filterValue and the two calendars,
 * and reloadData passes these to reportViewModel. toHeaderList numbers the returned trips. The
 * play button opens playback for that trip's own time bounds, while tapping a row does nothing.
 */
package welratec.trakzee.reports.geofanceaddress.geofencetogeofence

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build

import com.welratec.report.overview.BottomText
import com.welratec.report.overview.FixHeader
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceToGeofenceTripDetailCardAdapter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.models.GeofenceToGeofenceDetailItem
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.reports.BaseReportDetailActivity

class GeofenceToGeofenceDetailActivity :
    BaseReportDetailActivity<GeofenceToGeofenceDetailItem>(),
    GeofenceToGeofenceTripDetailCardAdapter.OnPlayClickListener {

    override fun getReportId(): String = "2984"

    override fun getScreenId(): String = "2983"

    override fun getReportTag(): String = "geofence_to_geofence_detail"

    override fun getTableCornerText(): String = getString(R.string.Xu)

    override fun getHeaderText(): String = getString(R.string.An)

    /**
     * reportName is set to the vehicle name in initViews, so this title and the toolbar title
     * follow the chosen summary row.
     */
    override fun getReportTitle(): String = reportName

    override fun getScreenType(): String = "Detail"

    override fun getToolbarTitle(): String = reportName

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.S4, 6)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        GeofenceToGeofenceDetailItem.getTitleItems(this, headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<GeofenceToGeofenceDetailItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun getAdapter(): GeofenceToGeofenceTripDetailCardAdapter {
        return GeofenceToGeofenceTripDetailCardAdapter(this)
    }

    /**
     * Without a network connection, no playback is started and the network settings screen opens
     * instead. The extras come from fields set in initViews, except groupName, which is not
     * assigned in this class.
     */
    override fun onPlayClick(item: GeofenceToGeofenceDetailItem) {
        if (isNetworkAvailable()) {
            // The trip's bounds go to playback only. The screen's calendars keep the summary window
            // for reloadData().
            startActivity(
                Intent(applicationContext, sessionHelper.isNewDesign.getPlaybackClass()).apply {
                    putExtra("vehicleNo", reportName)
                    putExtra("vehicleId", selectedRow)
                    putExtra("speedUnit", groupName)
                    putExtra("vehicleType", reportKey)
                    putExtra("fromTripDetail", true)
                    putExtra("from", item.fromMillis)
                    putExtra("to", item.toMillis)
                }
            )
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Tapping a row has no effect, so playback starts only from onPlayClick.
     */
    override fun onItemClick(item: GeofenceToGeofenceDetailItem) {
    }

    /**
     * The cast is unchecked, so element types are not verified at runtime. When data is an
     * ArrayList, its items are renumbered in place and the same list is returned, for example
     * three trips get tripNo 1, 2 and 3. Any other data goes to the base implementation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toHeaderList(data: Any): ArrayList<GeofenceToGeofenceDetailItem> {
        (data as? ArrayList<GeofenceToGeofenceDetailItem>)?.let {
            // Trips are numbered from 1 in list order
            it.forEachIndexed { index, tripDetailReport ->
                tripDetailReport.tripNo = index + 1
            }
            return it
        }
        return super.toHeaderList(data)
    }

    /**
     * Back simply finishes this activity and returns to the summary screen beneath it.
     */
    override fun onBackPressed() = finish()

    @Suppress("DEPRECATION")
    override fun initViews() {
        // From API 33 the type-checked overload is used. Older versions cast with as?, so a
        // payload of the wrong type gives null. When the summary is null, nothing below is set.
        val tripSummary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("geofenceToGeofenceSummaryData", GeofenceToGeofenceSummery::class.java)
        } else {
            intent.getSerializableExtra("geofenceToGeofenceSummaryData") as? GeofenceToGeofenceSummery
        }
        tripSummary?.let {
            selectedRow = it.vehicleId
            reportKey = it.vehicleType
            reportName = it.vehicleName
            // filterValue is the part of groupName before the first "/" once trailing empty pieces
            // are dropped. For example, "North/Fleet/" becomes "North". A groupName without "/"
            // gives "".
            filterValue = if (groupName.contains("/")) groupName.split("/").dropLastWhile { str -> str.isEmpty() }
                .toTypedArray()[0] else ""
            // Missing extras fall back to 0 milliseconds for both calendars and to 1 for
            // datePosition.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        // This uses the summary's date window rather than a single trip's bounds, together with
        // the vehicle id taken from the summary row.
        reportViewModel.getGeofenceToGeofenceDetail(selectedRow, calendarFrom, calendarTo, filterLabel)
    }
}
