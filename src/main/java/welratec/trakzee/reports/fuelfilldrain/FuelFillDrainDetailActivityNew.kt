/*
 * Presents the fuel fill and drain detail report through the shared report detail base class,
 * supplying only the report-specific values and hooks as overrides. refresh copies the vehicle and
 * date range from the launching intent and then calls onDataReady. reloadData asks the report view
 * model for that vehicle's detail rows over the range. Results that carry graph data are unwrapped
 * to their row list by toHeaderList. An added Graph menu entry opens the graph screen with the
 * same vehicle and range.
 */
package welratec.trakzee.reports.fuelfilldrain

import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.FuelFillDrainDetailItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportDetailActivity

class FuelFillDrainDetailActivityNew : BaseReportDetailActivity<FuelFillDrainDetailItem>() {

    private lateinit var summaryItem: FuelFillDrainSummaryItem
    private var vehicleId = 0
    private var vehicleNumber = ""

    override fun getReportId(): String = "2904"
    override fun getScreenType(): String = "Detail"
    /**
     * Returns an empty string until refresh has read the intent.
     */
    override fun getToolbarTitle(): String = vehicleNumber

    /**
     * The declared return type Nothing? allows only null.
     */
    override fun getAdapter(): Nothing? = null

    override fun refresh() {
        intent?.let {
            // The non-null cast throws if the FuelFillDrainSummaryData extra is missing. A missing
            // from or to extra becomes 0 milliseconds.
            summaryItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("FuelFillDrainSummaryData", FuelFillDrainSummaryItem::class.java)
            } else {
                it.getSerializableExtra("FuelFillDrainSummaryData") as? FuelFillDrainSummaryItem
            }) as FuelFillDrainSummaryItem
            vehicleId = summaryItem.vehicleId
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            vehicleNumber = summaryItem.vehicleNumber
        }
        // onDataReady is called only after the fields above are set, so anything it triggers sees
        // the intent's vehicle and range.
        onDataReady()
    }

    override fun getTableCornerText(): String = getString(R.string.port_name)
    override fun getHeaderText(): String = getString(R.string.fill_drain_detail)
    override fun getScreenId(): String = "2903"
    /**
     * Headers are passed on unchanged, with no filtering or sorting here, so columns follow the
     * order the list arrives in.
     */
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FuelFillDrainDetailItem.getTitleItems(this, headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelFillDrainDetailItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun onItemClick(item: FuelFillDrainDetailItem) { /* no-op for detail */ }

    override fun getReportTitle(): String = vehicleNumber
    override fun getReportTag(): String = "fuel_fill_drain_detail"

    override fun reloadData() {
        // The base reload runs first. The detail request then uses the session's user id, the
        // selected project, the current range and the vehicle id, with the final flag fixed to
        // true.
        super.reloadData()
        reportViewModel.getFuelFillDrainDetailData(sessionHelper.userId, sessionHelper.selectedProjectId, calendarFrom, calendarTo, vehicleId, true)
    }

    /**
     * A FuelFillDrainWithGraphItem contributes only its reportData rows; any other payload goes to
     * the base conversion.
     */
    override fun toHeaderList(data: Any): ArrayList<FuelFillDrainDetailItem> =
        if (data is FuelFillDrainWithGraphItem) data.reportData else super.toHeaderList(data)

    override fun onBackPressed() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds an item with group 0, id 1 and order 0, and onOptionsItemSelected matches that same
        // literal id.
        menu?.add(0, 1, 0, getString(R.string.graph))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            startActivity(
                Intent(this, FuelFillDrainGraphActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("vehicleNumber", vehicleNumber)
                    .putExtra("from", calendarFrom.timeInMillis)
                    .putExtra("to", calendarTo.timeInMillis)
            )
        }
        // The superclass still handles every selection, including the graph item.
        return super.onOptionsItemSelected(item)
    }

    companion object
}
