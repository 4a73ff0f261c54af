/*
 * Shows the detail table for one vehicle picked on the battery charge and discharge summary.
 * refresh reads the chosen summary row and date range from the launching intent into the inherited
 * fields selectedRow, reportName, calendarFrom, calendarTo and datePosition. reloadData then sends
 * those same fields to the view model, so the detail query relies on refresh having filled them.
 * Both titles show the vehicle number from that row.
 */
package welratec.trakzee.reports.batterychargedischarge

import welratec.trakzee.models.Header
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.BatteryChargeDischargeDetailItem
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class BatteryChargeDischargeDetailActivity : BaseReportDetailActivity<BatteryChargeDischargeDetailItem>() {

    override fun getReportTag(): String = "battery_charge_discharge_detail"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = BatteryChargeDischargeDetailItem.getTitleItems(this, headers)

    override fun refresh() {
        val bundle = intent
        // From Android 13 the typed getSerializableExtra is used, older versions use the untyped
        // call, and the safe cast turns a missing or differently typed extra into null.
        val batteryChargeDischargeItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializableExtra("batteryChargeDischargeData", BatteryChargeDischargeSummaryItem::class.java)
        } else {
            @Suppress("DEPRECATION") bundle.getSerializableExtra("batteryChargeDischargeData")
        }) as? BatteryChargeDischargeSummaryItem

        // With no summary item the block is skipped and the inherited fields keep their previous
        // values.
        batteryChargeDischargeItem?.let {
            selectedRow = it.vehicleId
            reportName = it.vehicleNo
            // These keys match the extras written by BatteryChargeDischargeSummary.onItemSelected;
            // a missing time falls back to 0 millis and a missing datePosition to 1.
            calendarFrom.timeInMillis = bundle.getLongExtra("from", 0)
            calendarTo.timeInMillis = bundle.getLongExtra("to", 0)
            datePosition = bundle.getIntExtra("datePosition", 1)
        }

        // Give the left column text its own color
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(applicationContext, welratec.trakzee.R.color.report_left_column_text))
        }
    }

     override fun getTableCornerText(): String = getString(welratec.trakzee.R.string.event_name)
    override fun onItemSelected(item: BatteryChargeDischargeDetailItem) {
    }

    override fun getReportId() = "3515"

    override fun getScreenId() = "3514"

    override fun getScreenType() = "Detail"

    override fun reloadData() {
        // The request is keyed by the vehicle id held in selectedRow, not by any filter selection.
        reportViewModel.loadBatteryChargeDischargeDetail(calendarFrom, calendarTo, selectedRow, "3515")
    }

    override fun getPlaceholderLayout() = welratec.trakzee.R.layout.shimmer_battery_charge_discharge_detail to 4

    override fun getAdapter() = null

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getHeaderText(): String {
        return getString(welratec.trakzee.R.string.battery_charge_discharge_history_detail)
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<BatteryChargeDischargeDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onBackPressed() {
        // Back just finishes this activity, returning to the screen that started it.
        finish()
    }

}
