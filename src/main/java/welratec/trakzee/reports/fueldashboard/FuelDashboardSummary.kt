/*
 * Shows the fuel dashboard as cards only, with no table view, and refreshes it on a timer. refresh
 * creates the TimerViewModel, shows the filter dialog and observes the timer's ticks.
 * onFilterSubmit stores the company, branch and vehicle ids that reloadReport passes to
 * getFuelDashboard. Each batch of data that arrives through toArrayList restarts the timer. Each
 * tick then reloads the report, but only when the network is available. refresh must run before
 * any data arrives, because toArrayList uses the timer it creates.
 */
package welratec.trakzee.reports.fueldashboard

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import androidx.lifecycle.ViewModelProvider
import com.welratec.report.overview.DataTitle
import com.welratec.report.overview.FixTableLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.FuelDashboardCardAdapter
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.FuelDashboardItem
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FuelDashboardFilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FuelDashboardSummary : BaseReportFragment<FuelDashboardItem>(),
    FuelDashboardFilterDialog.FilterClickIntegration {

    override fun getHeaderText(): String = requireActivity().getString(R.string.fuel_dashboard)

    override fun getScreenType(): String = "Overview"
    override fun getReportTag(): String = "fuel_dashboard"
    override fun hasDateFilter(): Boolean = false

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getScreenId(): String = "3700"
    override fun getTitle(): String = ""
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.fuel_dashboard)
    override val defaultViewMode: Int
        get() = 1

    /**
     * Each id starts as "0" until onFilterSubmit replaces it, and reloadReport sends them to
     * getFuelDashboard unchanged.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = "0"

    /**
     * Set only in refresh; if toArrayList ran first, reading it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTimerViewModel: TimerViewModel

    /**
     * The first load comes from the filter dialog's submit, not from here; this method only wires
     * up the dialog and the periodic reload.
     */
    override fun refresh() {
        refreshEnabled = true
        mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]

        filterDialog?.show()

        // Ticks that arrive while offline are ignored and left in place, so the next tick or
        // restart decides again.
        mTimerViewModel.elapsedSeconds.observe(this) {
            if (it != null && isNetworkAvailable()) {
                reloadReport()
                // Clearing the value marks the tick as used, so LiveData does not hand the same
                // value to the observer again, for example when it becomes active again.
                mTimerViewModel.elapsedSeconds.value = null
            }
        }
    }

    override fun reloadReport() {
        super.reloadReport()
        // The ids are the ones from the last filter submit, or "0" if the filter was never
        // submitted.
        reportViewModel.getFuelDashboard(startCalendar, endCalendar, companyIds, branchIds, vehicleIds)
    }

    override fun toArrayList(data: Any): ArrayList<FuelDashboardItem> {
        // Restart the 10-minute auto-refresh timer whenever data arrives
        mTimerViewModel.startTimer(600000L, 600000L)
        return super.toArrayList(data)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelDashboardItem>? = null // card only

    /**
     * No table adapter exists, so no column titles are built.
     */
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return arrayListOf()
    }

    override fun getAdapter(): FuelDashboardCardAdapter = FuelDashboardCardAdapter(requireActivity())

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The table/card switch is hidden because createTableAdapter returns null and only the
        // card view can be shown.
        menu.findItem(R.id.menu_switch_view).isVisible = false
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FuelDashboardFilterDialog(
            requireActivity(),
            this
        )
    }

    override fun onItemClick(item: FuelDashboardItem) {
        if (item != null) {
            // Locale.ENGLISH makes the case-insensitive match independent of the device locale, so
            // "NoData" or "NODATA" both take the message branch.
            if (item.vehicleStatus.lowercase(Locale.ENGLISH) != "nodata") {
                // The single-vehicle screen receives this model under "openTooltipModel";
                // isNewDesign decides which screen class is started.
                val model = LiveTrackingModel().apply {
                    vehicleNumber = item.vehicleNo
                    vehicletype = item.vehicleType
                    vehiclestatus = item.vehicleStatus
                    lat = item.latitude
                    lon = item.longitude
                }
                startActivity(
                    Intent(
                        requireActivity(),
                        sessionHelper.isNewDesign.getSingleVehicleClass()
                    ).putExtra("openTooltipModel", model)
                )
            } else {
                showMessage(getString(R.string.no_data_for_vehicle))
            }
        }
    }

    override fun onFilterSubmit(companyIds: String, branchIds: String, vehicleIds: String) {
        this.companyIds= companyIds
        this.branchIds= branchIds
        this.vehicleIds= vehicleIds
        // Rebuilding the menu runs onCreateOptionsMenu again, which hides the view switch again.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    companion object
}
