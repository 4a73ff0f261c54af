/*
 * Shows the RAG score summary report as a table or as cards, on top of the shared report fragment.
 * The filter dialog calls applyFilters, which stores the company, branch, RAG score, vehicle and
 * driver selections and the filterType in fields. reloadReport then sends those fields to the view
 * model's summary request. refresh either loads straight away or opens the filter dialog, then
 * loads drivers into that dialog and sets an export that reads the same fields. Each non-empty
 * result updates the threshold legend, and tapping a row opens RagScoreDetailActivity for that
 * row.
 */
package welratec.trakzee.reports.ragscore

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.view.MenuItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.RagScoreAdapter
import welratec.trakzee.adapter.card.RagScoreCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogRagScore
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

class RagScore : BaseReportFragment<RagScoreItem>(), FilterDialogRagScore.FilterClickIntegration {


    companion object

    /**
     * Stays empty until applyFilters runs, and is sent both to the summary request and to the
     * export as ragScoreFilter.
     */
    private var ragScoreIds: String = ""
    override fun getScreenId() = "2205"
    override fun getTitle() = ""
    override fun getScreenType() = "Overview"
    /**
     * companyIds and branchIds start as "0" and change only in applyFilters.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = ""
    private var driverIds = ""
    /**
     * Decides which id list reloadReport keeps: "vehicle" keeps vehicleIds, and any other value
     * keeps driverIds.
     */
    private var filterType = "vehicle"

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.RAG_SCORE)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.RAG_SCORE)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.driver_object)
    }

    override fun createTitleItems(header: List<Header>): ArrayList<TitleItem> {
        return RagScoreItem.getTitleItems(requireActivity(), header)
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.layout_rag_score_toolbar, 8)
    }

    private fun loadDriverData() {
        // With no network nothing is requested, so the dialog gets no drivers from this call.
        if (isNetworkAvailable()) {
            clearNavigation()
            remoteService.getDriverList(sessionHelper.userId, null, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DriverItem>>(this) {
                    override fun onSuccess(response: ApiResponse<DriverItem>) {
                        // Drivers reach the dialog only if it already exists when the response
                        // arrives; if reportFilterDialog is still null, the list is dropped.
                        response?.data?.let {
                            reportFilterDialog?.addDrivers(it.driverData)
                        }
                    }
                })
        }
    }

    override fun getAdapter(): RagScoreCardAdapter {
        return RagScoreCardAdapter()
    }

    override fun createTableAdapter(
        tableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        listItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<RagScoreItem> {
        return RagScoreAdapter(tableLayout, titleItems, listItems, cornerText)
    }

    override fun onItemClick(item: RagScoreItem) {
        // RagScoreDetailActivity reads "ragSummaryData" as a Serializable, and reads "from" and
        // "to" as epoch milliseconds.
        startActivity(
            Intent(
                activity,
                RagScoreDetailActivity::class.java
            ).putExtra("ragSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition))
        sessionHelper.setSubAction("")
    }

    override fun getReportTag(): String {
        return "rag_score"
    }

    override fun reloadReport() {
        super.reloadReport()
        // Only one id list is sent. For example, with filterType "vehicle", vehicleIds "12" and
        // driverIds "5", driverIds is cleared and only "12" goes out.
        if (filterType == "vehicle") {
            driverIds = ""
        } else {
            vehicleIds = ""
        }
        reportViewModel.getRagScoreSummary(
            startCalendar,
            endCalendar,
            ragScoreIds,
            companyIds,
            branchIds,
            vehicleIds,
            driverIds,
            filterType,
            status
        )
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // Reuses one dialog instance, so its selections and the drivers that loadDriverData adds
        // stay in the same object.
        reportFilterDialog?.let {
            return it
        }
        val reportFilterDialog = FilterDialogRagScore(requireActivity(), this, sessionHelper)
        this.reportFilterDialog = reportFilterDialog
        return reportFilterDialog
    }

    override fun applyFilters(
        companyIds: String,
        branchIds: String,
        ragScoreIds: String,
        vehicleIds: String,
        driverIds: String,
        sFilterType: String
    ) {
        // Every field is set before reloadReport, because reloadReport reads these fields rather
        // than the parameters; status "Filter" goes along with the request.
        this.ragScoreIds = ragScoreIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.vehicleIds = vehicleIds
        this.driverIds = driverIds
        filterType = sFilterType
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    private var reportFilterDialog: FilterDialogRagScore? = null

    /**
     * The legend thresholds come from the first row only, so only a non-empty list takes this
     * branch; an empty one keeps the legend as it was. For example, green 50, amber 75 and red 75 give "<50", "50 to 75" and ">75".
     */
    override fun toArrayList(data: Any): ArrayList<RagScoreItem> {
        if(data is ArrayList<*> && data.isNotEmpty()) {
            binding.textView2.text =
                "<${(data.first() as RagScoreItem).ragConfigData.greenThreshold}"
            binding.textView1.text =
                "${
                    (data.first() as RagScoreItem).ragConfigData.greenThreshold
                } ${getString(R.string.to)} ${(data.first() as RagScoreItem).ragConfigData.amberThreshold}"
            binding.textView4.text =
                ">${(data.first() as RagScoreItem).ragConfigData.redThreshold}"
            // Each non-empty load sets the legend visibility again from reportMode, which
            // overrides any earlier show or hide from the menu.
            binding.ragScoreLine.setVisible(viewMode.reportMode == 1)
            binding.cvRagScoreToolbar.setVisible(viewMode.reportMode == 1)
            @Suppress("UNCHECKED_CAST")
            return data as ArrayList<RagScoreItem>
        }
        return super.toArrayList(data)
    }

    override fun refresh() {
        // When this returns false, no data is loaded until the user applies filters from the
        // dialog.
        if (Utility.shouldLoadWithoutFilter()) {
            reloadReport()
        } else {
            reportFilterDialog?.show()
        }
        loadDriverData()
        // The lambda reads the fields when the export runs, so it uses whatever filters are
        // current at that time, not at the time refresh ran.
        setExportListener { fileType ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar, endCalendar,
                fileType, getScreenId(),
                RequestParamFilter(
                    companyId = companyIds,
                    branchIds = branchIds,
                    selectionOn = filterType,
                    vehicleId = vehicleIds,
                    driverIds = driverIds,
                    ragScoreFilter = ragScoreIds
                )
            )
            clearNavigation()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only shows or hides the legend views and does not reload data.
            R.id.menu_show_rag_score -> {
                binding.ragScoreLine.setVisible(true)
                binding.cvRagScoreToolbar.setVisible(true)
            }
            R.id.menu_hide_rag_score -> {
                binding.ragScoreLine.setVisible(false)
                binding.cvRagScoreToolbar.setVisible(false)
            }
        }
        // Always passes the item on to the superclass, so the base fragment also handles these ids
        // and any others.
        return super.onOptionsItemSelected(item)
    }
}
