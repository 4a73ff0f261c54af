/*
 * Shows the violations of one eco-driving summary row, both as a table and as a card list. The
 * data comes from the launching Intent, not from a request. refresh reads the summary, the date
 * range and datePosition from the extras, then hands the summary's violations to whichever
 * adapters exist. The header and title both read ecoDrivingSummary, so they depend on refresh
 * having assigned it first.
 */
package welratec.trakzee.reports.ecodriving

import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.EcoDrivingViolationCardAdapter
import welratec.trakzee.models.EcoDrivingSummaryItem.EcoDrivingSummary
import welratec.trakzee.reports.BaseReportDetailActivity

class EcoDrivingViolationActivityNew :
    BaseReportDetailActivity<EcoDrivingSummary.Violations>() {

    /**
     * Set only in refresh; getReportTitle and getHeaderText throw if they are called before that.
     */
    private lateinit var ecoDrivingSummary: EcoDrivingSummary
    private var violations = ArrayList<EcoDrivingSummary.Violations>()

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // Uses a fixed set of columns; the headers argument is not used.
        return EcoDrivingSummary.Violations.getTitleItems(this)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<EcoDrivingSummary.Violations> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getScreenId(): String {
        // Uses the same screen id as EcoDrivingSummary.
        return "2811"
    }

    override fun getReportTitle(): String {
        return ecoDrivingSummary.driverName
    }

    override fun getAdapter(): EcoDrivingViolationCardAdapter {
        return EcoDrivingViolationCardAdapter(this)
    }

    override fun getReportId(): String {
        return "2811"
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun refresh() {
        if (intent != null) {
            // The extra is required. On Android 13 and later the typed getSerializableExtra is
            // used, and on older versions a safe cast; a missing or wrong value then fails the
            // final cast.
            ecoDrivingSummary =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                    "ecoDrivingSummary",
                    EcoDrivingSummary::class.java
                ) else intent.getSerializableExtra("ecoDrivingSummary") as? EcoDrivingSummary)
                        as EcoDrivingSummary

            // Missing dates default to 0 epoch milliseconds, and a missing datePosition defaults
            // to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            violations = ecoDrivingSummary.violations
            datePosition = intent.getIntExtra("datePosition", 1)
            // No request is made, so progress is hidden at once.
            hideProgress()
            tableAdapter?.run {
                // The table gets a copy of the list typed as ITableData, while the card adapter
                // gets the list itself.
                addData(ArrayList<ITableData>(violations))
            }
            recyclerAdapter?.run {
                setItems(violations)
            }
        }
    }

    override fun getHeaderText(): String {
        return ecoDrivingSummary.driverName
    }

    override fun getTableCornerText(): String {
        return getString(R.string.violation)
    }

    override fun getReportTag(): String {
        return "driver_violation"
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.violations)
    }

    override fun onItemClick(item: EcoDrivingSummary.Violations) {

    }

}
