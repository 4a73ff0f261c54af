/*
 * Shows the AC detail report for one vehicle through the overrides that BaseReportDetailActivity
 * calls for titles, ids, adapters and reloading. refresh reads the vehicle, its number and the
 * date range from the launching intent. reloadData then loads that vehicle and range. openMap and
 * a path icon click both open AcDetailMapActivity with the row, the vehicle and the row's start
 * and reach times.
 */
package welratec.trakzee.reports.ac

import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.BottomTextItem
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AcDetailCardAdapter
import welratec.trakzee.masteradapter.AcDetailAdapter
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class AcDetailActivity : BaseReportDetailActivity<AcDetailItem>(), AcDetailAdapter.OnIconClickListener {

    override fun reloadData() {
        // Relies on selectedRow and both calendars having been set from the intent by refresh.
        reportViewModel.loadAcDetail(selectedRow, calendarFrom, calendarTo, filterLabel)
    }

    /**
     * Set from the summary in refresh and sent to the map screen; stays empty if no summary was
     * passed.
     */
    private var vehicleNo = ""
    override fun getReportTitle() = reportName

    override fun getHeaderText() = getString(R.string.ac_detail)

    override fun getTableCornerText() = getString(R.string.status)

    override fun getToolbarTitle() = reportName

    override fun getReportTag() = "ac_detail"

    override fun getScreenType() = "Detail"

    override fun getReportId() = "1430"

    override fun getScreenId() = "1429"


    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.item_ac_detail_placeholder, 4)

    override fun getAdapter() = AcDetailCardAdapter(this)


    /**
     * This activity is passed as the icon listener, so path icons in table rows call
     * onShowPathClick.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AcDetailItem> =
        AcDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )


    /**
     * Sends the same extras as onShowPathClick, but the row may be null, and then the row and both
     * times go out as null.
     */
    fun openMap(item: AcDetailItem?) {
        startActivity(
            Intent(this, AcDetailMapActivity::class.java).putExtra("acDetailData", item)
                .putExtra("vehicleId", selectedRow)
                .putExtra("vehicleNo", vehicleNo)
                .putExtra("from", item?.startMillis)
                .putExtra("to", item?.reachMillis)
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AcDetailItem.getTitleItems(this, headers)
    }

    override fun onShowPathClick(item: AcDetailItem) {
        startActivity(
            Intent(this, AcDetailMapActivity::class.java).putExtra("acDetailData", item)
                .putExtra("vehicleId", selectedRow)
                .putExtra("vehicleNo", vehicleNo)
                .putExtra("from", item.startMillis)
                .putExtra("to", item.reachMillis)
        )
    }

    override fun refresh() {
        intent.let {
            // From API 33 the typed overload is used; older versions cast with as?, which gives
            // null when the extra is missing or of another type.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("acSummaryData", AcSummaryItem::class.java)
            } else {
                it.getSerializableExtra("acSummaryData") as? AcSummaryItem
            }
            // Without a summary nothing here changes, so the vehicle, title and dates keep their
            // earlier values.
            data?.let { summary ->
                selectedRow = summary.vehicleId
                reportName = summary.vehicleNo
                vehicleNo = summary.vehicleNo
                // Missing times fall back to 0L, and a missing datePosition to 1.
                calendarFrom.timeInMillis = it.getLongExtra("from", 0L)
                calendarTo.timeInMillis = it.getLongExtra("to", 0L)
                datePosition = it.getIntExtra("datePosition", 1)
            }
        }
    }

}
