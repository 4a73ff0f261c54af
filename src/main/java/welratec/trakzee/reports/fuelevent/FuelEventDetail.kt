/*
 * Shows the fuel event rows for one vehicle, using the summary row and date range passed in by
 * FuelEventSummary, and opens a map for a chosen row. refresh reads the serialized summary item
 * and the start and end millis from the launching intent into itemSummary, calendarFrom and
 * calendarTo. reloadData sends those values, with the formatted range, to reportViewModel. The
 * toolbar and report titles come from vehicleNo, and both click paths read itemSummary, so all of
 * them depend on refresh having run.
 */
package welratec.trakzee.reports.fuelevent

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.masteradapter.FuelEventDetailAdapter
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class FuelEventDetail : BaseReportDetailActivity<FuelEventDetailItem>(),
    FuelEventDetailAdapter.OnIconClickListener {
    /**
     * Set only in refresh; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var itemSummary: FuelEventSummaryItem
    private var vehicleId: String = ""
    /**
     * Sent unchanged with every detail request; nothing in this class reassigns it.
     */
    private var statusFilter = "Open"
    private var vehicleNo = ""

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelEventDetailItem> {
        // Passing this as the listener routes the adapter's icon taps to onFuelEventClick.
        return FuelEventDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FuelEventDetailItem.getTitleItems(this)
    }

    override fun onItemClick(item: FuelEventDetailItem) {
        item?.let {
            // When offline, the network settings screen opens and the map is not started.
            if (!isNetworkAvailable()) {
                openNetworkSettings()
                return
            }
            startActivity(
                Intent(this, FuelEventMapActivity::class.java)
                    .putExtra("fuelEventDetailData", it)
                    .putExtra("vehicleId", itemSummary.vehicleId)
                    .putExtra("vehicleNo", itemSummary.vehicleNo)
                    .putExtra("from", it.lat)
                    .putExtra("to", it.lng)
            )
        }
    }

    override fun getReportTag(): String {
        return "fuel_event_detail"
    }

    override fun reloadData() {
        super.reloadData()
        // Both calendars are formatted as a two-digit day and month, then 24-hour time with
        // seconds, before being sent with the vehicle id and status.
        reportViewModel.loadFuelEventDetailData(
            sessionHelper.userId,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarFrom.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarTo.time),
            vehicleId,
            statusFilter,
            sessionHelper.getSubAction()
        )
    }

    override fun getReportId(): String {
        return "1448"
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getToolbarTitle(): String {
        return vehicleNo
    }

    override fun getAdapter(): Nothing? = null

    override fun refresh() {
        intent?.let {
            // API 33 and later use the typed lookup, and older versions use the untyped lookup
            // with a safe cast. If either gives null, the !! throws NullPointerException.
            itemSummary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "fuelEventSummaryData",
                    FuelEventSummaryItem::class.java
                )
            } else {
                it.getSerializableExtra("fuelEventSummaryData") as? FuelEventSummaryItem
            }!!
            // A missing "from" or "to" extra defaults to 0L, which puts that calendar at the epoch
            // start.
            calendarFrom.timeInMillis = it.getLongExtra("from", 0L)
            calendarTo.timeInMillis = it.getLongExtra("to", 0L)
            vehicleNo = itemSummary.vehicleNo
            // The vehicle id is turned into a string because loadFuelEventDetailData takes it in
            // that form here.
            vehicleId = itemSummary.vehicleId.toString()
            setToolbarTitle(itemSummary.vehicleNo)
        }
    }

    override fun getTableCornerText(): String {
        return getString(R.string.action)
    }

    override fun getHeaderText(): String {
        return getString(R.string.fuel_event_detail)
    }

    override fun getScreenId(): String {
        return "1447"
    }

    override fun getReportTitle(): String {
        return vehicleNo
    }

    /**
     * Starts the same map intent as onItemClick, but without the network check.
     */
    override fun onFuelEventClick(item: FuelEventDetailItem) {
        startActivity(
            Intent(this, FuelEventMapActivity::class.java)
                .putExtra("fuelEventDetailData", item)
                .putExtra("vehicleId", itemSummary.vehicleId)
                .putExtra("vehicleNo", itemSummary.vehicleNo)
                .putExtra("from", item.lat)
                .putExtra("to", item.lng)
        )
    }
}
