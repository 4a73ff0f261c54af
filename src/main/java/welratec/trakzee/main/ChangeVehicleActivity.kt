/*
 * Lets the user move a school trip schedule from its current vehicle to a new vehicle for a
 * validity period, either temporary or planned. On creation it requests the existing allocation,
 * the transporter list and the emergency vehicle list through SchoolTrackingViewModel, and
 * LiveData observers fill the screen as each response arrives. The user picks a transporter, then
 * a vehicle filtered by that transporter, then start and end date-times; once all are filled, an
 * optional parent notification checkbox with a prefilled message appears. Saving first asks the
 * view model whether the change may be saved, and only then calls the save request, whose success
 * returns RESULT_OK and closes the screen.
 */
package welratec.trakzee.main

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.google.gson.JsonObject
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityChangeVehicleBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AllocateEmergencyVehicleItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.SchoolTrackingViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Receives the chosen date-time from DateTimePickDialog through onDateRangeSelected, routed by
 * pickerTarget to the start or end field.
 */
class ChangeVehicleActivity : BaseActivity<ActivityChangeVehicleBinding>(ActivityChangeVehicleBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {
    companion object {
    }

    // Dialogs
    private lateinit var singleChoiceDialog: SingleSelectionDialog
    /**
     * Set just before the shared single-selection dialog opens, so onItemSelected knows which
     * field the picked id belongs to.
     */
    private var selectionMode = 0 // 1 for Transporter, 2 for Vehicle
    private var dateTimePickDialog: DateTimePickDialog? = null
    /**
     * Read only in onDateRangeSelected, which runs after the user picks, so it may be set after
     * the dialog is shown.
     */
    private var pickerTarget = 0 // 0 for Start, 1 for End

    private val viewModel: SchoolTrackingViewModel by viewModels()
    /**
     * Stays 0 until an end date-time is picked, and this is the value sent as newValidTo, so a
     * planned schedule without an end date sends 0.
     */
    private var toTimeInMillis: Long = 0L
    // Properties
    private val schedule: String by lazy { intent.getStringExtra("schedule").orEmpty() }
    /**
     * Empty when the extra is absent; setupViews converts it with toInt() for two of its requests.
     */
    private val scheduleId: String by lazy { intent.getStringExtra("schedule_id").orEmpty() }
    private val vehicleId: Int by lazy { intent.getIntExtra("vehicle_id", 0) }
    private val jobId: Int by lazy { intent.getIntExtra("job_id", 0) }
    private val jobScheduleId: Int by lazy { intent.getIntExtra("job_schedule_id", 0) }

    private var scheduleType = "temporary"
    private var transporterList = ArrayList<SpinnerItem>()
    /**
     * "0" is the id of the "All" entry added to the transporter list, and means the vehicle list
     * is not filtered.
     */
    private var selectedTransporterId: String = "0"
    /**
     * "-1" is the id of the "Select" placeholder inserted at the top of the vehicle list, so the
     * placeholder shows as checked until a real vehicle is picked.
     */
    private var selectedVehicleId: String = "-1"
    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()
    /**
     * Taken when the activity is created and used as the picker's minimum, so neither date can be
     * set earlier than that moment.
     */
    private val minCalendar = Calendar.getInstance()
    /**
     * Holds a default item until the change-vehicle detail response arrives; both save requests
     * copy its existing allocation fields.
     */
    private var allocationItem: AllocateEmergencyVehicleItem = AllocateEmergencyVehicleItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before setupViews starts the requests, so every response
        // reaches a handler.
        observeViewModel()
        setupViews()
        setupClickListeners()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    /**
     * Save runs the local checks first; only if they pass does the server validity check start.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> finish()

            R.id.action_save -> {
                if (validateInput()) {
                    saveNewVehicle()
                }
            }
        }

        return false
    }

    private fun observeViewModel() {

        // The list itself is not used here; the vehicle picker later reads the loaded buses
        // through getEmergencyBusSpinnerItems.
        viewModel.emergencyVehicleList.observe(this) { res ->
            hideProgress()
            if (res is Result.Error) {
                showToast(res.exception.toString())
            }
        }

        viewModel.transporterList.observe(this) { res ->
            hideProgress()
            if (res is Result.Success) {
                // An empty response adds nothing and hides the transporter field; otherwise "All"
                // is placed first and preselected, e.g. two transporters give a three-item list
                // with "All" shown.
                val size = (res.data as List<SpinnerItem>).size
                if (size > 0) {
                    transporterList.add(SpinnerItem("0", getString(R.string.all)))
                    transporterList.addAll(res.data as List<SpinnerItem>)
                    selectedTransporterId = transporterList[0].spinnerId
                    binding.textView8.setValueText(transporterList[0].spinnerText)
                }
                binding.textView8.visibility = if ((res.data as List<SpinnerItem>).size >0) View.VISIBLE else View.GONE
            } else if (res is Result.Error) {
                showToast(res.exception.toString())
            }
        }
        // ==================== API RESPONSE HANDLERS ====================
        viewModel.changeVehicleDetail.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The existing allocation is stored for display and for the later save
                    // requests.
                    allocationItem=result.data as AllocateEmergencyVehicleItem
                    populateExistingVehicle()
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        viewModel.saveScheduleResult.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    showToast(getString(R.string.change_vehicle_successfully))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
        // Answer to the pre-save check: with "allow_to_save" true the server message is shown as a
        // Save/Cancel confirmation, with false only an OK alert and nothing is saved, and with no
        // such key the save runs at once.
        viewModel.changeVehicleResult.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                            val item = result.data
                            val jsonObject = item as JsonObject
                            if (jsonObject.has("allow_to_save")) {
                                val allowToSave = jsonObject.get("allow_to_save").asBoolean
                                val validationMessage = jsonObject.get("validation_message").asString
                                if (allowToSave) {
                                    showSaveDialog(validationMessage)
                                } else {
                                    DialogUtil.showSingleButtonAlert(this, "", validationMessage, getString(R.string.ok), false,
                                        object : DialogUtil.AlertButtonDialogInterface {
                                            override fun onButtonClick() {
                                            }
                                        })
                                }
                            } else {
                                performSave()
                            }
                    }
                is Result.Error -> showToast(result.exception.toString())
                else -> {}
            }
        }
    }

    /**
     * Sets up the toolbar, dialogs and default field values, then starts the three loads.
     */
    private fun setupViews() {
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(schedule.ifEmpty { getString(R.string.change_vehicle) })
        singleChoiceDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)

        binding.textView7.setValueText(getString(R.string.select))
        // Options come from the string array; updateScheduleTypeUi below checks the button that
        // matches the current schedule type.
        binding.radioButton.setValueRadioButtons(ArrayList(resources.getStringArray(R.array.new_schedule_type_array).toList()))
        viewModel.getChangeVehicleDetail(vehicleId, jobId, scheduleId, jobScheduleId)
        hideProgressHud()
        viewModel.getTransporterList(scheduleId.toInt(), jobId, jobScheduleId)
        hideProgressHud()
        viewModel.getEmergencyVehicles(vehicleId, scheduleId.toInt(), jobId, jobScheduleId)
        hideProgressHud()
        updateScheduleTypeUi()
        // A single unlabeled checkbox, unchecked, at index 0; isCheckBoxChecked(0) reads it when
        // saving and validating.
        binding.checkBox.setValueCheckBoxes(arrayListOf(""))
        binding.checkBox.setCheckBoxChecked(0,false)
        // Hidden until updateNotifyVisibility finds the vehicle, start and required end fields
        // filled.
        binding.checkBox.visibility = View.GONE
        binding.editText.visibility = View.GONE
    }

    private fun setupClickListeners() {
        binding.textView8.onValueTextViewClick = {
            selectionMode = 1 // Transporter
            showSingleSelection(transporterList, selectedTransporterId, getString(R.string.transporter))
        }

        binding.textView5.onValueTextViewClick = {
            showDateTimePicker(startCalendar, minCalendar)
            pickerTarget = 0
        }

        binding.textView6.onValueTextViewClick = {
            showDateTimePicker(endCalendar, minCalendar)
            pickerTarget = 1
        }

        binding.textView7.onValueTextViewClick = {
            selectionMode = 2 // Vehicle

            val listToShow = if (selectedTransporterId == "0") {
                viewModel.getEmergencyBusSpinnerItems()
            } else {
                viewModel.getEmergencyBusSpinnerItems().filter { item ->
                    item.transporterId.toString() == selectedTransporterId
                }.toCollection(ArrayList())
            }

            listToShow.add(0, SpinnerItem("-1", getString(R.string.select)))

            showSingleSelection(listToShow, selectedVehicleId, getString(R.string.new_vehicle))

        }

        // One handler serves both pickers; a transporter change resets the vehicle to "Select"
        // because the old choice may not belong to the new transporter.
        singleChoiceDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (selectionMode) {
                    1 -> { // Transporter
                        selectedTransporterId = checkId
                        binding.textView8.setValueText(checkName)
                        // reset vehicle when transporter changes
                        selectedVehicleId = "-1"
                        binding.textView7.setValueText(getString(R.string.select))
                        updateNotifyVisibility()
                    }
                    2 -> { // Vehicle
                        selectedVehicleId = checkId
                        binding.textView7.setValueText(checkName)
                        updateNotifyVisibility()
                    }
                }
            }
        }
        // isPressed is true only while the user touches the button, so programmatic checks do not
        // run this; updateScheduleTypeUi then sets scheduleType from the buttons actually checked.
        binding.radioButton.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
            val isChecked = checkedRadioButton.isPressed
            if (isChecked) {
                scheduleType = "temporary"
                updateScheduleTypeUi()
            }
        }

        // Checking fills the message editor with a generated text; unchecking clears it, so no
        // stale message is sent.
        binding.checkBox.setOnValueCheckChangeListener { _, value ->
            binding.editText.visibility = if (value) View.VISIBLE else View.GONE
            if (value) {
                updateNotificationMessage()
            } else {
                binding.editText.setValueText("")
            }
        }
    }

    /**
     * A new dialog is built on every open; both limits are cleared before the minimum is applied,
     * and the same calendar as start and end preselects the field's current value.
     */
    private fun showDateTimePicker(cal: Calendar, minCal: Calendar?) {
                    dateTimePickDialog = DateTimePickDialog(this).apply {
                        bottomSheet()
                    }.apply {
                        title(getString(R.string.select_date_time))
                        twelveHourFormat(!Utility.is24HourFormat())
                        setClickIntegration(this@ChangeVehicleActivity, 31)
                        minDateRange(null)
                        maxDateRange(null)
                        minCal?.let { minDateRange(it.time) }
                        setDateRange(cal, cal)
                        display()

            }
    }

    private fun showSingleSelection(
        arrayList: ArrayList<SpinnerItem>,
        defaultCheckId: String,
        title: String
    ) {
        singleChoiceDialog.setDialogTitle(title)
        singleChoiceDialog.setItems(arrayList, defaultCheckId)
        singleChoiceDialog.show()
    }

    /**
     * Cancelling keeps the previous date and does nothing.
     */
    override fun onPickerCancelled() {
    }

    /**
     * The dialog is given a single date, so only calFrom is read for both targets; each change
     * reshows the field in the user's date format plus a 12- or 24-hour time pattern.
     */
    override fun onDateRangeSelected(
        calFrom: Calendar,
        calTo: Calendar
    ) {
        when (pickerTarget) {
            0 -> {
                startCalendar.time = calFrom.time
                binding.textView5.setValueText(DateUtility.formatDate(sessionHelper.getUserDateFormat() + " " + Utility.getTimePattern(Utility.is24HourFormat()), startCalendar.time))
                updateNotifyVisibility()
            }
            1 -> {
                endCalendar.time = calFrom.time
                toTimeInMillis=endCalendar.timeInMillis
                binding.textView6.setValueText(DateUtility.formatDate(sessionHelper.getUserDateFormat() + " " + Utility.getTimePattern(Utility.is24HourFormat()), endCalendar.time))
                updateNotifyVisibility()
            }
        }
        dateTimePickDialog?.close()
    }


    override fun onDialogClosed() {

    }

    /**
     * Only asks the server whether the change is allowed; the answer arrives in the
     * changeVehicleResult observer, which decides whether performSave runs.
     */
    private fun saveNewVehicle() {
        if (isNetworkAvailable()) {
            viewModel.isValidScheduleForSaveChangeVehicle(
                newVehicleId=selectedVehicleId,
                newScheduleType = scheduleType,
                newTransporterId = selectedTransporterId,
                newValidFrom = startCalendar.timeInMillis,
                newValidTo =toTimeInMillis,
                existingVehicle =allocationItem.existingVehicle,
                existingValidityTo = allocationItem.existingValidityTo,
                existingValidityFrom = allocationItem.existingValidityFrom,
                existingSchedule = allocationItem.existingSchedule,
                smTripVehicleAllocationId = allocationItem.smTripVehicleAllocationId,
                tripType = allocationItem.tripType,
                tripStartBufferTime = allocationItem.tripStartBufferTime,
                schoolId =allocationItem.schoolId,
                branchId = allocationItem.branchId,
                scheduleType = allocationItem.scheduleType,
                transporterId = allocationItem.transporterId,
                vehicleId = vehicleId,
                scheduleId = scheduleId,
                jobScheduleId = jobScheduleId,
                jobId = jobId,
                pickupTimeTo = allocationItem.pickupTimeTo,
                pickupTimeFrom = allocationItem.pickupTimeFrom,
                dropTimeTo = allocationItem.dropTimeTo,
                dropTimeFrom = allocationItem.dropTimeFrom
            )
            hideProgressHud()
        } else openNetworkSettings()
    }

    /**
     * Sends the same fields as the check plus the notification flag and message; success is
     * handled by the saveScheduleResult observer.
     */
    private fun performSave() {
        if (isNetworkAvailable()) {
            viewModel.saveChangeVehicle(
                newVehicleId=selectedVehicleId,
                newScheduleType = scheduleType,
                newTransporterId = selectedTransporterId,
                newValidFrom = startCalendar.timeInMillis,
                newValidTo =toTimeInMillis,
                existingVehicle =allocationItem.existingVehicle,
                existingValidityTo = allocationItem.existingValidityTo,
                existingValidityFrom = allocationItem.existingValidityFrom,
                existingSchedule = allocationItem.existingSchedule,
                smTripVehicleAllocationId = allocationItem.smTripVehicleAllocationId,
                tripType = allocationItem.tripType,
                tripStartBufferTime = allocationItem.tripStartBufferTime,
                schoolId =allocationItem.schoolId,
                branchId = allocationItem.branchId,
                scheduleType = allocationItem.scheduleType,
                transporterId = allocationItem.transporterId,
                vehicleId = vehicleId,
                scheduleId = scheduleId,
                jobScheduleId = jobScheduleId,
                jobId = jobId,
                pickupTimeTo = allocationItem.pickupTimeTo,
                pickupTimeFrom = allocationItem.pickupTimeFrom,
                dropTimeTo = allocationItem.dropTimeTo,
                dropTimeFrom = allocationItem.dropTimeFrom,
                isNotifyParent = binding.checkBox.isCheckBoxChecked(0),
                notificationMessage = binding.editText.getValueText().orEmpty()
            )
            hideProgressHud()
        } else openNetworkSettings()
    }

    /**
     * Shows the current allocation returned by the detail request in the read-only fields.
     */
    private fun populateExistingVehicle() {
        binding.textView4.setValueText(allocationItem.existingVehicle)
        binding.textView1.setValueText(allocationItem.existingSchedule)
        binding.textView4.setValueText(allocationItem.existingVehicle)
        binding.textView3.setValueText(allocationItem.existingValidityTo)
        binding.textView2.setValueText(allocationItem.existingValidityFrom)
    }

    /**
     * Reads the type back from the radio buttons, so the field and the checked button stay in
     * step; the asterisk on the end field marks it as required only for temporary, matching
     * validateInput.
     */
    private fun updateScheduleTypeUi() {
        scheduleType = selectedScheduleType
        when (scheduleType) {

            "temporary" -> binding.radioButton.getRadioButton(0).isChecked = true
            "planned" -> binding.radioButton.getRadioButton(1).isChecked = true
        }
        binding.textView6.setLabelText(getString(R.string.new_validity_to))
        binding.textView6.setAsteriskMark(scheduleType=="temporary")
        binding.textView6.invalidate()
    }

    /**
     * Checks in order and shows only the first failure; e.g. vehicle still "Select" with no start
     * date reports the vehicle error. The range check runs only when an end date is shown and
     * start is after end.
     */
    private fun validateInput(): Boolean {
        val vehicleName=binding.textView7.getValueText()?:""
        val slotFrom=binding.textView5.getValueText()?:""
        val validityTo=binding.textView6.getValueText()?:""
        val errorRes = when {
            vehicleName.isEmpty() || vehicleName.equals(getString(R.string.select), ignoreCase = true) -> R.string.please_select_new_vehicle
            slotFrom.isEmpty() -> R.string.please_select_validity_from
            scheduleType == "temporary" && validityTo.isEmpty() -> R.string.please_select_validity_to
            binding.textView6.getValueText()?.isNotEmpty()==true && startCalendar.after(endCalendar) -> R.string.invalid_validity_range
            binding.checkBox.isCheckBoxChecked(0) && binding.editText.getValueText().orEmpty().isEmpty()-> R.string.please_enter_notification_message
            else -> null
        }
        if (errorRes != null) {
            showShortToast(getString(errorRes))
            return false
        }
        return true
    }

    /**
     * "planned" only when the second button is checked and the first is not; any other state,
     * including none checked, counts as "temporary".
     */
    private val selectedScheduleType: String
        get() = when {
            !binding.radioButton.getRadioButton(0).isChecked && binding.radioButton.getRadioButton(1).isChecked -> "planned"
            else -> "temporary"
        }

    /**
     * The checkbox shows only when a real vehicle and a start date are set and, for temporary, an
     * end date too; e.g. temporary with no end date keeps it hidden.
     */
    private fun updateNotifyVisibility() {
        val validityTo = binding.textView6.getValueText().orEmpty()
        val vehicleName = binding.textView7.getValueText().orEmpty()
        val slotFrom = binding.textView5.getValueText().orEmpty()
        val shouldShow = vehicleName != "" && !vehicleName.equals(getString(R.string.select), ignoreCase = true) && (slotFrom != "")  && !(selectedScheduleType == "temporary" && validityTo == "")
        binding.checkBox.visibility = if (shouldShow) View.VISIBLE else View.GONE
        updateNotificationMessage()
    }

    /**
     * With an end date the message template takes trip name, vehicle, start and end; without one
     * the shorter template omits the end. It is regenerated on each field change, replacing any
     * edited text.
     */
    private fun updateNotificationMessage() {
        val newVehicleNumber = binding.textView7.getValueText().orEmpty()
        val validityFrom = binding.textView5.getValueText().orEmpty()
        val validityTo = binding.textView6.getValueText().orEmpty()
        val message = if (validityTo!="") {
            String.format(getString(R.string.parent_notify_message_change_vehicle),
                allocationItem.tripName, newVehicleNumber,  validityFrom,  validityTo
            )
        }
        else {
            String.format(getString(R.string.parent_notify_message_change_vehicle_without_to_date),
                allocationItem.tripName, newVehicleNumber,  validityFrom
            )
        }
        binding.editText.setValueText(message)
    }

    /**
     * Confirming runs performSave; cancelling leaves the form as it is.
     */
    private fun showSaveDialog(dialogSubTitle: String) {
        try {
            DialogUtil.showCancelableAlert(
                this,
                "",
                dialogSubTitle,
                getString(R.string.save),
                getString(R.string.cancel),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {
                    }

                    override fun onPositiveClick() {
                        performSave()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns an item built with an empty value; the activity has no extra action of its own.
     */
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }


}
