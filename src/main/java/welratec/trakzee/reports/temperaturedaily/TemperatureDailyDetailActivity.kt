/*
 * Shows the temperature detail rows for one vehicle, opened from the daily summary report.
 * refresh() reads the summary row and date range from the launching intent and copies the entity
 * id, vehicle number, date position and from/to millis into the base-class state. reloadData()
 * then requests detail rows for selectedVehicle, so it depends on refresh() having set that value.
 * Rows are shown by TemperatureDailyDetailAdapter, which reports icon taps back here. Both icon
 * taps and row taps open TemperatureDetailMapActivity with the tapped row.
 */
package welratec.trakzee.reports.temperaturedaily

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.masteradapter.TemperatureDailyDetailAdapter
import welratec.trakzee.models.TemperatureDailyDetailItem
import welratec.trakzee.models.TemperatureDailySummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TemperatureDailyDetailActivity :
    BaseReportDetailActivity<TemperatureDailyDetailItem>(),
    TemperatureDailyDetailAdapter.OnIconClickListener {

    override fun refresh() {

        // On API 33 and above the typed overload is used. Older versions use the untyped call with
        // a safe cast, so a missing or wrong-typed extra gives null in both cases.
        @Suppress("DEPRECATION")
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("temperatureDailySummaryData", TemperatureDailySummaryItem::class.java)
        else
            intent.getSerializableExtra("temperatureDailySummaryData") as? TemperatureDailySummaryItem

        // When the extra is absent, nothing is assigned and the vehicle, name and calendars keep
        // their base-class values.
        item?.let {
            selectedVehicle = it.entityId
            reportName = it.vehicleNo
            // Missing extras fall back to datePosition 1 and to 0 millis for both calendars.
            datePosition = intent.getIntExtra("datePosition", 1)
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TemperatureDailyDetailItem.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TemperatureDailyDetailItem> {
        // Passing this as the listener is what routes the adapter's icon taps to onIconClick.
        return TemperatureDailyDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun getReportId(): String = "3290"
    override fun getScreenType(): String = "Detail"
    override fun getScreenId(): String = "3291"
    override fun getReportTag(): String = "work_hour_detail"

    override fun getTableCornerText(): String = getString(R.string.start_date_time)
    override fun getToolbarTitle(): String = reportName
    override fun getHeaderText(): String = getString(R.string.temperature_detail)

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.item_temperature_daily_detail_shimmer, 4)

    override fun getAdapter(): Nothing? = null

    /**
     * Calls finish() directly instead of the inherited back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getReportTitle(): String = reportName

    override fun reloadData() {
        // The trailing "3290" is the same id that getReportId() returns.
        reportViewModel.getTemperatureDailyDetail(
            sessionHelper.userId,
            sessionHelper.selectedProjectId,
            selectedVehicle,
            "3290"
        )
    }

    /**
     * The extra key must match the exact spelling that TemperatureDetailMapActivity reads. The
     * icon path also sends vehicleId, which the row-click path below leaves out.
     */
    override fun onIconClick(item: TemperatureDailyDetailItem) {
        startActivity(Intent(this, TemperatureDetailMapActivity::class.java).apply {
            putExtra("temperatureDailyDetialData", item)
            putExtra("vehicleId", selectedVehicle)
            putExtra("vehicleNo", reportName)
        })
    }

    override fun onItemClick(item: TemperatureDailyDetailItem) {
        startActivity(Intent(this, TemperatureDetailMapActivity::class.java).apply {
            putExtra("temperatureDailyDetialData", item)
            putExtra("vehicleNo", reportName)
        })
    }

}
