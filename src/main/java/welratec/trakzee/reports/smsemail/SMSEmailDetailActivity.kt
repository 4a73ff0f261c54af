/*
 * Shows detail rows for one object picked on the SMS/email summary screen, reading that row from
 * the launching intent. refresh unpacks the serialized summary model, the from/to times and the
 * date position into selectedRow, reportName, the two calendars and datePosition. reloadData then
 * asks reportViewModel for rows using those fields plus filterLabel. The other overrides supply
 * ids, titles, the card adapter, the table adapter and the column titles that the base activity
 * uses.
 */
package welratec.trakzee.reports.smsemail

import welratec.trakzee.widget.BaseRecyclerAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.SMSEmailDetailAdapter
import welratec.trakzee.adapter.card.SmsEmailDetailCardAdapter
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.reports.BaseReportDetailActivity

class SMSEmailDetailActivity : BaseReportDetailActivity<SMSEmailDetailModel>() {

    /**
     * Same value that SMSEmailSummary returns from getTitle, and getScreenId below matches that
     * fragment's screen id as well.
     */
    override fun getReportId(): String = "1245"

    override fun getScreenType(): String = "Detail"

    override fun onItemSelected(item: SMSEmailDetailModel) {

    }

    /**
     * selectedRow and both calendars are filled by refresh. If the intent carried no summary
     * model, they keep their earlier values.
     */
    override fun reloadData() {
        reportViewModel.getSmsEmailDetail(
            selectedRow,
            calendarFrom,
            calendarTo,
            filterLabel
        )
    }

    override fun getToolbarTitle(): String = reportName

    override fun refresh() {
        // The typed getSerializableExtra overload exists only from API 33 (TIRAMISU). Older
        // releases use the untyped call, and as? turns an extra of the wrong type into null
        // instead of throwing.
        @Suppress("DEPRECATION")
        val summaryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "travelSummaryData",
                SMSEmailSummayModel::class.java
            )
        } else {
            intent.getSerializableExtra(
                "travelSummaryData"
            ) as? SMSEmailSummayModel
        }

        summaryData?.let {
            selectedRow = it.vehicleId
            reportName = it.objectNumber

            // Missing extras fall back to 0 millis (the epoch) for both dates and to 1 for
            // datePosition.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // Runs whether or not a summary model arrived.
        binding.tableView.tableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.report_header_text))
    }

    override fun getHeaderText(): String = getString(R.string.sms_email_detail)

    override fun getScreenId(): String = "1244"

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.layout_sms_email_detail_shimmer, 6)

    override fun getReportTitle(): String = reportName

    override fun getReportTag(): String = "sms_email_detail"

    override fun getAdapter(): BaseRecyclerAdapter<SMSEmailDetailModel, *> = SmsEmailDetailCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<SMSEmailDetailModel> {
        return SMSEmailDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        SMSEmailDetailModel.getTitleItems(this, headers)

    override fun getTableCornerText(): String = getString(R.string.master_alert_type)
}
