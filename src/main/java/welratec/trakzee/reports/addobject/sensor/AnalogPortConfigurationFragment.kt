/*
 * Lets the user calibrate one analog port of the object being added or edited, with a millivolt
 * value, an on/off digital state and a trip classification. When the view is ready it takes a copy
 * of the shared view model's item, builds the radio group and classification dialog, wires their
 * listeners, then fills the fields from the port entry whose id matches the navigation argument.
 * Saving validates the millivolts, writes into the copy, and only then hands the copy back to the
 * view model before navigating up.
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
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.welratec.report.detail.core.ReportRadioButton
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentBleSensorBinding
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class AnalogPortConfigurationFragment : BaseFragment<FragmentBleSensorBinding>(FragmentBleSensorBinding::inflate) {

    private val viewModel: AddObjectViewModel by activityViewModels()
    /**
     * Working copy that setupViews replaces with a deep copy; edits stay here until a save
     * publishes them.
     */
    private var addEditObjectItem = AddEditObjectItem()
    private val navArgs by navArgs<AnalogPortConfigurationFragmentArgs>()
    private val portSpecificationItem: PortSpecificationItem by lazy { navArgs.portSpecificationItem }
    private var classificationDialog: SingleSelectionDialog? = null
    /**
     * Preselected id for the classification dialog. A dialog pick overwrites it with the chosen
     * id, and populateFields overwrites it with the stored trip classification.
     */
    private var classification = "Business"
    /**
     * Starts false and is changed only by the radio listener.
     */
    private var isDigitalOn = false

    override fun getUserActionItem() = UserActionItem("Analog Port Configuration")

    override fun getReportTag() = "object_sensor"

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Order matters: setupListeners attaches to the dialog created in setupViews, which would
        // otherwise be null and skipped by the safe call. populateFields reads the copy made
        // there.
        setupViews()
        setupListeners()
        populateFields()

        // Handle back button press
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
            }

            // Consumes the event. The home branch navigates up but still falls through to return
            // false.
            R.id.action_save -> {
                savePortSpecification()
                return true
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_hidden_primary)?.isVisible = false
        menu.findItem(R.id.action_hidden_secondary)?.isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    private fun setupViews() {
        // A Gson round trip yields a separate object, so edits do not reach the view model's item
        // before saving.
        addEditObjectItem = Gson().fromJson(Gson().toJson(viewModel.addEditObjectItem), AddEditObjectItem::class.java)

        val digitalOptions = listOf(getString(R.string.port_status_on), getString(R.string.port_status_off))
        binding.radioButton.setValueRadioButtons(ArrayList(digitalOptions))
        // isDigitalOn is true only when the checked button's tag equals 0.
        binding.radioButton.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkId ->
            isDigitalOn = group.findViewById<ReportRadioButton>(checkId).tag == 0
        }

        // Initialize classification dialog
        viewModel.getClassificationTypeList(requireActivity()).also { items ->
            classificationDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogTheme).apply {
                setDialogTitle(getString(R.string.classification))
                setItems(items, classification)
            }
            binding.textView.setValueText(items.find { it.spinnerId == classification }?.spinnerText.toString())
        }
    }

    private fun setupListeners() {
        binding.textView.onValueTextViewClick = {
            classificationDialog?.show()
        }

        // The id is kept in classification while the text view shows the item's name.
        classificationDialog?.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                classification = checkId
                binding.textView.setValueText(checkName)
            }
        })
    }

    private fun savePortSpecification() {
        val milliVoltage = binding.editText.getValueText()
        // Empty input, non-numeric text such as "12a", and exactly zero each show a message and
        // abort without saving. Negative values pass.
        if (milliVoltage.isNullOrEmpty()) {
            showMessage(getString(R.string.enter_milli_volt))
            return
        }
        val milliVoltValue = milliVoltage.toString().toDoubleOrNull()
        if (milliVoltValue == null) {
            showMessage(getString(R.string.enter_milli_volt))
            return
        }
        if (milliVoltValue == 0.0) {
            showMessage(getString(R.string.milli_volt_not_zero))
            return
        }

        // The port is matched by the argument's id converted with toInt. If nothing matches, no
        // field changes, yet the copy is still published and the screen closes.
        addEditObjectItem.alPortSpecification.find {
            it.modelPortSpecificationId == portSpecificationItem.modelPortSpecificationId.toInt()
        }?.apply {
            miliVolt = milliVoltage.toString().toDouble()
            digitalValue = if (isDigitalOn) 1 else 0
            // Both the stored trip classification and the field take the displayed text, not the
            // dialog id.
            tripClassification = binding.textView.getValueText().toString()
            this@AnalogPortConfigurationFragment.classification = binding.textView.getValueText().toString()
            isProperCalibrate = true
        }

        // Publishing happens only on this path; back and home leave the view model's item
        // untouched.
        viewModel.addEditObjectItem = addEditObjectItem
        findNavController().navigateUp()
    }

    private fun populateFields() {
        // Every entry is scanned, so if several share the id, the last one decides the field
        // values.
        addEditObjectItem.alPortSpecification.forEach {
            if (it.modelPortSpecificationId == portSpecificationItem.modelPortSpecificationId.toInt()) {
                // A digital value of 1 checks the first option; any other value checks the second.
                if (it.digitalValue == 1) {
                    binding.radioButton.setRadioButtonChecked(0, true)
                } else {
                    binding.radioButton.setRadioButtonChecked(1, true)
                }
                binding.editText.setValueText(it.miliVolt.toString())

                binding.textView.setValueText(it.tripClassification)
                classification = it.tripClassification
            }
        }
    }
}
