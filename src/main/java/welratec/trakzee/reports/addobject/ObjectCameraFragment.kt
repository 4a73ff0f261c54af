/*
 * Edits the camera settings of an object being added or edited. It works on a Gson deep copy of
 * the shared view model's AddEditObjectItem, so Back discards changes and only a validated Save
 * writes the copy back. One single-selection dialog and one multi-selection dialog serve several
 * fields. singleTarget and multiTarget record which field opened a dialog, so the shared callbacks
 * know where to write the result. Channel rows are built on the fly into a LinearLayout, and on
 * Save their edited values are paired by position with the selected channel ids.
 */
package welratec.trakzee.reports.addobject

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.welratec.report.detail.componentes.ReportDetailEditText
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentObjectCameraBinding
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.ChannelItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

// The binding's views under the names this screen gives them.
private val FragmentObjectCameraBinding.rdTvNoOfChannels get() = textOne
private val FragmentObjectCameraBinding.rdTvChannels get() = textTwo
private val FragmentObjectCameraBinding.rdTvAdas get() = textThree
private val FragmentObjectCameraBinding.rdTvAdasEvents get() = textFour
private val FragmentObjectCameraBinding.rdTvDms get() = textFive
private val FragmentObjectCameraBinding.rdTvDmsEvents get() = textSix
private val FragmentObjectCameraBinding.rdCbSnapshot get() = checkBoxOne
private val FragmentObjectCameraBinding.rdCbIntercom get() = checkBoxTwo
private val FragmentObjectCameraBinding.rdCbAdas get() = checkBoxThree
private val FragmentObjectCameraBinding.rdCbDms get() = checkBoxFour

class ObjectCameraFragment : BaseFragment<FragmentObjectCameraBinding>(
    FragmentObjectCameraBinding::inflate
) {

    companion object {}

    /**
     * Scoped to the activity, so the addEditObjectItem assigned on Save is seen by the other
     * screens of the same activity.
     */
    private val viewModel: AddObjectViewModel by activityViewModels()

    /**
     * Device model whose spinnerId matches the object's deviceModelId. When none matches, it stays
     * null: the channel-count list is built for 0 channels, both event lists are empty and
     * snapshot/intercom visibility is left untouched.
     */
    private var selectedModel: SpinnerItem? = null

    /**
     * Working copy edited by every field; it replaces the view model's item only on a successful
     * Save.
     */
    private var objectItem = AddEditObjectItem()

    // Field filled by the single selection dialog: 1 = number of channels, 2 = ADAS channel, 3 = DMS channel
    private var singleTarget = 1

    // Field filled by the multi selection dialog: 4 = ADAS events, 5 = DMS events, 6 = channels
    private var multiTarget = 4

    /**
     * Comma-separated ids of the chosen channels, in the same order as channelTextViews; Save
     * splits it and pairs each id with the value at the same index.
     */
    private var selectedChannels: String = ""

    /**
     * One editable row per channel, cleared and refilled by each buildChannelFields call.
     */
    private val channelTextViews = mutableListOf<ReportDetailEditText>()

    /**
     * Created in setupDialogs; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var singleSelectionDialog: SingleSelectionDialog

    private lateinit var multiSelectionDialog: MultiSelectionDialog

    override fun getUserActionItem(): UserActionItem = UserActionItem("Object Camera Screen")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {

        val gson = Gson()

        // Serialising and parsing back yields an object with its own channels list, so edits here
        // do not reach viewModel.addEditObjectItem until Save assigns it.
        objectItem = gson.fromJson(
            gson.toJson(viewModel.addEditObjectItem),
            AddEditObjectItem::class.java
        )

        // spinnerId is a string, so the numeric deviceModelId is converted before comparing.
        selectedModel = viewModel.getDeviceModelList().firstOrNull {
            it.spinnerId == viewModel.addEditObjectItem.deviceModelId.toString()
        }

        // selectedModel must be resolved first, because setupDialogs builds the ADAS/DMS event
        // lists from it once, and later model changes are not picked up.
        setupDialogs()
        populateFields()

        // Registered with this fragment as lifecycle owner, so it goes away with the fragment;
        // Back leaves without saving.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateUp()
                }
            }
        )
    }

    override fun getReportTag(): String = "object_camera"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Back Button Option
        if (item.itemId == android.R.id.home) {
            // Home navigates up without saving and still falls through to return false.
            navigateUp()
        }

        if (item.itemId == R.id.action_save) {

            // The checks run in order, and the first failure shows its message and returns true,
            // so nothing is saved. A non-zero channel count needs a channel selection.
            if (objectItem.noOfChannels != 0) {

                // Null, empty, and the "select" placeholder text all count as no channels chosen.
                if (binding.rdTvChannels.getValueText() == null) {
                    showMessage(getString(R.string.select_channels))
                    return true
                }

                if (binding.rdTvChannels.getValueText()!!.isEmpty() || binding.rdTvChannels.getValueText() == getString(
                        R.string.select
                    )) {
                    showMessage(getString(R.string.select_channels))
                    return true
                }
            }

            // 0 is the channel value written whenever ADAS is unchecked or the channel count
            // changes, so an enabled, visible ADAS field still at 0 means no channel was picked.
            if (objectItem.isAdas && binding.rdTvAdas.isVisible && objectItem.adas == 0) {
                showMessage(getString(R.string.select_adas))
                return true
            }

            if (objectItem.isDms && binding.rdTvDms.isVisible && objectItem.dms == 0) {
                showMessage(getString(R.string.select_dms))
                return true
            }

            // Events are required only once an ADAS channel is set and the events row is shown.
            if (objectItem.adas != 0 && binding.rdTvAdasEvents.isVisible) {
                if (binding.rdTvAdasEvents.getValueText() == null || binding.rdTvAdasEvents.getValueText()!!
                        .isEmpty() || binding.rdTvAdasEvents.getValueText() == getString(R.string.select)) {
                    showMessage(getString(R.string.select_adas_events))
                    return true
                }
            }

            if (objectItem.dms != 0 && binding.rdTvDmsEvents.isVisible) {
                if (binding.rdTvDmsEvents.getValueText() == null || binding.rdTvDmsEvents.getValueText()!!
                        .isEmpty() || binding.rdTvDmsEvents.getValueText() == getString(R.string.select)) {
                    showMessage(getString(R.string.select_dms_events))
                    return true
                }
            }

            // ADAS and DMS may not use the same channel; for example adas=2, dms=2 is rejected,
            // while adas=2, dms=3 passes.
            if (binding.rdTvAdas.isVisible && binding.rdTvDms.isVisible && objectItem.adas != 0 && objectItem.dms != 0 && objectItem.adas == objectItem.dms) {
                showMessage(getString(R.string.adas_dms_same_channel))
                return true
            }

            // Pairing example: selectedChannels "1,3" with row values ["A","B"] gives
            // ChannelItem("1","A") and ChannelItem("3","B"). Ids beyond the number of values are
            // dropped by the index check, and an empty selection adds nothing because there are no
            // rows.
            val values = collectChannelValues()

            objectItem.channels.clear()

            selectedChannels.split(",").forEachIndexed { index, channelId ->
                if (index < values.size) {
                    objectItem.channels.add(
                        ChannelItem(channelId, values[index])
                    )
                }
            }

            // Publishing the edited copy is the only point where this screen changes the shared
            // item.
            viewModel.addEditObjectItem = objectItem

            navigateUp()
            return true
        }

        return false
    }

    /**
     * Hides the two menu actions this screen does not use, leaving Save and Home.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_hidden_secondary)?.isVisible = false
        menu.findItem(R.id.action_hidden_primary)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    private fun setupDialogs() {

        singleSelectionDialog = SingleSelectionDialog(requireActivity(), R.style.DialogStyle)
        multiSelectionDialog = MultiSelectionDialog(requireActivity(), R.style.DialogStyle)

        // The channel-count choices are bounded by the model's channel count, or 0 when no model
        // matched.
        binding.rdTvNoOfChannels.onValueTextViewClick = {
            singleTarget = 1

            openSingleSelection(
                viewModel.getChannelListWithZero(
                    selectedModel?.noOfChannels ?: 0
                ),
                objectItem.noOfChannels.toString(),
                getString(R.string.no_of_channels)
            )
        }

        // The channel choices follow the count picked on this screen, not the model's maximum.
        binding.rdTvChannels.onValueTextViewClick = {
            multiTarget = 6

            openMultiSelection(
                viewModel.getChannelList(objectItem.noOfChannels),
                selectedChannels,
                getString(R.string.channels)
            )
        }

        // ADAS and DMS channel choices are limited to the currently chosen channel count.
        binding.rdTvAdas.onValueTextViewClick = {
            singleTarget = 2

            openSingleSelection(
                viewModel.getChannelListWithZero(objectItem.noOfChannels),
                objectItem.adas.toString(),
                getString(R.string.select_adas)
            )
        }

        binding.rdTvDms.onValueTextViewClick = {
            singleTarget = 3

            openSingleSelection(
                viewModel.getChannelListWithZero(objectItem.noOfChannels),
                objectItem.dms.toString(),
                getString(R.string.select_dms)
            )
        }

        // Events are split by their eventType strings "ADAS" and "DMS", and each becomes a
        // SpinnerItem keyed by eventId. They are built once here, not when the dialogs open.
        val eventsAdasDms = selectedModel?.eventsAdasDms ?: arrayListOf()

        val eventsAdas = ArrayList(eventsAdasDms.filter {
            it.eventType == "ADAS"
        })

        val alAdasEvents = ArrayList(eventsAdas.map {
            SpinnerItem(
                it.eventId.toString(),
                it.eventName
            )
        })

        binding.rdTvAdasEvents.onValueTextViewClick = {
            multiTarget = 4

            openMultiSelection(
                alAdasEvents,
                objectItem.adasEvents,
                getString(R.string.adas_events)
            )
        }

        val eventsDms = ArrayList(eventsAdasDms.filter {
            it.eventType == "DMS"
        })

        val alDmsEvents = ArrayList(eventsDms.map {
            SpinnerItem(
                it.eventId.toString(),
                it.eventName
            )
        })

        binding.rdTvDmsEvents.onValueTextViewClick = {
            multiTarget = 5

            openMultiSelection(
                alDmsEvents,
                objectItem.dmsEvents,
                getString(R.string.dms_events)
            )
        }

        binding.rdCbSnapshot.setValueCheckBoxes(arrayListOf(getString(R.string.snapshot)))

        // Each checkbox row gets one label, and its listener writes the checked state straight
        // into objectItem; index 0 addresses that single box.
        binding.rdCbSnapshot.setOnValueCheckChangeListener { _, isChecked ->
            objectItem.isSnapshot = isChecked
        }

        binding.rdCbSnapshot.setCheckBoxChecked(0, objectItem.isSnapshot)

        binding.rdCbIntercom.setValueCheckBoxes(arrayListOf(getString(R.string.intercom)))

        binding.rdCbIntercom.setOnValueCheckChangeListener { _, isChecked ->
            objectItem.isIntercom = isChecked
        }

        binding.rdCbIntercom.setCheckBoxChecked(0, objectItem.isIntercom)

        binding.rdCbAdas.setValueCheckBoxes(arrayListOf(getString(R.string.adas)))

        binding.rdCbAdas.setOnValueCheckChangeListener { _, isChecked ->

            objectItem.isAdas = isChecked
            // Visibility is updated before the reset so the hidden rows drop out of Save
            // validation, which checks isVisible.
            updateVisibility()

            // Unchecking clears both the stored channel/events and their displayed text, so a
            // stale ADAS choice cannot be saved.
            if (!objectItem.isAdas) {
                objectItem.adas = 0
                objectItem.adasEvents = ""
                binding.rdTvAdas.setValueText("0")
                binding.rdTvAdasEvents.setValueText(requireActivity().getString(R.string.select))
            }
        }

        binding.rdCbAdas.setCheckBoxChecked(0, objectItem.isAdas)

        binding.rdCbDms.setValueCheckBoxes(arrayListOf(getString(R.string.dms)))

        binding.rdCbDms.setOnValueCheckChangeListener { _, isChecked ->

            objectItem.isDms = isChecked
            updateVisibility()

            // Same reset as ADAS, applied to the DMS channel and events.
            if (!objectItem.isDms) {
                objectItem.dms = 0
                objectItem.dmsEvents = ""
                binding.rdTvDms.setValueText("0")
                binding.rdTvDmsEvents.setValueText(requireActivity().getString(R.string.select))
            }
        }

        binding.rdCbDms.setCheckBoxChecked(0, objectItem.isDms)

        // The single dialog's callback dispatches on singleTarget, which was set by the field that
        // opened it. checkName is parsed with toInt, so its display names must be numeric.
        singleSelectionDialog.integration = (object : DialogSelectionIntegration {

            override fun onItemSelected(checkId: String, checkName: String) {

                when (singleTarget) {
                    // A new channel count invalidates everything that depends on it. ADAS and DMS
                    // go back to 0, and every channel of the new count becomes selected; for a
                    // count of 3 that is the spinnerText of the three items of getChannelList(3).
                    // Channel rows are then rebuilt with default names.
                    1 -> {
                        binding.rdTvNoOfChannels.setValueText(checkName)
                        objectItem.noOfChannels = checkName.toInt()

                        binding.rdTvAdas.setValueText("0")
                        objectItem.adas = 0
                        binding.rdTvDms.setValueText("0")
                        objectItem.dms = 0

                        // Refreshes the open adapter only if the multi dialog already has one;
                        // otherwise the list is supplied when the channel field opens it.
                        multiSelectionDialog.getAdapter()?.setItems(
                            viewModel.getChannelList(
                                objectItem.noOfChannels
                            )
                        )

                        selectedChannels = viewModel.getChannelList(
                            objectItem.noOfChannels
                        ).joinToString(",") { it.spinnerText }

                        binding.rdTvChannels.setValueText(selectedChannels)
                        buildChannelFields(selectedChannels, false, "")
                    }

                    2 -> {
                        binding.rdTvAdas.setValueText(checkName)
                        objectItem.adas = checkName.toInt()
                    }

                    3 -> {
                        binding.rdTvDms.setValueText(checkName)
                        objectItem.dms = checkName.toInt()
                    }
                }
            }
        })

        multiSelectionDialog.setIntegration(object : DialogSelectionIntegration {

            override fun onItemSelected(checkId: String, checkName: String) {

                // checkId holds the selected ids and checkName the display text. An empty checkId
                // means nothing is selected, so the placeholder replaces the text just set.
                when (multiTarget) {
                    4 -> {
                        objectItem.adasEvents = checkId
                        binding.rdTvAdasEvents.setValueText(checkName)

                        if (checkId.isEmpty()) binding.rdTvAdasEvents.setValueText(
                            requireActivity().getString(
                                R.string.select
                            )
                        )
                    }

                    5 -> {
                        objectItem.dmsEvents = checkId
                        binding.rdTvDmsEvents.setValueText(checkName)

                        if (checkId.isEmpty()) binding.rdTvDmsEvents.setValueText(
                            requireActivity().getString(
                                R.string.select
                            )
                        )
                    }

                    // Choosing channels rebuilds every row with default names, so names typed in
                    // earlier rows are lost.
                    6 -> {
                        selectedChannels = checkId
                        binding.rdTvChannels.setValueText(checkName)
                        buildChannelFields(checkId, false, "")

                        if (checkId.isEmpty()) binding.rdTvChannels.setValueText(
                            requireActivity().getString(
                                R.string.select
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * The title is always set, but the dialog opens only when checkId is non-null; every caller
     * passes an Int's toString, so it always opens here.
     */
    private fun openSingleSelection(
        list: ArrayList<SpinnerItem>,
        checkId: String?,
        title: String
    ) {

        singleSelectionDialog.setDialogTitle(title)

        if (checkId != null) {

            singleSelectionDialog.setItems(
                list,
                checkId
            )
            singleSelectionDialog.show()
        }
    }

    /**
     * Unlike the single dialog, this one opens even when ids is null, showing whatever items it
     * held before.
     */
    private fun openMultiSelection(
        list: ArrayList<SpinnerItem>,
        ids: String?,
        title: String
    ) {

        multiSelectionDialog.setDialogTitle(title)

        if (ids != null) {

            multiSelectionDialog.setItems(
                list,
                ids
            )
            multiSelectionDialog.setSelection(
                ids
            )
        }
        multiSelectionDialog.show()
    }

    private fun populateFields() {

        // Fills the views from the copy. The channel field shows the ids, while the rows show the
        // stored names.
        binding.rdTvNoOfChannels.setValueText(objectItem.noOfChannels.toString())

        val channelIds = objectItem.channels.joinToString(",") {
            it.channelId
        }

        selectedChannels = channelIds

        val channelNames = objectItem.channels.joinToString(",") {
            it.channelName
        }

        binding.rdTvChannels.setValueText(
            selectedChannels.ifEmpty { requireActivity().getString(R.string.select) }
        )

        // With isFromSetData true, row values come from objectItem.channels and labels from the
        // ids by index, so names and ids must line up.
        buildChannelFields(channelNames, true, channelIds)

        binding.rdCbAdas.setCheckBoxChecked(0, objectItem.isAdas)
        binding.rdCbDms.setCheckBoxChecked(0, objectItem.isDms)

        // Must follow the checkbox state so the ADAS/DMS rows match the flags before their values
        // are shown.
        updateVisibility()

        binding.rdTvAdas.setValueText(objectItem.adas.toString())
        binding.rdTvAdasEvents.setValueText(
            objectItem.adasEvents.ifEmpty { requireActivity().getString(R.string.select) }
        )
        binding.rdTvDms.setValueText(objectItem.dms.toString())
        binding.rdTvDmsEvents.setValueText(
            objectItem.dmsEvents.ifEmpty { requireActivity().getString(R.string.select) }
        )

        // Snapshot and intercom rows are shown only if the model supports them; with no model they
        // keep their layout visibility.
        selectedModel?.let {
            binding.rdCbSnapshot.isVisible = it.isSnapshot
            binding.rdCbIntercom.isVisible = it.isIntercom
        }
    }

    private fun updateVisibility() {
        // Save validation relies on this visibility, so the rows and the flags have to stay in
        // step.
        binding.rdTvAdas.isVisible = objectItem.isAdas
        binding.rdTvAdasEvents.isVisible = objectItem.isAdas
        binding.rdTvDms.isVisible = objectItem.isDms
        binding.rdTvDmsEvents.isVisible = objectItem.isDms
    }

    private fun buildChannelFields(
        channelNames: String?,
        isFromSetData: Boolean,
        channelIds: String
    ) {

        // Cleared first so repeated calls replace the rows instead of adding to them.
        binding.linearLayout.removeAllViews()
        channelTextViews.clear()

        // With no names, no rows exist and collectChannelValues returns an empty list.
        if (channelNames.isNullOrEmpty()) return

        (if (isFromSetData) objectItem.channels.map { it.channelName } else channelNames.split(",")).forEachIndexed { index, name ->

            ReportDetailEditText(requireActivity(), null).apply {

                layoutParams = buildLayoutParams()

                setLabelTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.channel_label_color
                    )
                )

                if (isFromSetData) {

                    setValueText(name)

                    setLabelText(
                        getString(R.string.channel) + " " + channelIds.split(",")[index]
                    )

                } else {

                    // Default row for a new selection; for example, name "2" gives the value
                    // prefix + "-2" and the label channel text + " 2".
                    setValueText(
                        getString(R.string.default_channel_prefix) + "-" + name
                    )

                    setLabelText(
                        getString(R.string.channel) + " " + name
                    )
                }

                binding.linearLayout.addView(this)
                // Kept in display order so collectChannelValues lines up with the ids in
                // selectedChannels.
                channelTextViews.add(this)
            }
        }
    }

    /**
     * Full width, height wraps the row's content.
     */
    private fun buildLayoutParams() = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    private fun collectChannelValues(): List<String> {
        // Rows whose getValueText is null are skipped, which shortens the list.
        return channelTextViews.mapNotNull { it.getValueText() }
    }
}
