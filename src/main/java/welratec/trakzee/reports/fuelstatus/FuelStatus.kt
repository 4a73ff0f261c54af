/*
 * A report screen that loads fuel status for a vehicle selection and a date range into a table
 * built by FuelStatusAdapter, with no card adapter. Vehicle ids are the only filter state kept.
 * onFilterApplied sets them and reloads. reloadReport sends the user id, both dates as text, the
 * vehicle ids and the session sub action to reportViewModel.getFuelStatus. refresh loads at once
 * or shows the filter dialog, and it sets an export listener that reuses the same vehicle ids.
 */
package welratec.trakzee.reports.fuelstatus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TableBottomTitleItem
import com.welratec.report.overview.TableTitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.FuelStatusAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FuelStatus : BaseReportFragment<FuelStatusItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Starts as null. reloadReport passes it as it is, while the export listener and
     * onFilterApplied turn null into an empty string.
     */
    private var vehicleIds: String? = null

    override fun getTitle(): String = ""

    override fun getScreenType(): String = "Overview"

    override fun getScreenId(): String = "1443"

    override fun getReportTag(): String = "fuel_status"

    override fun getAdapter() = null

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getHeaderText(): String = requireActivity().getString(R.string.FUEL_STATUS)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.FUEL_STATUS)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // Column titles come only from FuelStatusItem and ignore the server headers.
        return FuelStatusItem.getTitleItems(requireActivity())
    }

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelStatusItem> {

        return FuelStatusAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onItemClick(item: FuelStatusItem) {

    }

    override fun refresh() {
        fuelStatusFilterDialog = FilterDialog(requireActivity(), this)
        if (Utility.canLoadWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        setExportListener {
            // Company and branch are left to the defaults of RequestParamFilter. Only the vehicle
            // selection is exported.
            val filter = RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                filter
            )
            clearNavigation()
        }
    }

    override fun reloadReport() {
        super.reloadReport()

        // Dates are sent as day-month-year text with 24-hour time and seconds, not as epoch
        // milliseconds as the export path uses.
        reportViewModel.getFuelStatus(
            sessionHelper.userId,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time),
            vehicleIds,
            sessionHelper.getSubAction()
        )
    }

    /**
     * The company and branch selections are ignored. A null vehicle selection becomes an empty
     * string, so later reloads no longer send null.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    private var fuelStatusFilterDialog: FilterDialog? = null

}
