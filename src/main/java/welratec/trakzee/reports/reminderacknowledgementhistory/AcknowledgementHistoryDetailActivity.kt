/*
 * Shows the per-vehicle detail of one acknowledgement history row. initViews copies the row item
 * and date range from the intent into base fields: selectedRow, reportName, calendarFrom,
 * calendarTo and datePosition. reloadData then requests the detail with those fields and
 * filterLabel. Both the toolbar and the report title show reportName, which is set to the row's
 * vehicle number.
 */
package welratec.trakzee.reports.reminderacknowledgementhistory

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class AcknowledgementHistoryDetailActivity : BaseReportDetailActivity<AcknowledgementHistoryDetailItem>() {

    override fun getReportId(): String {
        return "3028"
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun getHeaderText(): String {
        return getString(R.string.acknowledgement_history_detail)
    }

    override fun getScreenId(): String {
        return "3025"
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        return "acknowledgement_history_detail"
    }

    /**
     * This relies on selectedRow and the calendars that initViews filled from the intent.
     */
    override fun reloadData() {
        super.reloadData()
        reportViewModel.getAcknowledgementHistoryDetail(
            selectedRow, calendarFrom, calendarTo, filterLabel
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AcknowledgementHistoryDetailItem.getTitleItems(this, headers)
    }

    override fun getAdapter(): Nothing? = null

    override fun onItemClick(item: AcknowledgementHistoryDetailItem) {

    }

    @Suppress("DEPRECATION")
    override fun initViews() {
        // From API 33 the typed overload is used. Older versions use the deprecated untyped call
        // with a safe cast, which is why deprecation is suppressed. A missing or mismatched extra
        // gives null, and the fields then keep their current values.
        val historyItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("acknowledgementHistoryData", AcknowledgementHistoryItem::class.java)
        } else {
            intent.getSerializableExtra("acknowledgementHistoryData") as? AcknowledgementHistoryItem
        }
        historyItem?.let { data ->
            selectedRow = data.vehicleId
            reportName = data.vehicleNo
            // First segment of the group path, without trailing empty parts
            filterValue = if (groupName.contains("/")) {
                groupName.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            } else {
                ""
            }
            // A missing extra gives 0L, which is the epoch. A missing datePosition gives 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // The header colour is set even when no history item was found.
        binding.tableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(this, R.color.vertical_header_text)
        )
    }

    override fun getTableCornerText(): String {
        return getString(R.string.service)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AcknowledgementHistoryDetailItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    /**
     * Back simply finishes this activity and returns to the list fragment.
     */
    override fun onBackPressed() {
        finish()
    }
}
