/*
 * Shows a vehicle's buzzer command state, lets the user switch the buzzer after a confirmation
 * dialog, and lists past buzzer commands in a bottom sheet. initialize reads the vehicle
 * identifiers from the intent, wires the history sheet and swipe refresh, and polls
 * fetchCommandStatus on each TimerViewModel tick while online. fetchCommandStatus stores the
 * server's status in buzzerStatus, which updateStatusUi renders and sendBuzzerCommand needs before
 * it will send anything. After a successful send the toggle is disabled and the status is fetched
 * again. The showProgress flag keeps the spinner for the first load and after failures but hides
 * it during later polls.
 */
package welratec.trakzee.main

import android.os.Bundle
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
import welratec.trakzee.R
import welratec.trakzee.adapter.HistoryAdapter
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityBuzzerBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseActivity

class BuzzerActivity : BaseActivity<ActivityBuzzerBinding>({ ActivityBuzzerBinding.inflate(it) }),
    View.OnClickListener {
    private lateinit var vehicleNumber: String
    private var vehicleId: Int = 0
    private lateinit var imeiNo: String
    // Null until a status fetch succeeds with data; while null, sendBuzzerCommand only shows a
    // failure toast.
    private var buzzerStatus: StatusCommandBean.Status? = null
    private lateinit var timerViewModel: TimerViewModel
    // Starts at 0, so the first swipe always passes the 10-second throttle.
    private var lastRefreshTime: Long = 0
    // True until a status response succeeds and set back to true on any failure. Assigning it
    // changes only the flag, while showProgress(x) with an argument is a separate method call that
    // shows or hides the spinner.
    private var showProgress = true
    private lateinit var historyAdapter: HistoryAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private fun initialize() {
        setupToolbar()
        enableHomeButton()

        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        intent?.let {
            // Both string extras are required: a missing imeiNo or vehicleNumber throws here,
            // while a missing vehicleId silently becomes 0.
            imeiNo = intent.getStringExtra("imeiNo")!!
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNumber = intent.getStringExtra("vehicleNumber")!!
            setActionBarTitle(vehicleNumber)
        }

        //history bottom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheetHistory.root)
        historyAdapter = HistoryAdapter(this@BuzzerActivity)
        binding.sheetHistory.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.sheetHistory.recyclerView.adapter = historyAdapter

        binding.swipeRefresh.setOnRefreshListener {
            // Throttles manual refreshes: after a fetch at t=0, a swipe at t=5s gives 5000, which
            // is not above 10000, so nothing is fetched.
            if (System.currentTimeMillis() - lastRefreshTime > 10000L) {
                fetchCommandStatus()
                lastRefreshTime = System.currentTimeMillis()
            }
            // The swipe indicator is cleared at once in both cases because fetchCommandStatus
            // shows its own spinner.
            binding.swipeRefresh.isRefreshing = false
        }

        // Each non-null tick polls the status when online and then resets the value to null, which
        // this observer ignores, so a redelivered tick is not acted on twice. An offline tick is
        // left set.
        timerViewModel.elapsedSeconds.observe(this) {
            it?.let {
                if (isNetworkAvailable()) {
                    ApiLogUtility.addLogData("getCommandStatus")
                    fetchCommandStatus()
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }
        // Starts the timer that feeds the poll above.
        timerViewModel.startTimer(0, 10000L)

        //Hide/Show Bottom sheet
        bottomSheetBehavior.addBottomSheetCallback(MyBottomSetHistoryBehavior())

        //On Off Buzzer
        binding.sectionView11.setOnClickListener(this)

        //History
        binding.sectionView13.setOnClickListener(this)
    }

    private fun sendBuzzerCommand() {
        if (buzzerStatus != null) {
            showProgress(true)
            // The value sent is whatever the current status says the next command should be, not a
            // value chosen by the user.
            val newCommandStatus = buzzerStatus?.sendNewCommandStatus().toString()
            vtsService.sendCommand(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "vehicle_id" to vehicleId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "imei_no" to imeiNo,
                    "type" to "BUZZER",
                    "status" to newCommandStatus
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<JsonObject>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        showProgress(false)
                        showShortToast(getString(R.string.command_send_failed))
                    }

                    override fun onComplete() {}
                    override fun onNext(response: ApiResponse<JsonObject>) {
                        showProgress(false)
                        if (response.isSuccess()) {
                            // Blocks repeat sends until the next status fetch re-enables the
                            // toggle through isSwitchEnable.
                            binding.sectionView11.isEnabled = false
                            binding.label2.isEnabled = false
                            //update status
                            fetchCommandStatus()
                        } else {
                            showShortToast(getString(R.string.command_send_failed))
                        }
                    }

                })

        } else {
            showShortToast(getString(R.string.command_send_failed))
        }
    }

    private fun fetchHistory() {
        if (isNetworkAvailable()) {
            showProgress(true)
            // Without a network this opens network settings instead. A successful response with
            // null data only hides the spinner.
            vtsService.getImmobilizeAndSecurityHistory2(
                sessionHelper.userId,
                vehicleId,
                "BUZZER"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<HistoryBean>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(response: ApiResponse<ArrayList<HistoryBean>>) {
                        showProgress(false)
                        if (response.isSuccess()) {
                            response.getData()?.let {
                                historyAdapter.setItems(it)
                                // An empty list shows the placeholder text. INVISIBLE keeps its
                                // layout space when the list has items.
                                if (historyAdapter.itemCount == 0) binding.sheetHistory.textView.visibility =
                                    View.VISIBLE else binding.sheetHistory.textView.visibility =
                                    View.INVISIBLE
                                // Expanding fires the sheet callback below, which switches the
                                // toolbar title to the history label.
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                                binding.sheetHistory.recyclerView.smoothScrollToPosition(
                                    0
                                )
                            }
                        } else {
                            showErrorToast()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showErrorToast()
                        showProgress(false)

                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    // Loads the latest buzzer command status and refreshes the UI. Offline calls do nothing.
    private fun fetchCommandStatus() {
        // The spinner appears only for the first load or a retry after a failure, so background
        // polls stay silent.
        if (showProgress && isNetworkAvailable())
            showProgress(true)

        // Offline calls do nothing at all: no request, no spinner, no toast.
        if (isNetworkAvailable()) {
            vtsService.getCommandStatus(sessionHelper.userId, this.vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<StatusCommandBean>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(it: ApiResponse<StatusCommandBean>) {
                        // Clearing the flag makes later timer polls run without a spinner.
                        showProgress = false
                        showProgress(false)
                        if (it.isSuccess()) {
                            val statusCommandBean = it.getData()
                            // A success with null data sets buzzerStatus to null, which then
                            // blocks sendBuzzerCommand and leaves the UI untouched.
                            buzzerStatus = statusCommandBean?.statusBuzzer
                            updateStatusUi()
                        } else {
                            // Resetting the flag shows the spinner again on the next attempt.
                            showProgress = true
                            showErrorToast()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showProgress = true
                        showProgress(false)
                        showErrorToast()
                    }
                })
        }
    }

    // Nothing is updated while buzzerStatus is null, so the previous state stays on screen.
    private fun updateStatusUi() {
        buzzerStatus?.let {
            binding.label6.text = it.lastDeviceUpdateTime
            binding.label1.text = "${getString(R.string.command_status)} - ${it.message}"
            binding.label4.text = Utility.getOnOffLabel(this, it.currentStatus)
            binding.label5.text = Utility.getOnOffLabel(this, it.lastAction)
            binding.label2.text =
                "${getString(R.string.send_command)} ${Utility.getOnOffLabel(this, it.sendNewCommandStatus())}"

            // The server decides whether the toggle can be used, and this also re-enables it after
            // a send.
            binding.label2.isEnabled = it.isSwitchEnable()
            binding.sectionView11.isEnabled = it.isSwitchEnable()

            // The color follows currentStatus, compared case-insensitively: "ON" uses status_on
            // and anything else uses status_off.
            binding.label2.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (it.currentStatus.equals("on", true)) R.color.status_on else R.color.status_off
                )
            )

            // For "inactive", label3 shows the message and the secondary group is hidden. None of
            // the later branches match, so primaryGroup keeps its previous visibility. label1 is
            // made visible here but is never hidden by this method.
            if (it.status.equals("inactive", true)) {
                binding.label3.visibility = View.VISIBLE
                binding.label3.text = it.message
                binding.secondaryGroup.visibility = View.GONE

            } else {
                binding.label1.visibility = View.VISIBLE
                binding.label3.visibility = View.GONE
            }
            // Status to groups: "ok" shows only the secondary group, "success", "fail" or "send"
            // show both, and "--" shows only the primary group. Any other value leaves both groups
            // as the previous call set them.
            if (it.status.equals("ok", true)) {
                binding.secondaryGroup.visibility = View.VISIBLE
                binding.primaryGroup.visibility = View.GONE
            } else if (it.status.equals("success", true) || it.status
                    .equals("fail", true) || it.status.equals("send", true)
            ) {
                binding.secondaryGroup.visibility = View.VISIBLE
                binding.primaryGroup.visibility = View.VISIBLE
            } else if (it.status.equals("--", true)) {
                binding.secondaryGroup.visibility = View.GONE
                binding.primaryGroup.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    // Names this screen as the default user action for the base activity.
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Buzzer Screen")
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Changing the buzzer needs an explicit "yes" in the dialog. The network check runs at
            // confirmation time, not when the dialog opens.
            R.id.buzzer_section_view_11 -> {
                DialogUtil
                    .showAlert(
                        this, getString(R.string.change_buzzer_status),
                        getString(R.string.are_you_sure_change_buzzer_status), getString(R.string.yes), getString(
                            R.string.no
                        ), object : DialogUtil.AlertButtonsDialogInterface {
                            override fun onPositiveClick() {
                                if (isNetworkAvailable()) {
                                    sendBuzzerCommand()
                                } else {
                                    openNetworkSettings()
                                }
                            }

                            override fun onNegativeClick() {}

                        })
            }
            // Each tap reloads the history from the server, with no caching.
            R.id.buzzer_section_view_13 -> {
                fetchHistory()
            }
        }

    }

    /**
     * Bottom sheet change, custom implementation
     */
    private inner class MyBottomSetHistoryBehavior : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Only the collapsed and expanded states change the title: collapsed restores the vehicle
         * number and expanded shows the history label. Dragging, settling and hidden states leave
         * the title as it was.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            try {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        setActionBarTitle(vehicleNumber)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        setActionBarTitle(getString(R.string.history))
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any failure while setting the title is only logged, so the sheet keeps working.
                e.printStackTrace()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
