/*
 * Edits the humidity sensor calibration of an analog port. It works on a copy of the calibration
 * held by the activity-scoped AddObjectViewModel, so edits only reach the shared model when the
 * save menu action passes validation. The user sets a multiplication factor, a humidity-unit
 * toggle, a connected type and a list of voltage-to-humidity ranges. onViewReady must build the
 * adapter and dialog before loading data, because loading fills both. Back and home navigate up
 * without writing anything back.
 */
package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.adapter.HumiditySensorVoltageListAdapter
import welratec.trakzee.databinding.FragmentHumiditySensorBinding
import welratec.trakzee.databinding.LayTemperatureSensorDialogBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.HumidityCalibrationItem
import welratec.trakzee.models.HumidityVoltage
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class HumiditySensorFragment :
    BaseFragment<FragmentHumiditySensorBinding>(FragmentHumiditySensorBinding::inflate),
    DialogSelectionIntegration {

    /**
     * Scoped to the activity, so the port specification and the fuelSensorIds list are shared with
     * the other add-object screens.
     */
    private val viewModelDelegate by activityViewModels<AddObjectViewModel>()
    private val viewModel: AddObjectViewModel
        get() = viewModelDelegate

    /**
     * Working copy that every edit mutates; it replaces the view model's item only in
     * saveCalibration.
     */
    private var calibrationItem = HumidityCalibrationItem()
    private lateinit var connectedTypeDialog: SingleSelectionDialog
    private lateinit var voltageListAdapter: HumiditySensorVoltageListAdapter
    /**
     * Connected type id as loaded, or -1 when nothing was loaded; saving may keep this id even if
     * it is already listed in fuelSensorIds.
     */
    private var selectedConnectedTypeId: Int = -1

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setupViews()
        loadCalibrationData()

        // The callback is bound to this fragment's lifecycle, so it stops intercepting back once
        // the fragment is gone; unsaved edits are dropped.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
    }

    private fun setupViews() {
        voltageListAdapter = HumiditySensorVoltageListAdapter(requireActivity())
        binding.recyclerView.adapter = voltageListAdapter

        connectedTypeDialog = SingleSelectionDialog(requireActivity(), R.style.SingleSelectionDialogTheme).apply {
            integration = (this@HumiditySensorFragment)
            setDialogTitle(getString(R.string.connected_type))
        }

        // Only one checkbox option exists, so index 0 is used everywhere to read or set the
        // humidity-unit state.
        binding.checkBox.setValueCheckBoxes(arrayListOf(getString(R.string.temperature_unit_voltage)))

        setupListeners()
    }

    private fun setupListeners() {
        // Add Voltage button click
        binding.button.setOnClickListener {
            // A fresh HumidityVoltage opens the same dialog used for editing; the save path
            // decides whether it is appended or replaced.
            showVoltageDialog(HumidityVoltage())
        }

        // Checkbox change listener
        binding.checkBox.setOnValueCheckChangeListener { _, isChecked ->
            binding.group.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // Connected Type dropdown
        binding.textView.onValueTextViewClick = {
            connectedTypeDialog.show()
        }

        // Voltage item selected
        voltageListAdapter.selectListener = { item ->
            showVoltageDialog(item)
        }

        // Voltage delete clicked
        voltageListAdapter.clickListener = { item, position ->
            confirmDeleteVoltage(item, position)
        }
    }

    private fun loadCalibrationData() {
        // Nothing is loaded when either the analog calibration data or its humidity item is null,
        // and the screen keeps the defaults.
        viewModel.portSpecification.analogCalibrationData?.let { data ->
            data.humidityCalibrationItem?.let { item ->
                calibrationItem = Gson().fromJson(Gson().toJson(item), HumidityCalibrationItem::class.java)

                binding.editText.setValueText(calibrationItem.multiplicationFactor.toString())
                if (calibrationItem.isHumidityUnit) {
                    binding.checkBox.setCheckBoxChecked(0, true)
                } else {
                    binding.checkBox.setCheckBoxChecked(0, false)
                }

                voltageListAdapter.setItems(calibrationItem.humidity)

                // Setup connected type dropdown
                viewModel.getAnalogPortList().apply {
                    // The placeholder with id "-1" goes first; picking it sets connectedTypeId to
                    // -1, which the save check treats as no type.
                    add(0, SpinnerItem("-1", getString(R.string.select)))
                    selectedConnectedTypeId = item.connectedTypeId
                    connectedTypeDialog.setItems(this, item.connectedTypeId.toString())
                    // Matches the stored id against spinnerId case-insensitively and shows an
                    // empty label when no entry matches.
                    binding.textView.setValueText(find { it.spinnerId.equals(item.connectedTypeId.toString(), true) }?.spinnerText ?: "")
                }
            }
        }
    }

    /**
     * Called back by connectedTypeDialog; checkId is one of the spinner ids, so it parses to an
     * int such as -1 for the placeholder.
     */
    override fun onItemSelected(checkId: String, checkName: String) {
        calibrationItem = calibrationItem.apply {
            connectedTypeId = checkId.toInt()
        }
        binding.textView.setValueText(checkName)
    }

    private fun showVoltageDialog(item: HumidityVoltage) {
        val dialog = AppCompatDialog(requireActivity(), R.style.SensorDialogTheme)
        val dialogBinding = LayTemperatureSensorDialogBinding.inflate(LayoutInflater.from(context))

        dialogBinding.apply {
            textView1.text = getString(R.string.humidity)
            editText2.setText(item.voltageFrom.toString())
            editText3.setText(item.voltageTo.toString())
            editText1.setText(item.humidity.toString())

            dialog.setContentView(root)

            // actionButton only closes the dialog, discarding the typed values.
            actionButton.setOnClickListener {
                dialog.dismiss()
            }

            cancelButton.setOnClickListener {
                // The dialog stays open on invalid input, so the user can correct the fields.
                if (!validateVoltageInput(this)) return@setOnClickListener
                Utility.hideKeyboard(requireActivity(), root)
                dialog.dismiss()

                // Each field falls back to 0 if parsing fails, although validation has already
                // required non-empty, non-zero voltages.
                item.voltageFrom = try {
                    editText2.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                item.voltageTo = try {
                    editText3.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                item.humidity = try {
                    editText1.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }

                // contains and indexOf rely on HumidityVoltage equality: a matching entry is
                // overwritten at its index, anything else is appended at the end.
                if (calibrationItem.humidity.contains(item)) {
                    val index = calibrationItem.humidity.indexOf(item)
                    calibrationItem.humidity[index] = item
                } else
                    calibrationItem.humidity.add(item)
                voltageListAdapter.setItems(calibrationItem.humidity)
            }
        }

        dialog.show()
    }

    private fun validateVoltageInput(dialogBinding: LayTemperatureSensorDialogBinding): Boolean {
        if (dialogBinding.editText2.text.isNullOrEmpty()) {
            showMessage(getString(R.string.enter_voltage_from))
            return false
        }
        // Zero is rejected for both voltage bounds, so a range can't start or end at 0.
        if (dialogBinding.editText2.text.toString().toInt() == 0) {
            showMessage(getString(R.string.voltage_from_must_not_be_zero))
            return false
        }
        if (dialogBinding.editText3.text.isNullOrEmpty()) {
            showMessage(getString(R.string.enter_voltage_to))
            return false
        }
        if (dialogBinding.editText3.text.toString().toInt() == 0) {
            showMessage(getString(R.string.voltage_to_must_not_be_zero))
            return false
        }
        if (dialogBinding.editText1.text.isNullOrEmpty()) {
            showMessage(getString(R.string.enter_humidity))
            return false
        }
        val voltageFrom = dialogBinding.editText2.text.toString().toIntOrNull() ?: 0
        val voltageTo = dialogBinding.editText3.text.toString().toIntOrNull() ?: 0
        // The range may be a single point. For example, from 5 to 3 is rejected and flags
        // editText2, while 3 to 3 passes.
        if (voltageFrom > voltageTo) {
            showMessage(getString(R.string.invalid_voltage_range))
            dialogBinding.editText2.error = getString(R.string.invalid_voltage_range)
            return false
        }
        return true
    }

    private fun confirmDeleteVoltage(item: HumidityVoltage, position: Int) {
        val builder = CustomAlertDialogBuilder(requireActivity())
        builder.setTitle(getString(R.string.delete))
        builder.setMessage(getString(R.string.delete_confirmation))

        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            if (item.temperatureIframeId != 0)
                calibrationItem = calibrationItem.apply {
                    // Ids accumulate with a trailing comma. Deleting ids 12 then 7 gives "12,7,",
                    // and saveCalibration trims this to "12,7".
                    deletedIframeIds += item.temperatureIframeId.toString() + ","
                }
            // Removes by the adapter position, which must still match the index in
            // calibrationItem.humidity.
            calibrationItem.humidity.removeAt(position)
            voltageListAdapter.setItems(calibrationItem.humidity)
        }
        builder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.create().show()
    }

    private fun saveCalibration() {
        // Rules are checked in order and the first match wins; 0 means no error was found.
        val validationError = when {
            binding.editText.getValueText().isNullOrEmpty() -> R.string.enter_multiplication_factor
            (binding.editText.getValueText().toString().toDoubleOrNull() ?: 0.0) == 0.0 -> R.string.multiplication_factor_must_not_be_zero
            binding.checkBox.isCheckBoxChecked(0) && calibrationItem.humidity.size == 0 -> R.string.add_humidity_calibration
            // Rejects a newly chosen connected type that another sensor already holds in
            // fuelSensorIds, but allows keeping the type loaded at start.
            calibrationItem.connectedTypeId > 0 && selectedConnectedTypeId != calibrationItem.connectedTypeId && viewModel.fuelSensorIds.contains(calibrationItem.connectedTypeId) -> R.string.connected_type_already_used
            binding.checkBox.isCheckBoxChecked(0) && hasInvalidVoltageRange() -> R.string.invalid_voltage_range
            else -> 0
        }

        if (validationError != 0) {
            showMessage(getString(validationError))
            return
        }

        calibrationItem.multiplicationFactor = binding.editText.getValueText().toString().toDouble()
        calibrationItem.isHumidityUnit = binding.checkBox.isCheckBoxChecked(0)
        if (calibrationItem.deletedIframeIds.isNotEmpty())
            // Drops the trailing comma left by confirmDeleteVoltage.
            calibrationItem.deletedIframeIds = calibrationItem.deletedIframeIds.substring(0, calibrationItem.deletedIframeIds.length - 1)
        calibrationItem.isProperCalibrate = true

        // Marks this connected type as used, so the duplicate check applies to later saves of
        // other sensors.
        viewModel.fuelSensorIds.add(calibrationItem.connectedTypeId)

        // The copy is written back only when analogCalibrationData is non-null; otherwise the
        // edits are lost on navigation.
        viewModel.portSpecification.analogCalibrationData.apply { this?.humidityCalibrationItem = calibrationItem }

        navigateBack()
    }

    private fun hasInvalidVoltageRange(): Boolean {
        // Compares adjacent pairs. An empty or single-row list runs no iterations and passes. For
        // example, [(1,5),(3,8)] passes, while [(4,6),(2,9)] fails because 2 is less than 4.
        for (i in 0 until calibrationItem.humidity.size - 1) {
            val current = calibrationItem.humidity[i]
            val next = calibrationItem.humidity[i + 1]
            // Each range must be ordered, and the rows must be sorted by voltageFrom,
            // non-decreasing.
            if (current.voltageFrom > current.voltageTo || next.voltageFrom > next.voltageTo || next.voltageFrom < current.voltageFrom)
                return true
        }
        return false
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the shared primary and secondary actions so only save and home apply on this
        // screen.
        menu.findItem(R.id.action_primary_option)?.isVisible = false
        menu.findItem(R.id.action_secondary_option)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home navigates up but still returns false, so the event is also passed on to other
            // handlers.
            android.R.id.home -> navigateBack()
            R.id.action_save -> {
                saveCalibration()
                return true
            }
        }
        return false
    }

    /**
     * Tag and user action describe this screen to BaseFragment's reporting.
     */
    override fun getReportTag() = "object_sensor"
    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Humidity Sensor")
    }
}
