/*
 * Shows the expense rows of one vehicle for one expense category over a date range that the
 * launching screen passes in the intent. refresh copies the intent extras into the inherited
 * selectedRow, reportName, calendars and datePosition. reloadData then asks reportViewModel for
 * detail rows using those values and the global Constants.selectedCategory. toHeaderList gets the
 * result, writes the summed amount into the subtitle and returns the rows for the table.
 * Constants.selectedCategory must hold the wanted category before launch; ExpenseWiseDetail sets
 * it in its click handlers.
 */
package welratec.trakzee.reports.expense

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.ExpenseDetailAdapter
import welratec.trakzee.adapter.card.ExpenseDetailsCardAdapter
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.AcMisusedDetailAdapter
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.ExpenseDetail
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.acmisused.AcMisusedMapActivity

class ExpenseDetailSummaryActivity : BaseReportDetailActivity<ExpenseDetail>(),
    AcMisusedDetailAdapter.OnIconClickListener {

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ExpenseDetail.getTitleItems(this, headers)

    override fun getAdapter(): ExpenseDetailsCardAdapter = ExpenseDetailsCardAdapter(this)

    override fun onItemClick(item: ExpenseDetail) {
    }

    override fun getReportId(): String = "3190"

    override fun getToolbarTitle(): String = reportName

    override fun refresh() {
        // From API 33 the typed getSerializableExtra overload is used; older versions use the
        // deprecated untyped call with a safe cast, so an extra of the wrong type gives null.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "expenseSummaryData", ExpenseSummaryItem::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("expenseSummaryData") as? ExpenseSummaryItem
        }
        // When the extra is absent none of the fields below are set, so the inherited values stay
        // and relativeLayout keeps its starting visibility.
        data?.let {
            selectedRow = it.vehicleId
            reportName = it.vehicleInfo
            // A missing "from" or "to" extra falls back to 0 milliseconds, the Unix epoch.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
            // The subtitle, which later shows the total amount, is coloured by the selected
            // category through Utility.getColorForStatusCode.
            binding.subtitleText.setTextColor(
                Utility.getColorForStatusCode(
                    Constants.selectedCategory,
                    applicationContext
                )
            )
            binding.relativeLayout.visibility = View.VISIBLE
        }

        (tableAdapter as ExpenseDetailAdapter).billClickListener = {
            Utility.downloadFile(this, it)
        }
        // Only the text colour of the left column cells is changed; the other binder arguments are
        // ignored.
        tableAdapter?.setLeftItemBinder { _, tvLeft, _, _ ->
            tvLeft.setTextColor(ContextCompat.getColor(applicationContext, R.color.table_header_text))
        }
    }

    override fun getReportTag(): String = "expense_detail"
    override fun getScreenId(): String = "3030"

    override fun getReportTitle(): String = reportName

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ExpenseDetail> =
        ExpenseDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)


    override fun getTableCornerText(): String = getString(R.string.master_expense_category)
    override fun getHeaderText(): String = getString(R.string.expense_detail)

    override fun reloadData() {
        // The base reload runs before the request, and the range is sent as epoch milliseconds
        // from both calendars.
        super.reloadData()

        reportViewModel.getExpenseDetailData(
            selectedRow, Constants.selectedCategory,
            calendarFrom.time.time, calendarTo.time.time
        )
    }

    /**
     * Because of type erasure this cast accepts any ArrayList; for rows with amounts 120 and 80
     * the subtitle shows 200 and the same list becomes the table rows, while other data goes to
     * the base method.
     */
    override fun toHeaderList(data: Any): ArrayList<ExpenseDetail> {
        (data as? ArrayList<ExpenseDetail>)?.let { list ->
            // Total amount of all rows
            val sum = list.sumOf { it.amount }
            binding.subtitleText.text = sum.toString()
            return list
        }
        return super.toHeaderList(data)
    }

    /**
     * Placeholder layout for loading, with a count of 4.
     */
    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.layout_expense_detail_shimmer, 4)


    override fun getScreenType(): String = "Detail"

    /**
     * Opens the map for a misuse item, sending its lat and lng under the keys "from" and "to",
     * along with selectedRow as vehicleId and reportName as vehicleNo.
     */
    override fun onIconClick(item: AcMisusedDetailItem) {
        startActivity(
            Intent(
                this,
                AcMisusedMapActivity::class.java
            ).putExtra("AcMisusedDetailData", item).putExtra("vehicleId", selectedRow)
                .putExtra("vehicleNo", reportName).putExtra("from", item.lat)
                .putExtra("to", item.lng)
        )
    }

    /**
     * Back closes this activity straight away through finish.
     */
    override fun onBackPressed() {
        finish()
    }
}
