/*
 * Lets the user send a command to a device identified by an IMEI number, then polls for the
 * device's reply and shows it in a status dialog. At creation, device types are loaded and the
 * first one is preselected, which loads that type's commands and fills the message field with the
 * first command's text. Sending goes through SendCommandViewModel; its result supplies a response
 * id and starts a two-minute timer. The timer re-queries the status every ten seconds until the
 * command is applied or time runs out. The fields imeiNo, responseId, deviceTypeId, commandId and
 * statusDialog carry state between these steps.
 */
package welratec.trakzee.reports.sendcommandais140

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySendCommandDetailAis140Binding
import welratec.trakzee.databinding.CommandStatusDialogBinding
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extension.showResultError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.SendCommandViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog

class SendCommandDetailAis140Activity :
    BaseActivity<ActivitySendCommandDetailAis140Binding>(ActivitySendCommandDetailAis140Binding::inflate) {

    private lateinit var deviceTypeDialog: SingleSelectionDialog
    private lateinit var commandDialog: SingleSelectionDialog

    /**
     * Holds 0 until device types load; it is then set to the first type's id, and later to
     * whichever type the user picks.
     */
    private var deviceTypeId: Int = 0
    private var commandId: Int = 0
    private var countDownTimer: CountDownTimer? = null

    private var statusDialog: Dialog? = null
    private var statusView: AppCompatTextView? = null

    /**
     * Id returned by a successful send; the timer passes it with imeiNo on every status query.
     */
    private var responseId: Int = 0
    private var imeiNo: Long = 0

    private var vehicleKey: String = ""
    private var commandFilter: String = ""
    private var commandItems: ArrayList<SpinnerItem> = arrayListOf()
    /**
     * Maps a command id string to its preset message text, and "0" to an empty string; it fills
     * the message field when a command is chosen.
     */
    private var commandMessages: Hashtable<String, String> = Hashtable()

    private val viewModel by viewModels<SendCommandViewModel>()

    /**
     * Read once, in setUpSelectionDialogs, to fix fromDate at screen creation; the history screen
     * later uses that date as the start of its range.
     */
    private var calendar = Calendar.getInstance()
    private var fromDate: String = ""

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("4286")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.send_command))

        setUpSelectionDialogs()
        setUpClickListeners()

        // Load device types
        loadDeviceTypes()
        setUpTimer()
        observeViewModel()
    }

    /**
     * Closing the dialog also cancels the timer, so polling stops and no later status reopens a
     * dialog.
     */
    private fun dismissStatusDialog(view: View) {
        countDownTimer?.cancel()
        statusDialog?.dismiss()
        statusDialog = null
    }

    private fun setUpClickListeners() {
        binding.firstTextView.setOnClickListener { onSendClicked(it) }
        binding.secondTextView.setOnClickListener { onHistoryClicked(it) }
    }

    private fun onSendClicked(view: View) {
        if (validateInputs()) {
            // Dropping the old reference makes the first status of this send build a new dialog
            // instead of writing into the previous one.
            statusDialog = null
            sendCommand()
        }
    }

    private fun onHistoryClicked(view: View) {
        if (binding.firstEditText.valueText.isNullOrEmpty()) {
            showShortToast(getString(R.string.please_enter_imei_number))
        } else {
            // Opens history for the typed IMEI, or 0 when the text is not a valid Long, covering
            // the span from screen creation to now.
            startActivity(
                Intent(
                    this,
                    SendCommandHistoryAIS140Activity::class.java
                ).putExtra(
                    "imeiNo",
                    binding.firstEditText.valueText?.toString()?.toLongOrNull() ?: 0L
                ).putExtra("from", fromDate).putExtra(
                    "to",
                    Calendar.getInstance().timeInMillis.formatDateTime()
                )
            )
        }
    }

    private fun validateInputs(): Boolean {
        if (binding.firstEditText.valueText.isNullOrEmpty()) {
            showShortToast(getString(R.string.please_enter_imei_number))
            return false
        }

        // Rejects any '%' in the command text with an alert; an empty field passes this check.
        if (!binding.secondEditText.valueText.isNullOrEmpty() && binding.secondEditText.valueText.toString()
                .contains("%", true)
        ) {
            DialogUtil.showSingleButtonAlert(
                this,
                getString(R.string.message),
                getString(R.string.error_percentage_error),
                getString(R.string.close),
                true,
                object : DialogUtil.AlertButtonDialogInterface {
                    override fun onButtonClick() {}
                })
            return false
        }

        return true
    }

    private fun setUpSelectionDialogs() {
        fromDate = calendar.timeInMillis.formatDateTime()

        binding.secondEditText.valueEditText?.applyFilter(inputFilter)

        deviceTypeDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)
        deviceTypeDialog.integration = (object : DialogSelectionIntegration {
            // A new type clears commandFilter and reloads commands; picking the same type again
            // only refreshes the label.
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.secondDetailTextView.setValueText(checkName)
                if (deviceTypeId != checkId.toInt()) {
                    commandFilter = ""
                    loadCommands(checkId.toInt())
                }
                deviceTypeId = checkId.toInt()
            }
        })
        deviceTypeDialog.setDialogTitle(getString(R.string.device_type))
        binding.secondDetailTextView.onValueTextViewClick = {
            if (deviceTypeDialog.adapter?.getItems()?.isNotEmpty()!!) deviceTypeDialog.show()
        }

        commandDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)
        commandDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // The message can be edited only for command "0". Other commands get their preset
                // text followed by a space.
                binding.secondEditText.setIsEditable(checkId == "0")
                binding.firstDetailTextView.setValueText(checkName)
                commandId = checkId.toInt()
                if (commandMessages[checkId] != null) {
                    binding.secondEditText.setValueText(commandMessages[checkId] + " ")
                }
            }
        })
        commandDialog.setDialogTitle(getString(R.string.command))
        binding.firstDetailTextView.onValueTextViewClick = {
            if (commandDialog.adapter?.getItems()?.isNotEmpty()!!) commandDialog.show()
        }
    }

    private fun setUpTimer() {
        // Runs 120000 ms with a 10000 ms interval. CountDownTimer calls onTick soon after start,
        // so about twelve status queries go out when no reply arrives.
        countDownTimer = object : CountDownTimer(2 * 60000, 10000) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.fetchCommandStatusAIS140(imeiNo, responseId)
            }

            // Runs only when two minutes pass without a status observer cancelling the timer,
            // meaning the device never reported the command as applied.
            override fun onFinish() {
                statusDialog?.dismiss()
                statusDialog = null
                DialogUtil.showCancelableAlert(
                    this@SendCommandDetailAis140Activity,
                    "",
                    this@SendCommandDetailAis140Activity.getString(R.string.send_command_no_response),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    false,
                    object : DialogUtil.AlertButtonsDialogInterface {
                        // OK leaves the screen and Cancel stays on it. Both cancel the timer,
                        // which has already finished at this point.
                        override fun onPositiveClick() {
                            countDownTimer?.cancel()
                            finish()
                        }

                        override fun onNegativeClick() {
                            countDownTimer?.cancel()
                        }
                    })
            }
        }
    }

    /**
     * Builds a fresh dialog on each call and keeps its message view in statusView, so later polls
     * can update the text in place.
     */
    private fun showStatusDialog(status: String) {
        statusDialog = Dialog(this, R.style.StatusDialogTheme)
        statusDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        statusDialog?.setCancelable(true)
        val binding = CommandStatusDialogBinding.inflate(LayoutInflater.from(this))
        statusDialog?.setContentView(binding.root)
        statusDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.closeIcon.setOnClickListener { dismissStatusDialog(it) }
        statusView = binding.messageText
        statusView?.text = status
        if (statusDialog?.isShowing == false) statusDialog?.show()
    }

    /**
     * Clears the old command list before the request, then rebuilds it from the response's gprs
     * entries and refreshes the command picker.
     */
    fun loadCommands(deviceTypeId: Int) {
        if (isNetworkAvailable()) {
            hideProgressHud()
            commandItems.clear()
            vtsService.getDeviceCommands(
                sessionHelper.userId,
                vehicleKey, deviceTypeId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DeviceCommandModel>>(this) {
                    override fun onSuccess(response: ApiResponse<DeviceCommandModel>) {
                        try {
                            // Adds the "0" entry, which the command picker treats as the free-text
                            // command.
                            commandMessages["0"] = ""
                            response.data?.let {
                                for (item in it.gprs) {
                                    commandItems.add(SpinnerItem(item.value, item.name))
                                    commandMessages[item.value] = item.message
                                }
                                updateCommandDialog()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * On a successful non-empty response, the first type becomes the default selection and its
     * commands are loaded. Otherwise both pickers show the no-record text.
     */
    private fun loadDeviceTypes() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            vtsService.getDeviceTypes(vehicleKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<NameValueModel>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<NameValueModel>>) {
                        val data = response.data
                        if (response.isSuccess && !data.isNullOrEmpty()) {
                            val deviceTypes = ArrayList<SpinnerItem>().apply {
                                // Each value is turned into a string to serve as the spinner id;
                                // deviceTypeId later reads it back with toInt().
                                data.forEach { add(SpinnerItem(it.value.toString(), it.name)) }
                            }
                            if (deviceTypes.size > 0) {
                                deviceTypeId = deviceTypes[0].spinnerId.toInt()
                            }
                            deviceTypeDialog.setItems(
                                deviceTypes,
                                deviceTypeId.toString()
                            )
                            binding.secondDetailTextView.setValueText(deviceTypeDialog.getSelectedText())
                            loadCommands(deviceTypeId)
                        } else {
                            binding.secondDetailTextView.setValueText(getString(R.string.no_record_found))
                            binding.firstDetailTextView.setValueText(getString(R.string.no_record_found))
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    private val invalidChars = charArrayOf(
        '\'',
        '\"',
        '%',
        '\u20B9',
        '\"',
        '\\'
    )

    // Drops the disallowed characters when the typed text contains one
    private val inputFilter = InputFilter { cs, start, end, spanned, dStart, dEnd ->
        for (i in start until end) {
            if (String(invalidChars).contains(cs[i].toString())) {
                return@InputFilter cs.subSequence(start, end).filterNot { invalidChars.contains(it) }
            }
        }
        null
    }

    /**
     * An IMEI that does not parse as a Long is sent as "0". The reply comes back through the
     * send-result observer.
     */
    private fun sendCommand() {
        imeiNo = binding.firstEditText.valueText?.toString()?.toLongOrNull() ?: 0
        val command = binding.secondEditText.valueText.toString()
        viewModel.sendCommandAIS140(imeiNo.toString(), deviceTypeId, commandId, command)
        hideProgressHud()
    }

    private fun observeViewModel() {
        // Starts polling only after a successful send, because the status query needs the
        // responseId from that result.
        viewModel.getSendResultData().observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    responseId = result.data
                    // Reads the IMEI again from the field. It matches the value sent unless the
                    // text changed in between.
                    imeiNo =
                        binding.firstEditText.valueText.toString().toLongOrNull() ?: 0
                    countDownTimer?.start()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }

                is Result.Progress -> {}
            }
        }

        viewModel.getStatusAIS140Data().observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // When the command is applied, polling stops and the reply parts are joined
                    // with spaces, so ["OK","SET"] shows as "OK SET". Until then, a waiting
                    // message is shown.
                    val status = if (result.data.isCommandApply) {
                        countDownTimer?.cancel()
                        result.data.commandResponse.joinToString(" ") {
                            it.response
                        }
                    } else getString(R.string.waiting_for_command_response)

                    // Reuses the open dialog across polls so each tick does not stack a new one.
                    if (statusDialog != null) {
                        statusView?.text = status
                    } else {
                        showStatusDialog(status)
                    }
                }

                is Result.Error -> {
                    // Any error stops polling, so no further status queries are sent for this
                    // command.
                    countDownTimer?.cancel()
                    result.showResultError(this)
                }

                is Result.Progress -> {}
            }
        }
    }

    /**
     * Preselects the first command and its message. With an empty list, commandId keeps its
     * earlier value and the label shows the no-record text.
     */
    private fun updateCommandDialog() {
        if (commandItems.isNotEmpty()) {
            commandId = commandItems[0].spinnerId.toInt()
            binding.secondEditText.setValueText(commandMessages[commandItems[0].spinnerId] ?: "")
        }
        commandDialog.setItems(commandItems, commandId.toString())
        binding.firstDetailTextView.setValueText(if (commandItems.isEmpty()) getString(R.string.no_record_found) else commandDialog.getSelectedText())
    }

    override fun onBackPressed() {
        // Pops a pushed fragment before leaving the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Cancels the timer so status polling does not go on after the screen is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object
}
