/*
 * Lets the user choose which device ports supply temperature, battery and humidity readings for a
 * fuel calibration, and records those choices in the activity-scoped AddObjectViewModel.
 * onViewReady builds a selection dialog and three option lists from a Gson copy of the view
 * model's item, then shows any ports already stored in viewModel.fuelCalibration. Tapping a field
 * sets portType and opens the one shared dialog. The dialog's callback goes through
 * applySelection, which updates the matching port-id map in the view model at once and also
 * updates the local calibration copy. That copy reaches the view model only when the save menu
 * action runs.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentFuelPortDetailBinding
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.FuelCalibration
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class FuelPortsDetailFragment :
    BaseFragment<FragmentFuelPortDetailBinding>(FragmentFuelPortDetailBinding::inflate) {
    /**
     * Assigned in setupFragment, so setupFragment must run before loadCalibrationValues or any
     * click handler touches the dialog.
     */
    private lateinit var mSingleChoiceDialog: SingleSelectionDialog
    /**
     * Set to 0 for temperature, 1 for battery and 2 for humidity by the click handler just before
     * the shared dialog opens; the dialog callback reads it to know which field the pick belongs
     * to.
     */
    private var portType = 0
    /**
     * Working copy that loadCalibrationValues replaces with a Gson round-trip copy of the view
     * model's calibration; it is handed to the view model only by saveCalibration.
     */
    private var calibration: FuelCalibration = FuelCalibration()
    private var editItem: AddEditObjectItem = AddEditObjectItem()
    /**
     * Each list gets a placeholder entry with id "0" at index 0 once loadPortSpecifications
     * finishes.
     */
    private var temperatureItems = ArrayList<SpinnerItem>()
    private var batteryItems = ArrayList<SpinnerItem>()
    private var humidityItems = ArrayList<SpinnerItem>()

    private val viewModel: AddObjectViewModel by activityViewModels()

    /**
     * The order matters: loadCalibrationValues looks up labels in lists and uses the dialog, and
     * both are built by setupFragment.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.port))
        setupFragment()
        loadCalibrationValues()
    }

    private fun setupFragment() {
        mSingleChoiceDialog = SingleSelectionDialog(
            requireActivity(), R.style.SingleSelectionDialogStyle
        )
        // Work on a copy so the shared item is not modified
        editItem = Gson().fromJson(
            Gson().toJson(viewModel.addEditObjectItem),
            AddEditObjectItem::class.java
        )
        loadPortSpecifications()
        setOnClickEvents()
        // Back navigates up without calling saveCalibration, so local calibration edits are
        // dropped. Passing this as lifecycle owner ties the callback to the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
    }

    private fun loadPortSpecifications() {
        // A specification joins a list if it is the port already mapped to the current
        // portSpecification's id, or if no key maps to it at all. Ports held by other
        // specifications are left out. For example, with digitalPortIds {5→12, 7→13} and current
        // id 5, battery port 12 is listed, 13 is not, and an unmapped 14 is listed. The two checks
        // cannot both hold, so no port is added twice.
        editItem.alPortSpecification.forEach { specification ->
            // Port allocation ids: 206 battery, 330 temperature, 259 humidity
            when (specification.portAllocationId) {
                206 -> {
                    if (viewModel.digitalPortIds[viewModel.portSpecification.modelPortSpecificationId] == specification.modelPortSpecificationId) {
                        batteryItems.add(
                            SpinnerItem(
                                specification.modelPortSpecificationId.toString(),
                                specification.propertyName
                            )
                        )
                    }
                    // Port is free: no specification in the map has claimed it yet.
                    if (!viewModel.digitalPortIds
                            .containsValue(specification.modelPortSpecificationId)
                    ) {
                        batteryItems.add(
                            SpinnerItem(
                                specification.modelPortSpecificationId.toString(),
                                specification.propertyName
                            )
                        )
                    }
                }

                330 -> {
                    if (viewModel.analogPortIds[viewModel.portSpecification.modelPortSpecificationId] == specification.modelPortSpecificationId) {
                        temperatureItems.add(
                            SpinnerItem(
                                specification.modelPortSpecificationId.toString(),
                                specification.propertyName
                            )
                        )
                    }
                    if (!viewModel.analogPortIds
                            .containsValue(specification.modelPortSpecificationId)
                    ) {
                        temperatureItems.add(
                            SpinnerItem(
                                specification.modelPortSpecificationId.toString(),
                                specification.propertyName
                            )
                        )
                    }
                }

                259 -> {
                    if (viewModel.relayPortIds[viewModel.portSpecification.modelPortSpecificationId] == specification.modelPortSpecificationId) {
                        humidityItems.add(
                            SpinnerItem(
                                specification.modelPortSpecificationId.toString(),
                                specification.propertyName
                            )
                        )
                    }
                    if (!viewModel.relayPortIds
                            .containsValue(specification.modelPortSpecificationId)
                    ) {
                        humidityItems.add(
                            SpinnerItem(
                                specification.modelPortSpecificationId.toString(),
                                specification.propertyName
                            )
                        )
                    }
                }
            }
        }
        // Inserted after the loop so the placeholder stays first; choosing its id "0" makes
        // applySelection drop the mapping.
        temperatureItems.add(
            0, SpinnerItem(
                "0",
                getString(R.string.select)
            )
        )
        batteryItems.add(
            0, SpinnerItem(
                "0",
                getString(R.string.select)
            )
        )
        humidityItems.add(
            0, SpinnerItem(
                "0",
                getString(R.string.select)
            )
        )
    }

    /**
     * With no stored calibration, calibrationValue?.portX.toString() yields "null". That matches
     * no item, so the label is left unchanged and the field becomes -1.
     */
    private fun loadCalibrationValues() {
        val calibrationValue = viewModel.fuelCalibration
        calibrationValue?.let {
            calibration = Gson().fromJson(Gson().toJson(it), FuelCalibration::class.java)
        }
        // One pass per field in portType order. Each pass calls setSelectedId again, so only the
        // last call (humidity) remains on the dialog until showSelectionDialog passes its own
        // default.
        for (i in 0..2) {
            if (i == 0) {
                mSingleChoiceDialog.setSelectedId(calibrationValue?.portTemperature.toString())
                temperatureItems.find { it.spinnerId == calibrationValue?.portTemperature.toString() }?.let {
                    binding.textViewThird.setValueText(it.spinnerText)
                }
                // -1 matches no list id, so the dialog opens with nothing checked for this field.
                calibration.portTemperature = calibrationValue?.portTemperature ?: -1
            } else if (i == 1) {
                mSingleChoiceDialog.setSelectedId(calibrationValue?.portBattery.toString())
                batteryItems.find { it.spinnerId == calibrationValue?.portBattery.toString() }?.let {
                    binding.textViewFirst.setValueText(it.spinnerText)
                }
                calibration.portBattery = calibrationValue?.portBattery ?: -1
            } else if (i == 2) {
                mSingleChoiceDialog.setSelectedId(calibrationValue?.portHumidity.toString())
                humidityItems.find { it.spinnerId == calibrationValue?.portHumidity.toString() }?.let {
                    binding.textViewSecond.setValueText(it.spinnerText)
                }
                calibration.portHumidity = calibrationValue?.portHumidity ?: -1
            }
        }
    }

    private fun setOnClickEvents() {
        with(binding) {
            // The field-to-port pairing is textViewThird for temperature, textViewFirst for
            // battery and textViewSecond for humidity; applySelection writes labels back to the
            // same views.
            textViewThird.onValueTextViewClick = {
                portType = 0
                showSelectionDialog(
                    temperatureItems,
                    calibration.portTemperature.toString(),
                    getString(R.string.temperature_ports)
                )
            }
            textViewFirst.onValueTextViewClick = {
                portType = 1
                showSelectionDialog(
                    batteryItems,
                    calibration.portBattery.toString(),
                    getString(R.string.battery_ports)
                )
            }
            textViewSecond.onValueTextViewClick = {
                portType = 2
                showSelectionDialog(
                    humidityItems,
                    calibration.portHumidity.toString(),
                    getString(R.string.humidity_ports)
                )
            }
        }
        // One listener serves all three fields; any portType outside 0–2 ignores the pick.
        mSingleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (portType) {
                    0, 1,2 -> applySelection(checkId, checkName)
                }
            }
        })
    }

    private fun showSelectionDialog(
        items: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        mSingleChoiceDialog.setDialogTitle(title)
        // The title is set before this check. Callers here pass an Int's toString, which is never
        // null, so the dialog is always filled and shown.
        defaultCheckId ?: return
        mSingleChoiceDialog.setItems(items, defaultCheckId)
        mSingleChoiceDialog.show()
    }

    private fun applySelection(checkId: String, checkName: String) {
        when (portType) {
            0 -> {
                // With no entry for the current id, the map value prints as "null", so any pick
                // counts as a change. Picking "0" removes the key and frees the port for other
                // specifications. Any other id overwrites it, so {5→12} with "14" becomes {5→14}.
                // This map changes immediately, even if the user later leaves without saving.
                if (checkId != viewModel.analogPortIds[viewModel.portSpecification.modelPortSpecificationId].toString()) {
                    if (checkId == "0") {
                        viewModel.analogPortIds.remove(viewModel.portSpecification.modelPortSpecificationId)
                    } else {
                        viewModel.analogPortIds[viewModel.portSpecification.modelPortSpecificationId] =
                            checkId.toInt()
                    }
                }
                // Stored even when it is "0", so a cleared field saves as 0 rather than -1.
                calibration.portTemperature = checkId.toInt()
                binding.textViewThird.setValueText(checkName)
            }

            1 -> {
                // Same rules as the temperature branch, applied to digitalPortIds.
                if (checkId != viewModel.digitalPortIds[viewModel.portSpecification.modelPortSpecificationId].toString()) {
                    if (checkId == "0") {
                        viewModel.digitalPortIds.remove(viewModel.portSpecification.modelPortSpecificationId)
                    } else {
                        viewModel.digitalPortIds[viewModel.portSpecification.modelPortSpecificationId] =
                            checkId.toInt()
                    }
                }
                calibration.portBattery = checkId.toInt()
                binding.textViewFirst.setValueText(checkName)
            }
            2 -> {
                // Same rules as the temperature branch, applied to relayPortIds.
                if (checkId != viewModel.relayPortIds[viewModel.portSpecification.modelPortSpecificationId].toString()) {
                    if (checkId == "0") {
                        viewModel.relayPortIds.remove(viewModel.portSpecification.modelPortSpecificationId)
                    } else {
                        viewModel.relayPortIds[viewModel.portSpecification.modelPortSpecificationId] =
                            checkId.toInt()
                    }
                }
                calibration.portHumidity = checkId.toInt()
                binding.textViewSecond.setValueText(checkName)

            }
        }
    }

    /**
     * Assigns the fragment's own calibration object, not a copy, then leaves the screen.
     */
    private fun saveCalibration() {
        viewModel.fuelCalibration = calibration
        findNavController().navigateUp()
    }

    override fun getReportTag(): String = "object_sensor"

    override fun getUserActionItem(): UserActionItem =
        UserActionItem("Fuel Port Detail Screen")

    /**
     * Home navigates up without saving and still returns false; only save reports the item as
     * handled.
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

    /**
     * Hides two toolbar items on this screen before the base class prepares the rest of the menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_primary_hidden)?.isVisible = false
        menu.findItem(R.id.action_secondary_hidden)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    companion object
}
