/*
 * Shows an alert overview table report built on BaseReportFragment. Rows are requested through
 * reportViewModel, filtered by alert type, company and branch. refresh fetches the alert types for
 * the filter dialog and then reloads, and onApply stores the dialog's choices in fields that
 * reloadReport reads on every request. Tapping a row or the add-alert menu item opens
 * AddAlertActivity through a result launcher, and an OK result triggers a reload. filterStatus and
 * the session sub-action are shared state that clicks and filter application change before the
 * next reload sends them.
 */
package welratec.trakzee.reports.addalert

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.AddAlertOverViewAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AddAlertOverViewItem
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogAddAlert
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AddAlertOverViewFragment : BaseReportFragment<AddAlertOverViewItem>(),
    FilterDialogAddAlert.FilterClickIntegration {

    /**
     * "0" is the default for both IDs, and reloadReport also falls back to "0" when either is
     * null.
     */
    private var companyIds: String? = "0"
    private var branchIds: String? = "0"
    /**
     * Stays null until the filter dialog is applied, and is passed to the request as it is.
     */
    private var typeIds: String? = null
    /**
     * Status sent with each reload. It starts as "Open", becomes "Reset" after a row is opened for
     * editing and "Filter" after the filter is applied.
     */
    private var filterStatus: String? = "Open"
    private var filterApplied: Boolean = true
    private var alertFilterDialog: FilterDialogAddAlert? = null
    /**
     * Registered while the fragment is being constructed, because AndroidX only accepts result
     * registrations before the fragment reaches the started state.
     */
    private val alertLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    /**
     * Skips the call entirely when offline, so the dialog keeps whatever types it already had.
     */
    private fun loadAlertTypes() {
        if (!isNetworkAvailable()) return
        remoteService.getAlertTypes(sessionHelper.userId) // Trigger API
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<ArrayList<AlertTypeBean>>>(this@AddAlertOverViewFragment) {
                override fun onSuccess(response: ApiResponse<ArrayList<AlertTypeBean>>) {
                    try {
                        // Every returned type is marked checked, so the dialog opens with all
                        // types selected. The types only reach the dialog if createFilterDialog
                        // has already built it.
                        response.data?.forEach { it.isCheck = true }
                        response.data?.let { alertFilterDialog?.setAlertTypes(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            reloadReport()
        }
    }

    override fun hasDateFilter() = false

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        AddAlertOverViewItem.getTitleItems(headers)

    /**
     * The base reload runs first, then the overview request is made with the current filter
     * fields.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getAddAlertDataOverview(
            sessionHelper.userId,
            companyIds ?: "0",
            branchIds ?: "0",
            typeIds,
            if (filterApplied) filterStatus else null,
            if (filterApplied) "2258" else null,
            if (filterApplied) "Overview" else null,
            if (filterApplied) sessionHelper.getSubAction() else null,
            if (filterApplied) "0" else null
        )
    }

    override fun createFilterDialog(): BaseFilterDialog? {
        // Kept in a field so loadAlertTypes can push alert types into the same dialog instance.
        alertFilterDialog = FilterDialogAddAlert(requireActivity(), this)
        return alertFilterDialog
    }

    override fun getTitle() = "2257"

    override fun getScreenType() = "Overview"

    override fun getHeaderText() = requireActivity().getString(R.string.drawer_2258)

    override fun getAdapter(): BaseRecyclerAdapter<AddAlertOverViewItem, *>? = null

    override fun onItemClick(item: AddAlertOverViewItem) {
        // Opens the alert for editing only when the first value of the rights pair for this screen
        // is true; otherwise the tap does nothing.
        if (getModifyAndViewRights("2258").first) {
            alertLauncher.launch(Intent(requireActivity(), AddAlertActivity::class.java).apply {
                putExtra("alertId", item?.alertId)
                putExtra("isEditMode", true)
            })
            // Set after launching, so the reload that follows an OK result sends "Reset" with an
            // empty sub-action.
            filterStatus = "Reset"
            sessionHelper.setSubAction("")
            Utility.hideKeyboard(activity, binding.root)
        }
    }

    override fun onApply(typeIds: String, companyIds: String, branchIds: String) {
        this.typeIds = typeIds
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        // The menu is rebuilt and the status switches to "Filter" before the reload, so the
        // request carries the new filter.
        filterApplied = true
        requireActivity().invalidateOptionsMenu()
        filterStatus = "Filter"
        sessionHelper.setSubAction("")
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getToolbarTitle() = requireActivity().getString(R.string.drawer_2258)

    override fun refresh() {
        // Fetches the alert types for the dialog independently of the report reload.
        loadAlertTypes()
        reloadReport()
        // Without the first rights flag, the left column text is drawn in the disabled colour,
        // matching onItemClick ignoring taps.
        if (!getModifyAndViewRights("2258").first) {
            tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabled_text))
            }
        }
    }

    override fun getTableCornerText() = requireActivity().getString(R.string.master_name)

    override fun getScreenId(): String = "2258"

    override fun getReportTag(): String = "alert_overview"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AddAlertOverViewItem> {
        return AddAlertOverViewAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_alert) {
            if (isNetworkAvailable()) {
                // Launched without extras, unlike the row click, which passes alertId and
                // isEditMode.
                alertLauncher.launch(Intent(requireActivity(), AddAlertActivity::class.java))
            } else {
                requestNetworkEnable()
            }
        }
        // The base handler still runs for every item, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The launcher is unregistered before the base teardown runs.
        alertLauncher.unregister()
        super.onDestroy()
    }
}
