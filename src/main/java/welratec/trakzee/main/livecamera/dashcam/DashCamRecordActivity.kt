/*
 * Lists today's dashcam video files for one vehicle and lets the user ask the device to record
 * live video. onCreate reads the vehicle id, IMEI and vehicle option from the intent, then loads
 * the file list, which setupRecyclerView shows or swaps for a no-data view. The record menu item
 * opens a dialog for channel and duration. Saving calls startRecording and then scheduleAutoStop,
 * whose stored `subscription` blocks further requests until it is disposed. Tapping a listed video
 * opens DashCamLandscapeActivity with that clip's URL.
 */
package welratec.trakzee.main.livecamera.dashcam

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import welratec.trakzee.R
import welratec.trakzee.adapter.DashCamVideoAdapter
import welratec.trakzee.databinding.ActivityDashCamRecordBinding
import welratec.trakzee.databinding.LayDialogDashCamRecordingBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.DashCamSnapshotItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.rulerview.RulerValuePickerListener

class DashCamRecordActivity :
    BaseActivity<ActivityDashCamRecordBinding>(ActivityDashCamRecordBinding::inflate),
    DashCamVideoAdapter.OnVideoClickListener {

    companion object

    /**
     * Stays 0, like imeiNo, when the intent has no extras or lacks the key, and is then sent to
     * the server as 0.
     */
    private var vehicleId = 0
    private var imeiNo: Long = 0
    /**
     * Read from the "toolTipModel" extra; startRecording dereferences its videoData with !!, so it
     * must be set before a recording is requested.
     */
    private var selectedVehicle: SingleVehicleOptionItem? = null
    /**
     * Holds the interval started by scheduleAutoStop; a null or disposed value is what lets the
     * save button start a new recording.
     */
    private var subscription: Disposable? = null

    /**
     * Picks the channel code sent to the server: "01" when true, "02" when false. It is a field,
     * so the last choice carries over to the next dialog.
     */
    private var isChannelOne: Boolean = true
    private lateinit var videoAdapter: DashCamVideoAdapter
    private var snapshotList: ArrayList<DashCamSnapshotItem> = arrayListOf()

    /**
     * Shows the progress HUD and sends a live_recording request for the channel and duration. A
     * toast appears only when RESULT exists and is not "success"; a reply without RESULT shows
     * nothing. Without network, settings open and nothing is sent.
     */
    private fun startRecording(channelNum: String, recordingSeconds: Int) {
        if (isNetworkAvailable()) {
            showProgressHud()
            vtsService.startLiveRecording(
                vehicleId,
                functionName = "live_recording",
                channelNum = channelNum,
                storageType = selectedVehicle?.videoData!!.storageServer,
                cameraType = selectedVehicle?.videoData!!.cameraTypeName,
                recodingTime = recordingSeconds,
                uid = imeiNo
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JsonObject> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: JsonObject) {
                        hideProgress()
                        try {
                            if (response.has("RESULT")) {
                                // The comparison ignores case, so "SUCCESS" counts as success; a
                                // missing ERROR key throws and is caught below.
                                if (!response["RESULT"].asString
                                        .equals("success", ignoreCase = true)
                                ) {
                                    showShortToast(response["ERROR"].asString)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        showErrorToast()
                        // A failed request closes the whole screen instead of leaving it open.
                        finish()
                    }

                    override fun onComplete() {
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Asks for files of type video for today's date, formatted yyyy-MM-dd from the device clock,
     * for this IMEI.
     */
    private fun loadSnapshots() {
        if (isNetworkAvailable()) {
            vtsService.getCameraFileList(
                userId = sessionHelper.userId,
                date = DateUtility.formatMillis("yyyy-MM-dd", Calendar.getInstance().timeInMillis),
                imeiNo = imeiNo,
                type = "video"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<DashCamSnapshotItem>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: ApiResponse<DashCamSnapshotItem>) {
                        hideProgress()
                        if (response.isSuccess()) {
                            // The list is replaced only on success with data; otherwise the
                            // earlier list, empty at start, is kept.
                            response.data?.let { snapshot -> snapshotList = snapshot.snapShotList }
                        }
                        setupRecyclerView()
                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        showErrorToast()
                        // The list is still rebuilt on error, so the screen shows the no-data view
                        // instead of staying blank.
                        setupRecyclerView()
                    }

                    override fun onComplete() {}
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Builds a new adapter on every call. Both views are reset to "list visible" first, then
     * swapped when the list is empty, so a refill after an empty load shows the list again.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this@DashCamRecordActivity))
        videoAdapter = DashCamVideoAdapter(this@DashCamRecordActivity, this, sessionHelper)
        binding.recyclerView.adapter = videoAdapter
        videoAdapter.setUrlList(snapshotList)
        binding.noData.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        if (snapshotList.size == 0) {
            binding.noData.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    // Blocks a new recording request until one minute has passed
    private fun scheduleAutoStop() {
        // Emits 0 at once and 1 after one minute; only the second tick disposes the stream, so the
        // block lasts about one minute.
        Observable.interval(0, 1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Saving the disposable here is what makes the save button see a recording as
                    // in progress.
                    subscription = d
                }

                override fun onNext(t: Long) {
                    when {
                        // The first tick, t = 0, arrives immediately and is ignored; t = 1 ends
                        // the block.
                        t > 0 ->
                            subscription?.dispose()
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * Opens the landscape player in non-live mode with the clicked clip's URL and this vehicle's
     * ids.
     */
    override fun onVideoClick(liveVideoItem: DashCamSnapshotItem) {
        startActivity(
            Intent(this@DashCamRecordActivity, DashCamLandscapeActivity::class.java)
                .putExtra("isFromLive", false)
                .putExtra("vehicleId", vehicleId)
                .putExtra("imeiNo", imeiNo)
                .putExtra("channelUrl", liveVideoItem.snapShotUrl)
        )
    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Record Screen Dashcam")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.status_bar_color)
        setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        setToolbarTitle(getString(R.string.recording))
        // The id extras are read only when a bundle exists; otherwise the fields keep their
        // defaults.
        intent.extras?.let {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            // API 33 and up use the typed overload; older versions cast with as?, which gives null
            // for a wrong type.
            selectedVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
            }
        }
        // Runs after the extras are read so the request uses the real IMEI.
        loadSnapshots()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dash_cam_record, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Handle menu item clicks
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_record -> {
            //Show recording channel and duration dialog
            val recordingDialog = LayDialogDashCamRecordingBinding.inflate(layoutInflater)
            // The dialog is shown first; the label then starts at the ruler's current value, and
            // the listeners keep it in step.
            val alertDialog =
                CustomAlertDialogBuilder(this).setView(recordingDialog.root).show()
            recordingDialog.labelText.text =
                String.format(Locale.getDefault(), "%d", recordingDialog.rulerPicker.getCurrentValue())
            // Not cancelable, so only the cancel and save buttons close it.
            alertDialog.setCancelable(false)
            recordingDialog.rulerPicker.setValuePickerListener(object :
                RulerValuePickerListener {
                override fun onValueChanged(selectedValue: Int) {
                    recordingDialog.labelText.text = selectedValue.toString()
                }

                override fun onValueFinished(selectedValue: Int) {
                    recordingDialog.labelText.text = selectedValue.toString()
                }
            })
            recordingDialog.saveButton.setOnClickListener {
                if (isNetworkAvailable()) {
                    // A new request goes out only when no interval is running, or the last one was
                    // disposed after its minute.
                    if (subscription == null || subscription?.isDisposed == true) {
                        alertDialog.dismiss()
                        startRecording(
                            if (isChannelOne) "01" else "02",
                            recordingDialog.rulerPicker.getCurrentValue()
                        )
                        // The block starts right after the request is sent, whatever the server
                        // later answers.
                        scheduleAutoStop()
                    } else {
                        showShortToast(getString(R.string.recording_in_progress))
                    }
                } else {
                    openNetworkSettings()
                }
            }
            recordingDialog.cancelButton.setOnClickListener {
                alertDialog.dismiss()
            }
            // Sets channel one and animates to the start state; the if keeps repeated taps from
            // flipping the choice back.
            recordingDialog.leftButton.setOnClickListener {
                if (!isChannelOne) {
                    isChannelOne = !isChannelOne
                }
                recordingDialog.motionLayout.transitionToStart()
            }
            // Mirror of the left button: sets channel two and animates to the end state.
            recordingDialog.rightButton.setOnClickListener {
                if (isChannelOne) {
                    isChannelOne = !isChannelOne
                }
                recordingDialog.motionLayout.transitionToEnd()
            }
            // The return value comes from the base class even though this item was handled here.
            super.onOptionsItemSelected(item)
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }
}
