/*
 * Shows the detail table for one vehicle picked in the immobilize summary, reusing the base detail
 * screen's table flow. refresh unpacks the summary item and date range sent by ImmobilizeSummary,
 * storing the vehicle in selectedVehicle, which reloadData then passes to the view model. Rows
 * render through a plain BaseTableAdapter, and tapping a row does nothing.
 */
package welratec.trakzee.reports.immobilize

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.ImmobilizeDetailItem
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.reports.BaseReportDetailActivity

class ImmobilizeDetailActivity : BaseReportDetailActivity<ImmobilizeDetailItem>() {

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = ImmobilizeDetailItem.getTitleItems(this, headers)
    /**
     * Returns null: this report supplies no card adapter of its own, only the table adapter from
     * createTableAdapter.
     */
    override fun getAdapter() = null

    /**
     * Shares report id "2395" and screen id "2394" with ImmobilizeSummary.
     */
    override fun getReportId() = "2395"
    override fun reloadData() {
        // selectedVehicle is the pId that refresh copies from the summary item in the intent.
        reportViewModel.getImmobilizeDetail(selectedVehicle)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ImmobilizeDetailItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun getPlaceholderLayout() = Pair(R.layout.layout_immobilize_detail_placeholder, 4)
    override fun getScreenType() = "Detail"
    override fun getToolbarTitle() = getString(R.string.immobilize_detail)
    override fun onItemClick(item: ImmobilizeDetailItem) = Unit

    override fun refresh() {
        // API 33 offers a type-safe lookup; older versions need a checked cast
        val summaryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("immobilizeSummaryData", ImmobilizeItem::class.java)
        } else {
            intent.getSerializableExtra("immobilizeSummaryData") as? ImmobilizeItem
        }

        // If the extra is missing or of another type, every field keeps its previous value.
        // Otherwise a missing "from" or "to" extra sets that calendar to epoch 0, and a missing
        // datePosition falls back to 1.
        summaryItem?.let { item ->

            selectedVehicle = item.pId
            reportName = item.vehicleNo
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // Colors the text of each left-column cell. The ?. call skips this while tableAdapter is
        // still null.
        tableAdapter?.setLeftItemBinder { row,
                                          textView, _,
                                          _ ->
            textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.report_left_item_text))

        }
    }

    override fun getTableCornerText() = getString(R.string.action)
    override fun getHeaderText() = getString(R.string.immobilize_detail)
    override fun getScreenId() = "2394"
    override fun getReportTitle() = reportName
    override fun getReportTag() = "immobilize_details"

    /**
     * Closes this activity directly instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
