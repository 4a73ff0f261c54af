/*
 * Shows reminder rules as a fixed table report and routes add, edit and row taps. The base report
 * fragment drives loading, while this class supplies the table titles, corner text and screen
 * identity, and turns off the filter dialog and the date filter. A reload asks the shared
 * reportViewModel for the mini reminder data. Adding from the menu and editing a row both open
 * ReminderActivity through one result launcher, and an OK result reloads the table. Tapping a row
 * that has allocated vehicles opens a dialog listing their vehicle numbers.
 */
package welratec.trakzee.reports.reminder

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.adapter.ReminderOverviewAdapter
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ReminderOverviewFragment : BaseReportFragment<ReminderOverviewItem>(),
    ReminderOverviewAdapter.OnReminderOverviewClickListener {

    /**
     * The launcher is registered when the fragment is constructed, as the Activity Result API
     * requires this before the fragment starts. Add and edit share it, so a RESULT_OK from either
     * flow triggers a reload.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
        }

    private fun handleActivityResult(it: ActivityResult) {
        // A cancelled or any other result leaves the table as it is.
        if (it.resultCode == Activity.RESULT_OK) {
            reloadReport()
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ReminderOverviewItem.getTitleItems(headers)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.reminder_type)
    }

    override fun reloadReport() {
        // The base reload runs first, and only then is the mini reminder request issued on
        // reportViewModel.
        super.reloadReport()
        reportViewModel.getMiniReminder()
    }

    override fun getScreenId(): String {
        return "3021"
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.drawer_3021)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.drawer_3021)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ReminderOverviewItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * No list adapter is supplied, so display is left to the table adapter built in
     * createTableAdapter.
     */
    override fun getAdapter(): BaseRecyclerAdapter<ReminderOverviewItem, *>? {
        return null
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getReportTag(): String {
        return "reminder_rule"
    }

    /**
     * No filter dialog is offered, and hasDateFilter below also returns false.
     */
    override fun createFilterDialog(): BaseFilterDialog? {
        return null
    }

    override fun hasDateFilter(): Boolean {
        return false
    }

    /**
     * Refresh reuses reloadReport, so it fetches data the same way as a result-driven reload.
     */
    override fun refresh() {
        reloadReport()
    }

    /**
     * Opens ReminderActivity in edit mode and passes the tapped row under "reminderData". The add
     * path below uses the same keys.
     */
    fun editReminder(item: ReminderOverviewItem) {
        resultLauncher.launch(
            Intent(
                requireActivity(),
                ReminderActivity::class.java
            ).putExtra("reminderData", item).putExtra("isEditMode", true)
        )
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                // A new reminder starts from an empty ReminderOverviewItem with isEditMode set to
                // false. ReminderActivity therefore receives the same two extras in both modes.
                resultLauncher.launch(
                    Intent(
                        requireActivity(),
                        ReminderActivity::class.java
                    ).putExtra("reminderData", ReminderOverviewItem())
                        .putExtra("isEditMode", false)
                )
            }
        }
        // Always delegates to super, even after handling menu_add, and returns its result.
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("InflateParams")
    override fun onItemClick(item: ReminderOverviewItem) {
        // Rows with no allocated vehicles do nothing when tapped.
        if (item.allocatedVehicles.size > 0) {
            CustomAlertDialogBuilder(
                requireActivity(),
                R.style.AlertDialogTheme
            ).apply {
                val view =
                    LayoutInflater.from(requireActivity())
                        .inflate(R.layout.dialog_vehicle_list, null)
                setView(view)
                setTitle(getString(R.string.allocated_vehicles))
                // Because the dialog cannot be cancelled, the OK button is the only way to close
                // it.
                setCancelable(false)

                val rvList = view.findViewById<RecyclerView>(R.id.rvList)
                val mMissingContactDetailAdapter = MissingContactDetailAdapter()
                rvList.layoutManager = LinearLayoutManager(requireActivity())
                rvList.adapter = mMissingContactDetailAdapter
                // Each allocated vehicle becomes one row showing its vehicleNo, so two vehicles
                // give two rows. The list is copied into an ArrayList for setItems.
                mMissingContactDetailAdapter.setItems(ArrayList(item.allocatedVehicles.map { it.vehicleNo }))

                setPositiveButton(
                    getString(R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                }

                // Show the dialog
                val dialog = this.create()
                dialog.show()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the launcher before the base teardown, so it must not be launched after this
        // point.
        resultLauncher.unregister()
        super.onDestroy()
    }
}
