/*
 * Edits a TemperatureCalibration for an analog port: the multiplication factor, whether a
 * voltage-to-temperature table is used, the input and output scales, a comparison mode with its
 * limit values, a duration and the table rows. onViewReady runs setupViews first, because
 * loadCalibration relies on the adapter and the selection dialog it creates. loadCalibration then
 * fills the widgets from a copy of the port's stored calibration, or from the view model's pending
 * copy. Saving through the menu validates the inputs, writes them into that copy and puts it back
 * on the port. The other exit stores the unvalidated copy in the view model before navigating to
 * another destination.
 */
package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.TemperatureSensorVoltageListAdapter
import welratec.trakzee.databinding.FragmentTemperatureSensorBinding
import welratec.trakzee.databinding.LayTemperatureSensorDialogBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TemperatureCalibration
import welratec.trakzee.models.TemperatureVoltage
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class TemperatureSensorFragment : BaseFragment<FragmentTemperatureSensorBinding>(FragmentTemperatureSensorBinding::inflate) {
    private val viewModel: AddObjectViewModel by activityViewModels()
    private lateinit var adapter: TemperatureSensorVoltageListAdapter
    /**
     * Starts as a default instance and is replaced by loadCalibration only when the port has
     * stored calibration data.
     */
    private var calibration: TemperatureCalibration = TemperatureCalibration()
    private lateinit var betweenNotBetweenDialog: SingleSelectionDialog
    private var spinnerItems = ArrayList<SpinnerItem>()
    /**
     * Holds the comparison id chosen in the dialog and defaults to BETWEEN; it is copied into
     * calibration on every selection and again on save.
     */
    private var calibrationConsideration = "BETWEEN"

    /**
     * The radios are tested in the order celsius, fahrenheit, kelvin, so the first checked one
     * wins; with none checked the result is still "celsius".
     */
    private fun getSelectedScale(celsius: AppCompatRadioButton, fahrenheit: AppCompatRadioButton, kelvin: AppCompatRadioButton): String {
        return when {
            celsius.isChecked -> "celsius"
            fahrenheit.isChecked -> "fahrenheit"
            kelvin.isChecked -> "kelvin"
            else -> "celsius"
        }
    }

    /**
     * Must run before loadCalibration, which uses the adapter and the lateinit dialog this method
     * creates.
     */
    private fun setupViews() {
        adapter = TemperatureSensorVoltageListAdapter(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.checkBox.setValueCheckBoxes(arrayListOf(getString(R.string.temperature_unit_voltage)))
        binding.radioButton.setValueRadioButtons(ArrayList(resources.getStringArray(R.array.temperature_scaling).asList()), true)
        binding.radioButtonSecond.setValueRadioButtons(ArrayList(resources.getStringArray(R.array.temperature_scaling).asList()), true)
        binding.radioButton.setRadioButtonChecked(0, true)
        binding.radioButtonSecond.setRadioButtonChecked(0, true)
        // Cleared first so that running setup again does not duplicate the options.
        spinnerItems.clear()
        // Pairs the two string arrays by index: the display name comes from
        // array_custom_temperature_value and the id from array_custom_temperature, so the value
        // array needs at least as many entries.
        for (index in resources.getStringArray(R.array.array_custom_temperature).indices) {
            val name = resources.getStringArray(R.array.array_custom_temperature_value)[index]
            val id = resources.getStringArray(R.array.array_custom_temperature)[index]
            spinnerItems.add(SpinnerItem(name, id))
        }
        betweenNotBetweenDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogTheme)
        betweenNotBetweenDialog.integration = (
            object : DialogSelectionIntegration {
                // Changing the mode empties all three limit inputs, so no value typed for one
                // layout carries over to the other.
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.passwordInputThird.setText("")
                    binding.passwordInputSecond.setText("")
                    binding.passwordInput.setText("")
                    // GREATERTHAN and LESSTHAN take a single value in passwordInputThird; any
                    // other id shows the two-field middle layout for a lower and an upper value.
                    if (checkId == "GREATERTHAN" || checkId == "LESSTHAN") {
                        binding.middleLayout.visibility = View.GONE
                        binding.passwordInputThird.visibility = View.VISIBLE
                    } else {
                        binding.middleLayout.visibility = View.VISIBLE
                        binding.passwordInputThird.visibility = View.GONE
                    }
                    calibrationConsideration = checkId
                    calibration.calibrationConsideration = calibrationConsideration
                    binding.textView.setValueText(checkName)
                }
            })
        betweenNotBetweenDialog.hideSearch()
        betweenNotBetweenDialog.setDialogTitle(getString(R.string.value))
        // Preselects the option whose id matches the current mode, which is BETWEEN at this point.
        betweenNotBetweenDialog.setItems(spinnerItems, calibrationConsideration)
        binding.textView.setValueText(calibration.calibrationConsideration)
        binding.textView.onValueTextViewClick = { betweenNotBetweenDialog.show() }
        observeClickEvents()
    }

    private fun observeClickEvents() {
        binding.button.setOnClickListener { showVoltageDialog(TemperatureVoltage()) }
        binding.checkBox.setOnValueCheckChangeListener { checkBox, isChecked -> binding.group.isVisible = isChecked }
        // A long click opens the edit dialog on the existing row object, while a plain click asks
        // to delete it.
        adapter.itemLongClickListener = { item -> showVoltageDialog(item) }
        adapter.itemClickListener = { item, position -> showDeleteDialog(item, position) }
        binding.thirdView.setOnClickListener {
            // Copies the inputs without validation and hands the same calibration object to the
            // view model, so loadCalibration can restore it when this screen is shown again.
            updateCalibrationFromInput()
            viewModel.temperatureCalibration = calibration
            findNavController().navigate(TemperatureSensorFragmentDirections.actionTemperatureSensor())
        }
    }

    private fun loadCalibration() {
        // Nothing is loaded when the port has no stored temperature calibration, and in that case
        // a pending copy in the view model is also ignored.
        val sensor = viewModel.portSpecification.analogCalibrationData?.temperatureCalibration
        if (sensor != null) {
            // Serialising and parsing with Gson yields a separate object, so edits here leave the
            // port's stored calibration untouched until validateAndSave assigns it back.
            calibration = Gson().fromJson(Gson().toJson(sensor), TemperatureCalibration::class.java)
            // A pending copy saved before navigating away replaces the fresh one, which keeps
            // unsaved edits.
            viewModel.temperatureCalibration?.let {
                calibration = it
            }
            binding.editText.setValueText(calibration.multiplicationFactor.toString())
            if (calibration.isTemperatureUnit) binding.checkBox.setCheckBoxChecked(0, true) else binding.checkBox.setCheckBoxChecked(0, false)
            selectScaleRadio(calibration.inputScale, binding.radioButton.getRadioButton(0), binding.radioButton.getRadioButton(1), binding.radioButton.getRadioButton(2))
            selectScaleRadio(calibration.outputScale, binding.radioButtonSecond.getRadioButton(0), binding.radioButtonSecond.getRadioButton(1), binding.radioButtonSecond.getRadioButton(2))
            // Upper-casing the stored value lets it match the upper-case ids used in the selection
            // callback and by the dialog items.
            calibrationConsideration = calibration.calibrationConsideration.uppercase()
            if (!calibrationConsideration.equals("GREATERTHAN", ignoreCase = true) && !calibrationConsideration.equals("LESSTHAN", ignoreCase = true)) {
                binding.middleLayout.visibility = View.VISIBLE
                binding.passwordInputThird.visibility = View.GONE
                // In two-value modes minLimit is shown in passwordInputSecond and maxLimit in
                // passwordInput; in single-value modes only minLimit is shown, in
                // passwordInputThird.
                binding.passwordInputSecond.setText(calibration.minLimit)
                binding.passwordInput.setText(calibration.maxLimit)
            } else {
                binding.middleLayout.visibility = View.GONE
                binding.passwordInputThird.visibility = View.VISIBLE
                binding.passwordInputThird.setText(calibration.minLimit)
            }
            binding.editTextSecond.setValueText(calibration.duration.toString())
            betweenNotBetweenDialog.setItems(spinnerItems, calibrationConsideration)
            // The label shows the dialog's text for the selected id rather than the raw stored id.
            binding.textView.setValueText(betweenNotBetweenDialog.getSelectedText())
            adapter.setItems(calibration.temperature)
        }
    }

    /**
     * Each branch sets all three radios explicitly so exactly one stays checked; any value other
     * than fahrenheit or kelvin, compared without case, selects celsius.
     */
    private fun selectScaleRadio(scale: String, celsius: AppCompatRadioButton, fahrenheit: AppCompatRadioButton, kelvin: AppCompatRadioButton) {
        when {
            scale.equals("fahrenheit", ignoreCase = true) -> {
                fahrenheit.isChecked = true
                celsius.isChecked = false
                kelvin.isChecked = false
            }
            scale.equals("kelvin", ignoreCase = true) -> {
                kelvin.isChecked = true
                celsius.isChecked = false
                fahrenheit.isChecked = false
            }
            else -> {
                celsius.isChecked = true
                fahrenheit.isChecked = false
                kelvin.isChecked = false
            }
        }
    }

    /**
     * Called with a fresh TemperatureVoltage to add a row, or with an existing row to edit it in
     * place.
     */
    private fun showVoltageDialog(temperatureVoltage: TemperatureVoltage) {
        val dialog = AppCompatDialog(requireActivity(), R.style.InputDialogTheme)
        val dialogBinding = LayTemperatureSensorDialogBinding.inflate(LayoutInflater.from(context))
        dialogBinding.editText2.setText(temperatureVoltage.voltageFrom.toString())
        dialogBinding.editText3.setText(temperatureVoltage.voltageTo.toString())
        dialogBinding.editText1.setText(temperatureVoltage.temperature.toString())
        dialog.setContentView(dialogBinding.root)
        // The actionButton listener only closes the dialog; the cancelButton listener below
        // validates and applies the values.
        dialogBinding.actionButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.cancelButton.setOnClickListener {
            if (validateVoltageInput(dialogBinding)) {
                Utility.hideSoftKeyboard(requireActivity(), dialogBinding.root)
                dialog.dismiss()
                // Each field falls back to 0 when its text fails to parse as an Int.
                temperatureVoltage.voltageFrom = try {
                    dialogBinding.editText2.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                temperatureVoltage.voltageTo = try {
                    dialogBinding.editText3.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                temperatureVoltage.temperature = try {
                    dialogBinding.editText1.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                // Whether an entry is replaced at its index or appended depends on
                // TemperatureVoltage's equality: if the list holds an equal entry it is replaced,
                // otherwise the row is appended.
                if (calibration.temperature.contains(temperatureVoltage)) {
                    calibration.temperature[calibration.temperature.indexOf(temperatureVoltage)] = temperatureVoltage
                } else {
                    calibration.temperature.add(temperatureVoltage)
                }
                adapter.setItems(calibration.temperature)
            }
        }
        dialog.show()
    }

    /**
     * Checks run in field order and the first failure shows its message: an empty or zero
     * voltage-from, then voltage-to, then temperature.
     */
    private fun validateVoltageInput(binding: LayTemperatureSensorDialogBinding): Boolean {
        val message = when {
            binding.editText2.text.isNullOrEmpty() -> R.string.enter_voltage_from
            binding.editText2.text.toString().toInt() == 0 -> R.string.voltage_from_zero
            binding.editText3.text.isNullOrEmpty() -> R.string.enter_voltage_to
            binding.editText3.text.toString().toInt() == 0 -> R.string.voltage_to_zero
            binding.editText1.text.isNullOrEmpty() -> R.string.enter_temperature
            binding.editText1.text.toString().toInt() == 0 -> R.string.temperature_zero
            else -> return true
        }
        showMessage(getString(message))
        return false
    }

    private fun showDeleteDialog(item: TemperatureVoltage, adapterPosition: Int) {
        CustomAlertDialogBuilder(requireActivity()).apply {
            setTitle(getString(R.string.delete))
            setMessage(getString(R.string.delete_confirmation))
            setPositiveButton(getString(R.string.yes)) { _, _ ->
                if (item.temperatureIframeId != 0) {
                    // A list that does not end with a comma gets one first, so "3" becomes "3,"
                    // and deleting id 5 then gives "3,5,".
                    if (calibration.temperatureIframeDeletedIds.isNotEmpty() && !calibration.temperatureIframeDeletedIds.endsWith(",")) {
                        calibration.temperatureIframeDeletedIds = calibration.temperatureIframeDeletedIds + ","
                    }
                    calibration.temperatureIframeDeletedIds = calibration.temperatureIframeDeletedIds + item.temperatureIframeId + ","
                }
                // Removes by the adapter position passed in with the click, not by searching for
                // the item.
                calibration.temperature.removeAt(adapterPosition)
                adapter.setItems(calibration.temperature)
            }
            setNegativeButton(getString(R.string.no)) { di, _ -> di.dismiss() }
        }.create().show()
    }

    /**
     * Non-numeric factor or duration text becomes 0.0 or 0, and the deleted-id list and
     * isProperCalibrate are left as they are.
     */
    private fun updateCalibrationFromInput() {
        calibration.multiplicationFactor = binding.editText.getValueText()?.toDoubleOrNull() ?: 0.0
        calibration.isTemperatureUnit = binding.checkBox.isCheckBoxChecked(0)
        calibration.inputScale = getSelectedScale(binding.radioButton.getRadioButton(0), binding.radioButton.getRadioButton(1), binding.radioButton.getRadioButton(2))
        calibration.outputScale = getSelectedScale(binding.radioButtonSecond.getRadioButton(0), binding.radioButtonSecond.getRadioButton(1), binding.radioButtonSecond.getRadioButton(2))
        calibration.minLimit = binding.passwordInputSecond.text.toString()
        calibration.maxLimit = binding.passwordInput.text.toString()
        calibration.duration = binding.editTextSecond.getValueText()?.toIntOrNull() ?: 0
    }

    /**
     * Checks run in order and stop at the first failing one. The factor must parse to a nonzero
     * number, because non-numeric text counts as 0.0. When the unit checkbox is ticked the table
     * must have at least one row. When the single-value field is shown, it is tested with
     * Utility.isValidValue.
     */
    private fun validateAndSave() {
        when {
            binding.editText.getValueText().isNullOrEmpty() -> {
                showMessage(getString(R.string.enter_multiplication_factor))
            }
            (binding.editText.getValueText().toString().toDoubleOrNull() ?: 0.0) == 0.0 -> {
                showMessage(getString(R.string.multiplication_factor_zero))
            }
            binding.checkBox.isCheckBoxChecked(0) && calibration.temperature.isEmpty() -> {
                showMessage(getString(R.string.add_temperature_voltage))
            }
            binding.passwordInputThird.visibility == View.VISIBLE && Utility.isValidValue(binding.passwordInputThird.text.toString()) -> {
                showMessage(getString(R.string.invalid_x_value))
            }
            else -> {
                calibration.multiplicationFactor = binding.editText.getValueText().toString().toDouble()
                calibration.isTemperatureUnit = binding.checkBox.isCheckBoxChecked(0)
                // Drop the trailing comma of the deleted id list
                if (calibration.temperatureIframeDeletedIds.isNotEmpty()) {
                    // For example "3,5," becomes "3,5".
                    calibration.temperatureIframeDeletedIds = calibration.temperatureIframeDeletedIds.substring(0, calibration.temperatureIframeDeletedIds.length - 1)
                }
                calibration.inputScale = getSelectedScale(binding.radioButton.getRadioButton(0), binding.radioButton.getRadioButton(1), binding.radioButton.getRadioButton(2))
                calibration.outputScale = getSelectedScale(binding.radioButtonSecond.getRadioButton(0), binding.radioButtonSecond.getRadioButton(1), binding.radioButtonSecond.getRadioButton(2))
                calibration.calibrationConsideration = calibrationConsideration
                // In two-value modes both limits are written; in single-value modes only minLimit
                // is written, so maxLimit keeps its previous value.
                if (!calibrationConsideration.equals("GREATERTHAN", ignoreCase = true) && !calibrationConsideration.equals("LESSTHAN", ignoreCase = true)) {
                    calibration.minLimit = binding.passwordInputSecond.text.toString()
                    calibration.maxLimit = binding.passwordInput.text.toString()
                } else {
                    calibration.minLimit = binding.passwordInputThird.text.toString()
                }
                calibration.duration = binding.editTextSecond.getValueText()?.toIntOrNull() ?: 0
                // Marks the calibration as complete before it replaces the port's stored
                // calibration.
                calibration.isProperCalibrate = true
                viewModel.portSpecification.analogCalibrationData?.temperatureCalibration = calibration
                findNavController().navigateUp()
            }
        }
    }

    override fun getUserActionItem() = UserActionItem("Temperature Sensor")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setupViews()
        loadCalibration()
        // The callback is tied to the view lifecycle, so it is removed with the view; while
        // active, back goes up in the navigation graph.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    override fun getReportTag() = "object_sensor"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home navigates up but still returns false, while save returns true after
        // validateAndSave.
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
        } else if (item.itemId == R.id.action_save) {
            validateAndSave()
            return true
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe calls leave a menu without these items unchanged.
        menu.findItem(R.id.action_search)?.isVisible = false
        menu.findItem(R.id.action_filter)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}
