/*
 * Shows the live camera channels of one vehicle in a grid or a list and keeps their streams open.
 * onCreate reads the vehicle settings from the intent. populateChannels then builds one VideoData
 * and one stream file name per channel. setStartVehicleCamera runs one start request per channel
 * in order, and the adapter is filled once they all finish. Two timer view models drive repeating
 * work. One adds a log entry. The other sends a keep-alive for all channels and counts down the
 * remaining minutes. At zero it stops the streams and asks whether to continue.
 * ChannelStatusObserver shares channelStatusMap and calls back into setStartVehicleCamera.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.LiveVideoAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityLiveStreamingPortraitBinding
import welratec.trakzee.extension.minutesToSeconds
import welratec.trakzee.extension.secondsToMinutes
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.StreamingTimerViewModel
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseActivity

class LiveVideoPortraitActivity :
    BaseActivity<ActivityLiveStreamingPortraitBinding>(ActivityLiveStreamingPortraitBinding::inflate) {

    private lateinit var adapter: LiveVideoAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var timerViewModel: TimerViewModel
    private lateinit var closeConnectionTimerViewModel: StreamingTimerViewModel
    private lateinit var menuListGrid: MenuItem

    /**
     * Every setStartVehicleCamera call clears and refills this list. A caller that keeps the
     * returned list therefore sees it change on the next call.
     */
    private val observables = ArrayList<Observable<ApiResponse<JsonObject>>>()

    /**
     * Keyed by the two-digit channel number. Linked maps keep insertion order, so adapter items,
     * start requests and channelIds all follow the order of the channel list.
     */
    private val channelDataMap = linkedMapOf<String, VideoData>()
    /**
     * Maps the same channel number to the stream file name from buildChannelUrl, not to a URL.
     * ChannelStatusObserver matches these names against stream names, which is why the map is
     * internal.
     */
    internal val channelStatusMap = linkedMapOf<String, String>()
    /**
     * Channel numbers joined by commas: channels 1 and 3 give 01,03. Keep-alive and stop requests
     * send this string.
     */
    private val channelIds = StringBuilder()

    private var singleVehicleItem: SingleVehicleOptionItem? = null
    private var videoMode: VideoMode = VideoMode.GRID

    /**
     * Both values hold minutes converted from the same streaming_duration extra. The one-minute
     * observer counts streamingRemain down and resets it to streamingDuration when it reaches
     * zero.
     */
    private var streamingDuration: Int = 0
    private var streamingRemain: Int = 0
    private var imeiNo: Long = 0
    private var vehicleId: Int = 0
    private var deviceType: String = ""
    private var modelId: String = ""
    private var cameraType: String = ""
    private var streamingType: String = ""


    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onChannelResult(result)
        }

    enum class VideoMode { LIST, GRID }

    enum class VideoType { HLS, RTMP }

    private fun buildChannelUrl(channelNumber: String, type: VideoType): Pair<String, String> {
        return if (type == VideoType.HLS) {
            val fileName = "live_${imeiNo}_${channelNumber}_00"
            val url =
                "https://${singleVehicleItem?.videoData!!.streamingServer}/$imeiNo/$fileName.m3u8"
            Pair(url, fileName)
        } else {
            val fileName = "live_${imeiNo}_${channelNumber}_00"
            val url = "rtmp://${singleVehicleItem?.videoData!!.streamingServer}/live/$fileName"
            Pair(url, fileName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extract data from intent
        vehicleId = intent.getIntExtra("vehicleId", 0)
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        cameraType = intent.getStringExtra("camera_type") ?: ""
        deviceType = intent.getStringExtra("device_type") ?: ""
        modelId = intent.getStringExtra("model_id") ?: ""
        streamingType = intent.getStringExtra("streaming_type") ?: ""
        // The extra arrives in seconds. The landscape screen gets the values converted back with
        // minutesToSeconds.
        streamingDuration = intent.getIntExtra("streaming_duration", 0).secondsToMinutes()
        streamingRemain = intent.getIntExtra("streaming_duration", 0).secondsToMinutes()

        // Setup UI
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.colorStatusBar)
        setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        setActionBarTitle(getString(R.string.live_video))

        // Initialize ViewModels
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        closeConnectionTimerViewModel = ViewModelProvider(this).get(StreamingTimerViewModel::class.java)

        // Setup adapter
        gridLayoutManager = GridLayoutManager(applicationContext, 1)
        binding.recyclerView.layoutManager = gridLayoutManager


        // Full screen opens the landscape player for one channel and passes that channel's stream
        // file name from channelStatusMap. Without a network it opens the network settings
        // instead.
        adapter = LiveVideoAdapter(
            context = this@LiveVideoPortraitActivity,
            onFullScreenClickListener = object : LiveVideoAdapter.OnFullScreenListener {
                override fun onFullScreenClick(position: Int, data: VideoData) {
                    if (isNetworkAvailable()) {
                        startActivity(
                            Intent(this@LiveVideoPortraitActivity, LiveVideoLandscapeActivity::class.java)
                                .putExtra("vehicle_id", vehicleId)
                                .putExtra("imeiNo", imeiNo)
                                .putExtra("channelReceiverUrl", data.storageServer)
                                .putExtra("camera_type", cameraType)
                                .putExtra("device_type", deviceType)
                                .putExtra("model_id", modelId)
                                .putExtra("streaming_duration", streamingDuration.minutesToSeconds())
                                .putExtra("streaming_remain", streamingRemain.minutesToSeconds())
                                .putExtra("channelUrl", data.videoUrl)
                                .putExtra("channelName", data.channelTitle)
                                .putExtra("channelNumber", data.channelNumber)
                                .putExtra("streaming_type", streamingType)
                                .putExtra("streamingServer", singleVehicleItem?.videoData?.streamingServer)
                                .putExtra("channelStatusUrl", channelStatusMap[data.channelNumber])
                                .putExtra("isFromLive", true)
                        )
                    } else openNetworkSettings()
                }
            }
        )

        // Handle intent data
        if (intent.extras != null) {
            // The final cast throws if toolTipModel is missing or of another type. Any intent that
            // carries extras must therefore carry this one.
            singleVehicleItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
            } else {
                (intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem)
            }) as SingleVehicleOptionItem
            // populateChannels must run first, because setStartVehicleCamera iterates
            // channelDataMap. With an empty map, concat completes at once and the adapter is set
            // up empty.
            populateChannels()
            showProgressHud()
            // concat subscribes to the start requests one after another. Each request turns its
            // errors into an empty response, so a failing channel does not end the chain.
            // onStopComplete runs once, after the last request.
            Observable.concat(setStartVehicleCamera()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                onStopComplete()
            }.subscribe()
        }

        // Timer observers
        timerViewModel.elapsedSeconds.observe(this) { timeStamp ->
            timeStamp?.let {
                if (isNetworkAvailable()) {
                    ApiLogUtility.addLogData("http://203.0.113.10/stat")
                    // Setting the value to null, which the let block skips, means each emitted
                    // stamp is handled only once.
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }
        timerViewModel.startTimer(0L, 10000L)

        // Every minute the open channels are kept alive and the remaining streaming time is counted down
        closeConnectionTimerViewModel.elapsedSeconds.observe(this) { timeStamp: Long? ->
            timeStamp?.let { stamp ->
                if (isNetworkAvailable()) {
                    // Each tick with a network sends the keep-alive before any countdown takes
                    // place.
                    startVehicleCamera(channelIds.toString())
                    closeConnectionTimerViewModel.elapsedSeconds.value = null
                    // Counting happens only when a duration was given. With streamingDuration 5,
                    // the fifth counted tick takes streamingRemain from 1 to 0. That stops both
                    // timers and every channel, and resets streamingRemain to 5.
                    if (streamingDuration > 0 && stamp.toInt().secondsToMinutes() > 0) {
                        streamingRemain -= 1
                        if (streamingRemain == 0) {
                            streamingRemain = streamingDuration
                            closeConnectionTimerViewModel.stopTimer()
                            timerViewModel.stopTimer()
                            stopMDVRLiveVideo(channelIds.toString())
                            DialogUtil.showCancelableAlert(
                                this,
                                getString(R.string.alert),
                                getString(R.string.live_streaming_timer_is_over),
                                getString(R.string.continue_streaming),
                                getString(R.string.cancel),
                                false,
                                object : DialogUtil.AlertButtonsDialogInterface {
                                    override fun onNegativeClick() { finish() }

                                    // Continuing restarts the channels through the same concat
                                    // chain and restarts the one-minute timer. The log timer stays
                                    // stopped.
                                    override fun onPositiveClick() {
                                        showProgressHud()
                                        Observable.concat(setStartVehicleCamera()).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                                                reloadChannelsAfterStop()
                                            }.subscribe()
                                        closeConnectionTimerViewModel.startTimer(0L, 60000L)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        closeConnectionTimerViewModel.startTimer(0L, 60000L)

        // Back stops every open channel before finishing. The home button reaches this path
        // through onBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopMDVRLiveVideo(channelIds.toString())
                finish()
            }
        })
    }

    private fun populateChannels() {
        binding.layNoData.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // Any streaming_type other than HLS, ignoring case, selects RTMP, and that includes the
        // empty default.
        val type = if (streamingType.equals(
                VideoType.HLS.toString(),
                ignoreCase = true
            )
        ) VideoType.HLS else VideoType.RTMP

        // This runs only while the map is empty, so repeat calls add no duplicate channels and do
        // not append to channelIds again.
        if (channelDataMap.isEmpty()) {
            singleVehicleItem?.videoData?.let { videoData ->
                if (videoData.totalChannel > 0) {
                    videoData.channelList.forEach { item ->
                        val channelNumber = String.format(Locale.ENGLISH, "%02d", item.channelNo)
                        val data = VideoData()
                        val (channelUrl, channelStatusUrl) = buildChannelUrl(channelNumber, type)
                        data.videoUrl = channelUrl
                        data.channelNumber = channelNumber
                        data.channelTitle = item.channelName
                        data.storageServer = videoData.storageServer
                        data.cameraTypeName = videoData.cameraTypeName
                        channelDataMap[channelNumber] = data
                        channelStatusMap[channelNumber] = channelStatusUrl
                        channelIds.append(if (channelIds.isNotEmpty()) ",$channelNumber" else channelNumber)
                    }
                } else {
                    // With no channels the empty view replaces the list. The maps stay empty, so
                    // setStartVehicleCamera builds no requests.
                    binding.layNoData.root.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Applies the span and padding for the current mode, then attaches the adapter and gives it a
     * fresh copy of the channel values.
     */
    private fun setupChannelAdapter() {
        updateViewMode()
        binding.recyclerView.adapter = adapter
        adapter.setSelectedItems(ArrayList(channelDataMap.values))
    }

    private fun updateViewMode() {
        // LIST uses one column with no padding. GRID uses two columns with the grid padding
        // dimension on all four sides.
        val padding: Int = if (videoMode == VideoMode.LIST) {
            gridLayoutManager.spanCount = 1
            0
        } else {
            gridLayoutManager.spanCount = 2
            resources.getDimension(R.dimen.live_video_grid_padding).toInt()
        }
        binding.recyclerView.setPadding(padding, padding, padding, padding)
        adapter.notifyDataSetChanged()
    }

    /**
     * Only result code 1001 is applied. Any other code, or a list that is missing or not an
     * ArrayList, leaves the selection unchanged.
     */
    private fun onChannelResult(result: ActivityResult) {
        if (result.resultCode == 1001) {
            result.data?.let { data ->
                val channelList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("channelList", ArrayList::class.java) as? ArrayList<VideoData>
                } else {
                    data.getSerializableExtra("channelList") as? ArrayList<VideoData>
                }
                channelList?.let { updateChannelSelection(it) }
            }
        }
    }

    /**
     * Drops the first returned element, then copies isSelected by index onto the channels in map
     * order. Returned element 1 therefore sets channel index 0.
     */
    private fun updateChannelSelection(mediaObjects: ArrayList<VideoData>) {
        mediaObjects.removeAt(0)
        ArrayList(channelDataMap.values).also { list ->
            for (i in mediaObjects.indices) {
                list[i].isSelected = mediaObjects[i].isSelected
            }
            adapter.setSelectedItems(list)
        }
    }


    /**
     * Keep-alive request for the given channel numbers. A successful response is ignored and
     * errors are left to BaseObserver.
     */
    private fun startVehicleCamera(channelIds: String) {
        val params = BaseParameter.toJsonObject(
            "chanel_ids" to channelIds,
            "imei_no" to imeiNo,
            "camera_type" to cameraType,
            "device_type" to deviceType,
            "model_id" to modelId
        )

        vtsService.continueLiveStreaming(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                }
            })
    }

    /**
     * Only builds the request chains and subscribes to none of them; concat in onCreate does that.
     * onErrorReturn turns a failed start into an empty response, so the chain keeps going.
     */
    internal fun setStartVehicleCamera(): ArrayList<Observable<ApiResponse<JsonObject>>> {
        observables.clear()
        for (imeiKey in channelDataMap.keys) {
            vtsService.startMdvrLiveVideo(
                vehicleId, "live", channelDataMap[imeiKey]?.channelNumber,
                channelDataMap[imeiKey]?.storageServer, channelDataMap[imeiKey]?.cameraTypeName,
                imeiNo, sessionHelper.userId
            ).onErrorReturn { ApiResponse.emptyResponse() }.flatMap {
                it.data
                Observable.just(it)
            }.also { observables.add(it) }
        }
        return observables
    }

    private fun onStopComplete() {
        hideProgress()
        setupChannelAdapter()
    }

    /**
     * Sends the stop for the given channels with action close on an io thread. The result is
     * ignored and errors are only printed.
     */
    private fun stopMDVRLiveVideo(channelNums: String) {
        vtsService.stopMdvrLiveVideo(
            sessionHelper.userId,
            "stop",
            imeiNo,
            vehicleId,
            channelNums,
            action = "close"
        ).subscribeOn(Schedulers.io()).subscribe(object : Observer<ApiResponse<JsonObject>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: ApiResponse<JsonObject>) {
                t.toString()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {}
        })
    }

    /**
     * Does the same steps as onStopComplete, and runs after the user chooses to keep streaming.
     */
    private fun reloadChannelsAfterStop() {
        hideProgress()
        setupChannelAdapter()
    }

    /**
     * Players stop while the screen is hidden. onResume restarts them only when a network is
     * available.
     */
    override fun onPause() {
        adapter.stopAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isNetworkAvailable()) adapter.startAll()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_live_video, menu)
        menuListGrid = menu.findItem(R.id.menu_list_grid)
        // The icon and title name the mode that a tap switches to: the grid while in LIST, the
        // list while in GRID.
        if (videoMode == VideoMode.LIST) {
            menuListGrid.setIcon(R.drawable.ic_grid_view)
            menuListGrid.title = resources.getString(R.string.grid_view)
        } else {
            menuListGrid.setIcon(R.drawable.ic_list_view)
            menuListGrid.title = resources.getString(R.string.list_view)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.releaseAll()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.menu_list_grid -> {
                // Toggles the mode and rebuilds the adapter before the item's icon and title are
                // updated.
                videoMode = if (videoMode == VideoMode.LIST) VideoMode.GRID else VideoMode.LIST
                setupChannelAdapter()
                if (videoMode == VideoMode.LIST) {
                    item.setIcon(R.drawable.ic_grid_view)
                    item.title = resources.getString(R.string.grid_view)
                } else {
                    item.setIcon(R.drawable.ic_list_view)
                    item.title = resources.getString(R.string.list_view)
                }
            }

            R.id.menu_channel_list -> {
                // The channel list screen gets a copy of the current channels. Its result comes
                // back through activityResultLauncher to onChannelResult.
                activityResultLauncher.launch(
                    Intent(
                        this,
                        LiveVideoChannelListActivity::class.java
                    ).putExtra("liveVideoList", ArrayList(channelDataMap.values))
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getDefaultActionItem() = UserActionItem("Live Video Portrait Screen")
}
