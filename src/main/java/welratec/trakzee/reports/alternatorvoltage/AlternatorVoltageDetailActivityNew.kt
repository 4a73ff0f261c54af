/*
 * Plugs the alternator voltage detail report into BaseReportDetailActivity by supplying its report
 * and screen ids, titles, table adapter and column factory. refresh reads the vehicle, object
 * number and date range from the launching intent. reloadData then asks the report view model for
 * that vehicle's detail rows over that range, and toHeaderList turns the response into table rows.
 * The titles depend on reportName, which refresh sets.
 */
package welratec.trakzee.reports.alternatorvoltage

import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportDetailActivity

class AlternatorVoltageDetailActivityNew :
    BaseReportDetailActivity<AlternateVoltageDetailModel.ReportGraphData>() {
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AlternateVoltageDetailModel.ReportGraphData> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * Set in refresh and forwarded unchanged in the detail request.
     */
    private var redirectScreenId = ""
    override fun getReportId(): String = "2681"
    override fun getScreenType(): String {
        return "Detail"
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AlternateVoltageDetailModel.ReportGraphData.getTitleItems(this, headers)
    }

    override fun onItemSelected(item: AlternateVoltageDetailModel.ReportGraphData) {
    }

    override fun getTableCornerText(): String = getString(R.string.time)
    override fun getHeaderText(): String = getString(R.string.alternator_voltage_detail)
    override fun getScreenId(): String = "2680"
    override fun getReportTag(): String = "battery_voltage_detail"
    /**
     * Both titles use reportName, which holds the object number once refresh has run.
     */
    override fun getReportTitle(): String = reportName
    override fun getToolbarTitle(): String = reportName

    /**
     * Back closes the screen directly with finish.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun refresh() {
        if (intent != null) {
            // The typed overload is used from API 33 on; the outer cast throws when the extra is
            // missing or of another type.
            val model = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("EngineTemperatureDetailData", AlternatorVoltageSummaryModel::class.java)
            } else {
                intent.getSerializableExtra("EngineTemperatureDetailData") as? AlternatorVoltageSummaryModel
            }) as AlternatorVoltageSummaryModel
            // selectedRow holds the vehicle id and is sent as text in reloadData.
            selectedRow = model.vehicleId
            reportName = model.objectNumber
            redirectScreenId = model.redirectScreenId
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            // Without these extras the range starts and ends at the epoch, and the filter choice
            // is 1.
            datePosition = intent.getIntExtra("datePosition", 1)
            setActionBarTitle(reportName)
        }
    }

    override fun reloadData() {
        // The base reload runs first, and then the detail request is sent with both range ends
        // formatted to the second as dd-MM-yyyy HH:mm:ss.
        super.reloadData()
        reportViewModel.getAlternateVoltageDetail(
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
            filterLabel,
            sessionHelper.getSubAction()

        )
    }

    override fun toHeaderList(data: Any): ArrayList<AlternateVoltageDetailModel.ReportGraphData> {
        // A detail response yields its graph rows, or an empty list when they are null; any other
        // type goes to the base class.
        if (data is AlternateVoltageDetailModel) {
            return data.reportGraphData ?: arrayListOf()
        }
        return super.toHeaderList(data)
    }

    /**
     * The Nothing? return type allows only null.
     */
    override fun getAdapter(): Nothing? {
        return null
    }
}
