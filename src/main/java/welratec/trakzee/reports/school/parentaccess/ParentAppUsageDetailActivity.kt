/*
 * Shows the app usage detail for one parent picked on the summary screen, built on the shared
 * detail activity base. refresh gets back the ParentAccessItem passed under "dataItem" and keeps
 * its pid in selectedVehicle, which reloadData then sends to the view model. The header, toolbar
 * and report titles all return the name that refresh stores.
 */
package welratec.trakzee.reports.school.parentaccess

import android.os.Build

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.school.parentaccess.card.ParentAppUsageAdapter

class ParentAppUsageDetailActivity : BaseReportDetailActivity<ParentAppUsageItem>() {
    override fun getAdapter() = ParentAppUsageAdapter()

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ParentAppUsageItem.loadCustomizedTitleItems(this, headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ParentAppUsageItem> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText
    )

    /**
     * Rows in this table do nothing when tapped.
     */
    override fun onItemSelected(item: ParentAppUsageItem) {}

    override fun refresh() {
        reportName = getString(R.string.parent_access_detail)
        // From API 33 the typed getSerializableExtra is used. On older versions the as? cast gives
        // null when the extra is missing or of another type.
        val vehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("dataItem", ParentAccessItem::class.java)
        } else {
            intent.getSerializableExtra("dataItem") as? ParentAccessItem
        }
        // If there is no item, selectedVehicle keeps whatever value it already had.
        if (vehicle != null) {
            selectedVehicle = vehicle.pid
        }
    }

    override fun reloadData() {
        // The base reload runs before the request is sent.
        super.reloadData()
        reportViewModel.getParentAppUsageDetailData(selectedVehicle)
    }

    override fun getTableCornerText(): String = getString(R.string.model)

    override fun getReportTag(): String = "parent_app_usage_detail"

    override fun getHeaderText(): String = reportName

    override fun getToolbarTitle(): String = reportName

    override fun getReportTitle(): String = reportName

    override fun getScreenType(): String = "Detail"

    override fun getReportId(): String = "3752"

    override fun getScreenId(): String = "3751"
}
