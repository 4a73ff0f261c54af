/*
 * Shows travel rows for one vehicle chosen on the travel summary, together with a chart, and can
 * open route playback for the day of a tapped row. refresh unpacks the summary row from the intent
 * into base-class fields: the vehicle id goes to selectedRow, the type to reportKey, the number to
 * reportName, the speed unit to groupName and its leading part to filterValue, plus the date
 * range. reloadData requests data with selectedRow and the calendars. For a graph response,
 * toHeaderList feeds the chart and returns its rows. onItemClick turns a row's timestamp into a
 * whole-day range and starts playback when the screen rights allow it.
 */
package welratec.trakzee.reports.travelsummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.Calendar
import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TravelSummaryDetailsCardAdapter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.reportchart.TravelReportChart

class TravelDetailActivity : BaseReportDetailActivity<TravelDetailItem>() {

    override fun refresh() {
        // This uses the same version split as the trailer detail screen, so a missing or wrongly
        // typed extra gives null.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("travelSummaryData", TravelAndStopSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("travelSummaryData") as? TravelAndStopSummaryItem
        }

        // If the extra is missing, none of the fields below are set, and reloadData and playback
        // use the base-class values of selectedRow and the others.
        item?.let {
            selectedRow = it.vehicleID
            reportKey = it.vehicleType

            reportName = it.vehicleNumber
            groupName = it.speedUnit
            // keep only the part of the speed unit before '/'
            if (groupName.contains("/")) {
                // Example: "km/h" splits into ["km", "h"], so filterValue becomes "km", and "mph"
                // has no slash and gives an empty filterValue. dropLastWhile removes trailing
                // empty pieces.
                val speedUnit =
                    groupName.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                filterValue = speedUnit[0]
            } else
                filterValue = ""

            // A missing date extra falls back to 0, the epoch, and a missing datePosition falls
            // back to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        reportViewModel.getTravelDetailData(
            selectedRow,
            calendarFrom,
            calendarTo,
            filterLabel
        )
    }

    override fun getReportId() = "1229"

    override fun getScreenType() = "Detail"

    override fun getHeaderText() = reportName

    override fun getScreenId() = "1228"

    override fun getToolbarTitle(): String = getString(R.string.travel_daily_summary)

    override fun getReportTitle() = reportName

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TravelDetailItem.getTitleItems(this, headers)
    }

    override fun getAdapter() = TravelSummaryDetailsCardAdapter(this)

    override fun getTableCornerText(): String = getString(R.string.master_date)

    override fun getReportTag(): String = "travel_detail"

    override fun getPlaceholderLayout() = Pair(R.layout.placeholder_travel_daily_summary, 4)

    override fun createReportChart() = TravelReportChart(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TravelDetailItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * A graph response updates the chart as a side effect, when reportChart is a
     * TravelReportChart, and only its reportData list becomes table rows. Any other payload goes
     * to the base conversion.
     */
    override fun toHeaderList(data: Any): ArrayList<TravelDetailItem> {
        return if (data is TravelDetailWithGraphItem) {
            (reportChart as? TravelReportChart)?.setData(data)
            data.reportData
        } else super.toHeaderList(data)
    }

    override fun onItemClick(item: TravelDetailItem) {
        item?.let {
            // Example: a row stamped 14:30 on some day gives fromDate 00:00:00.000 and toDate
            // 23:59:59.999 of that same day in the device's default time zone, so playback covers
            // the whole calendar day.
            val fromDate = Calendar.getInstance().apply {
                time = Date(it.millisecond)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val toDate = Calendar.getInstance().apply {
                time = Date(it.millisecond)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }

            // Without the right, a toast is shown and no activity is launched.
            if (isPlaybackAllowed()) {
                // Playback starts only when both bounds are after the epoch, and otherwise the tap
                // does nothing.
                if (fromDate.timeInMillis > 0 && toDate.timeInMillis > 0) {
                    // The playback class depends on sessionHelper.isNewDesign. The vehicle id,
                    // type and speed unit come from the fields set in refresh, while only the
                    // vehicle number is taken from the row.
                    startActivity(
                        Intent(
                            applicationContext,
                            sessionHelper.isNewDesign.getPlaybackClass()
                        )
                            .putExtra("vehicleNo", it.vehicleNumber)
                            .putExtra("vehicleId", selectedRow)
                            .putExtra("speedUnit", groupName)
                            .putExtra("vehicleType", reportKey)
                            .putExtra("fromTripDetail", true)
                            .putExtra("from", fromDate.timeInMillis)
                            .putExtra("to", toDate.timeInMillis)
                    )
                }
            } else {
                showAccessDeniedMessage()
            }

        }
    }

    /** Playback from a travel row follows the view right the restricted screen rights give this report. */
    private fun isPlaybackAllowed() = getScreenModifyRights(getReportId()).second

    private fun showAccessDeniedMessage() = showShortToast(getString(R.string.playback_access_denied))
}
