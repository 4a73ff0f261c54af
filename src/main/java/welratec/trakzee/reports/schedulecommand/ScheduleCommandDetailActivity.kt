/*
 * Builds and sends one scheduled-command request from a chain of dependent choices. onCreate
 * starts two loads at once: loadRawData fills the schedule-for, day-of-week and hour dialogs, and
 * loadCompanies starts a chain that runs loadDeviceTypes, then loadVehicles and loadCommands, then
 * refreshCommandList. The chain runs again whenever the company or device type changes. The chosen
 * ids live in the string and int fields, and the calendars are changed in place by the pickers, so
 * every step reads the current selection from those fields. ConditionFragment reaches the screen
 * through the static instance and edits the shared ConditionAdapter. Saving goes through isValid
 * and then triggerSaveCommand, which posts one JSON object and runs a one-minute watchdog timer.
 */
package welratec.trakzee.reports.schedulecommand

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.ConditionAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityScheduleCommandDetailBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.ValueNameData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.AddConditionViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Adds a scheduled command: company, device type, vehicles, the command (GPRS or SMS) and when it
 * runs (schedule type, date, time, day of week, hour, validity), with optional conditions edited
 * in ConditionFragment. Opened from the schedule command report (result OK reloads it) and from a
 * single vehicle's tooltip with its company, vehicle and device type preset.
 */
class ScheduleCommandDetailActivity :
    BaseActivity<ActivityScheduleCommandDetailBinding>(ScheduleCommandDetailActivityInflater) {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this screen, so a
     * newer screen that opened before an older one is destroyed keeps its reference.
     */
    companion object {
        private var instance: ScheduleCommandDetailActivity? = null

        /** The screen that is open, for ConditionFragment; null once it is destroyed. */
        fun getInstance(): ScheduleCommandDetailActivity? = instance
    }

    /**
     * The view model is created on first access and is held by the store that the store producer
     * returns, so the condition list it posts lives as long as that store.
     */
    private val conditionViewModel: AddConditionViewModel by ViewModelLazy(
        AddConditionViewModel::class,
        ScheduleCommandDetailActivityStoreProducer(this),
        ScheduleCommandDetailActivityFactoryProducer(this),
        ScheduleCommandDetailActivityExtrasProducer(null, this)
    )

    /**
     * Empty until the company list loads or the single-vehicle extras preset it; an empty value
     * fails validation.
     */
    private var companyId = ""
    private var deviceTypeId = 0
    /**
     * Comma-joined vehicle ids as the multi-selection dialog returns them; loadVehicles splits
     * them again to pre-check its items.
     */
    private var vehicleIds = ""
    /**
     * Id of the chosen command for the current GPRS/SMS list; "0" marks the free-text command.
     */
    private var commandId = ""
    /**
     * These three hold the ids picked from the raw-data dialogs and are sent as they are; they
     * stay "" if the raw data never arrives.
     */
    private var scheduleFor = ""
    private var dayOfWeek = ""
    private var hour = ""
    private var isFromSingleVehicle = false
    /**
     * True only while a save request is pending; the watchdog timer checks it before offering a
     * retry.
     */
    private var isUpdatingUi = false

    /**
     * The pickers change these calendars in place, and showDates and the payload read them back,
     * so they never need to be reassigned.
     */
    private val executionCalendar = Calendar.getInstance()
    private val validFromCalendar = DateUtility.startOfToday()
    private val validToCalendar = DateUtility.nextSevenDays()

    private var rawData = ScheduleCommandRawData()
    private var deviceCommands = DeviceCommandModel()
    /**
     * Maps each command id of the current list to its message; refreshCommandList rebuilds it, so
     * it only ever holds GPRS or SMS commands, never both.
     */
    private val commandMessages = Hashtable<String, String>()
    private var conditionAdapter: ConditionAdapter? = null
    private var countDownTimer: CountDownTimer? = null

    private lateinit var companyDialog: SingleSelectionDialog
    private lateinit var deviceTypeDialog: SingleSelectionDialog
    private lateinit var vehicleDialog: MultiSelectionDialog
    private lateinit var commandDialog: SingleSelectionDialog
    private lateinit var scheduleForDialog: SingleSelectionDialog
    private lateinit var dayOfWeekDialog: SingleSelectionDialog
    private lateinit var hourDialog: SingleSelectionDialog

    /**
     * The same code is passed to saveCommandSchedule.
     */
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("2745")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setupToolbar()
        enableHomeButton()
        setToolbarTitle(getString(R.string.send_command))

        // In single-vehicle mode the company, vehicle and device type come from the intent, and
        // their dialogs are never opened (see the click handlers in setUpDialogs).
        isFromSingleVehicle = intent.getBooleanExtra("isFromSingleVehicle", false)
        if (isFromSingleVehicle) {
            companyId = intent.getIntExtra("companyId", 0).toString()
            vehicleIds = intent.getIntExtra("vehicleId", 0).toString()
            deviceTypeId = intent.getIntExtra("gpsDeviceModelTypeId ", 0)
        }

        setUpDialogs()
        setUpConditions()
        // Button index 1 is SMS and anything else is GPRS; refreshCommandList and the payload's
        // "type" both rely on this order.
        binding.commandRadioButton.setValueRadioButtons(
            arrayListOf(getString(R.string.gprs), getString(R.string.sms))
        )
        binding.commandRadioButton.onValueCheckChangeListener =
            android.widget.RadioGroup.OnCheckedChangeListener { _, _ -> refreshCommandList() }
        // Shows the starting dates before the user picks any.
        showDates()

        // Each condition the view model posts is appended to the list; values that are not
        // AddConditionItem are ignored.
        conditionViewModel.conditions.observe(this, ScheduleCommandDetailActivityObserver { item ->
            if (item is AddConditionItem) {
                conditionAdapter?.addItem(item)
                conditionAdapter?.notifyDataSetChanged()
            }
        })
        // The two loads are independent; only the company load goes on to the device types,
        // vehicles and commands.
        loadRawData()
        loadCompanies()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        if (instance === this) instance = null
        super.onDestroy()
    }

    fun getCompanyId(): String = companyId

    fun getConditionAdapter(): ConditionAdapter? = conditionAdapter

    fun getCountDownTimerOf(): CountDownTimer? = countDownTimer

    /**
     * Keeps the pending flag and the progress indicator in step; the watchdog timer reads the
     * flag.
     */
    fun setUpdatingUi(updating: Boolean) {
        isUpdatingUi = updating
        if (updating) showProgressHud() else hideProgressHud()
    }

    /** The conditions the backend offers, sorted as it orders them, for ConditionFragment. */
    fun getConditionItems(): List<SpinnerItem> =
        rawData.conditionFor.sortedWith(ValueNameSortComparator()).map { SpinnerItem(it.value, it.name) }

    /**
     * True (after telling the user) when a condition of this kind is already in the list, so a new
     * one of the same kind is not added.
     */
    fun hasConditionConflict(conditionId: String): Boolean {
        // Matches by conditionId over the whole list, so any existing condition of that kind
        // counts; with no adapter the answer is false.
        val exists = conditionAdapter?.getItems()?.any { (it as AddConditionItem).conditionId == conditionId } == true
        if (exists) showDuplicateCondition()
        return exists
    }

    /** As hasConditionConflict, for an edited condition: only the other conditions count. */
    fun checkCondition(conditionId: String, item: AddConditionItem): Boolean {
        // Identity comparison leaves the edited item itself out. Example: with A(id 1) and B(id
        // 2), editing B to id 1 conflicts, while keeping B at id 2 does not.
        val exists = conditionAdapter?.getItems()
            ?.any { it !== item && (it as AddConditionItem).conditionId == conditionId } == true
        if (exists) showDuplicateCondition()
        return exists
    }

    private fun showDuplicateCondition() {
        DialogUtil.showSingleButtonAlert(
            this, getString(R.string.alert), getString(R.string.error_condition),
            getString(R.string.ok), true, DuplicateDialogForGeofenceCallback()
        )
    }

    private fun setUpConditions() {
        conditionAdapter = ConditionAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = conditionAdapter
        conditionAdapter?.setEditClickListener { _, item -> openCondition(item) }
        // Deleting asks first; ConditionRemoveCallback receives the item to remove.
        conditionAdapter?.setDeleteClickListener { _, item ->
            DialogUtil.showAlert(
                this, getString(R.string.alert), getString(R.string.delete_confirmation_message),
                getString(R.string.yes), getString(R.string.no), ConditionRemoveCallback(this, item)
            )
        }
    }

    private fun openCondition(item: AddConditionItem) {
        val fragment = ConditionFragment()
        fragment.setConditionItem(item)
        fragment.setOnSaveClick(ConditionSaveCallback(this))
        // The frame is shown before the fragment replaces its content, and the back-stack entry
        // lets Back pop the fragment again.
        binding.frame.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Builds a titled single-choice dialog that passes the picked id and name on to onSelected.
     */
    private fun selectionDialog(title: Int, onSelected: (String, String) -> Unit) =
        SingleSelectionDialog(this, R.style.SelectionDialogTheme).apply {
            setDialogTitle(getString(title))
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) = onSelected(checkId, checkName)
            }
        }

    private fun setUpDialogs() {
        companyDialog = selectionDialog(R.string.company) { id, name ->
            binding.detailValue1.setValueText(name)
            // Only a real change of company clears the vehicles and reloads the device types, so
            // picking the same company again keeps the current selection.
            if (companyId != id) {
                companyId = id
                vehicleIds = ""
                loadDeviceTypes()
            }
        }
        deviceTypeDialog = selectionDialog(R.string.device_type) { id, name ->
            binding.detailValue2.setValueText(name)
            // The dialog returns ids as strings, so the int field is compared as text; a new
            // device type clears the vehicles and command and reloads both lists.
            if (deviceTypeId.toString() != id) {
                deviceTypeId = id.toInt()
                vehicleIds = ""
                commandId = ""
                loadVehicles()
                loadCommands()
            }
        }
        vehicleDialog = MultiSelectionDialog(this, R.style.SelectionDialogTheme).apply {
            setDialogTitle(getString(R.string.vehicle))
            setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    // Keeps the dialog's id string as it is; it is sent as vehicle_id.
                    vehicleIds = checkId
                    binding.detailValue3.setValueText(checkName)
                }
            })
        }
        commandDialog = selectionDialog(R.string.command) { id, name ->
            commandId = id
            binding.detailValue4.setValueText(name)
            // Command "0" is free text; the others carry their message.
            binding.commandEditText.setIsEditable(id == "0")
            // An id with no stored message leaves the text empty.
            binding.commandEditText.setValueText(commandMessages[id] ?: "")
        }
        scheduleForDialog = selectionDialog(R.string.condition_for) { id, name ->
            scheduleFor = id
            binding.detailValue5.setValueText(name)
        }
        dayOfWeekDialog = selectionDialog(R.string.day_of_week) { id, name ->
            dayOfWeek = id
            binding.detailValue8.setValueText(name)
        }
        hourDialog = selectionDialog(R.string.hours) { id, name ->
            hour = id
            binding.detailValue9.setValueText(name)
        }

        // These three pickers stay closed in single-vehicle mode, so the preset values cannot
        // change.
        binding.detailValue1.onValueTextViewClick = { if (!isFromSingleVehicle) companyDialog.show() }
        binding.detailValue2.onValueTextViewClick = { if (!isFromSingleVehicle) deviceTypeDialog.show() }
        binding.detailValue3.onValueTextViewClick = { if (!isFromSingleVehicle) vehicleDialog.show() }
        binding.detailValue4.onValueTextViewClick = { commandDialog.show() }
        binding.detailValue5.onValueTextViewClick = { scheduleForDialog.show() }
        binding.detailValue6.onValueTextViewClick = { pickDate(executionCalendar) }
        binding.detailValue7.onValueTextViewClick = { pickTime(executionCalendar) }
        binding.detailValue8.onValueTextViewClick = { dayOfWeekDialog.show() }
        binding.detailValue9.onValueTextViewClick = { hourDialog.show() }
        binding.detailValue10.onValueTextViewClick = { pickDate(validFromCalendar) }
        binding.detailValue11.onValueTextViewClick = { pickDate(validToCalendar) }
    }

    private fun pickDate(calendar: Calendar) {
        // DatePickerDialog and Calendar both count months from 0, so the values pass straight
        // through; set(year, month, day) keeps the time of day.
        DatePickerDialog(this, { _, year, month, day ->
            calendar.set(year, month, day)
            showDates()
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    private fun pickTime(calendar: Calendar) {
        // The time picker uses the 24-hour clock, matching the "HH:mm" format shown and sent.
        TimePickerDialog(this, { _, hourOfDay, minute ->
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            showDates()
        }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true).show()
    }

    private fun showDates() {
        // The patterns here match those in the payload, so what the user sees is what gets sent.
        binding.detailValue6.setValueText(DateUtility.formatDate("dd-MM-yyyy", executionCalendar.time))
        binding.detailValue7.setValueText(DateUtility.formatDate("HH:mm", executionCalendar.time))
        binding.detailValue10.setValueText(DateUtility.formatDate("dd-MM-yyyy", validFromCalendar.time))
        binding.detailValue11.setValueText(DateUtility.formatDate("dd-MM-yyyy", validToCalendar.time))
    }

    /**
     * Sorts with ValueNameSortComparator and returns an ArrayList, the type fill and setItems
     * take.
     */
    private fun List<ValueNameData>.toSpinnerItems() =
        sortedWith(ValueNameSortComparator()).mapTo(ArrayList()) { SpinnerItem(it.value, it.name) }

    private fun loadRawData() {
        vtsService.getRawData(sessionHelper.getAppLanguage())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ScheduleCommandRawData>>(this) {
                override fun onSuccess(t: ApiResponse<ScheduleCommandRawData>) {
                    // Without data the schedule dialogs stay empty and their ids stay "".
                    rawData = t.data ?: return
                    fill(scheduleForDialog, rawData.scheduleFor.toSpinnerItems(), binding.detailValue5) { scheduleFor = it }
                    fill(dayOfWeekDialog, rawData.dayOfWeek.toSpinnerItems(), binding.detailValue8) { dayOfWeek = it }
                    fill(hourDialog, rawData.hours.toSpinnerItems(), binding.detailValue9) { hour = it }
                }
            })
    }

    /** Loads a dialog's items and takes the first as the default choice. */
    private fun fill(
        dialog: SingleSelectionDialog, items: ArrayList<SpinnerItem>,
        view: com.welratec.report.detail.componentes.ReportDetailTextView, select: (String) -> Unit
    ) {
        // An empty list leaves the dialog unloaded and the field unchanged.
        val first = items.firstOrNull() ?: return
        dialog.setItems(items, first.spinnerId)
        view.setValueText(first.spinnerText)
        select(first.spinnerId)
    }

    private fun loadCompanies() {
        // Offline, nothing loads and the chain to device types, vehicles and commands never
        // starts.
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        showProgressHud()
        vtsService.getCompanyDataByUserId(sessionHelper.userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                override fun onSuccess(t: ApiResponse<ArrayList<CompanyDataItem>>) {
                    val items = t.data.orEmpty().mapTo(ArrayList()) { SpinnerItem(it.companyId, it.companyName) }
                    // A preset company (single-vehicle mode) is kept; otherwise the first one is
                    // chosen. Example: for companies 12 and 7 with companyId "", companyId becomes
                    // "12". An empty list leaves "", which isValid rejects.
                    if (companyId.isEmpty()) companyId = items.firstOrNull()?.spinnerId ?: ""
                    companyDialog.setItems(items, companyId)
                    binding.detailValue1.setValueText(companyDialog.getSelectedText())
                    loadDeviceTypes()
                }
            })
    }

    private fun loadDeviceTypes() {
        vtsService.getDeviceTypes(companyId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<NameValueModel>>>(this) {
                override fun onSuccess(t: ApiResponse<ArrayList<NameValueModel>>) {
                    val items = t.data.orEmpty().mapTo(ArrayList()) { SpinnerItem(it.value.toString(), it.name) }
                    // Keeps the current device type if the company offers it, otherwise takes the
                    // first; with no device types it becomes 0.
                    if (items.none { it.spinnerId == deviceTypeId.toString() }) {
                        deviceTypeId = items.firstOrNull()?.spinnerId?.toInt() ?: 0
                    }
                    deviceTypeDialog.setItems(items, deviceTypeId.toString())
                    binding.detailValue2.setValueText(deviceTypeDialog.getSelectedText())
                    // Both requests read the same companyId and deviceTypeId that were just set.
                    loadVehicles()
                    loadCommands()
                }
            })
    }

    private fun loadVehicles() {
        vtsService.getDeviceBasedVehicles(sessionHelper.userId, companyId, deviceTypeId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<NameValueModel>>>(this) {
                override fun onSuccess(t: ApiResponse<ArrayList<NameValueModel>>) {
                    // Example: vehicleIds "3,5" pre-checks vehicles 3 and 5. An empty string
                    // splits into [""], so only an item with an empty value could be checked.
                    val selected = vehicleIds.split(",")
                    val items = t.data.orEmpty().mapTo(ArrayList()) {
                        SpinnerItem(it.value.toString(), it.name, selected.contains(it.value.toString()))
                    }
                    vehicleDialog.setItems(items, vehicleIds)
                    binding.detailValue3.setValueText(vehicleDialog.getSelectedSummary())
                }
            })
    }

    private fun loadCommands() {
        vtsService.getDeviceCommands(sessionHelper.userId, companyId, deviceTypeId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<DeviceCommandModel>>(this) {
                override fun onSuccess(t: ApiResponse<DeviceCommandModel>) {
                    // A missing body becomes an empty model, so the command list is cleared rather
                    // than left stale.
                    deviceCommands = t.data ?: DeviceCommandModel()
                    refreshCommandList()
                }
            })
    }

    /** Fills the command choice with the GPRS or SMS commands, as the radio button says. */
    fun refreshCommandList() {
        val commands = if (binding.commandRadioButton.isRadioButtonChecked(1)) deviceCommands.sms else deviceCommands.gprs
        commandMessages.clear()
        commands.forEach { commandMessages[it.value] = it.message }
        val items = commands.toSpinnerItems()
        // Keeps the chosen command if the new list still has it, otherwise takes the first; an
        // empty list gives "", which fails validation.
        if (items.none { it.spinnerId == commandId }) commandId = items.firstOrNull()?.spinnerId ?: ""
        commandDialog.setItems(items, commandId)
        binding.detailValue4.setValueText(commandDialog.getSelectedText())
        binding.commandEditText.setIsEditable(commandId == "0")
        binding.commandEditText.setValueText(commandMessages[commandId] ?: "")
    }

    /**
     * Returns false so each failed check can be the value of its branch in isValid.
     */
    private fun validationError(message: String): Boolean {
        DialogUtil.showSingleButtonAlert(
            this, getString(R.string.alert), message, getString(R.string.ok), true, ValidationControlsCallback()
        )
        return false
    }

    /**
     * The checks run top to bottom, and only the first failure is shown.
     */
    private fun isValid(): Boolean = when {
        companyId.isEmpty() -> validationError(getString(R.string.please_select_company))
        vehicleIds.isEmpty() -> validationError(getString(R.string.please_select_vehicle))
        // A command must be chosen and its text must not be blank, so the free-text command "0"
        // with no text is rejected.
        commandId.isEmpty() || binding.commandEditText.getValueText().isNullOrBlank() ->
            validationError(getString(R.string.command_error))
        // before compares full instants; equal dates pass, and pickDate keeps each calendar's time
        // of day.
        validToCalendar.before(validFromCalendar) -> validationError(getString(R.string.error_validity_from_after_to))
        else -> true
    }

    /**
     * Sends the schedule. If no answer comes within a minute, the user may send it again through
     * GPRS (CommandActionTimerCallback) or leave the screen.
     */
    fun triggerSaveCommand() {
        // Offline, nothing is sent and no timer starts.
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        val conditions = JsonArray()
        // Each condition is turned into a JSON tree using its Gson field names; with no adapter
        // the array stays empty.
        conditionAdapter?.getItems()?.forEach { conditions.add(Gson().toJsonTree(it as AddConditionItem)) }
        val data = JsonObject().apply {
            addProperty("type", if (binding.commandRadioButton.isRadioButtonChecked(1)) "sms" else "gprs")
            addProperty("schedule_for", scheduleFor)
            addProperty("command_id", commandId)
            addProperty("company_id", companyId)
            addProperty("device_id", deviceTypeId)
            addProperty("vehicle_id", vehicleIds)
            addProperty("message", binding.commandEditText.getValueText())
            addProperty("execution_date", DateUtility.formatDate("dd-MM-yyyy", executionCalendar.time))
            addProperty("execution_time", DateUtility.formatDate("HH:mm", executionCalendar.time))
            addProperty("execution_day", dayOfWeek)
            addProperty("execution_hour", hour)
            addProperty("validity_from", DateUtility.formatDate("dd-MM-yyyy", validFromCalendar.time))
            addProperty("validity_to", DateUtility.formatDate("dd-MM-yyyy", validToCalendar.time))
            add("condition_info", conditions)
        }
        setUpdatingUi(true)
        // Cancels any earlier timer so that only one watchdog runs for the latest send.
        countDownTimer?.cancel()
        // Total time and interval are both 60 s, so only onFinish matters; the timer starts before
        // the request is subscribed.
        countDownTimer = object : CountDownTimer(60_000, 60_000) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                // If a response already cleared the flag, the user is not offered a retry.
                if (!isUpdatingUi) return
                setUpdatingUi(false)
                DialogUtil.showAlert(
                    this@ScheduleCommandDetailActivity, getString(R.string.alert),
                    getString(R.string.command_send_failed), getString(R.string.gprs), getString(R.string.cancel),
                    CommandActionTimerCallback(this@ScheduleCommandDetailActivity)
                )
            }
        }.start()
        // The whole schedule goes as one JSON string with the "insert" action and the same action
        // code as getDefaultActionItem.
        vtsService.saveCommandSchedule(data.toString(), "insert", null, "2745", "Detail", "")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<Any>>(this) {
                override fun onSuccess(t: ApiResponse<Any>) {
                    countDownTimer?.cancel()
                    // Clearing the flag here stops a timer that has already fired from showing the
                    // retry dialog.
                    isUpdatingUi = false
                    showShortToast(getString(R.string.command_added_successfully))
                    // The result is set before finish so the caller receives it.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onError(t: Throwable) {
                    countDownTimer?.cancel()
                    isUpdatingUi = false
                    // Cleanup happens before the base observer's own error handling runs.
                    super.onError(t)
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        // Both stock save items of menu_save are hidden; the added condition item at the end opens
        // an empty condition.
        menu.findItem(R.id.save)?.isVisible = false
        menu.findItem(R.id.menu_save)?.isVisible = false
        menu.add(Menu.NONE, R.id.action_extra, 0, R.string.condition)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While a condition is open, its fragment handles save.
        if (supportFragmentManager.findFragmentById(R.id.frame) is ConditionFragment && item.itemId != android.R.id.home) {
            return false
        }
        when (item.itemId) {
            R.id.action_extra -> {
                openCondition(AddConditionItem())
                return true
            }

            R.id.action_save -> {
                if (isValid()) triggerSaveCommand()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
