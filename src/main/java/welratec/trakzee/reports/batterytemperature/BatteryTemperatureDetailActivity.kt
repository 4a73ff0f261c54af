/*
 * Shows a per-vehicle battery temperature detail table, opened from the summary screen, and opens
 * a map when a row's temperature icon is tapped. refresh unpacks the BatteryTemperatureSummaryItem
 * and the date extras into the base class's shared fields. reloadData then sends those fields to
 * reportViewModel.getBatteryTemperatureDetail. The table adapter gets this activity as its icon
 * listener, so onTemperatureIconClick receives the tapped row and forwards it, with reportName, to
 * BatteryTemperatureMapActivity.
 */
package welratec.trakzee.reports.batterytemperature

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.BatteryTemperatureDetailAdapter
import welratec.trakzee.models.BatteryTemperatureDetailItem
import welratec.trakzee.models.BatteryTemperatureSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class BatteryTemperatureDetailActivity :
    BaseReportDetailActivity<BatteryTemperatureDetailItem>(), BatteryTemperatureDetailAdapter.OnIconClickListener {

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return BatteryTemperatureDetailItem.getTitleItems(this, headers)
    }

    override fun getAdapter(): Nothing? = null

    override fun getReportId(): String = "3509"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<BatteryTemperatureDetailItem> {
        // Passing this activity as the last argument is what routes icon taps back to
        // onTemperatureIconClick.
        return BatteryTemperatureDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun reloadData() {
        // The same id is returned by getReportId.
        reportViewModel.getBatteryTemperatureDetail(selectedRow, calendarFrom, calendarTo, "3509")
    }

    override fun onItemSelected(item: BatteryTemperatureDetailItem) {
    }

    override fun refresh() {
        // The typed getSerializableExtra overload exists only from API 33 (TIRAMISU). Older
        // versions use the untyped call with a safe cast, so an extra of another type becomes
        // null.
        val item: BatteryTemperatureSummaryItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("BatterySummaryData", BatteryTemperatureSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("BatterySummaryData") as? BatteryTemperatureSummaryItem
        }
        // If the summary item is missing, none of these fields change, not even the date range, so
        // they keep their earlier values.
        item?.let {
            selectedRow = item.vehicleId
            reportName = item.vehicle
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }

        // When tableAdapter is still null, this call is skipped and no binder is installed.
        // Otherwise every fixed left-column cell is painted in the link colour.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.colorLinkText
                )
            )
        }
    }

    /**
     * The keys "vehicleNo" and "BatteryDetailData" must match the ones
     * BatteryTemperatureMapActivity.onCreate reads.
     */
    override fun onTemperatureIconClick(item: BatteryTemperatureDetailItem) {
        startActivity(
            Intent(this, BatteryTemperatureMapActivity::class.java)
                .putExtra("vehicleNo", reportName)
                .putExtra("BatteryDetailData", item)
        )
    }

    override fun getTableCornerText(): String = getString(R.string.master_date_time)

    override fun getReportTitle(): String = reportName

    override fun getHeaderText(): String = getString(R.string.battery_temperature_detail)

    override fun getScreenId(): String = "3508"

    override fun getToolbarTitle(): String = reportName

    override fun getScreenType(): String = "Detail"

    override fun getReportTag(): String = "battery_temperature_detail"
}
