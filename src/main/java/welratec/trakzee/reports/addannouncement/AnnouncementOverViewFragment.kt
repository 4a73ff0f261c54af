/*
 * Shows announcements as a fixed table report built on BaseReportFragment. Each load asks
 * reportViewModel.loadAnnouncement for the session's user level with mode 3. The fragment gives
 * the base its column titles, its corner text and a table adapter, and passes itself to that
 * adapter as the icon-click listener. Adding an announcement opens AddAnnouncementActivity through
 * resultLauncher, and only an OK result reloads the table. Both the priority filter dialog and
 * refresh lead back to reloadReport, which checks the network before any request.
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
import welratec.trakzee.adapter.AnnouncementOverViewAdapter
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.databinding.LayMissingContactListBinding
import welratec.trakzee.main.AnnouncementWebViewActivity
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.FilterDialogAnnouncementPriority
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AnnouncementOverViewFragment : BaseReportFragment<AnnouncementOverViewItem>(),
    FilterDialogAnnouncementPriority.FilterClickIntegration,
    AnnouncementOverViewAdapter.OnIconClickListener {
    /**
     * Registered in a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. A cancelled or failed add screen returns a code other than
     * RESULT_OK and leaves the report alone.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reloadReport()
        }
    }
    /**
     * False means no date filter applies to this report.
     */
    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AnnouncementOverViewItem.getTitleItems(headers)
    }

    /**
     * The base reload runs first. Without a network no request is sent and requestNetworkEnable is
     * called instead.
     */
    override fun reloadReport() {
        super.reloadReport()
        if (isNetworkAvailable()) {
            // The request always carries mode 3 and the user level stored in sessionHelper. The
            // SmartBus and Waste fragments build the same pair.
            reportViewModel.loadAnnouncement(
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
     * No recycler adapter is given. The table adapter from createTableAdapter is the only adapter
     * this fragment builds.
     */
    override fun getAdapter(): BaseRecyclerAdapter<AnnouncementOverViewItem, *>? = null

    /**
     * The message URL goes to the web view under the "announcementData" extra. For a null item the
     * extra is null, but the activity still starts.
     */
    override fun openAnnouncement(item: AnnouncementOverViewItem?) {
        startActivity(
            Intent(requireActivity(), AnnouncementWebViewActivity::class.java).putExtra(
                "announcementData", item?.messageUrl
            )
        )
    }

    override fun getScreenType(): String = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.drawer_2910)

    override fun refresh() {
        reloadReport()
    }

    /**
     * The chosen priority is not read here. The options menu is rebuilt, the report reloaded, and
     * the filter use logged under the getReportTag() key.
     */
    override fun onPrioritySelected(selectedPriority: String) {
        // The menu is rebuilt before the reload, so it is up to date when the new data arrives.
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getTableCornerText(): String = requireActivity().getString(R.string.subject)

    override fun getHeaderText(): String = ""
    override fun getScreenId(): String = "2910"
    override fun getReportTag(): String = "announcement_overview"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AnnouncementOverViewItem> {
        // Passing this fragment lets the adapter report icon taps back to onIconClick.
        return AnnouncementOverViewAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this@AnnouncementOverViewFragment
        )
    }

    /**
     * Nothing happens for an empty receiverNames list. Otherwise a dialog lists every name, titled
     * with the missing_contact text, " : " and the count; for example, three names give "<text> :
     * 3". The dialog is not cancelable, so only the OK button closes it.
     */
    override fun onIconClick(item: AnnouncementOverViewItem) {
        if (item.receiverNames.size > 0) {
            val alertDialogBuilder = CustomAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
            val dialogBinding = LayMissingContactListBinding.inflate(layoutInflater)
            alertDialogBuilder.setView(dialogBinding.root)
            alertDialogBuilder.setTitle(getString(R.string.missing_contact) + " : " + item.receiverNames.size)
            alertDialogBuilder.setCancelable(false)
            val missingContactDetailAdapter = MissingContactDetailAdapter()
            dialogBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity())
            // The layout manager is set before the adapter and its items, so the list can lay out
            // as soon as the data is in place.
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
        // The launcher is unregistered before the base teardown, so no later result can reach
        // reloadReport.
        resultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Only action_add is handled here, and the add screen opens only when a network is available.
     * Every item, action_add included, still goes to super, and its result is what is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                if (isNetworkAvailable()) {
                    resultLauncher.launch(
                        Intent(
                            requireActivity(),
                            AddAnnouncementActivity::class.java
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
