/*
 * Edits the battery port and battery unit of a temperature sensor's calibration within the
 * add-object flow. When the view is ready, it takes a Gson copy of the shared object item, builds
 * the list of selectable ports, then loads any calibration stored in the activity-scoped view
 * model into the text view, dialog and radio group. Dialog picks and radio changes update only a
 * local calibration and selectedPortId. The shared sensorPortIds map and temperatureCalibration
 * are written only by the save action, which then navigates up. Back and home navigate up without
 * saving.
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
import welratec.trakzee.databinding.FragmentTemperatureSensorPortDetailBinding
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TemperatureCalibration
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class TemperatureSensorPortDetailFragment : BaseFragment<FragmentTemperatureSensorPortDetailBinding>(FragmentTemperatureSensorPortDetailBinding::inflate) {

    /**
     * Shared with the activity, so sensorPortIds and temperatureCalibration written here are seen
     * by the other add-object screens.
     */
    private val viewModel by activityViewModels<AddObjectViewModel>()
    private lateinit var singleChoiceDialog: SingleSelectionDialog
    /**
     * Only mode 0, the battery port picker, is handled in the dialog callback.
     */
    private var selectionMode = 0
    private var calibration = TemperatureCalibration()
    private var objectItem = AddEditObjectItem()
    private var spinnerItems = arrayListOf<SpinnerItem>()
    /**
     * Stays null until the user picks a port, so saving without a pick leaves sensorPortIds
     * untouched.
     */
    private var selectedPortId: String? = null

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Temperature Sensor Port Detail Screen")
    }

    override fun getReportTag(): String {
        return "object_sensor"
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.port))
        initViews()
        restoreCalibration()
    }

    private fun initViews() {
        // Index 0 is checked as a default, and restoreCalibration overrides it afterwards.
        binding.radioButton.setValueRadioButtons(arrayListOf<String>().apply {
            addAll(resources.getStringArray(R.array.battery_unit))
        }, true)
        binding.radioButton.setRadioButtonChecked(0, true)

        singleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.SingleSelectionDialogStyle)
        // The Gson round trip makes a separate copy, so reading ports here cannot change the view
        // model's item.
        objectItem = Gson().fromJson(Gson().toJson(viewModel.addEditObjectItem), AddEditObjectItem::class.java)

        buildPortItems()
        setOnClickEvents()

        // Back only navigates up, so unsaved picks are dropped.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    private fun buildPortItems() {
        // Offer ports that are free or already bound to the current port specification
        objectItem.alPortSpecification.forEach { item ->
            if (item.portAllocationId == 206) {
                // boundId is the port already bound to the specification being edited. Example:
                // with map {5 -> 12}, port 12 is offered while editing spec 5 (first check) but
                // not while editing spec 7. For spec 5, the second check skips port 12, so it is
                // not added twice.
                val boundId = viewModel.sensorPortIds[viewModel.portSpecification.modelPortSpecificationId]
                if (boundId != null && boundId == item.modelPortSpecificationId) {
                    spinnerItems.add(SpinnerItem(item.modelPortSpecificationId.toString(), item.propertyName))
                }
                if (!viewModel.sensorPortIds.containsValue(item.modelPortSpecificationId)) {
                    spinnerItems.add(SpinnerItem(item.modelPortSpecificationId.toString(), item.propertyName))
                }
            }
        }
        // The "Select" entry has id "0"; saving with it removes the binding.
        spinnerItems.add(0, SpinnerItem("0", getString(R.string.select)))
    }

    private fun restoreCalibration() {
        viewModel.temperatureCalibration?.let {
            // Works on a copy so that unsaved edits do not change the stored calibration.
            calibration = Gson().fromJson(Gson().toJson(it), TemperatureCalibration::class.java)
        }
        viewModel.temperatureCalibration.let { calibration ->
            for (i in 0 until 3) {
                when (i) {
                    0 -> {
                        // A null stored calibration gives the text "null", which matches no
                        // spinner id, so the text stays empty and portBattery falls back to -1.
                        val selectedId = calibration?.portBattery.toString()
                        singleChoiceDialog.setSelectedId(selectedId)
                        spinnerItems.firstOrNull { it.spinnerId == selectedId }?.let {
                            binding.textView.setValueText(it.spinnerText)
                        }
                        this.calibration.portBattery = calibration?.portBattery ?: -1
                    }
                }
            }
            // Any unit other than 0, including a missing calibration, checks the second button and
            // sets unit 1.
            if (calibration?.batteryUnit == 0) {
                binding.radioButton.setRadioButtonChecked(0, true)
                this.calibration.batteryUnit = 0
            } else {
                binding.radioButton.setRadioButtonChecked(1, true)
                this.calibration.batteryUnit = 1
            }
        }
    }

    private fun setOnClickEvents() {
        binding.textView.onValueTextViewClick = {
            selectionMode = 0
            showSelectionDialog(spinnerItems, calibration.portBattery.toString(), getString(R.string.battery_ports))
        }

        binding.radioButton.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (group.findViewById<ReportRadioButton>(checkedId).tag) {
                0 -> calibration.batteryUnit = 0
                1 -> calibration.batteryUnit = 1
            }
        }

        singleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (selectionMode) {
                    0 -> {
                        // The binding map changes only on save.
                        selectedPortId = checkId
                        // Spinner ids are numeric strings, so toInt works for every listed item,
                        // including "0".
                        calibration.portBattery = checkId.toInt()
                        binding.textView.setValueText(checkName)
                    }
                }
            }
        })
    }

    private fun showSelectionDialog(arrayList: ArrayList<SpinnerItem>, defaultCheckId: String?, title: String) {
        singleChoiceDialog.setDialogTitle(title)
        // The dialog opens only when a default id is given.
        defaultCheckId?.let {
            singleChoiceDialog.setItems(arrayList, it)
            singleChoiceDialog.show()
        }
    }

    private fun saveCalibration() {
        selectedPortId?.let { checkId ->
            // With no binding, the lookup gives "null", so any pick counts as a change.
            if (checkId != viewModel.sensorPortIds[viewModel.portSpecification.modelPortSpecificationId].toString()) {
                if (checkId == "0") {
                    viewModel.sensorPortIds.remove(viewModel.portSpecification.modelPortSpecificationId)
                } else {
                    viewModel.sensorPortIds[viewModel.portSpecification.modelPortSpecificationId] = checkId.toInt()
                }
            }
        }
        // The local calibration is stored even when no port was picked.
        viewModel.temperatureCalibration = calibration
        findNavController().navigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                findNavController().navigateUp()
            }
            item.itemId == R.id.action_save -> {
                saveCalibration()
                return true
            }
        }
        // Save returns true. Home navigates up but still returns false.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Search and filter do not apply to this screen.
        menu.findItem(R.id.action_search)?.isVisible = false
        menu.findItem(R.id.action_filter)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    companion object
}
