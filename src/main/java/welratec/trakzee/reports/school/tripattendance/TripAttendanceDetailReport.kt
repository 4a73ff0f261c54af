/*
 * A detail report screen for one vehicle's trip attendance, built on BaseReportDetailActivity.
 * This class gives the base its titles, fixed report and screen ids, a card adapter and a table
 * adapter. initViews reads the summary TripAttendanceItem passed in the intent and takes its
 * vehicle as the report title and its entityId as the selected vehicle. reloadData then asks the
 * view model for that vehicle's detail data. In table mode, a row bind listener colors each row's
 * status cell from its item.
 */
package welratec.trakzee.reports.school.tripattendance

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.TripAttendanceDetailItem
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripAttendanceDetailReport : BaseReportDetailActivity<TripAttendanceDetailItem>() {
    override fun getHeaderText(): String = getString(R.string.trip_attendance_detail)

    override fun getToolbarTitle(): String = getString(R.string.trip_attendance_detail)

    /**
     * reportName is set in initViews from the passed summary item, and it keeps its previous value
     * when that extra is missing.
     */
    override fun getReportTitle(): String = reportName

    override fun getTableCornerText(): String = getString(R.string.sr_no)

    override fun getReportId(): String = "1990"

    override fun getScreenId(): String = "1986"

    override fun getScreenType(): String = "Detail"

    override fun getReportTag(): String = "trip_attendance_detail"

    override fun getAdapter(): BaseRecyclerAdapter<TripAttendanceDetailItem, *> = TripAttendanceDetailCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TripAttendanceDetailItem> =
        BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )

    /**
     * Column titles are built by the item type from the headers it receives, so the column order
     * follows those headers.
     */
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TripAttendanceDetailItem.getTitleItems(this@TripAttendanceDetailReport, headers)

    override fun reloadData() {
        // The base reload runs first; the fetch then uses selectedVehicle, which initViews fills
        // from the intent.
        super.reloadData()
        reportViewModel.getSchoolBusTripAttendanceDetailStartAndEndCode(selectedVehicle)
    }

    override fun onItemSelected(item: TripAttendanceDetailItem) {
    }

    override fun initViews() {
        // On API 33 and up, the typed overload is used; older versions use the untyped call with a
        // safe cast, so an extra of another type yields null instead of throwing.
        val reportOverviewItem: TripAttendanceItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "reportOverviewItem",
                TripAttendanceItem::class.java
            )
        } else {
            intent.getSerializableExtra("reportOverviewItem")
                    as? TripAttendanceItem
        }
        // With a null item, the title, vehicle and left view color are left untouched.
        reportOverviewItem?.run {
            reportName = vehicle
            selectedVehicle = entityId
            clearLeftViewColor()
        }
        // If tableAdapter is still null here, no listener is set and status cells keep their
        // default color.
        tableAdapter?.setRowBindListener { position, textList, _ ->
            val statusIndex = tableAdapter?.indexOfTitle(titleStatus) ?: -1
            if (statusIndex != -1) {
                val statusTextView = textList[statusIndex]
                (tableAdapter?.getItem(position) as TripAttendanceDetailItem?)?.run {
                    statusTextView.setTextColor(
                        ContextCompat.getColor(
                            this@TripAttendanceDetailReport,
                            getAttendanceStatusColor()
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Key of the status column, looked up among the table titles.
         */
        private const val titleStatus = "status_1"
    }
}
