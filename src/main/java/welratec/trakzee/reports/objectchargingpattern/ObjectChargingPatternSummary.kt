/*
 * Shows the object charging pattern summary report as a fixed table on top of BaseReportFragment.
 * Applying the filter dialog stores the chosen vehicle ids and calls reloadReport, which asks the
 * report view model for the summary over the current start and end calendars. refresh either
 * reloads at once or opens the filter dialog first, and then installs binders on the table
 * adapter. The row binder finds each charging range column by its title key and writes the
 * matching range value of that row's item into it.
 */
package welratec.trakzee.reports.objectchargingpattern

import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TextItem
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ObjectChargingPatternItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class ObjectChargingPatternSummary : BaseReportFragment<ObjectChargingPatternItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Vehicle ids from the last applied filter, sent unchanged with each summary request; empty
     * until a filter is applied, and reset to empty when the filter passes null.
     */
    private var selectedVehicleIds = ""
    /**
     * The adapter is built from these titles, so the row binder in refresh can only find a range
     * column if a title here carries its key.
     */
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ObjectChargingPatternItem.getTitleItems(requireActivity(), headers)

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.item_report_shimmer, 6)
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getAdapter(): Nothing? {
        return null
    }

    /**
     * The base reload runs first, then the summary request is made with the current date range and
     * vehicle ids.
     */
    override fun reloadReport() {
        super.reloadReport()
        // Keep this in step with getScreenId, which returns the same "3512".
        reportViewModel.getObjectChargingPatternSummary(startCalendar, endCalendar, selectedVehicleIds, "3512")
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun onItemClick(item: ObjectChargingPatternItem) {
    }

    /**
     * Only vehicle ids are kept; company and branch ids are ignored. The options menu is
     * invalidated so it is rebuilt before the reload, and the event is logged under this report's
     * tag.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        selectedVehicleIds = vehicleIds ?: ""
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType() = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.object_charging_pattern)

    /**
     * When the filter is not skipped, no reload happens here; it comes from onFilterApplied once
     * the user applies the dialog. The binders below are set again on every call.
     */
    override fun refresh() {
        if (Utility.isReportFilterSkipped()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // Paints the left column text in left_column_text.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.left_column_text
                )
            )

        }

        // Fills each charging range column with the matching value of the row's item
        tableAdapter?.setRowBindListener { rowIndex, textViews, imageViews ->
            val zero_to_ten = tableAdapter?.indexOfTitle("zero_to_ten") ?: -1
            // Column indexes are looked up each time a row is bound; if tableAdapter is null every
            // index becomes -1 and the checks below skip all columns.
            val ten_to_twenty = tableAdapter?.indexOfTitle("ten_to_twenty") ?: -1
            val twenty_to_thirty = tableAdapter?.indexOfTitle("twenty_to_thirty") ?: -1
            val thirty_to_foruty = tableAdapter?.indexOfTitle("thirty_to_foruty") ?: -1
            val forty_to_fifty = tableAdapter?.indexOfTitle("forty_to_fifty") ?: -1
            val fifty_to_sixty = tableAdapter?.indexOfTitle("fifty_to_sixty") ?: -1
            val sixty_to_seventy = tableAdapter?.indexOfTitle("sixty_to_seventy") ?: -1
            val seventy_to_eighty = tableAdapter?.indexOfTitle("seventy_to_eighty") ?: -1
            val eighty_to_ninety = tableAdapter?.indexOfTitle("eighty_to_ninety") ?: -1
            val ninety_to_hundred = tableAdapter?.indexOfTitle("ninety_to_hundred") ?: -1

            // Only indexes above zero are written. For example, if "zero_to_ten" resolves to 1,
            // textViews[1] gets that row's charging_0_10. A null item sets the text to null.
            if (zero_to_ten > 0) textViews[zero_to_ten].text =
                (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_0_10
            if (ten_to_twenty > 0) {
                textViews[ten_to_twenty].text =
                    (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_10_20
            }
            if (twenty_to_thirty > 0) {
                textViews[twenty_to_thirty].text =
                    (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_20_30
            }
            if (thirty_to_foruty > 0) {
                textViews[thirty_to_foruty].text =
                    (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_30_40
            }
            if (forty_to_fifty > 0) {
                textViews[forty_to_fifty].text =
                    (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_40_50
            }
            if (fifty_to_sixty > 0) {
                textViews[fifty_to_sixty].text =
                    (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_50_60
            }
            if (sixty_to_seventy > 0) {
                textViews[sixty_to_seventy].text =
                    (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_60_70
            }
            if (seventy_to_eighty > 0) {
                textViews[seventy_to_eighty].text =
                    (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_70_80
            }
            if (eighty_to_ninety > 0) {
                textViews[eighty_to_ninety].text =
                    (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_80_90
            }
            if (ninety_to_hundred > 0) {
                textViews[ninety_to_hundred].text =
                    (tableAdapter?.getItem(rowIndex) as ObjectChargingPatternItem?)?.charging_90_100
            }

        }
    }

    /**
     * The corner cell and header text come from string resources of the activity.
     */
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getHeaderText(): String = requireActivity().getString(R.string.object_charging_pattern_summary)
    override fun getScreenId(): String = "3512"
    /**
     * Used as the parameter of the "report_filter" Firebase event in onFilterApplied.
     */
    override fun getReportTag(): String = "object_charging_pattern_summary"
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ObjectChargingPatternItem> {
        // All four values come from the base class; the titles given here are the ones
        // indexOfTitle searches in the row binder.
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
