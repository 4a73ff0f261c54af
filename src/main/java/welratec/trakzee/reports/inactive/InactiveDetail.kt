/*
 * Shows one vehicle's inactive periods, reached from the inactive summary with the vehicle and
 * date range in the intent. refresh stores the vehicle id in selectedRow and its number in
 * reportName, which reloadData, the toolbar and the report title then use. toHeaderList numbers
 * the loaded rows, and tapping a row opens InactiveMapActivity with that row and the vehicle
 * number.
 */
package welratec.trakzee.reports.inactive

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.InactiveDetailCardAdapter
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class InactiveDetail : BaseReportDetailActivity<InactiveDetailItem>() {
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        InactiveDetailItem.getTitleItems(this, headers)

    /**
     * Unlike the immobilize detail screen, this report supplies a card adapter besides the table
     * adapter.
     */
    override fun getAdapter() = InactiveDetailCardAdapter(this)

    /**
     * The "inactiveDetailItem" key must match the one InactiveMapActivity.onCreate reads.
     */
    override fun onItemClick(item: InactiveDetailItem) {
        startActivity(
            Intent(this, InactiveMapActivity::class.java)
                .putExtra("vehicleNo", reportName)
                .putExtra("inactiveDetailItem", item)
        )
    }

    override fun getReportId() = "1327"
    override fun reloadData() {
        // filterLabel is passed through as set elsewhere; this class never assigns it.
        reportViewModel.getInActiveDetail(calendarFrom, calendarTo, selectedRow, filterLabel)
    }

    override fun getPlaceholderLayout() = Pair(R.layout.layout_inactive_detail_placeholder, 5)
    /**
     * Only list data is numbered here; any other shape goes to the base conversion.
     */
    override fun toHeaderList(data: Any): ArrayList<InactiveDetailItem> {
        return if (data is ArrayList<*>) {
            // Number the rows in list order, starting at 1
            data.forEachIndexed { index, any ->
                (any as InactiveDetailItem).inactiveNo = (index + 1).toString()
            }
            return data as ArrayList<InactiveDetailItem>
        } else {
            super.toHeaderList(data)
        }
    }

    override fun getScreenType() = "Detail"
    /**
     * The title is the vehicle number that refresh copies from the summary item.
     */
    override fun getToolbarTitle() = reportName
    override fun onBackPressed() {
        finish()
    }

    override fun refresh() {
        // API 33 offers a type-safe lookup; older versions need a checked cast
        val summaryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("inactiveSummaryData", InactiveSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("inactiveSummaryData") as? InactiveSummaryItem
        }
        // A missing extra leaves every field unchanged. A missing "from" or "to" gives epoch 0,
        // and a missing datePosition gives 1.
        summaryItem?.let { item ->
            selectedRow = item.vehicleId
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
            reportName = item.vehicleNo
        }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<InactiveDetailItem> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText
    )


    override fun getTableCornerText() = getString(R.string.master_inactive_order)
    override fun getHeaderText() = getString(R.string.inactive_detial_report)
    override fun getScreenId() = "1328"
    override fun getReportTitle() = reportName
    override fun getReportTag() = "inactive_detail"
}
