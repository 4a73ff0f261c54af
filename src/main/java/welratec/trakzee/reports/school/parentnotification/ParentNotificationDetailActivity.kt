/*
 * Shows the detail table for one parent-notification row picked on the summary screen. refresh
 * reads that row from the launching intent and keeps its pid in selectedVehicle. reloadData then
 * asks the shared view model for detail data by that pid. Column order comes from
 * ParentNotificationDetailItem.buildTitleItems, and its shared list also sets the cell order of
 * each ParentNotificationDetailItem, which keeps headers and rows aligned.
 */
package welratec.trakzee.reports.school.parentnotification

import android.os.Build

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.school.parentnotification.adapter.ParentNotificationDataAdapter

class ParentNotificationDetailActivity : BaseReportDetailActivity<ParentNotificationDetailItem>() {

    override fun refresh() {
        setFooterText(getString(R.string.parent_notification))
        // API 33 and later offer the typed getSerializableExtra, and older levels use the
        // deprecated untyped call with a safe cast. On both paths a missing or wrongly typed extra
        // yields null.
        val dataItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("dataItem", ParentNotificationItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("dataItem") as? ParentNotificationItem
        }
        // With no item in the intent, selectedVehicle keeps whatever value it already had.
        dataItem?.let {
            selectedVehicle = it.pid
        }
        setSubtitle("")

    }

    override fun getTableCornerText(): String = getString(R.string.alert_number)

    override fun getHeaderText(): String  = reportName

    override fun getScreenId(): String = "2006"

    override fun getReportId(): String = "1979"

    override fun getReportTitle(): String = reportName

    override fun reloadData() {
        super.reloadData()
        // The request key is the summary row's pid text, stored by refresh.
        reportViewModel.getParentNotificationDetailData(selectedVehicle)
    }



    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ParentNotificationDetailItem> {
        return BaseTableAdapter<ParentNotificationDetailItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun getAdapter(): ParentNotificationDataAdapter {
        return ParentNotificationDataAdapter()
    }

    override fun onItemClick(item: ParentNotificationDetailItem) {

    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // Rebuilds the shared column list that ParentNotificationDetailItem.getTableRowData reads
        // to order its cells.
        return ParentNotificationDetailItem.buildTitleItems(this, headers)
    }

    override fun getToolbarTitle(): String =reportName

    override fun getScreenType(): String = "Detail"

    override fun getReportTag(): String = "parent_notification_detail"

}
