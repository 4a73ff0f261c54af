/*
 * Shows the alert detail report for one driver, opened from a summary row. The launching intent
 * carries a serialized DriverAlertSummaryModel plus the date range and date position. refresh
 * copies the driver, alarm category and company ids and the calendars into this activity's fields.
 * reloadData then sends those fields to the view model. Until refresh has read a summary extra,
 * the ids stay 0 and the title stays empty, so a request sent earlier would carry those defaults.
 */
package welratec.trakzee.reports.driveralert

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TextViewItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.DriverAlertDetailCardAdapter
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.reports.BaseReportDetailActivity

class DriverAlertDetailActivity : BaseReportDetailActivity<DriverAlertDetailModel>() {

    /**
     * Defaults that stay in place when the intent has no summary extra.
     */
    private var driverId: Int = 0
    private var driverName: String = ""
    private var alarmCategoryId: Int = 0
    private var companyId: Int = 0

    override fun getReportId(): String {
        return "2333"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText(): String {
        return getString(R.string.driver_alert_detail)
    }

    /**
     * Toolbar and report title both show driverName, which is empty until refresh fills it.
     */
    override fun getToolbarTitle(): String {
        return driverName
    }

    override fun getScreenId(): String {
        return "2329"
    }

    override fun getReportTag(): String {
        return "drive_alert_detail"
    }

    override fun getReportTitle(): String {
        return driverName
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        return Pair(R.layout.shimmer_driver_alert_detail, 6)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return DriverAlertDetailModel.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<DriverAlertDetailModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getAdapter(): DriverAlertDetailCardAdapter {
        return DriverAlertDetailCardAdapter(this)
    }

    /**
     * Tapping a detail row has no action.
     */
    override fun onItemClick(item: DriverAlertDetailModel) {
    }

    override fun getTableCornerText(): String {
        return getString(R.string.alert_generation_time)
    }

    override fun reloadData() {
        // Sends the values stored by refresh, together with the base class's current calendars and
        // filterLabel.
        reportViewModel.getDriverAlertDetail(driverId, calendarFrom, calendarTo, alarmCategoryId, companyId, filterLabel)
    }

    override fun refresh() {
        // Get data from intent
        val summaryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (TIRAMISU) on, the typed overload is used because the untyped
            // getSerializableExtra is deprecated there.
            intent.getSerializableExtra("DriverAlertSummaryData", DriverAlertSummaryModel::class.java)
        } else {
            // The safe cast gives null when the extra is missing or of another type, which skips
            // the whole block below.
            intent.getSerializableExtra("DriverAlertSummaryData") as? DriverAlertSummaryModel
        }
        // With no summary, the fields, calendars and datePosition keep their previous values.
        summaryData?.let {
            driverId = it.driverId
            driverName = it.driver
            alarmCategoryId = it.alarmCategoryId
            companyId = it.companyId
            // A missing "from" or "to" extra sets the calendar to 0 ms (the epoch), and a missing
            // datePosition becomes 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }

        // Setup left item binder for the left column text color
        tableAdapter?.setLeftItemBinder { _, tvLeft, _, _ ->
            tvLeft.setTextColor(ContextCompat.getColor(this, R.color.report_left_column_text))
        }
    }
}
