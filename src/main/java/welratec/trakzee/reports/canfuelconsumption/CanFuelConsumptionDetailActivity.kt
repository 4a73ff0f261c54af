/*
 * Shows the per-vehicle detail rows of the CAN fuel consumption report. refresh() copies the
 * summary row, date range and datePosition from the launching Intent into base-class state, and
 * reloadData() sends that state to the view model. The table adapter reports icon taps back
 * through onFuelDetailIconClick, which opens the graph screen for the same vehicle and range.
 */
package welratec.trakzee.reports.canfuelconsumption

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.CanFuelConsumptionDetailAdapter
import welratec.trakzee.adapter.card.CanFuelConsumptionDetailCardAdapter
import welratec.trakzee.models.CanFuelConsumptionDetailItem
import welratec.trakzee.models.CanFuelConsumptionSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class CanFuelConsumptionDetailActivity : BaseReportDetailActivity<CanFuelConsumptionDetailItem>(),
    CanFuelConsumptionDetailAdapter.OnIconClickListener {

    override fun getAdapter() = CanFuelConsumptionDetailCardAdapter(this)

    override fun getReportId() = "3890"

    override fun getScreenType() = "Detail"

    /**
     * Sends the vehicle id, range and label held in base-class state, which reflect the Intent
     * only after refresh() has copied them in.
     */
    override fun reloadData() {
        reportViewModel.getCanFuelConsumptionDetail(
            selectedRow,
            calendarFrom,
            calendarTo,
            filterLabel,
        )
    }

    override fun getTableCornerText(): String {
        return getString(R.string.start_time)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return CanFuelConsumptionDetailItem.getTitleItems(this, headers)
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        return R.layout.shimmer_can_fuel_consumption_detail to 4
    }

    override fun getScreenId() = "3889"

    override fun getHeaderText() = getString(R.string.can_fuel_consumption_detail)

    fun openDetail(item: CanFuelConsumptionDetailItem?) {}

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<CanFuelConsumptionDetailItem> = CanFuelConsumptionDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText,this)

    override fun getReportTitle(): String = reportName
    override fun getToolbarTitle(): String = reportName
    override fun getReportTag(): String = "can_fuel_consumption_detail"

    override fun refresh() {
        // API 33 added the typed getSerializableExtra overload, and older versions fall back to
        // the untyped call; in both cases as? turns a missing or differently typed extra into
        // null.
        val data =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "canFuelSummaryData",
                    CanFuelConsumptionSummaryItem::class.java
                ) as? CanFuelConsumptionSummaryItem
            } else {
                intent.getSerializableExtra("canFuelSummaryData") as? CanFuelConsumptionSummaryItem
            }
        // Nothing is copied when the item is absent; when it is present, a missing "from" or "to"
        // becomes 0 epoch millis and a missing datePosition becomes 1.
        data?.let {
            selectedRow = it.vehicleId
            reportName = it.vehicleNo
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun onFuelDetailIconClick(item: CanFuelConsumptionDetailItem) {
        // The clicked detail row goes under the same "canFuelSummaryData" key the summary screen
        // uses for its own row, while vehicleId and vehicleNumber come from the values refresh()
        // took from the summary item.
        startActivity(Intent(this,CanFuelConsumptionGraphActivity::class.java)
            .putExtra("canFuelSummaryData",item)
            .putExtra("from", calendarFrom.time.time)
            .putExtra("to", calendarTo.time.time)
            .putExtra("vehicleId", selectedRow)
            .putExtra("vehicleNumber", reportName)
            .putExtra("datePosition", datePosition),)
    }
}
