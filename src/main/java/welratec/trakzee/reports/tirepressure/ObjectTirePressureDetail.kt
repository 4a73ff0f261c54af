/*
 * Shows tire pressure detail rows for one object. It opens with an ObjectTirePressureSummaryItem
 * and a data interval from ObjectTirePressureSummary. initViews must run first: it reads the item
 * from the intent, sets the date calendars, copies the item's pid into selectedVehicle and stores
 * dataInterval. reloadData then sends the calendars, vehicle and interval to reportViewModel. The
 * other overrides give the base activity its titles, ids and a plain BaseTableAdapter.
 */
package welratec.trakzee.reports.tirepressure

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectTirePressureDetailCardAdapter
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.TirePressureDetailItem
import welratec.trakzee.reports.BaseReportDetailActivity

class ObjectTirePressureDetail :
    BaseReportDetailActivity<TirePressureDetailItem>() {

    override fun getToolbarTitle(): String {
        return getString(R.string.object_tire_pressure_detail)
    }


    /**
     * Filled from the "dataInterval" extra in initViews and passed unchanged to
     * getObjectTirePressureDetail.
     */
    private var dataInterval = ""

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TirePressureDetailItem.getTitleItems(this, headers)

    override fun initViews() {
        // The typed getSerializableExtra overload exists from API 33 on
        val serializableExtra: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("objectTirePressureSummary", ObjectTirePressureSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("objectTirePressureSummary") as? ObjectTirePressureSummaryItem
        }
        // Throws if the extra is absent or of another type, because the nullable result is cast to
        // a non-null type. The key must match the one ObjectTirePressureSummary.onItemSelected
        // puts.
        val itemSummary: ObjectTirePressureSummaryItem =
            serializableExtra as ObjectTirePressureSummaryItem
        calendarFrom.timeInMillis = intent.getLongExtra("from",0)
        calendarTo.timeInMillis = intent.getLongExtra("to",0)

        selectedVehicle = itemSummary.pid
        // Calling toString on a missing extra yields the text "null", not an empty string, and
        // reloadData would send that text as the interval.
        dataInterval= intent.getStringExtra("dataInterval").toString()
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(this, R.color.report_left_text_color))
        }
    }

    override fun onItemSelected(item: TirePressureDetailItem) {
    }

    override fun getAdapter() = ObjectTirePressureDetailCardAdapter()

    override fun reloadData() {
        reportViewModel.getObjectTirePressureDetail(
            calendarFrom, calendarTo, selectedVehicle, dataInterval
        )
    }

    override fun getHeaderText(): String {
        return getString(R.string.axel)
    }

    override fun getTableCornerText(): String {
        return getString(R.string.object_tire_pressure_detail)
    }

    /**
     * Returns the same value as ObjectTirePressureSummary.getScreenId.
     */
    override fun getScreenId(): String {
        return "2998"
    }

    override fun getReportId(): String {
        return "2997"
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getReportTag(): String {
        return "tire_event_detail"
    }

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getPlaceholderLayout() = Pair(R.layout.shimmer_report_detail, 5)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TirePressureDetailItem> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText = cornerText
    )

}
