/*
 * Shows the temporary tracking overview as a report table and opens the detail screen for adding
 * or editing entries. The filter dialog is built once with class and division choices hidden, and
 * a selection stores company and branch ids that every reload passes to the view model. The add
 * menu action and row clicks both start the detail activity through one result launcher, and a
 * RESULT_OK result triggers a reload. Rows are drawn by a TemporaryTrackingTableAdapter whose
 * column titles come from TemporaryTrackingItem.
 */
package welratec.trakzee.reports.temporarytracking

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.TemporaryTrackingTableAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogHolidayAdding
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TemporaryTrackingSummary : BaseReportFragment<TemporaryTrackingItem>(),
    FilterDialog.FilterClickIntegration, FilterDialogHolidayAdding.FilterClickIntegration {
    override fun getTitle(): String {
        return "3829"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText(): String {
        return getString(R.string.temporary_tracking)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.temporary_tracking)
    }

    private var isFirstLoad = true
    override fun getScreenId(): String {
        return "3828"
    }

    private var reportFilterDialog: FilterDialogHolidayAdding? = null
    /**
     * Both ids start as "0" until onFilterSelected replaces them, and are passed unchanged to
     * loadTemporaryTrackingOverview on each reload.
     */
    private var companyIds = "0"
    private var branchIds = "0"

    override fun createFilterDialog(): BaseFilterDialog {
        // Returns the cached dialog so repeated calls reuse one instance and keep its selections
        // instead of building a new dialog.
        if (reportFilterDialog != null) return reportFilterDialog!!
        return FilterDialogHolidayAdding(requireActivity(), this).apply {
            reportFilterDialog = this
            setClassRadioVisible(false)
            setDivisionRadioVisible(false)
        }
    }

    override fun getTableCornerText(): String = getString(R.string.school)


    /**
     * Returns no list adapter; this fragment supplies its table through createTableAdapter.
     */
    override fun getAdapter(): BaseRecyclerAdapter<TemporaryTrackingItem, *>? {
        return null
    }

    override fun refresh() {
        reloadReport()
    }

    override fun reloadReport() {
        // The base reload runs first, then the view model fetch uses whatever company and branch
        // ids are currently stored.
        super.reloadReport()
        reportViewModel.loadTemporaryTrackingOverview(companyIds, branchIds)
        isFirstLoad = false
    }

    /**
     * Registered as a property initializer, before the fragment starts, as
     * registerForActivityResult requires; results other than RESULT_OK leave the table unchanged.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                reloadReport()
            }
        }

    override fun onDestroy() {
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                // Without a network the detail screen is not opened; the user is asked to enable
                // the network instead.
                if (isNetworkAvailable()) {
                    resultLauncher.launch(
                        Intent(
                            requireActivity(),
                            TemporaryTrackingDetailActivity::class.java
                        )
                    )
                } else requestNetworkEnable()
            }
        }
        // Always defers to the base class and returns its result, even after handling the add
        // action.
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(item: TemporaryTrackingItem) {
        // The detail screen opens only when the first value of the rights pair for "3829" is true;
        // otherwise the click does nothing.
        if (getModifyAndViewRights("3829").first) {
            Intent(requireActivity(), TemporaryTrackingDetailActivity::class.java).apply {
                // The clicked item travels as JSON with edit mode set, so the same activity used
                // for adding receives the existing entry.
                putExtra("TEMP_TRACKING_DATA", Gson().toJson(item))
                putExtra("isEditMode", true)
                resultLauncher.launch(this)
                sessionHelper.setSubAction("")
                Utility.hideKeyboard(activity, binding!!.root)
            }
        }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TemporaryTrackingItem> {
        return TemporaryTrackingTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TemporaryTrackingItem.getTitleItems(requireActivity(), headers)
    }

    override fun onFilterSelected(
        companyIds: String,
        branchIds: String,
        classId: String,
        divisionId: String
    ) {
        // Ids are stored before reloadReport so the reload fetches with the new selection; classId
        // and divisionId are ignored, matching the hidden radios.
        this.companyIds = companyIds
        this.branchIds = branchIds
        requireActivity().invalidateOptionsMenu()
        sessionHelper.setSubAction("")
        reloadReport()

        // Logged after the reload. The second argument is the fixed key from getReportTag, not a
        // real date range.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Vehicle filter is not used by this report
    }

    /**
     * Also sent as the second argument of the report_filter event logged in onFilterSelected.
     */
    override fun getReportTag(): String {
        return "temporary_tracking_overview"
    }
}
