/*
 * Lets the user edit the EuroSense calibration held in the shared AddObjectViewModel's port
 * specification: a name and a mode picked from a single-choice dialog. On view creation the dialog
 * is built and wired, then any stored calibration is copied into a local working item and shown in
 * the fields. Mode picks update only that working copy and its label. Saving checks both fields,
 * marks the copy as calibrated and puts it back into the view model before navigating up, while
 * back and home leave without saving.
 */
package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentEuroSenseSensorBinding
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.EuroSenseCalibrationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class EuroSenseSensorFragment: BaseFragment<FragmentEuroSenseSensorBinding>(FragmentEuroSenseSensorBinding::inflate) {
    private val viewModel: AddObjectViewModel by activityViewModels()
    /**
     * Working copy; stays a default item when no calibration is stored, so a first save stores a
     * new item.
     */
    private var calibrationItem = EuroSenseCalibrationItem()
    private lateinit var mSingleChoiceDialog: SingleSelectionDialog

    override fun getUserActionItem() = UserActionItem("Ero Sense Sensor")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setupDialog()
        loadCalibration()
        // Back navigates up without saving, so unsaved edits to the working copy are dropped.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )
    }
    override fun getReportTag(): String {
        return "object_sensor"
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only the save action stays visible; the safe calls skip items this menu lacks.
        menu.findItem(R.id.menu_extra_action)?.let { it.isVisible = false }
        menu.findItem(R.id.menu_secondary_action)?.let { it.isVisible = false }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Save consumes the event; every other id, home included, returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
            }
            R.id.action_save -> {
                saveCalibration()
                return true
            }
        }

        return false
    }
    private fun setupDialog() {
        mSingleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.SingleSelectionDialogStyle)
        // Must follow dialog creation, since the listener wiring below reads the lateinit dialog.
        setupSelectionListeners()
    }

    private fun setupSelectionListeners() {
        binding.separatorView.setOnClickListener {
            // Opens the mode list with the working copy's current mode id preselected.
            viewModel.getEuroSenseModeList().let { items ->
                showModeDialog(items, calibrationItem.euroSenseModeId.toString(), getString(R.string.mode))
            }
        }

        mSingleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // The dialog reports ids as strings, so the id is parsed back to the Int mode
                // field.
                calibrationItem.euroSenseModeId = checkId.toInt()
                binding.textView.setValueText(checkName)
            }
        })
    }

    private fun showModeDialog(items: ArrayList<SpinnerItem>, defaultCheckId: String?, title: String) {
        mSingleChoiceDialog.setDialogTitle(title)
        defaultCheckId?.let { onSelectionId ->
            mSingleChoiceDialog.setItems(items, onSelectionId)
            mSingleChoiceDialog.show()
        }
    }

    private fun loadCalibration() {
        viewModel.portSpecification.analogCalibrationData?.let {
            it.euroSenseCalibrationItem?.let { item ->
                // Work on a deep copy so edits are not applied until saved
                calibrationItem = Gson().fromJson(Gson().toJson(item), EuroSenseCalibrationItem::class.java)
                binding.editText.setValueText(item.euroSenseName)

                // The label comes from the list entry whose id matches the stored mode; with no
                // match it is empty and save asks for a mode.
                val modeText = viewModel.getEuroSenseModeList().find { it.spinnerId.toInt() == item.euroSenseModeId }?.spinnerText
                binding.textView.setValueText(modeText ?: "")
            }
        }
    }
    private fun saveCalibration() {
        // Validation reads the widgets, not the working copy, so a blank name or mode label blocks
        // saving.
        if (binding.editText.getValueText().isNullOrEmpty()) {
            showMessage(getString(R.string.please_enter_name))
            return
        }
        if (binding.textView.getValueText().isNullOrEmpty()) {
            showMessage(getString(R.string.please_select_mode))
            return
        }

        calibrationItem.euroSenseName = binding.editText.getValueText()?.toString() ?: ""
        calibrationItem.isProperCalibrate = true

        // With no analog calibration data the saved copy is not stored, yet the screen still
        // closes.
        viewModel.portSpecification.analogCalibrationData?.let {
            it.euroSenseCalibrationItem = calibrationItem
        }
        findNavController().navigateUp()
    }
}
