/*
 * Shows the temperature detail table for one vehicle chosen on the summary report, and opens a
 * per-row breakdown. refresh reads the serialized summary row and the "from", "to" and
 * "datePosition" extras into fields and into the base class's calendars. reloadData then requests
 * report "2669" using the selectedVehicle taken from that row. The vehicle name is used for both
 * the toolbar and report titles. onItemClick forwards the tapped row with the vehicle id, the name
 * and the same date range to TemperatureDetailSummaryActivity. Until refresh has run, these fields
 * keep their empty defaults, so the request and the click both rely on it having run first.
 */
package welratec.trakzee.reports.temperature

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TemperatureDetailActivity : BaseReportDetailActivity<MasterTemperatureDetailItem>() {

    /**
     * Set from the row's objectId. reloadData does not send it; it is only forwarded to the next
     * screen as "vehicleId".
     */
    private var vehicleId = ""
    private var portId = 0
    private var temperatureUnit = ""
    /**
     * Used as the toolbar and report title and forwarded as "vehicleNo". It stays empty if refresh
     * never ran.
     */
    private var vehicleName = ""
    private var distanceUnit: String? = null

    override fun refresh() {
        // The typed getSerializableExtra overload exists only from API 33 (TIRAMISU), so older
        // releases use the untyped call with a safe cast. Either way the outer cast throws if
        // "temperatureSummaryData" is missing or holds another type. This screen must therefore be
        // started with that extra, as TemperatureSummary.onItemClick does.
        intent?.let { intent ->
            val summaryItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("temperatureSummaryData", MasterTemperatureSummaryItem::class.java)
            } else {
                intent.getSerializableExtra("temperatureSummaryData") as? MasterTemperatureSummaryItem
            }) as MasterTemperatureSummaryItem
            // selectedVehicle takes entityId while vehicleId takes objectId. These are two
            // different fields of the row, and only entityId reaches the request in reloadData.
            summaryItem.let { item ->
                selectedVehicle = item.entityId
                vehicleId = item.objectId
                vehicleName = item.objectName
                portId = item.portId
                temperatureUnit = item.temperatureUnit
                distanceUnit = item.distanceUnit
            }

            // When an extra is missing, the date position falls back to 1 and each end of the
            // range falls back to epoch millisecond 0.
            datePosition = intent.getIntExtra("datePosition", 1)
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
        }
    }
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = MasterTemperatureDetailItem.getTitleItems(this,headers)
    override fun getReportTag(): String = "temperature_detail"
    override fun getTableCornerText(): String = getString(R.string.start_date_time)
    override fun getReportId(): String = "2669"
    override fun reloadData() {
        // The literal id matches getReportId and getScreenId, so a change to one must be made to
        // all three.
        reportViewModel.getTemperatureDetail(
            sessionHelper.userId,
            sessionHelper.selectedProjectId,
            selectedVehicle,
            "2669"
        )
    }

    override fun getHeaderText(): String = getString(R.string.temperature_detail)
    override fun getToolbarTitle(): String = vehicleName
    override fun getReportTitle(): String = vehicleName
    override fun getScreenType(): String = "Detail"
    override fun getScreenId(): String = "2669"


    override fun onItemClick(item: MasterTemperatureDetailItem) {
        // These keys are the ones TemperatureDetailSummaryActivity.refresh reads back. The row
        // goes in as a Serializable extra, which is how the receiver fetches it.
        Intent(this, TemperatureDetailSummaryActivity::class.java)
            .putExtra("temperatureDetailData", item)
            .putExtra("vehicleId", vehicleId)
            .putExtra("from", calendarFrom.timeInMillis)
            .putExtra("to", calendarTo.timeInMillis)
            .putExtra("datePosition", datePosition)
            .putExtra("vehicleNo", vehicleName)
            .let { startActivity(it) }
    }
    override fun getAdapter(): Nothing? = null
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<MasterTemperatureDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * Back closes this screen directly with finish instead of running the default back handling.
     */
    override fun onBackPressed() = finish()
}
