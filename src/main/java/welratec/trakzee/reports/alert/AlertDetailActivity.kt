package welratec.trakzee.reports.alert

import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.BaseReportTitleItem
import com.welratec.report.overview.model.BottomTextItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectAlertDetailCardAdapter
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.HeaderBean
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class AlertDetailActivity : BaseReportDetailActivity<AlertDetailCardItem>() {
    private var alertTypeId: Int = 0

    override val title: String
        get() = "2327"

    override val subtitle: String
        get() = "Detail"

    override val emptyMessage: String
        get() = getString(R.string.master_event_start_time)

    override val footerText: String
        get() = reportName

    override val headerText: String
        get() = getString(R.string.alert_detail)

    override val cornerText: String
        get() = "2326"

    override val reportTitle: String
        get() = reportName

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<BaseReportTitleItem>,
        bottomTextItems: ArrayList<BottomTextItem>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<HeaderBean>): ArrayList<BaseReportTitleItem> {
        return AlertDetailCardItem.getTitleItems(this, headers)
    }

    override fun getAdapter(): BaseRecyclerAdapter<AlertDetailCardItem> {
        return ObjectAlertDetailCardAdapter(this)
    }

    /**
     * A null item is ignored. The clicked row is passed under "alertData", which
     * AlertDetailMapActivity reads.
     */
    override fun onItemClick(item: AlertDetailCardItem?) {
        item?.let { alert ->
            startActivity(
                Intent(this@AlertDetailActivity, AlertDetailMapActivity::class.java)
                    .putExtra("alertData", alert)
            )
        }
    }

    /**
     * The request is issued, and then old table rows and cards are cleared. This keeps results
     * from the previous vehicle or range from staying on screen.
     */
    override fun reloadData() {
        reportViewModel.getAlertDetailData(
            fromDate = calendarFrom,
            toDate = calendarTo,
            vehicleId = selectedRow,
            alertId = alertTypeId,
            dateRange = filterLabel
        )
        tableAdapter?.clearData()
        recyclerAdapter?.clearAll()
    }

    override fun initViews() {
        intent?.let {
            // API 33+ uses the typed overload, and older versions use the untyped call with a safe
            // cast. The outer cast throws if the "alertData" extra is missing or has another type.
            val alertData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "alertData", AlertSummaryCardItem::class.java
                )
            } else {
                it.getSerializableExtra("alertData") as? AlertSummaryCardItem
            } as AlertSummaryCardItem
            reportName = alertData.vehicleNo
            // A missing extra gives 0, the epoch, as the bound.
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            // The date position defaults to 1 when absent.
            setDatePosition(it.getIntExtra("datePosition", 1))
            alertTypeId = alertData.alertTypeId
            // selectedRow holds the vehicle id sent as vehicleId in reloadData.
            selectedRow = alertData.vehicleId
        }
    }

    override val dateRange: String
        get() = "alert_detail"

    override val placeholderLayout: Pair<Int, Int?>
        get() = Pair(R.layout.item_alert_detail_placeholder, 6)
}
