/*
 * Lists SmartBus announcements in a fixed table on top of BaseReportFragment, loading rows through
 * reportViewModel.getAnnouncementSmartBusList with the session's user level and mode 3. The base
 * gets title items, corner text and an AnnouncementOverViewSmartBusAdapter, and the fragment
 * registers itself with that adapter as its icon-click listener. The add menu item opens
 * AddAnnouncementSmartBusActivity through resultLauncher, and the list reloads only when that
 * screen returns OK. The priority filter and refresh both end in reloadReport, which needs a
 * network before it sends anything.
 */
package welratec.trakzee.reports.addannouncement

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.AnnouncementOverViewSmartBusAdapter
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.databinding.LayMissingContactListBinding
import welratec.trakzee.main.AnnouncementWebViewActivity
import welratec.trakzee.models.AnnouncementOverViewSmartBusItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.FilterDialogAnnouncementPriority
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AnnouncementOverViewSmartBusFragment : BaseReportFragment<AnnouncementOverViewSmartBusItem>(),
    FilterDialogAnnouncementPriority.FilterClickIntegration,
    AnnouncementOverViewSmartBusAdapter.OnIconClickListener {
    /**
     * Created as a field so registration happens during fragment creation, before any launch.
     * Results other than RESULT_OK are ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reloadReport()
        }
    }
    /**
     * This report has no date filter.
     */
    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AnnouncementOverViewSmartBusItem.getTitleItems(headers)
    }

    /**
     * super.reloadReport() always runs. The SmartBus request is made only when a network is
     * available; otherwise the user is asked to enable one.
     */
    override fun reloadReport() {
        super.reloadReport()
        if (isNetworkAvailable()) {
            // Mode 3 and the session user level are the only values set in the request.
            reportViewModel.getAnnouncementSmartBusList(
                SaveAnnouncementItem(
                    userLevelId = sessionHelper.getUserLevelId(),
                    mode = 3
                )
            )
        } else {
            requestNetworkEnable()
        }
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogAnnouncementPriority(requireActivity(), this)
    }

    override fun getTitle(): String = ""
    /**
     * Null here, because rows come from the table adapter built in createTableAdapter.
     */
    override fun getAdapter(): BaseRecyclerAdapter<AnnouncementOverViewSmartBusItem, *>? = null

    /**
     * Opens the web view with the item's messageUrl as the "announcementData" extra. For a null
     * item the value sent is null.
     */
    override fun openAnnouncement(item: AnnouncementOverViewSmartBusItem?) {
        startActivity(
            Intent(requireActivity(), AnnouncementWebViewActivity::class.java).putExtra(
                "announcementData", item?.messageUrl
            )
        )
    }

    override fun getScreenType(): String = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.drawer_2910)

    /**
     * A refresh goes through the same network check as any other reload.
     */
    override fun refresh() {
        reloadReport()
    }

    /**
     * selectedPriority is unused here. The menu is invalidated so it reflects the filter, the list
     * is reloaded, and the event is logged with getReportTag() as its value.
     */
    override fun onPrioritySelected(selectedPriority: String) {
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * The top-left table cell shows the subject string resource.
     */
    override fun getTableCornerText(): String = requireActivity().getString(R.string.subject)

    override fun getHeaderText(): String = ""
    override fun getScreenId(): String = "2910"
    override fun getReportTag(): String = "announcement_overview"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AnnouncementOverViewSmartBusItem> {
        // The fragment is handed to the adapter so that icon taps come back to onIconClick.
        return AnnouncementOverViewSmartBusAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this@AnnouncementOverViewSmartBusFragment
        )
    }

    /**
     * Runs only when receiverNames has at least one entry. The dialog title joins the
     * missing_contact text, " : " and the count; for example, five names give "<text> : 5". The
     * names fill a vertical list inside the dialog.
     */
    override fun onIconClick(item: AnnouncementOverViewSmartBusItem) {
        if (item.receiverNames.size > 0) {
            val alertDialogBuilder = CustomAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
            val dialogBinding = LayMissingContactListBinding.inflate(layoutInflater)
            alertDialogBuilder.setView(dialogBinding.root)
            alertDialogBuilder.setTitle(getString(R.string.missing_contact) + " : " + item.receiverNames.size)
            // Back presses and outside taps cannot close the dialog; only the OK button dismisses
            // it.
            alertDialogBuilder.setCancelable(false)
            val missingContactDetailAdapter = MissingContactDetailAdapter()
            dialogBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity())
            dialogBinding.recyclerView.adapter = missingContactDetailAdapter
            missingContactDetailAdapter.setItems(item.receiverNames)
            alertDialogBuilder.setPositiveButton(
                getString(R.string.ok),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
            val dialog = alertDialogBuilder.create()
            dialog.show()
        }
    }

    override fun onDestroy() {
        // The launcher is unregistered first, so a result arriving during destruction cannot
        // trigger reloadReport.
        resultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Only action_add is acted on; without a network requestNetworkEnable runs instead of opening
     * the add screen. super is always called, and its value is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                if (isNetworkAvailable()) {
                    resultLauncher.launch(
                        Intent(
                            requireActivity(),
                            AddAnnouncementSmartBusActivity::class.java
                        )
                    )
                } else {
                    requestNetworkEnable()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
