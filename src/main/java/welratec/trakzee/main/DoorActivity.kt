/*
 * Shows and controls the remote door lock of one vehicle, identified by the IMEI, id and number
 * passed in the launching intent. A 10-second poll and pull-to-refresh both call fetchDoorStatus,
 * which stores the door part of the status response in doorStatus and redraws the views from it.
 * Tapping the command row sends the next command derived from that same status and then fetches
 * again. Another row loads the command history into a bottom sheet, whose expansion also changes
 * the toolbar title and what back does. The poll subscription is kept in disposable and released
 * in onDestroy.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import welratec.trakzee.R
import welratec.trakzee.adapter.HistoryAdapter
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityDoorBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

class DoorActivity :
    BaseActivity<ActivityDoorBinding>(ActivityDoorBinding::inflate),
    View.OnClickListener {

    private lateinit var bsHistory: BottomSheetBehavior<*>
    private lateinit var adHistory: HistoryAdapter
    /**
     * Intent extras default to 0 when absent, and these values go straight into every request.
     */
    private var imeiNo = 0L
    private var vehicleId = 0
    private lateinit var vehicleNumber: String
    /**
     * Last door status from the server. It is null until the first successful fetch, and
     * sendDoorCommand refuses to send while it is null.
     */
    private var doorStatus: StatusCommandBean.Status? = null
    private var disposable: Disposable? = null
    /**
     * Decides whether a status fetch shows the progress indicator. It is true at start and after
     * any failure, and false after a success, so routine polls update silently once data has
     * loaded. Example: the first poll shows progress and succeeds, the poll 10 seconds later is
     * silent, and an error makes the next poll show progress again.
     */
    private var showLoading = true

    object ConstantsDoor {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Door Screen")
    }

    private fun initViews() {
        setupToolbar()
        enableHomeButton()
        if (intent != null) {
            imeiNo = intent.getLongExtra("imeiNo", 0)
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNumber = intent.getStringExtra("vehicleNumber") ?: ""
            setActionBarTitle(vehicleNumber)
        }
        bsHistory = BottomSheetBehavior.from(binding.historySheet.root)
        adHistory = HistoryAdapter(this)
        binding.historySheet.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.historySheet.recyclerView.adapter = adHistory

        // The swipe spinner is stopped at once; any loading indicator comes from fetchDoorStatus
        // instead, and only while showLoading is set.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            fetchDoorStatus()
        }
        // The interval's first tick fires without delay, so the first status request goes out as
        // soon as the screen opens.
        startPolling()
        bsHistory.addBottomSheetCallback(MyBottomSetHistoryBehavior())
        binding.divider11.setOnClickListener(this)
        binding.divider13.setOnClickListener(this)
    }

    private fun sendDoorCommand() {
        if (doorStatus != null) {
            showProgress(true)
            // The command value comes from sendNewCommandStatus(), the same call that builds the
            // labelText1 caption, so the row sends the command its label names.
            val switchStatus = doorStatus?.sendNewCommandStatus().toString()
            vtsService.sendCommand(
                BaseParameter.toJsonObject(
                    "user_id" to helper.userId,
                    "vehicle_id" to vehicleId,
                    "project_id" to helper.selectedProjectId,
                    "imei_no" to imeiNo.toString(),
                    "type" to "D",
                    "status" to switchStatus
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<JsonObject>> {
                    override fun onNext(response: ApiResponse<JsonObject>) {
                        showProgress(false)
                        if (response.isSuccess()) {
                            // The command row stays disabled after a successful send until
                            // bindStatusToViews re-enables it from isSwitchEnable() on the
                            // refreshed status, so it cannot be tapped again in between.
                            binding.divider11.isEnabled = false
                            binding.labelText1.isEnabled = false
                            fetchDoorStatus()
                        } else {
                            showShortToast(getString(R.string.something_went_wrong))
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        showProgress(false)
                        showShortToast(getString(R.string.something_went_wrong))
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })

        } else {
            showShortToast(getString(R.string.something_went_wrong))
        }
    }

    private fun loadHistory() {
        if (isNetworkAvailable()) {
            showProgress(true)
            vtsService.getImmobilizeHistory(
                helper.userId,
                vehicleId, "D"
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<ArrayList<HistoryBean>>> {
                    override fun onError(e: Throwable) {
                        showErrorToast()
                        showProgress(false)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<HistoryBean>>) {
                        showProgress(false)
                        if (response.isSuccess()) {
                            // A successful response with no data only hides the progress indicator
                            // and leaves the sheet and list as they were.
                            response.getData()?.let {
                                adHistory.setItems(it)
                                if (adHistory.getItemCount() == 0) {
                                    binding.historySheet.textView.visibility = View.VISIBLE
                                } else {
                                    binding.historySheet.textView.visibility = View.INVISIBLE
                                }
                                // Expanding the sheet also fires MyBottomSetHistoryBehavior, which
                                // switches the toolbar title to the history label.
                                bsHistory.setState(BottomSheetBehavior.STATE_EXPANDED)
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

    private fun fetchDoorStatus() {
        // Without a network this returns silently, unlike loadHistory, so each offline poll tick
        // does nothing and shows no prompt.
        if (isNetworkAvailable()) {
            if (showLoading) {
                showProgress(true)
            }
            vtsService.getStatusCommand(
                helper.userId,
                vehicleId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<StatusCommandBean>> {
                    override fun onError(e: Throwable) {
                        showLoading = true
                        showProgress(false)
                        showErrorToast()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(response: ApiResponse<StatusCommandBean>) {
                        // Cleared before the result is checked, then set again if the response
                        // reports failure.
                        showLoading = false
                        showProgress(false)
                        if (response.isSuccess()) {
                            // Only the doorLock part of the response is used. If the data is null,
                            // doorStatus becomes null and bindStatusToViews leaves the views
                            // unchanged.
                            doorStatus = response.getData()?.doorLock
                            bindStatusToViews()
                        } else {
                            showLoading = true
                            showErrorToast()
                        }
                    }
                })
        }
    }

    private fun bindStatusToViews() {
        doorStatus?.let {
            binding.valueText3.text = it.lastDeviceUpdateTime
            binding.valueText1.text = "${getString(R.string.ok)} - ${it.message}"
            binding.valueText2.text = Utility.getOnOffLabel(this, it.currentStatus)
            binding.labelText3.text = Utility.getOnOffLabel(this, it.lastAction)

            binding.labelText1.text = "${getString(R.string.send_command)} ${
                Utility.getOnOffLabel(
                    this,
                    it.sendNewCommandStatus()
                )
            }"
            binding.labelText1.isEnabled = it.isSwitchEnable()
            binding.divider11.isEnabled = it.isSwitchEnable()
            // status picks which rows show, matched without regard to case. inactive shows the
            // message in labelText2 and hides the second group, ok shows only the second group,
            // success, fail and send show both groups, and -- shows only the first group. Any
            // other value leaves the groups as the previous binding set them. Example: status send
            // hides labelText2 and shows both groups.
            if (it.status.equals("inactive", true)) {
                binding.labelText2.visibility = View.VISIBLE
                binding.labelText2.text = it.message
                binding.secondGroup.visibility = View.GONE
            } else {
                binding.valueText1.visibility = View.VISIBLE
                binding.labelText2.visibility = View.GONE
            }
            if (it.status.equals("ok", true)) {
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstGroup.visibility = View.GONE
            } else if (it.status.equals("success", true) || it.status.equals("fail", true) || it.status.equals(
                    "send",
                    true
                )
            ) {
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstGroup.visibility = View.VISIBLE
            } else if (it.status.equals("--", true)) {
                binding.secondGroup.visibility = View.GONE
                binding.firstGroup.visibility = View.VISIBLE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the 10-second poll so no status fetch starts after the activity is destroyed.
        disposable?.dispose()
    }

    // Refreshes the door status right away and then every 10 seconds
    private fun startPolling() {
        // Ticks are produced on a background scheduler and delivered on the main thread, so
        // fetchDoorStatus always starts from the UI thread.
        Observable.interval(0, 10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(t: Long) {
                    fetchDoorStatus()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                // This is the only place disposable is set, which lets onDestroy cancel the
                // interval.
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }
            })
    }

    private inner class MyBottomSetHistoryBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the two settled states change the title: expanded shows the history label and
            // collapsed restores the vehicle number. Dragging and settling states are ignored.
            if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                try {
                    val title =
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) getString(R.string.history) else vehicleNumber
                    setActionBarTitle(title)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    override fun onBackPressed() {
        // An expanded history sheet is collapsed first, so leaving the screen with the sheet open
        // takes two back presses.
        if (bsHistory.state == BottomSheetBehavior.STATE_EXPANDED) {
            bsHistory.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        val viewId = view.id
        // divider11 sends the door command after checking the network. divider13 opens the
        // history, and loadHistory's own check sends the user to network settings when offline.
        when {
            viewId == binding.divider11.id -> {
                if (isNetworkAvailable()) {
                    sendDoorCommand()
                } else {
                    openNetworkSettings()
                }
            }
            viewId == binding.divider13.id -> {
                loadHistory()
            }
        }
    }

}
