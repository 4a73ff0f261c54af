/*
 * Shows the AC misuse summary report as a table or card list and lets the user narrow it through
 * FilterAcMisusedDialog. The dialog calls apply, which stores vehicle ids, limit type and duration
 * in fields and then reloads. As a result, reloadReport always sends the latest filter values to
 * reportViewModel, together with the base class's start and end calendars. The same fields feed
 * the cloud export request built in refresh and the extras passed to AcMisusedDetailActivity when
 * a row is tapped, so changing one of them affects all three paths.
 */
package welratec.trakzee.reports.acmisused

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.BottomTextData
import com.welratec.report.overview.model.TableCellData

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AcMisusedSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterAcMisusedDialog

class AcMisUsedSummary :
    BaseReportFragment<AcMisusedSummaryItem>(),
    FilterAcMisusedDialog.FilterClickIntegration {

    private var filterState : String = "Open"
    /**
     * Null until the dialog's apply runs. The export request turns null into an empty string,
     * while reloadReport passes null through as it is.
     */
    private var vehicleIds: String? = null
    private var limitType: String? = null
    private var duration: String? = null

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        AcMisusedSummaryItem.getTitleItems(requireActivity(), headers)

    override fun getTitle(): String = "1363"

    override fun getScreenType(): String = "Overview"

    override fun isVehicleLoadRequired(): Boolean = true

    override fun getAdapter(): AcMisusedSummaryCardAdapter = AcMisusedSummaryCardAdapter()

    /**
     * Passes the same number as getScreenId, but as an Int.
     */
    override fun createFilterDialog() =
        FilterAcMisusedDialog(
            requireActivity(),
            this,
            "1361".toInt()
        )

    override fun getScreenId(): String =
        "1361"

    override fun getToolbarTitle(): String =
        requireActivity().getString(R.string.AC_MISUSED_SUMMARY)

    override fun getHeaderText(): String =
        requireActivity().getString(R.string.ac_misused_summary)

    override fun getTableCornerText(): String =
        requireActivity().getString(R.string.master_object)

    /**
     * The extra keys here must match the ones AcMisusedDetailActivity.refresh reads. The item
     * itself is read back there with getSerializableExtra, and from and to carry the calendar
     * times as epoch milliseconds.
     */
    override fun onItemClick(item: AcMisusedSummaryItem) {
        startActivity(
            Intent(activity, AcMisusedDetailActivity::class.java)
                .putExtra("AcMisusedSummaryData", item)
                .putExtra("AcMisusedBasedOn", limitType)
                .putExtra("AcMisusedDuration", duration)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AcMisusedSummaryItem> {
        return BaseTableAdapter<AcMisusedSummaryItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun refresh() {
        // When Utility.hasSingleItem() is true the report loads at once; otherwise the filter
        // dialog opens first and the load waits for its apply call.
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // The listener reads the filter fields when an export is chosen, not when refresh
        // registers it, so a filter applied later is still exported; values never set are sent as
        // empty strings.
        setExportListener { reportType ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                reportType,
                getScreenId(),
                RequestParamFilter(
                    vehicleId = vehicleIds.orEmpty(),
                    acMisuseBasedOn = limitType.orEmpty(),
                    acMisuseDuration = duration.orEmpty()
                )
            )
            clearNavigation()
        }
    }

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getAcMisusedSummaryData(
            startCalendar,
            endCalendar,
            vehicleIds,
            limitType,
            duration
        )
    }

    override fun getReportTag(): String = "ac_misused_summary"

    override fun getShimmerConfig(): Pair<Int, Int> =
        R.layout.lay_ac_misused_summary_shimmer to 6

    override fun apply(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        limitType: String,
        duration: String
    ) {
        // The fields are set before the reloadReport call below, since that call reads them.
        this.vehicleIds = vehicleIds.orEmpty()
        this.limitType = limitType
        this.duration = duration
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

}
