/*
 * Lets the user pick a working mode for a vehicle's device, enter that mode's interval or alarm
 * values, and send them. On start it requests the mode list, and only once that list arrives does
 * it request the current configuration, so the saved mode can be shown by its list text. Choosing
 * a mode in the single-selection dialog writes its id into the view model's configuration, fills
 * in defaults and switches which inputs are visible. Saving validates the visible inputs, copies
 * them into that configuration and sends it. When gpsDeviceStatus is true, a two-minute timer then
 * polls command status, and a waiting dialog shows the device's reply.
 */
package welratec.trakzee.main

import android.app.Activity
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
import androidx.lifecycle.Observer
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityWorkingModeConfigurationBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WorkingModeConfigurationItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.WorkingModeConfigurationViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Calendar

class WorkingModeConfigurationActivity :
    BaseActivity<ActivityWorkingModeConfigurationBinding>(ActivityWorkingModeConfigurationBinding::inflate) {
    /**
     * Holds the WorkingModeConfigurationItem being edited. The activity changes its fields in
     * place through getWorkingModeConfig and keeps no copy of its own.
     */
    private val viewModel by viewModels<WorkingModeConfigurationViewModel>()

    /**
     * This field, imeiNo, gpsDeviceStatus and toolbarTitle are filled from the launching intent in
     * onCreate. A missing extra leaves 0, false or an empty title.
     */
    private var vehicleId: Int = 0

    private var imeiNo: Long = 0

    /**
     * When false, saving first asks for confirmation, and a successful send closes the screen.
     * When true, the send is followed by command-status polling instead.
     */
    private var gpsDeviceStatus = false

    private var toolbarTitle = ""

    /**
     * The dialog callback acts only when this is 0, its initial value.
     */
    private var selectionMode = 0

    /**
     * Mode choices shown in the dialog. bindWorkingMode also uses them to turn a saved mode id
     * into its display text.
     */
    private val spinnerItems = ArrayList<SpinnerItem>()

    private lateinit var mSingleChoiceDialog: SingleSelectionDialog

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Working Mode Activity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            imeiNo = it.getLongExtra("imeiNo", 0)
            gpsDeviceStatus = it.getBooleanExtra("gps_device_status", false)
            toolbarTitle = it.getStringExtra("toolbarTitle") ?: ""
        }
        setActionBarTitle(Utility.translateLabel("2032", toolbarTitle))
        setUpViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Only the save item is handled, and the method returns false for every item after calling
        // super.
        if (item.itemId == R.id.action_save) {
            Utility.hideKeyboard(this, binding.root)

            /*Validate all inputs*/
            isValid = true
            // The flag is reset before validating because validateInputs only ever clears it, at
            // the first failing check, after showing a toast for that check.
            validateInputs()
            if (isValid) {
                // Values are copied into the configuration only after every check has passed, so a
                // rejected save leaves the model as it was.
                updateIntervalFromInputs()
                // Without a GPS device status the user must confirm in a dialog. Choosing no sends
                // nothing and leaves the edits on screen.
                if (!gpsDeviceStatus) {
                    DialogUtil.showCancelableAlert(
                        this, getString(R.string.confirm),
                        getString(R.string.working_mode_active_condition_message),
                        getString(R.string.yes), getString(R.string.no),
                        false, object : DialogUtil.AlertButtonsDialogInterface {
                            override fun onPositiveClick() {
                                sendConfiguration()
                            }

                            override fun onNegativeClick() {}

                        })
                } else {
                    sendConfiguration()
                }
            }
        }
        return false
    }

    /**
     * Checks only the inputs the current mode shows, in order, and stops at the first failure.
     * Example: mode "4" with 30 and 5 passes, since 30 is in 5..86400 and 5 is in 1..1440. With 0
     * in the first field it stops at the report-interval range toast. Mode "0" fails at once with
     * the select-a-mode message.
     */
    private fun validateInputs() {
        when (viewModel.getWorkingModeConfig().workingModeId) {
            "0" -> {
                showShortToast(getString(R.string.error_select_working_mode))
                isValid = false
                return
            }

            "1", "2" -> {
                if (binding.firstEditText.getValueText().isNullOrEmpty()) {
                    showShortToast(getString(R.string.error_enter_interval_time))
                    isValid = false
                    return
                } else {
                    // Ranges are inclusive, so 5 and 86400 are both accepted and 4 is rejected.
                    if (!(binding.firstEditText.getValueText()!!.toInt() in 5..86400)) {
                        showShortToast(getString(R.string.error_interval_time_range))
                        isValid = false
                        return
                    }
                }
            }

            "3" -> {
                if (binding.firstEditText.getValueText().isNullOrEmpty()) {
                    showShortToast(getString(R.string.error_enter_cycle_interval_time))
                    isValid = false
                    return
                } else {
                    // The cycle interval has a smaller upper bound, 43200, than the other interval
                    // modes.
                    if (!(binding.firstEditText.getValueText()!!.toInt() in 5..43200)) {
                        showShortToast(getString(R.string.error_cycle_interval_time_range))
                        isValid = false
                        return
                    }
                }
            }

            "4" -> {
                if (binding.firstEditText.getValueText().isNullOrEmpty()) {
                    showShortToast(getString(R.string.error_enter_report_interval))
                    isValid = false
                    return
                }
                if (!(binding.firstEditText.getValueText()!!.toInt() in 5..86400)) {
                    showShortToast(getString(R.string.error_report_interval_range))
                    isValid = false
                    return
                }
                if (binding.secondEditText.getValueText().isNullOrEmpty()) {
                    showShortToast(getString(R.string.error_enter_sleep_wake_up_interval))
                    isValid = false
                    return
                }
                if (!(binding.secondEditText.getValueText()!!.toInt() in 1..1440)) {
                    showShortToast(getString(R.string.error_sleep_wake_up_interval_range))
                    isValid = false
                    return
                }
            }

            "5" -> {
                if (binding.thirdEditText.getValueText().isNullOrEmpty()) {
                    showShortToast(getString(R.string.error_enter_no_of_alarms))
                    isValid = false
                    return
                } else {
                    if (!(binding.thirdEditText.getValueText()!!.toInt() in 1..12)) {
                        showShortToast(getString(R.string.error_no_of_alarms_range))
                        isValid = false
                        return
                    }
                }
                // The alarm time must pass the hour-minute check after leading and trailing
                // whitespace and control characters are trimmed.
                if (!utility.isValidHourMinute(binding.maskedEditText.text!!.toString().trim { it <= ' ' })) {
                    isValid = false
                    showToast(getString(R.string.error_value_format_hh_mm))
                    return
                }
            }
            "23" -> {
                // This is the last branch, so no return is needed once isValid is cleared.
                if (binding.firstEditText.getValueText().isNullOrEmpty()) {
                    showShortToast(getString(R.string.error_enter_report_interval))
                    isValid = false
                } else {
                    if (!(binding.firstEditText.getValueText()!!.toInt() in 5..86400)) {
                        showShortToast(getString(R.string.error_report_interval_range))
                        isValid = false
                    }
                }


            }
        }
    }

    /**
     * Mode "3" stores its cycle interval in the same intervalTime field as the other interval
     * modes. A blank field would become 0, but validation has already rejected blanks.
     */
    private fun updateIntervalFromInputs() {
        when (viewModel.getWorkingModeConfig().workingModeId) {
            "1", "2", "3", "4", "23" -> {
                viewModel.getWorkingModeConfig().intervalTime =
                    binding.firstEditText.getValueText()?.toInt() ?: 0
            }

            "5" -> {
                viewModel.getWorkingModeConfig().noOfAlarms =
                    binding.thirdEditText.getValueText()?.toInt() ?: 0
                // The alarm time is stored exactly as typed, without trimming.
                viewModel.getWorkingModeConfig().alarmTime = binding.maskedEditText.text.toString()
            }
        }
    }

    /**
     * Shared by onOptionsItemSelected and validateInputs. True means the last validation found no
     * problem.
     */
    private var isValid = true

    /*Fill Spinner data for Working mode*/
    private val _obServeWorkingModeList = Observer<Result<ArrayList<SpinnerItem>>> {
        // Every request shows the progress hud when it starts, so each observer hides it first.
        hideProgressHud()
        when (it) {
            is Result.Success -> {
                // The list is cleared before refilling so that a repeated delivery does not
                // duplicate entries in the dialog.
                spinnerItems.clear()

                spinnerItems.addAll(it.data.filter { item ->
                    if (item.spinnerId == "5" && item.spinnerId == "4") {
                        return@filter false
                    }
                    return@filter true
                })

                // The configuration is requested only now because bindWorkingMode looks up its
                // mode id in spinnerItems and needs the list already filled.
                viewModel.getWorkingModeConfiguration(vehicleId)

                showProgressHud()
            }

            is Result.Error -> {
                it.showResultError(this)
            }
            else -> {}
        }
    }

    /**
     * Shows nothing when defaultCheckId is null. Otherwise it opens the dialog with that id
     * preselected.
     */
    private fun openSelectionDialog(
        arrayList: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        mSingleChoiceDialog.setDialogTitle(title)
        if (defaultCheckId != null) {
            mSingleChoiceDialog.setItems(arrayList, defaultCheckId)
            mSingleChoiceDialog.show()
        }
    }

    private fun setUpViews() {

        // First step of the two-step load: the list observer issues the configuration request.
        viewModel.getWorkingModeList(vehicleId)

        showProgressHud()


        /*init Count down timer*/
        initCountDownTimer()

        // Created once and reused each time the mode list is opened.
        mSingleChoiceDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)

        binding.secondDetailText.apply {
            setValueText(getString(R.string.select))
            onValueTextViewClick = {
                openSelectionDialog(
                    spinnerItems,
                    viewModel.getWorkingModeConfig().workingModeId,
                    getString(R.string.working_modes)
                )
            }
        }

        // Set up the callback for the dialog
        mSingleChoiceDialog.integration = object : DialogSelectionIntegration {
            // Defaults are applied only when the chosen id differs from the current one, so
            // picking the same mode again keeps the user's edits. The id is stored before the
            // label and visibility are updated.
            override fun onItemSelected(checkId: String, checkName: String) {
                // Handle the selected item here based on the selectionMode
                if (selectionMode == 0) {
                    // Reset to default values only if a different mode is selected
                    if (viewModel.getWorkingModeConfig().workingModeId != checkId) {
                        applyDefaultValues(checkId)
                    }
                    viewModel.getWorkingModeConfig().workingModeId = checkId
                    binding.secondDetailText.setValueText(checkName)
                    updateFieldVisibility(checkId)
                }

            }

        }
        // Each observer is tied to this activity's lifecycle, so results that arrive after
        // destruction are not handled.
        viewModel.getWorkingModeListLiveData().observe(this, _obServeWorkingModeList as Observer<Result<Any>>)
        viewModel.getWorkingModeConfigLiveData().observe(this, _obServeWorkingModeConfiguration as Observer<Result<Any>>)
        viewModel.getAddDeviceResultLiveData().observe(this, _addDeviceConfigurationObserve as Observer<Result<Any>>)
        viewModel.getCommandStatusLiveData().observe(this, _obServeCommandStatus as Observer<Result<Any>>)

    }


    /**
     * Runs on each poll tick. The first success only opens the waiting dialog. Later successes,
     * while that dialog exists, copy a non-empty response_msg into it and stop the timer, so
     * polling ends once the device answers.
     */
    private val _obServeCommandStatus =
        Observer<Result<JsonObject>> {
            hideProgressHud()
            when (it) {
                is Result.Success -> {
                    if (waitingDialog != null) {
                        if (it.data.get("response_msg").asString.isNotEmpty()) {
                            messageView?.text = it.data.get("response_msg").asString
                            countDownTimer?.cancel()
                        }
                        return@Observer
                    }
                    showWaitingDialog(getString(R.string.waiting_device_config))
                    return@Observer
                }

                is Result.Error -> {
                    it.showResultError(this)
                }
                else -> {}
            }
        }

    /**
     * The received item is stored in the view model before binding, so later mode choices and
     * saves edit that same item.
     */
    private val _obServeWorkingModeConfiguration = Observer<Result<WorkingModeConfigurationItem>> {
        hideProgressHud()
        when (it) {
            is Result.Success -> {
                viewModel.setWorkingModeConfig(it.data)
                bindConfigurationItem(it.data)
            }

            is Result.Error -> {
                it.showResultError(this)
            }
            else -> {}
        }

    }
    /**
     * On success this shows the server message and sets RESULT_OK in both branches. Without GPS
     * device status the screen closes at once. With it, the timer starts polling, and the screen
     * stays open until the device replies, the waiting dialog is closed or the timer runs out.
     */
    private val _addDeviceConfigurationObserve =
        Observer<Result<ApiResponse<JsonObject>>> { result ->
            hideProgressHud()
            when (result) {
                is Result.Success -> {
                    showShortToast(result.data.message)

                    if (!gpsDeviceStatus) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        countDownTimer?.start()
                        setResult(Activity.RESULT_OK)
                    }

                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }

    /**
     * Example: switching to "4" sets the report interval to 30 and the sleep interval to 5, while
     * switching to "5" sets one alarm and empties the time field. Unknown ids change nothing.
     */
    private fun applyDefaultValues(checkId: String) {
        when (checkId) {
            "1", "2", "23" -> binding.firstEditText.setValueText(
                "30"
            )

            "3" -> binding.firstEditText.setValueText("30")
            /*Setup default here*/
            "4" -> {
                binding.firstEditText.setValueText("30")
                binding.secondEditText.setValueText("5")
            }

            "5" -> {
                binding.thirdEditText.setValueText("1")
                binding.maskedEditText.setText("")
            }
        }
    }

    /**
     * Passes only vehicleId and imeiNo. The mode values were written into the view model's
     * configuration by updateIntervalFromInputs just before this is reached.
     */
    private fun sendConfiguration() {
        viewModel.addDeviceConfigurationData(vehicleId, imeiNo)
        showProgressHud()
    }

    private fun bindConfigurationItem(data: WorkingModeConfigurationItem) {
        bindWorkingMode(data)
    }

    private fun bindWorkingMode(data: WorkingModeConfigurationItem) {
        // Takes the first list entry whose id matches the saved mode. This relies on the list
        // observer having filled spinnerItems before the configuration request was made.
        binding.secondDetailText.setValueText(spinnerItems.filter { it.spinnerId == data.workingModeId }[0].spinnerText)
        // Each case sets visibility before filling in values. Mode "5" fills in the alarm count
        // and time instead of the interval.
        when (data.workingModeId) {
            "23" -> {
                updateFieldVisibility(data.workingModeId)
                binding.firstEditText.setValueText(data.intervalTime.toString())
            }

            "1", "2", "3", "4" -> {
                updateFieldVisibility(data.workingModeId)
                binding.firstEditText.setValueText(data.intervalTime.toString())
            }


            "5" -> {
                updateFieldVisibility(data.workingModeId)
                binding.thirdEditText.setValueText(data.noOfAlarms.toString())

                binding.maskedEditText.setText(data.alarmTime)
            }
        }
    }

    /*Count Down Timer*/
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Null until initCountDownTimer runs from setUpViews. The null-safe calls cover the time
     * before that.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Polls once every ten seconds for about two minutes, sending the same timestamp each time,
     * taken when this activity was created. When the timer runs out the screen closes, whether or
     * not a reply has come.
     */
    private fun initCountDownTimer() {
        countDownTimer = object : CountDownTimer(
            120000L,
            10000L
        ) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.getCommandStatus(vehicleId.toString(), calendar.timeInMillis)

            }

            override fun onFinish() {
                finish()
            }

        }
    }

    override fun onDestroy() {
        // Stops pending ticks so that no status requests are sent after the activity is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Non-null while the waiting dialog is open. The status observer uses it to tell a first
     * response from later ones.
     */
    private var waitingDialog: Dialog? = null
    /**
     * Kept so that later status responses can replace the dialog's message text.
     */
    private var messageView: AppCompatTextView? = null
    private fun showWaitingDialog(msg: String) {
        val dialog = Dialog(this, R.style.WaitingDialogTheme)
        waitingDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_waiting)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val bClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        bClose?.setOnClickListener { onWaitingDialogClose(bClose) }
        val textView = dialog.findViewById<AppCompatTextView>(R.id.tvMessage)
        messageView = textView
        textView?.text = msg
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Closing from the icon stops polling, clears waitingDialog and finishes the activity.
     */
    private fun onWaitingDialogClose(view: View?) {
        countDownTimer?.cancel()
        waitingDialog?.dismiss()
        waitingDialog = null
        finish()
    }

    /**
     * Each mode id shows only its own inputs and sets their label, hint and description. Ids with
     * no case leave the layout unchanged. Mode "4" is the only one with two numeric fields, and
     * "5" hides both interval fields and shows firstGroup along with the alarm count.
     */
    private fun updateFieldVisibility(workingMode: String) {
        when (workingMode) {
            "1" -> {
                binding.firstEditText.visibility = View.VISIBLE
                binding.secondEditText.visibility = View.GONE
                binding.thirdEditText.visibility = View.GONE
                binding.firstGroup.visibility = View.GONE
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstEditText.setLabelText(getString(R.string.interval_time_sec))
                binding.firstEditText.setHint(getString(R.string.enter_value_between_5_to_86400))
                binding.firstLabel.text = getString(R.string.working_mode_one_description)

            }

            "2" -> {
                binding.firstEditText.visibility = View.VISIBLE
                binding.secondEditText.visibility = View.GONE
                binding.thirdEditText.visibility = View.GONE
                binding.firstGroup.visibility = View.GONE
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstEditText.setLabelText(getString(R.string.interval_time_sec))
                binding.firstEditText.setHint(getString(R.string.enter_value_between_5_to_86400))
                binding.firstLabel.text = getString(R.string.working_mode_two_description)

            }

            "3" -> {
                binding.firstEditText.visibility = View.VISIBLE
                binding.secondEditText.visibility = View.GONE
                binding.thirdEditText.visibility = View.GONE
                binding.firstGroup.visibility = View.GONE
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstEditText.setLabelText(getString(R.string.cycle_interval_time_min))
                binding.firstEditText.setHint(getString(R.string.enter_value_between_5_to_43200))
                binding.firstLabel.text = getString(R.string.working_mode_three_description)


            }

            "4" -> {
                binding.firstEditText.visibility = View.VISIBLE
                binding.secondEditText.visibility = View.VISIBLE
                binding.thirdEditText.visibility = View.GONE
                binding.firstGroup.visibility = View.GONE
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstEditText.setLabelText(getString(R.string.report_interval_sec))
                binding.firstEditText.setHint(getString(R.string.enter_value_between_5_to_86400))
                binding.secondEditText.setLabelText(getString(R.string.sleep_wake_up_interval_min))

            }

            "23" -> {
                binding.firstEditText.visibility = View.VISIBLE
                binding.secondEditText.visibility = View.GONE
                binding.thirdEditText.visibility = View.GONE
                binding.firstGroup.visibility = View.GONE
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstEditText.setLabelText(getString(R.string.interval_time_sec))
                binding.firstEditText.setHint(getString(R.string.enter_value_between_5_to_86400))
                binding.firstLabel.text = getString(R.string.working_mode_twenty_three_description)
            }

            "5" -> {
                binding.thirdEditText.visibility = View.VISIBLE
                binding.firstGroup.visibility = View.VISIBLE
                binding.firstEditText.visibility = View.GONE
                binding.secondGroup.visibility = View.VISIBLE
                binding.secondEditText.visibility = View.GONE
            }

        }
    }

    companion object

}
