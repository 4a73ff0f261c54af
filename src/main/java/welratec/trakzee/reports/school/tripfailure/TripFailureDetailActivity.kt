/*
 * Shows the detail table for one failed trip. refresh reads the TripFailureItem passed under
 * "dataItem", using its trip name as the header, toolbar and report title and its pid as the
 * selected vehicle. reloadData then requests failed-trip detail data for that vehicle, so refresh
 * must run first.
 */
package welratec.trakzee.reports.school.tripfailure

import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.school.tripfailure.adapter.TripFailureDetailAdapter
import welratec.trakzee.reports.school.tripfailure.model.TripFailureDetailItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem

class TripFailureDetailActivity : BaseReportDetailActivity<TripFailureDetailItem>() {

    override fun refresh() {
        // On API 33 and later the typed getSerializableExtra overload is used, and older versions
        // cast the untyped result. A missing or wrongly typed extra leaves reportName and
        // selectedVehicle unchanged.
        val dataItem: TripFailureItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("dataItem", TripFailureItem::class.java)
        } else {
            intent.getSerializableExtra("dataItem") as? TripFailureItem
        }
        dataItem?.let {
            reportName = it.tripName
            selectedVehicle = it.pid
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Uses the pid stored by refresh.
        reportViewModel.getTripFailedDetailBusData(selectedVehicle)
    }

    override fun getReportId(): String {
        return "3817"
    }

    override fun getTableCornerText(): String {
        return getString(R.string.sr_no)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TripFailureDetailItem.filterTitleItems(this, headers)
    }

    override fun getHeaderText(): String {
        return reportName
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun getScreenId(): String {
        return "3816"
    }

    /**
     * Selecting a detail row has no action.
     */
    override fun onItemClick(item: TripFailureDetailItem) {
    }

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getReportTag(): String {
        return "trip_failure_detail"
    }

    override fun getAdapter(): TripFailureDetailAdapter {
        return TripFailureDetailAdapter()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripFailureDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
