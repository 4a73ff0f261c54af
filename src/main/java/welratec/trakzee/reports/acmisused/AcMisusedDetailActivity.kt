/*
 * Shows the AC misuse detail rows for one vehicle, opened from AcMisUsedSummary. refresh unpacks
 * the summary intent into the base class's selectedRow, reportName, calendars and datePosition,
 * and into basedOn and duration. reloadData then hands those values to
 * reportViewModel.getAcMisusedDetail, so it depends on refresh having filled them. Tapping a row
 * or its icon opens AcMisusedMapActivity with the chosen detail item and the vehicle's id and
 * number.
 */
package welratec.trakzee.reports.acmisused

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.BottomTextData
import com.welratec.report.overview.model.TableCellData

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AcMisusedDetailsCardAdapter
import welratec.trakzee.masteradapter.AcMisusedDetailAdapter
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class AcMisusedDetailActivity : BaseReportDetailActivity<AcMisusedDetailItem>(),
    AcMisusedDetailAdapter.OnIconClickListener {

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        AcMisusedDetailItem.getTitleItems(this, headers)

    override fun getAdapter() = AcMisusedDetailsCardAdapter(this)

    /**
     * A row tap opens the map only when isNetworkAvailable() is true and otherwise calls
     * openNetworkSettings; the icon tap below opens the map without that check.
     */
    override fun onItemClick(item: AcMisusedDetailItem) {
        item?.let {
            if (isNetworkAvailable()) {
                // The from and to extras carry the event's latitude and longitude.
                // AcMisusedMapActivity, as shown, takes its position from the lat and lng of the
                // passed detail item instead.
                startActivity(
                    Intent(this, AcMisusedMapActivity::class.java)
                        .putExtra("AcMisusedDetailData", it)
                        .putExtra("vehicleId", selectedRow)
                        .putExtra("vehicleNo", reportName)
                        .putExtra("from", it.lat)
                        .putExtra("to", it.lng)
                )
            } else {
                openNetworkSettings()
            }
        }
    }

    override fun onIconClick(item: AcMisusedDetailItem) {
        startActivity(
            Intent(this, AcMisusedMapActivity::class.java)
                .putExtra("AcMisusedDetailData", item)
                .putExtra("vehicleId", selectedRow)
                .putExtra("vehicleNo", reportName)
                .putExtra("from", item.lat)
                .putExtra("to", item.lng)
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AcMisusedDetailItem> {

        return AcMisusedDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun getTableCornerText(): String = getString(R.string.master_no)

    override fun getHeaderText(): String = getString(R.string.ac_misused_detail)

    private var basedOn: String? = null
    private var duration: String? = null

    override fun refresh() {
        // From Android 13 the typed getSerializableExtra overload is used; older versions use the
        // untyped call with a safe cast, so a missing or mismatched extra yields null either way.
        val summaryItem = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "AcMisusedSummaryData",
                AcMisusedSummaryItem::class.java
            )
        } else @Suppress("DEPRECATION") {
            intent.getSerializableExtra(
                "AcMisusedSummaryData"
            ) as? AcMisusedSummaryItem
        }
        // Without a summary item, the vehicle, date range and datePosition keep whatever values
        // the base class already holds. When the item exists, a missing from or to reads as 0
        // milliseconds and a missing datePosition reads as 1.
        summaryItem?.let {
            selectedRow = it.vehicleId
            reportName = it.vehicleNo
            calendarFrom.timeInMillis = intent.getLongExtra(
                "from",
                0
            )
            calendarTo.timeInMillis = intent.getLongExtra(
                "to",
                0
            )
            datePosition = intent.getIntExtra(
                "datePosition",
                1
            )
        }
        // These two are read even when the summary item is absent, and are null when the summary
        // screen sent null because no filter had been applied there.
        basedOn = intent.getStringExtra("AcMisusedBasedOn")
        duration = intent.getStringExtra("AcMisusedDuration")
    }

    override fun reloadData() {
        super.reloadData()
        reportViewModel.getAcMisusedDetail(
            selectedRow,
            calendarFrom,
            calendarTo,
            basedOn,
            duration
        )
    }

    override fun getReportTitle(): String = reportName

    override fun getScreenType(): String = "Detail"

    override fun getReportId(): String = "1363"

    override fun getToolbarTitle(): String = reportName

    override fun getScreenId(): String = "1361"

    override fun getReportTag(): String = "ac_misused_detail"

    override fun onBackPressed() = finish()

    override fun getPlaceholderLayout(): Pair<Int, Int> =
        R.layout.lay_ac_misused_detail_shimmer to 4
}
