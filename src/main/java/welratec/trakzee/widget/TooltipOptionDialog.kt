/*
 * Shows a bottom sheet of vehicle actions as a three-column grid, built from the remote option
 * list kept only where its id matches a locally supported id. Each kept item must also be visible
 * and pass a data check, and "More information" is appended last. The lists are filled in
 * onViewCreated, so the item set follows the constructor arguments and the session's selected
 * project. Tapping the parking item (id -2) opens a yes/no confirmation that calls onConfirmed and
 * leaves the sheet open. Any other tap passes the item id to onItemSelected and dismisses the
 * sheet.
 */
package welratec.trakzee.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TooltipSettingOptionCardAdapter
import welratec.trakzee.databinding.DialogTooltipSettingOptionsBinding
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ConfigData
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipOptionItem

class TooltipOptionDialog(
    private val context: Context,
    private val alTooltipOptionRemote: SingleVehicleOptionItem,
    private val isAllowImmobilize: Boolean,
    private val vehicleId: Int,
) : BaseBottomSheetFragment<DialogTooltipSettingOptionsBinding>(DialogTooltipSettingOptionsBinding::inflate) {

    /**
     * For the system, which recreates the sheet (on rotation or restore) with no arguments: the
     * recreated sheet has no remote options and no listeners, so it offers only "More information".
     */
    constructor() : this(VTSApplication.getInstance(), SingleVehicleOptionItem(ArrayList(), null, ConfigData()), false, 0)

    /**
     * Only the ids of these entries are read when building the menu; they set which remote ids may
     * appear.
     */
    private val alTooltipOptionItem: ArrayList<TooltipOptionItem> = ArrayList()
    /**
     * The items given to the adapter: remote order first, then "More information".
     */
    private val alOptionMenuItem: ArrayList<OptionMenuItem> = ArrayList()
    private val adapter = TooltipSettingOptionCardAdapter(context)

    private fun populateItems() {
        addTooltipItems()
        buildMenuItems()
    }

    private fun buildMenuItems() {
        // Put in a set for membership checks; repeated ids collapse to one.
        val supportedIds = alTooltipOptionItem.map { it.id }.toSet()

        // Keep the remote options that this dialog supports and that are visible.
        alTooltipOptionRemote.options.forEach { item ->
            if (item.id in supportedIds && item.isVisible) {

                // For example, a visible remote item with id 3 is kept only if at least one of the
                // boot, buzzer, immobilize or door flags is set. With every flag false it is
                // dropped.
                val show = when (item.id) {
                    3 -> {
                        val c = alTooltipOptionRemote.configData
                        c.isBoot || c.isBuzzer || c.isImmobilize || c.isDoor
                    }

                    // The safe call makes a null videoData count as false, so ids 123, 124 and 125
                    // also need non-null cameraFeatureIds.
                    123, 124, 125 -> alTooltipOptionRemote.videoData?.cameraFeatureIds != null
                    else -> true
                }

                if (show) {
                    alOptionMenuItem.add(item)
                }
            }
        }
        // Added after the loop, so it is always the last item, even when the remote list is empty.
        // Id 13 is not a supported id, so the remote list cannot add a second copy.
        alOptionMenuItem.add(
            OptionMenuItem(
                13,
                context.getString(R.string.more_information),
                "more_information",
                true
            )
        )
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun addTooltipItems() {

        alTooltipOptionItem.add(TooltipOptionItem(311, "share_location", "Share Location", true))
        alTooltipOptionItem.add(TooltipOptionItem(1, "send_command", "Send Command", true))
        // When the selected project id is 48, id 2 is not supported, so a remote id 2 is filtered
        // out even if it is visible.
        if (sessionHelper.selectedProjectId != 48) {
            alTooltipOptionItem.add(TooltipOptionItem(2, "start_trip", "Start Trip", true))
        }
        alTooltipOptionItem.add(TooltipOptionItem(440, "maintenance", "Maintenance", true))
        alTooltipOptionItem.add(TooltipOptionItem(315, "geofence", "Geofence", true))
        alTooltipOptionItem.add(TooltipOptionItem(80, "near_by", "Near By", true))
        alTooltipOptionItem.add(TooltipOptionItem(443, "street_view", "Street View", true))
        alTooltipOptionItem.add(TooltipOptionItem(436, "follow", "Follow", true))
        alTooltipOptionItem.add(TooltipOptionItem(3, "security", "Security", true))
        alTooltipOptionItem.add(TooltipOptionItem(123, "video", "Video", true))
        alTooltipOptionItem.add(TooltipOptionItem(124, "snapshot", "SnapShot", true))
        alTooltipOptionItem.add(TooltipOptionItem(-2, "parking", "Parking", true))
        alTooltipOptionItem.add(TooltipOptionItem(312, "navigate", "Navigate", true))
        // The false flag here is not checked when building the menu, so ids 316 and 557 still
        // appear if the remote list marks them visible.
        alTooltipOptionItem.add(TooltipOptionItem(316, "add_address", "Add Address", false))
        alTooltipOptionItem.add(TooltipOptionItem(557, "recording", "Audio Recording", false))
        alTooltipOptionItem.add(TooltipOptionItem(125, "history_playback", "Historical Video", true))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Walks three parents up from the sheet's content view and stops that view from applying
        // system window insets. This relies on the dialog's view depth, and the cast fails if that
        // parent is not a View.
        val rootView = requireView().parent.parent.parent
        (rootView as View).fitsSystemWindows = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is in onCreate rather
        // than onViewCreated.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateItems()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        adapter.setItems(alOptionMenuItem)

        binding.imageView.setOnClickListener { onCancelClick(it) }
        // Parking is handled here and keeps the sheet open. Every other id is passed on and the
        // sheet closes.
        adapter.setOnItemClick { _, item ->
            if (item.id == -2) {
                val title = context.getString(
                    if (!SessionHelper.getInstance(context).getParkingObjectIds().contains(vehicleId.toString())) {
                        if (isAllowImmobilize) R.string.enable_parking_mode_immobilize else R.string.enable_parking_mode
                    } else {
                        R.string.disable_parking_mode
                    }
                )

                val yesText = context.getString(R.string.yes)
                val noText = context.getString(R.string.no)

                Utility.showConfirmationDialog(context, title, yesText, noText, {
                    // Always passes true. The caller has to work out from its own state whether
                    // parking is being turned on or off.
                    onConfirmed?.invoke(true)
                })
            } else {
                // The call is null-safe, and the sheet closes even when no listener is set.
                onItemSelected?.invoke(item.id)
                dismiss()
            }
        }
    }

    /**
     * Set by the caller after construction. The no-argument constructor leaves both null, so taps
     * then only dismiss the sheet or show the confirmation.
     */
    var onItemSelected: ((Int) -> Unit)? = null
    var onConfirmed: ((Boolean) -> Unit)? = null
}
