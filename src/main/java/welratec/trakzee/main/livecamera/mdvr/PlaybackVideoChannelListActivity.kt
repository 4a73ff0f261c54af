/*
 * Lists the camera channels of one vehicle for playback and opens the playback screen for the
 * chosen channel. onCreate reads the vehicle id, IMEI, time range and SingleVehicleOptionItem from
 * the intent. setupRecyclerView then fills the adapter from buildChannelList, which derives the
 * rows from that item's videoData. A tap writes the channel number back into the shared videoData
 * and forwards the time range, vehicle and channel details to PlaybackVideoActivity.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.Disposable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.VideoChannelListAdapter
import welratec.trakzee.databinding.ActivityPlaybackVideoChannelListBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.widget.BaseActivity

class PlaybackVideoChannelListActivity : BaseActivity<ActivityPlaybackVideoChannelListBinding>(
    ActivityPlaybackVideoChannelListBinding::inflate
), VideoChannelListAdapter.OnChannelClickListener {

    private lateinit var channelListAdapter: VideoChannelListAdapter
    private lateinit var singleVehicleOptionItem: SingleVehicleOptionItem
    private var fromTime: Long = 0
    private var toTime: Long = 0
    private var subscription: Disposable? = null
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0
    /**
     * Built once by buildChannelList and reused afterwards; each entry carries a zero-padded
     * channel number plus the storage server and camera type copied from the vehicle's videoData.
     */
    private val channelList = ArrayList<VideoData>()
    private val channelStatusUrls = mutableMapOf<String, String>()
    private var channelNumbers = ArrayList<String>()

    // Builds one entry per channel of the vehicle's camera, numbered from 01
    private fun buildChannelList(): ArrayList<VideoData> {
        // This guard makes the build run once, so later calls return the existing list instead of
        // appending duplicates. If videoData is null or totalChannel is 0 (1..0 is an empty
        // range), the list stays empty and the next call tries again.
        if (channelList.size == 0) {
            singleVehicleOptionItem.videoData?.let { videoData ->
                val channelCount = videoData.totalChannel
                for (i in 1..channelCount) {
                    // Locale.ENGLISH keeps ASCII digits whatever the device locale; totalChannel 3
                    // gives 01, 02, 03, and channel 12 stays 12.
                    val formattedNumber = String.format(Locale.ENGLISH, "%02d", i)
                    channelNumbers.add(formattedNumber)

                    channelList.add(VideoData().apply {
                        channelNumber = formattedNumber
                        channelTitle = getString(R.string.channel)+" "+(formattedNumber)
                        storageServer = videoData.storageServer
                        cameraTypeName = videoData.cameraTypeName
                    })
                }
            }
        }
        return channelList
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        channelListAdapter = VideoChannelListAdapter(this, this)
        binding.recyclerView.adapter = channelListAdapter
        channelListAdapter.setItems(buildChannelList())
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Playback Video Channel List Screen")
    }

    /**
     * The number is written into singleVehicleOptionItem.videoData because that same object is
     * sent as toolTipModel, so the playback screen also sees the chosen channel. With no videoData
     * nothing happens; without network the settings screen opens instead.
     */
    override fun onChannelSelected(liveVideoItem: VideoData, channelNum: String) {
        singleVehicleOptionItem.videoData?.let { videoData ->
            videoData.channelNumber = liveVideoItem.channelNumber
            if (isNetworkAvailable()) {
                startActivity(Intent(this, PlaybackVideoActivity::class.java)
                    .putExtra("from", fromTime)
                    .putExtra("to", toTime)
                    .putExtra("vehicle_id", vehicleId)
                    .putExtra("imeiNo", imeiNo)
                    .putExtra("channelReceiverUrl", liveVideoItem.storageServer)
                    .putExtra("channelCameraType",liveVideoItem.cameraTypeName)
                    .putExtra("channelName",liveVideoItem.channelTitle)
                    .putExtra("channelNumber",channelNum)
                    .putExtra("channelStatusUrl",channelStatusUrls[channelNum])
                    .putExtra("toolTipModel", singleVehicleOptionItem)
                )
            } else openNetworkSettings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.colorStatusBar)
        setHomeAsUpIndicator(R.drawable.ic_back)
        setActionBarTitle(getString(R.string.playback_video))

        // These extras must be read before setupRecyclerView, since buildChannelList reads
        // singleVehicleOptionItem; absent extras leave that lateinit unset.
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicle_id", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            // API 33 and above use the typed getSerializableExtra overload, and older versions use
            // the untyped one with a safe cast. In both cases the final cast throws if
            // toolTipModel is missing or of another type.
            singleVehicleOptionItem =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                    "toolTipModel",
                    SingleVehicleOptionItem::class.java
                )
                else intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem) as SingleVehicleOptionItem
            fromTime = intent.getLongExtra("from", 0)
            toTime = intent.getLongExtra("to", 0)
        }
        setupRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }
}
