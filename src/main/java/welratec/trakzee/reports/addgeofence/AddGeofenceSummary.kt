/*
 * Shows a table of geofences for the company and branch ids picked in the filter dialog, and loads
 * it through reportViewModel in reloadReport. Tapping a row does one of two things. Users of type
 * "37" get a popup with status and edit actions. Everyone else goes straight to
 * AddGeofenceActivity in edit mode. One resultLauncher serves both edit paths and the toolbar add
 * item, so a RESULT_OK return from any of them refreshes the table.
 */
package welratec.trakzee.reports.addgeofence

import android.app.Activity
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.model.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.AddGeofenceSummaryAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogAddGeofence
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AddGeofenceSummary : BaseReportFragment<GeofenceSummaryItem>() , FilterDialogAddGeofence.FilterClickIntegration,
    AddGeofenceSummaryAdapter.OnGeofenceClick {
    /**
     * Both ids start as "0" until onGeofenceFilterApplied replaces them, and they are sent
     * unchanged to getGeofenceSummaryData.
     */
    private var companyIds: String = "0"
    private var branchIds = "0"
    private var selectedIndex = 0
    /**
     * Nothing in this class changes it, so reloadReport always takes the true branch of each
     * parameter.
     */
    private var isOpenOnly = true
    /**
     * Created during property initialization, which registers it before the fragment starts, as
     * the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) reloadReport()
        }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogAddGeofence(requireActivity(), this)
    }

    override fun createTitleItems(headers: List<Header>) = GeofenceSummaryItem.getTitleItems(headers)

    override fun getTitle(): String {
        return "1205"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_name)
    }

    override fun getAdapter(): BaseRecyclerAdapter<GeofenceSummaryItem, *>? {
        return null
    }

    override fun getScreenId(): String {
        return "3194"
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.geofence_summary)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.geofence_summary)
    }

    override fun onItemClick(data: GeofenceSummaryItem) {
        // Gives -1 when the adapter is null or the item is not in its list.
        val pos = tableAdapter?.getDataList()?.indexOf(data) ?: -1
        if (sessionHelper.getUserType() == "37") {
            // If getViewAt returns null, the elvis return exits without showing a menu.
            showPopupMenu(data, tableAdapter?.getViewAt(pos) ?: return)
        } else {
            val intent =  Intent(requireActivity(), AddGeofenceActivity::class.java)
            intent.putExtra("geofenceItem",data)
            intent.putExtra("isEditMode", true)
            resultLauncher.launch(intent)
            // The sub-action is cleared here because reloadReport sends
            // sessionHelper.getSubAction() with every request.
            sessionHelper.setSubAction("")
            Utility.hideKeyboard(activity, binding.root)
        }
    }

    fun onItemDelete(item: GeofenceSummaryItem) {
    }

    override fun onItemClick(item: GeofenceSummaryItem, view: View) {
        showPopupMenu(item,view)
    }

    private fun showPopupMenu(item: GeofenceSummaryItem?, view: View) {
        // The wrapper applies PopupMenuTheme to the popup, and Gravity.END aligns the popup with
        // the end edge of the anchor row.
        val contextWrapper = ContextThemeWrapper(requireActivity(), R.style.PopupMenuTheme)
        val popupMenu = PopupMenu(contextWrapper, view, Gravity.END)
        popupMenu.inflate(R.menu.menu_geofence_summary)
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.action_status -> {
                    if (item != null) {
                        // Uses plain startActivity rather than resultLauncher, so coming back from
                        // the status screen does not reload the report.
                        startActivity(Intent(requireActivity(), GeofenceStatusActivity::class.java).putExtra("geofenceItem",item))
                    }
                    // Returning true marks the click as handled; unmatched items return false.
                    true
                }
                R.id.action_edit -> {
                    val intent =  Intent(requireActivity(), AddGeofenceActivity::class.java)
                    intent.putExtra("geofenceItem",item)
                    intent.putExtra("isEditMode", true)
                    resultLauncher.launch(intent)
                    sessionHelper.setSubAction("")
                    Utility.hideKeyboard(activity, binding.root)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    fun onDateFilterClick() {
        reloadReport()
    }

    override fun hasDateFilter(): Boolean = false

    override fun reloadReport() {
        super.reloadReport()
        // With isOpenOnly true the request carries action "Open", the same screen id and type that
        // getScreenId and getScreenType return, the current sub-action and entity "0". When it is
        // false, those five become null and only the company and branch ids remain.
        reportViewModel.getGeofenceSummaryData(
            companyId = companyIds, branchId = branchIds, action = if (isOpenOnly) {
                "Open"
            } else {
                null
            },
            screenId = if (isOpenOnly) {
                "3194"
            } else {
                null
            },
            screenType = if (isOpenOnly) {
                "Overview"
            } else {
                null
            }, subAction = if (isOpenOnly) {
                sessionHelper.getSubAction()
            } else {
                null
            }, entityId = if (isOpenOnly) {
                "0"
            } else {
                null
            }
        )
    }

    override fun getReportTag(): String = "geofence_summary"

    override fun createTableAdapter(
        tableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<GeofenceSummaryItem> {
        // cornerText is not passed to the adapter; its fourth argument is getScreenId().
        return BaseTableAdapter(tableLayout, titleItems, bottomTextItems, getScreenId())
    }

    override fun onGeofenceFilterApplied(
        selectedPosition: Int,
        companyIds: String,
        branchIds: String
    ) {
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        // The order matters: the options menu is rebuilt, the selected position is stored, the
        // data is reloaded with the new ids, and then the filter use is logged.
        requireActivity().invalidateOptionsMenu()
        this.selectedIndex = selectedPosition
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onDestroy() {
        // Unregistering drops the launcher's callback before the base teardown runs.
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add item is handled here, and every item still reaches super. The add intent
        // has no extras, so AddGeofenceActivity opens without edit mode. With no network, the user
        // is asked to enable it instead.
        if (item.itemId == R.id.menu_add) {
            if (isNetworkAvailable()) resultLauncher.launch(
                Intent(
                    requireActivity(), AddGeofenceActivity::class.java
                )
            ) else requestNetworkEnable()
        }
        return super.onOptionsItemSelected(item)
    }


}
