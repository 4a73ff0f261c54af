/*
 * Shows the driver alert summary report and opens the detail screen for a tapped driver row.
 * refresh fetches alert types, drivers and severity types and feeds them into the typed filter
 * dialog. It then either loads the report or shows the filter dialog first. When a filter is
 * applied, onFilterApplied stores the chosen driver, type and severity ids and reloads. Report
 * requests and exports both read those stored ids. Every loader writes through reportFilterDialog
 * with safe calls, so results that arrive before createFilterDialog has run are dropped.
 */
package welratec.trakzee.reports.driveralert

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TextViewItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.card.DriverSummaryCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogDriverTypeAlert
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class DriverAlertSummary : BaseReportFragment<DriverAlertSummaryModel>(), 
    FilterDialogDriverTypeAlert.FilterClickIntegration {

    /**
     * Typed reference to the same dialog that createFilterDialog returns to the base class, kept
     * so the loaders can push drivers, alert types and severities into it.
     */
    private var reportFilterDialog: FilterDialogDriverTypeAlert? = null
    /**
     * Initial filter strings, sent unchanged to the report and export requests until
     * onFilterApplied replaces them.
     */
    private var driverIds: String = "0"
    private var typeIds: String = "0"
    private var severityFilter: String = "-1"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return DriverAlertSummaryModel.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<DriverAlertSummaryModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getAdapter(): DriverSummaryCardAdapter {
        return DriverSummaryCardAdapter()
    }

    override fun refresh() {
        // Load alert types and drivers for the filter dialog
        loadAlertTypes()
        loadDrivers()
        // The result comes back through reportViewModel.severityTypes, which is observed below and
        // passed to handleResult.
        reportViewModel.getSeverityTypesData()
        // When the report should not load on open, the filter dialog is shown so the first request
        // uses the user's chosen filters.
        if (Utility.shouldLoadReportOnOpen()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Export the report in the selected type with the current driver and alert type filter
        setExportListener { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar, endCalendar, type, getScreenId(),
                RequestParamFilter(
                    driverIds = driverIds.toString(),
                    alertType = typeIds.toString()
                )
            )
            // Runs after the export request is queued, on each export.
            clearNavigation()
        }
        val updateData = reportViewModel.severityTypes
        // The fragment is the lifecycle owner, so results are delivered only while it is active.
        updateData.observe(this
        ) { data ->
            handleResult(data)
        }
    }

    override fun createFilterDialog(): BaseFilterDialog? {
        // Passing this as the FilterClickIntegration routes the dialog's apply action to
        // onFilterApplied.
        reportFilterDialog = FilterDialogDriverTypeAlert(requireActivity(), this)
        return reportFilterDialog
    }

    override fun reloadReport() {
        // The base work runs first, then the request uses the current filter fields and status.
        super.reloadReport()
        reportViewModel.getDriverAlertSummary(
            startCalendar, endCalendar,
            driverIds, typeIds, severityFilter, status
        )
    }

    private fun handleResult(data: Result<*>?) {
        // Progress is hidden for every result, including ones that fall to the else branch.
        hideProgress()
        when (data) {
            is Result.Success<*> -> {
                // Success data is treated as a SpinnerItem list for the dialog's severity choices.
                // Null data leaves the dialog unchanged.
                val value = data.data as ArrayList<SpinnerItem>?
                value?.let { reportFilterDialog?.setSeverityTypes(it) }
            }

            is Result.Error -> {
                // Errors only show a toast, and the dialog keeps any severity list it already had.
                showToast(data.message)
            }

            else -> {}
        }
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.DRIVER_ALERT)
    }

    override fun onItemClick(item: DriverAlertSummaryModel) {
        // The extra keys and types match what DriverAlertDetailActivity.refresh reads. The dates
        // are sent as epoch milliseconds taken from the calendars.
        startActivity(
            Intent(activity, DriverAlertDetailActivity::class.java)
                .putExtra("DriverAlertSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        // Clears the session sub-action after the detail screen is launched.
        sessionHelper.setSubAction("")
    }

    override fun getTitle(): String {
        return "2333"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.driver_alert_summary)
    }

    override fun getScreenId(): String {
        return "2329"
    }

    override fun getReportTag(): String {
        return "driver_alert_summary"
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.driver)
    }

    // Implement FilterDialogDriverTypeAlert.FilterClickIntegration
    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        driverIds: String,
        typeIds: String,
        severityId: String
    ) {
        // companyIds and branchIds from the dialog are not kept. Only the driver, type and
        // severity selections affect requests and exports.
        this.driverIds = driverIds
        this.typeIds = typeIds
        this.severityFilter = severityId
        
        // Asks the activity to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        // This status is sent with the next getDriverAlertSummary call in reloadReport.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.shimmer_driver_alert_summary, 4)
    }

    private fun loadAlertTypes() {
        // When offline, nothing is requested and the dialog keeps whatever alert types it already
        // has.
        if (!isNetworkAvailable()) return
        if (isNetworkAvailable()) {
            remoteService.getDriverAlertTypes(sessionHelper.userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertTypeBean>?>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<AlertTypeBean>?>) {
                        try {
                            // A null data field leaves the dialog's alert types unchanged.
                            response.data?.let { alertTypes ->
                                // Mark all as checked by default
                                for (type in alertTypes) {
                                    // Every type arrives checked, so the dialog starts with all
                                    // alert types selected.
                                    type.isCheck = true
                                }
                                reportFilterDialog?.setAlertTypes(alertTypes)
                            }
                        } catch (ex: Exception) {
                            // Any failure while marking or handing over the list is only printed,
                            // so the dialog is not updated.
                            ex.printStackTrace()
                        }
                    }
                })
        }
    }

    private fun loadDrivers() {
        if (!isNetworkAvailable()) return
        // clearNavigation runs before the driver request is sent, and only when online.
        clearNavigation()
        remoteService.getDriverList(sessionHelper.userId, null, null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<DriverItem>>(this) {
                override fun onSuccess(response: ApiResponse<DriverItem>) {
                    // The response's driverData is added to the dialog's driver list.
                    response.data?.let { driverItem ->
                        reportFilterDialog?.addDrivers(driverItem.driverData)
                    }
                }
            })
    }
}
