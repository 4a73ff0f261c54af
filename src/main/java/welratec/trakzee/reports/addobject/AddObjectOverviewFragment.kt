/*
 * Shows the object overview report as a fixed table and lets the user filter it, open rows, add
 * new objects and start KYC checks. refresh fetches device types into the filter dialog in a
 * coroutine and, without waiting for them, asks reportViewModel for the table data. The company,
 * branch and type chosen in the filter dialog are kept in fields and sent with every reload. The
 * detail, add and KYC screens all return through one result launcher, and an OK result counts a
 * usage and reloads the table. isFirstLoad and the session's sub-action ensure that the action
 * values go out with only one request.
 */
package welratec.trakzee.reports.addobject

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.AddObjectOverviewAdapter
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.KYCVerificationActivity
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogAddObject

class AddObjectOverviewFragment :
    BaseReportFragment<AddObjectOverview>(),
    FilterDialogAddObject.FilterClickIntegration,
    AddObjectOverviewAdapter.OnIconClickListener {
    /**
     * This launcher is registered in a property initializer, so it exists before the fragment is
     * created, which the Activity Result API requires. A cancelled screen returns a result other
     * than RESULT_OK, so the table keeps its current rows.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            incrementUsageCount()
            reloadReport()
        }
    }
    /**
     * These filter values stay at their defaults until onObjectFilterApplied replaces them. Each
     * reload reads the current values.
     */
    private var branchId: String = "0"
    private var companyId: String = "0"
    private var typeFilter: String? = null
    /**
     * This flag is set to false at the end of the first reloadReport and never set back to true.
     */
    private var isFirstLoad = true

    override fun getScreenType(): String = "Overview"
    override fun getReportTag(): String = "add_object_overview"
    override fun hasDateFilter(): Boolean = false
    override fun getAdapter(): BaseRecyclerAdapter<AddObjectOverview, *>? = null

    override fun getTitle(): String = "2249"

    /**
     * The two calls run independently. The device-type fetch is launched asynchronously, so the
     * report request can go out before the filter types arrive.
     */
    override fun refresh() {
        loadDeviceTypes()
        reloadReport()
    }

    private fun loadDeviceTypes() {
        if (isNetworkAvailable()) {
            // clearNavigation runs only on the online path, just before the fetch starts.
            clearNavigation()
            lifecycleScope.launch {
                        try {
                            val response = remoteService.getGPSDeviceModel(sessionHelper.userId, "0", "0")
                            // When the data is null, or the dialog is not a FilterDialogAddObject,
                            // the dialog's device types are left as they were.
                            response.data?.let {
                                (filterDialog as? FilterDialogAddObject)?.setDeviceTypes(it)
                            }
                        } catch (e: Exception) {
                            // Any failure is only logged. The report reload still happens, but the
                            // filter keeps its old device types.
                            e.printStackTrace()
                        }
            }
        } else {
            requestNetworkEnable()
        }
    }

    override fun reloadReport() {
        // The base reload runs before the request is issued.
        super.reloadReport()
        // The action values are only sent with the first load
        reportViewModel.getObjectOverviewData(
            companyId,
            branchId,
            typeFilter,
            if (isFirstLoad) "Open" else null,
            if (isFirstLoad) "2253" else null,
            if (isFirstLoad) "Overview" else null,
            if (isFirstLoad) sessionHelper.getSubAction() else null,
            if (isFirstLoad) "0" else null
        )
        // After the first call, later reloads pass null for all five action arguments. For
        // example, the first reload sends "Open", "2253", "Overview", the stored sub-action and
        // "0", while a filter reload afterwards sends five nulls.
        isFirstLoad = false
        // The sub-action is cleared once it has been sent, so a later reload cannot reuse a stale
        // value.
        sessionHelper.setSubAction("")
    }

    override fun createFilterDialog(): FilterDialogAddObject {
        return FilterDialogAddObject(requireActivity(), this)
    }

    override fun onObjectFilterApplied(companyIds: String, branchIds: String, typeIds: String) {
        // The dialog's selection replaces all three fields together before the reload, so that
        // request already carries the new filter.
        typeFilter = typeIds
        companyId = companyIds
        branchId = branchIds
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AddObjectOverview.getTitleItems(headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AddObjectOverview> {
        return AddObjectOverviewAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this,
        )
    }

    override fun getHeaderText(): String = getString(R.string.master_object)

    override fun getScreenId(): String = "2253"

    override fun getToolbarTitle(): String = getString(R.string.master_object)

    override fun getTableCornerText(): String = getString(R.string.master_object)

    override fun onItemClick(item: AddObjectOverview) {
        val intent = Intent(requireActivity(), AddObjectDetailActivity::class.java)
        // Putting vehicle_id makes the detail screen open an existing object. The add action
        // starts the same activity without this extra.
        intent.putExtra("vehicle_id", item?.vehicleId ?: 0)
        resultLauncher.launch(intent)
        sessionHelper.setSubAction("")
        Utility.hideKeyboard(activity, binding.root)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add screen opens only when online. The event is then passed to the base class in
        // every case.
        if (item.itemId == R.id.action_add) {
            if (isNetworkAvailable()) {
                resultLauncher.launch(Intent(requireActivity(), AddObjectDetailActivity::class.java))
            } else {
                requestNetworkEnable()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onObjectGroupClick(item: AddObjectOverview) {
        // When an object has no groups, the click does nothing and no dialog is shown.
        if (item.objectGroupNames.size > 0) {
            val customAlertDialog =
                CustomAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
            val view =
                LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_object_group_list, null)
            customAlertDialog.setView(view)
            customAlertDialog.setTitle(getString(R.string.object_groups))
            // Because the dialog is not cancelable, only the OK button can close it.
            customAlertDialog.setCancelable(false)

            val rvObjectGroupDetail = view.findViewById<RecyclerView>(R.id.rv_object_group_detail)

            val adapter = MissingContactDetailAdapter()
            rvObjectGroupDetail.layoutManager =
                LinearLayoutManager(requireActivity())
            rvObjectGroupDetail.adapter = adapter
            // The items are set after the adapter is attached, so the list fills as soon as the
            // dialog is shown.
            adapter.setItems(item.objectGroupNames)

            customAlertDialog.setPositiveButton(
                getString(R.string.ok),
            ) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            customAlertDialog.create().show()
        }
    }

    override fun onKycClick(item: AddObjectOverview) {
        if (isNetworkAvailable()) {
            val intent = Intent(activity, KYCVerificationActivity::class.java)
            intent.putExtra("vehicle_id", item.vehicleId.toInt())
            intent.putExtra("userId", sessionHelper.userId)
            intent.putExtra("kycStatus", item.kycStatus)
            // A kycStatus of 0 sends no isEditMode extra. Any other status opens the KYC screen in
            // edit mode, together with the status itself.
            if (item.kycStatus != 0) {
                intent.putExtra("isEditMode", true)
            }
            resultLauncher.launch(intent)
        } else {
            requestNetworkEnable()
        }
    }

    override fun onDestroy() {
        // The launcher is unregistered before the base class destroys the fragment.
        resultLauncher.unregister()
        super.onDestroy()
    }
}
