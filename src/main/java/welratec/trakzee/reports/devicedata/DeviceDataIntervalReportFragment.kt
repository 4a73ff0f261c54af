/*
 * Shows a device data update report for one date range, either as cards or as a fixed table, and
 * lets the user narrow it by company, branch and vehicle. A filter result is stored in the three
 * id fields and triggers reloadReport, which passes those ids and the start and end dates to
 * reportViewModel. Both the card adapter and the table adapter route a row tap to openGraph, which
 * starts DeviceDataGraphActivity for that row. Their other callbacks open bottom sheets with
 * details of the tapped row.
 */
package welratec.trakzee.reports.devicedata

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.DeviceDataIntervalAdapter
import welratec.trakzee.adapter.card.DeviceDataIntervalCardAdapter
import welratec.trakzee.dialog.ProblematicDurationBottomSheet
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DeviceDataIntervalItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class DeviceDataIntervalReportFragment :
    BaseReportFragment<DeviceDataIntervalItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * The three id filters start as "0" and keep that value until onFilterApplied replaces them;
     * reloadReport sends them exactly as stored.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = "0"

    override fun getTitle() = ""

    override fun getScreenType() = "Overview"

    override fun getToolbarTitle(): String = getString(R.string.device_data_update)

    override fun getTableCornerText() = DeviceDataIntervalItem.getCompanyTitleLabel(requireContext())

    override fun getReportTag() = "device_data_interval_summary"

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    /**
     * A null argument is stored as an empty string rather than the initial "0", and each apply
     * reloads the report at once with the new ids.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        this.vehicleIds = vehicleIds.orEmpty()
        reloadReport()
    }

    override fun getAdapter() = DeviceDataIntervalCardAdapter().apply {
        setOnActionClick { openGraph(it) }
        // The icon tap builds a two-row info sheet for the tapped item: first the company, under
        // the same label used for the table corner, then the branch, each with its own icon.
        setOnIconClick {
            val companyInfoList = arrayListOf<VehicleInfoItem>()
            companyInfoList.add(
                VehicleInfoItem(
                    DeviceDataIntervalItem.getCompanyTitleLabel(requireContext()),
                    it.company, R.drawable.ic_company
                )
            )
            companyInfoList.add(
                VehicleInfoItem(
                    requireContext().getString(R.string.branch),
                    it.branch, R.drawable.ic_branch
                )
            )
            ReportBottomSheetDialog(
                requireContext(),
                requireContext().getString(R.string.device_data_update), companyInfoList
            ).show()
        }
    }

    override fun refresh() {
        // The visible date uses the user's chosen format, whereas reloadReport sends the same
        // start date in a fixed day-month-year form.
        binding.reportDateFilter.dateText.text = DateUtility.formatDate(
            sessionHelper.getUserDateFormat(),
            startCalendar.time
        )
        // Load directly when no filter selection is needed, otherwise ask for one first
        if (Utility.canLoadWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun reloadReport() {
        // The base reload step runs first, then the request goes out with the current ids and both
        // calendar dates formatted as two-digit day, two-digit month and four-digit year joined by
        // dashes.
        super.reloadReport()
        reportViewModel.getDeviceDataIntervalUpdate(
            companyIds, branchIds, vehicleIds,
            DateUtility.formatDate("dd-MM-yyyy", startCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy", endCalendar.time)
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<DeviceDataIntervalItem> = DeviceDataIntervalAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText
    ).apply {
        onItemClick = { openGraph(it) }
        onProblemClick = {
            val items = it.getProblematicDurationList().mapTo(ArrayList()) { x -> SpinnerItem(x, x) }
            ProblematicDurationBottomSheet(
                "${it.objectBrand} - ${it.objectModel}", ArrayList<Any>(items)
            ).show(requireActivity().supportFragmentManager, "ProblematicDurationBottomSheet")
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        DeviceDataIntervalItem.getTitleItems(requireContext(), headers)

    private fun openGraph(item: DeviceDataIntervalItem) {
        // The graph screen gets the row's model, brand and pid, plus the report range as epoch
        // milliseconds read from startCalendar and endCalendar, so the same period as the report
        // is passed on.
        startActivity(
            Intent(requireActivity(), DeviceDataGraphActivity::class.java)
                .putExtra("vehicle_model", item.objectModel)
                .putExtra("vehicle_brand", item.objectBrand)
                .putExtra("entity_id", item.pid)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
        )
    }

    override fun getHeaderText(): String = getString(R.string.device_data_update)

    override fun getScreenId(): String = "4452"

    /**
     * Selecting an item does nothing here; row taps are handled by the adapter callbacks set up in
     * getAdapter and createTableAdapter.
     */
    override fun onItemSelected(item: DeviceDataIntervalItem) {
    }
}
