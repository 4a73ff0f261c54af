/*
 * Lists points of interest in a fixed report table. Users can filter it by company, branch and
 * type, and can open add, edit and find-nearby screens from it. refresh builds MainViewModel,
 * requests the POI filter data and the report, and sends each filter result to handleResult, which
 * on success fills and opens the filter dialog. The chosen ids stay in the fragment's fields and
 * go out with every reloadReport call to reportViewModel.loadPoiSummary. Add and edit share one
 * result launcher, and an OK result from either reloads the table.
 */
package welratec.trakzee.reports.addpoi

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.BaseReportTitleItem
import com.welratec.report.overview.model.BottomTextItem
import welratec.trakzee.R
import welratec.trakzee.adapter.AddPoiSummaryAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogPoi
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AddPOISummary : BaseReportFragment<POIItem>(), FilterDialogPoi.FilterClickIntegration,
    AddPoiSummaryAdapter.OnAddressClick {
    /**
     * Filter selections kept between reloads: branchIds starts as "0" and companyIds and typeIds
     * start empty, and onFilterApply replaces all three.
     */
    private var branchIds: String = "0"
    private var companyIds: String = ""
    private var typeIds: String = ""
    /**
     * Sent as the action argument; it is "Open" until the first filter is applied and "Filter"
     * after that.
     */
    private var filterStatus: String = "Open"
    /**
     * Controls the five extra arguments in reloadReport; every assignment shown here sets it to
     * true, so they are always sent.
     */
    private var isDefaultFilter: Boolean = true
    private lateinit var mainViewModel: MainViewModel
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created. Only RESULT_OK triggers a reload, so a cancelled add or edit screen
     * leaves the table as it is.
     */
    private val addPoiLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadReport()
            }
        }

    /**
     * The fragment is the dialog's FilterClickIntegration, so applying a filter calls back
     * onFilterApply.
     */
    override fun createFilterDialog(): BaseFilterDialog? {
        return FilterDialogPoi(requireActivity(), this)
    }

    /**
     * Reached from AddPoiSummaryAdapter, which got this fragment as its listener in
     * createTableAdapter; the tapped view anchors the popup menu.
     */
    override fun onAddressClick(item: POIItem, view: View) {
        showItemMenu(item, view)
    }

    override fun onItemClick(item: POIItem) {
        //no-op
    }

    override fun refresh() {
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mainViewModel.loadPoiFilterData()
        reloadReport()
        mainViewModel.poiFilter.observe(this) {
            handleResult(it)
        }
    }

    override fun getAdapter(): BaseRecyclerAdapter<POIItem, *>? {
        return null
    }

    override fun getTitle(): String = "1199"

    override fun getScreenType(): String = "Overview"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.drawer_3193)

    override fun getHeaderText(): String = requireActivity().getString(R.string.poi_summary)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_name)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<POIItem> {
        return AddPoiSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return POIItem.getTitleItems(headers)
    }

    override fun onFilterApply(
        companyIds: String,
        branchIds: String,
        typeIds: String
    ) {
        // The fields must be set before reloadReport runs below, because it reads them to build
        // the request.
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        this.typeIds = typeIds
        isDefaultFilter = true
        requireActivity().invalidateOptionsMenu()
        // From here on, every reload sends "Filter" as the action instead of "Open".
        filterStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter",getReportTag())
    }

    /**
     * Progress is hidden first, whatever the outcome. On success the payload is cast to a
     * POITypeBean list and the dialog to FilterDialogPoi; a failed cast or a null dialog throws,
     * the exception is only printed, and the dialog stays closed. An error shows its message as a
     * toast, and other states are ignored.
     */
    private fun handleResult(data: Result<ArrayList<POITypeBean>>) {
        hideProgress()
        when (data) {
            is Result.Success<*> -> try {
                val list = data.data as ArrayList<POITypeBean>
                (filterDialog as FilterDialogPoi).setPoiTypes(list)
                filterDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            is Result.Error -> showToast(data.message)
            else -> {
            }
        }
    }

    override fun reloadReport() {
        // super runs before the new request is issued. Example: with no filter applied the call
        // sends branchId "0", action "Open", screenId "3193", screenType "Overview" and entityId
        // "0"; after onFilterApply with company "5", branch "2" and type "7" it sends those ids
        // and action "Filter".
        super.reloadReport()
        reportViewModel.loadPoiSummary(
            branchId = branchIds,
            companyId = companyIds,
            poiTypeId = typeIds,
            action = if (isDefaultFilter) filterStatus else null,
            screenId = if (isDefaultFilter) "3193" else null,
            screenType = if (isDefaultFilter) "Overview" else null,
            subAction = if (isDefaultFilter) sessionHelper.getSubAction() else null,
            entityId = if (isDefaultFilter) "0" else null
        )
    }

    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun getScreenId(): String = "3193"

    override fun getReportTag(): String = "address_summary"

    private fun showItemMenu(item: POIItem, view: View) {
        val wrapper = ContextThemeWrapper(requireActivity(), R.style.PopupMenuStyle)
        PopupMenu(wrapper, view, Gravity.END).apply {
            inflate(R.menu.menu_poi_options)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // Edit opens AddPOIActivity in "update" mode with the POI id as "poiNumber",
                    // through addPoiLauncher, so a saved edit reloads the table.
                    R.id.menu_edit_poi -> {
                        val intent = Intent(requireActivity(), AddPOIActivity::class.java)
                        intent.putExtra("poiNumber", item.poiId)
                        intent.putExtra("poiDataIU", "update")
                        addPoiLauncher.launch(intent)
                        true
                    }

                    // Find nearby uses plain startActivity, so coming back from it does not
                    // reload. Missing or unparsable coordinates become 0.0; for example, a lat of
                    // "12.5x" is sent as 0.0.
                    R.id.menu_find_nearby -> {
                        item.let {
                            startActivity(
                                Intent(requireActivity(), FindNearByActivity::class.java)
                                    .putExtra("poiId", item.poiId)
                                    .putExtra("poiLat", item.lat?.toDoubleOrNull() ?: 0.0)
                                    .putExtra("poiLng", item.lng?.toDoubleOrNull() ?: 0.0)
                                    .putExtra("PlaceName", item.placeName)
                                    .putExtra("isFromAddress", true)
                                    .putExtra("resellerId", it.resellerId)
                                    .putExtra("companyId", it.companyId)
                            )
                        }
                        true
                    }

                    else ->
                        false
                }
            }
            show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        addPoiLauncher.unregister()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Adding needs the network: without it the user is asked to enable it and no screen opens.
        // Insert mode sends no "poiNumber".
        if (item.itemId == R.id.menu_add_poi) {
            if (isNetworkAvailable()) {
                val intent = Intent(requireActivity(), AddPOIActivity::class.java)
                intent.putExtra("poiDataIU", "insert")
                addPoiLauncher.launch(intent)
            } else requestNetworkEnable()
        }
        // super is called for every item, including add, so its return value is what the menu
        // receives.
        return super.onOptionsItemSelected(item)
    }
}
