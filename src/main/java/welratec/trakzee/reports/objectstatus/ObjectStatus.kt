/*
 * Shows a status overview of vehicles as cards or a fixed table, loading a summary through the
 * shared report view model and letting a filter dialog narrow it. refresh reads the navigation
 * arguments into the vehicle status, the dashboard flag and the vehicle id. reloadReport then
 * sends the current status, status-since id, vehicle id, duration and unit to the view model.
 * onFilterApplied overwrites the same fields and reloads, so whichever of the two ran last decides
 * the query. Loaded lists are sorted by status before display. Tapping a row shows a dialog or a
 * message, or opens the single-vehicle screen.
 */
package welratec.trakzee.reports.objectstatus

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.DashboardDetailAdapter
import welratec.trakzee.adapter.card.ObjectStatusCardAdapter
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.extra.StatusSince
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectStatus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ObjectStatus :
    BaseReportFragment<ObjectStatusItem>(),
    FilterDialogObjectStatus.FilterClickIntegration {
    /**
     * Stays "0" until the arguments carry another id or a filter is applied, and is passed
     * unchanged to the summary request.
     */
    private var vehicleId: String = "0"
    private var vehicleStatus: EnumVehicleStatus = EnumVehicleStatus.ALL
    private var statusSince = StatusSince.ALL
    private var duration = ""
    private var durationUnit = ""
    private var menuHidden = false
    private var reportFilterDialog: FilterDialogObjectStatus? = null

    override fun hasDateFilter(): Boolean = false

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ObjectStatusItem.getTitleItems(requireActivity(), headers)

    override fun refresh() {
        refreshEnabled = true
        arguments?.let {
            val args = ObjectStatusArgs.fromBundle(it)
            // The argument is an ordinal into EnumVehicleStatus.values(), so it must lie within
            // the enum's range or this throws.
            vehicleStatus = EnumVehicleStatus.values()[args.vehicleStatus]
            menuHidden = args.isFromDashboard
            // A "0" argument leaves the current vehicleId in place, so an id chosen through the
            // filter survives a later refresh.
            if (args.vehicleId != "0")
                vehicleId = args.vehicleId
        }

        // Only the dialog is reset to ALL, while this fragment's vehicleStatus keeps the argument
        // value, so the query below still uses the status from the arguments.
        reportFilterDialog?.setVehicleStatus(EnumVehicleStatus.ALL)
        // The filter menu is hidden when the screen was opened from the dashboard.
        filterMenuItem?.isVisible = !menuHidden
        reloadReport()
    }

    override fun reloadReport() {
        super.reloadReport()
        // The request is logged to the API log before the view model call starts.
        ApiLogUtility.addLogData("mobileservice?method=getDashboardData")
        reportViewModel.loadObjectStatusSummary(vehicleStatus.statusId, statusSince.getStatusSinceId(), vehicleId, duration, durationUnit)
    }

    override fun getAdapter() = ObjectStatusCardAdapter(sessionHelper)

    override fun getShimmerConfig() = R.layout.item_object_status_shimmer to 5

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ObjectStatusItem> = DashboardDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createFilterDialog(): BaseFilterDialog {
        reportFilterDialog = FilterDialogObjectStatus(requireActivity(), this)
        // The dialog is kept so that refresh can reset its status later.
        return reportFilterDialog!!
    }

    override fun toArrayList(data: Any): ArrayList<ObjectStatusItem> {
        // Only an ArrayList is sorted here; any other data goes through the base conversion.
        if (data is ArrayList<*>) {
            // Order: running, idle, stop, inactive, no data
            val statusOrder = mapOf(
                EnumVehicleStatus.RUNNING.statusName.lowercase(Locale.ROOT) to 1,
                EnumVehicleStatus.IDLE.statusName.lowercase(Locale.ROOT) to 2,
                EnumVehicleStatus.STOP.statusName.lowercase(Locale.ROOT) to 3,
                EnumVehicleStatus.INACTIVE.statusName.lowercase(Locale.ROOT) to 4,
                EnumVehicleStatus.NODATA.statusName.lowercase(Locale.ROOT) to 5
            )
            return ArrayList<ObjectStatusItem>().apply {
                // Each element is cast to ObjectStatusItem, so a list holding anything else throws
                // here. Statuses are matched in lowercase, so "Idle" ranks 2 and sorts after
                // "running" at 1. A status missing from the map yields null, which compareBy
                // places before every ranked item. sortedWith is stable, so items sharing a status
                // keep their incoming order.
                addAll(data.map { it as ObjectStatusItem }.sortedWith(compareBy {
                    statusOrder[it.vehicleStatus.lowercase(Locale.ROOT)]
                }))
            }
        }
        return super.toArrayList(data)
    }

    override fun onItemClick(selectedItem: ObjectStatusItem) {
        selectedItem?.let {
            when {
                // Checks run top to bottom. An expired vehicle gets only the expiry dialog even if
                // it is also suspended, and both dialogs take precedence over the no-data message.
                selectedItem.isExpire -> Utility.showExpiredDialog(
                    requireActivity(),
                    getString(R.string.OBJECT_EXPIRY_SUMMARY),
                    selectedItem.vehicleNumber,
                    selectedItem.expireDate
                )
                selectedItem.isVehicleSuspend ->
                    Utility.showSuspendedDialog(
                        requireActivity(),
                        getString(R.string.object_suspend),
                        selectedItem.vehicleNumber
                    )

                // Lowercasing lets any casing of "nodata" match.
                selectedItem.vehicleStatus.lowercase(Locale.ENGLISH) == "nodata" ->
                    showMessage(getString(R.string.object_no_data_message))

                else -> {
                    val tooltipModel = LiveTrackingModel().apply {
                        vehicleNumber = selectedItem.vehicleNumber
                        // Only the part before the first underscore is used, so "123_4" gives 123.
                        // A non-numeric prefix throws NumberFormatException.
                        vehicleId = selectedItem.vehicleIdPK.split("_")[0].toInt()
                        lat = selectedItem.lat.toDouble()
                        lon = selectedItem.lon.toDouble()
                        insertedTime = selectedItem.dataReceivedTime
                        vehicletype = selectedItem.vehicleType
                        vehiclestatus = selectedItem.vehicleStatus
                    }
                    // The target screen class depends on the session's design flag. The model
                    // travels under the "openTooltipModel" key.
                    startActivity(
                        Intent(
                            requireActivity(),
                            sessionHelper.isNewDesign.getSingleVehicleClass()
                        ).putExtra("openTooltipModel", tooltipModel)
                    )
                }
            }
        }
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        vehicleStatus: EnumVehicleStatus,
        statusSince: StatusSince,
        duration: String,
        durationUnit: String
    ) {
        // vehicleIds replaces the id taken from the arguments and is sent with the next request.
        // companyIds and branchIds are not used by this screen.
        vehicleId = vehicleIds
        this.vehicleStatus = vehicleStatus
        this.statusSince = statusSince
        this.duration = duration
        this.durationUnit = durationUnit
        status = "Filter"
        reloadReport()
        // The event is logged after the reload has been started and is tagged with this report's
        // tag.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getTitle() = ""

    override fun getScreenType(): String = "Overview"

    override fun getTableCornerText(): String? = requireActivity().getString(R.string.object_name)

    override fun getScreenId() = "2347"

    override fun getToolbarTitle() = requireActivity().getString(R.string.OBJECT_STATUS)

    override fun getHeaderText() = requireActivity().getString(R.string.OBJECT_STATUS)

    override fun getReportTag() = "status_dashboard"
}
