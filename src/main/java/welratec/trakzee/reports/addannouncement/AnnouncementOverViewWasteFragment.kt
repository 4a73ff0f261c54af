/*
 * Lists waste announcements in a fixed table built on BaseReportFragment, fetched through
 * reportViewModel.getAnnouncementWasteList with the session's user level and mode 3. The fragment
 * passes itself to the table adapter twice, once as the icon-click listener and once as the
 * message-click listener. A message tap opens a bottom sheet that shows the message text with
 * clickable web links. An icon tap opens a dialog listing the missing contacts. The add menu item
 * opens AddAnnouncementWasteActivity through resultLauncher, and the table reloads when that
 * screen returns OK.
 */
package welratec.trakzee.reports.addannouncement

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.AnnouncementOverViewWasteAdapter
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.databinding.BottomDialogAnnouncementBinding
import welratec.trakzee.databinding.LayMissingContactListBinding
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.FilterDialogAnnouncementPriority
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AnnouncementOverViewWasteFragment : BaseReportFragment<AnnouncementOverViewWasteItem>(),
    FilterDialogAnnouncementPriority.FilterClickIntegration,
    AnnouncementOverViewWasteAdapter.OnIconClickListener,
    AnnouncementOverViewWasteAdapter.OnMessageClickListener {
    /**
     * A new dialog is assigned on each showBottomSheet call, so this field holds the most recently
     * shown sheet.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Recreated for each sheet and cleared in onDestroyView, so the fragment holds no layout after
     * its view is gone.
     */
    private var bottomDialogBinding: BottomDialogAnnouncementBinding? = null
    /**
     * Registered while the fragment is being constructed, before any launch. Only RESULT_OK
     * triggers a reload.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reloadReport()
        }
    }

    private fun showBottomSheet(data: AnnouncementOverViewWasteItem?) {
        context?.let { bottomSheetDialog = BottomSheetDialog(it, R.style.BottomSheetDialogTheme) }
        bottomDialogBinding = BottomDialogAnnouncementBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bottomDialogBinding!!.root)
        // set height of bottom sheet
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE
        bottomSheetDialog.show()
        // The callback is added after show and listens for drag and collapse state changes.
        bottomSheetDialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {            }

            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // Once the user drags, the peek height drops to 0, so a collapse leaves no
                        // visible strip and the next state handles it.
                        bottomSheetDialog.behavior.peekHeight = 0
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Reaching the collapsed state closes the sheet, so dragging it down
                        // dismisses it.
                        bottomSheetDialog.dismiss()
                    }
                }
            }
        })
        bottomDialogBinding?.apply {
            firstText.text = data?.message
            // LinkMovementMethod makes taps on links work, and Linkify then marks the web URLs in
            // the message as links. A null message leaves the text empty.
            firstText.movementMethod = LinkMovementMethod.getInstance()
            Linkify.addLinks(bottomDialogBinding!!.firstText, Linkify.WEB_URLS)
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AnnouncementOverViewWasteItem.getTitleItems(headers)
    }

    override fun reloadReport() {
        super.reloadReport()
        if (isNetworkAvailable()) {
            reportViewModel.getAnnouncementWasteList(
                SaveAnnouncementItem(
                    userLevelId = sessionHelper.getUserLevelId(),
                    mode = 3
                )
            )
            // clearNavigation is called only after a request has been sent; without a network it
            // is skipped.
            clearNavigation()
        } else {
            requestNetworkEnable()
        }
    }

    /**
     * Called by the adapter registered in createTableAdapter; each tap builds a new bottom sheet
     * for that row.
     */
    override fun onMessageClick(item: AnnouncementOverViewWasteItem) {
        showBottomSheet(item)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogAnnouncementPriority(requireActivity(), this)
    }

    override fun getTitle(): String = ""
    override fun getAdapter(): BaseRecyclerAdapter<AnnouncementOverViewWasteItem, *>? = null

    override fun openAnnouncement(item: AnnouncementOverViewWasteItem?) {
    }

    override fun getScreenType(): String = "Overview"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.drawer_2910)

    override fun refresh() {
        reloadReport()
    }

    override fun onPrioritySelected(selectedPriority: String) {
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * The corner cell shows the announcement_time string rather than the subject used by the other
     * announcement reports.
     */
    override fun getTableCornerText(): String = requireActivity().getString(R.string.announcement_time)

    override fun getHeaderText(): String = ""

    /**
     * Only runs when receiverNames is not empty. The title is the missing_contact text, " : " and
     * the count; for example, two names give "<text> : 2". The dialog is not cancelable, so only
     * OK closes it.
     */
    override fun onIconClick(item: AnnouncementOverViewWasteItem) {
        if (item.receiverNames.size > 0) {
            val alertDialogBuilder = CustomAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
            val dialogBinding = LayMissingContactListBinding.inflate(layoutInflater)
            alertDialogBuilder.setView(dialogBinding.root)
            alertDialogBuilder.setTitle(getString(R.string.missing_contact) + " : " + item.receiverNames.size)
            alertDialogBuilder.setCancelable(false)
            val missingContactDetailAdapter = MissingContactDetailAdapter()
            dialogBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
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

    override fun getScreenId(): String = "2910"
    override fun getReportTag(): String = "announcement_overview"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AnnouncementOverViewWasteItem> {
        // The same fragment is passed twice, first as the icon-click listener and then as the
        // message-click listener.
        return AnnouncementOverViewWasteAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this@AnnouncementOverViewWasteFragment,
            this@AnnouncementOverViewWasteFragment
        )
    }

    override fun onDestroy() {
        // The launcher is unregistered before the base teardown, so late results cannot reach
        // reloadReport.
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released here; the bottomSheetDialog field keeps its last dialog.
        bottomDialogBinding = null
    }

    /**
     * action_add opens the waste add screen only when a network is available.
     * super.onOptionsItemSelected is always called, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                if (isNetworkAvailable()) {
                    resultLauncher.launch(
                        Intent(
                            requireActivity(),
                            AddAnnouncementWasteActivity::class.java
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
