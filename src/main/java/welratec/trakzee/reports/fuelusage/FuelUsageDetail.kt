/*
 * Shows fuel usage detail for one vehicle, opened with a FuelUsageSummaryItem and a date range in
 * its intent. refresh copies those extras into summaryData, vehicleId, reportName and the two
 * calendars. reloadData then asks reportViewModel for rows in that window, so it depends on
 * refresh having run. Rows go into a FuelUsageDetailAdapter table, and no card adapter is given.
 * Tapping a row's icon opens FuelUsageDetailMapActivity for that row's own start and reach times.
 */
package welratec.trakzee.reports.fuelusage

import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.FuelUsageDetailAdapter
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class FuelUsageDetail : BaseReportDetailActivity<FuelUsageDetailItem>(), FuelUsageDetailAdapter.OnIconClickListener {

    /**
     * Empty until refresh copies it from the summary item; reloadData skips its request only when
     * this is null, not when it is empty.
     */
    private var vehicleId: String? = ""
    /**
     * Set in refresh; the icon handlers dereference it with !!, so it must be loaded before any
     * icon tap.
     */
    private var summaryData: FuelUsageSummaryItem? = null

    override fun getReportId(): String {
        return 1971.toString()
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getAdapter(): Nothing? {
        return null
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelUsageDetailItem> {
        return FuelUsageDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun getScreenId(): String {
        return 1970.toString()
    }

    override fun getHeaderText(): String {
        return getString(R.string.Fuel_usage_detail)
    }

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getTableCornerText(): String {
        return getString(R.string.master_start_time)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FuelUsageDetailItem.getTitleItems(this)

    override fun getReportTag(): String {
        return "fuel_usage_detail"
    }

    override fun refresh() {
        val intent = intent
        if (intent != null) {
            // Android 13 (TIRAMISU) and later use the typed getSerializableExtra; older versions
            // use the untyped call with a safe cast. The outer non-null cast requires the extra to
            // be present.
            summaryData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("FuelUsageSummaryData", FuelUsageSummaryItem::class.java)
            } else intent.getSerializableExtra("FuelUsageSummaryData") as? FuelUsageSummaryItem) as FuelUsageSummaryItem
            vehicleId = summaryData!!.vehicleId
            // The vehicle number becomes reportName, which both getToolbarTitle and getReportTitle
            // return.
            reportName = summaryData!!.vehicleNumber

            // A missing extra gives 0, the epoch, for either bound; a missing datePosition
            // defaults to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun onIconClick(item: FuelUsageDetailItem) {
        // vehicleId goes through toInt, so it must be a numeric string. The map gets the row's own
        // start and reach times rather than the report range.
        startActivity(
            Intent(this, FuelUsageDetailMapActivity::class.java)
                .putExtra("tripDetailData", item)
                .putExtra("vehicleId", summaryData!!.vehicleId.toInt())
                .putExtra("vehicleNo", summaryData!!.vehicleNumber)
                .putExtra("from", item.startMillis)
                .putExtra("to", item.reachMillis)
        )
    }

    override fun reloadData() {
        super.reloadData()
        // Both bounds are sent as "dd-MM-yyyy HH:mm:ss" strings; for example, half past two in the
        // afternoon on 5 March 2024 becomes "05-03-2024 14:30:00". action carries filterLabel, and
        // subAction carries the value stored in the session.
        if (vehicleId != null) reportViewModel.getFuelUsageDetail(
            userId = sessionHelper.userId,
            vehicleIds = vehicleId!!,
            calFrom = DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                calendarFrom.time
            ),
            calTo = DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                calendarTo.time
            ), action = filterLabel,
            subAction = sessionHelper.getSubAction()
        )
    }

    fun onIconClick3(item: FuelUsageDetailItem?) {
        startActivity(
            Intent(this, FuelUsageDetailMapActivity::class.java)
                .putExtra("tripDetailData", item)
                .putExtra("vehicleId", summaryData!!.vehicleId.toInt())
                .putExtra("vehicleNo", summaryData!!.vehicleNumber)
                .putExtra("from", item?.startMillis)
                .putExtra("to", item?.reachMillis)
        )
    }
}
