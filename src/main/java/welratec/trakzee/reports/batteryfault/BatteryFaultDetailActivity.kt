/*
 * Shows the trips or events for one vehicle in the battery fault report as a table and opens a map
 * for a tapped row. It is started from the summary screen, whose intent carries the chosen summary
 * row, the date range as epoch milliseconds and the date position. refresh copies those extras
 * into the inherited selection and calendar fields, and reloadData then asks the view model for
 * detail rows using the same vehicle and range. A tap on a fault icon passes the tapped row on to
 * the map screen.
 */
package welratec.trakzee.reports.batteryfault

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.masteradapter.BatteryFaultDetailAdapter
import welratec.trakzee.models.BatteryFaultDetailItem
import welratec.trakzee.models.BatteryFaultSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class BatteryFaultDetailActivity : BaseReportDetailActivity<BatteryFaultDetailItem>(), BatteryFaultDetailAdapter.OnIconClickListener {

    override fun getReportId() = "3517"
    override fun getScreenType() = "Detail"

    /**
     * Reads the summary row with the typed getSerializableExtra on API 33 and later, and with the
     * untyped call plus a safe cast before that.
     */
    override fun refresh() {
        val batteryFaultSummaryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("batteryFaultSummaryData", BatteryFaultSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("batteryFaultSummaryData") as? BatteryFaultSummaryItem
        }

        // If the extra is missing, selectedRow, reportName and the calendars keep whatever values
        // they already had.
        batteryFaultSummaryData?.let { item ->
            selectedRow = item.vehicleId
            reportName = item.vehicleNo

            // Set up dates
            calendarFrom.apply { timeInMillis = intent.getLongExtra("from", 0) }
            calendarTo.apply { timeInMillis = intent.getLongExtra("to", 0) }
            datePosition = intent.getIntExtra("datePosition", 1)
        }

        // The safe call skips the left-column text colour when the table adapter has not been
        // created yet.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.report_left_item_text))
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Sends the same "3517" code that getReportId returns, with the vehicle id taken from the
        // summary row in refresh.
        reportViewModel.getBatteryFaultDetail(calendarFrom, calendarTo, selectedRow, "3517")
    }

    override fun getReportTag() = "battery_fault_detail"

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.layout_battery_fault_detail_shimmer, 4)

    fun onRowClick(item: BatteryFaultDetailItem) {}

    override fun getTableCornerText() = getString(R.string.date)
    override fun getHeaderText() = getString(R.string.battery_fault_detail)
    override fun getToolbarTitle() = reportName
    override fun getScreenId(): String = "3516"

    override fun getReportTitle(): String = reportName

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        BatteryFaultDetailItem.getTitleItems(this, headers.toMutableList())

    override fun createTableAdapter(
        tableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<BatteryFaultDetailItem> = BatteryFaultDetailAdapter(
        tableLayout, titleItems, bottomItems, cornerText, this
    )

    override fun getAdapter() = null

    /**
     * The map screen reads the row from "batteryFaultDetailData" and its title from "vehicleNo".
     */
    override fun onFaultItemClick(item: BatteryFaultDetailItem) {
        startActivity(
            Intent(this, BatteryFaultMapActivity::class.java)
                .putExtra("batteryFaultDetailData", item)
                .putExtra("vehicleId", selectedRow)
                .putExtra("vehicleNo", reportName)
                .putExtra("from", item.lat)
                .putExtra("to", item.lng)
        )
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() { finish() }
}
