/*
 * Lets a user allocate an emergency bus to a scheduled vehicle and manage the emergency buses
 * already attached to it. On creation it requests the allocation detail and the emergency vehicle
 * list from SchoolTrackingViewModel, then observes LiveData results for detail, transporters, bus
 * list, save, delete and expire. The detail callback fills the form and the bus list and, for
 * transporter users, starts the transporter request. One shared SingleSelectionDialog picks the
 * transporter and the bus, and DateTimePickDialog picks times through a single callback that
 * branches on pickerMode. Row actions from a bottom sheet edit a row's end time, delete the row or
 * expire the schedule, each tied to selectedPosition.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.adapter.EmergencyBusListAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAllocateEmergencyVehicleBinding
import welratec.trakzee.dialog.EmergencyBusMoreOptionBottomSheet
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AllocateEmergencyVehicleItem
import welratec.trakzee.models.EmergencyBusList
import welratec.trakzee.models.EmergencyBusListItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.SchoolTrackingViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.SingleSelectionDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class AllocateEmergencyVehicleActivity :
    BaseActivity<ActivityAllocateEmergencyVehicleBinding>(ActivityAllocateEmergencyVehicleBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {

    companion object

    private val schoolViewModel: SchoolTrackingViewModel by viewModels()

    /**
     * Launch extras are read once, on first access; a missing string becomes empty and a missing
     * int becomes 0, and an empty schedule makes the title fall back to the generic allocation
     * string.
     */
    private val schedule by lazy { intent.getStringExtra("schedule") ?: "" }
    private val scheduleId by lazy { intent.getStringExtra("schedule_id") ?: "" }
    private val vehicleId by lazy { intent.getIntExtra("vehicle_id", 0) }
    private val jobId by lazy { intent.getIntExtra("job_id", 0) }
    private val jobScheduleId by lazy { intent.getIntExtra("job_schedule_id", 0) }

    /**
     * One dialog instance serves both the transporter and the bus choice, so selectionTarget must
     * be set before each show.
     */
    private lateinit var singleChoiceDialog: SingleSelectionDialog
    /**
     * 1 means the open dialog is choosing a transporter and 2 means it is choosing a bus;
     * onItemSelected reads it to decide which field to update.
     */
    private var selectionTarget = 0

    private var dateTimePickDialog: DateTimePickDialog? = null
    private lateinit var emergencyBusListAdapter: EmergencyBusListAdapter
    /**
     * Row index shared by the delete result, the edit callback and updateBusValidTo; it is set by
     * the delete confirmation and by showBusValidityPicker.
     */
    private var selectedPosition = 0

    /**
     * Tracks whether the emergency bus list is shown; toggled by the header view.
     */
    private var listExpanded = false
    /**
     * True only while a row edit's save is in flight, so the save observer updates that row
     * instead of closing the screen.
     */
    private var pendingUpdate = false

    // pickerMode: 0 = from, 1 = to, 2 = validTo update
    private var pickerMode = 0

    /**
     * Filled by handleTransporterResult with an "All" entry whose id is "0" placed ahead of the
     * server list.
     */
    private var transporters = ArrayList<SpinnerItem>()
    /**
     * "0" means no transporter filter, so the bus picker lists every emergency bus.
     */
    private var transporterId = "0"
    /**
     * "-1" matches the Select entry prepended to the bus picker list.
     */
    private var selectedBusId = "-1"
    /**
     * Sent with every save: "-1" for a new allocation from the form, or the edited row's id when a
     * row's end time is changed.
     */
    private var emergencyBusId = "-1"

    /**
     * Form validity window; only the time of the chosen date is copied in, so the Calendar objects
     * themselves are reused.
     */
    private var validFromCalendar = Calendar.getInstance()
    private var validToCalendar = Calendar.getInstance()
    /**
     * Validity window of the row being edited, parsed from that row's strings in
     * showBusValidityPicker.
     */
    private var busValidToCalendar = Calendar.getInstance()
    private var busValidFromCalendar = Calendar.getInstance()
    /**
     * Captured when the activity instance is created and used as the earliest selectable time for
     * both form pickers; it is not refreshed later.
     */
    private var currentCalendar = Calendar.getInstance()

    private fun setupScreen() {
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(if (schedule.isEmpty()) getString(R.string.emergency_bus_allocation) else schedule)

        // Initialize default text views
        binding.textView1.setValueText(getString(R.string.select))

        // Init dialog
        singleChoiceDialog = SingleSelectionDialog(this, R.style.DialogTheme)

        // Emergency bus adapter
        emergencyBusListAdapter = EmergencyBusListAdapter()
        // The adapter stays empty until bindVehicleDetails hands it the list from the allocation
        // detail.
        binding.recyclerView.adapter = emergencyBusListAdapter

        // Request the allocation details
        schoolViewModel.getAllocatedEmergencyBusDetail(vehicleId, jobId, scheduleId, jobScheduleId)
        hideProgressHud()

        // The observers cast each LiveData value unchecked, so each stream must carry a Result of
        // the stated payload type.
        schoolViewModel.allocatedEmergencyBusDetail.observe(this) { result -> handleAllocationResult(result as Result<AllocateEmergencyVehicleItem>) }

        schoolViewModel.transporterList.observe(this) { result -> handleTransporterResult(result as Result<ArrayList<SpinnerItem>>) }

        // scheduleId arrives as a string extra and is converted here, while the detail request
        // above takes it as a string.
        schoolViewModel.getEmergencyVehicles(vehicleId, scheduleId.toInt(), jobId, jobScheduleId)
        hideProgressHud()

        schoolViewModel.emergencyVehicleList.observe(this) { result -> handleBusListResult(result as Result<ArrayList<EmergencyBusListItem>>) }

        schoolViewModel.emergencyBusSaveResult.observe(this) { result ->
            hideProgress()
            if (result is Result.Success) {
                showToast(result.data.toString())
                // A save from the menu leaves pendingUpdate false and closes the screen; a row
                // edit set it true, so the flag is cleared and the row is rewritten instead.
                if (!pendingUpdate) {
                    finish()
                } else {
                    pendingUpdate = false
                    updateBusValidTo()
                }
            } else if (result is Result.Error) {
                // Cleared on failure too, so a later save from the menu still closes the screen on
                // success.
                pendingUpdate = false
                result.showResultError(this)
            }
        }

        // The notify checkbox has a single option with an empty label; it starts unchecked and,
        // with the message field, stays hidden until updateNotifyVisibility finds the bus and both
        // times filled.
        binding.checkBox.setValueCheckBoxes(arrayListOf(""))
        binding.checkBox.setCheckBoxChecked(0, false)
        binding.checkBox.visibility = View.GONE
        binding.editText.visibility = View.GONE

        // Must run after the dialog and adapter above exist, because it assigns the dialog
        // integration and the adapter's item listener.
        setupClickListeners()

        schoolViewModel.deleteEmergencyBusResult.observe(this) { result -> handleDeleteResult(result as Result<String>) }

        schoolViewModel.tripDataResult.observe(this) { result -> handleExpireResult(result as Result<String>) }
    }

    private fun handleAllocationResult(data: Result<AllocateEmergencyVehicleItem>) {
        hideProgress()
        if (data is Result.Success) {
            bindVehicleDetails(data.data)
        } else if (data is Result.Error) {
            showToast(data.message)
        }
    }

    private fun handleTransporterResult(data: Result<ArrayList<SpinnerItem>>) {
        hideProgress()
        if (data is Result.Success) {
            // "All" with id "0" goes first and becomes the current choice, matching the unfiltered
            // transporterId.
            transporters.add(SpinnerItem("0", "All"))
            transporters.addAll(data.data)
            transporterId = transporters[0].spinnerId
            binding.textView10.setValueText(transporters[0].spinnerText)
        } else if (data is Result.Error) {
            showToast(data.message)
        }
    }

    private fun handleBusListResult(data: Result<ArrayList<EmergencyBusListItem>>) {
        hideProgress()
        if (data is Result.Error) {
            showToast(data.message)
        }
    }

    /**
     * Removes the row chosen in the delete confirmation and recounts the header, e.g. three rows
     * become "[2]".
     */
    private fun handleDeleteResult(data: Result<String>) {
        hideProgress()
        if (data is Result.Success) {
            showShortToast(data.data)
            emergencyBusListAdapter.getItems().removeAt(selectedPosition)
            emergencyBusListAdapter.notifyDataSetChanged()
            binding.customTextView.text =
                getString(R.string.emergency_bus) + "[" + emergencyBusListAdapter.getItems().size + "]"
        } else if (data is Result.Error) {
            data.showResultError(this)
        }
    }

    /**
     * A successful expire ends the screen after the toast.
     */
    private fun handleExpireResult(data: Result<String>) {
        hideProgress()
        if (data is Result.Success) {
            showToast(getString(R.string.schedule_expired))
            finish()
        } else if (data is Result.Error) {
            data.showResultError(this)
        }
    }

    private fun setupClickListeners() {

        // Opens the shared dialog on the transporter list with the current transporterId
        // pre-checked.
        binding.textView10.onValueTextViewClick = {
            selectionTarget = 1
            showSingleSelection(transporters, transporterId, getString(R.string.transporter))
        }

        // Each date opener sets pickerMode so onDateRangeSelected knows which field the chosen
        // time belongs to; both form pickers start at now as their minimum.
        binding.textView11.onValueTextViewClick = {
            showDateTimePicker(validFromCalendar, currentCalendar)
            pickerMode = 0
        }

        binding.textView12.onValueTextViewClick = {
            showDateTimePicker(validToCalendar, currentCalendar)
            pickerMode = 1
        }

        // Shows or hides the bus list and flips the arrow, 180 degrees when open.
        binding.view.setOnClickListener {
            listExpanded = !listExpanded
            if (listExpanded) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.imageView.rotation = 180f
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.imageView.rotation = 0f
            }
        }

        // The bus list comes from the view model and is narrowed to the chosen transporter: with
        // transporterId "5" only items whose transporterId is 5 remain, with "0" all remain. A
        // Select entry with id "-1" is then put first so the user can clear the choice.
        binding.textView1.onValueTextViewClick = {
            selectionTarget = 2

            val spinnerItems = schoolViewModel.getEmergencyBusSpinnerItems()

            val list = if (transporterId == "0") {
                spinnerItems
            } else {
                ArrayList(
                    spinnerItems.filter {
                        it.transporterId.toString() == transporterId
                    }
                )
            }

            list.add(0, SpinnerItem("-1", getString(R.string.select)))
            showSingleSelection(list, selectedBusId, getString(R.string.emergency_bus))
        }

        // Both pickers report here; selectionTarget decides whether the choice is a transporter or
        // a bus, and both paths recheck whether the notify checkbox may show.
        singleChoiceDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                if (selectionTarget == 1) {
                    transporterId = checkId
                    binding.textView10.setValueText(checkName)
                    // A new transporter may not own the bus chosen before, so the bus choice
                    // resets to Select.
                    selectedBusId = "-1"
                    binding.textView1.setValueText(getString(R.string.select))
                    updateNotifyVisibility()
                } else if (selectionTarget == 2) {
                    selectedBusId = checkId
                    binding.textView1.setValueText(checkName)
                    updateNotifyVisibility()
                }
            }
        }

        // Each row opens a bottom sheet whose edit, delete and expire actions carry that row's
        // position and data.
        emergencyBusListAdapter.setOnItemClickListener { position, data ->
            val sheet = EmergencyBusMoreOptionBottomSheet(data)
            sheet.onEditListener = { bus -> showBusValidityPicker(position, data) }
            sheet.onDeleteListener = { bus -> confirmDeleteBus(position, data) }
            sheet.onExpireScheduleListener = { bus -> confirmExpireSchedule(data) }
            sheet.show(supportFragmentManager, "EmergencyBusMoreOptionBottomSheetDialog")
        }

        binding.checkBox.setOnValueCheckChangeListener { _, checked ->
            binding.editText.visibility = if (checked) View.VISIBLE else View.GONE
            // Checking fills the message from the current bus and times; unchecking clears it.
            if (checked) fillNotifyMessage() else binding.editText.setValueText("")
        }
    }

    private fun bindVehicleDetails(item: AllocateEmergencyVehicleItem) {
        // The trip type is lowercased before matching, so "PD" shows both pickup and drop times,
        // "p" only pickup, "d" only drop, and any other value hides all four.
        val tripType = item.tripType.lowercase()
        val showPickup = tripType == "p" || tripType == "pd"
        val showDrop = tripType == "d" || tripType == "pd"

        binding.textView2.visibility = if (showPickup) View.VISIBLE else View.GONE
        binding.textView3.visibility = if (showPickup) View.VISIBLE else View.GONE
        binding.textView4.visibility = if (showDrop) View.VISIBLE else View.GONE
        binding.textView5.visibility = if (showDrop) View.VISIBLE else View.GONE

        binding.textView9.setValueText(item.existingVehicle)
        binding.textView7.setValueText(item.existingValidityFrom)
        binding.textView8.setValueText(item.existingValidityTo)
        binding.textView6.setValueText(item.existingSchedule)
        binding.textView2.setValueText(item.pickupTimeFrom)
        binding.textView3.setValueText(item.pickupTimeTo)
        binding.textView4.setValueText(item.dropTimeFrom)
        binding.textView5.setValueText(item.dropTimeTo)

        emergencyBusListAdapter.setItems(item.emergencyBusList)
        binding.customTextView.text =
            getString(R.string.emergency_bus) + "[" + item.emergencyBusList.size + "]"

        // Only transporter users see the transporter picker and trigger the transporter request;
        // others keep transporterId "0", which leaves the bus list unfiltered.
        if (item.isTransporter) {
            binding.textView10.visibility = View.VISIBLE
            schoolViewModel.getTransporterList(scheduleId.toInt(), jobId, jobScheduleId)
            hideProgressHud()
        } else {
            transporterId = "0"
            binding.textView10.visibility = View.GONE
        }
    }

    /**
     * selectedPosition changes only on confirmation, so cancelling leaves it untouched; exceptions
     * from showing the alert are printed and dropped.
     */
    private fun confirmDeleteBus(position: Int, list: EmergencyBusList) {
        try {
            DialogUtil.showAlert(
                this,
                getString(R.string.delete),
                getString(R.string.are_you_sure_you_want_to_delete_bus),
                getString(R.string.delete),
                getString(R.string.cancel),
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {}
                    override fun onPositiveClick() {
                        selectedPosition = position
                        deleteEmergencyBus(list)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks before expiring the schedule; on confirmation the row's id goes to expireEmergencyBus.
     */
    private fun confirmExpireSchedule(b: EmergencyBusList) {
        try {
            DialogUtil.showAlert(
                this,
                getString(R.string.expire_schedule),
                getString(R.string.are_you_sure_you_want_to_expire_schedule),
                getString(R.string.expire),
                getString(R.string.cancel),
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {}
                    override fun onPositiveClick() {
                        expireEmergencyBus(b)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The checkbox shows only when the bus is chosen and both times are set, none empty or equal
     * to Select in any case; the message is regenerated on every call, replacing any edited text.
     */
    private fun updateNotifyVisibility() {
        val allFilled = listOf(binding.textView1, binding.textView11, binding.textView12)
            .all {
                !it.getValueText().isNullOrEmpty() &&
                    !it.getValueText().equals(getString(R.string.select), ignoreCase = true)
            }

        binding.checkBox.visibility = if (allFilled) View.VISIBLE else View.GONE
        fillNotifyMessage()
    }

    /**
     * Fills the localized template with the bus name, the from time and the to time, in that
     * order.
     */
    private fun fillNotifyMessage() {
        val bus = binding.textView1.getValueText()
        val fromTime = binding.textView11.getValueText()
        val toTime = binding.textView12.getValueText()
        val msg = String.format(
            Locale.getDefault(),
            getString(R.string.parent_notify_message),
            bus, fromTime, toTime
        )
        binding.editText.setValueText(msg)
    }

    /**
     * A new dialog is built on each call; any previous range limits are cleared, then minCal, when
     * given, sets the earliest selectable time.
     */
    private fun showDateTimePicker(cal: Calendar, minCal: Calendar?) {
        dateTimePickDialog = DateTimePickDialog(this).apply { bottomSheet() }
        dateTimePickDialog!!.apply {
            title(getString(R.string.select_date_time))
            twelveHourFormat(!Utility.is24HourFormat())
            setClickIntegration(this@AllocateEmergencyVehicleActivity, 31)
            minDateRange(null)
            maxDateRange(null)
            if (minCal != null) minDateRange(minCal.time)
            setDateRange(cal, cal)  // initial selected date
            display()
        }
    }

    /**
     * Only calFrom is used, since each opener picks a single time. Modes 0 and 1 show the time
     * with the user's date format plus a 12- or 24-hour pattern, and mode 2 saves a new end time
     * for the row at selectedPosition.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        when (pickerMode) {
            0 -> {
                validFromCalendar.time = calFrom.time
                val format =
                    sessionHelper.getUserDateFormat() + " " + Utility.getTimePattern(Utility.is24HourFormat())
                binding.textView11.setValueText(DateUtility.formatDate(format, validFromCalendar.time))
                updateNotifyVisibility()
            }

            1 -> {
                validToCalendar.time = calFrom.time
                val format =
                    sessionHelper.getUserDateFormat() + " " + Utility.getTimePattern(Utility.is24HourFormat())
                binding.textView12.setValueText(DateUtility.formatDate(format, validToCalendar.time))
                updateNotifyVisibility()
            }

            2 -> {
                busValidToCalendar.time = calFrom.time
                emergencyBusId =
                    (emergencyBusListAdapter.getItems()[selectedPosition] as EmergencyBusList).id.toString()
                val id = (emergencyBusListAdapter.getItems()[selectedPosition] as EmergencyBusList).vehicleId
                // The new end must come strictly after the row's start: start 10:00 and end 09:00,
                // or both 10:00, shows the invalid range toast and sends nothing.
                if (busValidFromCalendar.timeInMillis < busValidToCalendar.timeInMillis) {
                    pendingUpdate = true
                    saveEmergencyBus(id, busValidFromCalendar.timeInMillis, busValidToCalendar.timeInMillis)
                } else {
                    showShortToast(getString(R.string.invalid_date_range))
                }
            }
        }
        // The dialog is closed in every mode, including after an invalid range.
        dateTimePickDialog?.close()
    }

    override fun onDialogClosed() {}

    override fun onPickerCancelled() {}

    /**
     * Checks run in order and only the first failure is shown: bus, then valid from, then valid
     * to, then a message when notify is checked.
     */
    private fun isInputValid(): Boolean {
        val busValue = binding.textView1.getValueText()
        val messageResId = when {
            busValue.isNullOrEmpty() || busValue.equals(getString(R.string.select), ignoreCase = true) ->
                R.string.select_emergency_bus
            binding.textView11.getValueText().isNullOrEmpty() ->
                R.string.select_valid_from
            binding.textView12.getValueText().isNullOrEmpty() ->
                R.string.select_valid_to
            binding.checkBox.isCheckBoxChecked(0) && binding.editText.getValueText().isNullOrEmpty() ->
                R.string.enter_notification_message
            else -> 0
        }
        if (messageResId != 0) {
            showShortToast(getString(messageResId))
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    /**
     * Home closes the screen; save validates the form, then resets emergencyBusId to "-1" so the
     * request carries the form window and the screen's vehicleId rather than a row.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_save -> {
                if (isInputValid()) {
                    emergencyBusId = "-1"
                    saveEmergencyBus(vehicleId, validFromCalendar.timeInMillis, validToCalendar.timeInMillis)
                }
            }
        }
        return false
    }

    /**
     * The default id pre-checks the matching entry when the list is shown.
     */
    private fun showSingleSelection(
        list: ArrayList<SpinnerItem>,
        defaultCheckId: String,
        title: String
    ) {
        singleChoiceDialog.setDialogTitle(title)
        singleChoiceDialog.setItems(list, defaultCheckId)
        singleChoiceDialog.show()
    }

    /**
     * id is the vehicle to save for: the screen's vehicleId from the menu save, or the edited
     * row's vehicleId. Transporter, bus, notify flag and message are always read from the form;
     * without a network the request is skipped and the network settings open.
     */
    private fun saveEmergencyBus(id: Int, validFrom: Long, validTo: Long) {
        if (isNetworkAvailable()) {
            hideProgressHud()
            schoolViewModel.saveAllocatedEmergencyBusDetail(
                transporterId,
                selectedBusId,
                validFrom,
                validTo,
                jobId,
                id,
                scheduleId,
                jobScheduleId,
                emergencyBusId,
                binding.checkBox.isCheckBoxChecked(0),
                binding.editText.getValueText() ?: ""
            )
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Both row times are parsed with the pattern the rows carry; the picker opens at the row's
     * current end with its start as the minimum, and mode 2 routes the choice back to this row.
     */
    private fun showBusValidityPicker(position: Int, data: EmergencyBusList) {
        selectedPosition = position
        busValidToCalendar.timeInMillis = DateUtility.parseDateMillis(
            "dd-MM-yyyy HH:mm:ss",
            data.validTo
        )
        busValidFromCalendar.timeInMillis = DateUtility.parseDateMillis(
            "dd-MM-yyyy HH:mm:ss",
            data.validFrom
        )
        showDateTimePicker(busValidToCalendar, busValidFromCalendar)
        pickerMode = 2
    }

    /**
     * Runs only after a save started by a row edit succeeds, using the position and end time kept
     * from that edit.
     */
    private fun updateBusValidTo() {
        val data = emergencyBusListAdapter.getItems()[selectedPosition] as EmergencyBusList
        // The row is written locally only after the server accepts the save, using the same
        // "dd-MM-yyyy HH:mm:ss" pattern the list rows carry. Only that row is redrawn.
        data.validTo = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", busValidToCalendar.time)
        emergencyBusListAdapter.notifyItemChanged(selectedPosition)
    }

    /**
     * Sends the row's id along with the form's current transporter and bus choices; the result
     * observer then removes the row at selectedPosition.
     */
    private fun deleteEmergencyBus(data: EmergencyBusList) {
        if (isNetworkAvailable()) {
            hideProgressHud()
            schoolViewModel.deleteEmergencyBusFromSchedule(
                transporterId,
                selectedBusId,
                jobId,
                vehicleId,
                scheduleId,
                jobScheduleId,
                data.id.toString()
            )
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Sends the row's id with both flags set to true; on success handleExpireResult closes the
     * screen.
     */
    private fun expireEmergencyBus(data: EmergencyBusList) {
        if (isNetworkAvailable()) {
            hideProgressHud()
            schoolViewModel.setScheduleExpire(
                vehicleId,
                jobId,
                scheduleId,
                jobScheduleId,
                true,
                true,
                data.id.toString()
            )
        } else {
            openNetworkSettings()
        }
    }


    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }


}
