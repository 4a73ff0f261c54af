/*
 * Shows a vehicle's boot status, lets the user send a boot command and lists the boot command
 * history in a bottom sheet. onCreate calls setupViews, which reads the intent extras, wires the
 * list, pull-to-refresh and a TimerViewModel whose ticks call fetchCommandStatus. Each successful
 * fetch stores statusBoot and statusSecurity, and updateStatusViews redraws from statusBoot.
 * Tapping footer2 asks for confirmation and then calls sendBootCommand, which needs a statusBoot
 * from an earlier fetch and fetches again on success. Tapping footer4 loads the history into the
 * sheet, and showLoader decides whether a status fetch shows the progress spinner.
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
import welratec.trakzee.databinding.ActivityBootBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseActivity

@Suppress("NAME_SHADOWING")
class BootActivity : BaseActivity<ActivityBootBinding>(ActivityBootBinding::inflate), View.OnClickListener {
    /**
     * Created in setupViews and filled only by fetchHistory.
     */
    private lateinit var historyAdapter: HistoryAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Comes from the intent and is also used by the bottom sheet callback as the collapsed title.
     */
    private lateinit var vehicleNumber: String
    /**
     * Stays 0 when the "vehicleId" extra is absent.
     */
    private var vehicleId : Int = 0
    private lateinit var imeiNo: String
    /**
     * Null until a fetch succeeds, or again after a success with no data; sendBootCommand refuses
     * to send while it is null.
     */
    private var statusBoot : StatusCommandBean.Status? = null
    private var statusSecurity : StatusCommandBean.Status? = null
    /**
     * True means the next status fetch shows the spinner. A successful fetch clears it, so later
     * timer polls refresh silently. An error or a failed response sets it back to true.
     */
    private var showLoader = true
    private lateinit var timerViewModel: TimerViewModel
    /**
     * Time in ms of the last pull-to-refresh that actually fetched; starting at 0 lets the first
     * pull always fetch.
     */
    private var lastRefreshTime = 0L

    companion object

    /**
     * Called once from onCreate. The view model is created before its LiveData is observed, and
     * the adapter is attached before any history can arrive.
     */
    private fun setupViews() {
        setupToolbar()
        enableHomeButton()
        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        
        // Initialize data first
        intent?.let {
            // The !! throws if the "imeiNo" extra is missing; "vehicleNumber" below behaves the
            // same.
            imeiNo = intent.getStringExtra("imeiNo")!!
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNumber = intent.getStringExtra("vehicleNumber")!!
            
            // Set content visibility based on isBoot flag
            binding.contentLayout.visibility = if (intent.getStringExtra("isBoot").equals("FALSE", ignoreCase = true)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            
            setToolbarTitle(vehicleNumber)
        }
        
        bottomSheetBehavior = BottomSheetBehavior.from(binding.historySheet.root)
        
        // Initialize adapter
        historyAdapter = HistoryAdapter(this)
        binding.historySheet.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.historySheet.recyclerView.adapter = historyAdapter

        // Pulls are throttled. The first pull fetches, and a second pull 4 s later is ignored
        // because 4000 is not above 10000. The refresh indicator is cleared either way, since
        // fetchCommandStatus shows its own progress.
        binding.refreshLayout.setOnRefreshListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastRefreshTime > 10000) { // 10 seconds minimum refresh interval
                fetchCommandStatus()
                // Stores the time the request was started, not when it finished, because the fetch
                // is asynchronous.
                lastRefreshTime = System.currentTimeMillis()
            }
            binding.refreshLayout.isRefreshing = false
        }

        // Each non-null tick triggers one fetch. The value is then reset to null, and the null
        // this observer receives next is skipped by the let. When offline, the tick is left in
        // place and is simply overwritten by the next one.
        timerViewModel.elapsedSeconds.observe(this) { seconds ->
            seconds?.let {
                if (isNetworkAvailable()) {
                    // Log the API call
                    ApiLogUtility.addLogData("getCommandStatus")
                    fetchCommandStatus()
                    // Clear the last tick
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }
        
        // Start the status polling timer
        timerViewModel.startTimer(0L, 10000L)

        bottomSheetBehavior.addBottomSheetCallback(MyBottomSetHistoryBehavior())
        binding.footer2.setOnClickListener(this)
        binding.footer4.setOnClickListener(this)
    }

    /**
     * Sets the title to the vehicle number when the sheet collapses and to the history label when
     * it expands; other states leave the title unchanged.
     */
    private inner class MyBottomSetHistoryBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, v: Float) {
        }

        /**
         * i is the new sheet state.
         */
        override fun onStateChanged(view: View, i: Int) {
            try {
                when (i) {
                    BottomSheetBehavior.STATE_COLLAPSED -> setActionBarTitle(vehicleNumber)
                    BottomSheetBehavior.STATE_EXPANDED -> setActionBarTitle(getString(R.string.history))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends a boot command of type "B", whose status string comes from
     * statusBoot.sendNewCommandStatus(). This method does not check the network; onClick does that
     * before calling it.
     */
    private fun sendBootCommand() {
        if(statusBoot == null){
            showShortToast(getString(R.string.something_went_wrong))
            return
        }
        
        showProgress(true)
        // The null check above ensures statusBoot is non-null here.
        val status = statusBoot!!.sendNewCommandStatus().toString()
        vtsService.sendCommand(
            BaseParameter.toJsonObject(
                "user_id" to (sessionHelper.userId),
                "vehicle_id" to (vehicleId),
                "project_id" to (sessionHelper.selectedProjectId),
                "imei_no" to (imeiNo),
                "type" to ("B"),
                "status" to (status),
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<JsonObject>> {
                // Registers the subscription through addDisposable, as every request in this class
                // does.
                override fun onSubscribe(d: Disposable) { addDisposable(d) }
                override fun onError(e: Throwable) {
                    showProgress(false)
                    showShortToast(getString(R.string.something_went_wrong))
                }

                // All handling is done in onNext and onError.
                override fun onComplete() {}

                // After a success, the switch and button stay disabled until the next
                // updateStatusViews sets them again from isSwitchEnable.
                override fun onNext(response: ApiResponse<JsonObject>) {
                    showProgress(false)
                    if (response.isSuccess()) {
                        // Disable buttons and form elements after successful command
                        binding.footer2.isEnabled = false
                        binding.valueLabel.isEnabled = false
                        // Refresh status after sending command
                        fetchCommandStatus()
                    } else {
                        showShortToast(getString(R.string.something_went_wrong))
                    }
                }
            })
    }

    /**
     * Unlike fetchCommandStatus, this method opens the network settings when offline instead of
     * returning silently.
     */
    private fun fetchHistory() {
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        showProgress(true)
        vtsService.getImmobilizeHistory(sessionHelper.userId, vehicleId, "B")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ArrayList<HistoryBean>>> {
                override fun onSubscribe(d: Disposable) { addDisposable(d) }
                override fun onError(e: Throwable) {
                    showErrorToast()
                    showProgress(false)
                }

                override fun onSuccess(response: ApiResponse<ArrayList<HistoryBean>>) {
                    showProgress(false)
                    if (response.isSuccess()) {
                        // With a successful response but null data, the spinner is hidden and
                        // neither the list nor the sheet changes.
                        response.getData()?.let {
                            historyAdapter.setItems(it)
                            // itemCount is read after setItems, so an empty list shows the text
                            // view. INVISIBLE keeps that view's layout space when there are items.
                            if (historyAdapter.itemCount == 0) {
                                binding.historySheet.textView.visibility = View.VISIBLE
                            } else {
                                binding.historySheet.textView.visibility = View.INVISIBLE
                            }
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            // Scrolls the list back to the top for each new load.
                            binding.historySheet.recyclerView.smoothScrollToPosition(0)
                        }
                    } else {
                        showErrorToast()
                    }
                }
            })
    }

    /**
     * Called by timer ticks, pull-to-refresh and after a sent command. It returns silently when
     * offline so that polling raises no prompts.
     */
    private fun fetchCommandStatus() {
        if (!isNetworkAvailable()) {
            return
        }

        if (showLoader) {
            showProgress(true)
        }

        vtsService.getCommandStatus(sessionHelper.userId, vehicleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<StatusCommandBean>> {
                override fun onSubscribe(d: Disposable) { addDisposable(d) }

                override fun onError(e: Throwable) {
                    showLoader = true
                    showProgress(false)
                    showErrorToast()
                }

                override fun onSuccess(response: ApiResponse<StatusCommandBean>) {
                    // Cleared before checking isSuccess; the else branch below restores it.
                    showLoader = false
                    showProgress(false)

                    if (response.isSuccess()) {
                        // Store the status objects
                        statusBoot = response.getData()?.statusBoot
                        statusSecurity = response.getData()?.statusSecurity

                        // Update UI with new status
                        updateStatusViews()
                    } else {
                        showLoader = true
                        showErrorToast()
                    }
                }
            })
    }

    /**
     * Does nothing while statusBoot is null, so the views keep their last values.
     */
    private fun updateStatusViews() {
        statusBoot?.let { status ->
            // Update status views
            binding.noteText.text = status.lastDeviceUpdateTime
            binding.statusLabel.text = getString(R.string.ok) + " - " + status.message
            binding.timeLabel.text = Utility.getOnOffLabel(context = this, status.currentStatus)
            binding.dateLabel.text = Utility.getOnOffLabel(context = this, status.lastAction)
            binding.valueLabel.text = getString(R.string.turn) +" "+ Utility.getOnOffLabel(context = this, status.sendNewCommandStatus())

            // Configure switch and button states based on isSwitchEnable
            binding.valueLabel.isEnabled  = status.isSwitchEnable()
            binding.footer2.isEnabled = status.isSwitchEnable()

            // Set text color for current status
            binding.valueLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    if(status.currentStatus.equals("on",true)) R.color.status_on else R.color.status_off
                )
            )

            // Handle visibility based on status type
            if (status.status.equals("inactive", true)) {
                // Show status message for inactive status
                binding.headerLabel.visibility = View.VISIBLE

                binding.headerLabel.text = status.message
                binding.secondGroup.visibility = View.GONE
            } else {
                binding.statusLabel.visibility = View.VISIBLE
                binding.headerLabel.visibility = View.GONE
            }

            // Show/hide groups based on status type
            if (status.status.equals("ok", true)) {
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstGroup.visibility = View.GONE
            } else if (status.status.equals("success", true) || status.status.equals("fail", true)
                || status.status.equals("send", true)) {
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstGroup.visibility = View.VISIBLE
            } else if (status.status.equals("--", true)) {
                binding.secondGroup.visibility = View.GONE
                binding.firstGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Supplies the action label "Boot Screen" to the base activity.
     */
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Boot Screen")
    }

    /**
     * footer2 asks for confirmation before sending a command; footer4 loads the history.
     */
    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.footer2 -> {
                DialogUtil.showAlert(
                    context = this,
                    title = getString(R.string.change_boot_status),
                    message = getString(R.string.are_you_sure_change_boot_status),
                    positiveText = getString(R.string.yes),
                    negativeText = getString(R.string.no),
                    object : DialogUtil.AlertButtonsDialogInterface {
                        override fun onNegativeClick() {
                        }

                        // The network is checked when the user confirms, because sendBootCommand
                        // does not check it.
                        override fun onPositiveClick() {
                            if (!isNetworkAvailable()) {
                                openNetworkSettings()
                                return
                            }
                            sendBootCommand()
                        }
                    }
                )
            }

            R.id.footer4 -> {
                fetchHistory()
            }
        }
    }
    /**
     * All setup happens after the base class onCreate, in a single setupViews call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }
}
