/*
 * Lets the user pick which analog port feeds either the ambient temperature calibration or the
 * sensor tilt calibration, with the mode set by a navigation argument. On start it copies the
 * shared view model's object data, fills a single-choice dialog with the eligible ports and
 * preloads any saved calibration as an editable copy. Saving checks the pick against the view
 * model's two collections of claimed port ids, moves the claim from the old port to the new one
 * and writes the copy back; leaving by back or up drops unsaved picks.
 */
package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentAmbientTemperatureSensorBinding
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AmbientTemperatureCalibrationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class AmbientTemperatureSensorFragment :
    BaseFragment<FragmentAmbientTemperatureSensorBinding>(FragmentAmbientTemperatureSensorBinding::inflate) {

    private lateinit var singleChoiceDialog: SingleSelectionDialog
    private val viewModel: AddObjectViewModel by activityViewModels()
    private val navArgs: AmbientTemperatureSensorFragmentArgs by navArgs()
    private val isFromAmbientTemperature: Boolean by lazy { navArgs.isFromAmbientTemperature }
    /**
     * Working copy that the dialog edits; it is replaced by a copy of the stored item when one
     * exists.
     */
    private var calibrationItem: AmbientTemperatureCalibrationItem = AmbientTemperatureCalibrationItem()
    private var addEditObjectItem = AddEditObjectItem()
    private var spinnerItems = arrayListOf<SpinnerItem>()
    /**
     * Port id the stored item held when the screen opened, or -1 when nothing was stored; save
     * uses it to let an unchanged pick pass and to release the old claim.
     */
    private var selectedFuelLevel: Int = -1
    override fun getReportTag() = "object_sensor"

    /**
     * Only ports with allocation id 3 are offered, in the order of the copied port specification
     * list.
     */
    private fun loadCalibrationData() {
        addEditObjectItem.alPortSpecification.forEach {
            if (it.portAllocationId == 3) {
                spinnerItems.add(SpinnerItem(it.modelPortSpecificationId.toString(), it.propertyName))
            }
        }
        // The placeholder sits at position 0 with id -1, which is also the preselection when
        // nothing is stored.
        spinnerItems.add(0, SpinnerItem("-1", getString(R.string.select)))
        // A null analog calibration container, or no stored item for this mode, leaves the working
        // copy at its defaults.
        val alItem = if (isFromAmbientTemperature) viewModel.portSpecification.analogCalibrationData?.ambientTemperatureCalibrationItem else viewModel.portSpecification.analogCalibrationData?.sensorTiltCalibrationItem
        alItem?.let { calibrateItem ->
            // Edit a copy so the view model is only changed on save
            calibrationItem = Gson().fromJson(Gson().toJson(alItem), AmbientTemperatureCalibrationItem::class.java)
            selectedFuelLevel = calibrateItem.fuelLevel
            singleChoiceDialog.setItems(spinnerItems, calibrateItem.fuelLevel.toString())
            // Matching is by numeric id, so a stored port missing from the list leaves the label
            // empty, and save then asks for a selection.
            val selectedSpinnerItem = spinnerItems.find { item ->
                item.spinnerId.toInt() == calibrateItem.fuelLevel
            }
            binding.textView.setValueText(selectedSpinnerItem?.spinnerText.orEmpty())
        } ?: singleChoiceDialog.setItems(spinnerItems, "-1")
    }

    private fun saveCalibration() {
        // The shown label is checked, not the id, so the Select placeholder counts as no choice.
        if (binding.textView.getValueText().isNullOrEmpty() || binding.textView.getValueText() == getString(R.string.select)) {
            showMessage(getString(R.string.please_select_fuel_level))
            return
        }
        // A port already claimed by another calibration is rejected unless it is the one this item
        // held when opened. Both checks run in either mode.
        if (calibrationItem.fuelLevel > 0 && selectedFuelLevel != calibrationItem.fuelLevel && viewModel.installationPortIds.contains(calibrationItem.fuelLevel)) {
            showMessage(getString(R.string.port_already_assigned))
            return
        } else if (calibrationItem.fuelLevel > 0 && selectedFuelLevel != calibrationItem.fuelLevel && viewModel.tankMaterialIds.contains(calibrationItem.fuelLevel)) {
            showMessage(getString(R.string.port_already_assigned))
            return
        }
        // With no analog calibration container nothing is written back, yet the screen still
        // closes.
        viewModel.portSpecification.analogCalibrationData?.let {
            if (isFromAmbientTemperature) {
                calibrationItem.isProperCalibrate = true
                // For example, changing a stored port 5 to 7 removes 5 and adds 7, so any later
                // calibration sees 7 as taken.
                viewModel.installationPortIds.remove(selectedFuelLevel)
                viewModel.installationPortIds.add(calibrationItem.fuelLevel)
                it.ambientTemperatureCalibrationItem = calibrationItem
            } else {
                calibrationItem.isProperCalibrateSensorTiltAngle = true
                viewModel.tankMaterialIds.remove(selectedFuelLevel)
                viewModel.tankMaterialIds.add(calibrationItem.fuelLevel)
                it.sensorTiltCalibrationItem = calibrationItem
            }
        }
        findNavController().navigateUp()
    }

    /**
     * Must run before loadCalibrationData, which reads the copied object item and fills this
     * dialog.
     */
    private fun initSingleSelectionDialog() {
        addEditObjectItem = Gson().fromJson(Gson().toJson(viewModel.addEditObjectItem), AddEditObjectItem::class.java)
        singleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.DialogTheme)
        singleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Only the working copy changes here; the view model stays untouched until save.
                calibrationItem.fuelLevel = checkId.toInt()
                binding.textView.setValueText(checkName)
            }
        })
        singleChoiceDialog.setDialogTitle(getString(R.string.fuel_level))
    }

    private fun setupValueClickListener() {
        binding.textView.onValueTextViewClick = {
            singleChoiceDialog.show()
        }
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Ambient Temperature Sensor")
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(if (isFromAmbientTemperature) getString(R.string.ambient_temperature_calibration) else getString(R.string.sensor_tilt_angle_calibration))
        initSingleSelectionDialog()
        loadCalibrationData()
        setupValueClickListener()
        // Back goes up without saving, so any pick made here is dropped.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    /**
     * Save consumes the event; Home navigates up and then reaches the final return.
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

            else -> {
                return false
            }
        }
        return false
    }

    /**
     * Neither the add nor the search action is shown on this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_add)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}
