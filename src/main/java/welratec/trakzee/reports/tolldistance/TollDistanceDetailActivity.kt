/*
 * Shows toll distance detail rows for one vehicle, opened from TollDistanceSummary. refresh
 * unpacks the extras put by that screen: the summary item, the from and to times in milliseconds,
 * and datePosition. It stores them in the base-class fields that reloadData then sends to
 * reportViewModel.getTollDistanceDetail. The toolbar, header and report title all return
 * reportName, so they show the vehicle number once refresh has set it.
 */
package welratec.trakzee.reports.tolldistance

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TollDetailCardAdapter
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TollDistanceDetailActivity : BaseReportDetailActivity<TollDistanceDetailItem>() {
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TollDistanceDetailItem.getTitleItems(this, headers)
    }

    override fun getReportId() = "3466"
    override fun getScreenId() = "3465"
    override fun getScreenType() = "Detail"
    override fun getReportTag() = "toll_distance_detail"
    override fun getToolbarTitle() = reportName
    override fun getHeaderText() = reportName
    override fun getReportTitle() = reportName
    override fun getTableCornerText(): String = getString(R.string.master_no)


    /**
     * This relies on refresh having already set selectedRow and the two calendars from the intent.
     */
    override fun reloadData() {
        reportViewModel.getTollDistanceDetail(
            selectedRow.toString(),
            calendarFrom,
            calendarTo
        )
    }

    override fun refresh() {
        // On API 33 and above the typed getSerializableExtra is used. On older versions the as?
        // cast returns null when the extra is missing or has another type.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tollSummaryData", TollDistanceItem::class.java)
        } else {
            intent.getSerializableExtra("tollSummaryData") as? TollDistanceItem
        }
        // When no item is found, reportName, selectedRow, the calendars and datePosition keep
        // their earlier values.
        if (item != null) {
            reportName = item.vehicleNo
            selectedRow = item.vehicleId.toInt()
            // A missing "from" or "to" extra sets that calendar to 0 milliseconds, and a missing
            // "datePosition" extra falls back to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun onItemClick(item: TollDistanceDetailItem) {
        // Detail rows have no further drill-down
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TollDistanceDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getAdapter() = TollDetailCardAdapter(this)

    /**
     * Going back simply finishes this activity.
     */
    override fun onBackPressed() {
        finish()
    }
}
