/*
 * Shows an object status list of vehicles as a report that can be filtered and searched, sorting
 * rows by status and opening a single-vehicle screen on tap. Filter state passes through the
 * activity-scoped LiveTrackingViewModel: onFilterApplied stores the filter there, and the observer
 * set up in refresh copies it back into this fragment's fields and reloads. The same view model
 * also receives the search panel height. refresh must run before filters take effect, because it
 * registers that observer.
 */
package welratec.trakzee.fragment

import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.model.TitleItem
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.DashboardDetailAdapter
import welratec.trakzee.adapter.card.LiveTrackingObjectStatusCardAdapter
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.extra.StatusSince
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.models.Header
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.models.StatusFilterItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.viewmodel.LiveTrackingViewModel
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectStatus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class LiveTrackingObjectStatus : BaseReportFragment<ObjectStatusItem>(),
    FilterDialogObjectStatus.FilterClickIntegration {
    private var menuHidden = false
    /**
     * Kept so refresh can reset the dialog's status selection to ALL.
     */
    private var reportFilterDialog: FilterDialogObjectStatus? = null

    /**
     * Scoped to the activity, so other fragments of the same activity share this filter state and
     * header height.
     */
    private val viewModelLazy = activityViewModels<LiveTrackingViewModel>()
    private fun getViewModel() = viewModelLazy.value

    /**
     * Sent as the vehicle ids until a filter supplies its own value.
     */
    private var vehicleIds: String = "0"
    private var vehicleStatus = EnumVehicleStatus.ALL
    private var statusSince = StatusSince.ALL
    /**
     * duration and durationUnit are set only in onFilterApplied; StatusFilterItem does not carry
     * them, so the observer in refresh leaves their last values unchanged.
     */
    private var duration = ""
    private var durationUnit = ""
    /**
     * Reads the current filter fields, so they must be assigned before this is called.
     */
    override fun reloadReport() {
        super.reloadReport()
        ApiLogUtility.addLogData("mobileservice?method=getDashboardData")
        reportViewModel.loadObjectStatusSummary(vehicleStatus.statusId, statusSince.getStatusSinceId(), vehicleIds, duration, durationUnit)
    }

    override fun hasDateFilter(): Boolean = false

    override fun refresh() {
        refreshEnabled = false
        reportFilterDialog?.setVehicleStatus(EnumVehicleStatus.ALL)
        binding.searchView.root.isVisible = isSearchable()
        // Posting defers the read until after layout; read earlier, the height could still be 0.
        binding.searchView.root.post {
            updateHeaderHeight()
        }
        filterMenuItem?.isVisible = !menuHidden
        // Clearing first stops repeated refresh calls from stacking observers that would each
        // reload the report.
        getViewModel().filterItem.removeObservers(viewLifecycleOwner)
        // LiveData sends its current value to a new observer, so an existing filter triggers the
        // first load here.
        getViewModel().filterItem.observe(viewLifecycleOwner) {
            this.vehicleIds = it.vehicleIds
            this.vehicleStatus = it.vehicleStatus
            this.statusSince = it.statusSince
            reloadReport()
        }
        // With no filter stored yet, the observer does not fire, so the first load is started
        // directly.
        if (getViewModel().filterItem.value == null) reloadReport()
    }

    // Shares the search panel height with the activity's view model once it is laid out
    private fun updateHeaderHeight() {
        executeWhenActive {
            getViewModel().vehicleList.value = binding.searchView.root.height
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ObjectStatusItem.getTitleItems(requireActivity(), headers)
    }

    override fun getScreenId(): String = "2347"
    override fun getHeaderText(): String = requireActivity().getString(R.string.OBJECT_STATUS)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.OBJECT_STATUS)
    override fun getAdapter() = LiveTrackingObjectStatusCardAdapter(sessionHelper)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.object_name)
    override fun getShimmerConfig() = Pair(R.layout.item_object_status_shimmer, 5)

    override fun getReportTag(): String = "status_dashboard"
    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogObjectStatus(requireActivity(), this).also { reportFilterDialog = it }
    }

    override fun getTitle(): String = ""

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        vehicleStatus: EnumVehicleStatus,
        statusSince: StatusSince,
        duration: String,
        durationUnit: String
    ) {
        this.vehicleIds = vehicleIds
        this.vehicleStatus = vehicleStatus
        this.statusSince = statusSince
        this.duration = duration
        this.durationUnit = durationUnit
        status = "Filter"
        // Setting the value fires the observer from refresh, which copies the fields back and
        // calls reloadReport.
        getViewModel().filterItem.value =
            StatusFilterItem(this.vehicleStatus, this.statusSince, this.vehicleIds)
        logFirebaseEvent("report_filter", getReportTag())
    }

    fun isSearchable(): Boolean = true

    override fun getScreenType(): String {
        return "Overview"
    }

    /**
     * Stable sort by status rank, matched case-insensitively. Statuses missing from the map have a
     * null key, and sortedBy places nulls first. For example, Idle, Running, Unknown becomes
     * Unknown, Running, Idle. Rows with the same status keep their incoming order.
     */
    override fun toArrayList(data: Any): ArrayList<ObjectStatusItem> {
        if (data is ArrayList<*>) {
            val data: ArrayList<ObjectStatusItem> = data as ArrayList<ObjectStatusItem>
            // Order: running, idle, stop, inactive, no data
            val statusOrderMap = mapOf(
                EnumVehicleStatus.RUNNING.statusName.lowercase() to 1,
                EnumVehicleStatus.IDLE.statusName.lowercase() to 2,
                EnumVehicleStatus.STOP.statusName.lowercase() to 3,
                EnumVehicleStatus.INACTIVE.statusName.lowercase() to 4,
                EnumVehicleStatus.NODATA.statusName.lowercase() to 5
            )
            return ArrayList<ObjectStatusItem>().apply {
                addAll(data.sortedBy { statusOrderMap[it.vehicleStatus.lowercase()] })
            }
        } else {
            // Data that is not a list is handled by the base class.
            return super.toArrayList(data)
        }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ) = DashboardDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * Checks run in order: expiry first, then suspension, then status. An expired and suspended
     * vehicle therefore shows only the expiry dialog.
     */
    override fun onItemClick(item: ObjectStatusItem) {
        item?.apply {
            if (isExpire) {
                Utility.showExpiredDialog(
                    requireActivity(),
                    requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                    vehicleNumber,
                    expireDate
                )
            } else if (isVehicleSuspend) {
                Utility.showSuspendedDialog(
                    requireActivity(),
                    getString(R.string.object_suspend),
                    vehicleNumber
                )
            } else {
                // Lower-cases with a fixed locale so the comparison does not depend on the device
                // language.
                if (vehicleStatus.lowercase(Locale.ENGLISH) != "nodata") {
                    val liveTrackingModel = LiveTrackingModel()
                    liveTrackingModel.vehicleNumber = vehicleNumber
                    // Takes the part before the first underscore, so "123_4" gives 123. A
                    // non-numeric part throws NumberFormatException, as do lat and lon on the next
                    // lines.
                    liveTrackingModel.vehicleId = vehicleIdPK.split("_")[0].toInt()
                    liveTrackingModel.lat = lat.toDouble()
                    liveTrackingModel.lon = lon.toDouble()
                    liveTrackingModel.insertedTime = dataReceivedTime
                    liveTrackingModel.vehicletype = vehicleType
                    liveTrackingModel.vehiclestatus = vehicleStatus
                    // The target activity class depends on isNewDesign. The model travels under
                    // the "openTooltipModel" extra.
                    startActivity(
                        Intent(
                            requireActivity(),
                            sessionHelper.isNewDesign.getSingleVehicleClass()
                        ).putExtra("openTooltipModel", liveTrackingModel)
                    )
                } else {
                    showMessage(getString(R.string.no_data_available))
                }
            }
        }
    }
}
