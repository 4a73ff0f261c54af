/*
 * Detail screen for one row of the finalized student distance report. refresh reads the tapped row
 * and the filter ids from the launching intent. reloadData then sends the company, branch and
 * student id to the view model and shows the rows in a plain BaseTableAdapter. The toolbar title,
 * header and report title all return the reportName set in refresh.
 */
package welratec.trakzee.reports.school.studentdistance

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceDetailItem
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem

class StudentDistanceDetailActivity : BaseReportDetailActivity<FinalizeStudentDistanceDetailItem>() {

    /**
     * These stay 0 and "0" when the intent carries no item or ids, and those values are then what
     * reloadData sends.
     */
    private var studentId: Int = 0
    private var companyId: String = "0"
    private var branchId: String = "0"
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FinalizeStudentDistanceDetailItem.populateTitleItems(this, headers)
    }

    override fun getAdapter(): Nothing? = null

    override fun onItemSelected(item: FinalizeStudentDistanceDetailItem) {

    }

    override fun getReportId(): String = "4411"
    override fun reloadData() {
        // The ids sent here are the ones refresh read from the intent, so refresh has to have run
        // before this load for them to apply.
        super.reloadData()
        reportViewModel.getStudentDistanceDetailData(companyId, branchId, studentId)
    }
    override fun getScreenType(): String = "Detail"

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun refresh() {
        // reportName is set before anything else because three of the title getters return it.
        reportName = getString(R.string.student_distance_detail)
        intent.apply {
            // The typed lookup is only available from API 33
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(
                    "dataItem",
                    FinalizeStudentDistanceItem::class.java
                )
            else
                getSerializableExtra("dataItem") as? FinalizeStudentDistanceItem
            // If no item arrives, selectedVehicle and studentId keep their earlier values, which
            // is 0 for studentId on first use.
            if (item != null) {
                // The distance entry's id is kept in the inherited selectedVehicle field, and the
                // student id is kept separately for the detail query.
                selectedVehicle = item.studentDistanceId
                studentId = item.studentId
            }
        }
        // "0" is used only when the extra is absent. The report screen always puts a non-null
        // string here.
        companyId = intent.getStringExtra("companyId") ?: "0"
        branchId = intent.getStringExtra("branchId") ?: "0"
    }

    override fun getTableCornerText(): String {
        return getString(R.string.trip_name)
    }

    override fun getHeaderText(): String {
        return reportName
    }

    override fun getScreenId(): String = "4410"


    override fun getReportTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        return "finalize_student_distance_details"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FinalizeStudentDistanceDetailItem> {
        // A plain base adapter with no click listener, so rows on this screen open nothing
        // further.
        return BaseTableAdapter<FinalizeStudentDistanceDetailItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }
}
