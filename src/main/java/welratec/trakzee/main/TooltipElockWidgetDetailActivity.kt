/*
 * Shows the e-lock widget detail screen for one vehicle and drives its unlock flow. onCreate reads
 * two serialized intent extras, setupUi fills the header and registers the view-model observers,
 * and refreshWidgets splits the categoryId 80 widgets into status items for bindWidgetItems and
 * violation items for the adapter. Tapping an unlock control copies the flags gathered in
 * bindWidgetItems onto tooltipBean, then checkGeofenceThenAuthenticate and showAuthenticationSheet
 * pick one unlock path. OTP paths end in showOtpDialog, whose countdown and otpRequested flag are
 * shared with the observers in setupUi, and a successful command result closes that dialog.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import java.util.Locale
import java.util.concurrent.TimeUnit
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionItemCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipElockWidgetDetaillBinding
import welratec.trakzee.databinding.LayDialogElockUnlockOtpBinding
import welratec.trakzee.dialog.AuthenticationBottomSheet
import welratec.trakzee.dialog.KeypadBottomSheet
import welratec.trakzee.extension.animateExpandRotation
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.fragment.setting.ELockFragment
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseActivity

class TooltipElockWidgetDetailActivity : BaseActivity<ActivityTooltipElockWidgetDetaillBinding>(ActivityTooltipElockWidgetDetaillBinding::inflate) {

    companion object

    /**
     * Read from the "tooltip_data" extra; while it is null, the unlock controls and the history
     * button do nothing.
     */
    private var tooltipBean: TooltipBeanV2? = null
    private lateinit var violationAdapter: SectionItemCardAdapter
    /**
     * Holds the last contact-entry sheet opened by showAuthenticationSheet.
     */
    private var authenticationSheet: AuthenticationBottomSheet? = null
    /**
     * Kept so the command observer can dismiss the open OTP dialog once the unlock command
     * succeeds.
     */
    private var elockOtpDialog: AlertDialog? = null
    /**
     * True from a resend tap until the dialog is dismissed or the countdown ends, so a new OTP
     * result does not open a second dialog.
     */
    private var otpRequested = false
    /**
     * At most one countdown runs, because startTimer cancels the previous one first.
     */
    private var otpTimer: CountDownTimer? = null
    /**
     * Defaults to an empty object, so setupUi can read its fields even when the extra is missing
     * or has another type.
     */
    private var widgetTooltipData: WidgetTooltipDataV2 = WidgetTooltipDataV2()
    private val viewModel: TooltipViewModelV2 by viewModels()
    /**
     * Last completed OTP entry, read by the submit button when it is tapped.
     */
    private var otpValue = ""

    override fun getDefaultActionItem() = UserActionItem("Tooltip Widget Elock")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getSerializableExtra. Older versions use the deprecated
        // call with a safe cast, so a value of another type becomes null instead of throwing.
        tooltipBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltip_data", TooltipBeanV2::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("tooltip_data") as? TooltipBeanV2
        }

        this.widgetTooltipData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
        } ?: WidgetTooltipDataV2()
        // Runs only after both extras are read, because setupUi and refreshWidgets read them.
        setupUi()
    }

    private fun setupUi() = with(binding) {
        Utility(this@TooltipElockWidgetDetailActivity).setStatusBarColor(this@TooltipElockWidgetDetailActivity, R.color.status_bar_color)
        tooltipLabel1.text = widgetTooltipData.label
        textView8.text = widgetTooltipData.description
        imageView1.setImageResource(Utility.getWidgetIcon(widgetTooltipData.categoryId))
        tooltipLabel6.text = widgetTooltipData.subTitle
        tooltipLabel7.text = getString(R.string.elock_section_title)
        // When widgets is null, textView9 keeps its layout text.
        widgetTooltipData.widgets?.let { widget ->
            textView9.text = Utility.getWidgetLabels(
                "2032",
                widget
            )
        }
        // Item clicks on violation cards are ignored by the empty callback.
        violationAdapter = SectionItemCardAdapter(this@TooltipElockWidgetDetailActivity) {
        }
        recyclerView.adapter = violationAdapter
        // Must run after the adapter is assigned, because bindViolations uses the lateinit
        // violationAdapter and would throw if it were still unset.
        refreshWidgets()

        // Toggles the status section; the textView9 summary shows only while layout2 is collapsed.
        layout1.setOnClickListener {
            if (layout2.isVisible) {
                imageView2.animateExpandRotation(false)
                layout2.isVisible = false
                textView9.isVisible = true
            } else {
                imageView2.animateExpandRotation(true)
                layout2.isVisible = true
                textView9.isVisible = false
            }
        }

        // Same toggle for the violations list, with tooltipLabel8 shown only while the list is
        // collapsed.
        layout3.setOnClickListener {
            if (recyclerView.isVisible) {
                imageView3.animateExpandRotation(false)
                recyclerView.isVisible = false
                tooltipLabel8.isVisible = true
            } else {
                imageView3.animateExpandRotation(true)
                recyclerView.isVisible = true
                tooltipLabel8.isVisible = false
            }
        }

        // Registered once with this activity as lifecycle owner; each result first hides the
        // progress HUD that was shown when the request was sent.
        viewModel.elockAuthOtpData.observe(this@TooltipElockWidgetDetailActivity) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // When otpRequested is true, the result comes from a resend inside the open
                    // dialog, so only the new code is needed and no dialog is opened.
                    if (!otpRequested) {
                        tooltipBean?.let { showOtpDialog(it) }
                    }
                }

                is Result.Error -> result.showResultError(this@TooltipElockWidgetDetailActivity)
                else -> {}
            }
        }

        viewModel.elockCommandData.observe(this@TooltipElockWidgetDetailActivity) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Dismissal also runs the dialog's dismiss listener, which stops the countdown
                    // and clears otpRequested.
                    elockOtpDialog?.dismiss()
                    showShortToast(getString(R.string.elock_command_sent))
                }

                is Result.Error -> result.showResultError(this@TooltipElockWidgetDetailActivity)
                else -> {}
            }
        }

        imageView7.setOnClickListener {
            // The history screen gets the id and name of tooltipBean's vehicle; nothing opens
            // without vehicleInfo.
            tooltipBean?.vehicleInfo?.let { item ->

                val intent = Intent(this@TooltipElockWidgetDetailActivity, ELockHistoryActivity::class.java)
                intent.putExtra("vehicle_id", item.vehicleId)
                intent.putExtra("vehicle_number", item.vehicleName)
                startActivity(intent)
            }
        }

        imageView4.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Only when verifyGeofence is set does the auth step wait for a geofence check; otherwise it
     * opens at once.
     */
    private fun checkGeofenceThenAuthenticate(item: TooltipBeanV2) {

        if (item.verifyGeofence) {
            // A missing vehicle id or IMEI is sent as 0 or 0L.
            val insideGeofenceData = viewModel.getIsVehicleInsideGeofence(
                item.vehicleInfo?.vehicleId ?: 0,
                item.vehicleInfo?.imeiNo ?: 0L
            )
            showProgressHud()
            insideGeofenceData.observe(this) { result ->
                hideProgress()
                when (result) {
                    is Result.Success -> {
                        // A vehicle outside the geofence ends the flow here with no message and no
                        // auth step.
                        if (!result.data.isInsideGeofence) {
                            return@observe

                        }
                        showAuthenticationSheet(item)
                    }

                    is Result.Error -> {
                        // A non-blank server message appears in an alert titled with the
                        // unauthorized string; otherwise the shared error display is used.
                        if (!result.message.isNullOrBlank()) {
                            DialogUtil.showSingleButtonAlert(
                                this,
                                getString(R.string.elock_unauthorized),
                                result.message,
                                getString(R.string.ok),
                                true,
                                null
                            )
                        } else {
                            result.showResultError(this)
                        }
                    }
                    else -> {}
                }
            }
            // Returning here keeps the auth step from opening before the geofence result arrives.
            return
        }

        showAuthenticationSheet(item)
    }

    /**
     * The first matching flag wins, so with isKeypad and isBluetoothAvailable both "true" only the
     * keypad sheet opens. Flags match "true" exactly, with case sensitivity.
     */
    private fun showAuthenticationSheet(item: TooltipBeanV2) {
        when {
            item.isKeypad == "true" -> {

                item.vehicleInfo?.let {
                    KeypadBottomSheet(it.vehicleId)
                        .show(supportFragmentManager, "AuthenticationBottomSheet")
                }
            }

            item.isBluetoothAvailable == "true" -> {
                val vehicleData = Bundle()
                item.vehicleInfo?.let {
                    // The Bluetooth fragment receives a VehicleItem built from the vehicle info
                    // plus the bean's lockData and macId.
                    vehicleData.putSerializable(
                        "vehicleData",
                        VehicleItem(
                            vehicleId = it.vehicleId, //Vehicle ID
                            vehicleName = it.vehicleName ?: "",
                            deviceCode = it.deviceCode,
                            lockData = item.lockData,
                            macId = item.macId,
                        )
                    )
                    val fragment = ELockFragment()
                    fragment.setArguments(vehicleData)
                    fragment.show(supportFragmentManager, "Elock")
                }
            }

            item.isOtpVerify == "true" -> {
                // With no vehicle id, the method returns before the progress HUD appears.
                viewModel.sendElockAuthenticationOtp(item.vehicleInfo?.vehicleId ?: return)
                showProgressHud()
            }

            // Without default authentication, the command is sent at once with "Off", false and 0,
            // and no OTP step.
            item.isDefaultElockAuthentication != "true" -> {
                viewModel.applyElockUnlockCommand(
                    item.vehicleInfo?.vehicleId ?: return,
                    item.vehicleInfo?.imeiNo ?: return,
                    "Off",
                    false,
                    0
                )
                showProgressHud()
            }

            else -> {
                // The sheet returns a mobile number and email, and the OTP request is sent with
                // these and true; its success result then opens showOtpDialog through the
                // observer.
                AuthenticationBottomSheet { mobileNumber, email ->
                    viewModel.sendElockAuthenticationOtp(
                        item.vehicleInfo?.vehicleId ?: return@AuthenticationBottomSheet,
                        mobileNumber,
                        email,
                        true
                    )
                    showProgressHud()
                }.also { authenticationSheet = it }
                    .show(supportFragmentManager, "AuthenticationBottomSheet")
            }
        }
    }

    /**
     * Each flag starts as "false", and when several widgets share a key the last one wins. The
     * click listeners read these locals when tapped, so they see the values left after the whole
     * loop.
     */
    private fun bindWidgetItems(widgets: List<WidgetsV2>) {
        var isElockVerify: String? = "false"
        var elockIsBluetoothAvailable: String? = "false"
        var isDefaultElockAuthentication: String? = "false"
        var elockKeyPadShow: String? = "false"
        var subLockLabel: String? = ""

        widgets.forEach { item ->
            when (item.keyItem) {
                "elock_unlock_using_otp" -> {
                    isElockVerify = item.value
                }

                "elock_keypad_show" -> {
                    elockKeyPadShow = item.value
                }

                "elock_is_bluetooth_available" -> {
                    elockIsBluetoothAvailable = item.value
                    // The Bluetooth row appears only when the value is "true", showing the label
                    // and extraValue.
                    if (item.value == "true") {
                        binding.group1.isVisible = true
                        binding.tooltipLabel2.text = item.label
                        binding.textView1.text = item.extraValue
                    }
                }

                "elock_battery" -> {
                    binding.group2.isVisible = true
                    binding.tooltipLabel3.text = item.label
                    binding.textView2.text = item.value
                    binding.textView3.text = item.unit
                }

                "elock_status" -> {
                    binding.group3.isVisible = true
                    binding.tooltipLabel4.text = item.label
                    binding.textView4.text = item.value
                }

                "sub_elock" -> {
                    binding.group4.isVisible = true
                    binding.tooltipLabel5.text = item.label
                    binding.textView5.text = item.value
                    // Kept as the toolbar title for the sub-lock screen; it stays empty if no
                    // sub_elock widget exists.
                    subLockLabel = item.label
                }

                "elock_since" -> {
                    // valueId 4993 shows group5 and the keypad icon. 4994 hides the icon and lets
                    // isElockUnlockVisible decide group5. Other ids leave both unchanged.
                    when (item.valueId) {
                        4993 -> {
                            binding.group5.isVisible = true
                            binding.imageView5.isVisible = true
                            binding.textView6.text = "fli_elock_unlocked"
                        }

                        4994 -> {
                            binding.imageView5.isVisible = false
                            binding.textView6.text = "fli_elock_unlocked"
                            binding.group5.isVisible = item.isElockUnlockVisible
                        }
                    }
                }

                "is_default_elock_authentication" -> {
                    isDefaultElockAuthentication = item.value
                }

            }

            // Set after the when on each pass, so the keypad flag, not the elock_since case,
            // decides imageView5's final visibility.
            binding.imageView5.visibility =
                if (elockKeyPadShow.equals("true", ignoreCase = true)) View.VISIBLE
                else View.GONE

            // The text action forces isKeypad to "false", which skips the keypad branch in
            // showAuthenticationSheet. It does nothing when vehicleInfo is null or the vehicle
            // status is "inactive".
            binding.textView6.setOnClickListener {
                tooltipBean?.apply {
                    isKeypad = "false"
                    isOtpVerify = isElockVerify.orEmpty()
                    isBluetoothAvailable = elockIsBluetoothAvailable.orEmpty()
                    this.isDefaultElockAuthentication = isDefaultElockAuthentication.orEmpty()
                    vehicleInfo?.let { info ->
                        if (info.vehicleStatus != "inactive") {
                            checkGeofenceThenAuthenticate(this)
                        }
                    }
                }
            }

            // The keypad icon takes isKeypad from elock_keypad_show and forces Bluetooth off, so
            // either the keypad path or an OTP/direct path is chosen.
            binding.imageView5.setOnClickListener {
                tooltipBean?.apply {
                    isOtpVerify = isElockVerify.orEmpty()
                    isKeypad = elockKeyPadShow.orEmpty()
                    isBluetoothAvailable = "false"
                    this.isDefaultElockAuthentication = isDefaultElockAuthentication.orEmpty()
                    checkGeofenceThenAuthenticate(this)
                }
            }

            binding.imageView6.setOnClickListener {
                tooltipBean?.apply {
                    vehicleInfo?.let { vehicleInfo ->
                        val intent = Intent(
                            this@TooltipElockWidgetDetailActivity,
                            TooltipWidgetSubLockDetailActivity::class.java
                        )
                        // The sub-lock screen gets the bean's widget data, vehicle id, IMEI and
                        // the sub_elock label as its title.
                        intent.putExtra("tooltipWidgetData", tooltipBean?.widgetTooltipData)
                        intent.putExtra("vehicleId", vehicleInfo.vehicleId)
                        intent.putExtra("imeiNo", vehicleInfo.imeiNo)
                        intent.putExtra("toolbarTitle", subLockLabel)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun showOtpDialog(item: TooltipBeanV2) {
        val dialog = CustomAlertDialogBuilder(this)
        val dialogView = LayDialogElockUnlockOtpBinding.inflate(LayoutInflater.from(this))

        // The dismiss listener resets the countdown and otpRequested, so the next dialog starts
        // clean.
        elockOtpDialog = dialog.create()
        elockOtpDialog?.setView(dialogView.root)
        elockOtpDialog?.setOnDismissListener {
            otpTimer?.cancel()
            otpTimer = null
            otpRequested = false
        }
        dialog.setCancelable(true)
        // Starts the resend countdown as soon as the dialog is built; 30000 ms shows as 00:30.
        startTimer(30000, dialogView)

        dialogView.otpView.setOnClickListener {
            dialogView.otpView.requestFocus()
        }

        // Submit stays disabled until the OTP view reports a complete code.
        dialogView.submitButton.isEnabled = false
        dialogView.submitButton.setTextColor(ContextCompat.getColor(this, R.color.button_text_disabled))
        dialogView.otpView.setOtpCompletionListener { newOtp ->
            otpValue = newOtp ?: ""
            dialogView.submitButton.isEnabled = true
            dialogView.submitButton.setTextColor(ContextCompat.getColor(this, R.color.button_text_enabled))
            // The listener is set again on each completion and reads otpValue when tapped, so the
            // latest completed code is sent.
            dialogView.submitButton.setOnClickListener {
                // A blank code only shows a toast and sends nothing.
                if (otpValue.trim().equals("", ignoreCase = true)) {
                    showShortToast(getString(R.string.enter_otp))
                } else {
                    item.vehicleInfo?.apply {
                        viewModel.applyElockUnlockCommand(
                            vehicleId,
                            imeiNo,
                            "Off",
                            true,
                            otpValue.toInt()
                        )
                        showProgressHud()
                    }
                }
            }
        }

        // The watcher only disables submit when the field is cleared; only the completion listener
        // enables it again.
        dialogView.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val newOtp = s.toString().trim()
                if (newOtp.equals("", ignoreCase = true)) {
                    dialogView.submitButton.isEnabled = false
                    dialogView.submitButton.setTextColor(ContextCompat.getColor(this@TooltipElockWidgetDetailActivity, R.color.button_text_disabled))

                }
            }
        })

        // titleText shows both the countdown and the resend action. Tapping it sets otpRequested
        // before the request, so its success result does not open another dialog, then clears the
        // input and restarts the countdown.
        dialogView.titleText.setOnClickListener {
            otpRequested = true
            dialogView.submitButton.isEnabled = false
            dialogView.submitButton.setTextColor(ContextCompat.getColor(this, R.color.button_text_disabled))
            item.vehicleInfo?.apply {
                viewModel.sendElockAuthenticationOtp(vehicleId)
                showProgressHud()
            }
            dialogView.otpView.text?.clear()
            startTimer(30000, dialogView)
        }

        elockOtpDialog?.show()

    }

    /**
     * The value is passed to CountDownTimer as milliseconds, with a tick every 1000 ms that writes
     * mm:ss into titleText.
     */
    private fun startTimer(noOfMinutes: Int, binding: LayDialogElockUnlockOtpBinding) {
        otpTimer?.cancel()
        otpTimer = object : CountDownTimer(noOfMinutes.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes are taken within the hour and seconds within the minute; for example,
                // 90000 ms gives 01:30 and 29500 ms gives 00:29.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                binding.titleText.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }

            // When time runs out, the title becomes the resend label, submit is disabled, and
            // otpRequested is cleared.
            override fun onFinish() {
                otpRequested = false
                binding.titleText.text = getString(R.string.resend_otp)
                binding.submitButton.setTextColor(ContextCompat.getColor(this@TooltipElockWidgetDetailActivity, R.color.button_text_disabled))
                binding.submitButton.isEnabled = false
                otpTimer = null
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling here stops tick callbacks from writing to dialog views after the activity is
        // gone.
        otpTimer?.cancel()
        otpTimer = null
        super.onDestroy()
    }

    private fun refreshWidgets() {
        // Only the first entry with categoryId 80 is used; if none exists or its widgets are null,
        // nothing is bound.
        tooltipBean?.widgetTooltipData?.find { data -> data.categoryId == 80 }?.let {
            it.widgets?.let { widgets ->
                val elockWidgets = widgets.filterNot {
                    it.keyItem.equals(
                        "elock_violations_item",
                        ignoreCase = true
                    )
                }
                bindWidgetItems(elockWidgets)

                val elockViolations = widgets.filter { widget ->
                    widget.keyItem.equals(
                        "elock_violations_item",
                        ignoreCase = true
                    )
                }
                bindViolations(elockViolations)
                // The violations summary label is built from the same filtered list that goes to
                // the adapter.
                binding.textView7.text =
                    Utility.getWidgetLabels("2032", elockViolations)
            }
        }
    }

    private fun bindViolations(widgets: List<WidgetsV2>) {
        // An empty list hides layout4 and leaves the adapter untouched.
        if (widgets.isNotEmpty()) {
            violationAdapter.setItems(widgets as ArrayList<WidgetsV2>)
        } else {
            binding.layout4.isVisible = false
        }
    }
}
