/*
 * Shows the loading and unloading detail report for one vehicle chosen on a summary screen. The
 * overrides give the base detail activity its fixed ids, titles, adapters and loading placeholder.
 * refresh copies the vehicle name, its pId, the date range and the date position from the
 * launching intent. reloadData then uses that pId to ask the view model for rows, and tapping a
 * row opens LoadingUnLoadingMapActivity.
 */
package welratec.trakzee.reports.loadingunloading

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.BottomTextItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.LoadingUnloadingDetailsCardAdapter
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.LoadingUnloadingSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class LoadingUnloadingDetailActivity : BaseReportDetailActivity<LoadingUnloadingDetailItem>() {

    override fun getReportId(): String {
        return "3545"
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getTableCornerText(): String {
        return getString(R.string.sr_no)
    }

    override fun getHeaderText(): String {
        return getString(R.string.loading_unloading_detail_label)
    }

    override fun getScreenId(): String {
        return "3539"
    }

    override fun getReportTitle(): String {
        // The title is the vehicle name that refresh copies from the summary item, so it holds
        // that name only after refresh has found one.
        return reportName
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        return "load_unload_detail"
    }

    override fun getAdapter(): LoadingUnloadingDetailsCardAdapter {
        return LoadingUnloadingDetailsCardAdapter(this)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<LoadingUnloadingDetailItem> {
        // Uses the generic table adapter as is, with no subclass for this row type.
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return LoadingUnloadingDetailItem.getTitleItems(this, headers)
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
            intent.getSerializableExtra("loadSummaryData", LoadingUnloadingSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("loadSummaryData") as? LoadingUnloadingSummaryItem
        }
        // If the extra is absent or of another type, summaryItem is null and none of the fields
        // below change, so the report keeps its earlier vehicle and dates.
        summaryItem?.let {
            reportName = it.vehicle
            selectedVehicle = it.pId
            // A missing time extra defaults to 0, which sets the calendar to epoch millisecond 0;
            // a missing position defaults to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun reloadData() {
        // The base reload runs first, then the vehicle id set in refresh selects which rows the
        // view model fetches.
        super.reloadData()
        reportViewModel.getLoadingUnLoadingDetailData(selectedVehicle)
    }

    override fun onItemClick(item: LoadingUnloadingDetailItem) {
        // The tapped row is passed to the map screen under the extra key loadingUnloadingDetail.
        item?.let {
            startActivity(
                Intent(this, LoadingUnLoadingMapActivity::class.java)
                    .putExtra("loadingUnloadingDetail", it)
            )
        }
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        // Returns the placeholder layout together with the number 4 as one pair for the base
        // class.
        return Pair(R.layout.layout_loading_unloading_detail_placeholder, 4)
    }
}
