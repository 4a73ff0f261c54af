/*
 * Shows the per-trip fuel cost detail for one vehicle. refresh copies the summary row, date range
 * and date position from the launching intent into inherited fields, and reloadData passes those
 * fields to the view model. toHeaderList flattens the returned per-day lists into one numbered
 * trip list for the table and card adapters. Tapping a trip forwards the same fields to a map
 * screen, so reloadData and onItemClick depend on refresh having filled them.
 */
package welratec.trakzee.reports.fueltripcostsummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelTripSummaryDetailsCardAdapter
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class FuelTripDetailActivity : BaseReportDetailActivity<FuelTripListItem.TripData>() {

    override fun getScreenType() = "Detail"
    override fun getTableCornerText() = getString(R.string.master_no)
    override fun getReportTag() = "fuel_trip_cost_detail"
    override fun getReportTitle() = reportName
    override fun getHeaderText() = getString(R.string.fuel_trip_cost_detail_summary)
    override fun getToolbarTitle() = reportName
    override fun getReportId() = "3288"
    override fun getScreenId() = "3287"
    override fun getPlaceholderLayout() = Pair(R.layout.layout_fuel_trip_detail_placeholder, 3)
    /**
     * An ArrayList is cast unchecked to FuelTripListItem elements; any other data goes to the base
     * class. Each trip gets its number and its day's date written in place, so days with 2 and 3
     * trips give numbers 1 to 5.
     */
    override fun toHeaderList(data: Any): ArrayList<FuelTripListItem.TripData> = if (data is ArrayList<*>) {
        // Trips of all days are numbered one after another
        var index = 1
        val finalList = arrayListOf<FuelTripListItem.TripData>()
        (data as ArrayList<FuelTripListItem>).forEach { item ->
            item.tripData.forEach {
                it.tripNo = index
                it.tripDate = item.date
                index++
                finalList.add(it)
            }
        }
        finalList
    } else super.toHeaderList(data)

    override fun getAdapter() = FuelTripSummaryDetailsCardAdapter(this)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = FuelTripListItem.TripData.getTitleItems(this, headers)

    /**
     * Back closes the screen with finish instead of the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun refresh() {
        // The typed getSerializableExtra is used only from API 33; older versions cast with as?,
        // so a missing or mismatched extra yields null and no field is set.
        val report = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("fuelTripSummaryData", FuelTripSummaryItem::class.java)
        } else (intent.getSerializableExtra("fuelTripSummaryData") as? FuelTripSummaryItem)
        // Inherited fields are reused: vehicleId goes to selectedRow, vehicleType to reportKey,
        // vehicleNo to reportName and the speed unit to groupName.
        report?.apply {
            selectedRow = vehicleId
            reportKey = vehicleType
            reportName = vehicleNo
            this@FuelTripDetailActivity.groupName = spedUnit
            // First part of a speed unit such as "km/h"
            this@FuelTripDetailActivity.filterValue = if (this@FuelTripDetailActivity.groupName.contains("/")) {
                // For "km/h" the split gives [km, h], so filterValue is "km"; a unit without a
                // slash leaves it empty.
                this@FuelTripDetailActivity.groupName.split("/").dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            } else ""

            // Missing extras default to 0 for both range ends and to 1 for the date position.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            this@FuelTripDetailActivity.datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        reportViewModel.getFuelTripDetail(selectedRow, calendarFrom, calendarTo, filterLabel)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelTripListItem.TripData> {
        return BaseTableAdapter<FuelTripListItem.TripData>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * The map opens only with network and when both start and end times are positive; otherwise
     * the tap does nothing, and without network the settings screen opens.
     */
    override fun onItemClick(item: FuelTripListItem.TripData) {
        item?.let {
            if (isNetworkAvailable()) {
                if (it.startMillis > 0 && it.endMillis > 0) {
                    val intent =
                        Intent(applicationContext, FuelTripDetailMapActivity::class.java).putExtra("fuelTripDetailData", it)
                            .putExtra("vehicleId", selectedRow)
                            .putExtra("vehicleNo", reportName)
                            .putExtra("vehicleType", reportKey)
                            .putExtra("speedUnit", groupName)
                            .putExtra("speedUnitFirst", filterValue)
                    startActivity(intent)
                }
            } else {
                openNetworkSettings()
            }
        }
    }
}
