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

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelAbnormalDetailsItem> = FuelAbnormalAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText,this)

    override fun getReportId(): String = "3462"

    override fun getSubtitle(): String = "Detail"

    override fun getFooterText(): String = reportName

    override fun getEmptyMessage(): String = getString(R.string.master_start_time)

    override fun getHeaderText(): String = getString(R.string.fuel_abnormal_detail_summary)

    override fun getDateRange(): String = "fuel_abnormal_detail"

    override fun getCornerText(): String = "3459"

    override fun getReportTitle(): String = reportName

    override fun getPlaceholderLayout(): Pair<Int, Int> = R.layout.item_fuel_abnormal_detail_placeholder to 2

    override fun onItemClick(item: FuelAbnormalDetailsItem) {
        // A null row is ignored.
        item ?: return
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        // This overwrites this screen's shared calendars, so a later reloadData also queries the
        // clicked row's window, not the original range.
        calendarFrom.timeInMillis = item.fromMillis
        calendarTo.timeInMillis = item.toMillis
        startActivity(Intent(applicationContext, getDetailActivityClass(sessionHelper.isNewDesign))
            .putExtra("vehicleId", selectedRow)
            .putExtra("vehicleNo", reportName)
            .putExtra("speedUnit", groupName)
            .putExtra("vehicleType", reportKey)
            .putExtra("fromTripDetail", true)
            .putExtra("from", calendarFrom.timeInMillis)
            .putExtra("to", calendarTo.timeInMillis))
    }

    override fun onAbnormalItemClick(item: FuelAbnormalDetailsItem, isChart: Boolean) {
        // The calendars are set before the network check, so they change even when the click stops
        // early for lack of network.
        calendarFrom.timeInMillis = item.fromMillis
        calendarTo.timeInMillis = item.toMillis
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
            // The chart path has no network check and sends the row's tripId under "trip_id".
            Intent(this, FuelFillDrainGraphActivity::class.java)
                .putExtra("vehicleId", selectedRow)
                .putExtra("vehicleNumber", reportName)
                .putExtra("trip_id", item.tripId)
        }
        // Both targets get the row's window, read back from the calendars set above.
        startActivity(intent
            .putExtra("from", calendarFrom.timeInMillis)
            .putExtra("to", calendarTo.timeInMillis))
    }

    override fun reloadData() {
        reportViewModel.loadFuelAbnormalDetail(selectedRow, calendarFrom, calendarTo, filterLabel)
    }

    override fun onBackPressed() = finish()

    override fun refresh() {
        // From API 33 the typed lookup is used. Older versions fall back to a safe cast, so an
        // extra of another type gives null and nothing below is set.
        val item: FuelAbnormalSummaryItem? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("fuelTripSummaryData",
                FuelAbnormalSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("fuelTripSummaryData") as? FuelAbnormalSummaryItem
        }
        item?.let {
            selectedRow = it.vehicleId
            reportKey = it.vehicleType
            reportName = it.vehicleNo
            groupName = it.spedUnit
            // First part of a unit such as "km/l"
            val filterValue = if (groupName.contains("/")) {
                // For "km/l" this gives "km", which is then stored with setFilterValue.
                groupName.split("/").dropLastWhile { it.isEmpty() }.toTypedArray().get(0)
            } else {
                ""
            }
            filterValue = filterValue
            // A missing extra falls back to 0, the epoch, and the date position falls back to 1.
            calendarFrom.timeInMillis = getIntent().getLongExtra("from", 0)
            calendarTo.timeInMillis = getIntent().getLongExtra("to", 0)
            setDatePosition(getIntent().getIntExtra("datePosition", 1))
        }
    }

}
