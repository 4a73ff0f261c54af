/*
 * Shows one vehicle's engine temperature detail rows in a fixed table. refresh copies the summary
 * row, date range and date position from the launching intent into fields. reloadData sends the
 * stored vehicle id, range, redirect id and status to the view model's detail request.
 * toHeaderList unwraps the response into rows for the adapter from createTableAdapter. reloadData
 * sends whatever refresh last stored, so values from an older intent are reused until refresh runs
 * again.
 */
package welratec.trakzee.reports.enginetemperature

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.reports.BaseReportDetailActivity

class EngineTemperatureDetailActivity : BaseReportDetailActivity<EngineTemperatureDetailModel.ReportGraphData>() {

    /**
     * Taken from the summary row in refresh and forwarded unchanged with each detail request;
     * empty until then.
     */
    private var redirectScreenId: String = ""
    /**
     * Defaults to 1 when the intent carries no "datePosition" extra.
     */
    private var datePosition2 = 1
    /**
     * Nothing in this class changes it, so every detail request sends "Open".
     */
    private var filterStatus = "Open"

    override fun getReportTag(): String {
        return "engine_temperature_detail"
    }

    override fun reloadData() {
        super.reloadData()
        // Both bounds use the same day-month-year, 24-hour pattern as the summary request, and the
        // vehicle id goes out as text.
        reportViewModel.getEngineTemperaturesDetail(
            sessionHelper.userId,
            DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                calendarFrom.time
            ),
            DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                calendarTo.time
            ),
            selectedRow.toString(),
            redirectScreenId,
            filterStatus,
            sessionHelper.getSubAction()
        )
    }

    override fun refresh() {
        // The whole block is skipped when the activity has no intent, leaving the earlier fields
        // as they were.
        intent?.let {
            // The summary row is required; a missing extra fails the cast
            val data = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload exists only from API 33, so older devices use the untyped
                // call with a safe cast.
                intent?.getSerializableExtra(
                    "EngineTemperatureData",
                    EngineTempretureSummaryModel::class.java
                )
            } else {
                @Suppress("DEPRECATION") intent?.getSerializableExtra("EngineTemperatureData") as? EngineTempretureSummaryModel
            }) as EngineTempretureSummaryModel
            selectedRow = data.vehicleId
            reportName = data.objectNumber
            redirectScreenId = data.redirectScreenId
            // The summary puts these as epoch milliseconds; an absent extra gives 0, which is the
            // epoch itself.
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            datePosition2 = intent.getIntExtra("datePosition", 1)
            setActionBarTitle(reportName)
        }
    }

    override fun getAdapter(): Nothing? = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<EngineTemperatureDetailModel.ReportGraphData> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun onItemClick(item: EngineTemperatureDetailModel.ReportGraphData) = Unit

    /** The answer is one object whose graph list holds the rows, as for the alternator voltage detail. */
    override fun toHeaderList(data: Any): ArrayList<EngineTemperatureDetailModel.ReportGraphData> =
        if (data is EngineTemperatureDetailModel) data.reportGraphData ?: arrayListOf() else super.toHeaderList(data)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        EngineTemperatureDetailModel.ReportGraphData.getTitleItems(this, headers)

    override fun getTableCornerText(): String = getString(R.string.time)

    override fun getHeaderText(): String = getString(R.string.engine_temperature_detail)

    override fun getScreenType(): String = "Detail"

    /**
     * Both titles come from the object number stored in refresh.
     */
    override fun getToolbarTitle(): String = reportName

    /**
     * Same pair of values as the summary fragment's screen id and title.
     */
    override fun getScreenId(): String = "2678"

    override fun getReportId(): String = "2679"

    override fun getReportTitle(): String = reportName
}
