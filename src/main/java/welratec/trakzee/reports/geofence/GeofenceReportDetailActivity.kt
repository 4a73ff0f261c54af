/*
 * Shows the event list for one geofence row picked on the summary screen. refresh reads the
 * serialized summary item and date range from the launching intent, copies the vehicle, geofence
 * id, pId and name into fields, and fills the geofence title card. reloadData sends those fields,
 * the date range and the filter label to the view model's geofence detail request. If refresh
 * found no item, that request goes out with geofenceId 0 and an empty pId. Returned rows are
 * numbered in toHeaderList, and tapping a row opens the geofence map with the row and the stored
 * ids.
 */
package welratec.trakzee.reports.geofence

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceSummaryCardAdapter
import welratec.trakzee.extension.setVisible
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.reports.BaseReportDetailActivity

/**
 * Geofence Report Detail Activity
 * Displays detailed view of geofence events using reusable BaseReportDetailActivity
 */
class GeofenceReportDetailActivity : BaseReportDetailActivity<GeofenceReportDetailItem>() {

    // Geofence-specific properties
    private var geofenceId: Int = 0
    /**
     * Copied from the summary item in refresh and passed unchanged to getGeofenceDetail.
     */
    private var pId: String = ""
    private var geofenceName = ""


    override fun refresh() {
        // The geofence title card is visible only when viewMode.reportMode equals 1.
        binding.geofenceTitle.root.setVisible(viewMode.reportMode == 1)
        val form = intent
        // API 33 and later use the typed overload, older versions the untyped one. The as? cast
        // yields null on a missing or foreign extra, so the apply block is skipped and the fields
        // keep their defaults.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            form.getSerializableExtra("geofenceReportData", GeofenceSummaryReportItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            form.getSerializableExtra("geofenceReportData")
        } as? GeofenceSummaryReportItem

        item?.apply {
            // Inside apply, unqualified names resolve to the item first, so the activity's
            // inherited properties are reached through super.
            super.reportName = vehicleNo
            super.selectedRow = vehicleId
            // A missing extra gives 0, which sets the calendar to the epoch.
            calendarFrom.timeInMillis = form.getLongExtra("from", 0)
            calendarTo.timeInMillis = form.getLongExtra("to", 0)
            // The activity label is needed because the item has a property of the same name, and a
            // bare assignment would write the item's value back to itself.
            this@GeofenceReportDetailActivity.geofenceId = geofenceId
            datePosition = form.getIntExtra("datePosition", 1)
            this@GeofenceReportDetailActivity.pId = pId
            this@GeofenceReportDetailActivity.geofenceName = geofenceName
            // Update geofence details view
            with(binding.geofenceTitle) {
                // this@apply reads the item's name explicitly.
                geofenceNameView.text = this@apply.geofenceName
                totalVisitView.text = getTotalVisit()
                // Only these three type strings change the icon. Any other value leaves the image
                // from the layout.
                when (this@apply.geofenceType) {
                    "Rectangle" -> geofenceTypeIcon.setImageResource(R.drawable.ic_geofence_rectangle)
                    "Polygon" -> geofenceTypeIcon.setImageResource(R.drawable.ic_geofence_polygon)
                    "Circle" -> geofenceTypeIcon.setImageResource(R.drawable.ic_geofence_circle)
                }
            }
        }
    }


    /**
     * Reload report data with current filter parameters
     * Uses the geofence-specific view model method
     */
    override fun reloadData() {
        // The base reload runs before the detail request is issued.
        super.reloadData()
        reportViewModel.getGeofenceDetail(
            calendarFrom,
            calendarTo,
            selectedRow,
            geofenceId,
            pId,
            filterLabel
        )
    }

    /**
     * Get header text
     */
    override fun getHeaderText(): String {
        return getString(R.string.geofence_detail)
    }

    /**
     * Get footer text
     */
    override fun getToolbarTitle(): String {
        return getString(R.string.geofence_detail)
    }

    /**
     * Get empty message
     */
    override fun getTableCornerText(): String {
        return getString(R.string.master_no)
    }

    override fun getAdapter() = GeofenceSummaryCardAdapter(this)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return GeofenceReportDetailItem.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<GeofenceReportDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }


    override fun getPlaceholderLayout(): Pair<Int, Int> {
        return Pair(R.layout.shimmer_geofence_detail, 4)
    }

    /**
     * Override to add numbering to each geofence detail item
     */
    override fun toHeaderList(items: Any): ArrayList<GeofenceReportDetailItem> {
        // Because of type erasure, as? only checks for ArrayList and not the element type.
        @Suppress("UNCHECKED_CAST")
        val geofenceItems = items as? ArrayList<GeofenceReportDetailItem>
        // Items are changed in place. For example, index 0 with driver_name "Sam" becomes "<label>
        // 1 Sam".
        geofenceItems?.forEachIndexed { index, item ->
            item.geofenceNo =
                "${getString(R.string.geofence_entry_label)} ${index + 1} ${item.driver_name}" // Starting from 1
        }
        // Input that is not an ArrayList falls back to the base conversion.
        return geofenceItems ?: super.toHeaderList(items)
    }

    /**
     * Open map with specific geofence detail item
     * Geofence-specific implementation using custom activity
     */
    override fun onItemClick(detailItem: GeofenceReportDetailItem) {
        // Sends the tapped row with the vehicle, geofence id and name saved in refresh.
        startActivity(
            Intent(
                applicationContext,
                GeoFenceMapActivity::class.java
            ).putExtra("geofenceDetailData", detailItem)
                .putExtra("vehicle_id", selectedRow)
                .putExtra("geofence_id", geofenceId)
                .putExtra("geofenceName", geofenceName)
        )
    }

    override fun getScreenId(): String = "2318"

    override fun getScreenType(): String = "Overview"

    override fun getReportId(): String = "2317"

    /**
     * Holds the vehicleNo assigned in refresh, or the base value if no item arrived.
     */
    override fun getReportTitle(): String = reportName

    override fun getReportTag(): String = "geofence_history_detail"
}
