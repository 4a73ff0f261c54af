/*
 * Shows the immobilize and security command status of one vehicle, lets the user send a new
 * command for either one, and lists past commands in a bottom sheet. On create, initialize reads
 * the vehicle and the allowed immobilize types from the intent, wires the views and starts a
 * timer. Each timer tick, or a throttled pull-to-refresh, calls fetchCommandStatus, which stores
 * immobilizeStatus and securityStatus and redraws both panels through bindStatusPanel. A row click
 * validates the duration and goes onCommandRequested → sendCommand → (showPinDialog) →
 * sendImmobilizeCommand, which fetches the status again on success. The history rows call
 * loadHistory, which fills and expands the sheet; the Back key collapses it before leaving.
 */
package welratec.trakzee.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.HistoryAdapter
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityImmobilizeSecurityBinding
import welratec.trakzee.databinding.LayImmobilizePinBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.ImmobilizeType
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

class ImmobilizeActivity : BaseActivity<ActivityImmobilizeSecurityBinding>
    (ActivityImmobilizeSecurityBinding::inflate), View.OnClickListener {

    /**
     * Filled only by loadHistory; the recycler view in the history sheet shows it.
     */
    private lateinit var historyAdapter: HistoryAdapter
    /**
     * Wraps the history sheet. loadHistory expands it, onBackPressed collapses it, and its
     * callback swaps the toolbar title.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var vehicleNumber: String = ""
    private var vehicleId: Int = 0
    private var imeiNo: String = ""
    /**
     * Decides whether fetchCommandStatus shows the progress indicator. It starts true so the first
     * load shows progress. A successful response clears it, so later timer polls stay silent. An
     * error or an unsuccessful response sets it again.
     */
    private var shouldRefresh = true
    /**
     * Latest immobilize status from fetchCommandStatus. It stays null until the first successful
     * response. While it is null, bindStatusPanel("I") does nothing and sendImmobilizeCommand only
     * shows an error toast.
     */
    private var immobilizeStatus: StatusCommandBean.Status? = null
    /**
     * Latest security status. While it is null, bindStatusPanel("S") does nothing.
     */
    private var securityStatus: StatusCommandBean.Status? = null
    /**
     * Choices from the intent. Their count decides whether onCommandRequested shows a chooser,
     * uses the single entry or falls back to "standard".
     */
    private var immobilizeTypes: ArrayList<ImmobilizeType> = arrayListOf()

    private fun initialize() {
        setupToolbar()
        enableHomeButton()

        // Scoped to this activity through ViewModelProvider; it must be assigned before the
        // elapsedSeconds observer below is attached.
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        intent?.let {
            imeiNo = intent.getStringExtra("imeiNo") ?: ""
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNumber = intent.getStringExtra("vehicleNumber") ?: ""
            // From API 33 on, the typed getSerializableExtra overload is used. Older versions use
            // the untyped one with a safe cast, so an extra of another type gives null and
            // immobilizeTypes stays empty.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("immobilizeTypeData", ArrayList::class.java)
            } else {
                intent.getSerializableExtra("immobilizeTypeData") as? ArrayList<*>
            }
            // Only the outer ArrayList type is checked, so the element type is taken on trust by
            // this unchecked cast.
            if (list != null) {
                @Suppress("UNCHECKED_CAST")
                immobilizeTypes = list as ArrayList<ImmobilizeType>
            }

            // Each panel is shown only when its flag extra is true; a missing extra defaults to
            // false and hides it.
            binding.contentLayout.visibility = if (intent.getBooleanExtra("isImmobilize", false))
                View.VISIBLE else View.GONE
            binding.detailsLayout.visibility = if (intent.getBooleanExtra("isSecurity", false))
                View.VISIBLE else View.GONE
            setToolbarTitle(vehicleNumber)
        }
        // Both duration fields start at 3, the lowest value onClick accepts.
        binding.startDateInput.setValueText("3")
        binding.endDateInput.setValueText("3")

        bottomSheetBehavior = BottomSheetBehavior.from(binding.historySheet.root)

        historyAdapter = HistoryAdapter(this)
        binding.historySheet.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.historySheet.recyclerView.adapter = historyAdapter

        // A pull fetches only if more than 10000 ms have passed since the last pull-triggered
        // fetch. For example, a pull at t=0 s fetches and a pull at t=4 s is ignored. The spinner
        // is always cleared at once because fetchCommandStatus shows its own progress.
        binding.refreshLayout.setOnRefreshListener {
            if (System.currentTimeMillis() - lastRefreshTime > 10000) {
                fetchCommandStatus()
                lastRefreshTime = System.currentTimeMillis()
            }
            binding.refreshLayout.isRefreshing = false
        }

        // Poll the command status on every timer tick
        timerViewModel.elapsedSeconds.observe(this) {
            if (it != null) {
                if (isNetworkAvailable()) {
                    ApiLogUtility.addLogData("getCommandStatus")
                    fetchCommandStatus()
                    // Resetting the value to null marks the tick as handled. The observer then
                    // fires again with null, which the check above skips. When offline, the value
                    // is left as it is and nothing is fetched.
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }
        timerViewModel.startTimer(0L, 10000L)

        bottomSheetBehavior.addBottomSheetCallback(MyBottomSetHistoryBehavior())

        // All four rows share onClick, which branches on the view id.
        binding.rowView11.setOnClickListener(this)
        binding.rowView27.setOnClickListener(this)
        binding.rowView13.setOnClickListener(this)
        binding.rowView29.setOnClickListener(this)
    }

    /**
     * Sends one command. type is "I" for immobilize or anything else for security. The "status"
     * field is the target that the matching status bean reports through sendNewCommandStatus.
     * securityPin is 0 when no PIN was asked for. Progress stays visible until onNext or onError.
     */
    private fun sendImmobilizeCommand(type: String, immobilizeType: String, securityPin: Int, duration: String) {
        if (immobilizeStatus != null) {
            showProgress(true)
            val oppositeStatus =
                if (type.equals("I", true)) immobilizeStatus?.sendNewCommandStatus() else securityStatus?.sendNewCommandStatus()
            // The request runs on the io scheduler and its result is handled on the main thread,
            // so the views can be touched in the callbacks.
            apiService.sendCommand(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "vehicle_id" to vehicleId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "imei_no" to imeiNo,
                    "type" to type,
                    "duration" to duration,
                    "status" to oppositeStatus.toString(),
                    "is_security_pin_enable" to sessionHelper.getBoolean("enableSecurityPin"),
                    "security_pin" to securityPin,
                    "immobilize_type" to immobilizeType,
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<JsonObject>> {
                    override fun onError(e: Throwable) {
                        showProgress(false)
                        showShortToast(getString(R.string.command_error))
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(response: ApiResponse<JsonObject>) {
                        showProgress(false)
                        if (response.isSuccess()) {
                            // After a security command succeeds, its row is disabled until the
                            // next bindStatusPanel("S") sets it again from isSwitchEnable.
                            if (type != "I") {
                                binding.rowView27.isEnabled = false
                                binding.text16.isEnabled = false
                            }
                            // Fetches the status again so both panels show the state after the
                            // command.
                            fetchCommandStatus()
                        } else {
                            showShortToast(response.getMessageOrEmpty())
                        }
                    }
                })
        } else {
            showShortToast(getString(R.string.command_error))
        }
    }

    /**
     * When the session flag enableSecurityPin is set, sending is deferred to the PIN dialog;
     * otherwise the command goes out at once with PIN 0.
     */
    private fun sendCommand(from: String, immobilizeType: String, duration: String) {
        val isSecurityPinEnable = sessionHelper.getBoolean("enableSecurityPin")
        if (isSecurityPinEnable) {
            showPinDialog(from, immobilizeType, duration)
        } else {
            sendImmobilizeCommand(from, immobilizeType, 0, duration)
        }
    }

    /**
     * Loads the command history for type "I" or "S" into the bottom sheet. When offline, it opens
     * the network settings instead of calling the server.
     */
    private fun loadHistory(type: String) {
        if (isNetworkAvailable()) {
            showProgress(true)
            apiService.getImmobilizeHistory(
                sessionHelper.userId,
                vehicleId,
                type
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<HistoryBean>>> {
                    override fun onError(e: Throwable) {
                        showErrorToast()
                        showProgress(false)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<HistoryBean>>) {
                        showProgress(false)
                        if (response.isSuccess()) {
                            // A successful response with no data only hides the progress; the
                            // sheet keeps its previous items and state.
                            response.getData()?.let {
                                historyAdapter.setItems(it)
                                // INVISIBLE rather than GONE keeps the empty-list text's layout
                                // space while items are shown.
                                binding.historySheet.textView.visibility = if (historyAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
                                // The sheet expands for every successful load, and its callback
                                // then sets the title to the history label.
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                                binding.historySheet.recyclerView.smoothScrollToPosition(0)
                            }
                        } else {
                            showErrorToast()
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Used by both the timer and pull-to-refresh. When offline, it does nothing silently, unlike
     * loadHistory, so background polls never open the settings screen.
     */
    private fun fetchCommandStatus() {
        if (shouldRefresh && isNetworkAvailable()) {
            showProgress(true)
        }
        if (isNetworkAvailable()) {
            apiService.getCommandStatus(
                sessionHelper.userId,
                vehicleId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<StatusCommandBean>> {
                    override fun onError(e: Throwable) {
                        shouldRefresh = true
                        showProgress(false)
                        showErrorToast()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(response: ApiResponse<StatusCommandBean>) {
                        // Any response, successful or not, first clears shouldRefresh; the else
                        // branch below sets it again for an unsuccessful one.
                        shouldRefresh = false
                        showProgress(false)
                        if (response.isSuccess()) {
                            // If getData() is null, both statuses become null and both
                            // bindStatusPanel calls return early, which leaves the previously
                            // drawn text in place.
                            immobilizeStatus = response.getData()?.statusImmobilize
                            securityStatus = response.getData()?.statusSecurity
                            // update UI
                            bindStatusPanel("I")
                            bindStatusPanel("S")
                        } else {
                            shouldRefresh = true
                            showErrorToast()
                        }
                    }
                })
        }
    }

    /**
     * Asks for the security PIN before sending. The buttons get null listeners at build time and
     * their real listeners after show(), because getButton only returns buttons once the dialog is
     * shown. This way an empty PIN shows a toast and keeps the dialog open instead of dismissing
     * it.
     */
    private fun showPinDialog(from: String, immobilizeType: String, duration: String) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        val dialogLayoutBinding = LayImmobilizePinBinding.inflate(layoutInflater)
        builder.setView(dialogLayoutBinding.root)
            .setCancelable(false)
            .setTitle(getString(R.string.security_pin))
            .setPositiveButton(getString(R.string.submit), null)
            .setNegativeButton(getString(R.string.cancel), null)
        val dialog = builder.create()
        dialog.show()

        val positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveBtn.setOnClickListener {
            if (dialogLayoutBinding.pinField.text.isNullOrEmpty()) {
                showShortToast(getString(R.string.enter_security_pin))
            } else {
                // The field text is converted with toInt before the dialog is dismissed.
                sendImmobilizeCommand(from, immobilizeType, dialogLayoutBinding.pinField.text.toString().toInt(), duration)
                dialog.dismiss()
            }
        }
        val negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeBtn.setOnClickListener {
            // Hides the keyboard before dismissing so it does not stay open over the activity.
            Utility.hideKeyboard(this, dialogLayoutBinding.root)
            dialog.dismiss()
        }
    }

    /**
     * Picks the immobilize type value to send. With two or more types, a single-choice dialog
     * opens with the first one preselected. With exactly one, its value is used directly. With
     * none, "standard" is sent. Every path checks the network before sendCommand and opens the
     * settings when offline.
     */
    private fun onCommandRequested(from: String, duration: String) {
        if (immobilizeTypes.size > 1) {
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(getString(R.string.select_immobilize_type))
            val labels = immobilizeTypes.map { it.label }
            builder.setSingleChoiceItems(labels.toTypedArray(), 0, null)
                .setPositiveButton(R.string.proceed) { dialog: DialogInterface?, _: Int ->
                    val checkedPosition = (dialog as AlertDialog).listView.checkedItemPosition
                    if (isNetworkAvailable()) {
                        sendCommand(from, immobilizeTypes[checkedPosition].value, duration)
                    } else {
                        openNetworkSettings()
                    }
                    dialog.dismiss()
                }.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            if (immobilizeTypes.size > 0) {
                if (isNetworkAvailable()) {
                    sendCommand(from, immobilizeTypes[0].value, duration)
                } else {
                    openNetworkSettings()
                }
            } else {
                if (isNetworkAvailable()) {
                    sendCommand(from, "standard", duration)
                } else {
                    openNetworkSettings()
                }
            }
        }
    }

    /**
     * Redraws one panel from its stored status: "I" for immobilize, "S" for security, and any
     * other value does nothing. The status string then decides group visibility. "ok" shows only
     * the alarm or details group. "success", "fail" and "send" show both groups. "--" hides the
     * alarm or details group but shows the status or history group. Any other value returns after
     * the text updates, leaving the visibility as it was.
     */
    private fun bindStatusPanel(type: String) {
        when (type) {
            "I" -> {
                val statusData = immobilizeStatus ?: return
                binding.text5.text = statusData.lastDeviceUpdateTime
                binding.text1.text = getString(R.string.OK) + " - " + statusData.message
                binding.text3.text = Utility.getOnOffLabel(this, statusData.currentStatus)
                binding.text6.text = Utility.getOnOffLabel(this, statusData.lastAction)
                // The label shows the state a new command would set, while its colour follows the
                // current state: status_on when currentStatus is "on" (any case), otherwise
                // status_off.
                binding.text2.text = getString(R.string.immobilize) + " " + Utility.getOnOffLabel(this, statusData.sendNewCommandStatus())
                binding.text2.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (statusData.currentStatus.equals("on", true)) R.color.status_on else R.color.status_off
                    )
                )
                binding.text1.visibility = View.VISIBLE
                binding.text4.visibility = View.GONE

                if (statusData.status.equals("ok", true)) {
                    binding.statusGroup.visibility = View.GONE
                    binding.alarmGroup.visibility = View.VISIBLE
                    // Returning here stops statusGroup from being made visible below.
                    return
                }
                if (statusData.status.equals("success", true) || statusData.status.equals("fail", true)
                    || statusData.status.equals("send", true)
                ) {
                    binding.alarmGroup.visibility = View.VISIBLE
                } else if (statusData.status.equals("--", true)) {
                    binding.alarmGroup.visibility = View.GONE
                } else {
                    return
                }
                binding.statusGroup.visibility = View.VISIBLE
            }
            "S" -> {
                val statusData = securityStatus ?: return
                binding.text12.text = getString(R.string.OK) + " - " + statusData.message
                binding.text13.text = Utility.getOnOffLabel(this, statusData.currentStatus)
                binding.text19.text = Utility.getOnOffLabel(this, statusData.lastAction)
                binding.text16.text = getString(R.string.security) + " " + Utility.getOnOffLabel(this, statusData.sendNewCommandStatus())
                // The security row's enabled state follows isSwitchEnable; this also undoes the
                // disabling done after a successful security command.
                binding.text16.isEnabled = statusData.isSwitchEnable()
                binding.rowView27.isEnabled = statusData.isSwitchEnable()
                binding.text16.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (statusData.currentStatus.equals("on", true)) R.color.status_on else R.color.status_off
                    )
                )
                // For "inactive", the message is shown in text17 and the details are hidden. That
                // value then reaches the final else below and returns, so the history group keeps
                // its previous visibility.
                if (statusData.status.equals("inactive", true)) {
                    binding.text17.visibility = View.VISIBLE
                    binding.text17.text = statusData.message
                    binding.detailsGroup.visibility = View.GONE
                } else {
                    binding.text12.visibility = View.VISIBLE
                    binding.text17.visibility = View.GONE
                }

                if (statusData.status.equals("ok", true)) {
                    binding.historyGroup.visibility = View.INVISIBLE
                    binding.detailsGroup.visibility = View.VISIBLE
                    return
                }
                if (statusData.status.equals("success", true) || statusData.status.equals("fail", true)
                    || statusData.status.equals("send", true)
                ) {
                    binding.detailsGroup.visibility = View.VISIBLE
                } else if (statusData.status.equals("--", true)) {
                    binding.detailsGroup.visibility = View.GONE
                } else {
                    return
                }
                binding.historyGroup.visibility = View.VISIBLE
            }
            else -> return
        }
    }

    /**
     * Keeps the toolbar title in step with the sheet: the history label when expanded, the vehicle
     * number when collapsed. Other states leave the title unchanged.
     */
    private inner class MyBottomSetHistoryBehavior : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    try {
                        // A failure to set the title is printed instead of being thrown from the
                        // sheet callback.
                        setActionBarTitle(getString(R.string.history))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    try {
                        setActionBarTitle(vehicleNumber)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                else -> {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    /**
     * The first Back press collapses an expanded history sheet; only a press with the sheet not
     * expanded leaves the screen.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Duration rows accept only an integer from 3 to 720 inclusive. For example, "720" is sent,
     * while "2", "721" and non-numeric text (read as 0) show the duration error.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.rowView11.id -> {
                if (!binding.startDateInput.getValueText().isNullOrEmpty() && 3 <= (binding.startDateInput.getValueText()?.toIntOrNull() ?: 0) && (binding.startDateInput.getValueText()?.toIntOrNull() ?: 0) < 721) {
                    onCommandRequested("I", binding.startDateInput.getValueText().toString())
                } else showToast(getString(R.string.error_message_queue_duration))
            }

            binding.rowView13.id -> {
                loadHistory("I")
            }

            binding.rowView27.id -> {
                if (!binding.endDateInput.getValueText().isNullOrEmpty() && 3 <= (binding.endDateInput.getValueText()?.toIntOrNull() ?: 0) && (binding.endDateInput.getValueText()?.toIntOrNull() ?: 0) < 721) {
                    onCommandRequested("S", binding.endDateInput.getValueText().toString())
                } else showToast(getString(R.string.error_message_queue_duration))
            }

            binding.rowView29.id -> loadHistory("S")
        }
    }

    /**
     * Labels this screen for BaseActivity's user-action tracking.
     */
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Immobilize Screen")
    }

    /**
     * The home arrow goes through the back dispatcher; the method always returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return false
    }

    /**
     * Time of the last pull-triggered fetch. Timer polls do not update it, and its start value of
     * 0 lets the first pull always fetch.
     */
    private var lastRefreshTime: Long = 0

    private lateinit var timerViewModel: TimerViewModel

    companion object
}
