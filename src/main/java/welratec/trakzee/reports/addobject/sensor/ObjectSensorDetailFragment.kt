/*
 * Shows and edits the settings of one port specification. It works on a Gson deep copy of the
 * shared AddObjectViewModel object, so the user's edits stay local until they are committed. Two
 * category pairs decide what the screen shows and where it can navigate: analog/digital come from
 * the item's property category, and analogPort/digitalPort come from the category of the selected
 * port allocation. Saving first checks that the sensor's calibration is complete, then writes
 * reading type, work hour calculation and trip classification into the copy. The copy is pushed
 * back to the view model only when the selected port is digital.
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
import com.google.gson.reflect.TypeToken
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentObjectSensorDetailBinding
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.PortSpecification
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * The port specification being edited comes from the navigation arguments; the rest of the
 * object's data is read from the activity-scoped AddObjectViewModel, which is shared with the
 * calibration screens this fragment opens.
 */
class ObjectSensorDetailFragment : BaseFragment<FragmentObjectSensorDetailBinding>(FragmentObjectSensorDetailBinding::inflate) {
    override fun getUserActionItem(): UserActionItem = UserActionItem("Object Sensor Detail Screen")
    private val navArgs: ObjectSensorDetailFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read only on first use, after the fragment has its
     * arguments.
     */
    private val portSpecificationItem by lazy { navArgs.portSpecificationItem }
    /**
     * Local deep copy made in bindData; edits land here and reach the view model only through an
     * explicit assignment.
     */
    private var addEditObjectItem = AddEditObjectItem()
    private var analog: Boolean = false
    private var digital: Boolean = false
    /**
     * Defaults for readingType and tripClassification, used when no entry in alPortSpecification
     * matches this item's modelPortSpecificationId.
     */
    private var readingType: String = "DIRECT"
    private var readingTypeDialog: SingleSelectionDialog? = null
    private var classificationDialog: SingleSelectionDialog? = null
    private var portSpecificationItems: ArrayList<PortSpecificationItem> = arrayListOf()
    private var tripClassification: String = "Business"
    /**
     * True when the selected port allocation's category is "Digital"; combined with
     * analog/digital, this selects which branches run.
     */
    private var digitalPort: Boolean = false
    private val viewModel: AddObjectViewModel by activityViewModels()

    override fun getReportTag() = "object_sensor"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home pops the screen but falls through to return false; only save reports the event as
        // handled.
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
        } else if (item.itemId == R.id.action_save) {
            validateAndSave()
            return true
        }
        return false
    }

    /**
     * Validation decides whether the screen may close. An invalid calibration shows a message and
     * keeps the user here, with nothing written.
     */
    private fun validateAndSave() {
        //Calibration need to validate before move to previous screen.
        val selectedPortAllocationDataEntity = portSpecificationItem.selectedPortAllocationDataEntity
        // Looks up the entry by port allocation id, not by model id. If no allocation is selected,
        // the comparison yields null, which is not true, so nothing matches.
        val selectedEntity: PortSpecification? =
            addEditObjectItem.alPortSpecification.find {
                selectedPortAllocationDataEntity?.portAllocationId?.let { id -> it.portAllocationId == id.toInt() } == true
            }

        // For an analog item on a digital port, only the entry's own isProperCalibrate flag
        // counts, and a missing entry passes. In every other case, the flag inside the calibration
        // block for that port allocation id is checked.
        val isValid: Boolean = when {
            analog && digitalPort -> {
                val entityForValidate: PortSpecification? =
                    addEditObjectItem.alPortSpecification.find { it.modelPortSpecificationId == portSpecificationItem.modelPortSpecificationId.toInt() }
                entityForValidate == null || entityForValidate.isProperCalibrate
            }
            else -> {
                // A missing entry or a missing calibration block counts as valid, because "!=
                // false" is true for null. Example: id 3 with fuelCalibration null gives true.
                selectedEntity?.let {
                    val analogPortConfig = it.analogCalibrationData
                    when (it.portAllocationId) {
                        206, 187 -> analogPortConfig?.analogPortConfig?.isProperCalibrate != false
                        107 -> analogPortConfig?.rpmCalibration?.isProperCalibrate != false//RPM
                        5 -> analogPortConfig?.temperatureCalibration?.isProperCalibrate != false//temperature
                        259 -> analogPortConfig?.humidityCalibrationItem?.isProperCalibrate != false
                        3 -> analogPortConfig?.fuelCalibration?.isProperCalibrate != false//Tank Fuel
                        236 -> analogPortConfig?.loadSensorCalibration?.isProperCalibrate != false//Load Sensor
                        252 -> {
                            analogPortConfig?.eyeBeaconSensorCalibration?.isProperCalibrate != false
                        }

                        258 -> {
                            analogPortConfig?.euroSenseCalibrationItem?.isProperCalibrate != false
                        }

                        34 -> analogPortConfig?.harshAccelerationCalibration?.isProperCalibrateHarshAcceleration != false

                        35 -> analogPortConfig?.harshBrakingCalibration?.isProperCalibrateHarshBraking != false

                        137 -> {
                            analogPortConfig?.harshCorneringCalibration?.isProperCalibrateHarshCornering != false
                        }

                        else -> {
                            // Allocation ids without a calibration check always pass.
                            true
                        }
                    }
                } ?: true
            }
        }
        if (!isValid) {
            // The name in the message comes from the same entry that was validated, so it matches
            // the rule that failed.
            val message = String.format(
                getString(R.string.port_calibration_validation_message),
                (if (analog && digitalPort) addEditObjectItem.alPortSpecification.find { it.modelPortSpecificationId == portSpecificationItem.modelPortSpecificationId.toInt() } else selectedEntity)?.propertyName
            )
            showMessage(
                message
            )
            return
        } else {
            // On success, this entry is found by model id, unlike selectedEntity, and takes the
            // current screen values; index 0 is the single work hour checkbox.
            val selectedEntity1 =
                addEditObjectItem.alPortSpecification.find { it.modelPortSpecificationId == portSpecificationItem.modelPortSpecificationId.toInt() }
            selectedEntity1?.let {
                it.readingType = readingType
                it.workHourCalculation = binding.activeOrInactiveSensorValueCheckBox.isCheckBoxChecked(0)
                it.tripClassification = tripClassification
            }
            // Only digital ports (with an analog or digital item) commit the copy back to the view
            // model. Otherwise the edits above are dropped when the screen pops.
            if (analog && digitalPort || digital && digitalPort) {
                viewModel.addEditObjectItem = addEditObjectItem
            }
            findNavController().popBackStack()
            return
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the two spare toolbar actions so that only save remains, then lets the base class
        // finish.
        menu.findItem(R.id.action_first_hidden)?.isVisible = false
        menu.findItem(R.id.action_second_hidden)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // bindData must run before setupClickListeners, because it creates both dialogs. Done the
        // other way round, the ?. integration assignments would silently do nothing.
        bindData()
        setupClickListeners()
        // Registered with the view lifecycle owner; back just pops, without validation or
        // saving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    private fun setupClickListeners() {
        // Before opening a calibration screen, stores reading type and work hour state, but not
        // trip classification, and commits the copy under the same digital port rule as saving, so
        // the next screen reads current values.
        binding.batteryLevelTextView.onValueTextViewClick = {

            val entityForSave =
                addEditObjectItem.alPortSpecification.find { it.modelPortSpecificationId == portSpecificationItem.modelPortSpecificationId.toInt() }
            entityForSave?.let {
                it.readingType = readingType
                it.workHourCalculation = binding.activeOrInactiveSensorValueCheckBox.isCheckBoxChecked(0)
            }

            if (analog && digitalPort || digital && digitalPort) {
                //as it is it pass the value from screen in to different setting screen.
                viewModel.addEditObjectItem = addEditObjectItem
            }
            val selectedPortAllocation = portSpecificationItem.selectedPortAllocationDataEntity
            if (selectedPortAllocation != null) {
                when {
                    // Analog item on a digital port opens the analog port configuration with the
                    // whole item. Otherwise the target depends on the selected allocation id.
                    analog && digitalPort -> {
                        val navToAnalogPort = ObjectSensorDetailFragmentDirections
                            .actionToAnalogPortConfigurationFragment(portSpecificationItem)
                        findNavController().navigate(navToAnalogPort)
                    }

                    else -> {
                        when (selectedPortAllocation.portAllocationId.toInt()) {
                            3 -> {
                                // Fuel and temperature clear their view model calibration before
                                // navigating, so those screens do not start from stale shared
                                // data.
                                viewModel.fuelCalibration = null
                                findNavController().navigate(ObjectSensorDetailFragmentDirections.actionOnlyF())//Tank Fuel
                            }

                            5 -> {
                                viewModel.temperatureCalibration = null
                                findNavController().navigate(ObjectSensorDetailFragmentDirections.actionOnlyK())//temperature
                            }

                            107 -> findNavController().navigate(ObjectSensorDetailFragmentDirections.actionOnlyJ())//RPM
                            // The harsh sensor screen is shared by ids 34, 35 and 137, which
                            // differ only in which of its three flags is true.
                            137 -> findNavController().navigate(
                                ObjectSensorDetailFragmentDirections.actionToHarshAccelerationSensorFragment(false, false, true)
                            )

                            187 -> findNavController().navigate(ObjectSensorDetailFragmentDirections.actionOnlyC())
                            236 -> findNavController().navigate(ObjectSensorDetailFragmentDirections.actionOnlyI())//Load Sensor
                            252 -> {
                                findNavController().navigate(ObjectSensorDetailFragmentDirections.actionOnlyE())
                            }

                            331 -> {
                                // This target gets the model id and false as arguments instead of
                                // reading everything from the view model.
                                findNavController().navigate(
                                    ObjectSensorDetailFragmentDirections.actionToAmbientTemperatureFragment(
                                        portSpecificationItem.modelPortSpecificationId, false
                                    )
                                )
                            }

                            34 -> findNavController().navigate(
                                ObjectSensorDetailFragmentDirections.actionToHarshAccelerationSensorFragment(true, false, false)
                            )

                            35 -> findNavController().navigate(
                                ObjectSensorDetailFragmentDirections.actionToHarshAccelerationSensorFragment(false, true, false)
                            )

                            258 -> findNavController().navigate(
                                ObjectSensorDetailFragmentDirections.actionOnlyD()
                            )

                            259 -> findNavController().navigate(
                                ObjectSensorDetailFragmentDirections.actionOnlyH()
                            )

                            else -> null
                        }
                    }
                }
            }
        }
        // Opens the reading type dialog. A selection stores the item's id in readingType and shows
        // its text.
        binding.createSensorTextView.onValueTextViewClick = {
            readingTypeDialog?.show()
        }
        readingTypeDialog?.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                readingType = checkId
                binding.createSensorTextView.setValueText(checkName)
            }
        })
        // Same pattern for trip classification; this field is only visible for digital port 356.
        binding.clearButtonTextView.onValueTextViewClick = {
            classificationDialog?.show()
        }
        classificationDialog?.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                tripClassification = checkId
                binding.clearButtonTextView.setValueText(checkName)
            }
        })
    }

    /**
     * Each item id is the uppercase of its display string. For example, "Direct" becomes id
     * "DIRECT", which matches the default readingType.
     */
    private fun createReadingTypeItems() = ArrayList<SpinnerItem>().apply {
        val list = resources.getStringArray(R.array.reading_type_array)
        list.forEachIndexed { i, s ->
            add(SpinnerItem(s.uppercase(), list[i]))
        }
    }

    private fun bindData() {
        // A Gson round trip gives a deep copy, so edits here do not touch the view model's object.
        // Backing out leaves the shared data unchanged.
        val fromJson = Gson().fromJson(Gson().toJson(viewModel.addEditObjectItem), AddEditObjectItem::class.java)
        addEditObjectItem = fromJson
        // The TypeToken keeps the generic element type, so the list comes back as
        // PortSpecificationItem objects.
        val type = object : TypeToken<ArrayList<PortSpecificationItem>?>() {}.type
        val portSpecificationEntity = Gson().fromJson<ArrayList<PortSpecificationItem>>(Gson().toJson(viewModel.portSpecificationItems, type), type)
        portSpecificationItems = portSpecificationEntity

        binding.nameTextview.setValueText(portSpecificationItem.propertyName)
        binding.nameTextview.applyReadOnlyMode(true, true)

        val selectedPortAllocationDataEntity = portSpecificationItem.selectedPortAllocationDataEntity
        binding.sensorTextview.setValueText("${selectedPortAllocationDataEntity?.portName}")
        binding.sensorTextview.applyReadOnlyMode(true, true)

        // Case-insensitive checks on the item's own category; both stay false for any other value.
        analog = portSpecificationItem.propertyCategory.equals("Analog", true) == true
        digital = portSpecificationItem.propertyCategory.equals("Digital", true) == true

        // The port category comes from the matching allocation in the view model's list. A missing
        // item or allocation gives a null category, and both port flags stay false.
        val selectedItem = portSpecificationItems.find { it.modelPortSpecificationId == portSpecificationItem.modelPortSpecificationId }
        val portAllocationId = selectedPortAllocationDataEntity?.portAllocationId
        val portCategory: String? =
            selectedItem?.portAllocationDataEntity?.find { port -> port.portAllocationId == portAllocationId }?.portCategory

        val analogPort = portCategory.equals("Analog", true) == true
        digitalPort = portCategory.equals("Digital", true) == true

        // classification type is only offered for the digital port 356
        val isVisible = digital && digitalPort && portAllocationId?.toInt() == 356
        binding.clearButtonTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Visibility by combination: analog/analog hides both controls, and analog/digital shows
        // only the work hour checkbox.
        if (analog && analogPort) { // analog and analog is avoid getting change state.
            binding.createSensorTextView.visibility = View.GONE
            binding.activeOrInactiveSensorValueCheckBox.visibility = View.GONE
        } else if (analog && digitalPort) { // analog and digital only shows work hour calculation.
            binding.createSensorTextView.visibility = View.GONE
            binding.activeOrInactiveSensorValueCheckBox.visibility = View.VISIBLE
        } else {
            // What remains is that both controls show only for a digital item on a digital port;
            // every other combination hides them.
            if (digital && analogPort || !digital || !digitalPort) {
                // digital and analog is avoid work hour calculation.
                binding.createSensorTextView.visibility = View.GONE
                binding.activeOrInactiveSensorValueCheckBox.visibility = View.GONE
            } else {
                binding.createSensorTextView.visibility = View.VISIBLE
                binding.activeOrInactiveSensorValueCheckBox.visibility = View.VISIBLE
            }
        }
        // The calibration entry point is hidden for digital items; analog items always show it.
        binding.batteryLevelTextView.visibility = if (digital) View.GONE else View.VISIBLE

        binding.activeOrInactiveSensorValueCheckBox.setValueCheckBoxes(
            arrayListOf(getString(R.string.work_hour_calculation))
        )

        // Restores saved values from the copy; if several entries share the model id, the last one
        // wins.
        for (entity in addEditObjectItem.alPortSpecification) {
            if (entity.modelPortSpecificationId == portSpecificationItem.modelPortSpecificationId.toInt()) {
                readingType = entity.readingType
                if (entity.workHourCalculation) {
                    binding.activeOrInactiveSensorValueCheckBox.setCheckBoxChecked(0, true)
                } else {
                    binding.activeOrInactiveSensorValueCheckBox.setCheckBoxChecked(0, false)
                }
                tripClassification = entity.tripClassification
            }
        }
        createReadingTypeItems().also { items ->
            readingTypeDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogTheme)
            readingTypeDialog?.setDialogTitle(getString(R.string.reading_type))
            // The current readingType is passed to the dialog as its preselected id, and its
            // display text is looked up in the same items.
            readingTypeDialog?.setItems(items, readingType)
            val spinnerText = items.find { it.spinnerId == readingType }?.spinnerText
            binding.createSensorTextView.setValueText("$spinnerText")
        }
        // Classification items come from the view model. The saved tripClassification is
        // preselected and its text is shown in the same way.
        viewModel.getClassificationTypeList(requireActivity()).also { items ->
            classificationDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogTheme)
            classificationDialog?.setDialogTitle(getString(R.string.classification))
            classificationDialog?.setItems(items, tripClassification)
            val spinnerText = items.find { it.spinnerId == tripClassification }?.spinnerText
            binding.clearButtonTextView.setValueText("$spinnerText")
        }
    }

    companion object
}
