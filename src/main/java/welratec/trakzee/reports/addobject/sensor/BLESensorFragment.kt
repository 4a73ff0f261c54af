/*
 * Lets the user edit an analog port calibration for a BLE sensor, made of a millivolt threshold
 * and an on/off port status. When the view is ready, the radio options are set up first. Any
 * calibration already held by the activity-scoped view model is then copied into portConfig and
 * shown in the inputs. Status taps change only that copy; the save action validates the text,
 * writes the threshold, marks the config calibrated, puts it back into the view model and
 * navigates up. Back only navigates up.
 */
package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.welratec.report.detail.core.ReportRadioButton
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentBleSensorBinding
import welratec.trakzee.models.AnalogPortConfig
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment

class BLESensorFragment : BaseFragment<FragmentBleSensorBinding>(FragmentBleSensorBinding::inflate){
    private val viewModel: AddObjectViewModel by activityViewModels()
    /**
     * Working copy edited by this screen; it stays a default config unless loadCalibration finds
     * stored data.
     */
    private var portConfig: AnalogPortConfig = AnalogPortConfig()
    override fun getUserActionItem(): UserActionItem {
        return UserActionItem(SCREEN_NAME)
    }

    override fun getReportTag(): String {
        return "object_sensor"
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Runs before loadCalibration so the options exist when a saved status selects one by
        // index.
        setupStatusRadio()
        loadCalibration()
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_extra_action)?.isVisible = false
        menu.findItem(R.id.menu_more_action)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home navigates up but still falls through to return false.
            android.R.id.home -> findNavController().navigateUp()
            R.id.action_save -> {
                saveCalibration()
                return true
            }
        }
        return false
    }

    private fun setupStatusRadio() {
        // Index 0 is "on" and index 1 is "off"; loadCalibration and onPortStatusChecked both rely
        // on this order.
        binding.radioButton.setValueRadioButtons(arrayListOf(getString(R.string.port_status_on), getString(R.string.port_status_off)))
        binding.radioButton.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { radioGroup, i -> onPortStatusChecked(radioGroup, i) }
    }

    private fun onPortStatusChecked(radioGroup: RadioGroup, i: Int) {
        val radioButton = radioGroup.findViewById<ReportRadioButton>(i)
        // Tag 0 is the "on" option
        portConfig.portStatus = radioButton.tag == 0
    }

    private fun loadCalibration() {
        val existingCalibration = viewModel.portSpecification.analogCalibrationData?.analogPortConfig
        existingCalibration?.let {
            // Edit a copy; it is stored back only on save
            val jsonString = Gson().toJson(it)
            portConfig = Gson().fromJson(jsonString, AnalogPortConfig::class.java)
            binding.editText.setValueText(portConfig.milivoltGreaterThan.toString())
            // portStatus true selects index 0 (on), false selects index 1 (off).
            binding.radioButton.setRadioButtonChecked(if (!portConfig.portStatus) 1 else 0, true)
        }
    }

    private fun saveCalibration() {
        // Checked in order, and the first match picks the message: empty text, then non-numeric
        // text such as "12a", then a zero value such as "0" or "0.00".
        val errorMessage = when {
            binding.editText.getValueText().isNullOrEmpty() -> R.string.enter_milivolt_value
            binding.editText.getValueText().toString().toDoubleOrNull() == null -> R.string.enter_milivolt_value
            binding.editText.getValueText().toString().toDouble() == 0.0 -> R.string.milivolt_must_not_be_zero
            else -> null
        }

        // On an error only the message is shown and the screen stays open; otherwise the run block
        // saves.
        errorMessage?.let { showMessage(getString(it)) }
            ?: run {
                portConfig.milivoltGreaterThan = binding.editText.getValueText().toString().toDouble()
                portConfig.isProperCalibrate = true
                viewModel.portSpecification.analogCalibrationData?.analogPortConfig = portConfig
                findNavController().navigateUp()
            }
    }

    companion object {
        const val SCREEN_NAME = "BLE Sensor"
    }
}
