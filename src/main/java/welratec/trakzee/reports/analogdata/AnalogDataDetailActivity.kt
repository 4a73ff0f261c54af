/*
 * Shows the detail report for one analog port of one vehicle, opened with a serialized summary row
 * and a date range in its intent. refresh reads that row, shows the port panel only when
 * viewMode.reportMode is 1, copies the vehicle id, vehicle number, port id and range into
 * inherited state and fills the panel. reloadData then requests the detail rows for that vehicle,
 * port, range and filterLabel. The base class gets both a card adapter and a fixed table adapter
 * whose titles come from AnalogDataDetailItem. Tapping a row does nothing.
 */
package welratec.trakzee.reports.analogdata

import welratec.trakzee.models.Header
import android.os.Build
import com.welratec.report.overview.BottomTextItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AnalogDataDetailCardAdapter
import welratec.trakzee.extension.setVisible
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class AnalogDataDetailActivity :
    BaseReportDetailActivity<AnalogDataDetailItem>() {

    override fun getReportId(): String = "1398"
    override fun getScreenId(): String = "1397"
    override fun getReportTag(): String = "analog_detail"
    override fun getPlaceholderLayout(): Pair<Int, Int> = Pair(R.layout.layout_analog_data_detail_placeholder, 7)
    override fun getAdapter(): AnalogDataDetailCardAdapter = AnalogDataDetailCardAdapter(this)

    override fun getHeaderText(): String = getString(R.string.analog_detail)
    override fun getReportTitle(): String = reportName
    override fun getScreenType(): String = "Detail"
    override fun getToolbarTitle(): String = reportName
    override fun getTableCornerText(): String = getString(R.string.ai_port_no)
    /**
     * Taken from the summary row in refresh; it stays 0 when the intent carries no row, and
     * reloadData then sends 0.
     */
    private var aiPortId: Int = 0

    override fun onItemClick(item: AnalogDataDetailItem) {}

    override fun refresh() {
        binding.analogPort.root.setVisible(viewMode.reportMode == 1)
        // On API 33 and later the typed getSerializableExtra is used; older versions use the
        // deprecated untyped call with a safe cast, so an extra of another type yields null rather
        // than an exception.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("AnalogDataSummaryData", AnalogDataSummaryItem::class.java)
        } else
            (@Suppress("DEPRECATION") intent.getSerializableExtra("AnalogDataSummaryData") as? AnalogDataSummaryItem)
        // With no row in the intent, none of the state below is set and the panel keeps its
        // previous text and image.
        item?.let {
            selectedRow = item.vehicleId
            reportName = item.vehicleNo
            aiPortId = item.aiPortId
            // Missing extras fall back to 0L, the epoch start, for both bounds, and datePosition
            // falls back to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
            binding.analogPort.textView1.text = item.aiPortNo
            binding.analogPort.textView2.text = item.currentVal
            // Only the codes 3, 5, 10 and 107 set a drawable; any other value leaves the ImageView
            // showing whatever it had before.
            when (item.image) {
                3 -> binding.analogPort.imageView.setImageResource(R.drawable.ic_analog_image_3)
                5 -> binding.analogPort.imageView.setImageResource(R.drawable.ic_analog_image_5)
                10 -> binding.analogPort.imageView.setImageResource(R.drawable.ic_analog_image_10)
                107 -> binding.analogPort.imageView.setImageResource(R.drawable.ic_analog_image_107)
            }
        }
    }

    override fun reloadData() {
        // Uses the vehicle, range and port id set in refresh; if it runs before refresh, it sends
        // the inherited defaults and a port id of 0.
        reportViewModel.getAnalogDetail(selectedRow, calendarFrom, calendarTo, aiPortId, filterLabel)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AnalogDataDetailItem.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AnalogDataDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
