/*
 * Shows the ADAS/DMS driver summary report, which is loaded through
 * reportViewModel.getAdasDmsDriverSummary with the date range, the selected driver ids and status.
 * The driver filter dialog is created once and cached, and loadDrivers() fills it from a
 * background driver-list request. refresh() either loads the report directly or shows the filter
 * first. onApply() stores the chosen drivers, sets status to "Filter" and reloads. Tapping a row
 * opens AdasDmsDriverDetail with the row and the date range as extras.
 */
package welratec.trakzee.reports.adas

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AdasDmsSummaryCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogAdasDmsDriver
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AdasDmsDriverSummary : BaseReportFragment<AdasDmsObjectSummaryItem>(),
    FilterDialogAdasDmsDriver.FilterClickIntegration {

    /**
     * Holds the driver ids from the last filter apply; it is empty until onApply runs and is sent
     * as-is with the summary request.
     */
    private var selectedDriverIds: String = ""
    override fun getTitle(): String = "3365"
    override fun getScreenType(): String = "Overview"
    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.L5, 7)
    override fun getToolbarTitle(): String = getString(R.string.sf)
    override fun getScreenId(): String = "3366"
    override fun getTableCornerText(): String = requireActivity().getString(R.string.Et)
    override fun getHeaderText(): String = requireActivity().getString(R.string.sf)
    override fun getReportTag(): String = "adas_dms_driver_summary"

    override fun createTitleItems(listAllHeader: List<Header>): ArrayList<TitleItem> {
        return AdasDmsObjectSummaryItem.getTitleItems(requireActivity(), listAllHeader)
    }

    override fun getAdapter() = AdasDmsSummaryCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AdasDmsObjectSummaryItem> {
        // A plain BaseTableAdapter is used here with no click listener, unlike the detail screen's
        // table adapter.
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun reloadReport() {
        // The base reload runs first, then the driver-summary request is issued with the current
        // filter state.
        super.reloadReport()
        reportViewModel.getAdasDmsDriverSummary(
            startCalendar,
            endCalendar,
            selectedDriverIds,
            status
        )
    }

    // Stores the created dialog so loadDrivers() can add items after network response
    private var driverFilterDialog: FilterDialogAdasDmsDriver? = null

    private fun loadDrivers() {
        // When offline nothing is requested, so the dialog gets no drivers.
        if (isNetworkAvailable()) {
            clearNavigation()
            remoteService.getDriverList(sessionHelper.userId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DriverItem>>(this) {
                    override fun onSuccess(response: ApiResponse<DriverItem>) {
                        // The response is delivered on the main thread; if no dialog has been
                        // created yet, the driver list is dropped.
                        response.data?.let { driverFilterDialog?.addDrivers(it.driverData) }
                    }
                })
        }

    }

    override fun createFilterDialog(): BaseFilterDialog? {
        // Returning the cached instance keeps the drivers added by loadDrivers() across calls.
        driverFilterDialog?.let { return it }
        val dialog = FilterDialogAdasDmsDriver(requireActivity(), this)
        driverFilterDialog = dialog
        return dialog
    }

    override fun onItemClick(item: AdasDmsObjectSummaryItem) {
        // These extra keys match the ones AdasDmsDriverDetail.refresh() reads; from and to are
        // passed as epoch milliseconds.
        startActivity(
            Intent(activity, AdasDmsDriverDetail::class.java)
                .putExtra("adas_dms_object_summary_data", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    override fun onApply(companyIds: String, branchIds: String, driverIds: String) {
        this.selectedDriverIds = driverIds
        // Rebuilds the options menu so it reflects the new filter, before the status change and
        // reload.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun refresh() {
        // The driver request starts on every refresh, whether the report loads directly or the
        // filter is shown.
        loadDrivers()

        // When Utility.hasSingleItem() is true, the filter step is skipped.
        if (Utility.hasSingleItem()) {
        // Directly load report
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }
}
