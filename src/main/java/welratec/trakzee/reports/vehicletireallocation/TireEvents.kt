/*
 * Lists the tire summaries for one vehicle as a report detail screen. BaseReportDetailActivity
 * does the fetching and display, and this class supplies the ids, labels and adapters. refresh
 * reads the VehicleTireAllocationTireSummaryModel sent by VehicleTireAllocationSummary under
 * "dataItem", storing its vehicle id in selectedRow and its name in reportName. reloadData asks
 * the view model for that vehicle's rows, and a tapped row opens TireEvent.
 */
package welratec.trakzee.reports.vehicletireallocation

import welratec.trakzee.models.Header
import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.VehicleTireAllocationDetailCardAdapter
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.reports.BaseReportDetailActivity

class TireEvents : BaseReportDetailActivity<TireEventsModel>() {

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TireEventsModel.getTitleItems(this@TireEvents, headers)
    }

    override fun getAdapter(): VehicleTireAllocationDetailCardAdapter {
        return VehicleTireAllocationDetailCardAdapter(this@TireEvents)
    }

    override fun onItemClick(item: TireEventsModel) {
        // TireEvent sends vehicle_id from this field. So the row gets this screen's vehicle id
        // before being passed on under the "dataItem" key that TireEvent reads.
        item?.vehicleId = selectedRow
        startActivity(Intent(this, TireEvent::class.java).putExtra("dataItem", item))
    }

    override fun getReportId(): String {
        return "2928"
    }

    override fun reloadData() {
        // Uses the selectedRow that refresh took from the intent.
        reportViewModel.getVehicleTierDetailData(selectedRow)
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        return Pair(R.layout.shimmer_tire_events, 4)
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun refresh() {
        // The typed getSerializableExtra overload only exists from TIRAMISU, so older versions
        // fall back to the untyped call with a safe cast.
        val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("dataItem", VehicleTireAllocationTireSummaryModel::class.java)
        } else {
            intent.getSerializableExtra("dataItem") as? VehicleTireAllocationTireSummaryModel
        }
        // If the extra is missing or of another type, selectedRow and reportName keep their
        // earlier values.
        model?.let {
            selectedRow = it.vehicleId
            reportName = it.vehicle
        }
    }

    override fun getTableCornerText(): String {
        return getString(R.string.total_tire_event)
    }

    override fun getHeaderText(): String {
        return getString(R.string.event_summary)
    }

    override fun getScreenId(): String {
        return "2927"
    }

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        return "vehicle_tire_event_summary"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TireEventsModel> {
        return BaseTableAdapter<TireEventsModel>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
