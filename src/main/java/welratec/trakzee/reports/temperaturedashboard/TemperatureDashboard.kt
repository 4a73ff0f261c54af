/*
 * Shows a temperature dashboard for vehicles as cards, filtered by company, branch, vehicle and
 * status but not by date. Choices from the filter dialog are stored in fields, and reloadReport
 * passes them to the report view model. Exports use the same ids. Whenever toArrayList runs, it
 * starts a ten-minute timer. The observer set in initViews reloads when that timer emits and the
 * network is available.
 */
package welratec.trakzee.reports.temperaturedashboard

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.viewModels
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.TemperatureDashboardCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTemperatureDashboard
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TemperatureDashboard :
    BaseReportFragment<TemperatureDashboardItem>(), FilterDialogTemperatureDashboard.FilterClickIntegration {
    /**
     * These ids start as "0" and are sent unchanged until onFilterApplied replaces them.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = "0"
    private var vehicleStatus: EnumVehicleStatus = EnumVehicleStatus.ALL
    private val timerViewModel: TimerViewModel by viewModels()

    override fun getTitle(): String = ""
    override fun getAdapter() = TemperatureDashboardCardAdapter(requireActivity())
    override fun isVehicleLoadRequired(): Boolean = true
    override fun hasDateFilter(): Boolean = false

    /**
     * The super call runs before the request. The request reads whatever filter fields are current
     * at call time.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getTemperatureDashboard(
            startCalendar, endCalendar,
            companyIds, branchIds, vehicleIds, vehicleStatus.statusId
        )
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        vehicleStatus: EnumVehicleStatus
    ) {
        // The fields must be assigned before reloadReport below, because it reads them to build
        // the request.
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.vehicleIds = vehicleIds
        this.vehicleStatus = vehicleStatus
        // Rebuilding the menu makes onCreateOptionsMenu run again, so the date filter item stays
        // hidden.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun toArrayList(data: Any): ArrayList<TemperatureDashboardItem> {
        // Schedule the next automatic reload in ten minutes
        timerViewModel.startTimer(600000L, 600000L)
        // The timer is restarted on every conversion, even when the converted list is empty.
        return super.toArrayList(data)
    }

    override fun createFilterDialog(): BaseFilterDialog = FilterDialogTemperatureDashboard(requireActivity(), this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TemperatureDashboardItem>? = null

    override fun onItemClick(item: TemperatureDashboardItem) {
    }

    override fun getScreenType(): String = "Overview"

    override val defaultViewMode: Int get() = 1

    override fun getToolbarTitle() = requireActivity().getString(R.string.temperature_dashboard)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = arrayListOf()

    override fun initViews() {
        refreshEnabled = true
        filterDialog?.show()
        // Clearing the value after a reload keeps the same emission from triggering again. When
        // the network is unavailable, the value is left non-null and no reload happens.
        timerViewModel.elapsedSeconds.observe(this) {
            if (it != null) {
                if (isNetworkAvailable()) {
                    reloadReport()
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }
        // The export sends only the company, branch and vehicle ids, not vehicleStatus.
        exportListener = { type ->
            reportViewModel.exportReport(
                startCalendar, endCalendar,
                type, getScreenId(),
                RequestParamFilter(
                    companyIds = companyIds,
                    branchIds = branchIds,
                    vehicleIds = vehicleIds
                )
            )
            clearNavigation()
        }
    }

    override fun getTableCornerText() = requireActivity().getString(R.string.master_object)

    override fun getHeaderText() = requireActivity().getString(R.string.temperature_dashboard)

    /**
     * This id is also passed to exportReport in initViews.
     */
    override fun getScreenId() = "4259"

    override fun getReportTag() = "temperature_dashboard"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The date filter is hidden to match hasDateFilter returning false.
        menu.findItem(R.id.menu_date_filter).isVisible = false
    }

    companion object

}
