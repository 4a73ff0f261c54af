/*
 * Shows the efficiency detail for one vehicle picked on the summary screen, as cards or a table
 * whose corner column is the date. refresh copies the summary item and date range from the
 * launching intent into the vehicle id, the report name and the inherited calendars. reloadData
 * then asks the view model for that vehicle over that range.
 */
package welratec.trakzee.reports.efficiency

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectEfficiencyDetailCardAdapter
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.reports.BaseReportDetailActivity

class ObjectEfficiencyDetailActivity :
    BaseReportDetailActivity<ObjectEfficiencyDetailItem>() {

    /**
     * Vehicle id as text for the detail request. It stays empty until refresh finds a summary item
     * in the intent.
     */
    private var vehicleIdText = ""

    override fun getReportId(): String = "3354"

    override fun getScreenType(): String = "Detail"

    override fun getHeaderText(): String = getString(R.string.object_efficiency)

    override fun getToolbarTitle(): String = reportName

    override fun getTableCornerText(): String = getString(R.string.date)

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.shimmer_object_efficiency_detail, 8)

    override fun getReportTitle(): String = reportName

    override fun getScreenId(): String = "3353"

    override fun getReportTag(): String = "object_efficiency_detail"

    override fun getAdapter(): ObjectEfficiencyDetailCardAdapter = ObjectEfficiencyDetailCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ObjectEfficiencyDetailItem> =
        BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ObjectEfficiencyDetailItem.getTitleItems(this,headers)

    override fun reloadData() {
        super.reloadData()
        reportViewModel.getEfficiencyDetailReport(calendarFrom, vehicleIdText, calendarTo)
    }

    override fun refresh() {
        // From API 33 (TIRAMISU) the typed getSerializableExtra is used. Older versions use the
        // untyped call with a safe cast, so a missing or wrongly typed extra gives null either
        // way.
        val efficiencySummaryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(
                "objectEfficiencySummaryData",
                EfficiencySummaryItem::class.java
            )
        else
            @Suppress("DEPRECATION") (intent.getSerializableExtra("objectEfficiencySummaryData") as? EfficiencySummaryItem)

        // With no summary item nothing is set, and the calendars keep their previous values. When
        // the item is present, missing from/to extras default to 0 (the epoch) and datePosition
        // defaults to 1.
        efficiencySummaryData?.let {
            selectedRow = it.vehicleId
            vehicleIdText = it.vehicleId.toString()
            reportName = it.vehicleNo
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    /**
     * Detail rows lead to no further screen, so taps are ignored.
     */
    override fun onItemClick(item: ObjectEfficiencyDetailItem) = Unit
}
