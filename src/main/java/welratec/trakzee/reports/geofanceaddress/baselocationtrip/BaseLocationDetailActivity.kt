/*
 * Shows the individual trips of one vehicle picked on the base-location trip summary screen.
 * initViews reads the summary item and the date extras into inherited state: selectedRow,
 * reportKey, reportName, entityId and the two calendars. reloadData then requests the trip details
 * with those values, so the details request depends on initViews having run first. toHeaderList
 * numbers the returned trips, and onPlayClick opens playback limited to a single trip's time
 * window.
 */
package welratec.trakzee.reports.geofanceaddress.baselocationtrip

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceBaseLocationTripDetailCardAdapter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.models.BaseLocationTripDetailItem
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.reports.BaseReportDetailActivity

class BaseLocationDetailActivity : BaseReportDetailActivity<BaseLocationTripDetailItem>(),
    GeofenceBaseLocationTripDetailCardAdapter.OnPlayClickListener {
    /**
     * Set only from the summary item. It stays empty when no item arrives, and is passed as is to
     * the details request.
     */
    private var entityId: String = ""
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        BaseLocationTripDetailItem.getTitleItems(this, headers)

    override fun getAdapter() = GeofenceBaseLocationTripDetailCardAdapter(this)

    override fun onItemClick(item: BaseLocationTripDetailItem) {}

    override fun getScreenType(): String = "Detail"
    override fun getReportTitle(): String = getString(R.string.base_location_trip_detail)

    override fun initViews() {

        // From API 33 the typed getSerializableExtra overload is used. Older versions use the
        // untyped call with a safe cast, so an extra of another type yields null.
        val baseLocationSummaryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "baseLocationSummeryData",
                BaseLocationTripItem::class.java
            )
        } else {
            intent.getSerializableExtra("baseLocationSummeryData") as? BaseLocationTripItem
        }
        // If the extra is missing, none of these fields or dates are set, and reloadData uses
        // whatever the base class already holds.
        baseLocationSummaryItem?.let {
            selectedRow = it.vehicleId
            reportKey = it.vehicleType
            reportName = it.vehicleName
            entityId = it.entityId
            // Keep only the part before the first "/"
            filterValue =
                if (groupName.contains("/")) {
                    // For example, a groupName of "km/h" splits into ["km", "h"], so filterValue
                    // becomes "km". dropLastWhile only strips empty trailing pieces, such as the
                    // one produced by "km/".
                    groupName.split("/".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                } else {
                    ""
                }
            // Missing extras fall back to 0 ms (the epoch) for both calendars and to 1 for
            // datePosition.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun getToolbarTitle(): String = reportName

    override fun getReportTag(): String = "base_location_trip_details"

    /**
     * A list is renumbered in place, so three trips get tripNo 1, 2 and 3 in list order, and the
     * same list is returned. Any non-list data is handed to the base implementation.
     */
    override fun toHeaderList(data: Any): ArrayList<BaseLocationTripDetailItem> {

        // Number the trips from 1 in list order
        return (data as? ArrayList<*>)?.let {
            var index = 1
            it.forEach {
                (it as BaseLocationTripDetailItem).apply {
                    tripNo = index++
                }
            }
            // This return exits toHeaderList itself, not just the let block.
            return it as ArrayList<BaseLocationTripDetailItem>
        } ?: super.toHeaderList(data)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<BaseLocationTripDetailItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun getHeaderText(): String = getString(R.string.master_no)
    override fun getScreenId(): String = "3009"

    override fun getPlaceholderLayout(): Pair<Int, Int> = R.layout.lyt_shimmer_details to 6

    override fun getTableCornerText(): String = "3008"

    override fun reloadData() {
        super.reloadData()
        // The base reload runs first, then details are requested for the vehicle, date range and
        // entityId taken from the summary item.
        reportViewModel.getBaseLocationTripDetails(selectedRow, calendarFrom, calendarTo, entityId)
    }

    override fun onPlayClick(item: BaseLocationTripDetailItem) {
        if (isNetworkAvailable()) {
            // The trip window is passed to playback; the report range is left as it is.
            Intent(applicationContext, sessionHelper.isNewDesign.getPlaybackClass()).also {
                it.putExtra("vehicleNo", reportName)
                it.putExtra("vehicleId", selectedRow)
                it.putExtra("speedUnit", groupName)
                it.putExtra("vehicleType", reportKey)
                it.putExtra("fromTripDetail", true)
                it.putExtra("from", item.fromMillis)
                it.putExtra("to", item.toMillis)
                startActivity(it)
            }
        } else {
            // Without a network, no playback is started and the user is sent to the network
            // settings instead.
            openNetworkSettings()
        }
    }

    /**
     * Finishes the activity directly without calling the base back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
