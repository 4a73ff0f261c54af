/*
 * Shows the time-by-time breakdown for one temperature detail row and is the last screen in the
 * temperature drill-down. refresh reads the serialized MasterTemperatureDetailItem from the intent
 * built by TemperatureDetailActivity, along with the vehicle id, vehicle number and date range.
 * reloadData then requests report "1612" for the row's entityId. Rows are drawn by
 * TemperatureDetailSummaryAdapter rather than the plain BaseTableAdapter used by the other two
 * temperature screens, and tapping a row does nothing.
 */
package welratec.trakzee.reports.temperature

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.TemperatureDetailSummaryAdapter
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TemperatureDetailSummaryActivity : BaseReportDetailActivity<MasterTemperatureDetailSummaryItem>() {

    private var portId = 0
    private var vehicleId = ""
    private var date: String? = null
    /**
     * Empty when the "vehicleNo" extra is absent, which leaves the toolbar and report title blank.
     */
    private var vehicleNo = ""
    private var reportDate: String? = ""

    override fun refresh() {
        // The typed overload needs API 33, and below it the untyped call is cast. The outer cast
        // throws when "temperatureDetailData" is absent or holds another type, so
        // TemperatureDetailActivity.onItemClick must always put it.
        intent?.let {
            val detailItem =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializableExtra("temperatureDetailData", MasterTemperatureDetailItem::class.java)
                else it.getSerializableExtra("temperatureDetailData") as? MasterTemperatureDetailItem)
                    as MasterTemperatureDetailItem
            detailItem.let { data ->
                date = data.date
                // The entityId of the tapped detail row becomes the vehicle that reloadData sends.
                selectedVehicle = data.entityId
                portId = data.portId
            }

            vehicleId = it.getStringExtra("vehicleId") ?: ""
            vehicleNo = it.getStringExtra("vehicleNo") ?: ""
            // This holds the same value as date, taken from the same detail row.
            reportDate = detailItem.date
            // Either end of the range falls back to epoch millisecond 0 when the caller omits
            // "from" or "to".
            calendarFrom.timeInMillis = it.getLongExtra("from", 0L)
            calendarTo.timeInMillis = it.getLongExtra("to", 0L)
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = MasterTemperatureDetailSummaryItem.getTitleItems(this@TemperatureDetailSummaryActivity)

    override fun getReportTag(): String = "temperature_summary_detail"

    override fun getTableCornerText(): String = getString(R.string.master_time)

    override fun getReportId(): String = "1612"

    override fun reloadData() {
        // The literal id is kept equal to getReportId and getScreenId.
        reportViewModel.getTemperatureDetailSummary(
            sessionHelper.userId,
            sessionHelper.selectedProjectId,
            selectedVehicle,
            "1612"
        )
    }

    override fun getHeaderText(): String = getString(R.string.temperature_detail)
    override fun getToolbarTitle(): String = vehicleNo
    override fun getReportTitle(): String = vehicleNo
    override fun getScreenType(): String = "Detail"
    override fun getScreenId(): String = "1612"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<MasterTemperatureDetailSummaryItem> {
        // This is a report-specific adapter, and it must still be a BaseTableAdapter for the base
        // activity to accept it.
        return TemperatureDetailSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onItemClick(item: MasterTemperatureDetailSummaryItem) {
        // Rows of this report open no further screen.
    }

    override fun getAdapter(): Nothing? = null

    /**
     * Back closes this screen directly with finish instead of running the default back handling.
     */
    override fun onBackPressed() = finish()
}
