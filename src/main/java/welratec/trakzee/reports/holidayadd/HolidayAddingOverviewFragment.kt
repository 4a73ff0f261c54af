/*
 * Shows the holiday overview report as a fixed table and keeps the current company, branch, class
 * and division filter ids in fields. The filter dialog passes these ids back through
 * onFilterSelected, which saves them and reloads. A reload asks for school details, which fill the
 * dialog's class list, and then asks reportViewModel for the holiday overview using those ids.
 * Tapping a row opens the detail activity in edit mode with that row as JSON. The add menu action
 * opens it in create mode. An OK result from either path reloads the report.
 */
package welratec.trakzee.reports.holidayadd

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.HolidayAddingOverviewItem
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.viewmodel.HolidayViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogHolidayAdding
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class HolidayAddingOverviewFragment : BaseReportFragment<HolidayAddingOverviewItem>() ,FilterDialogHolidayAdding.FilterClickIntegration{

    private var reportFilterDialog: FilterDialogHolidayAdding? = null
    /**
     * The filter ids start as "0" until the filter dialog supplies values; all four are sent with
     * each overview request.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var classId: String = "0"
    private var divisionId: String = "0"
    /**
     * The view model is scoped to this fragment, so the schoolDetail LiveData and its single
     * observer last as long as the fragment.
     */
    private val viewModelDelegate by viewModels<HolidayViewModel>()
    private val viewModel: HolidayViewModel
        get() = viewModelDelegate
    // Reloads the report when the detail screen finishes with RESULT_OK
    private val activityLauncher3 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadReport()
            }
        }
    override fun hasDateFilter() = false

    override fun getReportTag(): String {
        return "holiday_adding"
    }

    override fun getTitle(): String {
        return requireActivity().getString(R.string.holidays)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getAdapter(): BaseRecyclerAdapter<HolidayAddingOverviewItem, *>? {
        return null
    }

    override fun getScreenId(): String {
        return getString(R.string.school)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return HolidayAddingOverviewItem.getTitleItems(headers)
    }

    override fun getHeaderText(): String {
        return "2027"
    }

    override fun getToolbarTitle(): String {
        return "2028"
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.holidays)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<HolidayAddingOverviewItem> {
        return BaseTableAdapter(
            fixTableLayout, titleItems, bottomTextItems, cornerText
        )
    }

    /**
     * Without a network connection this does nothing, so the class list in the dialog stays as it
     * was.
     */
    private fun loadSchoolData() {
        if (isNetworkAvailable()) {
            // The request is sent on every reload, before the observer check, so repeated filter
            // changes still fetch fresh school details.
            viewModel.loadSchoolDetail(companyIds, branchIds)
            // The observer is added once; later reloads reuse it.
            if (viewModel.schoolDetail.hasObservers()) return
            viewModel.schoolDetail.observe(this) { result ->
                when (result) {
                    is Result.Success -> {
                        val schoolDetail = result.data as SchoolDetailModel
                        // An empty class list is ignored, so the dialog keeps any classes it
                        // already had; if the dialog has not been created yet, the data is
                        // dropped.
                        if (schoolDetail.classDataList.size > 0) {
                            reportFilterDialog?.setClassData(schoolDetail.classDataList)
                        }
                    }
                    is Result.Error -> {
                        result.showResultError(requireActivity())
                    }
                    else -> {}
                }
            }
        }
    }

    override fun reloadReport() {
        // The base reload runs first, then the school details and the holiday overview are
        // requested with the current filter ids.
        super.reloadReport()
        loadSchoolData()
        reportViewModel.getHolidayOverview(companyIds, branchIds, classId, divisionId)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // The dialog is built lazily and reused, so setClassData and the user's selections reach
        // the same instance.
        if (reportFilterDialog == null) {
            reportFilterDialog = FilterDialogHolidayAdding(requireActivity(), this)
        }
        return reportFilterDialog!!
    }

    override fun onFilterSelected(companyIds: String, branchIds: String, classId: String, divisionId: String) {
        // All four ids are stored before reloadReport so the new request uses them together.
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.classId = classId
        this.divisionId = divisionId
        reloadReport()
    }

    override fun refresh() {
        reloadReport()
    }

    override fun onItemClick(item: HolidayAddingOverviewItem) {
        val intent = Intent(requireActivity(), HolidayAddDetailActivity::class.java)
        intent.putExtra("isEditMode", true)
        // The row is passed as JSON under HOLIDAY_DATA, with isEditMode true, for the detail
        // screen to edit.
        intent.putExtra("HOLIDAY_DATA", Gson().toJson(item))
        activityLauncher3.launch(intent)
        Utility.hideKeyboard(activity,binding.root)
    }

    override fun onDestroy() {
        // The launcher is unregistered before the fragment is torn down, so no result callback
        // arrives afterwards.
        activityLauncher3.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add action is handled here; the result of the base method is returned for every
        // item, this one included.
        if (item.itemId == R.id.action_holiday_add) {
            if (isNetworkAvailable()) {
                activityLauncher3.launch(Intent(requireActivity(), HolidayAddDetailActivity::class.java).apply {
                    // Create mode sends no holiday data, so the detail screen starts empty.
                    putExtra("isEditMode", false)
                    putExtra("HOLIDAY_DATA", "")
                })
            } else {
                // Without a connection the detail screen is not opened; the user is asked to
                // enable the network instead.
                requestNetworkEnable()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
