/*
 * Shows the detail rows for one temperature trip summary entry in a table, in an activity built on
 * BaseReportDetailActivity. refresh reads the summary item, trip calculation mode and time range
 * from the launching intent and copies the summary's fields into the base class's state.
 * reloadData requests rows for that vehicle and range, and toHeaderList numbers the returned trips
 * from 1.
 */
package welratec.trakzee.reports.temperaturetrip

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import androidx.activity.OnBackPressedCallback
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TemperatureTripSummaryDetailCardAdapter
import welratec.trakzee.models.TemperatureTripDetailItem
import welratec.trakzee.models.TemperatureTripSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TemperatureTripDetailActivity : BaseReportDetailActivity<TemperatureTripDetailItem>() {

    private var summaryItem: TemperatureTripSummaryItem? = null
    private var tripCalculationFor : String = "0"
    override fun getReportId() = "3479"

    override fun getScreenType() = "Detail"

    override fun refresh() {

        // On Android 13 and later the typed getSerializableExtra is used; older versions use the
        // untyped call with a safe cast, so a missing or wrong extra gives null either way.
        summaryItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "temperatureTripSummaryData",
                TemperatureTripSummaryItem::class.java
            )
            else
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("temperatureTripSummaryData")
                        as? TemperatureTripSummaryItem
        // If the extra is missing, toString gives the text "null", not the "0" default.
        tripCalculationFor = intent.getStringExtra("tripCalculationFor").toString()
        // A missing from or to extra leaves that calendar at 0 milliseconds.
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0)

        // When the summary extra is absent, none of these fields are set.
        summaryItem?.apply {
            selectedRow = vehicleId
            reportKey = vehicleType
            reportName = vehicle
            groupName = spedUnit.toString()
            // Keeps the text before the first slash of the speed unit, so "km/h" gives "km";
            // without a slash filterValue is empty.
            filterValue = if (groupName.contains("/"))
                groupName.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] else ""
            // When the intent lacks datePosition, it defaults to 1.
            datePosition = intent.getIntExtra("datePosition", 1)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

    }

    override fun reloadData() {
        // The literal "3479" matches getReportId and is sent together with the vehicle id held in
        // selectedRow.
        reportViewModel.loadTemperatureTripDetail("3479", selectedRow.toString(), calendarFrom.timeInMillis, calendarTo.timeInMillis, tripCalculationFor)
    }

    override fun getToolbarTitle() = reportName

    override fun getReportTitle() = reportName

    override fun getTableCornerText() = getString(R.string.master_no)

    override fun onItemClick(item: TemperatureTripDetailItem) {}

    override fun getAdapter() = TemperatureTripSummaryDetailCardAdapter(this)

    override fun getHeaderText() = getString(R.string.TEMPERATURE_TRIP_REPORT_DETAIL)

    override fun getScreenId() = "3478"

    override fun getReportTag(): String = "temperature_trip_detail"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TemperatureTripDetailItem> {
        return BaseTableAdapter<TemperatureTripDetailItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }


    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TemperatureTripDetailItem.getTitleItems(this, headers)

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        return Pair(R.layout.shimmer_temperature_trip_detail, 4)
    }

    /**
     * Generic types are erased at runtime, so any ArrayList is treated as a list of detail items;
     * anything else goes to the base toHeaderList.
     */
    override fun toHeaderList(data: Any): ArrayList<TemperatureTripDetailItem> {
        // Numbers each trip starting from 1
        (data as? ArrayList<TemperatureTripDetailItem>)?.let { trips ->
            return ArrayList<TemperatureTripDetailItem>().apply {
                trips.forEachIndexed { index, item ->
                    item.tripNo = index + 1
                    add(item)
                }
            }
        }
        return super.toHeaderList(data)
    }
}
