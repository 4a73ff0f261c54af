/*
 * Shows the event detail for one vehicle picked from the digital port fuel summary, rebuilding its
 * state from the intent extras set when a summary row is tapped. refresh copies the summary item
 * and the date range into the base activity's fields. reloadData then requests the detail by the
 * selected vehicle. Tapping an event opens the playback screen for that vehicle over the same
 * range.
 */
package welratec.trakzee.reports.digitalportfuel

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.FixTableItemModel
import welratec.trakzee.R
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.models.DigitalPortFuelDetailsItem
import welratec.trakzee.models.DigitalPortFuelSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class DigitalPortFuelDetailActivity : BaseReportDetailActivity<DigitalPortFuelDetailsItem>() {

    override fun getScreenId() = "3412"

    override fun getReportId() = "3435"

    override fun createTitleItems(titleArray: List<Header>): ArrayList<TitleItem> {
        return DigitalPortFuelDetailsItem.getTitleItems(this, titleArray)
    }

    override fun createTableAdapter(
        table: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        elements: ArrayList<String>,
        cornerItemTitle: String
    ): BaseTableAdapter<DigitalPortFuelDetailsItem> {
        return BaseTableAdapter(table, titleItems, elements, cornerItemTitle)
    }

    override fun getAdapter(): Nothing? = null

    override fun getTableCornerText() = getString(R.string.event)

    override fun onBackPressed() {
        finish()
    }

    override fun refresh() {
        // From API 33 the typed getSerializableExtra is used; older versions use the untyped call
        // with a safe cast, so an extra of the wrong type gives null there.
        val summaryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("digitalPortFuelSummaryData", DigitalPortFuelSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("digitalPortFuelSummaryData") as? DigitalPortFuelSummaryItem
        }
        // Without a summary item, selectedRow, selectedVehicle, reportName, the calendars and datePosition are left
        // unchanged. A missing "from" or "to" gives 0 ms, and a missing datePosition gives 1.
        summaryItem?.let {
            selectedRow = it.vehicleId.toInt()
            selectedVehicle = it.vehicleId
            reportName = it.vehicleNo
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        reportViewModel.getDigitalPortFuelDetail(selectedVehicle)
    }

    override fun getReportTag() = "digital_port_fuel_detail"

    override fun getScreenType() = "Detail"

    /**
     * Playback needs the network, so when offline the user is sent to network settings instead.
     * The vehicle, name and range all come from fields set in refresh, not from the tapped event,
     * so every row opens the same playback. sessionHelper.isNewDesign decides which playback class
     * is started.
     */
    override fun onItemClick(item: DigitalPortFuelDetailsItem) {
        item?.let {
            if (isNetworkAvailable()) {
                item.let {
                    startActivity(
                        Intent(applicationContext, sessionHelper.isNewDesign.getPlaybackClass())
                            .putExtra("vehicleId", selectedRow)
                            .putExtra("vehicleNo", reportName)
                            .putExtra("speedUnit", groupName)
                            .putExtra("vehicleType", reportKey)
                            .putExtra("fromTripDetail", true)
                            .putExtra("from", calendarFrom.timeInMillis)
                            .putExtra("to", calendarTo.timeInMillis)
                    )
                }
            } else {
                openNetworkSettings()
            }
        }
    }

    override fun getHeaderText() :String {
        return reportName
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.digital_port_fuel_detail)
    }

    override fun getReportTitle(): String {
        return reportName
    }
}
