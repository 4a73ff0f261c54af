/*
 * Lists SMS/email data per object for a date range and opens SMSEmailDetailActivity for a tapped
 * row. vehicleIds starts as "0" and changes only in onFilterApplied, which also sets status to
 * "Filter" before reloading. reloadReport sends the calendars, vehicleIds and status to
 * reportViewModel. refresh either loads straight away or opens the filter dialog, whose apply
 * callback drives the reload. It also installs an export listener that reuses the same range and
 * vehicle selection.
 */
package welratec.trakzee.reports.smsemail

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.SmsEmailSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class SMSEmailSummary :
    BaseReportFragment<SMSEmailSummayModel>(), FilterDialog.FilterClickIntegration {

    private var vehicleIds: String? = "0"

    override fun getTitle(): String = "1245"

    override fun getScreenType(): String = "Overview"

    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.layout_sms_email_summary_shimmer, 8)

    override fun onItemSelected(item: SMSEmailSummayModel) {
        // The extra keys travelSummaryData, from, to and datePosition must match the keys
        // SMSEmailDetailActivity.refresh reads. Dates are sent as epoch millis taken from the
        // current calendars.
        startActivity(
            Intent(activity, SMSEmailDetailActivity::class.java)
                .putExtra("travelSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )

        sessionHelper.setSubAction("")
    }

    override fun reloadReport() {
        // The base reload runs before the fetch is requested.
        super.reloadReport()
        reportViewModel.getSmsEmailSummary(
           startCalendar,
            endCalendar,
            vehicleIds,
            status
        )
    }

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.sms_email_summary)

    override fun refresh() {

        // When the filter is skipped, the report loads with the current vehicleIds. Otherwise this
        // method loads nothing, and the reload comes from onFilterApplied once the dialog is
        // applied.
        if (Utility.shouldSkipReportFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // Export uses getScreenId as the report name and the last applied vehicleIds, so it
        // matches what is on screen. clearNavigation runs after the export is requested.
        exportListener = {
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                format = it,
                reportName = getScreenId(),
                requestParamFilter = RequestParamFilter(vehicleIds = vehicleIds.toString())
            )

            clearNavigation()
        }
    }

    override fun getAdapter(): SmsEmailSummaryCardAdapter = SmsEmailSummaryCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<SMSEmailSummayModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        SMSEmailSummayModel.getTitleItems(requireActivity(), headers)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getHeaderText(): String = requireActivity().getString(R.string.sms_email_summary)

    override fun getScreenId(): String = "1244"

    override fun getReportTag(): String = "sms_email_summary"

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialog(requireActivity(), this)

    /**
     * companyIds and branchIds are ignored and only vehicleIds is kept. It is assigned before
     * reloadReport because the reload reads it. invalidateOptionsMenu makes the activity rebuild
     * its menu after the filter changes.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
