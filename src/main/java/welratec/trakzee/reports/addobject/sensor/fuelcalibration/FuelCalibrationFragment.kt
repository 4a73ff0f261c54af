/*
 * Edits a fuel sensor calibration through a form and writes it back to the shared view model.
 * loadCalibration takes a copy of the calibration stored on the port specification, or the
 * in-progress one the view model holds, into `calibration` and fills the views from it. Check box,
 * radio and picker callbacks write straight into that object, while readFormIntoCalibration copies
 * the typed fields in just before navigating or saving. The sensor output unit id decides which
 * groups show, through updateGroupVisibility and the unit picker branch. Saving from the options
 * menu runs three validators in order, reads the form, marks the calibration properly calibrated
 * and stores it on the port specification.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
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
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentFuelCalibrationBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.FuelCalibration
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.GalleryDetailActivity
import welratec.trakzee.widget.SingleSelectionDialog

// The binding's views under the names this screen gives them.
private val FragmentFuelCalibrationBinding.rdCbConsiderStopData get() = checkBoxSecond
/**
 * updateGroupVisibility shows this check box only for sensor output units 4525 and 4526.
 */
private val FragmentFuelCalibrationBinding.rdCbConsiderOutOfRangeValue get() = checkBoxThird
/**
 * Every visibility change in this file hides this field, so validateTimingFields never checks it,
 * though readFormIntoCalibration still reads its value.
 */
private val FragmentFuelCalibrationBinding.rdEtMinStoppageDuration get() = editTextSixteenth

/**
 * Edits the fuel sensor calibration of an object.
 */
class FuelCalibrationFragment: BaseFragment<FragmentFuelCalibrationBinding>(FragmentFuelCalibrationBinding::inflate) {

    /**
     * Scoped to the host activity, so the instance is shared with the destinations this screen
     * navigates to. That sharing is how an in-progress calibration comes back in loadCalibration.
     */
    private val viewModel: AddObjectViewModel by activityViewModels()

    /**
     * Working calibration that all callbacks mutate. It stays a default object with unfilled views
     * when the port specification holds no analog fuel calibration.
     */
    private var calibration = FuelCalibration()

    /**
     * Created in setupViews before setupClickListeners assigns its integration. Reversing that
     * order would touch an uninitialized lateinit.
     */
    private lateinit var mSingleChoiceDialog: SingleSelectionDialog

    override fun getUserActionItem() = UserActionItem("Fuel Calibration Screen")

    override fun getReportTag(): String = "object_sensor"

    /**
     * setupViews builds the check box and radio groups and registers their listeners before
     * loadCalibration sets their checked state and text.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setupViews()
        loadCalibration()

        // Tied to viewLifecycleOwner so the callback goes away with the view. Back only pops, so
        // edits reach the port specification only through saveCalibration.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    /**
     * Records which picker opened the shared dialog: 0 output unit, 1 range, 2 data bunch, 3 tank
     * type, 4 tank material, 5 sensor mounting. It must be set before showSelectionDialog, because
     * both the info button and onItemSelected branch on it.
     */
    private var pickerType = 0

    private fun setupViews() {
        // One dialog serves all six pickers. Its info callback opens GalleryDetailActivity with
        // the item's text as title and its image URL as the attachment.
        mSingleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.SingleSelectionDialogStyle).apply {
            infoClickCallback = { item ->
                val intent = Intent(requireActivity(), GalleryDetailActivity::class.java)
                intent.putExtra("toolbarTitle", item.spinnerText)
                intent.putExtra("attachmentItem", item.imageUrl)
                startActivity(intent)
            }
        }

        // Each check box group gets a single label, so its state is read and written at index 0
        // everywhere below.
        binding.checkBoxFirst.setValueCheckBoxes(arrayListOf(getString(R.string.consider_blind_area_label)))
        // The formula radio group has only one option, and loadCalibration always checks it.
        binding.radioThird.setValueRadioButtons(buildFormulaItems())
        binding.rdCbConsiderStopData.setValueCheckBoxes(arrayListOf(getString(R.string.consider_stop_data_label)))
        binding.checkBoxLast.setValueCheckBoxes(arrayListOf(getString(R.string.power_port)))
        binding.checkBoxFourth.setValueCheckBoxes(arrayListOf(getString(R.string.detect_drain_in_motion_label)))
        binding.rdCbConsiderOutOfRangeValue.setValueCheckBoxes(arrayListOf(getString(R.string.consider_out_of_range_value)))
        // Option order matters: index 0 is Automatic and index 1 is Manual, matching the tag test
        // in the radioFirst listener and the index chosen in bindCalibrationFields.
        binding.radioFirst.setValueRadioButtons(buildCalibrationTypeItems())
        binding.radioSecond.setValueRadioButtons(buildFuelCalculationItems())
        binding.checkBoxSeventh.setValueCheckBoxes(arrayListOf(getString(R.string.fill_detection_speed_limit)))
        binding.checkBoxSixth.setValueCheckBoxes(arrayListOf(getString(R.string.drain_detection_speed_limit)))
        binding.checkBoxFifth.setValueCheckBoxes(arrayListOf(getString(R.string.consider_sensor_angle)))

        // Limits typed formula text to filterChars through digitInputFilter.
        binding.editTextTwelfth.getValueEditText()?.applyFilter(digitInputFilter)
        binding.checkBoxFifth.setOnValueCheckChangeListener { _, isChecked ->
            binding.editTextSeventeenth.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // Both speed limit listeners hide their field whatever the state. Unchecking also writes
        // "0", so readFormIntoCalibration stores a zero limit afterwards, and validateTankFields
        // skips the hidden field.
        binding.checkBoxSixth.setOnValueCheckChangeListener { _, isChecked ->
            binding.editTextSixth.visibility = View.GONE
            if (!isChecked){
                binding.editTextSixth.setValueText("0")
            }

        }
        binding.checkBoxSeventh.setOnValueCheckChangeListener { _, isChecked ->
            binding.editTextNinth.visibility = View.GONE
            if (!isChecked){
                binding.editTextNinth.setValueText("0")
            }

        }



        // setupClickListeners needs mSingleChoiceDialog created above. The observers are
        // registered before the tank material request is made.
        setupClickListeners()
        observeApiData()

        // Only errors of this load are shown. The material list itself is read later through
        // getTankMaterialList when the picker opens.
        viewModel.loadTankMaterials()
        clearNavigation()
    }

    private fun observeApiData() {
        // On success the button shows the response's "value" when that key exists and is disabled
        // in either case. The editTextTwelfth watcher re-enables it on the next edit.
        viewModel.formulaValidationData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result?.let {
                when (it) {
                    is Result.Success -> {
                        if (it.data.has("value")){
                            binding.appTextSecond.text = (it.data.get("value").asString)
                        }
                        binding.appTextSecond.isEnabled = false
                    }

                    is Result.Error -> it.showResultError(requireActivity())
                    else -> {}
                }
            }
        }

        // A successful tank material result changes nothing here; it only clears the progress
        // indicator.
        viewModel.tankMaterialData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result?.let {
                when (it) {
                    is Result.Success -> {}

                    is Result.Error -> it.showResultError(requireActivity())
                    else -> {}
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.textViewFourth.onValueTextViewClick = {
            pickerType = 0
            showSelectionDialog(
                viewModel.getSensorOutputUnitList(),
                calibration.sensorOutputUnitId.toString(),
                getString(R.string.sensor_output_unit_label)
            )
        }

        // The current rangeId is passed as the selection, where -1 stands for the "as per tank
        // capacity" entry built in buildRangeItems.
        binding.textViewSecond.onValueTextViewClick = {
            pickerType = 1
            showSelectionDialog(
                buildRangeItems(),
                calibration.rangeId.toString(),
                getString(R.string.range)
            )
        }

        binding.textViewFirst.onValueTextViewClick = {
            pickerType = 2
            showSelectionDialog(
                buildDataBunchItems(),
                calibration.dataBunch.toString(),
                getString(R.string.data_bunch_label)
            )
        }

        // These five check boxes write to calibration immediately, and readFormIntoCalibration
        // does not re-read them. The blind area group shows only while checked, and
        // validateTankFields checks the blind area fields only when considerBlindArea is set.
        binding.checkBoxFirst.setOnValueCheckChangeListener { _, isChecked ->
            calibration.considerBlindArea = isChecked
            binding.groupFirst.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.checkBoxFourth.setOnValueCheckChangeListener { _, isChecked ->
            calibration.detectDrainInMotion = isChecked
        }
        // The minimum stoppage field is hidden whichever way the box is set.
        binding.rdCbConsiderStopData.setOnValueCheckChangeListener { _, isChecked ->
            calibration.considerStopData = isChecked
            binding.rdEtMinStoppageDuration.visibility = View.GONE
        }
        binding.checkBoxLast.setOnValueCheckChangeListener { _, isChecked ->
            calibration.considerPowerPort = isChecked
        }
        binding.rdCbConsiderOutOfRangeValue.setOnValueCheckChangeListener { _, isChecked ->
            calibration.considerOutOfRangeValue = isChecked
        }

        // A checked button with tag 0 gives "Automatic" and any other gives "Manual". Visibility
        // is recomputed because groupThird and appTextFirst depend on the calibration type.
        binding.radioFirst.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkId ->
            val radioButton = group.findViewById<ReportRadioButton>(checkId)
            calibration.calibrationType = if (radioButton.tag == 0) "Automatic" else "Manual"
            updateGroupVisibility()
        }

        // Tag 0 gives "Algorithm" and any other gives "Direct". The data bunch picker is hidden
        // either way, which also turns off its check in validateTimingFields.
        binding.radioSecond.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkId ->
            val radioButton = group.findViewById<ReportRadioButton>(checkId)
            calibration.fuelCalculationAlgorithm = if (radioButton.tag == 0) "Algorithm" else "Direct"
            binding.textViewFirst.visibility = View.GONE
        }

        // Each of the three navigation buttons reads the form first, so the typed values travel in
        // the copy stored on the view model. Because loadCalibration prefers
        // viewModel.fuelCalibration, the same values come back when this view is rebuilt.
        binding.appTextThird.setOnClickListener {
            readFormIntoCalibration()
            viewModel.fuelCalibration = calibration
            findNavController().navigate(FuelCalibrationFragmentDirections.actionFuelCalibrationThree())
        }
        // updateGroupVisibility shows this button only for unit 4525 with a non-Automatic
        // calibration type.
        binding.appTextFirst.setOnClickListener {
            readFormIntoCalibration()
            viewModel.fuelCalibration = calibration
            findNavController().navigate(FuelCalibrationFragmentDirections.actionFuelCalibrationOne())
        }

        // One callback handles every picker and branches on pickerType. Ids arrive as strings and
        // are parsed with toInt.
        mSingleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (pickerType) {
                    0 -> {
                        // The new unit id is stored first, so updateGroupVisibility below works
                        // from it. The lines before that reset a baseline: groups six and seven
                        // hidden, and stop data, group five and group four shown. The id branch
                        // then adjusts a few groups and resets the formula field. Ids other than
                        // the four listed only get the updateGroupVisibility result and keep the
                        // formula text.
                        calibration.sensorOutputUnitId = checkId.toInt()
                        calibration.sensorOutputName = checkName
                        binding.textViewFourth.setValueText(checkName)


                        binding.groupSixth.visibility = View.GONE
                        binding.groupSeventh.visibility = View.GONE
                      binding.rdCbConsiderStopData.visibility = View.VISIBLE

                        binding.groupFifth.visibility = View.VISIBLE
                        binding.groupFourth.visibility = View.VISIBLE
                        updateGroupVisibility()

                        when (checkId.toInt()) {
                            // Group six shows only when any of the humidity, battery or
                            // temperature ports is non-zero, the same rule updateGroupVisibility
                            // applies. The formula field turns optional and is reset to "x".
                            4525 -> {

                                binding.groupSixth.visibility =
                                    if (calibration.portHumidity == 0 && calibration.portBattery == 0 && calibration.portTemperature == 0) View.GONE else View.VISIBLE
                                binding.groupSeventh.visibility = View.VISIBLE

                                binding.editTextTwelfth.setAsteriskMark(false)
                                binding.editTextTwelfth.setLabelText(requireActivity().getString(R.string.formula_label))
                                binding.editTextTwelfth.setValueText("x")
                            }
                            // Matches updateGroupVisibility for 4528: group five hidden, while
                            // stop data and group four are shown.
                            4528 -> {
                                binding.groupSixth.visibility =
                                    if (calibration.portHumidity == 0 && calibration.portBattery == 0 && calibration.portTemperature == 0) View.GONE else View.VISIBLE

                                binding.rdCbConsiderStopData.visibility = View.VISIBLE
                                binding.groupFifth.visibility = View.GONE

                                binding.groupFourth.visibility = View.VISIBLE
                                binding.editTextTwelfth.setAsteriskMark(false)
                                binding.editTextTwelfth.setLabelText(requireActivity().getString(R.string.formula_label))
                                binding.editTextTwelfth.setValueText("x")

                            }
                            4526 -> {
                                binding.groupSixth.visibility =
                                    if (calibration.portHumidity == 0 && calibration.portBattery == 0 && calibration.portTemperature == 0) View.GONE else View.VISIBLE
                                binding.groupFifth.visibility = View.GONE
                              binding.rdCbConsiderStopData.visibility = View.VISIBLE
                                binding.rdCbConsiderOutOfRangeValue.visibility = View.VISIBLE
                                binding.groupFourth.visibility = View.VISIBLE
                                binding.editTextTwelfth.setAsteriskMark(false)
                                binding.editTextTwelfth.setLabelText(requireActivity().getString(R.string.formula_label))
                                binding.editTextTwelfth.setValueText("x")
                            }
                            // Unit 9024 always shows group six and hides stop data and group four.
                            // It clears the formula and marks it required, and validateTankFields
                            // then rejects an empty formula for this unit.
                            9024 -> {
                                binding.groupSixth.visibility = View.VISIBLE
                                binding.groupFifth.visibility = View.GONE
                                binding.rdCbConsiderStopData.visibility = View.GONE
                                binding.groupFourth.visibility = View.GONE

                                binding.editTextTwelfth.setAsteriskMark(true)
                                binding.editTextTwelfth.setLabelText(requireActivity().getString(R.string.formula_label))
                                binding.editTextTwelfth.setValueText("")
                            }
                        }
                    }
                    1 -> {
                        // rangeId keeps the picked id. A step from 5 to 100 is also the range
                        // itself. For -1 the range comes from the tank capacity field, for example
                        // "250" gives range 250, and empty or non-numeric text gives 0.
                        calibration.rangeId = checkId.toInt()
                        if (checkId != "-1"){
                            calibration.range = checkId.toInt()
                        } else {
                            try {
                                calibration.range = binding.editTextNineteenth.getValueText().toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                calibration.range = 0
                            }

                        }
                        binding.textViewSecond.setValueText(checkName)
                    }
                    2 -> {
                        // Ids come from buildDataBunchItems, so the stored count is 1 or a
                        // multiple of 5 up to 30.
                        calibration.dataBunch = checkId.toInt()
                        try {
                            calibration.dataBunch = checkId.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            calibration.dataBunch = 0
                        }
                        binding.textViewFirst.setValueText(checkName)
                    }
                    3 -> {
                        calibration.tankTypeId = checkId.toInt()
                        calibration.tankTypeName = checkName
                        binding.textViewSixth.setValueText(checkName)
                    }
                    4 -> {
                        // The mounting list depends on the material, so a new material clears the
                        // mounting: id 0, the "select" label and a filter value of "0".
                        calibration.tankMaterialId = checkId.toInt()
                        calibration.tankMaterialName = checkName
                        binding.textViewFifth.setValueText(checkName)
                        calibration.sensorMountingId = 0
                        binding.textViewThird.setValueText(getString(R.string.select))
                        binding.editTextEleventh.setValueText("0")
                    }
                    5 -> {
                        // Copies filterValue from the matching item in the current material's
                        // mounting list, or 0 when no item matches, and shows it in
                        // editTextEleventh.
                        calibration.sensorMountingId = checkId.toInt()
                        calibration.sensorMountingName = checkName
                        val mountingItem = viewModel
                            .getSensorMountingList(calibration.tankMaterialId)
                            .find { it.spinnerId == checkId }
                        calibration.filterValue = mountingItem?.filterValue ?: 0
                        binding.textViewThird.setValueText(checkName)
                        binding.editTextEleventh.setValueText(calibration.filterValue.toString())
                    }
                }
            }
        })

        // Each capacity change fills the fill difference with 10% and the drain difference with
        // 5%, truncated to Int. For example, 250 gives 25 and 12, the latter from 12.5.
        // Non-numeric text throws inside the try, so both fields keep their values.
        // loadCalibration sets the capacity before the stored differences, so the stored values
        // are written after any change this makes.
        binding.editTextNineteenth.getValueEditText()?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (s.toString().isNotEmpty()) {
                        val tankCapacity = s.toString().toDouble()
                        val value1 = (10 * tankCapacity / 100).toInt()
                        val value2 = (5 * tankCapacity / 100).toInt()
                        binding.editTextTenth.setValueText(value1.toString())
                        binding.editTextSeventh.setValueText(value2.toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Any edit to the formula makes the validate button active again and restores its label,
        // undoing the disabled state left by a successful validation.
        binding.editTextTwelfth.getValueEditText()?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.appTextSecond.isEnabled = true
                binding.appTextSecond.text = getString(R.string.validate)
            }

        })

        // An empty formula is rejected with a message. Otherwise the text goes to the view model,
        // and the result arrives through the formulaValidationData observer.
        binding.appTextSecond.setOnClickListener {
            if (binding.editTextTwelfth.getValueText().isNullOrEmpty()) {
                showMessage(getString(R.string.formula_required))
                return@setOnClickListener
            }
            viewModel.validateFuelFormula(binding.editTextTwelfth.getValueText().toString())
            hideProgress()
        }

        binding.textViewSixth.onValueTextViewClick = {
            pickerType = 3
            showSelectionDialog(
                viewModel.getTankTypeList(),
                calibration.tankTypeId.toString(),
                getString(R.string.tank_type)
            )
        }

        // Reads the list the view model keeps from loadTankMaterials.
        binding.textViewFifth.onValueTextViewClick = {
            pickerType = 4
            val mountList = viewModel.getTankMaterialList()

            showSelectionDialog(
                mountList,
                calibration.tankMaterialId.toString(),
                getString(R.string.tank_material)
            )
        }

        // The mounting list is fetched for the currently selected tank material id.
        binding.textViewThird.onValueTextViewClick = {
            pickerType = 5
            showSelectionDialog(
                viewModel.getSensorMountingList(calibration.tankMaterialId),
                calibration.sensorMountingId.toString(),
                getString(R.string.sensor_mounting)
            )
        }

        // Opens the sensor detail screen with no extras.
        binding.appImage.setOnClickListener {
            val intent = Intent(requireActivity(), FuelSensorDetailActivity::class.java)
            startActivity(intent)
        }

        binding.dividerFifth.setOnClickListener {
            readFormIntoCalibration()
            viewModel.fuelCalibration = calibration
            findNavController().navigate(FuelCalibrationFragmentDirections.actionFuelCalibrationTwo())
        }
    }

    /**
     * Sets the title, the items with the current selection, and the info button, which shows only
     * when pickerType is 3. A null selectedId shows nothing, but every caller here passes a
     * non-null string.
     */
    private fun showSelectionDialog(
        items: ArrayList<SpinnerItem>,
        selectedId: String?,
        title: String
    ) {
        mSingleChoiceDialog.apply {
            setDialogTitle(title)
            selectedId?.let {
                setItems(items, it)

                // The info button is only offered for the tank type list
                val isInfoVisible = pickerType == 3
                setInfoButtonVisible(isInfoVisible)

                show()
            }
        }
    }

    /**
     * Without an analog fuel calibration on the port specification, nothing here runs and the
     * views keep their defaults. When the view model holds a calibration, `calibration` becomes
     * that same object, so later edits change it in place.
     */
    private fun loadCalibration() {
        binding.run {
            viewModel.portSpecification.analogCalibrationData?.fuelCalibration?.let {
                // Work on a copy so the stored calibration only changes on save
                calibration = Gson().fromJson(Gson().toJson(it), FuelCalibration::class.java)

                // Use the in-progress calibration kept in the view model, if any
                viewModel.fuelCalibration?.let { memCal -> calibration = memCal }

                // An id of 0 means nothing picked, so the label falls back to "select". The same
                // rule applies to the three pickers below.
                textViewFourth.setValueText(
                    if (calibration.sensorOutputUnitId != 0) calibration.sensorOutputName else getString(
                        R.string.select
                    )
                )
                textViewSixth.setValueText(
                    if (calibration.tankTypeId != 0) calibration.tankTypeName else getString(
                        R.string.select
                    )
                )
                textViewFifth.setValueText(
                    if (calibration.tankMaterialId != 0) calibration.tankMaterialName else getString(
                        R.string.select
                    )
                )
                textViewThird.setValueText(
                    if (calibration.sensorMountingId != 0) calibration.sensorMountingName else getString(
                        R.string.select
                    )
                )
                editTextEighteenth.setValueText(calibration.sensorLength.toString())
                editTextFifth.setValueText(calibration.conversionFactor.toString())
                editTextNineteenth.setValueText(calibration.tankCapacity.toString())
                checkBoxFirst.setCheckBoxChecked(0, calibration.considerBlindArea)
                editTextSecond.setValueText(calibration.blindAreaTop.toString())
                editTextFirst.setValueText(calibration.blindAreaBottom.toString())
                editTextTenth.setValueText(calibration.fillDifference.toString())
                editTextSeventh.setValueText(calibration.drainDifference.toString())
                editTextNinth.setValueText(calibration.fillDetectionLimit.toString())
                editTextSixth.setValueText(calibration.drainDetectionLimit.toString())
                editTextSeventeenth.setValueText(calibration.sensorAngle.toString())
                checkBoxFifth.setCheckBoxChecked(0, calibration.considerSensorAngle)
                checkBoxSeventh.setCheckBoxChecked(0, calibration.considerFillDetectionLimit)
                checkBoxSixth.setCheckBoxChecked(0, calibration.considerDrainDetectionLimit)
                // The single formula option is always checked, whatever the stored data.
                radioThird.setRadioButtonChecked(0, true)
                rdCbConsiderStopData.setCheckBoxChecked(0, calibration.considerStopData)
                checkBoxLast.setCheckBoxChecked(0, calibration.considerPowerPort)
                checkBoxFourth.setCheckBoxChecked(0, calibration.detectDrainInMotion)
                rdCbConsiderOutOfRangeValue.setCheckBoxChecked(0, calibration.considerOutOfRangeValue)

                editTextTwelfth.setValueText(calibration.formula)

                // bindCalibrationFields derives rangeId from range and tankCapacity. It must run
                // after the capacity is known, which holds because calibration is already loaded.
                bindCalibrationFields()
                bindAlgorithmFields()

                updateGroupVisibility()

                rdCbConsiderOutOfRangeValue.visibility =
                    if (calibration.sensorOutputUnitId == 4525 || calibration.sensorOutputUnitId == 4526)
                        View.VISIBLE else View.GONE
                // Kept hidden after binding, as the check box listener and unit picker also do.
                binding.rdEtMinStoppageDuration.visibility = View.GONE
            }
        }
    }

    /**
     * "Algorithm" checks index 0, and any other string checks index 1. The data bunch label shows
     * the raw number, so an unset 0 shows "0".
     */
    private fun bindAlgorithmFields() {
        binding.radioSecond.setRadioButtonChecked(
            if (calibration.fuelCalculationAlgorithm == "Algorithm") 0 else 1, true
        )
        binding.textViewFirst.setValueText(calibration.dataBunch.toString())
        binding.editTextFourth.setValueText(calibration.consecutiveFillTime.toString())
        binding.editTextThird.setValueText(calibration.consecutiveDrainTime.toString())
        binding.editTextFifteenth.setValueText(calibration.ignoreInitialMovementData.toString())
        binding.rdEtMinStoppageDuration.setValueText(calibration.minimumStoppageDurationToDetectDrain.toString())
    }

    /**
     * Empty and full readings are shown for automatic calibration. The half reading is loaded and
     * read back, but no validator checks it.
     */
    private fun bindCalibrationFields() {
        binding.radioFirst.setRadioButtonChecked(
            if (calibration.calibrationType == "Automatic") 0 else 1, true
        )
        binding.editTextEighth.setValueText(calibration.emptyTankReading.toString())
        binding.editTextFourteenth.setValueText(calibration.halfTankReading.toString())
        binding.editTextThirteenth.setValueText(calibration.fullTankReading.toString())

            // A range equal to the capacity maps to rangeId -1. For example, range 250 with
            // capacity 250 gives -1, and so does range 0 with capacity 0. Otherwise a non-zero
            // range such as 20 is both the id and the label. Range 0 gives id 0 and "select",
            // which validateSensorOutput rejects for automatic 4525.
            if (calibration.range == calibration.tankCapacity){
                calibration.rangeId = -1
                binding.textViewSecond.setValueText(getString(R.string.as_per_tank_capacity_label))
            } else {
                calibration.rangeId = if (calibration.range != 0) {
                    binding.textViewSecond.setValueText(calibration.range.toString())
                    calibration.range
                } else {
                    binding.textViewSecond.setValueText(getString(R.string.select))
                    0
                }

            }

        updateGroupVisibility()
    }

    /**
     * Derives visibility from the unit id alone, apart from the calibration type and port values.
     * Groups two, five and seven show only for 4525. Stop data and group four show for 4525, 4526
     * and 4528, and the out-of-range box for 4525 and 4526. Group six shows for 9024, or for 4525,
     * 4526 and 4528 when any port is non-zero. Any other id hides them all. groupThird and
     * appTextFirst read groupSecond's visibility, so groupSecond must be set first.
     */
    private fun updateGroupVisibility() {
        val selectedSensor = calibration.sensorOutputUnitId
        binding.run {
            groupSecond.visibility = if (selectedSensor == 4525) View.VISIBLE else View.GONE
            groupThird.visibility = if (groupSecond.visibility == View.VISIBLE && calibration.calibrationType == "Automatic") View.VISIBLE else View.GONE
            appTextFirst.visibility = if (groupSecond.visibility == View.VISIBLE && calibration.calibrationType != "Automatic") View.VISIBLE else View.GONE
            groupSeventh.visibility = if (selectedSensor == 4525) View.VISIBLE else View.GONE
            groupFifth.visibility = if (selectedSensor == 4525) View.VISIBLE else View.GONE
            rdCbConsiderStopData.visibility = if (selectedSensor == 4525 || selectedSensor == 4528 || selectedSensor == 4526) View.VISIBLE else View.GONE
            groupFourth.visibility = if (selectedSensor == 4525 || selectedSensor == 4528 || selectedSensor == 4526) View.VISIBLE else View.GONE
            rdCbConsiderOutOfRangeValue.visibility = if (selectedSensor == 4526 || selectedSensor == 4525) View.VISIBLE else View.GONE

            groupSixth.visibility =  if (selectedSensor == 9024 ||((selectedSensor == 4525 || selectedSensor == 4526 || selectedSensor == 4528) && (calibration.portHumidity != 0 || calibration.portBattery != 0 || calibration.portTemperature != 0))) View.VISIBLE else View.GONE
        }
    }

    /**
     * The first failing validator shows its message and returns, so nothing is written. The
     * validators read the text fields directly, and readFormIntoCalibration runs only after all
     * three pass. The result is stored only when analogCalibrationData is non-null.
     */
    private fun saveCalibration() {
        if (!validateTankFields()) return
        if (!validateSensorOutput()) return
        if (!validateTimingFields()) return
        readFormIntoCalibration()
        calibration.isProperCalibrate = true
        val portSpec = viewModel.portSpecification
        portSpec.analogCalibrationData?.fuelCalibration = calibration
        findNavController().popBackStack()
    }

    /**
     * Checks run top to bottom, and only the first failure is reported. Text fields are parsed on
     * the spot. For example, capacity 100 with a fill difference of 120 fails the fill difference
     * check.
     */
    private fun validateTankFields(): Boolean {
        val sensorOutId = calibration.sensorOutputUnitId
        if (sensorOutId == 0) { showMessage(getString(R.string.select_sensor_output_unit)); return false }
        if (binding.editTextFifth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_conversion_factor)); return false }
        // A non-numeric conversion factor counts as 0.0 and is reported as invalid.
        if ((binding.editTextFifth.getValueText().toString().toDoubleOrNull() ?: 0.0) == 0.0) { showMessage(getString(R.string.invalid_conversion_factor)); return false }
        if (binding.editTextNineteenth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_tank_capacity)); return false }
        if (binding.editTextNineteenth.getValueText().toString().toInt() == 0) { showMessage(getString(R.string.invalid_tank_capacity)); return false }
        if (calibration.considerBlindArea) {
            if (binding.editTextSecond.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_blind_area_top)); return false }
            // Blind area limits are compared as doubles against the capacity, so a top of 12.5
            // with capacity 10 is rejected.
            if (binding.editTextSecond.getValueText().toString().toDouble() > binding.editTextNineteenth.getValueText().toString().toDouble()) { showMessage(getString(R.string.blind_area_top_greater_than_tank_capacity)); return false }
            if (binding.editTextFirst.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_blind_area_bottom)); return false }
            if (binding.editTextFirst.getValueText().toString().toDouble() > binding.editTextNineteenth.getValueText().toString().toDouble()) {
                showMessage(getString(R.string.blind_area_bottom_greater_than_tank_capacity)); return false
            }
        }
        // The formula is required only for unit 9024. The unit picker marks it with an asterisk
        // for that unit.
        if (calibration.sensorOutputUnitId == 9024){
            if (binding.editTextTwelfth.getValueText().isNullOrEmpty()) {showMessage(getString(R.string.enter_formula));return false}
        }
        if (binding.editTextTenth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_fill_difference)); return false }
        if (binding.editTextTenth.getValueText().toString().toInt() == 0) { showMessage(getString(R.string.invalid_fill_difference)); return false }

        if (binding.editTextTenth.getValueText().toString().toInt() > binding.editTextNineteenth.getValueText().toString().toInt()) { showMessage(getString(R.string.fill_difference_greater_than_tank_capacity)); return false }
        if (binding.editTextSeventh.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_drain_difference)); return false }
        if (binding.editTextSeventh.getValueText().toString().toInt() == 0) { showMessage(getString(R.string.invalid_drain_difference)); return false }

        if (binding.editTextSeventh.getValueText().toString().toInt() > binding.editTextNineteenth.getValueText().toString().toInt()) { showMessage(getString(R.string.drain_difference_greater_than_tank_capacity)); return false }
        // Hidden speed limit and angle fields are skipped, so unchecking their boxes removes these
        // checks.
        if (binding.editTextNinth.visibility == View.VISIBLE && binding.editTextNinth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_fill_detection_speed)); return false }
        if (binding.editTextSixth.visibility == View.VISIBLE && binding.editTextSixth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_drain_detection_speed)); return false }
        if (binding.editTextSeventeenth.visibility == View.VISIBLE && binding.editTextSeventeenth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_sensor_angle)); return false }
        if (binding.editTextSeventeenth.visibility == View.VISIBLE && !binding.editTextSeventeenth.getValueText().isNullOrEmpty() && (binding.editTextSeventeenth.getValueText()?.toString()?.toInt() ?: -1) < 0) { showMessage(getString(R.string.invalid_sensor_angle)); return false }
        // The upper bound of 20 applies whenever the angle field holds an integer, visible or not.
        // Text that does not parse counts as -1 and passes this check.
        if ((binding.editTextSeventeenth.getValueText()?.toString()?.toIntOrNull() ?: -1) > 20) { showMessage(getString(R.string.invalid_sensor_angle)); return false }
        return true
    }

    /**
     * Automatic calibration on 4525 needs non-zero empty and full readings and a picked range. A
     * rangeId of -1 passes the range check. Manual calibration on 4525 needs at least one entry in
     * fuelManualCalibrationData, which this screen never fills itself.
     */
    private fun validateSensorOutput(): Boolean {
        val isAutomatic = calibration.sensorOutputUnitId == 4525 && calibration.calibrationType == "Automatic"
        if (isAutomatic && binding.editTextEighth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_empty_tank_reading)); return false }
        if (isAutomatic && binding.editTextEighth.getValueText().toString().toDouble() == 0.0) { showMessage(getString(R.string.invalid_empty_tank_reading)); return false }
        if (isAutomatic && binding.editTextThirteenth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_full_tank_reading)); return false }
        if (isAutomatic && binding.editTextThirteenth.getValueText().toString().toDouble() == 0.0) { showMessage(getString(R.string.invalid_full_tank_reading)); return false }
        if (isAutomatic && calibration.rangeId == 0) { showMessage(getString(R.string.select_range)); return false }
        if (calibration.sensorOutputUnitId == 4525 && calibration.calibrationType == "Manual" && calibration.fuelManualCalibrationData.isEmpty()) { showMessage(getString(R.string.add_fuel_manual_calibration_data)); return false }
        return true
    }

    /**
     * Every check here applies only while its field is visible, and a zero value is rejected. The
     * data bunch check also needs the "Algorithm" choice.
     */
    private fun validateTimingFields(): Boolean {
        if (binding.textViewFirst.visibility == View.VISIBLE && calibration.fuelCalculationAlgorithm == "Algorithm" && calibration.dataBunch == 0) { showMessage(getString(R.string.select_data_bunch)); return false }
        if (binding.editTextFourth.visibility == View.VISIBLE && binding.editTextFourth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_consecutive_fill_time)); return false }
        if (binding.editTextFourth.visibility == View.VISIBLE && binding.editTextFourth.getValueText().toString().toInt() == 0) { showMessage(getString(R.string.invalid_consecutive_fill_time)); return false }
        if (binding.editTextThird.visibility == View.VISIBLE && binding.editTextThird.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_consecutive_drain_time)); return false }
        if (binding.editTextThird.visibility == View.VISIBLE && binding.editTextThird.getValueText().toString().toInt() == 0) { showMessage(getString(R.string.invalid_consecutive_drain_time)); return false }
        if (binding.editTextFifteenth.visibility == View.VISIBLE && binding.editTextFifteenth.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_ignore_initial_movement_data)); return false }
        if (binding.editTextFifteenth.visibility == View.VISIBLE && binding.editTextFifteenth.getValueText().toString().toInt() == 0) { showMessage(getString(R.string.invalid_ignore_initial_movement_data)); return false }
        if (binding.rdEtMinStoppageDuration.visibility == View.VISIBLE && binding.rdEtMinStoppageDuration.getValueText().isNullOrEmpty()) { showMessage(getString(R.string.enter_min_stoppage_duration)); return false }
        if (binding.rdEtMinStoppageDuration.visibility == View.VISIBLE && binding.rdEtMinStoppageDuration.getValueText().toString().toInt() == 0) { showMessage(getString(R.string.invalid_min_stoppage_duration)); return false }
        return true
    }

    /**
     * Empty or non-numeric text becomes 0 or 0.0, and a null formula becomes an empty string.
     * Picker results and the five listener-driven check boxes are not touched, so values they set
     * stay as they are. isFuelCalculationFormula is "formula" only for unit 9024.
     */
    private fun readFormIntoCalibration() {
        calibration.conversionFactor = binding.editTextFifth.getValueText().toString().toDoubleOrNull() ?: 0.0
        calibration.tankCapacity = binding.editTextNineteenth.getValueText().toString().toIntOrNull() ?: 0
        calibration.blindAreaTop = binding.editTextSecond.getValueText().toString().toDoubleOrNull() ?: 0.0
        calibration.blindAreaBottom = binding.editTextFirst.getValueText().toString().toDoubleOrNull() ?: 0.0
        calibration.formula = binding.editTextTwelfth.getValueText() ?: ""
        calibration.fillDifference = binding.editTextTenth.getValueText().toString().toIntOrNull() ?: 0
        calibration.drainDifference = binding.editTextSeventh.getValueText().toString().toIntOrNull() ?: 0
        calibration.emptyTankReading = binding.editTextEighth.getValueText().toString().toDoubleOrNull() ?: 0.0
        calibration.halfTankReading = binding.editTextFourteenth.getValueText().toString().toDoubleOrNull() ?: 0.0
        calibration.fullTankReading = binding.editTextThirteenth.getValueText().toString().toDoubleOrNull() ?: 0.0
        calibration.consecutiveFillTime = binding.editTextFourth.getValueText().toString().toIntOrNull() ?: 0
        calibration.consecutiveDrainTime = binding.editTextThird.getValueText().toString().toIntOrNull() ?: 0
        calibration.ignoreInitialMovementData = binding.editTextFifteenth.getValueText().toString().toIntOrNull() ?: 0
        calibration.minimumStoppageDurationToDetectDrain = binding.rdEtMinStoppageDuration.getValueText().toString().toIntOrNull() ?: 0
        calibration.fillDetectionLimit = binding.editTextNinth.getValueText().toString().toIntOrNull() ?: 0
        calibration.drainDetectionLimit = binding.editTextSixth.getValueText().toString().toIntOrNull() ?: 0
        calibration.sensorAngle = binding.editTextSeventeenth.getValueText().toString().toIntOrNull() ?: 0
        calibration.considerSensorAngle = binding.checkBoxFifth.isCheckBoxChecked(0)
        calibration.considerFillDetectionLimit = binding.checkBoxSeventh.isCheckBoxChecked(0)
        calibration.considerDrainDetectionLimit = binding.checkBoxSixth.isCheckBoxChecked(0)
        calibration.isFuelCalculationFormula = if (calibration.sensorOutputUnitId == 9024) "formula" else ""
        calibration.sensorLength = binding.editTextEighteenth.getValueText().toString().toDoubleOrNull() ?: 0.0
    }

    /**
     * Ids equal labels for the twenty steps 5, 10 … 100. The extra "-1" entry makes onItemSelected
     * take the range from the tank capacity field.
     */
    private fun buildRangeItems(): ArrayList<SpinnerItem> = arrayListOf<SpinnerItem>().also { list ->
        for (i in 5..100 step 5) list.add(SpinnerItem(i.toString(), i.toString()))
        list.add(SpinnerItem("-1", getString(R.string.as_per_tank_capacity_label)))
    }

    /**
     * Seven entries: 1 and then 5, 10 … 30, with ids equal to labels.
     */
    private fun buildDataBunchItems(): ArrayList<SpinnerItem> = arrayListOf<SpinnerItem>().also { list ->
        list.add(SpinnerItem("1", "1"))
        for (i in 5..30 step 5) list.add(SpinnerItem(i.toString(), i.toString()))
    }

    private fun buildFormulaItems(): ArrayList<String> = arrayListOf(
       getString(R.string.formula_label),
    )

    private fun buildCalibrationTypeItems(): ArrayList<String> = arrayListOf(getString(R.string.automatic_label), getString(R.string.manual_label))

    private fun buildFuelCalculationItems(): ArrayList<String> = arrayListOf(getString(R.string.with_algorithm_label), getString(R.string.without_algorithm_label))

    /**
     * Digits, the four arithmetic operators, parentheses, a decimal point, and the letters x, t, h
     * and b in either case.
     */
    private val filterChars = charArrayOf(
        '0','1','2','3','4','5','6','7','8','9',
        '+','-','/','*','(',')',
        'x','X','t','T','h','H','b','B',
        '.'
    )

    // Only characters allowed in a fuel formula may be typed
    private val digitInputFilter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            // A disallowed character shows a message and drops the disallowed characters from the
            // inserted text. For a single typed character this removes it. Returning null keeps the
            // input unchanged.
            if (!filterChars.contains(source[i])) {
                showMessage(getString(R.string.invalid_formula_character))
                // Pasting "2*y+1" inserts "2*+1".
                return@InputFilter source.subSequence(start, end).filter { filterChars.contains(it) }
            }
        }
        null
    }

    /**
     * Home pops without saving and falls through to return false. Save returns true after
     * saveCalibration whether or not validation passed. Unhandled items return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> findNavController().popBackStack()
            R.id.action_save -> { saveCalibration(); return true }
        }
        return false
    }

    /**
     * Hides the two generic menu actions, leaving save and home for this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_option)?.isVisible = false
        menu.findItem(R.id.action_secondary_option)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    companion object
}
