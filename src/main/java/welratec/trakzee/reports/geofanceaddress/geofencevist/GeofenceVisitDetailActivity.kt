/*
 * Shows the visit detail for one row picked on the summary screen. refresh reads the serialized
 * summary item and date range from the launching intent and fills the base class state: selected
 * row, key, name, filter value, calendars and date position. reloadData then passes the selected
 * row, the two calendars and the filter label to the view model. The toolbar shows a fixed title,
 * while the header and the report title both show the vehicle name taken from the item.
 */
package welratec.trakzee.reports.geofanceaddress.geofencevist

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceVisitedDetailCardAdapter
import welratec.trakzee.models.GeofenceVisitDetailItem
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class GeofenceVisitDetailActivity : BaseReportDetailActivity<GeofenceVisitDetailItem>() {

    override fun getReportId(): String = "1434"

    override fun getScreenType(): String = "Detail"

    override fun getHeaderText(): String = reportName

    override fun getTableCornerText(): String = getString(R.string.geofence_label)

    override fun getToolbarTitle(): String = getString(R.string.geofence_visit_detail)

    override fun onItemClick(item: GeofenceVisitDetailItem) {

    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return GeofenceVisitDetailItem.getTitleItems(this,headers)
    }

    override fun getAdapter(): GeofenceVisitedDetailCardAdapter = GeofenceVisitedDetailCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<GeofenceVisitDetailItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun getScreenId() = "1432"
    override fun getReportTitle(): String = reportName

    override fun getReportTag() = "geofence_visit_detail"

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.item_geofence_visit_detail_shimmer, 6)

    override fun reloadData() {
        super.reloadData()
        reportViewModel.getGeofenceVisitDetail(selectedRow, calendarFrom, calendarTo, filterLabel)
    }

    override fun refresh() {
        // Android 13 and later use the typed overload. Older versions use the untyped call with a
        // safe cast, which yields null if the extra is absent or of another type.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("geofencevisitSummaryData", GeofenceVisitSummeryItem::class.java)
        } else {
            intent.getSerializableExtra("geofencevisitSummaryData") as? GeofenceVisitSummeryItem
        }

        // With no item the base state is left as it was, and only the header colour below is
        // applied.
        data?.let {
            selectedRow = it.vehicleId
            reportKey = it.vehicleType
            reportName = it.vehicleName
            // Part of the group name before the first "/"
            filterValue = if (groupName.contains("/"))
                // Trailing empty pieces are dropped before the first one is taken, so
                // "North/East/" gives "North", while "/North" gives an empty string.
                groupName.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    .get(0) else ""
            // Missing dates fall back to 0 ms, the epoch, and a missing date position falls back
            // to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.tableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(this, R.color.report_vertical_header_text)
        )
    }

    override fun onBackPressed() {
        finish()
    }
}
