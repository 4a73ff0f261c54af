/*
 * Shows the trip attendance summary report. refresh asks the view model for jobs and feeds each
 * result into the trip filter dialog. It then either loads the report right away with the current
 * filter values or opens the filter dialog when auto-load is off. applyFilter stores the chosen
 * vehicle ids, trip type, filter type and trip id in fields, and reloadReport sends those fields
 * with the start and end dates to the attendance request. Table rows get a playback icon that
 * opens the trip detail screen, and selecting an item opens the detail report.
 */
package welratec.trakzee.reports.school.tripattendance

import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.TripFilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class TripAttendanceSummaryReport : BaseReportFragment<TripAttendanceItem>(),
    TripFilterDialog.FilterClickIntegration {

    /**
     * These defaults go out unchanged on the first auto-load, until applyFilter replaces them.
     */
    private var tripId: String = "0"
    private var tripType: String = "All"
    private var filterType: String = "vehicle"

    override fun refresh() {
        reportViewModel.getJobs()
        // The fragment is the lifecycle owner of this observer. Null emissions are skipped, and
        // each result replaces the job list held by the filter dialog.
        reportViewModel.extraData.observe(this) { it?.let(::onTripJobsChanged) }
        // With auto-load on, data is requested at once using the default filter fields; otherwise
        // the user must choose filters first.
        if (Utility.isAutoLoadReport()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Shows a playback icon in the playback column that opens the trip detail
        tableAdapter?.setRowBindListener { row, textViews, imageViews ->
            val playbackIndex = tableAdapter?.indexOfTitle("playback")?:-1
            if (playbackIndex != -1) {
                // Both arrays are indexed by column position, so the image and label for the
                // playback column share this index.
                val playImageView = imageViews[playbackIndex]
                val label = textViews[playbackIndex]
                // If the row's item is not a TripAttendanceItem, the safe cast yields null and the
                // icon setup is skipped.
                val item = tableAdapter?.getItem(row) as? TripAttendanceItem
                item?.let { it ->
                    tableAdapter?.setSortIcon(R.drawable.ic_playback, playImageView,label)
                    // Converts 20dp to pixels for the screen density; for example, a density of
                    // 2.0 gives 40 pixels for both height and width.
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f,
                        resources.displayMetrics
                    ).toInt()
                    playImageView.layoutParams.height = size
                    playImageView.layoutParams.width = size

                    // The listener captures this row's item. It launches only when both the
                    // vehicle id and the actual trip id are non-zero, so a tap on a row with a
                    // zero id does nothing.
                    playImageView.setOnClickListener { _ ->
                        if (it.getVehicleId() != 0 && it.getActualTripId() != 0) {
                            SchoolTripDetailActivity.launch(
                                requireContext(),
                                it.getActualTripId(),
                                it.getVehicleId(),
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * On Success, each job becomes a FilterItems built from its name, its id as an Int, its
     * company and its branch. Any exception during the conversion is printed, and the dialog keeps
     * its earlier jobs. An Error shows its message, and other states are ignored.
     */
    private fun onTripJobsChanged(data: Result<ArrayList<TripJobData>>) {
        when (data) {
            is Result.Success -> {
                try {
                    val dynamicList = ArrayList(
                        data.data.mapNotNull {
                            FilterItems(
                                it.name,
                                it.id.toInt(),
                                it.companyId,
                                it.branchId,
                            )
                        }
                    )
                    filterDialog?.setJobs(dynamicList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is Result.Error -> showToast(data.message)
            else -> {}
        }
    }

    override fun getReportId(): String {
        return "1990"
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TripAttendanceItem.getTitleItems(requireContext(), headers)
    }

    override fun getScreenId(): String {
        return "1986"
    }

    override fun reloadReport() {
        super.reloadReport()

        // The dates are formatted with formatDateTime, and selectedId carries the vehicle ids from
        // the last filter.
        reportViewModel.getSchoolBusTripAttendanceSummaryStartAndEndCode(
            startCalendar.timeInMillis.formatDateTime(),
            endCalendar.timeInMillis.formatDateTime(),
            selectedId,
            tripType,
            tripId,
            filterType
        )
    }

    /**
     * Only the vehicle ids are kept, in selectedId; the company and branch ids are not used by
     * this report.
     */
    override fun applyFilter(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        tripType: String,
        sFilterType: String,
        sTripId: String
    ) {
        selectedId = vehicleIds
        this.tripType = tripType
        this.filterType = sFilterType
        this.tripId = sTripId
        // The options menu is rebuilt and status is set to "Filter" before the reload, so both
        // reflect the new filter.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
    }


    override fun createFilterDialog(): BaseFilterDialog? {
        val filterDialog = TripFilterDialog(
            requireActivity(),
            this,
            showTripType = true,
            showFilterSelection = true,
        )

        return filterDialog
    }

    override fun getAdapter(): BaseRecyclerAdapter<TripAttendanceItem, *> {
        return TripAttendanceSummaryCardAdapter()
    }

    override fun onItemClick(item: TripAttendanceItem) {
        val i = createReportIntent(TripAttendanceDetailReport::class.java)
        // The detail report receives the selected row under the key "reportOverviewItem".
        i.putExtra("reportOverviewItem", item)
        startActivity(i)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripAttendanceItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText(): String {
        return getString(R.string.trip_attendance_detail)
    }

    override fun getReportTag(): String {
        return "trip_attendance_detail"
    }

    override fun getTableCornerText(): String {
        return getString(R.string.master_object)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.attendance)
    }

}
