/*
 * Shows the trip detail table for one vehicle, opened from the trip summary screen. initViews
 * reads the summary row and the time range from the launching intent and stores them in inherited
 * fields. reloadData and onIconClick then use those fields: one to request the detail rows, the
 * other to open a playback screen for the same vehicle and range. Icon taps reach onIconClick
 * because this activity is passed as the listener when the table adapter is built.
 */
package welratec.trakzee.reports.tripev

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.masteradapter.EvTripDetailsAdapter
import welratec.trakzee.models.TripEVDetailItem
import welratec.trakzee.models.TripEVSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TripEVDetailActivity :
    BaseReportDetailActivity<TripEVDetailItem>(),
    EvTripDetailsAdapter.OnIconClickListener {
    override fun getReportId(): String = "3507"
    override fun getScreenType(): String = "Detail"
    override fun getReportTag(): String = "trip_detail"
    override fun getHeaderText(): String = getString(R.string.trip_detail_summary)
    override fun getScreenId(): String = "3506"
    override fun getToolbarTitle(): String = reportName
    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.shimmer_trip_ev_detail, 4)
    override fun getTableCornerText(): String = getString(R.string.start_time)

    /**
     * The Nothing? return type means this override can only ever return null.
     */
    override fun getAdapter(): Nothing? = null

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = TripEVDetailItem.getTitleItems(this, headers)

    /**
     * Passing this as the last argument routes icon taps in each row to onIconClick.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripEVDetailItem> = EvTripDetailsAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun reloadData() {
        // Requests detail rows for the vehicle id held in selectedRow over the range restored in
        // initViews; "3507" is the same value getReportId returns.
        reportViewModel.getTripEVDetail(calendarFrom, calendarTo, selectedRow,"3507")
    }

    override fun initViews() {
        val data: TripEVSummaryItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed overload is used. On older versions the untyped
                // call plus as? yields null for a missing or wrongly typed extra, so the let block
                // is skipped and the inherited fields keep their values.
                intent.getSerializableExtra("tripSummaryData", TripEVSummaryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("tripSummaryData") as? TripEVSummaryItem
            }
        data?.let { item ->
            selectedRow = item.vehicleId
            reportKey = item.vehicleType
            reportName = item.vehicleNo
            // Keep only the part before the first "/"
            filterValue =
                if (groupName.contains("/")) {
                    // For example, "a/b" gives "a". dropLastWhile only removes trailing empty
                    // pieces, so "/x" gives "".
                    groupName.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                } else {
                    ""
                }
            // A missing "from" or "to" extra falls back to 0, which is the epoch.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            // Defaults to 1 when the launcher sent no position.
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // Runs only if the table adapter already exists at this point, and colours every
        // left-column cell with left_item_text.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            val textColor = ContextCompat.getColor(applicationContext, R.color.left_item_text)
            textView.setTextColor(textColor)
        }
    }

    override fun getReportTitle(): String = reportName

    override fun onItemSelected(item: TripEVDetailItem) {
    }

    override fun onIconClick(item: TripEVDetailItem) {
        // Without a network the playback screen is not opened; the user is sent to network
        // settings instead.
        if (isNetworkAvailable()) {
            val intent =
                Intent(applicationContext, sessionHelper.isNewDesign.getPlaybackClass()).apply {
                    putExtra("vehicleNo", reportName)
                    putExtra("vehicleId", selectedRow)
                    putExtra("speedUnit", groupName)
                    putExtra("vehicleType", reportKey)
                    putExtra("fromTripDetail", true)
                    putExtra("from", calendarFrom.timeInMillis)
                    putExtra("to", calendarTo.timeInMillis)
                }
            startActivity(intent)
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Finishes directly rather than delegating to the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
