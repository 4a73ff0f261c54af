/*
 * Provides a screen for changing the validity period and the pickup and drop time windows of an
 * existing vehicle schedule, or for expiring that schedule. The current allocation is loaded
 * through SchoolTrackingViewModel and shown read-only, and its trip type decides which time
 * sections are shown and validated. Every picker selection returns through one callback, which
 * uses pickerTarget to pick one of six Calendars and fields and then refreshes the optional
 * notification message. Saving runs local validation, then a server check whose reply leads to a
 * direct save, a confirmation dialog or a blocking alert. A successful save or expiry finishes the
 * screen with RESULT_OK.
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
import welratec.trakzee.databinding.ActivityChangeTimeBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AllocateEmergencyVehicleItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.SchoolTrackingViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog

/**
 * The activity receives selections from DateTimePickDialog as its click integration, so every
 * picker it opens reports back through onDateRangeSelected.
 */
class ChangeTimeActivity : BaseActivity<ActivityChangeTimeBinding>(ActivityChangeTimeBinding::inflate), DateTimePickDialog.DateTimePickerClickIntegration {
    /**
     * A missing extra becomes an empty string, and an empty value makes the toolbar fall back to
     * the generic change-time title.
     */
    private val schedule: String by lazy {
        intent.getStringExtra("schedule") ?: ""
    }

    private val scheduleId: String by lazy {
        intent.getStringExtra("schedule_id") ?: ""
    }

    /**
     * This and the other numeric ids default to 0 when the extra is absent, and they are passed as
     * they are to the detail, check, save and expire calls.
     */
    private val vehicleId: Int by lazy {
        intent.getIntExtra("vehicle_id", 0)
    }

    private val jobId: Int by lazy {
        intent.getIntExtra("job_id", 0)
    }

    private val jobScheduleId: Int by lazy {
        intent.getIntExtra("job_schedule_id", 0)
    }

    private val viewModel: SchoolTrackingViewModel by viewModels()
    /**
     * Starts as "temporary" and is overwritten by updateNewScheduleType from the state of the
     * new-schedule radio group.
     */
    private var scheduleType: String = "temporary"

    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()
    private val pickupFromCalendar = Calendar.getInstance()
    private val pickupToCalendar = Calendar.getInstance()
    private val dropFromCalendar = Calendar.getInstance()
    private val dropToCalendar = Calendar.getInstance()
    /**
     * Captured once when the activity is created, it serves as the lower bound for date pickers
     * and as the reference for the same-day flags.
     */
    private val today = Calendar.getInstance()

    /**
     * When the chosen start or end falls on today's calendar day, the matching time pickers are
     * bounded below by the creation time.
     */
    private var startDateIsToday = false
    private var endDateIsToday = false
    
    // Dialog instance for date/time picker
    private var dateTimePickDialog: DateTimePickDialog? = null
    
    // Track which field opened the picker (0=start, 1=end, 2=pickupFrom, 3=pickupTo, 4=dropFrom, 5=dropTo)
    private var pickerTarget = 0
    
    // Modes for trip type
    private var pickupMode = false
    private var dropMode = false
    
    // Vehicle item details from API
    private var vehicleItem = AllocateEmergencyVehicleItem()

    companion object
    /**
     * Set only when an end date is picked; if none is picked it stays 0, and 0 is sent as the new
     * validity-to value in both the check and the save.
     */
    private var validityToMillis: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before setupViews starts the detail request, so the loaded
        // vehicle reaches onVehicleLoaded through changeVehicleDetail.
        observeViewModel()
        setupViews()
        setupClickListeners()
    }

    private fun setupViews() {
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(if (schedule.isEmpty()) getString(R.string.change_time) else schedule)

        // Initialize schedule type radio items
        val items = ArrayList(resources.getStringArray(R.array.new_schedule_type_array).toList())
        // Both groups get the same choices: the first shows the existing schedule type and the
        // second holds the new one.
        binding.firstRadio.setValueRadioButtons(items)
        val items1 = ArrayList(resources.getStringArray(R.array.new_schedule_type_array).toList())
        binding.secondRadio.setValueRadioButtons(items1)

        updateNewScheduleType()
        // Requests the current allocation; the screen fills in only after changeVehicleDetail
        // delivers a Success.
        viewModel.getChangeVehicleDetail(vehicleId, jobId, scheduleId, jobScheduleId)
        hideProgressHud()

        // A single unlabelled option toggles the notification, and it stays hidden until
        // updateNotifyVisibility finds the required fields filled.
        binding.checkBox.setValueCheckBoxes(arrayListOf(""))
        binding.checkBox.setCheckBoxChecked(0, false)
        binding.checkBox.visibility = View.GONE
        binding.editText.visibility = View.GONE
    }

    private fun setupClickListeners() {
        // Start date/time picker
        binding.detailText9.onValueTextViewClick = {
            showDateTimePicker(startCalendar, today)
            pickerTarget = 0
        }

        // End date/time picker
        binding.detailText10.onValueTextViewClick = {
            showDateTimePicker(endCalendar, today)
            pickerTarget = 1
        }

        // Pickup time from picker
        binding.detailText11.onValueTextViewClick = {
            showDateRangePicker(pickupFromCalendar, if (startDateIsToday) today else null)
            pickerTarget = 2
        }

        // Pickup time to picker
        binding.detailText12.onValueTextViewClick = {
            showDateRangePicker(pickupToCalendar, if (endDateIsToday) today else null)
            pickerTarget = 3
        }

        // Drop time from picker
        binding.detailText13.onValueTextViewClick = {
            showDateRangePicker(dropFromCalendar, if (startDateIsToday) today else null)
            pickerTarget = 4
        }

        // Drop time to picker
        binding.detailText14.onValueTextViewClick = {
            showDateRangePicker(dropToCalendar, if (endDateIsToday) today else null)
            pickerTarget = 5
        }

        // Schedule type selector
        binding.secondRadio.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId).isPressed) {
                scheduleType = "temporary"
                // The stored type is taken from whichever radio button is checked, and the
                // reaction is limited to presses so programmatic checks don't trigger it.
                updateNewScheduleType()
            }
        }

        // Expire button
        binding.saveButton.setOnClickListener { showExpireDialog() }

        // Checking the option regenerates the message text, and unchecking clears it, so that
        // validation and the save both read an empty message.
        binding.checkBox.setOnValueCheckChangeListener { _, isChecked ->
            binding.editText.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                updateNotificationMessage()
            } else {
                binding.editText.setValueText("")
            }
        }
    }

    /**
     * Show date/time picker dialog for start and end dates
     */
    private fun showDateTimePicker(cal: Calendar, minCal: Calendar?) {
        // A new dialog is built on each open, and the reference is kept so onDateRangeSelected can
        // close it.
        dateTimePickDialog = DateTimePickDialog(this)
        with(dateTimePickDialog!!) {
            bottomSheet()
            title(getString(R.string.select_date_and_time))
            twelveHourFormat(Utility.is12HourClock())
            setClickIntegration(this@ChangeTimeActivity, 31)
            minDateRange(null)
            maxDateRange(null)
            // Bounds are first reset and then a minimum is applied only when one is given; start
            // and end dates always pass today, which blocks past instants.
            minCal?.let { minDateRange(it.time) }
            setDateRange(cal, cal)
            display()
        }
    }

    /**
     * Show time picker dialog for pickup/drop times
     */
    private fun showDateRangePicker(cal: Calendar, minCal: Calendar?) {
        // Days are hidden, so only hours and minutes can be picked, while the Calendar passed in
        // keeps the date it already holds.
        dateTimePickDialog = DateTimePickDialog(this)
        with(dateTimePickDialog!!) {
            displayHours(true)
            displayMinutes(true)
            displayDays(false)
            bottomSheet()
            title(getString(R.string.select_time))
            twelveHourFormat(Utility.is12HourClock())
            setClickIntegration(this@ChangeTimeActivity, 31)
            minDateRange(null)
            maxDateRange(null)
            // A minimum applies only when the related start or end date is today, so on a later
            // day any time of day can be chosen.
            minCal?.let { minDateRange(it.time) }
            setDateRange(cal, cal)
            display()
        }
    }

    /**
     * Implementation of DateTimePickDialog callback for date range selection
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        // Only calFrom is used, because both pickers are opened with the same Calendar as the
        // start and end of the range. pickerTarget decides which field receives it.
        when (pickerTarget) {
            0 -> { // Start date/time
                startCalendar.time = calFrom.time
                // Comparing day-only strings ignores the time of day: a start later today still
                // counts as today, while the same hour tomorrow does not.
                startDateIsToday = DateUtility.formatDate("dd/MM/yyyy", startCalendar.time) ==
                    DateUtility.formatDate("dd/MM/yyyy", today.time)
                // The display combines the user's date format from the session with a 12- or
                // 24-hour time pattern, for example a date followed by "14:30" or "2:30 PM".
                val dateTimeFormat = "${sessionHelper.getUserDateFormat()} ${Utility.getTimePattern(Utility.is24HourFormat())}"
                binding.detailText9.setValueText(DateUtility.formatDate(dateTimeFormat, startCalendar.time))
                updateNotifyVisibility()
            }

            1 -> { // End date/time
                endCalendar.time = calFrom.time
                // The end instant is kept separately because the check and save requests send this
                // value rather than reading endCalendar.
                validityToMillis = endCalendar.timeInMillis
                endDateIsToday = DateUtility.formatDate("dd/MM/yyyy", endCalendar.time) ==
                    DateUtility.formatDate("dd/MM/yyyy", today.time)
                val dateTimeFormat = "${sessionHelper.getUserDateFormat()} ${Utility.getTimePattern(Utility.is24HourFormat())}"
                binding.detailText10.setValueText(DateUtility.formatDate(dateTimeFormat, endCalendar.time))
                updateNotifyVisibility()
            }

            2 -> { // Pickup "time from"
                pickupFromCalendar.time = calFrom.time
                // Seconds are zeroed, so the stored instant matches the HH:mm:ss text, which
                // always ends in ":00".
                pickupFromCalendar[Calendar.SECOND] = 0
                binding.detailText11.setValueText(DateUtility.formatTime("HH:mm:ss", pickupFromCalendar.timeInMillis))
                updateNotifyVisibility()
            }

            3 -> { // Pickup "time to"
                pickupToCalendar.time = calFrom.time
                pickupToCalendar[Calendar.SECOND] = 0
                binding.detailText12.setValueText(DateUtility.formatTime("HH:mm:ss", pickupToCalendar.timeInMillis))
                updateNotifyVisibility()
            }

            4 -> { // Drop "time from"
                dropFromCalendar.time = calFrom.time
                dropFromCalendar[Calendar.SECOND] = 0
                binding.detailText13.setValueText(DateUtility.formatTime("HH:mm:ss", dropFromCalendar.timeInMillis))
                updateNotifyVisibility()
            }

            5 -> { // Drop "time to"
                dropToCalendar.time = calFrom.time
                dropToCalendar[Calendar.SECOND] = 0
                binding.detailText14.setValueText(DateUtility.formatTime("HH:mm:ss", dropToCalendar.timeInMillis))
                updateNotifyVisibility()
            }
        }
        // The dialog is closed after every selection, whichever field it was for.
        dateTimePickDialog?.close()
    }

    override fun onDialogClosed() {
    }

    override fun onPickerCancelled() {
    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("")

    /**
     * Reads the new type from the radios, checks the matching button again, and marks the
     * validity-to field as required only for temporary schedules.
     */
    private fun updateNewScheduleType() {
        scheduleType = getNewScheduleType()
        when (scheduleType) {
            "temporary" -> binding.secondRadio.getRadioButton(0).isChecked = true
            "planned" -> binding.secondRadio.getRadioButton(1).isChecked = true
        }
        binding.detailText10.setLabelText(getString(R.string.new_validity_to))
        binding.detailText10.setAsteriskMark(scheduleType == "temporary")
        binding.detailText10.invalidate()
    }

    /**
     * When the trip type is "pd", both modes are true and the pickup fields take precedence, so
     * only pickup times decide whether the option is shown.
     */
    private fun updateNotifyVisibility() {
        val fromTime = (if (pickupMode) binding.detailText11.getValueText()
        else if (dropMode) binding.detailText13.getValueText() else null) ?: ""
        val toTime = (if (pickupMode) binding.detailText12.getValueText()
        else if (dropMode) binding.detailText14.getValueText() else null) ?: ""
        val fromDate = binding.detailText9.getValueText() ?: ""
        val toDate = binding.detailText10.getValueText() ?: ""
        val allTimesFilled = fromTime.isNotEmpty() && toTime.isNotEmpty() && fromDate.isNotEmpty()
        // An empty validity-to fails only for temporary schedules; a planned schedule may have no
        // end date.
        val isValidRecurrence = !(getNewScheduleType() == "temporary" && toDate.isEmpty())
        binding.checkBox.visibility = if (allTimesFilled && isValidRecurrence) View.VISIBLE else View.GONE
        // The message is rebuilt even while the option is hidden, so any text the user typed is
        // replaced after each picker selection.
        updateNotificationMessage()
    }

    private fun updateNotificationMessage() {
        // When neither mode is set, the trip type word and both times are empty strings in the
        // message.
        val tripTypeString = when {
            pickupMode -> getString(R.string.trip_type_pickup).lowercase()
            dropMode -> getString(R.string.trip_type_drop).lowercase()
            else -> ""
        }
        val fromTime = (if (pickupMode) binding.detailText11.getValueText()
        else if (dropMode) binding.detailText13.getValueText() else null) ?: ""
        val toTime = (if (pickupMode) binding.detailText12.getValueText()
        else if (dropMode) binding.detailText14.getValueText() else null) ?: ""
        val fromDate = binding.detailText9.getValueText() ?: ""
        val toDate = binding.detailText10.getValueText() ?: ""
        // Chooses the template with six arguments when an end date exists, and the five-argument
        // one without the end date when it does not.
        val message = if (toDate != "") {
            String.format(
                getString(R.string.notify_message_change_time),
                vehicleItem.tripName, tripTypeString, fromTime, toTime, fromDate, toDate
            )
        } else {
            String.format(
                getString(R.string.notify_message_change_time_without_to_date),
                vehicleItem.tripName, tripTypeString, fromTime, toTime, fromDate
            )
        }
        binding.editText.setValueText(message)
    }

    /**
     * Returns "planned" only when the second button is checked and the first is not; any other
     * state, including none checked, counts as "temporary".
     */
    private fun getNewScheduleType(): String = if (!binding.secondRadio.getRadioButton(0).isChecked && binding.secondRadio.getRadioButton(1).isChecked) {
        "planned"
    } else {
        "temporary"
    }

    /**
     * Validation helper that checks all required fields.
     * Returns true when the form is valid; otherwise shows the error and returns false.
     */
    private fun validateForm(): Boolean {
        // Reads the displayed texts instead of the Calendars, because the Calendars hold the
        // current time even when nothing has been picked.
        val startDate = binding.detailText9.getValueText() ?: ""
        val endDate = binding.detailText10.getValueText() ?: ""

        // Only the first failing rule is reported, in this order: dates, date order, pickup times,
        // drop times, then the notification message.
        val errorMessage = findValidationError(startDate, endDate)

        return if (errorMessage != null) {
            showShortToast(getString(errorMessage))
            false
        } else {
            true
        }
    }

    /**
     * Helper method that checks validation and returns error message resource ID if validation fails,
     * or null if validation passes.
     */
    private fun findValidationError(startDate: String, endDate: String): Int? {
        if (startDate.isEmpty()) return R.string.error_select_new_validity_from
        // An end date is required only for temporary schedules, which matches the asterisk set in
        // updateNewScheduleType.
        if (scheduleType == "temporary" && endDate.isEmpty()) return R.string.error_select_new_validity_to

        val endOrToDateText = binding.detailText10.getValueText()
        val toCalendar = if (!endOrToDateText.isNullOrEmpty()) endCalendar else null
        // Ordering is checked only when an end date was entered, and it compares the stored
        // Calendar instants, so a start later than the end is rejected.
        if (toCalendar != null && startCalendar.after(endCalendar)) return R.string.error_validity_from_after_to

        if (pickupMode) {
            val pickupFrom = binding.detailText11.getValueText() ?: ""
            val pickupTo = binding.detailText12.getValueText() ?: ""
            if (pickupFrom == "") return R.string.error_select_pickup_time_from
            if (pickupTo == "") return R.string.error_select_pickup_time_to

            val toTime = binding.detailText12.getValueText()
            // The stored Calendars are compared rather than the time strings; for example, a from
            // time of 10:30 against a to time of 09:00 gives the from-after-to error.
            if (!toTime.isNullOrEmpty() && pickupFromCalendar.after(pickupToCalendar)) {
                return R.string.error_pickup_time_from_after_to
            }
        }
        if (dropMode) {
            val dropFrom = binding.detailText13.getValueText() ?: ""
            val dropTo = binding.detailText14.getValueText() ?: ""

            if (dropFrom == "") return R.string.error_select_drop_time_from
            if (dropTo == "") return R.string.error_select_drop_time_to

            val toTime = binding.detailText14.getValueText()
            if (!toTime.isNullOrEmpty() && dropFromCalendar.after(dropToCalendar)) {
                return R.string.error_drop_time_from_after_to
            }
        }

        // With the notification option unchecked, no message is needed and the form passes.
        if (!binding.checkBox.isCheckBoxChecked(0)) return null

        val notificationMessage = binding.editText.getValueText() ?: ""
        return if (notificationMessage == "") R.string.error_enter_notification_message else null
    }

    private fun observeViewModel() {
        // Errors here and for the save and expire results are shown through showResultError, while
        // the pre-save check shows its error message as a toast.
        viewModel.changeVehicleDetail.observe(this) {
            hideProgress()
            if (it is Result.Success) {
                // The loaded item replaces the default empty one that the message templates and
                // save requests read.
                vehicleItem = it.data as AllocateEmergencyVehicleItem
                onVehicleLoaded()
            } else if (it is Result.Error) it.showResultError(this)
        }
        viewModel.saveScheduleResult.observe(this) {
            hideProgress()
            if (it is Result.Success) {
                showToast(getString(R.string.change_time_successfully))
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it is Result.Error) it.showResultError(this)
        }
        
        viewModel.tripDataResult.observe(this) {
            hideProgress()
            if (it is Result.Success) {
                showToast(getString(R.string.schedule_expired))
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it is Result.Error) it.showResultError(this)
        }
        
        // Result of the server pre-save check: an "allow_to_save" key routes through a dialog
        // showing validation_message, with confirm-and-save when true and alert only when false;
        // without the key the save goes ahead directly.
        viewModel.changeTimeResult.observe(this) {
            hideProgress()
            if (it is Result.Success) {
                val jsonResponse = it.data as JsonObject
                if (jsonResponse.has("allow_to_save")) {
                    val allowSave = jsonResponse.get("allow_to_save").asBoolean
                    val validationMsg = jsonResponse.get("validation_message").asString
                    if (allowSave) showConfirmDialog(validationMsg) else {
                        DialogUtil.showSingleButtonAlert(
                            this, "", validationMsg,
                            getString(R.string.ok), false,
                            object : DialogUtil.AlertButtonDialogInterface {
                                override fun onButtonClick() {}
                            })
                    }
                } else {
                    onSaveValidated()
                }
            } else if (it is Result.Error) showToast(it.message)
        }
    }

    /**
     * Fills the read-only existing-schedule fields and decides which time sections apply to this
     * trip.
     */
    private fun onVehicleLoaded() {
        binding.detailText1.setValueText(vehicleItem.existingVehicle)
        binding.detailText2.setValueText(vehicleItem.existingSchedule)
        binding.detailText4.setValueText(vehicleItem.existingValidityTo)
        binding.detailText3.setValueText(vehicleItem.existingValidityFrom)
        val tripType = vehicleItem.tripType.lowercase()
        // The trip type is lower-cased, so "P", "D" and "PD" count as well. Any other value hides
        // both groups and skips all time validation.
        pickupMode = (tripType == "p") || (tripType == "pd")
        dropMode = (tripType == "d") || (tripType == "pd")
        binding.primaryGroup.visibility = if (pickupMode) View.VISIBLE else View.GONE
        binding.secondaryGroup.visibility = if (dropMode) View.VISIBLE else View.GONE
        binding.detailText5.setValueText(vehicleItem.pickupTimeFrom)
        binding.detailText6.setValueText(vehicleItem.pickupTimeTo)
        binding.detailText7.setValueText(vehicleItem.dropTimeFrom)
        binding.detailText8.setValueText(vehicleItem.dropTimeTo)
        selectExistingScheduleType(vehicleItem.scheduleType)
    }

    /**
     * Values other than "temporary" or "planned", including null, leave the existing-type radios
     * unchanged.
     */
    private fun selectExistingScheduleType(selectedSchedule: String?) {
        when (selectedSchedule) {
            "temporary" -> binding.firstRadio.getRadioButton(0).isChecked = true
            "planned" -> binding.firstRadio.getRadioButton(1).isChecked = true
        }
    }

    /**
     * The last step of saving, reached after the server check allows it or the user confirms.
     * Without a network it opens the settings screen and sends nothing.
     */
    private fun onSaveValidated() {
        if (!isNetworkAvailable()) { openNetworkSettings(); return }
        // Empty time fields are sent as "00:00:00", so a pickup-only trip sends "00:00:00" for
        // both drop times.
        val pickupFrom = binding.detailText11.getValueText()?.ifEmpty { "00:00:00" } ?: "00:00:00"
        val pickupTo = binding.detailText12.getValueText()?.ifEmpty { "00:00:00" } ?: "00:00:00"
        val dropFrom = binding.detailText13.getValueText()?.ifEmpty { "00:00:00" } ?: "00:00:00"
        val dropTo = binding.detailText14.getValueText()?.ifEmpty { "00:00:00" } ?: "00:00:00"
        // The notification flag and message are sent only in this save call, not in the earlier
        // check.
        val notificationVisible = binding.checkBox.isCheckBoxChecked(0)
        val notificationMessage = binding.editText.getValueText() ?: ""
        viewModel.saveChangeTime(
            pickupFrom, pickupTo, dropFrom, dropTo,
            scheduleType, startCalendar.timeInMillis, validityToMillis,
            vehicleItem.existingVehicle, vehicleItem.existingValidityTo, vehicleItem.existingValidityFrom,
            vehicleItem.existingSchedule, vehicleItem.smTripVehicleAllocationId, vehicleItem.tripType,
            vehicleItem.tripStartBufferTime, vehicleItem.scheduleType, vehicleItem.transporterId,
            vehicleId, scheduleId, jobScheduleId, jobId,
            vehicleItem.pickupTimeTo, vehicleItem.pickupTimeFrom, vehicleItem.dropTimeTo, vehicleItem.dropTimeFrom,
            notificationVisible, notificationMessage
        )
        hideProgressHud()
    }

    /**
     * Only the positive button continues to onSaveValidated; cancelling leaves the form as it is.
     */
    private fun showConfirmDialog(dialogSubTitle: String) {
        try {
            DialogUtil.showCancelableAlert(
                this, "", dialogSubTitle,
                getString(R.string.save), getString(R.string.cancel), false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {}
                    override fun onPositiveClick() { onSaveValidated() }
                })
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Sends the same values as onSaveValidated, minus the notification fields, for a server check
     * whose reply arrives at changeTimeResult.
     */
    private fun submitChangeTime() {
        if (!isNetworkAvailable()) { openNetworkSettings(); return }
        val pickupFrom = binding.detailText11.getValueText()?.ifEmpty { "00:00:00" } ?: "00:00:00"
        val pickupTo = binding.detailText12.getValueText()?.ifEmpty { "00:00:00" } ?: "00:00:00"
        val dropFrom = binding.detailText13.getValueText()?.ifEmpty { "00:00:00" } ?: "00:00:00"
        val dropTo = binding.detailText14.getValueText()?.ifEmpty { "00:00:00" } ?: "00:00:00"
        viewModel.isValidScheduleForSaveChangeTime(
            pickupFrom, pickupTo, dropFrom, dropTo,
            scheduleType, startCalendar.timeInMillis, validityToMillis,
            vehicleItem.existingVehicle, vehicleItem.existingValidityTo, vehicleItem.existingValidityFrom,
            vehicleItem.existingSchedule, vehicleItem.smTripVehicleAllocationId, vehicleItem.tripType,
            vehicleItem.tripStartBufferTime, vehicleItem.scheduleType, vehicleItem.transporterId,
            vehicleId, scheduleId, jobScheduleId, jobId,
            vehicleItem.pickupTimeTo, vehicleItem.pickupTimeFrom, vehicleItem.dropTimeTo, vehicleItem.dropTimeFrom
        )
        hideProgressHud()
    }

    /**
     * The final argument is true, and the result arrives through tripDataResult, which finishes
     * the screen on success.
     */
    private fun expireSchedule() {
        if (!isNetworkAvailable()) { openNetworkSettings(); return }
        viewModel.setScheduleExpire(vehicleId, jobId, scheduleId, jobScheduleId, true)
        hideProgressHud()
    }

    /**
     * Expiry starts only after the user confirms it in this dialog; the form is not validated
     * first.
     */
    private fun showExpireDialog() {
        try {
            DialogUtil.showAlert(
                this,
                getString(R.string.expire_schedule),
                getString(R.string.confirm_expire_schedule),
                getString(R.string.expire),
                getString(R.string.cancel),
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {}
                    override fun onPositiveClick() {
                        expireSchedule()
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_change_time, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // The save action first runs local validation and goes to the server check only when
            // every rule passes.
            R.id.action_save -> {
                if (validateForm()) {
                    submitChangeTime()
                }
            }
        }
        return false
    }
}
