/*
 * Shows the address-wise summary report and lets the user narrow it by company, branch and address
 * type. The fragment keeps the chosen ids as strings, gets new values through the POI filter
 * dialog's onFilterApply callback, and sends them with every reload and export request. POI type
 * data loaded by MainViewModel reaches the filter dialog through forwardResult. Tapping a row
 * opens AddressWiseDetailActivity with that row and the current date range.
 */
package welratec.trakzee.reports.geofanceaddress.addresswise

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.model.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceAddressWiseCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AddressWiseItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.filter.reportfilter.FilterDialogPoi

class AddressWiseSummery : BaseReportFragment<AddressWiseItem>(), FilterDialogPoi.FilterClickIntegration {
    private lateinit var mainViewModel: MainViewModel
    /**
     * The three id strings start as "0" until onFilterApply replaces them, and they are passed
     * unchanged to getAddressWise and to RequestParamFilter for exports.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var typeIds: String = "0"

    override fun initViews() {
        mainViewModel =
            ViewModelProvider(this)[MainViewModel::class.java]
        mainViewModel.loadPoiFilterData()
        // When hasSingleItem is true, the report loads at once. Otherwise forwardResult opens the
        // filter dialog once the POI types arrive.
        if (Utility.hasSingleItem()) {
            reloadReport()
        }

        // The fragment is the lifecycle owner here, so every POI filter result that arrives while
        // it is active goes to forwardResult.
        mainViewModel.poiFilter.observe(this) {
            forwardResult(it)
        }

        // The lambda reads the id fields only when it runs, so an export always uses the filter
        // applied most recently.
        exportListener = { type ->
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                type,
                getScreenId(),
                RequestParamFilter(
                    companyIds = companyIds,
                    branchIds = branchIds,
                    typeIds = typeIds
                )
            )
            clearNavigation()
        }
    }

    override fun getTableCornerText(): String = getString(R.string.address_type)

    override fun getAdapter(): GeofenceAddressWiseCardAdapter = GeofenceAddressWiseCardAdapter()

    override fun createFilterDialog(): FilterDialogPoi {
        return FilterDialogPoi(requireActivity(), this)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>, cornerText: String
    ): BaseTableAdapter<AddressWiseItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>) =
        AddressWiseItem.getTitleItems(requireActivity(), headers)

    override fun onItemClick(model: AddressWiseItem) {
        // These extra keys and value types must match what AddressWiseDetailActivity.initViews
        // reads, or the detail screen keeps its default row and dates.
        startActivity(
            Intent(activity, AddressWiseDetailActivity::class.java)
                .putExtra("addresswisesummeryData", model)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
        baseActivity.resetNavigation("")
    }

    override fun getReportId(): String = "1249"

    override fun getScreenType(): String = "Overview"

    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.l8, 6)

    override fun getTitle(): String = requireActivity().getString(R.string.address_wise_summery)

    override fun getHeaderText(): String = requireActivity().getString(R.string.address_wise_summery)

    override fun getToolbarTitle(): String = getHeaderText()

    override fun getScreenId(): String = "1230"

    override fun getReportTag(): String = "address_wise_summery"

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getAddressWise(
            startCalendar,
            endCalendar,
            companyIds,
            branchIds,
            typeIds
        )
    }

    /**
     * The ids are stored before reloadReport, so both the new request and later exports use them.
     * invalidateOptionsMenu asks the activity to rebuild its options menu.
     */
    override fun onFilterApply(companyIds: String, branchIds: String, typeIds: String) {
        this.branchIds = branchIds
        this.companyIds = companyIds
        this.typeIds = typeIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())

    }

    /**
     * Hides the progress indicator for every result. A success gives the POI type list to the
     * filter dialog, an error shows its message as a toast, and any other Result case is ignored.
     */
    private fun forwardResult(data: Result<Any?>) {
        hideProgress()
        if (data is Result.Success) {
            try {
                // This list cast is unchecked, so it fails only on a value that is not an
                // ArrayList; the element types are not checked. An exception from either cast is
                // caught below, and the dialog is then not shown.
                val poiTypes = data.data as ArrayList<POITypeBean>
                (filterDialog as FilterDialogPoi).setPoiTypes(poiTypes)
                if (!Utility.hasSingleItem()) {
                    filterDialog?.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (data is Result.Error) {
            showToast(data.message)
        }
    }
}
