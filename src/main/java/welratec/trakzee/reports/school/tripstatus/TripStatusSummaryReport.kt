/*
 * Shows the trip status report, first loading the job list for the filter dialog and then fetching
 * trip statuses for the chosen date range and filters. refresh() asks reportViewModel for jobs;
 * the result arrives through extraData and handleResult() turns it into FilterItems for the
 * dialog. The dialog calls applyFilter(), which stores the choices in the fields and calls
 * reloadReport(), which sends them to getTripStatus. In table mode, a row bind listener puts a
 * status icon in column col15 and a playback icon in column col18. Tapping the playback icon opens
 * the trip detail screen.
 */
package welratec.trakzee.reports.school.tripstatus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.util.TypedValue
import android.widget.ImageView

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripJobData
import welratec.trakzee.models.TripStatusItem
import welratec.trakzee.models.getTripStatusImage
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.TripFilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class TripStatusSummaryReport : BaseReportFragment<TripStatusItem>(), TripFilterDialog.FilterClickIntegration {

    /**
     * These defaults are what reloadReport() sends until applyFilter() replaces them with the
     * dialog's choices.
     */
    private var tripId: String = "0"
    private var filterType = "vehicle"
    private var tripType: String = "All"

    /**
     * Maps each TripJobData to a FilterItems of name, numeric id, company and branch. A failed
     * cast or id conversion inside the try is only printed, so the dialog keeps the jobs it
     * already had.
     */
    private fun handleResult(data: Result<*>) {
        when (data) {
            is Result.Success<*> -> {
                try {
                    val result = data.data as ArrayList<TripJobData>
                    val finalData = result.map { job ->
                        FilterItems(
                            job.name,
                            job.id.toInt(),
                            job.companyId,
                            job.branchId
                        )
                    }
                    // If filterDialog has not been created yet, the safe call skips this and the
                    // mapped list is thrown away.
                    filterDialog?.setJobs(ArrayList(finalData))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is Result.Error -> {
                // An error only shows a toast, and any other Result state is ignored.
                showToast(data.message)
            }
            else -> {}
        }
    }

    override fun getHeaderText(): String = requireActivity().getString(R.string.trip_status)

    override fun getToolbarTitle(): String = getString(R.string.trip_status)

    override fun getTitle(): String = "2001"

    override fun getScreenType(): String = "Overview"

    override fun getScreenId(): String = "1985"

    override fun getReportTag(): String = "trip_status"

    /**
     * A card tap passes the whole item under "reportOverviewItem", so that item type must stay
     * usable as an intent extra.
     */
    override fun onItemClick(item: TripStatusItem) {
        startActivity(createReportIntent(TripStatusDetailActivity::class.java)
            .putExtra("reportOverviewItem", item))
    }

    override fun getAdapter(): BaseRecyclerAdapter<TripStatusItem, *> = TripStatusCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripStatusItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TripStatusItem.getTitleItems(requireContext(), headers)

    /**
     * The base class reload runs first. The request then uses the formatted start and end times,
     * and selectedId holds the vehicle ids last set by applyFilter().
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getTripStatus(
            startCalendar.timeInMillis.formatDateTime(),
            endCalendar.timeInMillis.formatDateTime(),
            selectedId, tripType, tripId, filterType
        )
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return TripFilterDialog(
            requireActivity(), this,
            showTripType = true, showFilterSelection = true
        )
    }

    /**
     * All fields are assigned before reloadReport() because it reads them. invalidateOptionsMenu()
     * makes the activity rebuild its menu for the new filter state.
     */
    override fun applyFilter(
        companyIds: String, branchIds: String, vehicleIds: String,
        tripType: String, sFilterType: String, sTripId: String
    ) {
        selectedId = vehicleIds
        this.tripType = tripType
        this.filterType = sFilterType
        this.tripId = sTripId
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
    }

    override fun refresh() {
        reportViewModel.getJobs()

        reportViewModel.extraData.observe(this) { result ->
            result?.let { handleResult(it) }
        }

        // With a single selectable item, the report loads at once with the default filters.
        // Otherwise the dialog opens, and loading waits for applyFilter().
        if (Utility.hasSingleItem())
            reloadReport()
        else {
            filterDialog?.show()
        }

        // The listener is only attached when a table adapter exists, and it runs for every bound
        // row.
        tableAdapter?.apply {
            setRowBindListener { pos, cellViews, imageViews ->
                // Trip status column shows the status icon
                val position = tableAdapter?.indexOfTitle("col15") ?: -1
                if (position != -1) {
                    val imgView: ImageView = imageViews[position]
                    val textView = cellViews[position]
                    // The cast is nullable, so a missing row item leaves the cell as it is instead
                    // of throwing.
                    val item = tableAdapter?.getItem(pos) as TripStatusItem?
                    if (item != null) {
                        tableAdapter?.setSortIcon(
                            item.tripStatus.getTripStatusImage(), imgView, textView
                        )
                        // 20 dip is converted to pixels for the screen density and cut to an Int.
                        // For example, at a density of 2.0 this gives 40 px for both height and
                        // width.
                        val size30 = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()
                        imgView.layoutParams.height = size30
                        imgView.layoutParams.width = size30
                    }
                }

                // Playback column opens the trip detail
                val viewPosition = tableAdapter?.indexOfTitle("col18") ?: -1
                if (viewPosition != -1) {
                    val imgView: ImageView = imageViews[viewPosition]
                    val textView = cellViews[viewPosition]
                    val item = tableAdapter?.getItem(pos) as TripStatusItem?
                    if (item != null) {
                        tableAdapter?.setSortIcon(
                            R.drawable.ic_playback,
                            imgView, textView
                        )
                        val size30 = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()
                        imgView.layoutParams.height = size30
                        imgView.layoutParams.width = size30
                        // The listener captures the item of this bind, so a recycled cell gets a
                        // new listener for its new row.
                        imgView.setOnClickListener {
                            // The detail screen opens only when both the vehicle id and the actual
                            // trip id are non-zero. Otherwise the tap does nothing.
                            if (item.getVehicleId() != 0 && item.getActualTripId() != 0) {
                                SchoolTripDetailActivity.launch(
                                    requireContext(),
                                    item.getActualTripId(),
                                    item.getVehicleId(),
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The corner cell of the fixed table shows the string resource named `object`.
     */
    override fun getTableCornerText(): String = getString(R.string.`object`)
}
