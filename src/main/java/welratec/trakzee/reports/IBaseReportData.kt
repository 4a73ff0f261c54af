package welratec.trakzee.reports

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TitleItem
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.Header
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * The contract a report screen fills in. Layout, chart, selection and sorting have defaults; the
 * text getters and adapters must be supplied.
 */
interface IBaseReportData<T : ITableData> {

    /**
     * The default is layout R.layout.mb paired with 4.
     */
    fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.mb, 4)

    fun createReportChart(): BaseReportChart<*>? = null

    fun getDefaultIndex(): Int = -1

    fun getScreenType(): String

    fun getHeaderText(): String

    fun getToolbarTitle(): String

    /**
     * This is nullable, unlike the screen type, header and toolbar title getters.
     */
    fun getTableCornerText(): String?

    fun getReportTag(): String

    fun getScreenId(): String

    fun getAdapter(): BaseRecyclerAdapter<T, *>?

    fun isSortable() = true

    /** Screens that write their start-up as initViews() get it here. */
    fun refresh() = initViews()

    fun initViews() {}

    /** The summary a detail report belongs to; empty when it has none. */
    fun getParentReportId(): String = ""

    fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<T>?

    fun createTitleItems(headers: List<Header>): ArrayList<TitleItem>

    fun onItemSelected(item: T) {}
}
