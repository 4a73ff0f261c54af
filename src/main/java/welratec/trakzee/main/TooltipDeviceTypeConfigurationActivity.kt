/*
 * Lets the user edit one device event setting (command, alarm mode and threshold) for a vehicle,
 * chosen by the `configurationType` intent extra. `onCreate` reads the extras, and `initViews`
 * asks the view model for the current setting and binds the result. It also routes picks from one
 * shared selection dialog into the command or alarm-mode field, depending on `pendingField`.
 * Saving runs `validateInputs` and then `submitConfiguration`. A successful save starts a
 * countdown timer that polls the command status every 10 s and shows the device's reply in a
 * message dialog. The activity closes when the timer runs out or that dialog is closed.
 */
package welratec.trakzee.main

import com.google.gson.JsonObject
import welratec.trakzee.remote.ApiResponse
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityDeviceTypeConfiguationBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.DeviceTypeConfigurationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.DeviceTypeConfigurationViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog

class TooltipDeviceTypeConfigurationActivity :
    BaseActivity<ActivityDeviceTypeConfiguationBinding>(ActivityDeviceTypeConfiguationBinding::inflate) {

    companion object
    /**
     * Which field the shared selection dialog is filling: 0 means the command field
     * (`secondTextView`) and 1 means the alarm-mode field (`firstTextView`). Each click handler
     * sets it just before opening the dialog.
     */
    private var pendingField = 0

    // 1: harsh acceleration, 2: harsh braking, 3: harsh cornering, 4: collision, 5: speeding
    var configurationType = 0
        private set
    /**
     * Read from the intent in `onCreate` and used for fetching, saving and status polling. It
     * stays 0 when the extra is missing.
     */
    private var vehicleId = 0
    /**
     * Created in `initViews`, started only after a successful save, and cancelled once the device
     * replies or the message dialog is closed.
     */
    private var countDownTimer: CountDownTimer? = null
    private var imeiNo = 0L
    /**
     * Non-null only while the waiting dialog exists. The command-status observer uses this to
     * choose between opening the dialog and updating its text.
     */
    private var messageDialog: Dialog? = null
    private var messageTextView: AppCompatTextView? = null
    /**
     * Must be assigned in `initViews` before any click handler or the `integration` assignment
     * touches it.
     */
    private lateinit var mSingleChoiceDialog: SingleSelectionDialog
    /**
     * Spinner ids are strings, and the rest of the class compares them with "0" and "1" directly.
     */
    private val commandItems = java.util.ArrayList<SpinnerItem>()
    private val alarmModeItems = java.util.ArrayList<SpinnerItem>()
    private val deviceViewModel: DeviceTypeConfigurationViewModel by viewModels()
    /**
     * Written by `validateInputs` and read by `submitConfiguration`, so the two must run in that
     * order.
     */
    private var valid = true
    private var toolbarTitle = ""
    /**
     * Its time is sent with every status poll. It is reset to the current moment on each
     * successful save.
     */
    private var calendar: Calendar = Calendar.getInstance()

    /**
     * Must run after `onCreate` has read the extras, because the labels, the command list and the
     * fetch all depend on `configurationType` and `vehicleId`. The observers are registered after
     * both item lists are filled, so `bindConfiguration` looks up labels in populated lists.
     */
    private fun initViews(){
        setupLabels()
        fetchConfiguration()

        mSingleChoiceDialog = SingleSelectionDialog(this, R.style.SelectionDialogStyle)
        populateCommandItems()
        populateAlarmModeItems()

        createCountDownTimer()

        // Tapping the command field opens the shared dialog with the current command preselected
        // and a title that matches the event type.
        binding.secondTextView.onValueTextViewClick = {
            pendingField = 0
            showSelectionDialog(commandItems, deviceViewModel.configurationItem.command, when (configurationType) {
                1 -> getString(R.string.harsh_acceleration)
                2 -> getString(R.string.harsh_breaking)
                3 -> getString(R.string.harsh_cornering)
                4 -> getString(R.string.collision)
                5 -> getString(R.string.speeding)
                else -> getString(R.string.device_configuration)
            }
            )
        }

        binding.firstTextView.onValueTextViewClick = {
            pendingField = 1
            showSelectionDialog(alarmModeItems, deviceViewModel.configurationItem.alarmMode, getString(R.string.alarm_mode))
        }

        deviceViewModel.configurationData.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // The whole fetched item replaces the view model's copy. Later edits and the
                    // save then work on this object.
                    deviceViewModel.configurationItem = it.data as DeviceTypeConfigurationItem
                    bindConfiguration(it.data)
                }
                is Result.Error -> it.showResultError(this)
                else -> {}
            }
        }

        deviceViewModel.saveResult.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // On a successful save, the timer starts polling for the device's
                    // acknowledgement. `RESULT_OK` is set so the caller can tell that something
                    // was saved.
                    showShortToast((it.data as ApiResponse<*>).getMessageOrEmpty())
                    calendar = Calendar.getInstance()
                    countDownTimer?.start()
                    setResult(RESULT_OK)
                }
                is Result.Error -> it.showResultError(this)
                else -> {}
            }
        }
        // The first status result opens the waiting dialog. Later results only update its text,
        // and only once `response_msg` is non-empty. A reply stops the timer, so the activity then
        // stays open until the dialog is closed.
        deviceViewModel.commandStatus.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    val data = it.data as JsonObject
                    // `!==` against null is an identity check, equivalent here to `!= null`.
                    if (messageDialog !== null) {
                        if (data["response_msg"].asString.isNotEmpty()) {
                            messageTextView?.text = data["response_msg"].asString
                            countDownTimer?.cancel()
                        }
                    } else {
                        showMessageDialog(getString(R.string.waiting_device_config))
                    }
                }
                is Result.Error -> it.showResultError(this)
                else -> {}
            }
        }
        mSingleChoiceDialog.integration = object :
            DialogSelectionIntegration {
            // `checkId` is the `SpinnerItem` id and `checkName` is its label. `pendingField`
            // decides which field and model property receive them.
            override fun onItemSelected(checkId: String, checkName: String) {
                when (pendingField) {
                    0 -> {
                        binding.secondTextView.setValueText(checkName)
                        deviceViewModel.configurationItem.command = checkId
                        // Choosing "0" (Disable or Off) forces the threshold to 0 and locks the
                        // threshold field. It also resets the alarm mode to "0" and shows the
                        // label of `alarmModeItems[0]`.
                        when (checkId) {
                            "0" -> {
                                deviceViewModel.configurationItem.threshold = 0
                                binding.editText.setValueText("0")
                                binding.editText.setIsEditable(false)
                                binding.firstTextView.visibility = View.GONE
                                deviceViewModel.configurationItem.alarmMode = "0"
                                binding.firstTextView.setValueText(alarmModeItems[0].spinnerText)
                            }
                            else -> {
                                // Turning the command on unlocks the threshold and fills in a
                                // default per type. For example, collision gets 15, which sits
                                // inside the 10..20 range checked in `validateInputs`. In both
                                // branches the alarm-mode field stays hidden and alarm mode is
                                // reset to "0".
                                binding.editText.setIsEditable(true)
                                binding.firstTextView.visibility = View.GONE
                                deviceViewModel.configurationItem.alarmMode = "0"
                                when (configurationType) {
                                    5 -> {
                                        binding.editText.setValueText("70")
                                        deviceViewModel.configurationItem.threshold = 70
                                    }
                                    4 -> {
                                        binding.editText.setValueText("15")
                                        deviceViewModel.configurationItem.threshold = 15
                                    }
                                    else -> {
                                        binding.editText.setValueText("0")
                                        deviceViewModel.configurationItem.threshold = 0
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        binding.firstTextView.setValueText(checkName)
                        deviceViewModel.configurationItem.alarmMode = checkId
                    }
                }
            }
        }
    }

    /**
     * Copies any non-empty threshold text into the model first, before any check runs. A later
     * failed check therefore still leaves the new threshold in `configurationItem`.
     */
    private fun validateInputs() {
        if (binding.editText.getValueText()?.isNotEmpty() == true) {
            deviceViewModel.configurationItem.threshold =
                binding.editText.getValueText()!!.toInt()
        }
        val command = deviceViewModel.configurationItem.command
        // A command of "-1" or an empty one counts as not chosen. A toast is shown and validation
        // stops at the first failure.
        if (command == "-1" || command.isEmpty()){
            showShortToast(getString(R.string.select_command))
            valid = false
            return
        }
        val alarmMode = deviceViewModel.configurationItem.alarmMode
        if (alarmMode == "-1" || alarmMode.isEmpty()){
            showShortToast(getString(R.string.select_alarm_mode))
            valid = false
            return
        }
        // An empty threshold puts an error on the edit field instead of showing a toast.
        if (binding.editText.getValueText().isNullOrEmpty()) {
            valid = false
            binding.editText.getValueEditText()?.isFocusable = true
            binding.editText.getValueEditText()?.error =
                getString(R.string.enter_threshold_value)
            return
        }
        // Only collision (4) and speeding (5) have type-specific rules, and both apply only when
        // the command is "1". Types 1 to 3 pass straight through.
        when (configurationType) {
            1, 2, 3 -> {
            }
            4 -> {
                if (command == "1") {
                    val value = binding.editText.getValueText()!!.toInt()
                    // The range is inclusive: 10 and 20 pass, while 9 or 21 set an error and stop
                    // the save.
                    if (value !in 10..20) {
                        valid = false
                        binding.editText.getValueEditText()?.isFocusable = true
                        binding.editText.getValueEditText()?.error =
                            getString(R.string.invalid_threshold_range)
                        return
                    }
                }
            }
            5 -> {
                if (command == "1") {
                    if (binding.editText.getValueText()!!.isEmpty()) {
                        valid = false
                        return
                    }
                }
            }
        }
        // Reaching the end marks the input valid again, which clears the result of an earlier
        // failed attempt.
        valid = true
    }

    private fun fetchConfiguration() {
        // The result arrives asynchronously through the `configurationData` observer. The progress
        // HUD is hidden right away rather than when data arrives.
        deviceViewModel.getDeviceTypeConfiguration(configurationType, vehicleId)
        hideProgressHud()
    }

    /**
     * Ids "0" to "3" must match the `alarmMode` strings the server returns, or `bindConfiguration`
     * cannot find a label.
     */
    private fun populateAlarmModeItems() {
        alarmModeItems.clear()
        alarmModeItems.add(SpinnerItem("0", getString(R.string.gprs)))
        alarmModeItems.add(SpinnerItem("1", getString(R.string.gprs_sms)))
        alarmModeItems.add(SpinnerItem("2", getString(R.string.gprs_sms_phone)))
        alarmModeItems.add(SpinnerItem("3", getString(R.string.gprs_phone)))
    }

    /**
     * Speeding shows On/Off and the other types show Enable/Disable. Both use ids "1" and "0", so
     * the command checks elsewhere do not depend on the type.
     */
    private fun populateCommandItems() {
        commandItems.clear()
        if (configurationType == 5) {
            commandItems.add(SpinnerItem("1", getString(R.string.on)))
            commandItems.add(SpinnerItem("0", getString(R.string.off)))
        }else{
            commandItems.add(SpinnerItem("1", getString(R.string.enable)))
            commandItems.add(SpinnerItem("0", getString(R.string.disable)))
        }
    }

    /**
     * The dialog title is set either way, but the dialog only opens when a preselected id is
     * given. A null `defaultCheckId` means nothing is shown.
     */
    private fun showSelectionDialog(
        arrayList: java.util.ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        mSingleChoiceDialog.setDialogTitle(title)
        if (defaultCheckId != null) {
            mSingleChoiceDialog.setItems(arrayList, defaultCheckId)
            mSingleChoiceDialog.show()
        }
    }

    /**
     * Does nothing when the last validation failed. The save result comes back through the
     * `saveResult` observer.
     */
    private fun submitConfiguration() {
        if (valid) {
            deviceViewModel.addDeviceConfigurationData(vehicleId, imeiNo, configurationType)
            hideProgressHud()
        }
    }

    /**
     * Expects `data.command` to be "0" or "1" and `data.alarmMode` to be one of "0" to "3". `[0]`
     * on an empty filter result throws `IndexOutOfBoundsException`. A disabled command ("0") locks
     * the threshold and hides the alarm-mode field, the same as picking "0" in the dialog.
     */
    private fun bindConfiguration(data: DeviceTypeConfigurationItem) {
        if (data.command == "0") {
            binding.editText.setIsEditable(false)
            binding.firstTextView.visibility = View.GONE
        }
        binding.secondTextView.setValueText(
            commandItems.filter { it.spinnerId == data.command }[0].spinnerText)
        deviceViewModel.configurationItem.alarmMode =
            data.alarmMode
        binding.firstTextView.setValueText(alarmModeItems.filter { it.spinnerId == data.alarmMode }[0].spinnerText)
        binding.editText.setValueText(data.threshold.toString())
    }

    /**
     * Sets the labels, tooltips and HTML info text for each event type. The command field's
     * tooltip is always cleared. For type 0 or any unknown type, no branch runs and the layout
     * defaults remain.
     */
    private fun setupLabels() {
        when (configurationType) {
            1 -> {
                binding.secondTextView.setLabelText(getString(R.string.harsh_acceleration))
                binding.secondTextView.setLabelTooltipText("")

                binding.editText.setLabelText(getString(R.string.rapid_acceleration_threshold_v))
                binding.editText.setLabelTooltipText(getString(R.string.set_acceleration_sensitivity_level))
                binding.firstLabel.text =
                    HtmlCompat.fromHtml(getString(R.string.harsh_acceleration_info), 0)
            }
            2 -> {
                binding.secondTextView.setLabelText(getString(R.string.harsh_breaking))
                binding.secondTextView.setLabelTooltipText("")
                binding.editText.setLabelText(getString(R.string.rapid_deceleration_threshold_v))
                binding.editText.setLabelTooltipText(getString(R.string.set_braking_sensitivity_level))
                binding.firstLabel.text =
                    HtmlCompat.fromHtml(getString(R.string.harsh_breaking_info), 0)
            }
            3 -> {
                binding.secondTextView.setLabelText(getString(R.string.harsh_cornering))
                binding.secondTextView.setLabelTooltipText("")
                binding.editText.setLabelText(getString(R.string.sharp_turn_threshold_v))
                binding.editText.setLabelTooltipText(getString(R.string.set_cornering_sensitivity_level))
                binding.firstLabel.text =
                    HtmlCompat.fromHtml(getString(R.string.harsh_cornering_info), 0)
            }
            4 -> {
                binding.secondTextView.setLabelText(getString(R.string.collision))
                binding.secondTextView.setLabelTooltipText("")
                binding.editText.setLabelText(getString(R.string.collision_threshold_v))
                binding.editText.setLabelTooltipText(getString(R.string.set_collision_alert_value))
                binding.firstLabel.text = getString(R.string.collision_info)
                binding.editText.setHint(getString(R.string.enter_value_between_10_to_25))
                // For collision the threshold field is hidden, although its value is still read
                // and range-checked on save.
                binding.editText.visibility = View.GONE
            }
            5 -> {
                binding.secondTextView.setLabelText(getString(R.string.speeding))
                binding.secondTextView.setLabelTooltipText("")
                binding.editText.setLabelText(getString(R.string.speed_limit_mph))
                binding.editText.setLabelTooltipText(getString(R.string.set_speed_limit_mph))
                binding.firstLabel.text = getString(R.string.speeding_info)
                binding.editText.setHint(getString(R.string.enter_speed_limit))
            }
        }
    }

    /**
     * Runs for 10 × 12000 = 120000 ms with a 10 × 1000 = 10000 ms interval. That gives a status
     * poll roughly every 10 s for up to two minutes, and then the activity closes if no reply
     * cancelled the timer.
     */
    private fun createCountDownTimer() {
        countDownTimer = object :
            CountDownTimer((10 * 12000).toLong(), (10 * 1000).toLong()) {
            override fun onFinish() {
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {
                deviceViewModel.getCommandStatus(vehicleId.toString(), calendar.timeInMillis)
            }
        }
    }

    /**
     * Cancels the timer first so no later tick or `onFinish` fires after the activity has started
     * finishing. `view` is not used.
     */
    private fun dismissMessageDialog(view: View) {
        countDownTimer?.cancel()
        messageDialog?.dismiss()
        messageDialog = null
        finish()
    }

    /**
     * Keeps a reference to the message text view so later status results can replace the waiting
     * text with the device's reply.
     */
    private fun showMessageDialog(string: String) {
        messageDialog = Dialog(this, R.style.MessageDialogStyle).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.dialog_config_message)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
                dismissMessageDialog(it)
            }

            messageTextView = findViewById(R.id.tvMessage)

            messageTextView?.text = string
            if (!isShowing)
                show()
        }
    }

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("Device Type Configuration Activity")

    /**
     * Extras must be read before `initViews`. Missing extras leave the type, vehicle and IMEI at 0
     * and the toolbar title empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent?.let {
            configurationType = it.getIntExtra("configuration_type", 0)
            vehicleId = it.getIntExtra("vehicleId", 0)
            imeiNo = it.getLongExtra("imeiNo", 0)
            toolbarTitle = it.getStringExtra("toolbarTitle").orEmpty()
        }
        setActionBarTitle(Utility.translateLabel("2032",toolbarTitle))
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Validation and submit run in this order because `submitConfiguration` depends on the flag
     * set by `validateInputs`. The method returns false for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == R.id.save) {
            Utility.hideKeyboard(this, binding.root)
            validateInputs()
            submitConfiguration()
        }
        return false
    }

}
