/*
 * Shows the alert summary report as a fragment built on BaseReportFragment, fetching rows through
 * reportViewModel with the chosen date range, object ids, status, severity and alert types. The
 * dialog made in createFilterDialog is kept in alertFilterDialog, so the alert types from
 * loadAlertTypes and the severity list observed in refresh can be pushed into it when they arrive.
 * refresh decides whether the first fetch runs at once or waits for onApplyFilter, which stores
 * the chosen filter values in the fields that reloadReport then reads. Tapping a row opens
 * AlertDetailActivity with that row and the current date range.
 */
package welratec.trakzee.reports.alert

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectAlertSummaryCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.Header
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogAlert
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AlertSummary : BaseReportFragment<AlertSummaryCardItem>(), FilterDialogAlert.FilterClickIntegration {

    private var cardAdapter: ObjectAlertSummaryCardAdapter? = null
    private var selectedVehicleIds: String? = null
    private var fromNotification: Boolean = false
    private var alertFilterDialog: FilterDialogAlert? = null
    private var selectedStatus = "Open"
    /**
     * Defaults sent by reloadReport and the export request until onApplyFilter replaces them with
     * the dialog's choices.
     */
    private var typeIds = "0"
    private var severityId = "-1"

    override fun getTitle(): String = "2327"
    override fun getScreenType(): String = "Overview"
    override fun getHeaderText(): String = requireActivity().getString(R.string.alert)
    override fun getScreenId(): String = "2326"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.ALERT)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getReportTag(): String = "alert_summary"
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AlertSummaryCardItem.getTitleItems(requireActivity(), headers)
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.item_alert_summary_shimmer, 4)
    }

    /**
     * Besides returning the dialog, this keeps it for later results; until it runs, every
     * alertFilterDialog?. call in this class does nothing.
     */
    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogAlert(
            requireActivity(),
            this
        ).also { alertFilterDialog = it }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AlertSummaryCardItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun reloadReport() {
        // The base reload steps run first, then the request is built from the field values current
        // at this moment, so a filter change must update those fields before calling this.
        super.reloadReport()
        reportViewModel.fetchAlertSummary(
            startCalendar,
            endCalendar,
            selectedId,
            status,
            severityId,
            typeIds
        )
    }

    override fun getAdapter(): ObjectAlertSummaryCardAdapter {
        return ObjectAlertSummaryCardAdapter()
    }

    override fun onItemClick(item: AlertSummaryCardItem) {
        item?.run {
            // The tapped item goes as "alertData", and "from" and "to" are epoch milliseconds
            // taken from the calendars' Date values.
            startActivity(
                Intent(activity, AlertDetailActivity::class.java)
                    .putExtra("alertData", this)
                    .putExtra("from", startCalendar.time.time)
                    .putExtra("to", endCalendar.time.time)
                    .putExtra("vehicleId", item.vehicleId)
                    .putExtra("datePosition", datePosition)
            )
            sessionHelper.setSubAction("")
        }
    }

    override fun refresh() {
        // A missing arguments bundle and a missing key both count as not opened from a
        // notification.
        fromNotification = if (arguments == null) false else requireArguments().getBoolean("isFromNotification", false)
        loadAlertTypes()

        // When opened from a notification without the skip setting, the dialog is marked not ready
        // before the direct load below.
        if (fromNotification && !Utility.isFilterSkipped()) {
            alertFilterDialog?.isReady = false
        }
        // Either case loads at once with the current filter fields. Otherwise nothing is fetched
        // until the user applies the dialog and onApplyFilter calls reloadReport.
        if (fromNotification || Utility.isFilterSkipped()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // selectedId and typeIds are read when the user exports, so the request carries the last
        // applied filter.
        setExportListener { exportFormat ->
            reportViewModel.saveCloudDownloadReport(startCalendar, endCalendar, exportFormat, getScreenId(), RequestParamFilter(vehicleId = selectedId, alertType = typeIds))
            clearNavigation()
        }

        // The observer is attached before getSeverityTypesData is called, so its result reaches
        // onResultReceived and from there the dialog.
        val reportResponse = reportViewModel.severityTypes
        reportResponse.observe(this) {
            onResultReceived(it)
        }
        reportViewModel.getSeverityTypesData()
    }

    override fun onApplyFilter(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        typeIds: String,
        severityId: String
    ) {
        // Stored before reloadReport so that both the fetch and later exports use the new choices.
        selectedId = vehicleIds
        this.typeIds = typeIds
        this.severityId = severityId
        requireActivity().invalidateOptionsMenu()
        cardAdapter?.clearAll()

        if (selectedVehicleIds != vehicleIds)
            selectedVehicleIds = vehicleIds.orEmpty()

        selectedStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    private fun loadAlertTypes() {
        // Without a network nothing is requested, and the dialog keeps whatever alert types it
        // already has.
        if (!isNetworkAvailable()) return
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the dialog can be updated.
        remoteService.getAlertTypes(sessionHelper.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertTypeBean>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<AlertTypeBean>>) {
                    try {
                        response.data?.run {
                            // Every returned type is marked checked before it is handed over, so
                            // all alert types start selected; a null data field skips this step.
                            onEach { it.isCheck = true }
                            alertFilterDialog?.setAlertTypes(this)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun onResultReceived(data: Result<ArrayList<SpinnerItem>>?) {
        // The progress indicator is hidden for every result, including null; only success and
        // error do anything more.
        hideProgress()
        when (data) {
            is Result.Success -> {
                alertFilterDialog?.setSeverityTypes(data.data)
            }
            is Result.Error -> {
                showToast(data.message)
            }
            else -> Unit
        }
    }

}
