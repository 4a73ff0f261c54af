/*
 * Shows POI visit detail rows for one summary entry opened from PoiSummary. refresh reads the
 * POISummaryItem and the from/to times and date position from the launching intent and copies its
 * ids into fields. reloadData sends those fields with the calendars to
 * reportViewModel.getPOIDetail, and toHeaderList numbers the returned rows before display. If the
 * intent has no summary item, refresh returns early and the fields keep their defaults.
 */
package welratec.trakzee.reports.poisummary

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AddressDetailCardAdapter
import welratec.trakzee.extension.setVisible
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class PoiDetailActivity : BaseReportDetailActivity<POIDetailItem>() {
    override fun getReportId(): String = "0"
    override fun getReportTitle(): String = reportName

    override fun refresh() {
        // Runs before the early return, so the address card's visibility is set even when the
        // intent carries no item.
        binding.addressReport.root.setVisible(viewMode.reportMode == 1)
        // From API 33 the typed overload is used; older versions cast the untyped result, and a
        // null from either path ends refresh.
        poiItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "poiSummaryData",
                POISummaryItem::class.java
            )
        } else {
            (intent.getSerializableExtra("poiSummaryData") as? POISummaryItem)
        } ?: return
        poiId = poiItem.poiId
        // vehicleNumber becomes reportName, which serves as both report title and toolbar title.
        reportName = poiItem.vehicleNumber
        selectedRow = poiItem.vehicleId
        pId = poiItem.pId
        // A missing extra gives 0 ms, putting that calendar at the start of the epoch;
        // datePosition falls back to 1.
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
        datePosition = intent.getIntExtra("datePosition", 1)
        binding.addressReport.titleText.text = poiItem.poiType
        binding.addressReport.valueText.text = poiItem.visited
    }

    override fun getScreenType(): String = "Detail"
    override fun getScreenId(): String = "2316"
    override fun getToolbarTitle(): String = reportName
    override fun getHeaderText(): String = getString(R.string.poi_visits)
    override fun getTableCornerText(): String = getString(R.string.no)
    override fun getPlaceholderLayout() = Pair(R.layout.item_poi_detail_placeholder, 5)
    override fun getAdapter(): AddressDetailCardAdapter = AddressDetailCardAdapter(this)
    override fun getReportTag(): String = "address_visit_detail"
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return POIDetailItem.getTitleItem(this)
    }

    /**
     * Assigned only in refresh; reading it before a successful refresh throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var poiItem: POISummaryItem
    private var poiId = 0
    private var pId = ""
    /**
     * Uses poiId, pId and selectedRow from refresh; after an early return they are still 0 and "".
     */
    override fun reloadData() {
        super.reloadData()
        reportViewModel.getPOIDetail(calendarFrom, calendarTo, selectedRow, poiId, pId, filterLabel)
    }

    /**
     * The cast checks only that data is an ArrayList; anything else goes to the base conversion.
     * The list is changed in place: three rows get poiNo "1", "2" and "3".
     */
    override fun toHeaderList(data: Any): ArrayList<POIDetailItem> {
        val list = (data as? ArrayList<POIDetailItem>) ?: return super.toHeaderList(data)
        list.forEachIndexed { index, item ->
            item.poiNo = (index + 1).toString()
        }
        return list
    }

    /**
     * Row taps have no action on this screen.
     */
    override fun onItemClick(item: POIDetailItem) {}

    override fun onBackPressed() {
        // Closes this activity directly on back.
        finish()
    }

    /**
     * Creates table adapter for POI detail.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<POIDetailItem> {
        return com.welratec.report.overview.adapter.BaseTableAdapter<POIDetailItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }
}
