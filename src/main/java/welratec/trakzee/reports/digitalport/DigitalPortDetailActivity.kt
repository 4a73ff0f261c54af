/*
 * Shows the events of one digital port of one vehicle, in a table or as cards, and opens playback
 * for a tapped event. refresh reads the vehicle, port and date range from the launching intent.
 * reloadData then uses those values to ask reportViewModel for the detail data, and toHeaderList
 * flattens the returned items into a single list of events. Both the table icon and a card tap
 * reach openPlayback through the two listener interfaces this class implements.
 */
package welratec.trakzee.reports.digitalport

import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.DigitalPortDetailCardAdapter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class DigitalPortDetailActivity :
    BaseReportDetailActivity<DigitalPortDetailItem.Events>(),
    DigitalPortDetailTableAdapter.OnIconClickListener,
    DigitalPortDetailCardAdapter.OnCardClickListener {

    /**
     * Both are set only from the intent in refresh: port is the name shown on the cards, and
     * portNo is sent with the data request.
     */
    private var portNo: String? = null
    private var port: String? = null

    override fun getReportTitle(): String = reportName

    override fun getScreenType(): String = "Detail"

    override fun getToolbarTitle() = reportName

    override fun getScreenId(): String = "1285"

    override fun getReportTag(): String = "digital_port_detail"

    override fun getReportId(): String = "1286"

    override fun toHeaderList(data: Any): ArrayList<DigitalPortDetailItem.Events> {
        // A list result is treated as DigitalPortDetailItem entries and their events are appended
        // in order, so two items with 3 and 2 events give one list of 5; any other data goes to
        // the base conversion.
        if (data is ArrayList<*>) {
            val resultList: ArrayList<DigitalPortDetailItem.Events> = arrayListOf()
            (data as ArrayList<DigitalPortDetailItem>).forEach {
                resultList.addAll(it.events)
            }
            return resultList
        }
        return super.toHeaderList(data)
    }

    override fun onItemSelected(item: DigitalPortDetailItem.Events) {

    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        DigitalPortDetailItem.Events.getTitleItems(this, headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<DigitalPortDetailItem.Events> {
        return DigitalPortDetailTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun getAdapter(): DigitalPortDetailCardAdapter {
        return DigitalPortDetailCardAdapter(
            this,
            this
        )
    }

    override fun reloadData() {
        // The port name is handed to the card adapter before the request is made, and this step
        // needs refresh to have set port first.
        super.reloadData()
        (recyclerAdapter as? DigitalPortDetailCardAdapter)?.setPortName(port!!)
        reportViewModel.getDigitalPortDetailItem(
            selectedRow, portNo, calendarFrom, calendarTo, filterLabel
        )
    }

    override fun onCardClick(item: DigitalPortDetailItem.Events) {
        openPlayback(item)
    }

    override fun onIconClick(item: DigitalPortDetailItem.Events) {
        openPlayback(item)
    }

    override fun refresh() {
        @Suppress("DEPRECATION")
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "digitalPortSummaryData",
                DigitalPortSummaryItem.Ports::class.java
            )
        } else {
            intent.getSerializableExtra("digitalPortSummaryData") as? DigitalPortSummaryItem.Ports?
        }
        // Without the summary extra nothing below is set, so the fields keep their current values.
        // When the extra is present, a missing from or to extra gives 0 milliseconds and a missing
        // position gives 1.
        item?.let {
            selectedRow = it.vehicleId
            reportName = it.vehicleNo
            port = it.port
            portNo = it.portNo
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // The header text colour is applied whether or not the intent carried data.
        binding.tableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                this,
                R.color.vertical_header_text
            )
        )
    }

    override fun getTableCornerText() = getString(R.string.status)

    override fun getHeaderText(): String = getString(R.string.digital_ports_daily_summary)

    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.item_digital_port_detail_placeholder, 4)

    private fun openPlayback(item: DigitalPortDetailItem.Events) {
        if (isNetworkAvailable()) {
            // A zero range start or end, as when the intent had no from or to extra, makes the tap
            // do nothing. Otherwise playback gets the event's own start and end times, not the
            // report range.
            if (calendarFrom.timeInMillis > 0L && calendarTo.timeInMillis > 0L) {
                startActivity(
                    Intent(
                        applicationContext,
                        sessionHelper.isNewDesign.getPlaybackClass()
                    )
                        .putExtra("vehicleNo", reportName)
                        .putExtra("vehicleId", selectedRow)
                        .putExtra("speedUnit", item.speedUnit)
                        .putExtra("vehicleType", item.vehicleType)
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", item.playbackStartMillis)
                        .putExtra("to", item.playbackEndMillis)
                )
            }
        } else {
            // Without a network connection, the user is sent to the network settings instead of to
            // playback.
            openNetworkSettings()
        }
    }
}
