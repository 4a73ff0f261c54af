/*
 * Shows the fuel-abnormal detail rows for one vehicle, opened with a FuelAbnormalSummaryItem and a
 * time window in its intent. refresh unpacks that intent into the base class fields selectedRow,
 * reportKey, reportName, groupName, filterValue and the two calendars. reloadData then passes
 * selectedRow, the calendars and filterLabel to the view model's fuel-abnormal detail load. Taps
 * from the card adapter reach onItemClick, and icon taps from the table adapter reach
 * onAbnormalItemClick; both read the vehicle fields set by refresh and open another screen limited
 * to the tapped row's from/to window.
 */
package welratec.trakzee.reports.fuelabnormal

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelAbnormalDetailsCardAdapter
import welratec.trakzee.extension.getDetailActivityClass
import welratec.trakzee.masteradapter.FuelAbnormalAdapter
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity

class FuelAbnormalDetailActivity : BaseReportDetailActivity<FuelAbnormalDetailsItem>(),
    FuelAbnormalAdapter.OnIconClickListener {

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FuelAbnormalDetailsItem.getTitleItems(this, headers)

    override fun getAdapter() =
        FuelAbnormalDetailsCardAdapter(this,this)

    /**
     * The activity is handed in as the OnIconClickListener, so the table's icon taps arrive at
     * onAbnormalItemClick.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelAbnormalDetailsItem> = FuelAbnormalAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText,this)

    override fun getReportId(): String = "3462"

    override fun getScreenType(): String = "Detail"

    override fun getToolbarTitle(): String = reportName

    override fun getTableCornerText(): String = getString(R.string.master_start_time)

    override fun getHeaderText(): String = getString(R.string.fuel_abnormal_detail_summary)

    override fun getReportTag(): String = "fuel_abnormal_detail"

    override fun getScreenId(): String = "3459"

    override fun getReportTitle(): String = reportName

    override fun getPlaceholderLayout(): Pair<Int, Int> = R.layout.item_fuel_abnormal_detail_placeholder to 2

    /**
     * Each playback key gets back the matching summary field stored by refresh: vehicleId,
     * vehicleNo, spedUnit under "speedUnit", and vehicleType.
     */
    override fun onItemClick(item: FuelAbnormalDetailsItem) {
        item ?: return
        // When offline, the network settings screen opens and no activity is started.
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        // The clicked row's window goes to playback; this screen's calendars keep the original
        // range for reloadData.
        startActivity(Intent(applicationContext, getDetailActivityClass(sessionHelper.isNewDesign))
            .putExtra("vehicleId", selectedRow)
            .putExtra("vehicleNo", reportName)
            .putExtra("speedUnit", groupName)
            .putExtra("vehicleType", reportKey)
            .putExtra("fromTripDetail", true)
            .putExtra("from", item.fromMillis)
            .putExtra("to", item.toMillis))
    }

    /**
     * isChart picks the target. False opens playback with the same extras as onItemClick and needs
     * the network. True opens the fuel fill/drain graph with no network check, using
     * "vehicleNumber" and the row's trip_id.
     */
    override fun onAbnormalItemClick(item: FuelAbnormalDetailsItem, isChart: Boolean) {
        // The return inside this branch leaves the whole method, so nothing is started when
        // offline.
        val intent = if (!isChart) {
            if (!isNetworkAvailable()) {
                openNetworkSettings()
                return
            }
            Intent(applicationContext, getDetailActivityClass(sessionHelper.isNewDesign))
                .putExtra("vehicleId", selectedRow)
                .putExtra("vehicleNo", reportName)
                .putExtra("speedUnit", groupName)
                .putExtra("vehicleType", reportKey)
                .putExtra("fromTripDetail", true)
        } else {
            Intent(this, FuelFillDrainGraphActivity::class.java)
                .putExtra("vehicleId", selectedRow)
                .putExtra("vehicleNumber", reportName)
                .putExtra("trip_id", item.tripId)
        }
        // Both targets get the row's window; this screen's calendars keep the original range.
        startActivity(intent
            .putExtra("from", item.fromMillis)
            .putExtra("to", item.toMillis))
    }

    /**
     * The calendars hold the window read in refresh, since neither click handler changes them.
     */
    override fun reloadData() {
        reportViewModel.loadFuelAbnormalDetail(selectedRow, calendarFrom, calendarTo, filterLabel)
    }

    override fun onBackPressed() = finish()

    /**
     * API 33 and up use the typed getSerializableExtra, and older versions cast the result. A
     * missing or mismatched extra gives null, and then no field below is set.
     */
    override fun refresh() {
        val item: FuelAbnormalSummaryItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("fuelTripSummaryData",
                FuelAbnormalSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("fuelTripSummaryData") as? FuelAbnormalSummaryItem
        }
        item?.let { it: FuelAbnormalSummaryItem ->
            selectedRow = it.vehicleId
            reportKey = it.vehicleType
            reportName = it.vehicleNo
            groupName = it.spedUnit
            // First part of a unit such as "km/l"
            filterValue = if (groupName.contains("/")) {
                // dropLastWhile removes trailing empty pieces before taking index 0. For example,
                // "km/l" gives ["km","l"] and so "km", "km/" gives ["km"], and "/l" gives ["","l"]
                // and so "".
                groupName.split("/").dropLastWhile { it.isEmpty() }.toTypedArray().get(0)
            } else {
                ""
            }
            // These extras are the summary screen's start/end calendar millis and datePosition. A
            // missing from or to sets the calendar to 0 millis, and a missing datePosition becomes
            // 1.
            calendarFrom.timeInMillis = getIntent().getLongExtra("from", 0)
            calendarTo.timeInMillis = getIntent().getLongExtra("to", 0)
            datePosition = getIntent().getIntExtra("datePosition", 1)
        }
    }

}
