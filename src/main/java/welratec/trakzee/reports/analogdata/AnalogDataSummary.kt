package welratec.trakzee.reports.analogdata

import android.content.Intent
import com.welratec.report.overview.BottomTextItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AnalogDataSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.TableHeader
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AnalogDataSummary :
    BaseReportFragment<AnalogDataSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    override val title: String = "1398"
    override val cornerText: String = "1397"
    override val dateRange: String = "analog_summary"
    override val shimmerConfig: Pair<Int, Int>
        get() = Pair(R.layout.layout_analog_data_summary_placeholder, 5)
    /**
     * The getter builds a new adapter on every access.
     */
    override val adapter: AnalogDataSummaryCardAdapter
        get() = AnalogDataSummaryCardAdapter()
    override val isVehicleLoadRequired: Boolean = true

    private var vehicleIds: String? = null


    override val emptyMessage: String get() = requireActivity().getString(R.string.`object`)

    override val subtitle: String get() = "Overview"
    override val footerText: String get() = requireActivity().getString(R.string.ANALOG_SUMMARY)
    override val headerText: String get() = requireActivity().getString(R.string.analog_summary)

    /**
     * cornerText is parsed as an Int, so a non-numeric value would throw NumberFormatException.
     * "1397" parses.
     */
    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this ,cornerText.toInt())

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        // statusValue() is read in reloadReport, so the status must change before the reload.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", dateRange)
    }

    override fun createTitleItems(headers: MutableList<TableHeader>): ArrayList<TitleItem> = AnalogDataSummaryItem.getTitleItems(requireActivity(), headers)

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getAnalogSummary(startCalendar, endCalendar, vehicleIds, statusValue())
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<BottomTextItem>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onItemClick(item: AnalogDataSummaryItem) {
        startActivity(
            Intent(
                activity,
                AnalogDataDetailActivity::class.java
            ).putExtra("AnalogDataSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        // Clears the stored filter text whenever a row opens its detail screen.
        sessionHelper.setFilterText("")
    }

    override fun initViews() {
        // Loads at once without showing the filter dialog, so the first request has vehicleIds
        // null.
        reloadReport()
        setExportListener { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar, endCalendar, type, cornerText,
                RequestParamFilter(vehicleId = vehicleIds.toString())
            )
            updateUtilization()
        }
    }
}
