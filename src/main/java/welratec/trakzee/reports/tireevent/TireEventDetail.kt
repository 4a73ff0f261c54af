/*
 * Shows the event detail table for one tire. It opens with a TireEventSummaryItem carried in the
 * intent. initViews unpacks that item into itemSummary and sets the date calendars from the "from"
 * and "to" extras. reloadData later asks reportViewModel for rows by the item's tireId and
 * filterLabel. The other overrides give the base activity its titles, ids, placeholder layout and
 * a plain BaseTableAdapter.
 */
package welratec.trakzee.reports.tireevent

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TireEventDetailCardAdapter
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TireEventDetail :
    BaseReportDetailActivity<TireEventDetailItem>() {
    /**
     * Set only in initViews. reloadData reads its tireId, so a reload before initViews throws
     * because the lateinit property is still unset.
     */
    lateinit var itemSummary: TireEventSummaryItem

    override fun getToolbarTitle(): String {
        return getString(R.string.tier_event_detail)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TireEventDetailItem.getTitleItems(this, headers)

    override fun initViews() {
        val intent = intent
        // The typed getSerializableExtra overload exists from API 33 on
        val serializableExtra: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tireEventData", TireEventSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("tireEventData") as? TireEventSummaryItem
        }
        // A missing or mistyped extra leaves serializableExtra null, and this non-null cast then
        // throws. Callers must put a TireEventSummaryItem under "tireEventData", as
        // TireEventSummary.onItemSelected does.
        itemSummary = serializableExtra as TireEventSummaryItem

        // Without a "from" or "to" extra, getLongExtra falls back to 0 and the calendar is set to
        // millisecond 0.
        calendarFrom.timeInMillis = intent.getLongExtra("from",0)
        calendarTo.timeInMillis = intent.getLongExtra("to",0)

        // Safe call: if tableAdapter is still null here, no binder is set. Otherwise each
        // left-column cell's text gets report_left_text_color.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(this, R.color.report_left_text_color))
        }
    }

    override fun onItemSelected(item: TireEventDetailItem) {
    }

    override fun getAdapter() = TireEventDetailCardAdapter(this)

    override fun reloadData() {
        // Only the tire id and filterLabel go into the request; the calendars set in initViews are
        // not passed.
        reportViewModel.fetchTireEventDetail(
            itemSummary.tireId,
            filterLabel
        )
    }

    override fun getHeaderText(): String {
        return getString(R.string.event)
    }

    override fun getTableCornerText(): String {
        return getString(R.string.TIRE_EVENT_DETAIL)
    }

    /**
     * Returns the same value as TireEventSummary.getScreenId, and getReportId matches that
     * fragment's getTitle.
     */
    override fun getScreenId(): String {
        return "2671"
    }

    override fun getReportId(): String {
        return "2672"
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
    ): BaseTableAdapter<TireEventDetailItem> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText = cornerText
    )
}
