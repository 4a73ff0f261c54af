/*
 * Shows the fuel economy rows of one vehicle for the range chosen on the summary screen, as a
 * table or as cards. refresh reads the summary item and the "from"/"to"/"datePosition" extras from
 * the intent into the report fields. reloadData then sends those fields to getFuelEconomyDetail,
 * so refresh must run before reloadData. Tapping a row opens playback for that row's period when
 * online, or opens network settings when offline.
 */
package welratec.trakzee.reports.fueleconomy

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.DataTitle
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelEconomyDetailCardAdapter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class FuelEconomyDetailActivity : BaseReportDetailActivity<FuelEconomyDetailsItem>() {
    /**
     * Equals the summary fragment's getTitle and shares its screen id "3036".
     */
    override fun getReportId(): String = "3037"
    override fun getScreenType(): String = "Detail"
    /**
     * reportName holds the vehicle number that refresh sets, so the toolbar shows the vehicle.
     */
    override fun getToolbarTitle(): String = reportName

    override fun getScreenId(): String = "3036"
    override fun getHeaderText(): String = getString(R.string.fuel_economy_detail_summary)

    override fun getReportTag(): String = "fuel_economy_detail"

    override fun getTableCornerText(): String = getString(R.string.master_date)

    override fun getReportTitle(): String = reportName

    override fun reloadData() {
        // selectedRow is the vehicle id and the calendars hold the summary's range, all taken from
        // the intent in refresh.
        reportViewModel.getFuelEconomyDetail(selectedRow, calendarFrom, calendarTo, filterLabel)
    }

    override fun getAdapter(): FuelEconomyDetailCardAdapter = FuelEconomyDetailCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelEconomyDetailsItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FuelEconomyDetailsItem.getTitleItems(this, headers)
    }

    override fun onItemClick(item: FuelEconomyDetailsItem) {
        if (item != null) {
            if (isNetworkAvailable()) {
                // Playback gets the row's period. The report's calendars keep their own range,
                // so the next reloadData queries the same range as before.
                startActivity(
                    Intent(
                        applicationContext,
                        sessionHelper.isNewDesign.getPlaybackClass()
                    ).putExtra("vehicleId", selectedRow)
                        .putExtra("vehicleNo", reportName)
                        .putExtra("speedUnit", groupName)
                        .putExtra("vehicleType", reportKey)
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", item.fromMillis)
                        .putExtra("to", item.toMillis)
                )
            } else {
                // When offline, playback is not started; the user is sent to network settings
                // instead.
                openNetworkSettings()
            }
        }
    }

    override fun refresh() {
        // From API 33 (TIRAMISU) the typed overload is used; older versions use the untyped call,
        // and the safe cast yields null for a missing or wrong-typed extra.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("fuelTripSummaryData", FuelEconomySummaryItem::class.java)
        } else {
            intent.getSerializableExtra("fuelTripSummaryData") as? FuelEconomySummaryItem
        }
        // If the extra is missing, no field is set and the report fields keep their defaults.
        data?.let {
            selectedRow = it.vehicleId
            reportKey = it.vehicleType
            reportName = it.vehicleNo
            groupName = it.spedUnit
            // Keeps the text before the first "/", so "km/h" gives "km" and "/h" gives ""; without
            // a slash it is "".
            filterValue = if (groupName.contains("/")) {
                groupName.split("/".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()[0]
            } else ""
            // A missing extra gives 0, which sets the calendar to the epoch.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            // If the summary sent no position, 1 is used.
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> = R.layout.shimmer_fuel_economy_detail to 4

    override fun onBackPressed() {
        finish()
    }
}
