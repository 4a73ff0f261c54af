/*
 * Shows lock and unlock events for one vehicle chosen on the lock/unlock summary list. It reads
 * that summary row from the intent extra lockUnlockData, which LockUnlockSummary puts there. The
 * row's vehicle name becomes the title and its entityId the vehicle filter. reloadData passes that
 * id to the view model, and tapping a row opens LockUnlockMapActivity with the row and the
 * selected row value.
 */
package welratec.trakzee.reports.lockunlock

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.BottomTextItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.LockUnlockDetailAdapter
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class LockUnlockDetailActivity : BaseReportDetailActivity<LockUnlockDetailItem>() {

    override fun getReportId(): String {
        return "3233"
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getTableCornerText(): String {
        return getString(R.string.master_date_time)
    }

    override fun getHeaderText(): String {
        return getString(R.string.lock_unlock_detail)
    }

    override fun getScreenId(): String {
        return "3232"
    }

    /**
     * The title is the vehicle name copied in refresh; it stays at its earlier value if no summary
     * item arrived.
     */
    override fun getReportTitle(): String {
        return reportName
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        // This is the same key the summary screen returns from getReportTag().
        return "lock_unlock_summary"
    }

    override fun getAdapter(): LockUnlockDetailAdapter {
        return LockUnlockDetailAdapter(this)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<LockUnlockDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return LockUnlockDetailItem.getTitleItems(this, headers)
    }

    /**
     * Closes this screen directly with finish instead of going through the inherited back
     * handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun refresh() {
        // getSerializableExtra(String, Class) is only available from API 33
        val summaryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("lockUnlockData", LockUnlockSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("lockUnlockData") as? LockUnlockSummaryItem
        }
        // Only the vehicle name and entity id are taken; unlike the loading detail screen, no date
        // range or date position is read from the intent here.
        summaryItem?.let {
            reportName = it.vehicle
            selectedVehicle = it.entityId
        }
    }

    override fun reloadData() {
        super.reloadData()
        // selectedVehicle holds the entityId set in refresh; if refresh found no summary item, it
        // keeps its earlier value.
        reportViewModel.getLockUnlockDetailData(selectedVehicle)
    }

    override fun onItemClick(item: LockUnlockDetailItem) {
        // The map screen reads lockUnlockDetailItem to place its marker; vehicleNo carries
        // selectedRow alongside it.
        startActivity(
            Intent(this, LockUnlockMapActivity::class.java)
                .putExtra("vehicleNo", selectedRow)
                .putExtra("lockUnlockDetailItem", item)
        )
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        // Returns the placeholder layout together with the number 5 as one pair for the base
        // class.
        return Pair(R.layout.layout_lock_unlock_detail_placeholder, 5)
    }
}
