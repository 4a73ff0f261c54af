/*
 * Lists ADAS event detail rows for one item chosen on a summary screen. refresh reads the
 * serialized summary row to get pId, driverName, the date range and datePosition, then calls
 * onDataReady, which observes adasDetailResult. reloadData asks the view model for events for pId
 * under the current filter and clears the table. Each successful result then appends its rows.
 * Tapping an event opens ADASDetailMapActivity with that row and the driver name.
 */
package welratec.trakzee.reports.adas

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.TitleItem
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showResultError
import welratec.trakzee.masteradapter.ADASDetailAdapter
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.reports.BaseReportDetailActivity

class ADASDetailActivity : BaseReportDetailActivity<ADASDetailModel.AdasEventDetail>(), ADASDetailAdapter.OnIconClickListener {

    /**
     * Both stay empty until refresh finds the summary extra. reloadData sends pId, and both the
     * report title and the toolbar title show driverName.
     */
    private var pId: String = ""
    private var driverName: String = ""

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ADASDetailModel.AdasEventDetail.getTitleItems(this, headers)

    override fun getAdapter(): Nothing? = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ADASDetailModel.AdasEventDetail> = ADASDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun getReportId(): String = "2833"

    override fun getScreenId(): String = "2831"

    override fun getReportTag(): String = "adas_event_wise_detail"

    override fun getTableCornerText(): String = getString(R.string.`object`)

    override fun getHeaderText(): String = getString(R.string.adas_detail)

    override fun getReportTitle(): String = driverName

    override fun reloadData() {
        // Runs with an empty pId if it is called before refresh has read the extra.
        reportViewModel.loadAdasEventDetail(pId, filterLabel)
        tableAdapter?.clearData()
    }

    override fun getScreenType(): String = "Detail"

    override fun getToolbarTitle(): String = driverName

    override fun refresh() {
        // A missing or foreign extra makes the safe cast below yield null. In that case pId, the
        // names, the dates and datePosition keep their current values, but onDataReady still runs.
        val adasSummaryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("adasSummaryData", ADASSummaryModel.AdasEventSummary::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("adasSummaryData")
        }
        val adasSummaryItem = adasSummaryData as? ADASSummaryModel.AdasEventSummary
        adasSummaryItem?.let {
            pId = it.pId
            driverName = it.driver

            // When the extras are missing, both ends of the range default to 0L and datePosition
            // defaults to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        onDataReady()
    }

    override fun onDataReady() {
        // The progress indicator is hidden for each emitted result before the branch runs. Only
        // Success and Error are acted on, and any other state is ignored.
        reportViewModel.adasDetailResult.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The rows are copied into a new ArrayList typed as ITableData and appended
                    // after whatever the adapter already holds. Only reloadData clears the table.
                    result.data.let { item ->
                        tableAdapter?.addData(ArrayList<ITableData>(item.adasEventDetail))
                    }
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    fun onDetailClicked(item: ADASDetailModel.AdasEventDetail) {
    }

    /**
     * The map screen reads the row back under the same "adasDetailData" key, so the key must match
     * there.
     */
    override fun onEventClick(item: ADASDetailModel.AdasEventDetail) {
        startActivity(
            Intent(this, ADASDetailMapActivity::class.java).apply {
                putExtra("adasDetailData", item)
                putExtra("driverName", driverName)
            }
        )
    }
}
