package welratec.trakzee.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SecurityCardAdapter
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySecurityBinding
import welratec.trakzee.databinding.LayDurationInputDialogBinding
import welratec.trakzee.databinding.LayImmobilizePinBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.ConfigData
import welratec.trakzee.models.ImmobilizeType
import welratec.trakzee.models.SubWidgetInfoItems
import welratec.trakzee.models.SubWidgetV2
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.PopUpMenu
import welratec.trakzee.viewmodel.SecurityViewModel

class SecurityActivity :
    welratec.trakzee.widget.BaseActivity<ActivitySecurityBinding>(ActivitySecurityBinding::inflate) {

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Security Screen")
    }

    private val securityViewModel: SecurityViewModel by viewModels()
    private val timerViewModel : TimerViewModel by viewModels()
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0L
    private var configData = ConfigData()
    /**
     * This starts false and first becomes true when a result arrives, so no tick triggers a fetch
     * before the initial one completes.
     */
    private var configSyncPending = false
    private val cardAdapter = SecurityCardAdapter(this) { handleSubWidget(it) }
    private var immobilizeTypes = arrayListOf<ImmobilizeType>()
    private fun handleSubWidget(item: SubWidgetInfoItems) {
        // The key is compared in lower case, and unknown keys are ignored. Only immobilize asks
        // for a duration and a type. Boot, door and buzzer are sent at once with no PIN.
        when (item.keyItem.lowercase()) {
            "boot_on_off" -> {
                logEvent("tooltip_detail_widget", "tooltip_boot_widget")
                sendStatusRequest(
                    currentStatus = item.currentStatus,
                    paramType = "B"
                )
            }

            "immobilize_on_off" -> {
                logEvent("tooltip_detail_widget", "tooltip_immobilize_widget")
                showDurationDialog(currentStatus = item.currentStatus)
            }

            "door_on_off" -> {
                logEvent("tooltip_detail_widget", "tooltip_door_widget")
                sendStatusRequest(
                    currentStatus = item.currentStatus,
                    paramType = "D"
                )
            }

            "buzzer_on_off" -> {
                logEvent("tooltip_detail_widget", "tooltip_buzzer_widget")
                sendStatusRequest(
                    currentStatus = item.currentStatus,
                    paramType = "BUZZER"
                )
            }
        }
    }

    private fun bindWidget(data: SubWidgetV2) {
        binding.subtitleText.text = data.title
        binding.titleText.text = data.description
        cardAdapter.setItems(data.subWidgetInfo)
        // This list is replaced on every refresh. chooseImmobilizeType reads whatever the latest
        // response held.
        immobilizeTypes = data.immobilizeType
    }

    /**
     * The progress HUD is hidden as soon as the fetch starts, not when it returns. The
     * securityData observer calls hideProgress once the result arrives.
     */
    private fun saveConfig() {
        securityViewModel.fetchSecurityData(vehicleId, Gson().toJson(configData))
        hideProgressHud()
    }

    private fun showDurationDialog(currentStatus: String) {
        val binding = LayDurationInputDialogBinding.inflate(layoutInflater)
        val dialog = AppCompatDialog(this, R.style.DialogTheme).apply {
            setContentView(binding.root)
            setCancelable(true)
        }

        // Start submits the duration and closes the dialog only when the value is valid; Cancel
        // only closes the dialog.
        binding.btnStart.setOnClickListener {
            // Empty input shows the same toast as an out-of-range value and leaves the dialog
            // open.
            if (binding.etDuration.text.toString().isNotEmpty()) {
                // Accepted duration range is 3..720
                if (binding.etDuration.text.toString()
                        .toInt() > 2 && binding.etDuration.text.toString().toInt() < 721
                ) {
                    chooseImmobilizeType(currentStatus, binding.etDuration.text.toString())
                    dialog.dismiss()
                } else {
                    showToast(getString(R.string.error_message_queue_duration))
                }
            } else {
                showToast(getString(R.string.error_message_queue_duration))
            }
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun chooseImmobilizeType(currentStatus: String, duration: String) {
        // With several types, the user picks one from a list. With exactly one, it is used without
        // asking. With none, "standard" is sent.
        if (immobilizeTypes.size > 1) {
            val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(getString(R.string.select_immobilize_type))
            val items = immobilizeTypes.map { it.label }.toTypedArray()
            // Item 0 is pre-checked and there is no item listener. The choice is read from
            // checkedItemPosition when OK is pressed, so it is never -1.
            dialog.setSingleChoiceItems(items,0,null).setPositiveButton(R.string.ok) { dialog1, which ->
                val mAlertDialog = dialog1 as AlertDialog
                val selectedPosition = mAlertDialog.listView.checkedItemPosition
                if (isNetworkAvailable()) {
                    submitImmobilize(
                        currentStatus,
                        immobilizeTypes[selectedPosition].value,
                        duration
                    )
                } else {
                    openNetworkSettings()
                }

                dialog1.dismiss()
            }.setNegativeButton(R.string.cancel) { dialog2, which ->
                dialog2.dismiss()
            }.show()
        } else {
            if (immobilizeTypes.size > 0) {
                if (isNetworkAvailable()) {
                    submitImmobilize(
                        currentStatus,
                        immobilizeTypes[0].value,
                        duration
                    )
                } else {
                    openNetworkSettings()
                }
            } else {
                if (isNetworkAvailable()) {
                    submitImmobilize(
                        currentStatus,
                        "standard",
                        duration
                    )
                } else {
                    openNetworkSettings()
                }
            }

        }
    }

    private fun submitImmobilize(currentStatus: String, immobilizeType: String, duration: String) {
        // With the PIN enabled, the request waits for the PIN dialog. Otherwise securityPin keeps
        // its default of 0.
        val isPinEnabled = sessionHelper.userData.enableSecurityPin
        if (isPinEnabled) {
            showPinDialog(
                currentStatus = currentStatus,
                immobilizeType = immobilizeType,
                duration = duration
            )
        } else {
            sendImmobilizeRequest(currentStatus, immobilizeType, duration = duration)
        }
    }

    private fun showPinDialog(currentStatus: String, immobilizeType: String, duration: String) {
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        val binding = LayImmobilizePinBinding.inflate(layoutInflater)
        dialog
            .setView(binding.root)
            .setCancelable(false)
            .setTitle(getString(R.string.security_pin))
            .setPositiveButton(getString(R.string.submit), null)
            .setNegativeButton(getString(R.string.cancel), null)
        val customDialog = dialog.create()
        customDialog.show()
        // This listener is set after show() because getButton only returns the buttons once the
        // dialog exists. It also replaces the default handler, so an empty PIN keeps the dialog
        // open.
        customDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val text = binding.pinField.text
            if (text.isNullOrEmpty()) {
                showShortToast(getString(R.string.enter_security_pin))
                return@setOnClickListener
            }
            sendImmobilizeRequest(currentStatus, immobilizeType, binding.pinField.text.toString().toInt(), duration)
            customDialog.dismiss()
        }
        customDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            Utility.hideKeyboard(this, binding.root)
            customDialog.dismiss()
        }
    }



    /**
     * An empty currentStatus sends nothing and shows the failure toast. Otherwise the opposite of
     * the current state is requested.
     */
    private fun sendStatusRequest(currentStatus: String, paramType: String) {
        if (currentStatus.isNotEmpty()) {
            showProgress(true)
            val invertedStatus = invertStatus(currentStatus)
            val params = BaseParameter.toJsonObject(
                Pair("user_id", sessionHelper.userId),
                Pair("vehicle_id", vehicleId),
                Pair("project_id", sessionHelper.selectedProjectId),
                Pair("imei_no", imeiNo.toString()),
                Pair("type", paramType),
                Pair("status", invertedStatus)
            )
            vtsService.sendCommand(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<JsonObject>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        showProgress(false)
                        showShortToast(getString(R.string.request_failed))
                    }

                    override fun onComplete() {}

                    override fun onNext(response: ApiResponse<JsonObject>) {
                        showProgress(false)
                        if (response.isSuccess()) {
                            // On success the widget data is fetched again so the cards show the
                            // new state.
                            saveConfig()
                        } else {
                            showShortToast(getString(R.string.request_failed))
                        }
                    }
                })
        } else {
            showShortToast(getString(R.string.request_failed))
        }
    }

    /**
     * Only "on", in any case, maps to "Off". Any other value, including "off" and unknown text,
     * maps to "On".
     */
    private fun invertStatus(currentStatus: String): String {
        return if (currentStatus.equals("on", true)) "Off" else "On"
    }

    private fun sendImmobilizeRequest(
        currentStatus: String,
        immobilizeType: String,
        securityPin: Int = 0,
        duration: String
    ) {
        if (currentStatus.isNotEmpty()) {
            showProgress(true)
            val invertedStatus = invertStatus(currentStatus)
            val params = BaseParameter.toJsonObject(
                Pair("user_id", sessionHelper.userId),
                Pair("vehicle_id", vehicleId),
                Pair("project_id", sessionHelper.selectedProjectId),
                Pair("imei_no", imeiNo.toString()),
                Pair("type", "I"),
                Pair("duration", duration),
                Pair("status", invertedStatus),
                Pair(
                    "is_security_pin_enable",
                    sessionHelper.getBooleanValue("enableSecurityPin")
                ),
                Pair("security_pin", securityPin),
                Pair("immobilize_type", immobilizeType)
            )
            vtsService.sendCommand(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<JsonObject>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        showProgress(false)
                        showShortToast(getString(R.string.request_failed))
                    }

                    override fun onComplete() {}

                    override fun onNext(response: ApiResponse<JsonObject>) {
                        showProgress(false)
                        if (response.isSuccess()) {
                            saveConfig()
                        } else {
                            // Immobilize failures show the server's message, while the other
                            // toggles show a generic failure string.
                            showShortToast(response.getMessageOrEmpty())
                        }
                    }
                })
        } else {
            showShortToast(getString(R.string.request_failed))
        }
    }

    /**
     * An unrecognised menu id opens the history with an empty type.
     */
    private fun openHistory(it: Int) {
        val type = when (it) {
            R.id.menuImmobilizeHistory -> {
                "I"
            }

            R.id.menuDoorHistory -> {
                "D"
            }

            R.id.menuBootHistory -> {
                "B"
            }

            R.id.menuBuzzerHistory -> {
                "BUZZER"
            }

            else -> {
                ""
            }
        }

        startActivity(
            Intent(this, SecurityHistory::class.java)
                .putExtra("vehicleId", vehicleId)
                .putExtra("security_history", type)
        )

    }

    fun setupViews() {
        binding.recyclerView.adapter = cardAdapter
        binding.imageView1.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Every result, success or error, sets configSyncPending, so the next timer tick may fetch
        // again. At most one fetch is in flight, and polling stops while a response is
        // outstanding.
        securityViewModel.securityData.observe(this) { result ->
            configSyncPending = true
            hideProgress()
            if (result is Result.Success) {
                bindWidget(result.data)
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }

        // The first tick and the repeat interval are both 10000.
        timerViewModel.startTimer(10000, 10000)


        // Re-fetch on each tick once the previous response has arrived
        timerViewModel.elapsedSeconds.observe(this) {
            // Null values are ignored. While offline nothing is fetched and configSyncPending
            // stays set, so the fetch runs on the first tick after the network returns.
            if( it != null ) {
                if (isNetworkAvailable()) {
                    if (configSyncPending) {
                        securityViewModel.fetchSecurityData(
                            vehicleId,
                            Gson().toJson(configData)
                        )
                        configSyncPending = false
                    }
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }

        // The button is only ever made visible here. If every flag is false or null, it keeps the
        // visibility set in the layout.
        if (configData.isBoot == true || configData.isImmobilize == true || configData.isBuzzer == true || configData.isDoor == true) {
            binding.imageView2.visibility = View.VISIBLE
        }

        binding.imageView2.setOnClickListener {
            PopUpMenu
                .createPopupMenu(this, R.menu.security_history, it, Gravity.BOTTOM, configData = configData) { menuItemId ->
                    openHistory(menuItemId)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarUtil.setStatusBarColor(this, R.color.status_bar)
        intent?.apply {
            // Missing extras leave vehicleId and imeiNo at 0, and those values are still sent in
            // requests.
            vehicleId = getIntExtra("vehicleId", 0)
            imeiNo = getLongExtra("imeiNo", 0)
            // A missing or empty "dataItem" extra falls back to a default ConfigData rather than
            // parsing.
            configData = getStringExtra("dataItem")?.takeIf { it.isNotEmpty() }
                ?.let { Gson().fromJson(it, ConfigData::class.java) }
                ?: ConfigData()
        }

        // The first fetch starts before setupViews attaches the observer. LiveData still delivers
        // the latest value to an observer added later, so the first result is not lost.
        saveConfig()
        setupViews()
    }

    companion object
}
