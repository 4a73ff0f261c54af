/*
 * Shows the per-event fuel usage rows for one vehicle, opened from a row of the summary screen.
 * refresh reads that row and the from/to times out of the launching intent, then stores the
 * vehicle id, the object number and the date range. reloadData sends those values to the report
 * view model, with the dates formatted as day-month-year text. The table columns come from the
 * detail model's own title items, not from the headers passed in.
 */
package welratec.trakzee.reports.eventwisefuelusage

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.reports.BaseReportDetailActivity

class EventWiseFuelUsageDetailActivity : BaseReportDetailActivity<EventWiseFuelUsageDetailModel>() {

    /**
     * reloadData sends this as the vehicle filter. It stays "0" until refresh has read a summary
     * row.
     */
    private var vehicleId = "0"
    private var objectNumber = ""
    override fun getReportId(): String = "" + 2580

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<EventWiseFuelUsageDetailModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return EventWiseFuelUsageDetailModel.getTitleItems(this)
    }

    override fun getAdapter(): Nothing? = null

    override fun onItemClick(item: EventWiseFuelUsageDetailModel) {
    }

    override fun getScreenType(): String = "Detail"

    override fun getToolbarTitle(): String = reportName

    public override fun refresh() {
        val intent = intent
        intent?.apply {
            // API 33 and later use the typed lookup, and older versions use the untyped call with
            // a safe cast, so both branches give null for a missing or mistyped extra.
            val returnObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(
                    "EventWiseFuelUsage",
                    EventWiseFuelUsageSummaryModel::class.java
                )
                else getSerializableExtra("EventWiseFuelUsage") as? EventWiseFuelUsageSummaryModel
            // The summary row is required: if the extra was absent this cast throws. On success it
            // smart-casts returnObject for the lines below.
            returnObject as EventWiseFuelUsageSummaryModel
            vehicleId = returnObject.vehicleId.toString()
            objectNumber = returnObject.objectNumber
            reportName = returnObject.objectNumber
            // These are millisecond values put by the summary screen under "from" and "to". A
            // missing extra gives 0, and both calendars must already exist or the !! throws.
            calendarFrom!!.timeInMillis = getLongExtra("from", 0)
            calendarTo!!.timeInMillis = getLongExtra("to", 0)
        }
    }

    override fun getTableCornerText(): String = getString(R.string.event)

    override fun getHeaderText(): String = getString(R.string.event_wise_fuel_usage_detail)

    override fun getScreenId(): String {
        return "" + 2576
    }

    public override fun getReportTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        return "event_wise_fuel_usage_detail"
    }

    override fun reloadData() {
        super.reloadData()
        reportViewModel.getEventWiseFuelUsageDetail(
            sessionHelper.userId,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarFrom!!.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarTo!!.time),
            vehicleId,
            filterLabel,
            sessionHelper.getSubAction()
        )
    }
}
