/*
 * Lists tire pressure per vehicle through TpmsObjectAdapter rather than a table:
 * createTableAdapter returns null and the title list is empty. onFilterApplied takes the vehicle
 * id from a single-selection FilterDialog and reloads through reportViewModel.loadTpmsTabData.
 * toArrayList stamps every wheel with its vehicle's id and number, so onWheelClick can open
 * TirePressureDetailActivity with only the wheel at hand. The wheel's graph data reaches that
 * screen through Constants.tireGraphModel, while the ids and the date range travel as intent
 * extras.
 */
package welratec.trakzee.reports.chart.tirepressure

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TpmsObjectAdapter
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class TirePressureChart : BaseReportFragment<TPMSItem>(), FilterDialog.FilterClickIntegration,
    TpmsObjectAdapter.RecyclerViewClickListener {

    private var vehicleId = "0"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = ArrayList<TitleItem>()

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.loadTpmsTabData(vehicleId.toInt(), startCalendar, endCalendar, status)
    }

    override fun getShimmerConfig() = Pair(R.layout.layout_tpms_shimmer, 3)

    override fun toArrayList(data: Any): ArrayList<TPMSItem> {
        return if (data is ArrayList<*>) {
            // This is an unchecked cast, so the elements are taken to be TPMSItem. The loop
            // changes them in place, and the list returned is the same object that was passed in.
            val list = data as ArrayList<TPMSItem>
            list.forEach { item ->
                item.tpmsWheels.forEach {
                    it.wheels.forEach { w ->
                        w.vehicleid = item.vid
                        w.objectNo = item.vehicleNumber
                    }
                }
            }
            list
        } else super.toArrayList(data)
    }

    override fun refresh() {
        // datePosition goes back to 0 before the dialog opens. onWheelClick later forwards it to
        // the detail screen.
        datePosition = 0
        filterDialog?.show()
    }

    override fun getAdapter() = TpmsObjectAdapter(requireActivity(), this)

    override fun getTitle() = "3513"

    override fun getScreenId() = "3513"

    override fun createFilterDialog() =
        FilterDialog(requireActivity(), this, allowObjectSingleSelection = true)

    override val defaultViewMode: Int
        get() = 1

    override fun onItemSelected(item: TPMSItem) {
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Only the vehicle selection is kept, and a null selection becomes an empty string.
        // Company and branch ids are not stored.
        vehicleId = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getToolbarTitle() = getString(R.string.tire_pressure)

    override fun getTableCornerText() = getString(R.string.master_object)

    override fun getHeaderText() = getString(R.string.tire_pressure)

    override fun getScreenType() = "Overview"

    override fun onWheelClick(position: Int, wheelData: TPMSItem.Wheels) {
        // The graph data goes into the shared holder before the activity starts, because the
        // detail screen reads it from there and not from the intent.
        Constants.tireGraphModel = wheelData.graphData
        startActivity(
            Intent(requireActivity(), TirePressureDetailActivity::class.java)
                .putExtra("vehicle_id", wheelData.vehicleid)
                .putExtra("vehicle_number", wheelData.wheelPositionName)
                .putExtra("tire_id", wheelData.wheelTireId)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TPMSItem>? = null

    override fun getReportTag() = "tire_pressure_chart"

}
